/*
 * Collects a feedback text plus the picture from an upload list capped at one, and hands both to
 * the presenter's submitFeedback. Typing copies the comment into the shared FeedBackModel as it
 * changes. The picture URL is copied in only when submit is pressed. On success the presenter
 * calls onSubmitSuccess, which shows a toast, sets the default result and closes the screen.
 * onCreate sets the layout before initViews and initListeners because both use the bound views.
 */
package com.melbemex.ikit.start.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.base.BaseActivity;
import com.melbemex.ikit.common.wedget.UploadImageRecyclerView;
import com.melbemex.ikit.start.model.FeedBackModel;

import java.util.List;

import unnamed.FeedBackPresenter;
import unnamed.FeedBackView;
import unnamed.SimpleTextWatcher;

/**
 *       Desc: 意见反馈
 */
public class FeedBackActivity extends BaseActivity<FeedBackPresenter> implements FeedBackView {

    @BindView(R.id.rvImg)
    UploadImageRecyclerView rvImg;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    /**
     * One model per screen, filled piece by piece by the text watcher and the submit click, and
     * passed whole to submitFeedback.
     */
    private final FeedBackModel model = new FeedBackModel();

    private void initViews() {
        initTitleBar(getString(R.string.title_feedback));
        //添加元素
        rvImg.showAddItem();
        //最多添加1个元素
        rvImg.setMaxImgNum(1);
    }

    private void initListeners() {
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns here when the content field fails the base class's input check, and
                // nothing is sent.
                if (!checkInputs(new EditText[]{etContent})) {
                    return;
                }
                // 处理图片数据.
                List<String> urls = rvImg.getImgUrls();
                // Only the first URL is used, matching the cap of one set in initViews; a null or
                // empty list leaves imgUrl as it was.
                if (urls != null && urls.size() > 0) {
                    model.setImgUrl(urls.get(0));
                }
                presenter.submitFeedback(model);
            }
        });

        etContent.addTextChangedListener(new SimpleTextWatcher(etContent) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                model.setComment(s.toString());
            }
        });
    }

    @Override
    public FeedBackPresenter createPresenter() {
        return new FeedBackPresenter(this);
    }

    @Override
    public void onSubmitSuccess() {
        showToastMessage(getString(R.string.public_submit_success));
        setDefaultResult();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        initViews();
        initListeners();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, FeedBackActivity.class));
    }
}
