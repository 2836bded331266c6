// Stand-in for XUpdate (com.xuexiang.xupdate): only the members this app calls.
package com.xuexiang.xupdate;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateParser;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class UpdateManager {

    public static class Builder {

        private final Context context;
        private String updateUrl;
        private boolean wifiOnly;
        private IUpdateParser updateParser;

        Builder(Context context) {
            this.context = context;
        }

        public Builder updateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder isWifiOnly(boolean wifiOnly) {
            this.wifiOnly = wifiOnly;
            return this;
        }

        public Builder updateParser(IUpdateParser updateParser) {
            this.updateParser = updateParser;
            return this;
        }

        /** Fetches updateUrl in the background; a failed check shows nothing. */
        public void update() {
            if (!XUpdate.get().isInitialized() || (wifiOnly && !isWifi())) {
                return;
            }
            Request request = new Request.Builder().url(updateUrl).build();
            new OkHttpClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) {
                    final UpdateEntity entity;
                    try {
                        entity = updateParser.parseJson(response.body().string());
                    } catch (Exception e) {
                        return;
                    }
                    if (entity != null && entity.isHasUpdate()) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                showDialog(entity);
                            }
                        });
                    }
                }
            });
        }

        private boolean isWifi() {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
        }

        private void showDialog(final UpdateEntity entity) {
            // XUpdate shows its own prompt and downloads and installs the apk itself; this stub
            // shows a plain AlertDialog whose positive button passes downloadUrl to whatever app
            // handles ACTION_VIEW.
            new AlertDialog.Builder(context)
                    .setTitle("发现新版本 " + entity.getVersionName())
                    .setMessage(entity.getUpdateContent())
                    .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(entity.getDownloadUrl())));
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        }
    }
}
