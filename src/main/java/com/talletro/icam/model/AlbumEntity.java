package com.talletro.icam.model;

import java.io.Serializable;

/**
 * One album: a folder of snapshots named by its camera's id, with its newest time, cover image and
 * photo count; the device name is the camera's nickname, set when a camera of the account matches.
 */
public class AlbumEntity implements Serializable {

	private String path;
	private String fileName;
	private String deviceName;
	private String time;
	private String firstImagePath;
	private int count;

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getFirstImagePath() {
		return firstImagePath;
	}

	public void setFirstImagePath(String firstImagePath) {
		this.firstImagePath = firstImagePath;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
