package com.tortetec.youyoujourney.ui.view;

import com.tortetec.youyoujourney.ui.base.ListDataView;

/**
 * setUpdateData takes the title first, then the content. showDeleteDialog takes an item of the
 * list's own type T.
 */
public interface EditableListView<T> extends ListDataView<T>{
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
