package es.norvera.quimovil;

/**
 * Decodificación Base64 de las líneas de los ficheros de datos; la hace android.util.Base64.
 */
public class Base64 {

	public static byte[] decode(String datos) {
		return android.util.Base64.decode(datos, android.util.Base64.DEFAULT);
	}
}
