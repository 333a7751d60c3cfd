/*
 * A BaseView that only receives a new city id and city name.
 */
package com.tortetec.youyoujourney.ui.view;

import com.tortetec.youyoujourney.ui.base.BaseView;

public interface LocationView extends BaseView {
    void setNewLoaction(String cytId, String cytName);
}
