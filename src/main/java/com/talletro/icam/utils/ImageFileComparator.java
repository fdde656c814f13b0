/*
 * Same newest-first order by last-modified time, used to sort a folder's images; e.g. times 200
 * and 100 put the 200 file first.
 */
package com.talletro.icam.utils;

import java.io.File;
import java.util.Comparator;

class ImageFileComparator implements Comparator {
    ImageFileComparator() {
    }

    public int compare(Object o1, Object o2) {
        return this.compareByTime((File)o1, (File)o2);
    }

    public int compareByTime(File file1, File file2) {
      return file1.lastModified() > file2.lastModified() ? -1 : (file1.lastModified() < file2.lastModified() ? 1 : 0);
    }
}
