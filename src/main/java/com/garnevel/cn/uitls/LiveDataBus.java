package com.garnevel.cn.uitls;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.garnevel.cn.base.AppApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * One LiveData per key. An observer only gets values set after it began to observe, never the
 * value that was already there.
 */
public class LiveDataBus {
    private static LiveDataBus instance;
    /**
     * The bus lives as long as the application that made it.
     */
    private final Object app;
    private final Map<String, BusLiveData<Object>> bus = new HashMap<>();

    private LiveDataBus(Object app) {
        this.app = app;
    }

    public static synchronized LiveDataBus get() {
        if (instance == null || instance.app != AppApplication.mContext) {
            instance = new LiveDataBus(AppApplication.mContext);
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> MutableLiveData<T> with(String key, Class<T> type) {
        if (!bus.containsKey(key)) {
            bus.put(key, new BusLiveData<>());
        }
        return (MutableLiveData<T>) bus.get(key);
    }

    public MutableLiveData<Object> with(String key) {
        return with(key, Object.class);
    }

    private static class BusLiveData<T> extends MutableLiveData<T> {
        private int version;

        @Override
        public void setValue(T value) {
            version++;
            super.setValue(value);
        }

        @Override
        public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<? super T> observer) {
            final int start = version;
            super.observe(owner, new Observer<T>() {
                @Override
                public void onChanged(T t) {
                    // The value held when observing began is skipped.
                    if (version > start) {
                        observer.onChanged(t);
                    }
                }
            });
        }
    }
}
