package com.melbemex.ikit.user;

import static com.melbemex.ikit.Screens.click;
import static com.melbemex.ikit.Screens.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.base.SessionManager;
import com.melbemex.ikit.start.ui.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;


import unnamed.HttpServiceFactory;

/**
 * What the user role's tests share: the seed user's session (13800000001, role 0) from a real
 * login on the login screen, so the token is the server's; and a list's row to tap.
 */
public final class UserScreens {
    private UserScreens() {
    }

    /** The list's row at that position, once the list holds that many rows. */
    public static View row(RecyclerView list, int position) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static void login() {
        Application app = RuntimeEnvironment.getApplication();
        HttpServiceFactory.init(app);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(app, LoginActivity.class).putExtra("type", 0)).setup().get();
        ((EditText) login.findViewById(R.id.etPhone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.etPwd)).setText("123456");
        ((CheckBox) login.findViewById(R.id.cbUserService)).setChecked(true);
        click(login.findViewById(R.id.tvLogin));
        waitFor(() -> SessionManager.getInstance().getUser() != null);
        shadowOf(app).clearNextStartedActivities();
    }
}
