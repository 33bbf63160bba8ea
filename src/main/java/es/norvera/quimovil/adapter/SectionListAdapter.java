/*
 * Adapts a list of Section objects to an expandable list, where each section is a group showing
 * its title and each item is a child row showing its title with an icon on the left. Group ids are
 * positions, while child ids come from the items themselves. Both row kinds are plain platform
 * TextView layouts. The menu text color, and for children the icon padding, is set only when a row
 * is first inflated, because a reused row already carries it.
 */
package es.norvera.quimovil.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import es.norvera.chemdroidcp.R;
import es.norvera.quimovil.QuimovilUtils;

import java.util.List;

/**
 * Adaptador de la lista desplegable del menú lateral: las secciones son los grupos y sus entradas
 * los hijos, cuyo id es el de la entrada.
 */
public class SectionListAdapter extends BaseExpandableListAdapter {

	private Context context;
	private List<Section> sections;
	private LayoutInflater l_Inflater;

	public SectionListAdapter(Context context, List<Section> sections) {
		this.context = context;
		this.sections = sections;
		this.l_Inflater = LayoutInflater.from(context);
	}

	public int getGroupCount() {
		return sections.size();
	}

	public int getChildrenCount(int groupPosition) {
		return sections.get(groupPosition).getSectionItems().size();
	}

	public Object getGroup(int groupPosition) {
		return sections.get(groupPosition);
	}

	public Object getChild(int groupPosition, int childPosition) {
		return sections.get(groupPosition).getSectionItems().get(childPosition);
	}

	/**
	 * A group's id is its position in the sections list.
	 */
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	/**
	 * A child's id is the item's own id, so the click listener receives the item id rather than
	 * its position. hasStableIds returns true, so the list treats ids as naming the same entry
	 * across data changes.
	 */
	public long getChildId(int groupPosition, int childPosition) {
		return sections.get(groupPosition).getSectionItems().get(childPosition).getId();
	}

	public boolean hasStableIds() {
		return true;
	}

	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// The row is cast straight to TextView because this platform layout's root is a
			// TextView.
			convertView = l_Inflater.inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
			((TextView) convertView).setTextColor(context.getResources().getColor(R.color.texto_menu));
		}
		((TextView) convertView).setText(sections.get(groupPosition).getTitle());
		return convertView;
	}

	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = l_Inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
			((TextView) convertView).setTextColor(context.getResources().getColor(R.color.texto_menu));
			((TextView) convertView).setCompoundDrawablePadding(context.getResources().getDimensionPixelSize(R.dimen.slidingmenu_icono_espacio));
		}
		Section.SectionItem item = sections.get(groupPosition).getSectionItems().get(childPosition);
		TextView texto = (TextView) convertView;
		texto.setText(item.getTitle());
		// The icon name is looked up as a drawable in the app package. An unknown name gives 0,
		// and passing 0 as the left drawable shows no icon.
		int icono = context.getResources().getIdentifier(item.getIcon(), "drawable", QuimovilUtils.PAQUETE_APP);
		texto.setCompoundDrawablesWithIntrinsicBounds(icono, 0, 0, 0);
		return convertView;
	}

	/**
	 * Every child row can be clicked.
	 */
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
