/*
 * Extends RefreshComponent without adding any members of its own.
 */
package unnamed;

import com.scwang.smart.refresh.layout.api.RefreshComponent;

public interface ScanResultHandler extends RefreshComponent {
}
