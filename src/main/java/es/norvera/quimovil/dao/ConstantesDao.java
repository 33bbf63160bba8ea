package es.norvera.quimovil.dao;

import android.content.res.AssetManager;

import es.norvera.quimovil.QuimovilUtils;
import es.norvera.quimovil.bean.Constante;
import es.norvera.quimovil.bean.GrupoConstantes;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Negocio para la clase <code>GrupoConstantes</code>
 */
public class ConstantesDao {
	/**
	 * Nombre del fichero de las constantes
	 */
	private static String DATA_FILE_NAME = "/constantes.res";
	
	/**
	 * Tamaño mínimo de las imágenes bitmap.
	 */	
	public static int TAMANO_MINIMO_BMP = 70;
	
	/**
	 * Lista cargada de grupoConstantes
	 */
	private static List<GrupoConstantes> listaGrupoConstantes = null;
	
	
	/**
	 * Línea que se lee del fichero descifrada.
	 */
	private static String strLine = null;


	/**
	 * Indica si una linea es desechable:
	 * <ul>
	 * <li>está vacía
	 * <li>es un comentario
	 * </ul>
	 * @param linea Linea a determinar si es desechable
	 * @return true si lo es
	 */
	private static boolean lineaDesechable(String linea){
		// The parser relies on a side effect: the decrypted, trimmed line is stored in strLine.
		// After a skip loop ends, strLine holds the usable text, so every readLine must be
		// followed by this loop or strLine stays undecrypted.
		strLine = QuimovilUtils.descifrarLinea(linea).trim();			

		boolean blnLineaDesechable = false;
		if (strLine.length() == 0) blnLineaDesechable = true;
		// charAt(0) is reached only for a non-empty line. Lines starting with '#' are comments.
		if (!blnLineaDesechable) if (strLine.charAt(0) == '#') blnLineaDesechable = true;
		return blnLineaDesechable;	
	}
	
	/**
	 * A char string original le quita el primer caracter.<br>
	 * Blanqueando el string y sino nulo (nunca devolverá un nulo).
	 * @param c String original
	 * @return String sin primer carácter
	 */
	private static String quitarPrimerCaracter(String c){
		// The length test uses the untrimmed string. "!Grupo" gives "Grupo", but " a" passes the
		// test, trims to "a" and returns "".
		String d = "";
		if (c == null) d = ""; 
		else if (c.length() <= 1) d = "";
		else {
			d = c.trim();
			d = d.substring(1, d.length());
		}
		return d;
	}
	
	/**
	 * Carga en memoria todas las constantes.
	 * <ul>
	 * <li>Carga el archivo de los assets del idioma
	 * <li>Descifra el contenido
	 * <li>Carga en memoria los bean desde el archivo
	 * </ul>
	 * @param assetManager Assets de la app
	 * @param lang Carpeta del idioma
	 */
	private static void cargarListaGrupoConstantes(AssetManager assetManager, String lang){
		// The list is assigned before reading. If an IOException stops the parse, the partial list
		// stays cached and the getters never reload it.
		listaGrupoConstantes = new ArrayList<GrupoConstantes>();
		try{
			InputStream fstream = assetManager.open(lang + DATA_FILE_NAME);			
			DataInputStream in = new DataInputStream(fstream);
			BufferedReader br = new BufferedReader(new InputStreamReader(in));
			// readLine returns null at end of file, and trim then throws a NullPointerException
			// that is not caught here. The file must end with a non-comment line that starts with
			// neither '!' nor '$'.
			strLine = br.readLine().trim();

			while (lineaDesechable(strLine)) strLine = br.readLine().trim();

			// A '!' line names a group and is followed by its constants. Each constant is a '$'
			// name line plus seven value lines in this order: valor, valorPortapeles, unidades,
			// incertidumbre, incertidumbreRelativa, formaConcisa, logo. Blank and '#' lines may
			// appear anywhere.
			while (strLine.charAt(0) == '!'){
				GrupoConstantes grupo = new GrupoConstantes();
				List<Constante> listaConstantes = new ArrayList<Constante>();
				grupo.setNombre(quitarPrimerCaracter(strLine));
				strLine = br.readLine().trim();

				while (lineaDesechable(strLine)) strLine = br.readLine().trim();
				while (strLine.charAt(0) == '$'){
					Constante c = new Constante();
					c.setNombre(quitarPrimerCaracter(strLine));	
					strLine = br.readLine().trim();
					while (lineaDesechable(strLine)) strLine = br.readLine().trim();
					c.setValor(strLine);
					strLine = br.readLine().trim();
					while (lineaDesechable(strLine)) strLine = br.readLine().trim();					
					c.setValorPortapeles(strLine);
					strLine = br.readLine().trim();
					while (lineaDesechable(strLine)) strLine = br.readLine().trim();
					c.setUnidades(strLine);
					strLine = br.readLine().trim();
					while (lineaDesechable(strLine)) strLine = br.readLine().trim();
					c.setIncertidumbre(strLine);
					strLine = br.readLine().trim();
					while (lineaDesechable(strLine)) strLine = br.readLine().trim();
					c.setIncertidumbreRelativa(strLine);
					strLine = br.readLine().trim();
					while (lineaDesechable(strLine)) strLine = br.readLine().trim(); //formaConcisa
					c.setFormaConcisa(strLine);
					strLine = br.readLine().trim();
					while (lineaDesechable(strLine)) strLine = br.readLine().trim();					
					c.setLogo(strLine);					
					strLine = br.readLine().trim();
					while (lineaDesechable(strLine)) strLine = br.readLine().trim();

					listaConstantes.add(c);
				}
				grupo.setConstantes(listaConstantes);
				listaGrupoConstantes.add(grupo);
			}

			// Reached only on success. On an exception the stream is left open.
			in.close();
		}catch (FileNotFoundException e1){
			e1.printStackTrace();
		}catch (IOException e){
			e.printStackTrace();
		}  
	}

	/**
	 * Devuelve la lista de {@link GrupoConstantes} que hay cargados
	 * @param assetManager Assets de la app
	 * @param lang Carpeta del idioma
	 * @return Los {@link GrupoConstantes} cargados
	 */
	public static List<GrupoConstantes> getListaGruposConstantes(AssetManager assetManager, String lang) {
		if (listaGrupoConstantes == null) cargarListaGrupoConstantes(assetManager, lang);
		return listaGrupoConstantes;
	}	
	
	
	
	/**
	 * Devuelve un grupo de constantes dado su id
	 * @param numero Id del grupo a devolver (0 es el primer grupo)
	 * @param assetManager Assets de la app
	 * @param lang Carpeta del idioma
	 * @return GrupoConstantes con el id dado 
	 */
	public static GrupoConstantes getGrupoConstantes(int numero, AssetManager assetManager, String lang) {
		if (listaGrupoConstantes == null) cargarListaGrupoConstantes(assetManager, lang);		
		// numero is a 0-based index, and an out-of-range value throws IndexOutOfBoundsException.
		// lang matters only on the first load.
		return listaGrupoConstantes.get(numero);
	}
}
