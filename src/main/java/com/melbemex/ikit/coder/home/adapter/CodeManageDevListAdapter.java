/*
 * Lists managed devices, one item_code_manage_dev_list row per CodeDevListModel. Each row is
 * filled from the model's DeviceDTO. The device-type code picks the icon and the name format:
 * 10196 gets a numbered name, and 10168 gets a channel name plus an optional bind number. Any
 * other type gets only the default icon. The caller's suffix is appended to every generated name.
 */
package com.melbemex.ikit.coder.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.coder.home.model.CodeDevListModel;
import com.melbemex.ikit.common.base.BaseRecyclerAdapter;
import com.melbemex.ikit.common.base.BaseViewHolder;

import java.util.List;

import unnamed.ImageLoader;

public class CodeManageDevListAdapter extends BaseRecyclerAdapter<CodeManageDevListAdapter.VH, CodeDevListModel> {

    /**
     * Text appended after the formatted number or channel in tvDevName. Set once in the
     * constructor and used by every row.
     */
    private String suffix;

    public CodeManageDevListAdapter(List<CodeDevListModel> items, Context context, String suffix) {
        super(items, context);
        this.suffix = suffix;
    }

    //输入编号，拼接成第7路的样子
    private String formatChannel(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        } else {
            return "第" + value + "路";
        }
    }

    //输入编号，拼接成编号202_的样子
    private String formatNumber(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        } else {
            return "编号" + value + "_";
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindItem(VH holder, int position, CodeDevListModel item) {
        // When the device is missing, only the four text views are cleared before returning.
        CodeDevListModel.DeviceDTO device = item.getDevice();
        // When the device is missing, the row's texts are cleared and nothing else is set.
        if (device == null) {
            holder.tvDevNo.setText(null);
            holder.tvDevName.setText(null);
            holder.tvModel.setText(null);
            holder.tvPosition.setText(null);
            return;
        }
        //设备号
        holder.tvDevNo.setText(device.getHdstno());
        //按设备类型展示通道数据
        if (10196 == device.getDeviceType()) {
            // Example: communicateno "202" with suffix S gives "编号202_S". An empty number yields
            // the suffix alone.
            holder.tvDevName.setText(formatNumber(device.getCommunicateno()) + suffix);
            ImageLoader.loadResource(R.mipmap.icon_kzq, holder.ivImg);
        } else if (10168 == device.getDeviceType()) {
            // Example: communicateno "7" gives "第7路" followed by the suffix.
            holder.tvDevName.setText(formatChannel(device.getCommunicateno()) + suffix);
            ImageLoader.loadResource(R.mipmap.user_dev_list, holder.ivImg);
            // tvBindNo is visible only when the parent number is non-empty, but its text is
            // assigned in both cases.
            holder.tvBindNo.setVisibility(TextUtils.isEmpty(device.getParentNo()) ? View.GONE : View.VISIBLE);
            holder.tvBindNo.setText(context.getString(R.string.code_manage_list_control) + device.getParentNo());
        } else {
            // For any other device type only the icon is set in this branch. tvDevName and
            // tvBindNo are not touched.
            ImageLoader.loadResource(R.mipmap.user_dev_list, holder.ivImg);
        }
        // Model and install position are written for every device type after the branches.
        holder.tvModel.setText(device.getModel());
        //安装地址
        holder.tvPosition.setText(device.getInstallPosition());
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(inflateItem(R.layout.item_code_manage_dev_list, parent));
    }

    public class VH extends BaseViewHolder {
        @BindView(R.id.tvDevName)
        TextView tvDevName;

        @BindView(R.id.tvDevNo)
        TextView tvDevNo;

        @BindView(R.id.tvBindNo)
        TextView tvBindNo;

        @BindView(R.id.tvModel)
        TextView tvModel;

        @BindView(R.id.tvPosition)
        TextView tvPosition;

        @BindView(R.id.ivImg)
        ImageView ivImg;

        public VH(View itemView) {
            super(itemView);
        }
    }
}
