/*
 * Connects CheckerControlFragment to its inflated layout using Butter Knife. The constructor looks
 * up each annotated view, casts it and assigns it to the fragment's field. It also attaches a
 * debouncing click listener to each of the eight clickable ids, and every listener forwards to the
 * fragment's onClick. unbind reverses this: it clears the fragment's view fields and detaches the
 * listeners. It may be called only once.
 */
package com.melbemex.ikit.checker.home.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.wedget.UploadImageFixRecyclerView;

/**
 * Holds the fragment and the clickable views so that unbind can clear both.
 */
public class CheckerControlFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind sees null and throws.
     */
    private CheckerControlFragment target;

    /**
     * Click targets are kept here, even those the fragment holds no field for, so their listeners
     * can be removed in unbind.
     */
    private View ivDetailView;
    private View tvDeleteView;
    private View tvAddDetectorView;
    private View ivScanCodeView;
    private View ivDevModelView;
    private View ivAddressView;
    private View ivScanServiceIdView;
    private View tvDefaultNoView;

    /**
     * Each required lookup throws if the id is missing from source or has the wrong type. The
     * description string names the field or method in that error.
     */
    public CheckerControlFragment_ViewBinding(CheckerControlFragment target, View source) {
        this.target = target;

        target.rvImage = Utils.findRequiredViewAsType(source, R.id.rvImage, "field 'rvImage'", UploadImageFixRecyclerView.class);
        target.tvControlName = Utils.findRequiredViewAsType(source, R.id.tvControlName, "field 'tvControlName'", TextView.class);
        target.tvControlDetector = Utils.findRequiredViewAsType(source, R.id.tvControlDetector, "field 'tvControlDetector'", TextView.class);
        target.tvDevCode = Utils.findRequiredViewAsType(source, R.id.tvDevCode, "field 'tvDevCode'", TextView.class);
        target.etDevNo = Utils.findRequiredViewAsType(source, R.id.etDevNo, "field 'etDevNo'", EditText.class);
        target.llDetail = Utils.findRequiredViewAsType(source, R.id.llDetail, "field 'llDetail'", LinearLayout.class);
        // ivDetail is both a field and a click target, so it is looked up once, cast for the field
        // and then given a listener.
        View view = Utils.findRequiredView(source, R.id.ivDetail, "field 'ivDetail' and method 'onClick'");
        target.ivDetail = Utils.castView(view, R.id.ivDetail, "field 'ivDetail'", ImageView.class);
        ivDetailView = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etServiceId = Utils.findRequiredViewAsType(source, R.id.etServiceId, "field 'etServiceId'", EditText.class);
        target.etFactory = Utils.findRequiredViewAsType(source, R.id.etFactory, "field 'etFactory'", EditText.class);
        target.tvDevModel = Utils.findRequiredViewAsType(source, R.id.tvDevModel, "field 'tvDevModel'", EditText.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        target.etLocation = Utils.findRequiredViewAsType(source, R.id.etLocation, "field 'etLocation'", EditText.class);
        // Views that are bound only for clicks are not assigned to the fragment.
        view = Utils.findRequiredView(source, R.id.tvDelete, "method 'onClick'");
        tvDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAddDetector, "method 'onClick'");
        tvAddDetectorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivScanCode, "method 'onClick'");
        ivScanCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivDevModel, "method 'onClick'");
        ivDevModelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivAddress, "method 'onClick'");
        ivAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivScanServiceId, "method 'onClick'");
        ivScanServiceIdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvDefaultNo, "method 'onClick'");
        tvDefaultNoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CheckerControlFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.rvImage = null;
        target.tvControlName = null;
        target.tvControlDetector = null;
        target.tvDevCode = null;
        target.etDevNo = null;
        target.llDetail = null;
        target.ivDetail = null;
        target.etServiceId = null;
        target.etFactory = null;
        target.tvDevModel = null;
        target.tvAddress = null;
        target.etLocation = null;

        // Detaches each listener before dropping the view reference, so a retained view can no
        // longer call into the fragment.
        ivDetailView.setOnClickListener(null);
        ivDetailView = null;
        tvDeleteView.setOnClickListener(null);
        tvDeleteView = null;
        tvAddDetectorView.setOnClickListener(null);
        tvAddDetectorView = null;
        ivScanCodeView.setOnClickListener(null);
        ivScanCodeView = null;
        ivDevModelView.setOnClickListener(null);
        ivDevModelView = null;
        ivAddressView.setOnClickListener(null);
        ivAddressView = null;
        ivScanServiceIdView.setOnClickListener(null);
        ivScanServiceIdView = null;
        tvDefaultNoView.setOnClickListener(null);
        tvDefaultNoView = null;
    }
}
