// Stand-in for UMeng's video link content (com.umeng.socialize.media.UMVideo).
package com.umeng.socialize.media;

public class UMVideo extends BaseMediaObject {

    public UMVideo(String url) {
        super(url);
    }
}
