/*
 * Lists UserTomorrowModel entries as editable hour rows, each with a label for the hour and an
 * EditText holding the planned value. Typing writes the parsed number back into the model for that
 * row and then notifies changeListener, so the items list carries the edited values.
 */
package com.melbemex.ikit.user.home.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.checker.home.adapter.CheckerRecordZeroAdapter;
import com.melbemex.ikit.common.base.BaseRecyclerAdapter;
import com.melbemex.ikit.common.base.BaseViewHolder;
import com.melbemex.ikit.user.home.model.UserTomorrowModel;

import java.util.List;

import unnamed.SimpleTextWatcher;

public class UserTomorrowAdapter extends BaseRecyclerAdapter<UserTomorrowAdapter.VH, UserTomorrowModel> {
    public UserTomorrowAdapter(List<UserTomorrowModel> items, Context context) {
        super(items, context);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(inflateItem(R.layout.item_user_tomorrow_plan, parent));
    }

    @Override
    public void bindItem(VH holder, int position, UserTomorrowModel model) {
        // Each bind attaches a new watcher to the EditText. The holder is therefore kept out of
        // recycling, so that EditText is not rebound to another row with earlier watchers still
        // attached.
        holder.setIsRecyclable(false);
        // Single-character hours get a leading space so the labels line up: "9" becomes " 9点：",
        // while "10" stays "10点：".
        if (model.getPlanTime().length() < 2) {
            holder.tvUnitHour.setText(" " + model.getPlanTime() + "点：");
        } else {
            holder.tvUnitHour.setText(model.getPlanTime() + "点：");
        }

        holder.etContent.setTag(position);
        // A plan value of 0 shows as an empty field, matching the watcher, which stores 0 when the
        // field is emptied. The text is set before the watcher is added, so this initial fill does
        // not call changeListener.
        if (model.getPlanValue() == 0) {
            holder.etContent.setText("");
        } else {
            holder.etContent.setText(String.valueOf(model.getPlanValue()));
        }

        holder.etContent.addTextChangedListener(new SimpleTextWatcher(holder.etContent, true) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // The row index is read from the tag set above, not captured from the parameter.
                // Non-empty text must parse with Double.parseDouble.
                int po = (int) editText.getTag();
                String str = s.toString();
                if (TextUtils.isEmpty(str)) {
                    items.get(po).setPlanValue(0);
                } else {
                    items.get(po).setPlanValue(Double.parseDouble(str));
                }
                if (changeListener != null) {
                    changeListener.onContentChanged();
                }
            }
        });
    }

    public class VH extends BaseViewHolder {

        @BindView(R.id.etContent)
        EditText etContent;
        @BindView(R.id.tvUnitHour)
        TextView tvUnitHour;

        public VH(View itemView) {
            super(itemView);
        }
    }


    /**
     * Notified after every edit has been written into items; when it is null, edits still update
     * the models.
     */
    private CheckerRecordZeroAdapter.ContentChangeListener changeListener;

}
