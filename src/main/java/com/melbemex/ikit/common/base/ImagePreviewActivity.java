/*
 * Full-screen, swipeable image viewer. The static starters put an ArrayList of ImageModel under
 * "data" and a start index under "position". initData reads both, finishes at once if the list is
 * empty or the index is out of range, and otherwise attaches a pager adapter that inflates one
 * image page per model. Each page loads the model's local path when it is set and its URL
 * otherwise. The activity has no presenter.
 */
package com.melbemex.ikit.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.model.ImageFixModel;
import com.melbemex.ikit.common.model.ImageModel;
import com.melbemex.ikit.common.wedget.ViewPagerFixed;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImageLoader;
import unnamed.StatusBarUtil;

/**
 * @explain：图片预览
 */
public class ImagePreviewActivity extends BaseActivity {

    private List<ImageModel> models;

    private void initData() {
        // Cast to ArrayList because the starters put the list in as a serializable ArrayList.
        models = (ArrayList<ImageModel>) getIntent().getSerializableExtra("data");
        int position = getIntent().getIntExtra("position",0);
        // Bad input closes the screen: with 3 images, position 3 or higher finishes the activity
        // without showing anything.
        if (models == null || models.size() <= 0||position>=models.size()) {
            finish();
            return;
        }
        ViewPagerFixed vpPager = findViewById(R.id.vpPager);
        vpPager.setAdapter(new ImagePagerAdapter());
        vpPager.setCurrentItem(position);
    }

    @Override
    public MvpView createPresenter() {
        // No presenter; BaseActivity's onDestroy skips release when the presenter is null.
        return null;
    }


    /**
     * Converts each fix model into an ImageModel, copying the add flag, using the photo path as
     * the URL and keeping the local path.
     */
    public static void startWithFixModels(Context context,List<ImageFixModel> fixModels,int position){
        if(fixModels==null){
            return;
        }
        List<ImageModel> models=new ArrayList<>();
        for(int i=0;i<fixModels.size();i++){
            ImageModel model=new ImageModel();
            ImageFixModel fixModel = fixModels.get(i);
            model.setAdd(fixModel.isAdd());
            model.setUrl(fixModel.getPhotoPath());
            model.setPath(fixModel.getPath());
            models.add(model);
        }
        Intent intent=new Intent(context,ImagePreviewActivity.class);
        intent.putExtra("data", (ArrayList<ImageModel>) models);
        intent.putExtra("position",position);
        context.startActivity(intent);
    }


    public static void startWithModels(Context context, List<ImageModel> models,int position) {
        if(models==null){
            return;
        }
        Intent intent=new Intent(context,ImagePreviewActivity.class);
        // The cast requires the caller's list to be an ArrayList, or a ClassCastException is
        // thrown.
        intent.putExtra("data", (ArrayList<ImageModel>) models);
        intent.putExtra("position",position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initData, which looks up the pager.
        setContentView(R.layout.activity_image_preview);
        StatusBarUtil.setTransparent(this);
        initData();
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // models is non-null and non-empty here, since initData returns before creating the
            // adapter otherwise.
            return models.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }


        @Override
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Uses the context field that BaseActivity.onCreate sets.
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_big_img, container, false);
            ImageView ivBigView = inflate.findViewById(R.id.ivBigView);
            ImageModel model = models.get(position);
            if (!TextUtils.isEmpty(model.getPath())){
                ImageLoader.loadUrl(model.getPath(), ivBigView);
            }else {
                ImageLoader.loadUrl(model.getUrl(), ivBigView);
            }
            container.addView(inflate);
            return inflate;
        }


    }


}
