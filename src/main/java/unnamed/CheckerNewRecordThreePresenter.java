package unnamed;

import android.widget.RadioGroup;

import com.melbemex.ikit.common.base.BaseFragment;
import com.melbemex.ikit.common.base.MvpView;

/**
 * Step three of the verification record: the four pass / fail groups.
 */
public class CheckerNewRecordThreePresenter extends MvpView<Object> {

    public CheckerNewRecordThreePresenter(BaseFragment fragment) {
        super(fragment);
    }

    /**
     * Gives each group's buttons the ids 0, 1, ... in their order, so a checked id is the
     * result: 0 pass, 1 fail.
     */
    public void initRadioGroups(RadioGroup... groups) {
        CheckerAddRecordThreePresenter.numberButtons(groups);
    }

    /**
     * Checks "pass" in every group.
     */
    public void changeAll(RadioGroup... groups) {
        for (RadioGroup group : groups) {
            group.check(0);
        }
    }
}
