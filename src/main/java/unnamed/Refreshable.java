/*
 * One refresh hook for anything that can reload itself.
 */
package unnamed;

public interface Refreshable {

	void refresh();
}
