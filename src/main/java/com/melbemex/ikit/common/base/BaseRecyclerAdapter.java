/*
 * RecyclerView adapter base that holds the item list and a context. The final onBindViewHolder
 * attaches a click handler that reports the bound position to an optional listener, then passes
 * the holder, position and item to the subclass's bindItem.
 */
package com.melbemex.ikit.common.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseRecyclerAdapter<T extends RecyclerView.ViewHolder, E> extends RecyclerView.Adapter<T> {
    protected List<E> items;
    protected Context context;
    private OnItemClickListener itemClickListener;


    public BaseRecyclerAdapter(List<E> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull T holder, int position) {
        // The position is stored on the view and read back on click, so a click reports the
        // position from the holder's most recent bind.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is looked up at click time, so one set after binding still receives
                // clicks.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, (Integer) v.getTag());
                }
            }
        });
        bindItem(holder, position, items.get(position));
    }

    public abstract void bindItem(@NonNull T holder, int position, E entity);

    /**
     * 填充条目布局
     * @param layoutResId
     * @param viewGroup
     * @return
     */
    protected View inflateItem(int layoutResId, ViewGroup viewGroup) {
        return LayoutInflater.from(context).inflate(layoutResId, viewGroup, false);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * 点击监听
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

}
