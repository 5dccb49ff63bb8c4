package unnamed;

import com.melbemex.ikit.common.base.BaseView;
import com.melbemex.ikit.user.message.model.UserMessageModel;

import java.util.List;

/**
 * 消息列表: one page of messages, or the end of a load that brought none.
 */
public interface MessageListView extends BaseView {
    void showMessages(List<UserMessageModel> messages, boolean isNewData);

    void onLoadFinished();
}
