/*
 * Receives a ResultInfo together with a list of result paths.
 */
package unnamed;

import java.util.List;

public interface ResultCallback {
    void onResult(ResultInfo result, List<String> resultPaths);
}
