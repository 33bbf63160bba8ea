/*
 * Checks the bond-type screen, which takes two elements from spinners and shows their ionic
 * character and the resulting bond type. Choosing by atomic number also moves each side's symbol
 * and name spinners. The helium–hydrogen and neon–fluorine pairs are expected to show a dash and
 * no gauge.
 */
package es.norvera.quimovil;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import es.norvera.chemdroidcp.R;

@RunWith(RobolectricTestRunner.class)
public class CaracterionActivityTest {

	/**
	 * Spinner positions are zero-based, so atomic number a goes to position a - 1. The looper is
	 * idled after each side so its listener updates the linked spinners and results before the
	 * next choice.
	 */
	private static void elegir(CaracterionActivity activity, int a, int b) {
		((Spinner) activity.findViewById(R.id.natomico_spinner_a)).setSelection(a - 1);
		shadowOf(Looper.getMainLooper()).idle();
		((Spinner) activity.findViewById(R.id.natomico_spinner_b)).setSelection(b - 1);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String texto(CaracterionActivity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void elSodioYElCloroFormanUnEnlaceIonicoYElCarbonoYElHidrogenoUnoApolar() {
		CaracterionActivity activity = Robolectric.setupActivity(CaracterionActivity.class);
		// Sodium (11) with chlorine (17).
		elegir(activity, 11, 17);
		assertEquals("Cl", ((Spinner) activity.findViewById(R.id.simbolo_spinner_b)).getSelectedItem());
		assertEquals("Sodium", ((Spinner) activity.findViewById(R.id.nombre_spinner_a)).getSelectedItem());
		assertEquals("71.15 %", texto(activity, R.id.vionic));
		assertEquals(activity.getString(R.string.ionico), texto(activity, R.id.vtipoenlace));

		// Carbon–hydrogen is expected to be nonpolar covalent and oxygen–hydrogen polar covalent.
		elegir(activity, 6, 1);
		assertEquals(activity.getString(R.string.covalente_apolar), texto(activity, R.id.vtipoenlace));
		elegir(activity, 8, 1);
		assertEquals(activity.getString(R.string.covalente_polar), texto(activity, R.id.vtipoenlace));

		// Helium (2) and neon (10) pairs get "--" and the gauge is hidden.
		elegir(activity, 2, 1);
		assertEquals("--", texto(activity, R.id.vionic));
		assertEquals(View.GONE, activity.findViewById(R.id.gauge_ionico).getVisibility());
		elegir(activity, 10, 9);
		assertEquals("--", texto(activity, R.id.vionic));
		assertEquals(View.GONE, activity.findViewById(R.id.gauge_ionico).getVisibility());
	}
}
