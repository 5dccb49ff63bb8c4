/*
 * Callbacks for a list being initialized, refreshed, deleted or loaded.
 */
package unnamed;

import java.util.ArrayList;

public interface ListCallback {

	void onInitialized();

	void onRefresh();

	void onDeleted();

	void onItemsLoaded(ArrayList<String> items);
}
