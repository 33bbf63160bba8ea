/*
 * Holds four independent strings, formula, sistematica, tradicional and stock, as a plain mutable
 * bean. Every field starts null, nothing is validated or derived, and each setter simply replaces
 * the stored reference.
 */
package es.norvera.quimovil.bean;

public class HintMasa {

    private String formula;
    private String sistematica;
    private String tradicional;
    private String stock;


    public String getFormula() {
        return formula;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }

    public String getSistematica() {
        return sistematica;
    }

    public void setSistematica(String sistematica) {
        this.sistematica = sistematica;
    }

    public String getTradicional() {
        return tradicional;
    }

    public void setTradicional(String tradicional) {
        this.tradicional = tradicional;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }    

}
