/*
 * Holds state that the app's screens share through static fields. That state is the current screen
 * code, one WebView, four SlidingMenu panels and the cached language folder, each set by one
 * screen and read by another through paired getters and setters. The holders start as null, so
 * readers check them or rely on an earlier set. Alongside that state are string helpers that
 * expand noble-gas shorthand in electron configurations and read one subshell's electron count,
 * and an AES decryption of Base64 text keyed from a static string.
 */
package es.norvera.quimovil;

import android.content.Context;
import android.webkit.WebView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import es.norvera.chemdroidcp.R;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class QuimovilUtils {
    /**
     * Screen codes 0 to 16; actualActivity holds one of them and starts at 0, the value of
     * COD_ACT_INICIO.
     */
    public static int COD_ACT_INICIO = 0;
    public static int COD_ACT_PT = 1;
    public static int COD_ACT_DETALLE = 2;
    public static int COD_ACT_ISO = 3;
    public static int COD_ACT_BUSCAR = 4;
    public static int COD_ACT_CALCPESO = 5;
    public static int COD_ACT_CONVERT = 6;
    public static int COD_ACT_GAS = 7;
    public static int COD_ACT_CONSTANT = 8;
    public static int COD_ACT_CARACTERION = 9;
    public static int COD_ACT_TREND = 10;
    public static int COD_ACT_FORMINO = 11;
    public static int COD_ACT_ACERCA = 12;
    public static int COD_ACT_MOL = 13; //Moles, átomos y moléculas
    public static int COD_ACT_FORMORG = 14;
    public static int COD_ACT_BALANCEO = 15;
    public static int COD_ACT_TEST_FORMULACION=16;

	public static int actualActivity = 0;

	public static boolean TEST_MODE = false;
	
	
	/**
	 * Filled by the first getLang call and kept for the rest of the process, since nothing shown
	 * resets it.
	 */
	private static String langDir = null;

	public static String PAQUETE_APP = "es.norvera.chemdroidcp";
	public static String FONT_1 = "fonts/Nunito-Regular.ttf";
    public static String FONT_1_BOLD = "fonts/Nunito-Bold.ttf";
	public static String FONT_SMALL = "fonts/MicroFLF.ttf";
	public static String FONT_PT_BUTTON = "fonts/RockoFLF.ttf";
	
	/**
	 * descifrarLinea uses the bytes of this string, in the platform default charset, as the AES
	 * key, so their count must be a valid AES key length.
	 */
	public static String clave="CHANGE_ME_16BYTE"; //llave de cifrado AES
	
	public static void mostrarPublicidadRandon(final Context c){
        return;
	}

	/**
	 * Recurses because each noble-gas core is written using the previous one: "[Ar] 4s1" gives
	 * symbol "Ar" and rest " 4s1", "Ar" becomes "[Ne] 3s2 3p6", which expands to "1s2 2s2 2p6 3s2
	 * 3p6", so the result is "1s2 2s2 2p6 3s2 3p6 4s1". Input without a leading '[' comes back
	 * unchanged, and an unlisted symbol gives null. An empty string or a missing ']' throws
	 * StringIndexOutOfBoundsException.
	 */
	public String obtenerConfiguracionElectronicaCompleta(String cadena){
		String simbolo="", completa="";
		if(cadena.charAt(0)=='['){
			int i=1;
			while(cadena.charAt(i)!=']') {
				simbolo+=cadena.charAt(i);
				i++;
			}
			// Skips the ']'; the rest, leading space included, is appended after the expanded
			// core.
			i++;
			while(i<cadena.length()) {
				completa+=cadena.charAt(i);
				i++;
			}
			if(simbolo.equalsIgnoreCase("He")) cadena=obtenerConfiguracionElectronicaCompleta("1s2")+completa;
			else if(simbolo.equalsIgnoreCase("Ne")) cadena=obtenerConfiguracionElectronicaCompleta("1s2 2s2 2p6")+completa;
			else if(simbolo.equalsIgnoreCase("Ar")) cadena=obtenerConfiguracionElectronicaCompleta("[Ne] 3s2 3p6")+completa;
			else if(simbolo.equalsIgnoreCase("Kr")) cadena=obtenerConfiguracionElectronicaCompleta("[Ar] 3d10 4s2 4p6")+completa;
			else if(simbolo.equalsIgnoreCase("Xe")) cadena=obtenerConfiguracionElectronicaCompleta("[Kr] 4d10 5s2 5p6")+completa;
			else if(simbolo.equalsIgnoreCase("Rn")) cadena=obtenerConfiguracionElectronicaCompleta("[Xe] 4f14 5d10 6s2 6p6")+completa;
			else cadena = null;
		}
		return cadena;
	}
	
	/**
	 * Devuelve un String con el numero de electrones que contiene un elemento en un nivel y capa determinados
	 * @param nivel			Nivel cuantico
	 * @param capa			Subnivel cuántico
	 * @param cadena		String con la configuración electrónica completa
	 * @return	El número de electrones
	 */
	public String obtenerNumeroElectrones(char nivel, char capa, String cadena){
		String electrones="";
		int elect = 0;
		int i=0;
		String nivelcapa =""+nivel+capa;
		// If the pair never occurs, the answer is "0" and nothing is scanned.
		if(!cadena.contains(nivelcapa))	electrones="0";
		else{
			// A match at index 0 has no space before it, so it is read here rather than in the
			// loop below, which requires one.
			if(i==0 && cadena.charAt(i)==nivel && cadena.charAt(1)==capa) {
                i+=2;
                while(i<cadena.length() && cadena.charAt(i)!=' '){
                    electrones+= cadena.charAt(i);
                    i++;
                }
                elect=Integer.parseInt(electrones);
            }

            // Scans until a count is parsed, and the preceding-space check ties a match to the
            // start of a term. For "1s2 2s2 2p6 3s2 3p6 4s1" with '3','p' the match is at index
            // 16, the digits from 18 give "6", and the loop ends. The digits are returned as text.
            while(i<cadena.length() && elect == 0){
                if(cadena.charAt(i)==nivel && cadena.charAt(i+1)==capa && cadena.charAt(i-1)==' ') {
                    i+=2;
                    while(i<cadena.length() && cadena.charAt(i)!=' ') { electrones+=cadena.charAt(i); i++; }

                    elect=Integer.parseInt(electrones);
                }
                i++;
            }
        }
		return electrones;
	}
	
	/**
	 * Función de descifrado AES
	 * @param datosSalida Cadena a descifrar
	 * @return El texto descifrado
	 */
	public static String descifrarLinea(String datosSalida){
		// Stays null on any failure, because the catch below takes every exception, so a bad key,
		// bad Base64 or bad padding all return null.
		String textoPlano= null;
		try {
		     byte[] keyData = clave.getBytes();
		     SecretKey ks = new SecretKeySpec(keyData, "AES");
		     Cipher cipher = Cipher.getInstance("AES");
		     cipher.init(Cipher.DECRYPT_MODE, ks);
		     // The Base64-decoded input is the ciphertext, and the plain bytes are read as UTF-8.
		     byte[] b = cipher.doFinal(Base64.decode(datosSalida));
		     textoPlano = new String(b,"UTF-8");
		    } catch (Exception e) {}

		return textoPlano;
	}

    /**
     * The WebView that menu fragments load pages into; getWebView returns null until a screen sets
     * it.
     */
    private static WebView webView = null;

	public static WebView getWebView() {
		return webView;
	}

	public static void setWebView(WebView webView) {
		QuimovilUtils.webView = webView;
	}

	/**
	 * Gives "es" only when the resource string lang equals "es", otherwise "en". The result is
	 * computed once, and later contexts are ignored.
	 */
	public static String getLang(Context context) {
		if (langDir == null) {
			langDir = "en";
			if ("es".equals(context.getString(R.string.lang))) {
				langDir = "es";
			}
		}
		return langDir;
	}

    /**
     * Fragments check these for null and isMenuShowing before toggling them.
     */
    private static SlidingMenu slidingMenuBalanceo = null, slidingMenuFormIno = null, slidingMenuFormOrg = null,
            slidingMenuGeneral=null;

    public static SlidingMenu getSlidingMenuFormIno() {
        return slidingMenuFormIno;
    }

    public static void setSlidingMenuFormIno(SlidingMenu slidingMenuFormIno) {
        QuimovilUtils.slidingMenuFormIno = slidingMenuFormIno;
    }

    public static SlidingMenu getSlidingMenuFormOrg() {
        return slidingMenuFormOrg;
    }

    public static void setSlidingMenuFormOrg(SlidingMenu slidingMenuFormOrg) {
        QuimovilUtils.slidingMenuFormOrg = slidingMenuFormOrg;
    }

    public static SlidingMenu getSlidingMenuBalanceo() {
        return slidingMenuBalanceo;
    }

    public static void setSlidingMenuBalanceo(SlidingMenu slidingMenuBalanceo) {
        QuimovilUtils.slidingMenuBalanceo = slidingMenuBalanceo;
    }

    public static SlidingMenu getSlidingMenuGeneral() {
        return slidingMenuGeneral;
    }

    public static void setSlidingMenuGeneral(SlidingMenu slidingMenuGeneral) {
        QuimovilUtils.slidingMenuGeneral = slidingMenuGeneral;
    }

	public static int getActualActivity() {
		return actualActivity;
	}

	public static void setActualActivity(int actualActivity) {
		QuimovilUtils.actualActivity = actualActivity;
	}
}
