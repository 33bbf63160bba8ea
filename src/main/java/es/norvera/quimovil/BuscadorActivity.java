/*
 * Lets the user pick one of twenty element properties from a spinner, type a minimum and a
 * maximum, and find the elements whose value for that property falls in that range. onCreate fills
 * the spinner and keeps a prompt line in step with the choice. onBuscar, which takes the clicked
 * View, validates both bounds, loads every element through ElementosDao, filters them and starts
 * BuscadorResultadoActivity. It passes the matches, the spinner position and an HTML summary under
 * the three extra keys. Empty or unparseable input, an inverted range or no matches end in a short
 * toast instead. The spinner position is the only link between the label list and the property
 * read, so the two orders must agree.
 */
package es.norvera.quimovil;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import es.norvera.chemdroidcp.R;
import es.norvera.quimovil.bean.Elemento;
import es.norvera.quimovil.dao.ElementosDao;

import java.util.ArrayList;
import java.util.List;

public class BuscadorActivity extends AbstractUtilidadActivity {
	
	/**
	 * Extra key for the ArrayList of matching elements, which BuscadorResultadoActivity reads back
	 * with getSerializableExtra.
	 */
	public static final String LISTA_ENCONTRADOS = "LISTA_ENCONTRADOS";	
	/**
	 * Extra key for the spinner position, 0 to 19, which the results screen uses to pick both the
	 * label and the sort order.
	 */
	public static final String NUMERO_PROPIEDAD = "NUMERO_PROPIEDAD_BUSCADA";
	/**
	 * Extra key for the HTML summary string, which the results screen renders with Html.fromHtml.
	 */
	public static final String COMENTARIO_ENCONTRADOS = "COMENTARIO_ENCONTRADOS";
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_buscador);
        
        // Both this screen and BuscadorResultadoActivity set COD_ACT_BUSCAR as the current
        // activity in QuimovilUtils.
        QuimovilUtils.setActualActivity(QuimovilUtils.COD_ACT_BUSCAR);
        // Llamo a la clase base para inicializar la activity
        super.iniciarActividad();
        // Oculto la actionbar
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, so the bar is hidden
        // only when one exists.
        if (actionBar!=null) 
            actionBar.hide();
        
        // Relleno spinner con las propiedades a buscar.
        List<String> listaPropiedades = new ArrayList<String>();

        // Order matters. The position of each label here is the same index that onBuscar switches
        // on to read a property, and that BuscadorResultadoActivity switches on to sort and label
        // the results. Inserting or moving a label here shifts all three.
        listaPropiedades.add(this.getString(R.string.lmasa));
        listaPropiedades.add(this.getString(R.string.lvatomico));
        listaPropiedades.add(this.getString(R.string.ldensidad));
        listaPropiedades.add(this.getString(R.string.lelectronegatividad));
        listaPropiedades.add(this.getString(R.string.lcespecifico));
        listaPropiedades.add(this.getString(R.string.lptofusion));
        listaPropiedades.add(this.getString(R.string.lptoebullicion));
        listaPropiedades.add(this.getString(R.string.lcfusion));
        listaPropiedades.add(this.getString(R.string.lcvaporizacion));
        listaPropiedades.add(this.getString(R.string.lpotencialio1));
        listaPropiedades.add(this.getString(R.string.lpotencialio2));
        listaPropiedades.add(this.getString(R.string.lpotencialio3));
        listaPropiedades.add(this.getString(R.string.lratomico));
        listaPropiedades.add(this.getString(R.string.lrcovalente));
        listaPropiedades.add(this.getString(R.string.lrionico));
        listaPropiedades.add(this.getString(R.string.lcelectrica));
        listaPropiedades.add(this.getString(R.string.lctermica));
        listaPropiedades.add(this.getString(R.string.lcexpansion));
        listaPropiedades.add(this.getString(R.string.lmelasticidad));
        listaPropiedades.add(this.getString(R.string.lgespecifica));
    	// Spinner para los items a introducir 
        Spinner spinner = (Spinner) findViewById(R.id.propiedadBuscador);
        //Configuro el spinner.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.drawable.spinner_text14, listaPropiedades);
        // The closed spinner uses the custom spinner_text14 layout, while the open list uses the
        // platform dropdown row.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Apply the adapter to the spinner
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
		    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {

		            	// getChildAt(0) is the view that shows the current choice in the closed
		            	// spinner. Any failure loading the font asset or casting that view is
		            	// swallowed, which leaves the default look.
		            	try {
		                	Typeface tf = Typeface.createFromAsset(getAssets(), QuimovilUtils.FONT_1);
		                	((TextView) parent.getChildAt(0)).setTypeface(tf);
		                	((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
		            	}catch (Exception e){}

		            	// Builds the prompt from buscador1, the chosen property label and
		            	// buscador2, joined with single spaces.
		            	String propiedadNombre = (String) parent.getItemAtPosition(position);
		            	TextView comentario1 = (TextView) findViewById(R.id.comentario1_buscador);
		            	comentario1.setText(getBaseContext().getString(R.string.buscador1)+" "+propiedadNombre+" "+getBaseContext().getString(R.string.buscador2));          	
		            }

        	// Nothing is done when the selection is cleared, so the prompt keeps its last text.
        	public void onNothingSelected(AdapterView<?> parent) {
		    }
        });
        // Starts on position 0, the mass label, which is also the property onBuscar reads if the
        // user never changes the choice.
        spinner.setSelection(0);

    }
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
    	// Cargo el menu segun el idioma
    	String lang = QuimovilUtils.getLang(getBaseContext());
        // Any language other than "es" gets the English menu resource.
        if ("es".equals(lang)){
        	getMenuInflater().inflate(R.menu.menu_quidroid, menu);
        }else{
        	getMenuInflater().inflate(R.menu.menu_quidroid_en, menu);
        }
        // Returning true makes the inflated menu visible.
        return true;
	}
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each known item starts its screen and returns true as handled. The search item starts a
        // new instance of this same activity, and any other item goes to the base class.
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

        return true;
    }
  

    /*
     * Realizo la busqueda de propiedades dentro de los limites marcados por
     * el usuario. Si hay resultados los manda a una lista para su posterior 
     * visualización, sino mando un mensaje de error.
     */
    public void onBuscar(View view) {
        // The application context is used for every toast in this method.
        Context context = getApplicationContext();
        String msg="";
    	EditText editMinimo = (EditText)findViewById(R.id.editTextMinimo);
		String minimoStr = editMinimo.getText().toString();
    	EditText editMaximo = (EditText)findViewById(R.id.editTextMaximo);
		String maximoStr = editMaximo.getText().toString();
		
		// Input is checked in stages, and each stage stops with a toast: empty after trimming, not
		// parseable, minimum above maximum, and finally no matches.
		if (minimoStr==null || maximoStr==null){
			msg = this.getBaseContext().getString(R.string.buscador3);
            Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
		    toast.show();
			return; 
		}
		// Trimming first means a field holding only spaces counts as empty and gets buscador3.
		minimoStr=minimoStr.trim();
		maximoStr=maximoStr.trim();
		if (minimoStr.equals("") || maximoStr.equals("")){
			msg = this.getBaseContext().getString(R.string.buscador3);
            Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
		    toast.show();
			return; 
		}
		double minimo;
		double maximo;
		// A lone sign or point is not a number either, and gets the same message.
		try {
			// For example, " 2.5 " trims to "2.5" and parses, while "abc" throws and lands in the
			// catch below.
			minimo = Double.parseDouble(minimoStr);
			maximo = Double.parseDouble(maximoStr);
		} catch (NumberFormatException e) {
			Toast.makeText(context, this.getBaseContext().getString(R.string.buscador3), Toast.LENGTH_SHORT).show();
			return;
		}
		// Equal bounds are allowed and match only that exact value. A minimum of 5 with a maximum
		// of 3 gets buscador4, and no search runs.
		if (minimo > maximo){
			msg = this.getBaseContext().getString(R.string.buscador4);
            Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
		    toast.show();
			return; 
		}
		
		ArrayList<Elemento> encontrados = new ArrayList<Elemento>();
		// Loads the full element list from the app assets, in the current language, on every
		// search.
		List<Elemento> todos = ElementosDao.getListaElementos(this.getAssets(), QuimovilUtils.getLang(getBaseContext()));
		double value;
		// The selected position is read for each element inside the loop and picks which getter
		// feeds value.
		Spinner spinner = (Spinner) findViewById(R.id.propiedadBuscador);
		for (int i=0;i<todos.size();i++){
			Elemento e = todos.get(i);
			// Reset for each element, so a position with no case leaves value at the sentinel and
			// the element is rejected below.
			value=ElementosDao.nan;
			switch (spinner.getSelectedItemPosition()) {
				case 0: // Masa
					// Each case passes one getter's result through convertirEnNumero to get a
					// double for the range test.
					value = ElementosDao.convertirEnNumero(e.getMasa());
					break;
				case 1: // Volumen
					value = ElementosDao.convertirEnNumero(e.getVolumen());
					break;
				case 2: // Densidad
					value = ElementosDao.convertirEnNumero(e.getDensidad());
					break;
				case 3: // Electronegatividad;
					value = ElementosDao.convertirEnNumero(e.getElectroneg());
					break;
				case 4: // Calor específico
					value = ElementosDao.convertirEnNumero(e.getCespecific());
					break;
				case 5: // Punto de fusión
					value = ElementosDao.convertirEnNumero(e.getPtoFusion());
					break;
				case 6: // Punto de ebullición
					value = ElementosDao.convertirEnNumero(e.getPtoEbull());
					break;
				case 7: // Calor de fusión
					value = ElementosDao.convertirEnNumero(e.getCfusion());
					break;
				case 8: // Calor de vaporización
					value = ElementosDao.convertirEnNumero(e.getCvaporiza());
					break;
				case 9:  // Potencial ionizacion 1
					value = ElementosDao.convertirEnNumero(e.getEi1());
					break;
				case 10:  // Potencial ionizacion 2
					value = ElementosDao.convertirEnNumero(e.getEi2());
					break;
				case 11:  // Potencial ionizacion 3
					value = ElementosDao.convertirEnNumero(e.getEi3());
					break;
				case 12: // Radio atómico
					value = ElementosDao.convertirEnNumero(e.getRadioA());
					break;
				case 13: // Radio covalente
					value = ElementosDao.convertirEnNumero(e.getRadioC());
					break;
				case 14: // Radio iónico
					value = ElementosDao.convertirEnNumero(e.getRadioI());
					break;
				case 15: // Conductividad eléctrica
					value = ElementosDao.convertirEnNumero(e.getCelectrica());
					break;
				case 16: // Conductividad térmica
					value = ElementosDao.convertirEnNumero(e.getCtermica());
					break;
				case 17: // Coeficiente de expansión
					value = ElementosDao.convertirEnNumero(e.getExpansion());
					break;
				case 18: // Módulo de elasticidad
					value = ElementosDao.convertirEnNumero(e.getElasticidad());
					break;
				case 19: // Gravedad específica
					value = ElementosDao.convertirEnNumero(e.getGravedad());
					break;
				default:
						break;
			}
			// A match needs a value strictly above ElementosDao.nan and inside the closed range.
			// With minimo 10 and maximo 20, values of 10 and 20 pass, while 9.9 and 20.5 do not.
			if (value>ElementosDao.nan && value>=minimo && value<=maximo){
				encontrados.add(e);
			}
		}
		// Only a non-empty result starts the results screen.
		if (encontrados.size()>0){
			// Lanzo la siguiente actividad con la lista de elementos encontrados.
			Intent intent = new Intent(this, BuscadorResultadoActivity.class);
			
			// With one match the summary starts with buscador5. With more than one, it starts
			// instead with buscador6, the count and buscador7, so 3 matches give buscador6, 3,
			// buscador7.
			msg = this.getBaseContext().getString(R.string.buscador5)+"  <br/><b>";
			if (encontrados.size()>1){
				msg = this.getBaseContext().getString(R.string.buscador6)+" "+encontrados.size()+" "+this.getBaseContext().getString(R.string.buscador7)+" <br/><b> ";
			}
			// Appends the selected label, then buscador8, minimo, buscador9 and maximo inside the
			// bold tag. Doubles print in Java form, so an input of 10 shows as 10.0.
			msg=(msg+spinner.getItemAtPosition(spinner.getSelectedItemPosition()));
			msg=(msg+" "+this.getBaseContext().getString(R.string.buscador8)+" ");
			msg=(msg+minimo+" "+this.getBaseContext().getString(R.string.buscador9)+" "+maximo+"</b>");
			// This resolves to the Serializable overload of putExtra, so every Elemento in the
			// list must be serializable for the intent to be delivered.
			intent.putExtra(LISTA_ENCONTRADOS, encontrados);
			intent.putExtra(NUMERO_PROPIEDAD, spinner.getSelectedItemPosition());
			intent.putExtra(COMENTARIO_ENCONTRADOS, msg);
			startActivity(intent);
		}else{
			// buscador10 is shown when no element has a usable value for the property inside the
			// range.
			msg = this.getBaseContext().getString(R.string.buscador10);
            Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
		    toast.show();
			return; 
		}
    }
    
}
