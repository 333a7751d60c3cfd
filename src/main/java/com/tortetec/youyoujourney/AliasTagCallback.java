/*
 * Receives the result of a JPush alias-and-tags registration and only writes the error code, alias
 * and tag set to the error log, with no retry or other handling.
 */
package com.tortetec.youyoujourney;

import cn.jpush.android.api.TagAliasCallback;

import com.tortetec.youyoujourney.uitls.AppLog;

import java.util.Set;

/**
 * 极光的tag和alias回调
 */
final class AliasTagCallback implements TagAliasCallback {
    @Override
    public void gotResult(int errorCode, String alias, Set<String> tags) {
        AppLog.logError("======setAliasAndTags====errorCode==>" + errorCode);
        AppLog.logError("======setAliasAndTags====alias==>" + alias);
        AppLog.logError("======setAliasAndTags====tags==>" + tags);
    }
}
