/*
 * Stand-in for MPAndroidChart's XAxis, which no package registry serves: where the labels go and
 * their size and colour.
 */
package com.github.mikephil.charting.components;

public class XAxis {

	public enum XAxisPosition { TOP, BOTTOM }

	private XAxisPosition position = XAxisPosition.TOP;
	private float textSize = 10f;
	private int textColor = 0xFF000000;

	public XAxisPosition getPosition() {
		return position;
	}

	public void setPosition(XAxisPosition position) {
		this.position = position;
	}

	public float getTextSize() {
		return textSize;
	}

	public void setTextSize(float textSize) {
		this.textSize = textSize;
	}

	public int getTextColor() {
		return textColor;
	}

	public void setTextColor(int textColor) {
		this.textColor = textColor;
	}

	public void setDrawAxisLine(boolean draw) {
	}

	public void setDrawGridLines(boolean draw) {
	}
}
