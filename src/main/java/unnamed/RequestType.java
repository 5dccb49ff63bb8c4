package unnamed;

/**
 * What a request does, which the loading dialog tells the user.
 */
public enum RequestType {
    load("加载中..."),
    submit("提交中..."),
    login("登录中...");

    final String message;

    RequestType(String message) {
        this.message = message;
    }
}
