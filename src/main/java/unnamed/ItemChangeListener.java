/*
 * Declares item-change callbacks in three shapes, each offered for a RefreshHeader and for a
 * ScanResultHandler: a scanning flag, a progress report with speed values, and a start/count
 * range.
 */
package unnamed;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Each notification has a RefreshHeader overload and a ScanResultHandler overload. Refresh and
 * load-more events come through the same listener.
 */
public interface ItemChangeListener extends OnRefreshListener, OnLoadMoreListener {
    void onItemChanged(RefreshHeader item, boolean scanning);

    void onItemChanged(RefreshHeader item, boolean progress, float leftSpeed, int uploadSpeed, int totalSpeed, int progrssBar);

    void onItemChanged(RefreshHeader item, int start, int count);

    void onItemChanged(ScanResultHandler group, boolean scanning);

    /**
     * Same shape as the RefreshHeader progress overload, but here the boolean is named progrssBar
     * and the last int downloadSpeed.
     */
    void onItemChanged(ScanResultHandler group, boolean progrssBar, float leftSpeed, int uploadSpeed, int totalSpeed, int downloadSpeed);

    void onItemChanged(ScanResultHandler group, int start, int count);

    /**
     * Range notifications are separate methods from the start/count onItemChanged overloads, so
     * implementers must handle both.
     */
    void onItemRangeChanged(RefreshHeader item, int start, int count);

    void onItemRangeChanged(ScanResultHandler group, int start, int count);
}
