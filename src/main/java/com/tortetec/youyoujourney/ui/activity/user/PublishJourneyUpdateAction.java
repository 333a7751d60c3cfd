/*
 * Hides the red dot on the publish-journey item whenever its Rx event fires; the event value is
 * ignored and a null item is skipped.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import rx.functions.Action1;

/**更新发布行程项的状态*/
class PublishJourneyUpdateAction implements Action1<Object> {
    final UserLocalServiceActivity2 activity;

    PublishJourneyUpdateAction(UserLocalServiceActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        if (activity.item_publish_journey != null){
            activity.item_publish_journey.setRedDotVisible(false);
        }
    }
}
