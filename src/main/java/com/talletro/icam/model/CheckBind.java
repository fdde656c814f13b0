package com.talletro.icam.model;

/**
 * The cloud's BINDING_CHECK reply: the owner's uuid when the camera is bound, else an empty uuid
 * and the seed that binding it needs.
 */
public class CheckBind {

	private String uuid;
	private String seed;

	public String getUuid() {
		return uuid;
	}

	public String getSeed() {
		return seed;
	}
}
