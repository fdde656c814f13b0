package com.talletro.icam.model;

/**
 * A user's request for access to one of the account's cameras, as the cloud lists it; the field
 * names are the reply's keys. timestamp is in seconds.
 */
public class BindingRequestUser {

	private String device_id;
	private String username;
	private String phone;
	private String email;
	private String desc;
	private long timestamp;

	public String getDevice_id() {
		return device_id;
	}

	public String getUsername() {
		return username;
	}

	public String getPhone() {
		return phone;
	}

	public String getEmail() {
		return email;
	}

	public String getDesc() {
		return desc;
	}

	public long getTimestamp() {
		return timestamp;
	}
}
