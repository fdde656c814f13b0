/*
 * Accepts only directories, so album scanning skips plain files at the root.
 */
package com.talletro.icam.utils;

import java.io.File;
import java.io.FileFilter;

class DirectoryFilter implements FileFilter {
    DirectoryFilter() {
    }

    public boolean accept(File pathname) {
      return pathname.isDirectory();
    }
}
