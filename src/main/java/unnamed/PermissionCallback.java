package unnamed;

import java.util.List;

/**
 * The answer to a PermissionRequest: whether every permission was granted, and which were and
 * were not.
 */
public interface PermissionCallback {
    void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList);
}
