/*
 * Binds a list of IsotopoRadioactivo beans to rows of the item_lista_isorad layout for an Android
 * list view. The constructor keeps the caller's list and loads three typefaces from assets once.
 * getCount, getItem and getItemId index straight into that list by position. getView inflates a
 * row only when no recycled view is passed, caching its six TextViews in a ViewHolder stored as
 * the view's tag, then fills every field on each call with a bold localized label followed by the
 * bean's value, parsed as HTML.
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
import es.norvera.quimovil.bean.IsotopoRadioactivo;

import java.util.List;

public class IsoRadioactivosAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Assigned by reference, so later changes the caller makes to this list are what getCount and
	 * getView see.
	 */
	private List<IsotopoRadioactivo> items;	

	private LayoutInflater l_Inflater;
	private Typeface tf;
	private Typeface tfb;
	private Typeface tfsmall;
	
	/**
	 * Caches the row's TextViews so a recycled row skips the findViewById lookups; it travels with
	 * the row through the view tag.
	 */
	static class ViewHolder{

		TextView txt_iso;
		TextView txt_isoMasa;
		TextView txt_isoVida;
		TextView txt_isoDecay;
		TextView txt_isoSpin;
		TextView txt_isoMomento;

	}


	public IsoRadioactivosAdapter(Context context,
			List<IsotopoRadioactivo> isoRadioactivos) {
		this.context = context;
		items = isoRadioactivos;		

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
	
	/**
	 * The position doubles as the id, so ids change if the list is reordered.
	 */
	public long getItemId(int position) {		
		return position;
	}
	
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		IsotopoRadioactivo iso = items.get(position);

		if (convertView == null) {


			// Inflating with a null parent means the row root's layout_ attributes are not
			// resolved against the list.
			convertView = l_Inflater.inflate(R.layout.item_lista_isorad, null);

			holder = new ViewHolder();
			
			holder.txt_iso = (TextView) convertView.findViewById(R.id.txt_iso);
			// A null transformation method removes any transform the layout style applies, such as
			// all-caps, so text shows with the casing given.
			holder.txt_iso.setTransformationMethod(null);
			
			holder.txt_isoMasa = (TextView) convertView.findViewById(R.id.txt_isoMasa);
			holder.txt_isoMasa.setTransformationMethod(null);
			
			holder.txt_isoVida = (TextView) convertView.findViewById(R.id.txt_isoVida);
			holder.txt_isoVida.setTransformationMethod(null);
			
			holder.txt_isoDecay = (TextView) convertView.findViewById(R.id.txt_isoDecay);
			holder.txt_isoDecay.setTransformationMethod(null);
			
			holder.txt_isoSpin = (TextView) convertView.findViewById(R.id.txt_isoSpin);
			holder.txt_isoSpin.setTransformationMethod(null);
			
			holder.txt_isoMomento = (TextView) convertView.findViewById(R.id.txt_isoMomento);
			holder.txt_isoMomento.setTransformationMethod(null);

			convertView.setTag(holder);

		} else {

			// A recycled row still shows its previous isotope, so every field below is overwritten
			// on each call.
			holder = (ViewHolder) convertView.getTag();
		}

		// The stored name is parsed as HTML, so any markup in it is rendered rather than shown as
		// text.
		holder.txt_iso.setText(Html.fromHtml(iso.getIsotopo()));
		holder.txt_iso.setTypeface(tfb);
		holder.txt_iso.setTransformationMethod(null);
		
		holder.txt_isoMasa.setText(Html.fromHtml("<b>" + context.getString(R.string.iso_masa)+ ":</b> "+iso.getMasa()));
		holder.txt_isoMasa.setTypeface(tfb);
		holder.txt_isoMasa.setTransformationMethod(null);		

		holder.txt_isoVida.setText(Html.fromHtml("<b>" + context.getString(R.string.iso_vida_media) + ":</b> "+iso.getVidamedia()));
		holder.txt_isoVida.setTypeface(tfb);
		holder.txt_isoVida.setTransformationMethod(null);		

		// The <br/> puts the decay value on its own line under the label, while the other fields
		// follow their label on the same line.
		holder.txt_isoDecay.setText(Html.fromHtml("<b>" + context.getString(R.string.iso_desintegracion)+ ":</b><br/> "+iso.getDecay()));
		holder.txt_isoDecay.setTypeface(tfb);
		holder.txt_isoDecay.setTransformationMethod(null);		
		
		holder.txt_isoSpin.setText(Html.fromHtml("<b>" + context.getString(R.string.iso_spin)+ ":</b> "+iso.getSpin()));
		holder.txt_isoSpin.setTypeface(tfb);
		holder.txt_isoSpin.setTransformationMethod(null);		
		
		holder.txt_isoMomento.setText(Html.fromHtml("<b>" + context.getString(R.string.iso_momento)+ ":</b> "+iso.getMomento()));
		holder.txt_isoMomento.setTypeface(tfb);
		holder.txt_isoMomento.setTransformationMethod(null);		
				

		return convertView;

	}

}
