package es.norvera.quimovil;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import es.norvera.chemdroidcp.R;
import es.norvera.quimovil.adapter.IsoNaturalesAdapter;
import es.norvera.quimovil.adapter.IsoRadioactivosAdapter;
import es.norvera.quimovil.bean.IsotopoNatural;
import es.norvera.quimovil.bean.IsotopoRadioactivo;
import es.norvera.quimovil.dao.ElementosDao;
import es.norvera.quimovil.dao.IsotoposDao;
import es.norvera.quimovil.modal.ModalDecay;

import java.util.List;

/**
 * Element detail screen with two tabs that list the natural and the radioactive isotopes of the
 * selected element.
 */
public class ElementDetailsIsoActivity extends ElementDetailsActivity {

	// current tab
	public int currentTab = 0;
	
	/**
	 * Llamado cuando se crea la actividad por primera vez.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout must be set before the tab host and list lookups below, or findViewById
		// returns null for them.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_element_details_iso);

	    // Marcar cual es la actividad actual
	    QuimovilUtils.setActualActivity(QuimovilUtils.COD_ACT_ISO);
	    
	    super.iniciarActividad();

		TabHost tabhost = (TabHost) findViewById(android.R.id.tabhost);
		// A TabHost found with findViewById needs setup() before addTab, or adding the first tab
		// throws.
		tabhost.setup();
	    View tabview;
	    
	    // The localized tab title is also the tab tag, so tags change with the app language.
	    TabHost.TabSpec spec = tabhost.newTabSpec(getBaseContext().getString(R.string.tab_natural));
	    spec.setContent(R.id.tabNaturales);
	    tabview = createTabView(tabhost.getContext(), getBaseContext().getString(R.string.tab_natural));
	    spec.setIndicator(tabview);
	    tabhost.addTab(spec);
	    
	    spec = tabhost.newTabSpec(getBaseContext().getString(R.string.tab_radioactivo));
	    spec.setContent(R.id.tabRadioactivos);
	    tabview = createTabView(tabhost.getContext(), getBaseContext().getString(R.string.tab_radioactivo));
	    spec.setIndicator(tabview);
	    tabhost.addTab(spec);
           
	    // currentTab starts at 0, so the natural isotopes tab opens first; onConfigurationChanged
	    // stores the selected tab in it.
	    tabhost.setCurrentTab(currentTab);
	    
	    // Asignar valor a los ultimos controles seleccionados
	    selectElement(natomicoSeleccionado);
	}
	
	/**
	 * Reloads both isotope lists for natomico. It is called from onCreate and after every back or
	 * next step, and each call replaces the adapters and the click listener.
	 */
	@Override
	public void selectElement(int natomico) {
		// Definir el elemento seleccionado
		super.selectElement(natomico);
		
		List<IsotopoNatural> isoNaturales;
		List<IsotopoRadioactivo> isoRadioactivos;
		
		ElementosDao.getElemento(natomico, getBaseContext().getAssets(), (QuimovilUtils.getLang(getBaseContext())));
		
		// Rellenar los isotopos naturales
		isoNaturales = IsotoposDao.getIsotoposNaturales(natomico, getAssets(), QuimovilUtils.getLang(getBaseContext()));
		
		ListView vistaListaNaturales = (ListView)findViewById(R.id.listNaturales);
		vistaListaNaturales.setAdapter(new IsoNaturalesAdapter(this,isoNaturales));      
		// A null divider and a height of 0 together remove the separator lines between rows.
		vistaListaNaturales.setDivider(null);
		vistaListaNaturales.setDividerHeight(0);
		
		// Rellenar los isotopos radioactivos
		isoRadioactivos = IsotoposDao.getIsotoposRadioactivos(natomico, getAssets(), QuimovilUtils.getLang(getBaseContext()));
		
		ListView vistaListaRadiactivos = (ListView)findViewById(R.id.listRadioactivos);
		vistaListaRadiactivos.setAdapter(new IsoRadioactivosAdapter(this,isoRadioactivos));   
		vistaListaRadiactivos.setDivider(null);
		vistaListaRadiactivos.setDividerHeight(0);
		
		// The anonymous listener needs this reference, because inside it "this" is the listener
		// and not the activity.
		final ElementDetailsIsoActivity activity = this;
		// Every row opens the same ModalDecay; the position and id of the clicked row are not
		// used.
		vistaListaRadiactivos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	        @Override
	        public void onItemClick(AdapterView<?> a, View v, int i, long id) {
		        ModalDecay modal_e = new ModalDecay(activity);
		        modal_e.show();
	        }
	    });	
	}
	
	/**
	 * Inflating with a null root means the root layout parameters in tabs_bg are not applied; the
	 * TabHost lays out the indicator itself.
	 */
	private static View createTabView(Context context, String text) {
	    View view = LayoutInflater.from(context).inflate(R.layout.tabs_bg, null);
	    TextView tv = (TextView) view.findViewById(R.id.tabsText);
	    tv.setText(text);
	    return view;
	}
	
	/**************
	 * Metodos oncick de los botones
	**************/
	
	@Override
	public void onBackElement(View view){
		// llamar al metodo de la clase padre
		super.onBackElement(view);
		// Reloads the lists for natomicoSeleccionado as the parent call has left it.
		selectElement(natomicoSeleccionado);
	}
	
	@Override
	public void onNextElement(View view){
		// llamar al metodo de la clase padre
		super.onNextElement(view);
		selectElement(natomicoSeleccionado);
	}
	
	// Crear menu general
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		// Choose default menu
	    if ("es".equals(QuimovilUtils.getLang(getBaseContext()))) {
	    	// Inflate the menu; this adds items to the action bar if it is present.
			getMenuInflater().inflate(R.menu.menu_quidroid, menu);
	    } else {
	    	// Inflate the menu; this adds items to the action bar if it is present.
			getMenuInflater().inflate(R.menu.menu_quidroid_en, menu);
	    }

		// Only a language of exactly "es" gets the Spanish menu; every other value, null included,
		// gets the English one. Returning true shows the menu.
		return true;
	}
	
	// Funcionalidad de cada opcion del menu
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Every listed item counts as handled; only unknown ids are passed to the parent class.
		boolean retorno = true;
		
		// Handle item selection
	    switch (item.getItemId()) {
	    case R.id.menuitem_inicio:
	    	// Vamos a la actividad de inicio
	    	startActivity(new Intent(ElementDetailsIsoActivity.this, InicioActivity.class));
	    	break;
	    case R.id.menuitem_tablaperiodica:
	    	// Vamos a la actividad con la tabla periodica
	    	startActivity(new Intent(ElementDetailsIsoActivity.this, PeriodicTableActivity.class));
	        break;
	    case R.id.menuitem_detalleselemento:
	    	// Vamos a la actividad de detalles del elemento
	    	startActivity(new Intent(ElementDetailsIsoActivity.this, ElementDetailsPropertiesActivity.class));
	        break;
	    case R.id.menuitem_buscador:
	    	// Vamos a la actividad del buscador
	    	startActivity(new Intent(ElementDetailsIsoActivity.this, BuscadorActivity.class));
	        break;
	    case R.id.menuitem_calcpesos:
	    	// Vamos a la actividad con la calculadora de pesos
	    	startActivity(new Intent(ElementDetailsIsoActivity.this, CalculadoraPesosActivity.class));
	        break;
	    case R.id.menuitem_conversor:
	    	// Vamos a la actividad del conversor
	    	startActivity(new Intent(ElementDetailsIsoActivity.this, ConversorActivity.class));
	        break;
	    case R.id.menuitem_balanceo:
	    	// Vamos a la actividad de balanceo
	    	startActivity(new Intent(ElementDetailsIsoActivity.this, BalanceoActivity.class));
	        break;
	    case R.id.menuitem_gases:
	    	// Vamos a la actividad de los gases
	    	startActivity(new Intent(ElementDetailsIsoActivity.this, GasesActivity.class));
	        break;
	    case R.id.menuitem_mol:
	    	// Vamos a la actividad del mol
	    	startActivity(new Intent(ElementDetailsIsoActivity.this, MolActivity.class));
	        break;
	    case R.id.menuitem_formulaino:
	    	// Vamos a la actividad de formulacion inorganica
	    	startActivity(new Intent(ElementDetailsIsoActivity.this, FormulacionInoActivity.class));
	        break;
	    case R.id.menuitem_formulaorg:
	    	// Vamos a la actividad de formulacion organica
	    	startActivity(new Intent(ElementDetailsIsoActivity.this, FormulacionOrgActivity.class));
	        break;
	    case R.id.menuitem_graficos:
	    	// Vamos a la actividad de tendencias periodicas
	    	startActivity(new Intent(ElementDetailsIsoActivity.this, TendenciasActivity.class));
	        break;
	    case R.id.menuitem_constantes:
	    	// Vamos a la actividad de constantes
	    	startActivity(new Intent(ElementDetailsIsoActivity.this, ConstantesActivity.class));
	        break;
	    case R.id.menuitem_acercade:
	    	// Vamos a la actividad de AcercaDe
	    	startActivity(new Intent(ElementDetailsIsoActivity.this, AcercadeActivity.class));
	        break;
	    default:
	        retorno = super.onOptionsItemSelected(item);
	    }
	    
	    return retorno;
		
	}
	
	/**
	 * The selected tab is read before the parent call so that currentTab holds it for any later
	 * setCurrentTab.
	 */
	@Override
	public void onConfigurationChanged( Configuration newConfig ) {
		
		// Almacena el tab activo
		TabHost tabhost = (TabHost) findViewById(android.R.id.tabhost);
		currentTab = tabhost.getCurrentTab();
		
		super.onConfigurationChanged( newConfig );
	}
	
}
