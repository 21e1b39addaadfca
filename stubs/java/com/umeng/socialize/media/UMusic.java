// Stand-in for UMeng's music link content (com.umeng.socialize.media.UMusic).
package com.umeng.socialize.media;

public class UMusic extends BaseMediaObject {

    public UMusic(String url) {
        super(url);
    }
}
