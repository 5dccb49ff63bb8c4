package unnamed;

/**
 * Told the network type (NetworkUtils.TYPE_*) after each connectivity change.
 */
public interface NetworkListener {
    void onNetworkChanged(int networkType);
}
