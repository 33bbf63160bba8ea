/*
 * Plots one chosen element property against atomic number as a line chart. onCreate fills a
 * spinner with twenty property labels. Each selection stores its position in propiedady and calls
 * pintarGrafica, which reads every element through ElementosDao, keeps only values above
 * ElementosDao.nan, and rebuilds the chart data, title and axis style. The spinner order and the
 * switch in pintarGrafica must match, since position n selects case n. The options menu opens the
 * app's other screens and picks a Spanish or English menu by language.
 */
package es.norvera.quimovil;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import es.norvera.chemdroidcp.R;
import es.norvera.quimovil.bean.Elemento;
import es.norvera.quimovil.dao.ElementosDao;

import java.util.ArrayList;
import java.util.List;

public class TendenciasActivity extends AbstractUtilidadActivity {
	/**
	 * Chart view from the layout; pintarGrafica looks it up again before each redraw.
	 */
	private LineChart plot;
	
	/**
	 * Index of the selected property, 0 to 19, written by the spinner listener and read by the
	 * switch in pintarGrafica.
	 */
	int propiedady = 0;

	
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_tendencias);
		// Records this screen's code with QuimovilUtils before the shared start-up in
		// iniciarActividad runs.
		QuimovilUtils.setActualActivity(QuimovilUtils.COD_ACT_TREND);
		super.iniciarActividad();

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.hide();
		}

		plot = (LineChart) this.findViewById(R.id.chart);

		// Order matters: label n here is charted by case n of the switch in pintarGrafica, so
		// adding or moving a label means moving its case too.
		List<String> listaPropiedades = new ArrayList<String>();
		listaPropiedades.add(getString(R.string.lmasa));
		listaPropiedades.add(getString(R.string.lvatomico));
		listaPropiedades.add(getString(R.string.ldensidad));
		listaPropiedades.add(getString(R.string.lelectronegatividad));
		listaPropiedades.add(getString(R.string.lcespecifico));
		listaPropiedades.add(getString(R.string.lptofusion));
		listaPropiedades.add(getString(R.string.lptoebullicion));
		listaPropiedades.add(getString(R.string.lcfusion));
		listaPropiedades.add(getString(R.string.lcvaporizacion));
		listaPropiedades.add(getString(R.string.lpotencialio1));
		listaPropiedades.add(getString(R.string.lpotencialio2));
		listaPropiedades.add(getString(R.string.lpotencialio3));
		listaPropiedades.add(getString(R.string.lratomico));
		listaPropiedades.add(getString(R.string.lrcovalente));
		listaPropiedades.add(getString(R.string.lrionico));
		listaPropiedades.add(getString(R.string.lcelectrica));
		listaPropiedades.add(getString(R.string.lctermica));
		listaPropiedades.add(getString(R.string.lcexpansion));
		listaPropiedades.add(getString(R.string.lmelasticidad));
		listaPropiedades.add(getString(R.string.lgespecifica));

		Spinner spinner = (Spinner) findViewById(R.id.propiedady);
		ArrayAdapter<String> propiedadesAdapter = new ArrayAdapter<String>(this,
				R.drawable.spinner_text14, listaPropiedades);
		propiedadesAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(propiedadesAdapter);
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, final View v,
					int position, long id) {
				// Cargamos la fuente y la asignamos al texto
				try {
					// Styles the visible selected text, which is child 0 of the spinner, and
					// clears the chart; any exception here is swallowed, so the chart is still
					// redrawn below.
					Typeface tf = Typeface.createFromAsset(getAssets(),
							QuimovilUtils.FONT_1);
					((TextView) parent.getChildAt(0)).setTypeface(tf);

					((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
					
					plot.clear();
				} catch (Exception e) { }

				// Stored before pintarGrafica is called, because pintarGrafica reads the field
				// rather than taking a parameter.
				propiedady = position;
				
				pintarGrafica();

			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		
		// Starts on the first label, the mass property.
		spinner.setSelection(0);
	}

	
	/**
	 * Dibuja la propiedad seleccionada frente al numero atomico.
	 */
	private void pintarGrafica() {


		// Update the old series
		plot = (LineChart) findViewById(R.id.chart);
		// Clears values from any existing line data before new data replaces it; on the first draw
		// the chart has no data yet, hence the null check.
		if (plot != null && plot.getLineData() != null) {
			plot.getLineData().clearValues();
		}

		// The switch overwrites v on each pass, because the spinner only sets propiedady to one of
		// its 20 cases.
		double v=0;
		int indice = 0;
		// Both arrays have one slot per element. Kept points fill them from index 0 up to indice,
		// and the remaining slots stay null.
		Number[] serieX = new Number[ElementosDao.NUM_ELEMENTOS];
		Number[] serieY = new Number[ElementosDao.NUM_ELEMENTOS];
		// The title starts as the atomic-number label plus " / ". The first pass through the
		// switch appends the property label, and later passes skip the append because the title no
		// longer ends with " / ". For mass it becomes lnumero + " / " + lmasa.
		String titulo = getString(R.string.lnumero) + " / ";
		// Build the new series
		for (int i=0; i<ElementosDao.NUM_ELEMENTOS; i++) {

			// Elements are fetched by atomic number i+1, from 1 to NUM_ELEMENTOS, with text in the
			// app's current language.
			Elemento e = ElementosDao.getElemento(i+1,getAssets(),QuimovilUtils.getLang(getBaseContext()));
			switch(propiedady)
			{
			// Each case turns the element's stored value for one property into a double with
			// convertirEnNumero, then sets the title once.
			case 0: v=ElementosDao.convertirEnNumero(e.getMasa()); 
			if(titulo.endsWith(" / ")) titulo+=getString(R.string.lmasa);
			break;
			case 1: v=ElementosDao.convertirEnNumero(e.getVolumen());
			if(titulo.endsWith(" / ")) titulo+=getString(R.string.lvatomico);
			break;
			case 2: v=ElementosDao.convertirEnNumero(e.getDensidad()); 
			if(titulo.endsWith(" / ")) titulo+=getString(R.string.ldensidad);
			break;
			case 3: v=ElementosDao.convertirEnNumero(e.getElectroneg());
			if(titulo.endsWith(" / ")) titulo+=getString(R.string.lelectronegatividad);
			break;
			case 4: v=ElementosDao.convertirEnNumero(e.getCespecific());
			if(titulo.endsWith(" / ")) titulo+=getString(R.string.lcespecifico);
			break;
			case 5: v=ElementosDao.convertirEnNumero(e.getPtoFusion());
			if(titulo.endsWith(" / ")) titulo+=getString(R.string.lptofusion);
			break;
			case 6: v=ElementosDao.convertirEnNumero(e.getPtoEbull()); 
			if(titulo.endsWith(" / ")) titulo+=getString(R.string.lptoebullicion);
			break;
			case 7: v=ElementosDao.convertirEnNumero(e.getCfusion()); 
			if(titulo.endsWith(" / ")) titulo+=getString(R.string.lcfusion);
			break;
			case 8: v=ElementosDao.convertirEnNumero(e.getCvaporiza()); 
			if(titulo.endsWith(" / ")) titulo+=getString(R.string.lcvaporizacion);
			break;
			case 9: v=ElementosDao.convertirEnNumero(e.getEi1()); 
			if(titulo.endsWith(" / ")) titulo+=getString(R.string.lpotencialio1);
			break;
			case 10: v=ElementosDao.convertirEnNumero(e.getEi2());
			if(titulo.endsWith(" / ")) titulo+=getString(R.string.lpotencialio2);
			break;
			case 11: v=ElementosDao.convertirEnNumero(e.getEi3());
			if(titulo.endsWith(" / ")) titulo+=getString(R.string.lpotencialio3);
			break;
			case 12: v=ElementosDao.convertirEnNumero(e.getRadioA()); 
			if(titulo.endsWith(" / ")) titulo+=getString(R.string.lratomico);
			break;
			case 13: v=ElementosDao.convertirEnNumero(e.getRadioC()); 
			if(titulo.endsWith(" / ")) titulo+=getString(R.string.lrcovalente);
			break;
			case 14: v=ElementosDao.convertirEnNumero(e.getRadioI()); 
			if(titulo.endsWith(" / ")) titulo+=getString(R.string.lrionico);
			break;
			case 15: v=ElementosDao.convertirEnNumero(e.getCelectrica()); 
			if(titulo.endsWith(" / ")) titulo+=getString(R.string.lcelectrica);
			break;
			case 16: v=ElementosDao.convertirEnNumero(e.getCtermica()); 
			if(titulo.endsWith(" / ")) titulo+=getString(R.string.lctermica);
			break;
			case 17: v=ElementosDao.convertirEnNumero(e.getExpansion()); 
			if(titulo.endsWith(" / ")) titulo+=getString(R.string.lcexpansion);
			break;
			case 18: v=ElementosDao.convertirEnNumero(e.getElasticidad());
			if(titulo.endsWith(" / ")) titulo+=getString(R.string.lmelasticidad);
			break;
			case 19: v=ElementosDao.convertirEnNumero(e.getGravedad());
			if(titulo.endsWith(" / ")) titulo+=getString(R.string.ldrelativa);
			break;
			}


			// Update the Y (values not above ElementosDao.nan are left out)

			serieY[indice] = null;
			// Values at or below ElementosDao.nan are dropped, and kept points are packed to the
			// front. If element 2 is dropped, serieX starts 1, 3, 4 and serieY holds the matching
			// values.
			if(v>ElementosDao.nan) {
				// The x value is the atomic number, not the loop index.
				serieX[indice] = (i+1);
				serieY[indice] = v;
				indice++;
			}
		}
		
		// step 1: add the labels array to the data object
		ArrayList<String> xVals = new ArrayList<String>();
		// Labels come from filled slots only, so xVals holds atomic numbers in packed order, for
		// example "1", "3", "4" when element 2 is dropped.
		for (int i=0; i < serieX.length; i++) {
			if(serieY[i]!=null) {
				xVals.add(""+ serieX[i]);
			}
		}

		// step 2: add the entries array of values for the y axis
		ArrayList<Entry> vals1 = new ArrayList<Entry>();
		for (int i=0; i < serieY.length; i++) {
			if(serieY[i]!=null) {
				// Each entry's x index is its packed slot i, which is also its label's position in
				// xVals. In the example above, the entry at index 1 is drawn over label "3".
				vals1.add(new Entry(serieY[i].floatValue(),i));
			}
		}

		// step 3: Create a color set and apply to the data object, as well as other settings
		LineDataSet set1 = new LineDataSet(vals1, titulo);
		// Draws a smoothed line with cubic intensity 0.2, without fill or point circles, in a
		// fixed blue with a fixed red highlight.
		set1.setDrawCubic(true);
		set1.setCubicIntensity(0.2f);
		set1.setDrawFilled(false);
		set1.setDrawCircles(false);
		set1.setLineWidth(2f);
		set1.setCircleSize(5f);
		set1.setHighLightColor(Color.rgb(244, 117, 117));
		set1.setColor(Color.rgb(52, 152, 219));


		// step4: create the data set object, holding the data of the graph
		ArrayList<LineDataSet> dataSets = new ArrayList<LineDataSet>();
		dataSets.add(set1); // and add the datasets to the dataset object
		// LineData pairs xVals with the single data set, so label positions and entry indices must
		// line up as built above.
		LineData data = new LineData(xVals, dataSets);
		
		// Replaces the chart's data; the styling below is reapplied on every redraw.
		plot.setData(data);
		
		// modify plot style here
		plot.setScaleEnabled(true);
		plot.setPinchZoom(true);
		plot.setDoubleTapToZoomEnabled(true);
		// The description shows the same title as the data set.
		plot.setDescription(titulo);

		// modify x-axis style here
		XAxis xAxis = plot.getXAxis();
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		xAxis.setTextSize(10f);
		// X labels are drawn in white at the bottom, with the axis line but no vertical grid
		// lines.
		xAxis.setTextColor(Color.WHITE);
		xAxis.setDrawAxisLine(true);
		xAxis.setDrawGridLines(false);

		// enable animations
	    plot.animateXY(3000, 3000);
	    
	    
		// Forces a redraw with the new data.
		plot.invalidate(); // refresh
		
	}



	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// A language code of "es" gets menu_quidroid; any other code, including null, gets
		// menu_quidroid_en.
		if ("es".equals(QuimovilUtils.getLang(getBaseContext()))) {
			getMenuInflater().inflate(R.menu.menu_quidroid, menu);
		} else {
			getMenuInflater().inflate(R.menu.menu_quidroid_en, menu);
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		Intent intent;
		// Each known item starts its screen on top of this one. Ids not listed go to the
		// superclass, and its return value is passed back.
		switch (item.getItemId()) {
		case R.id.menuitem_inicio:
			intent = new Intent(TendenciasActivity.this, InicioActivity.class);
			startActivity(intent);
			break;
		case R.id.menuitem_tablaperiodica:
			intent = new Intent(TendenciasActivity.this,
					PeriodicTableActivity.class);
			startActivity(intent);
			break;
		case R.id.menuitem_detalleselemento:
			intent = new Intent(TendenciasActivity.this,
					ElementDetailsPropertiesActivity.class);
			startActivity(intent);
			break;
		case R.id.menuitem_buscador:
			intent = new Intent(TendenciasActivity.this,
					BuscadorActivity.class);
			startActivity(intent);
			break;
		case R.id.menuitem_calcpesos:
			intent = new Intent(TendenciasActivity.this,
					CalculadoraPesosActivity.class);
			startActivity(intent);
			break;
		case R.id.menuitem_conversor:
			intent = new Intent(TendenciasActivity.this,
					ConversorActivity.class);
			startActivity(intent);
			break;
		case R.id.menuitem_balanceo:
			intent = new Intent(TendenciasActivity.this,
					BalanceoActivity.class);
			startActivity(intent);
			break;
		case R.id.menuitem_gases:
			intent = new Intent(TendenciasActivity.this, GasesActivity.class);
			startActivity(intent);
			break;
		case R.id.menuitem_mol:
			intent = new Intent(TendenciasActivity.this, MolActivity.class);
			startActivity(intent);
			break;
		case R.id.menuitem_formulaino:
			intent = new Intent(TendenciasActivity.this,
					FormulacionInoActivity.class);
			startActivity(intent);
			break;
		case R.id.menuitem_formulaorg:
			intent = new Intent(TendenciasActivity.this,
					FormulacionOrgActivity.class);
			startActivity(intent);
			break;
		// Starts a new instance of this same activity instead of staying on the current one.
		case R.id.menuitem_graficos:
			intent = new Intent(TendenciasActivity.this,
					TendenciasActivity.class);
			startActivity(intent);
			break;
		case R.id.menuitem_constantes:
			intent = new Intent(TendenciasActivity.this,
					ConstantesActivity.class);
			startActivity(intent);
			break;
		case R.id.menuitem_acercade:
			intent = new Intent(TendenciasActivity.this,
					AcercadeActivity.class);
			startActivity(intent);
			break;
		default:
			result = super.onOptionsItemSelected(item);
		}

		return result;
	}

}
