package es.norvera.quimovil.bean;

/**
 * Plain holder for one constant. Every value, including uncertainties and units, is kept as the
 * text it was given, so nothing here parses, checks or rounds it. Any field left unset stays null,
 * and each index defaults to 0.
 */
public class Constante {

    /**
     * Paired with indiceEnGrupo to place the constant. The class does not check either index for
     * range or uniqueness.
     */
    private int indiceGrupo;
    private int indiceEnGrupo;
    private String nombre;
    private String valor;
    /**
     * Stored apart from valor. Setting one never updates the other, so callers must keep both in
     * step.
     */
    private String valorPortapeles;
    private String unidades;
    private String incertidumbre;
    private String incertidumbreRelativa;
    private String formaConcisa;
    private String logo;

    /**
     * @return the indiceGrupo
     */
    public int getIndiceGrupo() {
        return indiceGrupo;
    }

    /**
     * @param indiceGrupo the indiceGrupo to set
     */
    public void setIndiceGrupo(int indiceGrupo) {
        this.indiceGrupo = indiceGrupo;
    }

    /**
     * @return the indiceEnGrupo
     */
    public int getIndiceEnGrupo() {
        return indiceEnGrupo;
    }

    /**
     * @param indiceEnGrupo the indiceEnGrupo to set
     */
    public void setIndiceEnGrupo(int indiceEnGrupo) {
        this.indiceEnGrupo = indiceEnGrupo;
    }

    /**
     * @return the nombre
     */
    public String getNombre() {
        return nombre;
    }

    /**
     * @param nombre the nombre to set
     */
    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    /**
     * @return the valor
     */
    public String getValor() {
        return valor;
    }

    /**
     * @param valor the valor to set
     */
    public void setValor(String valor) {
        this.valor = valor;
    }

    /**
     * @return the valorPortapeles
     */
    public String getValorPortapeles() {
        return valorPortapeles;
    }

    /**
     * @param valorPortapeles the valorPortapeles to set
     */
    public void setValorPortapeles(String valorPortapeles) {
        this.valorPortapeles = valorPortapeles;
    }

    /**
     * @return the unidades
     */
    public String getUnidades() {
        return unidades;
    }

    /**
     * @param unidades the unidades to set
     */
    public void setUnidades(String unidades) {
        this.unidades = unidades;
    }

    public String getIncertidumbre() {
        return incertidumbre;
    }

    public void setIncertidumbre(String incertidumbre) {
        this.incertidumbre = incertidumbre;
    }

    public String getIncertidumbreRelativa() {
        return incertidumbreRelativa;
    }

    public void setIncertidumbreRelativa(String incertidumbreRelativa) {
        this.incertidumbreRelativa = incertidumbreRelativa;
    }

    /**
     * @return the formaConcisa
     */
    public String getFormaConcisa() {
        return formaConcisa;
    }

    /**
     * @param formaConcisa the formaConcisa to set
     */
    public void setFormaConcisa(String formaConcisa) {
        this.formaConcisa = formaConcisa;
    }

    /**
     * @return the logo
     */
    public String getLogo() {
        return logo;
    }

    /**
     * @param logo the logo to set
     */
    public void setLogo(String logo) {
        this.logo = logo;
    }
}
