/*
 * ViewHolder that binds its annotated fields against the item view in its constructor, so subclass
 * fields are usable once super returns.
 */
package com.melbemex.ikit.common.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
