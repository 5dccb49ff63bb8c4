/*
 * Shows one editable row per CheckerRecordInputModel and writes each edit straight back into the
 * model at that row's position. bindItem picks the minute or hour unit label from the item's type,
 * restores the saved value, then attaches a watcher. The watcher reads the row position from the
 * EditText tag, updates items, and tells the optional ContentChangeListener about the change.
 */
package com.melbemex.ikit.checker.home.adapter;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.checker.home.model.CheckerRecordInputModel;
import com.melbemex.ikit.common.base.BaseRecyclerAdapter;
import com.melbemex.ikit.common.base.BaseViewHolder;

import java.util.List;

import unnamed.SimpleTextWatcher;

/**
 * 检定测量记录的零气适配器
 */
public class CheckerRecordZeroAdapter extends BaseRecyclerAdapter<CheckerRecordZeroAdapter.VH,CheckerRecordInputModel> {

    //数字内容改变的监听
    private ContentChangeListener changeListener;

    public CheckerRecordZeroAdapter(List<CheckerRecordInputModel> data, Context context) {
        super(data, context);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(inflateItem(R.layout.item_record_zero,parent));
    }

    @Override
    public void bindItem(VH holder, int position, CheckerRecordInputModel item) {
        //该条目不参与回收
        holder.setIsRecyclable(false);
        holder.etContent.setHint(item.getHint());
        // Type 0 shows the minute label in tvUnit. Any other type shows the hour label in
        // tvUnitHour, and only the visible label gets its text set.
        if(item.type==0){
            // A full-width colon is appended, so a unit text of "min" is shown as "min：".
            holder.tvUnit.setText(item.getUnitMin()+"：");
            holder.tvUnit.setVisibility(View.VISIBLE);
            holder.tvUnitHour.setVisibility(View.GONE);
        }else {
            holder.tvUnitHour.setText(item.getUnitHour()+"：");

            holder.tvUnit.setVisibility(View.GONE);
            holder.tvUnitHour.setVisibility(View.VISIBLE);
        }
        //用tag标记当前的位置
        holder.etContent.setTag(position);
        // The value is set before the new watcher is added, so filling the field from the model
        // does not trigger this watcher's write-back.
        holder.etContent.setText(item.getValue());
        holder.etContent.addTextChangedListener(new SimpleTextWatcher(holder.etContent,true,100.0) {
            @Override
            public void afterTextChanged(Editable s) {
                // The base watcher's afterTextChanged runs before the text is copied into the
                // model.
                super.afterTextChanged(s);
                // The tag holds the position set at bind time. For example, a row bound at
                // position 2 that is changed to "12.5" calls items.get(2).setValue("12.5").
                int pos=(int)editText.getTag();
                items.get(pos).setValue(s.toString());
                // With no listener set, the edit is still stored in the model but no one is
                // notified.
                if(changeListener!=null){
                    changeListener.onContentChanged();
                }
            }
        });

    }

    public class VH extends BaseViewHolder{
        @BindView(R.id.etContent)
        EditText etContent;
        @BindView(R.id.tvUnit)
        TextView tvUnit;
        @BindView(R.id.tvUnitHour)
        TextView tvUnitHour;

        public VH(View itemView) {
            super(itemView);
        }
    }

    /**
     * Passing null stops change notifications. A listener that is set is called after every text
     * change in any row.
     */
    public void setChangeListener(ContentChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * Callback fired only after a row's text has been copied into its model, so the model already
     * holds the new value when onContentChanged runs.
     */
    public interface ContentChangeListener{
        void onContentChanged();
    }
}
