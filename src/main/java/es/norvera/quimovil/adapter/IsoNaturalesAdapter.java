/*
 * Adapts a list of IsotopoNatural objects to list rows, each showing the isotope plus its mass,
 * abundance, spin and moment lines. Labels come from string resources and are wrapped in bold
 * HTML, then rendered with Html.fromHtml, so the values also pass through the HTML parser. The
 * typefaces are created once from assets in the constructor, and row views are recycled through a
 * ViewHolder holding the five TextViews.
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
import es.norvera.quimovil.bean.IsotopoNatural;

import java.util.List;

public class IsoNaturalesAdapter extends BaseAdapter {
    private List<IsotopoNatural> itemDetailsrrayList;
    private LayoutInflater l_Inflater;
    /**
     * Kept so that getView can resolve the localized labels on every bind.
     */
    private Context context;
    
    private Typeface tf; 
    private Typeface tfb;
    private Typeface tfsmall;
    
    public IsoNaturalesAdapter(Context c, List<IsotopoNatural> isoNaturales) {
        context  = c;
        itemDetailsrrayList = isoNaturales;
        l_Inflater = LayoutInflater.from(context);
        
        tf = Typeface.createFromAsset(context.getAssets(),QuimovilUtils.FONT_1);
     	tfb = Typeface.createFromAsset(context.getAssets(),QuimovilUtils.FONT_PT_BUTTON);
     	tfsmall = Typeface.createFromAsset(context.getAssets(),QuimovilUtils.FONT_SMALL);
    }

    public int getCount() {
        return itemDetailsrrayList.size();
    }

    public Object getItem(int position) {
        return itemDetailsrrayList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final IsotopoNatural iso = itemDetailsrrayList.get(position);
        
        if (convertView == null) {
            // The view is inflated without a parent; the list view attaches it after getView
            // returns it.
            convertView = l_Inflater.inflate(R.layout.item_lista_isonat, null);
            holder = new ViewHolder();
            
            holder.txt_iso = (TextView) convertView.findViewById(R.id.txt_iso);
            // Clearing the transformation method shows the text as given, so a style cannot, for
            // example, force it to capitals.
            holder.txt_iso.setTransformationMethod(null);
            holder.txt_isoMasa = (TextView) convertView.findViewById(R.id.txt_isoMasa);
            holder.txt_isoMasa.setTransformationMethod(null);
            holder.txt_isoAbundancia = (TextView) convertView.findViewById(R.id.txt_isoAbundancia);
            holder.txt_isoAbundancia.setTransformationMethod(null);
            holder.txt_isoSpin = (TextView) convertView.findViewById(R.id.txt_isoSpin);
            holder.txt_isoSpin.setTransformationMethod(null);
            holder.txt_isoMomento = (TextView) convertView.findViewById(R.id.txt_isoMomento);
            holder.txt_isoMomento.setTransformationMethod(null);                     
            convertView.setTag(holder);
           
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The isotope text is parsed as HTML, so any markup in it is rendered instead of being
        // shown literally.
        holder.txt_iso.setText(Html.fromHtml(iso.getIsotopo()));
        holder.txt_iso.setTypeface(tfb);
        holder.txt_iso.setTransformationMethod(null);

        // Each line is built as "<b>label:</b> value", so the localized label and its colon appear
        // in bold and the value follows in normal weight.
        holder.txt_isoMasa.setText(Html.fromHtml("<b>"+context.getString(R.string.iso_masa)+":</b> "+iso.getMasa()));
        holder.txt_isoMasa.setTypeface(tfb);
        holder.txt_isoMasa.setTransformationMethod(null);
        
        // The abundance label gets " (%)" before the colon, so the value is read as a percentage.
        holder.txt_isoAbundancia.setText(Html.fromHtml("<b>"+context.getString(R.string.iso_abundancia)+" (%):</b> "+iso.getAbundancia()));
        holder.txt_isoAbundancia.setTypeface(tfb);
        holder.txt_isoAbundancia.setTransformationMethod(null);
 
        holder.txt_isoSpin.setText(Html.fromHtml("<b>"+context.getString(R.string.iso_spin)+":</b> "+iso.getSpin()));
        holder.txt_isoSpin.setTypeface(tfb);
        holder.txt_isoSpin.setTransformationMethod(null);
        
        holder.txt_isoMomento.setText(Html.fromHtml("<b>"+context.getString(R.string.iso_momento)+":</b> "+iso.getMomento()));
        holder.txt_isoMomento.setTypeface(tfb);
        holder.txt_isoMomento.setTransformationMethod(null);
	        
        return convertView;
    }

    static class ViewHolder {
        TextView txt_iso;
        TextView txt_isoMasa;
        TextView txt_isoAbundancia;
        TextView txt_isoSpin;
        TextView txt_isoMomento;
    }
}
