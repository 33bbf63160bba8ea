package es.norvera.quimovil.bean;

import java.util.List;

/**
 * Both lists start as null rather than empty, so callers must check for null. The setters keep the
 * list reference given, so later changes to that list show through here.
 */
public class IsotoposDeElemento {

	/**
	 * Colección de objetos IsotopoNatural.
	 **/
	private List<IsotopoNatural> isotoposNaturales = null;
	
	private List<IsotopoRadioactivo> isotoposRadioactivos = null;

    /**
     * @return the isotoposNaturales
     */
    public List<IsotopoNatural> getIsotoposNaturales() {
        return isotoposNaturales;
    }

    /**
     * @param isotoposNaturales the isotoposNaturales to set
     */
    public void setIsotoposNaturales(List<IsotopoNatural> isotoposNaturales) {
        this.isotoposNaturales = isotoposNaturales;
    }

    /**
     * @return the isotoposRadioactivos
     */
    public List<IsotopoRadioactivo> getIsotoposRadioactivos() {
        return isotoposRadioactivos;
    }

    /**
     * @param isotoposRadioactivos the isotoposRadioactivos to set
     */
    public void setIsotoposRadioactivos(List<IsotopoRadioactivo> isotoposRadioactivos) {
        this.isotoposRadioactivos = isotoposRadioactivos;
    }
	
}
