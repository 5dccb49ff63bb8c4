/*
 * Checks that tapping agree on the privacy start screen clears IS_FIRST as SPUtils reads it, and
 * then opens the role choice screen.
 */
package com.melbemex.ikit.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.melbemex.ikit.R;
import com.melbemex.ikit.start.ui.LoginChooseRoleActivity;
import com.melbemex.ikit.start.ui.PrivateStartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.SPUtils;

/**
 * IS_FIRST is written by the screens through DeviceTypeUtil and read by MyApplication through
 * SPUtils: the two are one store.
 */
@RunWith(RobolectricTestRunner.class)
public class PreferenceStoreTest {

    @Test
    public void agreeingToThePrivacyTermsIsSeenByTheApplicationsRead() {
        // The default of true lets this pass while the key is still unset.
        assertTrue(SPUtils.getBoolean("IS_FIRST", true));
        PrivateStartActivity activity = Robolectric.setupActivity(PrivateStartActivity.class);
        activity.findViewById(R.id.btnAgree).performClick();

        // Read with the same default, false proves the agree tap wrote to the store that SPUtils
        // reads.
        assertFalse(SPUtils.getBoolean("IS_FIRST", true));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginChooseRoleActivity.class.getName(), next.getComponent().getClassName());
    }
}
