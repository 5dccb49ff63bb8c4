/*
 * Fills a grid of UserStreamDayModel cells, six to a row, each showing a time value, a plan value
 * and an actual value. Every value is written to both a plain text view and a highlighted one, and
 * isHigh decides which set is visible, so changing the flag needs only a rebind. The connector
 * views at row edges and an end marker on the last cell are set from the position.
 */
package com.melbemex.ikit.user.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.base.BaseRecyclerAdapter;
import com.melbemex.ikit.common.base.BaseViewHolder;
import com.melbemex.ikit.user.home.model.UserStreamDayModel;

import java.text.DecimalFormat;
import java.util.List;

public class UserStreamDayPlanAdapter extends BaseRecyclerAdapter<UserStreamDayPlanAdapter.VH, UserStreamDayModel> {

    public UserStreamDayPlanAdapter(List<UserStreamDayModel> items, Context context) {
        super(items, context);
        new DecimalFormat("0.00");
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(inflateItem(R.layout.item_user_stream_day, parent));
    }

    @Override
    public void bindItem(VH holder, int position, UserStreamDayModel model) {
        // Highlighted cells show rlSelector and tvHigh and hide llNoSelector, and other cells do
        // the reverse. Both branches set all three views, so a reused holder never keeps the
        // previous cell's state.
        if (model.isHigh()) {
            holder.llNoSelector.setVisibility(View.GONE);
            holder.rlSelector.setVisibility(View.VISIBLE);
            holder.tvHigh.setVisibility(View.VISIBLE);
        } else {
            holder.llNoSelector.setVisibility(View.VISIBLE);
            holder.rlSelector.setVisibility(View.GONE);
            holder.tvHigh.setVisibility(View.GONE);
        }

        // getMin is shown through String.valueOf, with no formatting applied.
        holder.tvTime.setText(String.valueOf(model.getMin()));
        holder.tvTimeSelector.setText(String.valueOf(model.getMin()));

        // tvEnd appears on the final cell only; with 10 items that is position 9.
        if (position == items.size() - 1) {
            holder.tvEnd.setVisibility(View.VISIBLE);
        } else {
            holder.tvEnd.setVisibility(View.GONE);
        }

        // items are laid out six per row; hide the connector at the row edges
        int index = (position + 1) % 6;
        // Worked values: position 0 gives index 1 and hides vLeft; position 5 gives index 0 and
        // hides vRight; position 6 gives index 1 again and starts the next row.
        if (index == 1) {
            holder.vLeft.setVisibility(View.INVISIBLE);
        } else {
            holder.vLeft.setVisibility(View.VISIBLE);
        }
        if (index == 0) {
            holder.vRight.setVisibility(View.INVISIBLE);
        } else {
            holder.vRight.setVisibility(View.VISIBLE);
        }
        // Plan and actual values appear in the default String.valueOf form for their type,
        // identical in the plain and highlighted views.
        holder.tvPlan.setText(String.valueOf(model.getPlanValue()));
        holder.tvPlanSelector.setText(String.valueOf(model.getPlanValue()));
        holder.tvUseSelector.setText(String.valueOf(model.getActualValue()));
        holder.tvUse.setText(String.valueOf(model.getActualValue()));
    }

    public class VH extends BaseViewHolder {

        @BindView(R.id.llNoSelector)
        LinearLayout llNoSelector;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvPlan)
        TextView tvPlan;
        @BindView(R.id.tvUse)
        TextView tvUse;
        @BindView(R.id.tvTimeSelector)
        TextView tvTimeSelector;
        @BindView(R.id.tvPlanSelector)
        TextView tvPlanSelector;
        @BindView(R.id.tvUseSelector)
        TextView tvUseSelector;
        @BindView(R.id.tvHigh)
        TextView tvHigh;
        @BindView(R.id.tvEnd)
        TextView tvEnd;
        @BindView(R.id.rlSelector)
        RelativeLayout rlSelector;
        @BindView(R.id.vLeft)
        View vLeft;
        @BindView(R.id.vRight)
        View vRight;

        public VH(View itemView) {
            super(itemView);
        }
    }
}
