/*
 * Shows a row of process steps from CheckerTitleModel items. Each cell shows the step name, hides
 * its left side text on the first step and its right side text on the last step, and paints its
 * point blue when the step is checked and white otherwise.
 */
package com.melbemex.ikit.checker.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.checker.home.model.CheckerTitleModel;
import com.melbemex.ikit.common.base.BaseRecyclerAdapter;
import com.melbemex.ikit.common.base.BaseViewHolder;

import java.util.List;

/**
 * 检定流程适配器
 */
public class CheckerTitleAdapter extends BaseRecyclerAdapter<CheckerTitleAdapter.VH, CheckerTitleModel> {
    public CheckerTitleAdapter(List<CheckerTitleModel> data, Context context) {
        super(data, context);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(inflateItem(R.layout.item_checker_title,parent));
    }

    @Override
    public void bindItem(VH holder, int position, CheckerTitleModel item) {
        holder.tvStepName.setText(item.getName());

        // INVISIBLE rather than GONE keeps the space, so cells stay the same width. With three
        // steps, position 0 hides tvLeft, position 2 hides tvRight, and position 1 shows both. A
        // single step hides both.
        holder.tvLeft.setVisibility(position==0?View.INVISIBLE:View.VISIBLE);
        holder.tvRight.setVisibility(position==items.size()-1?View.INVISIBLE:View.VISIBLE);
        // The point color is read only here, so a change to isCheck shows only after the item is
        // bound again.
        holder.vPoint.setBackgroundResource(item.isCheck()?R.drawable.shape_blue_point:R.drawable.shape_white_point);
    }

    public class VH extends BaseViewHolder{
        @BindView(R.id.tvStepName)
        TextView tvStepName;
        @BindView(R.id.tvLeft)
        TextView tvLeft;
        @BindView(R.id.tvRight)
        TextView tvRight;
        @BindView(R.id.vPoint)
        View vPoint;

        public VH(View itemView) {
            super(itemView);
        }
    }
}
