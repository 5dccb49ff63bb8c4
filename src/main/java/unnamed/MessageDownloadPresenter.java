/*
 * Downloads a message's PDF into the app's "checkerFile" directory, reports the outcome to a
 * MessageView, and sends a status update for a message id. Every file path comes from
 * buildFileName, so getFilePath, isDownloaded, download and its failure cleanup all use one
 * location. download shows the progress dialog and hands the URL to FileDownloader. Completion is
 * forwarded to the view, and failure deletes any partial file before notifying the view. The
 * caller closes the progress dialog through dismissProgress after either outcome.
 */
package unnamed;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.base.MvpView;
import com.melbemex.ikit.common.http.response.ResponseObserver;
import com.melbemex.ikit.common.http.service.UserService;
import com.melbemex.ikit.common.wedget.ConfirmDialog;
import com.melbemex.ikit.user.message.model.UserMessageModel;

import java.io.File;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class MessageDownloadPresenter extends MvpView<MessageView> {

    /**
     * Non-cancelable and shown when a download starts; the download callbacks below never dismiss
     * it, only dismissProgress does.
     */
    private final ProgressDialog progressDialog;

    private ConfirmDialog confirmDialog;

    public MessageDownloadPresenter(Context context) {
        super(context);
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("正在下载");
        progressDialog.setCancelable(false);
    }

    public void dismissProgress() {
        progressDialog.dismiss();
    }

    /**
     * The name joins the id, device type, a fixed label, the report time and ".pdf". For example,
     * id 12, type "X" and time "T" give 12, X, the label, T, then .pdf. A null part becomes the
     * text "null" through string concatenation.
     */
    private String buildFileName(UserMessageModel model) {
        return model.getId() + model.getDeviceType() + "证书" + model.getReportTime() + ".pdf";
    }

    /**
     * The result is observed on the main thread, so setResultData runs on the UI thread. The
     * request is tied to the activity's lifecycle, and failures go to ResponseObserver's default
     * handling.
     */
    public void updateStatus(int id) {
        HttpServiceFactory.create(UserService.class).updateMessageStatus(id)
                .compose(getActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<Object>(context) {
                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        view.setResultData();
                    }
                });
    }

    /**
     * Returns the path download would write to, whether or not the file exists yet.
     */
    public String getFilePath(UserMessageModel messageModel) {
        String dirPath = FileUtils.getDirPath(context, "checkerFile");
        String fileName = buildFileName(messageModel);
        File file = new File(dirPath, fileName);
        return file.getAbsolutePath();
    }

    /**
     * The confirm dialog is created once, so its message keeps the path of the first file passed
     * in. Later calls only show it again.
     */
    public void showSaveNotice(File file) {
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(context);
            confirmDialog.setMessage("手机存放：" + file.getAbsolutePath());
            confirmDialog.setTitle(getString(R.string.user_checker_notice_title));
            confirmDialog.applySecondaryStyle();
            confirmDialog.setLeftText(getString(R.string.user_checker_notice_left));
            confirmDialog.setRightText(getString(R.string.public_cancel));
            confirmDialog.setLeftListener(new ConfirmDialog.LeftClickListener() {
                @Override
                public void onClick(View v, Dialog dialog) {
                }
            });
        }

        confirmDialog.show();
    }

    public void download(
            final UserMessageModel messageModel
    ) {

        String dirPath = FileUtils.getDirPath(context, "checkerFile");

        String fileName = buildFileName(messageModel);

        progressDialog.show();

        // onProgress and onStart are left empty, so the progress dialog keeps its fixed message
        // without a percentage.
        FileDownloader.download(messageModel.getDownloadAddress(), dirPath, fileName, new FileDownloader.DownloadListener() {
            @Override
            public void onProgress(int progress, long totalSize, long downloadedSize, String file) {

            }

            @Override
            public void onComplete(File file, String fileName, long fileSize) {
                view.onDownloadSuccess(file, fileName, fileSize);
            }

            @Override
            public void onStart(String url, String filePath, String fileName) {

            }

            @Override
            public void onFailure(String error) {
                // The path is rebuilt from the model rather than taken from the callback, so it
                // matches the location download wrote to.
                String dirPath = FileUtils.getDirPath(context, "checkerFile");
                String fileName = buildFileName(messageModel);
                if (fileName == null) {
                    return;
                }

                File file = new File(dirPath, fileName);
                // Removing the partial file keeps isDownloaded from counting a failed download as
                // present.
                if (file.exists()) {
                    file.delete();
                }
                view.onDownloadFailed();
            }
        });
    }

    /**
     * Checks only that a file exists at the built path, not its size or contents.
     */
    public boolean isDownloaded(UserMessageModel messageModel) {
        String dirPath = FileUtils.getDirPath(context, "checkerFile");
        String fileName = buildFileName(messageModel);
        File file = new File(dirPath, fileName);
        return file.exists();
    }
}
