/*
 * Shows one multiple-choice question of the formulation test and passes the chosen answer on.
 * onCreate loads the layout, runs the inherited setup and renders the question at the inherited
 * index preguntaActual. Tapping an option stores its index in the inherited numUltimaRespuesta and
 * opens TestFormulacionRespuestaActivity, which reads that index to grade the question.
 */
package es.norvera.quimovil;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import es.norvera.chemdroidcp.R;
import es.norvera.quimovil.bean.TestPregunta;

public class TestFormulacionPreguntaActivity extends TestFormulacionPadre{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		QuimovilUtils.setActualActivity(QuimovilUtils.COD_ACT_TEST_FORMULACION);
		setContentView(R.layout.act_test_pregunta);

		super.iniciarActividad();

		final ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.hide();
		}

		mostrarPregunta();

	}


	public void onResponder(View v){

		// The button's tag must be a String holding a zero-based option index, for example "2" for
		// the third button, because the answer screen passes it straight to get() on the option
		// list; a non-numeric tag throws NumberFormatException.
		numUltimaRespuesta = Integer.parseInt((String) ((Button)v).getTag());

		Intent i = new Intent(this,TestFormulacionRespuestaActivity.class);
		startActivity(i);
	}

	/**
	 * muestra la pregunta actual y sus opciones
	 */
	public void mostrarPregunta() {
		String txt;

		// The counter is one-based for display: with preguntaActual 0 and numPreguntas 10 it shows
		// question 1 of 10.
		txt = getString(R.string.test_pregunta)+" "+(preguntaActual+1)+getString(R.string.test_de)+" "+numPreguntas;
		((TextView)findViewById(R.id.numPregunta)).setText(Html.fromHtml(txt));

		// The first option is read without a size check, so each question needs at least one
		// option.
		TestPregunta p = preguntas.get(preguntaActual);

		((TextView)findViewById(R.id.pregunta)).setText(Html.fromHtml(p.getPregunta()));

		((Button)findViewById(R.id.btn_opcion1)).setTransformationMethod(null);
		((Button)findViewById(R.id.btn_opcion1)).setText(Html.fromHtml(p.getOpciones().get(0).getOpcion()));

		((Button)findViewById(R.id.btn_opcion2)).setTransformationMethod(null);
		if (p.getOpciones().size()>1){
			((Button)findViewById(R.id.btn_opcion2)).setText(Html.fromHtml(p.getOpciones().get(1).getOpcion()));
		}

		// Buttons 3 and 4 are hidden with GONE when their option is absent, so a two-option
		// question collapses both.
		if (p.getOpciones().size()>2){
			findViewById(R.id.btn_opcion3).setVisibility(View.VISIBLE);
			((Button)findViewById(R.id.btn_opcion3)).setTransformationMethod(null);
			((Button)findViewById(R.id.btn_opcion3)).setText(Html.fromHtml(p.getOpciones().get(2).getOpcion()));
		}else{
			findViewById(R.id.btn_opcion3).setVisibility(View.GONE);
		}

		if (p.getOpciones().size()>3){
			findViewById(R.id.btn_opcion4).setVisibility(View.VISIBLE);
			((Button)findViewById(R.id.btn_opcion4)).setTransformationMethod(null);
			((Button)findViewById(R.id.btn_opcion4)).setText(Html.fromHtml(p.getOpciones().get(3).getOpcion()));
		}else{
			findViewById(R.id.btn_opcion4).setVisibility(View.GONE);
		}

	}

}
