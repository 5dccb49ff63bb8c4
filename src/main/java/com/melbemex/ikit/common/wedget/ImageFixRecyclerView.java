/*
 * A grid of fixed image slots, one ImageFixModel per slot, kept in the shared data list that
 * FixImageAdapter draws. Tapping an empty slot opens a one-image picker and fills that slot in
 * place. Deleting resets the slot to its empty add state instead of removing it, so the add and
 * delete callbacks never change the list length. setup must run before clear or setData because
 * both notify the adapter; only the two-argument constructor calls it. checkRequiredImages walks
 * the slots to stop submission while a required one is still empty.
 */
package com.melbemex.ikit.common.wedget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melbemex.ikit.common.base.ImagePreviewActivity;
import com.melbemex.ikit.common.model.ImageFixModel;
import com.melbemex.ikit.common.model.ImageModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.PhotoPicker;
import unnamed.ToastUtils;

public class ImageFixRecyclerView extends RecyclerView
        implements FixImageAdapter.FixItemActionListener {

    private int spanCount = 3;
    protected FixImageAdapter adapter;
    protected List<ImageFixModel> data = new ArrayList<>();

    private ImageModel getFixData() {
        ImageModel imageModel = new ImageModel();
        imageModel.setAdd(true);
        return imageModel;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void clear() {
        // Removes every slot, so adapter must already exist from setup.
        data.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAddClick(View view, int position) {
        // The cast needs this view to sit in a FragmentActivity; pick(1) asks for one image, which
        // is why onResult reads only index 0.
        new PhotoPicker(((FragmentActivity) getContext()), new PhotoPicker.Callback() {
            @Override
            public void onResult(ArrayList<ImageModel> images) {
                // Updates the model at the position captured when the slot was tapped, then
                // redraws just that item.
                ImageFixModel imageFixModel = data.get(position);
                imageFixModel.setPath(images.get(0).getPath());
                imageFixModel.setAdd(false);
                adapter.notifyItemChanged(position);
            }
        }).pick(1);
    }

    @Override
    public void onDeleteClick(View view, int position) {
        ImageFixModel imageFixModel = data.get(position);
        // The slot stays in the list and only its fields are reset.
        imageFixModel.setAdd(true);
        imageFixModel.setPhotoPath(null);
        imageFixModel.setPath(null);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onImageClick(View view, int position) {
        ImagePreviewActivity.startWithFixModels(getContext(), data, position);
    }

    /**
     * The adapter wraps the same data list object, so changes made to data followed by a notify
     * call show up without passing a new list.
     */
    public void setup() {
        setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        addItemDecoration(new DividerItemDecoration(getContext(), 1, true));
        adapter = new FixImageAdapter(data, getContext());
        setAdapter(adapter);
        adapter.setItemListener(this);
    }

    /**
     * Returns false at the first slot that is required and still in add state, after showing a
     * toast with that slot's type name; an empty list returns true.
     */
    public boolean checkRequiredImages() {
        for (ImageFixModel data : data) {
            if (data.isMust() && data.isAdd()) {
                ToastUtils.show("请上传" + data.getTypeName());
                return false;
            }
        }
        return true;
    }

    public void enableDelete() {
        // Does nothing until setup or setSpanCount has created the adapter.
        if (adapter != null) {
            adapter.setReadOnly(true);
        }
    }

    public List<ImageFixModel> getData() {
        return data;
    }

    public void setCanDelete(boolean canDelete) {
        if (adapter != null) {
            adapter.setDeleteVisible(canDelete);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<ImageFixModel> ols) {
        // Appends to the current slots rather than replacing them; call clear first to replace.
        data.addAll(ols);
        adapter.notifyDataSetChanged();
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
        // A new adapter is built with the span count and the listener registered again; the data
        // list is kept, and no extra item decoration is added.
        setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        adapter = new FixImageAdapter(data, getContext(), spanCount);
        setAdapter(adapter);
        adapter.setItemListener(this);
    }

    public ImageFixRecyclerView(Context context) {
        // This constructor and the three-argument one skip setup, so the caller must call it.
        super(context);
    }

    public ImageFixRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public ImageFixRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
