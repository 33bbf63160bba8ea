/*
 * Side menu for inorganic formulation topics: it builds fixed sections whose items are numbered
 * 100 to 120 and shows them in an ExpandableListView kept fully open. A tap on an item becomes a
 * page load. The tap first closes the general and formulation sliding menus stored in
 * QuimovilUtils if they are open. Then it loads that item's HTML asset into the WebView shared
 * through QuimovilUtils, from the language folder given by QuimovilUtils.getLang. The numbers
 * passed in createMenu and the cases in onChildClick must match, since the id is the only link
 * between an entry and its page.
 */
package es.norvera.quimovil;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import es.norvera.chemdroidcp.R;
import es.norvera.quimovil.adapter.Section;
import es.norvera.quimovil.adapter.SectionListAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class SlidingMenuFormInoFragment extends Fragment implements ExpandableListView.OnChildClickListener {

	/**
	 * Assigned in onCreateView and used there only to wire the adapter, listeners and expansion.
	 */
	private ExpandableListView sectionListView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The menu is rebuilt each time the view is created, so edits to createMenu appear on the
		// next creation.
		List<Section> sectionList =  createMenu();

		// attachToRoot is false because the fragment framework adds the returned view to container
		// itself.
		View view = inflater.inflate(R.layout.slidingmenu_form_ino_fragment, container, false);

		sectionListView = (ExpandableListView)view.findViewById(R.id.slidingmenu_form_ino_view);

		// A null indicator removes the expand/collapse arrow, which would mislead since groups
		// cannot collapse.
		sectionListView.setGroupIndicator(null);

		SectionListAdapter sectionListAdapter=new SectionListAdapter(getActivity(), sectionList);
		sectionListView.setAdapter(sectionListAdapter);
		// Returning true consumes the group tap, so the default collapse never runs and sections
		// stay open.
		sectionListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
				return true;
			}
		});
		// Item taps go to onChildClick below.
		sectionListView.setOnChildClickListener(this);

		// Expands every section once at creation; with group taps consumed, all items stay
		// visible.
		int groupCount= sectionListAdapter.getGroupCount();
		for(int i=0;i<groupCount;i++){
			sectionListView.expandGroup(i);
		}

		return view;
	}

	/**
	 * Creación del menú lateral
	 * @return listado a visualizar en el panel.
	 */
	private List<Section> createMenu(){
		// Six sections are built in display order, and each item gets a long id, a title and the
		// same "btn_ionic" string. The ids run without gaps from 100 in section0 to 120 in
		// section5, and onChildClick switches on exactly these values. Adding an item therefore
		// needs a new id here and a matching case there.
		List<Section> sectionList =  new ArrayList<Section>();
        Section section0 = new Section("Introducción");
        section0.addSectionItem(100L, "Introducción", "btn_ionic");
        section0.addSectionItem(101L, "Número de oxidación", "btn_ionic");
        section0.addSectionItem(102L, "Nomenclaturas", "btn_ionic");
        section0.addSectionItem(103L, "Clasificación", "btn_ionic");
        sectionList.add(section0);

        // Sections 1 and 2 each hold a single item whose title repeats the section name.
        Section section1 = new Section("Sustancias simples");
        section1.addSectionItem(104L, "Sustancias simples", "btn_ionic");
        sectionList.add(section1);

        Section section2 = new Section("Cationes y aniones");
        section2.addSectionItem(105L, "Cationes y aniones", "btn_ionic");
        sectionList.add(section2);

        // Items 107 to 110 share the "Óxidos" wording and map to files 07 to 10 in onChildClick.
        Section section3 = new Section("Sustancias binarias");
        section3.addSectionItem(106L, "Sustancias binarias", "btn_ionic");
        section3.addSectionItem(107L, "Óxidos", "btn_ionic");
        section3.addSectionItem(108L, "Óxidos:Peróxidos", "btn_ionic");
        section3.addSectionItem(109L, "Óxidos:Superóxidos", "btn_ionic");
        section3.addSectionItem(110L, "Óxidos:Ozónidos", "btn_ionic");
        section3.addSectionItem(111L, "Hidruros", "btn_ionic");
        section3.addSectionItem(112L, "Sales neutras", "btn_ionic");
        section3.addSectionItem(113L, "Sales volátiles", "btn_ionic");
        sectionList.add(section3);

        Section section4 = new Section("Sustancias ternarias");
        section4.addSectionItem(114L, "Sustancias ternarias", "btn_ionic");
        section4.addSectionItem(115L, "Ácidos oxácidos", "btn_ionic");
        section4.addSectionItem(116L, "Hidróxidos o sales", "btn_ionic");
        section4.addSectionItem(117L, "Sales oxisales", "btn_ionic");
        sectionList.add(section4);

        // This section ends at 120, the highest id onChildClick handles.
        Section section5 = new Section("Sustancias cuaternarias");
        section5.addSectionItem(118L, "Sustancias cuaternarias", "btn_ionic");
        section5.addSectionItem(119L, "Sales ácidas", "btn_ionic");
        section5.addSectionItem(120L, "Sales básicas", "btn_ionic");
        sectionList.add(section5);


		return sectionList;
	}

    /**
     * Casts id to int and matches it against 100–120, and any other id loads nothing. Both panel
     * closings run before the switch whatever the id.
     */
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

        // Each panel is checked for null because a screen may not have registered it.
        // isMenuShowing keeps toggle from opening a closed panel.
        if(QuimovilUtils.getSlidingMenuGeneral()!=null && QuimovilUtils.getSlidingMenuGeneral().isMenuShowing()) {
            QuimovilUtils.getSlidingMenuGeneral().toggle(); }
        if(QuimovilUtils.getSlidingMenuFormIno()!=null && QuimovilUtils.getSlidingMenuFormIno().isMenuShowing()) {
            QuimovilUtils.getSlidingMenuFormIno().toggle(); }

        WebView webView;

        switch ((int)id){
            case 100: // Introducción
                webView = QuimovilUtils.getWebView();
                // v.getContext() matters only on the first getLang call of the process; after that
                // the cached folder is used.
                webView.loadUrl("file:///android_asset/"+QuimovilUtils.getLang(v.getContext())+"/ti/00_intro.html");
                break;

            case 101: // Números de oxidación
                webView = QuimovilUtils.getWebView();
                webView.loadUrl("file:///android_asset/"+QuimovilUtils.getLang(v.getContext())+"/ti/01_numerooxidacion.html");
                break;

            case 102: // Nomenclaturas
                webView = QuimovilUtils.getWebView();
                webView.loadUrl("file:///android_asset/"+QuimovilUtils.getLang(v.getContext())+"/ti/02_nomenclaturas.html");
                break;

            case 103: // Clasificación
                webView = QuimovilUtils.getWebView();
                webView.loadUrl("file:///android_asset/"+QuimovilUtils.getLang(v.getContext())+"/ti/03_clasificacion.html");
                break;

            case 104: // Sustancias simples
                webView = QuimovilUtils.getWebView();
                webView.loadUrl("file:///android_asset/"+QuimovilUtils.getLang(v.getContext())+"/ti/04_simples.html");
                break;

            case 105: // Cationes y aniones
                webView = QuimovilUtils.getWebView();
                webView.loadUrl("file:///android_asset/"+QuimovilUtils.getLang(v.getContext())+"/ti/05_cationanion.html");
                break;

            // Ids 106 to 113 load the pages prefixed binarias, one per item of section3.
            case 106: // Sustancias binarias
                webView = QuimovilUtils.getWebView();
                webView.loadUrl("file:///android_asset/"+QuimovilUtils.getLang(v.getContext())+"/ti/06_binarias.html");
                break;

            case 107: // Sustancias binarias: Óxidos
                webView = QuimovilUtils.getWebView();
                webView.loadUrl("file:///android_asset/"+QuimovilUtils.getLang(v.getContext())+"/ti/07_binarias_oxidos.html");
                break;

            case 108: // Sustancias binarias: Peróxidos
                webView = QuimovilUtils.getWebView();
                webView.loadUrl("file:///android_asset/"+QuimovilUtils.getLang(v.getContext())+"/ti/08_binarias_peroxidos.html");
                break;

            case 109: // Sustancias binarias: Superóxidos
                webView = QuimovilUtils.getWebView();
                webView.loadUrl("file:///android_asset/"+QuimovilUtils.getLang(v.getContext())+"/ti/09_binarias_superoxidos.html");
                break;

            case 110: // Sustancias binarias: Ozónidos
                webView = QuimovilUtils.getWebView();
                webView.loadUrl("file:///android_asset/"+QuimovilUtils.getLang(v.getContext())+"/ti/10_binarias_ozonidos.html");
                break;

            case 111: // Sustancias binarias: Hidruros
                webView = QuimovilUtils.getWebView();
                webView.loadUrl("file:///android_asset/"+QuimovilUtils.getLang(v.getContext())+"/ti/11_binarias_hidruros.html");
                break;

            case 112: // Sustancias binarias: Sales neutras
                webView = QuimovilUtils.getWebView();
                webView.loadUrl("file:///android_asset/"+QuimovilUtils.getLang(v.getContext())+"/ti/12_binarias_salesneutras.html");
                break;

            case 113: // Sustancias binarias: Sales volátiles
                webView = QuimovilUtils.getWebView();
                webView.loadUrl("file:///android_asset/"+QuimovilUtils.getLang(v.getContext())+"/ti/13_binarias_salesvolatiles.html");
                break;

            // Ids 114 to 117 load the section4 pages, prefixed ternarias.
            case 114: // Sustancias ternarias
                webView = QuimovilUtils.getWebView();
                webView.loadUrl("file:///android_asset/"+QuimovilUtils.getLang(v.getContext())+"/ti/14_ternarias.html");
                break;

            case 115: // Sustancias ternarias: Ácidos oxácidos
                webView = QuimovilUtils.getWebView();
                webView.loadUrl("file:///android_asset/"+QuimovilUtils.getLang(v.getContext())+"/ti/15_ternarias_acidosoxacidos.html");
                break;

            case 116: // Sustancias ternarias: Hidróxidos o sales
                webView = QuimovilUtils.getWebView();
                webView.loadUrl("file:///android_asset/"+QuimovilUtils.getLang(v.getContext())+"/ti/16_ternarias_hidroxidos.html");
                break;

            case 117: // Sustancias ternarias: Sales oxisales
                webView = QuimovilUtils.getWebView();
                webView.loadUrl("file:///android_asset/"+QuimovilUtils.getLang(v.getContext())+"/ti/17_ternarias_salesoxisales.html");
                break;

            // Ids 118 to 120 load the cuaternarias pages of the last section.
            case 118: // Sustancias cuaternarias
                webView = QuimovilUtils.getWebView();
                webView.loadUrl("file:///android_asset/"+QuimovilUtils.getLang(v.getContext())+"/ti/18_cuaternarias.html");
                break;

            case 119: // Sustancias cuaternarias: Sales ácidas
                webView = QuimovilUtils.getWebView();
                webView.loadUrl("file:///android_asset/"+QuimovilUtils.getLang(v.getContext())+"/ti/19_cuaternarias_salesacidas.html");
                break;

            case 120: // Sustancias cuaternarias: Sales básicas
                webView = QuimovilUtils.getWebView();
                webView.loadUrl("file:///android_asset/"+QuimovilUtils.getLang(v.getContext())+"/ti/20_cuaternarias_salesbasicas.html");
                break;


        }

		// false reports the tap as not handled to the list; the panel closing and page load have
		// already run either way.
		return false;
	}
}
