/*
 * Highlights the login role stored under "login_role" by giving its label the selector background
 * and white text.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.base.MvpView;

public class LoginRoleHighlighter extends MvpView<Object> {
    public LoginRoleHighlighter(Context context) {
        super(context);
    }


    public void highlightRole(TextView tvManager, TextView tvCoder, TextView tvChecker) {
        // -1 means no stored role and leaves all three labels as they are; values other than 0, 1
        // and 2 do the same.
        int userType = DeviceTypeUtil.getInt("login_role", -1);
        if (userType == -1) {
            return;
        }
        // Only the chosen label is changed; the others are not reset, so earlier highlighting
        // stays.
        switch (userType) {
            case 0:
                tvManager.setBackgroundResource(R.drawable.shape_login_selector);
                tvManager.setTextColor(Color.parseColor("#ffffff"));
                break;
            case 1:
                tvCoder.setBackgroundResource(R.drawable.shape_login_selector);
                tvCoder.setTextColor(Color.parseColor("#ffffff"));
                break;
            case 2:
                tvChecker.setBackgroundResource(R.drawable.shape_login_selector);
                tvChecker.setTextColor(Color.parseColor("#ffffff"));
                break;
        }
    }

}
