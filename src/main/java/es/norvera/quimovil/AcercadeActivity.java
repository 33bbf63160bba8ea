/*
 * About screen. It marks itself as the current activity, runs the shared setup from
 * AbstractUtilidadActivity, and hides the action bar so only the sliding menu is used to navigate.
 * It then shows a language-specific asset page in a WebView. Links without a host stay inside the
 * WebView, while links with a host are handed to an ACTION_VIEW intent. Its options-menu overrides
 * choose the same menus and targets as the base class, and ids they don't list fall through to it.
 */
package es.norvera.quimovil;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import es.norvera.chemdroidcp.R;

/**
 * The lint check on setJavaScriptEnabled is suppressed for the whole class because onCreate turns
 * JavaScript on for the WebView.
 */
@SuppressLint("SetJavaScriptEnabled")
public class AcercadeActivity extends AbstractUtilidadActivity {

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout goes in before iniciarActividad, which looks up the adView, the menu buttons
        // and the font targets by id.
        setContentView(R.layout.act_acercade);
        // especificar que la actividad actual es ésta
        QuimovilUtils.setActualActivity(QuimovilUtils.COD_ACT_ACERCA);
        // Called after setActualActivity(COD_ACT_ACERCA), so the base class hides this screen's
        // own sliding-menu button.
        super.iniciarActividad();

        // Se oculta el ActionBar, quedándonos sólo con el sliding menu
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            actionBar.hide();
        }

        WebView webview = (WebView) findViewById(R.id.webview_acercade);

        // Los enlaces locales se abren en este mismo WebView y los externos
        // en el navegador predeterminado
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //si no es local, se va a buscar en el web browser
                final Uri uri = Uri.parse(url);
                if( uri.getHost() == null || uri.getHost().length() == 0){
                    return false;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                view.getContext().startActivity(intent);
                return true;
            }
        });

        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode( true );
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // setLayerType exists only from API 11 (Honeycomb), hence the version check; older devices
        // keep their default layer.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
            webview.setLayerType( View.LAYER_TYPE_SOFTWARE, null);
        }

        webview.loadUrl("file:///android_asset/" + QuimovilUtils.getLang(getBaseContext()) + "/acercade/00_intro.html");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Same language rule as the base class: exactly "es" gets menu_quidroid, and anything else
        // gets menu_quidroid_en.
        String idioma = QuimovilUtils.getLang(this.getBaseContext());
        if("es".equals(idioma)){
            // Se instancia el menu (se añaden los items a la action bar si esta existe)
            getMenuInflater().inflate(R.menu.menu_quidroid, menu);
        } else{
            // Se instancia el menu (se añaden los items a la action bar si esta existe)
            getMenuInflater().inflate(R.menu.menu_quidroid_en, menu);
        }
        return true;
    }

    /**
     * Unlike the base version, this switch has no android.R.id.home case. That id reaches the
     * default branch and super, where AbstractUtilidadActivity toggles the sliding menu.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Se gestiona la elección de items.
        boolean valret = true;
        Intent intent;
        // Each listed item starts its screen on top of this one and returns true.
        switch (item.getItemId()) {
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

}
