/*
 * Runs the periodic table screen. It labels one button per element from ElementosDao and paints
 * the buttons in one of four colour modes chosen in a spinner: none, types, states at a
 * temperature, or orbitals. It also shows the selected element's symbol, name, mass and
 * description in the detail area. colorear repaints every button for a mode, syncs the temperature
 * controls and hands the highlighted element to onSelectElement, which restyles the grid, the
 * detail area and the matching group and period labels. The selection lives in seleccionado and
 * natomicoSeleccionado, and the temperature lives in the static tempC, which the states mode
 * reads.
 */
package es.norvera.quimovil;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import es.norvera.chemdroidcp.R;
import es.norvera.quimovil.bean.Elemento;
import es.norvera.quimovil.dao.ColoresDao;
import es.norvera.quimovil.dao.ElementosDao;
import es.norvera.quimovil.modal.ModalEstadosElemento;
import es.norvera.quimovil.modal.ModalOrbitalesElemento;
import es.norvera.quimovil.modal.ModalTiposElemento;

import java.util.List;

/**
 * Muestra la tabla periodica y los detalles de cada elemento al seleccionarlo.
 */
public class PeriodicTableActivity extends AbstractUtilidadActivity {
	/**
	 * Static, so the chosen temperature outlives any one instance of this screen. The states
	 * colouring reads it directly, and the seek bar reads it offset by 500, so 35 gives progress
	 * 535.
	 */
	public static int tempC = 35; //temperatura en celsius
	/**
	 * Set to true when the device runs KitKat or later. Being static and only ever set to true in
	 * this code, it stays true afterwards.
	 */
	public static boolean kitkat = false; //KitKat o superior
	
	/**
	 * Null until the first selection or the first call to getSeleccionado. onSelectElement treats
	 * null as "no previous highlight to clear".
	 */
	private Elemento seleccionado = null; //elemento seleccionado
	
	/**
	 * Builds the screen in a fixed order: fonts, element buttons, the number/symbol toggle, an
	 * initial states colouring, the colour spinner, the group and period labels, and finally the
	 * selection of the element numbered natomicoSeleccionado.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_periodic_table);
		QuimovilUtils.setActualActivity(QuimovilUtils.COD_ACT_PT);
		super.iniciarActividad();
		
		//ocultamos la action bar
		ActionBar actionBar = getSupportActionBar();
		if(actionBar != null){
			actionBar.hide();
		}
		
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){ 
	    	kitkat = true;
	    }
		
		//tipografias a usar
		Typeface tfSmall = Typeface.createFromAsset(getAssets(),
				QuimovilUtils.FONT_SMALL);
		Typeface tf = Typeface.createFromAsset(getAssets(),
				QuimovilUtils.FONT_1);
		Typeface tfButton = Typeface.createFromAsset(getAssets(),
				QuimovilUtils.FONT_PT_BUTTON);		
		
		// Applies the fonts to the temperature controls and to the detail area texts.
		TextView tvtemp = (TextView) findViewById(R.id.textoTemp);
		tvtemp.setTypeface(tf);
		
		EditText etTemp = (EditText) findViewById(R.id.edit_temperatura);
		etTemp.setTypeface(tf);
		
		Button btnTemp = (Button) findViewById(R.id.btnTemp);
		btnTemp.setTypeface(tf);
		
		TextView tvdesc = (TextView) findViewById(R.id.t_desc);
		tvdesc.setTypeface(tfSmall);
		
		Button btnDetalles = (Button) findViewById(R.id.btn_detalles);
		btnDetalles.setTypeface(tf);
		
		TextView tSimbolo = (TextView) findViewById(R.id.t_simbolo);
		tSimbolo.setTypeface(tfSmall);
		
		TextView tNombre = (TextView) findViewById(R.id.t_nombre);
		tNombre.setTypeface(tfSmall);
		
		TextView tNum = (TextView) findViewById(R.id.t_masa);
		tNum.setTypeface(tfSmall);
		
		// Each element button is found by the resource name "button" plus its atomic number, so
		// element 26 uses button26. Its tag is stored as a String because onSelectElement parses
		// it back with Integer.parseInt.
		for(int i=1; i<=ElementosDao.NUM_ELEMENTOS; i++){
			String buttonID = "button" + i;
			int resID = getResources().getIdentifier(buttonID, "id", QuimovilUtils.PAQUETE_APP);
			Button b = (Button) findViewById(resID);
			Elemento e = ElementosDao.getElemento(i, getBaseContext().getAssets(), 
					QuimovilUtils.getLang(getBaseContext()));
			b.setText(e.getSimbolo());
			b.setTag(""+i); //etiquetamos el boton
			// Clearing the transformation method stops a theme's all-caps transformation from
			// altering mixed-case symbols.
			b.setTransformationMethod(null);
			b.setTypeface(tfButton);
		}
		
		Button botonNumeroSimbolo = (Button) findViewById(R.id.boton_numero_simbolo);
		botonNumeroSimbolo.setText("E");
		// This toggle's tag is an Integer mode (0 symbol, 1 number, 2 both), unlike the String
		// tags on the element buttons; onCambiarTexto casts it to Integer.
		botonNumeroSimbolo.setTag(0);
		// Applies mode 0, so the grid shows symbols, and advances the tag to 1 so the first tap
		// switches to numbers. The view argument isn't read.
		this.onCambiarTexto(this.getCurrentFocus());
		
		Button b = (Button) findViewById(R.id.boton_ver_iso);
		b.setTransformationMethod(null);
		
		b = (Button) findViewById(R.id.btnTemp);
		b.setTransformationMethod(null);
		
		// Paints the grid in states mode while seleccionado is still null, so the loop highlights
		// no button. getSeleccionado at the end of colorear then loads the element for
		// natomicoSeleccionado and selects it.
		colorear(2);
		
		//Crea los datos para el spinner
		List<String> opcionesColores = ColoresDao.getOpcionesColor(getBaseContext());
		
		Spinner spinner= (Spinner) findViewById(R.id.colores_spin);
		 
		// Creating adapter for spinner
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, 
				R.drawable.spinner_text14, opcionesColores);
		 
		// Drop down layout style
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		 
		// attaching data adapter to spinner
		spinner.setAdapter(adapter);
		// Position 1 is the types mode in the case order used by colorear.
		spinner.setSelection(1);
		
        spinner.setOnItemSelectedListener(
        		new AdapterView.OnItemSelectedListener() {
        	
        	@Override
          public void onItemSelected(AdapterView<?> parent, View v, final int position, long id) {
        		
        		try{
        			// Restyles the spinner's visible item text. Any exception, such as child 0
        			// missing or not being a TextView, is swallowed so the recolouring below still
        			// runs.
        			Typeface tf = Typeface.createFromAsset(getAssets(), QuimovilUtils.FONT_1);
                	((TextView) parent.getChildAt(0)).setTypeface(tf);
                	((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);	
        		}catch(Exception e) {
        			
        		}
                
              	// The spinner position is passed directly as the colour mode, so the order of
              	// ColoresDao.getOpcionesColor has to match cases 0 to 3 in colorear.
              	colorear(position);
          }

          @Override
          public void onNothingSelected(AdapterView<?> parent) {

          }
      });
        
        // Resets the 18 group labels and, below, the 7 period labels to the normal style. The null
        // check skips any label the layout doesn't define.
        for(int i=1; i<=18; i++){
			String textID = "grupo" + i;
			int resID = getResources().getIdentifier(textID, "id", QuimovilUtils.PAQUETE_APP);
			TextView grupo = (TextView) findViewById(resID);
			if(grupo != null)
				grupo.setTextAppearance(getApplicationContext(), R.style.grupoperiodo);
		}
        
        for(int i=1; i<=7; i++){
			String textID = "periodo" + i;
			int resID = getResources().getIdentifier(textID, "id", QuimovilUtils.PAQUETE_APP);
			TextView periodo = (TextView) findViewById(resID);
			if(periodo != null)
				periodo.setTextAppearance(getApplicationContext(), R.style.grupoperiodo);
		}

		// Selects the element stored in natomicoSeleccionado through its button, whose tag carries
		// the same number.
		String buttonID = "button" + natomicoSeleccionado;
	    int resID = getResources().getIdentifier(buttonID, "id", QuimovilUtils.PAQUETE_APP);
	    Button botonSeleccionado = (Button) findViewById(resID);
		
	    onSelectElement(botonSeleccionado);
		
		
		String layoutId = "zona_a";
	    resID = getResources().getIdentifier(layoutId, "id", QuimovilUtils.PAQUETE_APP);
	    LinearLayout layout = (LinearLayout) findViewById(resID);
	    // Tapping the detail area opens the full element details.
	    layout.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				onElementDetails(v);
				
			}
		});
	}

	/**
	 * Fills every element button according to the current tag, then advances the tag in the cycle
	 * 0 to 1 to 2 to 0, so each call displays the mode stored by the previous call. For example,
	 * with tag 1, element 26 shows "26" and the label shows "1"; the tag becomes 2, so the next
	 * call shows 26 followed by its symbol at the smaller size 10.
	 */
	public void onCambiarTexto(View view) {		
		Elemento e;
		Button botonNumeroSimbolo = (Button) findViewById(R.id.boton_numero_simbolo);
		for(int i=1; i<=ElementosDao.NUM_ELEMENTOS; i++){
			String buttonID = "button" + i;
			int resID = getResources().getIdentifier(buttonID, "id", QuimovilUtils.PAQUETE_APP);
			Button b = (Button) findViewById(resID);
			e = ElementosDao.getElemento(i, getBaseContext().getAssets(), 
					QuimovilUtils.getLang(getBaseContext()));
			
			switch((Integer) botonNumeroSimbolo.getTag()){
				case 0: //simbolo
					b.setText(e.getSimbolo());
					b.setTextSize(12);
					botonNumeroSimbolo.setText("E");
					break;
				case 1: //numero
					b.setText(""+e.getNumero());
					b.setTextSize(12);
					botonNumeroSimbolo.setText("1");
					break;
				case 2: //numero y simbolo
					b.setText(""+e.getNumero()+e.getSimbolo());
					b.setTextSize(10);
					botonNumeroSimbolo.setText("1E");
					break;
			}
						
		}
		
		switch((Integer) botonNumeroSimbolo.getTag()){
			case 0: //simbolo
				botonNumeroSimbolo.setText("E");
				botonNumeroSimbolo.setTag(1);
				break;
			case 1: //numero
				botonNumeroSimbolo.setText("1");
				botonNumeroSimbolo.setTag(2);
				break;
			case 2: //numero y simbolo
				botonNumeroSimbolo.setText("1E");
				botonNumeroSimbolo.setTag(0);
				break;
			
		}	
	}
	
	/**
	 * Repaints all element buttons for mode numeroOpcion (0 none, 1 types, 2 states at tempC, 3
	 * orbitals) and sets the legend areas. States mode shows zona_b_estados, the other modes show
	 * zona_b, and mode 0 hides the legend button. Any other value leaves the buttons untouched.
	 * Afterwards it reselects the current element and syncs the temperature controls.
	 */
	private void colorear(int numeroOpcion) {
		Elemento e;
		for(int i=1; i<=ElementosDao.NUM_ELEMENTOS; i++){
			String buttonID = "button" + i;
			
			int resID = getResources().getIdentifier(buttonID, "id", QuimovilUtils.PAQUETE_APP);
			Button b = (Button) findViewById(resID);
			e = ElementosDao.getElemento(i, getAssets(), QuimovilUtils.getLang(getBaseContext()));
			
			
			switch (numeroOpcion) {
				case 0: //ninguno
					// These visibility changes repeat for every button but give the same result
					// each time.
					findViewById(R.id.btn_colores).setVisibility(View.GONE);
					findViewById(R.id.zona_b).setVisibility(View.VISIBLE);
					findViewById(R.id.zona_b_estados).setVisibility(View.GONE);
					
					b.setTextColor(Color.BLACK);
					b.setBackgroundResource(R.drawable.cc_ninguno);
					
					// Only the selected element gets the _sel background; with no selection yet,
					// no button does.
					if (seleccionado != null &&  i == seleccionado.getNumero()) {
						b.setBackgroundResource(R.drawable.cc_ninguno_sel);
					}
					
					break;
				case 1: //tipos
					findViewById(R.id.btn_colores).setVisibility(View.VISIBLE);
					findViewById(R.id.zona_b).setVisibility(View.VISIBLE);
					findViewById(R.id.zona_b_estados).setVisibility(View.GONE);
					
					b.setTextColor(ColoresDao.getColorTextoTipo(e));
					b.setBackgroundResource(ColoresDao.getRecursoFondoTipo(e, false));
					
					if (seleccionado != null && i == seleccionado.getNumero()) {
						b.setBackgroundResource(ColoresDao.getRecursoFondoTipo(e, true));
					}
					
					break;
				case 2: //estados
					findViewById(R.id.btn_colores).setVisibility(View.VISIBLE);
					findViewById(R.id.zona_b).setVisibility(View.GONE);
					findViewById(R.id.zona_b_estados).setVisibility(View.VISIBLE);
					
					b.setTextColor(Color.BLACK);
					// State colours depend on tempC, so this mode has to be repainted whenever the
					// temperature changes.
					b.setBackgroundResource(ColoresDao.getRecursoFondoEstado(e, tempC, false));
					
					if (seleccionado != null && i == seleccionado.getNumero()) {
						b.setBackgroundResource(ColoresDao.getRecursoFondoEstado(e, tempC, true));
					}
					
					break;
				case 3: //orbitales
					findViewById(R.id.zona_b).setVisibility(View.VISIBLE);
					findViewById(R.id.zona_b_estados).setVisibility(View.GONE);
					
					findViewById(R.id.btn_colores).setVisibility(View.VISIBLE);
					
					b.setTextColor(Color.BLACK);
					b.setBackgroundResource(ColoresDao.getRecursoFondoOrbitales(e, false));
					
					if (seleccionado != null && i == seleccionado.getNumero()) {
						b.setBackgroundResource(ColoresDao.getRecursoFondoOrbitales(e, true));
					}
					
					break;
			}
		}
		
		// getSeleccionado loads the element for natomicoSeleccionado when nothing is selected yet,
		// so there is always a button to reselect here.
		String buttonID = "button" + getSeleccionado().getNumero();
		int resID = getResources().getIdentifier(buttonID, "id", QuimovilUtils.PAQUETE_APP);
		Button b = (Button) findViewById(resID);
	    
	    onSelectElement(b);
	    
	    SeekBar bar = (SeekBar) findViewById(R.id.seek_temperatura);
	    // Progress is the Celsius value plus 500; tempC 35 gives 535.
	    bar.setProgress(tempC + 500);
	    
	    EditText editTemp = (EditText) findViewById(R.id.edit_temperatura);
	    String textAux = editTemp.getText().toString();
	    
	    // Only rewrites the field when its text differs from tempC, leaving matching text as it
	    // is.
	    if (!("" + tempC)
			.equalsIgnoreCase(textAux)){
	    	editTemp.setText("" + tempC);
	    }
	    
	    // A new listener replaces the previous one on every colorear call, including calls made
	    // from this listener.
	    editTemp.setOnEditorActionListener(new TextView.OnEditorActionListener() {			
			@Override
			public boolean onEditorAction(TextView arg0, int keycode, KeyEvent event) {
				try {
					EditText editTemp = (EditText) findViewById(R.id.edit_temperatura);					
				    // Non-numeric text throws NumberFormatException, which leaves tempC, the bar
				    // and the colours unchanged.
				    tempC = Integer.parseInt(editTemp.getText().toString());
				    
				    SeekBar bar = (SeekBar) findViewById(R.id.seek_temperatura);
				    bar.setProgress(tempC + 500);
				    
				    // Repaints with the spinner's current mode so that states mode reflects the
				    // new temperature.
				    colorear(((Spinner)findViewById(R.id.colores_spin)).getSelectedItemPosition());
				} catch (NumberFormatException e) {
					//No hacemos nada
				}							
				
				// Returning false leaves the action unconsumed, so the keyboard's default handling
				// still happens.
				return false;
			}
		});
	}

	@Override
	 public boolean onCreateOptionsMenu(Menu menu) {
		// Only the language code "es" gets the Spanish menu; every other language gets the other
		// menu.
		if ("es".equals(QuimovilUtils.getLang(getBaseContext()))) {	 
			getMenuInflater().inflate(R.menu.menu_quidroid, menu);
		} else {
			getMenuInflater().inflate(R.menu.menu_quidroid_en, menu);
		}
	    return true;
	}
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
		final int id = item.getItemId();
		
		// Each item starts its screen. All items except BalanceoActivity, MolActivity and
		// FormulacionOrgActivity also call mostrarPublicidadRandon afterwards. Unknown ids go to
		// the superclass.
		switch (id) {
			case R.id.menuitem_inicio:
				startActivity(new Intent(this, InicioActivity.class));	
				QuimovilUtils.mostrarPublicidadRandon(getBaseContext());
				return true;
			case R.id.menuitem_tablaperiodica:
				startActivity(new Intent(this, PeriodicTableActivity.class));
				QuimovilUtils.mostrarPublicidadRandon(getBaseContext());
				return true;
			case R.id.menuitem_detalleselemento:
				startActivity(new Intent(this, ElementDetailsPropertiesActivity.class));
				QuimovilUtils.mostrarPublicidadRandon(getBaseContext());
				return true;
			case R.id.menuitem_buscador:
				startActivity(new Intent(this, BuscadorActivity.class));
				QuimovilUtils.mostrarPublicidadRandon(getBaseContext());
				return true;
			case R.id.menuitem_calcpesos:
				startActivity(new Intent(this, CalculadoraPesosActivity.class));
				QuimovilUtils.mostrarPublicidadRandon(getBaseContext());
				return true;
			case R.id.menuitem_conversor:
				startActivity(new Intent(this, ConversorActivity.class));
				QuimovilUtils.mostrarPublicidadRandon(getBaseContext());
				return true;
			case R.id.menuitem_balanceo:
				startActivity(new Intent(this, BalanceoActivity.class));
				return true;
			case R.id.menuitem_gases:
				startActivity(new Intent(this, GasesActivity.class));
				QuimovilUtils.mostrarPublicidadRandon(getBaseContext());
				return true;
			case R.id.menuitem_mol:
				startActivity(new Intent(this, MolActivity.class));
				return true;
			case R.id.menuitem_formulaino:
				startActivity(new Intent(this, FormulacionInoActivity.class));
				QuimovilUtils.mostrarPublicidadRandon(getBaseContext());
				return true;	
			case R.id.menuitem_formulaorg:
				startActivity(new Intent(this, FormulacionOrgActivity.class));
				return true;
			case R.id.menuitem_graficos:
				startActivity(new Intent(this, TendenciasActivity.class));
				QuimovilUtils.mostrarPublicidadRandon(getBaseContext());
				return true;
			case R.id.menuitem_constantes:
				startActivity(new Intent(this, ConstantesActivity.class));
				QuimovilUtils.mostrarPublicidadRandon(getBaseContext());
				return true; 
			case R.id.menuitem_acercade:
				startActivity(new Intent(this, AcercadeActivity.class));
				QuimovilUtils.mostrarPublicidadRandon(getBaseContext());
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}
	
	/**
	 * Reads the atomic number from the button's String tag and stores it in natomicoSeleccionado.
	 * If a previous element exists, it repaints the whole grid for the spinner's mode with only
	 * the new number highlighted and returns the old element's group and period labels to the
	 * normal style. It then loads the new element into seleccionado, fills and colours the detail
	 * area, and highlights the new group and period labels.
	 */
	public void onSelectElement(View view) {
		int i = Integer.parseInt( (String) ((Button) view).getTag());
		natomicoSeleccionado = i;
		
		if (seleccionado != null) {
			for(int j=1; j<=ElementosDao.NUM_ELEMENTOS; j++){				
				String buttonID = "button" + j;
				int resID = getResources().getIdentifier(buttonID, "id", QuimovilUtils.PAQUETE_APP);
				Button b = (Button) findViewById(resID);
				Elemento e = ElementosDao.getElemento(j, getAssets(), QuimovilUtils.getLang(getBaseContext()));
				Spinner spinner = (Spinner)findViewById(R.id.colores_spin);
				
				// The mode comes from the spinner, not from a parameter; a position outside 0 to 3
				// leaves the buttons as they are.
				switch (spinner.getSelectedItemPosition()) {
					case 0: //ninguno
						b.setTextColor(Color.BLACK);
						b.setBackgroundResource(R.drawable.cc_ninguno);
						
						if (i == j){
							b.setBackgroundResource(R.drawable.cc_ninguno_sel);
						}
						
						break;
					case 1: //tipos
						b.setTextColor(ColoresDao.getColorTextoTipo(e));
						b.setBackgroundResource(ColoresDao.getRecursoFondoTipo(e, false));
						
						if (i == j){
							b.setBackgroundResource(ColoresDao.getRecursoFondoTipo(e, true));
						}
						
						break;
					case 2: //estados
						b.setTextColor(Color.BLACK);
						b.setBackgroundResource(ColoresDao.getRecursoFondoEstado(e, tempC, false));
						
						if (i == j){
							b.setBackgroundResource(ColoresDao.getRecursoFondoEstado(e, tempC, true));
						}
						
						break;
					case 3: //orbitales
						b.setTextColor(Color.BLACK);
						b.setBackgroundResource(ColoresDao.getRecursoFondoOrbitales(e, false));
						
						if (i == j){
							b.setBackgroundResource(ColoresDao.getRecursoFondoOrbitales(e, true));
						}
						
						break;
				}						
			}
			
			// Labels are numbered from one while getGrupo and getPeriodo are offset by one, so a
			// group value of 0 maps to grupo1 and a period value of 6 maps to periodo7.
			// getSeleccionado still returns the previous element here, because seleccionado is
			// only replaced below.
			String textID = "grupo" + (getSeleccionado().getGrupo() + 1);
			int resID = getResources().getIdentifier(textID, "id", QuimovilUtils.PAQUETE_APP);
			TextView grupo = (TextView) findViewById(resID);
			textID = "periodo" + (getSeleccionado().getPeriodo() + 1);
			resID = getResources().getIdentifier(textID, "id", QuimovilUtils.PAQUETE_APP);
			TextView periodo = (TextView) findViewById(resID);
			
			if(grupo != null)
				grupo.setTextAppearance(getApplicationContext(), R.style.grupoperiodo);
			if(periodo != null)
				periodo.setTextAppearance(getApplicationContext(), R.style.grupoperiodo);
			
		}
		// From here on, getSeleccionado returns the newly selected element.
		seleccionado = ElementosDao.getElemento(i,
				getBaseContext().getAssets(), 
				QuimovilUtils.getLang(getBaseContext()));
		TextView tvSimbolo = (TextView) findViewById(R.id.t_simbolo);
		tvSimbolo.setText(getSeleccionado().getNumero() + " " + getSeleccionado().getSimbolo());
		
		TextView tvNombre = (TextView) findViewById(R.id.t_nombre);
		tvNombre.setText(getSeleccionado().getNombre());
		
		TextView tvMasa = (TextView) findViewById(R.id.t_masa);
		tvMasa.setText(getSeleccionado().getMasa() + " g/mol");
		
	    LinearLayout zona_a = (LinearLayout) findViewById(R.id.zona_a);
	    Elemento e = seleccionado;
	    Spinner spinner = (Spinner)findViewById(R.id.colores_spin);
		
		// The detail area takes the selected element's colours. In each case the second
		// setBackgroundResource call, with the selected variant, is the one left in place.
		switch (spinner.getSelectedItemPosition()) {
			case 0: //sin colores
				tvSimbolo.setTextColor(Color.BLACK);
				tvNombre.setTextColor(Color.BLACK);
				tvMasa.setTextColor(Color.BLACK);
				
				zona_a.setBackgroundResource(R.drawable.cc_ninguno);
					zona_a.setBackgroundResource(R.drawable.cc_ninguno_sel);
				
				break;
			case 1: //tipos
				tvSimbolo.setTextColor(ColoresDao.getColorTextoTipo(e));
				tvNombre.setTextColor(ColoresDao.getColorTextoTipo(e));
				tvMasa.setTextColor(ColoresDao.getColorTextoTipo(e));
				
				zona_a.setBackgroundResource(ColoresDao.getRecursoFondoTipo(e, false));
					zona_a.setBackgroundResource(ColoresDao.getRecursoFondoTipo(e, true));
				
				break;
			case 2: //estados
				tvSimbolo.setTextColor(Color.BLACK);
				tvNombre.setTextColor(Color.BLACK);
				tvMasa.setTextColor(Color.BLACK);
				
				zona_a.setBackgroundResource(ColoresDao.getRecursoFondoEstado(e, tempC, false));
					zona_a.setBackgroundResource(ColoresDao.getRecursoFondoEstado(e, tempC, true));
				
				break;
			case 3: //orbitales
				tvSimbolo.setTextColor(Color.BLACK);
				tvNombre.setTextColor(Color.BLACK);
				tvMasa.setTextColor(Color.BLACK);
				
				zona_a.setBackgroundResource(ColoresDao.getRecursoFondoOrbitales(e, false));
					zona_a.setBackgroundResource(ColoresDao.getRecursoFondoOrbitales(e, true));
				
				break;
		}
		
		TextView tv = (TextView) findViewById(R.id.t_desc);
		tv.setText(getSeleccionado().getDescripcio());
		
		// Uses the same numbering as above, so getGrupo() + 1 names the label to highlight.
		String textID = "grupo" + (getSeleccionado().getGrupo() + 1);
		int resID2 = getResources().getIdentifier(textID, "id", QuimovilUtils.PAQUETE_APP);
		TextView grupo = (TextView) findViewById(resID2);
		textID = "periodo" + (getSeleccionado().getPeriodo() + 1);
		resID2 = getResources().getIdentifier(textID, "id", QuimovilUtils.PAQUETE_APP);
		TextView periodo = (TextView) findViewById(resID2);
		if(grupo != null)
			grupo.setTextAppearance(getApplicationContext(), R.style.grupoperiodo_sel);
		if(periodo != null)
			periodo.setTextAppearance(getApplicationContext(), R.style.grupoperiodo_sel);
	}
	
	/**
	 * Stores the current element's number in natomicoSeleccionado before opening the details
	 * screen; the intent itself carries no extras.
	 */
	public void onElementDetails(View view) {
		Intent intent = new Intent(this, ElementDetailsPropertiesActivity.class);
		natomicoSeleccionado = getSeleccionado().getNumero();
		startActivity(intent);	
		QuimovilUtils.mostrarPublicidadRandon(getBaseContext());
	}
	
	/**
	 * Same as onElementDetails, but opens the isotope screen.
	 */
	public void onElementDetailsIso(View view) {
		Intent intent = new Intent(this, ElementDetailsIsoActivity.class);
		natomicoSeleccionado = getSeleccionado().getNumero();
		startActivity(intent);	
		QuimovilUtils.mostrarPublicidadRandon(getBaseContext());
	}
	
	/**
	 * Muestra la leyenda para el tipo de colores que se usan en la
	 * tabla periodica, segun la informacion expuesta esta puede ser para tipos
	 * de elementos, estados de la materia y orbitales.
	 * @param view boton que genera el evento
	 */
	public void onVerLeyenda(View view) {
		// Chooses the legend by the spinner's mode. Mode 0 starts ModalTiposElemento through an
		// Intent; the other modes build and show the matching modal with this activity.
		Spinner spinner = (Spinner)findViewById(R.id.colores_spin);
		
		switch (spinner.getSelectedItemPosition()) {
			case 0: //ninguno
				Intent intent = new Intent(this, ModalTiposElemento.class);
				startActivity(intent);
				break;
			case 1: //tipos
				ModalTiposElemento modal_t = new ModalTiposElemento(this);
				modal_t.show();
				break;
			case 2: // Estados de la materia
				ModalEstadosElemento modal_e = new ModalEstadosElemento(this);
				modal_e.show();
				break;
			case 3: // Orbitales
				ModalOrbitalesElemento modal_o = new ModalOrbitalesElemento(this);
				modal_o.show();
				break;
		}
	}
	
	/**
	 * Loads the element for natomicoSeleccionado on first use, then keeps returning the cached one
	 * until onSelectElement replaces it.
	 */
	public Elemento getSeleccionado() {
		if (seleccionado == null) {
			seleccionado = ElementosDao.getElemento(natomicoSeleccionado,
					getAssets(), 
					QuimovilUtils.getLang(getBaseContext()));
		}
		return seleccionado;
	}
}
