/*
 * Sets up the start screen: records the screen code in QuimovilUtils, hides the action bar, shows
 * the header image for the current language, applies the app font to the credits text when that
 * view exists, and fills listUtilidades through a UtilidadAdapter.
 */
package es.norvera.quimovil;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import es.norvera.chemdroidcp.R;
import es.norvera.quimovil.adapter.UtilidadAdapter;

/**
 * Actividad de inicio
 * 
 */

public class InicioActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.act_inicio);
		QuimovilUtils.setActualActivity(QuimovilUtils.COD_ACT_INICIO);
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.hide();
		}

		//Ocultamos las imagenes del idioma, carga la correcta en funcion del idioma actual
		ImageView imageView1es = (ImageView) findViewById(R.id.imageView1_es);
		imageView1es.setVisibility(View.GONE);
		ImageView imageView1en = (ImageView) findViewById(R.id.imageView1_en);
		imageView1en.setVisibility(View.GONE);
	

		// Both images start hidden so exactly one ends up visible: "es" shows the Spanish one, and
		// any other language, unknown ones included, falls back to the English image.
		if (!"es".equals(QuimovilUtils.getLang(getBaseContext()))){
			imageView1en.setVisibility(View.VISIBLE);
	
		} else {
			imageView1es.setVisibility(View.VISIBLE);


		}
		
			
		Typeface tf = Typeface.createFromAsset(this.getAssets(), QuimovilUtils.FONT_1);
		// The null check lets layouts without an lcredit view skip the font step instead of
		// failing.
		if (findViewById(R.id.lcredit) != null) {
			TextView creditos = (TextView) findViewById(R.id.lcredit);
			creditos.setTypeface(tf);
		}

		//Accedemos a nuestra ListView
		ListView vistaListaUtilidades = (ListView)this.findViewById(R.id.listUtilidades);

		//Creamos el adaptador
		UtilidadAdapter adaptador = new UtilidadAdapter(this);

		//Añadimos el adaptador
		vistaListaUtilidades.setAdapter(adaptador);
		// Clearing the divider and setting its height to zero draws the rows with no separators
		// between them.
		vistaListaUtilidades.setDivider(null);
		vistaListaUtilidades.setDividerHeight(0);
	}
	
}
