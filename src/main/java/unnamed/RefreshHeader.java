/*
 * Callbacks a pull-to-refresh header implements so a refresh layout can get its view and spinner
 * style, pass it drag offsets on move and release, and tell it about state changes, start and
 * finish.
 */
package unnamed;

import com.scwang.smart.refresh.layout.api.RefreshComponent;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import android.view.View;

public interface RefreshHeader extends RefreshComponent {
    SpinnerStyle getSpinnerStyle();

    View getView();

    void onMove(float y, int pullingSpinnerOffset, int bottomHeight);

    void onRelease(boolean isDragging, float percent, int offset, int height, int dragRate);

    /**
     * Varargs lets callers pass any number of theme colors, including none.
     */
    void setPrimaryColors(int... colors);

    void onStateChanged(RefreshState oldState, int existState, int diff);

    void onFinish(RefreshLayout layout, int persistDuration, int minHeightLoading);

    void onStart(RefreshLayout layout, int height, int extendHeight);

    boolean isDragging();

    int onScroll(RefreshLayout layout, boolean persistDuration);
}
