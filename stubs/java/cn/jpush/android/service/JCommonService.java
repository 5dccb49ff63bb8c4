// Stand-in for the JPush Android SDK's JCommonService (push service; not served here). The real
// one keeps the push connection; nothing connects here, so it offers no binding and stops as
// soon as it is started.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
