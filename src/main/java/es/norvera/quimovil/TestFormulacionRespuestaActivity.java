/*
 * Grades the question just answered and offers the next step. onCreate reads the question at
 * preguntaActual and records in it whether the option at numUltimaRespuesta is correct, then
 * advances preguntaActual. The next button reopens the question screen, and the finish button
 * opens the results screen, which counts the recorded hits.
 */
package es.norvera.quimovil;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import es.norvera.chemdroidcp.R;
import es.norvera.quimovil.bean.TestPregunta;

public class TestFormulacionRespuestaActivity extends TestFormulacionPadre{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		QuimovilUtils.setActualActivity(QuimovilUtils.COD_ACT_TEST_FORMULACION);
		setContentView(R.layout.act_test_respuesta);
		
		super.iniciarActividad();	
		
		         
      final ActionBar actionBar = getSupportActionBar();
      if (actionBar != null) {
          actionBar.hide();
      }    
				
			// p must be fetched before preguntaActual is incremented below, so that it is the
			// question that was answered.
			TestPregunta p = preguntas.get(preguntaActual);
					
			((TextView)findViewById(R.id.solucion)).setText(Html.fromHtml(getString(R.string.test_larespuesta)+" "+p.getAclaracion()));
	        ((TextView)findViewById(R.id.pregunta)).setText(Html.fromHtml(p.getPregunta()));
            
            // The stored flag is what TestFormulacionResultadoActivity later counts as a correct
            // answer.
            p.setAcertada(p.getOpciones().get(numUltimaRespuesta).isCorrecta());
            if (p.isAcertada()){
            	findViewById(R.id.ok).setVisibility(View.VISIBLE);
            	findViewById(R.id.ko).setVisibility(View.GONE);
            }else{
            	findViewById(R.id.ko).setVisibility(View.VISIBLE);
            	findViewById(R.id.ok).setVisibility(View.GONE);
            }
            
            preguntaActual++;
            // With 10 questions, answering index 9 raises preguntaActual to 10, so only the finish
            // button shows.
            if (preguntaActual<numPreguntas){
            	findViewById(R.id.btn_siguiente).setVisibility(View.VISIBLE);
            	findViewById(R.id.btn_fin).setVisibility(View.GONE);
            }else{
            	findViewById(R.id.btn_fin).setVisibility(View.VISIBLE);
            	findViewById(R.id.btn_siguiente).setVisibility(View.GONE);
            }
	}
	
	/**
	 * Pasa a la siguiente pregunta
	 * @param v
	 */
	public void onSiguiente(View v){		
		Intent i = new Intent(this, TestFormulacionPreguntaActivity.class);
		startActivity(i);			
	}
	
	
	public void onFin(View v){		
		Intent i = new Intent(this, TestFormulacionResultadoActivity.class);
		startActivity(i);			
	}

}
