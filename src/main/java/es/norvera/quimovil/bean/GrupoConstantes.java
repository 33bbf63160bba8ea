/*
 * A named group of constants. The list is stored as given and stays null until setConstantes is
 * called.
 */
package es.norvera.quimovil.bean;

import java.util.List;

public class GrupoConstantes {

    private String nombre;
    private List<Constante> constantes;

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public List<Constante> getConstantes() {
        return constantes;
    }

    public void setConstantes(List<Constante> constantes) {
        this.constantes = constantes;
    }

}
