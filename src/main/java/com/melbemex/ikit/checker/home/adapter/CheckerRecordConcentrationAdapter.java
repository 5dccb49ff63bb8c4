/*
 * Shows a list of devices with their concentration settings. Each row shows either the current
 * state or, once the row has been chosen, the new setting taken from its
 * CheckerConcentrationModel. bindItem toggles between the two blocks, hides the divider under the
 * last row, and wires two buttons that report the row position to a single OnItemClickListener. An
 * optional constructor flag hides both buttons.
 */
package com.melbemex.ikit.checker.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.checker.home.model.CheckerConModel;
import com.melbemex.ikit.checker.home.model.CheckerConcentrationModel;
import com.melbemex.ikit.common.base.BaseRecyclerAdapter;
import com.melbemex.ikit.common.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.List;

public class CheckerRecordConcentrationAdapter extends BaseRecyclerAdapter<CheckerRecordConcentrationAdapter.VH, CheckerConModel> {
    /**
     * Fixed at construction; the two-argument constructor leaves it false, so both buttons show.
     */
    private boolean chooseHidden = false;//是否显示选择开关  false 显示  true 隐藏
    /**
     * Null until setOnItemClickListener is called; taps before then do nothing.
     */
    private OnItemClickListener listener;

    public CheckerRecordConcentrationAdapter(List<CheckerConModel> items, Context context) {
        super(items, context);
    }

    public CheckerRecordConcentrationAdapter(List<CheckerConModel> items, Context context, boolean chooseHidden) {
        super(items, context);
        this.chooseHidden = chooseHidden;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(inflateItem(R.layout.item_checker_record_concentration, parent));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindItem(CheckerRecordConcentrationAdapter.VH holder, int position, CheckerConModel item) {
        // items is the base class list; the divider is hidden only under the last row, e.g. with 3
        // items only at position 2.
        if (position == items.size() - 1) {
            holder.vSegment.setVisibility(View.INVISIBLE);
        } else {
            holder.vSegment.setVisibility(View.VISIBLE);
        }


        // The two blocks are mutually exclusive: rlChoose shows the new values when isChoose is
        // true, and rlNormal shows otherwise.
        if (item.isChoose()) {//变更后
            holder.rlNormal.setVisibility(View.GONE);
            holder.rlChoose.setVisibility(View.VISIBLE);

            // Only this branch reads the model, so a chosen row needs a non-null
            // CheckerConcentrationModel or the getter calls throw.
            CheckerConcentrationModel model = item.getConcentrationModel();
            holder.tvAfterTitle.setText(model.getRemark());

            // The measuring range passes through BigDecimal, so the shown text is BigDecimal's
            // toString form of the value, and a value BigDecimal rejects throws here.
            BigDecimal b1 = new BigDecimal(model.getMeasuringRange());
            holder.tvAfterRange.setText(b1.toString());

            holder.tvAfterFactory.setText(model.getStartNumber());

            holder.tvAfterTime.setText(model.getEffectiveTime());
        } else {//变更前
            holder.rlNormal.setVisibility(View.VISIBLE);
            holder.rlChoose.setVisibility(View.GONE);
        }

        // Both buttons carry the position as a tag and call the same listener, so the listener
        // tells them apart by the view it receives.
        holder.tvChoose.setTag(position);
        holder.tvChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (int) v.getTag();
                if (listener != null) {
                    listener.onItemClick(v, pos);
                }
            }
        });

        // GONE takes the buttons out of the layout entirely when chooseHidden is set.
        holder.tvChooseNo.setVisibility(chooseHidden ? View.GONE : View.VISIBLE);
        holder.tvChoose.setVisibility(chooseHidden ? View.GONE : View.VISIBLE);
        holder.tvChooseNo.setTag(position);
        holder.tvChooseNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (int) v.getTag();
                if (listener != null) {
                    listener.onItemClick(v, pos);
                }
            }
        });

        // Device name, concentration and original range come from the row item itself, not the
        // model, and are set in both states.
        holder.tvCon.setText(item.getConn());
        holder.tvDevName.setText(item.getName());
        holder.tvRangeBefore.setText(item.getRange());
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    @SuppressLint("NonConstantResourceId")
    public static class VH extends BaseViewHolder {
        @BindView(R.id.tvDevName)
        TextView tvDevName;
        @BindView(R.id.tvRangeBefore)
        TextView tvRangeBefore;
        @BindView(R.id.tvAfterTitle)
        TextView tvAfterTitle;
        @BindView(R.id.tvAfterRange)
        TextView tvAfterRange;
        @BindView(R.id.tvAfterFactory)
        TextView tvAfterFactory;
        @BindView(R.id.tvAfterTime)
        TextView tvAfterTime;
        @BindView(R.id.rlNormal)
        RelativeLayout rlNormal;
        @BindView(R.id.rlChoose)
        RelativeLayout rlChoose;
        @BindView(R.id.tvChooseNo)
        TextView tvChooseNo;
        @BindView(R.id.tvChoose)
        TextView tvChoose;
        @BindView(R.id.tvCon)
        TextView tvCon;
        @BindView(R.id.vSegment)
        View vSegment;

        public VH(View convertView) {
            super(convertView);
        }
    }

}
