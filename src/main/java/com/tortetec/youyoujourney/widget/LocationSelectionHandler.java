/*
 * Callback attached to one LocationItem in a ViewContainerLayout. When it gets a result string, it
 * calls the layout's removeArea with it and removes the item view from the layout. If the layout
 * has an AreaSelectListener, it then passes that listener the layout's areas set and limit.
 */
package com.tortetec.youyoujourney.widget;

import com.tortetec.youyoujourney.view.LocationItem;
import com.tortetec.youyoujourney.view.ResultCallback;

class LocationSelectionHandler implements ResultCallback {
    final ViewContainerLayout layout;
    final LocationItem item;

    LocationSelectionHandler(ViewContainerLayout layout, LocationItem item){
        this.layout = layout;
        this.item = item;
    }

    @Override
    public void onResult(String result) {
        layout.removeArea(result);
        layout.removeView(item);

        if (layout.listener!= null){
            layout.listener.onAreasSelected(layout.areas, layout.limit);
        }
    }
}
