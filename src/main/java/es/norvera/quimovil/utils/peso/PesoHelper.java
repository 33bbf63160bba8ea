package es.norvera.quimovil.utils.peso;

import es.norvera.quimovil.bean.Elemento;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Cuenta los átomos de cada elemento de una fórmula química. Admite subíndices tras los símbolos
 * y tras los paréntesis, paréntesis anidados e hidratos separados por un punto (CuSO4·5H2O).
 */
public class PesoHelper {

	private String formula;
	private List<Elemento> elementos;
	/** Posición de lectura dentro de la parte de la fórmula que se analiza */
	private int posicion;

	public PesoHelper(String formula, List<Elemento> elementos) {
		this.formula = formula;
		this.elementos = elementos;
	}

	/**
	 * Devuelve un ElementoPeso por cada elemento de la fórmula, en el orden en que aparece, con
	 * sus átomos sumados. Un texto que no es una fórmula (un símbolo desconocido, un paréntesis
	 * sin cerrar, otro carácter) da una lista vacía.
	 */
	public List<ElementoPeso> calcular(String formula, List<Elemento> elementos) {
		this.formula = formula;
		this.elementos = elementos;
		Map<Elemento, Integer> atomos = new LinkedHashMap<Elemento, Integer>();
		try {
			for (String parte : formula.split("[·.*]", -1)) {
				this.formula = parte;
				posicion = 0;
				int coeficiente = leerNumero();
				Map<Elemento, Integer> grupo = leerGrupo();
				if (posicion < parte.length() || grupo.isEmpty()) throw new IllegalArgumentException(parte);
				sumar(atomos, grupo, coeficiente);
			}
		} catch (IllegalArgumentException e) {
			atomos.clear();
		}
		List<ElementoPeso> resultado = new ArrayList<ElementoPeso>();
		for (Map.Entry<Elemento, Integer> a : atomos.entrySet()) {
			resultado.add(new ElementoPeso(a.getKey(), a.getValue()));
		}
		return resultado;
	}

	/** Lee símbolos y paréntesis hasta el final o hasta un ')' que cierra el grupo */
	private Map<Elemento, Integer> leerGrupo() {
		Map<Elemento, Integer> atomos = new LinkedHashMap<Elemento, Integer>();
		while (posicion < formula.length() && formula.charAt(posicion) != ')') {
			char c = formula.charAt(posicion);
			if (c == '(') {
				posicion++;
				Map<Elemento, Integer> interior = leerGrupo();
				if (posicion >= formula.length() || interior.isEmpty()) throw new IllegalArgumentException(formula);
				posicion++;
				sumar(atomos, interior, leerNumero());
			} else if (Character.isUpperCase(c)) {
				int inicio = posicion++;
				while (posicion < formula.length() && Character.isLowerCase(formula.charAt(posicion))) posicion++;
				Map<Elemento, Integer> uno = new LinkedHashMap<Elemento, Integer>();
				uno.put(buscarSimbolo(formula.substring(inicio, posicion)), 1);
				sumar(atomos, uno, leerNumero());
			} else {
				throw new IllegalArgumentException(formula);
			}
		}
		return atomos;
	}

	/** Lee un número entero en la posición actual; sin número vale 1 */
	private int leerNumero() {
		int inicio = posicion;
		while (posicion < formula.length() && Character.isDigit(formula.charAt(posicion))) posicion++;
		return inicio == posicion ? 1 : Integer.parseInt(formula.substring(inicio, posicion));
	}

	private Elemento buscarSimbolo(String simbolo) {
		for (Elemento e : elementos) {
			if (e.getSimbolo().equals(simbolo)) return e;
		}
		throw new IllegalArgumentException(simbolo);
	}

	private static void sumar(Map<Elemento, Integer> total, Map<Elemento, Integer> parte, int veces) {
		for (Map.Entry<Elemento, Integer> a : parte.entrySet()) {
			Integer antes = total.get(a.getKey());
			total.put(a.getKey(), (antes == null ? 0 : antes) + a.getValue() * veces);
		}
	}
}
