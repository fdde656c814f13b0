/*
 * Accepts names ending in .jpg in any case, e.g. A.JPG, but not .jpeg.
 */
package com.talletro.icam.utils;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Locale;

class JpgFilter implements FilenameFilter {
    JpgFilter() {
    }

    public boolean accept(File dir, String filename) {
        return filename.toLowerCase(Locale.ENGLISH).endsWith(".jpg");
    }
}
