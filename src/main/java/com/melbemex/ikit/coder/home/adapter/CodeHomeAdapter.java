/*
 * Shows a list of companies, one item_code_home_company row per CodeCompanyModel. Each row has the
 * name, address and phone text views. The item list and context are passed to BaseRecyclerAdapter.
 * This class only inflates a row and writes the model's three fields into it.
 */
package com.melbemex.ikit.coder.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.coder.home.model.CodeCompanyModel;
import com.melbemex.ikit.common.base.BaseRecyclerAdapter;
import com.melbemex.ikit.common.base.BaseViewHolder;

import java.util.List;

/**
 * 公司
 */
public class CodeHomeAdapter extends BaseRecyclerAdapter<CodeHomeAdapter.VH, CodeCompanyModel> {

    public CodeHomeAdapter(List<CodeCompanyModel> items, Context context) {
        super(items, context);
    }

    @Override
    public void bindItem(VH holder, int position, CodeCompanyModel item) {
        // All three texts are set on every bind, so a recycled row never keeps an earlier
        // company's values.
        holder.tvAddress.setText(item.getAddress());//公司地址
        holder.tvCompanyName.setText(item.getName());//公司名称
        holder.tvPhone.setText(item.getPhone());//公司电话
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(inflateItem(R.layout.item_code_home_company, parent));
    }

    public class VH extends BaseViewHolder {
        @BindView(R.id.tvCompanyName)
        TextView tvCompanyName;
        @BindView(R.id.tvAddress)
        TextView tvAddress;
        @BindView(R.id.tvPhone)
        TextView tvPhone;

        public VH(View itemView) {
            super(itemView);
        }
    }
}
