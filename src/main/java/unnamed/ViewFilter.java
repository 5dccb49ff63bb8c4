package unnamed;

import android.view.View;

/**
 * Selection and highlighting are separate checks, so a view can be highlighted without being
 * selectable.
 */
public interface ViewFilter
{
    /**
     * Determines if the given view can be selected.
     *
     * @return true if this view can be selected
     */
    public boolean isSelectable(View view);

    /**
     * Determines if the given view can be highlighted.
     *
     * @return true if this view should be highlighted
     */
    public boolean isHighlighted(View view);
}
