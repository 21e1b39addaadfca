// Stand-in for UMeng's animated-image content (com.umeng.socialize.media.UMEmoji): a GIF by URL.
package com.umeng.socialize.media;

import android.content.Context;

public class UMEmoji extends BaseMediaObject {

    public UMEmoji(Context context, String url) {
        super(url);
    }
}
