package es.norvera.quimovil.dao;

import android.content.res.AssetManager;

import es.norvera.quimovil.QuimovilUtils;
import es.norvera.quimovil.bean.IsotopoNatural;
import es.norvera.quimovil.bean.IsotopoRadioactivo;
import es.norvera.quimovil.bean.IsotoposDeElemento;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Both files share one layout: '!' plus an atomic number, then per isotope a '$' line followed by
 * its field lines, each behind a one-character marker, with blank and '#' lines allowed anywhere.
 * Naturals have five fields (isotope, mass, abundance, spin, moment), radioactives seven.
 */
public class IsotoposDao {

	public static int NUM_ELEMENTOS = 118;
	private static String DATA_FILE_NAME_ISONAT = "/iso_naturales.res";
	private static String DATA_FILE_NAME_ISORAD = "/iso_radiactivos.res";
	private static List<IsotoposDeElemento> isotopos = null;
	/**
	 * lineaDesechable writes the deciphered line into both fields, so the skip loop after each
	 * readLine is what deciphers it; without that loop the parser would see raw text.
	 */
	private static String strLineNat = null;
	private static String strLineRad = null;

	/** Método que devuelve si debe desecharse la linea que se pasa como parámetro (vacía o comentario '#'). */
	private static boolean lineaDesechable(String linea) {
		strLineNat = QuimovilUtils.descifrarLinea(linea).trim();
		strLineRad = strLineNat;
		boolean desechable = (strLineNat.length()==0);
		if (!desechable) {
			desechable = (strLineNat.charAt(0)=='#');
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

	/** Método que carga la lista de isotopos a partir de los archivos cifrados de isotopos naturales y radiactivos */
	private static void cargarListaIsotopos(AssetManager assetManager, String lang) {
		isotopos = new ArrayList<IsotoposDeElemento>();
		/* Se crea primero una entrada con listas vacías para cada elemento (índice = número atómico - 1),
		 * de modo que los elementos que no aparecen en los archivos tengan listas vacías. */
		for (int i=0; i<NUM_ELEMENTOS; i++) {
			IsotoposDeElemento isotoposDeElemento = new IsotoposDeElemento();
			isotoposDeElemento.setIsotoposNaturales(new ArrayList<IsotopoNatural>());
			isotoposDeElemento.setIsotoposRadioactivos(new ArrayList<IsotopoRadioactivo>());
			isotopos.add(isotoposDeElemento);
		}
		try {
			InputStream fstreamNat = assetManager.open(lang + DATA_FILE_NAME_ISONAT);
			// Both files are opened before any parsing, so if either is missing no block is read
			// and every element keeps its two empty lists.
			InputStream fstreamRad = assetManager.open(lang + DATA_FILE_NAME_ISORAD);
			DataInputStream inNat = new DataInputStream(fstreamNat);
			BufferedReader brNat = new BufferedReader(new InputStreamReader(inNat));
			DataInputStream inRad = new DataInputStream(fstreamRad);
			BufferedReader brRad = new BufferedReader(new InputStreamReader(inRad));

			//Leer las lineas del archivo hasta alcanzar la 1ª línea que no es desechable
			strLineNat = brNat.readLine().trim();
			// The block loop that follows ends at the first line not starting with '!'. The file
			// must end with such a line, since reading past the end makes readLine return null and
			// trim throw.
			while (lineaDesechable(strLineNat)) {
				strLineNat = brNat.readLine().trim();
			}
			//Leer el resto del archivo a partir de esta línea
			while (strLineNat.charAt(0)=='!') { //número atómico del elemento
				int numElemento = Integer.parseInt(quitarPrimerCaracter(strLineNat));
				strLineNat = brNat.readLine().trim();
				while (lineaDesechable(strLineNat)) {
					strLineNat = brNat.readLine().trim();
				}
				List<IsotopoNatural> naturalesDeElemento = new ArrayList<IsotopoNatural>();
				// Stops at the next '!' line or at the terminating line.
				while (strLineNat.charAt(0)=='$') { //los isotopos del elemento
					IsotopoNatural isoNat = new IsotopoNatural();
					isoNat.setIsotopo(quitarPrimerCaracter(strLineNat));
					strLineNat = brNat.readLine().trim();
					while (lineaDesechable(strLineNat)) {
						strLineNat = brNat.readLine().trim();
					}
					isoNat.setMasa(quitarPrimerCaracter(strLineNat));
					strLineNat = brNat.readLine().trim();
					while (lineaDesechable(strLineNat)) {
						strLineNat = brNat.readLine().trim();
					}
					isoNat.setAbundancia(quitarPrimerCaracter(strLineNat));
					strLineNat = brNat.readLine().trim();
					while (lineaDesechable(strLineNat)) {
						strLineNat = brNat.readLine().trim();
					}
					isoNat.setSpin(quitarPrimerCaracter(strLineNat));
					strLineNat = brNat.readLine().trim();
					while (lineaDesechable(strLineNat)) {
						strLineNat = brNat.readLine().trim();
					}
					isoNat.setMomento(quitarPrimerCaracter(strLineNat));
					strLineNat = brNat.readLine().trim();
					while (lineaDesechable(strLineNat)) {
						strLineNat = brNat.readLine().trim();
					}
					naturalesDeElemento.add(isoNat);
				}
				// numElemento must be 1 to NUM_ELEMENTOS. A second block for the same element
				// replaces the list set by the first.
				IsotoposDeElemento isotoposDeElemento = isotopos.get(numElemento-1);
				isotoposDeElemento.setIsotoposNaturales(naturalesDeElemento);
				isotopos.set(numElemento-1, isotoposDeElemento);
			}
			inNat.close();

			//Leer las lineas del archivo hasta alcanzar la 1ª línea que no es desechable
			strLineRad = brRad.readLine().trim();
			// Parsed only after the naturals file is complete, so an I/O error while reading the
			// naturals leaves every radioactive list empty.
			while (lineaDesechable(strLineRad)) {
				strLineRad = brRad.readLine().trim();
			}
			//Leer el resto del archivo a partir de esta línea
			while (strLineRad.charAt(0)=='!') { //número atómico del elemento
				int numElemento = Integer.parseInt(quitarPrimerCaracter(strLineRad));
				strLineRad = brRad.readLine().trim();
				while (lineaDesechable(strLineRad)) {
					strLineRad = brRad.readLine().trim();
				}
				List<IsotopoRadioactivo> radioactivosDeElemento = new ArrayList<IsotopoRadioactivo>();
				while (strLineRad.charAt(0)=='$') { //los isotopos del elemento
					IsotopoRadioactivo isoRad = new IsotopoRadioactivo();
					isoRad.setIsotopo(quitarPrimerCaracter(strLineRad));
					strLineRad = brRad.readLine().trim();
					while (lineaDesechable(strLineRad)) {
						strLineRad = brRad.readLine().trim();
					}
					isoRad.setMasa(quitarPrimerCaracter(strLineRad));
					strLineRad = brRad.readLine().trim();
					while (lineaDesechable(strLineRad)) {
						strLineRad = brRad.readLine().trim();
					}
					isoRad.setVidamedia(quitarPrimerCaracter(strLineRad));
					strLineRad = brRad.readLine().trim();
					while (lineaDesechable(strLineRad)) {
						strLineRad = brRad.readLine().trim();
					}
					isoRad.setDecay(quitarPrimerCaracter(strLineRad));
					strLineRad = brRad.readLine().trim();
					while (lineaDesechable(strLineRad)) {
						strLineRad = brRad.readLine().trim();
					}
					// The decay count must be an integer; anything else throws
					// NumberFormatException, which the catch blocks here do not handle.
					isoRad.setNumDecay(Integer.parseInt(quitarPrimerCaracter(strLineRad)));
					strLineRad = brRad.readLine().trim();
					while (lineaDesechable(strLineRad)) {
						strLineRad = brRad.readLine().trim();
					}
					isoRad.setSpin(quitarPrimerCaracter(strLineRad));
					strLineRad = brRad.readLine().trim();
					while (lineaDesechable(strLineRad)) {
						strLineRad = brRad.readLine().trim();
					}
					isoRad.setMomento(quitarPrimerCaracter(strLineRad));
					strLineRad = brRad.readLine().trim();
					while (lineaDesechable(strLineRad)) {
						strLineRad = brRad.readLine().trim();
					}
					radioactivosDeElemento.add(isoRad);
				}
				IsotoposDeElemento isotoposDeElemento = isotopos.get(numElemento-1);
				isotoposDeElemento.setIsotoposRadioactivos(radioactivosDeElemento);
				isotopos.set(numElemento-1, isotoposDeElemento);
			}
			inRad.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** Devuelve la lista completa de Isotopos (cada entrada contiene tanto los naturales como los radioactivos),
	 * cargándola si aún no lo estaba*/
	public static List<IsotoposDeElemento> getIsotopos(AssetManager assetManager, String lang) {
		// Loaded once into a static field; lang only counts on the first call, and after a failed
		// load the partly filled list stays cached.
		if (isotopos == null) {
			cargarListaIsotopos(assetManager, lang);
		}
		return isotopos;
	}

	/** Devuelve la lista de Isotopos naturales del elemento cuyo número atómico es numeroAtomico,
	 * cargándola si aún no lo estaba*/
	public static List<IsotopoNatural> getIsotoposNaturales(int numeroAtomico, AssetManager assetManager, String lang) {
		if (isotopos == null) {
			cargarListaIsotopos(assetManager, lang);
		}
		// numeroAtomico must be 1 to NUM_ELEMENTOS, or get throws IndexOutOfBoundsException.
		return isotopos.get(numeroAtomico-1).getIsotoposNaturales();
	}

	/** Devuelve la lista de Isotopos radioactivos del elemento cuyo número atómico es numeroAtomico,
	 * cargándola si aún no lo estaba*/
	public static List<IsotopoRadioactivo> getIsotoposRadioactivos(int numeroAtomico, AssetManager assetManager, String lang) {
		if (isotopos == null) {
			cargarListaIsotopos(assetManager, lang);
		}
		return isotopos.get(numeroAtomico-1).getIsotoposRadioactivos();
	}
}
