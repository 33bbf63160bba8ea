/*
 * Lets the user pick a chemical element by atomic number, by name or by symbol through three
 * spinners that are kept in step, and offers the app's menu navigation. iniciarActividad fills and
 * wires the spinners before the inherited setup runs. Each spinner's listener turns its choice
 * into an atomic number, stores it in natomicoSeleccionado and calls selectElement, which moves
 * all three spinners to that element. The back and next handlers step that number, wrapping
 * between 1 and ElementosDao.NUM_ELEMENTOS.
 */
package es.norvera.quimovil;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import es.norvera.chemdroidcp.R;
import es.norvera.quimovil.bean.Elemento;
import es.norvera.quimovil.dao.ElementosDao;

import java.util.ArrayList;
import java.util.List;

public class ElementDetailsActivity extends AbstractUtilidadActivity {
	public static QuimovilUtils utils = new QuimovilUtils();

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Fills the spinners and attaches their listeners first, and only then runs the inherited
	 * setup.
	 */
	@Override
	public void iniciarActividad() {
		tratarCabeceraInicial();	
		super.iniciarActividad();
	}

	private void tratarCabeceraInicial() {
		
		ActionBar actionBar = getSupportActionBar();
		// getSupportActionBar can return null, for example under a theme without an action bar, so
		// the bar is hidden only when it exists.
		if(actionBar != null) {
			actionBar.hide();
		}
	
		// Cargamos las listas de elementos (por nombre, por símbolo y por número atómico)
		List<String> listaNatomicos = new ArrayList<String>();
		List<String> listaNombres = new ArrayList<String>();
		List<String> listaSimbolos = new ArrayList<String>();
		// Index i stands for atomic number i + 1, so the first list holds the texts "1" up to
		// NUM_ELEMENTOS. The name and symbol entries come position by position from their own DAO
		// lists, which are fetched again on every pass. They are later matched by text, not by
		// position, in selectElement.
		for (int i = 0; i < ElementosDao.NUM_ELEMENTOS; i++) {
			Elemento eNombre = ElementosDao.getListaElementosNombre(getAssets(),QuimovilUtils.getLang(getBaseContext())).get(i);
			Elemento eSimbolo = ElementosDao.getListaElementosSimbolo(getAssets(),QuimovilUtils.getLang(getBaseContext())).get(i);

			listaNatomicos.add((i + 1) + "");
			listaNombres.add(eNombre.getNombre());
			listaSimbolos.add(eSimbolo.getSimbolo());
		}

		// Creamos los adaptadores para cada lista de elementos y los cargamos en los
		// spinners correspondientes
		/** LISTA SPINNER NÚMEROS ATÓMICOS */
		Spinner spinner = (Spinner) findViewById(R.id.natomico_spinner);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, listaNatomicos);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
				// Styles the item shown in the closed spinner with the app font in black. Any
				// failure, such as having no child view yet, is swallowed so that the selection
				// still goes ahead.
				try {
					// Establecer Fuente del texto seleccionado
					Typeface tf = Typeface.createFromAsset(getAssets(), QuimovilUtils.FONT_1);
					((TextView) parent.getChildAt(0)).setTypeface(tf);
					((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
				} catch (Exception e) {}

				// The position maps straight to the atomic number: position 0 is element 1 and
				// position 5 is element 6.
				natomicoSeleccionado = position + 1;
				selectElement(natomicoSeleccionado);
			}

			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		/** LISTA SPINNER NOMBRES */
		Spinner spinner1 = (Spinner) findViewById(R.id.nombre_spinner);
		ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, listaNombres);
		adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner1.setAdapter(adapter1);
		spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
				try {
					// Establecer Fuente del texto seleccionado
					Typeface tf = Typeface.createFromAsset(getAssets(), QuimovilUtils.FONT_1);
					((TextView) parent.getChildAt(0)).setTypeface(tf);
					((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
				} catch (Exception e) {}

				// The chosen name is looked up to get its atomic number rather than trusting the
				// position, because this spinner is filled from a list whose order is not the
				// atomic-number order.
				natomicoSeleccionado = ElementosDao.obtenerNatomicoPorNombre(getAssets(), parent.getItemAtPosition(position).toString(),
						QuimovilUtils.getLang(getBaseContext()));
				selectElement(natomicoSeleccionado);
			}

			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		/** LISTA SPINNER SIMBOLOS */
		Spinner spinner2 = (Spinner) findViewById(R.id.simbolo_spinner);
		ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, listaSimbolos);
		adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner2.setAdapter(adapter2);
		spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
				try {
					// Establecer Fuente del texto seleccionado
					Typeface tf = Typeface.createFromAsset(getAssets(), QuimovilUtils.FONT_1);
					((TextView) parent.getChildAt(0)).setTypeface(tf);
					((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
				} catch (Exception e) {}

				// Same idea as the name spinner: the displayed symbol text is resolved to an
				// atomic number.
				natomicoSeleccionado = ElementosDao.obtenerNatomicoPorSimbolo(getAssets(), parent.getItemAtPosition(position).toString(),
						QuimovilUtils.getLang(getBaseContext()));
				selectElement(natomicoSeleccionado);
			}

			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

	}

	/**
	 * Moves all three spinners to element i, which must lie between 1 and NUM_ELEMENTOS. The
	 * numbers spinner is set by position i - 1, and the other two by finding the element's name
	 * and symbol in their adapters. ArrayAdapter.getPosition returns -1 when the text is not
	 * present.
	 */
	public void selectElement(int i) {
		/** SELECCIÓN NÚMERO ATÓMICO */
		Spinner spinner = (Spinner) findViewById(R.id.natomico_spinner);
		spinner.setSelection(i - 1);
		/** SELECCIÓN NOMBRE */
		Spinner spinner1 = (Spinner) findViewById(R.id.nombre_spinner);
		ArrayAdapter myAdap = (ArrayAdapter) spinner1.getAdapter();
		// The element is fetched in the current language, the same one used to fill the spinner,
		// so the equality search in getPosition can find its name.
		int spinnerPosition = myAdap.getPosition(ElementosDao.getElemento(i, getAssets(), QuimovilUtils.getLang(getBaseContext())).getNombre());
		spinner1.setSelection(spinnerPosition);
		/** SELECCIÓN SÍMBOLO */
		Spinner spinner2 = (Spinner) findViewById(R.id.simbolo_spinner);
		ArrayAdapter myAdap1 = (ArrayAdapter) spinner2.getAdapter();
		spinnerPosition = myAdap1.getPosition(ElementosDao.getElemento(i, getAssets(), QuimovilUtils.getLang(getBaseContext())).getSimbolo());
		spinner2.setSelection(spinnerPosition);
	}

	/** MENU */
	public boolean onOptionsItemSelected(MenuItem item) {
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
	 * Steps to the previous atomic number, wrapping from 1 round to NUM_ELEMENTOS. Only the field
	 * changes here; the spinners are not moved.
	 */
	public void onBackElement(View view) {
		if (natomicoSeleccionado == 1)
			natomicoSeleccionado = ElementosDao.NUM_ELEMENTOS;
		else
			natomicoSeleccionado--;
	}

	/**
	 * Steps to the next atomic number, wrapping from NUM_ELEMENTOS back to 1. Like the back
	 * handler, it only updates the field.
	 */
	public void onNextElement(View view) {
		if (natomicoSeleccionado == ElementosDao.NUM_ELEMENTOS)
			natomicoSeleccionado = 1;
		else
			natomicoSeleccionado++;
	}
	
	/**
	 * Opens the properties screen; no element number is added to the Intent.
	 */
	public void onVerTablaPropiedades(View view) {
		Intent intent = new Intent(this, ElementDetailsPropertiesActivity.class);
		startActivity(intent);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
}
