package com.melbemex.ikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import unnamed.HttpServiceFactory;

/**
 * What the tests do as the person and the host would: tap, run the main looper, wait for the
 * server's answers, and open the activity the app started.
 */
public final class Screens {
    private Screens() {
    }

    /**
     * A tap, as far from the last one as a person's: ButterKnife's debounced click listeners are
     * re-armed first (the runnable that re-arms them is dropped when a test ends before its looper
     * ran it), then the looper runs on.
     */
    public static void click(View view) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (the HTTP calls answer on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Runs the main looper until every HTTP call the app made has been answered and handled. */
    public static void settle() {
        waitFor(() -> {
            try {
                Field field = HttpServiceFactory.class.getDeclaredField("retrofit");
                field.setAccessible(true);
                OkHttpClient client = (OkHttpClient) ((Retrofit) field.get(null)).callFactory();
                return client.dispatcher().runningCallsCount() == 0;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        idle();
    }

    /**
     * The showing dialog of exactly that class that the screen opened, the latest first, or null:
     * not one that another screen of the test (a main screen's update offer) opened meanwhile.
     */
    public static <D extends Dialog> D shownDialog(Class<D> type, Activity screen) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog dialog = shown.get(i);
            Context owner = dialog.getContext();
            while (!(owner instanceof Activity) && owner instanceof ContextWrapper) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            if (dialog.getClass() == type && dialog.isShowing() && owner == screen) {
                return type.cast(dialog);
            }
        }
        return null;
    }

    /** Opens the next activity the app started, which must be of the given class. */
    public static <T extends Activity> T follow(Class<T> expected) {
        for (int i = 0; i < 30 && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started, expected " + expected.getSimpleName(), next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, next).setup().get();
        idle();
        return activity;
    }
}
