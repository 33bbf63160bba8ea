/*
 * Drives the element search screen under Robolectric. A search sets a property spinner and two
 * limits, clicks search, and follows the started intent into the results screen, where the rows
 * are checked by text and order. It also covers each warning toast shown when no activity starts,
 * and the sort order of missing values.
 */
package es.norvera.quimovil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import es.norvera.chemdroidcp.R;
import es.norvera.quimovil.bean.Elemento;
import es.norvera.quimovil.bean.comparator.ElementoElectronegComparator;

@RunWith(RobolectricTestRunner.class)
public class BuscadorActivityTest {

	/**
	 * Returns the next intent the activity started, or null when the search only showed a warning.
	 */
	private static Intent buscar(BuscadorActivity activity, int propiedad, String minimo, String maximo) {
		((Spinner) activity.findViewById(R.id.propiedadBuscador)).setSelection(propiedad);
		((EditText) activity.findViewById(R.id.editTextMinimo)).setText(minimo);
		((EditText) activity.findViewById(R.id.editTextMaximo)).setText(maximo);
		activity.findViewById(R.id.btn_buscar).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void laElectronegatividadEntre3_1Y4DaClOYFOrdenados() {
		BuscadorActivity activity = Robolectric.setupActivity(BuscadorActivity.class);
		// Spinner index 3 is electronegativity, as the summary text checked below confirms.
		Intent resultado = buscar(activity, 3, "3.1", "4.0");

		// Each row reads as atomic number plus symbol, listed in ascending order of the searched
		// property.
		BuscadorResultadoActivity lista = encontrados(resultado, "17 Cl", "8 O", "9 F");
		assertEquals("Found 3 elements \nElectronegativity (Pauling) between 3.1 and 4.0",
				((TextView) lista.findViewById(R.id.comentario2_buscador)).getText().toString());
		((ListView) lista.findViewById(android.R.id.list)).performItemClick(null, 2, 2);
		assertEquals(ElementDetailsPropertiesActivity.class.getName(),
				shadowOf(lista).getNextStartedActivity().getComponent().getClassName());
		assertEquals(9, AbstractUtilidadActivity.natomicoSeleccionado);
	}

	private static BuscadorResultadoActivity encontrados(Intent resultado, String... esperados) {
		BuscadorResultadoActivity lista = Robolectric.buildActivity(BuscadorResultadoActivity.class, resultado).setup().get();
		muestra(lista, esperados);
		return lista;
	}

	private static void muestra(BuscadorResultadoActivity lista, String... esperados) {
		ListView filas = (ListView) lista.findViewById(android.R.id.list);
		assertEquals(esperados.length, filas.getAdapter().getCount());
		for (int i = 0; i < esperados.length; i++) {
			View fila = filas.getAdapter().getView(i, null, filas);
			assertEquals(esperados[i], ((TextView) fila.findViewById(R.id.botonEncontrado)).getText().toString());
		}
	}

	@Test
	public void losGasesNoblesNoCuentanConElectronegatividadCeroYLaConductividadTieneValores() {
		BuscadorActivity activity = Robolectric.setupActivity(BuscadorActivity.class);
		// The range -1 to 0.8 includes zero, yet only Fr and Cs are found, so elements with no
		// value are not counted as zero.
		BuscadorResultadoActivity primera = encontrados(buscar(activity, 3, "-1", "0.8"), "87 Fr", "55 Cs");
		// Spinner index 15 searches a conductivity property, and the range 50 to 70 gives Cu and
		// Ag.
		encontrados(buscar(activity, 15, "50", "70"), "29 Cu", "47 Ag");
		// The first results screen still shows its own list after a second search has run.
		muestra(primera, "87 Fr", "55 Cs");
	}

	@Test
	public void losLimitesVaciosInvertidosOSinResultadoAvisanSinSalir() {
		BuscadorActivity activity = Robolectric.setupActivity(BuscadorActivity.class);
		// An empty minimum starts nothing and shows the buscador3 warning.
		assertNull(buscar(activity, 0, "", "10"));
		assertEquals(activity.getString(R.string.buscador3), ShadowToast.getTextOfLatestToast());
		// Clears the toast record, so the next check cannot pass on the earlier, identical
		// message.
		ShadowToast.reset();
		// A lone "-" is rejected like an empty limit.
		assertNull(buscar(activity, 0, "-", "10"));
		assertEquals(activity.getString(R.string.buscador3), ShadowToast.getTextOfLatestToast());
		// A minimum above the maximum gives buscador4.
		assertNull(buscar(activity, 0, "10", "1"));
		assertEquals(activity.getString(R.string.buscador4), ShadowToast.getTextOfLatestToast());
		// No element has an electronegativity between 5 and 6, so buscador10 is shown.
		assertNull(buscar(activity, 3, "5", "6"));
		assertEquals(activity.getString(R.string.buscador10), ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Only symbol and electronegativity are set, which is all the comparator reads.
	 */
	private static Elemento elemento(String simbolo, String electronegatividad) {
		Elemento e = new Elemento();
		e.setSimbolo(simbolo);
		e.setElectroneg(electronegatividad);
		return e;
	}

	/**
	 * He's "--" sorts before both numeric values, and H (2.2) comes before F (3.98).
	 */
	@Test
	public void losValoresQueFaltanVanPrimeroAlOrdenar() {
		List<Elemento> lista = new ArrayList<Elemento>(Arrays.asList(
				elemento("F", "3.98"), elemento("He", "--"), elemento("H", "2.2")));
		Collections.sort(lista, new ElementoElectronegComparator());
		assertEquals("He", lista.get(0).getSimbolo());
		assertEquals("H", lista.get(1).getSimbolo());
		assertEquals("F", lista.get(2).getSimbolo());
	}
}
