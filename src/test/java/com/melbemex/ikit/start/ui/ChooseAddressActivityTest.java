/*
 * Grants location permission, starts ChooseAddressActivity from its own createIntent, and lets it
 * load the places near the fix. It then checks the nearby list, a keyword search, a pick that only
 * moves the selection, and the result handed back on confirm. The row helper forces a layout on
 * each call, so the RecyclerView has bound holders to read names and choose markers from.
 */
package com.melbemex.ikit.start.ui;

import static com.melbemex.ikit.Screens.click;
import static com.melbemex.ikit.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.start.model.ChooseAddressModel;
import com.melbemex.ikit.start.model.CommonLocationModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Choosing an address: the location fix, the places near it from the place data, a keyword
 * search, and the picked place handed back.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseAddressActivityTest {

    @Test
    public void searchPickAndHandBackAnAddress() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the activity is built, so its setup already finds both permissions held.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        ChooseAddressActivity activity = Robolectric.buildActivity(ChooseAddressActivity.class,
                ChooseAddressActivity.createIntent(app)).setup().get();
        idle();
        RecyclerView list = activity.findViewById(R.id.rvData);
        // the places within 500 m of the fix, nearest first, the nearest one chosen
        assertEquals(Arrays.asList("五一广场", "平和堂(五一店)", "中山亭", "长沙国金中心", "黄兴南路步行街"), names(list));
        // tvChoose marks the chosen row, and the first and nearest row starts chosen.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tvChoose).getVisibility());

        ((EditText) activity.findViewById(R.id.etSearch)).setText("医院");
        // Idling after the text change lets the search replace the list, which then holds only the
        // two matching places.
        idle();
        assertEquals(Arrays.asList("长沙市第一医院(五一院区)", "湖南省人民医院"), names(list));

        // picking moves the map there without searching anew
        click(row(list, 1));
        assertEquals(Arrays.asList("长沙市第一医院(五一院区)", "湖南省人民医院"), names(list));
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.tvChoose).getVisibility());
        // Only one row is marked at a time: picking row 1 hides row 0's marker, but keeps its
        // space as INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, row(list, 0).findViewById(R.id.tvChoose).getVisibility());

        click(activity.findViewById(R.id.tvSure));
        // Confirming finishes with result code 111 and the picked place in the result intent.
        assertEquals(111, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // The bean extra carries the picked place and locationBean carries its city.
        assertEquals("湖南省人民医院", ((ChooseAddressModel) result.getParcelableExtra("bean")).getName());
        assertEquals("长沙市", ((CommonLocationModel) result.getParcelableExtra("locationBean")).getCity());
    }

    /**
     * Reads tvName from each adapter position through row, so every item must fit within the
     * 4000-pixel layout to have a holder.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) row(list, i).findViewById(R.id.tvName)).getText().toString());
        }
        return names;
    }

    /**
     * Measures and lays out the list at exactly 1080 by 4000 pixels on each call, so it binds
     * holders after any data change. findViewHolderForAdapterPosition returns null for a row that
     * was not laid out, and then itemView throws.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
