package es.norvera.quimovil.utils.peso;

import es.norvera.quimovil.bean.Elemento;

/**
 * Un elemento de una fórmula con el número de átomos que aporta.
 */
public class ElementoPeso {

    private Elemento e;
    private int numeroAtomos;

    public ElementoPeso(Elemento e, int numeroAtomos) {
        this.e = e;
        this.numeroAtomos = numeroAtomos;
    }

    public Elemento getE() {
        return e;
    }

    public int getNumeroAtomos() {
        return numeroAtomos;
    }
}
