/*
 * Receives messages with what 1 from CompressTask and passes their result to onResultReceived on
 * this handler's Looper thread; other messages are ignored.
 */
package com.tortetec.youyoujourney.uitls;

import android.os.Handler;
import android.os.Message;

class CompressHandler extends Handler {
    final ImageCompressor mCompressor;

    CompressHandler(ImageCompressor compressor) {
        mCompressor = compressor;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                mCompressor.onResultReceived(msg.obj);
                break;
            default:
                break;
        }
    }
}
