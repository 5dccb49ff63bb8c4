/*
 * Keeps a single-choice flag over a list of address options.
 */
package unnamed;

import android.content.Context;

import com.melbemex.ikit.common.base.MvpView;
import com.melbemex.ikit.start.model.ChooseAddressModel;

import java.util.List;

public class ChooseAddressPresenter extends MvpView<Object> {
    public ChooseAddressPresenter(Context context) {
        super(context);
    }

    /***
     * 设置第一个
     */
    public void chooseFirst(List<ChooseAddressModel> list) {
        // A null or empty list is left as is; otherwise all flags are cleared first, so only index
        // 0 ends up chosen.
        if (list!=null && list.size()>0) {
            clearChoose(list);
            list.get(0).setChoose(true);
        }
    }


    /***
     * 清除选择
     */
    public void clearChoose(List<ChooseAddressModel> list) {
        // Unlike chooseFirst, a null list here throws.
        int size = list.size();
        for(int index=0; index <size; index++) {
            list.get(index).setChoose(false);
        }
    }
}
