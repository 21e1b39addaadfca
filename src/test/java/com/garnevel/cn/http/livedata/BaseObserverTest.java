/*
 * Checks that BaseObserver turns each kind of API outcome into callback calls that end with
 * onFinish. The run helper attaches a BaseObserver to a LiveData request and records every
 * callback as a string, in arrival order. It then waits through Support.waitUntil until "finish"
 * has been recorded. The tests compare the whole recorded list, so an extra, missing or reordered
 * callback fails them.
 */
package com.garnevel.cn.http.livedata;

import androidx.lifecycle.LiveData;

import com.garnevel.cn.Support;
import com.garnevel.cn.bean.ChannelSwitchInfo;
import com.garnevel.cn.bean.User;
import com.garnevel.cn.http.api.ApiUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BaseObserverTest {

    /** Observes the request and returns what the callback saw, in order. */
    private <T> List<String> run(LiveData<ApiResponse<T>> request) {
        List<String> seen = new ArrayList<>();
        request.observeForever(new BaseObserver<>(new BaseObserverCallBack<ApiResponse<T>>() {
            @Override
            public void onSuccess(ApiResponse<T> data) {
                // Only whether the payload was present is recorded, so the expected entry "success
                // true" means onSuccess received a response that carried data.
                seen.add("success " + (data.getData() != null));
            }

            @Override
            public void onFail(String msg) {
                seen.add("fail " + msg);
            }

            @Override
            public void onFinish() {
                seen.add("finish");
            }
        }));
        // observeForever has no lifecycle owner to stop delivery, so the wait ends on the first
        // "finish" entry and not on any lifecycle event.
        Support.waitUntil(() -> seen.contains("finish"));
        return seen;
    }

    @Test
    public void successAndServerFailureEachEndWithFinish() {
        Support.useServer();
        LiveData<ApiResponse<ChannelSwitchInfo>> switches = ApiUtil.getLoginApi().queryChannelSwitch(new HashMap<>());
        assertEquals(Arrays.asList("success true", "finish"), run(switches));
        HashMap<String, String> params = new HashMap<>();
        params.put("soleMark", "nobody");
        LiveData<ApiResponse<User>> user = ApiUtil.getLoginApi().getUserInfo(params);
        // A server-side refusal must reach onFail with the server's own message text rather than
        // onSuccess, and it must still be followed by finish.
        assertEquals(Arrays.asList("fail 用户不存在", "finish"), run(user));
    }

    @Test
    public void serverDownIsAFailureWithTheErrorsMessage() {
        Support.useNoServer();
        List<String> seen = run(ApiUtil.getLoginApi().getUserInfo(new HashMap<>()));
        // the connection error's own message, e.g. "Failed to connect to /127.0.0.1:9"
        assertEquals(2, seen.size());
        // Only the shape of the entry is checked, because the connection error's exact wording
        // comes from the HTTP stack. The entry itself is passed as the failure message, so a
        // failing run shows what was actually recorded.
        assertTrue(seen.get(0), seen.get(0).matches("fail .*127\\.0\\.0\\.1.*"));
        assertEquals("finish", seen.get(1));
    }
}
