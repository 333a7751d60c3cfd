/*
 * Callback that DragGridAdapter calls with a type's name just before removing that type.
 */
package com.tortetec.youyoujourney.adapter;

/**
 * 删除分类的接口
 */
public interface OnTypeRemovedListener {
    void onTypeRemoved(String typeName);
}
