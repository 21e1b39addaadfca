package com.garnevel.cn.http.livedata;

import androidx.lifecycle.LiveData;

import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Turns a Retrofit call into a LiveData that runs the call once, when it first becomes active.
 */
public class LiveDataCallAdapter<R> implements CallAdapter<R, LiveData<R>> {
    private static final int FAILURE = -1;
    private final Type responseType;
    /**
     * True when the body is an ApiResponse, so a failure can be posted as one.
     */
    private final boolean isOrigin;

    public LiveDataCallAdapter(Type responseType, boolean isOrigin) {
        this.responseType = responseType;
        this.isOrigin = isOrigin;
    }

    @Override
    public Type responseType() {
        return responseType;
    }

    @Override
    public LiveData<R> adapt(final Call<R> call) {
        return new LiveData<R>() {
            private final AtomicBoolean started = new AtomicBoolean(false);

            @Override
            protected void onActive() {
                if (started.compareAndSet(false, true)) {
                    call.enqueue(new Callback<R>() {
                        @Override
                        public void onResponse(Call<R> call, Response<R> response) {
                            if (response.isSuccessful() && response.body() != null) {
                                postValue(response.body());
                            } else {
                                postValue(failure("HTTP " + response.code() + " " + response.message()));
                            }
                        }

                        @Override
                        public void onFailure(Call<R> call, Throwable t) {
                            postValue(failure(t.getMessage() != null ? t.getMessage() : t.toString()));
                        }
                    });
                }
            }
        };
    }

    @SuppressWarnings("unchecked")
    private R failure(String msg) {
        return isOrigin ? (R) new ApiResponse<>(FAILURE, msg) : null;
    }
}
