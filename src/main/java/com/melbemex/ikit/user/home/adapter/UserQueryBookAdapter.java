/*
 * Lists UserBookModel entries as item_user_query_book rows with company name and start number. One
 * product name is shared by every row. Each bind tags the share and look buttons with the row
 * position and installs handlers that forward it to the UserQueryBookClickListener given to
 * setListener; clicks do nothing while none is set.
 */
package com.melbemex.ikit.user.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.base.BaseRecyclerAdapter;
import com.melbemex.ikit.common.base.BaseViewHolder;
import com.melbemex.ikit.user.home.model.UserBookModel;

import java.util.List;

public class UserQueryBookAdapter extends BaseRecyclerAdapter<UserQueryBookAdapter.VH, UserBookModel> {


    private UserQueryBookClickListener listener;
    /**
     * Not taken from the model; every row shows this same value, and while it is null the TextView
     * shows empty text.
     */
    private String productName;

    public UserQueryBookAdapter(List<UserBookModel> items, Context context) {
        super(items, context);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new VH(inflateItem(R.layout.item_user_query_book, viewGroup));
    }

    /**
     * Only stores the name; rows already on screen keep the old name until they are bound again.
     */
    public void setProductName(String name) {
        this.productName = name;
    }

    @Override
    public void bindItem(VH holder, int i, UserBookModel u) {
        // The tag carries the position to the click handlers; a holder rebound to another row has
        // its tag overwritten, so clicks report the latest position.
        holder.btnLook.setTag(i);
        holder.btnShare.setTag(i);
        // The handlers read the listener field at click time, so setListener may be called after
        // rows are bound.
        holder.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onShareClick(v, (Integer) v.getTag());
                }
            }
        });
        holder.btnLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLookClick(v, (Integer) v.getTag());
                }
            }
        });
        holder.tvTitle.setText(u.getCompanyName());
        holder.tvProductName.setText(productName);
        // The start number is shown in the tvTime view.
        holder.tvTime.setText(u.getStartNumber());
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter; its fields are package-visible
     * so UserQueryBookAdapter$VH_ViewBinding can assign them.
     */
    public class VH extends BaseViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvProductName)
        TextView tvProductName;
        @BindView(R.id.tvType)
        TextView tvType;
        @BindView(R.id.btnShare)
        Button btnShare;
        @BindView(R.id.btnLook)
        Button btnLook;

        public VH(View itemView) {
            super(itemView);
        }
    }


    public void setListener(UserQueryBookClickListener listener) {
        this.listener = listener;
    }

    /**
     * position is the value tagged on the clicked button when its row was last bound.
     */
    public interface UserQueryBookClickListener {
        void onShareClick(View v, int position);

        void onLookClick(View v, int position);
    }
}
