/*
 * Shows one company's devices, split into pages by device type. The presenter loads the type list,
 * and onTitlesLoaded builds one CodeUserDevFragment per type plus a pager over them. selectTitle
 * keeps the title strip and the pager in step. Search text, search actions and returning results
 * act on the visible page only. The menu label opens CodeBindActivity for the visible type and the
 * company passed in at start.
 */
package com.melbemex.ikit.coder.home.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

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

import unnamed.CodeDevListPresenter;
import unnamed.CodeDevListView;
import unnamed.SimpleTextWatcher;

public class CodeDevListActivity extends BaseActivity<CodeDevListPresenter> implements CodeDevListView {

    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.vpPager)
    ViewPager2 vpPager;
    @BindView(R.id.rvTitle)
    RecyclerView rvTitle;

    /**
     * Set from the "model" extra in initView. setFragmentArgs reads its id, so the activity must
     * be started with that extra, as start does.
     */
    private CodeCompanyModel company;
    /**
     * Holds one fragment per title in the same order, so a pager index is also an index into both
     * titles and fragments.
     */
    private List<CodeUserDevFragment> fragments = new ArrayList<>();

    private CodeDevTitleAdapter titleAdapter;
    private List<CodeDevTitleModel> titles = new ArrayList<>();
    /**
     * The latest search text; only the page visible when it changes receives it through
     * setKeyword.
     */
    public String keyword = "";


    private void initView() {
        initTitleBar(getString(R.string.title_code_dev_list));
        setListLayout(false, rvTitle);

        company = (CodeCompanyModel) getIntent().getSerializableExtra("model");

        tvMenu.setText(R.string.code_bind_code);
        tvMenu.setTextColor(context.getColor(R.color.blue));

        titleAdapter = new CodeDevTitleAdapter(titles,context);
        rvTitle.setAdapter(titleAdapter);

        presenter.loadDevTitles();
    }

    private void initListeners() {
        etSearch.addTextChangedListener(new SimpleTextWatcher(etSearch) {
            @Override
            public void afterTextChanged(Editable s){
                super.afterTextChanged(s);
                keyword = s.toString();
                if (fragments != null && fragments.size()>0){
                    fragments.get(vpPager.getCurrentItem()).setKeyword(keyword);
                }
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Only the keyboard search action is consumed; other actions return false, so
                // their default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!fragments.isEmpty()) {
                        fragments.get(vpPager.getCurrentItem()).getAppResult();
                    }
                    return true;
                }
                return false;
            }
        });


        tvMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before the titles load there is no type to bind, so the tap does nothing.
                if (titles.isEmpty()) {
                    return;
                }
                int position = vpPager.getCurrentItem();
                CodeDevTitleModel model = titles.get(position);
                CodeBindActivity.start(context,model.getName(),model.getValue(),company);
            }
        });

        titleAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // selectTitle runs here and again from onPageSelected when the pager actually
                // moves.
                selectTitle(position);
                vpPager.setCurrentItem(position);
            }
        });


        vpPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                selectTitle(position);
            }
        });
    }

    /**
     * Clears the chosen flag at the adapter's reported selected index, sets it at position and
     * redraws both rows. When both indices are equal, the row ends up chosen, because clearing
     * happens first.
     */
    private void selectTitle(int position){
        titles.get(titleAdapter.getSelectedPosition()).setChoose(false);
        titles.get(position).setChoose(true);
        titleAdapter.notifyItemChanged(titleAdapter.getSelectedPosition());
        titleAdapter.notifyItemChanged(position);
        rvTitle.scrollToPosition(position);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null){
            // Only this request/result code pair with non-null data reloads the visible page.
            if (resultCode == 111 && requestCode == 123){
                int curPos = vpPager.getCurrentItem();
                fragments.get(curPos).getAppResult();
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_dev_list);

        initView();
        initListeners();
    }

    /**
     * Reloads the visible page; the tap is ignored until the fragments exist.
     */
    @OnClick({R.id.tvSearch})
    void onSearch(View view) {
        if (fragments.isEmpty()) {
            return;
        }
        fragments.get(vpPager.getCurrentItem()).getAppResult();
    }


    @Override
    public CodeDevListPresenter createPresenter() {
        return new CodeDevListPresenter(this);
    }

    /**
     * Page arguments: the page index, the company id as text, and the type id and name.
     */
    public void setFragmentArgs(int position,CodeUserDevFragment fragment, String devTypeId, String devTypeName){
        Bundle bundle = new Bundle();
        bundle.putInt("position",position);
        bundle.putString("id",company.getId()+"");
        bundle.putString("devTypeId", devTypeId);
        bundle.putString("devTypeName", devTypeName);
        fragment.setArguments(bundle);
    }

    /**
     * Starts the list for a company, passed under the "model" extra that initView reads back.
     */
    public static void start(Context context,CodeCompanyModel company) {
        Intent starter = new Intent(context, CodeDevListActivity.class);
        starter.putExtra("model",company);
        context.startActivity(starter);
    }

    /**
     * Fragment i gets the arguments for title i before the pager adapter is created, so every page
     * has its arguments when first shown. The titles list is filled only after the pager is set.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onTitlesLoaded(List<CodeDevTitleModel> titleList) {
        for (int i=0;i<titleList.size();i++){
            CodeUserDevFragment fragment = new CodeUserDevFragment();
            setFragmentArgs(i,fragment,titleList.get(i).getValue(),titleList.get(i).getName());
            fragments.add(fragment);
        }
        FragmentListAdapter pagerAdapter = new FragmentListAdapter(this,fragments);
        vpPager.setAdapter(pagerAdapter);
        titles.addAll(titleList);
        titleAdapter.notifyDataSetChanged();
    }
}
