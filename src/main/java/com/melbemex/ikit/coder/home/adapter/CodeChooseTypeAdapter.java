/*
 * Shows CodeDevTitleModel items as cards with a name, an icon and a background that marks whether
 * the item is chosen. bindItem fills a possibly recycled VH from one model. onCreateViewHolder
 * inflates item_code_choose_type, and VH receives its views through the annotated bindings.
 */
package com.melbemex.ikit.coder.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.coder.home.model.CodeDevTitleModel;
import com.melbemex.ikit.common.base.BaseRecyclerAdapter;
import com.melbemex.ikit.common.base.BaseViewHolder;

import java.util.List;

import unnamed.ImageLoader;

public class CodeChooseTypeAdapter extends BaseRecyclerAdapter<CodeChooseTypeAdapter.VH,CodeDevTitleModel> {

    public CodeChooseTypeAdapter(List<CodeDevTitleModel> mDatas, Context context) {
        super(mDatas, context);
    }

    @Override
    public void bindItem(VH holder, int position, CodeDevTitleModel model) {
        holder.tvTypeName.setText(model.getName());
        // The icon is a local resource, with code_dev_control shown as the placeholder.
        ImageLoader.loadResourceWithPlaceholder(model.getIcon(),holder.ivICon,R.mipmap.code_dev_control);
        // Both branches set a background, because a recycled holder would otherwise keep the
        // chosen look from an earlier item.
        if (model.isChoose()) {
            holder.llItem.setBackgroundResource(R.drawable.shape_white_choosed);
        } else {
            holder.llItem.setBackgroundResource(R.drawable.shape_white_4);
        }
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(inflateItem(R.layout.item_code_choose_type,parent));
    }

    public class VH extends BaseViewHolder {

        @BindView(R.id.ivICon)
        ImageView ivICon;
        @BindView(R.id.tvTypeName)
        TextView tvTypeName;
        @BindView(R.id.llItem)
        LinearLayout llItem;

        public VH(View itemView) {
            super(itemView);
        }
    }
}
