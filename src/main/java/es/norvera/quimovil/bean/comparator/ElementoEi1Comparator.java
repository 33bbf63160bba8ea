/*
 * Sorts elements ascending by getEi1, read numerically by the parent class.
 */
package es.norvera.quimovil.bean.comparator;

import es.norvera.quimovil.bean.Elemento;

public class ElementoEi1Comparator extends ElementoPropiedadComparator {

	protected String propiedad(Elemento e) {
		return e.getEi1();
	}
}
