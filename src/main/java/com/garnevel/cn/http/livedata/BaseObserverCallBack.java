/*
 * Result callback: onSuccess is required; onFail and onFinish default to no-ops.
 */
package com.garnevel.cn.http.livedata;

public abstract class BaseObserverCallBack<T> {

    public void onFail(String msg) {

    }

    public void onFinish() {

    }

    public abstract void onSuccess(T t);
}
