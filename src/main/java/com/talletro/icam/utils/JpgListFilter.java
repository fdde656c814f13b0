/*
 * Same .jpg test, case-insensitive under Locale.ENGLISH, used when listing one folder's images.
 */
package com.talletro.icam.utils;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Locale;

class JpgListFilter implements FilenameFilter {
  JpgListFilter() {
  }

  public boolean accept(File dir, String filename) {
    return filename.toLowerCase(Locale.ENGLISH).endsWith(".jpg");
  }
}
