/*
 * Turns the version/latest response into the update library's UpdateEntity. It copies versionCode,
 * versionName, content and url from the data object, and flags an update only when the server's
 * versionCode is greater than the installed one.
 */
package com.raltaro.kangmeishangjiash.utils;

import com.raltaro.kangmeishangjiash.base.BaseApplication;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateParser;

import org.json.JSONObject;

/**
 * version/latest 的返回：{"code":200,"msg":"..","data":{versionCode, versionName, content, url}}
 */
public class CustomUpdateParser implements IUpdateParser {

    @Override
    public UpdateEntity parseJson(String json) throws Exception {
        JSONObject data = new JSONObject(json).getJSONObject("data");
        int versionCode = data.getInt("versionCode");
        BaseApplication app = BaseApplication.getInstance();
        // A missing key or a failed package lookup throws out of parseJson. An equal versionCode
        // means no update.
        int localVersionCode = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
        return new UpdateEntity()
                .setHasUpdate(versionCode > localVersionCode)
                .setVersionCode(versionCode)
                .setVersionName(data.getString("versionName"))
                .setUpdateContent(data.getString("content"))
                .setDownloadUrl(data.getString("url"));
    }
}
