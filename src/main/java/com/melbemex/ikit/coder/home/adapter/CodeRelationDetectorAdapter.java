/*
 * Lists detectors related to a device, one item_code_relation_detector row per CodeDevDetailModel.
 * Each row shows the nested device's name, number, install position and model. A vSegment view
 * appears between rows and is hidden after the last row.
 */
package com.melbemex.ikit.coder.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.coder.home.model.CodeDevDetailModel;
import com.melbemex.ikit.common.base.BaseRecyclerAdapter;
import com.melbemex.ikit.common.base.BaseViewHolder;

import java.util.List;

public class CodeRelationDetectorAdapter extends BaseRecyclerAdapter<CodeRelationDetectorAdapter.VH, CodeDevDetailModel> {
    public CodeRelationDetectorAdapter(List<CodeDevDetailModel> items, Context context) {
        super(items, context);
    }

    @Override
    public void bindItem(VH holder, int position, CodeDevDetailModel item) {
        // All four texts read item.getDevice() with no null check, so every item in the list must
        // carry a device.
        holder.tvDevName.setText(item.getDevice().getDevName());
        holder.tvDevNo.setText(item.getDevice().getHdstno());
        holder.tvPosition.setText(item.getDevice().getInstallPosition());
        holder.tvModel.setText(item.getDevice().getModel());
        // items.size() - 1 is the last index. With 3 detectors, position 2 hides vSegment and
        // positions 0 and 1 show it.
        holder.vSegment.setVisibility(position == items.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(inflateItem(R.layout.item_code_relation_detector, parent));
    }

    @SuppressLint("NonConstantResourceId")
    public class VH extends BaseViewHolder {
        @BindView(R.id.tvDevName)
        TextView tvDevName;

        @BindView(R.id.vSegment)
        View vSegment;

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
}
