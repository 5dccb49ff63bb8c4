/*
 * Shows UserDevListModel devices in item_user_dev_list rows with serial number, device name and
 * parent number, and draws a separator under every row except the last.
 */
package com.melbemex.ikit.user.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.base.BaseRecyclerAdapter;
import com.melbemex.ikit.common.base.BaseViewHolder;
import com.melbemex.ikit.user.home.model.UserDevListModel;

import java.util.List;

public class UserDevListAdapter extends BaseRecyclerAdapter<UserDevListAdapter.VH, UserDevListModel> {

    public UserDevListAdapter(List<UserDevListModel> items, Context context, int type) {
        super(items, context);
    }

    @Override
    public void bindItem(VH holder, int i, UserDevListModel u) {
        // With 4 items, positions 0 to 2 show vSegment and position 3 hides it with GONE, which
        // also removes the space it takes; both branches are needed because holders are reused.
        if (i == (items.size() - 1)) {
            holder.vSegment.setVisibility(View.GONE);
        } else {
            holder.vSegment.setVisibility(View.VISIBLE);
        }
        holder.tvDevOnlyNo.setText(u.getSerialno());
        holder.tvDevName.setText(u.getDeviceName());
        holder.tvControlNo.setText(u.getParentNo());
    }

    @Override
    public VH onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new VH(inflateItem(R.layout.item_user_dev_list, viewGroup));
    }

    /**
     * Inner holder class; its annotated fields stay package-visible so
     * UserDevListAdapter$VH_ViewBinding can assign them.
     */
    public class VH extends BaseViewHolder {
        @BindView(R.id.tvStatus)
        TextView tvStatus;
        @BindView(R.id.tvDevOnlyNo)
        TextView tvDevOnlyNo;
        @BindView(R.id.tvBind)
        TextView tvBind;
        @BindView(R.id.tvDevName)
        TextView tvDevName;
        @BindView(R.id.tvControlNo)
        TextView tvControlNo;
        @BindView(R.id.vSegment)
        View vSegment;

        public VH(View itemView) {
            super(itemView);
        }
    }
}
