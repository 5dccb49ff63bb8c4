package unnamed;

public final class ApiConfig {

    /**
     * The root of the server in use, which also serves the uploaded files.
     */
    public static String getBaseUrl() {
        return HttpServiceFactory.baseUrl;
    }
}
