package unnamed;

import android.content.Context;

import com.melbemex.ikit.R;

/**
 * The server a role's requests go to, kept as the resource that holds its address (a setting, see
 * res/values/config.xml).
 */
public class ServerAddress {
    private final int urlRes;

    ServerAddress(int urlRes) {
        this.urlRes = urlRes;
    }

    String getUrl(Context context) {
        return context.getString(urlRes);
    }

    public static ServerAddress checkerServer() {
        return new ServerAddress(R.string.server_url);
    }

    public static ServerAddress coderServer() {
        return new ServerAddress(R.string.server_url);
    }
}
