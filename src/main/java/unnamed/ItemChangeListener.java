package unnamed;

/**
 * Each notification has a ScanItem overload and a ScanResultHandler overload. Refresh and
 * load-more events come through the same listener.
 */
public interface ItemChangeListener extends OnRefreshListener, OnLoadMoreListener {
    void onItemChanged(ScanItem item, boolean scanning);

    void onItemChanged(ScanItem item, boolean progress, float leftSpeed, int uploadSpeed, int totalSpeed, int progrssBar);

    void onItemChanged(ScanItem item, int start, int count);

    void onItemChanged(ScanResultHandler group, boolean scanning);

    void onItemChanged(ScanResultHandler group, boolean progrssBar, float leftSpeed, int uploadSpeed, int totalSpeed, int downloadSpeed);

    void onItemChanged(ScanResultHandler group, int start, int count);

    void onItemRangeChanged(ScanItem item, int start, int count);

    void onItemRangeChanged(ScanResultHandler group, int start, int count);
}
