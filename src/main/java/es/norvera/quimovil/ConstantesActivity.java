/*
 * Shows constants grouped into action-bar tabs, with a leading search tab. onCreate loads the
 * groups from ConstantesDao and adds the search tab at position 0 and one tab per group after it,
 * so a tab's position minus one is the group index kept in indiceGrupoSeleccionado. Selecting a
 * group tab refills the constant spinner, and picking a spinner item reloads that group and fills
 * the detail views, drawing units and logo as Base64 bitmaps when their strings are long enough.
 * The search tab and the search field both run buscar, whose result list jumps back to a group tab
 * and spinner position when tapped.
 */
package es.norvera.quimovil;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import es.norvera.chemdroidcp.R;
import es.norvera.quimovil.adapter.ConstantesAdapter;
import es.norvera.quimovil.bean.Constante;
import es.norvera.quimovil.bean.GrupoConstantes;
import es.norvera.quimovil.bean.comparator.ConstanteNombreComparator;
import es.norvera.quimovil.dao.ConstantesDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Actividad para el visor de constantes.<br>
 * Activity for constants viewer.
 * 
 * */
public class ConstantesActivity extends AbstractUtilidadActivity {

	/**
	 * Index of the group behind the selected tab and of the constant picked in the spinner; the
	 * spinner listener reads the group index to know which group's list its position refers to.
	 */
	private int indiceGrupoSeleccionado = 0, indiceConstanteSeleccionada = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		QuimovilUtils.setActualActivity(QuimovilUtils.COD_ACT_CONSTANT);
		setContentView(R.layout.act_constantes);
		super.iniciarActividad();

		// Capturamos los objetos interesantes que necesitaremos en el handler

		layoutDatosConstante = (LinearLayout) findViewById(R.id.datosConstante);
		// Only one of these two layouts is visible at a time: the details layout for group tabs,
		// the search layout for the search tab.
		layoutBusquedaConstante = (LinearLayout) findViewById(R.id.buscarConstante);

		// Tab navigation with title, logo and home icon hidden leaves the bar showing only the
		// tabs.
		ActionBar actionBar = this.getSupportActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		actionBar.setDisplayShowTitleEnabled(false);            
		actionBar.setDisplayUseLogoEnabled(false); 
		actionBar.setDisplayShowHomeEnabled(false);			

		// Shared by every group tab; selecting one shows the details layout and rebinds the
		// spinner to that group's constant names.
		final ActionBar.TabListener tabListener = new ActionBar.TabListener() {
			@Override
			public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
				layoutDatosConstante.setVisibility(View.VISIBLE);
				layoutBusquedaConstante.setVisibility(View.GONE);
				// The search tab takes position 0, so tab position 1 maps to group 0 and position
				// 3 to group 2.
				indiceGrupoSeleccionado = tab.getPosition() - 1; // Para quitar el boton de búsqueda y considerar el 0 como primero

				GrupoConstantes grupoSeleccionado = ConstantesDao.getGrupoConstantes(indiceGrupoSeleccionado, getAssets(),QuimovilUtils.getLang(getBaseContext()));

				List<String> listaNombreConstantes = new ArrayList<String>();
				List<Constante> constantes = grupoSeleccionado.getConstantes();
				for (int i = 0; i < constantes.size(); i++) {
					listaNombreConstantes.add(constantes.get(i).getNombre());
				}

				Spinner spinner = (Spinner) findViewById(R.id.spin_constantDeGrupo);

				// Setting a new adapter resets the spinner to its first item, which in turn makes
				// the item listener show that constant.
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(ConstantesActivity.this,R.drawable.spinner_text12, listaNombreConstantes);
				adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spinner.setAdapter(adapter);

			}
			@Override
			public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {

			}
			@Override
			public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {

			}
		};


		// Loaded once here only to build the tabs and the first spinner contents; buscar reloads
		// its own copy on each call.
		final List<GrupoConstantes> grupos = ConstantesDao.getListaGruposConstantes(getAssets(),QuimovilUtils.getLang(getBaseContext()));

		//Botón de búsqueda
		final ActionBar.TabListener tabBusquedaListener = new ActionBar.TabListener() {
			@Override
			public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
				layoutDatosConstante.setVisibility(View.GONE);
				layoutBusquedaConstante.setVisibility(View.VISIBLE);
				buscar();
			}
			@Override
			public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {

			}
			@Override
			public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {

			}
		};

		// Added before the group tabs so it takes position 0, which the minus-one and plus-one
		// offsets elsewhere depend on.
		ActionBar.Tab tabBusqueda = actionBar.newTab();
		tabBusqueda.setIcon(R.drawable.ico_buscar);
		tabBusqueda.setTabListener(tabBusquedaListener);
		actionBar.addTab(tabBusqueda);

		//Añadir el resto de pestañas (tabs) con los diferentes grupos
		for(int i = 0; i < grupos.size(); i++){
			ActionBar.Tab tabGrupo = actionBar.newTab();
			tabGrupo.setText(grupos.get(i).getNombre());        	
			tabGrupo.setTabListener(tabListener);
			actionBar.addTab(tabGrupo);

			// The external index starts at -1, so on a normal start the else branch selects the
			// first group tab, whose listener sets indiceGrupoSeleccionado to 0.
			if(indiceGrupoSeleccionadoExterno > 0){
				if(i == indiceGrupoSeleccionadoExterno) actionBar.selectTab(tabGrupo);
			} else {
				if(i == 0) actionBar.selectTab(tabGrupo); // Activar el primer tab por defecto
			}

		}

		//Obtener grupo seleccionado (por defecto el primero)
		GrupoConstantes grupoSeleccionado = grupos.get(indiceGrupoSeleccionado);

		// Fills the spinner for the group chosen above; indiceGrupoSeleccionado is still 0 unless
		// a tab listener already changed it.
		List<String> listaNombreConstantes = new ArrayList<String>();
		List<Constante> constantes = grupoSeleccionado.getConstantes();
		for (int i = 0; i < constantes.size(); i++) {
			listaNombreConstantes.add(constantes.get(i).getNombre());
		}

		Spinner spinner = (Spinner) findViewById(R.id.spin_constantDeGrupo);

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,R.drawable.spinner_text12, listaNombreConstantes);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);

		//Rellena los datos de la constante activa
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
				// Restyles the text view the spinner is showing; if the font asset cannot be
				// loaded the exception is dropped and the default font and colour stay.
				try{
					Typeface tf = Typeface.createFromAsset(getAssets(), QuimovilUtils.FONT_1);
					((TextView) parent.getChildAt(0)).setTypeface(tf);
					((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
				} catch(Exception e){
					// No hace falta hacer nada, si peta se usa fuente por defecto
				}

				indiceConstanteSeleccionada = position;
				// The group is read again by the current group index instead of being captured, so
				// the position always refers to the group of the tab now selected.
				GrupoConstantes grupoSeleccionado = ConstantesDao.getGrupoConstantes(indiceGrupoSeleccionado, getAssets(),QuimovilUtils.getLang(getBaseContext()));
				Constante c = grupoSeleccionado.getConstantes().get(indiceConstanteSeleccionada);

				TextView tv = (TextView) findViewById(R.id.vnombre);
				tv.setText(Html.fromHtml(c.getNombre()));

				tv = (TextView) findViewById(R.id.vvalor);
				tv.setText(Html.fromHtml(c.getValor()));

				ImageView image = (ImageView) findViewById(R.id.const_logo_unidad);
				tv = (TextView) findViewById(R.id.vunidades);

				// Units shorter than TAMANO_MINIMO_BMP are shown as HTML text; anything at or
				// above that length is taken as a Base64 image and the text view is hidden
				// instead.
				if(c.getUnidades().length() < ConstantesDao.TAMANO_MINIMO_BMP){
					tv.setText(Html.fromHtml(c.getUnidades()));
					image.setVisibility(View.GONE);
					tv.setVisibility(View.VISIBLE);	
				} else {
					// NO_WRAP decoding expects the Base64 string on a single line with no line
					// breaks.
					byte[] imageAsBytes = android.util.Base64.decode(c.getUnidades().getBytes(), android.util.Base64.NO_WRAP);
					image.setImageBitmap(BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length));
					image.setVisibility(View.VISIBLE);
					tv.setVisibility(View.GONE);					
				}


				tv = (TextView) findViewById(R.id.vincertidumbre);
				tv.setText(Html.fromHtml(c.getIncertidumbre()));

				tv = (TextView) findViewById(R.id.vincertidumbrer);
				tv.setText(Html.fromHtml(c.getIncertidumbreRelativa()));

				tv = (TextView) findViewById(R.id.vconcisa);
				tv.setText(Html.fromHtml(c.getFormaConcisa()));

				String myImageData = c.getLogo();     
				// Only a logo strictly longer than the threshold is decoded; otherwise the image
				// view keeps whatever bitmap it already had.
				if( myImageData.length() > ConstantesDao.TAMANO_MINIMO_BMP ){
					byte[] imageAsBytes = android.util.Base64.decode(myImageData.getBytes(), android.util.Base64.NO_WRAP);
					ImageView image2 = (ImageView) findViewById(R.id.const_logo); 
					image2.setImageBitmap(BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length));					
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});


		//Mostrar grupo seleccionado si procede
		if(indiceGrupoSeleccionadoExterno >= 0){
			// Takes the raw value as a tab position, where 0 is the search tab; it is then set to
			// -9 so it no longer passes the >= 0 checks.
			this.getSupportActionBar().setSelectedNavigationItem(indiceGrupoSeleccionadoExterno);
			indiceGrupoSeleccionadoExterno = -9;
		}

		// Selección de la constante si procede
		if(indiceConstanteSeleccionadaExterno >= 0){
			Spinner spinner2 = (Spinner) findViewById(R.id.spin_constantDeGrupo);
			// Runs after the tab selection above, so the spinner already holds that group's names
			// when this position is applied.
			spinner2.setSelection(indiceConstanteSeleccionadaExterno);
			indiceConstanteSeleccionadaExterno = -9;
		}

		//Aquí empiezan los manejadores de eventos para la búsqueda

		// Cuando se va cambiando la sustancia, explorar
		EditText edit = (EditText) findViewById(R.id.editTextBuscarConst);		
		// Reruns the search after every edit, so the result list always matches the current text.
		edit.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s){
				buscar();
			}
			// aquí hay que poner métodos vacíos por si no se usaran
			public void beforeTextChanged(CharSequence s, int start, int count, int after){}
			public void onTextChanged(CharSequence s, int start, int before, int count){}
		});



	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Spanish users get the Spanish menu; any other language gets the English one.
		if("es".equals(QuimovilUtils.getLang(getBaseContext()))){		
			// Inflate the menu; this adds items to the action bar if it is present.
			getMenuInflater().inflate(R.menu.menu_quidroid, menu);
		} else {
			getMenuInflater().inflate(R.menu.menu_quidroid_en, menu);
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Each known item opens its screen and consumes the event, including a fresh copy of this
		// screen; unknown items go to the superclass.
		switch (item.getItemId()) {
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
		return true;
	}


	/**
	 * Inflates the tabs_bg layout with no parent and puts the given text in its tabsText view.
	 */
	private static View createTabView(final Context context, final String text) {
		View view = LayoutInflater.from(context).inflate(R.layout.tabs_bg, null);
		TextView tv = (TextView) view.findViewById(R.id.tabsText);
		tv.setText(text);
		return view;
	}

	/**
	 * -1 means no group or constant was requested from outside; -9 marks a request already
	 * applied. Both fail the >= 0 checks in onCreate.
	 */
	private int indiceGrupoSeleccionadoExterno = -1,indiceConstanteSeleccionadaExterno = -1;
	private LinearLayout layoutDatosConstante = null, layoutBusquedaConstante = null;



	/**
	 * Método invocado cuando existe término de búsqueda.
	 * */
	@SuppressLint("DefaultLocale")
	public void buscar(){

		//Obtener vista de la lista
		final ListView vistaListaEncontrados = (ListView) findViewById(android.R.id.list);
		// The search reads the field directly, so both the tab listener and the text watcher share
		// this single path.
		EditText edit = (EditText) findViewById(R.id.editTextBuscarConst);

		String valorABuscar= edit.getText().toString().trim();
		// Trims, upper-cases and strips the acute accent from the five upper-case vowels, so
		// "ÁTOMO" and "atomo" both become "ATOMO".
		valorABuscar = valorABuscar.toUpperCase().replaceAll("Á", "A").replaceAll("É", "E").replaceAll("Í", "I").replaceAll("Ó", "O").replaceAll("Ú", "U");

		List<Constante> constantesEncontradas = new ArrayList<Constante>();
		// Groups are reread on each call and every constant of every group is tested; an empty
		// query matches every name, because any string contains "".
		List<GrupoConstantes> grupos = ConstantesDao.getListaGruposConstantes(getAssets(),QuimovilUtils.getLang(getBaseContext()));

		Constante c = null;
		GrupoConstantes grupo = null;
		for(int i = 0; i < grupos.size(); i++){
			grupo = grupos.get(i);
			List<Constante> constantes = grupo.getConstantes();

			for (int j = 0; j < constantes.size(); j++) {
				c = constantes.get(j);
				// Names go through the same upper-casing and accent stripping, so the match
				// ignores case and these accents and may hit anywhere in the name.
				if(c.getNombre().toUpperCase().replaceAll("Á", "A").replaceAll("É", "E").replaceAll("Í", "I").replaceAll("Ó", "O").replaceAll("Ú", "U").contains(valorABuscar)){
					// Records where the match came from so a tap in the list can navigate back to
					// it.
					c.setIndiceGrupo(i);
					c.setIndiceEnGrupo(j);
					constantesEncontradas.add(c);
				}
			}
		}

		//Ordenar por nombre
		Collections.sort(constantesEncontradas, new ConstanteNombreComparator());

		// The cast holds because the list was created as an ArrayList.
		final ConstantesAdapter arrayAdapter = new ConstantesAdapter(this, (ArrayList<Constante>) constantesEncontradas);

		vistaListaEncontrados.setAdapter(arrayAdapter);

		//Código que se ejecutará cuando seleccione un elemento de la lista encontrados
		vistaListaEncontrados.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {	

				Constante c = (Constante) vistaListaEncontrados.getItemAtPosition(position);

				// Adds one to skip the search tab; selecting the tab fires its listener, which
				// rebinds the spinner before the constant's position is set below.
				getSupportActionBar().setSelectedNavigationItem(c.getIndiceGrupo()+1);
				Spinner spin = (Spinner) findViewById(R.id.spin_constantDeGrupo);
				spin.setSelection(c.getIndiceEnGrupo());
			}
		});	
	}


}
