/*
 * Holds one module's download record as public fields. fromJson builds a record from JSON keyed by
 * the ModuleColumns names and rejects it when the bundle name is empty. Two marker version strings
 * are tested by isBuiltin and isRemoved, and isPreloadPending excludes both. getZipName and
 * getBundleKey join the name and version. copyFrom applies an update onto an existing record.
 */
package hybrid.download;

import android.text.TextUtils;

import hybrid.download.DownloadColumns.ModuleColumns;

import org.json.JSONObject;

public class ModuleInfo {

    public static final String BUILTIN_VERSION = "10000000";
    public static final String REMOVED_VERSION = "-20000000";

    /**
     * Values meant for downloadMode; when the key is absent, fromJson falls back to 0, which is
     * none of these.
     */
    public static final int MODE_IMMEDIATE = 1;
    public static final int MODE_PRELOAD = 2;
    public static final int MODE_LAZY = 3;
    /**
     * 下载状态
     */
    public static class Status{
        public static final int IDLE = 0;
        public static final int PENDING = 1;
        public static final int DOWNLOADING = 2;
        public static final int DOWNLOADED = 3;
        public static final int FAILED = 4;
    }

    public String bundleName;
    /**
     * Starts at 0 and is changed by setState or copyFrom; isPreloadPending passes only for the
     * value 2.
     */
    public int state = 0;
    public String version;
    /**
     * 下载地址
     */
    public String downloadUrl;
    public String originUrl;
    public String md5;
    public int status;
    public int downloadMode;

    public void setDownloadMode(int downloadMode) {
        this.downloadMode = downloadMode;
    }

    /**
     * 获取模块名
     */
    public String getBundleName() {
        return bundleName;
    }

    public String getMd5(){
        return this.md5;
    }

    public void setMd5(String md5){
        this.md5 = md5;
    }

    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }

    public String getVersion() {
        return version;
    }

    /**
     * 设置下载地址
     * @param downloadUrl
     */
    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public boolean isBuiltin(){
        return BUILTIN_VERSION.equals(version);
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * 获取下载安装包保存名
     * @return 如returnbtn_1.9.zip
     */
    public String getZipName(){
        // For bundleName returnbtn and version 1.9 this gives returnbtn_1.9.zip, which is
        // getBundleKey plus the .zip suffix; a null field shows up as the text null.
        return bundleName + "_" + version + ".zip";
    }


    public int getState() {
        return state;
    }

    public int getStatus() {
        return status;
    }

    /**
     * 如returnbtn_1.9
     * @return bundle名
     */
    public String getBundleKey(){
        return bundleName + "_" + version;
    }

    /**
     *返回模块对应的原站url
     */
    public String getOriginUrl(){
        return originUrl;
    }


    /**
     *
     * @param moduleInfo 更新的数据
     *          仅仅更新更新的相关数据
     */
    public void copyFrom(ModuleInfo moduleInfo){
        // bundleName, originUrl and status are left as they are, so the record keeps its identity
        // while taking the new version, URL, md5, state and mode.
        this.downloadUrl = moduleInfo.downloadUrl;
        this.version = moduleInfo.version;
        this.md5 = moduleInfo.md5;
        this.state = moduleInfo.state;
        this.downloadMode = moduleInfo.downloadMode;
    }

    public String getDownloadUrl(){
        return this.downloadUrl;
    }

    public void setBundleName(String bundleName) {
        this.bundleName = bundleName;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * 是否发起了移除该模块请求
     * @return
     */
    public boolean isRemoved(){
        return REMOVED_VERSION.equals(version);
    }

    public int getDownloadMode() {
        return downloadMode;
    }

    /**
     *
     * @return 是否有效
     * val: downloadUrl originUrl
     */
    public boolean isValid(){
        // TextUtils.isEmpty is true for null and for an empty string, so both URLs must be present
        // and non-empty.
        return !TextUtils.isEmpty(downloadUrl) && !TextUtils.isEmpty(originUrl);
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * 是否准备下载更新
     * @return
     */
    public boolean isPreloadPending(){
        return this.state == 2 && !isBuiltin() && !isRemoved();
    }

    public static ModuleInfo fromJson(JSONObject jsonObject){
        ModuleInfo moduleInfo = new ModuleInfo();
        // optString and optInt return the given defaults for missing keys, so absent fields become
        // empty or 0; a null jsonObject throws inside the try and ends as a null result.
        try {
            moduleInfo.bundleName = jsonObject.optString(ModuleColumns.BUNDLE_NAME,"");
            moduleInfo.originUrl = jsonObject.optString(ModuleColumns.ORIGIN_URL,"");
            moduleInfo.downloadUrl = jsonObject.optString(ModuleColumns.DOWNLOAD_URL,"");
            moduleInfo.version = jsonObject.optString(ModuleColumns.VERSION,"");
            moduleInfo.downloadMode = jsonObject.optInt(ModuleColumns.DOWNLOAD_MODE,0);
            moduleInfo.md5 = jsonObject.optString(ModuleColumns.MD5,"");
        }catch (Exception e){
            moduleInfo = null;
        }
        // Only records with a non-empty bundle name are returned; their other strings may still be
        // empty.
        if(moduleInfo == null || TextUtils.isEmpty(moduleInfo.bundleName)){
            return null;
        }
        return moduleInfo;
    }
}
