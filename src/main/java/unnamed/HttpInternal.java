/*
 * Abstract bridge to internal OkHttp operations, reached through a static instance. Each method
 * wraps one operation on response builders, header builders, connection pools, TLS setup or
 * address comparison. Callers depend on instance having been assigned before first use.
 */
package unnamed;

import okhttp3.Address;
import okhttp3.ConnectionPool;
import okhttp3.ConnectionSpec;
import okhttp3.Headers;
import okhttp3.Response;
import okhttp3.internal.connection.Exchange;
import okhttp3.internal.connection.RealConnectionPool;
import javax.annotation.Nullable;
import javax.net.ssl.SSLSocket;

public abstract class HttpInternal {
    /**
     * Null until some implementation assigns it.
     */
    public static HttpInternal instance;

    public abstract int codeOf(Response.Builder builder);

    /**
     * Returns null when the response has no exchange.
     */
    @Nullable
    public abstract Exchange exchangeOf(Response response);

    public abstract RealConnectionPool connectionOf(ConnectionPool pool);

    public abstract void configureTls(ConnectionSpec connectionSpec, SSLSocket sslSocket, boolean isFallback);

    public abstract void addLenient(Headers.Builder builder, String line);

    public abstract void addLenientPair(Headers.Builder builder, String name, String value);

    public abstract void setExchange(Response.Builder builder, Exchange exchange);

    public abstract boolean equalAddress(Address a, Address b);
}
