/*
 * Loads local image files as downscaled bitmaps and serves repeats from a byte-sized LRU cache.
 * loadBitmap returns a cached bitmap at once, or returns null and queues a BitmapDecodeTask on a
 * two-thread pool. That task calls decodeSampled, stores the result through cacheBitmap and hands
 * it to the BitmapCallback through a Handler. After shutdown the next request builds a new pool.
 */
package com.talletro.icam.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.util.LruCache;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncBitmapLoader {
  /** 图片缓存容量 */
  private LruCache cache;
  /** 异步线程池 */
  private ExecutorService executor = null;

  public AsyncBitmapLoader(Context context) {
    //设置缓存大小
    int maxCacheSize = (int) Runtime.getRuntime().maxMemory() / 8;
    cache = new BitmapLruCache(this, maxCacheSize);
  }

  /** 从缓存里取图片 */
  private Bitmap getCachedBitmap(String imagePath) {
    return (Bitmap) cache.get(imagePath);
  }

  /** 从本地图片文件解码出高宽不超过一定限制的Bitmap */
  public Bitmap decodeSampled(String imagePath, int reqWidth, int reqHeight) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(imagePath, options);

    //计算缩放比例
    int outWidth = options.outWidth;
    int outHeight = options.outHeight;
    int sampleSize = 1;
    // Example: a 4000x3000 file with a 1000x1000 request gives ratios 4.0 and 3.0, so inSampleSize
    // is 3; images within the request keep 1.
    if (outWidth > reqWidth || outHeight > reqHeight) {
      float wRatio = outWidth * 1.0f / reqWidth;
      float hRatio = outHeight * 1.0f / reqHeight;
      sampleSize = Math.min(Math.round(wRatio), Math.round(hRatio));
    }
    options.inSampleSize = sampleSize;
    options.inJustDecodeBounds = false;

    return BitmapFactory.decodeFile(imagePath, options);
  }

  /**
   * 加载图片入口方法，优先从缓存中取，否则异步从本地文件解码
   */
  public Bitmap loadBitmap(String imagePath, BitmapCallback callback, int reqWidth, int reqHeight) {
    // A null result means a decode was queued and the bitmap will arrive through the callback.
    Bitmap bitmap = loadBitmapAsync(imagePath, callback, reqWidth, reqHeight);
    if (bitmap == null) {
      return null;
    }
    return bitmap;
  }

  /** 获取异步线程池 */
  public ExecutorService getExecutor() {
    if (executor == null) {
      synchronized (ExecutorService.class) {
        //只允许最多两个异步线程
        executor = Executors.newFixedThreadPool(2);
      }
    }

    return executor;
  }

  /** 从缓存中移除指定路径的图片 */
  public void removeBitmap(String imagePath) {
    if (getCachedBitmap(imagePath) != null) {
      //从缓存中删除图片
      cache.remove(imagePath);
    }
  }

  /** 把图片缓存到内存缓存 */
  public void cacheBitmap(String imagePath, Bitmap bitmap) {
    // Null from a failed decode is never cached, and an existing entry is kept, so two tasks for
    // one path store only the first bitmap.
    if (getCachedBitmap(imagePath) == null && null != bitmap) {
      cache.put(imagePath, bitmap);
    }
  }

  /** 异步加载指定路径的图片 */
  public Bitmap loadBitmapAsync(String imagePath, BitmapCallback callback, int reqWidth,
      int reqHeight) {
    Bitmap bitmap = null;

    if (getCachedBitmap(imagePath) != null) {
      //从缓存中取出图片并返回结果
      bitmap = getCachedBitmap(imagePath);
    } else {
      //异步执行解码任务
      BitmapDecodeTask decodeTask = new BitmapDecodeTask(this, imagePath, reqWidth, reqHeight, callback);
      getExecutor().execute(decodeTask);
    }

    return bitmap;
  }

  /** 清除缓存中的图片 */
  public void clearCache() {
    cache.evictAll();
  }

  /** 停止异步解码并释放资源 */
  public synchronized void shutdown() {
    if (executor != null) {
      executor.shutdownNow();
      executor = null;
    }
  }
}
