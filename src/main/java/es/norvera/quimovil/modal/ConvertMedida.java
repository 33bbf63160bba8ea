/*
 * Plain holder for one measure: a name and a value, both strings that are not parsed and stay null
 * until set.
 */
package es.norvera.quimovil.modal;

public class ConvertMedida {

    private String nombre;
    private String valor;

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getValor() {
        return valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }

}
