/*
 * Handles message code 1 by deleting the files directly inside the iCam/Crash folder on external
 * storage and then ending the process; other codes do nothing.
 */
package com.talletro.icam.view.main;

import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Process;

import com.talletro.icam.utils.CommonUtils;

import java.io.File;

class CrashCleanupHandler extends Handler {
	public void handleMessage(Message msg) {
		switch(msg.what){
			case 1:
				CommonUtils.log("kill procress delete crashfiles");
				File path = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/iCam/Crash/");
				if(path.exists()){
					File [] crashFiles = path.listFiles();
					// listFiles gives null for a non-directory or a read error; the empty array
					// makes the loop run zero times.
					if(crashFiles == null){
						crashFiles = new File[0];
					}
					for(File crashFile : crashFiles){
						if(crashFile.delete()){
							CommonUtils.log("清理奔溃文件"+crashFile.getName());
						}
					}
				}
				System.exit(0);
				Process.killProcess(Process.myPid());
				break;
		}
	}
}
