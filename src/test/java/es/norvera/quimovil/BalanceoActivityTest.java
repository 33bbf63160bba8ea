/*
 * Runs the equation balancer through its real layout: typing into the field, clicking the button
 * and reading the result view. It checks both balanced results and each warning message.
 */
package es.norvera.quimovil;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import es.norvera.chemdroidcp.R;

@RunWith(RobolectricTestRunner.class)
public class BalanceoActivityTest {

	/**
	 * Clicks the real button, so the layout's click wiring to onAjustar is tested as well.
	 */
	private static String ajustar(BalanceoActivity activity, String ecuacion) {
		((EditText) activity.findViewById(R.id.editEcuacion)).setText(ecuacion);
		activity.findViewById(R.id.btn_ajustar).performClick();
		return ((TextView) activity.findViewById(R.id.vresultado)).getText().toString();
	}

	@Test
	public void ajustaConLosMenoresCoeficientesEnteros() {
		BalanceoActivity activity = Robolectric.setupActivity(BalanceoActivity.class);
		assertEquals("2H2 + O2 = 2H2O", ajustar(activity, "H2 + O2 = H2O"));
		// Shows that "->" is accepted as the equals sign, and that a coefficient of 1 is left out.
		assertEquals("4Fe + 3O2 = 2Fe2O3", ajustar(activity, "Fe + O2 -> Fe2O3"));
		assertEquals("C3H8 + 5O2 = 3CO2 + 4H2O", ajustar(activity, "C3H8 + O2 = CO2 + H2O"));
		assertEquals("3Ca(OH)2 + 2H3PO4 = Ca3(PO4)2 + 6H2O", ajustar(activity, "Ca(OH)2 + H3PO4 = Ca3(PO4)2 + H2O"));
	}

	@Test
	public void unaEcuacionVaciaDesconocidaOSinAjusteDaUnAviso() {
		BalanceoActivity activity = Robolectric.setupActivity(BalanceoActivity.class);
		assertEquals(activity.getString(R.string.balanceo_vacia), ajustar(activity, "  "));
		// Xy is not an element symbol, so the warning names the first formula that fails to parse,
		// "Xy2".
		assertEquals(activity.getString(R.string.balanceo_formula) + " Xy2", ajustar(activity, "H2 + Xy2 = H2Xy"));
		String sinAjuste = activity.getString(R.string.balanceo_sin_ajuste);
		// With one column each for H2 and O2, the rows are [2, 0] for H and [0, -2] for O. That
		// gives rank 2 and no free column, so no balance is possible.
		assertEquals(sinAjuste, ajustar(activity, "H2 = O2"));
		// With no "=" the text splits into one side only, which gives the no-balance warning.
		assertEquals(sinAjuste, ajustar(activity, "H2 + O2"));
		// Four formulas over two elements leave two free columns, so the solution is not unique
		// and is rejected.
		assertEquals(sinAjuste, ajustar(activity, "H2 + O2 = H2O + H2O2"));
	}
}
