package com.melbemex.ikit.coder.home.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.melbemex.ikit.R;
import com.melbemex.ikit.coder.home.model.CodeDevTitleModel;
import com.melbemex.ikit.common.base.BaseRecyclerAdapter;

import java.util.List;

/**
 * Device types to select from, by name; the chosen one is marked in the primary colour.
 */
public class CodeSelectorDevTypeAdapter extends BaseRecyclerAdapter<CodeSelectorDevTypeAdapter$VH, CodeDevTitleModel> {

    public CodeSelectorDevTypeAdapter(List<CodeDevTitleModel> items, Context context) {
        super(items, context);
    }

    @Override
    public void bindItem(@NonNull CodeSelectorDevTypeAdapter$VH holder, int position, CodeDevTitleModel item) {
        holder.tvName.setText(item.getName());
        // set for every row, chosen or not, because a recycled holder keeps the previous row's colour
        holder.tvName.setTextColor(context.getColor(item.isChoose() ? R.color.blue : R.color.black));
    }

    @NonNull
    @Override
    public CodeSelectorDevTypeAdapter$VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CodeSelectorDevTypeAdapter$VH(inflateItem(R.layout.item_code_dev_title, parent));
    }
}
