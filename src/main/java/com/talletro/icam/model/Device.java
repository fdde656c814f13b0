package com.talletro.icam.model;

import java.io.Serializable;

/**
 * A camera of the account, as the cloud's DEVICE_LIST gives it. The field names are the reply's
 * keys; is_BindDevice and is_lan are set by the app.
 */
public class Device implements Serializable {

	private String device_id;
	private String device_nick;
	private String sip_username;
	private int is_online;
	private boolean is_history_video;
	private boolean is_BindDevice;
	private boolean is_lan;

	public String getDevice_id() {
		return device_id;
	}

	public void setDevice_id(String device_id) {
		this.device_id = device_id;
	}

	public String getDevice_nick() {
		return device_nick;
	}

	public String getSip_username() {
		return sip_username;
	}

	public int getIs_online() {
		return is_online;
	}

	public boolean getIs_history_video() {
		return is_history_video;
	}

	public boolean getIs_BindDevice() {
		return is_BindDevice;
	}

	public void setIs_BindDevice(boolean is_BindDevice) {
		this.is_BindDevice = is_BindDevice;
	}

	public boolean getIs_lan() {
		return is_lan;
	}

	public void setIs_lan(boolean is_lan) {
		this.is_lan = is_lan;
	}
}
