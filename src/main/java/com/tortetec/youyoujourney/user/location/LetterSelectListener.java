/*
 * Callback interface through which the side letter bar reports the letter a touch lands on.
 */
package com.tortetec.youyoujourney.user.location;

/**
 * 字母条选中某个字母时回调
 */
public interface LetterSelectListener {
    void onLetterChosen(String letter);
}
