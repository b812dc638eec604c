package com.chat.base.utils;

import android.net.Uri;

import java.io.File;

public class WKFileUtils {
    private static final WKFileUtils INSTANCE = new WKFileUtils();

    public static WKFileUtils getInstance() {
        return INSTANCE;
    }

    public void createFileDir(String dir) {
        File file = new File(dir);
        if (!file.exists()) file.mkdirs();
    }

    /**
     * The last segment of a URL's path.
     */
    public String getName(String url) {
        String path = Uri.parse(url).getPath();
        return path == null ? url : path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * A file name's extension in lower case, or "" without one.
     */
    public String getFileTypeFromName(String name) {
        int dot = name == null ? -1 : name.lastIndexOf('.');
        // "a.tar.GZ" gives "gz": only the part after the last dot, lowercased in the default
        // locale.
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase();
    }
}
