/*
 * A grid of picked images capped at maxImgNum, held in data and drawn by ImageAddAdapter. After
 * showAddItem, the list carries one trailing placeholder model flagged as add. refreshAddItem
 * keeps that placeholder last, drops it once the list is full and brings it back after a delete
 * frees room. Picked images are inserted before the last element, deletes remove the entry, and
 * taps open a preview over the whole list. setup, run only by the two-argument constructor, must
 * come before any call that notifies the adapter.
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
import com.melbemex.ikit.common.model.ImageModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.PhotoPicker;

public class ImageRecyclerView extends RecyclerView
        implements ImageAddAdapter.ItemActionListener {

    private int spanCount = 3;
    /**
     * Counts real images only; the placeholder is not part of the limit.
     */
    protected int maxImgNum = 9;
    protected ImageAddAdapter adapter;
    /**
     * Set by showAddItem; while true, the last entry is the placeholder as long as fewer than
     * maxImgNum images are held.
     */
    protected boolean hasAddItem = false;
    protected List<ImageModel> data = new ArrayList<>();

    private ImageModel getFixData() {
        ImageModel imageModel = new ImageModel();
        imageModel.setAdd(true);
        return imageModel;
    }

    @Override
    public void onAddClick(View view, int position) {
        PhotoPicker photoPicker = new PhotoPicker(((FragmentActivity) getContext()), new PhotoPicker.Callback() {
            @Override
            public void onResult(ArrayList<ImageModel> images) {
                // Inserting at size minus one puts new images just before the placeholder: [a, b,
                // +] plus x and y becomes [a, b, x, y, +].
                int pos = data.size() - 1;
                data.addAll(pos, images);
                adapter.notifyItemRangeChanged(pos, data.size());
                refreshAddItem();
            }
        });
        // data.size includes the placeholder, hence the +1: with maxImgNum 9 and [a, b, +], the
        // picker allows 9 - 3 + 1 = 7 images.
        if (hasAddItem){
            photoPicker.pick(maxImgNum - data.size() + 1);
        } else {
            photoPicker.pick(maxImgNum - data.size());
        }
    }

    @Override
    public void onDeleteClick(View view, int position) {
        data.remove(position);
        adapter.notifyItemRemoved(position);
        // Items after the removed one shift down, so their range is rebound to update
        // position-based state.
        adapter.notifyItemRangeChanged(position, data.size() - position);
        refreshAddItem();
    }

    @Override
    public void onImageClick(View view, int position) {
        ImagePreviewActivity.startWithModels(getContext(), data, position);
    }

    public void setup() {
        setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        addItemDecoration(new DividerItemDecoration(getContext(), 1, true));
        adapter = new ImageAddAdapter(data, getContext());
        setAdapter(adapter);
        adapter.setItemListener(this);
    }

    // 刷新AddItem
    protected void refreshAddItem() {
        // Without placeholder mode the list holds only images and nothing is adjusted.
        if (!hasAddItem) return;
        int pos = data.size() - 1;
        // A size of maxImgNum + 1 means the cap is reached plus the placeholder: with 9, [9
        // images, +] has size 10 and index 9, the placeholder, is removed.
        if (data.size() >= maxImgNum + 1) {
            data.remove(maxImgNum);
        } else if (data.isEmpty() || !data.get(pos).isAdd()) {
            data.add(pos + 1, getFixData());
        }
        adapter.notifyDataSetChanged();
    }

    public List<ImageModel> getData() {
        return data;
    }

    public List<String> getImgUrls() {
        List<String> imgUrls = new ArrayList<>();
        for (ImageModel data : data) {
            // Skips the placeholder and keeps the remaining images' URLs in list order.
            if (!data.isAdd()) imgUrls.add(data.getUrl());
        }
        return imgUrls;
    }

    public void setData(List<ImageModel> ols) {
        // Appends to what is already in the list.
        data.addAll(ols);
        adapter.notifyDataSetChanged();
    }

    public void setMaxImgNum(int maxImgNum) {
        // Only stores the value; it takes effect at the next pick or refreshAddItem.
        this.maxImgNum = maxImgNum;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
        // Replaces only the layout manager; the adapter and its data stay.
        setLayoutManager(new GridLayoutManager(getContext(), spanCount));
    }

    @SuppressLint("NotifyDataSetChanged")
    public void showAddItem() {
        hasAddItem = true;
        // Appends one placeholder per call, so this is meant to run once, after setup.
        data.add(getFixData());
        adapter.notifyDataSetChanged();
    }

    public ImageRecyclerView(Context context) {
        super(context);
    }

    public ImageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public ImageRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
