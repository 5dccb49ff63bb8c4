/*
 * Renders a strip of titles in a RecyclerView, one row per CodeDevTitleModel inflated from
 * item_code_dev_title. Rows whose model is chosen get bold black text, the x29 dimension and a
 * visible vSegment. All other rows get normal c_B8B8B8 text, the x25 dimension and an invisible
 * vSegment. While binding, the chosen row's position is stored in selectedPosition, which
 * getSelectedPosition exposes to callers.
 */
package com.melbemex.ikit.coder.home.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.coder.home.model.CodeDevTitleModel;
import com.melbemex.ikit.common.base.BaseRecyclerAdapter;
import com.melbemex.ikit.common.base.BaseViewHolder;

import java.util.List;

public class CodeDevTitleAdapter extends BaseRecyclerAdapter<CodeDevTitleAdapter.VH, CodeDevTitleModel> {
    /**
     * Starts at 0, so the first row is reported until a chosen item is bound. If several items are
     * chosen, the one bound last wins.
     */
    private int selectedPosition = 0;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public CodeDevTitleAdapter(List<CodeDevTitleModel> items, Context context) {
        super(items, context);
    }

    @Override
    public void bindItem(VH holder, int position, CodeDevTitleModel item) {
        holder.tvName.setText(item.getName());
        if (item.isChoose()) {
            // Recorded during binding, so the value only reflects rows that have actually been
            // bound.
            setSelectedPosition(position);
            holder.tvName.setTextColor(context.getColor(R.color.black));
            holder.tvName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // getDimension already returns pixels, so the size is applied in COMPLEX_UNIT_PX to
            // keep it from being scaled a second time.
            holder.tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.x29));
            holder.vSegment.setVisibility(View.VISIBLE);
        } else {
            // Each style set in the chosen branch is reset here, because a recycled holder still
            // carries the look of the row it showed before.
            holder.tvName.setTextColor(context.getColor(R.color.c_B8B8B8));
            holder.tvName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.x25));
            holder.vSegment.setVisibility(View.INVISIBLE);
        }
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(inflateItem(R.layout.item_code_dev_title, parent));
    }

    private void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public class VH extends BaseViewHolder {
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.vSegment)
        View vSegment;

        public VH(View itemView) {
            super(itemView);
        }
    }
}
