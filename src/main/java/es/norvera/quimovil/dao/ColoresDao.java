/*
 * Picks text colours and background drawables for element cells, one set per colouring mode:
 * chemical type, state of matter at a temperature, or orbital block. getOpcionesColor supplies the
 * localised mode labels. Each background method takes an Elemento and a selection flag and returns
 * a drawable resource id, using the "_sel" variant when the cell is selected. The only shared
 * state is the cached label list.
 */
package es.norvera.quimovil.dao;

import android.content.Context;
import android.graphics.Color;

import es.norvera.chemdroidcp.R;
import es.norvera.quimovil.bean.Elemento;

import java.util.ArrayList;
import java.util.List;

/**
 * Negocio para la clase Color
 */
public class ColoresDao {

	/**
	 * Built once on the first getOpcionesColor call, with strings resolved from that call's
	 * Context; later calls reuse it even if a different Context is passed.
	 */
	private static List<String> opcionesColor = null;

	/**
	 * The four labels are added in a fixed order (none, type, state, orbital), so a label's
	 * position in the list identifies the mode.
	 */
	public static List<String> getOpcionesColor(Context context) {
		if(opcionesColor == null) {
			opcionesColor = new ArrayList<String>();
			opcionesColor.add(context.getString(R.string.color_no));
			opcionesColor.add(context.getString(R.string.color_tipo));
			opcionesColor.add(context.getString(R.string.color_estado));
			opcionesColor.add(context.getString(R.string.color_orbital));
		}
		return opcionesColor;
	}

	public static int getColorTextoTipo(Elemento e){
		// Noble gases are the only type drawn with white text. It pairs with the cc_tipo_gasnoble
		// background chosen in getRecursoFondoTipo.
		return e.getTipo() == Elemento.TIPO_NOBLE_GAS ? Color.WHITE : Color.BLACK;
	}

	/**
	 * Each known type maps to a pair of drawables; the selection flag only chooses between the
	 * plain and "_sel" member of that pair.
	 */
	public static int getRecursoFondoTipo(Elemento e, boolean seleccionado){
		int resultado;
		switch(e.getTipo()){
			case Elemento.TIPO_OTHER_NOMETAL:
				if (seleccionado) resultado = R.drawable.cc_tipo_nometal_sel; else resultado = R.drawable.cc_tipo_nometal;
				break;
			case Elemento.TIPO_ALKALI_METAL:
				if (seleccionado) resultado = R.drawable.cc_tipo_malcalino_sel; else resultado = R.drawable.cc_tipo_malcalino;
				break;
			case Elemento.TIPO_ALKALINE_EARTH_METAL:
				if (seleccionado) resultado = R.drawable.cc_tipo_alcalinoterreo_sel; else resultado = R.drawable.cc_tipo_alcalinoterreo;
				break;
			case Elemento.TIPO_NOBLE_GAS:
				if (seleccionado) resultado = R.drawable.cc_tipo_gasnoble_sel; else resultado = R.drawable.cc_tipo_gasnoble;
				break;
			case Elemento.TIPO_METALLOID:
				if (seleccionado) resultado = R.drawable.cc_tipo_metaloide_sel; else resultado = R.drawable.cc_tipo_metaloide;
				break;
			case Elemento.TIPO_HALOGEN:
				if (seleccionado) resultado = R.drawable.cc_tipo_halogeno_sel; else resultado = R.drawable.cc_tipo_halogeno;
				break;
			case Elemento.TIPO_TRANSITION_METAL:
				if (seleccionado) resultado = R.drawable.cc_tipo_mtransiccion_sel; else resultado = R.drawable.cc_tipo_mtransiccion;
				break;
			case Elemento.TIPO_POST_TRANSITION_METAL:
				if (seleccionado) resultado = R.drawable.cc_tipo_metal_sel; else resultado = R.drawable.cc_tipo_metal;
				break;
			case Elemento.TIPO_LANTHANOID:
				if (seleccionado) resultado = R.drawable.cc_tipo_lantanido_sel; else resultado = R.drawable.cc_tipo_lantanido;
				break;
			case Elemento.TIPO_ACTINOID:
				if (seleccionado) resultado = R.drawable.cc_tipo_actinido_sel; else resultado = R.drawable.cc_tipo_actinido;
				break;
			// Type code 10 and any value not listed above share the neutral cc_ninguno background.
			case 10:
			default:
				if (seleccionado) resultado = R.drawable.cc_ninguno_sel; else resultado = R.drawable.cc_ninguno;
		}
		return resultado;
	}

	/**
	 * Starts from the neutral background, then moves through solid, liquid and gas; each later
	 * check overwrites the earlier one. For example, with melting point 0 and boiling point 100,
	 * tempC 25 gives liquid and tempC 150 gives gas.
	 */
	public static int getRecursoFondoEstado(Elemento e, int tempC, boolean seleccionado){
		int resultado = R.drawable.cc_ninguno;
		if (seleccionado) resultado = R.drawable.cc_ninguno_sel;
		// Only a "--" boiling point marks missing data; such elements keep the neutral background
		// whatever the temperature.
		if (!e.getPtoEbull().equals("--")){
			if (seleccionado) resultado = R.drawable.cc_estado_solido_sel; else resultado = R.drawable.cc_estado_solido;
			double ptoFusion = ElementosDao.convertirEnNumero(e.getPtoFusion());
			double ptoEbull = ElementosDao.convertirEnNumero(e.getPtoEbull());
			// The comparison is strict, so a temperature exactly equal to the melting point still
			// counts as solid.
			if (tempC > ptoFusion){
				if (seleccionado) resultado = R.drawable.cc_estado_liquido_sel; else resultado = R.drawable.cc_estado_liquido;
			}
			if (tempC > ptoEbull){
				if (seleccionado) resultado = R.drawable.cc_estado_gaseoso_sel; else resultado =  R.drawable.cc_estado_gaseoso;
			}
		}  
		return resultado;
	}

    /**
     * Maps the atomic number to the background for its orbital block by checking fixed ranges in
     * order. For example, 26 matches no range and falls to d.
     */
    public static int getRecursoFondoOrbitales(Elemento e, boolean seleccionado){
        // This initial value is never returned, because the final else branch assigns a value in
        // every remaining case.
        int resultado = R.drawable.cc_orbital_s_sel;
        int numero = e.getNumero();
        if (numero == 1){
                if (seleccionado) resultado = R.drawable.cc_orbital_s_sel;
                else resultado = R.drawable.cc_orbital_s;
        }else if (numero >= 3 && numero <= 4){
                if (seleccionado) resultado = R.drawable.cc_orbital_s_sel;
                else resultado = R.drawable.cc_orbital_s;
        }else if (numero >= 11 && numero <= 12){
                if (seleccionado) resultado = R.drawable.cc_orbital_s_sel;
                else resultado = R.drawable.cc_orbital_s;
        }else if (numero >= 19 && numero <= 20){
                if (seleccionado) resultado = R.drawable.cc_orbital_s_sel;
                else resultado = R.drawable.cc_orbital_s;
        }else if (numero >= 37 && numero <= 38){
                if (seleccionado) resultado = R.drawable.cc_orbital_s_sel;
                else resultado = R.drawable.cc_orbital_s;
        }else if (numero >= 55 && numero <= 56){
                if (seleccionado) resultado = R.drawable.cc_orbital_s_sel;
                else resultado = R.drawable.cc_orbital_s;
        }else if (numero >= 87 && numero <= 88){
                if (seleccionado) resultado = R.drawable.cc_orbital_s_sel;
                else resultado = R.drawable.cc_orbital_s;
        }else if (numero == 2){
                if (seleccionado) resultado = R.drawable.cc_orbital_p_sel;
                else resultado = R.drawable.cc_orbital_p;
        }else if (numero >= 5 && numero <= 10){
                if (seleccionado) resultado = R.drawable.cc_orbital_p_sel;
                else resultado = R.drawable.cc_orbital_p;
        }else if (numero >= 13 && numero <= 18){
                if (seleccionado) resultado = R.drawable.cc_orbital_p_sel;
                else resultado = R.drawable.cc_orbital_p;
        }else if (numero >= 31 && numero <= 36){
                if (seleccionado) resultado = R.drawable.cc_orbital_p_sel;
                else resultado = R.drawable.cc_orbital_p;
        }else if (numero >= 49 && numero <= 54){
                if (seleccionado) resultado = R.drawable.cc_orbital_p_sel;
                else resultado = R.drawable.cc_orbital_p;
        }else if (numero >= 81 && numero <= 86){
                if (seleccionado) resultado = R.drawable.cc_orbital_p_sel;
                else resultado = R.drawable.cc_orbital_p;
        }else if (numero >= 113 && numero <= 118){
                if (seleccionado) resultado = R.drawable.cc_orbital_p_sel;
                else resultado = R.drawable.cc_orbital_p;
        }else if (numero >= 58 && numero <= 71){
                if (seleccionado) resultado = R.drawable.cc_orbital_f_sel;
                else resultado = R.drawable.cc_orbital_f;
        }else if (numero >= 90 && numero <= 103){
                if (seleccionado) resultado = R.drawable.cc_orbital_f_sel;
                else resultado = R.drawable.cc_orbital_f;
        }else{
                if (seleccionado) resultado = R.drawable.cc_orbital_d_sel;
                else resultado = R.drawable.cc_orbital_d;
        }
        return resultado;
	 }
}
