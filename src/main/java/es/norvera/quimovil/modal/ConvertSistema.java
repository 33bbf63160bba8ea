/*
 * A named system that holds its list of ConvertMedida entries. The list is stored as given and
 * stays null until setMedidas is called.
 */
package es.norvera.quimovil.modal;

import java.util.List;

public class ConvertSistema {

    private String nombre;
    private List<ConvertMedida> medidas;

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public List<ConvertMedida> getMedidas() {
        return medidas;
    }

    public void setMedidas(List<ConvertMedida> medidas) {
        this.medidas = medidas;
    }

}
