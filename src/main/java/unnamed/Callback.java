/*
 * Callback with two outcomes for an OkHttp Call: an IOException failure, or a Response.
 */
package unnamed;

import okhttp3.Call;
import okhttp3.Response;
import java.io.IOException;

public interface Callback {
  void onFailure(Call call, IOException e);
  void onResponse(Call call, Response response) throws IOException;
}
