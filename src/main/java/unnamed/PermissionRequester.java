/*
 * Contract for issuing or cancelling a permission request and receiving the list of denied
 * permissions.
 */
package unnamed;

import java.util.List;

public interface PermissionRequester {
	RequestTarget getTarget();
	void request();
	void cancel();
	void onResult(List<String> denied);
	RequestResult getResult();
}
