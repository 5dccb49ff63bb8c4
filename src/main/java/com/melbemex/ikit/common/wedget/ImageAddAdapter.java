/*
 * A RecyclerView adapter for a grid of ImageModel cells. Each cell shows either a loaded image
 * with a delete button or an "add" placeholder, depending on the model's add flag. Delete, image
 * and add clicks are forwarded to an ItemActionListener with the position stored at bind time.
 * Images are loaded straight from the model's path through ImageLoader. Unlike the fix-image
 * variant, there is one layout, no read-only mode and no type label.
 */
package com.melbemex.ikit.common.wedget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.base.BaseRecyclerAdapter;
import com.melbemex.ikit.common.base.BaseViewHolder;
import com.melbemex.ikit.common.model.ImageModel;

import java.util.List;

import unnamed.ImageLoader;

public class ImageAddAdapter extends BaseRecyclerAdapter<ImageAddAdapter.ImageViewHolder,ImageModel> {

    public ImageAddAdapter(List<ImageModel> items, Context context) {
        super(items, context);
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every item uses the same layout, so viewType is not consulted.
        return new ImageViewHolder(inflateItem(R.layout.item_add_img,parent));
    }

    @Override
    public void bindItem(ImageViewHolder holder, final int position, ImageModel model) {
        holder.deleteView.setTag(position);

        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int deletePosition = (int) view.getTag();
                items.remove(deletePosition);
                notifyItemRemoved(deletePosition);
            }
        });


        // Both parts are set on each bind because holders are recycled between add and image
        // items.
        if(model.isAdd()){
            holder.imageLayout.setVisibility(View.GONE);
            holder.addLayout.setVisibility(View.VISIBLE);
        }else {
            holder.imageLayout.setVisibility(View.VISIBLE);
            holder.addLayout.setVisibility(View.GONE);
        }

        // The bound position is kept as a tag and read back in the click handlers below.
        holder.deleteView.setTag(position);

        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int tag = (int) view.getTag();

                // The click is only forwarded; removing the item and notifying the adapter is left
                // to the listener.
                if(null!=itemListener){
                    itemListener.onDeleteClick(view,tag);
                }
            }
        });


        holder.imageView.setTag(position);

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int tag = (int) view.getTag();

                if(null!=itemListener){
                    itemListener.onImageClick(view,tag);
                }
            }
        });

        holder.addLayout.setTag(position);

        holder.addLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int tag = (int) view.getTag();

                if(null!=itemListener){
                    // Add clicks are always forwarded when a listener exists; this adapter has no
                    // read-only check.
                    itemListener.onAddClick(view,tag);
                }
            }
        });

        // The path is passed unchanged, for add cells too, even though their image part is hidden.
        ImageLoader.loadUrl(model.getPath(),holder.imageView);

    }

    /**
     * Null until setItemListener is called, in which case all three click kinds are ignored.
     */
    private ItemActionListener itemListener;

    public void setItemListener(ItemActionListener itemListener) {
        this.itemListener = itemListener;
    }


    public class ImageViewHolder extends BaseViewHolder{
        ImageView imageView;
        ImageView deleteView;
        RelativeLayout imageLayout;
        LinearLayout addLayout;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.ivImg);
            deleteView = itemView.findViewById(R.id.ivDelete);
            imageLayout = itemView.findViewById(R.id.rlImg);
            addLayout = itemView.findViewById(R.id.llAdd);
        }
    }

    /**
     * Positions passed here are the adapter positions at the time of the last bind.
     */
    public interface ItemActionListener {

        void onDeleteClick(View view, int position);

        void onAddClick(View view, int position);

        void onImageClick(View view, int position);
    }
}
