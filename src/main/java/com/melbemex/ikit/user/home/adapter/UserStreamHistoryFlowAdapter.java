/*
 * Fills a calendar-style grid of UserHistoryFlowModel cells, seven to a row, each with a day
 * number, a plan value and an actual value. Each value goes to both a plain and a selected text
 * view, and isToday picks which set shows. Cells flagged by isOldMon are dimmed: they keep the
 * same colours with reduced alpha.
 */
package com.melbemex.ikit.user.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.base.BaseRecyclerAdapter;
import com.melbemex.ikit.common.base.BaseViewHolder;
import com.melbemex.ikit.user.home.model.UserHistoryFlowModel;

import java.text.DecimalFormat;
import java.util.List;

public class UserStreamHistoryFlowAdapter extends BaseRecyclerAdapter<UserStreamHistoryFlowAdapter.VH, UserHistoryFlowModel> {

    public UserStreamHistoryFlowAdapter(List<UserHistoryFlowModel> items, Context context) {
        super(items, context);
        new DecimalFormat("0.00");
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(inflateItem(R.layout.item_user_stream_history_flow, parent));
    }

    @Override
    public void bindItem(VH holder, int position, UserHistoryFlowModel model) {

        // The today cell shows rlSelector and tvHigh and hides llNoSelector, while any other cell
        // shows llNoSelector only. All three views are set in both branches, so a reused holder
        // drops the previous state.
        if (model.isToday()) {
            holder.llNoSelector.setVisibility(View.GONE);
            holder.rlSelector.setVisibility(View.VISIBLE);
            holder.tvHigh.setVisibility(View.VISIBLE);
        } else {
            holder.llNoSelector.setVisibility(View.VISIBLE);
            holder.rlSelector.setVisibility(View.GONE);
            holder.tvHigh.setVisibility(View.GONE);
        }

        // Day, plan and actual values pass through String.valueOf without formatting.
        holder.tvTime.setText(String.valueOf(model.getDay()));
        holder.tvTimeSelector.setText(String.valueOf(model.getDay()));
        holder.tvPlan.setText(String.valueOf(model.getPlanValue()));
        holder.tvPlanSelector.setText(String.valueOf(model.getPlanValue()));
        holder.tvUse.setText(String.valueOf(model.getActualValue()));
        holder.tvUseSelector.setText(String.valueOf(model.getActualValue()));

        // items are laid out seven per row; hide the connector at the row edges
        int index = (position + 1) % 7;
        // With seven cells per row, position 0 gives index 1 and hides vLeft, position 6 gives
        // index 0 and hides vRight, and position 7 gives index 1, opening the second row.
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
        // Colours use the #AARRGGBB form: the dimmed set puts the alpha byte 4d (77 of 255, about
        // 30% opacity) in front of the same RGB as the normal set. Only the plain views are
        // recoloured here; the Selector twins are not touched.
        if (model.isOldMon()) {
            holder.tvTime.setTextColor(Color.parseColor("#4d1A457C"));
            holder.tvPlan.setTextColor(Color.parseColor("#4d2D8CDF"));
            holder.tvUse.setTextColor(Color.parseColor("#4d5E8DC9"));
        } else {
            // The else branch resets all three colours, because a reused holder may still carry
            // the dimmed ones.
            holder.tvUse.setTextColor(Color.parseColor("#5E8DC9"));
            holder.tvPlan.setTextColor(Color.parseColor("#2D8CDF"));
            holder.tvTime.setTextColor(Color.parseColor("#1A457C"));
        }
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
