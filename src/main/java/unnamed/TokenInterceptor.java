/*
 * Adds authentication headers to each OkHttp request. It always adds a fixed header that names the
 * token key, and adds the current user's token under that key when a user is logged in. When no
 * user is logged in, it logs that fact and sends the request without a token.
 */
package unnamed;

import com.melbemex.ikit.common.base.SessionManager;
import com.melbemex.ikit.common.model.User;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * token拦截(向请求头中添加token)
 */
public final class TokenInterceptor implements Interceptor {

    public TokenInterceptor(UserSessionStore userSessionStore) {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        //处理登录之后添加请求头逻辑
        String tokenName = "satoken";
        chain.request().url().toString();
        User user = SessionManager.getInstance().getUser();
        // The header is literally named tokenName, and its value is the key name satoken.
        builder.header("tokenName",tokenName);
        if (user != null) {
            final String token = user.getToken();
            //添加token
            builder.header(tokenName, token);
        } else {
            LogUtil.log(tokenName, "token is null");
        }
        return chain.proceed(builder.build());
    }
}
