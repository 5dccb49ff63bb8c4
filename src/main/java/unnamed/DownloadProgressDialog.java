/*
 * Shows a reusable dialog with the download progress from a DownModel. It switches between an
 * in-progress state with a cancel action and a finished state with close and open actions. The
 * dialog is built lazily on the first show call and reused after that. Each call records the
 * model, so the open button acts on the newest file path. Cancelling is handed to the view's
 * stopDownloadService.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.base.MvpView;
import com.melbemex.ikit.user.home.model.DownModel;

public class DownloadProgressDialog extends MvpView<DownloadServiceView> {

    private Dialog dialog;
    private ProgressBar progressBar;
    private TextView progressText;
    private TextView leftButton;
    private TextView rightButton;
    /**
     * Latest model passed to show. The open button reads it when clicked, not when the listener is
     * bound.
     */
    private DownModel currentModel;

    public DownloadProgressDialog(Context context) {
        super(context);
    }

    public void show(final DownModel model) {

        currentModel = model;

        // Views and click listeners are built only on the first call; the open button reads the
        // latest model, and later calls only refresh the progress and buttons.
        if (dialog == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_progress, null,
                    false);

            progressBar = view.findViewById(R.id.pbProgress);
            progressText = view.findViewById(R.id.tvProgress);
            leftButton = view.findViewById(R.id.tvLeft);
            rightButton = view.findViewById(R.id.tvRight);

            dialog = new Dialog(context, R.style.CustomDialog);

            dialog.setContentView(view);

            rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FileUtils.openFile(context, currentModel.getFilePath());
                }
            });

            leftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The left button's label doubles as the state flag. The in-progress label set
                    // below means cancel the download; any other label just closes the dialog.
                    if ("取消下载".equals(leftButton.getText().toString())) {
                        DownloadProgressDialog.this.view.stopDownloadService();
                    } else {
                        dialog.dismiss();
                    }
                }
            });
        }

        progressBar.setProgress(model.getProgress());
        progressText.setText(model.getProgress() + "%");

        // Progress of 100 or more counts as finished. For example, 99 still shows the cancel label
        // and hides the open button, while 100 shows close and open.
        if (model.getProgress() >= 100) {
            leftButton.setText("关闭");
            rightButton.setVisibility(View.VISIBLE);
        } else {
            leftButton.setText("取消下载");
            rightButton.setVisibility(View.GONE);
        }


        dialog.show();
    }
}
