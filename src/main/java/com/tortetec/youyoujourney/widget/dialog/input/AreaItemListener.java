/*
 * Per-chip removal callback for AreaDialog: when a LocationItem reports its area, it drops that
 * area from the shared selection, removes only that chip's view, then recomputes the empty hint,
 * tip and next button from the remaining count.
 */
package com.tortetec.youyoujourney.widget.dialog.input;

import com.tortetec.youyoujourney.ui.activity.user.UserToBeLocalActivity;
import com.tortetec.youyoujourney.view.LocationItem;
import com.tortetec.youyoujourney.view.ResultCallback;

class AreaItemListener implements ResultCallback {
    final AreaDialog parent;
    final LocationItem item;

    AreaItemListener(AreaDialog parent, LocationItem item) {
        this.parent = parent;
        this.item = item;
    }

    @Override
    public void onResult(String area) {
        parent.removeArea(area);
        parent.selectedContainer.removeView(item);
        parent.refreshState(UserToBeLocalActivity.selectedAreas.size() == 0);
    }
}
