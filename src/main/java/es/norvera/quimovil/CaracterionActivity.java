/*
 * Lets the user pick two elements and shows the ionic and covalent character of a bond between
 * them, based on the difference in their electronegativities. Each element, A and B, has three
 * linked spinners: atomic number, name and symbol. onCreate builds the three text lists once and
 * gives the same lists to both sides. It attaches a listener to every spinner; each listener
 * stores an atomic number in natomicoSeleccionadoA or natomicoSeleccionadoB and calls calcular.
 * calcular moves all six spinners to those two numbers, then writes the percentages and bond type.
 * The options menu starts the app's other activities.
 */
package es.norvera.quimovil;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import es.norvera.chemdroidcp.R;
import es.norvera.quimovil.bean.Elemento;
import es.norvera.quimovil.dao.ElementosDao;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CaracterionActivity extends AbstractUtilidadActivity {

	/**
	 * Both gauge fields are looked up again at the start of every calcular call. They show the
	 * unformatted float percentages, and they are hidden while either electronegativity is
	 * missing.
	 */
	private TextView mGaugeViewCoval;
	private TextView mGaugeViewIonic;
	
	/**
	 * These are 1-based atomic numbers shared by all six listeners. They start at 0, and onCreate
	 * sets them to 1 and 8 before its own call to calcular.
	 */
	private int natomicoSeleccionadoA =0;
	private int natomicoSeleccionadoB =0;
	
	/**
	 * Prints at least one integer digit and exactly two decimals, so 63.2121 becomes "63.21". The
	 * decimal separator follows the default locale.
	 */
	private DecimalFormat df = new DecimalFormat("####0.00"); 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_caracterion);
		QuimovilUtils.setActualActivity(QuimovilUtils.COD_ACT_CARACTERION);
		

		// Inicialización de elementos de la actividad
		super.iniciarActividad();
		
		// getSupportActionBar can return null when the theme has no action bar, so the hide call
		// is guarded.
		ActionBar actionBar = getSupportActionBar();
		if (actionBar !=null){
			actionBar.hide();
		}
		
		// The three lists are filled in the same loop, but only listaNatomicos is tied to
		// position: index i holds "i+1". Names and symbols are never converted back by position;
		// they are resolved by their text instead.
		List<String> listaNatomicos = new ArrayList<String>();
		List<String> listaNombres 	= new ArrayList<String>();
		List<String> listaSimbolos 	= new ArrayList<String>();
		
		Elemento eNombre  = null;
		Elemento eSimbolo = null;
		
		// --------- PARTE A ------------------------------------------------
		// Poblar la lista de datos de lo spinners
		for (int i = 0;i<ElementosDao.NUM_ELEMENTOS; i++){
		
			// Each pass reads item i from the name list and from the symbol list in the current
			// language. The same language must be used later when looking up numbers by name or
			// symbol, or those lookups will not match.
			eNombre = ElementosDao.getListaElementosNombre(
					getAssets(), QuimovilUtils.getLang(getBaseContext())).get(i);
			eSimbolo = ElementosDao.getListaElementosSimbolo(
					getAssets(), QuimovilUtils.getLang(getBaseContext())).get(i);
			
			// Index 0 holds "1", so the number spinner's position plus one is the atomic number.
			listaNatomicos.add(""+(i+1));
			listaNombres.add(eNombre.getNombre());
			listaSimbolos.add(eSimbolo.getSimbolo());
		}
		
		
		Spinner spinnerNatomicoA = (Spinner) findViewById(R.id.natomico_spinner_a);
		
		// Crear y definir adaptador para Spinner A (número atómico)
		ArrayAdapter<String> adapterNatomicoA = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, listaNatomicos);
		
		adapterNatomicoA.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerNatomicoA.setAdapter(adapterNatomicoA);
		// All six listeners follow one pattern: restyle the shown item, update one shared atomic
		// number, then recompute with both numbers.
		spinnerNatomicoA.setOnItemSelectedListener(new OnItemSelectedListener(){
			@Override
			public void onItemSelected(AdapterView<?> parent, View v, int position,
					long id) {
				
				//Cambiar fuente Spinners
				try{
					// Sets the font and black colour on the spinner's displayed view. Any
					// exception, such as a missing font asset or a child that is not a TextView,
					// is ignored so the selection still updates.
					Typeface tf = Typeface.createFromAsset(getAssets(), QuimovilUtils.FONT_1);
					((TextView) parent.getChildAt(0)).setTypeface(tf);
					((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
				}catch(Exception e){}
				
				// Position 0 gives atomic number 1, and position 7 gives 8.
				natomicoSeleccionadoA = position + 1;
				// calcular calls setSelection on the two sibling spinners. Their listeners only
				// fire when a selection actually changes, so the chain of recalculations stops
				// once all three spinners show the same element.
				calcular(natomicoSeleccionadoA,natomicoSeleccionadoB);
				
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}});
		
		
		Spinner spinnerNombreA = (Spinner) findViewById(R.id.nombre_spinner_a);
		
		// Crear y definir adaptador para Spinner A (nombre)
		ArrayAdapter<String> adapterNombreA = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, listaNombres);
		
		adapterNombreA.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerNombreA.setAdapter(adapterNombreA);
		spinnerNombreA.setOnItemSelectedListener(new OnItemSelectedListener(){
			@Override
			public void onItemSelected(AdapterView<?> parent, View v, int position,
					long id) {
				
				//Cambiar fuente Spinners
				try{
					Typeface tf = Typeface.createFromAsset(getAssets(), QuimovilUtils.FONT_1);
					((TextView) parent.getChildAt(0)).setTypeface(tf);
					((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
				}catch(Exception e){}
				
				// The number is found from the chosen name rather than from its position, because
				// the name list is not indexed by atomic number.
				natomicoSeleccionadoA = ElementosDao.obtenerNatomicoPorNombre(getAssets(), 
						parent.getItemAtPosition(position).toString(),
						QuimovilUtils.getLang(getBaseContext()));
				calcular(natomicoSeleccionadoA,natomicoSeleccionadoB);
			
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}});
		
		
		Spinner spinnerSimboloA = (Spinner) findViewById(R.id.simbolo_spinner_a);
		
		// Crear y definir adaptador para Spinner A (símbolo)
		ArrayAdapter<String> adapterSimboloA = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, listaSimbolos);
		
		adapterSimboloA.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerSimboloA.setAdapter(adapterSimboloA);
		spinnerSimboloA.setOnItemSelectedListener(new OnItemSelectedListener(){
			@Override
			public void onItemSelected(AdapterView<?> parent, View v, int position,
					long id) {
				
				//Cambiar fuente Spinners
				try{
					Typeface tf = Typeface.createFromAsset(getAssets(), QuimovilUtils.FONT_1);
					((TextView) parent.getChildAt(0)).setTypeface(tf);
					((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
				}catch(Exception e){}
				
				// The number is found from the chosen symbol, in the same way as for the name
				// spinner.
				natomicoSeleccionadoA = ElementosDao.obtenerNatomicoPorSimbolo(getAssets(), 
						parent.getItemAtPosition(position).toString(),
						QuimovilUtils.getLang(getBaseContext()));
				calcular(natomicoSeleccionadoA,natomicoSeleccionadoB);
			
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}});
		
		// -------------- PARTE B -------------------------------------------------------------
		

		Spinner spinnerNatomicoB = (Spinner) findViewById(R.id.natomico_spinner_b);
		
		// Crear y definir adaptador para Spinner B (número atómico)
		ArrayAdapter<String> adapterNatomicoB = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, listaNatomicos);
		
		adapterNatomicoB.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerNatomicoB.setAdapter(adapterNatomicoB);
		// Side B mirrors side A exactly but writes natomicoSeleccionadoB. It still passes both
		// numbers to calcular, so the percentages always use the current A.
		spinnerNatomicoB.setOnItemSelectedListener(new OnItemSelectedListener(){
			@Override
			public void onItemSelected(AdapterView<?> parent, View v, int position,
					long id) {
				
				//Cambiar fuente Spinners
				try{
					Typeface tf = Typeface.createFromAsset(getAssets(), QuimovilUtils.FONT_1);
					((TextView) parent.getChildAt(0)).setTypeface(tf);
					((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
				}catch(Exception e){}
				
				// On side B as on side A, position 7 maps to atomic number 8.
				natomicoSeleccionadoB = position + 1;
				calcular(natomicoSeleccionadoA,natomicoSeleccionadoB);
				
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}});
		
		
		Spinner spinnerNombreB = (Spinner) findViewById(R.id.nombre_spinner_b);
		
		// Crear y definir adaptador para Spinner B (nombre)
		ArrayAdapter<String> adapterNombreB = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, listaNombres);
		
		adapterNombreB.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerNombreB.setAdapter(adapterNombreB);
		spinnerNombreB.setOnItemSelectedListener(new OnItemSelectedListener(){
			@Override
			public void onItemSelected(AdapterView<?> parent, View v, int position,
					long id) {
				
				//Cambiar fuente Spinners
				try{
					Typeface tf = Typeface.createFromAsset(getAssets(), QuimovilUtils.FONT_1);
					((TextView) parent.getChildAt(0)).setTypeface(tf);
					((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
				}catch(Exception e){}
				
				// Side B looks up by name in the same language that was used to fill listaNombres.
				natomicoSeleccionadoB = ElementosDao.obtenerNatomicoPorNombre(getAssets(), 
						parent.getItemAtPosition(position).toString(),
						QuimovilUtils.getLang(getBaseContext()));
				calcular(natomicoSeleccionadoA,natomicoSeleccionadoB);
			
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}});
		
		
		Spinner spinnerSimboloB = (Spinner) findViewById(R.id.simbolo_spinner_b);
		
		// Crear y definir adaptador para Spinner B (símbolo)
		ArrayAdapter<String> adapterSimboloB = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, listaSimbolos);
		
		adapterSimboloB.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerSimboloB.setAdapter(adapterSimboloB);
		spinnerSimboloB.setOnItemSelectedListener(new OnItemSelectedListener(){
			@Override
			public void onItemSelected(AdapterView<?> parent, View v, int position,
					long id) {
				
				//Cambiar fuente Spinners
				try{
					Typeface tf = Typeface.createFromAsset(getAssets(), QuimovilUtils.FONT_1);
					((TextView) parent.getChildAt(0)).setTypeface(tf);
					((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
				}catch(Exception e){}
				
				// Side B resolves the symbol to an atomic number with the same language as side A.
				natomicoSeleccionadoB = ElementosDao.obtenerNatomicoPorSimbolo(getAssets(), 
						parent.getItemAtPosition(position).toString(),
						QuimovilUtils.getLang(getBaseContext()));
				calcular(natomicoSeleccionadoA,natomicoSeleccionadoB);
			
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}});
		
		// Establecer valores por defecto
		natomicoSeleccionadoA = 1;
		// Defaults are elements 1 and 8. Calling calcular selects positions 0 and 7 in the number
		// spinners and fills in the results before the user touches anything.
		natomicoSeleccionadoB = 8;
		calcular(natomicoSeleccionadoA,natomicoSeleccionadoB);
	}

	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Each recognised menu id starts its activity and returns true. Unknown ids fall through
		// to the superclass, whose result is returned.
		boolean resultado = true;
		switch (item.getItemId()) {
		case R.id.menuitem_inicio:
			startActivity(new Intent(this,InicioActivity.class));
			break;
		case R.id.menuitem_tablaperiodica:
			startActivity(new Intent(this,PeriodicTableActivity.class));
			break;
		case R.id.menuitem_detalleselemento:
			startActivity(new Intent(this,ElementDetailsPropertiesActivity.class));
			break;
		case R.id.menuitem_buscador:
			startActivity(new Intent(this,CaracterionActivity.class));
			break;
		case R.id.menuitem_calcpesos:
			startActivity(new Intent(this,CalculadoraPesosActivity.class));
			break;
		case R.id.menuitem_conversor:
			startActivity(new Intent(this,ConversorActivity.class));
			break;
		case R.id.menuitem_balanceo:
			startActivity(new Intent(this,BalanceoActivity.class));
			break;
		case R.id.menuitem_gases:
			startActivity(new Intent(this,GasesActivity.class));
			break;
		case R.id.menuitem_mol:
			startActivity(new Intent(this,MolActivity.class));
			break;			
		case R.id.menuitem_formulaino:
			startActivity(new Intent(this,FormulacionInoActivity.class));
			break;			
		case R.id.menuitem_formulaorg:
			startActivity(new Intent(this,FormulacionOrgActivity.class));
			break;
		case R.id.menuitem_graficos:
			startActivity(new Intent(this,TendenciasActivity.class));
			break;			
		case R.id.menuitem_constantes:
			startActivity(new Intent(this,ConstantesActivity.class));
			break;
		case R.id.menuitem_acercade:
			startActivity(new Intent(this,AcercadeActivity.class));
			break;
			
			
		default:
			resultado = super.onOptionsItemSelected(item);
			break;
		}		
		return resultado;
	}
	
	/**
	 * The parameters shadow the fields of the same name. Each must be between 1 and NUM_ELEMENTOS,
	 * because it is used both as spinner position minus one and as the key for
	 * ElementosDao.getElemento.
	 */
	private void calcular(int natomicoSeleccionadoA,int natomicoSeleccionadoB){

		// The gauges are re-fetched on every call, so the fields are set before either branch
		// below uses them.
		mGaugeViewIonic= ((TextView) findViewById(R.id.gauge_ionico));
		mGaugeViewCoval= ((TextView) findViewById(R.id.gauge_covalente));
		
		// Actualizar spinners
		Spinner spinnerNatomicoA = (Spinner) findViewById(R.id.natomico_spinner_a);
		// Atomic number 8 selects position 7, the entry "8".
		spinnerNatomicoA.setSelection(natomicoSeleccionadoA-1);
		
		Spinner spinnerNombreA = (Spinner) findViewById(R.id.nombre_spinner_a);
		//  Obtenemos la posicion de la opcion a partir de su nombre
		@SuppressWarnings("unchecked")
		ArrayAdapter<String> adapterNombreA = (ArrayAdapter<String>) spinnerNombreA.getAdapter();
		// Finds the position by matching the element's name text, since the order of the name list
		// is independent of atomic number.
		int spinnerPosition = adapterNombreA.getPosition(
				ElementosDao.getElemento(natomicoSeleccionadoA,
				getAssets(), QuimovilUtils.getLang(getBaseContext())).getNombre());
		spinnerNombreA.setSelection(spinnerPosition);

		
		Spinner spinnerSimboloA = (Spinner) findViewById(R.id.simbolo_spinner_a);
		//  Obtenemos la posicion de la opcion a partir de su símbolo
		@SuppressWarnings("unchecked")
		ArrayAdapter<String> adapterSimboloA = (ArrayAdapter<String>) spinnerSimboloA.getAdapter();
		// Finds the symbol's position by matching text against the adapter built from
		// listaSimbolos.
		spinnerPosition = adapterSimboloA.getPosition(
				ElementosDao.getElemento(natomicoSeleccionadoA,
				getAssets(), QuimovilUtils.getLang(getBaseContext())).getSimbolo());
		spinnerSimboloA.setSelection(spinnerPosition);
		
		
		// ---------- PARTE B ------------------------------------
		
		Spinner spinnerNatomicoB = (Spinner) findViewById(R.id.natomico_spinner_b);
		// Side B's number spinner is moved to match, in the same way as side A's.
		spinnerNatomicoB.setSelection(natomicoSeleccionadoB-1);
		
		Spinner spinnerNombreB = (Spinner) findViewById(R.id.nombre_spinner_b);
		//  Obtenemos la posicion de la opcion a partir de su nombre
		@SuppressWarnings("unchecked")
		ArrayAdapter<String> adapterNombreB = (ArrayAdapter<String>) spinnerNombreB.getAdapter();
		// Side B gets its name spinner position by text lookup, as side A does.
		spinnerPosition = adapterNombreB.getPosition(
				ElementosDao.getElemento(natomicoSeleccionadoB,
				getAssets(), QuimovilUtils.getLang(getBaseContext())).getNombre());
		spinnerNombreB.setSelection(spinnerPosition);
		
		Spinner spinnerSimboloB = (Spinner) findViewById(R.id.simbolo_spinner_b);
		//  Obtenemos la posicion de la opcion a partir de su símbolo
		@SuppressWarnings("unchecked")
		ArrayAdapter<String> adapterSimboloB = (ArrayAdapter<String>) spinnerSimboloB.getAdapter();
		// Side B's symbol spinner is aligned by looking up the symbol's text, as on side A.
		spinnerPosition = adapterSimboloB.getPosition(
				ElementosDao.getElemento(natomicoSeleccionadoB,
				getAssets(), QuimovilUtils.getLang(getBaseContext())).getSimbolo());
		spinnerSimboloB.setSelection(spinnerPosition);
		
		// Definir viewIonic y viewTipo
		TextView viewIonic = (TextView) findViewById(R.id.vionic);
		TextView viewTipo = (TextView) findViewById(R.id.vtipoenlace);
		

		// Realiza el cálculo
		double electronegA = ElementosDao.convertirEnNumero(ElementosDao.getElemento(natomicoSeleccionadoA,
				getAssets(), QuimovilUtils.getLang(getBaseContext())).getElectroneg());
		
		// Each electronegativity is read as text from the element and converted to a double. This
		// is why a missing value can be detected by comparing with ElementosDao.nan.
		double electronegB = ElementosDao.convertirEnNumero(ElementosDao.getElemento(natomicoSeleccionadoB,
				getAssets(), QuimovilUtils.getLang(getBaseContext())).getElectroneg());
		
		// ElementosDao.nan is treated as a missing electronegativity. If either element lacks one,
		// both texts show "--" and both gauges are hidden instead of showing a meaningless
		// percentage.
		if (electronegA != ElementosDao.nan && electronegB != ElementosDao.nan){
		
			double diffElectroneg = electronegA - electronegB;
			
			// Taking the absolute value makes the result independent of which element is A and
			// which is B.
			if (diffElectroneg < 0) diffElectroneg*=-1;
			
			// Pauling's ionic character is 100·(1 − e^(−0.25·Δχ²)). With |Δχ| = 1.0 the exponent is
			// −0.25, e^−0.25 ≈ 0.7788, so ionic ≈ 22.12 % and covalent ≈ 77.88 %. With Δχ = 0 both
			// elements are equal and the result is 0 % ionic.
			double exponente = (-0.25) * diffElectroneg * diffElectroneg;
			
			// Math.pow(Math.E, x) is e raised to x. For Δχ = 2, the exponent is −1 and e^−1 ≈
			// 0.3679, so the ionic character is about 63.21 %. The result stays between 0 and just
			// under 100.
			float caracterIonic = (float) (100 * (1 - Math.pow(Math.E, exponente)));
	
			// The covalent share is the remainder, so the two gauges always add up to 100.
			float caracterCoval = 100- caracterIonic;
			
			viewIonic.setText(df.format(caracterIonic) + " %");
			// Ionic character below 5 % is classed as nonpolar covalent; this holds for |Δχ| up to
			// about 0.453, since 4·ln(1/0.95) ≈ 0.205. From 5 % to under 50 % it is polar
			// covalent, and 50 % and above is ionic. The 50 % point is reached at |Δχ| ≈ 1.665,
			// where Δχ² = 4·ln 2.
			if (caracterIonic < 5) {
				viewTipo.setText(getBaseContext().getString(R.string.covalente_apolar));
				
			} else if (caracterIonic < 50) {
				viewTipo.setText(getBaseContext().getString(R.string.covalente_polar));
				
			} else {
				viewTipo.setText(getBaseContext().getString(R.string.ionico));
			}
			
			
			// The gauges print the float directly rather than through df, so they can show more
			// decimals than viewIonic; for example "63.212055 %" instead of "63.21 %".
			mGaugeViewIonic.setText(caracterIonic + " %");
			mGaugeViewCoval.setText(caracterCoval + " %");
			
			// Visibility must be set back to VISIBLE because an earlier call with a missing
			// electronegativity may have set both gauges to GONE.
			mGaugeViewIonic.setVisibility(View.VISIBLE);
			mGaugeViewCoval.setVisibility(View.VISIBLE);
		
		}else{
			// The plain "--" placeholder replaces both the percentage and the bond type, so no
			// result from a previous pair stays on screen.
			viewIonic.setText("--");
			viewTipo.setText("--");
			
			mGaugeViewIonic.setVisibility(View.GONE);
			mGaugeViewCoval.setVisibility(View.GONE);
		}
	}
}
