package es.norvera.quimovil.bean.comparator;

import es.norvera.quimovil.bean.Elemento;
import es.norvera.quimovil.dao.ElementosDao;

import java.util.Comparator;

/**
 * Orders elements ascending by one property, read as ElementosDao.convertirEnNumero reads it, so
 * a missing value ("--") counts as ElementosDao.nan and comes first.
 */
public abstract class ElementoPropiedadComparator implements Comparator<Elemento> {

	/** El valor de la propiedad por la que se ordena */
	protected abstract String propiedad(Elemento e);

	public int compare(Elemento e1, Elemento e2) {
		return Double.compare(ElementosDao.convertirEnNumero(propiedad(e1)),
				ElementosDao.convertirEnNumero(propiedad(e2)));
	}
}
