/*
 * Voice message bubble, mirrored left or right by a style attribute. It shows a formatted duration
 * and passes clicks to a VoiceMessageView player created from a URL. setVoiceUrl must be called
 * before clicks, isPlaying and stopPlay do anything. setListener and setVoiceUrl may be called in
 * either order.
 */
package com.tortetec.youyoujourney.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.ui.voice.VoiceMessageView;
import com.tortetec.youyoujourney.uitls.CommonUtils;

public class VoiceBoxLayout extends FrameLayout {
	
	private ImageView imageView;
	private TextView timeView;
    private VoiceMessageView player;
    private VoicePlayListener listener;

	public VoiceBoxLayout(Context context) {
		this(context, null);
	}

	public VoiceBoxLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public VoiceBoxLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.VoiceBoxLayout);
		// Reads the first attribute of the VoiceBoxLayout styleable; 0 if absent. The array is
		// recycled right after reading.
		int style = typedArray.getInt(0, 0);
		typedArray.recycle();

		View view;
		switch (style) {
			// default sits above case 0, so any unknown style falls through to the left layout;
			// only 1 chooses the right layout.
			default:
			case 0:
				view = LayoutInflater.from(context).inflate(R.layout.voice_box_left, this, false);
				break;
			case 1:
				view = LayoutInflater.from(context).inflate(R.layout.voice_box_right, this, false);
				break;
		}
		addView(view);

		imageView = (ImageView) view.findViewById(R.id.img_voice);
		timeView = (TextView) view.findViewById(R.id.txtTime);
	}

	public void setDuration(int duration) {
		
		// Zero or negative durations are ignored and the previous label stays.
		if (duration <= 0) {
			return;
		}
		timeView.setText(CommonUtils.formatMinuteSecond(duration));
		
	}
	
	public void setListener(VoicePlayListener listener) {

        this.listener = listener;
        // The listener reaches the current player now. A player created later receives the
        // stored field in setVoiceUrl.
        if (player != null && listener != null) {
            player.setPlayResultListener(listener);
        }

    }

	public void setVoiceUrl(String url) {

        // Each call replaces the previous player; the old one is no longer referenced by this
        // layout.
        player = new VoiceMessageView(url, imageView);
        if (listener != null) {
            player.setPlayResultListener(listener);
        }
        // The whole box becomes the tap target, and taps go to the player.
        setOnClickListener(player);

	}

    /**
     * describe: 当前语音是否正在播放
     * @return true:正在播放　false:非此种情况
     */
    public boolean isPlaying() {
        // Before any URL is set this reports false.
        return player != null ? player.isPlaying() : false;
    }

    public void startPlay() {
        if (player != null) {
            player.stopPlaying();
        }
    }

    /**
     * describe: 停止播放
     */
    public void stopPlay() {
        if (player != null) {
            // Does nothing before setVoiceUrl.
            player.pausePlaying();
        }
    }

}
