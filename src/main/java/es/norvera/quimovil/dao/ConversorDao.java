package es.norvera.quimovil.dao;

import android.content.res.AssetManager;

import es.norvera.quimovil.QuimovilUtils;
import es.norvera.quimovil.modal.ConvertGrupo;
import es.norvera.quimovil.modal.ConvertMedida;
import es.norvera.quimovil.modal.ConvertSistema;
import es.norvera.quimovil.modal.ConvertTipoMedida;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 *  Negocio para el conversor de medidas
 *  <ul>
 *  <li>Lee desde fichero el conversor (tipos, sistemas, medidas)
 *  </ul>
 */
public class ConversorDao {

	/**
	 * Conversor
	 */
	private static List<ConvertGrupo> listaGrupos = null;	
	
	/**
	 * Nombre del archivo de los datos del conversor
	 */
	private static String DATA_FILE = "/conversor.res";
	
	/**
	 * Línea que se lee del fichero descifrada.
	 */
	static String strLine = null;
	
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
		// This has the same side effect as the constants parser: the decrypted, trimmed line is
		// left in strLine. The parse reads strLine only after a skip loop has run.
		strLine = QuimovilUtils.descifrarLinea(linea).trim();			

		boolean blnLineaDesechable = false;
		if (strLine.length() == 0) blnLineaDesechable = true;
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
	 * Carga la lista de grupos desde el fichero
	 * <ul>
	 * <li>Carga el archivo de los assets del idioma
	 * <li>Descifra el contenido
	 * <li>Carga en memoria los bean desde el archivo
	 * </ul>
	 * @param assetManager Assets de la app
	 * @param lang Carpeta del idioma
	 */
	private static void cargarListaGrupos(AssetManager assetManager, String lang){
		// Measure types are collected here. They are attached to groups only after the image
		// section is read, matched by grupo name.
		List<ConvertTipoMedida> todosTiposMedida = new ArrayList<ConvertTipoMedida>(); //Lista Temporal
		try (InputStream fstream = assetManager.open(lang + DATA_FILE)) {
			DataInputStream in = new DataInputStream(fstream);
			BufferedReader br = new BufferedReader(new InputStreamReader(in));
			strLine = br.readLine().trim();
			
			while (lineaDesechable(strLine)) strLine = br.readLine().trim();
			
			// A type block is a '!' name line, then a line whose first character is dropped to
			// give the grupo, then '$' system lines. Each system line is followed by its '\'
			// measure lines.
			while (strLine.charAt(0)=='!'){
				ConvertTipoMedida tipoMedida = new ConvertTipoMedida();
				tipoMedida.setNombre(quitarPrimerCaracter(strLine));
				strLine = br.readLine().trim();
				while (lineaDesechable(strLine)) strLine = br.readLine().trim();
				tipoMedida.setGrupo(quitarPrimerCaracter(strLine));
				strLine = br.readLine().trim();
				while (lineaDesechable(strLine)) strLine = br.readLine().trim();
				
				List<ConvertSistema> sistemas = new ArrayList<ConvertSistema>();
				while (strLine.charAt(0)=='$'){
					ConvertSistema sistema = new ConvertSistema();
					sistema.setNombre(quitarPrimerCaracter(strLine));
					strLine = br.readLine().trim();
					while (lineaDesechable(strLine)) strLine = br.readLine().trim();
					
					List<ConvertMedida> medidas = new ArrayList<ConvertMedida>();
					while (strLine.charAt(0)=='\\'){
						ConvertMedida medida = new ConvertMedida();
						StringTokenizer token;
						strLine = quitarPrimerCaracter(strLine);
						// Once the leading '\' is removed, the line must hold at least two
						// '\'-separated tokens, valor then nombre. Fewer tokens throw
						// NoSuchElementException.
						token = new StringTokenizer(strLine,"\\");
						medida.setValor(token.nextToken());
						medida.setNombre(token.nextToken());
						strLine = br.readLine().trim();
						while (lineaDesechable(strLine)) strLine = br.readLine().trim();
						medidas.add(medida);
					}
					sistema.setMedidas(medidas);
					sistemas.add(sistema);
				}				
				tipoMedida.setSistemas(sistemas);
				todosTiposMedida.add(tipoMedida);
			}
			
			//Cargar el resto del fichero de grupos
			listaGrupos = new ArrayList<ConvertGrupo>(); //Lista Final
			
			//Saltándose las líneas hasta la sección de imágenes de grupos
			while (!strLine.trim().equalsIgnoreCase("&IMAGENES GRUPOS")){
				strLine = br.readLine().trim();
				while (lineaDesechable(strLine)) strLine = br.readLine().trim();
			}
			strLine = br.readLine().trim();
			while (lineaDesechable(strLine)) strLine = br.readLine().trim();
			
			// Group lines run until one ending in "FIN". That line is not parsed as a group.
			while (!(strLine.trim()).endsWith("FIN")){			
				ConvertGrupo grupo = new ConvertGrupo();
				StringTokenizer token;				
				strLine = quitarPrimerCaracter(strLine);
				// StringTokenizer treats "¿?" as a set of delimiter characters, not a sequence, so
				// any run of '¿' or '?' separates the name from the image.
				token = new StringTokenizer(strLine,"¿?");	
				grupo.setNombre(token.nextToken());
				grupo.setImagenB64(token.nextToken());
				strLine = quitarPrimerCaracter(strLine);
				
				//Obtener los tipos de medida para dicho grupo
				List<ConvertTipoMedida> tiposMedidasDeGrupo = new ArrayList<ConvertTipoMedida>();
				for (int i=0; i<todosTiposMedida.size(); i++){
					ConvertTipoMedida tm = todosTiposMedida.get(i);
					// Types are matched by trimmed, case-insensitive grupo. A type whose grupo
					// matches no image line ends up in no group.
					if (tm.getGrupo().trim().equalsIgnoreCase(grupo.getNombre())){
						tiposMedidasDeGrupo.add(tm);
					}
				}				
				grupo.setTipoMedidas(tiposMedidasDeGrupo);				
				listaGrupos.add(grupo);
				
				strLine = br.readLine().trim();
				while (lineaDesechable(strLine)) strLine = br.readLine().trim();				
			}
		} catch (IOException ioe){
			ioe.printStackTrace();
		}  
	}
	
	
	/**
	 * Devuelve la lista de {@link ConvertGrupo} que hay cargados
	 * @param assetManager Assets de la app
	 * @param lang Carpeta del idioma
	 * @return Los {@link ConvertGrupo} cargados
	 */
	public static List<ConvertGrupo> getGrupos(AssetManager assetManager, String lang){
		if (listaGrupos == null) cargarListaGrupos(assetManager, lang);
		return listaGrupos;
	}	
	
	
	   // convert method
    public static synchronized String convert(double amount, String from, String to, int decimals){
       	return convertir(amount,from,to,"","",decimals);
    }
    
    /** 
     * Redondeo para factores de conversión
     * con n decimales
     */ 
    private static String redondear(double d, int decimalPlace) {  
        BigDecimal bd = new BigDecimal(Double.toString(d));  
        bd = bd.setScale(decimalPlace, BigDecimal.ROUND_HALF_UP);  
        String format = decimalPlace > 0 ? "0." : "0";
    	for (int i=0;i<decimalPlace;i++){
    		format += "#";
    	}
    	// The '#' digits drop trailing zeros: 2.50 with pattern 0.## prints 2.5. The default
    	// locale's decimal separator is used.
    	DecimalFormat df = new DecimalFormat(format);  
        return (df.format(bd));  
    } 
    
	/**
	 * Convierte un valor en un sistema de medida a valor en otro sistema de medida
	 * @param amount Cantidad;
	 * @param from1 Tipo medida origen sin símbolo 
	 * @param to1 Tipo medida destino sin símbolo
	 * @param decimals Número de decimales del resultado
	 * @return Cadena con la conversión
	 */
    private static synchronized String convertir(double amount, String from1, String to1, String div, String include_short, int decimals){
		//"-888" como extra de una cte indica que la conversión es logarítmica (dB)
		//"-999" como extra de una cte indica que la conversión es inversamente proporcional
		
		String[] split_array;

		// String.split takes a regex, in which a bare "|" matches the empty string, hence the swap
		// to '€'. The expected form is constant|extra|symbol. split drops trailing empty fields,
		// so an empty symbol makes split_array[2] throw.
		from1 = from1.replace('|','€'); //Reemplazar los PIPE con símbolo del euro (separador)
		split_array = from1.split("€");
		String from_constant_str = split_array[0];
		String from_constant_str_extra = split_array[1];
		String fromsymbol = split_array[2];

		to1 = to1.replace('|','€'); //Reemplazar los PIPE con símbolo del euro (separador)
		split_array = to1.split("€");
		String to_constant_str = split_array[0];
		String to_constant_str_extra = split_array[1];
		String tosymbol = split_array[2];

		String new_str = "";

		// A destination constant of "T" or "P" skips the calculation and returns an empty string.
		if (!"T".equals(to_constant_str) && !"P".equals(to_constant_str)) {
			//Como la constante puede ser una cadena con coma (1,2002) en lugar de punto (1.2002) debemos cambiarla.
			to_constant_str = to_constant_str.replace(",", ".");
			from_constant_str = from_constant_str.replace(",", ".");

			
			// A dB (-888) constant holds a pair "valor:extra"; its branch reads both parts, and
			// here only the first is taken.
			double toValor = Double.parseDouble( to_constant_str.split(":")[0]);
			// An empty extra means 0. An extra that does not parse also stays 0 through the empty
			// catch.
			if (to_constant_str_extra.equals("")) to_constant_str_extra = "0"; //Si no tenía extra se pone 0 
			double toExtra = 0;
			try{
				toExtra = Double.parseDouble(to_constant_str_extra);
			} catch (Exception e) {}
			 
			double fromValor = Double.parseDouble( from_constant_str.split(":")[0]);
			if (from_constant_str_extra.equals("")) from_constant_str_extra = "0";//Si no tenía extra se pone 0 
			double fromExtra = 0;				
			try { 
				fromExtra = Double.parseDouble(from_constant_str_extra);
			} catch (Exception e){}
			
			
		    double new_double = 0.0000;
		    double log_e = Math.log10(Math.E);
		    
			// Branch order matters. The -888 tests run first, so a -888 on one side wins over a
			// -999 on the other.
			if ((toExtra != -888) && (fromExtra == -888)) {
				////////////////////CALCULO CON -888 EN SISTEMA ORIGEN (DB)
				split_array = from_constant_str.split(":");
				fromValor = Double.parseDouble( split_array[0]);
				fromExtra = Double.parseDouble( split_array[1]);
				new_double = (Math.pow(10, (amount / fromValor)) / fromExtra) * toValor ;
			}
			else if ((toExtra == -888) && (fromExtra != -888)) {
				////////////////////CALCULO CON -888 EN SISTEMA DESTINO (DB)
				if (amount==0){
					// Amount 0 gives this fixed value. A negative amount runs neither branch and
					// leaves new_double at 0.
					new_double = 8734.0000; //Valor fijo cuando la cantidad es 0
				} else if (amount > 0){
					split_array = to_constant_str.split(":");
					toValor = Double.parseDouble( split_array[0]);
					toExtra = Double.parseDouble( split_array[1]);
					new_double = (toValor * Math.log(toExtra * amount / fromValor)) * log_e;
				}
			}
			else if ((toExtra == -999) && (fromExtra == -999)) {
				////////////////////CALCULO CON -999 EN AMBOS SISTEMAS (ORIGEN Y DESTINO)
				new_double = amount * (toValor / fromValor);
			}
			else if ((toExtra == -999) && (fromExtra != -999) || (toExtra != -999) && (fromExtra == -999)) {
				////////////////////CALCULO CON -999 EN UN SISTEMA (ORIGEN O DESTINO)
				// An amount of 0 has no inverse, and its result is left empty.
				if (amount == 0) return new_str;
				new_double = (toValor * fromValor) / amount;
			}
			else if (((toExtra == 0) && (fromExtra == 0)) || ((10+toExtra+fromExtra)-toExtra-fromExtra != 10)) {
				////////////////////CALCULO SOLO MULTIPLICATIVO Y QUE NO SEA "-999" NI "-888"
				new_double = amount * (toValor / fromValor);
			}
			else {
				////////////////////CALCULO-FORMULA  Y = Acc*X + Bcc   con origen extra 
				//D = ((T-Textra)/(F-Fextra))*A + ((F*Textra-T*Fextra)/(F-Fextra))
				double Acc = (toValor-toExtra)/(fromValor-fromExtra);
				// Maps the from pair (fromExtra, fromValor) linearly onto (toExtra, toValor). For
				// from value 100 extra 0 and to value 212 extra 32: Acc is 1.8, Bcc is 32, so 25
				// becomes 77. fromValor equal to fromExtra divides by zero, and redondear then
				// throws.
				double Bcc = ((fromValor*toExtra)-(fromExtra*toValor))/(fromValor-fromExtra);
				new_double = amount * Acc + Bcc;
			}
			new_str = redondear(new_double,decimals);
		}
		return new_str;
	}    
}
