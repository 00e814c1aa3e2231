// Stand-in for the Baidu map SDK's Overlay (not served): what BaiduMap.addOverlay hands back.
package com.baidu.mapapi.map;

public class Overlay {
}
