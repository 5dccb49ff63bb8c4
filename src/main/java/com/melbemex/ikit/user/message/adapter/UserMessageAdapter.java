/*
 * Binds UserMessageModel rows into item_user_message views. The title comes from a lookup on
 * message type and state, and then the time, content and a marker view are filled. Holders are
 * made by inflating the item layout, and their view fields are the ones that
 * UserMessageAdapter$VH_ViewBinding assigns.
 */
package com.melbemex.ikit.user.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.base.BaseRecyclerAdapter;
import com.melbemex.ikit.common.base.BaseViewHolder;
import com.melbemex.ikit.user.message.model.UserMessageModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserMessageAdapter extends BaseRecyclerAdapter<UserMessageAdapter.VH, UserMessageModel> {
    /**
     * Each key is the message type followed by the state as decimal text, so type 1 with state 2
     * looks up "12".
     */
    private final Map<String, String> typeTitles = new HashMap<>();

    public UserMessageAdapter(List<UserMessageModel> models, Context context) {
        super(models, context);
        typeTitles.put("11", "低报警");
        typeTitles.put("12", "高报警");
        typeTitles.put("13", "状态通知");
        typeTitles.put("31", "检定合格通知");
        typeTitles.put("32", "检定不合格通知");
        typeTitles.put("33", "检定通知");
    }

    @Override
    public void bindItem(VH holder, int position, UserMessageModel model) {
        // A null state becomes the text "null" and matches no key. Type 1 with state 12 gives
        // "112", which also matches nothing, and both fall back to the generic title.
        String messageTitle = "" + model.getMessageType() + model.getState();
        String contentTitle = typeTitles.get(messageTitle);
        if (TextUtils.isEmpty(contentTitle)) {
            contentTitle = "通知";
        }
        // The switch unboxes the Integer, so a null message type throws here. Type 2 always shows
        // its own fixed title, and types outside 1 to 3 get the system title.
        switch (model.getMessageType()) {
            case 1:
                holder.tvTitle.setText(contentTitle);
                break;
            case 2:
                holder.tvTitle.setText("检定到期通知");
                break;
            case 3:
                holder.tvTitle.setText(contentTitle);
                break;
            default:
                holder.tvTitle.setText("系统通知");
                break;
        }
        holder.tvTime.setText(model.getReportTime());
        // The marker is hidden when isRead is 0 and shown for any other value; a null isRead
        // throws when it is unboxed.
        holder.tvPoint.setVisibility(model.getIsRead() == 0 ? View.GONE : View.VISIBLE);
        holder.tvContent.setText(model.getMessageContent());
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = inflateItem(R.layout.item_user_message, parent);
        return new VH(itemView);
    }

    public class VH extends BaseViewHolder {

        @BindView(R.id.ivHead)
        ImageView ivHead;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.tvPoint)
        TextView tvPoint;

        public VH(View itemView) {
            super(itemView);
        }
    }
}
