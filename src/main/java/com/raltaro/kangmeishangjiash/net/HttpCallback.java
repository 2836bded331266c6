package com.raltaro.kangmeishangjiash.net;

/**
 * Answer of one server call, on the main thread. A refusal's message has already been shown.
 */
public abstract class HttpCallback<T> {

    public abstract void onSuccess(T data);

    public abstract void onFail(int code);
}
