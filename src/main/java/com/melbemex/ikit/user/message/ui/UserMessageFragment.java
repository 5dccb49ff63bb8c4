/*
 * Lists the user's messages with pull-to-refresh and opens a detail screen per message kind,
 * marking a row read when the detail screen returns its model. init builds the adapter over the
 * messages list, wires click and refresh listeners in getAppResult, then asks the presenter for
 * the first page; the presenter answers through showMessages or onLoadFinished. The clicked
 * position travels inside the model to the child activity and back, which is how onChildResult
 * finds the row to update.
 */
package com.melbemex.ikit.user.message.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.base.BaseFragment;
import com.melbemex.ikit.common.base.BaseRecyclerAdapter;
import com.melbemex.ikit.user.message.adapter.UserMessageAdapter;
import com.melbemex.ikit.user.message.model.UserMessageModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.MessageListPresenter;
import unnamed.MessageListView;

public class UserMessageFragment extends BaseFragment<MessageListPresenter> implements MessageListView {

    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.srlRefresh)
    SmartRefreshLayout srlRefresh;

    private UserMessageAdapter adapter;
    /**
     * The adapter is built over this list, so every change below is made in place on it, followed
     * by a notify call.
     */
    private List<UserMessageModel> messages = new ArrayList<>();


    private void getAppResult() {
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                UserMessageModel message = messages.get(position);
                // Stored on the model before it goes into the intent, because the child sends the
                // model back and onChildResult reads this position to find the row.
                message.setClickPosition(position);
                Integer state = message.getState();
                // A message with no state opens nothing, even a booking notice.
                if (state == null) {
                    return;
                }
                int messageId = message.getId();
                int messageType = message.getMessageType();

                // Type 2 always opens the booking screen; type 3 picks the success screen for
                // state 1, the failure screen for state 2 and a toast otherwise; other types do
                // nothing.
                switch (messageType) {
                    case 2:
                        // 预约通知
                        // 都跳转到预约通知页
                        Intent intent = newActivityIntent(UserBookResultActivity.class, message);
                        activityResultLauncher.launch(intent);
                        break;
                    case 3:
                        // 检定结果
                        if (state == 1) {
                            Intent i = newActivityIntent(UserCheckerResultActivity.class, message);
                            activityResultLauncher.launch(i);
                        } else if (state == 2) {
                            Intent i = newActivityIntent(UserCheckerFailActivity.class, message);
                            activityResultLauncher.launch(i);
                        } else {
                            showToast("检定结果未知");
                        }
                        break;
                }
            }
        });
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshContainer) {
                presenter.loadMessages(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshContainer) {
                presenter.loadMessages(true);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflateView(R.layout.fragment_user_msg);
        return v;
    }

    @Override
    public void init() {
        tvTitle.setText(R.string.title_user_msg);
        setVerticalList(rvData);
        adapter = new UserMessageAdapter(messages, context);
        rvData.setAdapter(adapter);
        setEmptyTitle("暂无消息");
        setRefreshHeaderFooter(srlRefresh);
        // Load-more starts disabled, so the onLoadMore branch set up in getAppResult does not fire
        // until it is enabled again.
        srlRefresh.setEnableLoadMore(false);
        getAppResult();
        presenter.loadMessages(true);
    }

    @Override
    public void onChildResult(int result, Intent data) {
        super.onChildResult(result, data);
        if (data != null) {
            UserMessageModel message = (UserMessageModel) data.getSerializableExtra("model");
            // The row's read flag is set to 0 and only that row is redrawn.
            messages.get(message.getClickPosition()).setIsRead(0);
            adapter.notifyItemChanged(message.getClickPosition());
        }
    }

    @Override
    public void onLoadFinished() {
        finishRefreshAndLoad(srlRefresh, 0);
        setEmptyVisibility(messages, rvData);
    }

    @Override
    public MessageListPresenter createPresenter() {
        return new MessageListPresenter(this);
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void showMessages(List<UserMessageModel> messages, boolean isNewData) {
        finishRefreshAndLoad(srlRefresh, messages.size());
        // Here messages is the incoming page and this.messages the adapter's list. A fresh load
        // replaces the list and a later page is appended; for example, 10 rows shown and 5
        // arriving gives notifyItemRangeInserted(10, 5).
        if (isNewData) {
            this.messages.clear();
            this.messages.addAll(messages);
            adapter.notifyDataSetChanged();
        } else {
            int start = this.messages.size();
            this.messages.addAll(messages);
            adapter.notifyItemRangeInserted(start, messages.size());
        }
        setEmptyVisibility(this.messages, rvData);
    }

    public Intent newActivityIntent(Class<?> t, UserMessageModel message) {
        Intent i = new Intent(context, t);
        i.putExtra("model", message);
        return i;
    }
}
