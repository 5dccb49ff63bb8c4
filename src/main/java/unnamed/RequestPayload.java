package unnamed;

import okhttp3.RequestBody;

/**
 * A request body that is sent as it is (Retrofit passes RequestBody values through unconverted).
 */
public abstract class RequestPayload extends RequestBody {
}
