/*
 * Wraps a Baidu LocationClient set up for high-accuracy GPS fixes every 1000 ms in bd09ll
 * coordinates, with address and location description, and forwards each result to a
 * LocationCallback. The constructor configures the client and registers the listener; start and
 * stop drive updates. release stops the client, unregisters the listener and nulls client and
 * callback, so it must be the last call.
 */
package unnamed;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 定位工具类，用于在需要时获取地址信息
 */
public class LocationHelper {
	private Context context;
	private LocationClient client;
	private LocationCallback callback;

	private BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {
		@Override
		public void onReceiveLocation(BDLocation bdLocation) {
			// Results arriving after release cleared callback are dropped here.
			if (callback != null) {
				callback.onReceiveLocation(bdLocation);
			}
		}
	};

	public interface LocationCallback {
		void onReceiveLocation(BDLocation bdLocation);
	}

	public LocationHelper(Context context, LocationCallback callback) {
		this.context = context;
		this.callback = callback;
		initClient();
	}

	private void initClient() {
		client = new LocationClient(context);
		LocationClientOption option = new LocationClientOption();
		// LocationClientOption.setOpenGps 设置是否打开gps进行定位
		option.setOpenGps(true);
		// LocationClientOption.setLocationMode 设置定位模式
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
		// LocationClientOption.setCoorType 设置返回的定位结果坐标系
		option.setCoorType("bd09ll");
		// LocationClientOption.setScanSpan 设置定位结果扫描的时间间隔
		option.setScanSpan(1000);
		// LocationClientOption.setIsNeedLocationDescribe 设置是否返回位置描述
		option.setIsNeedLocationDescribe(true);
		// LocationClientOption.setIsNeedAddress	设置是否需要地址信息
		option.setIsNeedAddress(true);

		client.setLocOption(option);

		client.registerLocationListener(locationListener);
	}

	public void start() {
		client.start();
	}

	public void stop() {
		client.stop();
	}

	public void release() {
		// Repeated release calls do nothing after the first, since client is then null.
		if (client != null) {
			stop();
			client.unRegisterLocationListener(locationListener);
			client = null;
			callback = null;
		}
	}
}
