/*
 * Starts the about screen under Robolectric and checks that it loads the intro page for the
 * English locale. It then checks how the page's WebViewClient routes links: pages inside the app's
 * assets stay in the WebView, and outside addresses are sent to another app.
 */
package es.norvera.quimovil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import es.norvera.chemdroidcp.R;

@RunWith(RobolectricTestRunner.class)
public class AcercadeActivityTest {

	@Test
	public void muestraLaPaginaDelIdiomaYAbreFueraLosEnlacesAOtrosSitios() throws Exception {
		AcercadeActivity activity = Robolectric.setupActivity(AcercadeActivity.class);
		WebView pagina = (WebView) activity.findViewById(R.id.webview_acercade);
		assertEquals("file:///android_asset/en/acercade/00_intro.html", shadowOf(pagina).getLastLoadedUrl());
		// Opening the asset proves the loaded page really exists; a missing file makes open throw
		// and fails the test.
		activity.getAssets().open("en/acercade/00_intro.html").close();

		WebViewClient cliente = shadowOf(pagina).getWebViewClient();
		// Returning false means the WebView loads the address itself.
		assertFalse(cliente.shouldOverrideUrlLoading(pagina, "file:///android_asset/en/acercade/00_intro.html"));
		// Returning true means the client handled the link, here by starting the view intent
		// checked next.
		assertTrue(cliente.shouldOverrideUrlLoading(pagina, "https://example.org/quimica"));
		Intent fuera = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, fuera.getAction());
		assertEquals("https://example.org/quimica", fuera.getDataString());
	}
}
