/*
 * Saves the signed-in user's nickname and head image and shows the current head image. Both saves
 * read the user id from SessionManager, go through PublicService bound to the activity's
 * lifecycle, are observed on the main thread, and show a submit-type loading transformer. A good
 * reply goes to UserEditInfoView; a false or empty reply shows a toast instead. Neither save
 * writes its result back into the session user.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.melbemex.ikit.common.base.MvpView;
import com.melbemex.ikit.common.base.SessionManager;
import com.melbemex.ikit.common.http.request.JsonBody;
import com.melbemex.ikit.common.http.response.ResponseObserver;
import com.melbemex.ikit.common.http.service.PublicService;
import com.melbemex.ikit.common.model.User;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 个人信息编辑: the nickname and the head image of the signed-in user.
 */
public class UserEditInfoPresenter extends MvpView<UserEditInfoView> {

    public UserEditInfoPresenter(Context context) {
        super(context);
    }

    /**
     * The head image's URL is kept in the session user's remark; without one the placeholder
     * shows.
     */
    public void loadHead(ImageView imageView) {
        // With no session user, a null URL is passed, which leaves the placeholder.
        User user = SessionManager.getInstance().getUser();
        ImageLoader.loadUrl(user == null ? null : user.getRemark(), imageView);
    }

    /**
     * Only a true reply counts as saved.
     */
    public void updateUserName(final String userName) {
        // The body is sent as JSON with the keys userId and nickName.
        Map<String, Object> body = new HashMap<>();
        body.put("userId", SessionManager.getInstance().getUserId());
        body.put("nickName", userName);
        // Only onSuccess is overridden, so a failed request gets ResponseObserver's default
        // handling and the view is not told.
        HttpServiceFactory.create(PublicService.class).updateNickName(new JsonBody(body))
                .compose(getActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new LoadingTransformer<>(context, RequestType.submit))
                .subscribe(new ResponseObserver<Boolean>(context) {
                    @Override
                    public void onSuccess(Boolean updated) {
                        // A null or false reply shows a toast instead of calling onNameUpdated.
                        if (updated != null && updated) {
                            view.onNameUpdated(userName);
                        } else {
                            showToast("修改失败");
                        }
                    }
                });
    }

    /**
     * Sends the picked (cropped) image as the user's new head image; the reply is its URL.
     */
    public void uploadHead(String path) {
        final File file = new File(path);
        // A multipart form with the image under the part name file, its own file name kept, plus
        // the user id as a text field.
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(),
                        RequestBody.create(MediaType.parse("multipart/form-data"), file))
                .addFormDataPart("userId", SessionManager.getInstance().getUserId())
                .build();
        // The reply is the image's server URL; a failed request gets only ResponseObserver's
        // default handling.
        HttpServiceFactory.create(PublicService.class).avatarReplacement(body)
                .compose(getActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new LoadingTransformer<>(context, RequestType.submit))
                .subscribe(new ResponseObserver<String>(context) {
                    @Override
                    public void onSuccess(String url) {
                        // An empty or null URL means the upload didn't take: a toast, and the view
                        // keeps its old image.
                        if (TextUtils.isEmpty(url)) {
                            showToast("上传失败");
                            return;
                        }
                        // The view gets both the local file for showing at once and the server
                        // URL.
                        view.onHeadUpdated(file.getAbsolutePath(), url);
                    }
                });
    }
}
