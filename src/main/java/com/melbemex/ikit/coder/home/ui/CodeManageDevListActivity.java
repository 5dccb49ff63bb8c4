/*
 * Hosts one device list page per device type of a company. After the presenter returns the type
 * titles, showTitles builds a fragment per title, hands them to a ViewPager2 adapter and fills the
 * horizontal title strip. The list index, pager position and title index therefore match. Tapping
 * a title moves the pager, and swiping the pager re-marks the title, both through selectTab.
 * Search reloads the page currently shown, and so does a returning screen with request 123 and
 * result 111.
 */
package com.melbemex.ikit.coder.home.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbemex.ikit.R;
import com.melbemex.ikit.coder.home.adapter.CodeDevTitleAdapter;
import com.melbemex.ikit.coder.home.model.CodeCompanyModel;
import com.melbemex.ikit.coder.home.model.CodeDevTitleModel;
import com.melbemex.ikit.common.base.BaseActivity;
import com.melbemex.ikit.common.base.BaseRecyclerAdapter;
import com.melbemex.ikit.common.base.FragmentListAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.CodeDevTitlePresenter;
import unnamed.CodeDevTitleView;

public class CodeManageDevListActivity extends BaseActivity<CodeDevTitlePresenter> implements CodeDevTitleView {

    @BindView(R.id.vpPager)
    ViewPager2 vpPager;
    @BindView(R.id.rvTitle)
    RecyclerView rvTitle;

    /**
     * Index i here is pager page i and title i; both lists are filled together in showTitles.
     */
    private List<CodeManageDevFragment> fragments = new ArrayList<>();
    private List<CodeDevTitleModel> titles = new ArrayList<>();
    /**
     * Read from the intent extra set by start; its id becomes each page's company argument.
     */
    private CodeCompanyModel company;
    private CodeDevTitleAdapter titleAdapter;

    private void initData() {
        initTitleBar(getString(R.string.title_code_dev_list));
        setListLayout(false, rvTitle);
        company = (CodeCompanyModel) getIntent().getSerializableExtra("model");
        titleAdapter = new CodeDevTitleAdapter(titles, context);
        rvTitle.setAdapter(titleAdapter);
        presenter.loadDevTitles();
    }

    private void initListeners() {
        titleAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // setCurrentItem also fires onPageSelected below when the page changes, which
                // calls selectTab again for the same position.
                selectTab(position);
                vpPager.setCurrentItem(position);
            }
        });
        vpPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                selectTab(position);
            }
        });
    }

    private void selectTab(int position) {
        // Clears the choose flag on the row the adapter reports as selected and sets it on the new
        // row. It then redraws both rows and scrolls the strip so the new title is visible. Both
        // positions must be valid indexes in titles.
        titles.get(titleAdapter.getSelectedPosition()).setChoose(false);
        titles.get(position).setChoose(true);
        titleAdapter.notifyItemChanged(titleAdapter.getSelectedPosition());
        titleAdapter.notifyItemChanged(position);
        rvTitle.scrollToPosition(position);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Both codes must match; any other result leaves the lists as they are.
            if (resultCode == 111 && requestCode == 123) {
                int position = vpPager.getCurrentItem();
                fragments.get(position).getAppResult();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_manage_dev_list);
        initData();
        initListeners();
    }

    @OnClick(R.id.tvSearch)
    void onSearch(View view) {
        // fragments is empty until showTitles has built the pages, so there is nothing to search yet.
        if (fragments.isEmpty()) {
            return;
        }
        fragments.get(vpPager.getCurrentItem()).getAppResult();
    }

    @Override
    public CodeDevTitlePresenter createPresenter() {
        return new CodeDevTitlePresenter(this);
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void showTitles(List<CodeDevTitleModel> data) {
        int count = data.size();
        for (int i = 0; i < count; i++) {
            CodeManageDevFragment fragment = new CodeManageDevFragment();
            // Each page gets its own argument bundle from title i: the title's value is the type
            // id and its name the type name.
            setFragmentArgs(i, fragment, data.get(i).getValue(), data.get(i).getName());
            fragments.add(fragment);
        }
        FragmentListAdapter adapter = new FragmentListAdapter(this, fragments);
        vpPager.setAdapter(adapter);
        // Titles are added after the pager adapter is set, then the strip is redrawn in one pass.
        titles.addAll(data);
        titleAdapter.notifyDataSetChanged();
    }

    public void setFragmentArgs(int position, CodeManageDevFragment fragment, String devTypeId, String devTypeName) {
        Bundle b = new Bundle();
        b.putInt("position", position);
        // The company id is turned into a string, e.g. id 42 becomes "42", since the fragment
        // reads it back with getString.
        b.putString("id", company.getId() + "");
        b.putString("devTypeId", devTypeId);
        b.putString("devTypeName", devTypeName);
        fragment.setArguments(b);
    }

    /**
     * The model travels as a Serializable extra and is cast back in initData.
     */
    public static void start(Context context, CodeCompanyModel model) {
        Intent intent = new Intent(context, CodeManageDevListActivity.class);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }
}
