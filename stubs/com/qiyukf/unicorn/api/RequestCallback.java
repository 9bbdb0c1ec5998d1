// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn), which no registry serves: a plain
// stand-in that lets the app run. Callback of the stand-in's asynchronous calls.
package com.qiyukf.unicorn.api;

public interface RequestCallback<T> {
    void onSuccess(T result);

    void onFailed(int code);

    void onException(Throwable exception);
}
