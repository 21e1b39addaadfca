package com.garnevel.cn.http.api;

import com.garnevel.cn.http.livedata.RetrofitCreateLiveDataHelper;

public class ApiUtil {

    private static final String BASE_URL = LoginApi.APP_DOMAIN;

    /**
     * Builds the login API through the shared Retrofit helper, against BASE_URL unless the system
     * property garnevel.api.url names another server.
     */
    public static LoginApi getLoginApi() {
        return RetrofitCreateLiveDataHelper.getInstance().create(System.getProperty("garnevel.api.url", BASE_URL), LoginApi.class);
    }

}
