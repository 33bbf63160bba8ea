package es.norvera.quimovil;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.Html;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import es.norvera.chemdroidcp.R;
import es.norvera.quimovil.adapter.ResultadoPesoAdapter;
import es.norvera.quimovil.bean.HintMasa;
import es.norvera.quimovil.dao.ElementosDao;
import es.norvera.quimovil.dao.HintMasaDao;
import es.norvera.quimovil.utils.peso.ElementoPeso;
import es.norvera.quimovil.utils.peso.PesoHelper;

import java.util.List;

/**
 * The Class CalculadoraPesosActivity.
 */
public class CalculadoraPesosActivity extends AbstractUtilidadActivity {

	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_calculadora_pesos);
		QuimovilUtils.setActualActivity(QuimovilUtils.COD_ACT_CALCPESO);
		super.iniciarActividad();
		
		ActionBar actionBar = getSupportActionBar();
		actionBar.hide();
		
		// -1 marks that there is no calculated weight yet.
		pesoSeleccionado = -1;
				
		//el resultado queda oculto hasta calcular
		LinearLayout layoutResult = (LinearLayout)findViewById(R.id.layoutresultado);
		// The result area stays hidden until the first calculation.
		layoutResult.setVisibility(View.GONE);
		
		AutoCompleteTextView textView = (AutoCompleteTextView) findViewById(R.id.editformula);
        
		//Set formulas into array
		String[] formulas = HintMasaDao.obtenerFormulas(this.getAssets(), QuimovilUtils.getLang(getBaseContext()));
		ArrayAdapter<String> adapter =
            new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, formulas);
        textView.setAdapter(adapter);
	}
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onCreateOptionsMenu(android.view.Menu)
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
    	String idioma = QuimovilUtils.getLang(this.getBaseContext());
    	// Only an exact "es" gets the Spanish menu; every other language gets the English one.
    	if ("es".equals(idioma)){
    		MenuInflater inflater = getMenuInflater();
    		inflater.inflate(R.menu.menu_quidroid, menu);
    	} else {
    		MenuInflater inflater = getMenuInflater();
    		inflater.inflate(R.menu.menu_quidroid_en, menu);
    	}
        return true;
    }
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onOptionsItemSelected(android.view.MenuItem)
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean resultado = true;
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
			// Starts a new instance of this same activity, so it opens with an empty result.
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
				// Ids not listed here fall through to the superclass handling.
				resultado = super.onOptionsItemSelected(item);
				break;
		}
		return resultado;
	}
		
	/**
	 * On mol.
	 *
	 * @param view the view
	 */
	@Override
	public void onMol(View view) {
		// Opens the mol calculator; the Mol button is only visible after a positive total.
		Intent intent1 = new Intent(this, MolActivity.class);
		this.startActivity(intent1);
	}
	
	/**
	 * On calcular.
	 *
	 * @param view the view
	 */
	public void onCalcular(View view){	
		
		//1º leer datos de entrada
		pesoSeleccionado = -1;
		
		Button bMol = (Button)findViewById(R.id.btn_mol);
		bMol.setVisibility(View.GONE);
		
		EditText editFormula = (EditText)findViewById(R.id.editformula);		
		String formula = editFormula.getText().toString();
		
		//crear peso helper con la formula indicada	
		PesoHelper p = new PesoHelper(formula, ElementosDao.getListaElementos(getAssets(), QuimovilUtils.getLang(getBaseContext())));
		
		// The helper was built with the raw text, but the calculation and the name lookup below
		// use this normalized formula.
		formula = quitarEspacios(formula);
		formula = quitarMinusculasSeguidas(formula);

		//metodo calcular(,,) --> lista para rellenar adapatador
		List<ElementoPeso> result = p.calcular(formula, ElementosDao.getListaElementos(getAssets(), QuimovilUtils.getLang(getBaseContext())));
		double total = 0;
		for (int i=0; i<result.size(); i++){
			ElementoPeso ep = result.get(i);
			//sumar todos los elementos para obtener el total
			total += ep.getNumeroAtomos()*ElementosDao.convertirEnNumero(ep.getE().getMasa());			
		}
		//hacer el set adapter a la lista de resultados
		ListView vistaListaPesos = (ListView)findViewById(R.id.listPesos);	
		vistaListaPesos.setAdapter(new ResultadoPesoAdapter(this, result, total));
		vistaListaPesos.setDivider(null);
		vistaListaPesos.setDividerHeight(0);
		
		TextView textTotal = (TextView) findViewById(R.id.vtotal);
		// The list adapter already received the unrounded total, so only the displayed value and
		// pesoSeleccionado use six decimals, e.g. 18.0152800001 becomes 18.01528.
		total = Math.round(total * 1000000d)/1000000d;
		
		// pesoSeleccionado stays -1 and the Mol button stays hidden unless the formula gave a
		// positive weight.
		if (total>0){
			this.pesoSeleccionado = total;
			bMol.setVisibility(View.VISIBLE);
			
		}
		textTotal.setText(Html.fromHtml(getBaseContext().getString(R.string.peso_total)+" <b>"+ total + "</b> g/mol"));
		LinearLayout layoutResult = (LinearLayout)findViewById(R.id.layoutresultado);
		layoutResult.setVisibility(View.VISIBLE);
		
		// The field is rewritten with the normalized formula so the user sees what was actually
		// calculated.
		editFormula.setText(formula);
		
		
		//Buscamos si la formula se corresponde con alguno de los compuestos formados.
		HintMasa h = HintMasaDao.obtenerDesdeFormula(formula,this.getAssets(), QuimovilUtils.getLang(getBaseContext()));
		
		TextView textSistematica = (TextView)findViewById(R.id.nSistematica);
		TextView textTradicional = (TextView)findViewById(R.id.nTradicional);
		TextView textStock = (TextView)findViewById(R.id.nStock);
		// All three name lines are hidden first so names from a previous calculation do not remain
		// when this formula has no match or lacks a name.
		textSistematica.setVisibility(View.GONE);	
		textTradicional.setVisibility(View.GONE);
		textStock.setVisibility(View.GONE);
		
		if (h!=null){
		
			if (h.getSistematica() != null && !h.getSistematica().trim().isEmpty()){
				textSistematica.setVisibility(View.VISIBLE);	
				textSistematica.setText(getBaseContext().getString(R.string.n_sistematica)+": "+h.getSistematica().trim());										
			}
			
			if (h.getTradicional() != null && !h.getTradicional().trim().isEmpty()){
				textTradicional.setVisibility(View.VISIBLE);
				textTradicional.setText(getBaseContext().getString(R.string.n_tradicional)+": "+h.getTradicional().trim());										
			}
			
			if (h.getStock() != null && !h.getStock().trim().isEmpty()){
				textStock.setVisibility(View.VISIBLE);
				textStock.setText(getBaseContext().getString(R.string.n_stock)+": "+h.getStock().trim());										
			}
		}
	}
	
	/**
	 * Quitar espacios.
	 *
	 * @param cadena the cadena
	 * @return the string
	 */
	public String quitarEspacios(String cadena){
		// Only plain spaces are removed; tabs and other whitespace stay in the string.
		return cadena.replaceAll(" ", "");
	}
	
	/**
	 * Quitar minusculas seguidas. Pone en mayuscula los caracteres que van
	 * seguidos de una minuscula, el primero si es minuscula, y los que van
	 * detras de una minuscula, un numero o un parentesis.
	 *
	 * @param cadena the cadena
	 * @return the string
	 */
	public String quitarMinusculasSeguidas(String cadena){
		// For example, "h2o" gives "H2O": 'h' is first and lowercase, and the final 'o' follows a
		// digit. An empty string returns empty, and a one-character string is returned unchanged,
		// because the first-letter rule is only applied outside the last-position branch.
		String out = "";
		char caracterActual;
		char caracterSiguiente = '-';
		int posicion = 0;
		String aux1;
		StringBuilder aux;
		String minusculasYotros = "abcdefghijklmnopqrstuvwxyz1234567890)(";
		String minusculas = "abcdefghijklmnopqrstuvwxyz";		

		while (posicion <cadena.length()){

			caracterActual = cadena.charAt(posicion);

			//llegamos al final
			if (posicion == (cadena.length()-1)){
				//el último caracter va a mayúscula si el anterior es minúscula, número o paréntesis
				if (posicion!=0 && minusculasYotros.indexOf(cadena.charAt(posicion-1))>-1){
					aux1 = ""+caracterActual;
					caracterActual = aux1.toUpperCase().charAt(0);
				}
				//se actualiza el caracter en la cadena
				out += caracterActual;
				aux = new StringBuilder(cadena);
				aux.setCharAt(posicion, caracterActual);
				// Each result is written back into cadena so later "previous character" checks see
				// the uppercased letter, which then no longer forces the next one up.
				cadena = aux.toString();
				// Moving past the end makes the check below false, so the last character is not
				// appended twice.
				posicion ++;
			} else
				caracterSiguiente = cadena.charAt(posicion+1);

			// Only false after the last character has been handled above.
			if (posicion != cadena.length()){
				//si el siguiente es minúscula, ponemos este a mayuscula
				if (minusculas.indexOf(caracterSiguiente)>-1){
					aux1 = ""+caracterActual;
					caracterActual = aux1.toUpperCase().charAt(0);
				}

				//el primer caracter siempre va a mayuscula si es una letra
				if (posicion==0 && minusculas.indexOf(caracterActual)>-1){
					aux1 = ""+caracterActual;
					caracterActual = aux1.toUpperCase().charAt(0);
				} else if (posicion !=0) {//si el anterior es minúscula, número o paréntesis
					if (minusculasYotros.indexOf(cadena.charAt(posicion-1))>-1){
						aux1 = ""+caracterActual;
						caracterActual = aux1.toUpperCase().charAt(0);	
					}
				}

				//se actualiza el caracter en la cadena
				out += caracterActual;
				aux = new StringBuilder(cadena);
				aux.setCharAt(posicion, caracterActual);
				cadena = aux.toString();
				posicion ++;
			}
		}
		return out;
	}
}
