// 代替百度地图SDK的 OverlayOptions：覆盖物选项的基类
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
