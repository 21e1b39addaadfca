/*
 * Retrofit call-adapter factory that claims only methods returning LiveData. It reads the body
 * type inside the LiveData and passes it to LiveDataCallAdapter with an ApiResponse flag.
 */
package com.garnevel.cn.http.livedata;

import android.util.Log;

import androidx.lifecycle.LiveData;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * LiveDataCallAdapter工厂类
 */
public class LiveDataCallAdapterFactory extends CallAdapter.Factory {
    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null tells Retrofit to ask its next factory for non-LiveData methods.
        if (getRawType(returnType) != LiveData.class) {
            return null;
        }
        ParameterizedType observableType = (ParameterizedType) returnType;

        boolean isOrigin = false;
        // For LiveData<ApiResponse<User>> this yields ApiResponse<User>, so isOrigin becomes true.
        Type bodyType = getParameterUpperBound(0, observableType);
        final Class<?> rawObservableType = getRawType(bodyType);
        Log.e("TAG", "rawType = " + rawObservableType.toString());
        if (rawObservableType == ApiResponse.class) {
            isOrigin = true;
        }
        // Only logs; raw ApiResponse bodies still get an adapter.
        if (!(bodyType instanceof ParameterizedType)) {
            Log.e("TAG", "rawType = " + "resource must be parameterized" + rawObservableType.toString());
        }
        return new LiveDataCallAdapter<>(bodyType, isOrigin);
    }
}
