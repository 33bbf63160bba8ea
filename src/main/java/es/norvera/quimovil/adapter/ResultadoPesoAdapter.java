/*
 * Lists each element of a mass calculation with its symbol, name, atom count, atomic mass, mass
 * contributed and share of the compound's total mass. The constructor receives the ElementoPeso
 * list and the overall mass the shares are taken from. getView recycles rows through a ViewHolder
 * kept in the view tag and recomputes both derived figures on every bind, turning the element's
 * mass into a number with ElementosDao.convertirEnNumero. Rows are addressed purely by list
 * position.
 */
package es.norvera.quimovil.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import es.norvera.chemdroidcp.R;
import es.norvera.quimovil.QuimovilUtils;
import es.norvera.quimovil.dao.ElementosDao;
import es.norvera.quimovil.utils.peso.ElementoPeso;

import java.util.List;

public class ResultadoPesoAdapter extends BaseAdapter{
	private final Context context;
	/**
	 * Divisor for every percentage row; a zero total turns the percentages into Infinity or NaN
	 * before rounding.
	 */
	private double total;

	private List<ElementoPeso> items;

	private LayoutInflater l_Inflater;
	private Typeface tf;
	private Typeface tfb;
	private Typeface tfsmall;

	static class ViewHolder{
		TextView txt_simbolo;
		TextView txt_nombre;
		TextView txt_peso;
		TextView txt_atomos;
		TextView txt_porcentaje;
		TextView txt_pesototal;
	}

	public ResultadoPesoAdapter(Context context,List<ElementoPeso> elementos,double pesototal){
		this.context=context;
		this.total=pesototal;
		items=elementos;

		this.l_Inflater = LayoutInflater.from(this.context);
		tf = Typeface.createFromAsset(this.context.getAssets(),QuimovilUtils.FONT_1);
		tfb = Typeface.createFromAsset(this.context.getAssets(),QuimovilUtils.FONT_PT_BUTTON);
		tfsmall = Typeface.createFromAsset(this.context.getAssets(),QuimovilUtils.FONT_SMALL);
	}

	public int getCount() {		
		return items.size();
	}

	public Object getItem(int position) {		
		return items.get(position);
	}

	public long getItemId(int position) {		
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;		
		ElementoPeso elemento=items.get(position);

		if (convertView == null) {


			convertView = l_Inflater.inflate(R.layout.item_lista_resultadopeso, null);

			holder = new ViewHolder();

			holder.txt_simbolo = (TextView) convertView.findViewById(R.id.txt_simbolo);
			holder.txt_nombre = (TextView) convertView.findViewById(R.id.txt_nombre);
			holder.txt_peso = (TextView) convertView.findViewById(R.id.txt_peso);
			holder.txt_atomos = (TextView) convertView.findViewById(R.id.txt_atomos);
			holder.txt_pesototal = (TextView) convertView.findViewById(R.id.txt_pesototal);
			holder.txt_porcentaje = (TextView) convertView.findViewById(R.id.txt_porcentaje);

			convertView.setTag(holder);			

		} else {

			// A recycled row still holds the previous element's text, so all six fields are set
			// again below.
			holder = (ViewHolder) convertView.getTag();
		}

		holder.txt_simbolo.setText(Html.fromHtml(elemento.getE().getSimbolo()));
		holder.txt_simbolo.setTypeface(tfb);

		holder.txt_nombre.setText(Html.fromHtml(elemento.getE().getNombre()));
		holder.txt_nombre.setTypeface(tfb);

		holder.txt_atomos.setText(Html.fromHtml(context.getString(R.string.atomos) +": "+elemento.getNumeroAtomos()));
		holder.txt_atomos.setTypeface(tfb);

		holder.txt_peso.setText(Html.fromHtml(context.getString(R.string.masa) + ": " + elemento.getE().getMasa()));
		holder.txt_peso.setTypeface(tfb);

		// The contribution is atom count times numeric mass, e.g. 2 atoms of mass 1.008 give
		// 2.016; this value is printed without rounding.
		holder.txt_pesototal.setText(Html.fromHtml(context.getString(R.string.peso_total)+": "+(elemento.getNumeroAtomos()*ElementosDao.convertirEnNumero(elemento.getE().getMasa()))));
		holder.txt_pesototal.setTypeface(tfb);

		// Same product scaled to a percentage of total: 2.016 × 100 / 18.015 gives about 11.1907.
		double porcent = (elemento.getNumeroAtomos()*ElementosDao.convertirEnNumero(elemento.getE().getMasa())*100)/total;		
		// Rounds to two decimals by scaling by 100, rounding to a long and dividing back: 1119.07
		// becomes 1119, then 11.19; the cast to double keeps the division from truncating the
		// decimals.
		porcent = (double)Math.round(porcent * 100) / 100;

		holder.txt_porcentaje.setText(Html.fromHtml(context.getString(R.string.porcent_masa) +": "+porcent +" %"));
		holder.txt_porcentaje.setTypeface(tfb);



		return convertView;

	}


}
