package unnamed;

/**
 * The root each service is sent to: all of them are served by the server in use.
 */
final class ServiceEndpoints {

    static String login() {
        return ApiConfig.getBaseUrl();
    }

    static String basic() {
        return ApiConfig.getBaseUrl();
    }

    static String user() {
        return ApiConfig.getBaseUrl();
    }

    static String userH() {
        return ApiConfig.getBaseUrl();
    }

    static String register() {
        return ApiConfig.getBaseUrl();
    }

    static String code() {
        return ApiConfig.getBaseUrl();
    }
}
