/*
 * Stand-in for MPAndroidChart's LineChart, which no package registry serves. A View that draws
 * each data set's entries as a line scaled to the view, the first and last x labels on the axis
 * and the description; zoom and animation settings are kept but not acted on.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class LineChart extends View {

	private static final float MARGEN = 40f;

	private LineData data;
	private String description = "";
	private final XAxis xAxis = new XAxis();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public LineChart(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LineData getLineData() {
		return data;
	}

	public void setData(LineData data) {
		this.data = data;
	}

	public void clear() {
		data = null;
		invalidate();
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public XAxis getXAxis() {
		return xAxis;
	}

	public void setScaleEnabled(boolean enabled) {
	}

	public void setPinchZoom(boolean enabled) {
	}

	public void setDoubleTapToZoomEnabled(boolean enabled) {
	}

	public void animateXY(int durationX, int durationY) {
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float ancho = getWidth() - 2 * MARGEN, alto = getHeight() - 2 * MARGEN;
		paint.setTextSize(xAxis.getTextSize() * getResources().getDisplayMetrics().density);
		paint.setColor(xAxis.getTextColor());
		canvas.drawText(description, MARGEN, MARGEN / 2, paint);
		if (data == null || ancho <= 0 || alto <= 0) return;
		List<String> etiquetas = data.getXVals();
		float yEtiquetas = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? getHeight() - 4 : MARGEN;
		if (!etiquetas.isEmpty()) {
			canvas.drawText(etiquetas.get(0), MARGEN, yEtiquetas, paint);
			canvas.drawText(etiquetas.get(etiquetas.size() - 1), ancho, yEtiquetas, paint);
		}
		int puntos = Math.max(etiquetas.size() - 1, 1);
		for (LineDataSet set : data.getDataSets()) {
			List<Entry> entradas = set.getEntries();
			if (entradas.isEmpty()) continue;
			// Each data set is scaled to its own minimum and maximum in this stub, unlike
			// MPAndroidChart, where data sets are drawn against a shared y axis.
			float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
			for (Entry e : entradas) {
				min = Math.min(min, e.getVal());
				max = Math.max(max, e.getVal());
			}
			float rango = max > min ? max - min : 1f;
			paint.setColor(set.getColor());
			paint.setStrokeWidth(set.getLineWidth());
			for (int i = 1; i < entradas.size(); i++) {
				Entry a = entradas.get(i - 1), b = entradas.get(i);
				canvas.drawLine(MARGEN + ancho * a.getXIndex() / puntos, MARGEN + alto * (max - a.getVal()) / rango,
						MARGEN + ancho * b.getXIndex() / puntos, MARGEN + alto * (max - b.getVal()) / rango, paint);
			}
		}
	}
}
