// Stand-in for the Baidu LBS SDK's BaiduMapAppNotSupportNaviException (not served here).
package com.baidu.mapapi.navi;

public class BaiduMapAppNotSupportNaviException extends Exception {
    public BaiduMapAppNotSupportNaviException(String message) {
        super(message);
    }
}
