/*
 * Abstract item source whose only member reports how many cells NineGridlayout lays out.
 */
package com.tortetec.youyoujourney.widget.ninegridview;

public abstract class NineGridAdapter {
    abstract public int getCount();
}
