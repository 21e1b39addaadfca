/*
 * Checks the screen shown after saving, for both an image and a video result. open builds the
 * screen from an intent carrying the same "type" and "path" extras that the editor's save sends.
 * The image case waits for the picture to load. Both cases share through
 * EditPhotoResultTest.assertShared and then leave through the back-home or back button.
 */
package com.garnevel.cn.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.garnevel.cn.R;
import com.garnevel.cn.Support;
import com.garnevel.cn.uitls.FileUtil;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SavaActivityTest {

    /**
     * Resets the FileProvider roots through Support before each test, as EditPhotoResultTest does,
     * because sharing here builds content URIs through the same provider.
     */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        Support.forgetFileProviderRoots();
    }

    private static SavaActivity open(String type, String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SavaActivity.class)
                .putExtra("type", type).putExtra("path", path);
        return Robolectric.buildActivity(SavaActivity.class, intent).setup().get();
    }

    @Test
    public void showsOrPlaysTheSavedFileSharesItAndGoesBackHome() throws Exception {
        SavaActivity img = open("img", Support.photo());
        ImageView picture = img.findViewById(R.id.iv_share);
        Support.waitUntil(() -> picture.getDrawable() != null);
        // For an image, the player view must be GONE, not merely invisible.
        assertEquals(View.GONE, img.findViewById(R.id.video_mask).getVisibility());
        img.findViewById(R.id.tv_share).performClick();
        EditPhotoResultTest.assertShared(img, "image/*");
        img.findViewById(R.id.tv_back_home).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(img).getNextStartedActivity().getComponent().getClassName());
        assertTrue(img.isFinishing());

        File clip = new File(FileUtil.cachePath, "clip.mp4");
        // Files.copy throws if the target already exists, so this relies on the cache directory
        // having no clip.mp4 yet. The source path is resolved against the test run's working
        // directory.
        Files.copy(Paths.get("stubs/server/clip.mp4"), clip.toPath());
        SavaActivity video = open("video", clip.getPath());
        Player player = ((PlayerView) video.findViewById(R.id.video_mask)).getPlayer();
        // The player must be given the file URI of the path extra and must be set to play as soon
        // as it is ready.
        assertEquals(Uri.fromFile(clip), player.getCurrentMediaItem().localConfiguration.uri);
        assertTrue(player.getPlayWhenReady());
        video.findViewById(R.id.tv_share).performClick();
        EditPhotoResultTest.assertShared(video, "video/*");
        // Only finishing is checked for back_btn, while tv_back_home above must also start
        // MainActivity.
        video.findViewById(R.id.back_btn).performClick();
        assertTrue(video.isFinishing());
    }
}
