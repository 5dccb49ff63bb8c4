/*
 * Shows download progress in a dialog and checks storage permission before an action, using the
 * context and view it inherits. showDownloadProgress can be called again and again with updated
 * models: the dialog and its widgets are built on the first call and reused. Each call rewires the
 * buttons and updates the bar, the text and the labels. The left button either stops the download
 * service through the view or closes the dialog, depending on which label it shows.
 */
package unnamed;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.base.MvpView;
import com.melbemex.ikit.common.wedget.ConfirmDialog;
import com.melbemex.ikit.user.home.model.DownModel;

public class DownloadPresenter extends MvpView<DownloadView> {

    /**
     * Created on the first showDownloadProgress call; the four widget fields below are set at the
     * same moment and stay null until then.
     */
    private Dialog dialog;
    private ProgressBar progressBar;
    private TextView progressText;
    private TextView leftButton;
    private TextView rightButton;

    /**
     * Entries 0 and 1 are checked together in requestStoragePermission; both must already be
     * granted to skip the prompt.
     */
    public String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public DownloadPresenter(Context context) {
        super(context);
    }

    public void showDownloadProgress(final DownModel model) {
        if (dialog == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_progress,null,false);
            progressBar = view.findViewById(R.id.pbProgress);
            progressText = view.findViewById(R.id.tvProgress);
            leftButton = view.findViewById(R.id.tvLeft);
            rightButton = view.findViewById(R.id.tvRight);

            dialog = new Dialog(context, R.style.CustomDialog);
            dialog.setContentView(view);
        }

        // Listeners are replaced on every call so they use the newest model; the open action uses
        // that model's file path.
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FileUtils.openFile(context,model.getFilePath());
            }
        });

        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action depends on the label now shown, which the code below sets from the
                // progress. The label text and this comparison string must stay identical.
                if ("取消下载".equals(leftButton.getText().toString())){
                    DownloadPresenter.this.view.stopDownloadService();
                }else {
                    dialog.dismiss();
                }
            }
        });

        progressBar.setProgress(model.getProgress());
        progressText.setText(model.getProgress() + "%");
        // At 100 or more the download counts as finished: the left button closes the dialog and
        // the open button appears. For example, progress 45 shows 45%, the cancel label and a
        // hidden open button, while 100 shows 100% and both buttons.
        if (model.getProgress() >= 100){
            leftButton.setText("关闭");
            rightButton.setVisibility(View.VISIBLE);
        }else {
            leftButton.setText("取消下载");
            rightButton.setVisibility(View.GONE);
        }
        // Called on every update, so after a dismiss the dialog reappears with the new state.
        dialog.show();
    }
    /**
     * 判断动态权限是否授权, 如果没有权限弹出提示
     */
    public void requestStoragePermission(final ConfirmDialog.ConfirmListener listener) {
        final ConfirmDialog confirmDialog = new ConfirmDialog(context);
        // If both permissions are already granted, the listener runs at once with a null view and
        // a dialog that is never shown. Otherwise the prompt is shown and the listener is attached
        // only to its right button.
        if(PermissionRequest.hasPermission(context,permissions[0]) &&
                PermissionRequest.hasPermission(context,permissions[1])){
            listener.onClick(null,confirmDialog);
        }else {
            confirmDialog.setTitle("温馨提示");
            confirmDialog.setMessage("我们将访问您的相册、媒体库。");
            confirmDialog.setRightText("允许");
            confirmDialog.setLeftText("不允许");
            confirmDialog.applyPrimaryStyle();
            confirmDialog.setRightListener(listener);
            confirmDialog.show();
        }
    }

}
