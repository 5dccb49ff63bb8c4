/*
 * Callback that receives a tv argument and a list of strings.
 */
package unnamed;

import java.util.List;

public interface DevModelsCallback {
    public void onModelsLoaded(tv beans, List<String> lstDev);
}
