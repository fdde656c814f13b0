package cc.talletro.smarthomev5.utils;

import android.os.Environment;

import java.io.File;

/**
 * The app's own folder on the shared storage.
 */
public class StorageUtils {

	public static String getRootPath() {
		return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "smarthome";
	}
}
