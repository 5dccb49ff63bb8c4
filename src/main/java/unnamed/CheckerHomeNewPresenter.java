package unnamed;

import android.view.View;
import android.widget.TextView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.base.BaseFragment;
import com.melbemex.ikit.common.base.MvpView;

/**
 * The checker's home page: its three list tabs.
 */
public class CheckerHomeNewPresenter extends MvpView<Object> {

    public CheckerHomeNewPresenter(BaseFragment fragment) {
        super(fragment);
    }

    /**
     * Marks the title of the page at position (0 to 2) and shows its underline; the other two go
     * back to plain.
     */
    public void highlightTitle(TextView title1, View line1, TextView title2, View line2,
                               TextView title3, View line3, int position) {
        TextView[] titles = {title1, title2, title3};
        View[] lines = {line1, line2, line3};
        for (int i = 0; i < titles.length; i++) {
            boolean selected = i == position;
            titles[i].setTextColor(context.getColor(selected ? R.color.blue : R.color.tv_color_65));
            lines[i].setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
