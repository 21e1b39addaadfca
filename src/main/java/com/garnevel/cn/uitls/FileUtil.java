package com.garnevel.cn.uitls;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {
    /**
     * The app's cache folder ending in '/', set by AppApplication.onCreate.
     */
    public static String cachePath;

    /**
     * The file's bytes in Base64 (no line breaks), or "" when the file can't be read.
     */
    public static String imageToBase64(String path) {
        if (path == null) {
            return "";
        }
        try (InputStream in = new FileInputStream(path)) {
            return Base64.encodeToString(readAll(in), Base64.NO_WRAP);
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * Copies the file into the device's shared Pictures.
     */
    public static Uri copyPrivateToPicture(Context context, String path) {
        return copyToMediaStore(context, path, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg", Environment.DIRECTORY_PICTURES);
    }

    /**
     * Copies the file into the device's shared Movies.
     */
    public static Uri copyPrivateToVideo(Context context, String path) {
        return copyToMediaStore(context, path, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/mp4", Environment.DIRECTORY_MOVIES);
    }

    /**
     * Returns the new entry's uri, or null when the copy failed.
     */
    private static Uri copyToMediaStore(Context context, String path, Uri collection, String mimeType, String folder) {
        File file = new File(path);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, folder);
        }
        Uri uri = context.getContentResolver().insert(collection, values);
        if (uri == null) {
            return null;
        }
        try (InputStream in = new FileInputStream(file); OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            if (out == null) {
                throw new IOException("no stream for " + uri);
            }
            out.write(readAll(in));
            return uri;
        } catch (IOException e) {
            // An entry without its bytes is not left in the gallery.
            context.getContentResolver().delete(uri, null, null);
            return null;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int len;
        while ((len = in.read(buf)) != -1) {
            bos.write(buf, 0, len);
        }
        return bos.toByteArray();
    }
}
