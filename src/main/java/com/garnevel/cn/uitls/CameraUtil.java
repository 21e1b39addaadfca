package com.garnevel.cn.uitls;

/**
 * File name parts of the photos the app writes: prefix + time + extension.
 */
public class CameraUtil {
    public static final String PHOTO_PREFIX = "IMG_";
    public static final String PHOTO_EXTENSION = ".jpg";
}
