package com.talletro.icam.model;

/**
 * The camera account as the cloud's USER_V5_LOGIN reply gives it; the field names are the
 * reply's keys. expires is in seconds.
 */
public class UserInfo {

	private String uuid;
	private String suid;
	private String sdomain;
	private String auth;
	private long expires;
	private String username;
	private String phone;
	private String email;

	public String getUuid() {
		return uuid;
	}

	public String getSuid() {
		return suid;
	}

	public String getSdomain() {
		return sdomain;
	}

	public String getAuth() {
		return auth;
	}

	public long getExpires() {
		return expires;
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
}
