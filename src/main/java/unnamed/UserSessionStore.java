/*
 * Constructing this looks up the private "user_session" preferences through the application
 * context. It keeps neither that object nor the context, so instances hold no state.
 */
package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;

public class UserSessionStore {

    public static UserSessionStore create(Context context) {
        return new UserSessionStore(context);
    }

    UserSessionStore(Context context) {
        // Results are not kept
        new WeakReference<>(context);
        context.getApplicationContext()
                .getSharedPreferences("user_session",
                        Context.MODE_PRIVATE);
    }
}
