/*
 * Base activity for the formulation test screens. It holds the test's state in static fields
 * shared by every subclass instance and supplies the common options menu. TestFormulacionActivity
 * fills these statics before starting the next screen, so the state outlives any single activity
 * and lasts as long as the process. The menu picks a Spanish or English layout by language and
 * opens the matching screen for each item.
 */
package es.norvera.quimovil;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import es.norvera.chemdroidcp.R;
import es.norvera.quimovil.bean.TestPregunta;

import java.util.List;

public class TestFormulacionPadre extends AbstractUtilidadActivity {
	/**
	 * Estado compartido del test: numero de preguntas, preguntas y pregunta actual
	 */
	public static int numPreguntas = 5;
	/**
	 * Null until a test is started from TestFormulacionActivity, so code that reads it must handle
	 * null.
	 */
	public static List<TestPregunta> preguntas = null;
	/**
	 * Zero-based position in preguntas of the current question; set to 0 whenever a test starts.
	 */
	public static int preguntaActual = 0;
	public static int numUltimaRespuesta = -1;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// "es" selects the Spanish menu; any other code, or null, selects the English one.
		if("es".equals(QuimovilUtils.getLang(getBaseContext())))
			getMenuInflater().inflate(R.menu.menu_quidroid, menu);
		else
			getMenuInflater().inflate(R.menu.menu_quidroid_en, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		Intent intent;
		// Each known item starts its activity. Unknown ids go to the superclass, and its result is
		// returned.
		switch (item.getItemId()) {
		case R.id.menuitem_inicio:
			intent = new Intent(TestFormulacionPadre.this, InicioActivity.class);
			startActivity(intent);
			break;
		case R.id.menuitem_tablaperiodica:
			intent = new Intent(TestFormulacionPadre.this, PeriodicTableActivity.class);
			startActivity(intent);
			break;
		case R.id.menuitem_detalleselemento:
			intent = new Intent(TestFormulacionPadre.this, ElementDetailsPropertiesActivity.class);
			startActivity(intent);
			break;
		case R.id.menuitem_buscador:
			intent = new Intent(TestFormulacionPadre.this, BuscadorActivity.class);
			startActivity(intent);
			break;
		case R.id.menuitem_calcpesos:
			intent = new Intent(TestFormulacionPadre.this, CalculadoraPesosActivity.class);
			startActivity(intent);
			break;
		case R.id.menuitem_conversor:
			intent = new Intent(TestFormulacionPadre.this, ConversorActivity.class);
			startActivity(intent);
			break;
		case R.id.menuitem_balanceo:
			intent = new Intent(TestFormulacionPadre.this, BalanceoActivity.class);
			startActivity(intent);
			break;
		case R.id.menuitem_gases:
			intent = new Intent(TestFormulacionPadre.this, GasesActivity.class);
			startActivity(intent);
			break;
		case R.id.menuitem_mol:
			intent = new Intent(TestFormulacionPadre.this, MolActivity.class);
			startActivity(intent);
			break;
		case R.id.menuitem_formulaino:
			intent = new Intent(TestFormulacionPadre.this, FormulacionInoActivity.class);
			startActivity(intent);
			break;
		case R.id.menuitem_formulaorg:
			intent = new Intent(TestFormulacionPadre.this, FormulacionOrgActivity.class);
			startActivity(intent);
			break;
		case R.id.menuitem_graficos:
			intent = new Intent(TestFormulacionPadre.this, TendenciasActivity.class);
			startActivity(intent);
			break;
		// In this class the menuitem_constantes item opens TestFormulacionActivity.
		case R.id.menuitem_constantes:
			intent = new Intent(TestFormulacionPadre.this, TestFormulacionActivity.class);
			startActivity(intent);
			break;
		case R.id.menuitem_acercade:
			intent = new Intent(TestFormulacionPadre.this, AcercadeActivity.class);
			startActivity(intent);
			break;
		default:
			result = super.onOptionsItemSelected(item);
		}

		return result;
	}

}
