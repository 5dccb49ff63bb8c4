/*
 * Lists CodeCompanyModel entries, each row showing a company's name, address and phone.
 * onCreateViewHolder inflates item_code_choose_user, and bindItem copies the three model values
 * into the holder's text views.
 */
package com.melbemex.ikit.coder.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.coder.home.model.CodeCompanyModel;
import com.melbemex.ikit.common.base.BaseRecyclerAdapter;
import com.melbemex.ikit.common.base.BaseViewHolder;

import java.util.List;

public class CodeChooseUserAdapter extends BaseRecyclerAdapter<CodeChooseUserAdapter.VH, CodeCompanyModel> {

    public CodeChooseUserAdapter(List<CodeCompanyModel> mDatas, Context context) {
        super(mDatas, context);
    }

    @Override
    public void bindItem(VH holder, int position, CodeCompanyModel model) {
        // Every field is set on every bind, so a recycled row never keeps another company's text.
        // A null value shows as empty text.
        holder.tvAddress.setText(model.getAddress());
        holder.tvCompanyName.setText(model.getName());
        holder.tvPhone.setText(model.getPhone());
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(inflateItem(R.layout.item_code_choose_user,parent));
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
