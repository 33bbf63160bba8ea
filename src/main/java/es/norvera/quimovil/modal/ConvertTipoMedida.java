/*
 * A measure type with a name, a grupo string and its list of ConvertSistema entries. That makes it
 * the top of a three-level tree: this type, then its systems, then their measures. Each field is
 * null until set.
 */
package es.norvera.quimovil.modal;

import java.util.List;

public class ConvertTipoMedida {

    private String nombre;
    private String grupo;
    private List<ConvertSistema> sistemas;

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getGrupo() {
        return grupo;
    }

    public void setGrupo(String grupo) {
        this.grupo = grupo;
    }

    public List<ConvertSistema> getSistemas() {
        return sistemas;
    }

    public void setSistemas(List<ConvertSistema> sistemas) {
        this.sistemas = sistemas;
    }

}
