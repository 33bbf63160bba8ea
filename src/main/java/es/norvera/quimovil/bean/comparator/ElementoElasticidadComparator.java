/*
 * Sorts elements ascending by getElasticidad, read as a number by the parent class.
 */
package es.norvera.quimovil.bean.comparator;

import es.norvera.quimovil.bean.Elemento;

public class ElementoElasticidadComparator extends ElementoPropiedadComparator {

	protected String propiedad(Elemento e) {
		return e.getElasticidad();
	}
}
