/*
 * Tests the unit converter screen and the static conversion routine behind it. The helper picks a
 * tab, a quantity and a source unit, types a value, and collects every row of the result list into
 * a map from unit label to converted text, so asserts can look results up by unit name. Another
 * test checks that a second converter screen does not disturb the first one's results. A third
 * calls ConversorDao.convert directly with scale-only and two-point unit descriptions.
 */
package es.norvera.quimovil;

import static org.junit.Assert.assertEquals;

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

import java.util.HashMap;
import java.util.Map;

import es.norvera.chemdroidcp.R;
import es.norvera.quimovil.dao.ConversorDao;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConversorActivityTest {

	/** Elige grupo, magnitud y unidad, escribe el valor y devuelve cada unidad con su resultado. */
	private static Map<String, String> convertir(ConversorActivity activity, int grupo, int magnitud, int unidad, String valor) {
		// Tab first, then quantity, then unit. Each spinner selection is followed by an idle so
		// its listener runs before the next spinner is set.
		activity.getSupportActionBar().setSelectedNavigationItem(grupo);
		((Spinner) activity.findViewById(R.id.spin_convert_tipos)).setSelection(magnitud);
		shadowOf(Looper.getMainLooper()).idle();
		((Spinner) activity.findViewById(R.id.spin_convert_unidades)).setSelection(unidad);
		shadowOf(Looper.getMainLooper()).idle();
		((EditText) activity.findViewById(R.id.editConversor)).setText(valor);
		ListView lista = (ListView) activity.findViewById(android.R.id.list);
		Map<String, String> resultado = new HashMap<String, String>();
		// Each row is rendered through the adapter. Rows with the same unit label would overwrite
		// each other in the map.
		for (int i = 0; i < lista.getAdapter().getCount(); i++) {
			View fila = lista.getAdapter().getView(i, null, lista);
			resultado.put(((TextView) fila.findViewById(R.id.nombre_unidad)).getText().toString(),
					((TextView) fila.findViewById(R.id.valorConversion)).getText().toString());
		}
		return resultado;
	}

	@Test
	public void unaAtmosferaYCienGradosCelsiusEnLasDemasUnidades() {
		ConversorActivity activity = Robolectric.setupActivity(ConversorActivity.class);
		assertEquals(2, activity.getSupportActionBar().getTabCount());

		// One atmosphere, as the expected 101325 Pa and 760 mmHg show.
		Map<String, String> presion = convertir(activity, 1, 1, 3, "1");
		assertEquals("101325", presion.get("pascal (Pa)"));
		assertEquals("760", presion.get("millimetre of mercury (mmHg)"));
		assertEquals("1.01325", presion.get("bar (bar)"));

		// 100 degrees Celsius gives 212 °F and 373.15 K.
		Map<String, String> temperatura = convertir(activity, 1, 0, 1, "100");
		assertEquals("212", temperatura.get("degree Fahrenheit (°F)"));
		assertEquals("373.15", temperatura.get("kelvin (K)"));

		// 2.5 km gives 2500 m and 1.553428 mi at six decimals.
		Map<String, String> longitud = convertir(activity, 0, 0, 1, "2.5");
		assertEquals("2500", longitud.get("metre (m)"));
		assertEquals("1.553428", longitud.get("mile (mi)"));
	}

	@Test
	public void otraPantallaDelConversorNoCambiaLasUnidadesDeEsta() {
		ConversorActivity activity = Robolectric.setupActivity(ConversorActivity.class);
		convertir(activity, 1, 1, 3, "1");
		convertir(Robolectric.setupActivity(ConversorActivity.class), 1, 0, 0, "1");
		// 2 × 101325 = 202650 is still expected after another screen picked other units.
		assertEquals("202650", convertir(activity, 1, 1, 3, "2").get("pascal (Pa)"));
	}

	@Test
	public void convertirMultiplicaOPasaPorDosPuntosDeReferencia() {
		// With empty middle fields the value is scaled by the ratio of the first fields: 500 × 1 /
		// 1000 = 0.5.
		assertEquals("0.5", ConversorDao.convert(500, "1000||g", "1||kg", 6));
		// With two numbers each side acts as two reference points: (-40 − 0) / (100 − 0) = -0.4,
		// and -0.4 × (212 − 32) + 32 = -40.
		assertEquals("-40", ConversorDao.convert(-40, "100|0|°C", "212|32|°F", 6));
		// (-459.67 − 32) / (212 − 32) = -2.7315, and -2.7315 × (373.15 − 273.15) + 273.15 = 0.
		assertEquals("0", ConversorDao.convert(-459.67, "212|32|°F", "373.15|273.15|K", 6));
		// Results are rounded to the requested six decimals.
		assertEquals("0.333333", ConversorDao.convert(1, "3||a", "1||b", 6));
		// A non-numeric first field on the target gives an empty string rather than an exception.
		assertEquals("", ConversorDao.convert(1, "1||a", "T||b", 6));
		// These two cases must round-trip: 20 one way gives 100, and 100 back gives 20.
		assertEquals("100", ConversorDao.convert(20, "10:1|-888|dB", "1||x", 6));
		assertEquals("20", ConversorDao.convert(100, "1||x", "10:1|-888|dB", 6));
		assertEquals("", ConversorDao.convert(0, "1|-999|a", "1||b", 6));
	}
}
