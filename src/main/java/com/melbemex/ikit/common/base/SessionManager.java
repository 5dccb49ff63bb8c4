/*
 * Process-wide singleton that caches the logged-in User and persists it as JSON under the "user"
 * key in SPUtils. getUser returns the cached user, or restores it lazily from storage when the
 * stored record has a non-empty user id. If reading or parsing the stored record throws, getUser
 * starts the role-choice login screen in a cleared task and returns null.
 */
package com.melbemex.ikit.common.base;

import android.content.Intent;
import android.text.TextUtils;

import com.melbemex.ikit.common.application.MyApplication;
import com.melbemex.ikit.common.model.User;
import com.melbemex.ikit.start.ui.LoginChooseRoleActivity;

import unnamed.JsonUtils;
import unnamed.SPUtils;

public class SessionManager {
    private static volatile SessionManager instance;
    private User user;

    private SessionManager() {

    }

    /**
     * Double-checked locking; the volatile field makes the constructed instance visible to other
     * threads.
     */
    public static SessionManager getInstance() {
        if (instance == null) {
            synchronized (SessionManager.class) {
                if (instance == null) {
                    instance = new SessionManager();
                }
            }
        }
        return instance;
    }

    public void saveUser(User user) {
        // A null user is ignored rather than clearing the session; clearUser does that.
        if (user != null) {
            SPUtils.putString("user", JsonUtils.toJson(user));
            this.user = user;
        }
    }

    public String getUserId() {
        User user = getUser();
        if (user != null) {
            return user.getUserId();
        }
        // An empty string means that no valid user is stored.
        return "";

    }


    public void clearUser() {
        user = null;
        SPUtils.remove("user");

    }

    public User getUser() {
        if (user != null) {
            return user;
        }
        try {
            String json = SPUtils.getString("user");
            if (!TextUtils.isEmpty(json)) {
                Object fromJson = JsonUtils.fromJson(json, User.class);
                User savedUser = (fromJson != null ? (User) fromJson : null);
                // A stored user with an empty id is not cached, so getUser returns null and reads
                // storage again on the next call.
                if (savedUser != null && !TextUtils.isEmpty(savedUser.getUserId())) {
                    this.user = savedUser;
                }
            }
        } catch (Exception e) {
            Intent intent = new Intent(MyApplication.instance, LoginChooseRoleActivity.class);
            // Started from the application context, so NEW_TASK is needed, and CLEAR_TASK removes
            // the existing activity stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            MyApplication.getInstance().startActivity(intent);
        }
        return user;
    }
}
