/*
 * Feeds a list view with unit conversions, one row per ConvertConversion showing the system, the
 * unit name and the converted value. The two typefaces are created from assets once in the
 * constructor and reused for every row. getView recycles row views through a ViewHolder, so
 * findViewById runs only when a row is first inflated.
 */
package es.norvera.quimovil.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import es.norvera.chemdroidcp.R;
import es.norvera.quimovil.QuimovilUtils;

import java.util.ArrayList;

public class ConversionesAdapter extends BaseAdapter {

	Context mycontext;
    private ArrayList<ConvertConversion> itemDetailsrrayList;
  
    private LayoutInflater l_Inflater;
    private Typeface tf; 
    private Typeface tfb;

    public ConversionesAdapter(Context context, ArrayList<ConvertConversion> results) {
    	mycontext = context;
    	// The caller's list is kept by reference, so changes to it show up once the list view is
    	// told that the data changed.
    	itemDetailsrrayList = results;
        l_Inflater = LayoutInflater.from(context);
        
        tf = Typeface.createFromAsset(context.getAssets(),QuimovilUtils.FONT_1);
     	tfb = Typeface.createFromAsset(context.getAssets(),QuimovilUtils.FONT_1_BOLD);
    }

    public int getCount() {
        return itemDetailsrrayList.size();
    }

    public Object getItem(int position) {
        return itemDetailsrrayList.get(position);
    }

    public long getItemId(int position) {
        // Ids are just positions, so they follow the row and not the item.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final ConvertConversion conversion = itemDetailsrrayList.get(position);
        
        if (convertView == null) {
            convertView = l_Inflater.inflate(R.layout.item_lista_conversion, null);
            holder = new ViewHolder();
            holder.txt_itemSistema = (TextView) convertView.findViewById(R.id.nombre_sistema);
            holder.txt_itemNombreUnidad = (TextView) convertView.findViewById(R.id.nombre_unidad);
            holder.txt_itemValor = (TextView) convertView.findViewById(R.id.valorConversion);
                       
            // The holder is stored in the view's tag, so a recycled view gets its TextViews back
            // without another lookup.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.txt_itemSistema.setText(mycontext.getString(R.string.cv_sistema)+" "+conversion.getSistema());
        holder.txt_itemSistema.setTypeface(tf);

        holder.txt_itemNombreUnidad.setText(conversion.getNombreUnidad());
        holder.txt_itemNombreUnidad.setTypeface(tfb);
        
        // Concatenating with "" turns the value into its string form, whatever its type.
        holder.txt_itemValor.setText(""+conversion.getValor());
        holder.txt_itemValor.setTypeface(tf);
        
        return convertView;
    }

    static class ViewHolder {
        TextView txt_itemSistema;
        TextView txt_itemNombreUnidad;
        TextView txt_itemValor;
    }
}
