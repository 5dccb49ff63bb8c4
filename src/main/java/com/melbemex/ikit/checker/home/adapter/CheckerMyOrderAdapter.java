/*
 * Lists the checker's own work orders as plain rows, binding the same order fields as the main
 * list into its own row layout. The constructor loads four status labels keyed "1" to "4", and
 * each bind shows the label that matches the order's state.
 */
package com.melbemex.ikit.checker.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.checker.home.model.CheckerOrderModel;
import com.melbemex.ikit.common.base.BaseRecyclerAdapter;
import com.melbemex.ikit.common.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckerMyOrderAdapter extends BaseRecyclerAdapter<CheckerMyOrderAdapter.VH, CheckerOrderModel>
{
    /**
     * Built once per adapter from string resources, then only read during binding.
     */
    private final Map<String, String> statusNames = new HashMap<>();
    public CheckerMyOrderAdapter (List<CheckerOrderModel> items, Context context)
    {
        super(items, context);
        statusNames.put("1", context.getResources().getString(R.string.checker_choose_status1));
        statusNames.put("2", context.getResources().getString(R.string.checker_choose_status2));
        statusNames.put("3", context.getResources().getString(R.string.checker_choose_status3));
        statusNames.put("4", context.getResources().getString(R.string.checker_choose_status4));
    }

    @Override
    public void bindItem (VH holder, int position, CheckerOrderModel item)
    {
        holder.tvOrderNo.setText(item.getEntrustNum());
        holder.tvUnitName.setText(item.getEntrustUnit());
        holder.tvAddress.setText(item.getAddress());
        holder.tvNumber.setText(item.getNumberOfDetectors());
        holder.tvPerson.setText(item.getPrincipal());
        holder.tvPhone.setText(item.getPhone());

        // The state is matched by its text, so 4 finds key "4". Unknown values have no entry, and
        // a null state is shown as an empty string so a recycled row loses its old status.
        if (item.getState() != null) {
            holder.tvStatus.setText(statusNames.get(item.getState().toString()));
        } else {
            holder.tvStatus.setText("");
        }

        holder.tvTime.setText(item.getVerifierDate());
    }

    @Override
    public VH onCreateViewHolder (ViewGroup parent, int viewType)
    {
        // Inflates the my-order row layout, whose ids the generated binding resolves into the
        // holder fields below.
        return new VH(inflateItem(R.layout.item_checker_myorder, parent));
    }

    /**
     * The generated binding class sets and clears these eight fields, so renaming one needs the
     * binding to change with it.
     */
    public class VH extends BaseViewHolder
    {
        @BindView(R.id.tvOrderNo)
        TextView tvOrderNo;
        @BindView(R.id.tvUnitName)
        TextView tvUnitName;
        @BindView(R.id.tvAddress)
        TextView tvAddress;
        @BindView(R.id.tvNumber)
        TextView tvNumber;
        @BindView(R.id.tvPerson)
        TextView tvPerson;
        @BindView(R.id.tvPhone)
        TextView tvPhone;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvStatus)
        TextView tvStatus;

        public VH (View itemView)
        {
            super(itemView);
        }
    }
}
