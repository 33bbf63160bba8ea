/*
 * Runs the organic nomenclature reader: a WebView shows a fixed series of local HTML pages,
 * numbered 00 to 21, from the app's assets in the current language folder, with a left sliding
 * menu beside it. onCreate builds the menu and the WebView, loads the intro page and hands both
 * objects to QuimovilUtils. The previous and next handlers, onAnterior and onSiguiente, pick the
 * neighbouring page from the two-digit number in the current URL. Pages call back through the
 * JavaScriptInterface bridge to set the topic title and show or hide those buttons, and Back first
 * closes the menu or walks WebView history.
 */
package es.norvera.quimovil;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import es.norvera.chemdroidcp.R;

/**
 * Actividad de formulación orgánica
 *
 */

@SuppressLint("SetJavaScriptEnabled") public class FormulacionOrgActivity extends 
	AbstractUtilidadActivity {
	

	/**
	 * Created in onCreate; the key, Back, options and index-button handlers all toggle or check
	 * it, so it must exist before any of them runs.
	 */
	private SlidingMenu slidingMenuFormOrg;
	/**
	 * Created with the activity on the main thread, so it is bound to the main looper; the
	 * JavaScript bridge posts its view updates through it.
	 */
	final Handler myHandler = new Handler();
	Button left_button;

	/**
	 * NewApi lint is suppressed because setLayerType below is guarded by an SDK check at run time
	 * instead.
	 */
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.act_formulacionorg);
		QuimovilUtils.setActualActivity(QuimovilUtils.COD_ACT_FORMORG);
		super.iniciarActividad();
		
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		slidingMenuFormOrg = new SlidingMenu(this);
		slidingMenuFormOrg.setMode(SlidingMenu.LEFT);
		slidingMenuFormOrg.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		slidingMenuFormOrg.setShadowWidthRes(R.dimen.slidingmenu_shadow_width);
		slidingMenuFormOrg.setShadowDrawable(R.drawable.slidingmenu_shadow);
		slidingMenuFormOrg.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		slidingMenuFormOrg.setFadeDegree(0.35f);
		// SLIDING_CONTENT makes the menu slide only the content view, leaving the window
		// decoration in place; setMenu then inflates the menu layout into it.
		slidingMenuFormOrg.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		slidingMenuFormOrg.setMenu(R.layout.slidingmenu_form_org);
		// Registers the same menu instance with QuimovilUtils as well as keeping it in the field.
		QuimovilUtils.setSlidingMenuFormOrg(slidingMenuFormOrg);
		
		//Indico que quiero que ponga su botón de volver
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		// With the action bar hidden just below, this button is what opens and closes the menu on
		// screen.
		left_button = (Button) findViewById(R.id.btn_indice);
		left_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				slidingMenuFormOrg.toggle();
			}
		});
		
		//Ocultamos barra de acción
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.hide();
		}
		
		final WebView webview = (WebView) findViewById(R.id.webview_org);
		
		// Returning false from shouldOverrideUrlLoading lets the WebView load every link itself,
		// so links inside the asset pages stay in this view instead of going to another app.
		webview.setWebViewClient(new WebViewClient() {
			@Override 
			public boolean shouldOverrideUrlLoading(WebView view, String url) { 
				super.shouldOverrideUrlLoading(view, url);
	            return false;
			}	
	        
	        @Override
	        public void onPageFinished(WebView view, String url) {
	        	super.onPageFinished(view, url);
	        	view.requestLayout();
	        	view.scrollTo(0, 0);
	        }
		});
		
		JavaScriptInterface myJavaScriptInterface = 
		        new JavaScriptInterface(this);
		WebSettings webSettings = webview.getSettings(); 
		// JavaScript must be on for page scripts to reach the bridge registered below; DOM storage
		// gives those scripts localStorage and sessionStorage.
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDomStorageEnabled(true);
        
		// Page scripts see the bridge object as the global AndroidFunction; only its
		// @JavascriptInterface methods can be called from JavaScript.
		webview.addJavascriptInterface(myJavaScriptInterface, "AndroidFunction");
		
		//Habilito la barra de scroll vertical
		webview.setVerticalScrollBarEnabled(true);
		
		//Fijo el nivel de zoom
		webview.getSettings().setLoadWithOverviewMode(true);
		// With a wide viewport and overview mode, a page laid out wider than the screen is zoomed
		// out to fit its width when first shown.
		webview.getSettings().setUseWideViewPort(true);
		
		// setLayerType exists only from API 11, hence the guard; LAYER_TYPE_NONE keeps the WebView
		// off a separate offscreen layer.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
		  webview.setLayerType(View.LAYER_TYPE_NONE, null); }
		
		webview.loadUrl("file:///android_asset/" + QuimovilUtils.getLang(getBaseContext()) + "/to/00_intro.html");
		QuimovilUtils.setWebView(webview);
		webview.reload();
		webview.refreshDrawableState();
	}

	
	/**
	 * Método que se ejecuta al pulsar una tecla hardware.
	 * Con el menú lateral cerrado, si podemos volver hacia atrás en la
	 * navegación del WebView, lo hacemos. Con la tecla de atrás en otro caso,
	 * cerramos el menú abierto o la actividad.
	 * La tecla de menú abre o cierra el menú lateral.
	 */ 
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		// Tells the system whether the key was consumed; it stays true in every branch except the
		// one handed to the superclass.
		boolean result = true;
		WebView webview = (WebView) findViewById(R.id.webview_org);
		// With the menu closed, Back first walks the WebView history, and the activity closes only
		// when there is nothing left to go back to. With the menu open, Back only closes it.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && !slidingMenuFormOrg.isMenuShowing() && webview.canGoBack()) {
			webview.goBack();
		} else {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				// Reached when the menu is open or the WebView has no history; onBackPressed then
				// closes the menu or, with it closed, lets the default handling finish the
				// activity.
				onBackPressed();
			}
			else if ((keyCode == KeyEvent.KEYCODE_MENU)) {
				// The hardware Menu key opens a closed menu and closes an open one.
				slidingMenuFormOrg.toggle();
			} else {
				result = super.onKeyDown(keyCode, event);
			}
		}
		return result;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	    // The home (up) item toggles the side menu rather than navigating up to a parent activity.
	    case android.R.id.home:
	    	slidingMenuFormOrg.toggle();
	        return true;
	    default:
	    	return super.onOptionsItemSelected(item);
	
	    }
	}
	
	
    @Override
    public void onBackPressed() {
    	// An open menu absorbs Back; only with the menu closed does the default Back behaviour
    	// run.
    	if (slidingMenuFormOrg.isMenuShowing()) {
    		slidingMenuFormOrg.toggle();
    	} else {
    		super.onBackPressed();
    	}
    }

	
	/**
	 * An inner, non-static class, so its callback can use the activity's findViewById and
	 * myHandler directly.
	 */
	public class JavaScriptInterface {
	    Context mContext;
	    
	    /** Instantiate the interface and set the context */
	    JavaScriptInterface(Context c) {
	        mContext = c;
	    }
	    
	    /** Método que utiliza el call back para cambiar el título del texto */
	    @JavascriptInterface
	    public void cambiarTitulo(String msg) {
			// Bridge methods are invoked on a WebView background thread, not the UI thread, so all
			// view changes are posted to myHandler to run on the main thread.
			myHandler.post(new Runnable() {
				@Override
				public void run() {
					//Actualizo el título del tema
					TextView titulo = (TextView) findViewById(R.id.tituloTemaOrg);
					titulo.setText(msg);
					
					//Actualizo la visibilidad
					ImageButton botonAnterior = (ImageButton) findViewById(R.id.btn_anterior);
					ImageButton botonSiguiente = (ImageButton) findViewById(R.id.btn_siguiente);
					
					// The title text marks the ends of the series: a title starting "Intro" hides
					// the previous button, one starting "Nitrocom" hides the next button, and any
					// other title shows both. The prefix tests are case-sensitive, so a title
					// starting "intro" would leave the previous button visible.
					if (msg.startsWith("Intro")) {
						botonAnterior.setVisibility(View.INVISIBLE);
					} else { botonAnterior.setVisibility(View.VISIBLE); }
					
					if (msg.startsWith("Nitrocom")) {
						botonSiguiente.setVisibility(View.INVISIBLE);
					} else { botonSiguiente.setVisibility(View.VISIBLE); }
				}
			});	
	    }
	}
	
	/**
	 * Has the public void (View) shape that an android:onClick layout attribute needs; the
	 * argument itself is not read.
	 */
	public void onSiguiente(View v) {
		WebView webview = (WebView) findViewById(R.id.webview_org);
		if (webview.getUrl().contains("00")) {
			webview.loadUrl("file:///android_asset/" + QuimovilUtils.getLang(getBaseContext()) + "/to/01_hidrocarburos.html");
		} else if (webview.getUrl().contains("01")) {
			webview.loadUrl("file:///android_asset/" + QuimovilUtils.getLang(getBaseContext()) + "/to/02_alcanos.html");
			webview.refreshDrawableState();
		} else if (webview.getUrl().contains("02")) {
			webview.loadUrl("file:///android_asset/" + QuimovilUtils.getLang(getBaseContext()) + "/to/03_alquenos.html");
			webview.refreshDrawableState();
		} else if (webview.getUrl().contains("03")) {
			webview.loadUrl("file:///android_asset/" + QuimovilUtils.getLang(getBaseContext()) + "/to/04_alquinos.html");
			webview.refreshDrawableState();
		} else if (webview.getUrl().contains("04")) {
			webview.loadUrl("file:///android_asset/" + QuimovilUtils.getLang(getBaseContext()) + "/to/05_aromaticos.html");
			webview.refreshDrawableState();
		} else if (webview.getUrl().contains("05")) {
			webview.loadUrl("file:///android_asset/" + QuimovilUtils.getLang(getBaseContext()) + "/to/06_monociclicos.html");
		} else if (webview.getUrl().contains("06")) {
			webview.loadUrl("file:///android_asset/" + QuimovilUtils.getLang(getBaseContext()) + "/to/07_policiclicos.html");
		} else if (webview.getUrl().contains("07")) {
			webview.loadUrl("file:///android_asset/" + QuimovilUtils.getLang(getBaseContext()) + "/to/08_halogenados.html");
		} else if (webview.getUrl().contains("08")) {
			webview.loadUrl("file:///android_asset/" + QuimovilUtils.getLang(getBaseContext()) + "/to/09_oxigenados.html");
		} else if (webview.getUrl().contains("09")) {
			webview.loadUrl("file:///android_asset/" + QuimovilUtils.getLang(getBaseContext()) + "/to/10_alcoholes.html");
		} else if (webview.getUrl().contains("10")) {
			webview.loadUrl("file:///android_asset/" + QuimovilUtils.getLang(getBaseContext()) + "/to/11_fenoles.html");
		} else if (webview.getUrl().contains("11")) {
			webview.loadUrl("file:///android_asset/" + QuimovilUtils.getLang(getBaseContext()) + "/to/12_eteres.html");
		} else if (webview.getUrl().contains("12")) {
			webview.loadUrl("file:///android_asset/" + QuimovilUtils.getLang(getBaseContext()) + "/to/13_aldehidos.html");
		} else if (webview.getUrl().contains("13")) {
			webview.loadUrl("file:///android_asset/" + QuimovilUtils.getLang(getBaseContext()) + "/to/14_cetonas.html");
		} else if (webview.getUrl().contains("14")) {
			webview.loadUrl("file:///android_asset/" + QuimovilUtils.getLang(getBaseContext()) + "/to/15_carboxilicos.html");
		} else if (webview.getUrl().contains("15")) {
			webview.loadUrl("file:///android_asset/" + QuimovilUtils.getLang(getBaseContext()) + "/to/16_esteres.html");
		} else if (webview.getUrl().contains("16")) {
			webview.loadUrl("file:///android_asset/" + QuimovilUtils.getLang(getBaseContext()) + "/to/17_nitrogenados.html");
		} else if (webview.getUrl().contains("17")) {
			webview.loadUrl("file:///android_asset/" + QuimovilUtils.getLang(getBaseContext()) + "/to/18_aminas.html");
		} else if (webview.getUrl().contains("18")) {
			webview.loadUrl("file:///android_asset/" + QuimovilUtils.getLang(getBaseContext()) + "/to/19_amidas.html");
		} else if (webview.getUrl().contains("19")) {
			webview.loadUrl("file:///android_asset/" + QuimovilUtils.getLang(getBaseContext()) + "/to/20_nitrilos.html");
		} else if (webview.getUrl().contains("20")) {
			webview.loadUrl("file:///android_asset/" + QuimovilUtils.getLang(getBaseContext()) + "/to/21_nitrocompuestos.html");
		}

	}

	/**
	 * Each if here is tested on its own rather than in an else-if chain, reading getUrl() afresh
	 * each time. On 05_aromaticos.html the "05" test loads 04_alquinos.html; on 00_intro.html no
	 * test matches and the page stays as it is.
	 */
	public void onAnterior(View v) {
		WebView webview = (WebView) findViewById(R.id.webview_org);
		if (webview.getUrl().contains("01")) {
			webview.loadUrl("file:///android_asset/" + QuimovilUtils.getLang(getBaseContext()) + "/to/00_intro.html");
		}
	    if (webview.getUrl().contains("02")) {
			webview.loadUrl("file:///android_asset/" + QuimovilUtils.getLang(getBaseContext()) + "/to/01_hidrocarburos.html");
		}
	    if (webview.getUrl().contains("03")) {
			webview.loadUrl("file:///android_asset/" + QuimovilUtils.getLang(getBaseContext()) + "/to/02_alcanos.html");
		}
		if (webview.getUrl().contains("04")) {
			webview.loadUrl("file:///android_asset/" + QuimovilUtils.getLang(getBaseContext()) + "/to/03_alquenos.html");
		}
		if (webview.getUrl().contains("05")) {
			webview.loadUrl("file:///android_asset/" + QuimovilUtils.getLang(getBaseContext()) + "/to/04_alquinos.html");
		}
		if (webview.getUrl().contains("06")) {
			webview.loadUrl("file:///android_asset/" + QuimovilUtils.getLang(getBaseContext()) + "/to/05_aromaticos.html");
		}
		if (webview.getUrl().contains("07")) {
			webview.loadUrl("file:///android_asset/" + QuimovilUtils.getLang(getBaseContext()) + "/to/06_monociclicos.html");
		}
		if (webview.getUrl().contains("08")) {
			webview.loadUrl("file:///android_asset/" + QuimovilUtils.getLang(getBaseContext()) + "/to/07_policiclicos.html");
		}
		if (webview.getUrl().contains("09")) {
			webview.loadUrl("file:///android_asset/" + QuimovilUtils.getLang(getBaseContext()) + "/to/08_halogenados.html");
		}
		if (webview.getUrl().contains("10")) {
			webview.loadUrl("file:///android_asset/" + QuimovilUtils.getLang(getBaseContext()) + "/to/09_oxigenados.html");
		}
		if (webview.getUrl().contains("11")) {
			webview.loadUrl("file:///android_asset/" + QuimovilUtils.getLang(getBaseContext()) + "/to/10_alcoholes.html");
		}
		if (webview.getUrl().contains("12")) {
			webview.loadUrl("file:///android_asset/" + QuimovilUtils.getLang(getBaseContext()) + "/to/11_fenoles.html");
		}
		if (webview.getUrl().contains("13")) {
			webview.loadUrl("file:///android_asset/" + QuimovilUtils.getLang(getBaseContext()) + "/to/12_eteres.html");
		}
		if (webview.getUrl().contains("14")) {
			webview.loadUrl("file:///android_asset/" + QuimovilUtils.getLang(getBaseContext()) + "/to/13_aldehidos.html");
		}
		if (webview.getUrl().contains("15")) {
			webview.loadUrl("file:///android_asset/" + QuimovilUtils.getLang(getBaseContext()) + "/to/14_cetonas.html");
		}
		if (webview.getUrl().contains("16")) {
			webview.loadUrl("file:///android_asset/" + QuimovilUtils.getLang(getBaseContext()) + "/to/15_carboxilicos.html");
		}
		if (webview.getUrl().contains("17")) {
			webview.loadUrl("file:///android_asset/" + QuimovilUtils.getLang(getBaseContext()) + "/to/16_esteres.html");
		}
		if (webview.getUrl().contains("18")) {
			webview.loadUrl("file:///android_asset/" + QuimovilUtils.getLang(getBaseContext()) + "/to/17_nitrogenados.html");
		}
		if (webview.getUrl().contains("19")) {
			webview.loadUrl("file:///android_asset/" + QuimovilUtils.getLang(getBaseContext()) + "/to/18_aminas.html");
		}
		if (webview.getUrl().contains("20")) {
			webview.loadUrl("file:///android_asset/" + QuimovilUtils.getLang(getBaseContext()) + "/to/19_amidas.html");
		}
	    if (webview.getUrl().contains("21")) {
			webview.loadUrl("file:///android_asset/" + QuimovilUtils.getLang(getBaseContext()) + "/to/20_nitrilos.html");
		}
	}

}
