/*
 * Static voice playback state; the single MediaPlayer is created when the class loads.
 */
package com.tortetec.youyoujourney.hx.yychatroom.voice;

import android.media.MediaPlayer;

/**
 * 聊天语音的播放状态：当前播放器与是否正在播放（录音前需停止播放）
 */
public class ChatRoomVoiceManager {
    public static boolean playing;
    public static MediaPlayer player = new MediaPlayer();
}
