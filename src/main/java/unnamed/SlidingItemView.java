package unnamed;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

/**
 * 每个Item的操作回调接口实现相应的方法
 */
public interface SlidingItemView {

    /** 获取外布局: 可滑动的 */
    View getView();
    /** 获取内布局: 仅目标内容的显示视图 */
    View getContentView();
    /** 设置是否可以滑动 */
    void setSlidable(boolean slidable);
    /** 是否已展开 */
    boolean isOpened();
    /** 是否可以滑动 */
    boolean isSlidable();


    /** 滑动到目标位置 */
    void scrollTo(int destX, int destY, int position);
    /** 自动开启动画 */
    ValueAnimator.AnimatorUpdateListener createUpdateListener(int expend);
    /** 事件的拦截处理: 上下/左右滑动事件的拦截 */
    void handleTouch(MotionEvent event);


    /** 绑定适配器 */
    void bindAdapter(ViewFilter adapter);

    /** 设置可抽屉滑动的布局*/
    void bindSlideViews(SlideLayout viewLayout, View v, View content);
}
