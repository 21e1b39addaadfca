package com.garnevel.cn.http.api;

import com.garnevel.cn.http.livedata.RetrofitCreateLiveDataHelper;

public class ApiUtil {

    private static final String BASE_URL = "https://api.example/";

    /**
     * Builds the login API against BASE_URL through the shared Retrofit helper.
     */
    public static LoginApi getLoginApi() {
        return RetrofitCreateLiveDataHelper.getInstance().create(System.getProperty("garnevel.api.url", BASE_URL), LoginApi.class);
    }

}
