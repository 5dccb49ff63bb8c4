package unnamed;

import com.melbemex.ikit.user.home.model.UserHistoryFlowModel;

import java.util.List;

/**
 * 历史流量: the day grid of a month ("yyyy年MM月"), then the same grid with the server's planned
 * and actual values and the month's total.
 */
public interface StreamHistoryView {
    void onMonthFlowLoaded(List<UserHistoryFlowModel> historyFlow, String date);

    void onTotalFlowLoaded(List<UserHistoryFlowModel> currentFlow, double allFlow);

    void onTotalFlowEmpty(List<UserHistoryFlowModel> currentFlow);
}
