/*
 * Holds the content for one share and records its kind in the public type field. Each shareX
 * setter sets type and only the fields that kind uses, then returns this so calls can be chained.
 * UShare reads type to pick which getUMX converter to call, and that converter wraps the stored
 * fields in the matching Umeng media object. Setters do not clear fields left from earlier calls.
 * For example, shareWeb followed by shareImg(url) leaves title and summary set but switches type
 * to IMAGE.
 */
package com.garnevel.cn.umeng;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.umeng.socialize.media.UMEmoji;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.media.UMusic;

import java.io.File;

/**
 * 分享的内容实体 用于分享的图文数据 包含文本 图片 网页
 */

public class ShareData {
    private String title;
    private String url;
    private String summary;
    private String coverImg;
    private String minPath;
    private String minId;
    private int imgResource;
    private File imgFile;
    private Bitmap imgBitmap;
    /**
     * Stays 0 until a shareX setter runs; 0 matches none of the kinds below, so UShare attaches no
     * content for it.
     */
    public int type = 0;

    public static final int WEB = 1;
    public static final int MINAPP = 2;
    public static final int IMAGE = 3;
    public static final int VIDEO = 4;
    public static final int TEXT = 5;
    public static final int MUSIC = 6;
    public static final int GIF = 7;
    public static final int IMAGE_RESOURCE = 8;
    public static final int IMAGE_FILE = 9;
    public static final int IMAGE_BITMAP = 10;

    //web分享
    public ShareData shareWeb(String title, String summary, String url, String coverImg, int imgResource) {
        // imgResource is only the fallback thumbnail; getUMWeb uses it only when coverImg is null
        // or empty.
        this.type = WEB;
        this.title = title;
        this.summary = summary;
        this.url = url;
        this.coverImg = coverImg;
        this.imgResource = imgResource;
        return this;
    }

    //小程序分享
    public ShareData shareMinApp(String title, String summary, String url, String coverImg, String minPath, String minId) {
        // minPath and minId go to the mini-program path and user name in getUMMin.
        this.type = MINAPP;
        this.title = title;
        this.summary = summary;
        this.url = url;
        this.coverImg = coverImg;
        this.minPath = minPath;
        this.minId = minId;
        return this;
    }

    //视频链接分享
    public ShareData shareVideo(String title, String summary, String url, String coverImg) {
        this.type = VIDEO;
        this.title = title;
        this.summary = summary;
        this.url = url;
        this.coverImg = coverImg;
        return this;
    }

    //网上图片分享
    public ShareData shareImg(String url) {
        // A network image URL is kept in coverImg, the same field getUMImg reads for the IMAGE
        // kind.
        this.type = IMAGE;
        this.coverImg = url;
        return this;
    }

    //本地资源图片分享
    public ShareData shareImg(int resID) {
        // Each image source has its own type value so that getUMImg knows which stored field to
        // wrap.
        this.type = IMAGE_RESOURCE;
        this.imgResource = resID;
        return this;
    }

    //file图片分享
    public ShareData shareImg(File file) {
        this.type = IMAGE_FILE;
        this.imgFile = file;
        return this;
    }

    //bitmap图片分享
    public ShareData shareImg(Bitmap bitmap) {
        this.type = IMAGE_BITMAP;
        this.imgBitmap = bitmap;
        return this;
    }

    /**
     * 文本分享
     */

    public ShareData shareText(String title) {
        this.type = TEXT;
        this.title = title;
        return this;
    }

    //音乐分享
    public ShareData shareMusic(String title, String summary, String musicUrl, String coverImg) {
        this.type = MUSIC;
        this.title = title;
        this.summary = summary;
        // The music URL is stored in the shared url field, which getUMMusic passes to UMusic.
        this.url = musicUrl;
        this.coverImg = coverImg;
        return this;
    }

    //gif格式分享
    public ShareData shareGif(String gifUrl) {
        this.type = GIF;
        // The gif URL is kept in coverImg, which getUMEmoji reads.
        this.coverImg = gifUrl;
        return this;
    }

    /**
     * @param context 获取分享到web 的数据(文本 图片 网页)
     * @return
     */
    public UMWeb getUMWeb(Context context) {
        // Thumbnail choice: TextUtils.isEmpty is true for both null and an empty string. For
        // example, shareWeb(t, s, u, "", R.drawable.x) gives a thumbnail from the resource, while
        // a non-empty coverImg gives one loaded from that URL.
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        UMImage image;
        if (TextUtils.isEmpty(coverImg)) {
            image = new UMImage(context, imgResource);
        } else {
            image = new UMImage(context, coverImg);
        }
        web.setThumb(image);
        web.setDescription(summary);
        return web;
    }

    /**
     * @param context 获取分享到小程序的数据
     * @return
     */
    public UMMin getUMMin(Context context) {
        UMMin umMin = new UMMin(url);
        // No resource fallback here, unlike getUMWeb; the thumbnail always comes from coverImg.
        umMin.setThumb(new UMImage(context, coverImg));
        umMin.setTitle(title);
        umMin.setDescription(summary);
        umMin.setPath(minPath);
        umMin.setUserName(minId);
        return umMin;
    }

    /**
     * @param context 获取分享到图片的数据
     * @return
     */
    public UMImage getUMImg(Context context) {
        // The stored field used depends on type. For any non-image type the switch falls through
        // and the method returns null.
        switch (type) {
            case IMAGE:
                return new UMImage(context, coverImg);
            case IMAGE_RESOURCE:
                return new UMImage(context, imgResource);
            case IMAGE_FILE:
                return new UMImage(context, imgFile);
            case IMAGE_BITMAP:
                return new UMImage(context, imgBitmap);
        }
        return null;
    }

    /**
     * @return 获取分享文本数据
     */
    public String getUMText() {
        // A text share carries only the title; summary and url are not used.
        return title;
    }

    /**
     * @param context 获取分享视频 数据
     * @return
     */
    public UMVideo getUMVideo(Context context) {
        UMVideo video = new UMVideo(url);
        video.setTitle(title);
        video.setThumb(new UMImage(context, coverImg));
        video.setDescription(summary);
        return video;
    }

    /**
     * @param context 获取分享音乐数据
     * @return
     */
    public UMusic getUMMusic(Context context) {
        UMusic music = new UMusic(url);
        music.setTitle(title);
        music.setThumb(new UMImage(context, coverImg));
        music.setDescription(summary);
        return music;
    }

    /**
     * @param context 获取分享gif格式图片数据
     * @return
     */
    public UMEmoji getUMEmoji(Context context) {
        return new UMEmoji(context, coverImg);
    }
}
