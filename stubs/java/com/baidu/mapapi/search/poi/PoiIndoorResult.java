// Stand-in for the Baidu LBS SDK's PoiIndoorResult (not served here). The app never starts a place search
// through PoiSearch, so no such result is ever made.
package com.baidu.mapapi.search.poi;

public class PoiIndoorResult {
}
