/*
 * Holds one tools-menu row: an activity class name, an image resource id, a title and a
 * description.
 */
package es.norvera.quimovil.adapter;

/**
 * One row of the tools menu. UtilidadAdapter reads activityClassName directly.
 */
public class UtilidadBean {

    /**
     * This field is package-private and has no getter, so it is read by direct field access from
     * within this package.
     */
    String activityClassName;
    private int imgResId;
    private String titulo;
    private String descripcion;

    public void setActivityClassName(String activityClassName) {
        this.activityClassName = activityClassName;
    }

    public int getImgResId() {
        return imgResId;
    }

    public void setImgResId(int imgResId) {
        this.imgResId = imgResId;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }
}
