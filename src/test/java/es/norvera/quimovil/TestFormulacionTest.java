/*
 * Drives the Spanish-only formulation quiz end to end under Robolectric. Each screen is built from
 * the intent the previous one started, and the questions live in the static TestFormulacionPadre
 * fields that every screen reads. Other tests set that shared state directly to check percentage
 * rounding and the face icon. They also check that the empty-topic warning appears, and that the
 * asset loader gives well-formed, serialisable questions.
 */
package es.norvera.quimovil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import es.norvera.chemdroidcp.R;
import es.norvera.quimovil.bean.TestOpcion;
import es.norvera.quimovil.bean.TestPregunta;
import es.norvera.quimovil.bean.TestTema;
import es.norvera.quimovil.dao.TestDao;

/** El test de formulación, que la aplicación sólo ofrece en español. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "es")
public class TestFormulacionTest {

	/**
	 * Takes the next intent the activity started from Robolectric's queue, or null if none was
	 * started.
	 */
	private static Intent siguiente(Activity a) {
		return shadowOf(a).getNextStartedActivity();
	}

	private static String texto(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void unTestDeCincoPreguntasDeOxidosConUnFallo() {
		// Spinner position 0 and the first topic (OX) give the five OX questions asserted below.
		TestFormulacionActivity inicio = Robolectric.setupActivity(TestFormulacionActivity.class);
		((Spinner) inicio.findViewById(R.id.numPreguntas)).setSelection(0);
		shadowOf(Looper.getMainLooper()).idle();
		((ListView) inicio.findViewById(R.id.select_temas)).setItemChecked(0, true);
		inicio.findViewById(R.id.btn_iniciar).performClick();
		Intent intent = siguiente(inicio);

		int[] botones = {R.id.btn_opcion1, R.id.btn_opcion2, R.id.btn_opcion3, R.id.btn_opcion4};
		for (int n = 0; n < 5; n++) {
			TestFormulacionPreguntaActivity pregunta = Robolectric.buildActivity(TestFormulacionPreguntaActivity.class, intent).setup().get();
			assertEquals("Pregunta " + (n + 1) + " de 5", texto(pregunta, R.id.numPregunta));
			// The question is read from the shared static list, not from the screen, to find which
			// button is right.
			TestPregunta p = TestFormulacionPadre.preguntas.get(n);
			assertEquals("OX", p.getTema());
			int correcta = 0;
			while (!p.getOpciones().get(correcta).isCorrecta()) correcta++;
			// Only the third question is answered wrongly: the next button, wrapping, so a correct
			// index 3 picks 0.
			int elegida = n == 2 ? (correcta + 1) % 4 : correcta;
			pregunta.findViewById(botones[elegida]).performClick();

			TestFormulacionRespuestaActivity respuesta = Robolectric.buildActivity(TestFormulacionRespuestaActivity.class, siguiente(pregunta)).setup().get();
			// The ko marker is shown only after the wrong answer.
			assertEquals(n == 2 ? android.view.View.VISIBLE : android.view.View.GONE, respuesta.findViewById(R.id.ko).getVisibility());
			assertTrue(texto(respuesta, R.id.solucion).startsWith("La respuesta:"));
			// The last answer screen is left through btn_fin, whose intent leads to the results.
			respuesta.findViewById(n < 4 ? R.id.btn_siguiente : R.id.btn_fin).performClick();
			intent = siguiente(respuesta);
		}

		TestFormulacionResultadoActivity resultado = Robolectric.buildActivity(TestFormulacionResultadoActivity.class, intent).setup().get();
		assertEquals("Preguntas realizadas: 5", texto(resultado, R.id.res_realizadas));
		// With 4 of 5 right, the screen shows 80% and face4 as the top compound drawable (index
		// 1).
		assertEquals("Correctas: 4", texto(resultado, R.id.res_aciertos));
		assertEquals("Incorrectas: 1", texto(resultado, R.id.res_fallos));
		assertEquals("Porcentaje: 80%", texto(resultado, R.id.res_percent));
		TextView porcentaje = (TextView) resultado.findViewById(R.id.res_percent);
		assertEquals(R.drawable.face4, shadowOf(porcentaje.getCompoundDrawables()[1]).getCreatedFromResId());
		// Called directly with a null view; it must start a new quiz setup screen.
		resultado.onNuevoTest(null);
		assertEquals(TestFormulacionActivity.class.getName(), siguiente(resultado).getComponent().getClassName());
		shadowOf(resultado).clickMenuItem(R.id.menuitem_constantes);
		assertEquals(ConstantesActivity.class.getName(), siguiente(resultado).getComponent().getClassName());
	}

	@Test
	public void sinTemaElegidoSoloAvisa() {
		TestFormulacionActivity inicio = Robolectric.setupActivity(TestFormulacionActivity.class);
		// No topic is checked, so nothing is started and only the test_msg1 toast appears.
		inicio.findViewById(R.id.btn_iniciar).performClick();
		assertNull(siguiente(inicio));
		assertEquals(inicio.getString(R.string.test_msg1), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void elPorcentajeSeRedondea() {
		// The results screen reads these static fields at creation, so they are set before it
		// starts. 13 of 15 is 86.67%, which is shown rounded as 87 with face5.
		TestFormulacionPadre.numPreguntas = 15;
		TestFormulacionPadre.preguntas = new ArrayList<TestPregunta>();
		for (int i = 0; i < 15; i++) {
			TestPregunta p = new TestPregunta();
			p.setAcertada(i < 13);
			TestFormulacionPadre.preguntas.add(p);
		}
		TestFormulacionResultadoActivity resultado = Robolectric.setupActivity(TestFormulacionResultadoActivity.class);
		assertEquals("Porcentaje: 87%", texto(resultado, R.id.res_percent));
		TextView porcentaje = (TextView) resultado.findViewById(R.id.res_percent);
		assertEquals(R.drawable.face5, shadowOf(porcentaje.getCompoundDrawables()[1]).getCreatedFromResId());
	}

	@Test
	public void elFicheroDaTemasYPreguntasConUnaOpcionCorrecta() throws Exception {
		Activity a = Robolectric.setupActivity(TestFormulacionActivity.class);
		// The Spanish assets list four topics, OX first and oxoacids last.
		List<TestTema> temas = TestDao.cargarListaTemas(a.getAssets(), "es");
		assertEquals(4, temas.size());
		assertEquals("OX", temas.get(0).getTema());
		assertEquals("Ácidos oxácidos", temas.get(3).getTitulo());

		// Twenty questions are asked for from two topics, and every one must belong to them and
		// have four options with a single correct one.
		List<TestPregunta> preguntas = TestDao.cargarListaPreguntas(a.getAssets(), "es", new ArrayList<String>(Arrays.asList("HX", "AC")), 20);
		assertEquals(20, preguntas.size());
		for (TestPregunta p : preguntas) {
			assertTrue(p.getTema().equals("HX") || p.getTema().equals("AC"));
			assertEquals(4, p.getOpciones().size());
			int correctas = 0;
			for (TestOpcion o : p.getOpciones()) if (o.isCorrecta()) correctas++;
			assertEquals(1, correctas);
		}
		// Asking for 40 OX questions gives 25, so the count is capped by what the file holds.
		assertEquals(25, TestDao.cargarListaPreguntas(a.getAssets(), "es", new ArrayList<String>(Arrays.asList("OX")), 40).size());
		// The leading "-" is dropped and each digit gets its own sub tag, so 10 becomes two tags.
		assertEquals("P<sub>4</sub>O<sub>1</sub><sub>0</sub>", TestDao.ponerSub("-P4O10"));
		// Throws NotSerializableException if a question or anything it holds is not Serializable.
		new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(preguntas.get(0));
	}
}
