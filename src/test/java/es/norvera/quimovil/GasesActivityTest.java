/*
 * Tests the gas laws screen. A spinner picks the law, which swaps the visible input panel. Each
 * panel has its own spinner that picks the unknown, whose field is disabled and filled with the
 * solved value. The escribir helper types a value and sends a key-up, while one check only sets
 * text, to show that a text change alone triggers the recalculation.
 */
package es.norvera.quimovil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import es.norvera.chemdroidcp.R;

@RunWith(RobolectricTestRunner.class)
public class GasesActivityTest {

	/**
	 * Sets the text and then sends a key-up. The key adds no character, as the numeric results
	 * show.
	 */
	private static void escribir(GasesActivity activity, int id, String valor) {
		EditText campo = (EditText) activity.findViewById(id);
		campo.setText(valor);
		campo.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_0));
	}

	private static double valor(GasesActivity activity, int id) {
		// Parses the shown result, so an empty or non-numeric field fails with
		// NumberFormatException.
		return Double.parseDouble(((TextView) activity.findViewById(id)).getText().toString());
	}

	@Test
	public void unMolA273_15KEn22_414LEstaAUnaAtmosfera() {
		GasesActivity activity = Robolectric.setupActivity(GasesActivity.class);
		// Lets the default selections take effect, so panel 1 is shown with pressure as the
		// disabled unknown.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_gas1).getVisibility());
		assertFalse(activity.findViewById(R.id.gas1_presion).isEnabled());
		escribir(activity, R.id.gas1_moles, "1");
		escribir(activity, R.id.gas1_temperatura, "273.15");
		escribir(activity, R.id.gas1_volumen, "22.414");
		// P = nRT / V = 1 × 0.082057 × 273.15 / 22.414 ≈ 1.000 with R in L·atm/(mol·K).
		assertEquals(1.0, valor(activity, R.id.gas1_presion), 1e-3);

		// Un teclado en pantalla no manda teclas: basta con que cambie el texto.
		((EditText) activity.findViewById(R.id.gas1_moles)).setText("2");
		// Doubling n doubles P to 2.
		assertEquals(2.0, valor(activity, R.id.gas1_presion), 1e-3);
	}

	@Test
	public void cadaLeyMuestraSuPanelYDespejaLaIncognitaElegida() {
		GasesActivity activity = Robolectric.setupActivity(GasesActivity.class);
		((Spinner) activity.findViewById(R.id.formula_gas)).setSelection(1);
		((Spinner) activity.findViewById(R.id.resolverGas2)).setSelection(3);
		// Law 1 with unknown 3 leaves V2 to be solved and disables its field.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, activity.findViewById(R.id.layout_gas1).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_gas2).getVisibility());
		assertFalse(activity.findViewById(R.id.gas2_v2).isEnabled());
		escribir(activity, R.id.gas2_p1, "2");
		escribir(activity, R.id.gas2_v1, "3");
		escribir(activity, R.id.gas2_p2, "1");
		// P1 V1 = P2 V2, so V2 = 2 × 3 / 1 = 6.
		assertEquals(6.0, valor(activity, R.id.gas2_v2), 1e-9);

		((Spinner) activity.findViewById(R.id.formula_gas)).setSelection(2);
		shadowOf(Looper.getMainLooper()).idle();
		escribir(activity, R.id.gas3_t1, "300");
		escribir(activity, R.id.gas3_v2, "4");
		escribir(activity, R.id.gas3_t2, "600");
		// V1 / T1 = V2 / T2, so V1 = 4 × 300 / 600 = 2.
		assertEquals(2.0, valor(activity, R.id.gas3_v1), 1e-9);
		// Clearing a needed input empties the result instead of leaving the old value.
		escribir(activity, R.id.gas3_t2, "");
		assertEquals("", ((TextView) activity.findViewById(R.id.gas3_v1)).getText().toString());
	}
}
