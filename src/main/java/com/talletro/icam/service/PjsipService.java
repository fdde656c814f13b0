/*
 * Android Service whose onBind returns null, so binding yields no interface; it holds a
 * single-thread executor made with each instance.
 */
package com.talletro.icam.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PjsipService extends Service {
  ExecutorService executor = Executors.newSingleThreadExecutor();

  @Override public IBinder onBind(Intent intent) {
    return null;
  }
}
