/*
 * Solves five gas relations on one screen: P·V = n·R·T and four two-state rules that keep P·V,
 * V/T, P/T or V/n equal between states 1 and 2. A top spinner shows one of five layouts. Each
 * layout's own spinner marks one of its four fields as the unknown by disabling, bolding and
 * highlighting it. Key events and text changes in a field call the matching calcularGASn, which
 * reads that spinner, parses the other three fields and writes the result into the unknown, or
 * clears it when a parse fails. Each spinner's item order, its listener's switch cases and
 * calcularGASn's cases share one index.
 */
package es.norvera.quimovil;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import es.norvera.chemdroidcp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Every value that carries over between calls lives in the views themselves: field text, each
 * field's enabled flag and the spinner selections. The class keeps no instance fields beyond what
 * its superclass may hold.
 */
public class GasesActivity extends AbstractUtilidadActivity {
/**
 * Used as R in the n·R·T terms of calcularGAS1. No unit conversion is applied anywhere, so entries
 * must already be in the units this value of R assumes.
 */
public static double CONSTANT_R = 0.08205746;
	
	/**
	 * Builds the whole screen once: fonts, two listeners on each of the twenty input fields, the
	 * law chooser and the five unknown choosers. Every spinner gets its adapter and listener
	 * before setSelection(0), so that listener handles the starting choice and sets the starting
	 * unknown.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The content view must be set before any findViewById below, since every lookup searches
		// the view tree it inflates.
		setContentView(R.layout.act_gases);
		// Records this screen's code in QuimovilUtils before the shared start-up in
		// iniciarActividad runs.
		QuimovilUtils.setActualActivity(QuimovilUtils.COD_ACT_GAS);
		super.iniciarActividad();
		
		// Read once and captured by the five selection listeners. Below JELLY_BEAN they call
		// setBackgroundDrawable; from that level on they call setBackground, which that API level
		// added.
		int sdk = android.os.Build.VERSION.SDK_INT;
		// Regular face for the input fields and bold face for the labels, both loaded from app
		// assets whose names QuimovilUtils holds.
		Typeface tf = Typeface.createFromAsset(getAssets(), QuimovilUtils.FONT_1);
		Typeface tfb = Typeface.createFromAsset(getAssets(), QuimovilUtils.FONT_1_BOLD);
		((TextView) findViewById(R.id.lgResolver)).setTypeface(tfb);
		((TextView) findViewById(R.id.lgText1)).setTypeface(tfb);
		((TextView) findViewById(R.id.lgText2)).setTypeface(tfb);
		((TextView) findViewById(R.id.lgText3)).setTypeface(tfb);
		((TextView) findViewById(R.id.lgText4)).setTypeface(tfb);
		((TextView) findViewById(R.id.lgText5)).setTypeface(tfb);
		((TextView) findViewById(R.id.lgText6)).setTypeface(tfb);
		((TextView) findViewById(R.id.lgText7)).setTypeface(tfb);
		((TextView) findViewById(R.id.lgText8)).setTypeface(tfb);
		((TextView) findViewById(R.id.lgText9)).setTypeface(tfb);
		((TextView) findViewById(R.id.lgText10)).setTypeface(tfb);
		((TextView) findViewById(R.id.lgText11)).setTypeface(tfb);
		((TextView) findViewById(R.id.lgText12)).setTypeface(tfb);
		((TextView) findViewById(R.id.lgText13)).setTypeface(tfb);
		((TextView) findViewById(R.id.lgText14)).setTypeface(tfb);
		((TextView) findViewById(R.id.lgText15)).setTypeface(tfb);
		((TextView) findViewById(R.id.lgText16)).setTypeface(tfb);
		((TextView) findViewById(R.id.lgText17)).setTypeface(tfb);
		((TextView) findViewById(R.id.lgText18)).setTypeface(tfb);
		((TextView) findViewById(R.id.lgText19)).setTypeface(tfb);
		((TextView) findViewById(R.id.lgText20)).setTypeface(tfb);
		((EditText) findViewById(R.id.gas1_moles)).setTypeface(tf);
		((EditText) findViewById(R.id.gas1_presion)).setTypeface(tf);
		((EditText) findViewById(R.id.gas1_temperatura)).setTypeface(tf);
		((EditText) findViewById(R.id.gas1_volumen)).setTypeface(tf);
		((EditText) findViewById(R.id.gas2_p1)).setTypeface(tf);
		((EditText) findViewById(R.id.gas2_p2)).setTypeface(tf);
		((EditText) findViewById(R.id.gas2_v1)).setTypeface(tf);
		((EditText) findViewById(R.id.gas2_v2)).setTypeface(tf);
		((EditText) findViewById(R.id.gas3_t1)).setTypeface(tf);
		((EditText) findViewById(R.id.gas3_t2)).setTypeface(tf);
		((EditText) findViewById(R.id.gas3_v1)).setTypeface(tf);
		((EditText) findViewById(R.id.gas3_v2)).setTypeface(tf);
		((EditText) findViewById(R.id.gas4_p1)).setTypeface(tf);
		((EditText) findViewById(R.id.gas4_p2)).setTypeface(tf);
		((EditText) findViewById(R.id.gas4_t1)).setTypeface(tf);
		((EditText) findViewById(R.id.gas4_t2)).setTypeface(tf);
		((EditText) findViewById(R.id.gas5_n1)).setTypeface(tf);
		((EditText) findViewById(R.id.gas5_n2)).setTypeface(tf);
		((EditText) findViewById(R.id.gas5_v1)).setTypeface(tf);
		((EditText) findViewById(R.id.gas5_v2)).setTypeface(tf);
		
		// Each of the twenty fields gets a key listener that runs its own law's calculation. onKey
		// runs before the EditText handles the key, so this call still sees the old text; the text
		// watchers added below make the call that sees the new value.
		EditText text = (EditText) findViewById(R.id.gas1_presion);
		text.setOnKeyListener(new View.OnKeyListener() {
			
			public boolean onKey(View arg0, int arg1, KeyEvent arg2) {
				calcularGAS1();
				// Returning false leaves the event unconsumed, so the field still inserts or
				// deletes the character.
				return false;
			}
		});
		
		EditText text1 = (EditText) findViewById(R.id.gas1_moles);
		text1.setOnKeyListener(new View.OnKeyListener() {
			
			public boolean onKey(View arg0, int arg1, KeyEvent arg2) {
				calcularGAS1();
				return false;
			}
		});
		
		EditText text2 = (EditText) findViewById(R.id.gas1_temperatura);
		text2.setOnKeyListener(new View.OnKeyListener() {
			
			public boolean onKey(View arg0, int arg1, KeyEvent arg2) {
				calcularGAS1();
				return false;
			}
		});
		
		EditText text3 = (EditText) findViewById(R.id.gas1_volumen);
		text3.setOnKeyListener(new View.OnKeyListener() {
			
			public boolean onKey(View arg0, int arg1, KeyEvent arg2) {
				calcularGAS1();
				return false;
			}
		});
		
		// Fields of the second law, P1·V1 = P2·V2, follow the same pattern and call calcularGAS2.
		EditText text4 = (EditText) findViewById(R.id.gas2_p1);
		text4.setOnKeyListener(new View.OnKeyListener() {
			
			public boolean onKey(View arg0, int arg1, KeyEvent arg2) {
				calcularGAS2();
				return false;
			}
		});
		
		EditText text5 = (EditText) findViewById(R.id.gas2_p2);
		text5.setOnKeyListener(new View.OnKeyListener() {
			
			public boolean onKey(View arg0, int arg1, KeyEvent arg2) {
				calcularGAS2();
				return false;
			}
		});
		
		EditText text6 = (EditText) findViewById(R.id.gas2_v1);
		text6.setOnKeyListener(new View.OnKeyListener() {
			
			public boolean onKey(View arg0, int arg1, KeyEvent arg2) {
				calcularGAS2();
				return false;
			}
		});
		
		EditText text7 = (EditText) findViewById(R.id.gas2_v2);
		text7.setOnKeyListener(new View.OnKeyListener() {
			
			public boolean onKey(View arg0, int arg1, KeyEvent arg2) {
				calcularGAS2();
				return false;
			}
		});
		
		// Fields of the third law, V1/T1 = V2/T2, call calcularGAS3.
		EditText text8 = (EditText) findViewById(R.id.gas3_t1);
		text8.setOnKeyListener(new View.OnKeyListener() {
			
			public boolean onKey(View arg0, int arg1, KeyEvent arg2) {
				calcularGAS3();
				return false;
			}
		});
		
		EditText text9 = (EditText) findViewById(R.id.gas3_t2);
		text9.setOnKeyListener(new View.OnKeyListener() {
			
			public boolean onKey(View arg0, int arg1, KeyEvent arg2) {
				calcularGAS3();
				return false;
			}
		});
		
		EditText text10 = (EditText) findViewById(R.id.gas3_v1);
		text10.setOnKeyListener(new View.OnKeyListener() {
			
			public boolean onKey(View arg0, int arg1, KeyEvent arg2) {
				calcularGAS3();
				return false;
			}
		});
		
		EditText text11 = (EditText) findViewById(R.id.gas3_v2);
		text11.setOnKeyListener(new View.OnKeyListener() {
			
			public boolean onKey(View arg0, int arg1, KeyEvent arg2) {
				calcularGAS3();
				return false;
			}
		});
		
		// Fields of the fourth law, P1/T1 = P2/T2, call calcularGAS4. The order in which they are
		// registered has no effect.
		EditText text12 = (EditText) findViewById(R.id.gas4_p1);
		text12.setOnKeyListener(new View.OnKeyListener() {
			
			public boolean onKey(View arg0, int arg1, KeyEvent arg2) {
				calcularGAS4();
				return false;
			}
		});
		
		EditText text13 = (EditText) findViewById(R.id.gas4_t1);
		text13.setOnKeyListener(new View.OnKeyListener() {
			
			public boolean onKey(View arg0, int arg1, KeyEvent arg2) {
				calcularGAS4();
				return false;
			}
		});
		
		EditText text14 = (EditText) findViewById(R.id.gas4_t2);
		text14.setOnKeyListener(new View.OnKeyListener() {
			
			public boolean onKey(View arg0, int arg1, KeyEvent arg2) {
				calcularGAS4();
				return false;
			}
		});
		
		EditText text15 = (EditText) findViewById(R.id.gas4_p2);
		text15.setOnKeyListener(new View.OnKeyListener() {
			
			public boolean onKey(View arg0, int arg1, KeyEvent arg2) {
				calcularGAS4();
				return false;
			}
		});
		
		// Fields of the fifth law, V1/n1 = V2/n2, call calcularGAS5.
		EditText text16 = (EditText) findViewById(R.id.gas5_n1);
		text16.setOnKeyListener(new View.OnKeyListener() {
			
			public boolean onKey(View arg0, int arg1, KeyEvent arg2) {
				calcularGAS5();
				return false;
			}
		});
		
		EditText text17 = (EditText) findViewById(R.id.gas5_n2);
		text17.setOnKeyListener(new View.OnKeyListener() {
			
			public boolean onKey(View arg0, int arg1, KeyEvent arg2) {
				calcularGAS5();
				return false;
			}
		});
		
		EditText text18 = (EditText) findViewById(R.id.gas5_v1);
		text18.setOnKeyListener(new View.OnKeyListener() {
			
			public boolean onKey(View arg0, int arg1, KeyEvent arg2) {
				calcularGAS5();
				return false;
			}
		});
		
		EditText text19 = (EditText) findViewById(R.id.gas5_v2);
		text19.setOnKeyListener(new View.OnKeyListener() {
			
			public boolean onKey(View arg0, int arg1, KeyEvent arg2) {
				calcularGAS5();
				return false;
			}
		});
		
		// Soft keyboards send no key events, so every change of text recomputes its law as well.
		int[][] camposPorLey = {
				{R.id.gas1_presion, R.id.gas1_moles, R.id.gas1_temperatura, R.id.gas1_volumen},
				{R.id.gas2_p1, R.id.gas2_p2, R.id.gas2_v1, R.id.gas2_v2},
				{R.id.gas3_t1, R.id.gas3_t2, R.id.gas3_v1, R.id.gas3_v2},
				{R.id.gas4_p1, R.id.gas4_t1, R.id.gas4_t2, R.id.gas4_p2},
				{R.id.gas5_n1, R.id.gas5_n2, R.id.gas5_v1, R.id.gas5_v2}};
		// Row index plus one gives the law number that CambioDeCampo switches on. For example, the
		// third row, index 2, passes 3, so its fields call calcularGAS3. Adding a law needs a new
		// row here and a new case in CambioDeCampo.
		for (int ley = 0; ley < camposPorLey.length; ley++) {
			for (int id : camposPorLey[ley]) {
				EditText campo = (EditText) findViewById(id);
				// Each field gets its own watcher holding that field, so the watcher can check
				// whether the edited field is the currently disabled unknown.
				campo.addTextChangedListener(new CambioDeCampo(campo, ley + 1));
			}
		}
		
		// ActionBar Compat
    	ActionBar actionBar = getSupportActionBar();
    	// getSupportActionBar returns null when the theme supplies no action bar, hence the check
    	// before hiding it.
    	if (actionBar != null) actionBar.hide();
		
		// A list position picks the layout: position p shows layout_gasN with N = p + 1. These
		// five strings must therefore stay in the order of the five layouts.
		List<String> listaFormulas = new ArrayList<String>();
		listaFormulas.add(getBaseContext().getString(R.string.gas_ley_1));
		listaFormulas.add(getBaseContext().getString(R.string.gas_ley_2));
		listaFormulas.add(getBaseContext().getString(R.string.gas_ley_3));
		listaFormulas.add(getBaseContext().getString(R.string.gas_ley_4));
		listaFormulas.add(getBaseContext().getString(R.string.gas_ley_5));
		
		Spinner spinner = (Spinner) findViewById(R.id.formula_gas);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.drawable.spinner_text14, listaFormulas);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); //Para lista desplegable.
		spinner.setAdapter(adapter);
		spinner.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {				
				// Restyles the view the spinner shows for the chosen item, using the regular font
				// in black. Any exception, such as there being no child view yet, is swallowed and
				// the default style stays.
				try {
					Typeface tf = Typeface.createFromAsset(getAssets(), QuimovilUtils.FONT_1);
					((TextView) parent.getChildAt(0)).setTypeface(tf);
		    		((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
				} catch (Exception e) {}
				
				LinearLayout lGas1 =(LinearLayout) findViewById(R.id.layout_gas1);
				LinearLayout lGas2 =(LinearLayout) findViewById(R.id.layout_gas2);
				LinearLayout lGas3 =(LinearLayout) findViewById(R.id.layout_gas3);
				LinearLayout lGas4 =(LinearLayout) findViewById(R.id.layout_gas4);
				LinearLayout lGas5 =(LinearLayout) findViewById(R.id.layout_gas5);
		        // Hiding all five first leaves exactly one layout visible, whatever was shown
		        // before. Values typed into a hidden layout stay there and reappear when that
		        // layout is shown again.
		        lGas1.setVisibility(View.GONE);
		        lGas2.setVisibility(View.GONE);
		        lGas3.setVisibility(View.GONE);
		        lGas4.setVisibility(View.GONE);
		        lGas5.setVisibility(View.GONE);
		        
		        // Builds the layout's resource name from the position: position 0 gives
		        // layout_gas1 and position 4 gives layout_gas5.
		        String layoutId = "layout_gas" + (position+1);
		        // Looks the id up by name in the package QuimovilUtils.PAQUETE_APP. That constant
		        // must name the package holding these resources, and every layout_gasN from 1 to 5
		        // must exist for the cast and setVisibility to succeed.
		        int resID = getResources().getIdentifier(layoutId, "id", QuimovilUtils.PAQUETE_APP);
				LinearLayout layoutVis =(LinearLayout) findViewById(resID);
		        layoutVis.setVisibility(View.VISIBLE);
			}

			public void onNothingSelected(AdapterView<?> parent) {}
		});
		
		// Starts on the first law, the ideal gas equation.
		spinner.setSelection(0);
		
		// ***** Gas 1 ***** //
		String [] listaValoresGas1 = {	getBaseContext().getString(R.string.gas_presion),
										getBaseContext().getString(R.string.gas_volumen),
										getBaseContext().getString(R.string.gas_nummoles),
										getBaseContext().getString(R.string.gas_temperatura)
									};
		
		// Unknown chooser for the ideal gas law. Its items run pressure, volume, moles,
		// temperature, which are positions 0 to 3 both in the switch below and in calcularGAS1.
		Spinner spinnerGas1 = (Spinner) findViewById(R.id.resolverGas1);
		ArrayAdapter<String> adapterGAS1 = new ArrayAdapter<String>(this, R.drawable.spinner_text14, listaValoresGas1);
		adapterGAS1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); //Para lista desplegable.
		spinnerGas1.setAdapter(adapterGAS1);
		spinnerGas1.setOnItemSelectedListener(new OnItemSelectedListener() {

			// First resets all four fields to enabled, normal weight and the plain background,
			// then marks only the chosen one, so switching the unknown never leaves two fields
			// marked. Selecting does not recompute: the former unknown keeps its last result, now
			// editable, until the next edit triggers calcularGAS1.
			public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {				
				try {
					Typeface tf = Typeface.createFromAsset(getAssets(), QuimovilUtils.FONT_1);
					((TextView) parent.getChildAt(0)).setTypeface(tf);
		    		((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
				} catch (Exception e) {}
				
				EditText textPresion = (EditText) findViewById(R.id.gas1_presion);
				EditText textVolumen = (EditText) findViewById(R.id.gas1_volumen);
				EditText textNummoles = (EditText) findViewById(R.id.gas1_moles);
				EditText textTemperatura = (EditText) findViewById(R.id.gas1_temperatura);

				// The highlight goes on these enclosing boxes, not on the EditTexts, so each box
				// id must wrap the field of the same quantity.
				LinearLayout campoPresion = (LinearLayout) findViewById(R.id.gas1_campo_presion);
				LinearLayout campoVolumen = (LinearLayout) findViewById(R.id.gas1_campo_volumen);
				LinearLayout campoNummoles = (LinearLayout) findViewById(R.id.gas1_campo_moles);
				LinearLayout campoTemperatura = (LinearLayout) findViewById(R.id.gas1_campo_temperatura);
				
				// setBackgroundDrawable is used below JELLY_BEAN because setBackground exists only
				// from that level on.
				if(sdk < android.os.Build.VERSION_CODES.JELLY_BEAN){
		    		campoPresion.setBackgroundDrawable(getResources().getDrawable(R.drawable.fondo_campo));
		    		campoVolumen.setBackgroundDrawable(getResources().getDrawable(R.drawable.fondo_campo));
		    		campoNummoles.setBackgroundDrawable(getResources().getDrawable(R.drawable.fondo_campo));
		    		campoTemperatura.setBackgroundDrawable(getResources().getDrawable(R.drawable.fondo_campo));
		    	}else{
		    		campoPresion.setBackground(getResources().getDrawable(R.drawable.fondo_campo));
		    		campoVolumen.setBackground(getResources().getDrawable(R.drawable.fondo_campo));
		    		campoNummoles.setBackground(getResources().getDrawable(R.drawable.fondo_campo));
		    		campoTemperatura.setBackground(getResources().getDrawable(R.drawable.fondo_campo));
		    	}
				
				textPresion.setTypeface(null, Typeface.NORMAL);
				textVolumen.setTypeface(null, Typeface.NORMAL);
				textNummoles.setTypeface(null, Typeface.NORMAL);
				textTemperatura.setTypeface(null, Typeface.NORMAL);
				
				textPresion.setEnabled(true);
				textVolumen.setEnabled(true);
				textNummoles.setEnabled(true);
				textTemperatura.setEnabled(true);

				//Campo a calcular..
				Spinner spinnerGas1 = (Spinner) findViewById(R.id.resolverGas1);
				
				// ArrayAdapter returns an item's position as its id, so this key equals the
				// selected position.
				int key = (int) spinnerGas1.getSelectedItemId();
				switch(key){
					case 0: // PRESIÓN
						if(sdk < android.os.Build.VERSION_CODES.JELLY_BEAN){
				    		campoPresion.setBackgroundDrawable(getResources().getDrawable(R.drawable.fondo_campo_resolver));
				    	}else{
				    		campoPresion.setBackground(getResources().getDrawable(R.drawable.fondo_campo_resolver));
				    	}
						// Disabling stops the user typing over the result. CambioDeCampo also
						// reads this flag to tell the output field from the inputs.
						textPresion.setEnabled(false);
						// Bold text together with the fondo_campo_resolver background marks the
						// field as the output.
						textPresion.setTypeface(null, Typeface.BOLD);
						break;
					case 1: // VOLUMEN
						if(sdk < android.os.Build.VERSION_CODES.JELLY_BEAN){
				    		campoVolumen.setBackgroundDrawable(getResources().getDrawable(R.drawable.fondo_campo_resolver));
				    	}else{
				    		campoVolumen.setBackground(getResources().getDrawable(R.drawable.fondo_campo_resolver));
				    	}
						textVolumen.setEnabled(false);
						textVolumen.setTypeface(null, Typeface.BOLD);
						break;
					case 2: // Nº MOLES
						if(sdk < android.os.Build.VERSION_CODES.JELLY_BEAN){
				    		campoNummoles.setBackgroundDrawable(getResources().getDrawable(R.drawable.fondo_campo_resolver));
				    	}else{
				    		campoNummoles.setBackground(getResources().getDrawable(R.drawable.fondo_campo_resolver));
				    	}
						textNummoles.setEnabled(false);
						textNummoles.setTypeface(null, Typeface.BOLD);
						break;
					case 3: // TEMPERATURA
						if(sdk < android.os.Build.VERSION_CODES.JELLY_BEAN){
				    		campoTemperatura.setBackgroundDrawable(getResources().getDrawable(R.drawable.fondo_campo_resolver));
				    	}else{
				    		campoTemperatura.setBackground(getResources().getDrawable(R.drawable.fondo_campo_resolver));
				    	}
						textTemperatura.setEnabled(false);
						textTemperatura.setTypeface(null, Typeface.BOLD);
						break;
				}	
			}
			public void onNothingSelected(AdapterView<?> parent) {}
		});
		
		// Pressure, position 0, is the unknown until the user picks another.
		spinnerGas1.setSelection(0); // Por defecto...
				
		// ***** Gas 2 ***** //
		String [] listaValoresGas2 = {	getBaseContext().getString(R.string.gas_presion1),
				getBaseContext().getString(R.string.gas_volumen1),
				getBaseContext().getString(R.string.gas_presion2),
				getBaseContext().getString(R.string.gas_volumen2)
				 };
		
		// Unknown chooser for P1·V1 = P2·V2. Its order P1, V1, P2, V2 matches cases 0 to 3 here
		// and in calcularGAS2.
		Spinner spinnerGas2 = (Spinner) findViewById(R.id.resolverGas2);
		ArrayAdapter<String> adapterGAS2 = new ArrayAdapter<String>(this, R.drawable.spinner_text14, listaValoresGas2);
		adapterGAS2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); //Para lista desplegable.
		spinnerGas2.setAdapter(adapterGAS2);
		spinnerGas2.setOnItemSelectedListener(new OnItemSelectedListener() {

			// Same reset-then-mark sequence as the ideal gas chooser, applied to the four pressure
			// and volume fields of the second law.
			public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {				
				try {
					Typeface tf = Typeface.createFromAsset(getAssets(), QuimovilUtils.FONT_1);
					((TextView) parent.getChildAt(0)).setTypeface(tf);
		    		((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
				} catch (Exception e) {}
				
				EditText textPresion1 = (EditText) findViewById(R.id.gas2_p1);
				EditText textVolumen1 = (EditText) findViewById(R.id.gas2_v1);
				EditText textPresion2 = (EditText) findViewById(R.id.gas2_p2);
				EditText textVolumen2 = (EditText) findViewById(R.id.gas2_v2);
				
				textPresion1.setTypeface(null, Typeface.NORMAL);
				textVolumen1.setTypeface(null, Typeface.NORMAL);
				textPresion2.setTypeface(null, Typeface.NORMAL);
				textVolumen2.setTypeface(null, Typeface.NORMAL);
				
				textPresion1.setEnabled(true);
				textVolumen1.setEnabled(true);
				textPresion2.setEnabled(true);
				textVolumen2.setEnabled(true);

				LinearLayout campoPresion1 = (LinearLayout) findViewById(R.id.gas2_campo_presion1);
				LinearLayout campoVolumen1 = (LinearLayout) findViewById(R.id.gas2_campo_volumen1);
				LinearLayout campoPresion2 = (LinearLayout) findViewById(R.id.gas2_campo_presion2);
				LinearLayout campoVolumen2 = (LinearLayout) findViewById(R.id.gas2_campo_volumen2);
				
				if(sdk < android.os.Build.VERSION_CODES.JELLY_BEAN){
		    		campoPresion1.setBackgroundDrawable(getResources().getDrawable(R.drawable.fondo_campo));
		    		campoVolumen1.setBackgroundDrawable(getResources().getDrawable(R.drawable.fondo_campo));
		    		campoPresion2.setBackgroundDrawable(getResources().getDrawable(R.drawable.fondo_campo));
		    		campoVolumen2.setBackgroundDrawable(getResources().getDrawable(R.drawable.fondo_campo));
		    	}else{
		    		campoPresion1.setBackground(getResources().getDrawable(R.drawable.fondo_campo));
		    		campoVolumen1.setBackground(getResources().getDrawable(R.drawable.fondo_campo));
		    		campoPresion2.setBackground(getResources().getDrawable(R.drawable.fondo_campo));
		    		campoVolumen2.setBackground(getResources().getDrawable(R.drawable.fondo_campo));
		    	}
								
				//Campo a calcular..
				Spinner spinnerGas2 = (Spinner) findViewById(R.id.resolverGas2);
				
				// The adapter's ids are positions, so 0 to 3 map straight onto the list order
				// above.
				int key = (int) spinnerGas2.getSelectedItemId();
				switch(key){
					case 0: // presion 1
						if(sdk < android.os.Build.VERSION_CODES.JELLY_BEAN){
				    		campoPresion1.setBackgroundDrawable(getResources().getDrawable(R.drawable.fondo_campo_resolver));
				    	}else{
				    		campoPresion1.setBackground(getResources().getDrawable(R.drawable.fondo_campo_resolver));
				    	}
						textPresion1.setEnabled(false);
						textPresion1.setTypeface(null, Typeface.BOLD);
						break;
					case 1: // volumen 1
						if(sdk < android.os.Build.VERSION_CODES.JELLY_BEAN){
				    		campoVolumen1.setBackgroundDrawable(getResources().getDrawable(R.drawable.fondo_campo_resolver));
				    	}else{
				    		campoVolumen1.setBackground(getResources().getDrawable(R.drawable.fondo_campo_resolver));
				    	}
						textVolumen1.setEnabled(false);
						textVolumen1.setTypeface(null, Typeface.BOLD);
						break;
					case 2: // presion 2
						if(sdk < android.os.Build.VERSION_CODES.JELLY_BEAN){
				    		campoPresion2.setBackgroundDrawable(getResources().getDrawable(R.drawable.fondo_campo_resolver));
				    	}else{
				    		campoPresion2.setBackground(getResources().getDrawable(R.drawable.fondo_campo_resolver));
				    	}
						textPresion2.setEnabled(false);
						textPresion2.setTypeface(null, Typeface.BOLD);
						break;
					case 3: // volumen 2
						if(sdk < android.os.Build.VERSION_CODES.JELLY_BEAN){
				    		campoVolumen2.setBackgroundDrawable(getResources().getDrawable(R.drawable.fondo_campo_resolver));
				    	}else{
				    		campoVolumen2.setBackground(getResources().getDrawable(R.drawable.fondo_campo_resolver));
				    	}
						textVolumen2.setEnabled(false);
						textVolumen2.setTypeface(null, Typeface.BOLD);
						break;
				}	
			}
			public void onNothingSelected(AdapterView<?> parent) {}
		});
		
		// P1 starts as the unknown.
		spinnerGas2.setSelection(0); // Por defecto...
		
		// ***** Gas 3 ***** //
		String [] listaValoresGas3 = {	getBaseContext().getString(R.string.gas_volumen1),
				getBaseContext().getString(R.string.gas_temperatura1),
				getBaseContext().getString(R.string.gas_volumen2),
				getBaseContext().getString(R.string.gas_temperatura2)
				};
		
		// Unknown chooser for V1/T1 = V2/T2. Its items V1, T1, V2, T2 map to cases 0 to 3 here and
		// in calcularGAS3.
		Spinner spinnerGas3 = (Spinner) findViewById(R.id.resolverGas3);
		ArrayAdapter<String> adapterGAS3 = new ArrayAdapter<String>(this, R.drawable.spinner_text14, listaValoresGas3);
		adapterGAS3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); //Para lista desplegable.
		spinnerGas3.setAdapter(adapterGAS3);
		spinnerGas3.setOnItemSelectedListener(new OnItemSelectedListener() {

			// Resets the four volume and temperature fields and their boxes, then highlights and
			// disables only the chosen one.
			public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {				
				try {
					Typeface tf = Typeface.createFromAsset(getAssets(), QuimovilUtils.FONT_1);
					((TextView) parent.getChildAt(0)).setTypeface(tf);
		    		((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
				} catch (Exception e) {}
				
				EditText textVolumen1 = (EditText) findViewById(R.id.gas3_v1);
				EditText textVolumen2 = (EditText) findViewById(R.id.gas3_v2);
				EditText textTemperatura1 = (EditText) findViewById(R.id.gas3_t1);
				EditText textTemperatura2 = (EditText) findViewById(R.id.gas3_t2);
				
				textVolumen1.setTypeface(null, Typeface.NORMAL);
				textVolumen2.setTypeface(null, Typeface.NORMAL);
				textTemperatura1.setTypeface(null, Typeface.NORMAL);
				textTemperatura2.setTypeface(null, Typeface.NORMAL);
				
				textVolumen1.setEnabled(true);
				textVolumen2.setEnabled(true);
				textTemperatura1.setEnabled(true);
				textTemperatura2.setEnabled(true);

				LinearLayout campoTemperatura1 = (LinearLayout) findViewById(R.id.gas3_campo_temperatura1);
				LinearLayout campoVolumen1 = (LinearLayout) findViewById(R.id.gas3_campo_volumen1);
				LinearLayout campoTemperatura2 = (LinearLayout) findViewById(R.id.gas3_campo_temperatura2);
				LinearLayout campoVolumen2 = (LinearLayout) findViewById(R.id.gas3_campo_volumen2);
				
				if(sdk < android.os.Build.VERSION_CODES.JELLY_BEAN){
					campoTemperatura1.setBackgroundDrawable(getResources().getDrawable(R.drawable.fondo_campo));
		    		campoVolumen1.setBackgroundDrawable(getResources().getDrawable(R.drawable.fondo_campo));
		    		campoTemperatura2.setBackgroundDrawable(getResources().getDrawable(R.drawable.fondo_campo));
		    		campoVolumen2.setBackgroundDrawable(getResources().getDrawable(R.drawable.fondo_campo));
		    	}else{
		    		campoTemperatura1.setBackground(getResources().getDrawable(R.drawable.fondo_campo));
		    		campoVolumen1.setBackground(getResources().getDrawable(R.drawable.fondo_campo));
		    		campoTemperatura2.setBackground(getResources().getDrawable(R.drawable.fondo_campo));
		    		campoVolumen2.setBackground(getResources().getDrawable(R.drawable.fondo_campo));
		    	}
								
				//Campo a calcular..
				Spinner spinnerGas3 = (Spinner) findViewById(R.id.resolverGas3);
				
				// Position and id coincide again, so this index decides which box is highlighted.
				int key = (int) spinnerGas3.getSelectedItemId();
				switch(key){
					case 0: // volumen 1
						if(sdk < android.os.Build.VERSION_CODES.JELLY_BEAN){
				    		campoVolumen1.setBackgroundDrawable(getResources().getDrawable(R.drawable.fondo_campo_resolver));
				    	}else{
				    		campoVolumen1.setBackground(getResources().getDrawable(R.drawable.fondo_campo_resolver));
				    	}
						textVolumen1.setEnabled(false);
						textVolumen1.setTypeface(null, Typeface.BOLD);
						break;
					case 1: // temperatura 1
						if(sdk < android.os.Build.VERSION_CODES.JELLY_BEAN){
				    		campoTemperatura1.setBackgroundDrawable(getResources().getDrawable(R.drawable.fondo_campo_resolver));
				    	}else{
				    		campoTemperatura1.setBackground(getResources().getDrawable(R.drawable.fondo_campo_resolver));
				    	}
						textTemperatura1.setEnabled(false);
						textTemperatura1.setTypeface(null, Typeface.BOLD);
						break;
					case 2: // volumen 2
						if(sdk < android.os.Build.VERSION_CODES.JELLY_BEAN){
				    		campoVolumen2.setBackgroundDrawable(getResources().getDrawable(R.drawable.fondo_campo_resolver));
				    	}else{
				    		campoVolumen2.setBackground(getResources().getDrawable(R.drawable.fondo_campo_resolver));
				    	}
						textVolumen2.setEnabled(false);
						textVolumen2.setTypeface(null, Typeface.BOLD);
						break;
					case 3: // temperatura 2
						if(sdk < android.os.Build.VERSION_CODES.JELLY_BEAN){
				    		campoTemperatura2.setBackgroundDrawable(getResources().getDrawable(R.drawable.fondo_campo_resolver));
				    	}else{
				    		campoTemperatura2.setBackground(getResources().getDrawable(R.drawable.fondo_campo_resolver));
				    	}
						textTemperatura2.setEnabled(false);
						textTemperatura2.setTypeface(null, Typeface.BOLD);
						break;
				}	
			}
			public void onNothingSelected(AdapterView<?> parent) {}
		});
		
		// V1 starts as the unknown.
		spinnerGas3.setSelection(0); // Por defecto...
		
		// ***** Gas 4 ***** //
		String [] listaValoresGas4 = {	getBaseContext().getString(R.string.gas_presion1),
				getBaseContext().getString(R.string.gas_temperatura1),
				getBaseContext().getString(R.string.gas_presion2),
				getBaseContext().getString(R.string.gas_temperatura2)
				};
		
		// Unknown chooser for P1/T1 = P2/T2. Its items P1, T1, P2, T2 map to cases 0 to 3 here and
		// in calcularGAS4.
		Spinner spinnerGas4 = (Spinner) findViewById(R.id.resolverGas4);
		ArrayAdapter<String> adapterGAS4 = new ArrayAdapter<String>(this, R.drawable.spinner_text14, listaValoresGas4);
		adapterGAS4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); //Para lista desplegable.
		spinnerGas4.setAdapter(adapterGAS4);
		spinnerGas4.setOnItemSelectedListener(new OnItemSelectedListener() {

			// Same reset-then-mark sequence for the four pressure and temperature fields of the
			// fourth law.
			public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {				
				try {
					Typeface tf = Typeface.createFromAsset(getAssets(), QuimovilUtils.FONT_1);
					((TextView) parent.getChildAt(0)).setTypeface(tf);
		    		((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
				} catch (Exception e) {}
				
				EditText textPresion1 = (EditText) findViewById(R.id.gas4_p1);
				EditText textPresion2 = (EditText) findViewById(R.id.gas4_p2);
				EditText textTemperatura1 = (EditText) findViewById(R.id.gas4_t1);
				EditText textTemperatura2 = (EditText) findViewById(R.id.gas4_t2);
				
				textPresion1.setTypeface(null, Typeface.NORMAL);
				textPresion2.setTypeface(null, Typeface.NORMAL);
				textTemperatura1.setTypeface(null, Typeface.NORMAL);
				textTemperatura2.setTypeface(null, Typeface.NORMAL);
				
				textPresion1.setEnabled(true);
				textPresion2.setEnabled(true);
				textTemperatura1.setEnabled(true);
				textTemperatura2.setEnabled(true);

				LinearLayout campoTemperatura1 = (LinearLayout) findViewById(R.id.gas4_campo_temperatura1);
				LinearLayout campoPresion1 = (LinearLayout) findViewById(R.id.gas4_campo_presion1);
				LinearLayout campoTemperatura2 = (LinearLayout) findViewById(R.id.gas4_campo_temperatura2);
				LinearLayout campoPresion2 = (LinearLayout) findViewById(R.id.gas4_campo_presion2);
				
				if(sdk < android.os.Build.VERSION_CODES.JELLY_BEAN){
					campoTemperatura1.setBackgroundDrawable(getResources().getDrawable(R.drawable.fondo_campo));
		    		campoPresion1.setBackgroundDrawable(getResources().getDrawable(R.drawable.fondo_campo));
		    		campoTemperatura2.setBackgroundDrawable(getResources().getDrawable(R.drawable.fondo_campo));
		    		campoPresion2.setBackgroundDrawable(getResources().getDrawable(R.drawable.fondo_campo));
		    	}else{
		    		campoTemperatura1.setBackground(getResources().getDrawable(R.drawable.fondo_campo));
		    		campoPresion1.setBackground(getResources().getDrawable(R.drawable.fondo_campo));
		    		campoTemperatura2.setBackground(getResources().getDrawable(R.drawable.fondo_campo));
		    		campoPresion2.setBackground(getResources().getDrawable(R.drawable.fondo_campo));
		    	}
								
				//Campo a calcular..
				Spinner spinnerGas4 = (Spinner) findViewById(R.id.resolverGas4);
				
				// Index 0 to 3 follows the item order P1, T1, P2, T2.
				int key = (int) spinnerGas4.getSelectedItemId();
				switch(key){
					case 0: // presion 1
						if(sdk < android.os.Build.VERSION_CODES.JELLY_BEAN){
				    		campoPresion1.setBackgroundDrawable(getResources().getDrawable(R.drawable.fondo_campo_resolver));
				    	}else{
				    		campoPresion1.setBackground(getResources().getDrawable(R.drawable.fondo_campo_resolver));
				    	}
						textPresion1.setEnabled(false);
						textPresion1.setTypeface(null, Typeface.BOLD);
						break;
					case 1: // temperatura 1
						if(sdk < android.os.Build.VERSION_CODES.JELLY_BEAN){
				    		campoTemperatura1.setBackgroundDrawable(getResources().getDrawable(R.drawable.fondo_campo_resolver));
				    	}else{
				    		campoTemperatura1.setBackground(getResources().getDrawable(R.drawable.fondo_campo_resolver));
				    	}
						textTemperatura1.setEnabled(false);
						textTemperatura1.setTypeface(null, Typeface.BOLD);
						break;
					case 2: // presion 2
						if(sdk < android.os.Build.VERSION_CODES.JELLY_BEAN){
				    		campoPresion2.setBackgroundDrawable(getResources().getDrawable(R.drawable.fondo_campo_resolver));
				    	}else{
				    		campoPresion2.setBackground(getResources().getDrawable(R.drawable.fondo_campo_resolver));
				    	}
						textPresion2.setEnabled(false);
						textPresion2.setTypeface(null, Typeface.BOLD);
						break;
					case 3: // temperatura 2
						if(sdk < android.os.Build.VERSION_CODES.JELLY_BEAN){
				    		campoTemperatura2.setBackgroundDrawable(getResources().getDrawable(R.drawable.fondo_campo_resolver));
				    	}else{
				    		campoTemperatura2.setBackground(getResources().getDrawable(R.drawable.fondo_campo_resolver));
				    	}
						textTemperatura2.setEnabled(false);
						textTemperatura2.setTypeface(null, Typeface.BOLD);
						break;
				}	
			}
			public void onNothingSelected(AdapterView<?> parent) {}
		});
		
		// P1 starts as the unknown.
		spinnerGas4.setSelection(0); // Por defecto...
		
		// ***** Gas 5 ***** //
		String [] listaValoresGas5 = {	getBaseContext().getString(R.string.gas_volumen1),
				getBaseContext().getString(R.string.gas_nmoles1),
				getBaseContext().getString(R.string.gas_volumen2),
				getBaseContext().getString(R.string.gas_nmoles2)
				};
		
		// Unknown chooser for V1/n1 = V2/n2. Its items V1, n1, V2, n2 map to cases 0 to 3 here and
		// in calcularGAS5.
		Spinner spinnerGas5 = (Spinner) findViewById(R.id.resolverGas5);
		ArrayAdapter<String> adapterGAS5 = new ArrayAdapter<String>(this, R.drawable.spinner_text14, listaValoresGas5);
		adapterGAS5.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); //Para lista desplegable.
		spinnerGas5.setAdapter(adapterGAS5);
		spinnerGas5.setOnItemSelectedListener(new OnItemSelectedListener() {

			// Same reset-then-mark sequence for the volume and moles fields of the fifth law.
			public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {				
				try {
					Typeface tf = Typeface.createFromAsset(getAssets(), QuimovilUtils.FONT_1);
					((TextView) parent.getChildAt(0)).setTypeface(tf);
		    		((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
				} catch (Exception e) {}
				
				EditText textVolumen1 = (EditText) findViewById(R.id.gas5_v1);
				EditText textVolumen2 = (EditText) findViewById(R.id.gas5_v2);
				EditText textMoles1 = (EditText) findViewById(R.id.gas5_n1);
				EditText textMoles2 = (EditText) findViewById(R.id.gas5_n2);
				
				textVolumen1.setTypeface(null, Typeface.NORMAL);
				textVolumen2.setTypeface(null, Typeface.NORMAL);
				textMoles1.setTypeface(null, Typeface.NORMAL);
				textMoles2.setTypeface(null, Typeface.NORMAL);
				
				textVolumen1.setEnabled(true);
				textVolumen2.setEnabled(true);
				textMoles1.setEnabled(true);
				textMoles2.setEnabled(true);

				LinearLayout campoVolumen1 = (LinearLayout) findViewById(R.id.gas5_campo_volumen1);
				LinearLayout campoNmoles1 = (LinearLayout) findViewById(R.id.gas5_campo_nmoles1);
				LinearLayout campoVolumen2 = (LinearLayout) findViewById(R.id.gas5_campo_volumen2);
				LinearLayout campoNmoles2 = (LinearLayout) findViewById(R.id.gas5_campo_nmoles2);
				
				// Both branches give all four boxes the plain background; the order of the calls
				// differs between them and has no effect.
				if(sdk < android.os.Build.VERSION_CODES.JELLY_BEAN){
		    		campoVolumen1.setBackgroundDrawable(getResources().getDrawable(R.drawable.fondo_campo));
		    		campoNmoles1.setBackgroundDrawable(getResources().getDrawable(R.drawable.fondo_campo));
		    		campoVolumen2.setBackgroundDrawable(getResources().getDrawable(R.drawable.fondo_campo));
		    		campoNmoles2.setBackgroundDrawable(getResources().getDrawable(R.drawable.fondo_campo));
		    	}else{
		    		campoNmoles1.setBackground(getResources().getDrawable(R.drawable.fondo_campo));
		    		campoVolumen1.setBackground(getResources().getDrawable(R.drawable.fondo_campo));
		    		campoNmoles2.setBackground(getResources().getDrawable(R.drawable.fondo_campo));
		    		campoVolumen2.setBackground(getResources().getDrawable(R.drawable.fondo_campo));
		    	}
								
				//Campo a calcular..
				Spinner spinnerGas5 = (Spinner) findViewById(R.id.resolverGas5);
				
				// Index 0 to 3 follows the item order V1, n1, V2, n2.
				int key = (int) spinnerGas5.getSelectedItemId();
				switch(key){
					case 0: // volumen 1
						if(sdk < android.os.Build.VERSION_CODES.JELLY_BEAN){
				    		campoVolumen1.setBackgroundDrawable(getResources().getDrawable(R.drawable.fondo_campo_resolver));
				    	}else{
				    		campoVolumen1.setBackground(getResources().getDrawable(R.drawable.fondo_campo_resolver));
				    	}
						textVolumen1.setEnabled(false);
						textVolumen1.setTypeface(null, Typeface.BOLD);
						break;
					case 1: // moles 1
						if(sdk < android.os.Build.VERSION_CODES.JELLY_BEAN){
				    		campoNmoles1.setBackgroundDrawable(getResources().getDrawable(R.drawable.fondo_campo_resolver));
				    	}else{
				    		campoNmoles1.setBackground(getResources().getDrawable(R.drawable.fondo_campo_resolver));
				    	}
						textMoles1.setEnabled(false);
						textMoles1.setTypeface(null, Typeface.BOLD);
						break;
					case 2: // volumen 2
						if(sdk < android.os.Build.VERSION_CODES.JELLY_BEAN){
				    		campoVolumen2.setBackgroundDrawable(getResources().getDrawable(R.drawable.fondo_campo_resolver));
				    	}else{
				    		campoVolumen2.setBackground(getResources().getDrawable(R.drawable.fondo_campo_resolver));
				    	}
						textVolumen2.setEnabled(false);
						textVolumen2.setTypeface(null, Typeface.BOLD);
						break;
					case 3: // moles 2
						if(sdk < android.os.Build.VERSION_CODES.JELLY_BEAN){
				    		campoNmoles2.setBackgroundDrawable(getResources().getDrawable(R.drawable.fondo_campo_resolver));
				    	}else{
				    		campoNmoles2.setBackground(getResources().getDrawable(R.drawable.fondo_campo_resolver));
				    	}
						textMoles2.setEnabled(false);
						textMoles2.setTypeface(null, Typeface.BOLD);
						break;
				}	
			}
			public void onNothingSelected(AdapterView<?> parent) {}
		});
		
		// V1 starts as the unknown.
		spinnerGas5.setSelection(0); // Por defecto...

	}

	// *********** MENU ********** //
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
    	if("es".equals(QuimovilUtils.getLang(getBaseContext()))){
    		// Uses the Spanish menu when the language helper returns "es". Any other value, null
    		// included since equals is called on the literal, gives the English menu.
    		getMenuInflater().inflate(R.menu.menu_quidroid, menu);
    	} else {
    		getMenuInflater().inflate(R.menu.menu_quidroid_en, menu);
    	}
		// Returning true lets the inflated menu be shown.
		return true;
	}
	
	/**
	 * Acciones del menu.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		// Each handled item starts another activity on top of this one and returns true. This
		// screen is not finished here, so going back returns to it.
		switch (item.getItemId()) {
			case R.id.menuitem_inicio:
				Intent intentInicio = new Intent(this, InicioActivity.class);
				startActivity(intentInicio);
				break;
			case R.id.menuitem_tablaperiodica:
				Intent intent = new Intent(this, PeriodicTableActivity.class);
				startActivity(intent);
				break;
			case R.id.menuitem_detalleselemento:
				Intent elementIntent = new Intent(this, ElementDetailsPropertiesActivity.class);
				startActivity(elementIntent);
				break;
			case R.id.menuitem_buscador:
				Intent buscadorIntent = new Intent(this, BuscadorActivity.class);
				startActivity(buscadorIntent);
				break;
			case R.id.menuitem_calcpesos:
				Intent pesosIntent = new Intent(this, CalculadoraPesosActivity.class);
				startActivity(pesosIntent);
				break;
			case R.id.menuitem_conversor:
				Intent conversorIntent = new Intent(this, ConversorActivity.class);
				startActivity(conversorIntent);
				break;
			case R.id.menuitem_balanceo:
				Intent balanceoIntent = new Intent(this, BalanceoActivity.class);
				startActivity(balanceoIntent);
				break;
			// Starts a new instance of this same screen, freshly built, stacked over the current
			// one.
			case R.id.menuitem_gases:
				Intent gasesIntent = new Intent(this, GasesActivity.class);
				startActivity(gasesIntent);
				break;
			case R.id.menuitem_mol:
				Intent molIntent = new Intent(this, MolActivity.class);
				startActivity(molIntent);
				break;
			case R.id.menuitem_formulaino:
				Intent inorgIntent = new Intent(this, FormulacionInoActivity.class);
				startActivity(inorgIntent);
				break;
			case R.id.menuitem_formulaorg:
				Intent orgIntent = new Intent(this, FormulacionOrgActivity.class);
				startActivity(orgIntent);
				break;
			case R.id.menuitem_graficos:
				Intent graficosIntent = new Intent(this, TendenciasActivity.class);
				startActivity(graficosIntent);
				break;
			case R.id.menuitem_constantes:
				Intent constIntent =  new Intent(this, ConstantesActivity.class);
				startActivity(constIntent);
				break;
			case R.id.menuitem_acercade:
				Intent acercaIntent =  new Intent(this, AcercadeActivity.class);
				startActivity(acercaIntent);
				break;
			// Ids not listed go to the superclass, whose result is returned as is.
			default:
				return super.onOptionsItemSelected(item);
		}
		
		return true;
	}
	
	/**
	 * Recomputes law ley (1 to 5) after its field changes. The unknown is disabled, so the result
	 * written into it starts no new calculation.
	 */
	private class CambioDeCampo implements TextWatcher {
		/**
		 * The field this watcher listens to. Only its enabled flag is read.
		 */
		private final EditText campo;
		/**
		 * Law number 1 to 5 that picks which calcularGASn runs; any other value runs nothing.
		 */
		private final int ley;

		CambioDeCampo(EditText campo, int ley) {
			this.campo = campo;
			this.ley = ley;
		}

		public void afterTextChanged(Editable s) {
			// afterTextChanged also fires when code calls setText, not only on typing, which is
			// why this check is needed. The calculations write only into the disabled field, so an
			// edit to an enabled field never echoes back into another.
			if (!campo.isEnabled()) return;
			switch (ley) {
				case 1: calcularGAS1(); break;
				case 2: calcularGAS2(); break;
				case 3: calcularGAS3(); break;
				case 4: calcularGAS4(); break;
				case 5: calcularGAS5(); break;
			}
		}

		/**
		 * Only the final text matters, so the two earlier callbacks do nothing.
		 */
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
		public void onTextChanged(CharSequence s, int start, int before, int count) {}
	}

	//G1
	public void calcularGAS1(){
		// Solves P·V = n·R·T for whichever field the resolverGas1 spinner marks, reading the other
		// three. It runs on every key event and every text change of an enabled field, so it often
		// sees half-typed input; any value that fails to parse clears the result.
		EditText textPresion = (EditText) findViewById(R.id.gas1_presion);
		EditText textVolumen = (EditText) findViewById(R.id.gas1_volumen);
		EditText textNummoles = (EditText) findViewById(R.id.gas1_moles);
		EditText textTemperatura = (EditText) findViewById(R.id.gas1_temperatura);
		
		Spinner spinnerGas1 = (Spinner) findViewById(R.id.resolverGas1);
		
		// Index from the spinner: 0 pressure, 1 volume, 2 moles, 3 temperature, matching the item
		// list in onCreate.
		int key = (int) spinnerGas1.getSelectedItemId();
		
		// Each local is assigned only inside the case that uses it; nothing keeps a value between
		// calls.
		double valorP;
		double valorV;
		double valorn;
		double valorT;
		
		// Signs and ranges are not checked, so negative or zero inputs flow straight into the
		// formula.
		switch(key){
			case 0: // P
				// Double.parseDouble throws NumberFormatException for empty text, a decimal comma
				// as in "1,5", or a lone "-" or ".", and the catch then empties the unknown. It
				// accepts surrounding spaces and forms such as "1e3".
				try{
					valorV = Double.parseDouble(textVolumen.getText().toString());
					valorn = Double.parseDouble(textNummoles.getText().toString());
					valorT = Double.parseDouble(textTemperatura.getText().toString());
					
					// P = n·R·T / V. For n = 1, T = 300 and V = 24.6 this is 0.08205746 × 300 /
					// 24.6 ≈ 1.0007. A V of 0 yields Infinity, or NaN when the numerator is also
					// 0, and that text is written as is since no exception is thrown.
					valorP = (valorn * CONSTANT_R * valorT)/valorV;
					
					// Concatenating with "" formats through Double.toString: 4 shows as "4.0", and
					// values of 10^7 or more, or below 10^-3, appear in E notation such as
					// "1.0E7".
					textPresion.setText(valorP + "");
				} catch(NumberFormatException e){
					// Writing into the disabled unknown fires its watcher, which returns at once.
					textPresion.setText("");
				}
				break;
			case 1: // V
				try{
					valorP = Double.parseDouble(textPresion.getText().toString());
					valorn = Double.parseDouble(textNummoles.getText().toString());
					valorT = Double.parseDouble(textTemperatura.getText().toString());
					
					// V = n·R·T / P. With P = 1, n = 2 and T = 300 the result is 2 × 0.08205746 ×
					// 300 = 49.234476.
					valorV = (valorn * CONSTANT_R * valorT)/valorP;
					
					textVolumen.setText(valorV + "");
				} catch(NumberFormatException e){
					textVolumen.setText("");
				}
				break;
			case 2: // Nº moles
				try{
					valorV = Double.parseDouble(textVolumen.getText().toString());
					valorP = Double.parseDouble(textPresion.getText().toString());
					valorT = Double.parseDouble(textTemperatura.getText().toString());
					
					// n = P·V / (R·T). P = 1, V = 22.4 and T = 273.15 give 22.4 / 22.414 ≈ 0.9994.
					valorn = (valorP * valorV)/(CONSTANT_R * valorT);
					
					textNummoles.setText(valorn + "");
				} catch(NumberFormatException e){
					textNummoles.setText("");
				}
				break;
			case 3: // T
				try{
					valorV = Double.parseDouble(textVolumen.getText().toString());
					valorn = Double.parseDouble(textNummoles.getText().toString());
					valorP = Double.parseDouble(textPresion.getText().toString());
					
					// T = P·V / (R·n). P = 2, V = 10 and n = 1 give 20 / 0.08205746 ≈ 243.73.
					valorT = (valorP * valorV)/(CONSTANT_R * valorn);
					
					textTemperatura.setText(valorT + "");
				} catch(NumberFormatException e){
					textTemperatura.setText("");
				}
				break;
		}	
	}
	
	//G2
	public void calcularGAS2(){
		// Solves P1·V1 = P2·V2 for the field chosen in resolverGas2, with the same parse-or-clear
		// rule and the same Double.toString formatting as calcularGAS1.
		EditText textP1 = (EditText) findViewById(R.id.gas2_p1);
		EditText textV1 = (EditText) findViewById(R.id.gas2_v1);
		EditText textP2 = (EditText) findViewById(R.id.gas2_p2);
		EditText textV2 = (EditText) findViewById(R.id.gas2_v2);
		
		Spinner spinnerGas2 = (Spinner) findViewById(R.id.resolverGas2);
		
		// Index from the spinner: 0 P1, 1 V1, 2 P2, 3 V2.
		int key = (int) spinnerGas2.getSelectedItemId();
		
		double valorP1;
		double valorV1;
		double valorV2;
		double valorP2;
		
		switch(key){
			case 0: // P1
				try{
					valorV1 = Double.parseDouble(textV1.getText().toString());
					valorV2 = Double.parseDouble(textV2.getText().toString());
					valorP2 = Double.parseDouble(textP2.getText().toString());
					
					// P1 = P2·V2 / V1. P2 = 1, V2 = 8 and V1 = 2 give 4.0; a V1 of 0 gives
					// Infinity.
					valorP1 = (valorP2 * valorV2)/valorV1;
					
					textP1.setText(valorP1 + "");
				} catch(NumberFormatException e){
					textP1.setText("");
				}
				break;
			case 1: // V1
				try{
					valorP1 = Double.parseDouble(textP1.getText().toString());
					valorV2 = Double.parseDouble(textV2.getText().toString());
					valorP2 = Double.parseDouble(textP2.getText().toString());
					
					// V1 = P2·V2 / P1. P2 = 1, V2 = 8 and P1 = 2 give 4.0.
					valorV1 = (valorP2 * valorV2)/valorP1;
					
					textV1.setText(valorV1 + "");
				} catch(NumberFormatException e){
					textV1.setText("");
				}
				break;
			case 2: // P2
				try{
					valorV1 = Double.parseDouble(textV1.getText().toString());
					valorP1 = Double.parseDouble(textP1.getText().toString());
					valorV2 = Double.parseDouble(textV2.getText().toString());
					
					// P2 = P1·V1 / V2. P1 = 3, V1 = 2 and V2 = 6 give 1.0.
					valorP2 = (valorP1 * valorV1)/valorV2;
					
					textP2.setText(valorP2 + "");
				} catch(NumberFormatException e){
					textP2.setText("");
				}
				break;
			case 3: // V2
				try{
					valorV1 = Double.parseDouble(textV1.getText().toString());
					valorP1 = Double.parseDouble(textP1.getText().toString());
					valorP2 = Double.parseDouble(textP2.getText().toString());
					
					// V2 = P1·V1 / P2. P1 = 3, V1 = 2 and P2 = 1.5 give 4.0.
					valorV2 = (valorP1 * valorV1)/valorP2;
					
					textV2.setText(valorV2 + "");
				} catch(NumberFormatException e){
					textV2.setText("");
				}
				break;
		}	
	}
	
	//G3
	public void calcularGAS3(){
		// Solves V1/T1 = V2/T2 for the field chosen in resolverGas3. Temperatures enter the ratio
		// exactly as typed, with no conversion, and a parse failure clears the unknown as in
		// calcularGAS1.
		EditText textV1 = (EditText) findViewById(R.id.gas3_v1);
		EditText textV2 = (EditText) findViewById(R.id.gas3_v2);
		EditText textT1 = (EditText) findViewById(R.id.gas3_t1);
		EditText textT2 = (EditText) findViewById(R.id.gas3_t2);
		
		Spinner spinnerGas3 = (Spinner) findViewById(R.id.resolverGas3);
		
		// Index from the spinner: 0 V1, 1 T1, 2 V2, 3 T2.
		int key = (int) spinnerGas3.getSelectedItemId();
		
		double valorT1;
		double valorV1;
		double valorT2;
		double valorV2;
		
		switch(key){
			case 0: // V1
				try{
					valorV2 = Double.parseDouble(textV2.getText().toString());
					valorT1 = Double.parseDouble(textT1.getText().toString());
					valorT2 = Double.parseDouble(textT2.getText().toString());
					
					// V1 = V2·T1 / T2. V2 = 2, T1 = 300 and T2 = 600 give 1.0.
					valorV1 = (valorV2 * valorT1)/valorT2;
					
					textV1.setText(valorV1 + "");
				} catch(NumberFormatException e){
					textV1.setText("");
				}
				break;
			case 1: // T1
				try{
					valorT2 = Double.parseDouble(textT2.getText().toString());
					valorV2 = Double.parseDouble(textV2.getText().toString());
					valorV1 = Double.parseDouble(textV1.getText().toString());
					
					// T1 = V1·T2 / V2. V1 = 1, T2 = 600 and V2 = 2 give 300.0.
					valorT1 = (valorV1 * valorT2)/valorV2;
					
					textT1.setText(valorT1 + "");
				} catch(NumberFormatException e){
					textT1.setText("");
				}
				break;
			case 2: // V2
				try{
					valorV1 = Double.parseDouble(textV1.getText().toString());
					valorT1 = Double.parseDouble(textT1.getText().toString());
					valorT2 = Double.parseDouble(textT2.getText().toString());
					
					// V2 = V1·T2 / T1. V1 = 1, T1 = 300 and T2 = 450 give 1.5.
					valorV2 = (valorV1 * valorT2)/valorT1;
					
					textV2.setText(valorV2 + "");
				} catch(NumberFormatException e){
					textV2.setText("");
				}
				break;
			case 3: // T2
				try{
					valorV1 = Double.parseDouble(textV1.getText().toString());
					valorT1 = Double.parseDouble(textT1.getText().toString());
					valorV2 = Double.parseDouble(textV2.getText().toString());
					
					// T2 = V2·T1 / V1. V2 = 3, T1 = 300 and V1 = 1 give 900.0; a V1 of 0 gives
					// Infinity.
					valorT2 = (valorV2 * valorT1)/valorV1;
					
					textT2.setText(valorT2 + "");
				} catch(NumberFormatException e){
					textT2.setText("");
				}
				break;
		}	
	}
	
	//G4
	public void calcularGAS4(){
		// Solves P1/T1 = P2/T2 for the field chosen in resolverGas4. Temperatures enter the ratio
		// exactly as typed, and a parse failure clears the unknown.
		EditText textP1 = (EditText) findViewById(R.id.gas4_p1);
		EditText textP2 = (EditText) findViewById(R.id.gas4_p2);
		EditText textT1 = (EditText) findViewById(R.id.gas4_t1);
		EditText textT2 = (EditText) findViewById(R.id.gas4_t2);
		
		Spinner spinnerGas4 = (Spinner) findViewById(R.id.resolverGas4);
		
		// Index from the spinner: 0 P1, 1 T1, 2 P2, 3 T2.
		int key = (int) spinnerGas4.getSelectedItemId();
		
		double valorT1;
		double valorP1;
		double valorT2;
		double valorP2;
		
		switch(key){
			case 0: // P1
				try{
					valorT1 = Double.parseDouble(textT1.getText().toString());
					valorP2 = Double.parseDouble(textP2.getText().toString());
					valorT2 = Double.parseDouble(textT2.getText().toString());
					
					// P1 = P2·T1 / T2. P2 = 2, T1 = 300 and T2 = 600 give 1.0.
					valorP1 = (valorP2 * valorT1)/valorT2;
					
					textP1.setText(valorP1 + "");
				} catch(NumberFormatException e){
					textP1.setText("");
				}
				break;
			case 1: // T1
				try{
					valorT2 = Double.parseDouble(textT2.getText().toString());
					valorP2 = Double.parseDouble(textP2.getText().toString());
					valorP1 = Double.parseDouble(textP1.getText().toString());
					
					// T1 = P1·T2 / P2. P1 = 1, T2 = 400 and P2 = 2 give 200.0.
					valorT1 = (valorP1 * valorT2)/valorP2;
					
					textT1.setText(valorT1 + "");
				} catch(NumberFormatException e){
					textT1.setText("");
				}
				break;
			case 2: // P2
				try{
					valorP1 = Double.parseDouble(textP1.getText().toString());
					valorT1 = Double.parseDouble(textT1.getText().toString());
					valorT2 = Double.parseDouble(textT2.getText().toString());
					
					// P2 = P1·T2 / T1. P1 = 1, T2 = 600 and T1 = 300 give 2.0.
					valorP2 = (valorP1 * valorT2)/valorT1;
					
					textP2.setText(valorP2 + "");
				} catch(NumberFormatException e){
					textP2.setText("");
				}
				break;
			case 3: // T2
				try{
					valorP1 = Double.parseDouble(textP1.getText().toString());
					valorT1 = Double.parseDouble(textT1.getText().toString());
					valorP2 = Double.parseDouble(textP2.getText().toString());
					
					// T2 = P2·T1 / P1. P2 = 3, T1 = 300 and P1 = 1 give 900.0.
					valorT2 = (valorP2 * valorT1)/valorP1;
					
					textT2.setText(valorT2 + "");
				} catch(NumberFormatException e){
					textT2.setText("");
				}
				break;
		}	
	}
	
	//G5
	public void calcularGAS5(){
		// Solves V1/n1 = V2/n2 for the field chosen in resolverGas5, with the same parse-or-clear
		// rule as the other calculators.
		EditText textV1 = (EditText) findViewById(R.id.gas5_v1);
		EditText textV2 = (EditText) findViewById(R.id.gas5_v2);
		EditText textN1 = (EditText) findViewById(R.id.gas5_n1);
		EditText textN2 = (EditText) findViewById(R.id.gas5_n2);
		
		Spinner spinnerGas5 = (Spinner) findViewById(R.id.resolverGas5);
		
		// Index from the spinner: 0 V1, 1 n1, 2 V2, 3 n2.
		int key = (int) spinnerGas5.getSelectedItemId();
		
		double valorN1;
		double valorV1;
		double valorN2;
		double valorV2;
		
		switch(key){
			case 0: // V1
				try{
					valorN1 = Double.parseDouble(textN1.getText().toString());
					valorV2 = Double.parseDouble(textV2.getText().toString());
					valorN2 = Double.parseDouble(textN2.getText().toString());
					
					// V1 = V2·n1 / n2. V2 = 5, n1 = 4 and n2 = 2 give 10.0.
					valorV1 = (valorV2 * valorN1)/valorN2;
					
					textV1.setText(valorV1 + "");
				} catch(NumberFormatException e){
					textV1.setText("");
				}
				break;
			case 1: // N1
				try{
					valorN2 = Double.parseDouble(textN2.getText().toString());
					valorV2 = Double.parseDouble(textV2.getText().toString());
					valorV1 = Double.parseDouble(textV1.getText().toString());
					
					// n1 = V1·n2 / V2. V1 = 10, n2 = 2 and V2 = 5 give 4.0.
					valorN1 = (valorV1 * valorN2)/valorV2;
					
					textN1.setText(valorN1 + "");
				} catch(NumberFormatException e){
					textN1.setText("");
				}
				break;
			case 2: // V2
				try{
					valorV1 = Double.parseDouble(textV1.getText().toString());
					valorN1 = Double.parseDouble(textN1.getText().toString());
					valorN2 = Double.parseDouble(textN2.getText().toString());
					
					// V2 = V1·n2 / n1. V1 = 10, n2 = 1 and n1 = 4 give 2.5.
					valorV2 = (valorV1 * valorN2)/valorN1;
					
					textV2.setText(valorV2 + "");
				} catch(NumberFormatException e){
					textV2.setText("");
				}
				break;
			case 3: // N2
				try{
					valorV1 = Double.parseDouble(textV1.getText().toString());
					valorN1 = Double.parseDouble(textN1.getText().toString());
					valorV2 = Double.parseDouble(textV2.getText().toString());
					
					// n2 = V2·n1 / V1. V2 = 2.5, n1 = 4 and V1 = 10 give 1.0; a V1 of 0 gives
					// Infinity, or NaN when V2 or n1 is also 0.
					valorN2 = (valorV2 * valorN1)/valorV1;
					
					textN2.setText(valorN2 + "");
				} catch(NumberFormatException e){
					textN2.setText("");
				}
				break;
		}	
	}
	
}
