// Stand-in for the Baidu LBS SDK's GeoCodeResult (not served here). The app asks only for reverse
// geocoding, so no forward result is ever made.
package com.baidu.mapapi.search.geocode;

public class GeoCodeResult {
}
