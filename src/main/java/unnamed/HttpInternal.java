package unnamed;

import javax.annotation.Nullable;
import javax.net.ssl.SSLSocket;

/**
 * The static instance field stays null until some subclass is assigned to it, so every call
 * through it needs that assignment first.
 */
public abstract class HttpInternal {
    public static HttpInternal instance;

    public abstract int codeOf(Response.RequestBuilder builder);

    @Nullable
    public abstract Exchange exchangeOf(Response response);

    public abstract Connection connectionOf(ConnectionFactory pool);

    public abstract void configureTls(ConnectionSpec connectionSpec, SSLSocket sslSocket, boolean isFallback);

    public abstract void addLenient(Headers2.HeadersBuilder builder, String line);

    public abstract void addLenientPair(Headers2.HeadersBuilder builder, String name, String value);

    public abstract void setExchange(Response.RequestBuilder builder, Exchange exchange);

    public abstract boolean equalAddress(Address2 a, Address2 b);
}
