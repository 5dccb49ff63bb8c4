/*
 * Lists ServiceRecordModel entries as rows that show a device name and a device number, with a
 * divider below every row but the last. Rows use item_user_service_record, and bindItem fills one
 * row from the model at its position.
 */
package com.melbemex.ikit.user.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.base.BaseRecyclerAdapter;
import com.melbemex.ikit.common.base.BaseViewHolder;
import com.melbemex.ikit.user.home.model.ServiceRecordModel;

import java.util.List;

public class UserServiceRecordAdapter extends BaseRecyclerAdapter<UserServiceRecordAdapter.VH, ServiceRecordModel> {

    public UserServiceRecordAdapter(List<ServiceRecordModel> items, Context context, int type) {
        super(items, context);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(inflateItem(R.layout.item_user_service_record, parent));
    }

    @Override
    public void bindItem(VH holder, int position, ServiceRecordModel serviceRecordModel) {
        // The last-row test compares position with items.size() - 1. For example, with one item,
        // position 0 hides the divider; with four, only position 3 does.
        if (position == items.size() - 1) {
            holder.vSegment.setVisibility(View.GONE);
        } else {
            holder.vSegment.setVisibility(View.VISIBLE);
        }

        // Name and number are copied straight from getDeviceName and getDeviceNumber.
        holder.tvDevName.setText(serviceRecordModel.getDeviceName());
        holder.tvDevOnlyNo.setText(serviceRecordModel.getDeviceNumber());
    }

    public class VH extends BaseViewHolder {

        @BindView(R.id.tvStatus)
        TextView tvStatus;
        @BindView(R.id.tvDevName)
        TextView tvDevName;
        @BindView(R.id.tvDevOnlyNo)
        TextView tvDevOnlyNo;
        @BindView(R.id.vSegment)
        View vSegment;

        public VH(View itemView) {
            super(itemView);
        }
    }
}
