/*
 * Plain holder for one result row: a system name, a unit name and a value, all kept as strings
 * with no parsing or checks.
 */
package es.norvera.quimovil.adapter;

public class ConvertConversion {

    private String sistema;
    private String nombreUnidad;
    private String valor;

    public String getSistema() {
        return sistema;
    }

    public void setSistema(String sistema) {
        this.sistema = sistema;
    }

    public String getNombreUnidad() {
        return nombreUnidad;
    }

    public void setNombreUnidad(String nombreUnidad) {
        this.nombreUnidad = nombreUnidad;
    }

    public String getValor() {
        return valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }

}
