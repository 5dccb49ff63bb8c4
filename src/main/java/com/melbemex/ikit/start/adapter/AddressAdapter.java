/*
 * Binds each ChooseAddressModel from the base adapter's item list into a row with name, address, a
 * formatted distance and a choose marker, and finds the position of the marked row.
 */
package com.melbemex.ikit.start.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.base.BaseRecyclerAdapter;
import com.melbemex.ikit.start.model.ChooseAddressModel;

import java.util.List;

/**
 * The address picker's list: each place with its distance, the chosen one marked.
 */
public class AddressAdapter extends BaseRecyclerAdapter<AddressAdapter.VH, ChooseAddressModel> {

    public AddressAdapter(List<ChooseAddressModel> items, Context context) {
        super(items, context);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(inflateItem(R.layout.item_choose_address, parent));
    }

    @Override
    public void bindItem(@NonNull VH holder, int position, ChooseAddressModel entity) {
        holder.tvName.setText(entity.getName());
        holder.tvAddress.setText(entity.getAddress());
        int d = entity.getDistance();
        // Distances under 1000 show in metres and the rest in kilometres to one decimal: 850 gives
        // "850m" and 1234 gives "1.2km". String.format uses the default locale, so the decimal
        // separator follows the device.
        holder.tvDistance.setText(d < 1000 ? d + "m" : String.format("%.1fkm", d / 1000f));
        // INVISIBLE rather than GONE keeps the marker's space, so chosen and unchosen rows keep
        // the same layout.
        holder.tvChoose.setVisibility(entity.isChoose() ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * The position of the chosen place (the first marked one), or 0 when none is marked.
     */
    public int getSelectedPosition() {
        for (int i = 0; i < getItemCount(); i++) {
            if (items.get(i).isChoose()) {
                return i;
            }
        }
        // With no marked item, and also for an empty list, the result is 0.
        return 0;
    }

    /**
     * Looks up the four row views once when the holder is created, so binding does not search the
     * view tree again.
     */
    static class VH extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvAddress;
        final TextView tvDistance;
        final TextView tvChoose;

        VH(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvAddress = itemView.findViewById(R.id.tvAddress);
            tvDistance = itemView.findViewById(R.id.tvDistance);
            tvChoose = itemView.findViewById(R.id.tvChoose);
        }
    }
}
