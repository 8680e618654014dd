package com.pro.videoworld.tools;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists the .mp4 files in 4kDownloader/4kVideos under external storage, where FinishedActitivity
 * saves downloads, each as VideoTitle and VideoPath.
 */
public class VideoManager {

    public ArrayList<HashMap<String, String>> getPlayList() {
        return SongsManager.filesIn(new File(Environment.getExternalStorageDirectory(), "4kDownloader/4kVideos"), ".mp4", "VideoTitle", "VideoPath");
    }
}
