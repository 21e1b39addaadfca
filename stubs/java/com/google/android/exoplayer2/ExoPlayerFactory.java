// Stand-in for ExoPlayer's old factory (com.google.android.exoplayer2.ExoPlayerFactory), gone from
// the served ExoPlayer 2.19.1: it hands on to SimpleExoPlayer.Builder.
package com.google.android.exoplayer2;

import android.content.Context;

public final class ExoPlayerFactory {

    public static SimpleExoPlayer newSimpleInstance(Context context) {
        return new SimpleExoPlayer.Builder(context).build();
    }
}
