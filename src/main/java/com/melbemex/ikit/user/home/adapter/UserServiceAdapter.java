/*
 * Shows a list of UserServiceModel entries, each with a logo, a name, an address, a divider and a
 * phone icon. bindItem fills one row from its model and position. Phone taps reach the listener
 * registered through setOnPhoneClickListener as the row position.
 */
package com.melbemex.ikit.user.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.base.BaseRecyclerAdapter;
import com.melbemex.ikit.common.base.BaseViewHolder;
import com.melbemex.ikit.user.home.model.UserServiceModel;

import java.util.List;

import unnamed.ImageLoader;

public class UserServiceAdapter extends BaseRecyclerAdapter<UserServiceAdapter.VH, UserServiceModel> {

    public UserServiceAdapter(List<UserServiceModel> items, Context context) {
        super(items, context);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(inflateItem(R.layout.item_user_service_list, parent));
    }

    @Override
    public void bindItem(VH holder, int position, UserServiceModel userServiceModel) {
        holder.tvCompanyName.setText(userServiceModel.getName());
        holder.tvAddress.setText(userServiceModel.getAddress());
        // Logos are chosen by row position, not by model data. Position 0 gets user_service_zdx,
        // position 1 gets user_service_xa, and other positions get no load call here.
        switch (position) {
            case 1:
                ImageLoader.loadResource(R.mipmap.user_service_xa, holder.ivLogo);
                break;
            case 0:
                ImageLoader.loadResource(R.mipmap.user_service_zdx, holder.ivLogo);
                break;
        }
        // The position is stored on the icon and read back in onClick, so the reported index is
        // the one from the row's latest bind.
        holder.ivPhone.setTag(position);
        holder.ivPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int po = (int) v.getTag();
                // Taps are dropped while no listener is set.
                if (phoneClickListener != null) {
                    phoneClickListener.onPhoneClick(po);
                }
            }
        });
        // Only the last row hides its divider: with 3 items, position 2 is GONE and positions 0
        // and 1 are VISIBLE. Both branches set the visibility, so a rebound row never keeps the
        // other state.
        if (position == items.size() - 1) {
            holder.vSegment.setVisibility(View.GONE);
        } else {
            holder.vSegment.setVisibility(View.VISIBLE);
        }
    }

    public class VH extends BaseViewHolder {

        @BindView(R.id.ivLogo)
        ImageView ivLogo;
        @BindView(R.id.tvCompanyName)
        TextView tvCompanyName;
        @BindView(R.id.tvAddress)
        TextView tvAddress;
        @BindView(R.id.vSegment)
        View vSegment;
        @BindView(R.id.ivPhone)
        ImageView ivPhone;

        public VH(View itemView) {
            super(itemView);
        }
    }

    public interface OnPhoneClickListener {
        void onPhoneClick(int po);
    }

    /**
     * Null until setOnPhoneClickListener is called, and passing null turns phone taps off again.
     */
    private OnPhoneClickListener phoneClickListener;

    public void setOnPhoneClickListener(OnPhoneClickListener phoneClickListener) {
        this.phoneClickListener = phoneClickListener;
    }
}
