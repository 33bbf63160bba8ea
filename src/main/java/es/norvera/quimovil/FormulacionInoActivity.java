/*
 * Shows a sequence of inorganic-formulation pages from the app's assets in a WebView, with a left
 * sliding menu as the index. onCreate builds the sliding menu and WebView, stores both in
 * QuimovilUtils, and loads the intro page for the current language. The previous and next buttons
 * call onAnterior and onSiguiente, which pick a page from the two-digit code in the current URL.
 * Each page calls back through the JavaScript bridge to set the header title and to show or hide
 * those buttons. Back and the menu key first act on the menu and on the WebView history before the
 * default handling.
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
 * NewApi covers setLayerType, which is only called behind the SDK check in onCreate, and
 * SetJavaScriptEnabled covers the JavaScript the pages need to reach the bridge.
 */
@SuppressLint({"NewApi","SetJavaScriptEnabled"})
public class FormulacionInoActivity extends AbstractUtilidadActivity {
    // Created with the activity, so it posts to the main thread; the JavaScript bridge uses it to
    // reach the views from its own thread.
    final Handler myHandler = new Handler();
    // Built in onCreate and used by the index button, Back, the menu key and the home item; every
    // one of those paths assumes onCreate has already run.
    private SlidingMenu slidingMenuFormIno;
    Button left_button;
	
	
	/**
	 * Llamado cuando se crea la actividad por primera vez.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before iniciarActividad and the findViewById lookups below, or
		// those views would not exist.
		setContentView(R.layout.act_formulacionino);

	    // Marcar cual es la actividad actual
	    QuimovilUtils.setActualActivity(QuimovilUtils.COD_ACT_FORMINO);
	    
	    super.iniciarActividad();
	       
	    // Boton home
	    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	    
        // init SlidingMenu
        slidingMenuFormIno = new SlidingMenu(this);
        // The menu slides in from the left and can be dragged open from anywhere on the screen.
        slidingMenuFormIno.setMode(SlidingMenu.LEFT);
        slidingMenuFormIno.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
        slidingMenuFormIno.setShadowWidthRes(R.dimen.slidingmenu_shadow_width);
        slidingMenuFormIno.setShadowDrawable(R.drawable.slidingmenu_shadow);
        slidingMenuFormIno.setBehindOffsetRes(R.dimen.slidingmenu_offset);
        // At 0.35 the menu content fades partly as it opens, not fully.
        slidingMenuFormIno.setFadeDegree(0.35f);
        slidingMenuFormIno.attachToActivity(
        		FormulacionInoActivity.this, SlidingMenu.SLIDING_CONTENT);
        // The index layout is set only after the menu is attached to the activity.
        slidingMenuFormIno.setMenu(R.layout.slidingmenu_form_ino);
        
        // Guardar el manejador del menu sliding
        QuimovilUtils.setSlidingMenuFormIno(slidingMenuFormIno);
        
        // Boton home
	    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
       
        // Boton left
        left_button = (Button) findViewById(R.id.btn_indice); 
        // The index button is the on-screen way to open and close the menu, since the action bar
        // is hidden below.
        left_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				slidingMenuFormIno.toggle();
			}
	    }); 
        
	    // The action bar is hidden, so the home-as-up setting above only matters if the bar is
	    // shown again.
	    ActionBar actionBar = getSupportActionBar();
	      if (actionBar != null) {
	          actionBar.hide();
	      }
	    
		final WebView webView = (WebView) findViewById(R.id.webview_ino);

	    // This bit is to ensure we don't leave the app when clicking links.
	    webView.setWebViewClient(new WebViewClient() {
	        // Returning false lets this WebView load the link itself, so tapped links stay inside
	        // the activity.
	        @Override
	        public boolean shouldOverrideUrlLoading(WebView view, String url) {
	            super.shouldOverrideUrlLoading(view, url);
	            return false;
	        }
	        // Al terminar de cargar, volver al principio de la pagina
	        @Override
	        public void onPageFinished(WebView view, String url) {
	        	// Each newly loaded topic starts at the top rather than at the old scroll
	        	// position.
	        	super.onPageFinished(view, url);
	            view.requestLayout();
	            view.scrollTo(0,0);
	        }
	    });

	    // The pages call cambiarTitulo under the name AndroidFunction; JavaScript must be on for
	    // that call to run.
	    JavaScriptInterface myJavaScriptInterface = new JavaScriptInterface(this);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.addJavascriptInterface(myJavaScriptInterface, "AndroidFunction"); 
	    webView.setVerticalScrollBarEnabled(true);
	    // Overview mode with a wide viewport scales each page to fit the screen width.
	    webView.getSettings().setLoadWithOverviewMode(true);
	    webView.getSettings().setUseWideViewPort(true);
		// setLayerType exists only from API 11 on.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			webView.setLayerType(View.LAYER_TYPE_NONE,null);
		
	    webView.loadUrl("file:///android_asset/"+ QuimovilUtils.getLang(getBaseContext()) + "/ti/00_intro.html");
	    
	    // Guardar la webview
	    QuimovilUtils.setWebView(webView);
	    // The page is reloaded right after loadUrl and after the WebView is stored in
	    // QuimovilUtils.
	    webView.reload();
	    webView.refreshDrawableState();
   
    }
	
	// With the menu closed, Back first walks the WebView history, so going back within the topic
	// does not leave the activity.
	@Override 
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// The WebView is looked up again from the layout on each key event.
		final WebView webView = (WebView) findViewById(R.id.webview_ino);
	    // Check if the key event was the Back button and if there's history
	    if ((keyCode == KeyEvent.KEYCODE_BACK) && !slidingMenuFormIno.isMenuShowing() && webView.canGoBack()) {
	        webView.goBack();
	        return true;
	    }
	    // Otherwise Back closes the open menu or the activity, and the menu key or the default
	    // behavior handles the event
	    if (keyCode == KeyEvent.KEYCODE_BACK) {
	        onBackPressed();
	        return true;
	    }
		
	    // The menu key opens or closes the index the same way as the on-screen button.
	    if (keyCode == KeyEvent.KEYCODE_MENU) {
			slidingMenuFormIno.toggle();
			return true;
	    } else {
			return super.onKeyDown(keyCode, event); 
	    }
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		boolean retorno = true;
		
		switch (item.getItemId()) {
		// The home item opens or closes the index instead of going up.
		case android.R.id.home:
			slidingMenuFormIno.toggle();
			break;
		default:
			retorno = super.onOptionsItemSelected(item);
		}
		
		return retorno;
		
	}
	
	  // An open menu is closed first, so Back never leaves the activity while the index is
	  // showing.
	  @Override
	  public void onBackPressed() {
	    if (slidingMenuFormIno.isMenuShowing()) {
	      slidingMenuFormIno.toggle();
	    } else { 
	    	super.onBackPressed();
	    }
	  }
	 
	
    // Checks the URL for the codes 00 to 19 in order and loads the page whose number is one
    // higher; for example .../ti/05_cationanion.html matches "05" and loads 06_binarias.html. If
    // no code matches, as on page 20, nothing is loaded.
    public void onSiguiente(View view) {
		WebView webView = (WebView) findViewById(R.id.webview_ino);
	    	// getUrl must return a page here, which holds once onCreate has loaded the intro.
	    	if(webView.getUrl().contains("00")){
	    		webView.loadUrl("file:///android_asset/"+ QuimovilUtils.getLang(getBaseContext()) + "/ti/01_numerooxidacion.html");
		    } else if(webView.getUrl().contains("01")){
		    	webView.loadUrl("file:///android_asset/"+ QuimovilUtils.getLang(getBaseContext()) + "/ti/02_nomenclaturas.html");
		    } else if(webView.getUrl().contains("02")){
		    	webView.loadUrl("file:///android_asset/"+ QuimovilUtils.getLang(getBaseContext()) + "/ti/03_clasificacion.html");
		    } else if(webView.getUrl().contains("03")){
		    	webView.loadUrl("file:///android_asset/"+ QuimovilUtils.getLang(getBaseContext()) + "/ti/04_simples.html");
		    } else if(webView.getUrl().contains("04")){
		    	webView.loadUrl("file:///android_asset/"+ QuimovilUtils.getLang(getBaseContext()) + "/ti/05_cationanion.html");
		    } else if(webView.getUrl().contains("05")){
		    	webView.loadUrl("file:///android_asset/"+ QuimovilUtils.getLang(getBaseContext()) + "/ti/06_binarias.html");
		    } else if(webView.getUrl().contains("06")){
		    	webView.loadUrl("file:///android_asset/"+ QuimovilUtils.getLang(getBaseContext()) + "/ti/07_binarias_oxidos.html");
		    } else if(webView.getUrl().contains("07")){
		    	webView.loadUrl("file:///android_asset/"+ QuimovilUtils.getLang(getBaseContext()) + "/ti/08_binarias_peroxidos.html");
		    } else if(webView.getUrl().contains("08")){
		    	webView.loadUrl("file:///android_asset/"+ QuimovilUtils.getLang(getBaseContext()) + "/ti/09_binarias_superoxidos.html");
		    } else if(webView.getUrl().contains("09")){
		    	webView.loadUrl("file:///android_asset/"+ QuimovilUtils.getLang(getBaseContext()) + "/ti/10_binarias_ozonidos.html");
		    } else if(webView.getUrl().contains("10")){
		    	webView.loadUrl("file:///android_asset/"+ QuimovilUtils.getLang(getBaseContext()) + "/ti/11_binarias_hidruros.html");
		    } else if(webView.getUrl().contains("11")){
		    	webView.loadUrl("file:///android_asset/"+ QuimovilUtils.getLang(getBaseContext()) + "/ti/12_binarias_salesneutras.html");
		    } else if(webView.getUrl().contains("12")){
		    	webView.loadUrl("file:///android_asset/"+ QuimovilUtils.getLang(getBaseContext()) + "/ti/13_binarias_salesvolatiles.html");
		    } else if(webView.getUrl().contains("13")){
		    	webView.loadUrl("file:///android_asset/"+ QuimovilUtils.getLang(getBaseContext()) + "/ti/14_ternarias.html");
		    } else if(webView.getUrl().contains("14")){
		    	webView.loadUrl("file:///android_asset/"+ QuimovilUtils.getLang(getBaseContext()) + "/ti/15_ternarias_acidosoxacidos.html");
		    } else if(webView.getUrl().contains("15")){
		    	webView.loadUrl("file:///android_asset/"+ QuimovilUtils.getLang(getBaseContext()) + "/ti/16_ternarias_hidroxidos.html");
		    } else if(webView.getUrl().contains("16")){
		    	webView.loadUrl("file:///android_asset/"+ QuimovilUtils.getLang(getBaseContext()) + "/ti/17_ternarias_salesoxisales.html");
		    } else if(webView.getUrl().contains("17")){
		    	webView.loadUrl("file:///android_asset/"+ QuimovilUtils.getLang(getBaseContext()) + "/ti/18_cuaternarias.html");
		    } else if(webView.getUrl().contains("18")){
		    	webView.loadUrl("file:///android_asset/"+ QuimovilUtils.getLang(getBaseContext()) + "/ti/19_cuaternarias_salesacidas.html");
		    } else if(webView.getUrl().contains("19")){
		    	webView.loadUrl("file:///android_asset/"+ QuimovilUtils.getLang(getBaseContext()) + "/ti/20_cuaternarias_salesbasicas.html");
		    	
	    	}
    }
    
    // Each code from 01 to 20 maps to the page numbered one lower, for example "13" loads
    // 12_binarias_salesneutras.html. There is no branch for 00, so on the intro nothing loads.
    public void onAnterior(View view) {
		WebView webView = (WebView) findViewById(R.id.webview_ino);
		// These are separate if statements, not an else-if chain, so getUrl is read again before
		// each check.
		if(webView.getUrl().contains("01")){
	    		webView.loadUrl("file:///android_asset/"+ QuimovilUtils.getLang(getBaseContext()) + "/ti/00_intro.html");
	    	} 
		if(webView.getUrl().contains("02")){
    		webView.loadUrl("file:///android_asset/"+ QuimovilUtils.getLang(getBaseContext()) + "/ti/01_numerooxidacion.html");
    	} 
		if(webView.getUrl().contains("03")){
    		webView.loadUrl("file:///android_asset/"+ QuimovilUtils.getLang(getBaseContext()) + "/ti/02_nomenclaturas.html");
    	} 
		if(webView.getUrl().contains("04")){
    		webView.loadUrl("file:///android_asset/"+ QuimovilUtils.getLang(getBaseContext()) + "/ti/03_clasificacion.html");
    	} 
		if(webView.getUrl().contains("05")){
    		webView.loadUrl("file:///android_asset/"+ QuimovilUtils.getLang(getBaseContext()) + "/ti/04_simples.html");
    	} 
		if(webView.getUrl().contains("06")){
    		webView.loadUrl("file:///android_asset/"+ QuimovilUtils.getLang(getBaseContext()) + "/ti/05_cationanion.html");
    	} 
		if(webView.getUrl().contains("07")){
    		webView.loadUrl("file:///android_asset/"+ QuimovilUtils.getLang(getBaseContext()) + "/ti/06_binarias.html");
    	} 
		if(webView.getUrl().contains("08")){
    		webView.loadUrl("file:///android_asset/"+ QuimovilUtils.getLang(getBaseContext()) + "/ti/07_binarias_oxidos.html");
    	} 
		if(webView.getUrl().contains("09")){
    		webView.loadUrl("file:///android_asset/"+ QuimovilUtils.getLang(getBaseContext()) + "/ti/08_binarias_peroxidos.html");
    	} 
		if(webView.getUrl().contains("10")){
    		webView.loadUrl("file:///android_asset/"+ QuimovilUtils.getLang(getBaseContext()) + "/ti/09_binarias_superoxidos.html");
    	} 
		if(webView.getUrl().contains("11")){
    		webView.loadUrl("file:///android_asset/"+ QuimovilUtils.getLang(getBaseContext()) + "/ti/10_binarias_ozonidos.html");
    	} 
		if(webView.getUrl().contains("12")){
    		webView.loadUrl("file:///android_asset/"+ QuimovilUtils.getLang(getBaseContext()) + "/ti/11_binarias_hidruros.html");
    	} 
		if(webView.getUrl().contains("13")){
    		webView.loadUrl("file:///android_asset/"+ QuimovilUtils.getLang(getBaseContext()) + "/ti/12_binarias_salesneutras.html");
    	} 
		if(webView.getUrl().contains("14")){
    		webView.loadUrl("file:///android_asset/"+ QuimovilUtils.getLang(getBaseContext()) + "/ti/13_binarias_salesvolatiles.html");
    	} 
		if(webView.getUrl().contains("15")){
    		webView.loadUrl("file:///android_asset/"+ QuimovilUtils.getLang(getBaseContext()) + "/ti/14_ternarias.html");
    	} 
		if(webView.getUrl().contains("16")){
    		webView.loadUrl("file:///android_asset/"+ QuimovilUtils.getLang(getBaseContext()) + "/ti/15_ternarias_acidosoxacidos.html");
    	} 
		if(webView.getUrl().contains("17")){
    		webView.loadUrl("file:///android_asset/"+ QuimovilUtils.getLang(getBaseContext()) + "/ti/16_ternarias_hidroxidos.html");
    	} 
		if(webView.getUrl().contains("18")){
    		webView.loadUrl("file:///android_asset/"+ QuimovilUtils.getLang(getBaseContext()) + "/ti/17_ternarias_salesoxisales.html");
    	} 
		if(webView.getUrl().contains("19")){
    		webView.loadUrl("file:///android_asset/"+ QuimovilUtils.getLang(getBaseContext()) + "/ti/18_cuaternarias.html");
    	} 
		if(webView.getUrl().contains("20")){
    		webView.loadUrl("file:///android_asset/"+ QuimovilUtils.getLang(getBaseContext()) + "/ti/19_cuaternarias_salesacidas.html");
    	} 
    }	
    
    // Interface called from the javascript of the pages to update the title and navigation buttons
    public class JavaScriptInterface {
        Context mContext;

        /** Instantiate the interface and set the context */
        JavaScriptInterface(Context c) {
            mContext = c;
        }

        /** Change the topic title and show or hide the previous/next buttons */
        @JavascriptInterface
        public void cambiarTitulo(String msg) {
	        // The WebView calls bridge methods on a thread of its own, so the view changes are
	        // posted to the main-thread handler.
	        myHandler.post(new Runnable() {
	            @Override
	            public void run() {
	            	TextView titulo = (TextView) findViewById(R.id.tituloTemaIno);
	            	titulo.setText(msg);
	            	
	            	ImageButton botonAnterior = (ImageButton) findViewById(R.id.btn_anterior);
	            	ImageButton botonSiguiente = (ImageButton) findViewById(R.id.btn_siguiente);
	            	// The title text chooses the buttons: a title starting with "Intro" hides
	            	// previous, and one starting with "Sales b" hides next, which makes the first
	            	// and last topics end the sequence.
	            	if(msg.startsWith("Intro")){
	            		botonAnterior.setVisibility(View.INVISIBLE);
	            	} else {
	            		botonAnterior.setVisibility(View.VISIBLE);
	            	}
	            	
	            	if(msg.startsWith("Sales b")){
	            		botonSiguiente.setVisibility(View.INVISIBLE);
	            	} else {
	            		botonSiguiente.setVisibility(View.VISIBLE);
	            	}

	            }
	        });
        }
    }
    
}
