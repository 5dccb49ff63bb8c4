package unnamed;

import com.melbemex.ikit.R;

/**
 * The server of each role after login; HttpServiceFactory.setup switches to it.
 */
public class RoleServiceConfig extends ServerAddress {

    RoleServiceConfig(int urlRes) {
        super(urlRes);
    }

    public static RoleServiceConfig checker() {
        return new RoleServiceConfig(R.string.server_url);
    }

    public static RoleServiceConfig coder() {
        return new RoleServiceConfig(R.string.server_url);
    }

    public static RoleServiceConfig user() {
        return new RoleServiceConfig(R.string.server_url);
    }
}
