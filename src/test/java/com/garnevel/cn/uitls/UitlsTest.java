/*
 * Tests three utilities on their own. LiveDataBus hands out one shared object per key and does not
 * replay a value set before an observer began. FileUtil.imageToBase64 returns an empty string for
 * a missing file. OkhttpUtil.okHttpDownloadFile reports failures through onFailure on the main
 * thread and leaves no file behind.
 */
package com.garnevel.cn.uitls;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.MutableLiveData;

import com.garnevel.cn.Support;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class UitlsTest {

    @Test
    public void liveDataBusGivesAnObserverOnlyValuesSetAfterItBegan() {
        // Asking for the key with a type and then without one yields the same object, which
        // assertSame checks below.
        MutableLiveData<String> data = LiveDataBus.get().with("DETECT_SUCCESS", String.class);
        data.setValue("old");
        assertSame(data, LiveDataBus.get().with("DETECT_SUCCESS"));
        // The one-slot array lets the owner lambda return a registry that can only be built after
        // the owner exists.
        LifecycleRegistry[] lifecycle = new LifecycleRegistry[1];
        LifecycleOwner owner = () -> lifecycle[0];
        lifecycle[0] = new LifecycleRegistry(owner);
        // With the owner RESUMED, a plain LiveData would deliver "old" as soon as the observer is
        // added, so a list holding only "new" shows the bus held the earlier value back.
        lifecycle[0].setCurrentState(Lifecycle.State.RESUMED);
        List<String> seen = new ArrayList<>();
        data.observe(owner, seen::add);
        data.setValue("new");
        assertEquals(Arrays.asList("new"), seen);
    }

    @Test
    public void imageToBase64OfAMissingFileIsEmpty() {
        assertEquals("", FileUtil.imageToBase64(FileUtil.cachePath + "missing.jpg"));
    }

    @Test
    public void aFailedDownloadReachesOnFailureOnTheMainThread() throws Exception {
        Support.useServer();
        File target = new File(FileUtil.cachePath, "d.mp4");
        List<String> calls = new ArrayList<>();
        // an HTTP error (404) and a refused connection
        for (String url : new String[]{System.getProperty("garnevel.api.url") + "files/none.mp4", "http://127.0.0.1:9/clip.mp4"}) {
            OkhttpUtil.okHttpDownloadFile(url, new CallBackUtil.CallBackFile(FileUtil.cachePath, target.getName()) {
                @Override
                public void onFailure(Call call, Exception e) {
                    calls.add(Looper.myLooper() == Looper.getMainLooper() ? "failure" : "failure off main");
                }

                @Override
                public void onResponse(File response) {
                    calls.add("response");
                }
            });
            // Waiting for each callback before the next download keeps the two results in a known
            // order.
            int before = calls.size();
            Support.waitUntil(() -> calls.size() > before);
        }
        assertEquals(Arrays.asList("failure", "failure"), calls);
        assertFalse(target.exists());
    }
}
