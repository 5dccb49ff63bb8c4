/*
 * Receives JPush callbacks for custom messages and arriving notifications. Each one goes to the
 * base receiver first, then its extra data is written to the error log under the tag
 * notificationExtras.
 */
package com.melbemex.ikit.start.service;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

public class JPushReceive extends JPushMessageReceiver {
	@Override
	public void onMessage(Context context, CustomMessage customMessage) {
		super.onMessage(context, customMessage);
		Log.e("notificationExtras",customMessage.extra);
	}
	@Override
	public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
		super.onNotifyMessageArrived(context, notificationMessage);
		Log.e("notificationExtras",notificationMessage.notificationExtras);
	}
}
