/*
 * Shows a grid or list of menu entries, one item_code_menu row per CodeMenuModel. Each row gets
 * the model's name in tvName and its icon in ivIcon. Rows are inflated here, and the shared item
 * list and context are passed to BaseRecyclerAdapter.
 */
package com.melbemex.ikit.coder.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.coder.home.model.CodeMenuModel;
import com.melbemex.ikit.common.base.BaseRecyclerAdapter;
import com.melbemex.ikit.common.base.BaseViewHolder;

import java.util.List;

import unnamed.ImageLoader;

public class CodeMenuAdapter extends BaseRecyclerAdapter<CodeMenuAdapter.VH, CodeMenuModel> {

    public CodeMenuAdapter(List<CodeMenuModel> items, Context context) {
        super(items, context);
    }

    @Override
    public void bindItem(VH holder, int position, CodeMenuModel item) {
        // Both the name and the icon are set on each bind, so recycled rows always reflect the
        // current model.
        holder.tvName.setText(item.getName());
        // The icon is a local resource, loaded through ImageLoader.
        ImageLoader.loadResource(item.getIcon(), holder.ivIcon);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(inflateItem(R.layout.item_code_menu, parent));
    }

    public class VH extends BaseViewHolder {
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.ivIcon)
        ImageView ivIcon;

        public VH(View itemView) {
            super(itemView);
        }
    }
}
