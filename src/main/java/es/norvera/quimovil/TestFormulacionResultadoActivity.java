/*
 * Builds the end-of-test summary from the inherited question list: the number asked, the correct
 * and wrong counts, a rounded percentage and a face picture chosen by that percentage. Buttons
 * lead back to the start screen or into a new test. The options menu is picked by app language and
 * jumps to the app's other tools.
 */
package es.norvera.quimovil;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import es.norvera.chemdroidcp.R;

public class TestFormulacionResultadoActivity extends TestFormulacionPadre{
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		QuimovilUtils.setActualActivity(QuimovilUtils.COD_ACT_TEST_FORMULACION);
		setContentView(R.layout.act_test_resultado);
		
		super.iniciarActividad();
		
		         
      final ActionBar actionBar = getSupportActionBar();
      if (actionBar != null) {
          actionBar.hide();
      }

      String txt=getString(R.string.test_realizadas)+" <b>"+numPreguntas+"</b>";
      ((TextView)findViewById(R.id.res_realizadas)).setText(Html.fromHtml(txt));
      
      // Only the first numPreguntas entries are counted, each by the flag that the answer screen
      // set.
      int correctas=0;
      for (int i=0;i<numPreguntas;i++){
    	  if (preguntas.get(i).isAcertada()){
    		  correctas++;
    	  }
      }
      
      txt=getString(R.string.test_correctas)+" <b>"+correctas+"</b>";
      ((TextView)findViewById(R.id.res_aciertos)).setText(Html.fromHtml(txt));
      
      // Wrong answers are the rest: with 10 asked and 7 correct, it shows 3.
      txt=getString(R.string.test_incorrectas)+"<b>"+(numPreguntas-correctas)+"</b>";
      ((TextView)findViewById(R.id.res_fallos)).setText(Html.fromHtml(txt));
      
      // The division is done in floating point so Math.round rounds it: 2 of 3 gives 67.
      int percent = Math.round(((correctas*100f)/numPreguntas));
      // With numPreguntas 0 the float division above yields NaN, which Math.round turns into 0, so
      // 0% is shown.
      txt=getString(R.string.test_porcentaje)+" <b>"+percent+"%</b>";
      ((TextView)findViewById(R.id.res_percent)).setText(Html.fromHtml(txt));
      
      ((TextView)findViewById(R.id.res_percent)).setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.face1, 0, 0);
      // face1 is set first and each later test that passes overwrites it, so the last match wins:
      // above 80 gives face5, 61 to 80 face4, 41 to 60 face3, 21 to 40 face2, and 20 or less keeps
      // face1; 67 ends on face4.
      if (percent>20){
    	  ((TextView)findViewById(R.id.res_percent)).setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.face2, 0, 0);
      }
      if (percent>40){
    	  ((TextView)findViewById(R.id.res_percent)).setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.face3, 0, 0);
      }
      if (percent>60){
    	  ((TextView)findViewById(R.id.res_percent)).setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.face4, 0, 0);
      }
      if (percent>80){
    	  ((TextView)findViewById(R.id.res_percent)).setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.face5, 0, 0);
      }
      
	}
	
	
	/**
	 * Sale del test y vuelve a la pantalla de inicio
	 * @param v
	 */
	public void onCerrar(View v){	
		Intent i = new Intent(this,InicioActivity.class);
		startActivity(i);
	}
	
	
	/**
	 * Starts TestFormulacionActivity so that a fresh test can be set up.
	 */
	public void onNuevoTest(View v){
		Intent i = new Intent(this,TestFormulacionActivity.class);
		startActivity(i);
	}
	
	// BARRA DE MENU SUPERIOR //////////////////////////////////////////////////////////////////////////////////////////////////
	
	@Override
    public boolean onCreateOptionsMenu(final Menu menu) {
		// The Spanish menu resource is used only when QuimovilUtils reports "es"; any other value,
		// null included, gets the English one.
		if ("es".equals(QuimovilUtils.getLang(getBaseContext()))){
			getMenuInflater().inflate(R.menu.menu_quidroid, menu);
		}else{
			getMenuInflater().inflate(R.menu.menu_quidroid_en, menu);
		}
        
		return true;
    }
	

	@Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Each known item starts its screen and the method returns true to mark the item handled;
        // unknown ids go to the superclass.
        switch (item.getItemId()) {
            case R.id.menuitem_inicio:            	
            	// i is declared in this first case and only reassigned in the later ones, because
            	// all cases of a switch share one scope.
            	Intent i = new Intent(this, InicioActivity.class);
    			startActivity(i);
                break;
                
            case R.id.menuitem_tablaperiodica:
            	i = new Intent(this, PeriodicTableActivity.class);
    			startActivity(i);
    			break;
                
            case R.id.menuitem_detalleselemento:
            	i = new Intent(this, ElementDetailsPropertiesActivity.class);
    			startActivity(i);
    			break;
    			
            case R.id.menuitem_buscador:
            	i = new Intent(this, BuscadorActivity.class);
    			startActivity(i);
    			break;            
           
            case R.id.menuitem_calcpesos:
            	i = new Intent(this, CalculadoraPesosActivity.class);
    			startActivity(i);
            	break;
    			
            case R.id.menuitem_conversor:        	
            	i = new Intent(this, ConversorActivity.class);
    			startActivity(i);
            	break;
    			
            case R.id.menuitem_balanceo:
            	i = new Intent(this, BalanceoActivity.class);
    			startActivity(i);
            	break;
            	
            case R.id.menuitem_gases:
            	i = new Intent(this, GasesActivity.class);
    			startActivity(i);
    			break;
                
            case R.id.menuitem_mol:
            	i = new Intent(this, MolActivity.class);
    			startActivity(i);
    			break;
    			
            case R.id.menuitem_formulaino:
            	i = new Intent(this, FormulacionInoActivity.class);
    			startActivity(i);
            	break;

            case R.id.menuitem_formulaorg:
            	i = new Intent(this, FormulacionOrgActivity.class);
    			startActivity(i);            	
            	break;
            	
            case R.id.menuitem_graficos:
            	i = new Intent(this, TendenciasActivity.class);
    			startActivity(i);
            	break;
           
            case R.id.menuitem_constantes:
            	i = new Intent(this, ConstantesActivity.class);
    			startActivity(i);
            	break;
    			
            case R.id.menuitem_acercade:
            	i = new Intent(this, AcercadeActivity.class);
    			startActivity(i);
    			break;
    			
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

}
