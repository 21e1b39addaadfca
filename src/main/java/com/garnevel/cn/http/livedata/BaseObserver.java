package com.garnevel.cn.http.livedata;

/**
 * Hands an ApiResponse with code 200 to onSuccess, anything else to onFail, then calls onFinish.
 */
public class BaseObserver<T> implements IBaseObserver<T> {
    private static final int SUCCESS = 200;
    private final BaseObserverCallBack<T> callBack;

    public BaseObserver(BaseObserverCallBack<T> callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onChanged(T t) {
        if (t instanceof ApiResponse && ((ApiResponse<?>) t).getCode() == SUCCESS) {
            callBack.onSuccess(t);
        } else {
            callBack.onFail(t instanceof ApiResponse ? ((ApiResponse<?>) t).getMsg() : null);
        }
        callBack.onFinish();
    }
}
