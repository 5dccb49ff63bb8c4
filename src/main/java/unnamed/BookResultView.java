package unnamed;

/**
 * 预约通知: the message has been marked read.
 */
public interface BookResultView {
    void setResultData();
}
