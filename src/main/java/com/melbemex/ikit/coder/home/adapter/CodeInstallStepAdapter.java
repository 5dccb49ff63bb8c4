/*
 * Draws the header strip of installation steps. Each row shows its step name and a 1-based number,
 * plus one of three markers chosen by the step's status. Status 0 shows the number in tvNoStart, 1
 * shows it in tvStartIng, and any other value shows the ivStepFinish image instead. vRight is
 * hidden only on the last row.
 */
package com.melbemex.ikit.coder.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.coder.home.model.CodeInstallStepModel;
import com.melbemex.ikit.common.base.BaseRecyclerAdapter;
import com.melbemex.ikit.common.base.BaseViewHolder;

import java.util.List;

/**
 * 安装步骤-标题
 */
public class CodeInstallStepAdapter extends BaseRecyclerAdapter<CodeInstallStepAdapter.VH, CodeInstallStepModel> {


    public CodeInstallStepAdapter(List<CodeInstallStepModel> items, Context context) {
        super(items, context);
    }

    @Override
    public void bindItem(VH holder, int position, CodeInstallStepModel item) {
        // Positions start at 0, so the third row (position 2) displays "3". Both number views get
        // the same text, so a status change only needs to switch visibility.
        String index = String.valueOf(position + 1);
        holder.tvStepName.setText(item.getStepName());
        holder.tvNoStart.setText(index);
        holder.tvStartIng.setText(index);
        holder.tvNoStart.setText(String.valueOf(position + 1));
        // The three branches set all three markers every time, so a recycled row never shows two
        // markers at once.
        if (item.getStatus() == 0) {//未开始
            holder.tvNoStart.setVisibility(View.VISIBLE);
            holder.tvStartIng.setVisibility(View.GONE);
            holder.ivStepFinish.setVisibility(View.GONE);
        } else if (item.getStatus() == 1) {//进行中
            holder.tvNoStart.setVisibility(View.GONE);
            holder.tvStartIng.setVisibility(View.VISIBLE);
            holder.ivStepFinish.setVisibility(View.GONE);
        } else {//完成
            holder.tvNoStart.setVisibility(View.GONE);
            holder.tvStartIng.setVisibility(View.GONE);
            holder.ivStepFinish.setVisibility(View.VISIBLE);
        }
        // getItemCount() - 1 is the last index. With 4 steps, position 3 hides vRight and
        // positions 0 to 2 show it.
        holder.vRight.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(inflateItem(R.layout.item_code_install_step, parent));
    }

    public class VH extends BaseViewHolder {
        @BindView(R.id.vRight)
        View vRight;
        @BindView(R.id.tvStepName)
        TextView tvStepName;
        @BindView(R.id.tvNoStart)
        TextView tvNoStart;
        @BindView(R.id.tvStartIng)
        TextView tvStartIng;
        @BindView(R.id.ivStepFinish)
        ImageView ivStepFinish;

        public VH(View itemView) {
            super(itemView);
        }
    }
}
