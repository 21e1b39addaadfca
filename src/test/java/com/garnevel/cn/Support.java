package com.garnevel.cn;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.garnevel.cn.ui.EditPhotoActivity;
import com.garnevel.cn.uitls.FileUtil;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.AppServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the server stand-in, a wait on the main looper, a photo.
 */
public final class Support {

    private Support() {
    }

    /**
     * Starts the server stand-in and points the app's setting at it.
     */
    public static void useServer() {
        System.setProperty("garnevel.api.url", AppServer.start());
    }

    /**
     * Points the app at a loopback port where nothing listens.
     */
    public static void useNoServer() {
        System.setProperty("garnevel.api.url", "http://127.0.0.1:9/");
    }

    /**
     * Runs the main looper, advancing its clock, until the condition holds; fails after 15 s.
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A small JPEG in the app's cache, as a photo the camera or gallery would have left there.
     */
    public static String photo() throws Exception {
        File file = new File(FileUtil.cachePath, "IMG_test.jpg");
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        image.setRGB(10, 10, 0xc14242);
        ImageIO.write(image, "jpg", file);
        return file.getAbsolutePath();
    }

    /**
     * The text of the latest toast, whether ToastUtils' own TextView or Toast.makeText's.
     */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast.getView() instanceof TextView ? ((TextView) toast.getView()).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /**
     * FileProvider keeps its roots in a static map, while each test has its own cache folder.
     */
    public static void forgetFileProviderRoots() throws Exception {
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /**
     * The editor opened on the key's tab, once the stand-in's catalogue has loaded (8 templates).
     */
    public static ActivityController<EditPhotoActivity> openEditor(String key) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditPhotoActivity.class).putExtra("key", key);
        ActivityController<EditPhotoActivity> editor = Robolectric.buildActivity(EditPhotoActivity.class, intent).setup();
        RecyclerView strip = editor.get().findViewById(R.id.recycler);
        waitUntil(() -> strip.getAdapter().getItemCount() == 8);
        return editor;
    }
}
