package com.melbemex.ikit.coder.home;

import static com.melbemex.ikit.Screens.click;
import static com.melbemex.ikit.Screens.follow;
import static com.melbemex.ikit.Screens.idle;
import static com.melbemex.ikit.Screens.shownDialog;
import static com.melbemex.ikit.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.client.android.Intents;
import com.melbemex.ikit.R;
import com.melbemex.ikit.ServerTest;
import com.melbemex.ikit.checker.home.Checker;
import com.melbemex.ikit.coder.home.ui.CoderMainActivity;
import com.melbemex.ikit.common.model.ImageModel;
import com.melbemex.ikit.common.wedget.EasyPickerView;
import com.melbemex.ikit.common.wedget.UploadImageFixRecyclerView;
import com.melbemex.ikit.start.model.ChooseAddressModel;
import com.melbemex.ikit.start.model.CommonLocationModel;
import com.melbemex.ikit.start.ui.ChooseAddressActivity;
import com.melbemex.ikit.start.ui.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.VersionUpdateDialog;

/**
 * The coder tests: each begins on the main screen of the seed coder's session and leaves the
 * server's devices as it found them; and what they do as the camera, the address chooser and the
 * person would.
 */
public abstract class CoderTest extends ServerTest {
    private List<JsonObject> devices;
    protected CoderMainActivity main;

    @Before
    public void logInAsTheCoder() {
        devices = new ArrayList<>();
        for (JsonObject d : server.table("devices")) {
            devices.add(d.deepCopy());
        }
        main = login();
        ShadowToast.reset();
    }

    @After
    public void putTheDevicesBack() {
        server.table("devices").clear();
        server.table("devices").addAll(devices);
    }

    /** Logs the seed coder (13800000003, role 2) in on the login screen and opens the main screen. */
    protected static CoderMainActivity login() {
        Application app = RuntimeEnvironment.getApplication();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(app, LoginActivity.class).putExtra("type", 2)).setup().get();
        ((EditText) login.findViewById(R.id.etPhone)).setText("13800000003");
        ((EditText) login.findViewById(R.id.etPwd)).setText("123456");
        ((CheckBox) login.findViewById(R.id.cbUserService)).setChecked(true);
        click(login.findViewById(R.id.tvLogin));
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        CoderMainActivity main = follow(CoderMainActivity.class);
        // its update offer (the seed's version is newer) is in before the test opens dialogs of its own
        waitFor(() -> shownDialog(VersionUpdateDialog.class, main) != null);
        return main;
    }

    /** Answers the scanner the tapped view opened, as the camera screen would. */
    protected static void scan(Activity host, View icon, String code) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(icon);
        Intent scanner = shadowOf(host).getNextStartedActivity();
        shadowOf(host).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, code));
        idle();
    }

    /** Answers the address chooser the tapped view opened with the place of that name in 岳麓区. */
    protected static void chooseAddress(Activity host, View icon, String place) {
        click(icon);
        Intent chooser = shadowOf(host).getNextStartedActivity();
        assertEquals(ChooseAddressActivity.class.getName(), chooser.getComponent().getClassName());
        ChooseAddressModel bean = new ChooseAddressModel();
        bean.setName(place);
        bean.setAddress(place);
        CommonLocationModel location = new CommonLocationModel();
        location.setProvince("湖南省");
        location.setCity("长沙市");
        location.setDistrict("岳麓区");
        location.setLatitude("28.1815");
        location.setLongitude("112.9430");
        shadowOf(host).receiveResult(chooser, 111, new Intent().putExtra("bean", bean).putExtra("locationBean", location));
        idle();
    }

    /** The server's device with that serial number. */
    protected static JsonObject device(String serial) {
        for (JsonObject d : server.table("devices")) {
            if (d.has("serialno") && serial.equals(d.get("serialno").getAsString())) {
                return d;
            }
        }
        throw new AssertionError("no device " + serial);
    }

    /** Uploads a picture into each of the form's photo slots, as the gallery hands them over. */
    protected static void addPhotos(View form) throws IOException {
        UploadImageFixRecyclerView images = form.findViewById(R.id.rvImage);
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        Files.write(picked.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1});
        for (int i = 0; i < images.getData().size(); i++) {
            ImageModel model = new ImageModel();
            model.setPath(picked.getAbsolutePath());
            images.uploadImage(picked.getAbsolutePath(), model, i);
        }
        waitFor(() -> images.getData().stream().allMatch(p -> p.getPhotoPath() != null));
    }

    /**
     * Opens the list picker the tapped view shows once its items are in, turns it to the item at
     * that index and confirms it.
     */
    protected static void pick(View icon, int index) {
        waitFor(() -> {
            click(icon);
            Dialog top = ShadowDialog.getLatestDialog();
            return top != null && top.isShowing() && wheel(top.getWindow().getDecorView()) != null;
        });
        EasyPickerView wheel = wheel(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        wheel.smoothScrollToIndex(index);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // the frame that finishes the wheel's scroll
        wheel.computeScroll();
        assertEquals(index, wheel.getCurIndex());
        Checker.pickShown();
    }

    private static EasyPickerView wheel(View root) {
        if (root instanceof EasyPickerView) {
            return (EasyPickerView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            EasyPickerView found = wheel(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
