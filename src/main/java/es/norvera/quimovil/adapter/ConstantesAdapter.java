/*
 * Feeds a list of Constante objects to a list view as two-line rows, with the name in bold face
 * above the value in the regular face. Rows are reused through a ViewHolder kept in each row's
 * tag, so findViewById runs only when a row is first inflated. The two typefaces are loaded from
 * assets once per adapter and shared by every row.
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

import es.norvera.quimovil.QuimovilUtils;
import es.norvera.quimovil.bean.Constante;

import java.util.ArrayList;

/**
 * Constants search results adapter. Each row shows a constant's name and its value.
 */
public class ConstantesAdapter extends BaseAdapter {

    private ArrayList<Constante> itemDetailsrrayList;
    private LayoutInflater l_Inflater;
    private Typeface tf;
    private Typeface tfb;

    public ConstantesAdapter(Context context, ArrayList<Constante> results) {
        // The list is held by reference, so the adapter always shows its current contents.
        itemDetailsrrayList = results;
        l_Inflater = LayoutInflater.from(context);

        // Both fonts are read from assets here, once per adapter rather than once per row.
        tf = Typeface.createFromAsset(context.getAssets(),QuimovilUtils.FONT_1);
        tfb = Typeface.createFromAsset(context.getAssets(),QuimovilUtils.FONT_1_BOLD);
    }

    public int getCount() {
        return itemDetailsrrayList.size();
    }

    public Object getItem(int position) {
        return itemDetailsrrayList.get(position);
    }

    /**
     * The row id is simply the position, so an id follows the slot and not the constant.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final Constante c = itemDetailsrrayList.get(position);

        if (convertView == null) {
            // Inflated with a null parent, so any layout params on the XML root are not applied;
            // text1 and text2 are the two lines of this platform layout.
            convertView = l_Inflater.inflate(android.R.layout.simple_list_item_2, null);
            holder = new ViewHolder();
            holder.txt_itemNombre = (TextView) convertView.findViewById(android.R.id.text1);
            holder.txt_itemValor = (TextView) convertView.findViewById(android.R.id.text2);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Name and value are parsed as HTML, so any tags in the data are rendered rather than
        // shown as text. The typeface is set on every bind, which also covers reused rows.
        holder.txt_itemNombre.setText(Html.fromHtml(c.getNombre()));
        holder.txt_itemNombre.setTypeface(tfb);

        holder.txt_itemValor.setText(Html.fromHtml(c.getValor()));
        holder.txt_itemValor.setTypeface(tf);

        return convertView;
    }

    static class ViewHolder {
        TextView txt_itemNombre;
        TextView txt_itemValor;
    }
}
