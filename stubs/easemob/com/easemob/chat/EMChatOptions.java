// Stand-in for Easemob chat SDK 2.x com.easemob.chat.EMChatOptions (the SDK is not served by any registry).
package com.easemob.chat;

/**
 * 新消息提醒方式的设置
 */
public class EMChatOptions {

    private boolean notifyBySoundAndVibrate = true;
    private boolean noticeBySound = true;
    private boolean noticedByVibrate = true;
    private boolean useSpeaker = true;
    private boolean showNotificationInBackgroud = true;

    public void setNotifyBySoundAndVibrate(boolean value) {
        notifyBySoundAndVibrate = value;
    }

    public boolean getNotificationEnable() {
        return notifyBySoundAndVibrate;
    }

    public void setNoticeBySound(boolean value) {
        noticeBySound = value;
    }

    public boolean getNoticedBySound() {
        return noticeBySound;
    }

    public void setNoticedByVibrate(boolean value) {
        noticedByVibrate = value;
    }

    public boolean getNoticedByVibrate() {
        return noticedByVibrate;
    }

    public void setUseSpeaker(boolean value) {
        useSpeaker = value;
    }

    public boolean getUseSpeaker() {
        return useSpeaker;
    }

    public void setShowNotificationInBackgroud(boolean value) {
        showNotificationInBackgroud = value;
    }

    public boolean isShowNotificationInBackgroud() {
        return showNotificationInBackgroud;
    }
}
