/*
 * Opens routing from a given start point to a service's stored position in either the Baidu Maps
 * or the Amap app. A toast is shown when the chosen app can't be launched. The Baidu path hands
 * both points to the Baidu SDK as they are, while the Amap path converts them first and builds a
 * route URI.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapAppNotSupportNaviException;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviParaOption;
import com.melbemex.ikit.common.base.MvpView;
import com.melbemex.ikit.user.home.model.UserServiceModel;

public class NavigationPresenter extends MvpView<Object> {
    public NavigationPresenter(Context context) {
        super(context);
    }

    public void openBaiduNavi(UserServiceModel model, LatLng latLng) {
        NaviParaOption para = new NaviParaOption();

        para.startPoint(latLng);
        para.startName("从这里开始");

        LatLng endPt = new LatLng(model.getLat(), model.getLon());
        para.endPoint(endPt);
        para.endName("到这里结束");

        try {

            BaiduMapNavigation.openBaiduMapNavi(para, context);

        } catch (BaiduMapAppNotSupportNaviException e) {
            e.printStackTrace();
            showToast( "您尚未安装百度地图app");
        }

    }

    /**
     * Both points go through bd09ToGcj02 with longitude first, and element 1 of each result is
     * used as latitude and element 0 as longitude. Any exception, such as no app handling the
     * androidamap scheme, is reported as Amap not being installed.
     */
    public void openAmapNavi(UserServiceModel model, LatLng latLng) {
        try {
            double[] stringDoubleMap = CoordinateConverter.bd09ToGcj02(latLng.longitude, latLng.latitude);
            double[] stringDoubleMap1 = CoordinateConverter.bd09ToGcj02(model.getLon(), model.getLat());
            Intent intent = new Intent();
            intent.setData(Uri.parse("androidamap://route?sourceApplication=softname&slat=" + stringDoubleMap[1] + "&slon=" + stringDoubleMap[0] + "&sname=起点&dlat=" + stringDoubleMap1[1] + "&dlon=" + stringDoubleMap1[0] + "&dname=终点示例单位&dev=0&m=0&t=1&showType=1"));
            context.startActivity(intent);
        } catch (Exception e) {
            showToast( "您尚未安装高德地图app");
        }

    }
}
