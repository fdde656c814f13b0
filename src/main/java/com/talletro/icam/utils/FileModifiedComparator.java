/*
 * Orders files newest first by last-modified time: a newer first file gives -1, and equal times
 * give 0, so Arrays.sort keeps their listing order.
 */
package com.talletro.icam.utils;

import java.io.File;
import java.util.Comparator;

class FileModifiedComparator implements Comparator {
    FileModifiedComparator() {
    }

    public int compare(Object o1, Object o2) {
      return this.compareByTime((File)o1, (File)o2);
    }

    public int compareByTime(File file1, File file2) {
      return file1.lastModified() > file2.lastModified() ? -1 : (file1.lastModified() < file2.lastModified() ? 1 : 0);
    }
}
