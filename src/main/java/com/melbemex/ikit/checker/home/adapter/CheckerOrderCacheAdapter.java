/*
 * Shows locally cached checker orders in a list, one row per CheckerOrderBean. onCreateViewHolder
 * inflates the cache row layout into a VH. bindItem, driven by the base adapter, fills in the
 * row's text, status badge and store photo, and adds a long-press hook. The hook hands the row
 * position to an optional OnItemLongClickListener, which the owner sets through
 * setOnItemLongClickListener.
 */
package com.melbemex.ikit.checker.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.checker.home.model.CheckerOrderBean;
import com.melbemex.ikit.common.base.BaseRecyclerAdapter;
import com.melbemex.ikit.common.base.BaseViewHolder;
import com.melbemex.ikit.common.wedget.RoundImageView;

import java.util.List;

import unnamed.ImageLoader;

public class CheckerOrderCacheAdapter extends BaseRecyclerAdapter<CheckerOrderCacheAdapter.VH, CheckerOrderBean> {

    /**
     * Null until setOnItemLongClickListener is called; long presses before then are still consumed
     * but reported to nobody.
     */
    private OnItemLongClickListener listener;

    public CheckerOrderCacheAdapter(List<CheckerOrderBean> items, Context context) {
        super(items, context);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(inflateItem(R.layout.item_checker_order_cache, parent));
    }

    @Override
    public void bindItem(VH holder, int position, CheckerOrderBean item) {
        holder.tvTitle.setText(item.getEntrustUnit());
        holder.tvName.setText(item.getCustomerName());

        // A bean with no area shows an empty address rather than failing on getDetails.
        if (item.getVoArea() == null) {
            holder.tvAddress.setText("");
        } else {
            holder.tvAddress.setText(item.getVoArea().getDetails());
        }

        holder.tvPhone.setText(item.getPhone());
        holder.tvTime.setText(item.getCreateCacheTime());

        // The first row always gets the "最新" badge with the new-style background, whatever its own
        // status. Other rows show their status text on the today-style background, or hide the
        // badge when the status is null or empty.
        if (position == 0) {
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.tvStatus.setBackgroundResource(R.drawable.shape_checker_status_new);
            holder.tvStatus.setText("最新");
        } else {
            if (!TextUtils.isEmpty(item.getStatus())) {
                holder.tvStatus.setVisibility(View.VISIBLE);
                holder.tvStatus.setBackgroundResource(R.drawable.shape_checker_status_today);
                holder.tvStatus.setText(item.getStatus());
            } else {
                // INVISIBLE rather than GONE keeps the badge's space, so rows with and without a
                // badge lay out alike.
                holder.tvStatus.setVisibility(View.INVISIBLE);
            }
        }
        // The position is stored at bind time and read back in the long-press handler, so the
        // listener receives the index the row had when it was last bound.
        holder.itemView.setTag(position);
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (null != listener) {
                    listener.onItemLongClick(v, (Integer) v.getTag());
                }
                //长按消费本次事件
                return true;
            }
        });

        // With no photo bean the fixed no-image resource is shown; otherwise the door-head URL
        // loads with that same image as its placeholder.
        CheckerOrderBean.VoStorePhotosBean bean = item.getVoStorePhotosCanNull();
        if (null == bean) {
            ImageLoader.loadResource(R.mipmap.checekr_no_img, holder.rivImg);
        } else {
            ImageLoader.loadUrlWithPlaceholder(bean.getDoorHeadUrl(), holder.rivImg, R.mipmap.checekr_no_img);
        }
    }


    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.listener = listener;
    }


    public class VH extends BaseViewHolder {
        @BindView(R.id.rivImg)
        RoundImageView rivImg;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvPhone)
        TextView tvPhone;
        @BindView(R.id.tvAddress)
        TextView tvAddress;
        @BindView(R.id.tvOrderNo)
        TextView tvOrderNo;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvStatus)
        TextView tvStatus;
        @BindView(R.id.ivStatus)
        ImageView ivStatus;

        public VH(View convertView) {
            super(convertView);
        }
    }


    public interface OnItemLongClickListener {
        public void onItemLongClick(View view, int position);
    }
}
