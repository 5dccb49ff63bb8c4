// Stand-in for the Honor push SDK's HonorMessageService (push service; not served here). The
// real one receives tokens and messages from the vendor's push channel; nothing arrives here, so
// it offers no binding and stops as soon as it is started.
package com.hihonor.push.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HonorMessageService extends Service {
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
