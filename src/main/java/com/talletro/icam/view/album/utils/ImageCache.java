/*
 * Declares the JPEG compression format constant and RetainFragment, a fragment that asks to be
 * retained so the same instance survives activity recreation on configuration changes.
 */
package com.talletro.icam.view.album.utils;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Cache实现类
 */
public class ImageCache {

	private static final Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

	/**
	 * 保留实例的Fragment
	 */
	public static class RetainFragment extends Fragment {

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);

			// 不受手机配置影响
			setRetainInstance(true);
		}
	}

}
