/*
 * Connects the picture selector to sandbox storage. It copies a selected file into the app's
 * output directory, and it picks the usable path of a selected media item. The transform reports
 * the result to the library's callback keyed by the original file name. The path helpers prefer
 * the sandbox copy, then the plain path, then the real path.
 */
package com.belratec.travelerroute.util;

import android.content.Context;

import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.utils.SandboxTransformUtils;

import java.util.ArrayList;

public final class SandboxTransformEngine implements UriToFileTransformEngine {

    public static final SandboxTransformEngine INSTANCE = new SandboxTransformEngine();

    public SandboxTransformEngine() {
    }

    @Override
    public void onUriToFileAsyncTransform(Context context, String fileName,
            String outputDir, OnKeyValueResultCallbackListener callback) {
        if (callback != null) {
            // Keyed by the original name, so the caller can match each result to its request.
            // Nothing is copied when there is no callback.
            callback.onCallback(fileName, SandboxTransformUtils.copyPathToSandbox(context, fileName, outputDir));
        }
    }

    public final String resolveFirstPath(ArrayList<LocalMedia> medias) {
        // A null or empty list yields a null media item, and therefore a null path.
        return resolveMediaPath(medias != null ? kotlin.collections.CollectionsKt.getOrNull(medias, 0) : null);
    }

    /**
     * Falls through empty values in order. An item with no sandbox path and path "a.jpg" gives
     * "a.jpg". If both are empty, the real path is returned, even when it is null.
     */
    public final String resolveMediaPath(LocalMedia media) {
        String sandboxPath = media != null ? media.getSandboxPath() : null;
        if (sandboxPath == null || sandboxPath.length() == 0) {
            String path = media != null ? media.getPath() : null;
            if (path == null || path.length() == 0) {
                return media != null ? media.getRealPath() : null;
            }
            return path;
        }
        return sandboxPath;
    }
}
