/*
 * Rewrites each outgoing OkHttp request's URL from a service name in a request header.
 * buildServiceInfo maps that name to a service interface class. intercept picks that service's
 * base URL from ServiceEndpoints, reads the class's path annotations by reflection, and rebuilds
 * the URL from the endpoint's scheme, host and port plus the new path. The rebuilt request goes
 * down the chain. I/O errors propagate, and other exceptions inside the try fall back to the
 * original request.
 */
package unnamed;

import android.text.TextUtils;

import com.melbemex.ikit.common.http.service.BasicService;
import com.melbemex.ikit.common.http.service.CodeService;
import com.melbemex.ikit.common.http.service.LoginService;
import com.melbemex.ikit.common.http.service.RegisterService;
import com.melbemex.ikit.common.http.service.UserHService;
import com.melbemex.ikit.common.http.service.UserService;

import java.io.IOException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends each request to the host of the service named in its apiTerritory header. The path comes
 * from that service's BaseUrl annotation, or its ServerName one where it has both, followed by the
 * original path segments and query.
 */
class ServiceRequestInterceptor implements Interceptor {
    //时间格式化
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
    private HashMap<String, String> jumpJmaps = new HashMap<>();

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        final Request request = chain.request();
        final Request.Builder requestBuilder = request.newBuilder();
        final HttpUrl baseUrl = request.url();
        ServiceInfo serviceInfo = null;
        // Only the first apiTerritory value is used, and the baseurl header is removed only when
        // apiTerritory is present.
        List<String> selector = request.headers("apiTerritory");
        if (selector != null && selector.size() > 0) {
            requestBuilder.removeHeader("baseurl");
            // An unrecognised name throws IllegalStateException from here, outside the try, so it
            // leaves intercept instead of falling back to the original request.
            serviceInfo = buildServiceInfo(selector.get(0));
        }
        // without the apiTerritory header serviceInfo stays null and the original request is sent
        try {
            Class c = Class.forName(serviceInfo.getClassName());
            HttpUrl url = null;
            // Every name buildServiceInfo accepts has a case here, so url is set whenever that
            // call succeeded. RegisterService and PublicService share the register endpoint.
            switch (serviceInfo.getServiceName()) {
                case "LoginService":
                    url = HttpUrl.get(ServiceEndpoints.login());
                    break;
                case "BasicService":
                    url = HttpUrl.get(ServiceEndpoints.basic());
                    break;
                case "UserService":
                    url = HttpUrl.get(ServiceEndpoints.user());
                    break;
                case "UserHService":
                    url = HttpUrl.get(ServiceEndpoints.userH());
                    break;
                case "RegisterService":
                case "PublicService":
                    url = HttpUrl.get(ServiceEndpoints.register());
                    break;
                case "CodeService":
                    url = HttpUrl.get(ServiceEndpoints.code());
                    break;
            }
            // An interface with neither a BaseUrl nor a ServerName annotation gets an empty path.
            BaseUrl servicePath = (BaseUrl) c.getAnnotation(BaseUrl.class);
            String path = "";
            if (servicePath != null) {
                path = servicePath.value();
            }
            ServerName serverName = (ServerName) c.getAnnotation(ServerName.class);
            if (serverName != null) {
                path = serverName.value();
            }
            String host = url.host();
            String scheme = url.scheme();
            int port = url.port();
            // The builder starts with only the endpoint's scheme, host and port. Its text is
            // stripped from the full endpoint string, leaving the endpoint's own path part.
            HttpUrl.Builder builder = new HttpUrl.Builder();
            builder.host(host).scheme(scheme).port(port);
            String targetUrl = url.toString();
            targetUrl = targetUrl.replace(builder.toString(), "");
            // drops every slash from the remaining path when it has one past the start
            String subRequestUrl = targetUrl.replace(targetUrl.lastIndexOf("/") <= 0 ? "" : "/", "");
            if (!TextUtils.isEmpty(subRequestUrl) && subRequestUrl.length() > 0) {
                // The leftover endpoint path is encoded with URLEncoder and added as a single
                // segment, ahead of the annotation path.
                subRequestUrl = URLEncoder.encode(subRequestUrl, "UTF-8");
                builder.addPathSegment(subRequestUrl);
            }
            // addPathSegments splits on slashes, so an annotation value such as a/b adds two
            // segments.
            builder.addPathSegments(path);
            // Every original path segment is appended in order after the annotation path.
            final List<String> segmentList = baseUrl.pathSegments();
            if (segmentList != null) {
                for (String segment : segmentList) {
                    if (segment.contains("")) {
                        builder.addPathSegment(segment);

                    }
                }
            }
            // Query parameters are copied by name with every value kept, so a=1&a=2 stays as two
            // entries for a.
            final Set<String> querySet = baseUrl.queryParameterNames();
            if (querySet != null) {
                for (String key : querySet) {
                    List<String> keySet = baseUrl.queryParameterValues(key);
                    for (String s : keySet) {
                        builder.addQueryParameter(key, s);
                    }
                }
            }
            requestBuilder.url(builder.build());
            final Response response = chain.proceed(requestBuilder.build());
            if (response.code() == 500) {
                String body = response.body().toString();
                if (!TextUtils.isEmpty(body)) {
                    body.contains("token");
                }
            }
            return response;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any other exception in the rerouting sends the unmodified request instead.
        return chain.proceed(request);
    }

    /**
     * Builds a ServiceInfo whose service name is the header value and whose class name is the
     * matching interface. PublicService resolves to RegisterService, and any other value throws
     * IllegalStateException.
     */
    private ServiceInfo buildServiceInfo(String value) {
        ServiceInfo serviceInfo = new ServiceInfo();
        serviceInfo.setServiceName(value);
        switch (value) {
            case "LoginService":
                serviceInfo.setClassName(LoginService.class.getName());
                break;
            case "CodeService":
                serviceInfo.setClassName(CodeService.class.getName());
                break;
            case "RegisterService":
            case "PublicService":
                serviceInfo.setClassName(RegisterService.class.getName());
                break;
            case "BasicService":
                serviceInfo.setClassName(BasicService.class.getName());
                break;
            case "UserService":
                serviceInfo.setClassName(UserService.class.getName());
                break;
            case "UserHService":
                serviceInfo.setClassName(UserHService.class.getName());
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + value);
        }
        return serviceInfo;
    }
}
