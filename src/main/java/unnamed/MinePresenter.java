package unnamed;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.base.BaseFragment;
import com.melbemex.ikit.common.base.MvpView;
import com.melbemex.ikit.common.base.SessionManager;
import com.melbemex.ikit.common.model.User;

/**
 * The "mine" tab of each role: the head image and the user book.
 */
public class MinePresenter<V> extends MvpView<V> {

    public MinePresenter(BaseFragment fragment) {
        super(fragment);
    }

    /**
     * Shows the session user's head image (its address is kept in the user's remark); without one
     * the placeholder shows.
     */
    public void loadHead(ImageView imageView) {
        User user = SessionManager.getInstance().getUser();
        String url = user == null ? null : user.getRemark();
        if (!TextUtils.isEmpty(url) && !url.startsWith("http")) {
            url = ApiConfig.getBaseUrl() + url;
        }
        ImageLoader.loadUrl(url, imageView);
    }

    /**
     * Shows the user agreement; either button closes it.
     */
    public void showUserBook() {
        final Dialog dialog = new Dialog(context, R.style.CustomDialog);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_user_service, null, false);
        dialog.setContentView(root);
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        };
        root.findViewById(R.id.tvLeft).setOnClickListener(close);
        root.findViewById(R.id.tvRight).setOnClickListener(close);
        dialog.show();
    }
}
