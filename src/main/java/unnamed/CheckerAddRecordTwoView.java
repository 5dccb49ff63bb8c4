package unnamed;

/**
 * Step two of an entrust record: the standard gases and the measuring standard
 * (CheckerAddRecordTwoPresenter), shown as on the day's configuration screen.
 */
public interface CheckerAddRecordTwoView extends CheckerAirConfigView {
}
