/*
 * Runs several screens under the Spanish resource qualifier. It checks the start list's sixteen
 * entries and its language-specific logo, Spanish element names in the periodic table with an
 * extra side-menu button, and constant search that ignores accents.
 */
package es.norvera.quimovil;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import es.norvera.chemdroidcp.R;

/** La aplicación en español: sus datos, sus textos y las utilidades que sólo ofrece en español. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "es")
public class EspanolTest {

	@Test
	public void elInicioOfreceLasDieciseisUtilidades() {
		// The Spanish logo is shown and the English one is hidden.
		InicioActivity activity = Robolectric.setupActivity(InicioActivity.class);
		ListView lista = (ListView) activity.findViewById(R.id.listUtilidades);
		assertEquals(16, lista.getAdapter().getCount());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.imageView1_es).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.imageView1_en).getVisibility());
	}

	@Test
	public void laTablaPeriodicaMuestraLosDatosEnEspanol() {
		PeriodicTableActivity activity = Robolectric.setupActivity(PeriodicTableActivity.class);
		// button26 is iron's cell.
		activity.findViewById(R.id.button26).performClick();
		assertEquals("Hierro", ((TextView) activity.findViewById(R.id.t_nombre)).getText().toString());
		// This side-menu button is expected to be visible in the Spanish run.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.boton_slide_formino).getVisibility());
	}

	@Test
	public void laBusquedaDeConstantesNoDistingueTildes() {
		ConstantesActivity activity = Robolectric.setupActivity(ConstantesActivity.class);
		((EditText) activity.findViewById(R.id.editTextBuscarConst)).setText("magnetica");
		// "magnetica" without an accent must still match "magnética".
		ListView encontradas = (ListView) activity.findViewById(android.R.id.list);
		assertEquals(1, encontradas.getAdapter().getCount());
		View fila = encontradas.getAdapter().getView(0, null, encontradas);
		assertEquals("Permeabilidad magnética del vacío", ((TextView) fila.findViewById(android.R.id.text1)).getText().toString());
	}
}
