/*
 * Pairs a FollowLayout with a state, 0 or 1, for FollowHandler to apply.
 */
package com.tortetec.youyoujourney.widget;

class FollowMessage {

    public FollowLayout layout;
    public int state;

    public FollowMessage(FollowLayout layout, int state) {
         this.layout=layout;
        this.state=state;
    }

}
