package es.norvera.quimovil;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import es.norvera.chemdroidcp.R;
import es.norvera.quimovil.adapter.ConversionesAdapter;
import es.norvera.quimovil.adapter.ConvertConversion;
import es.norvera.quimovil.dao.ConversorDao;
import es.norvera.quimovil.modal.ConvertGrupo;
import es.norvera.quimovil.modal.ConvertMedida;
import es.norvera.quimovil.modal.ConvertSistema;
import es.norvera.quimovil.modal.ConvertTipoMedida;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The "es" language gets the Spanish menu resource; any other language code gets the English one.
 */
public class ConversorActivity extends AbstractUtilidadActivity {
	private static List<ConvertGrupo> gruposConversion;
	/**
	 * Maps a position in the units spinner to {medida index, sistema index}, in that order. It is
	 * rebuilt whenever a tipo is selected, so its keys only hold for this screen's current tipo.
	 */
	private HashMap<Integer, Integer[]> relaccionIndices = new HashMap<Integer, Integer[]>();

	private int indiceGrupo = 0;
	private int indiceTipo = 0;
	private int indiceUnidad = 0;

	/**
	 * Number of decimals passed to ConversorDao.convert for every result in the list.
	 */
	private int decimales = 6;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_conversor);
		QuimovilUtils.setActualActivity(QuimovilUtils.COD_ACT_CONVERT);

		super.iniciarActividad();

		// Must be loaded before the tabs are added, because selecting the first tab reads
		// gruposConversion straight away.
		gruposConversion = ConversorDao.getGrupos(getAssets(), QuimovilUtils.getLang(getBaseContext()));

		ActionBar actionBar = getSupportActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);

		// Cargar tipografías
		Typeface tf = Typeface.createFromAsset(getAssets(), QuimovilUtils.FONT_1);
		Typeface tfb = Typeface.createFromAsset(getAssets(), QuimovilUtils.FONT_1_BOLD);
		TextView lMagnitud = (TextView) this.findViewById(R.id.lmagnitud);
		lMagnitud.setTypeface(tfb);
		TextView lMedida = (TextView) this.findViewById(R.id.lmedida);
		lMedida.setTypeface(tfb);
		TextView lCantidad = (TextView) this.findViewById(R.id.lcantidad);
		lCantidad.setTypeface(tfb);
		EditText editConversor = (EditText) this.findViewById(R.id.editConversor);
		editConversor.setTypeface(tf);

		/*
		 * Creamos un TabListener para gestionar las acciones sobre las pestañas
		 */
		ActionBar.TabListener tabListener = new ActionBar.TabListener() {

			// Al seleccionar una pestaña se cargan los tipos de magnitud del grupo
			@Override
			public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
				// indiceGrupo is kept in a field because the tipo listener and convertir() read it
				// later, not just this callback.
				indiceGrupo = tab.getPosition();

				Spinner spinnerTipos = (Spinner) findViewById(R.id.spin_convert_tipos);
				// Obtener lista de tipos (de magnitudes) para el grupo
				// seleccionado
				List<String> listaTextoTipos = new ArrayList<String>();
				for (int indiceTipoMedida = 0; indiceTipoMedida < gruposConversion.get(indiceGrupo).getTipoMedidas().size(); indiceTipoMedida++) {
					listaTextoTipos.add(gruposConversion.get(indiceGrupo).getTipoMedidas().get(indiceTipoMedida).getNombre());
				}
				ArrayAdapter<String> adapterTipos = new ArrayAdapter<String>(ConversorActivity.this, R.drawable.spinner_text14, listaTextoTipos);
				adapterTipos.setDropDownViewResource(android.R.layout.simple_spinner_item);
				spinnerTipos.setAdapter(adapterTipos);
			}

			@Override
			public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {} /** No utilizado */
			@Override
			public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {} /** No utilizado */

		};

		// Para cada grupo se añade una pestaña al TabListener
		for (int i = 0; i < gruposConversion.size(); i++) {
			ActionBar.Tab tab = actionBar.newTab();
			tab.setText(gruposConversion.get(i).getNombre());
			tab.setTabListener(tabListener);
			actionBar.addTab(tab);
			if (i == 0) // Seleccionar primera pestaña
				actionBar.selectTab(tab);
		}

		Spinner spinnerTipos = (Spinner) findViewById(R.id.spin_convert_tipos);
		spinnerTipos.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
				// Set before the map is rebuilt, since the sistemas are read through indiceGrupo
				// and indiceTipo.
				indiceTipo = position;

				// The selected child view may not be available yet. Any failure while styling it
				// is ignored so that the unit list is still rebuilt.
				try {
					Typeface tf = Typeface.createFromAsset(getAssets(), QuimovilUtils.FONT_1);
					((TextView) parent.getChildAt(0)).setTypeface(tf);
					((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
				} catch (Exception e) {}

				Spinner spinnerUnidades = (Spinner) findViewById(R.id.spin_convert_unidades);

				// Obtener lista de unidades para el tipo seleccionado
				List<String> listaTextoUnidades = new ArrayList<String>();

				// Se recoge el indice del sistema y el indice de la medida para cada medida de todos los sistemas
				List<ConvertSistema> sistemas = gruposConversion.get(indiceGrupo).getTipoMedidas().get(indiceTipo).getSistemas();
				// Hacer un sistema de indexación para interpretar los índices seleccionados posteriormente
				relaccionIndices = new HashMap<Integer, Integer[]>();
				for (int indiceSistema = 0; indiceSistema < sistemas.size(); indiceSistema++) {
					List<ConvertMedida> medidas = sistemas.get(indiceSistema).getMedidas();
					for (int j = 0; j < medidas.size(); j++) {
						listaTextoUnidades.add(medidas.get(j).getNombre()); // Agregar la unidad a la vista de unidades
						// Agregar indices como valor del mapa y la posición (el indice del spinner) como clave
						Integer[] valor = {j, indiceSistema};
						// Keys are positions in the flattened list across all sistemas. With
						// sistemas of 2 and 3 medidas, position 3 maps to {1, 1}, the second
						// medida of the second sistema.
						relaccionIndices.put(listaTextoUnidades.size()-1, valor);
					}
				}
				ArrayAdapter<String> adapterUnidades = new ArrayAdapter<String>(ConversorActivity.this, R.drawable.spinner_text14, listaTextoUnidades);
				adapterUnidades.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spinnerUnidades.setAdapter(adapterUnidades);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {}
		});

		Spinner spinnerUnidades = (Spinner) findViewById(R.id.spin_convert_unidades);
		spinnerUnidades.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {

				try {
					// Establecer Fuente del texto seleccionado
					Typeface tf = Typeface.createFromAsset(getAssets(), QuimovilUtils.FONT_1);
					((TextView) parent.getChildAt(0)).setTypeface(tf);
					((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
				} catch (Exception e) {}

				// Stored before convertir() so the new origin unit is used.
				indiceUnidad = position;
				convertir();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {}
		});

		EditText edit = (EditText) findViewById(R.id.editConversor);
		edit.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
				// Recomputes the whole list on every edit, using the currently selected grupo,
				// tipo and unit.
				convertir();
			}

			/** No usados */
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
		});
	}

	/** Se encarga de cargar el menú correspondiente al idioma actual */
	public boolean onCreateOptionsMenu(Menu menu) {
		if ("es".equals(QuimovilUtils.getLang(getBaseContext()))) {
			MenuInflater inflater = getMenuInflater();
			inflater.inflate(R.menu.menu_quidroid, menu);
		} else {
			MenuInflater inflater = getMenuInflater();
			inflater.inflate(R.menu.menu_quidroid_en, menu);
		}
		return true;
	}

	/** Crear las acciones de cada opción de menú */
	public boolean onOptionsItemSelected(MenuItem item) {
		// Listed items are handled here and return true; any other id goes to the superclass.
		boolean estado = true;

		Intent intent = null;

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
			// This starts a new instance of this same activity.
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
				estado = super.onOptionsItemSelected(item);
		}
		return estado;
	}

	/**
	 * Expresar el contenido del editor con las diversas conversiones disponibles.
	 */
	public void convertir() {
		// Se recoge la lista que mostrará las conversiones y se inicializa el array de conversiones
		ListView vistaListaConversiones = (ListView) ConversorActivity.this.findViewById(android.R.id.list);
		// Built as an ArrayList so the cast when creating the adapter holds.
		List<ConvertConversion> conversiones = new ArrayList<ConvertConversion>();

		// Se recoge el tipo de medida seleccionado
		ConvertTipoMedida tipoMedida = gruposConversion.get(indiceGrupo).getTipoMedidas().get(indiceTipo);

		// Se recoge el indice del sistema y el indice de la medida para la unidad origen seleccionada
		Integer[] indices = relaccionIndices.get(indiceUnidad);
		// The array order is {medida, sistema}, matching how the tipo listener fills it.
		int indiceSistemaOrigen = indices[1];
		int indiceMedidaOrigen = indices[0];

		// Se recoge la medida seleccionada
		ConvertMedida medidaOrigen = tipoMedida.getSistemas().get(indiceSistemaOrigen).getMedidas().get(indiceMedidaOrigen);

		// Se recoge el valor escrito y se parsea a double
		EditText edit = (EditText) ConversorActivity.this.findViewById(R.id.editConversor);
		String valorAConvertirStr = edit.getText().toString();
		// Si está vacío, se establece 0 por defecto
		if (valorAConvertirStr.equals("")) valorAConvertirStr = "0";
		double valorAConvertir;
		// Double.parseDouble also rejects a comma decimal, so "1,5" falls back to 0 just like "-".
		try {
			valorAConvertir = Double.parseDouble(valorAConvertirStr);
		} catch (NumberFormatException e) {
			// Texto incompleto (p. ej. "-" o "."): se toma 0
			valorAConvertir = 0;
		}

		// Para cada medida del tipo de medida actual
		for (int i = 0; i < tipoMedida.getSistemas().size(); i++) {
			// Obtener sistema actual dentro del tipo de medida
			ConvertSistema sistemaDestino = tipoMedida.getSistemas().get(i);
			// Para cada medida del sistema actual
			for (int j = 0; j < sistemaDestino.getMedidas().size(); j++) {
				// Obtener medida actual dentro del sistema
				ConvertMedida medidaDestino = sistemaDestino.getMedidas().get(j);

				// Cargar unidad destino a la conversión 
				ConvertConversion c = new ConvertConversion();
				c.setNombreUnidad(medidaDestino.getNombre());
				c.setSistema(sistemaDestino.getNombre());

				// Calcular el valor en la unidad destino (medidaDestino)
				String out = ConversorDao.convert(valorAConvertir, medidaOrigen.getValor(), medidaDestino.getValor(), decimales);
				c.setValor(out);

				// Añadir la conversión con el valor y la unidad a la lista de conversiones
				conversiones.add(c);
			}
		}

		// Establecer nuevo ConversionesAdapter con la nueva lista de conversiones
		vistaListaConversiones.setAdapter(new ConversionesAdapter(this, (ArrayList<ConvertConversion>) conversiones));
	}
}
