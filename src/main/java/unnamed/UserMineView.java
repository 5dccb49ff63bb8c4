package unnamed;

/**
 * 我的: the user has logged out.
 */
public interface UserMineView {
    void onLogout();
}
