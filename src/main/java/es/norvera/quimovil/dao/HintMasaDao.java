package es.norvera.quimovil.dao;

import android.content.res.AssetManager;

import es.norvera.quimovil.QuimovilUtils;
import es.norvera.quimovil.bean.HintMasa;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Entries are blocks of four records (formula starting with '<', then systematic, traditional and
 * Stock names). Each record sits behind a one-character marker, and blank or '#' lines may appear
 * between them.
 */
public class HintMasaDao {

	private static String DATA_FILE_NAME = "/hintmasa.res";
	private static List<HintMasa> listaHintMasa = null;
	/**
	 * lineaDesechable stores the deciphered line here as a side effect, so every readLine must be
	 * followed by its skip loop: that loop is what turns the raw line into the text the parser
	 * reads.
	 */
	private static String strLine = null;

	/** Método que devuelve si debe desecharse la linea que se pasa como parámetro (vacía o comentario '#'). */
	private static boolean lineaDesechable (String linea) {
		strLine = QuimovilUtils.descifrarLinea(linea).trim();
		boolean desechable = (strLine.length()==0);
		if (!desechable) {
			desechable = (strLine.charAt(0)=='#');
		}
		return desechable;
	}

	/** Método que devuelve el String con el primer carácter quitado, si el String no es nulo o vacío. */
	private static String quitarPrimerCaracter(String c) {
		if (c == null) {
			return "";
		} else if (c.length()<=1) {
			return "";
		} else {
			String s = c.trim();
			return s.substring(1, s.length());
		}
	}

	/** Método que carga la lista de HintMasa desde el archivo de datos cifrado */
	private static void cargarListaHintMasa(AssetManager assetManager, String lang) {
		/* Mapa usado sólo para detectar las fórmulas ya añadidas y no repetirlas en la lista */
		HashMap<String, String> yaEstan = new HashMap<String, String>();

		listaHintMasa = new ArrayList<HintMasa>();

		try {
			InputStream fstream = assetManager.open(lang + DATA_FILE_NAME);
			DataInputStream in = new DataInputStream(fstream);
			BufferedReader br = new BufferedReader(new InputStreamReader(in));

			//Leer las lineas del archivo hasta alcanzar la 1ª línea que no es desechable
			strLine = br.readLine().trim();
			// The file must end with a non-blank, non-comment line not starting with '<'. Reaching
			// end of file inside a block makes readLine return null and trim throw.
			while (lineaDesechable(strLine)) {
				strLine = br.readLine().trim();
			}
			//Leer el resto del archivo a partir de esta línea
			while (strLine.charAt(0)=='<') {
				HintMasa c = new HintMasa();
				c.setFormula(quitarPrimerCaracter(strLine));
				strLine = br.readLine().trim();
				while (lineaDesechable(strLine)) {
					strLine = br.readLine().trim();
				}
				c.setSistematica(quitarPrimerCaracter(strLine));
				strLine = br.readLine().trim();
				while (lineaDesechable(strLine)) {
					strLine = br.readLine().trim();
				}
				c.setTradicional(quitarPrimerCaracter(strLine));
				strLine = br.readLine().trim();
				while (lineaDesechable(strLine)) {
					strLine = br.readLine().trim();
				}
				c.setStock(quitarPrimerCaracter(strLine));
				strLine = br.readLine().trim();
				while (lineaDesechable(strLine)) {
					strLine = br.readLine().trim();
				}
	    		// The map acts as a set: a formula seen before is dropped, so the first block with
	    		// it wins.
	    		if (!yaEstan.containsKey(c.getFormula())) { //no está ya, no hay duplicados con la fórmula
					listaHintMasa.add(c);
					yaEstan.put(c.getFormula(), null);
	    		}
			}
			in.close();
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** Método que devuelve la lista de HintMasa, cargándola desde el archivo si aún no lo estaba*/
	public static List<HintMasa> getListaHintMasa(AssetManager assetManager, String lang) {
		if (listaHintMasa == null) {
			cargarListaHintMasa(assetManager, lang);
		}
		return listaHintMasa;
	}

	/** Método que devuelve un array de Strings con las fórmulas de la lista, cargada desde el archivo si aún no lo estaba. */
	public static String [] obtenerFormulas(AssetManager assetManager, String lang) {
		if (listaHintMasa == null) {
			cargarListaHintMasa(assetManager, lang);
		}
		String [] array = new String[listaHintMasa.size()];
		for (int i=0; i<listaHintMasa.size(); i++) {
			array[i] = listaHintMasa.get(i).getFormula();
		}
		return array;
	}

	/** Método que devuelve el objeto cuya fórmula es la introducida como parámetro.
	 * Se carga la lista desde el archivo si todavía no estaba cargada*/
	public static HintMasa obtenerDesdeFormula (String formula, AssetManager assetManager, String lang) {
		HintMasa hint = null;
		if (formula!=null) {
			formula = formula.trim();
		}
		if (listaHintMasa == null) {
			cargarListaHintMasa(assetManager, lang);
		}
		// Formulas are unique, so at most one entry matches; a null or unknown formula returns
		// null.
		for (int i=0; i<listaHintMasa.size(); i++) {
			HintMasa h = listaHintMasa.get(i);
			if (h.getFormula().equals(formula)) {
				hint = h;
			}
		}
		return hint;
	}
}
