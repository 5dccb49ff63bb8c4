package unnamed;

/**
 * 个人信息编辑: the saved nickname, and the new head image (local file and its server URL).
 */
public interface UserEditInfoView {
    void onNameUpdated(String username);

    void onHeadUpdated(String absolutePath, String url);
}
