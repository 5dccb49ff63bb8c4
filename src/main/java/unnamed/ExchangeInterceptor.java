package unnamed;

import java.io.IOException;

/**
 * Creates a new exchange on the chain's transmitter and proceeds with it.
 * Non-GET requests ask for extensive health checks.
 */
public final class ExchangeInterceptor implements Interceptor {

    public ExchangeInterceptor(HttpClient client) {

    }
    @Override public Response intercept(Chain chain) throws IOException {
        // The cast requires the chain to be a RealInterceptorChain; any other Chain throws
        // ClassCastException.
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Request request = realChain.request();
        Transmitter transmitter = realChain.transmitter();

        // The method is compared exactly, so only the upper-case "GET" skips the extensive health
        // checks.
        return realChain.proceed(request, transmitter, transmitter.newExchange(chain, !request.method().equals("GET")));
    }
}
