/*
 * Lists gas alarm verification records, one VoGasAlarmRecordsDTO per row. The constructor loads
 * two string arrays that turn a record's 1-based type and state codes into labels. bindItem writes
 * those labels alongside the record's date, equipment name, manufacturer and start number. The
 * unit name is the same for every row and comes from setUnitName.
 */
package com.melbemex.ikit.checker.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.checker.home.model.CheckerRecordModel;
import com.melbemex.ikit.common.base.BaseRecyclerAdapter;
import com.melbemex.ikit.common.base.BaseViewHolder;

import java.util.List;

public class CheckerRecordListAdapter extends BaseRecyclerAdapter<CheckerRecordListAdapter.VH, CheckerRecordModel.VoGasAlarmRecordsDTO> {
    private String[] typeNames;
    private final String[] statusNames;
    /**
     * Null until setUnitName runs, so rows bound before then get no unit name. A later change
     * shows only on rows bound afterwards.
     */
    private String unitName;

    public CheckerRecordListAdapter(List<CheckerRecordModel.VoGasAlarmRecordsDTO> items, Context context) {
        super(items, context);
        typeNames = context.getResources().getStringArray(R.array.checker_record_status);
        statusNames = context.getResources().getStringArray(R.array.checker_status_list);
    }


    @Override
    public void bindItem(VH holder, int position, CheckerRecordModel.VoGasAlarmRecordsDTO item) {
        holder.tvTime.setText(item.getVerifierDate());
        holder.tvRecordName.setText(item.getEquipmentName());
        holder.tvUnitName.setText(unitName);
        holder.tvFactory.setText(item.getManufacturers());
        holder.tvDevNo.setText(item.getStartNumber());

        try {
            // Type 1 maps to typeNames[0]. A type of 0 or less gives a negative index, and a null
            // type gives a NullPointerException; both land in the catch, which blanks the text.
            int index = item.getType().intValue() - 1;
            // Types past the array's end, e.g. 5 with four names, leave the field empty.
            if (index < typeNames.length) {
                holder.tvType.setText(typeNames[index]);
            } else {
                holder.tvType.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
            holder.tvType.setText("");
        }

        // state is 1-based; 0 or less has no entry in statusNames
        if (item.getState() == null || item.getState().intValue() < 1
                || item.getState().intValue() > statusNames.length) {
            holder.tvStatus.setText("");
        } else {
            // Here state lies between 1 and statusNames.length, e.g. state 2 reads statusNames[1].
            holder.tvStatus.setText(statusNames[item.getState() - 1]);
        }

    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(inflateItem(R.layout.item_checker_record_list, parent));
    }


    public class VH extends BaseViewHolder {

        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvRecordName)
        TextView tvRecordName;
        @BindView(R.id.tvStatus)
        TextView tvStatus;
        @BindView(R.id.tvUnitName)
        TextView tvUnitName;
        @BindView(R.id.tvFactory)
        TextView tvFactory;
        @BindView(R.id.tvDevNo)
        TextView tvDevNo;
        @BindView(R.id.tvType)
        TextView tvType;

        public VH(View convertView) {
            super(convertView);
        }
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }
}
