// Stand-in for the Baidu Map SDK's LogoPosition (not served): where the (undrawn) logo goes; the name is spelt as the code spells it.
package com.baidu.mapapi.map;

public enum LogoPosition {
    logoPostionCenterTop
}
