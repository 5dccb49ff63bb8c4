/*
 * Shows work orders as selectable cards and tracks which row is marked as chosen. Each bind copies
 * the order's text fields into the holder, maps the numeric state to a localized label, and picks
 * the icon and background from the item's choose flag. The selected position is only a by-product
 * of binding, so it reflects the chosen row most recently drawn.
 */
package com.melbemex.ikit.checker.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.checker.home.model.CheckerOrderModel;
import com.melbemex.ikit.common.base.BaseRecyclerAdapter;
import com.melbemex.ikit.common.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ImageLoader;

public class CheckerChooseOrderAdapter extends BaseRecyclerAdapter<CheckerChooseOrderAdapter.VH, CheckerOrderModel>
{
    /**
     * Minus one means no row is selected. Only bindItem sets it, to the position of a bound item
     * whose choose flag is true.
     */
    private int selectedPosition = -1;

    /**
     * Keys are the strings "1" to "4", filled once from resources in the constructor, so a label
     * change in resources needs no code change here.
     */
    private final Map<String, String> statusNames = new HashMap<>();

    public CheckerChooseOrderAdapter (List<CheckerOrderModel> items, Context context)
    {
        super(items, context);
        statusNames.put("1", context.getResources().getString(R.string.checker_choose_status1));
        statusNames.put("2", context.getResources().getString(R.string.checker_choose_status2));
        statusNames.put("3", context.getResources().getString(R.string.checker_choose_status3));
        statusNames.put("4", context.getResources().getString(R.string.checker_choose_status4));
    }

    public int getSelectedPosition ()
    {
        return selectedPosition;
    }

    public void clearSelection()
    {
        // Resets only this index and leaves each item's choose flag alone, so binding a
        // still-flagged item sets the index again.
        this.selectedPosition = -1;
    }

    @Override
    public void bindItem (VH holder, int position, CheckerOrderModel item)
    {
        // Both branches set both the icon and the background, because recycled holders would
        // otherwise keep the previous row's look.
        if (item.isChoose()){
            ImageLoader.loadResource(R.mipmap.choose, holder.ivChoose);
            selectedPosition = position;
            holder.llBg.setBackgroundResource(R.drawable.shape_checker_choosed);
        } else {
            holder.llBg.setBackgroundResource(R.drawable.shape_check_main_card);
            ImageLoader.loadResource(R.mipmap.choose_no, holder.ivChoose);
        }
        holder.tvOrderNo.setText(item.getEntrustNum());
        holder.tvUnit.setText(item.getEntrustUnit());
        holder.tvAddress.setText(item.getAddress());
        holder.tvNumber.setText(item.getNumberOfDetectors());
        holder.tvPerson.setText(item.getPrincipal());
        holder.tvPhone.setText(item.getPhone());
        holder.tvTime.setText(item.getVerifierDate());

        // The state is looked up by its toString form, so a state of 2 finds key "2". A value
        // outside 1 to 4 finds no entry, and a null state is shown as an empty string rather than
        // the recycled row's old text.
        if (item.getState() != null) {
            holder.tvStatus.setText(statusNames.get(item.getState().toString()));
        } else {
            holder.tvStatus.setText("");
        }
    }

    @Override
    public VH onCreateViewHolder (ViewGroup parent, int viewType)
    {
        // Each holder gets its own inflated choose-order row, whose views the generated binding
        // attaches to the fields below.
        return new VH(inflateItem(R.layout.item_checker_chooseorder, parent));
    }

    /**
     * Field names and ids must stay in step with the generated binding class, which assigns and
     * clears these fields directly.
     */
    public class VH extends BaseViewHolder
    {
        @BindView(R.id.ivChoose)
        ImageView ivChoose;
        @BindView(R.id.tvOrderNo)
        TextView tvOrderNo;
        @BindView(R.id.tvStatus)
        TextView tvStatus;
        @BindView(R.id.tvUnit)
        TextView tvUnit;
        @BindView(R.id.tvAddress)
        TextView tvAddress;
        @BindView(R.id.tvNumber)
        TextView tvNumber;
        @BindView(R.id.tvPerson)
        TextView tvPerson;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvPhone)
        TextView tvPhone;
        @BindView(R.id.llBg)
        LinearLayout llBg;

        public VH (View itemView)
        {
            super(itemView);
        }
    }
}
