/*
 * Represents one answer choice in a test: its text, whether it is the correct one, and an optional
 * image string that stays null unless setPngB64 is called. TestPregunta reads opcion and correcta
 * to build its answer text.
 */
package es.norvera.quimovil.bean;

import java.io.Serializable;

public class TestOpcion implements Serializable {

    private static final long serialVersionUID = 1L;

    private String opcion = null;
    private String pngB64 = null;
    private boolean correcta = false;

    /**
     * Both arguments go through the setters, so setter logic also applies at construction. The
     * image is not a constructor argument and must be set afterwards.
     */
    public TestOpcion(String opcion, boolean correcta) {
        super();
        this.setOpcion(opcion);
        this.setCorrecta(correcta);
    }

    public String getOpcion() {
        return opcion;
    }

    public void setOpcion(String opcion) {
        this.opcion = opcion;
    }

    /**
     * @return the png codificado en Base64
     */
    public String getPngB64() {
        return pngB64;
    }

    /**
     * @param pngB64 the png codificado en Base64
     */
    public void setPngB64(String pngB64) {
        this.pngB64 = pngB64;
    }

    public boolean isCorrecta() {
        return correcta;
    }

    public void setCorrecta(boolean correcta) {
        this.correcta = correcta;
    }

}
