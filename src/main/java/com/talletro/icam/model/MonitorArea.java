package com.talletro.icam.model;

/**
 * One detection area: a rectangle in percent of the picture (0 to 100 from the left and top), as
 * the camera keeps it, written "left,top,right,bottom".
 */
public class MonitorArea {

	public final int left;
	public final int top;
	public final int right;
	public final int bottom;

	public MonitorArea(int left, int top, int right, int bottom) {
		this.left = clamp(Math.min(left, right));
		this.top = clamp(Math.min(top, bottom));
		this.right = clamp(Math.max(left, right));
		this.bottom = clamp(Math.max(top, bottom));
	}

	/** The area written as "left,top,right,bottom"; null for text of another shape. */
	public static MonitorArea parse(String text) {
		String[] values = text.trim().split(",");
		if (values.length != 4) {
			return null;
		}
		try {
			return new MonitorArea(Integer.parseInt(values[0].trim()), Integer.parseInt(values[1].trim()),
					Integer.parseInt(values[2].trim()), Integer.parseInt(values[3].trim()));
		} catch (NumberFormatException e) {
			return null;
		}
	}

	private static int clamp(int percent) {
		return Math.max(0, Math.min(100, percent));
	}

	@Override
	public String toString() {
		return left + "," + top + "," + right + "," + bottom;
	}
}
