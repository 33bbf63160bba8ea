/*
 * Holds one test question: its topic, text, optional image string, the list of TestOpcion choices,
 * an optional explanation and flags for answer state. getAclaracion builds the displayed answer
 * from the options rather than returning the stored explanation alone, so the options must be in
 * place before it is called.
 */
package es.norvera.quimovil.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TestPregunta implements Serializable {

	private static final long serialVersionUID = 437407394238011273L;
    
    private String tema  = null;
    private String pregunta = null;    
    private String pngB64 = null;
    /**
     * Starts as an empty list, so getAclaracion works before setOpciones is called. Passing null
     * to setOpciones makes getAclaracion throw when it calls size().
     */
    private List<TestOpcion> opciones = new ArrayList<TestOpcion>();       
    private String aclaracion = null;
    private boolean acertada = false;

    /**
     * Two separate flags, acertada (private) and acertado (package-private), each have their own
     * accessors. Setting one leaves the other unchanged.
     */
    boolean preguntado = false;
    boolean acertado = false;   

    public String getTema() {
        return tema;
    }

    public void setTema(String tema) {
        this.tema = tema;
    }
    
    public String getPregunta() {
        return pregunta;
    }

    public void setPregunta(String pregunta) {
        this.pregunta = pregunta;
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

    public List<TestOpcion> getOpciones() {
        return opciones;
    }

    public void setOpciones(List<TestOpcion> opciones) {
        this.opciones = opciones;
    }


    public boolean isPreguntado() {
        return preguntado;
    }

    public void setPreguntado(boolean preguntado) {
        this.preguntado = preguntado;
    }

    public boolean isAcertado() {
        return acertado;
    }

    public void setAcertado(boolean acertado) {
        this.acertado = acertado;
    }

    /**
     * Example: with one correct option "Fe" and the explanation "x", the result is "<b>Fe</b>. x".
     * With no correct option, the result is only "<b>" plus any explanation.
     */
    public String getAclaracion() {
        String respuestaConAclaracion = "<b>";
        for (int i = 0; i < opciones.size(); i++) {
            if (opciones.get(i).isCorrecta()) {
                respuestaConAclaracion = respuestaConAclaracion + opciones.get(i).getOpcion() + "</b>";
            }
        }
        if (aclaracion != null) {
            respuestaConAclaracion += ". " + aclaracion;
        }
        return respuestaConAclaracion;
    }

    public void setAclaracion(String aclaracion) {
        this.aclaracion = aclaracion;
    }

    public boolean isAcertada() {
        return acertada;
    }

    public void setAcertada(boolean acertada) {
        this.acertada = acertada;
    }
}
