/*
 * Stand-in for MPAndroidChart's LineData, which no package registry serves: the x labels and the
 * line data sets of one chart.
 */
package com.github.mikephil.charting.data;

import java.util.List;

public class LineData {

	private final List<String> xVals;
	private final List<LineDataSet> dataSets;

	public LineData(List<String> xVals, List<LineDataSet> dataSets) {
		this.xVals = xVals;
		this.dataSets = dataSets;
	}

	public List<String> getXVals() {
		return xVals;
	}

	public List<LineDataSet> getDataSets() {
		return dataSets;
	}

	/** Empties every data set and the labels. */
	public void clearValues() {
		for (LineDataSet set : dataSets) {
			set.getEntries().clear();
		}
		xVals.clear();
	}
}
