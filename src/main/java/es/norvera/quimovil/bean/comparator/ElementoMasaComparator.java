/*
 * Sorts elements ascending by getMasa, read as a number by the parent class.
 */
package es.norvera.quimovil.bean.comparator;

import es.norvera.quimovil.bean.Elemento;

public class ElementoMasaComparator extends ElementoPropiedadComparator {

	protected String propiedad(Elemento e) {
		return e.getMasa();
	}
}
