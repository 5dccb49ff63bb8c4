/*
 * Renders UserDevTitleModel names as selectable titles. Items whose isChoose() is true get black
 * bold text at dimension x29 with the segment shown; the others get grey normal text at x25 with
 * the segment invisible. Binding a chosen item also records its position, which
 * getSelectedPosition returns.
 */
package com.melbemex.ikit.user.home.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.base.BaseRecyclerAdapter;
import com.melbemex.ikit.common.base.BaseViewHolder;
import com.melbemex.ikit.user.home.model.UserDevTitleModel;

import java.util.List;

public class UserDevTitleAdapter extends BaseRecyclerAdapter<UserDevTitleAdapter.VH, UserDevTitleModel> {

    /**
     * Starts at 0 and changes only when a chosen item is bound, so it holds the position of the
     * most recently bound chosen row and otherwise keeps its previous value.
     */
    private int selectedPosition = 0;

    public UserDevTitleAdapter(List<UserDevTitleModel> items, Context context) {
        super(items, context);
    }

    public int getSelectedPosition(){
        return selectedPosition;
    }

    @Override
    public void bindItem(VH holder, int i, UserDevTitleModel u) {
        holder.tvName.setText(u.getName());
        // Each property set in one branch is also set in the other, because a reused holder would
        // otherwise keep the previous row's style.
        if (u.isChoose()) {
            setSelectedPosition(i);
            holder.tvName.setTextColor(context.getColor(R.color.black));
            holder.tvName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // getDimension already returns pixels, so COMPLEX_UNIT_PX keeps the size from being
            // scaled again.
            holder.tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.x29));
            holder.vSegment.setVisibility(View.VISIBLE);
        } else {
            holder.tvName.setTextColor(context.getColor(R.color.c_B8B8B8));
            holder.tvName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.x25));
            // INVISIBLE keeps the segment's space, so chosen and unchosen titles have the same
            // height.
            holder.vSegment.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public VH onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new VH(inflateItem(R.layout.item_user_dev_title, viewGroup));
    }



    private void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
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
