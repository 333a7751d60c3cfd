/*
 * Pairs a FollowLayoutForInfo with a state, 0 or 1, for FollowInfoHandler to apply.
 */
package com.tortetec.youyoujourney.widget;

class FollowInfoMessage {

    public FollowLayoutForInfo info;
    public int state;

    public FollowInfoMessage(FollowLayoutForInfo info, int state) {
        this.info =info;
        this.state=state;
    }

}
