/*
 * Renders bound-device rows: customer name, device name and id, a cleaned location, the bind time
 * and a bind-status badge. The customer, the device and the address are each checked for null
 * before use and blanked when absent, so recycled rows never keep an earlier item's text. The
 * status badge depends only on whether the bind time is empty. That choice selects one of two
 * matched pairs of string and drawable.
 */
package com.melbemex.ikit.coder.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.coder.home.model.CodeDevListModel;
import com.melbemex.ikit.common.base.BaseRecyclerAdapter;
import com.melbemex.ikit.common.base.BaseViewHolder;

import java.util.List;

public class CodeDevListAdapter extends BaseRecyclerAdapter<CodeDevListAdapter.VH, CodeDevListModel> {

    public CodeDevListAdapter(List<CodeDevListModel> mDatas, Context context) {
        super(mDatas, context);
    }

    @Override
    public void bindItem(VH holder, int position, CodeDevListModel model) {
        if (model.getCustomer() != null)
            holder.tvUserName.setText(model.getCustomer().getName());
        else
            holder.tvUserName.setText("");

        // With no device, both tvDevName and tvOnlyNo are blanked.
        if (model.getDevice() != null) {
            holder.tvDevName.setText(model.getDevice().getDevName());
            holder.tvOnlyNo.setText(model.getDevice().getId());
        } else {
            holder.tvDevName.setText("");
            holder.tvOnlyNo.setText("");
        }

        // The location is shown as empty text when either the device or its address is missing.
        holder.tvPosition.setText(formatAddress(model.getDevice() != null ? model.getDevice().getAddress() : null));
        holder.tvTime.setText(model.getBindTime());

        // A null or empty bind time shows as not bound. Any non-empty time counts as bound,
        // whatever it contains.
        if (TextUtils.isEmpty(model.getBindTime())) {
            holder.tvStatus.setText(R.string.code_bind_status_no);
            holder.tvStatus.setBackgroundResource(R.drawable.shape_code_bind_status_no);
        } else {
            holder.tvStatus.setBackgroundResource(R.drawable.shape_code_bind_status);
            holder.tvStatus.setText(R.string.code_bind_status_yes);
        }
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(inflateItem(R.layout.item_code_dev_list, parent));
    }

    public class VH extends BaseViewHolder {

        @BindView(R.id.tvDevName)
        TextView tvDevName;
        @BindView(R.id.tvUserName)
        TextView tvUserName;
        @BindView(R.id.tvPosition)
        TextView tvPosition;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvStatus)
        TextView tvStatus;
        @BindView(R.id.tvOnlyNo)
        TextView tvOnlyNo;

        public VH(View itemView) {
            super(itemView);
        }
    }

    private String formatAddress(CodeDevListModel.DeviceDTO.AddressDTO addressDTO) {
        if (addressDTO == null) {
            return "";
        }
        return formatLocation(addressDTO.getLocation());
    }

    // Strips every "null" fragment from the location text
    private String formatLocation(String location) {
        // Each pass removes every "null" and recurses, so a new "null" formed by the joined pieces
        // is removed too: "nunullll" becomes "null", then "". Null or empty input is returned
        // unchanged.
        if (!TextUtils.isEmpty(location) && location.contains("null")) {
            return formatLocation(location.replace("null", ""));
        }
        return location;
    }
}
