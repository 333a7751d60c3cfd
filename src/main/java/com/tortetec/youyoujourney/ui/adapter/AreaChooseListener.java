/*
 * Callback through which a city pick reports its code, name and province.
 */
package com.tortetec.youyoujourney.ui.adapter;

public interface AreaChooseListener{
    void onAreaChosen(String areaCode,String areaName,String province);
}
