/*
 * Builds a fixed menu of organic-chemistry topics and, when a topic is tapped, closes any open
 * sliding menus and loads the matching bundled HTML page into a shared WebView. onCreateView takes
 * the sections from createMenu and wraps them in a SectionListAdapter. It then blocks group clicks
 * and expands every group, so all topics stay visible. Child taps come back to onChildClick
 * through this fragment as the listener. onChildClick switches on the child id and uses the same
 * numbers, 100 to 121, that createMenu passes to addSectionItem. QuimovilUtils supplies the
 * WebView, both sliding menus and the language folder.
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
public class SlidingMenuFormOrgFragment extends Fragment implements
		ExpandableListView.OnChildClickListener {
	/**
	 * Set in onCreateView from the inflated layout; it is null until the view has been created.
	 */
	private ExpandableListView sectionListView;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		/* Création du menú */
		List<Section> sectionList = createMenu();
		/* Instanciación de la tabla de menú */
		View view = inflater.inflate(R.layout.slidingmenu_form_org_fragment,
				container, false);
		// The cast requires the layout to hold an ExpandableListView under this id; any other
		// widget type would throw ClassCastException here.
		sectionListView = (ExpandableListView) view.findViewById(R.id.slidingmenu_form_org_view);
		/* Colocamos ningún indicador junto a los datos padre */
		sectionListView.setGroupIndicator(null);
		/* Creación del adaptador de la tabla */
		SectionListAdapter sectionListAdapter = new SectionListAdapter(getActivity(), sectionList);
		/* Asociación del adaptador creado a la tabla */
		sectionListView.setAdapter(sectionListAdapter);
		
		/* Las secciones no se pueden plegar */
		sectionListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener(){
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v,
					int groupPosition, long id) {
				// Returning true consumes the tap, so the list never collapses or expands a
				// section. Together with the expand loop below, this keeps every section
				// permanently open.
				return true;
			}			
		});
		
		// This fragment receives child taps itself, in onChildClick below.
		sectionListView.setOnChildClickListener(this);
		
		//Expandimos todas las secciones de forma predeterminada
		int count = sectionListAdapter.getGroupCount();
		// Must run after setAdapter, because the group count comes from the adapter. With the six
		// sections built by createMenu, positions 0 to 5 are expanded.
		for (int position = 0; position < count; position++)
			sectionListView.expandGroup(position);
		
		return view;
	}
	
	/**
	 * Creación de la estructura de datos con la información del menú
	 */
	private List<Section> createMenu() {
		/* Estructura de datos con las secciones completas */
		List<Section> sectionList = new ArrayList<Section>();
		
		// Reused for every section; each new Section replaces it only after the previous one has
		// been added to the list.
		Section section;
		
		/* Introducción */
		section = new Section("Introducción");
		// The first item of each section repeats the section title and opens that section's
		// general page. Ids run consecutively from 100 to 121 across all sections, so no two items
		// share one. Every item passes the same third argument.
		section.addSectionItem(100L, "Introducción", "btn_ionic");
		sectionList.add(section);

		/* Hidrocarburos */
		section = new Section("Hidrocarburos");
		section.addSectionItem(101L, "Hidrocarburos", "btn_ionic");
		section.addSectionItem(102L, "Alcanos", "btn_ionic");
		section.addSectionItem(103L, "Alquenos", "btn_ionic");
		section.addSectionItem(104L, "Alquinos", "btn_ionic");
		sectionList.add(section);
		
		/* Hidrocarburos arom&aacute;ticos */
		section = new Section("Hidrocarburos aromáticos");
		section.addSectionItem(105L, "Hidrocarburos aromáticos", "btn_ionic");
		section.addSectionItem(106L, "Monocíclicos", "btn_ionic");
		section.addSectionItem(107L, "Policíclicos condensados", "btn_ionic");
		sectionList.add(section);
		
		/* Derivados halogenados */
		section = new Section("Derivados halogenados");
		section.addSectionItem(108L, "Derivados halogenados", "btn_ionic");
		sectionList.add(section);
		
		/* Compuestos Oxigenados */
		section = new Section("Compuestos oxigenados");
		section.addSectionItem(109L, "Compuestos oxigenados", "btn_ionic");
		section.addSectionItem(110L, "Alcoholes", "btn_ionic");
		section.addSectionItem(111L, "Fenoles", "btn_ionic");
		section.addSectionItem(112L, "Éteres", "btn_ionic");
		section.addSectionItem(113L, "Aldehidos", "btn_ionic");
		section.addSectionItem(114L, "Cetonas", "btn_ionic");
		section.addSectionItem(115L, "Ácidos carboxílicos", "btn_ionic");
		section.addSectionItem(116L, "Ésteres (y sales)", "btn_ionic");
		sectionList.add(section);
		
		/* Compuestos Nitrogenados */
		section = new Section("Compuestos nitrogenados");
		section.addSectionItem(117L, "Compuestos nitrogenados", "btn_ionic");
		section.addSectionItem(118L, "Aminas", "btn_ionic");
		section.addSectionItem(119L, "Amidas", "btn_ionic");
		section.addSectionItem(120L, "Nitrilos", "btn_ionic");
		section.addSectionItem(121L, "Nitrocompuestos", "btn_ionic");
		sectionList.add(section);
		
		// List order is group order: position 0 is the introduction and position 5 is the nitrogen
		// compounds.
		return sectionList;
	}
	
	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		// Open menus are closed before the page loads, so the new content is not hidden behind
		// them. Each menu is null-checked because QuimovilUtils may not have one set.
		if (QuimovilUtils.getSlidingMenuGeneral() != null && QuimovilUtils.getSlidingMenuGeneral().isMenuShowing()) {
			QuimovilUtils.getSlidingMenuGeneral().toggle();
		}
		if (QuimovilUtils.getSlidingMenuFormOrg() != null && QuimovilUtils.getSlidingMenuFormOrg().isMenuShowing()) {
			QuimovilUtils.getSlidingMenuFormOrg().toggle();
		}
		
		WebView webView;
		// The long id is cast to int; the values 100 to 121 fit without loss. An id outside that
		// range matches no case, so nothing loads, but the menus have still been closed.
		switch ((int) id) {
			case 100:
				webView = QuimovilUtils.getWebView();
			    webView.loadUrl("file:///android_asset/"+QuimovilUtils.getLang(v.getContext())+"/to/00_intro.html");
			    break;
			    
			case 101:
				webView = QuimovilUtils.getWebView();
			    webView.loadUrl("file:///android_asset/"+QuimovilUtils.getLang(v.getContext())+"/to/01_hidrocarburos.html");
			    break;
			    
			case 102:
				webView = QuimovilUtils.getWebView();
			    webView.loadUrl("file:///android_asset/"+QuimovilUtils.getLang(v.getContext())+"/to/02_alcanos.html");
			    break;
			    
			case 103:
				webView = QuimovilUtils.getWebView();
			    webView.loadUrl("file:///android_asset/"+QuimovilUtils.getLang(v.getContext())+"/to/03_alquenos.html");
			    break;
			    
			case 104:
				webView = QuimovilUtils.getWebView();
			    webView.loadUrl("file:///android_asset/"+QuimovilUtils.getLang(v.getContext())+"/to/04_alquinos.html");
			    break;
			    
			case 105:
				webView = QuimovilUtils.getWebView();
			    webView.loadUrl("file:///android_asset/"+QuimovilUtils.getLang(v.getContext())+"/to/05_aromaticos.html");
			    break;
			    
			case 106:
				webView = QuimovilUtils.getWebView();
			    webView.loadUrl("file:///android_asset/"+QuimovilUtils.getLang(v.getContext())+"/to/06_monociclicos.html");
			    break;
			    
			case 107:
				webView = QuimovilUtils.getWebView();
			    webView.loadUrl("file:///android_asset/"+QuimovilUtils.getLang(v.getContext())+"/to/07_policiclicos.html");
			    break;
			    
			case 108:
				webView = QuimovilUtils.getWebView();
			    webView.loadUrl("file:///android_asset/"+QuimovilUtils.getLang(v.getContext())+"/to/08_halogenados.html");
			    break;
			    
			case 109:
				webView = QuimovilUtils.getWebView();
			    webView.loadUrl("file:///android_asset/"+QuimovilUtils.getLang(v.getContext())+"/to/09_oxigenados.html");
			    break;
			    
			case 110:
				webView = QuimovilUtils.getWebView();
			    webView.loadUrl("file:///android_asset/"+QuimovilUtils.getLang(v.getContext())+"/to/10_alcoholes.html");
			    break;
			    
			case 111:
				webView = QuimovilUtils.getWebView();
			    webView.loadUrl("file:///android_asset/"+QuimovilUtils.getLang(v.getContext())+"/to/11_fenoles.html");
			    break;
			    
			case 112:
				webView = QuimovilUtils.getWebView();
			    webView.loadUrl("file:///android_asset/"+QuimovilUtils.getLang(v.getContext())+"/to/12_eteres.html");
			    break;
			    
			case 113:
				webView = QuimovilUtils.getWebView();
			    webView.loadUrl("file:///android_asset/"+QuimovilUtils.getLang(v.getContext())+"/to/13_aldehidos.html");
			    break;
			    
			case 114:
				webView = QuimovilUtils.getWebView();
			    webView.loadUrl("file:///android_asset/"+QuimovilUtils.getLang(v.getContext())+"/to/14_cetonas.html");
			    break;
			    
			case 115:
				webView = QuimovilUtils.getWebView();
			    webView.loadUrl("file:///android_asset/"+QuimovilUtils.getLang(v.getContext())+"/to/15_carboxilicos.html");
			    break;
			    
			case 116:
				webView = QuimovilUtils.getWebView();
			    webView.loadUrl("file:///android_asset/"+QuimovilUtils.getLang(v.getContext())+"/to/16_esteres.html");
			    break;
			    
			case 117:
				webView = QuimovilUtils.getWebView();
			    webView.loadUrl("file:///android_asset/"+QuimovilUtils.getLang(v.getContext())+"/to/17_nitrogenados.html");
			    break;
			    
			case 118:
				webView = QuimovilUtils.getWebView();
			    webView.loadUrl("file:///android_asset/"+QuimovilUtils.getLang(v.getContext())+"/to/18_aminas.html");
			    break;
			    
			case 119:
				webView = QuimovilUtils.getWebView();
			    webView.loadUrl("file:///android_asset/"+QuimovilUtils.getLang(v.getContext())+"/to/19_amidas.html");
			    break;
			    
			case 120:
				webView = QuimovilUtils.getWebView();
			    webView.loadUrl("file:///android_asset/"+QuimovilUtils.getLang(v.getContext())+"/to/20_nitrilos.html");
			    break;
			    
			case 121:
				webView = QuimovilUtils.getWebView();
			    webView.loadUrl("file:///android_asset/"+QuimovilUtils.getLang(v.getContext())+"/to/21_nitrocompuestos.html");
			    break;
		}
		// Returning false tells the ExpandableListView the tap was not handled here, so its
		// default child-click handling still runs after the page load.
		return false;
	}
}
