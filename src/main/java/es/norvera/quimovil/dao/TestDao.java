/*
 * Loads quiz topics and questions from a per-language asset file, passing every line read through
 * QuimovilUtils.descifrarLinea before it is parsed. Both loaders walk the same file with a
 * BufferedReader. They use lineaDesechable to skip blank and '#' lines, and the static strLine to
 * carry the current deciphered line between steps. cargarListaTemas reads the topic section.
 * cargarListaPreguntas reads question blocks, keeps those whose topic was asked for, and hands
 * them to reducirNumeroElementos for a random subset.
 */
package es.norvera.quimovil.dao;

import android.content.res.AssetManager;

import es.norvera.quimovil.QuimovilUtils;
import es.norvera.quimovil.bean.TestOpcion;
import es.norvera.quimovil.bean.TestPregunta;
import es.norvera.quimovil.bean.TestTema;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.StringTokenizer;

public class TestDao {
	
	/**
	 * Appended to the language code to form the asset path, so idioma "es" opens "es/test.res".
	 */
	private static String DATA_FILE_PREGUNTAS = "/test.res";
	/**
	 * Current deciphered line; being static, it is shared by every call of both loaders and is
	 * overwritten on each lineaDesechable call.
	 */
	static String strLine = null;

	// Deciphers the line into strLine; empty lines and '#' comments are discarded
	private static boolean lineaDesechable(String linea){
		boolean desechable = false;
		// Callers pass the raw line but then read strLine, so after a false return they see the
		// deciphered, trimmed text rather than what they passed in.
		strLine = QuimovilUtils.descifrarLinea(linea).trim();
		if(strLine.length()==0){desechable = true;}
		if(!desechable){
			desechable = (strLine.charAt(0)=='#');
		}
		return desechable;
	}

	/**
	 * Returns the topics listed after the first line beginning with '?' and before the next such
	 * line, one "tema&titulo" line per topic. Only IO errors are caught, and then the topics read
	 * so far are returned.
	 */
	public static List<TestTema> cargarListaTemas(AssetManager assetManager, String idioma){
		List<TestTema> lista = new ArrayList<TestTema>();

		try (InputStream fstream = assetManager.open(idioma+DATA_FILE_PREGUNTAS)) {

            DataInputStream in = new DataInputStream(fstream);
            BufferedReader br = new BufferedReader(new InputStreamReader(in));
            
        strLine = br.readLine().trim();
        while(lineaDesechable(strLine)){
        	strLine = br.readLine().trim();
        }
		// The line that stops this loop is the '?' marker itself; it is not kept as a topic.
		while(!(strLine.startsWith("?"))){
			strLine = br.readLine().trim();
	        while(lineaDesechable(strLine)){
	        	strLine = br.readLine().trim();
	        }
		}
		strLine = br.readLine().trim();
        while(lineaDesechable(strLine)){
        	strLine = br.readLine().trim();
        }
        while(strLine.startsWith("#") || strLine.equalsIgnoreCase("")){
        	strLine = br.readLine().trim();
	        while(lineaDesechable(strLine)){
	        	strLine = br.readLine().trim();
	        }
        }

        while(!strLine.startsWith("?")){
        	TestTema t = new TestTema();
    		// StringTokenizer skips empty tokens, so "&Q1&Acids" and "Q1&Acids" both give tema
    		// "Q1" and titulo "Acids".
    		StringTokenizer st = new StringTokenizer(strLine,"&");
        	t.setTema(st.nextToken());
        	t.setTitulo(st.nextToken());
        	strLine = br.readLine().trim();
        	while(lineaDesechable(strLine)){
        		strLine = br.readLine().trim();
        	}
            while(strLine.startsWith("#") || strLine.equalsIgnoreCase("")){
            	strLine = br.readLine().trim();
    	        while(lineaDesechable(strLine)){
    	        	strLine = br.readLine().trim();
    	        }
            }
            lista.add(t);
        }
        
        in.close();
        return lista;
        
        } catch (FileNotFoundException e1) {
                e1.printStackTrace();
        } catch (IOException e) {
                e.printStackTrace();
        }
		return lista;
	}

	
	/**
	 * Returns up to numeroPreguntas random questions whose tema is in temas. Any exception,
	 * including reading past the end of the file, stops the load, and the questions gathered so
	 * far still go through reducirNumeroElementos.
	 */
	public static List<TestPregunta> cargarListaPreguntas(AssetManager assetManager, String idioma,ArrayList<String> temas, int numeroPreguntas){
		List<TestPregunta> lista = new ArrayList<TestPregunta>();

		try (InputStream fstream = assetManager.open(idioma+DATA_FILE_PREGUNTAS)) {

            DataInputStream in = new DataInputStream(fstream);
            BufferedReader br = new BufferedReader(new InputStreamReader(in));
            
        strLine = br.readLine().trim();
        while(lineaDesechable(strLine)){
        	strLine = br.readLine().trim();
        }
		// The first line beginning with '&' is the first question line, so the loop stops on it
		// without reading further.
		while(!(strLine.startsWith("&"))){
			strLine = br.readLine().trim();
	        while(lineaDesechable(strLine)){
	        	strLine = br.readLine().trim();
	        }
		}

        // A line beginning with '¬' ends the question section; each block before it is a question,
        // its correct option, then wrong options or '%' explanations.
        while(!strLine.startsWith("¬")){
            TestPregunta p = new TestPregunta();
    		StringTokenizer st = new StringTokenizer(strLine,"&");
            	p.setTema(st.nextToken());
            	p.setPregunta(st.nextToken());
            	// A leading '-' marks chemical notation, which ponerSub turns into subscripts
            	// while removing the '-'.
            	if (p.getPregunta().startsWith("-")) p.setPregunta(ponerSub(p.getPregunta()));

            	strLine = br.readLine().trim();
            	while(lineaDesechable(strLine)){
            		strLine = br.readLine().trim();
            	}
                while(strLine.startsWith("#") || strLine.equalsIgnoreCase("")){
                	strLine = br.readLine().trim();
        	        while(lineaDesechable(strLine)){
        	        	strLine = br.readLine().trim();
        	        }
                }

                // The first option after the question is the correct one
                p.setOpciones(new ArrayList<TestOpcion>());
                if (strLine.startsWith("-")) strLine = ponerSub(strLine);
                p.getOpciones().add(new TestOpcion(strLine, true));	
                
            	strLine = br.readLine().trim();
            	while(lineaDesechable(strLine)){
            		strLine = br.readLine().trim();
            	}
                while(strLine.startsWith("#") || strLine.equalsIgnoreCase("")){
                	strLine = br.readLine().trim();
        	        while(lineaDesechable(strLine)){
        	        	strLine = br.readLine().trim();
        	        }
                }
            
                while(!strLine.startsWith("&")){
                	if (strLine.startsWith("%")){
                		if (strLine.startsWith("%-")) strLine = ponerSub(strLine);
                		// substring(1) drops the '%', which ponerSub leaves unchanged for "%-"
                		// lines; with several '%' lines the last one wins.
                		p.setAclaracion(strLine.substring(1,strLine.length()));
                	}
                	else{
                		if (strLine.startsWith("-")) strLine = ponerSub(strLine);
                		p.getOpciones().add(new TestOpcion(strLine, false));	
                	} 
                	
                	strLine = br.readLine().trim();
                	while(lineaDesechable(strLine)){
                		strLine = br.readLine().trim();
                	}
                    while(strLine.startsWith("#") || strLine.equalsIgnoreCase("")){
                    	strLine = br.readLine().trim();
            	        while(lineaDesechable(strLine)){
            	        	strLine = br.readLine().trim();
            	        }
                    }
                }

    			// Shuffling moves the correct option away from the front; it stays identifiable by
    			// the flag given to its TestOpcion.
    			Collections.shuffle(p.getOpciones());
                if (temas.contains(p.getTema())) lista.add(p);
                
            	// This read consumes the '&' line that closed the options, so the next question
            	// starts on the line after it.
            	strLine = br.readLine().trim();
            	while(lineaDesechable(strLine)){
            		strLine = br.readLine().trim();
            	}
                while(strLine.startsWith("#") || strLine.equalsIgnoreCase("")){
                	strLine = br.readLine().trim();
        	        while(lineaDesechable(strLine)){
        	        	strLine = br.readLine().trim();
        	        }
                }
        }
        
        in.close();
        
        return reducirNumeroElementos(numeroPreguntas, lista);
        
        } catch (Exception e1) {
                e1.printStackTrace();
                return reducirNumeroElementos(numeroPreguntas, lista);
        }
	}
	
	/**
	 * Wraps the digits 0 to 9 in sub tags, then deletes every '-' in the line. For example,
	 * "-H2SO4" becomes "H<sub>2</sub>SO<sub>4</sub>".
	 */
	public static String ponerSub(String linea){
		// The tags contain no digits or '-', so each digit is wrapped once and later replacements
		// leave earlier tags intact.
		String salida = linea.replace("0", "<sub>0</sub>");
		salida = salida.replace("1", "<sub>1</sub>");
		salida = salida.replace("2", "<sub>2</sub>");
		salida = salida.replace("3", "<sub>3</sub>");
		salida = salida.replace("4", "<sub>4</sub>");
		salida = salida.replace("5", "<sub>5</sub>");
		salida = salida.replace("6", "<sub>6</sub>");
		salida = salida.replace("7", "<sub>7</sub>");
		salida = salida.replace("8", "<sub>8</sub>");
		salida = salida.replace("9", "<sub>9</sub>");
		System.out.println(salida);
		salida = salida.replace("-", "");
		return salida;
	}
	
	/**
	 * Shuffles entrada in place, then copies its first numeroElementos items into a new list, or
	 * all of them if there are fewer: 10 questions with 5 requested give 5 random ones, while 3
	 * with 5 requested give all 3. When the size already equals the request, the shuffled input
	 * list itself is returned.
	 */
	public static List<TestPregunta> reducirNumeroElementos(int numeroElementos, List<TestPregunta> entrada){
		List<TestPregunta> out = new ArrayList<TestPregunta>();
		Collections.shuffle(entrada);
		if (entrada.size()!=numeroElementos){
			System.out.println();
			int indice = 0;
			while (out.size()<numeroElementos && indice<entrada.size()){
				out.add(entrada.get(indice));
				indice++;
			}
			return out;
		}
		return entrada;
	}

}
