/*
 * Shows the matches sent by BuscadorActivity. It reads the element list, the property position and
 * the HTML summary from the intent, then sorts the list in place by that property. It renders the
 * summary and fills a ListView through EncontradosAdapter. Tapping a row stores that element's
 * number in natomicoSeleccionado and opens ElementDetailsPropertiesActivity. The switch positions
 * must follow the same 0 to 19 order as the sending spinner, since the position is the only thing
 * that names the property. The options menu is built and handled as on the search screen.
 */
package es.norvera.quimovil;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import es.norvera.chemdroidcp.R;
import es.norvera.quimovil.adapter.EncontradosAdapter;
import es.norvera.quimovil.bean.Elemento;
import es.norvera.quimovil.bean.comparator.ElementoCelectricaComparator;
import es.norvera.quimovil.bean.comparator.ElementoCespecificoComparator;
import es.norvera.quimovil.bean.comparator.ElementoCfusionComparator;
import es.norvera.quimovil.bean.comparator.ElementoCtermicaComparator;
import es.norvera.quimovil.bean.comparator.ElementoCvaporizaComparator;
import es.norvera.quimovil.bean.comparator.ElementoDensidadComparator;
import es.norvera.quimovil.bean.comparator.ElementoEi1Comparator;
import es.norvera.quimovil.bean.comparator.ElementoEi2Comparator;
import es.norvera.quimovil.bean.comparator.ElementoEi3Comparator;
import es.norvera.quimovil.bean.comparator.ElementoElasticidadComparator;
import es.norvera.quimovil.bean.comparator.ElementoElectronegComparator;
import es.norvera.quimovil.bean.comparator.ElementoExpansionComparator;
import es.norvera.quimovil.bean.comparator.ElementoGravedadComparator;
import es.norvera.quimovil.bean.comparator.ElementoMasaComparator;
import es.norvera.quimovil.bean.comparator.ElementoPtoebullComparator;
import es.norvera.quimovil.bean.comparator.ElementoPtofusionComparator;
import es.norvera.quimovil.bean.comparator.ElementoRadioaComparator;
import es.norvera.quimovil.bean.comparator.ElementoRadiocComparator;
import es.norvera.quimovil.bean.comparator.ElementoRadioiComparator;
import es.norvera.quimovil.bean.comparator.ElementoVolumenComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds no state of its own; everything shown is rebuilt in onCreate from the three
 * BuscadorActivity extras.
 */
public class BuscadorResultadoActivity extends AbstractUtilidadActivity {
		
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_buscador_resultado);

        // Sets the same activity code as the search screen.
        QuimovilUtils.setActualActivity(QuimovilUtils.COD_ACT_BUSCAR);
        // Llamo a la clase base para inicializar la activity
        super.iniciarActividad();
        // Oculto la actionbar
        ActionBar actionBar = getSupportActionBar();
        // The bar is hidden only when a support action bar exists, as on the search screen.
        if (actionBar!=null) 
            actionBar.hide();
        
        // Obtengo la lista de elementos sobre los que se va a desplegar
        Intent intent = getIntent();
        // BuscadorActivity starts this screen only with a non-empty ArrayList under this key. The
        // list is read straight into a local that the sort below reorders.
        final List<Elemento> encontrados = (List<Elemento>) intent.getSerializableExtra(BuscadorActivity.LISTA_ENCONTRADOS);
        // Obtengo el objeto LisView donde se despliega el resultado
        final ListView vistaListaEncontrados = (ListView) findViewById(android.R.id.list);
        // Obtengo el número de la propiedad y el mensaje con los límites para los comentarios.
        int numeroPropiedad = intent.getIntExtra(BuscadorActivity.NUMERO_PROPIEDAD, 0);
        // The summary is HTML built by BuscadorActivity, carrying br and b tags around the
        // property and bounds.
        String msg = intent.getStringExtra(BuscadorActivity.COMENTARIO_ENCONTRADOS);
        // Obtengo el nombre de la propiedad sobre la que hice la criba.
        String nombrePropiedad;
        // Ordeno la lista en función de la propiedad seleccionada.
        switch (numeroPropiedad) {
		// Each case pairs the label with the comparator for one spinner position. A missing
		// NUMERO_PROPIEDAD extra defaults to 0, so mass is used.
		case 0: // Masa
			nombrePropiedad = this.getString(R.string.lmasa);
	    	// Collections.sort reorders the received list itself, so the adapter below sees the
	    	// sorted order.
	    	Collections.sort(encontrados, new ElementoMasaComparator());
			break;
		case 1: // Volumen
			nombrePropiedad = this.getString(R.string.lvatomico);
	    	Collections.sort(encontrados, new ElementoVolumenComparator());
			break;
		case 2: // Densidad
	    	nombrePropiedad = this.getString(R.string.ldensidad);
	    	Collections.sort(encontrados, new ElementoDensidadComparator());
			break;
		case 3: // Electronegatividad;
			nombrePropiedad = this.getString(R.string.lelectronegatividad);
			Collections.sort(encontrados, new ElementoElectronegComparator());
			break;
		case 4: // Calor específico
	    	nombrePropiedad = this.getString(R.string.lcespecifico);
	    	Collections.sort(encontrados, new ElementoCespecificoComparator());
			break;
		case 5: // Punto de fusión
			nombrePropiedad = this.getString(R.string.lptofusion);
	    	Collections.sort(encontrados, new ElementoPtofusionComparator());
			break;
		case 6: // Punto de ebullición
	    	nombrePropiedad = this.getString(R.string.lptoebullicion);
	    	Collections.sort(encontrados, new ElementoPtoebullComparator());
			break;
		case 7: // Calor de fusión
	    	nombrePropiedad = this.getString(R.string.lcfusion);
	    	Collections.sort(encontrados, new ElementoCfusionComparator());
			break;
		case 8: // Calor de vaporización
	    	nombrePropiedad = this.getString(R.string.lcvaporizacion);
	    	Collections.sort(encontrados, new ElementoCvaporizaComparator());
			break;
		case 9:  // Potencial ionizacion 1
	    	nombrePropiedad = this.getString(R.string.lpotencialio1);
	    	Collections.sort(encontrados, new ElementoEi1Comparator());
			break;
		case 10:  // Potencial ionizacion 2
	    	nombrePropiedad = this.getString(R.string.lpotencialio2);
	    	Collections.sort(encontrados, new ElementoEi2Comparator());
			break;
		case 11:  // Potencial ionizacion 3
	    	nombrePropiedad = this.getString(R.string.lpotencialio3);
	    	Collections.sort(encontrados, new ElementoEi3Comparator());
			break;
		case 12: // Radio atómico
	    	nombrePropiedad = this.getString(R.string.lratomico);
	    	Collections.sort(encontrados, new ElementoRadioaComparator());
			break;
		case 13: // Radio covalente
	    	nombrePropiedad = this.getString(R.string.lrcovalente);
	    	Collections.sort(encontrados, new ElementoRadiocComparator());
			break;
		case 14: // Radio iónico
	    	nombrePropiedad = this.getString(R.string.lrionico);
	    	Collections.sort(encontrados, new ElementoRadioiComparator());
			break;
		case 15: // Conductividad eléctrica
	    	nombrePropiedad = this.getString(R.string.lcelectrica);
	    	Collections.sort(encontrados, new ElementoCelectricaComparator());
			break;
		case 16: // Conductividad térmica
	    	nombrePropiedad = this.getString(R.string.lctermica);
	    	Collections.sort(encontrados, new ElementoCtermicaComparator());
			break;
		case 17: // Coeficiente de expansión
	    	nombrePropiedad = this.getString(R.string.lcexpansion);
	    	Collections.sort(encontrados, new ElementoExpansionComparator());
			break;
		case 18: // Módulo de elasticidad
	    	nombrePropiedad = this.getString(R.string.lmelasticidad);
	    	Collections.sort(encontrados, new ElementoElasticidadComparator());
			break;
		case 19: // Gravedad específica
	    	nombrePropiedad = this.getString(R.string.lgespecifica);
	    	Collections.sort(encontrados, new ElementoGravedadComparator());
			break;
        default:
        	// An unknown position leaves the list in the order it was received, with an empty
        	// label.
        	nombrePropiedad = "";
			break;
        }
		TextView comentario2 = (TextView) findViewById(R.id.comentario2_buscador);
		// Html.fromHtml turns the br into a line break and the b tags into bold text.
		comentario2.setText(Html.fromHtml(msg));

        // The cast holds because the sender put an ArrayList. The adapter also receives the label
        // and the position, the same index used for sorting.
        vistaListaEncontrados.setAdapter(new EncontradosAdapter(this, (ArrayList<Elemento>) encontrados, nombrePropiedad, numeroPropiedad));
        vistaListaEncontrados.setOnItemClickListener(new AdapterView.OnItemClickListener() {            
            @Override
            public void onItemClick(AdapterView<?> parentView, View childView, int position, long id) {
                // Recupero el objeto de la posicion y su id asociado.
            	Object o = vistaListaEncontrados.getItemAtPosition(position);
            	// The cast assumes EncontradosAdapter returns the Elemento shown at each position.
            	Elemento e = (Elemento) o;
        		// Defino la acción a ejecutar si pinchan en algún elemento de la lista encontrados.
        		Intent intent = new Intent(BuscadorResultadoActivity.this, ElementDetailsPropertiesActivity.class);
        		// The element's getNumero value goes into natomicoSeleccionado before the activity
        		// starts; the intent itself carries no extras.
        		natomicoSeleccionado = e.getNumero();
                startActivity(intent);
            }
        });
         
    }
    
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
    	// Cargo el menu segun el idioma
    	String lang = QuimovilUtils.getLang(getBaseContext());
        // Same language rule as the search screen: only "es" loads the Spanish menu.
        if ("es".equals(lang)){
        	getMenuInflater().inflate(R.menu.menu_quidroid, menu);
        }else{
        	getMenuInflater().inflate(R.menu.menu_quidroid_en, menu);
        }
        return true;
	}
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Same handling as BuscadorActivity. Here the search item opens a fresh search screen, and
        // unknown items fall through to the base class.
        switch(item.getItemId()) {
        	case R.id.menuitem_inicio:
                startActivity(new Intent(this, InicioActivity.class));
                break;
            case R.id.menuitem_tablaperiodica:
                startActivity(new Intent(this, PeriodicTableActivity.class));
                break;
            case R.id.menuitem_detalleselemento:
                startActivity(new Intent(this, ElementDetailsPropertiesActivity.class));
                break;
            case R.id.menuitem_buscador:
                startActivity(new Intent(this, BuscadorActivity.class));
                break;
            case R.id.menuitem_calcpesos:
                startActivity(new Intent(this, CalculadoraPesosActivity.class));
                break;
            case R.id.menuitem_conversor:
                startActivity(new Intent(this, ConversorActivity.class));
                break;
            case R.id.menuitem_balanceo:
                startActivity(new Intent(this, BalanceoActivity.class));
                break;
            case R.id.menuitem_gases:
                startActivity(new Intent(this, GasesActivity.class));
                break;
            case R.id.menuitem_mol:
                startActivity(new Intent(this, MolActivity.class));
                break;
            case R.id.menuitem_formulaino:
                startActivity(new Intent(this, FormulacionInoActivity.class));
                break;
            case R.id.menuitem_formulaorg:
                startActivity(new Intent(this, FormulacionOrgActivity.class));
                break;
            case R.id.menuitem_graficos:
                startActivity(new Intent(this, TendenciasActivity.class));
                break;
            case R.id.menuitem_constantes:
                startActivity(new Intent(this, ConstantesActivity.class));
                break;
            case R.id.menuitem_acercade:
                startActivity(new Intent(this, AcercadeActivity.class));
                break;
            default:
                return super.onOptionsItemSelected(item);
        }

        // Returning true tells the framework the selection was consumed.
        return true;
    }
    
}
