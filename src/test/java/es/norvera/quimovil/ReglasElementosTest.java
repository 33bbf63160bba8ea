/*
 * Checks the parsing rules behind the periodic table and the element details. They cover reading
 * numbers out of data strings, expanding an electron configuration from its noble-gas core,
 * counting electrons in one subshell, and choosing the state-of-matter background from the melting
 * and boiling points.
 */
package es.norvera.quimovil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import es.norvera.chemdroidcp.R;
import es.norvera.quimovil.bean.Elemento;
import es.norvera.quimovil.dao.ColoresDao;
import es.norvera.quimovil.dao.ElementosDao;

/** Las reglas en que se apoyan la tabla periódica y los detalles de un elemento. */
public class ReglasElementosTest {

	private final QuimovilUtils utils = new QuimovilUtils();

	@Test
	public void convertirEnNumeroLeeElPrimerNumeroYFallaConRangos() {
		// A comma is read as the decimal point and trailing text such as " K" is ignored. "--" and
		// a blank give the nan marker. A range such as "1-2", or a lone "-", throws, so callers
		// must handle NumberFormatException for such values.
		assertEquals(12.5, ElementosDao.convertirEnNumero("(12,5) K"), 0);
		assertEquals(-38.83, ElementosDao.convertirEnNumero("-38.83"), 0);
		assertEquals(ElementosDao.nan, ElementosDao.convertirEnNumero("--"), 0);
		assertEquals(ElementosDao.nan, ElementosDao.convertirEnNumero(" "), 0);
		assertThrows(NumberFormatException.class, () -> ElementosDao.convertirEnNumero("1-2"));
		assertThrows(NumberFormatException.class, () -> ElementosDao.convertirEnNumero("-"));
	}

	@Test
	public void laConfiguracionSeExpandeDesdeElNucleoDeGasNoble() {
		// [Kr] is replaced by its full shells up to 4p6, and the remaining subshells are appended
		// as written. The expected order is by shell (3d10 after 3p6), not by filling order.
		assertEquals("1s2 2s2 2p6 3s2 3p6 3d10 4s2 4p6 4d10 5s2 5p5",
				utils.obtenerConfiguracionElectronicaCompleta("[Kr] 4d10 5s2 5p5"));
		assertEquals("1s1", utils.obtenerConfiguracionElectronicaCompleta("1s1"));
		// An unknown core gives null, while an empty string or an unclosed bracket throws instead
		// of returning null.
		assertNull(utils.obtenerConfiguracionElectronicaCompleta("[Xx] 1s1"));
		assertThrows(StringIndexOutOfBoundsException.class, () -> utils.obtenerConfiguracionElectronicaCompleta(""));
		assertThrows(StringIndexOutOfBoundsException.class, () -> utils.obtenerConfiguracionElectronicaCompleta("[Ar 4s1"));
	}

	@Test
	public void seCuentanLosElectronesDeCadaSubnivel() {
		// Counts are read from the expanded string, so 1s2 comes from the [Xe] core. A subshell
		// that is absent, such as 5f, gives the string "0".
		String plomo = utils.obtenerConfiguracionElectronicaCompleta("[Xe] 4f14 5d10 6s2 6p2");
		assertEquals("14", utils.obtenerNumeroElectrones('4', 'f', plomo));
		assertEquals("2", utils.obtenerNumeroElectrones('6', 'p', plomo));
		assertEquals("2", utils.obtenerNumeroElectrones('1', 's', plomo));
		assertEquals("0", utils.obtenerNumeroElectrones('5', 'f', plomo));
	}

	private static Elemento elemento(String fusion, String ebullicion) {
		Elemento e = new Elemento();
		e.setPtoFusion(fusion);
		e.setPtoEbull(ebullicion);
		return e;
	}

	@Test
	public void elEstadoCambiaAlSuperarEstrictamenteCadaPunto() {
		Elemento agua = elemento("0", "100");
		assertEquals(R.drawable.cc_estado_solido, ColoresDao.getRecursoFondoEstado(agua, 0, false));
		assertEquals(R.drawable.cc_estado_liquido, ColoresDao.getRecursoFondoEstado(agua, 100, false));
		assertEquals(R.drawable.cc_estado_gaseoso_sel, ColoresDao.getRecursoFondoEstado(agua, 101, true));
		assertEquals(R.drawable.cc_ninguno, ColoresDao.getRecursoFondoEstado(elemento("10", "--"), 500, false));
		assertEquals(R.drawable.cc_ninguno_sel, ColoresDao.getRecursoFondoEstado(elemento("10", "--"), 500, true));
	}
}
