/*
 * Lists checker order review records, each row a CheckerOrderListModel, for one review status
 * fixed when the adapter is built. bindItem fills in the customer, phone, date and unit text. From
 * that status it picks the status icon and decides whether the info block or the reason block is
 * shown. It also badges the first row and today's rows, and loads the door-head image.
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
import com.melbemex.ikit.checker.home.model.CheckerOrderListModel;
import com.melbemex.ikit.common.base.BaseRecyclerAdapter;
import com.melbemex.ikit.common.base.BaseViewHolder;
import com.melbemex.ikit.common.wedget.RoundImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import unnamed.ImageLoader;

public class CheckerOrderListAdapter extends BaseRecyclerAdapter<CheckerOrderListAdapter.VH, CheckerOrderListModel> {
    //获取当前日期
    private final String today;
    /**
     * Shared by every row, so all rows of one adapter show the same icon and block; any value
     * other than 0 takes the rejected branch.
     */
    private int status;//订单审核记录列表 审核状态  0通过  1未通过

    public CheckerOrderListAdapter(List<CheckerOrderListModel> items, Context context, int status) {
        super(items, context);
        this.status = status;
        //获取当前日期
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // Computed once here, so an adapter kept past midnight still compares rows with the day it
        // was created, using the device's default time zone.
        today = format.format(new Date());
    }


    @Override
    public void bindItem(VH holder, int position, CheckerOrderListModel item) {
        // The order number is always shown empty in this list.
        holder.tvOrderNo.setText("");
        holder.tvName.setText(item.getCustomerName());
        holder.tvPhone.setText(item.getPhone());
        holder.tvTime.setText(item.getCreateDate());
        holder.tvTitle.setText(item.getEntrustUnit());

        if (status == 0) {//状态 0 通过 1未通过
            holder.ivStatus.setImageResource(R.mipmap.checker_status_yes);
            holder.llInfo.setVisibility(View.VISIBLE);
            holder.llReason.setVisibility(View.GONE);
        } else {
            holder.ivStatus.setImageResource(R.mipmap.checker_bohui);
            holder.llInfo.setVisibility(View.GONE);
            holder.llReason.setVisibility(View.VISIBLE);
        }
        // Row 0 always shows "最新"; the date check below runs only for later rows, and INVISIBLE
        // keeps the badge's space when neither case holds.
        if (position == 0) {
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.tvStatus.setText("最新");
        } else {
            // This matches when createDate begins with today's "yyyy-MM-dd" text, with or
            // without a time part.
            if (item.getCreateDate() != null && item.getCreateDate().startsWith(today)) {
                holder.tvStatus.setVisibility(View.VISIBLE);
                holder.tvStatus.setText("今天");
            } else {
                holder.tvStatus.setVisibility(View.INVISIBLE);
            }
        }
        // The door-head URL loads with the no-image resource as its placeholder; unlike the cache
        // list, there is no separate branch for a missing photo.
        ImageLoader.loadUrlWithPlaceholder(item.getDoorHeadUrl(), holder.rivImg, R.mipmap.checekr_no_img);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(inflateItem(R.layout.item_checker_order_list, parent));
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
        @BindView(R.id.llReason)
        LinearLayout llReason;
        @BindView(R.id.llInfo)
        LinearLayout llInfo;

        public VH(View convertView) {
            super(convertView);
        }
    }
}
