/*
 * Tests the periodic table screen. Touching an element cell shows its summary, highlights its
 * group and period headers and gives the cell a selected background. A label button cycles what
 * each cell shows, and a colour-mode spinner with a temperature field colours cells by state of
 * matter. Backgrounds are compared by the drawable resource id Robolectric records at creation,
 * and intents and dialogs are read back through shadows.
 */
package es.norvera.quimovil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import es.norvera.chemdroidcp.R;

@RunWith(RobolectricTestRunner.class)
public class PeriodicTableActivityTest {

	private static int fondo(View v) {
		// Returns the resource id Robolectric recorded for the background, so cells can be
		// compared with R.drawable values.
		return shadowOf(v.getBackground()).getCreatedFromResId();
	}

	private static String texto(PeriodicTableActivity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void tocarElSodioMuestraSuResumenYMarcaSuGrupoYPeriodo() {
		PeriodicTableActivity activity = Robolectric.setupActivity(PeriodicTableActivity.class);
		// Cells start out showing symbols, so button118 reads Og.
		assertEquals("Og", ((Button) activity.findViewById(R.id.button118)).getText().toString());

		activity.findViewById(R.id.button11).performClick();

		// Sodium's summary: number and symbol, name, 22.99 g/mol, and a description naming it an
		// alkali metal.
		assertEquals("11 Na", texto(activity, R.id.t_simbolo));
		assertEquals("Sodium", texto(activity, R.id.t_nombre));
		assertEquals("22.99 g/mol", texto(activity, R.id.t_masa));
		assertTrue(texto(activity, R.id.t_desc).contains("alkali metal"));
		// Group 1 and period 3 take the highlight colour, while group 2 keeps another colour.
		int marcado = activity.getResources().getColor(R.color.marcado);
		assertEquals(marcado, ((TextView) activity.findViewById(R.id.grupo1)).getCurrentTextColor());
		assertEquals(marcado, ((TextView) activity.findViewById(R.id.periodo3)).getCurrentTextColor());
		assertTrue(marcado != ((TextView) activity.findViewById(R.id.grupo2)).getCurrentTextColor());
		// The selected sodium cell uses the selected alkali-metal drawable.
		assertEquals(R.drawable.cc_tipo_malcalino_sel, fondo(activity.findViewById(R.id.button11)));

		Button sodio = (Button) activity.findViewById(R.id.button11);
		Button etiquetas = (Button) activity.findViewById(R.id.boton_numero_simbolo);
		// Each press cycles the labels: symbol, then number, then number with symbol, then back to
		// symbol.
		etiquetas.performClick();
		assertEquals("11", sodio.getText().toString());
		etiquetas.performClick();
		assertEquals("11Na", sodio.getText().toString());
		etiquetas.performClick();
		assertEquals("Na", sodio.getText().toString());

		// The isotope button opens the isotope screen, and the zona_a area opens the properties
		// screen.
		activity.findViewById(R.id.boton_ver_iso).performClick();
		assertEquals(ElementDetailsIsoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		activity.findViewById(R.id.zona_a).performClick();
		Intent detalles = shadowOf(activity).getNextStartedActivity();
		assertEquals(ElementDetailsPropertiesActivity.class.getName(), detalles.getComponent().getClassName());
	}

	@Test
	public void a35GradosElGalioElMercurioYElBromoSonLiquidosYElCloroGas() {
		PeriodicTableActivity activity = Robolectric.setupActivity(PeriodicTableActivity.class);
		((Spinner) activity.findViewById(R.id.colores_spin)).setSelection(2);
		// Colour mode 2 colours cells by state of matter. Idling applies the selection.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		EditText temperatura = (EditText) activity.findViewById(R.id.edit_temperatura);
		temperatura.setText("35");
		// The IME done action applies the typed temperature.
		temperatura.onEditorAction(EditorInfo.IME_ACTION_DONE);

		// At 35 degrees, gallium (31), mercury (80) and bromine (35) are expected liquid, chlorine
		// (17) gas and iron (26) solid.
		assertEquals(R.drawable.cc_estado_liquido, fondo(activity.findViewById(R.id.button31)));
		assertEquals(R.drawable.cc_estado_liquido, fondo(activity.findViewById(R.id.button80)));
		assertEquals(R.drawable.cc_estado_liquido, fondo(activity.findViewById(R.id.button35)));
		assertEquals(R.drawable.cc_estado_gaseoso, fondo(activity.findViewById(R.id.button17)));
		assertEquals(R.drawable.cc_estado_solido, fondo(activity.findViewById(R.id.button26)));

		// The legend dialog opened by btn_colores is expected to show the gaseous-state label in
		// its TextView3.
		activity.findViewById(R.id.btn_colores).performClick();
		View leyenda = ShadowDialog.getLatestDialog().findViewById(R.id.TextView3);
		assertEquals(activity.getString(R.string.estado_gaseoso), ((TextView) leyenda).getText().toString());
	}
}
