// Stand-in for the Baidu LBS SDK's BaiduMapNavigation (not served here). Navigation is done by
// the Baidu Maps app, which is not installed on this machine: when no app answers the route
// intent, the call fails as the SDK does when the app is missing.
package com.baidu.mapapi.navi;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class BaiduMapNavigation {

    public static void openBaiduMapNavi(NaviParaOption para, Context context) throws BaiduMapAppNotSupportNaviException {
        if (para == null || para.endPoint == null) {
            throw new IllegalArgumentException("end point is required");
        }
        StringBuilder uri = new StringBuilder("baidumap://map/direction?");
        if (para.startPoint != null) {
            uri.append("origin=").append(para.startPoint.latitude).append(',').append(para.startPoint.longitude).append('&');
        }
        uri.append("destination=").append(para.endPoint.latitude).append(',').append(para.endPoint.longitude);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString()));
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            throw new BaiduMapAppNotSupportNaviException("Baidu Maps app is not installed");
        }
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
