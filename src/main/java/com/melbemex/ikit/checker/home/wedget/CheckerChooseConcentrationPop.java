/*
 * Shows a bottom popup that lists CheckerConcentrationModel entries in a RecyclerView and reports
 * the tapped row's index to an OnConcentrationChosenListener. The constructor stores the list and
 * listener, and initView then builds everything at once. The popup's height is 80% of the screen.
 * The adapter is built on the same list object, and updateData refills that object in place and
 * tells the adapter to redraw.
 */
package com.melbemex.ikit.checker.home.wedget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.checker.home.model.CheckerConcentrationModel;
import com.melbemex.ikit.common.base.BaseActivity;
import com.melbemex.ikit.common.base.BasePopupWindow;
import com.melbemex.ikit.common.base.BaseRecyclerAdapter;
import com.melbemex.ikit.common.base.BaseViewHolder;
import com.melbemex.ikit.common.wedget.DividerItemDecoration;
import com.melbemex.ikit.common.wedget.MyRecyclerView;

import java.math.BigDecimal;
import java.util.List;

/**
 * 描述:选择标气浓度
 */
public class CheckerChooseConcentrationPop extends BasePopupWindow {

    /**
     * Set in initView, which the constructor always calls, so the other members can rely on these
     * being non-null.
     */
    private MyRecyclerView recyclerView;
    private Context context2;
    /**
     * The caller's list itself, not a copy, so updateData changes the list the caller passed in.
     */
    private List<CheckerConcentrationModel> models;
    private MyAdapter adapter;
    /**
     * May be null; the row click then only dismisses the popup.
     */
    private OnConcentrationChosenListener listener;

    public CheckerChooseConcentrationPop(Context context, List<CheckerConcentrationModel> models, OnConcentrationChosenListener listener) {
        super(context);
        this.models = models;
        this.listener = listener;
        this.context2 = context;
        initView();
    }

    @SuppressLint("NotifyDataSetChanged")
    private void initView() {
        // context2 must be a BaseActivity, because initView casts it to BaseActivity further down
        // to read the screen size.
        LayoutInflater mLayoutInflater = (LayoutInflater) context2.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = mLayoutInflater.inflate(R.layout.pop_checker_concentration, null);
        recyclerView = contentView.findViewById(R.id.rvData);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        //获取屏幕尺寸
        WindowManager manager = ((BaseActivity) context2).getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        // The height comes from the display metrics, so on a 2000-pixel-tall screen the popup is
        // 1600 pixels tall; the cast truncates any fraction.
        int height = outMetrics.heightPixels;
        setHeight((int) (height * 0.80));
        // Focusable together with outside-touchable lets the back key and taps outside the popup
        // dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
        // A fully transparent background, so only the content view's own drawing shows.
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        // 动画效果 从底部弹起
        setAnimationStyle(R.style.pop_bot_style);

        recyclerView.setLayoutManager(new LinearLayoutManager(context2));//设置排列方式
        recyclerView.addItemDecoration(new DividerItemDecoration(context2, 1, true));//添加分割线
        adapter = new MyAdapter(models, context2);//数据适配器
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                dismiss();
                if (listener != null) {
                    listener.onItemSelected(position);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Clears the held list and then copies the new entries into it. Because the adapter was built
     * on this same list object, notifying it is enough to redraw the rows.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void updateData(List<CheckerConcentrationModel> models) {
        this.models.clear();
        this.models.addAll(models);
        adapter.notifyDataSetChanged();
    }

    /**
     * Row adapter over the same models list; BaseRecyclerAdapter supplies inflateItem and the
     * item-click dispatch used in initView.
     */
    public class MyAdapter extends BaseRecyclerAdapter<MyAdapter.VH, CheckerConcentrationModel> {

        public MyAdapter(List<CheckerConcentrationModel> models, Context context) {
            super(models, context);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            return new VH(inflateItem(R.layout.item_checker_record_concentration_choose, parent));
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void bindItem(VH holder, int position, CheckerConcentrationModel model) {
            // Rows show the remark as their heading, the measuring range, the effective time and
            // the start number.
            holder.tvAfterTitle.setText(model.getRemark());
            BigDecimal b = new BigDecimal(model.getMeasuringRange());
            holder.tvAfterRange.setText(b.toString());
            holder.tvAfterTime.setText(model.getEffectiveTime());
            holder.tvAfterFactory.setText(model.getStartNumber());
            // Copies the remark into the model's title as a side effect of binding, so only models
            // whose row has been bound have that title set.
            model.setTitle(model.getRemark());
        }

        /**
         * The four fields are filled by CheckerChooseConcentrationPop$MyAdapter$VH_ViewBinding
         * from the row view.
         */
        public class VH extends BaseViewHolder {

            @BindView(R.id.tvAfterTitle)
            TextView tvAfterTitle;
            @BindView(R.id.tvAfterRange)
            TextView tvAfterRange;
            @BindView(R.id.tvAfterFactory)
            TextView tvAfterFactory;
            @BindView(R.id.tvAfterTime)
            TextView tvAfterTime;

            public VH(View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * Receives the zero-based index of the tapped row in the models list.
     */
    public interface OnConcentrationChosenListener {
        void onItemSelected(int position);
    }
}
