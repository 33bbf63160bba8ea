package es.norvera.quimovil.bean;

/**
 * Radioactive isotope record. The decay text and numDecay are set separately and never checked
 * against each other. numDecay defaults to 0 when unset.
 */
public class IsotopoRadioactivo {

	private String isotopo;
	private String masa;
	private String vidamedia;
	private String decay;
	private int numDecay;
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
	 * @return the vida media
	 */
	public String getVidamedia() {
		return vidamedia;
	}
	/**
	 * @param vidamedia the vida media to set
	 */
	public void setVidamedia(String vidamedia) {
		this.vidamedia = vidamedia;
	}
	/**
	 * @return the decaimiento
	 */
	public String getDecay() {
		return decay;
	}
	/**
	 * @param decay the decaimiento to set
	 */
	public void setDecay(String decay) {
		this.decay = decay;
	}
	/**
	 * @return the numDecay
	 */
	public int getNumDecay() {
		return numDecay;
	}
	/**
	 * @param numDecay the numDecay to set
	 */
	public void setNumDecay(int numDecay) {
		this.numDecay = numDecay;
	}
	/**
	 * @return the spin
	 */
	public String getSpin() {
		// Null or blank gives "--". Non-blank values are returned as stored, without trimming.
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
            // Null or whitespace-only gives "--", the same placeholder used by getSpin.
            return (momento == null) ? "--" : (momento.trim().equals(""))?"--":momento;
	}
	/**
	 * @param momento the momento to set
	 */
	public void setMomento(String momento) {
		this.momento = momento;
	}

}
