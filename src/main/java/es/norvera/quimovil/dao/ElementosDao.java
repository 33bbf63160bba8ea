package es.norvera.quimovil.dao;

import android.content.res.AssetManager;

import es.norvera.quimovil.QuimovilUtils;
import es.norvera.quimovil.bean.Elemento;
import es.norvera.quimovil.bean.comparator.ElementoNombreComparator;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * All lists are loaded once into static fields and reused; lang only counts on the call that
 * performs the load, and later calls get the cached list whatever lang they pass.
 */
public class ElementosDao {

	/** Valor que indica que una cadena no se ha podido convertir en número */
	public static final float nan = -1E9f;
	private static String DATA_FILE_NAME = "/data.res";
	public static int NUM_ELEMENTOS = 118;
	private static List<Elemento> listaElementos = null;
	/** Lista ordenada por nombre de elemento */
	private static List<Elemento> listaElementosNombre = null;
	/** Lista usada para buscar elementos por símbolo */
	private static List<Elemento> listaElementosSimbolo = null;

	/** Cargar la lista de elementos desde un archivo cifrado. Los campos del archivo se leen separados por '\t' */
	private static List<Elemento> cargarListaElementos(AssetManager assetManager, String lang) {
		List<Elemento> lista = new ArrayList<Elemento>();

		try {
			InputStream fstream = assetManager.open(lang + DATA_FILE_NAME);
			DataInputStream in = new DataInputStream(fstream);
			BufferedReader br = new BufferedReader(new InputStreamReader(in));
			String strLine;
			//Leer las lineas del archivo de datos uno a uno
			for (int i=1; i<=NUM_ELEMENTOS; i++) { //cada linea corresponde a un elemento
				strLine = br.readLine();
				// Each line is deciphered before splitting and must yield at least 53
				// tab-separated fields, with fields 0, 11 and 12 holding integers.
				strLine = QuimovilUtils.descifrarLinea(strLine);
				//Separación de los campos de la cadena leída separados por tabulador '\t'
				String[] campos = strLine.split("\\t");

				Elemento e = new Elemento();
				e.setNumero(Integer.parseInt(campos[0]));
				e.setNombre(campos[1]);
				e.setSimbolo(campos[2]);
				e.setAgno(campos[3]);
				e.setPersonaje(campos[4]);
				e.setLugar(campos[5]);
				e.setPronuncia(campos[6]);
				e.setDescripcio(campos[7]);
				e.setObtencion(campos[8]);
				e.setAplicacion(campos[9]);
				e.setOrigenNom(campos[10]);
				e.setPeriodo(Integer.parseInt(campos[11]));
				e.setGrupo(Integer.parseInt(campos[12]));
				e.setTipoElementoNoUsar(campos[13]);
				e.setEstado(campos[14]);
				e.setMasa(campos[15]);
				e.setPtoFusion(campos[16]);
				e.setPtoEbull(campos[17]);
				e.setElectroneg(campos[18]);
				e.setDensidad(campos[19]);
				e.setCristalNoUsar(campos[20]);
				e.setXxx6(campos[21]);
				e.setValencias(campos[22]);
				e.setShells(campos[23]);
				e.setEstrElect(campos[24]);
				e.setEi1(campos[25]);
				e.setEi2(campos[26]);
				e.setEi3(campos[27]);
				e.setRadioA(campos[28]);
				e.setRadioC(campos[29]);
				e.setRadioI(campos[30]);
				e.setVolumen(campos[31]);
				e.setCespecific(campos[32]);
				e.setCvaporiza(campos[33]);
				e.setCfusion(campos[34]);
				e.setCelectrica(campos[35]);
				e.setCtermica(campos[36]);
				e.setxRAYemi(campos[37]);
				e.setxRAYabs(campos[38]);
				e.setxRAYflu(campos[39]);
				e.setExpansion(campos[40]);
				e.setElasticidad(campos[41]);
				e.setXxx7(campos[42]);
				e.setXxx8(campos[43]);
				e.setXxx9(campos[44]);
				e.setXxx10(campos[45]);
				e.setXxx11(campos[46]);
				e.setXxx12(campos[47]);
				e.setXxx13(campos[48]);
				e.setGravedad(campos[49]);
				e.setPcorteza(campos[50]);
				e.setAcidoBase(campos[51]);
				e.setOtrosHis(campos[52]);

				// Corregir grupos y periodos de lantánidos y actínidos. El cambio no afecta a los
				// datos de los archivos, sino las listas de objetos en memoria (RAM).
				if (e.getNumero()>=57 && e.getNumero()<=71) { //lantánidos (elementos 57-71)
					// Columns 11 and 12 are overridden here, in memory only: elements 57-71 get
					// period 5 and group -1, and elements 89-103 get period 6 and group -1.
					e.setPeriodo(5);
					e.setGrupo(-1);
				}
				if (e.getNumero()>=89 && e.getNumero()<=103) { //actínidos (elementos 89-103)
					e.setPeriodo(6);
					e.setGrupo(-1);
				}

	    		lista.add(e);
			}
			in.close();
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// On an I/O error the elements read so far are returned, possibly none, and the getters
		// cache that list, so no reload is attempted.
		return lista;
	}

	/** Método que devuelve la lista de datos de elementos, cargándola si aún no lo estaba */
	public static List<Elemento> getListaElementos(AssetManager assetManager, String lang) {
		if (listaElementos == null) {
			listaElementos = cargarListaElementos(assetManager, lang);
		}
		return listaElementos;
	}

	/** Método que devuelve el elemento cuyo número atómico es numeroAtomico, a partir de la lista si ya
	 * se había cargado antes y cargando primero la lista en caso contrario */
	public static Elemento getElemento(int numeroAtomico, AssetManager assetManager, String lang) {
		if (listaElementos == null) {
			listaElementos = cargarListaElementos(assetManager, lang);
		}
		// Relies on line i of the data file holding element i, so numeroAtomico must be 1 to
		// NUM_ELEMENTOS; other values throw IndexOutOfBoundsException.
		return listaElementos.get(numeroAtomico-1);
	}

	/** Método que convierte un String en un número real (double). Si no es real, se devuelve nan (-1E9f) */
	public static double convertirEnNumero (String cadena) {
		double numero = nan;
		cadena = cadena.replace(',', '.');
		String validos = "-1234567890.";
		String out = "";
        if (cadena != null) {
            cadena = cadena.trim();
            if (!cadena.equals("")) {
                boolean fin = false;
                // Keeps digits, '-' and '.'. An invalid character at index 0 is skipped, and any
                // later one ends the scan. Example: "(12,5) K" becomes "(12.5) K", then "(" is
                // skipped, "12.5" is read and ")" stops the scan, giving 12.5.
                for (int i=0; i<cadena.length(); i++) {
                    if (!fin) {
                        if (!validos.contains(String.valueOf(cadena.charAt(i)))) {
                            if (i>0) fin = true;
                        } else {
                            out=out+cadena.charAt(i);
                        }
                    }
                }
                out = out.trim();
                // "--" yields nan. A leftover such as "-" or "1-2" is not a number and makes
                // parseDouble throw NumberFormatException.
                if (!out.equals("") && !out.equalsIgnoreCase("--")) {
                    numero = Double.parseDouble(out);
                }
            }
        }
		return numero;
	}

	/** Método que devuelve la lista de datos de elementos ordenada por nombre, cargándola si aún no lo estaba */
	public static List<Elemento> getListaElementosNombre(AssetManager assetManager, String lang) {
		// Loaded separately from listaElementos so that list keeps its atomic-number order. This
		// copy is re-sorted in place on every call, so callers holding it see it reordered.
		if (listaElementosNombre == null) {
			listaElementosNombre = cargarListaElementos(assetManager, lang);
		}

		//Ordenar la lista por nombre utilizando un comparador
		Collections.sort(listaElementosNombre, new ElementoNombreComparator());

		return listaElementosNombre;
	}

	/** Método que devuelve la lista de datos de elementos usada para buscar por símbolo, cargándola si aún no lo estaba */
	public static List<Elemento> getListaElementosSimbolo(AssetManager assetManager, String lang) {
		if (listaElementosSimbolo == null) {
			listaElementosSimbolo = cargarListaElementos(assetManager, lang);
		}

		//Ordenar la lista por nombre utilizando un comparador
		Collections.sort(listaElementosSimbolo, new ElementoNombreComparator());

		return listaElementosSimbolo;
	}

	/** Método que devuelve el número atómico del elemento cuyo nombre es el parámetro */
	public static int obtenerNatomicoPorNombre(AssetManager assetManager, String nombre, String lang) {
		int natomico = 0;
		boolean encontrado = false;
		// Case-insensitive match where the first hit wins; returns 0 when no name matches. The
		// cached list must hold NUM_ELEMENTOS entries or get throws.
		for (int i=1; i<=NUM_ELEMENTOS; i++) {
			if (!encontrado) {
				Elemento e = getListaElementosNombre(assetManager, lang).get(i-1);
				if (e.getNombre().equalsIgnoreCase(nombre)) {
					natomico = e.getNumero();
					encontrado = true;
				}
			}
		}
		return natomico;
	}

	/** Método que devuelve el número atómico del elemento cuyo símbolo es el parámetro */
	public static int obtenerNatomicoPorSimbolo(AssetManager assetManager, String simbolo, String lang) {
		int natomico = 0;
		boolean encontrado = false;
		// Same search by symbol; the order of the list does not change the result.
		for (int i=1; i<=NUM_ELEMENTOS; i++) {
			if (!encontrado) {
				Elemento e = getListaElementosSimbolo(assetManager, lang).get(i-1);
				if (e.getSimbolo().equalsIgnoreCase(simbolo)) {
					natomico = e.getNumero();
					encontrado = true;
				}
			}
		}
		return natomico;
	}
}
