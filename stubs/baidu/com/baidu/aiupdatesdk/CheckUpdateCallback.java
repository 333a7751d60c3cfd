// Stand-in for the Baidu AI-update SDK (not served by any registry): the update-check callback;
// a null UpdateInfo means there is no update.
package com.baidu.aiupdatesdk;

public interface CheckUpdateCallback {
    void onCheckUpdateCallback(UpdateInfo info);
}
