/*
 * Drives the molar-mass calculator and the moles calculator under Robolectric by typing formulas,
 * pressing buttons and reading back the shown text. The first test follows one formula from the
 * input field to the mass label, the name labels and the per-element list. It then hands the
 * computed mass to the moles screen through the intent the mol button starts. The other tests
 * cover an unknown symbol and solving the moles formula for volume.
 */
package es.norvera.quimovil;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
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
public class CalculadoraPesosActivityTest {

	/**
	 * Converts a view's CharSequence to a String so it can be compared with literals.
	 */
	private static String texto(android.app.Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * The asserts read the results right after the click, so the test expects the calculation to
	 * run synchronously inside the click handler.
	 */
	private static void calcular(CalculadoraPesosActivity activity, String formula) {
		((EditText) activity.findViewById(R.id.editformula)).setText(formula);
		activity.findViewById(R.id.btn_calcular).performClick();
	}

	@Test
	public void elAguaPesa18_015YAbreElCalculoDeMolesConEsaMasa() {
		CalculadoraPesosActivity activity = Robolectric.setupActivity(CalculadoraPesosActivity.class);
		AutoCompleteTextView campo = (AutoCompleteTextView) activity.findViewById(R.id.editformula);
		// Before anything is typed, the suggestion adapter is expected to offer H2O first.
		assertEquals("H2O", campo.getAdapter().getItem(0));
		calcular(activity, "h2o");

		// Lower-case input is expected to come back normalized to H2O.
		assertEquals("H2O", texto(activity, R.id.editformula));
		// 2 × 1.008 + 15.999 = 18.015.
		assertEquals("Molar mass: 18.015 g/mol", texto(activity, R.id.vtotal));
		assertEquals("Systematic: dihydrogen monoxide", texto(activity, R.id.nSistematica));
		assertEquals("Traditional: water", texto(activity, R.id.nTradicional));
		assertEquals(View.GONE, activity.findViewById(R.id.nStock).getVisibility());
		ListView filas = (ListView) activity.findViewById(R.id.listPesos);
		// Water gives one row per element, so there are two rows and row 1 is expected to be
		// oxygen.
		assertEquals(2, filas.getAdapter().getCount());
		View oxigeno = filas.getAdapter().getView(1, null, filas);
		assertEquals("O", ((TextView) oxigeno.findViewById(R.id.txt_simbolo)).getText().toString());

		calcular(activity, "o2");
		assertEquals("Molar mass: 31.998 g/mol", texto(activity, R.id.vtotal));
		calcular(activity, "Ca(OH)2");
		assertEquals("Molar mass: 74.092 g/mol", texto(activity, R.id.vtotal));
		// Nested groups multiply through: 4 × 39.098 + 55.845 + 6 × (12.011 + 14.007) = 368.345.
		// No systematic name is shown for this compound.
		calcular(activity, "K4(Fe(CN)6)");
		assertEquals("Molar mass: 368.345 g/mol", texto(activity, R.id.vtotal));
		assertEquals(View.GONE, activity.findViewById(R.id.nSistematica).getVisibility());

		activity.findViewById(R.id.btn_mol).performClick();
		// getNextStartedActivity returns the intent the click launched. Building MolActivity from
		// that intent checks that the mass travels with it.
		Intent mol = shadowOf(activity).getNextStartedActivity();
		MolActivity moles = Robolectric.buildActivity(MolActivity.class, mol).setup().get();
		assertEquals("368.345", texto(moles, R.id.mol_masam));
	}

	@Test
	public void unTextoQueNoEsFormulaDaCeroYOcultaElBotonMol() {
		CalculadoraPesosActivity activity = Robolectric.setupActivity(CalculadoraPesosActivity.class);
		calcular(activity, "Xy2");
		// An unknown symbol adds no mass, so the total is zero and the button that carries the
		// mass onward is hidden.
		assertEquals("Molar mass: 0.0 g/mol", texto(activity, R.id.vtotal));
		assertEquals(View.GONE, activity.findViewById(R.id.btn_mol).getVisibility());
	}

	@Test
	public void laCalculadoraDeMolesDespejaElVolumen() {
		MolActivity activity = Robolectric.setupActivity(MolActivity.class);
		((Spinner) activity.findViewById(R.id.resolverMol)).setSelection(2);
		// Spinner selection callbacks run through the main looper. Idling lets choice 2 make
		// volume the unknown and disable its field before the check.
		org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(false, activity.findViewById(R.id.mol_volumen).isEnabled());
		((EditText) activity.findViewById(R.id.mol_masa)).setText("58.44");
		((EditText) activity.findViewById(R.id.mol_concentracion)).setText("2");
		EditText masam = (EditText) activity.findViewById(R.id.mol_masam);
		masam.setText("58.44");
		// 58.44 / 58.44 = 1 mol, and 1 / 2 = 0.5 for the volume. The key-up only prompts the
		// recalculation; the unchanged molar mass in that result shows it adds no character.
		masam.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_4));
		assertEquals("0.5", texto(activity, R.id.mol_volumen));
	}
}
