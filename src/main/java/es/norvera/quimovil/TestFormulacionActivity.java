/*
 * Lets the user pick how many questions and which topics a formulation test covers, then starts
 * the question screen. The count spinner writes the chosen number into the static numPreguntas
 * inherited from TestFormulacionPadre, and the topic list shows titles from TestDao in load order.
 * When the start button is pressed, checked positions are mapped back to topic codes. Questions
 * are then loaded into the shared static preguntas, and preguntaActual is reset to 0. Only after
 * that is TestFormulacionPreguntaActivity started.
 */
package es.norvera.quimovil;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import es.norvera.chemdroidcp.R;
import es.norvera.quimovil.bean.TestTema;
import es.norvera.quimovil.dao.TestDao;

import java.util.ArrayList;
import java.util.List;

public class TestFormulacionActivity extends TestFormulacionPadre {
	private ListView mListViewTemas = null;
        Spinner spinner = null;
	/**
	 * Lista de los temas
	 */
	private List<TestTema> temas = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		QuimovilUtils.setActualActivity(QuimovilUtils.COD_ACT_TEST_FORMULACION);
		
		setContentView(R.layout.act_ini_test);
		
		super.iniciarActividad();

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.hide();
		}

		// Question counts are kept as strings; the listener parses the chosen one, so every entry
		// must be a valid integer.
		final List<String> opcionesNumPreguntas = new ArrayList<String>();
		opcionesNumPreguntas.add("5");
		opcionesNumPreguntas.add("10");
		opcionesNumPreguntas.add("15");
		opcionesNumPreguntas.add("20");

            
		Spinner spinner = (Spinner) findViewById(R.id.numPreguntas);
		ArrayAdapter<String> numPreguntasAdapter = new ArrayAdapter<String>(this,
				R.drawable.spinner_text14, opcionesNumPreguntas);
		numPreguntasAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(numPreguntasAdapter);
                // Starts on index 1, "10". numPreguntas changes only when the listener runs, and
                // until then keeps its current static value, which is 5 on a first start.
                spinner.setSelection(1);
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(final AdapterView<?> parent, final View v,
					final int position, final long id) {
				// Cargamos la fuente y la asignamos al texto
				try {
					// Font and colour failures are ignored, so numPreguntas below is still
					// updated.
					Typeface tf = Typeface.createFromAsset(getAssets(),
							QuimovilUtils.FONT_1);
					((TextView) parent.getChildAt(0)).setTypeface(tf);

					((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
				} catch (Exception e) { }
				
				// Writes the shared static, so the choice carries over to later tests in the same
				// process.
				numPreguntas = Integer.parseInt(opcionesNumPreguntas.get(position));
			}
			public void onNothingSelected(AdapterView<?> parent) { }
		});

		mListViewTemas = (ListView) findViewById(R.id.select_temas);

		temas = TestDao.cargarListaTemas(getAssets(), QuimovilUtils.getLang(getBaseContext()));

		// Titles are added in the same order as temas, so list position i identifies temas.get(i)
		// when the button is pressed.
		String[] listContent = new String[temas.size()];
		for(int i=0; i<temas.size(); i++) {
			listContent[i] = temas.get(i).getTitulo();
		}

		ArrayAdapter<String> adapterTemas = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_multiple_choice, listContent);

		mListViewTemas.setAdapter(adapterTemas);
		
		
		Button empezarTest = (Button) this.findViewById(R.id.btn_iniciar);
		empezarTest.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Walks every row. SparseBooleanArray.get returns false for positions never
				// checked, so those rows are skipped.
				int cntChoice = mListViewTemas.getCount();
				SparseBooleanArray sparseBooleanArray = mListViewTemas
						.getCheckedItemPositions();
				ArrayList<String> temasSeleccionados = new ArrayList<String>();
				for (int i = 0; i < cntChoice; i++) {
					if (sparseBooleanArray.get(i)) {
						// Collects the topic codes from getTema, not the display titles.
						temasSeleccionados.add(temas.get(i).getTema());
					}
				}
				// If no topic is checked, a toast is shown and no test starts.
				if (temasSeleccionados.size() < 1) {
					Toast.makeText(TestFormulacionActivity.this,
							getString(R.string.test_msg1), Toast.LENGTH_LONG).show();
				} else {
					
		                	// Draws numPreguntas questions only from the chosen topics, in the
		                	// current language.
		                	preguntas = TestDao.cargarListaPreguntas(getAssets(), QuimovilUtils.getLang(
                                                getBaseContext()), temasSeleccionados, numPreguntas);
                                    

					
					// Reset so a new test starts at its first question, even after an earlier test
					// left the index elsewhere.
					preguntaActual = 0;

					// Started only after the shared statics are set, because the intent carries no
					// extras.
					Intent intent = new Intent(TestFormulacionActivity.this,
								TestFormulacionPreguntaActivity.class);
					TestFormulacionActivity.this.startActivity(intent);
					
				}

			}
		});

	}
}
