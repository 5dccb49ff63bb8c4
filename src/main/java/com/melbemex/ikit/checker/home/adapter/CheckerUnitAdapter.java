/*
 * Lists search results. Each CheckerSearchUnitModel is bound to item_checker_search_unit, showing
 * its entrust unit, address, principal and phone in four text views.
 */
package com.melbemex.ikit.checker.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.checker.home.model.CheckerSearchUnitModel;
import com.melbemex.ikit.common.base.BaseRecyclerAdapter;
import com.melbemex.ikit.common.base.BaseViewHolder;

import java.util.List;

/**
 * 委托单位搜索结果的适配器
 */
public class CheckerUnitAdapter extends BaseRecyclerAdapter<CheckerUnitAdapter.VH, CheckerSearchUnitModel> {
    public CheckerUnitAdapter(List<CheckerSearchUnitModel> data, Context context) {
        super(data, context);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(inflateItem(R.layout.item_checker_search_unit,parent));
    }
    @Override
    public void bindItem(VH holder, int position, CheckerSearchUnitModel item) {
        // Binding only displays data. A null getter result shows an empty view, because
        // TextView.setText treats null as empty text.
        holder.tvAddress.setText(item.getAddress());
        holder.tvphone.setText(item.getPhone());
        holder.tvUnitName.setText(item.getEntrustUnit());
        holder.tvPerson.setText(item.getPrincipal());
    }

    /**
     * The holder fields have package access so the binding class in this package can assign them.
     */
    public class VH extends BaseViewHolder{
        @BindView(R.id.tvUnitName)
        TextView tvUnitName;
        @BindView(R.id.tvAddress)
        TextView tvAddress;
        @BindView(R.id.tvPerson)
        TextView tvPerson;
        @BindView(R.id.tvphone)
        TextView tvphone;

        public VH(View itemView) {
            super(itemView);
        }
    }
}
