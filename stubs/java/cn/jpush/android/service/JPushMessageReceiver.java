// Stand-in for the JPush Android SDK's JPushMessageReceiver (push service; not served here). A
// broadcast carrying "title", "message" and "extra" becomes a custom message, or a notification
// when it also carries "notification" = true, and is handed to the matching callback.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    private static final String TAG = "JPushStandIn";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getBooleanExtra("notification", false)) {
            NotificationMessage n = new NotificationMessage();
            n.msgId = intent.getStringExtra("msgId");
            n.notificationTitle = intent.getStringExtra("title");
            n.notificationContent = intent.getStringExtra("message");
            n.notificationExtras = intent.getStringExtra("extra");
            onNotifyMessageArrived(context, n);
        } else {
            CustomMessage m = new CustomMessage();
            m.messageId = intent.getStringExtra("msgId");
            m.title = intent.getStringExtra("title");
            m.message = intent.getStringExtra("message");
            m.extra = intent.getStringExtra("extra");
            onMessage(context, m);
        }
    }

    public void onMessage(Context context, CustomMessage customMessage) {
        Log.i(TAG, "message " + customMessage.messageId + ": " + customMessage.message);
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        Log.i(TAG, "notification " + notificationMessage.msgId + ": " + notificationMessage.notificationTitle);
    }
}
