/*
 * Runs the trends screen under Robolectric and inspects the LineChart it builds for a chosen
 * property. The test derives the expected number of points from the element data itself. Elements
 * whose value does not parse are left out of both the entries and the x labels, and several other
 * properties are checked to give more than a few points.
 */
package es.norvera.quimovil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Spinner;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import es.norvera.chemdroidcp.R;
import es.norvera.quimovil.dao.ElementosDao;

@RunWith(RobolectricTestRunner.class)
public class TendenciasActivityTest {

	@Test
	public void laElectronegatividadSoloDibujaLosElementosQueLaTienen() {
		TendenciasActivity activity = Robolectric.setupActivity(TendenciasActivity.class);
		((Spinner) activity.findViewById(R.id.propiedady)).setSelection(3);
		// Runs the queued selection callback so the chart has been rebuilt before it is read.
		shadowOf(Looper.getMainLooper()).idle();

		LineChart grafica = (LineChart) activity.findViewById(R.id.chart);
		LineData datos = grafica.getLineData();
		int conValor = 0;
		// Counts every element, 1 to NUM_ELEMENTOS, whose electronegativity parses above the nan
		// marker. This count must match both the entries and the labels.
		for (int z = 1; z <= ElementosDao.NUM_ELEMENTOS; z++) {
			if (ElementosDao.convertirEnNumero(ElementosDao.getElemento(z, activity.getAssets(), "en").getElectroneg()) > ElementosDao.nan) conValor++;
		}
		assertEquals(conValor, datos.getDataSets().get(0).getEntries().size());
		assertEquals(conValor, datos.getXVals().size());
		// Labels are atomic numbers of plotted elements only, so element 2, which has no value, is
		// skipped rather than drawn as zero. Element 1's value is 2.2.
		assertEquals("1", datos.getXVals().get(0));
		assertFalse(datos.getXVals().contains("2"));
		assertEquals(2.2f, datos.getDataSets().get(0).getEntries().get(0).getVal(), 1e-6);
		assertEquals("Atomic number / Electronegativity (Pauling)", grafica.getDescription());
	}

	@Test
	public void losRadiosIonicosLaConductividadLaDilatacionYElModuloDeYoungTienenPuntos() {
		TendenciasActivity activity = Robolectric.setupActivity(TendenciasActivity.class);
		// Each of these spinner positions must yield more than 20 entries after its selection is
		// processed.
		for (int propiedad : new int[] {14, 15, 17, 18}) {
			((Spinner) activity.findViewById(R.id.propiedady)).setSelection(propiedad);
			shadowOf(Looper.getMainLooper()).idle();
			LineData datos = ((LineChart) activity.findViewById(R.id.chart)).getLineData();
			assertTrue(datos.getDataSets().get(0).getEntries().size() > 20);
		}
	}
}
