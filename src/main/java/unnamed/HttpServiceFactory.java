package unnamed;

import android.app.Application;
import android.content.Context;

import com.melbemex.ikit.R;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the Retrofit services. Each request gets the user's token (TokenInterceptor) and is sent
 * to its service's server and path (ServiceRequestInterceptor). Calls run asynchronously, so the
 * call sites only choose the thread they observe on.
 */
public final class HttpServiceFactory {
    static String baseUrl;
    private static Retrofit retrofit;

    public static void init(Application application) {
        baseUrl = application.getString(R.string.server_url);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new TokenInterceptor(UserSessionStore.create(application)))
                .addInterceptor(new ServiceRequestInterceptor())
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
                .build();
    }

    /**
     * Switches to the given server, e.g. the one of the role that logged in.
     */
    public static void setBaseUrl(Context context, ServerAddress value) {
        baseUrl = value.getUrl(context);
        retrofit = retrofit.newBuilder().baseUrl(baseUrl).build();
    }

    public static void setup(Context context, RoleServiceConfig value) {
        setBaseUrl(context, value);
    }

    public static <S> S create(Class<S> service) {
        return retrofit.create(service);
    }

    public static <S> S createService(Class<S> service) {
        return create(service);
    }

    public static <S> S getService(Class<S> service) {
        return create(service);
    }
}
