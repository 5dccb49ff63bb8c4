/*
 * Shows an app version update prompt with the release notes, then turns into a download progress
 * panel as updateProgress receives DownModel values. When a version is given, the constructor
 * wires the buttons and sizes the window to 85% of the screen width. Actions go to an
 * UpdateListener: start the download, stop it, exit the app for forced updates, or report the
 * finished file path. updateProgress stores each model on the VersionModel, so the install button
 * reads the latest file path.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.base.BaseActivity;
import com.melbemex.ikit.common.wedget.ConfirmDialog;
import com.melbemex.ikit.start.model.VersionModel;
import com.melbemex.ikit.user.home.model.DownModel;

public class VersionUpdateDialog extends Dialog implements DialogInterface.OnDismissListener {

    private UpdateListener listener;
    private VersionModel version;
    private TextView titleView;
    private TextView confirmButton;
    private TextView cancelButton;
    private Context context;
    private TextView messageView;
    private TextView progressText;
    private TextView nowSizeText;
    private TextView totalSizeText;
    private LinearLayout titleLayout;
    private ConfirmDialog.ConfirmListener rightListener;
    private ConfirmDialog.LeftClickListener leftListener;
    private TextView cancelDownloadButton;
    private TextView logoutButton;
    private ProgressBar progressBar;
    private TextView installButton;

    public VersionUpdateDialog(Context context, VersionModel version, UpdateListener listener) {
        super(context, R.style.CustomDialog);
        this.listener = listener;
        this.version = version;
        this.context = context;
        initViews();
    }

    /**
     * The layout is set before the null check, so a null version leaves the bare layout with no
     * views bound and no listeners set.
     */
    private void initViews() {

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_update_version, null,
                false);
        setContentView(view);

        if (version == null) {
            return;
        }

        titleView = view.findViewById(R.id.tvTitle);
        confirmButton = view.findViewById(R.id.tvRight);
        cancelButton = view.findViewById(R.id.tvLeft);
        messageView = view.findViewById(R.id.tvMessage);
        progressText = view.findViewById(R.id.tvProgress);
        nowSizeText = view.findViewById(R.id.tvNowSize);
        totalSizeText = view.findViewById(R.id.tvTotalSize);
        titleLayout = view.findViewById(R.id.llTitle);
        cancelDownloadButton = view.findViewById(R.id.tvCancelDown);
        logoutButton = view.findViewById(R.id.tvLoginOut);
        installButton = view.findViewById(R.id.tvInstall);
        progressBar = view.findViewById(R.id.pbProgress);

        // Requires the context to be a BaseActivity; any other Context throws a ClassCastException
        // here.
        WindowManager wm = ((BaseActivity) context).getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // For example, a 1080-pixel-wide screen gives 918 pixels; the int cast drops any fraction.
        layoutParams.width = (int) (width * 0.85);
        getWindow().setAttributes(layoutParams);

        // Neither outside touches nor the back key close the dialog, so it closes only through
        // dismiss calls such as the button handlers.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setOnDismissListener(this);

        bindListeners();

        // Empty or null content keeps the layout's default message text.
        if (!TextUtils.isEmpty(version.getUpdateContent())) {
            messageView.setText(version.getUpdateContent());
        }

        // With isForce equal to 1, cancel is replaced by the exit-app button, leaving only
        // updating or leaving the app.
        if (version.getIsForce() == 1) {
            cancelButton.setVisibility(View.GONE);
            logoutButton.setVisibility(View.VISIBLE);
        }
    }

    private void bindListeners() {
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leftListener != null) {
                    leftListener.onClick(v, VersionUpdateDialog.this);
                } else {
                    dismiss();
                }
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing URL shows a toast and closes the dialog, even for a forced update.
                if (TextUtils.isEmpty(version.getDownUrl())) {
                    ToastUtils.show("下载地址为空，无法下载");
                    dismiss();
                    return;
                }

                // The UpdateListener takes precedence over rightListener, and dismiss runs only
                // when neither is set. After startDownload the dialog stays open, so
                // updateProgress can reuse it.
                if (listener != null) {
                    listener.startDownload(version.getDownUrl());
                } else if (rightListener != null) {
                    rightListener.onClick(v, VersionUpdateDialog.this);
                } else {
                    dismiss();
                }
            }
        });

        cancelDownloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Only isForce 0 may cancel, and the dialog closes before the listener stops
                    // the download. Any other value shows a toast. With no listener, the button
                    // does nothing.
                    if (version.getIsForce() == 0) {
                        dismiss();
                        listener.stopDownloadService();
                    } else {
                        ToastUtils.show("强制更新，无法取消");
                    }
                }
            }
        });

        logoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.exitApp();
                }
            }
        });

        installButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no model has been stored on the version, the click does nothing.
                if (listener != null && version.getModel() != null) {
                    listener.showToast(version.getModel().getFilePath());
                }
            }
        });
    }

    /**
     * Expects a non-null version, since it writes the model into it and uses the views bound in
     * initViews. Returns this.
     */
    public VersionUpdateDialog updateProgress(DownModel model) {

        version.setModel(model);

        int progress = model.getProgress();

        progressBar.setProgress(progress);
        progressText.setText(progress + "%");

        // Sizes appear only when both strings are non-empty; otherwise both are hidden together.
        // For example, "2MB" with "" hides both.
        if (TextUtils.isEmpty(model.getNowDownSize()) || TextUtils.isEmpty(model.getFileSize())) {
            nowSizeText.setVisibility(View.GONE);
            totalSizeText.setVisibility(View.GONE);
        } else {
            nowSizeText.setText(model.getNowDownSize());
            totalSizeText.setText("/" + model.getFileSize());
            nowSizeText.setVisibility(View.VISIBLE);
            totalSizeText.setVisibility(View.VISIBLE);
        }


        // At 100 or above, the listener receives the file path on every such call, and only cancel
        // and install stay visible. Below 100, for example at 40, only cancel-download shows. The
        // confirm button is hidden in both branches, so the start action can't be repeated.
        if (progress >= 100) {
            if (listener != null) {
                listener.showToast(model.getFilePath());
            }
            cancelDownloadButton.setVisibility(View.GONE);
            cancelButton.setVisibility(View.VISIBLE);
            confirmButton.setVisibility(View.GONE);
            logoutButton.setVisibility(View.GONE);
            installButton.setVisibility(View.VISIBLE);
        } else {
            cancelDownloadButton.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.GONE);
            confirmButton.setVisibility(View.GONE);
            logoutButton.setVisibility(View.GONE);
            installButton.setVisibility(View.GONE);
        }

        return this;
    }

    public interface UpdateListener {
        void stopDownloadService();

        void exitApp();

        void showToast(String msg);

        void startDownload(String downUrl);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }
}
