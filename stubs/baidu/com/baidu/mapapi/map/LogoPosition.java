// Stand-in for the Baidu Map SDK (not served by any registry): where MapView puts its logo.
package com.baidu.mapapi.map;

public enum LogoPosition {
    logoPostionleftBottom
}
