/*
 * Sends a route to one of three external map apps, whose package names are held in the PN_*
 * constants. Helpers check whether each app is installed by asking the package manager, convert
 * coordinates between the BD-09 and GCJ-02 forms with a polar correction, and build each app's
 * deep-link URI for a route. Each open method wraps its URI in a VIEW intent limited to one
 * package and starts it from the given context. Of the three, only openBaiDuNavi converts the
 * coordinates first; the other two put their inputs into the URI unchanged.
 */
package com.norlabex.rabbit.views;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.baidu.mapapi.model.LatLng;
import com.norlabex.rabbit.FRApplication;

/**
 * Describe: 检查手机上是否安装了指定的软件
 */
public class MapUtil {
    /**
     * 百度地图包名
     */
    public static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";
    /**
     * 高德地图包名
     */
    public static final String PN_GAODE_MAP = "com.autonavi.minimap";
    /**
     * 腾讯地图包名
     */
    public static final String PN_TENCENT_MAP = "com.tencent.map";


    /**
     * 判断是否安装了高德地图
     */
    public static boolean isGdMapInstalled() {
        return isInstallPackage(PN_GAODE_MAP);
    }

    /**
     * 判断是否安装了百度地图
     */
    public static boolean isBaiduMapInstalled() {
        return isInstallPackage(PN_BAIDU_MAP);
    }

    /**
     * 判断是否安装了腾讯地图
     */
    public static boolean isTencentMapInstalled() {
        return isInstallPackage(PN_TENCENT_MAP);
    }

    /**
     * Asks the package manager (through the application context) whether the package is installed
     * for the current user.
     */
    private static boolean isInstallPackage(String packageName) {
        try {
            // Flags 0 requests no extra details, because only whether the call throws matters.
            FRApplication.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 百度地图 转化为 高德地图
     */
    public static double[] bdToGaoDe(double bdLat, double bdLon) {
        // Removes the 0.0065 / 0.006 offsets, then applies small corrections to radius and angle.
        // Element 0 comes from the longitude (x) axis and element 1 from the latitude (y) axis, so
        // the array holds longitude first.
        double[] gdLatLon = new double[2];
        double x = bdLon - 0.0065, y = bdLat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * 52.35987755982988);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * 52.35987755982988);
        gdLatLon[0] = z * Math.cos(theta);
        gdLatLon[1] = z * Math.sin(theta);
        return gdLatLon;
    }

    /**
     * 高德地图 转化为 百度地图
     */
    private static double[] gaoDeToBaidu(double gdLat, double gdLon) {
        double[] bdLatLon = new double[2];
        // Latitude is the x axis and longitude the y axis here. The offsets 0.0065 and 0.006 are
        // added to elements 0 and 1 in that order, and openBaiDuNavi reads element 0 as latitude.
        double x = gdLat, y = gdLon;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * 52.35987755982988);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * 52.35987755982988);
        bdLatLon[0] = z * Math.cos(theta) + 0.0065;
        bdLatLon[1] = z * Math.sin(theta) + 0.006;
        return bdLatLon;
    }

    /**
     * 百度地图坐标转换成高德地图坐标
     */
    public static LatLng BD09ToGCJ02(LatLng sourceLatLng) {
        // Same correction as bdToGaoDe with longitude as x, so lng is the cosine term and lat the
        // sine term of the returned LatLng.
        double x = sourceLatLng.longitude - 0.0065, y = sourceLatLng.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * 52.35987755982988);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * 52.35987755982988);
        double lat = z * Math.sin(theta);
        double lng = z * Math.cos(theta);
        return new LatLng(lat, lng);
    }

    /**
     * 高德地图坐标转换成百度地图坐标
     */
    public static LatLng GCJ02ToBD09(LatLng sourceLatLng) {
        // Reverses BD09ToGCJ02: the corrections are added instead of subtracted, and the 0.006 /
        // 0.0065 offsets are applied afterwards.
        double z = Math.sqrt(sourceLatLng.longitude * sourceLatLng.longitude + sourceLatLng.latitude * sourceLatLng.latitude) + 0.00002 * Math.sin(sourceLatLng.latitude * 52.35987755982988);
        double theta = Math.atan2(sourceLatLng.latitude, sourceLatLng.longitude) + 0.000003 * Math.cos(sourceLatLng.longitude * 52.35987755982988);
        double lat = z * Math.sin(theta) + 0.006;
        double lng = z * Math.cos(theta) + 0.0065;
        return new LatLng(lat, lng);
    }

    /**
     * 调起高德地图导航功能，如果没安装高德地图，会进入异常，可以在异常中处理，调起高德地图app的下载页面
     *
     * @param startlat   当前位置纬度
     * @param startlon   当前位置经度
     * @param endlat     目的地位置纬度
     * @param endlon     目的地位置经度
     */
    public static void openGaoDeNavi(Context mContext, double startlat, double startlon, String startName, double endlat, double endlon, String endName) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("amapuri://route/plan?sourceApplication=maxuslife");
        // A start latitude of exactly 0 leaves out the whole start block, name and coordinates, so
        // the URI then carries only the destination.
        if (startlat != 0) {
            stringBuilder.append("&sname=")
                    .append(startName)
                    .append("&slat=").append(startlat)
                    .append("&slon=").append(startlon);
        }
        stringBuilder.append("&dlat=")
                .append(endlat)
                .append("&dlon=")
                .append(endlon)
                .append("&dname=" )
                .append(endName)
                .append("&dev=0" )
                .append("&t=0" );

        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuilder.toString()));
        // Limiting the intent to this package means only that app can handle the URI.
        intent.setPackage(PN_GAODE_MAP);
        mContext.startActivity(intent);
    }

    /**
     * 调起腾讯导航功能，如果没安装，会进入异常，可以在异常中处理，调起腾讯app的下载页面
     *
     * @param startlat   当前位置纬度
     * @param startlon   当前位置经度
     * @param endlat     目的地位置纬度
     * @param endlon     目的地位置经度
     */
    public static void openTencentMap(Context mContext, double startlat, double startlon, String startName, double endlat, double endlon, String endName) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("qqmap://map/routeplan?type=drive&policy=0&referer=" + "zhongshuo");
        // Same zero-latitude rule as openGaoDeNavi; coordinates are written as "lat,lon" pairs.
        if (startlat != 0) {
            stringBuilder.append("&from=")
                    .append(startName)
                    .append( "&fromcoord=")
                    .append(startlat)
                    .append(",")
                    .append(startlon);
        }
        stringBuilder.append( "&to=")
                .append(endName)
                .append( "&tocoord=")
                .append(endlat)
                .append(",")
                .append(endlon);
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuilder.toString()));
        intent.setPackage(PN_TENCENT_MAP);
        mContext.startActivity(intent);
    }

    /**
     * 调起百度地图驾车路线规划
     */
    public static void openBaiDuNavi(Context mContext, double startlat, double startlon, String startName, double endlat, double endlon, String endName) {
       // The destination, and the start when present, pass through gaoDeToBaidu before they go
       // into the URI.
       double[] endLatLon= gaoDeToBaidu(endlat,endlon);
        double endLat=endLatLon[0];
        double endLon=endLatLon[1];
        StringBuilder stringBuilder = new StringBuilder();
        // The base ends with "&", so origin= follows it directly and destination= adds its own
        // "&". Without a start, the URI contains "&&destination=".
        stringBuilder.append("baidumap://map/direction?mode=driving&");
        if (startlat != 0) {
            double[] startLatLon= gaoDeToBaidu(startlat,startlon);
            double startLat=startLatLon[0];
            double startLon=startLatLon[1];
            stringBuilder.append("origin=")
                    .append("latlng:").append(startLat)
                    .append(",").append(startLon)
                    .append("|name:").append(startName);
        }
        stringBuilder.append("&destination=")
                .append("latlng:").append(endLat)
                .append(",").append(endLon)
                .append("|name:").append(endName);
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuilder.toString()));
        intent.setPackage(PN_BAIDU_MAP);
        mContext.startActivity(intent);
    }
}
