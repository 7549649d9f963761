// Stand-in for the Appodeal SDK's utils.FileUtils: plain placeholder, no ad server.
package com.appodeal.ads.utils;

import java.io.File;

public class FileUtils {
    /** Deletes the file, or the directory with everything in it. */
    public static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
