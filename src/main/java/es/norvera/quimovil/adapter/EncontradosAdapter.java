/*
 * Fills a list view with the elements found by a search. Each row shows the element's name, the
 * name of the searched property and that property's value, plus a button labelled with the number
 * and symbol. The property is fixed for the whole adapter: the constructor takes its display name
 * and a numeric code, and getView maps the code to one Elemento getter for every row. Typefaces
 * are created once in the constructor, and row views are recycled through a ViewHolder.
 */
package es.norvera.quimovil.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import es.norvera.chemdroidcp.R;
import es.norvera.quimovil.QuimovilUtils;
import es.norvera.quimovil.bean.Elemento;

import java.util.ArrayList;

public class EncontradosAdapter extends BaseAdapter {

    private ArrayList<Elemento> itemDetailsrrayList;
    /**
     * Selects which Elemento value is shown; the codes 0 to 19 are matched in getView.
     */
    private int numeroPropiedad;
    /**
     * Shown unchanged on every row as the property label.
     */
    private String nombrePropiedad;
    private LayoutInflater l_Inflater;
    private Typeface tf; 
    private Typeface tfb;
    private Typeface tfsmall;


    public EncontradosAdapter(Context context, ArrayList<Elemento> results, String propiedad,int propiedadNum) {
        itemDetailsrrayList = results;
        l_Inflater = LayoutInflater.from(context);
        nombrePropiedad = propiedad;
        numeroPropiedad = propiedadNum;
        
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
        final Elemento e = itemDetailsrrayList.get(position);
        
        // Views are looked up only when a row is freshly inflated; recycled rows reuse the holder
        // stored in the tag.
        if (convertView == null) {
            convertView = l_Inflater.inflate(R.layout.item_lista_encontrados, null);
            holder = new ViewHolder();
            holder.txt_itemNombre = (TextView) convertView.findViewById(R.id.nombreEncontrado);
            holder.txt_itemPropiedad = (TextView) convertView.findViewById(R.id.propiedadEncontrado);
            holder.txt_itemValor = (TextView) convertView.findViewById(R.id.valorEncontrado);
            holder.btnEncontrado = (Button) convertView.findViewById(R.id.botonEncontrado);
                       
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.txt_itemNombre.setText(e.getNombre());
        holder.txt_itemNombre.setTypeface(tfb);
        
        holder.txt_itemPropiedad.setText(nombrePropiedad);
        holder.txt_itemPropiedad.setTypeface(tf);
        
        // Starting from an empty string leaves the value column blank for a code outside 0 to 19,
        // instead of keeping a recycled row's old value.
        String valorPropiedad = "";
        // The codes are positional: code 2 shows getDensidad() and code 9 shows getEi1(), so any
        // code passed to the constructor has to follow this order.
        switch(numeroPropiedad){
        case 0: valorPropiedad =  e.getMasa(); break;
        case 1: valorPropiedad =  e.getVolumen(); break;
        case 2: valorPropiedad =  e.getDensidad(); break;
        case 3: valorPropiedad =  e.getElectroneg(); break;
        case 4: valorPropiedad =  e.getCespecific(); break;
        case 5: valorPropiedad =  e.getPtoFusion(); break;
        case 6: valorPropiedad =  e.getPtoEbull(); break;
        case 7: valorPropiedad =  e.getCfusion(); break;
        case 8: valorPropiedad =  e.getCvaporiza(); break;
        case 9: valorPropiedad =  e.getEi1(); break;
        case 10: valorPropiedad =  e.getEi2(); break;
        case 11: valorPropiedad =  e.getEi3(); break;
        case 12: valorPropiedad =  e.getRadioA(); break;
        case 13: valorPropiedad =  e.getRadioC(); break;
        case 14: valorPropiedad =  e.getRadioI(); break;
        case 15: valorPropiedad =  e.getCelectrica(); break;
        case 16: valorPropiedad =  e.getCtermica(); break;
        case 17: valorPropiedad =  e.getExpansion(); break;
        case 18: valorPropiedad =  e.getElasticidad(); break;
        case 19: valorPropiedad =  e.getGravedad(); break;
        }
        
        holder.txt_itemValor.setText(valorPropiedad);
        holder.txt_itemValor.setTypeface(tf);
        
        // If getNumero() is 8 and getSimbolo() is "O", the button reads "8 O".
        holder.btnEncontrado.setText(e.getNumero()+" "+e.getSimbolo());
        holder.btnEncontrado.setTypeface(tfsmall);
        
        return convertView;
    }

    static class ViewHolder {
        TextView txt_itemNombre;
        TextView txt_itemPropiedad;
        TextView txt_itemValor;
        Button btnEncontrado;
    }
}
