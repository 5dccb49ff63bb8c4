/*
 * Shows a single UserDevListFragment for one device model, with the model's name as the screen
 * title. start puts type and model into the intent, and initData copies them into the fragment's
 * arguments before adding it to flFragment.
 */
package com.melbemex.ikit.user.home.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.base.BaseActivity;
import com.melbemex.ikit.common.base.MvpView;
import com.melbemex.ikit.user.home.model.UserDevTitleModel;

public class UserProductActivity extends BaseActivity {
    private void initData() {
        // If no type was given, the type is 0.
        int type = getIntent().getIntExtra("type", 0);
        UserDevTitleModel model = (UserDevTitleModel) getIntent().getSerializableExtra("model");
        // start must be given a non-null model, because its name becomes the title.
        initTitleBar(model.getName());

        Fragment fragment = new UserDevListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putSerializable("model", model);
        fragment.setArguments(bundle);

        // 开始一个新的Fragment事务
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.flFragment, fragment);
        fragmentTransaction.commit();
    }

    public static void start(Context context, int type, UserDevTitleModel model) {
        Intent intent = new Intent(context, UserProductActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_product);
        initData();
    }

    @Override
    public MvpView createPresenter() {
        // This screen has no presenter.
        return null;
    }
}
