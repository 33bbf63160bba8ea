/*
 * Tests the isotope screen for the element held in the static
 * AbstractUtilidadActivity.natomicoSeleccionado, which is set before each screen is built. It
 * checks the natural and radioactive isotope lists, the decay dialog opened from a radioactive
 * row, and moving on to the next element. It also checks that building another isotope screen
 * leaves the first screen's adapters as they were. Further checks call IsotoposDao directly for
 * decay modes and natural isotope counts, and follow the two routes to the properties screen.
 */
package es.norvera.quimovil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import es.norvera.chemdroidcp.R;
import es.norvera.quimovil.bean.IsotopoRadioactivo;
import es.norvera.quimovil.dao.IsotoposDao;
import es.norvera.quimovil.modal.ModalDecay;

@RunWith(RobolectricTestRunner.class)
public class ElementDetailsIsoActivityTest {

	/**
	 * Renders one adapter row and reads one text view from it.
	 */
	private static String fila(ListView lista, int posicion, int id) {
		View v = lista.getAdapter().getView(posicion, null, lista);
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	@Test
	public void elCarbonoTieneDosIsotoposNaturalesYElC14EntreLosRadiactivos() {
		// Carbon (6). The static selection is set before setupActivity because the screen reads it
		// when built.
		AbstractUtilidadActivity.natomicoSeleccionado = 6;
		ElementDetailsIsoActivity activity = Robolectric.setupActivity(ElementDetailsIsoActivity.class);

		ListView naturales = (ListView) activity.findViewById(R.id.listNaturales);
		assertEquals(2, naturales.getAdapter().getCount());
		assertEquals("12C", fila(naturales, 0, R.id.txt_iso));
		// 98.93 + 1.07 = 100 across carbon's two natural isotopes.
		assertEquals("Abundance (%): 98.93", fila(naturales, 0, R.id.txt_isoAbundancia));
		assertEquals("13C", fila(naturales, 1, R.id.txt_iso));
		assertEquals("Abundance (%): 1.07", fila(naturales, 1, R.id.txt_isoAbundancia));
		ListView radiactivos = (ListView) activity.findViewById(R.id.listRadioactivos);
		assertEquals("14C", fila(radiactivos, 0, R.id.txt_iso));
		assertEquals("Half-life: 5730 years", fila(radiactivos, 0, R.id.txt_isoVida));

		// Clicking the first radioactive row is expected to show a ModalDecay dialog, and its
		// close button must dismiss it.
		radiactivos.performItemClick(null, 0, 0);
		Dialog modal = ShadowDialog.getLatestDialog();
		assertTrue(modal instanceof ModalDecay && modal.isShowing());
		modal.findViewById(R.id.btn_cerrar).performClick();
		assertFalse(modal.isShowing());

		// onNextElement accepts a null view here. Idling lets the lists refresh for nitrogen (7).
		activity.onNextElement(null);
		shadowOf(Looper.getMainLooper()).idle();
		// This adapter object is kept so later checks can tell whether it changes.
		ListAdapter nitrogeno = naturales.getAdapter();
		assertEquals("14N", fila(naturales, 0, R.id.txt_iso));
		assertEquals(2, nitrogeno.getCount());
		int radiactivosDelNitrogeno = radiactivos.getAdapter().getCount();

		// Otra pantalla de isótopos, la del cesio, deja la del nitrógeno como estaba.
		AbstractUtilidadActivity.natomicoSeleccionado = 55;
		// Building this screen overwrites the shared static selection. The asserts check that the
		// nitrogen screen's lists still hold their own data.
		Robolectric.setupActivity(ElementDetailsIsoActivity.class);
		assertEquals(2, nitrogeno.getCount());
		assertEquals("15N", fila(naturales, 1, R.id.txt_iso));
		assertEquals(radiactivosDelNitrogeno, radiactivos.getAdapter().getCount());
	}

	@Test
	public void unElementoSinIsotoposNaturalesTieneSuListaVaciaYLosModosSeCuentan() {
		// Technetium (43) has no natural isotopes, so its natural list is empty.
		AbstractUtilidadActivity.natomicoSeleccionado = 43;
		ElementDetailsIsoActivity activity = Robolectric.setupActivity(ElementDetailsIsoActivity.class);
		assertEquals(0, ((ListView) activity.findViewById(R.id.listNaturales)).getAdapter().getCount());

		// For fermium (100), the first radioactive isotope's decay text lists two modes, and
		// getNumDecay is expected to report 2.
		List<IsotopoRadioactivo> fermio = IsotoposDao.getIsotoposRadioactivos(100, activity.getAssets(), "en");
		assertEquals("α, SF", fermio.get(0).getDecay());
		assertEquals(2, fermio.get(0).getNumDecay());
		// Uranium (92) is expected to have three natural isotopes.
		assertEquals(3, IsotoposDao.getIsotoposNaturales(92, activity.getAssets(), "en").size());

		// Both the button handler and the menu item are expected to open the properties screen.
		activity.onVerTablaPropiedades(null);
		assertEquals(ElementDetailsPropertiesActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		shadowOf(activity).clickMenuItem(R.id.menuitem_detalleselemento);
		assertEquals(ElementDetailsPropertiesActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
