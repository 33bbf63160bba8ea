/*
 * Exercises the physical-constants screen: its five action-bar tabs, choosing a constant from a
 * group spinner, and a search tab whose filtered list jumps to the chosen constant's details.
 * Search results are read by rendering rows through the list adapter, so the test sees what each
 * row would display.
 */
package es.norvera.quimovil;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import es.norvera.chemdroidcp.R;

@RunWith(RobolectricTestRunner.class)
public class ConstantesActivityTest {

	private static String texto(ConstantesActivity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void laConstanteDeAvogadroYLaBusquedaDePlanck() {
		ConstantesActivity activity = Robolectric.setupActivity(ConstantesActivity.class);
		assertEquals(5, activity.getSupportActionBar().getTabCount());

		// Tab 4 holds the group spinner used here. The idle lets its selection listener fill in
		// the detail labels.
		activity.getSupportActionBar().setSelectedNavigationItem(4);
		((Spinner) activity.findViewById(R.id.spin_constantDeGrupo)).setSelection(0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Avogadro constant", texto(activity, R.id.vnombre));
		assertEquals("6.022 140 76 x 1023", texto(activity, R.id.vvalor));
		assertEquals("mol-1", texto(activity, R.id.vunidades));
		assertEquals("(exact)", texto(activity, R.id.vincertidumbre));

		// Tab 0 is the search tab, and its search box is expected to be visible.
		activity.getSupportActionBar().setSelectedNavigationItem(0);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.buscarConstante).getVisibility());
		((EditText) activity.findViewById(R.id.editTextBuscarConst)).setText("planck");
		// Setting the text is enough to filter the list, so filtering must follow text changes
		// rather than a key or button.
		ListView encontradas = (ListView) activity.findViewById(android.R.id.list);
		assertEquals(2, encontradas.getAdapter().getCount());
		View fila = encontradas.getAdapter().getView(1, null, encontradas);
		assertEquals("Reduced Planck constant", ((TextView) fila.findViewById(android.R.id.text1)).getText().toString());

		// Clicking the second match is expected to switch to tab 1 and show that constant's data.
		encontradas.performItemClick(null, 1, 1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.datosConstante).getVisibility());
		assertEquals(1, activity.getSupportActionBar().getSelectedNavigationIndex());
		assertEquals("Reduced Planck constant", texto(activity, R.id.vnombre));
	}
}
