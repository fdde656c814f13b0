/*
 * LruCache with default sizing, so maxSize counts entries, each weighing one.
 */
package com.talletro.icam.utils;

import android.util.LruCache;

public class SizeLimitedCache extends LruCache {
  public SizeLimitedCache(int maxSize) {
    super(maxSize);
  }
}
