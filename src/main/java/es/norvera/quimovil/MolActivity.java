/*
 * Screen that solves the relation mass = volume × concentration × molar mass for whichever of the
 * four quantities the user picks in a spinner. The spinner listener highlights and disables the
 * chosen field and resets the other three. Every key event in any of the four fields calls
 * calcularMOL, which reads the spinner position again, parses the other three fields and writes
 * the result into the chosen one. The molar mass field starts with pesoSeleccionado when that
 * value is above zero. The options menu opens the app's other screens.
 */
package es.norvera.quimovil;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnKeyListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TextView.BufferType;

import es.norvera.chemdroidcp.R;

/**
 * Spinner positions 0 to 3 stand for mass, concentration, volume and molar mass in every switch in
 * this class, so the label array, onItemSelected and calcularMOL must keep that same order.
 */
public class MolActivity extends AbstractUtilidadActivity {
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mol);
        // Registers this screen's code with QuimovilUtils before the shared setup in
        // iniciarActividad runs.
        QuimovilUtils.setActualActivity(QuimovilUtils.COD_ACT_MOL);
        super.iniciarActividad();
        @SuppressWarnings("unused")
        Typeface tf = Typeface.createFromAsset(getAssets(), QuimovilUtils.FONT_1);
        @SuppressWarnings("unused")
        Typeface tfbold = Typeface.createFromAsset(getAssets(), QuimovilUtils.FONT_1_BOLD);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The action bar is hidden when it exists, so the options menu is reached through the
            // menu key or overflow rather than a visible bar.
            actionBar.hide();
        }
        
        EditText textMasa = (EditText) findViewById(R.id.mol_masa);
        // Each of the four fields recalculates on any key event, both down and up. Returning false
        // lets the EditText still handle the key, so typing is not blocked.
        textMasa.setOnKeyListener(new OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                calcularMOL();
                return false;
            }
        });
        EditText textConcentracion = (EditText) findViewById(R.id.mol_concentracion);
        textConcentracion.setOnKeyListener(new OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                calcularMOL();
                return false;
            }
        });
        EditText textVolumen = (EditText) findViewById(R.id.mol_volumen);
        textVolumen.setOnKeyListener(new OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                calcularMOL();
                return false;
            }
        });
        
        EditText textMasam = (EditText) findViewById(R.id.mol_masam);
        // The molar mass field is prefilled only for a positive pesoSeleccionado. With zero or a
        // negative value it keeps its layout default, and the user must type one.
        if(pesoSeleccionado > 0){
            try{
                // String concatenation writes the double in Java's default text form, so a value
                // of 58.44 appears as "58.44", which Double.parseDouble in calcularMOL reads back.
                textMasam.setText(""+pesoSeleccionado, BufferType.EDITABLE);
            }catch(Exception e){}
        }
        textMasam.setOnKeyListener(new OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                calcularMOL();
                return false;
            }
        });
        
        // The order of these labels fixes the spinner positions: index 0 is mass, 1 is
        // concentration, 2 is volume and 3 is molar mass.
        String[] listaValoresMol = {getBaseContext().getString(R.string.mol_masa),
                                    getBaseContext().getString(R.string.mol_concentracion),  
                                    getBaseContext().getString(R.string.mol_volumen),  
                                    getBaseContext().getString(R.string.mol_masam)};
        Spinner spinnerMol = (Spinner) findViewById(R.id.resolverMol);
        // With an ArrayAdapter the item id equals the position, so getSelectedItemId in the
        // listener and in calcularMOL yields 0 to 3 directly.
        ArrayAdapter<String> adapterMOL = new ArrayAdapter<String>(this,
              R.drawable.spinner_text14, listaValoresMol);
        adapterMOL.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerMol.setAdapter(adapterMOL);
        
        spinnerMol.setOnItemSelectedListener(new OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                try {
                    // Restyles the collapsed spinner's shown item. The try block absorbs the case
                    // where child 0 is missing or not a TextView, so styling errors never stop the
                    // field update below.
                    Typeface tf = Typeface.createFromAsset(MolActivity.this.getAssets(), QuimovilUtils.FONT_1);
                    ((TextView) parent.getChildAt(0)).setTypeface(tf);
                    ((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
                }catch (Exception e) {}
                EditText textMasa = (EditText) findViewById(R.id.mol_masa);
                EditText textConcentracion = (EditText) findViewById(R.id.mol_concentracion);
                EditText textVolumen = (EditText) findViewById(R.id.mol_volumen);
                EditText textMasam = (EditText) findViewById(R.id.mol_masam);
                LinearLayout layoutMasa = (LinearLayout) findViewById(R.id.campo_masa);
                LinearLayout layoutConcentracion = (LinearLayout) findViewById(R.id.campo_concentracion);
                LinearLayout layoutVolumen = (LinearLayout) findViewById(R.id.campo_volumen);
                LinearLayout layoutMasam = (LinearLayout) findViewById(R.id.campo_masam);
                // setBackground exists only from Jelly Bean on, so older devices go through
                // setBackgroundDrawable. Each background change below branches the same way.
                int sdk = android.os.Build.VERSION.SDK_INT;
                // All four fields are first reset to the plain background, normal weight and
                // enabled state. Without this, the field chosen before would stay locked and
                // highlighted after the user picks another.
                if(sdk < android.os.Build.VERSION_CODES.JELLY_BEAN){
                    layoutMasa.setBackgroundDrawable( getResources().getDrawable(R.drawable.fondo_campo));
                    layoutConcentracion.setBackgroundDrawable( getResources().getDrawable(R.drawable.fondo_campo));
                    layoutVolumen.setBackgroundDrawable( getResources().getDrawable(R.drawable.fondo_campo));
                    layoutMasam.setBackgroundDrawable( getResources().getDrawable(R.drawable.fondo_campo));
                }else{
                    layoutMasa.setBackground( getResources().getDrawable(R.drawable.fondo_campo));
                    layoutConcentracion.setBackground( getResources().getDrawable(R.drawable.fondo_campo));
                    layoutVolumen.setBackground( getResources().getDrawable(R.drawable.fondo_campo));
                    layoutMasam.setBackground( getResources().getDrawable(R.drawable.fondo_campo));
                }
                textMasa.setTypeface(null,Typeface.NORMAL);
                textConcentracion.setTypeface(null,Typeface.NORMAL);
                textVolumen.setTypeface(null,Typeface.NORMAL);
                textMasam.setTypeface(null,Typeface.NORMAL);
                textMasa.setEnabled(true);
                textConcentracion.setEnabled(true);
                textVolumen.setEnabled(true);
                textMasam.setEnabled(true);
                Spinner spinnerMol = (Spinner) findViewById(R.id.resolverMol);
                // Reads the spinner's current selection rather than the position argument. For
                // this adapter both give the same 0 to 3 value.
                int key = (int) spinnerMol.getSelectedItemId();
                switch (key) {
                case 0: {
                    if(sdk < android.os.Build.VERSION_CODES.JELLY_BEAN){
                        layoutMasa.setBackgroundDrawable( getResources().getDrawable(R.drawable.fondo_campo_resolver));
                    }else{
                        layoutMasa.setBackground( getResources().getDrawable(R.drawable.fondo_campo_resolver));
                    }
                    // The unknown quantity is disabled, so the user cannot type into the field
                    // that calcularMOL overwrites. Its bold text and highlighted background mark
                    // it as the result.
                    textMasa.setEnabled(false);
                    textMasa.setTypeface(null,Typeface.BOLD);
                    break;
                }
                case 1: {
                    if(sdk < android.os.Build.VERSION_CODES.JELLY_BEAN){
                        layoutConcentracion.setBackgroundDrawable( getResources().getDrawable(R.drawable.fondo_campo_resolver));
                    }else{
                        layoutConcentracion.setBackground( getResources().getDrawable(R.drawable.fondo_campo_resolver));
                    }
                    textConcentracion.setEnabled(false);
                    textConcentracion.setTypeface(null,Typeface.BOLD);
                    break;
                }
                case 2: {
                    if(sdk < android.os.Build.VERSION_CODES.JELLY_BEAN){
                        layoutVolumen.setBackgroundDrawable( getResources().getDrawable(R.drawable.fondo_campo_resolver));
                    }else{
                        layoutVolumen.setBackground( getResources().getDrawable(R.drawable.fondo_campo_resolver));
                    }
                    textVolumen.setEnabled(false);
                    textVolumen.setTypeface(null,Typeface.BOLD);
                    break;
                }
                case 3: {
                    if(sdk < android.os.Build.VERSION_CODES.JELLY_BEAN){
                        layoutMasam.setBackgroundDrawable( getResources().getDrawable(R.drawable.fondo_campo_resolver));
                    }else{
                        layoutMasam.setBackground( getResources().getDrawable(R.drawable.fondo_campo_resolver));
                    }
                    textMasam.setEnabled(false);
                    textMasam.setTypeface(null,Typeface.BOLD);
                    break;
                }
                }
            }
            public void onNothingSelected(AdapterView<?> parent) {}
        });
        // Starts with mass as the unknown. The listener above applies the matching field styling
        // when the selection is delivered.
        spinnerMol.setSelection(0);
    }
    
    /* Creamos el menu de la aplicacion con las opciones disponibles */
    public boolean onCreateOptionsMenu(Menu menu) {
        // Any language other than "es" falls back to the English menu resource. Both resources
        // must define the item ids handled in onOptionsItemSelected.
        if("es".equals(QuimovilUtils.getLang(getBaseContext()))){
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.menu_quidroid, menu);
        }else{
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.menu_quidroid_en, menu);
        }
        return true;
    }

    /** Ir a la opcion elegida desde el menu */    
    public boolean onOptionsItemSelected(MenuItem item) {
        // Stays true for every id handled here. Unrecognised ids take the superclass's answer
        // instead.
        boolean ret = true;
        switch (item.getItemId()) {
            case R.id.menuitem_inicio: {
                Intent intentInicio = new Intent(this, InicioActivity.class);       startActivity(intentInicio);
                break;
            }
            case R.id.menuitem_tablaperiodica: {
                Intent intentTabla = new Intent(this, PeriodicTableActivity.class);       startActivity(intentTabla);
                break;
            } 
            case R.id.menuitem_detalleselemento: {
                Intent intentElementos = new Intent(this, ElementDetailsPropertiesActivity.class);       startActivity(intentElementos);
                break;
            }
            case R.id.menuitem_buscador: {
                Intent intentBuscador = new Intent(this, BuscadorActivity.class);       startActivity(intentBuscador);
                break;
            }
            case R.id.menuitem_calcpesos: {
                Intent intentCalculadoraPesos = new Intent(this, CalculadoraPesosActivity.class);       startActivity(intentCalculadoraPesos);
                break;
            }
            case R.id.menuitem_conversor: {
                Intent intentConversor = new Intent(this, ConversorActivity.class);       startActivity(intentConversor);
                break;
            }
            case R.id.menuitem_balanceo: {
                Intent intentBalanceo = new Intent(this, BalanceoActivity.class);       startActivity(intentBalanceo);
                break;
            }
            case R.id.menuitem_gases: {
                Intent intentGases = new Intent(this, GasesActivity.class);       startActivity(intentGases);
                break;
            }
            // Choosing this screen's own entry starts a fresh MolActivity on top of the current
            // one.
            case R.id.menuitem_mol: {
                Intent intentMOL = new Intent(this, MolActivity.class);       startActivity(intentMOL);
                break;
            }
            case R.id.menuitem_formulaino: {
                Intent intentFormulacionIno = new Intent(this, FormulacionInoActivity.class);       startActivity(intentFormulacionIno);
                break;
            }
            case R.id.menuitem_formulaorg: {
                Intent intentFormulacionOrg = new Intent(this, FormulacionOrgActivity.class);       startActivity(intentFormulacionOrg);
                break;
            }
            case R.id.menuitem_graficos: {
                Intent intentTendencias = new Intent(this, TendenciasActivity.class);       startActivity(intentTendencias);
                break;
            }
            case R.id.menuitem_constantes: {
                Intent intentConstantes = new Intent(this, ConstantesActivity.class);       startActivity(intentConstantes);
                break;
            }
            case R.id.menuitem_acercade: {
                Intent intentAcercade = new Intent(this, AcercadeActivity.class);       startActivity(intentAcercade);
                break;
            }
            // Ids not listed, such as platform items, go to the superclass handler.
            default: {
                ret = super.onOptionsItemSelected(item);
                break;
            }
        }
        return ret;
    }
    
    /**
     * Recomputes only the quantity chosen in the spinner from the other three fields. Setting its
     * text by code fires no key event, so no listener calls this method again.
     */
    public void calcularMOL(){
        EditText textMasa = (EditText) findViewById(R.id.mol_masa);
        EditText textConcentracion = (EditText) findViewById(R.id.mol_concentracion);
        EditText textVolumen = (EditText) findViewById(R.id.mol_volumen);
        EditText textMasam = (EditText) findViewById(R.id.mol_masam);
        Spinner spinnerMol = (Spinner) findViewById(R.id.resolverMol);
        int key = (int) spinnerMol.getSelectedItemId();
        switch (key) {
        // Mass is the product of the three other fields. For example, volume 2, concentration 0.1
        // and molar mass 58.44 give about 11.688.
        case 0: {
            try{
                double valorVolumen = Double.parseDouble(textVolumen.getText().toString());
                double valorConcentracion = Double.parseDouble(textConcentracion.getText().toString());
                double valorMasam = Double.parseDouble(textMasam.getText().toString());
                double valorMasa = valorVolumen*valorConcentracion*valorMasam;
                textMasa.setText(""+valorMasa);
            }catch(NumberFormatException e){
                textMasa.setText("");
            }
            break;
        }
        case 1: {
            try{
                double valorVolumen = Double.parseDouble(textVolumen.getText().toString());
                double valorMasa = Double.parseDouble(textMasa.getText().toString());
                double valorMasam = Double.parseDouble(textMasam.getText().toString());
                // With the example above, mass 11.688 divided by 2 × 58.44 gives about 0.1. A zero
                // volume or molar mass does not throw in double arithmetic, so the field shows
                // Infinity or NaN instead of being cleared.
                double valorConcentracion = valorMasa/(valorVolumen* valorMasam);
                textConcentracion.setText(""+valorConcentracion);
            }catch(NumberFormatException e){
                textConcentracion.setText("");
            }
            break;
        }
        case 2: {
            try{
                double valorConcentracion = Double.parseDouble(textConcentracion.getText().toString());
                double valorMasa = Double.parseDouble(textMasa.getText().toString());
                double valorMasam = Double.parseDouble(textMasam.getText().toString());
                // Volume is the mass divided by concentration × molar mass. For example, 11.688 /
                // (0.1 × 58.44) gives about 2. A zero divisor yields Infinity or NaN here as well.
                double valorVolumen = valorMasa/(valorConcentracion* valorMasam);
                textVolumen.setText(""+valorVolumen);
            }catch(NumberFormatException e){
                textVolumen.setText("");
            }
            break;
        }
        case 3: {
            try{
                double valorConcentracion = Double.parseDouble(textConcentracion.getText().toString());
                double valorMasa = Double.parseDouble(textMasa.getText().toString());
                double valorVolumen = Double.parseDouble(textVolumen.getText().toString());
                // Molar mass is the mass divided by concentration × volume. For example, 11.688 /
                // (0.1 × 2) gives about 58.44, and this value replaces any pesoSeleccionado
                // prefilled in that field.
                double valorMasam = valorMasa/(valorConcentracion* valorVolumen);
                textMasam.setText(""+valorMasam);
            }catch(NumberFormatException e){
                textMasam.setText("");
            }
            break;
        }
        }
    }
    
}
