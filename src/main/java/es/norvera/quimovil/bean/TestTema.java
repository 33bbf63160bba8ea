/*
 * Holds two plain strings, tema and titulo, which are both null until set.
 */
package es.norvera.quimovil.bean;

public class TestTema {

    private String tema;
    private String titulo;

    public String getTema() {
        return tema;
    }

    public void setTema(String tema) {
        this.tema = tema;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

}
