package com.pro.videoworld.tools;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists the .mp3 files in the public Music folder, each as songTitle and songPath.
 */
public class SongsManager {

    public ArrayList<HashMap<String, String>> getPlayList() {
        return filesIn(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), ".mp3", "songTitle", "songPath");
    }

    // A map per file of the folder that ends with the extension: its name without the extension
    // under titleKey, its absolute path under pathKey. No folder gives an empty list.
    static ArrayList<HashMap<String, String>> filesIn(File folder, String extension, String titleKey, String pathKey) {
        ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                String name = file.getName();
                if (name.endsWith(extension)) {
                    HashMap<String, String> item = new HashMap<String, String>();
                    item.put(titleKey, name.substring(0, name.length() - extension.length()));
                    item.put(pathKey, file.getAbsolutePath());
                    list.add(item);
                }
            }
        }
        return list;
    }
}
