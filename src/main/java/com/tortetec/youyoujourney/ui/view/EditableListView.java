package com.tortetec.youyoujourney.ui.view;

import com.tortetec.youyoujourney.ui.base.ListView2;

/**
 * setUpdateData takes the title first, then the content. showDeleteDialog takes an item of the
 * list's own type T.
 */
public interface EditableListView<T> extends ListView2<T>{
    /**
     * update view data
     * @param content data content
     * @param title  update title
     */
    void setUpdateData(String title, String content);

    /**
     * show delete dialog view
     * @param data  data to delete
     */
    void showDeleteDialog(T data);
}
