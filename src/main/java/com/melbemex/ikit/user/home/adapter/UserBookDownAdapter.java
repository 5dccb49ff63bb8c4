/*
 * Lists UserBookModel records, one item_user_book_down row each, showing inspection unit, device
 * name, certificate type and certificate time, with share and look buttons. Each bind tags both
 * buttons with the position and installs click handlers that pass that position to the
 * UserBookDownClickListener given to setListener. Clicks do nothing while no listener is set.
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

public class UserBookDownAdapter extends BaseRecyclerAdapter<UserBookDownAdapter.VH, UserBookModel> {


    /**
     * Read when a click happens, so a listener set after rows were bound still receives their
     * clicks.
     */
    private UserBookDownClickListener listener;

    public UserBookDownAdapter(List<UserBookModel> items, Context context) {
        super(items, context);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new VH(inflateItem(R.layout.item_user_book_down, viewGroup));
    }

    @Override
    public void bindItem(VH holder, int i, UserBookModel u) {
        // The position travels on the view's tag and is cast back to Integer in the handlers; a
        // rebound holder has its tag overwritten, so a holder moved from row 3 to row 7 reports 7.
        holder.btnLook.setTag(i);
        holder.btnShare.setTag(i);
        // Fresh handlers are created on every bind, replacing those from the holder's previous
        // row.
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
        holder.tvTitle.setText(u.getInspectionUnit());
        holder.tvProductName.setText(u.getDeviceName());
        holder.tvType.setText(u.getCertificateType());
        holder.tvTime.setText(u.getCertificateTime());
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter; the annotated fields are
     * package-visible so UserBookDownAdapter$VH_ViewBinding can assign them.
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

    public void setListener(UserBookDownClickListener listener) {
        this.listener = listener;
    }

    /**
     * position is the index tagged on the button when the row was last bound.
     */
    public interface UserBookDownClickListener {
        void onShareClick(View v, int position);

        void onLookClick(View v, int position);
    }
}
