package es.norvera.quimovil.bean.comparator;

import es.norvera.quimovil.bean.Constante;

import java.text.Collator;
import java.util.Comparator;

/**
 * Orders constants by name in the default locale's alphabetical order.
 */
public class ConstanteNombreComparator implements Comparator<Constante> {

	public int compare(Constante e1, Constante e2) {
		return Collator.getInstance().compare(e1.getNombre(), e2.getNombre());
	}
}
