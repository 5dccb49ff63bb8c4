package unnamed;

/**
 * 明日用汽计划: the outcome of saving the plan.
 */
public interface TomorrowPlanView {
    void dismissLoading();

    void showSubmitSuccess();
}
