/*
 * Runs the editor's generate, save and share flows end to end and checks their results. open
 * stores a photo path in preferences under "PHOTO1" before the editor starts, so the editor finds
 * it as an earlier photo. pick scrolls the template strip and clicks a row. generate and
 * generateVideo click try and wait until the result buttons show and the image or player has been
 * replaced. assertShared and assertSaved then inspect the started intents and the content
 * resolver's recorded inserts, and the seekbar test routes requests through a local proxy to
 * capture the submitted form bodies.
 */
package com.garnevel.cn.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnevel.cn.R;
import com.garnevel.cn.Support;
import com.garnevel.cn.uitls.FileUtil;
import com.garnevel.cn.uitls.SaveUtils;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditPhotoResultTest {

    /**
     * Each test starts by resetting FileProvider roots through Support, because share and save
     * both resolve content URIs through the provider.
     */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        Support.forgetFileProviderRoots();
    }

    /** The editor on the key's tab, with photo stored under "PHOTO1" as a user's earlier photo is. */
    private static EditPhotoActivity open(String key, String photo) {
        SaveUtils.putPreferences("PHOTO1", photo);
        return Support.openEditor(key).get();
    }

    /** Clicks template i of the strip (f1,f2,v1,x1,g1,h1,l1,b1). */
    private static void pick(Activity a, int i) {
        RecyclerView strip = a.findViewById(R.id.recycler);
        // scrollToPosition only lays the row out on a later pass, so the click waits until the
        // holder exists. Without the wait, the lookup can return null for an off-screen row.
        strip.scrollToPosition(i);
        Support.waitUntil(() -> strip.findViewHolderForAdapterPosition(i) != null);
        strip.findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Clicks try and waits for the returned image (Glide empties the view until it has loaded it). */
    private static void generate(Activity a) {
        ImageView iv = a.findViewById(R.id.iv_vip_mask);
        a.findViewById(R.id.rl_try).performClick();
        // rl_mask is checked right after the click and before any wait, so the loading cover must
        // appear synchronously.
        assertTrue(shown(a, R.id.rl_mask));
        // Both conditions are needed, since ll_btns can appear before the returned image has been
        // put into iv_vip_mask.
        Support.waitUntil(() -> shown(a, R.id.ll_btns) && iv.getDrawable() != null);
    }

    /** Clicks try on a video template and waits for the returned video to play. */
    private static void generateVideo(Activity a) {
        PlayerView video = a.findViewById(R.id.video_mask);
        // The preview player is kept so the wait can tell, by reference, when a new player for the
        // returned video has replaced it.
        Player preview = video.getPlayer();
        a.findViewById(R.id.rl_try).performClick();
        Support.waitUntil(() -> shown(a, R.id.ll_btns) && video.getPlayer() != preview);
    }

    /** The chooser started last shares a content URI of the app's FileProvider that the receiver can read. */
    static void assertShared(Activity a, String type) throws Exception {
        // getNextStartedActivity consumes the intent, so each share must be asserted once and in
        // the order it happened.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(type, send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Scheme and authority are joined so that one assertion covers both; the path part of the
        // URI is not checked.
        assertEquals("content://com.garnevel.cn.fileprovider", uri.getScheme() + "://" + uri.getAuthority());
        try (InputStream in = a.getContentResolver().openInputStream(uri)) {
            // Reading one byte proves the URI resolves through the provider to a non-empty stream;
            // an empty file would return -1 and fail.
            assertTrue(in.read() >= 0);
        }
    }

    @Test
    public void eachKindOfTemplateReturnsAndShowsItsResult() throws Exception {
        Support.useServer();
        EditPhotoActivity a = open("free", Support.photo());
        // The key "free" opens on f1 at index 0, so no pick is needed before the first generate.
        generate(a); // f1 fusion
        assertTrue(((TextView) a.findViewById(R.id.tv_score)).getText().toString().startsWith("颜值："));
        // Indices 4, 6 and 7 are g1, l1 and b1 in the strip order listed on pick.
        for (int i : new int[]{4, 6, 7}) { // gender, lip colour, beautify
            pick(a, i);
            generate(a);
            assertTrue(!shown(a, R.id.rl_action) && !shown(a, R.id.rl_unlock));
        }
        pick(a, 2); // video fusion
        generateVideo(a);
    }

    @Test
    public void tryAsksForAPhotoAndAFailureBringsBackTheControls() throws Exception {
        Support.useServer();
        // An empty stored path must make try show the prompt toast and leave the loading cover
        // down.
        EditPhotoActivity a = open("gender", "");
        a.findViewById(R.id.rl_try).performClick();
        assertEquals("请先拍照", Support.toast());
        assertTrue(!shown(a, R.id.rl_mask));

        // A file with a .jpg name but text content lets the editor send the request, which must
        // then fail and bring the controls back.
        File notImage = new File(FileUtil.cachePath, "IMG_bad.jpg");
        Files.write(notImage.toPath(), "no picture".getBytes());
        EditPhotoActivity b = open("gender", notImage.getPath());
        b.findViewById(R.id.rl_try).performClick();
        Support.waitUntil(() -> !shown(b, R.id.rl_mask));
        assertEquals("生成失败", Support.toast());
        // After the failure the unlock panel and the controls return, while the result buttons
        // stay hidden.
        assertTrue(shown(b, R.id.rl_unlock) && shown(b, R.id.rl_action) && !shown(b, R.id.ll_btns));
    }

    private static void assertSaved(Activity a, Uri gallery, String type) {
        // The save screen's intent must carry the type and the path of a non-empty copied file.
        // The check relies on the save being the latest insert on the resolver, which must target
        // the given gallery collection under that file's name.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SavaActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(type, next.getStringExtra("type"));
        File file = new File(next.getStringExtra("path"));
        assertTrue(file.length() > 0);
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(a.getContentResolver()).getInsertStatements();
        ShadowContentResolver.InsertStatement last = inserts.get(inserts.size() - 1);
        assertEquals(gallery, last.getUri());
        assertEquals(file.getName(), last.getContentValues().getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
    }

    @Test
    public void saveCopiesTheResultToTheGalleryAndOpensTheSuccessScreen() throws Exception {
        Support.useServer();
        EditPhotoActivity a = open("free", Support.photo());
        // Saving before any result only shows a toast and starts nothing, so the next started
        // activity that assertSaved reads comes from the later save.
        a.findViewById(R.id.ok_btn).performClick();
        assertEquals("您还没有生成照片，请先换装", Support.toast());
        generate(a);
        a.findViewById(R.id.ok_btn).performClick();
        assertSaved(a, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "img");

        pick(a, 2);
        generateVideo(a);
        a.findViewById(R.id.ok_btn).performClick();
        // Unlike the image save, which is asserted right after the click, the video save starts
        // its screen later, so the test waits for the intent first.
        Support.waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertSaved(a, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video");
    }

    @Test
    public void shareStartsTheChooserWithAReadableContentUri() throws Exception {
        Support.useServer();
        EditPhotoActivity a = open("free", Support.photo());
        generate(a);
        a.findViewById(R.id.iv_share).performClick();
        assertShared(a, "image/*");

        pick(a, 2);
        generateVideo(a);
        a.findViewById(R.id.iv_share).performClick();
        // As with saving, the video share starts its chooser later than the click, so the test
        // waits before asserting.
        Support.waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertShared(a, "video/*");
    }

    /** Lifts a finger on dot i of n on the i-th seekbar of the controls. */
    private static void touch(Activity a, int bar, int dot, int n) {
        View seekbar = ((ViewGroup) a.findViewById(R.id.rl_action)).getChildAt(bar).findViewById(R.id.seek_bar);
        // The bar is laid out with a 12dp margin on each side of a 400-pixel track, and dot d of n
        // sits at edge + d * 400 / (n - 1). For dot 2 of 4 that is edge + 266.67, two thirds of
        // the way along the track.
        float edge = 12 * seekbar.getResources().getDisplayMetrics().density;
        seekbar.layout(0, 0, (int) (2 * edge) + 400, 40);
        // Only ACTION_UP is sent, with no DOWN before it, so the seekbar must act on a lifted
        // finger alone.
        seekbar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, edge + dot * 400f / (n - 1), 20, 0));
    }

    @Test
    public void theSeekbarChoicesReachTheRequest() throws Exception {
        Support.useServer();
        // The property holds the API base URL. It is saved here and restored in finally, so later
        // tests reach the original server.
        String server = System.getProperty("garnevel.api.url");
        List<String> bodies = new CopyOnWriteArrayList<>();
        // Hands every request on to the stand-in and keeps the te* requests' "body".
        HttpServer proxy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        proxy.createContext("/", ex -> {
            byte[] form = ex.getRequestBody().readAllBytes();
            String text = new String(form, StandardCharsets.UTF_8);
            // Only forms starting with body= are kept, and the text after those five characters is
            // URL-decoded as the JSON payload.
            if (text.startsWith("body=")) {
                bodies.add(URLDecoder.decode(text.substring(5), "UTF-8"));
            }
            // The leading slash of the path is dropped because the base URL ends with one, as the
            // setProperty below also writes it.
            HttpURLConnection c = (HttpURLConnection) new URL(server + ex.getRequestURI().getPath().substring(1)).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", ex.getRequestHeaders().getFirst("Content-Type"));
            c.getOutputStream().write(form);
            byte[] answer = c.getInputStream().readAllBytes();
            // The server's answer is passed back with status 200 regardless of the status the
            // server sent with it.
            ex.sendResponseHeaders(200, answer.length);
            ex.getResponseBody().write(answer);
            ex.close();
        });
        proxy.start();
        try {
            System.setProperty("garnevel.api.url", "http://127.0.0.1:" + proxy.getAddress().getPort() + "/");
            EditPhotoActivity a = open("tools", Support.photo()); // l1, options [0,12665410,14423100,13047173]
            // Moving to the third dot and then back to the first checks that the last touch
            // decides the colour, which the request must carry as option 0.
            touch(a, 0, 2, 4);
            touch(a, 0, 0, 4); // back to the first option
            generate(a);
            pick(a, 7); // b1: faceLifting, whitening, eyeEnlarging, smoothing
            int[] dots = {4, 1, 0, 3};
            for (int i = 0; i < 4; i++) {
                // Bar i is set to dots[i] of five. For the dots 4, 1, 0 and 3, the request must
                // carry 90, 10, 0 and 50 in that order.
                touch(a, i, dots[i], 5);
            }
            generate(a);
            // bodies holds the captured payloads in request order. The test relies on the two
            // generate requests being the only forms that start with body=, so index 0 is the lip
            // request and index 1 the beauty one.
            JsonObject lip = JsonParser.parseString(bodies.get(0)).getAsJsonObject();
            assertEquals(0, lip.get("color").getAsInt());
            JsonObject beauty = JsonParser.parseString(bodies.get(1)).getAsJsonObject();
            assertEquals("90 10 0 50", beauty.get("faceLifting") + " " + beauty.get("whitening") + " "
                    + beauty.get("eyeEnlarging") + " " + beauty.get("smoothing"));
        } finally {
            System.setProperty("garnevel.api.url", server);
            proxy.stop(0);
        }
    }
}
