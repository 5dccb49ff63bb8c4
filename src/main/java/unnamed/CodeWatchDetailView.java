package unnamed;

import com.melbemex.ikit.coder.home.model.CodeDevDetailModel;

/**
 * One device of a customer's list with its code binding, and the result of each binding call.
 */
public interface CodeWatchDetailView {
    void showDetail(CodeDevDetailModel model);

    void submitBind();

    void onBindSuccess();

    void onChangeSuccess();

    void onRemoveSuccess();
}
