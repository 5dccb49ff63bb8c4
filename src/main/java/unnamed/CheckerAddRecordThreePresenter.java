package unnamed;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.melbemex.ikit.common.base.BaseFragment;
import com.melbemex.ikit.common.base.MvpView;

/**
 * Step three of an entrust record: the four pass / fail groups.
 */
public class CheckerAddRecordThreePresenter extends MvpView<Object> {

    public CheckerAddRecordThreePresenter(BaseFragment fragment) {
        super(fragment);
    }

    /**
     * Gives each group's buttons the ids 0, 1, ... in their order. Nothing is checked here, so the
     * groups' listeners are not called.
     */
    static void numberButtons(RadioGroup... groups) {
        for (RadioGroup group : groups) {
            int index = 0;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child instanceof RadioButton) {
                    child.setId(index++);
                }
            }
        }
    }

    /**
     * Numbers the buttons, so a checked id is the result: 0 pass, 1 fail.
     */
    public void initRadioGroups(RadioGroup... groups) {
        numberButtons(groups);
    }

    /**
     * Checks "pass" in every group.
     */
    public void changeAll(RadioGroup... groups) {
        for (RadioGroup group : groups) {
            group.check(0);
        }
    }

    /**
     * Whether every group has an answer.
     */
    public boolean isAllChecked(RadioGroup... groups) {
        for (RadioGroup group : groups) {
            if (group.getCheckedRadioButtonId() == -1) {
                return false;
            }
        }
        return true;
    }
}
