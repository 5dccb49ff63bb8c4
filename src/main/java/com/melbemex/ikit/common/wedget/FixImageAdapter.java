/*
 * A RecyclerView adapter for a grid of ImageFixModel cells. Each cell shows either an image with a
 * type name and delete button, or an "add" placeholder, chosen by the model's add flag. The column
 * count chosen at construction picks between two item layouts. Clicks on delete, image and add are
 * forwarded to a FixItemActionListener with the position stored at bind time. A read-only mode
 * hides delete buttons, blocks add clicks and shows an empty label in place of the add icon. The
 * image URL comes from the photo path when present, prefixed with the server base URL when
 * relative, otherwise from the plain path.
 */
package com.melbemex.ikit.common.wedget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.base.BaseRecyclerAdapter;
import com.melbemex.ikit.common.base.BaseViewHolder;
import com.melbemex.ikit.common.model.ImageFixModel;

import java.util.List;

import unnamed.ApiConfig;
import unnamed.ImageLoader;

public class FixImageAdapter extends BaseRecyclerAdapter<FixImageAdapter.FixImageViewHolder,ImageFixModel> {

    /**
     * Both flags are read in bindItem, so changing them only affects rows bound afterwards until
     * the adapter is notified.
     */
    private boolean deleteVisible = true, readOnly = false;
    /**
     * 3 selects item_add_fix_img; any other value, such as 2 or 4, selects item_add_fix_img_4.
     */
    private int columnCount = 3;


    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;

        // Delete buttons are hidden whichever value is passed; call setDeleteVisible(true)
        // afterwards to show them again.
        setDeleteVisible(false);
    }

    public FixImageAdapter(List<ImageFixModel> items, Context context) {
        super(items, context);
    }

    @Override
    public FixImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if(columnCount==3){
            return new FixImageViewHolder(inflateItem(R.layout.item_add_fix_img,parent));
        }

        return new FixImageViewHolder(inflateItem(R.layout.item_add_fix_img_4,parent));
    }

    @Override
    public void bindItem(FixImageViewHolder holder, final int position, ImageFixModel model) {
        holder.deleteView.setTag(position);

        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int deletePosition = (int) view.getTag();
                items.remove(deletePosition);
                notifyItemRemoved(deletePosition);
            }
        });

        holder.typeNameView.setText(model.getTypeName());

        // The add flag decides which of the two cell parts is visible; the other is set to GONE so
        // a recycled holder does not show both.
        if(model.isAdd()){
            holder.imageLayout.setVisibility(View.GONE);
            holder.addLayout.setVisibility(View.VISIBLE);
        }else {
            holder.imageLayout.setVisibility(View.VISIBLE);
            holder.addLayout.setVisibility(View.GONE);
        }

        holder.deleteView.setVisibility(deleteVisible ? View.VISIBLE : View.GONE);

        // The position is kept as a tag, so the listener reports the position this holder was last
        // bound to.
        holder.deleteView.setTag(position);

        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int tag = (int) view.getTag();

                // The click only forwards to the listener; the listener is responsible for
                // changing items and notifying the adapter.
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

                // In read-only mode add clicks are dropped, while image and delete clicks are
                // still forwarded.
                if(null!=itemListener && !readOnly){
                    itemListener.onAddClick(view,tag);
                }
            }
        });

        // A non-empty photo path wins: "upload/a.jpg" is loaded as base URL + "upload/a.jpg". With
        // an empty photo path, getPath() is loaded unchanged.
        if(TextUtils.isEmpty(model.getPhotoPath())){
            ImageLoader.loadUrl(model.getPath(),holder.imageView);
        }else {
            ImageLoader.loadUrl(resolvePhotoUrl(model.getPhotoPath()),holder.imageView);
        }

        // Read-only cells show the empty label in place of the add icon; both branches set both
        // views so recycled holders stay consistent.
        if(readOnly){
            holder.addIconView.setVisibility(View.GONE);
            holder.emptyView.setVisibility(View.VISIBLE);
        }else {
            holder.addIconView.setVisibility(View.VISIBLE);
            holder.emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Stays null until setItemListener is called; until then the forwarded clicks do nothing.
     */
    private FixItemActionListener itemListener;

    public void setItemListener(FixItemActionListener itemListener) {
        this.itemListener = itemListener;
    }


    public class FixImageViewHolder extends BaseViewHolder{
        ImageView imageView;
        ImageView deleteView;
        RelativeLayout imageLayout;
        LinearLayout addLayout;
        TextView typeNameView,emptyView;

        ImageView addIconView;

        public FixImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.ivImg);
            deleteView = itemView.findViewById(R.id.ivDelete);
            imageLayout = itemView.findViewById(R.id.rlImg);
            addLayout = itemView.findViewById(R.id.llAdd);
            typeNameView = itemView.findViewById(R.id.tvTypeName);
            emptyView = itemView.findViewById(R.id.tvEmpty);
            addIconView = itemView.findViewById(R.id.ivAdd);


        }
    }

    public interface FixItemActionListener {

        void onDeleteClick(View view, int position);

        void onAddClick(View view, int position);

        void onImageClick(View view, int position);
    }

    /**
     * Use this constructor to choose the layout; columnCount must be set before the first
     * onCreateViewHolder to take effect.
     */
    public FixImageAdapter(List<ImageFixModel> items, Context context, int columnCount) {
        super(items, context);
        this.columnCount = columnCount;
    }

    /**
     * 是否显示删除按钮
     */
    public void setDeleteVisible(boolean deleteVisible) {
        this.deleteVisible = deleteVisible;
    }

    // relative paths get the server base url prefixed
    private String resolvePhotoUrl(String path){
        // Null, empty and "http"-prefixed paths (including "https") are returned unchanged. A
        // leading slash is stripped only when the path also ends with "/": "/img/" becomes "img/",
        // while "/a.jpg" is kept and appended as is.
        if(!TextUtils.isEmpty(path) && !path.startsWith("http")){
            if(path.endsWith("/") && path.startsWith("/")){
                path = path.substring(1,path.length());
            }

            path = ApiConfig.getBaseUrl()+path;
        }

        return path;
    }
}
