/*
 * Builds the app's menu of tools and binds it to rows of item_lista_utils, where tapping a row
 * starts that tool's activity. The constructor creates one UtilidadBean per tool, holding an
 * activity class name, icon resource and localized title and description, and always appends the
 * about screen last. Three formulation entries are added only when QuimovilUtils.getLang returns
 * "es" in any letter case. getView recycles rows through a ViewHolder tag, loads the activity
 * class from the stored name with Class.forName and attaches a click listener that launches it
 * with the adapter's context. The list sits in a static field, so every instance shares it and
 * each constructor rebuilds it.
 */
package es.norvera.quimovil.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import es.norvera.chemdroidcp.R;
import es.norvera.quimovil.AcercadeActivity;
import es.norvera.quimovil.BalanceoActivity;
import es.norvera.quimovil.BuscadorActivity;
import es.norvera.quimovil.CalculadoraPesosActivity;
import es.norvera.quimovil.CaracterionActivity;
import es.norvera.quimovil.ConstantesActivity;
import es.norvera.quimovil.ConversorActivity;
import es.norvera.quimovil.ElementDetailsIsoActivity;
import es.norvera.quimovil.ElementDetailsPropertiesActivity;
import es.norvera.quimovil.FormulacionInoActivity;
import es.norvera.quimovil.FormulacionOrgActivity;
import es.norvera.quimovil.GasesActivity;
import es.norvera.quimovil.MolActivity;
import es.norvera.quimovil.PeriodicTableActivity;
import es.norvera.quimovil.QuimovilUtils;
import es.norvera.quimovil.TendenciasActivity;
import es.norvera.quimovil.TestFormulacionActivity;

import java.util.ArrayList;

public class UtilidadAdapter extends BaseAdapter{

	private Context context;
	/**
	 * Static: each constructor call replaces this list for all existing instances, so an older
	 * adapter's getCount and getView read whatever list the newest constructor built.
	 */
	private static ArrayList<UtilidadBean> itemsList;
	
	private LayoutInflater l_Inflater;
	private Typeface tf;
	private Typeface tfb;
	private Typeface tfsmall;
	
	static class ViewHolder{
		RelativeLayout utilLayout;
		ImageView utilImgen;
		TextView utilTitulo;
		TextView utilDescripcion;
		
		
	}

	/**
	 * The order of the add calls is the display order, since getItem and getView index this list
	 * directly by position.
	 */
	public UtilidadAdapter(Context context){
		
		this.context=context;
		itemsList = new ArrayList<UtilidadBean>();
		
		UtilidadBean util = new UtilidadBean();
		// Only the class name is stored; getView turns it back into a Class with Class.forName
		// when binding the row.
		util.setActivityClassName(PeriodicTableActivity.class.getName());
		util.setImgResId(R.drawable.btn_periodictable);
		util.setTitulo(context.getString(R.string.utablaperiodica));
		util.setDescripcion(context.getString(R.string.utablaperiodicadesc));
		itemsList.add(util);
		
		UtilidadBean util1 = new UtilidadBean();
		util1.setActivityClassName(ElementDetailsPropertiesActivity.class.getName());
		util1.setImgResId(R.drawable.btn_detalleselemento);
		util1.setTitulo(context.getString(R.string.udetalleselemento));
		util1.setDescripcion(context.getString(R.string.udetalleselementodesc));
		itemsList.add(util1);
		
		UtilidadBean util2 = new UtilidadBean();
		util2.setActivityClassName(ElementDetailsIsoActivity.class.getName());
		util2.setImgResId(R.drawable.btn_iso);
		util2.setTitulo(context.getString(R.string.udetallesiso));
		util2.setDescripcion(context.getString(R.string.udetallesisodesc));
		itemsList.add(util2);
		
		UtilidadBean util3 = new UtilidadBean();
		util3.setActivityClassName(BuscadorActivity.class.getName());
		util3.setImgResId(R.drawable.btn_buscar);
		util3.setTitulo(context.getString(R.string.ubuscadorelementos));
		util3.setDescripcion(context.getString(R.string.ubuscadorelementosdesc));
		itemsList.add(util3);
		
		UtilidadBean util4 = new UtilidadBean();
		util4.setActivityClassName(CalculadoraPesosActivity.class.getName());
		util4.setImgResId(R.drawable.btn_calculator);
		util4.setTitulo(context.getString(R.string.ucalcmasa));
		util4.setDescripcion(context.getString(R.string.ucalcmasadesc));
		itemsList.add(util4);
		
		UtilidadBean util5 = new UtilidadBean();
		util5.setActivityClassName(ConversorActivity.class.getName());
		util5.setImgResId(R.drawable.btn_convert);
		util5.setTitulo(context.getString(R.string.uconverunidades));
		util5.setDescripcion(context.getString(R.string.uconverunidadesdesc));
		itemsList.add(util5);
		
		UtilidadBean util6 = new UtilidadBean();
		util6.setActivityClassName(BalanceoActivity.class.getName());
		util6.setImgResId(R.drawable.btn_balanceo);
		util6.setTitulo(context.getString(R.string.ubalanceo));
		util6.setDescripcion(context.getString(R.string.ubalanceodesc));
		itemsList.add(util6);
		
		UtilidadBean util7 = new UtilidadBean();
		util7.setActivityClassName(GasesActivity.class.getName());
		util7.setImgResId(R.drawable.btn_gas);
		util7.setTitulo(context.getString(R.string.ugases));
		util7.setDescripcion(context.getString(R.string.ugasesdesc));
		itemsList.add(util7);
		
		UtilidadBean util8 = new UtilidadBean();
		util8.setActivityClassName(MolActivity.class.getName());
		util8.setImgResId(R.drawable.btn_mol);
		util8.setTitulo(context.getString(R.string.umol));
		util8.setDescripcion(context.getString(R.string.umoldesc));
		itemsList.add(util8);
		
		UtilidadBean util9 = new UtilidadBean();
		util9.setActivityClassName(ConstantesActivity.class.getName());
		util9.setImgResId(R.drawable.btn_constant);
		util9.setTitulo(context.getString(R.string.uconstantes));
		util9.setDescripcion(context.getString(R.string.uconstantesdesc));
		itemsList.add(util9);
		
		UtilidadBean util10 = new UtilidadBean();
		util10.setActivityClassName(CaracterionActivity.class.getName());
		util10.setImgResId(R.drawable.btn_ionic);
		util10.setTitulo(context.getString(R.string.uionico));
		util10.setDescripcion(context.getString(R.string.uionicodesc));
		itemsList.add(util10);
		
		UtilidadBean util11 = new UtilidadBean();
		util11.setActivityClassName(TendenciasActivity.class.getName());
		util11.setImgResId(R.drawable.btn_trend);
		util11.setTitulo(context.getString(R.string.ugraficos));
		util11.setDescripcion(context.getString(R.string.ugraficosdesc));
		itemsList.add(util11);
		
		// equalsIgnoreCase accepts "es" in any case; when it matches the list ends with 16 entries
		// (12 above, these 3, then about), otherwise with 13.
		if(QuimovilUtils.getLang(context).equalsIgnoreCase("es")){
			// This util12 lives only inside the if block, so the name can be declared again after
			// the block for the about entry.
			UtilidadBean util12 = new UtilidadBean();
			util12.setActivityClassName(TestFormulacionActivity.class.getName());
			util12.setImgResId(R.drawable.exam);
			util12.setTitulo(context.getString(R.string.uformulacioninotest));
			util12.setDescripcion(context.getString(R.string.uformulacioninotestdes));
			itemsList.add(util12);
			
			UtilidadBean util13 = new UtilidadBean();
			util13.setActivityClassName(FormulacionInoActivity.class.getName());
			util13.setImgResId(R.drawable.btn_formulacion);
			util13.setTitulo(context.getString(R.string.uformulacionino));
			util13.setDescripcion(context.getString(R.string.uformulacioninodesc));
			itemsList.add(util13);
			
			UtilidadBean util14 = new UtilidadBean();
			util14.setActivityClassName(FormulacionOrgActivity.class.getName());
			util14.setImgResId(R.drawable.btn_formulacion);
			util14.setTitulo(context.getString(R.string.uformulacionorg));
			util14.setDescripcion(context.getString(R.string.uformulacionorgdesc));
			itemsList.add(util14);
		}
		
		// Added after the language branch so the about screen is the last row in both cases.
		UtilidadBean util12 = new UtilidadBean();
		util12.setActivityClassName(AcercadeActivity.class.getName());
		util12.setImgResId(R.drawable.btn_acercade);
		util12.setTitulo(context.getString(R.string.uacercade));
		util12.setDescripcion(context.getString(R.string.uacercadedesc));
		itemsList.add(util12);
		
		

		this.l_Inflater = LayoutInflater.from(context);
		tf = Typeface.createFromAsset(context.getAssets(),QuimovilUtils.FONT_1);
		tfb = Typeface.createFromAsset(context.getAssets(),QuimovilUtils.FONT_PT_BUTTON);
		tfsmall = Typeface.createFromAsset(context.getAssets(),QuimovilUtils.FONT_SMALL);
	}
	
		
	public int getCount() {		
		return itemsList.size();
	}

	public Object getItem(int position) {		
		return itemsList.get(position);
	}

	public long getItemId(int position) {		
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		
		if (convertView == null) {			

			// Inflating with a null parent leaves the row root's layout_ attributes unresolved
			// against the list.
			convertView = l_Inflater.inflate(R.layout.item_lista_utils, null);

			holder = new ViewHolder();
			
			holder.utilLayout = (RelativeLayout) convertView.findViewById(R.id.util_layout);	
			holder.utilImgen = (ImageView) convertView.findViewById(R.id.util_imagen);
			holder.utilTitulo = (TextView) convertView.findViewById(R.id.util_titulo);
			holder.utilDescripcion = (TextView) convertView.findViewById(R.id.util_descripcion);
			
			
			convertView.setTag(holder);			

		} else {

			// A recycled row carries the previous position's listener, image and text, so all of
			// them are replaced below.
			holder = (ViewHolder) convertView.getTag();
		}
		
		UtilidadBean bean = itemsList.get(position);
		
		try {
			// The name comes from a class literal in the constructor, so the lookup finds a class
			// that exists; the checked exception still has to be caught, and if it were thrown no
			// listener would be set for this bind.
			Class<?> act = Class.forName(bean.activityClassName);
			// The listener covers the whole row layout so a tap anywhere on it launches the tool,
			// and it is set again on each bind so a recycled row opens the activity of its current
			// position.
			holder.utilLayout.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View view) {
					
					// act is captured by the anonymous listener, which requires it to be
					// effectively final; the intent targets that class explicitly.
					Intent intent = new Intent(context, act);
	        		context.startActivity(intent);
					
				}
			});
		} catch (ClassNotFoundException e) {
			
		}
		holder.utilTitulo.setText(bean.getTitulo());
		holder.utilDescripcion.setText(bean.getDescripcion());
		holder.utilImgen.setImageResource(bean.getImgResId());
		
		// Title and description both use the FONT_1 typeface loaded in the constructor.
		holder.utilTitulo.setTypeface(tf);
		holder.utilDescripcion.setTypeface(tf);
	
		return convertView;
		
	}
	
	

}
