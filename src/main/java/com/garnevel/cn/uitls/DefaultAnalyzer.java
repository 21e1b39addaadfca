package com.garnevel.cn.uitls;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

/**
 * Takes camera frames and only closes them, so the camera keeps delivering new ones.
 */
public class DefaultAnalyzer implements ImageAnalysis.Analyzer {
    @Override
    public void analyze(@NonNull ImageProxy image) {
        image.close();
    }
}
