package unnamed;

import java.io.IOException;

/**
 * Request outcome listener; onResponse may throw IOException while it handles the response.
 */
public interface Callback {
  void onFailure(zk0 call, IOException e);
  void onResponse(zk0 call, yl0 response) throws IOException;
}
