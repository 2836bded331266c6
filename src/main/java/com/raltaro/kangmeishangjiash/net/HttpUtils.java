/*
 * Sends the app's server calls through one shared OkHttp client: params builds an ordered form
 * map, post and upload turn it or a file into a request body, and call adds the base address and
 * stored token, sends it asynchronously and unwraps the {code, msg, data} answer. Results and
 * failures are both posted to the main thread, failures after toasting their message, so callbacks
 * may touch views.
 */
package com.raltaro.kangmeishangjiash.net;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.raltaro.kangmeishangjiash.base.BaseApplication;
import com.raltaro.kangmeishangjiash.utils.MyToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Calls the merchant server: form or file POST, answer {code, msg, data} handed to the main thread.
 */
public class HttpUtils {

    private static final OkHttpClient client = new OkHttpClient();

    public static Map<String, String> params(String... keysAndValues) {
        Map<String, String> params = new LinkedHashMap<>();
        // Reads pairs, so an odd trailing key is dropped, e.g. ("a","1","b") gives {a=1}; a
        // repeated key keeps its first position but takes the later value.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            params.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return params;
    }

    public static <T> void post(String path, Map<String, String> params, Type dataType, HttpCallback<T> callback) {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // A null value is sent as an empty field rather than skipped, so every listed key
            // reaches the server.
            builder.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        call(path, builder.build(), dataType, callback);
    }

    /**
     * Sends one picture to the file store; the answer is the list of its stored paths.
     */
    public static void upload(File file, HttpCallback<List<String>> callback) {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        call(UrlAddress.FILE_UPLOAD, body, new TypeToken<List<String>>() {
        }.getType(), callback);
    }

    private static <T> void call(String path, RequestBody body, final Type dataType, final HttpCallback<T> callback) {
        // The token is read at each call, so a newly saved token applies to the next request; when
        // none is stored the getString default is sent.
        Request request = new Request.Builder().url(UrlAddress.URL + path)
                .header("token", BaseApplication.mSharedPrefConfigUtil.getString("token", ""))
                .post(body)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callback, -1, "网络连接失败，请稍后重试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // Any RuntimeException here, from a non-JSON body, a missing code or msg, or
                    // data that does not fit dataType, ends in the catch below with code -1.
                    JsonObject json = new JsonParser().parse(response.body().string()).getAsJsonObject();
                    int code = json.get("code").getAsInt();
                    // Only 200 counts as success; any other code is passed on with the server's
                    // msg.
                    if (code != 200) {
                        fail(callback, code, json.get("msg").getAsString());
                        return;
                    }
                    final T data = new Gson().fromJson(json.get("data"), dataType);
                    // OkHttp calls onResponse on a background thread, so the result is posted to
                    // the main looper before the callback runs.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(data);
                        }
                    });
                } catch (RuntimeException e) {
                    fail(callback, -1, "数据解析失败");
                }
            }
        });
    }

    private static void fail(final HttpCallback<?> callback, final int code, final String msg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The message is toasted before onFail runs, so callbacks need not show it again.
                MyToast.s(msg);
                callback.onFail(code);
            }
        });
    }
}
