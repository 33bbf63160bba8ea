package es.norvera.quimovil;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import es.norvera.chemdroidcp.R;
import es.norvera.quimovil.bean.Elemento;
import es.norvera.quimovil.dao.ElementosDao;
import es.norvera.quimovil.utils.peso.ElementoPeso;
import es.norvera.quimovil.utils.peso.PesoHelper;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Ajuste de ecuaciones químicas. Cuenta los átomos de cada fórmula con PesoHelper y busca los
 * menores coeficientes enteros positivos que igualan cada elemento a ambos lados.
 */
public class BalanceoActivity extends AbstractUtilidadActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_balanceo);
		QuimovilUtils.setActualActivity(QuimovilUtils.COD_ACT_BALANCEO);
		super.iniciarActividad();

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.hide();
		}
	}

	public void onAjustar(View view) {
		String ecuacion = ((EditText) findViewById(R.id.editEcuacion)).getText().toString();
		((TextView) findViewById(R.id.vresultado)).setText(ajustar(ecuacion));
	}

	/**
	 * Devuelve la ecuación ajustada, p. ej. "H2 + O2 = H2O" da "2H2 + O2 = 2H2O", o el mensaje
	 * que explica por qué no se puede ajustar.
	 */
	private String ajustar(String ecuacion) {
		if (ecuacion.trim().isEmpty()) return getString(R.string.balanceo_vacia);
		String[] lados = ecuacion.replace("->", "=").split("=", -1);
		if (lados.length != 2) return getString(R.string.balanceo_sin_ajuste);
		String[] reactivos = lados[0].split("\\+", -1), productos = lados[1].split("\\+", -1);

		List<Elemento> elementos = ElementosDao.getListaElementos(getAssets(), QuimovilUtils.getLang(getBaseContext()));
		PesoHelper helper = new PesoHelper(ecuacion, elementos);
		List<String> formulas = new ArrayList<String>();
		List<List<ElementoPeso>> atomos = new ArrayList<List<ElementoPeso>>();
		List<Elemento> presentes = new ArrayList<Elemento>();
		for (String f : concatenar(reactivos, productos)) {
			String formula = f.trim();
			List<ElementoPeso> cuenta = helper.calcular(formula, elementos);
			if (cuenta.isEmpty()) return getString(R.string.balanceo_formula) + " " + formula;
			for (ElementoPeso ep : cuenta) {
				if (!presentes.contains(ep.getE())) presentes.add(ep.getE());
			}
			formulas.add(formula);
			atomos.add(cuenta);
		}

		// Una fila por elemento, una columna por fórmula; los productos cuentan en negativo
		BigInteger[][] matriz = new BigInteger[presentes.size()][formulas.size()];
		for (int i = 0; i < presentes.size(); i++) {
			for (int j = 0; j < formulas.size(); j++) {
				long n = 0;
				for (ElementoPeso ep : atomos.get(j)) {
					if (ep.getE() == presentes.get(i)) n = ep.getNumeroAtomos();
				}
				matriz[i][j] = BigInteger.valueOf(j < reactivos.length ? n : -n);
			}
		}

		BigInteger[] coeficientes = resolver(matriz, formulas.size());
		if (coeficientes == null) return getString(R.string.balanceo_sin_ajuste);

		StringBuilder resultado = new StringBuilder();
		for (int j = 0; j < formulas.size(); j++) {
			if (j > 0) resultado.append(j == reactivos.length ? " = " : " + ");
			if (!coeficientes[j].equals(BigInteger.ONE)) resultado.append(coeficientes[j]);
			resultado.append(formulas.get(j));
		}
		return resultado.toString();
	}

	private static List<String> concatenar(String[] a, String[] b) {
		List<String> lista = new ArrayList<String>();
		for (String s : a) lista.add(s);
		for (String s : b) lista.add(s);
		return lista;
	}

	/**
	 * Eliminación gaussiana entera sobre la matriz de átomos. Devuelve los menores coeficientes
	 * positivos que la anulan, o null si no hay solución o hay más de una independiente.
	 */
	private static BigInteger[] resolver(BigInteger[][] m, int columnas) {
		int filas = m.length, rango = 0;
		int[] columnaPivote = new int[filas];
		for (int c = 0; c < columnas && rango < filas; c++) {
			int p = rango;
			while (p < filas && m[p][c].signum() == 0) p++;
			if (p == filas) continue;
			BigInteger[] aux = m[p]; m[p] = m[rango]; m[rango] = aux;
			for (int f = 0; f < filas; f++) {
				if (f == rango || m[f][c].signum() == 0) continue;
				BigInteger a = m[rango][c], b = m[f][c];
				for (int k = 0; k < columnas; k++) m[f][k] = m[f][k].multiply(a).subtract(m[rango][k].multiply(b));
			}
			columnaPivote[rango++] = c;
		}
		if (columnas - rango != 1) return null;

		int libre = 0;
		for (int i = 0; i < rango && columnaPivote[i] == libre; i++) libre++;
		// x[libre] = producto de los pivotes, así cada x[pivote] sale entero
		BigInteger[] x = new BigInteger[columnas];
		BigInteger producto = BigInteger.ONE;
		for (int i = 0; i < rango; i++) producto = producto.multiply(m[i][columnaPivote[i]]);
		x[libre] = producto;
		for (int i = 0; i < rango; i++) {
			x[columnaPivote[i]] = m[i][libre].negate().multiply(producto).divide(m[i][columnaPivote[i]]);
		}
		BigInteger mcd = BigInteger.ZERO;
		for (BigInteger v : x) mcd = mcd.gcd(v);
		if (x[0].signum() < 0) mcd = mcd.negate();
		for (int j = 0; j < columnas; j++) {
			x[j] = x[j].divide(mcd);
			if (x[j].signum() <= 0) return null;
		}
		return x;
	}
}
