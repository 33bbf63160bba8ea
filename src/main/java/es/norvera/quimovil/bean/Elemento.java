/*
 * Holds one chemical element's data as a serializable record: the atomic number, period and group
 * as ints, and every measured, descriptive and historical property as strings that this class
 * never parses. Three methods derive values from that data. getTipo maps the atomic number to one
 * of the TIPO_ codes, getCristal maps the stored crystal text to one of the CRISTAL_ codes, and
 * getEstrElectCompleta hands the stored electron structure to QuimovilUtils and returns what it
 * produces. No setter validates or converts its argument, so fields can be filled in any order. An
 * unset numero (0) makes getTipo report a transition metal rather than fail.
 */
package es.norvera.quimovil.bean;

import es.norvera.quimovil.QuimovilUtils;

import java.io.Serializable;

/**
 * Every field is a String or an int, so default Java serialization covers the whole object with no
 * custom read or write logic.
 */
public class Elemento implements Serializable {

    /**
     * Codes returned by getTipo.
     */
    public static final int TIPO_OTHER_NOMETAL                  = 0; // otro no metal /otro no metal
    /**
     * getTipo returns only these ten values, which run without gaps from 0 to 9.
     */
    public static final int TIPO_ALKALI_METAL                   = 1; // metal alcalino /metal alcalino
    public static final int TIPO_ALKALINE_EARTH_METAL           = 2; // metal alcalinotérreo /metal alcalino térreo
    public static final int TIPO_NOBLE_GAS                      = 3; // noble /gas noble
    public static final int TIPO_METALLOID                      = 4; // metaloide /metaloide
    public static final int TIPO_HALOGEN                        = 5; // halógeno /halógeno
    public static final int TIPO_TRANSITION_METAL               = 6; // metal de transición /metal de transición
    public static final int TIPO_POST_TRANSITION_METAL          = 7; // otro metal /otro metal
    public static final int TIPO_LANTHANOID                     = 8; // tierras raras /lathanoide
    public static final int TIPO_ACTINOID                       = 9; // tierras raras /actinoide

    /**
     * Codes returned by getCristal. CRISTAL_DESCONOCIDA doubles as the answer for any text it does
     * not recognise.
     */
    public static final int CRISTAL_CUBICA_SIMPLE               = 0; // cúbica sencilla
    /**
     * For each recognised digit text, the code getCristal returns equals that digit: "0" gives 0
     * and so on up to "7", which gives 7. The only code with no matching text is 8.
     */
    public static final int CRISTAL_CUBICA_CENTRO_CARA          = 1; // cúbica con centro de cara
    public static final int CRISTAL_CUBICA_CENTRO_CUERPO        = 2; // cúbica con centro de cuerpo
    public static final int CRISTAL_ORTOROMBICA                 = 3; // ortorrómbica
    public static final int CRISTAL_ROMBOEDRICA                 = 4; // romboédrica
    public static final int CRISTAL_MONOCLINICA                 = 5; // monoclínica
    public static final int CRISTAL_TETRAGONAL                  = 6; // tetragonal
    public static final int CRISTAL_HEXAGONAL                   = 7; // hexagonal
    public static final int CRISTAL_DESCONOCIDA                 = 8; // desconocida


    /**
     * Fixed explicitly, so objects serialized earlier stay readable. Changing the value makes
     * those objects fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = 6686262796188537287L;
	/**
	 * Atomic number, and the only input getTipo looks at, so a wrong value here changes the
	 * category reported for the element.
	 */
	private int numero;
    private String nombre;
    private String simbolo;
    /**
     * Period and group are stored as plain ints with no range check, and getTipo reads neither of
     * them.
     */
    private int periodo;
    private int grupo;
    private String tipoElementoNoUsar;
    private String estado;
    /**
     * This field and the measured properties after it are held exactly as supplied. Nothing here
     * parses them or handles units, so any formatting in the source text reaches callers
     * unchanged.
     */
    private String masa;
    private String ptoFusion;
    private String ptoEbull;
    private String electroneg;
    private String densidad;
    /**
     * Raw crystal-structure text that getCristal trims and compares against the digit strings "0"
     * to "7".
     */
    private String cristalNoUsar;
    private String xxx6;
    private String valencias;
    private String shells;
    /**
     * getEstrElectCompleta passes this text to QuimovilUtils on every call instead of storing the
     * derived result in another field.
     */
    private String estrElect;
    private String ei1;
    private String ei2;
    private String ei3;
    private String radioA;
    private String radioC;
    private String radioI;
    private String volumen;
    private String cespecific;
    private String cvaporiza;
    private String cfusion;
    private String celectrica;
    private String ctermica;
    private String xRAYemi;
    private String xRAYabs;
    private String xRAYflu;
    private String expansion;
    private String elasticidad;
    private String xxx7;
    private String xxx8;
    private String xxx9;
    private String xxx10;
    private String xxx11;
    private String xxx12;
    private String xxx13;
    private String gravedad;
    private String pcorteza;
    private String acidoBase;
    /**
     * Held as a String, so any ordering by it compares text rather than numbers: "900" sorts after
     * "1800" because '9' is greater than '1'.
     */
    private String agno;
    private String personaje;
    private String lugar;
    private String pronuncia;
    private String descripcio;
    private String obtencion;
    private String aplicacion;
    private String origenNom;
    private String otrosHis;

    public int getNumero() {
        return numero;
    }

    public void setNumero(int numero) {
        this.numero = numero;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getSimbolo() {
        return simbolo;
    }

    public void setSimbolo(String simbolo) {
        this.simbolo = simbolo;
    }

    public String getAgno() {
        return agno;
    }

    public void setAgno(String agno) {
        this.agno = agno;
    }

    public String getPersonaje() {
        return personaje;
    }

    public void setPersonaje(String personaje) {
        this.personaje = personaje;
    }

    public String getLugar() {
        return lugar;
    }

    public void setLugar(String lugar) {
        this.lugar = lugar;
    }

    public String getPronuncia() {
        return pronuncia;
    }

    public void setPronuncia(String pronuncia) {
        this.pronuncia = pronuncia;
    }

    public String getDescripcio() {
        return descripcio;
    }

    public void setDescripcio(String descripcio) {
        this.descripcio = descripcio;
    }

    public String getObtencion() {
        return obtencion;
    }

    public void setObtencion(String obtencion) {
        this.obtencion = obtencion;
    }

    public String getAplicacion() {
        return aplicacion;
    }

    public void setAplicacion(String aplicacion) {
        this.aplicacion = aplicacion;
    }

    public String getOrigenNom() {
        return origenNom;
    }

    public void setOrigenNom(String origenNom) {
        this.origenNom = origenNom;
    }

    public int getPeriodo() {
        return periodo;
    }

    public void setPeriodo(int periodo) {
        this.periodo = periodo;
    }

    public int getGrupo() {
        return grupo;
    }

    public void setGrupo(int grupo) {
        this.grupo = grupo;
    }

    /**
     * The category comes only from numero, never from a stored type string. The listed sets do not
     * overlap, so the order of the checks does not change the result. Any number not listed falls
     * through to TIPO_TRANSITION_METAL, including 0 (an unset numero), negatives and values above
     * 118. For example, 26 gives TIPO_TRANSITION_METAL, 60 TIPO_LANTHANOID and 117 TIPO_HALOGEN.
     */
    public int getTipo() {
        // Read once into a local, so every check below compares the same value.
        int numE = getNumero();
        // -1 lies outside the 0 to 9 code range, so it acts as a sentinel. It survives only when
        // no list below matches, and the final test replaces it with TIPO_TRANSITION_METAL.
        int resultado = -1;

        // Each block is a separate if rather than an else-if, so every test runs for every number.
        // If a number were added to a second list, the later block would silently overwrite the
        // earlier result.
        if (numE == 1 || numE == 6 || numE == 7 || numE == 8 || numE == 15 || numE == 16 || numE == 34) {
            resultado = TIPO_OTHER_NOMETAL; // no metales
        }

        if (numE == 3 || numE == 11 || numE == 19 || numE == 37
                || numE == 55 || numE == 87) {
            resultado = TIPO_ALKALI_METAL; // metales alcalinos
        }

        if (numE == 4 || numE == 12 || numE == 20 || numE == 38
                || numE == 56 || numE == 88) {
            resultado = TIPO_ALKALINE_EARTH_METAL; // metales alcalinos térreors
        }

        if (numE == 2 || numE == 10 || numE == 18 || numE == 36
                || numE == 54 || numE == 86 || numE == 118) {
            resultado = TIPO_NOBLE_GAS; // gases nobles
        }

        if (numE == 5 || numE == 14 || numE == 32 || numE == 33 || numE == 51
                || numE == 52 || numE == 84) {
            resultado = TIPO_METALLOID; // metaloides
        }

        if (numE == 9 || numE == 17 || numE == 35 || numE == 53 || numE == 85
                || numE == 117) {
            resultado = TIPO_HALOGEN; // halógenos
        }

        // 113 to 116 are listed here, and 117 and 118 sit in the halogen and noble gas lists. 104
        // to 112 appear in no list and reach the default at the end.
        if (numE == 13 || numE == 31 || numE == 49 || numE == 50 || numE == 81
                || numE == 82 || numE == 83 || numE == 113 || numE == 114
                || numE == 115 || numE == 116) {
            resultado = TIPO_POST_TRANSITION_METAL; // metales post-transicionales
        }

        // Both ends of the range are included, so 57 and 71 are both lanthanoids: 15 numbers in
        // all.
        if ((numE >= 57) && (numE <= 71)) {
            resultado = TIPO_LANTHANOID; // lantánidos
        }

        // Same inclusive form, covering 89 through 103. 88 is already claimed above as an alkaline
        // earth metal, and 104 falls through to the default.
        if ((numE >= 89) && (numE <= 103)) {
            resultado = TIPO_ACTINOID; // actínidos
        }

        // Reached with -1 only for numbers in no list above. For example, 30 and 112 both end here
        // as TIPO_TRANSITION_METAL.
        if (resultado < 0) {
            resultado = TIPO_TRANSITION_METAL;
        } // el resto se considera metal de transición

        return resultado;

    }

    public void setTipoElementoNoUsar(String tipoElemento) {
        this.tipoElementoNoUsar = tipoElemento;
    }

    public String getEstado() {
        return estado;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public String getMasa() {
        return masa;
    }

    public void setMasa(String masa) {
        this.masa = masa;
    }

    public String getPtoFusion() {
        return ptoFusion;
    }

    public void setPtoFusion(String ptoFusion) {
        this.ptoFusion = ptoFusion;
    }

    public String getPtoEbull() {
        return ptoEbull;
    }

    public void setPtoEbull(String ptoEbull) {
        this.ptoEbull = ptoEbull;
    }

    public String getElectroneg() {
        return electroneg;
    }

    public void setElectroneg(String electroneg) {
        this.electroneg = electroneg;
    }

    public String getDensidad() {
        return densidad;
    }

    public void setDensidad(String densidad) {
        this.densidad = densidad;
    }

    /**
     * Returns the raw stored text; getCristal gives the decoded CRISTAL_ code.
     */
    public String getCristalNoUsar() {
        return cristalNoUsar;
    }

    public void setCristalNoUsar(String cristal) {
        this.cristalNoUsar = cristal;
    }

    public String getXxx6() {
        return xxx6;
    }

    public void setXxx6(String xxx6) {
        this.xxx6 = xxx6;
    }

    public String getValencias() {
        return valencias;
    }

    public void setValencias(String valencias) {
        this.valencias = valencias;
    }

    public String getShells() {
        return shells;
    }

    public void setShells(String shells) {
        this.shells = shells;
    }

    public String getEstrElect() {
        return estrElect;
    }

    public void setEstrElect(String estrElect) {
        this.estrElect = estrElect;
    }

    public String getEi1() {
        return ei1;
    }

    public void setEi1(String ei1) {
        this.ei1 = ei1;
    }

    public String getEi2() {
        return ei2;
    }

    public void setEi2(String ei2) {
        this.ei2 = ei2;
    }

    public String getEi3() {
        return ei3;
    }

    public void setEi3(String ei3) {
        this.ei3 = ei3;
    }

    public String getRadioA() {
        return radioA;
    }

    public void setRadioA(String ra) {
        this.radioA = ra;
    }

    public String getRadioC() {
        return radioC;
    }

    public void setRadioC(String rc) {
        this.radioC = rc;
    }

    public String getRadioI() {
        return radioI;
    }

    public void setRadioI(String ri) {
        this.radioI = ri;
    }

    public String getVolumen() {
        return volumen;
    }

    public void setVolumen(String volumen) {
        this.volumen = volumen;
    }

    public String getCespecific() {
        return cespecific;
    }

    public void setCespecific(String cespecific) {
        this.cespecific = cespecific;
    }

    public String getCvaporiza() {
        return cvaporiza;
    }

    public void setCvaporiza(String cv) {
        this.cvaporiza = cv;
    }

    public String getCfusion() {
        return cfusion;
    }

    public void setCfusion(String cf) {
        this.cfusion = cf;
    }

    public String getCelectrica() {
        return celectrica;
    }

    public void setCelectrica(String celectrica) {
        this.celectrica = celectrica;
    }

    public String getCtermica() {
        return ctermica;
    }

    public void setCtermica(String ctermica) {
        this.ctermica = ctermica;
    }

    public String getxRAYemi() {
        return xRAYemi;
    }

    public void setxRAYemi(String xRAYEmi) {
        this.xRAYemi = xRAYEmi;
    }

    public String getxRAYabs() {
        return xRAYabs;
    }

    public void setxRAYabs(String xRAYAbs) {
        this.xRAYabs = xRAYAbs;
    }

    public String getxRAYflu() {
        return xRAYflu;
    }

    public void setxRAYflu(String xRayflu) {
        this.xRAYflu = xRayflu;
    }

    public String getExpansion() {
        return expansion;
    }

    public void setExpansion(String expansion) {
        this.expansion = expansion;
    }

    public String getElasticidad() {
        return elasticidad;
    }

    public void setElasticidad(String elasticidad) {
        this.elasticidad = elasticidad;
    }

    public String getXxx7() {
        return xxx7;
    }

    public void setXxx7(String xxx7) {
        this.xxx7 = xxx7;
    }

    public String getXxx8() {
        return xxx8;
    }

    public void setXxx8(String xxx8) {
        this.xxx8 = xxx8;
    }

    public String getXxx9() {
        return xxx9;
    }

    public void setXxx9(String xxx9) {
        this.xxx9 = xxx9;
    }

    public String getXxx10() {
        return xxx10;
    }

    public void setXxx10(String xxx10) {
        this.xxx10 = xxx10;
    }

    public String getXxx11() {
        return xxx11;
    }

    public void setXxx11(String xxx11) {
        this.xxx11 = xxx11;
    }

    public String getXxx12() {
        return xxx12;
    }

    public void setXxx12(String xxx12) {
        this.xxx12 = xxx12;
    }

    public String getXxx13() {
        return xxx13;
    }

    public void setXxx13(String xxx13) {
        this.xxx13 = xxx13;
    }

    public String getGravedad() {
        return gravedad;
    }

    public void setGravedad(String gravedad) {
        this.gravedad = gravedad;
    }

    public String getPcorteza() {
        return pcorteza;
    }

    public void setPcorteza(String pcorteza) {
        this.pcorteza = pcorteza;
    }

    public String getAcidoBase() {
        return acidoBase;
    }

    public void setAcidoBase(String acidoBase) {
        this.acidoBase = acidoBase;
    }

    public String getOtrosHis() {
        return otrosHis;
    }

    public void setOtrosHis(String otrosHis) {
        this.otrosHis = otrosHis;
    }

    /**
     * A new QuimovilUtils is created on each call and nothing is cached. Repeated calls redo the
     * work, and the result always reflects the current estrElect.
     */
    public String getEstrElectCompleta() {
        QuimovilUtils quimoUtils = new QuimovilUtils();

        // estrElect is passed through unchecked, so the outcome for a null or empty structure
        // depends entirely on QuimovilUtils.
        return quimoUtils.obtenerConfiguracionElectronicaCompleta(this.getEstrElect());
    }

    /**
     * Requires cristalNoUsar to be set, or the trim call throws NullPointerException. Surrounding
     * spaces are ignored, so " 3 " gives CRISTAL_ORTOROMBICA. Any other text, including an empty
     * string or "9", gives CRISTAL_DESCONOCIDA.
     */
    public int getCristal() {
        // Each step of the chain re-reads and re-trims the stored text until one comparison
        // matches. For "7" that means eight trims; text that matches nothing also runs all eight
        // before getting CRISTAL_DESCONOCIDA.
        return (this.getCristalNoUsar().trim().equals("0")) ? CRISTAL_CUBICA_SIMPLE :
               (this.getCristalNoUsar().trim().equals("1")) ? CRISTAL_CUBICA_CENTRO_CARA :
               (this.getCristalNoUsar().trim().equals("2")) ? CRISTAL_CUBICA_CENTRO_CUERPO :
               (this.getCristalNoUsar().trim().equals("3")) ? CRISTAL_ORTOROMBICA :
               (this.getCristalNoUsar().trim().equals("4")) ? CRISTAL_ROMBOEDRICA :
               (this.getCristalNoUsar().trim().equals("5")) ? CRISTAL_MONOCLINICA :
               (this.getCristalNoUsar().trim().equals("6")) ? CRISTAL_TETRAGONAL :
               (this.getCristalNoUsar().trim().equals("7")) ? CRISTAL_HEXAGONAL : CRISTAL_DESCONOCIDA;
    }
}
