package es.norvera.quimovil.bean;

/**
 * Holds text values for one isotope. Only spin and momento substitute a placeholder; the other
 * getters return null when unset.
 */
public class IsotopoNatural {

	private String isotopo;
	private String masa;
	private String abundancia;
	private String spin;
	private String momento;
    /**
	 * @return the isotopo
	 */
	public String getIsotopo() {
		return isotopo;
	}
	/**
	 * @param isotopo the isotopo to set
	 */
	public void setIsotopo(String isotopo) {
		this.isotopo = isotopo;
	}
	/**
	 * @return the masa
	 */
	public String getMasa() {
		return masa;
	}
	/**
	 * @param masa the masa to set
	 */
	public void setMasa(String masa) {
		this.masa = masa;
	}
	/**
	 * @return the abundancia
	 */
	public String getAbundancia() {
		return abundancia;
	}
	/**
	 * @param abundancia the abundancia to set
	 */
	public void setAbundancia(String abundancia) {
		this.abundancia = abundancia;
	}
	/**
	 * @return the spin
	 */
	public String getSpin() {
		// Null or blank gives "--". Any other value is returned untrimmed, so " 1/2 " comes back
		// with its spaces.
		return (spin == null) ? "--" : (spin.trim().equals(""))?"--":spin;
	}
	/**
	 * @param spin the spin to set
	 */
	public void setSpin(String spin) {
		this.spin = spin;
	}
	/**
	 * @return the momento
	 */
	public String getMomento() {
            // Same rule as getSpin: null or whitespace-only gives "--", and anything else is
            // returned as stored.
            return (momento == null) ? "--" : (momento.trim().equals(""))?"--":momento;
	}
	/**
	 * @param momento the momento to set
	 */
	public void setMomento(String momento) {
		this.momento = momento;
	}

}
