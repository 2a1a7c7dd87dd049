package com.ralveza.handwriting.utils;

import java.io.File;

public class FileUtils {

    /**
     * Creates the directory when missing; true when it is there afterwards.
     */
    public static boolean isDirReady(String dirPath) {
        File dir = new File(dirPath);
        return dir.isDirectory() || dir.mkdirs();
    }
}
