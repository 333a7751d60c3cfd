// Stand-in for the Baidu AI-update SDK (not served by any registry): the description of an
// available update. The stand-in never offers one, so nothing outside the tests builds it.
package com.baidu.aiupdatesdk;

public class UpdateInfo {

    private final String version;
    private final long size;
    private final String changeLog;
    private final boolean forceUpdate;

    public UpdateInfo(String version, long size, String changeLog, boolean forceUpdate) {
        this.version = version;
        this.size = size;
        this.changeLog = changeLog;
        this.forceUpdate = forceUpdate;
    }

    public String getVersion() {
        return version;
    }

    /** 安装包大小（字节） */
    public long getSize() {
        return size;
    }

    /** 更新说明（HTML） */
    public String getChangeLog() {
        return changeLog;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }
}
