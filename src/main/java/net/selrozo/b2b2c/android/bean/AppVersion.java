/*
 * Holds the latest version name, the download url and the isUpdate flag as returned by the version
 * check; all are read-only.
 */
package net.selrozo.b2b2c.android.bean;

/**
 * App version info from the version check ("datas" of api/app/android).
 */
public class AppVersion {
    private String version;
    private String url;
    private int isUpdate;

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }

    public int getIsUpdate() {
        return isUpdate;
    }
}
