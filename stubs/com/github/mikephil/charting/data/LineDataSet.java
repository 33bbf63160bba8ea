/*
 * Stand-in for MPAndroidChart's LineDataSet, which no package registry serves: the entries of one
 * line, its label, colour and width. The cubic, fill and circle settings are kept but not drawn.
 */
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet {

	private final List<Entry> entries;
	private final String label;
	private int color = 0xFF000000;
	private float lineWidth = 1f;

	public LineDataSet(List<Entry> entries, String label) {
		this.entries = entries;
		this.label = label;
	}

	public List<Entry> getEntries() {
		return entries;
	}

	public String getLabel() {
		return label;
	}

	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
	}

	public float getLineWidth() {
		return lineWidth;
	}

	public void setLineWidth(float lineWidth) {
		this.lineWidth = lineWidth;
	}

	public void setDrawCubic(boolean drawCubic) {
	}

	public void setCubicIntensity(float intensity) {
	}

	public void setDrawFilled(boolean filled) {
	}

	public void setDrawCircles(boolean drawCircles) {
	}

	public void setCircleSize(float size) {
	}

	public void setHighLightColor(int color) {
	}
}
