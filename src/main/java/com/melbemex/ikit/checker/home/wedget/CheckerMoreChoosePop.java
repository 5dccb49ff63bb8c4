/*
 * Shows a bottom popup that lists CheckerMoreModel entries, each with a chosen or not-chosen icon,
 * and reports text to an OnItemSelectedListener. A row tap reports that row's content on its own
 * and closes the popup. The confirm button joins the content of every entry whose isChoose is true
 * with semicolons, and it refuses to close while none is chosen. Cancel only closes. The list is
 * the caller's own object, so the choice state read on confirm is whatever the models hold at that
 * moment.
 */
package com.melbemex.ikit.checker.home.wedget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.checker.home.model.CheckerMoreModel;
import com.melbemex.ikit.common.base.BaseActivity;
import com.melbemex.ikit.common.base.BasePopupWindow;
import com.melbemex.ikit.common.base.BaseRecyclerAdapter;
import com.melbemex.ikit.common.base.BaseViewHolder;
import com.melbemex.ikit.common.wedget.DividerItemDecoration;

import java.util.List;

import unnamed.ImageLoader;
import unnamed.ToastUtils;

public class CheckerMoreChoosePop extends BasePopupWindow {

    private RecyclerView recyclerView;
    private Context context3;
    /**
     * The caller's list object, read again on every confirm tap, so the result follows the models'
     * current isChoose values.
     */
    private List<CheckerMoreModel> models;
    private MyAdapter adapter;
    /**
     * May be null; every path then just dismisses without reporting.
     */
    private OnItemSelectedListener listener;
    private TextView cancelView;
    private TextView sureView;

    public CheckerMoreChoosePop(Context context, List<CheckerMoreModel> models, OnItemSelectedListener listener) {
        super(context);
        this.models = models;
        this.listener = listener;
        this.context3 = context;
        initView();
    }

    @SuppressLint("NotifyDataSetChanged")
    private void initView() {
        // context3 must be a BaseActivity, because it is cast to one below to get the
        // WindowManager.
        LayoutInflater mLayoutInflater = (LayoutInflater) context3.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = mLayoutInflater.inflate(R.layout.pop_checker_more_choose, null);
        recyclerView = contentView.findViewById(R.id.rvData);
        cancelView = contentView.findViewById(R.id.tvCancel);
        sureView = contentView.findViewById(R.id.tvSure);

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        //获取屏幕尺寸
        WindowManager manager = ((BaseActivity) context3).getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        // Focusable and outside-touchable, so the back key or a tap outside dismisses the popup
        // without any callback.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        // 动画效果 从底部弹起
        setAnimationStyle(R.style.pop_bot_style);

        recyclerView.setLayoutManager(new LinearLayoutManager(context3));//设置排列方式
        recyclerView.addItemDecoration(new DividerItemDecoration(context3, 1, true));//添加分割线
        adapter = new MyAdapter(models, context3);//数据适配器
        // A row tap bypasses the multi-choice confirm path and reports only that row's content,
        // before closing.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                CheckerMoreModel model = models.get(position);
                if (listener != null) {
                    listener.onMoreChosen(model.getContent());
                }
                dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Confirm builds content plus a trailing semicolon for each chosen model, so choosing "A"
        // and "C" gives "A;C;".
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String check = "";
                for (CheckerMoreModel model : models) {
                    if (model.isChoose()) {
                        check = check + model.getContent() + ";";
                    }
                }
                // With nothing chosen, check stays empty, a toast asks the user to choose one
                // item, and the popup stays open.
                if (TextUtils.isEmpty(check)) {
                    ToastUtils.show("请选择一项");
                    return;
                }
                dismiss();
                // Drops the last semicolon: "A;C;" becomes "A;C". check is non-empty here, so its
                // length is at least 1 and the substring cannot fail.
                String sub = check.substring(0, check.length() - 1);
                if (listener != null) {
                    listener.onMoreChosen(sub);
                }
            }
        });
        // Cancel closes the popup without reporting anything to the listener.
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public class MyAdapter extends BaseRecyclerAdapter<MyAdapter.VH, CheckerMoreModel> {

        public MyAdapter(List<CheckerMoreModel> models, Context context) {
            super(models, context);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            return new VH(inflateItem(R.layout.item_checker_more_choose, parent));
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void bindItem(VH holder, int position, CheckerMoreModel model) {
            holder.tvContent.setText(model.getContent());
            if (model.isChoose()) {
                ImageLoader.loadResource(R.mipmap.choose, holder.ivChoose);
            } else {
                ImageLoader.loadResource(R.mipmap.choose_no, holder.ivChoose);
            }
        }

        /**
         * The fields are filled by CheckerMoreChoosePop$MyAdapter$VH_ViewBinding from the row
         * view.
         */
        public class VH extends BaseViewHolder {

            @BindView(R.id.ivChoose)
            ImageView ivChoose;
            @BindView(R.id.tvContent)
            TextView tvContent;

            public VH(View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * Receives one model's content from a row tap, or the chosen contents joined by ";" from
     * confirm.
     */
    public interface OnItemSelectedListener {
        void onMoreChosen(String string);
    }

}
