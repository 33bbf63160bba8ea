/*
 * Tests the start screen's list of utilities and the side menu reached from the periodic table.
 * Rows are rendered through the list adapter and clicked on their util_layout view. The intent
 * each click starts is read back from the shadow activity. One test then builds every target
 * screen from its intent and checks that it does not finish during setup.
 */
package es.norvera.quimovil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import es.norvera.chemdroidcp.R;

@RunWith(RobolectricTestRunner.class)
public class InicioActivityTest {

	@Test
	public void laPantallaDeInicioListaLasUtilidadesYAbreLaElegida() {
		InicioActivity activity = Robolectric.setupActivity(InicioActivity.class);
		ListView lista = (ListView) activity.findViewById(R.id.listUtilidades);
		// Thirteen entries in this run; the Spanish run expects sixteen.
		assertEquals(13, lista.getAdapter().getCount());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.imageView1_en).getVisibility());

		// Row 4 is the molar mass calculator.
		View fila = lista.getAdapter().getView(4, null, lista);
		assertEquals("Molar mass", ((TextView) fila.findViewById(R.id.util_titulo)).getText().toString());
		fila.findViewById(R.id.util_layout).performClick();
		Intent siguiente = shadowOf(activity).getNextStartedActivity();
		assertEquals(CalculadoraPesosActivity.class.getName(), siguiente.getComponent().getClassName());
	}

	@Test
	public void cadaFilaAbreUnaPantallaQueArranca() throws Exception {
		InicioActivity activity = Robolectric.setupActivity(InicioActivity.class);
		ListView lista = (ListView) activity.findViewById(R.id.listUtilidades);
		for (int i = 0; i < lista.getAdapter().getCount(); i++) {
			lista.getAdapter().getView(i, null, lista).findViewById(R.id.util_layout).performClick();
			Intent intent = shadowOf(activity).getNextStartedActivity();
			// The target class is loaded by name from the intent. A class that is not an Activity
			// makes asSubclass throw ClassCastException.
			Class<? extends Activity> pantalla = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			// Building with the same intent passes along any extras the row added. A screen that
			// finishes during setup is named in the failure message.
			Activity abierta = Robolectric.buildActivity(pantalla, intent).setup().get();
			assertFalse(pantalla.getName(), abierta.isFinishing());
		}
	}

	@Test
	public void elMenuLateralSeAbreConLaTeclaMenuYAbreOtraPantalla() {
		PeriodicTableActivity activity = Robolectric.setupActivity(PeriodicTableActivity.class);
		// On this screen the side menu's table and test buttons are expected hidden and the gases
		// button shown.
		assertEquals(View.GONE, activity.findViewById(R.id.boton_slide_pt).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.boton_slide_test).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.boton_slide_gas).getVisibility());

		// The Menu key opens the shared sliding menu from QuimovilUtils. Back then closes it
		// without finishing the activity.
		activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		assertTrue(QuimovilUtils.getSlidingMenuGeneral().isMenuShowing());
		activity.onBackPressed();
		assertFalse(QuimovilUtils.getSlidingMenuGeneral().isMenuShowing());
		assertFalse(activity.isFinishing());

		activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		// Choosing a menu entry closes the menu and starts the gases screen.
		activity.findViewById(R.id.boton_slide_gas).performClick();
		assertFalse(QuimovilUtils.getSlidingMenuGeneral().isMenuShowing());
		assertEquals(GasesActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
