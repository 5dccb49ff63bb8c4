/*
 * Lists CodeDevDetailModel detector entries. Each row shows a label joined with the device's
 * communicate number, plus the device's hdstno, install position and model. The label is fetched
 * once per adapter from DeviceTypeUtil and reused for every row. bindItem calls getDevice()
 * without a null check, so every model passed in needs a device.
 */
package com.melbemex.ikit.coder.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.coder.home.model.CodeDevDetailModel;
import com.melbemex.ikit.common.base.BaseRecyclerAdapter;
import com.melbemex.ikit.common.base.BaseViewHolder;

import java.util.List;

import unnamed.DeviceTypeUtil;

public class CodeDetectorHistoryAdapter extends BaseRecyclerAdapter<CodeDetectorHistoryAdapter.VH,CodeDevDetailModel> {

    /**
     * Looked up once when the adapter is built, with the string "10168" as key and the given text
     * as the second argument, and then shared by every row.
     */
    private final String detectorLabel = DeviceTypeUtil.getString(String.valueOf(10168), "探测器");

    public CodeDetectorHistoryAdapter(List<CodeDevDetailModel> mDatas, Context context) {
        super(mDatas, context);
    }

    @Override
    public void bindItem(VH holder, int position, CodeDevDetailModel model) {
        String road = model.getDevice().getCommunicateno();
        // A communicate number of "3" gives the label followed by "3路". A null or empty number
        // leaves just the label.
        holder.tvDevName.setText(detectorLabel + appendRoadSuffix(road));
        holder.tvDevNo.setText(model.getDevice().getHdstno());
        holder.tvPosition.setText(model.getDevice().getInstallPosition());
        holder.tvModel.setText(model.getDevice().getModel());
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(inflateItem(R.layout.item_code_detector_history,parent));
    }

    @SuppressLint("NonConstantResourceId")
    public class VH extends BaseViewHolder {

        @BindView(R.id.tvDevName)
        TextView tvDevName;
        @BindView(R.id.tvDevNo)
        TextView tvDevNo;
        @BindView(R.id.tvPosition)
        TextView tvPosition;
        @BindView(R.id.tvModel)
        TextView tvModel;
        @BindView(R.id.ivImg)
        ImageView ivImg;

        public VH(View itemView) {
            super(itemView);
        }
    }

    /**
     * Returns an empty string for null or empty input, so no bare suffix is appended.
     */
    private String appendRoadSuffix(String source) {
        if (TextUtils.isEmpty(source)) return "";
        
        return source + "路";
    }
}
