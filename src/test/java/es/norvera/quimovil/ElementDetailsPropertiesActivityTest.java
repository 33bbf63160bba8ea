/*
 * Tests the element properties screen for the element held in
 * AbstractUtilidadActivity.natomicoSeleccionado. One test reads iron's labels: name and symbol
 * spinners, short and full electron configuration, electron counts per shell, position in the
 * table and physical values. The other checks that back and next wrap around at both ends of the
 * 118 elements.
 */
package es.norvera.quimovil;

import static org.junit.Assert.assertEquals;

import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import es.norvera.chemdroidcp.R;

@RunWith(RobolectricTestRunner.class)
public class ElementDetailsPropertiesActivityTest {

	private static String texto(ElementDetailsPropertiesActivity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void losDetallesDelHierroCuentanSusElectronesPorNivel() {
		// Iron (26), set before the screen is built.
		AbstractUtilidadActivity.natomicoSeleccionado = 26;
		ElementDetailsPropertiesActivity activity = Robolectric.setupActivity(ElementDetailsPropertiesActivity.class);

		assertEquals("Iron", ((Spinner) activity.findViewById(R.id.nombre_spinner)).getSelectedItem());
		assertEquals("Fe", ((Spinner) activity.findViewById(R.id.simbolo_spinner)).getSelectedItem());
		// The full configuration expands [Ar] into 1s2 2s2 2p6 3s2 3p6.
		assertEquals("[Ar] 3d6 4s2", texto(activity, R.id.vestrelectronica));
		assertEquals("1s2 2s2 2p6 3s2 3p6 3d6 4s2", texto(activity, R.id.vestrelectronicac));
		// Shell 3 holds 2 + 6 + 6 = 14 (3s2 3p6 3d6), and shell 4 holds the 2 of 4s2.
		assertEquals("6", texto(activity, R.id.vn3d));
		assertEquals("14", texto(activity, R.id.vn3total));
		assertEquals("2", texto(activity, R.id.vn4s));
		assertEquals("2", texto(activity, R.id.vn4total));
		assertEquals("4", texto(activity, R.id.vperiodo));
		assertEquals("8", texto(activity, R.id.vgrupo));
		assertEquals(activity.getString(R.string.ltipo_transition_metal), texto(activity, R.id.vtipo));
		assertEquals(activity.getString(R.string.lcristal_cubica_cuerpo), texto(activity, R.id.vestruc_cris));
		assertEquals("92", texto(activity, R.id.vrionico));
		assertEquals("10", texto(activity, R.id.vcelectrica));
		assertEquals("11.8", texto(activity, R.id.vcexpansion));
		assertEquals("211", texto(activity, R.id.vcmelasticidad));
	}

	@Test
	public void anteriorYSiguienteDanLaVueltaEntre1Y118() {
		AbstractUtilidadActivity.natomicoSeleccionado = 1;
		ElementDetailsPropertiesActivity activity = Robolectric.setupActivity(ElementDetailsPropertiesActivity.class);

		// Back from hydrogen wraps to oganesson (118), and next from there returns to 1. The
		// number spinner holds strings, so the expected value is "118".
		activity.onBackElement(null);
		assertEquals("Og", ((Spinner) activity.findViewById(R.id.simbolo_spinner)).getSelectedItem());
		assertEquals("118", ((Spinner) activity.findViewById(R.id.natomico_spinner)).getSelectedItem());
		activity.onNextElement(null);
		assertEquals("Hydrogen", ((Spinner) activity.findViewById(R.id.nombre_spinner)).getSelectedItem());
		assertEquals("1", texto(activity, R.id.vgrupo));
	}
}
