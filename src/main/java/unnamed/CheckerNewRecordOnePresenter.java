package unnamed;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.base.BaseFragment;
import com.melbemex.ikit.common.base.MvpView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Step one of the verification record: the choices of its pickers.
 */
public class CheckerNewRecordOnePresenter extends MvpView<Object> {

    public CheckerNewRecordOnePresenter(BaseFragment fragment) {
        super(fragment);
    }

    /**
     * The verification types, type 1 first.
     */
    public ArrayList<String> getCheckerStatusOptions() {
        return new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.checker_record_status)));
    }

    /**
     * Sampling methods: position 0 is method 2, position 1 method 1.
     */
    public ArrayList<String> getGetTypeOptions() {
        return new ArrayList<>(Arrays.asList("吸入式", "扩散式"));
    }

    /**
     * Sampling equipment: position 0 is equipment 2, position 1 equipment 1.
     */
    public ArrayList<String> getDevTypeOptions() {
        return new ArrayList<>(Arrays.asList("便携式", "固定式"));
    }

    /**
     * The address picker works on the keyboard-free screen.
     */
    public void prepareChooseAddress() {
        hideKeyboard();
    }
}
