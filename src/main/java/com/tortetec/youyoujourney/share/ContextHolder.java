/*
 * Keeps the Context given at construction in a private field that has no accessor.
 */
package com.tortetec.youyoujourney.share;

import android.content.Context;

/**
 * 该ContextHolder类是一个context holder
 */
public class ContextHolder {
    private Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
