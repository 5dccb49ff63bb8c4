/*
 * Drives the device install wizard, a ViewPager2 whose current item is the step, with tests that
 * check the step, toasts, dialogs and the fake server's device records. The steps the tests reach
 * are 0 for choosing a type or scanning, 1 for the customer, 2 for the controller or detector form
 * (or an installed controller's detail), and 3 for a detector form under a controller. The wizard
 * is entered either by scanning a code on the first step or by picking a type in its grid and
 * submitting. Scanning a known device goes straight to step 2, while an unknown code or a picked
 * type goes through the customer step first. The helpers open the wizard, look up step fragments
 * by class and fill the forms for the tests.
 */
package com.melbemex.ikit.coder.home.ui;

import static com.melbemex.ikit.Screens.click;
import static com.melbemex.ikit.Screens.idle;
import static com.melbemex.ikit.Screens.waitFor;
import static com.melbemex.ikit.checker.home.Checker.confirm;
import static com.melbemex.ikit.checker.home.Checker.rows;
import static com.melbemex.ikit.checker.home.Checker.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;
import com.melbemex.ikit.R;
import com.melbemex.ikit.checker.home.Checker;
import com.melbemex.ikit.coder.home.CoderTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import unnamed.CodeInstallDialog;

/**
 * The install wizard: its first step (a scanned BK code is a controller (10196), a BT code a
 * detector (10168); only those two types can be installed, and an installed detector is refused),
 * the customer step, installing a controller and the detectors under it, and a detector alone.
 */
public class CodeDevInstallActivityTest extends CoderTest {

    /**
     * Returns the first fragment of that class in the activity's manager, or null. Tests rely on
     * null to show that a step was never added.
     */
    private static <T extends Fragment> T fragment(CodeDevInstallActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static int step(CodeDevInstallActivity activity) {
        return ((ViewPager2) activity.findViewById(R.id.vpPager)).getCurrentItem();
    }

    /** The wizard, once its first step is shown. */
    private static CodeDevInstallActivity open() {
        CodeDevInstallActivity activity = Robolectric.setupActivity(CodeDevInstallActivity.class);
        // Waits until the first step's fragment is attached, since every entry path starts from
        // it.
        waitFor(() -> fragment(activity, CodeInstallChooseTypeFragment.class) != null);
        return activity;
    }

    /** The wizard after the scanner handed it the code, once the lookup has been answered. */
    private CodeDevInstallActivity scan(String code) {
        CodeDevInstallActivity activity = open();
        scan(activity, fragment(activity, CodeInstallChooseTypeFragment.class).getView().findViewById(R.id.llScan), code);
        // A refused code shows a toast and leaves the wizard on step 0, so either outcome ends the
        // wait. A toast left from earlier in the same test would also end it, which is why the
        // toasts are reset between scans.
        waitFor(() -> step(activity) > 0 || ShadowToast.getLatestToast() != null);
        idle();
        return activity;
    }

    @Test
    public void bkCodeInstallsAControllerAndBtCodeADetector() {
        CodeDevInstallActivity controller = scan("BK20230002");
        assertEquals("10196", controller.getAddDevBean().getDeviceType());
        // A known controller skips the customer step, and its form gets the looked-up model in its
        // "model" argument.
        assertEquals(2, step(controller));
        CodeInstallControlFragment controlForm = fragment(controller, CodeInstallControlFragment.class);
        assertNotNull(controlForm);
        assertNotNull(controlForm.getArguments().getSerializable("model"));

        CodeDevInstallActivity detector = scan("BT20230002");
        assertEquals("10168", detector.getAddDevBean().getDeviceType());
        assertEquals(2, step(detector));
        assertNotNull(fragment(detector, CodeInstallDetectorFragment.class));
        // A detector code adds the detector form and no controller form.
        assertNull(fragment(detector, CodeInstallControlFragment.class));
    }

    @Test
    public void otherCodesAreNotLookedUpAndAnInstalledDetectorIsRefused() {
        CodeDevInstallActivity other = scan("QRC0001");
        // A code that is neither BK nor BT is not looked up: a toast is shown, no type is set, and
        // the wizard stays on step 0.
        assertEquals("暂时只支持扫描控制器和报警探测器", ShadowToast.getTextOfLatestToast());
        assertNull(other.getAddDevBean().getDeviceType());
        assertEquals(0, step(other));

        // Cleared so the wait in scan does not end on the previous toast.
        ShadowToast.reset();
        CodeDevInstallActivity activity = scan("BT20230001");
        assertEquals("该设备已安装", ShadowToast.getTextOfLatestToast());
        assertNull(activity.getAddDevBean().getDeviceType());
        assertEquals(0, step(activity));
        CodeInstallChooseTypeFragment chooser = fragment(activity, CodeInstallChooseTypeFragment.class);
        // After a refusal the scan area stays visible for another try.
        assertEquals(View.VISIBLE, chooser.getView().findViewById(R.id.llScan).getVisibility());
    }

    /** Picks the type of that name in the first step's grid and presses submit. */
    private CodeDevInstallActivity choose(String typeName) {
        CodeDevInstallActivity activity = open();
        CodeInstallChooseTypeFragment chooser = fragment(activity, CodeInstallChooseTypeFragment.class);
        RecyclerView grid = chooser.getView().findViewById(R.id.rvData);
        // Only child views that have been laid out are searched, so the wait needs at least the
        // four types in place. If several items share the name, the last one wins.
        waitFor(() -> grid.getChildCount() >= 4);
        View item = null;
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView name = grid.getChildAt(i).findViewById(R.id.tvTypeName);
            if (typeName.equals(name.getText().toString())) {
                item = grid.getChildAt(i);
            }
        }
        // The type name is used as the failure message when no item matches.
        assertNotNull(typeName, item);
        click(item);
        click(chooser.getView().findViewById(R.id.btnSubmit));
        return activity;
    }

    @Test
    public void onlyAControllerOrADetectorTypeCanBeInstalled() {
        CodeDevInstallActivity meter = choose("蒸汽流量计");
        assertEquals("暂只支持控制器和探测器的安装", ShadowToast.getTextOfLatestToast());
        assertNull(meter.getAddDevBean().getDeviceType());
        // Picking a type that is not a controller or detector is refused, and the wizard stays on
        // step 0.
        assertEquals(0, step(meter));

        CodeDevInstallActivity detector = choose("探测器");
        assertEquals("10168", detector.getAddDevBean().getDeviceType());
        // Picking a type by hand leads to the customer step, 1, rather than to the form.
        assertEquals(1, step(detector));
    }

    private static CodeInstallDialog installDialog() {
        // Null unless the latest dialog is a showing CodeInstallDialog, so it can be used as a
        // wait condition.
        return ShadowDialog.getLatestDialog() instanceof CodeInstallDialog && ShadowDialog.getLatestDialog().isShowing()
                ? (CodeInstallDialog) ShadowDialog.getLatestDialog() : null;
    }

    /** Picks the customer of that name in the customer step, searching for it, and goes on. */
    private static void chooseCustomer(CodeDevInstallActivity activity, String name) {
        CodeInstallUserFragment user = fragment(activity, CodeInstallUserFragment.class);
        View chooser = Checker.fragment(user.getChildFragmentManager(), CodeChooseUserFragment.class).getView();
        RecyclerView companies = chooser.findViewById(R.id.rvData);
        // Three seeded customers before filtering.
        waitFor(() -> rows(companies) == 3);
        // Tapping the customer field opens the chooser.
        click(user.getView().findViewById(R.id.etUserName));
        ((EditText) chooser.findViewById(R.id.etSearch)).setText(name.substring(0, 2));
        waitFor(() -> rows(companies) == 1);
        tapRow(companies, 0);
        assertEquals(name, text(user.getView(), R.id.etUserName));
        // Once a customer is picked, the chooser panel llUser is hidden.
        assertEquals(View.GONE, user.getView().findViewById(R.id.llUser).getVisibility());
        chooseAddress(activity, user.getView().findViewById(R.id.tvAddress), "麓山路18号");
        assertEquals("麓山路18号", text(user.getView(), R.id.tvAddress));
        click(user.getView().findViewById(R.id.btnSubmit));
        // Submitting the customer step moves the wizard to the form at step 2.
        assertEquals(2, step(activity));
    }

    /** Fills the install form's place, address and photos, the device number from its code. */
    private static void fill(CodeDevInstallActivity activity, View form, String place) throws IOException {
        click(form.findViewById(R.id.tvDefaultNo));
        ((EditText) form.findViewById(R.id.etServiceId)).setText("9");
        ((EditText) form.findViewById(R.id.etLocation)).setText(place);
        chooseAddress(activity, form.findViewById(R.id.ivAddress), "麓山路18号");
        addPhotos(form);
    }

    @Test
    public void aControllerIsInstalledForTheChosenCustomerAndADetectorStepOpensUnderIt() throws IOException {
        CodeDevInstallActivity activity = choose("控制器");
        // 天心区幸福酒店 is stored as customerId 202.
        chooseCustomer(activity, "天心区幸福酒店");
        CodeInstallControlFragment control = fragment(activity, CodeInstallControlFragment.class);
        View form = control.getView();
        waitFor(() -> "天心区幸福酒店".equals(text(form, R.id.tvCompanyName)));

        scan(activity, form.findViewById(R.id.ivScanCode), "BT20230002");
        // The controller form refuses a detector code with a toast.
        assertEquals("该设备不是控制器，请扫描控制器的二维码！", ShadowToast.getTextOfLatestToast());
        scan(activity, form.findViewById(R.id.ivScanCode), "BK20230002");
        // A known controller's model and factory are filled in from the lookup.
        waitFor(() -> "JB-QB-AEC2301".equals(text(form, R.id.tvDevModel)));
        assertEquals("汉威科技", text(form, R.id.etFactory));
        click(form.findViewById(R.id.tvDefaultNo));
        ((EditText) form.findViewById(R.id.etLocation)).setText("锅炉房门口");
        chooseAddress(activity, form.findViewById(R.id.ivAddress), "书院路88号");
        // the three photos are required
        click(form.findViewById(R.id.btnSubmit));
        // Submitting without the photos is refused with a toast.
        assertEquals("请上传设备图片", ShadowToast.getTextOfLatestToast());
        addPhotos(form);
        click(form.findViewById(R.id.btnSubmit));
        confirm();
        waitFor(() -> installDialog() != null);

        JsonObject installed = device("BK20230002");
        assertEquals(202, installed.get("customerId").getAsInt());
        assertEquals("锅炉房门口", installed.get("installPosition").getAsString());
        assertEquals("书院路88号", installed.getAsJsonObject("address").get("location").getAsString());
        assertEquals("岳麓区", installed.getAsJsonObject("address").get("district").getAsString());
        assertEquals(3, installed.getAsJsonArray("photos").size());
        // The stored install date is the same text the form shows.
        assertEquals(text(form, R.id.tvInstallTime), installed.get("installDate").getAsString());

        // binding a detector next opens a detector step under this controller
        click(installDialog().findViewById(R.id.tvBindDetector));
        // Choosing to bind a detector opens step 3. The controller form's submit is hidden, the
        // bean's parent id becomes 1006, and the new step shows the controller's code.
        waitFor(() -> step(activity) == 3 && fragment(activity, CodeInstallDetectorFragment.class) != null);
        assertEquals(View.GONE, form.findViewById(R.id.btnSubmit).getVisibility());
        assertEquals("1006", activity.getAddDevBean().getParentId());
        View detector = fragment(activity, CodeInstallDetectorFragment.class).getView();
        assertEquals(View.VISIBLE, detector.findViewById(R.id.llControl).getVisibility());
        assertEquals("BK20230002", text(detector, R.id.tvControlNo));
    }

    @Test
    public void aNewControllerIsAddedThenTheFormClearedForAnotherOrTheWizardClosed() throws IOException {
        CodeDevInstallActivity activity = scan("BK20990001");
        // a code no device has: the customer step comes first
        assertEquals(1, step(activity));
        chooseCustomer(activity, "雨花区便民食堂");
        View form = fragment(activity, CodeInstallControlFragment.class).getView();
        assertEquals("BK20990001", text(form, R.id.tvDevCode));
        // Model index 0 on this form is stored as devModelId 303, and the type as the number
        // 10196.
        pick(form.findViewById(R.id.ivDevModel), 0);
        ((EditText) form.findViewById(R.id.etFactory)).setText("汉威科技");
        fill(activity, form, "食堂后厨");
        click(form.findViewById(R.id.btnSubmit));
        confirm();
        waitFor(() -> installDialog() != null);
        JsonObject added = device("BK20990001");
        assertEquals(203, added.get("customerId").getAsInt());
        assertEquals(303, added.get("devModelId").getAsInt());
        assertEquals(10196, added.get("deviceType").getAsInt());

        // continue: an empty form for the next controller; the one just installed is refused
        click(installDialog().findViewById(R.id.tvContinue));
        // Continuing clears the device code and shows the scan button again for the next
        // controller.
        assertEquals("", text(form, R.id.tvDevCode));
        assertEquals(View.VISIBLE, form.findViewById(R.id.ivScanCode).getVisibility());
        scan(activity, form.findViewById(R.id.ivScanCode), "BK20990001");
        // The controller just installed is refused on a rescan, and the form stays empty.
        waitFor(() -> "该设备已安装".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(form, R.id.tvDevCode));

        scan(activity, form.findViewById(R.id.ivScanCode), "BK20990002");
        idle();
        pick(form.findViewById(R.id.ivDevModel), 0);
        ((EditText) form.findViewById(R.id.etFactory)).setText("汉威科技");
        fill(activity, form, "食堂仓库");
        click(form.findViewById(R.id.btnSubmit));
        confirm();
        waitFor(() -> installDialog() != null);
        assertEquals(203, device("BK20990002").get("customerId").getAsInt());
        // Save and finish closes the wizard.
        click(installDialog().findViewById(R.id.tvSaveAndFinish));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anInstalledControllerIsShownAndDetectorsAreInstalledUnderIt() throws IOException {
        CodeDevInstallActivity activity = scan("BK20230001");
        // An already installed controller opens its detail at step 2 instead of a form.
        assertEquals(2, step(activity));
        View shown = fragment(activity, CodeInstallControlDetailFragment.class).getView();
        assertEquals("BK20230001", text(shown, R.id.tvDevCode));
        assertEquals("JB-QB-AEC2301", text(shown, R.id.tvDevModel));
        assertEquals("岳麓区好味餐馆", text(shown, R.id.tvCompanyName));
        assertEquals("麓山路12号", text(shown, R.id.tvAddress));

        click(shown.findViewById(R.id.btnSubmit));
        // From the detail, submitting opens the detector step under that controller.
        waitFor(() -> step(activity) == 3 && fragment(activity, CodeInstallDetectorFragment.class) != null);
        View form = fragment(activity, CodeInstallDetectorFragment.class).getView();
        assertEquals("BK20230001", text(form, R.id.tvControlNo));
        // the detector already under it
        waitFor(() -> "1".equals(text(form, R.id.tvBindNum)));

        scan(activity, form.findViewById(R.id.ivScanCode), "BK20230002");
        // The detector form refuses a controller code with a toast.
        assertEquals("该设备不是探测器，请扫描探测器的二维码！", ShadowToast.getTextOfLatestToast());
        scan(activity, form.findViewById(R.id.ivScanCode), "BT20230002");
        waitFor(() -> "GTQ-AEC2232".equals(text(form, R.id.tvDevModel)));
        fill(activity, form, "灶台左侧");
        click(form.findViewById(R.id.btnSubmit));
        confirm();
        waitFor(() -> "2".equals(text(form, R.id.tvBindNum)));
        JsonObject installed = device("BT20230002");
        // The detector is stored under controller 1001 with that controller's customer, 201.
        assertEquals(1001, installed.get("parentId").getAsInt());
        assertEquals(201, installed.get("customerId").getAsInt());
        assertEquals("灶台左侧", installed.get("installPosition").getAsString());
        // After a successful install the code is cleared and the history lists both detectors.
        assertEquals("", text(form, R.id.tvDevCode));
        assertEquals(2, ((RecyclerView) form.findViewById(R.id.rvHistory)).getAdapter().getItemCount());
    }

    @Test
    public void aDetectorIsInstalledForTheChosenCustomerAlone() throws IOException {
        CodeDevInstallActivity activity = choose("探测器");
        chooseCustomer(activity, "岳麓区好味餐馆");
        CodeInstallDetectorFragment detector = fragment(activity, CodeInstallDetectorFragment.class);
        assertNull(fragment(activity, CodeInstallControlFragment.class));
        View form = detector.getView();
        waitFor(() -> "岳麓区好味餐馆".equals(text(form, R.id.tvCompanyName)));
        // Without a controller, the controller panel is hidden and the stored detector gets no
        // parentId.
        assertEquals(View.GONE, form.findViewById(R.id.llControl).getVisibility());

        scan(activity, form.findViewById(R.id.ivScanCode), "BT20230002");
        waitFor(() -> "GTQ-AEC2232".equals(text(form, R.id.tvDevModel)));
        fill(activity, form, "餐厅吊顶");
        click(form.findViewById(R.id.btnSubmit));
        confirm();
        // the customer's detectors are listed after the submit
        waitFor(() -> "2".equals(text(form, R.id.tvBindNum)));
        JsonObject installed = device("BT20230002");
        assertEquals(201, installed.get("customerId").getAsInt());
        assertFalse(installed.has("parentId"));

        // another one, a detector the server does not know yet, is added
        click(form.findViewById(R.id.btnAddDetector));
        // Adding another detector shows the input panel again.
        assertEquals(View.VISIBLE, form.findViewById(R.id.llInput).getVisibility());
        scan(activity, form.findViewById(R.id.ivScanCode), "BT20990003");
        idle();
        // Model index 1 is stored as devModelId 302, and the detector type as 10168.
        pick(form.findViewById(R.id.ivDevModel), 1);
        ((EditText) form.findViewById(R.id.etFactory)).setText("汉威科技");
        fill(activity, form, "包间");
        click(form.findViewById(R.id.btnSubmit));
        confirm();
        waitFor(() -> "3".equals(text(form, R.id.tvBindNum)));
        JsonObject added = device("BT20990003");
        assertEquals(201, added.get("customerId").getAsInt());
        assertEquals(302, added.get("devModelId").getAsInt());
        assertEquals(10168, added.get("deviceType").getAsInt());

        click(form.findViewById(R.id.btnSaveFinish));
        assertTrue(activity.isFinishing());
    }
}
