package es.norvera.quimovil.bean.comparator;

import es.norvera.quimovil.bean.Elemento;

import java.text.Collator;
import java.util.Comparator;

/**
 * Orders elements by name in the default locale's alphabetical order.
 */
public class ElementoNombreComparator implements Comparator<Elemento> {

	public int compare(Elemento e1, Elemento e2) {
		return Collator.getInstance().compare(e1.getNombre(), e2.getNombre());
	}
}
