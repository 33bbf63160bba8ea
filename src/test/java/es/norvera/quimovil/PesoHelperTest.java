/*
 * Checks how PesoHelper turns a formula into per-element atom counts. The cases cover nested
 * parentheses multiplied from the inside out, a hydrate dot whose leading number multiplies the
 * rest, a symbol repeated later in the formula, and two-letter symbols next to one-letter ones.
 * Malformed or unknown input must give no elements at all.
 */
package es.norvera.quimovil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import es.norvera.quimovil.bean.Elemento;
import es.norvera.quimovil.utils.peso.ElementoPeso;
import es.norvera.quimovil.utils.peso.PesoHelper;

/** Las reglas con que PesoHelper cuenta los átomos de una fórmula. */
public class PesoHelperTest {

	/**
	 * The only symbols the helper may recognise in these tests, so "Xy2" has no element to match.
	 */
	private static final List<Elemento> ELEMENTOS = new ArrayList<Elemento>();
	static {
		for (String s : "H C N O S K Ca Fe Cu Co Cl".split(" ")) {
			Elemento e = new Elemento();
			e.setSimbolo(s);
			ELEMENTOS.add(e);
		}
	}

	/**
	 * Joins "symbol count" pairs in the order calcular returns them, so the expected strings also
	 * fix the order: first appearance in the formula.
	 */
	private static String contar(String formula) {
		StringBuilder sb = new StringBuilder();
		for (ElementoPeso ep : new PesoHelper(formula, ELEMENTOS).calcular(formula, ELEMENTOS)) {
			sb.append(ep.getE().getSimbolo()).append(ep.getNumeroAtomos()).append(' ');
		}
		return sb.toString().trim();
	}

	@Test
	public void losParentesisAnidadosYLosHidratosSeMultiplican() {
		// Fe(CN)6 gives C 1×6 and N 1×6; the outer K4 applies only to K.
		assertEquals("K4 Fe1 C6 N6", contar("K4(Fe(CN)6)"));
		// O is 4 from the sulfate plus 5×1 from the water, giving 9; H is 5×2, giving 10.
		assertEquals("Cu1 S1 O9 H10", contar("CuSO4·5H2O"));
		assertEquals("C2 H6 O1", contar("CH3CH2OH"));
		// Co must be read as cobalt before a lone C is tried, giving Co1 C1 O1 and not C2 O2.
		assertEquals("Co1 C1 O1", contar("CoCO"));
	}

	@Test
	public void loQueNoEsUnaFormulaNoDaElementos() {
		for (String malo : new String[] {"", "Xy2", "H2(O", "H2)O", "2", "h2o", "H2O·", "()"}) {
			assertTrue(malo, contar(malo).isEmpty());
		}
	}
}
