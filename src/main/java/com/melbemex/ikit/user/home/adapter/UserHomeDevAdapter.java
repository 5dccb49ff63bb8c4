/*
 * Shows one item_user_main_dev card per UserDevModel with its device type name and device sum, and
 * shows the warning row only on the first card.
 */
package com.melbemex.ikit.user.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.base.BaseRecyclerAdapter;
import com.melbemex.ikit.common.base.BaseViewHolder;
import com.melbemex.ikit.user.home.model.UserDevModel;

import java.util.List;

public class UserHomeDevAdapter extends BaseRecyclerAdapter<UserHomeDevAdapter.VH, UserDevModel> {

    public UserHomeDevAdapter(List<UserDevModel> items, Context context) {
        super(items, context);
    }

    @Override
    public void bindItem(VH holder, int i, UserDevModel u) {
        // Both branches set the visibility, since a holder reused from position 0 would otherwise
        // keep the warning row visible.
        if (i == 0) {
            holder.llWaring.setVisibility(View.VISIBLE);
        } else {
            holder.llWaring.setVisibility(View.GONE);
        }
        holder.tvTitle.setText(u.getDeviceTypeName());
        // Both counts show getDeviceSum(); a sum of 12 appears as "12" in tvWorkNum and tvDevNum.
        // The value is turned into text because setText with an int looks up a string resource.
        holder.tvWorkNum.setText(String.valueOf(u.getDeviceSum()));
        holder.tvDevNum.setText(String.valueOf(u.getDeviceSum()));
    }

    @Override
    public VH onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new VH(inflateItem(R.layout.item_user_main_dev, viewGroup));
    }


    /**
     * Inner class whose annotated fields are package-visible so UserHomeDevAdapter$VH_ViewBinding
     * can assign them.
     */
    public class VH extends BaseViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvDevNum)
        TextView tvDevNum;
        @BindView(R.id.tvWorkNum)
        TextView tvWorkNum;
        @BindView(R.id.tvBadNum)
        TextView tvBadNum;
        @BindView(R.id.tvWaring)
        TextView tvWaring;
        @BindView(R.id.llWaring)
        LinearLayout llWaring;

        public VH(View itemView) {
            super(itemView);
        }
    }
}
