/*
 * Shared base for the app's screens. A subclass sets its layout and calls iniciarActividad, which
 * may show an interstitial ad, loads the banner into the layout's adView, and builds the
 * right-hand sliding menu and hands it to QuimovilUtils. It also hides menu buttons that don't
 * apply and applies FONT_1 to a fixed list of view ids. Navigation then runs through options-menu
 * items and the public onX(View) handlers, which start the target screen; the menu key toggles the
 * sliding menu and back closes it. The static selected atomic number and weight are shared by
 * every subclass, and the lifecycle overrides pass pause, resume and destroy on to the banner.
 */
package es.norvera.quimovil;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import es.norvera.chemdroidcp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * App utilidades quimicas. Implementación de la clase abstracta con el menu
 * principal, el sliding menu, la publicidad,...
 * 
 */
public abstract class AbstractUtilidadActivity extends AppCompatActivity {

	/**
	 * Menú lateral de aplicación
	 */
	protected SlidingMenu slidingMenuGeneral = null;
	/**
	 * Número atómico seleccionado por el usuario
	 */
	protected static int natomicoSeleccionado = 1;
	/**
	 * Peso atómico seleccionado por el usuario
	 */
	protected static double pesoSeleccionado = -1;
	/**
	 * Contador para decidir cuándo se muestra la publicidad intersticial
	 */
	private int advalor = 0;
	/**
	 * AdBanner de AdMob
	 */
	private AdView mAdView = null;
    /**
     * Rebuilt by each mostrarPublicidad call and read back by showInterstitial once loading
     * finishes.
     */
    private InterstitialAd mInterstitialAd;
	
	/**
	 * Must run after setContentView, because every view it touches comes from findViewById; ids
	 * missing from the current layout give null and are skipped. The calling screen should set
	 * QuimovilUtils' current activity code first, because the button hiding below compares against
	 * it.
	 */
	public void iniciarActividad() {
        // Valor entero aleatorio para saber cuando se debe mostrar la publicidad intersticial
        advalor++;
        // Interstitial pacing: calls 1 and 2 never show an ad, calls 3 to 6 show one with a chance
        // of 2 in 11, and the 7th forces one; every shown ad resets the counter to 0. For example,
        // with no random hits the counter goes 1, 2, ..., 7, and at 7 it is reset and the ad is
        // requested.
        if(advalor > 6){
            // Mostrar la publicidad intersticial
            advalor = 0;
            mostrarPublicidad();
        } else if(advalor > 2){
            Random r = new Random();
            // Only 9 and 10 pass the test below, which is where the 2 in 11 chance comes from.
            int valor = r.nextInt(11); // número aleatorio entre 0 y 10
            // mostrar la publicidad de forma aleatoria
            if(valor > 8){
                // Mostrar la publicidad intersticial
                advalor = 0;
                mostrarPublicidad();
            }
        }

        // AdMob
		mAdView = (AdView)this.findViewById(R.id.adView);
        // A layout without an adView skips the banner entirely and leaves mAdView null, which the
        // lifecycle overrides check for.
        if (mAdView != null) {
            AdRequest mAdRequest;
            // Both branches register the emulator as a test device; TEST_MODE also adds this
            // phone's device id, read from TelephonyManager.
            if(QuimovilUtils.TEST_MODE){
                // En modo test se registra el dispositivo como dispositivo de pruebas
                TelephonyManager tm = (TelephonyManager) getBaseContext()
                        .getSystemService(Context.TELEPHONY_SERVICE);

                String deviceid = tm.getDeviceId();
                mAdRequest = new AdRequest.Builder()
                        .addTestDevice(deviceid)
                        .addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
            } else {
                mAdRequest = new AdRequest.Builder()
                        .addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
            }
            mAdView.loadAd(mAdRequest);
        }

        // Se crea el menú lateral
        ponerMenuDerecho();

        // En caso de que el idioma no sea el español, no se debe mostrar el botón del Test de
        // formulación y el tutorial de formulación
        if (!QuimovilUtils.getLang(getApplicationContext())
                .equalsIgnoreCase("es")) {
            // El botón del Test sólo se muestra si el idioma es el español
            View botonTest = findViewById(R.id.boton_slide_test);
            // Each lookup is null-checked because a screen's layout may not contain that button;
            // when it is absent, the hide is simply skipped.
            if (botonTest != null) {
                botonTest.setVisibility(View.GONE);
            }

            View botonFormorg = findViewById(R.id.boton_slide_formorg);
            if (botonFormorg != null) {
                botonFormorg.setVisibility(View.GONE);
            }

            View botonFormino = findViewById(R.id.boton_slide_formino);
            if (botonFormino != null) {
                botonFormino.setVisibility(View.GONE);
            }
        }

        // Se oculta el botón del menú lateral correspondiente a la actividad actual
        View botonPt = findViewById(R.id.boton_slide_pt);
        // Each check below hides the sliding-menu button whose activity code matches
        // QuimovilUtils.getActualActivity(), so the menu doesn't offer the screen already being
        // shown. A null view or a code that doesn't match leaves the button as it was.
        if ((botonPt != null) && (QuimovilUtils.getActualActivity() == QuimovilUtils.COD_ACT_PT)) {
            botonPt.setVisibility(View.GONE);
        }

        View botonDetalle = findViewById(R.id.boton_slide_detalle);
        if ((botonDetalle != null) && (QuimovilUtils.getActualActivity() == QuimovilUtils.COD_ACT_DETALLE)) {
            botonDetalle.setVisibility(View.GONE);
        }

        View botonIso = findViewById(R.id.boton_slide_iso);
        if ((botonIso != null) && (QuimovilUtils.getActualActivity() == QuimovilUtils.COD_ACT_ISO)) {
            botonIso.setVisibility(View.GONE);
        }

        View botonBuscar = findViewById(R.id.boton_slide_buscar);
        if ((botonBuscar != null) && (QuimovilUtils.getActualActivity() == QuimovilUtils.COD_ACT_BUSCAR)) {
            botonBuscar.setVisibility(View.GONE);
        }

        View botonCalcpeso = findViewById(R.id.boton_slide_calcpeso);
        if ((botonCalcpeso != null) && (QuimovilUtils.getActualActivity() == QuimovilUtils.COD_ACT_CALCPESO)) {
            botonCalcpeso.setVisibility(View.GONE);
        }

        View botonConvert = findViewById(R.id.boton_slide_convert);
        if ((botonConvert != null) && (QuimovilUtils.getActualActivity() == QuimovilUtils.COD_ACT_CONVERT)) {
            botonConvert.setVisibility(View.GONE);
        }

        View botonGas = findViewById(R.id.boton_slide_gas);
        if ((botonGas != null) && (QuimovilUtils.getActualActivity() == QuimovilUtils.COD_ACT_GAS)) {
            botonGas.setVisibility(View.GONE);
        }

        View botonMol = findViewById(R.id.boton_slide_mol);
        if ((botonMol != null) && (QuimovilUtils.getActualActivity() == QuimovilUtils.COD_ACT_MOL)) {
            botonMol.setVisibility(View.GONE);
        }

        View botonBalanceo = findViewById(R.id.boton_slide_balanceo);
        if ((botonBalanceo != null) && (QuimovilUtils.getActualActivity() == QuimovilUtils.COD_ACT_BALANCEO)) {
            botonBalanceo.setVisibility(View.GONE);
        }

        View botonConstant = findViewById(R.id.boton_slide_constant);
        if ((botonConstant != null) && (QuimovilUtils.getActualActivity() == QuimovilUtils.COD_ACT_CONSTANT)) {
            botonConstant.setVisibility(View.GONE);
        }

        View botonCaraction = findViewById(R.id.boton_slide_caraction);
        if ((botonCaraction != null) && (QuimovilUtils.getActualActivity() == QuimovilUtils.COD_ACT_CARACTERION)) {
            botonCaraction.setVisibility(View.GONE);
        }

        View botonTrend = findViewById(R.id.boton_slide_trend);
        if ((botonTrend != null) && (QuimovilUtils.getActualActivity() == QuimovilUtils.COD_ACT_TREND)) {
            botonTrend.setVisibility(View.GONE);
        }

        // boton_slide_test, boton_slide_formino and boton_slide_formorg are looked up a second
        // time here, so a button the language check left visible is still hidden when it leads to
        // the current screen.
        View botonTestFormulacion = findViewById(R.id.boton_slide_test);
        if ((botonTestFormulacion != null) && (QuimovilUtils.getActualActivity() == QuimovilUtils.COD_ACT_TEST_FORMULACION)) {
            botonTestFormulacion.setVisibility(View.GONE);
        }

        View botonFormino2 = findViewById(R.id.boton_slide_formino);
        if ((botonFormino2 != null) && (QuimovilUtils.getActualActivity() == QuimovilUtils.COD_ACT_FORMINO)) {
            botonFormino2.setVisibility(View.GONE);
        }

        View botonFormorg2 = findViewById(R.id.boton_slide_formorg);
        if ((botonFormorg2 != null) && (QuimovilUtils.getActualActivity() == QuimovilUtils.COD_ACT_FORMORG)) {
            botonFormorg2.setVisibility(View.GONE);
        }

        View botonAcerca = findViewById(R.id.boton_slide_acerca);
        if ((botonAcerca != null) && (QuimovilUtils.getActualActivity() == QuimovilUtils.COD_ACT_ACERCA)) {
            botonAcerca.setVisibility(View.GONE);
        }

        // Componentes a los que se cambia la fuente
        List<Integer> componentesFuenteTF = new ArrayList<Integer>();

        // One list serves every subclass layout: cambiarFuente skips any id that findViewById
        // doesn't find, and an id listed twice just gets the same font set again.
        componentesFuenteTF.add(R.id.comentario2_buscador);
        componentesFuenteTF.add(R.id.lformula);
        componentesFuenteTF.add(R.id.editformula);
        componentesFuenteTF.add(R.id.btn_calcular);
        componentesFuenteTF.add(R.id.vtotal);

        componentesFuenteTF.add(R.id.comentario1_buscador);
        componentesFuenteTF.add(R.id.comentario2_buscador);
        componentesFuenteTF.add(R.id.comentario3_buscador);
        componentesFuenteTF.add(R.id.editTextMinimo);
        componentesFuenteTF.add(R.id.editTextMaximo);
        componentesFuenteTF.add(R.id.btn_buscar);

        componentesFuenteTF.add(R.id.comentario3_buscador);
        componentesFuenteTF.add(R.id.comentario4_buscador);
        componentesFuenteTF.add(R.id.lnombre);
        componentesFuenteTF.add(R.id.vnombre);
        componentesFuenteTF.add(R.id.lvalor);
        componentesFuenteTF.add(R.id.vvalor);
        componentesFuenteTF.add(R.id.lunidades);
        componentesFuenteTF.add(R.id.vunidades);
        componentesFuenteTF.add(R.id.lincertidumbre);
        componentesFuenteTF.add(R.id.vincertidumbre);
        componentesFuenteTF.add(R.id.lincertidumbrer);
        componentesFuenteTF.add(R.id.vincertidumbrer);
        componentesFuenteTF.add(R.id.lconcisa);
        componentesFuenteTF.add(R.id.vconcisa);

        componentesFuenteTF.add(R.id.tituloTemaIno);
        componentesFuenteTF.add(R.id.tituloTemaOrg);

        // The typeface is created from the assets path in QuimovilUtils.FONT_1 on every call.
        cambiarFuente(componentesFuenteTF,
                Typeface.createFromAsset(getAssets(), QuimovilUtils.FONT_1));
	}

    /**
     * Muestra la publicidad intersticial
     */
    private void mostrarPublicidad() {
        // A new InterstitialAd is built on every call, replacing any earlier one held in
        // mInterstitialAd.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdRequest mInterstitialAdRequest;
        if(QuimovilUtils.TEST_MODE){
            // En modo test se registra el dispositivo como dispositivo de pruebas
            TelephonyManager tm = (TelephonyManager) getBaseContext()
                    .getSystemService(Context.TELEPHONY_SERVICE);

            String deviceid = tm.getDeviceId();
            mInterstitialAdRequest = new AdRequest.Builder()
                    .addTestDevice(deviceid)
                    .addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
        } else {
            mInterstitialAdRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
        }
        mInterstitialAd.loadAd(mInterstitialAdRequest);
        // Loading completes asynchronously, so the ad appears only when onAdLoaded fires, after
        // iniciarActividad has already returned.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showInterstitial();
            }
        });
    }

    /**
     * Se muestra el anuncio intersticial
     */
    private void showInterstitial() {
        // The isLoaded guard means show() is called only on an ad that finished loading.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    /**
	 * Se cambia el tipo de fuente a todos los componentes recibidos
	 * 
	 * @param componentesFuente
	 *            componentes a cambiar la fuente
	 * @param fuente
	 *            fuente a utilizar
	 */
	private void cambiarFuente(List<Integer> componentesFuente, Typeface fuente) {
		// filtrar la busqueda de vistas por tipo (Button, TextView y
		// EditText),
		// ya que para cambiar la fuente hay que que el control sea
		// de estos tipos
		for (int i = 0; i < componentesFuente.size(); i++) {
			// Views of types other than the ones checked keep their font; a null result means the
			// id isn't in this layout.
			View v = findViewById(componentesFuente.get(i));
			if (v != null) {
				if (v instanceof TextView) {
					((TextView) v).setTypeface(fuente);
				}
				if (v instanceof EditText) {
					((EditText) v).setTypeface(fuente);
				}
				if (v instanceof Button) {
					((Button) v).setTypeface(fuente);
				}
			}
		}
	}

	/**
	 * Se crea el menu lateral derecho, que se puede activar desde cualquier
	 * actividad heredada de AbstractUtilidadActivity
	 */
	protected void ponerMenuDerecho() {
		// Builds a new menu on every call. It is anchored on the right, can be dragged from
		// anywhere on the screen, and leaves a strip of content visible whose width comes from
		// slidingmenu_offset. As the menu opens, the content is dimmed with fade degree 0.35.
		slidingMenuGeneral = new SlidingMenu(this);
		slidingMenuGeneral.setMode(SlidingMenu.RIGHT);
		slidingMenuGeneral.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		slidingMenuGeneral.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		slidingMenuGeneral.setFadeDegree(0.35f);
		slidingMenuGeneral.attachToActivity(this,
				SlidingMenu.SLIDING_CONTENT);
		slidingMenuGeneral.setMenu(R.layout.slidingmenu_general);

		QuimovilUtils.setSlidingMenuGeneral(slidingMenuGeneral);
	}

	/**
	 * Back first closes an open sliding menu. It leaves the screen only when no menu has been
	 * built or the menu is already closed.
	 */
	@Override
	public void onBackPressed() {
		if(slidingMenuGeneral == null){
			super.onBackPressed();
		} else {
			if(slidingMenuGeneral.isMenuShowing()){
				slidingMenuGeneral.toggle();
			} else {
				super.onBackPressed();
			}
		}
	}
	
	/**
	 * Spanish items are used only when getLang returns exactly "es", compared case-sensitively;
	 * any other value gets the English menu. Returning true lets the menu be displayed.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Se utiliza el idioma de la aplicación
		String idioma = QuimovilUtils.getLang(getBaseContext());
		if ("es".equals(idioma)) {
			// Inflate the menu; this adds items to the action bar if it
			// is present.
			getMenuInflater().inflate(R.menu.menu_quidroid, menu);
		} else {
			// Inflate the menu; this adds items to the action bar if it
			// is present.
			getMenuInflater().inflate(R.menu.menu_quidroid_en, menu);
		}
		return true;
	}

	/**
	 * The home button toggles the sliding menu. Every other listed item starts its screen and
	 * returns true, leaving this one on the back stack because nothing calls finish(). Unknown ids
	 * go to the superclass, and its result is returned.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		boolean valret = true;
		Intent intent;
		switch (item.getItemId()) {
		case android.R.id.home:
			slidingMenuGeneral.toggle();
			valret = true;
			break;
		case R.id.menuitem_inicio:
			intent = new Intent(this, InicioActivity.class);
			startActivity(intent);
			break;
		case R.id.menuitem_tablaperiodica:
			intent = new Intent(this, PeriodicTableActivity.class);
			startActivity(intent);
			break;
		case R.id.menuitem_detalleselemento:
			intent = new Intent(this, ElementDetailsPropertiesActivity.class);
			startActivity(intent);
			break;
		case R.id.menuitem_buscador:
			intent = new Intent(this, BuscadorActivity.class);
			startActivity(intent);
			break;
		case R.id.menuitem_calcpesos:
			intent = new Intent(this, CalculadoraPesosActivity.class);
			startActivity(intent);
			break;
		case R.id.menuitem_conversor:
			intent = new Intent(this, ConversorActivity.class);
			startActivity(intent);
			break;
		case R.id.menuitem_balanceo:
			intent = new Intent(this, BalanceoActivity.class);
			startActivity(intent);
			break;
		case R.id.menuitem_gases:
			intent = new Intent(this, GasesActivity.class);
			startActivity(intent);
			break;
		case R.id.menuitem_mol:
			intent = new Intent(this, MolActivity.class);
			startActivity(intent);
			break;
		case R.id.menuitem_testino:
			intent = new Intent(this, TestFormulacionActivity.class);
			startActivity(intent);
			break;
		case R.id.menuitem_formulaino:
			intent = new Intent(this, FormulacionInoActivity.class);
			startActivity(intent);
			break;
		case R.id.menuitem_formulaorg:
			intent = new Intent(this, FormulacionOrgActivity.class);
			startActivity(intent);
			break;
		case R.id.menuitem_graficos:
			intent = new Intent(this, TendenciasActivity.class);
			startActivity(intent);
			break;
		case R.id.menuitem_constantes:
			intent = new Intent(this, ConstantesActivity.class);
			startActivity(intent);
			break;
		case R.id.menuitem_acercade:
			intent = new Intent(this, AcercadeActivity.class);
			startActivity(intent);
			break;

		default:
			valret = super.onOptionsItemSelected(item);
			break;
		}
		return valret;
	}

	/**
	 * These handlers share the public void (View) form that android:onClick needs. Each toggles
	 * the sliding menu, which closes it when it is open, before starting its target, and leaves
	 * the menu alone when it hasn't been built.
	 */
	public void onTablaPeriodica(View view){
		if (slidingMenuGeneral != null) {
			slidingMenuGeneral.toggle();
		}
		Intent intent = new Intent(this, PeriodicTableActivity.class);
		startActivity(intent);
	}
	public void onBalanceo(View view){
		if (slidingMenuGeneral != null) {
			slidingMenuGeneral.toggle();
		}
		Intent intent = new Intent(this, BalanceoActivity.class);
		startActivity(intent);
	}
	public void onGases(View view){
		if (slidingMenuGeneral != null) {
			slidingMenuGeneral.toggle();
		}
		Intent intent = new Intent(this, GasesActivity.class);
		startActivity(intent);
	}
	public void onMol(View view){
		if (slidingMenuGeneral != null) {
			slidingMenuGeneral.toggle();
		}
		Intent intent = new Intent(this, MolActivity.class);
		startActivity(intent);
	}
	public void onTendencias(View view){
		if (slidingMenuGeneral != null) {
			slidingMenuGeneral.toggle();
		}
		Intent intent = new Intent(this, TendenciasActivity.class);
		startActivity(intent);
	}
	public void onCalculadoraMasa(View view){
		if (slidingMenuGeneral != null) {
			slidingMenuGeneral.toggle();
		}
		Intent intent = new Intent(this, CalculadoraPesosActivity.class);
		startActivity(intent);
	}
	public void onConstantes(View view){
		if (slidingMenuGeneral != null) {
			slidingMenuGeneral.toggle();
		}
		Intent intent = new Intent(this, ConstantesActivity.class);
		startActivity(intent);
	}
	public void onConversor(View view){
		if (slidingMenuGeneral != null) {
			slidingMenuGeneral.toggle();
		}
		Intent intent = new Intent(this, ConversorActivity.class);
		startActivity(intent);
	}
	public void onBuscador(View view){
		if (slidingMenuGeneral != null) {
			slidingMenuGeneral.toggle();
		}
		Intent intent = new Intent(this, BuscadorActivity.class);
		startActivity(intent);
	}
	public void onTestFormulacionIno(View view){
		if (slidingMenuGeneral != null) {
			slidingMenuGeneral.toggle();
		}
		Intent intent = new Intent(this, TestFormulacionActivity.class);
		startActivity(intent);
	}
	public void onTutorialFormulacionIno(View view){
		if (slidingMenuGeneral != null) {
			slidingMenuGeneral.toggle();
		}
		Intent intent = new Intent(this, FormulacionInoActivity.class);
		startActivity(intent);
	}
	public void onTutorialFormulacionOrg(View view){
		if (slidingMenuGeneral != null) {
			slidingMenuGeneral.toggle();
		}
		Intent intent = new Intent(this, FormulacionOrgActivity.class);
		startActivity(intent);
	}
	public void onDetallesElemento(View view){
		if (slidingMenuGeneral != null) {
			slidingMenuGeneral.toggle();
		}
		Intent intent = new Intent(this, ElementDetailsPropertiesActivity.class);
		startActivity(intent);
	}
	/**
	 * No case in onOptionsItemSelected starts ElementDetailsIsoActivity; this handler is its entry
	 * point in this class.
	 */
	public void onIsotoposElemento(View view){
		if (slidingMenuGeneral != null) {
			slidingMenuGeneral.toggle();
		}
		Intent intent = new Intent(this, ElementDetailsIsoActivity.class);
		startActivity(intent);
	}
	public void onAcercaDe(View view){
		if (slidingMenuGeneral != null) {
			slidingMenuGeneral.toggle();
		}
		Intent intent = new Intent(this, AcercadeActivity.class);
		startActivity(intent);
	}
	/**
	 * As with onIsotoposElemento, CaracterionActivity has no case in onOptionsItemSelected.
	 */
	public void onCaracterIonico(View view){
		if (slidingMenuGeneral != null) {
			slidingMenuGeneral.toggle();
		}
		Intent intent = new Intent(this, CaracterionActivity.class);
		startActivity(intent);
	}
	
	/**
	 * Cuando se pulsa la tecla de menú y existe el menú lateral, se abre o
	 * cierra dicho menú.
	 */
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean valret = true;
        // Only the menu key is intercepted, and only once this screen has its sliding menu.
        // Every other key goes to the superclass, and its result is returned.
        if (keyCode == KeyEvent.KEYCODE_MENU && slidingMenuGeneral != null) {
        	slidingMenuGeneral.toggle();
        } else {
        	valret = super.onKeyDown(keyCode, event);
        }
        return valret;
    }

	/*
	 * Métodos del ciclo de vida del Activity.
	 */

	@Override
	public void onPause() {
		// The banner is paused before the activity pauses, and in onResume it is resumed only
		// after super.onResume. mAdView is null when the layout has no adView or iniciarActividad
		// hasn't run.
		if (mAdView != null) {
			mAdView.pause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (mAdView != null) {
			mAdView.resume();
		}
	}

	@Override
	public void onDestroy() {
		// The banner is destroyed before the activity itself is torn down by super.onDestroy.
		if (mAdView != null) {
			mAdView.destroy();
		}
		super.onDestroy();
	}

}
