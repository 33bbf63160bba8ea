/*
 * Holds one conversion group: a name, an image string and a list of measurement types. The
 * constructor starts the list empty, so getTipoMedidas returns a usable list until setTipoMedidas
 * replaces it.
 */
package es.norvera.quimovil.modal;

import java.util.ArrayList;
import java.util.List;

public class ConvertGrupo {

    private String nombre;
    private String imagenB64;
    private List<ConvertTipoMedida> tipoMedidas;

    public ConvertGrupo() {
        this.tipoMedidas = new ArrayList<ConvertTipoMedida>();
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getImagenB64() {
        return imagenB64;
    }

    public void setImagenB64(String imagenB64) {
        this.imagenB64 = imagenB64;
    }

    public List<ConvertTipoMedida> getTipoMedidas() {
        return tipoMedidas;
    }

    public void setTipoMedidas(List<ConvertTipoMedida> tipoMedidas) {
        this.tipoMedidas = tipoMedidas;
    }

}
