/*
 * Drives the photo screen end to end under Robolectric, from the editor and from the main screen,
 * through the gallery picker to the face-detect screen. Each step hands on to the next: open takes
 * the next intent started by one activity, checks where it points and builds that activity from
 * the same intent, so extras such as "path" carry through. pick and openWithCameraAllowed build on
 * open, and every test calls Support.useServer first so the detect screen has a server to call.
 * The editor test pauses and stops the editor so that resuming it later makes it reread the saved
 * photo.
 */
package com.garnevel.cn.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;


import com.garnevel.cn.R;
import com.garnevel.cn.Support;
import com.garnevel.cn.uitls.CameraUtil;
import com.garnevel.cn.uitls.FileUtil;
import com.garnevel.cn.uitls.SaveUtils;
import com.garnevel.cn.view.GuideDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TakePhotoActivityTest {

    /** Opens the screen the click started, as the system would. */
    private static <T extends Activity> T open(Activity from, Class<T> type) {
        // getNextStartedActivity consumes the oldest start it has recorded, so repeated calls walk
        // through the starts in the order they happened.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the very intent that was started gives the new activity the same extras,
        // which the tests later read back through getIntent.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Picks the file in the gallery and returns the detect screen it leads to. */
    private static PhotoDetectActivity pick(TakePhotoActivity take, String path) {
        take.findViewById(R.id.iv_gallery).performClick();
        Intent request = shadowOf(take).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, request.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, request.getData());
        // The picker is simulated: the result carries the URI that FileUtil.copyPrivateToPicture
        // returns for the given file.
        Intent answer = new Intent().setData(FileUtil.copyPrivateToPicture(take, path));
        // Delivering the result with the recorded request reaches the activity's result handling,
        // which is what starts the detect screen that the next line opens.
        shadowOf(take).receiveResult(request, Activity.RESULT_OK, answer);
        return open(take, PhotoDetectActivity.class);
    }

    private static TakePhotoActivity openWithCameraAllowed(Activity from) {
        // The grant must come before the activity is built, so its permission check passes at
        // start and it shows the GuideDialog instead of asking for the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        TakePhotoActivity take = open(from, TakePhotoActivity.class);
        assertTrue(ShadowDialog.getLatestDialog() instanceof GuideDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        return take;
    }

    @Test
    public void photoFromTheGalleryReachesTheOpenEditorAndGenerates() throws Exception {
        Support.useServer();
        ActivityController<EditPhotoActivity> editor = Support.openEditor("free");
        // Tapping ll_right starts the photo screen; pausing and stopping the editor afterwards
        // puts it behind, as it would be on a device.
        editor.get().findViewById(R.id.ll_right).performClick();
        editor.pause().stop();
        TakePhotoActivity take = openWithCameraAllowed(editor.get());
        // No camera under Robolectric: the tip says so and the gallery still works.
        TextView tip = take.findViewById(R.id.tv_tip);
        // The tip only becomes visible after the activity finds no camera, so the test polls for
        // it rather than checking straight away.
        Support.waitUntil(() -> tip.getVisibility() == View.VISIBLE);
        assertEquals("未找到可用的相机，可从相册选择照片", tip.getText().toString());

        PhotoDetectActivity detect = pick(take, Support.photo());
        String path = detect.getIntent().getStringExtra("path");
        // The detect screen receives a copy in the cache, named with the camera prefix and
        // extension, rather than the picked file.
        assertTrue(path.startsWith(FileUtil.cachePath + CameraUtil.PHOTO_PREFIX) && path.endsWith(CameraUtil.PHOTO_EXTENSION));
        View apply = detect.findViewById(R.id.ll_apply);
        Support.waitUntil(() -> apply.getVisibility() == View.VISIBLE);
        apply.performClick();
        // Reached from the editor, applying only finishes the detect screen and starts nothing,
        // because an editor is already open behind.
        assertTrue(detect.isFinishing());
        assertNull(shadowOf(detect).getNextStartedActivity());
        // Answering the detect screen's for-result start with RESULT_OK is what makes the photo
        // screen finish too.
        shadowOf(take).receiveResult(shadowOf(take).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertTrue(take.isFinishing());

        // Resuming the stopped editor makes it read PHOTO1 from preferences, which holds the
        // applied path, and show its mask.
        editor.start().resume();
        assertEquals(path, SaveUtils.getPreferences("PHOTO1", ""));
        assertEquals(View.VISIBLE, editor.get().findViewById(R.id.rl_mask).getVisibility());
    }

    @Test
    public void photoFromTheMainScreenOpensTheEditorWithIt() throws Exception {
        Support.useServer();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.iv_camera).performClick();
        TakePhotoActivity take = openWithCameraAllowed(main);
        PhotoDetectActivity detect = pick(take, Support.photo());
        View apply = detect.findViewById(R.id.ll_apply);
        Support.waitUntil(() -> apply.getVisibility() == View.VISIBLE);
        apply.performClick();
        // Reached from the main screen, applying opens a new editor, and that editor gets the same
        // "path" extra the detect screen received.
        EditPhotoActivity editor = open(detect, EditPhotoActivity.class);
        String path = detect.getIntent().getStringExtra("path");
        assertEquals(path, editor.getIntent().getStringExtra("path"));
        // PHOTO1 is written after some later step, so the test waits for it instead of reading it
        // straight away.
        Support.waitUntil(() -> path.equals(SaveUtils.getPreferences("PHOTO1", "")));
    }

    @Test
    public void aPictureTheServerCannotReadShowsItsMessage() throws Exception {
        Support.useServer();
        // Text bytes saved under an image-style name in the cache, so the server gets a file that
        // is not a picture and rejects it.
        File bad = new File(FileUtil.cachePath, "IMG_bad.jpg");
        Files.write(bad.toPath(), "not a picture".getBytes());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.iv_camera).performClick();
        TakePhotoActivity take = open(main, TakePhotoActivity.class);
        // the user refuses the camera; the gallery still works
        ShadowActivity.PermissionsRequest asked = shadowOf(take).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        take.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("未获得相机权限，可从相册选择照片", ((TextView) take.findViewById(R.id.tv_tip)).getText().toString());
        PhotoDetectActivity detect = pick(take, bad.getAbsolutePath());
        View fail = detect.findViewById(R.id.rl_fail);
        // The failure panel appears only after the server has answered, hence the wait.
        Support.waitUntil(() -> fail.getVisibility() == View.VISIBLE);
        assertEquals("未检测到人脸，请换一张照片", ((TextView) detect.findViewById(R.id.tv_detail)).getText().toString());
        assertEquals(View.GONE, detect.findViewById(R.id.ll_apply).getVisibility());
        detect.findViewById(R.id.back_btn).performClick();
        assertTrue(detect.isFinishing());
        // Back closes only the detect screen; the photo screen stays open so another picture can
        // be picked.
        assertFalse(take.isFinishing());
    }
}
