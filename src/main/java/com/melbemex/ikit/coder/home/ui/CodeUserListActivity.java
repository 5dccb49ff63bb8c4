/*
 * Hosts CodeHomeFragment under a title bar. It adds the fragment once in onCreate and forwards an
 * "isChoose" flag as a fragment argument only when the launching Intent set it to true.
 */
package com.melbemex.ikit.coder.home.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.base.BaseActivity;
import com.melbemex.ikit.common.base.MvpView;

public class CodeUserListActivity extends BaseActivity {
    /**
     * When isChoose is absent or false the fragment gets no arguments at all, so the fragment must
     * treat missing arguments as the default mode.
     */
    private void initView() {
        initTitleBar(getString(R.string.title_code_user_list));
        Fragment fragment = new CodeHomeFragment();
        Intent intent = getIntent();
        if (intent != null) {
            boolean isChoose = intent.getBooleanExtra("isChoose", false);
            if (isChoose) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isChoose", true);
                fragment.setArguments(bundle);
            }
        }
        // The fragment is added on every onCreate, including re-creation after rotation.
        FragmentTransaction vt = getSupportFragmentManager().beginTransaction();
        vt.add(R.id.flFragment, fragment);
        vt.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_user_list);
        initView();
    }

    /**
     * No presenter is created, so nothing here may call the presenter.
     */
    @Override
    public MvpView createPresenter() {
        return null;
    }
}
