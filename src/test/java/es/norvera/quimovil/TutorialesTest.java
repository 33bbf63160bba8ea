/*
 * Drives the inorganic and organic formulation tutorials under Robolectric. Each tutorial is a
 * WebView page that reports its title through a JavaScript bridge. Robolectric runs no page
 * scripts, so cargarPagina reads the page's asset and calls the bridge itself. The tests cover
 * next and previous buttons, the side index, and the menu and back keys, which open the index,
 * close it, and only finish the screen when it is closed.
 */
package es.norvera.quimovil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import es.norvera.chemdroidcp.R;

/** Los tutoriales de formulación, que la aplicación ofrece en español. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "es")
public class TutorialesTest {

	/**
	 * Robolectric's WebView loads nothing, so the last requested URL is what the tests compare.
	 */
	private static String url(Activity a, int id) {
		return shadowOf((WebView) a.findViewById(id)).getLastLoadedUrl();
	}

	/** Hace lo que el script de la página cargada: llama a cambiarTitulo con su título. */
	private static void cargarPagina(Activity a, int id) throws Exception {
		// Turns the asset URL back into an asset path so the same page file can be opened.
		String ruta = url(a, id).replace("file:///android_asset/", "");
		InputStream in = a.getAssets().open(ruta);
		// The \A delimiter makes the whole stream one token, so next() returns the full page.
		String html = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		// Takes the first cambiarTitulo('...') call; a title containing a quote would not match.
		Matcher m = Pattern.compile("AndroidFunction\\.cambiarTitulo\\('([^']*)'\\)").matcher(html);
		// A page without the call fails here, with its path as the message.
		assertTrue(ruta, m.find());
		Object puente = shadowOf((WebView) a.findViewById(id)).getJavascriptInterface("AndroidFunction");
		// The bridge object's type is not referenced here, so its method is called by name through
		// reflection.
		puente.getClass().getMethod("cambiarTitulo", String.class).invoke(puente, m.group(1));
		// Lets any work the bridge posted to the main looper run before the title is checked.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Clicks every child of the index whose id matches. If none matches, nothing is clicked and
	 * the page stays. In these tests entry 120 opens inorganic page 20 and 105 opens organic page
	 * 05.
	 */
	private static void tocarEntrada(Activity a, int lista, long idEntrada) {
		ExpandableListView indice = (ExpandableListView) a.findViewById(lista);
		for (int g = 0; g < indice.getExpandableListAdapter().getGroupCount(); g++) {
			for (int c = 0; c < indice.getExpandableListAdapter().getChildrenCount(g); c++) {
				if (indice.getExpandableListAdapter().getChildId(g, c) == idEntrada) {
					// The click position is the flat list position of that child, which counts the
					// group rows above it.
					int posicion = indice.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c));
					View fila = indice.getExpandableListAdapter().getChildView(g, c, false, null, indice);
					indice.performItemClick(fila, posicion, idEntrada);
				}
			}
		}
	}

	@Test
	public void laFormulacionInorganicaAvanzaRetrocedeYUsaSuIndice() throws Exception {
		FormulacionInoActivity activity = Robolectric.setupActivity(FormulacionInoActivity.class);
		assertTrue(url(activity, R.id.webview_ino).endsWith("/es/ti/00_intro.html"));
		cargarPagina(activity, R.id.webview_ino);
		// The first page hides the previous button, and the title appears only once the page has
		// reported it.
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.btn_anterior).getVisibility());
		assertTrue(((TextView) activity.findViewById(R.id.tituloTemaIno)).getText().toString().startsWith("Intro"));

		activity.findViewById(R.id.btn_siguiente).performClick();
		assertTrue(url(activity, R.id.webview_ino).endsWith("/es/ti/01_numerooxidacion.html"));
		cargarPagina(activity, R.id.webview_ino);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_anterior).getVisibility());
		assertEquals("Número de oxidación", ((TextView) activity.findViewById(R.id.tituloTemaIno)).getText().toString());

		activity.findViewById(R.id.btn_indice).performClick();
		assertTrue(QuimovilUtils.getSlidingMenuFormIno().isMenuShowing());
		tocarEntrada(activity, R.id.slidingmenu_form_ino_view, 120);
		// Choosing an entry from the index also closes it.
		assertFalse(QuimovilUtils.getSlidingMenuFormIno().isMenuShowing());
		assertTrue(url(activity, R.id.webview_ino).endsWith("/es/ti/20_cuaternarias_salesbasicas.html"));
		cargarPagina(activity, R.id.webview_ino);
		// The last page hides the next button, while previous still goes back one page.
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.btn_siguiente).getVisibility());
		activity.findViewById(R.id.btn_anterior).performClick();
		assertTrue(url(activity, R.id.webview_ino).endsWith("/es/ti/19_cuaternarias_salesacidas.html"));

		// Volume down must not affect the screen; menu then reopens the closed index without
		// finishing.
		tecla(activity, KeyEvent.KEYCODE_VOLUME_DOWN);
		tecla(activity, KeyEvent.KEYCODE_MENU);
		assertFalse(activity.isFinishing());
		assertTrue(QuimovilUtils.getSlidingMenuFormIno().isMenuShowing());

		// Back first closes the open index, and only a second back finishes the activity.
		tecla(activity, KeyEvent.KEYCODE_BACK);
		assertFalse(activity.isFinishing());
		assertFalse(QuimovilUtils.getSlidingMenuFormIno().isMenuShowing());
		tecla(activity, KeyEvent.KEYCODE_BACK);
		assertTrue(activity.isFinishing());
	}

	private static void tecla(Activity a, int codigo) {
		// Calls onKeyDown directly with no key-up event, so only the activity's own handling is
		// exercised.
		a.onKeyDown(codigo, new KeyEvent(KeyEvent.ACTION_DOWN, codigo));
	}

	@Test
	public void laFormulacionOrganicaCargaLaEntradaDelIndice() throws Exception {
		FormulacionOrgActivity activity = Robolectric.setupActivity(FormulacionOrgActivity.class);
		assertTrue(url(activity, R.id.webview_org).endsWith("/es/to/00_intro.html"));
		tocarEntrada(activity, R.id.slidingmenu_form_org_view, 105);
		assertTrue(url(activity, R.id.webview_org).endsWith("/es/to/05_aromaticos.html"));
		cargarPagina(activity, R.id.webview_org);
		assertEquals("Hidrocarburos aromáticos", ((TextView) activity.findViewById(R.id.tituloTemaOrg)).getText().toString());
		activity.findViewById(R.id.btn_siguiente).performClick();
		assertTrue(url(activity, R.id.webview_org).endsWith("/es/to/06_monociclicos.html"));

		// Entry 121 is the last organic page, so the next button is hidden.
		tocarEntrada(activity, R.id.slidingmenu_form_org_view, 121);
		cargarPagina(activity, R.id.webview_org);
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.btn_siguiente).getVisibility());

		tecla(activity, KeyEvent.KEYCODE_MENU);
		assertTrue(QuimovilUtils.getSlidingMenuFormOrg().isMenuShowing());
		// Back with the index open must only close it and keep the current page loaded.
		String pagina = url(activity, R.id.webview_org);
		tecla(activity, KeyEvent.KEYCODE_BACK);
		assertFalse(QuimovilUtils.getSlidingMenuFormOrg().isMenuShowing());
		assertFalse(activity.isFinishing());
		assertEquals(pagina, url(activity, R.id.webview_org));
	}
}
