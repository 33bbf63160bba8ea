/*
 * Shows the details of one chemical element on a five-tab screen and refreshes them when the user
 * moves to another element. onCreate sets the layout, registers the detail activity code with
 * QuimovilUtils and runs the inherited iniciarActividad. It then applies two asset fonts to the
 * labels and values, builds the tabs and fills them through selectElement with the inherited
 * natomicoSeleccionado. selectElement loads an Elemento from ElementosDao for the current language
 * and writes each property, localized type and crystal labels, and per-level electron counts
 * parsed from the full electron configuration. onBackElement and onNextElement let the parent
 * change the selection and then call selectElement again, while currentTab carries the chosen tab
 * index from changeCurrentTab and onConfigurationChanged to onCreate.
 */
package es.norvera.quimovil;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import es.norvera.chemdroidcp.R;
import es.norvera.quimovil.bean.Elemento;
import es.norvera.quimovil.dao.ElementosDao;

/**
 * Extends ElementDetailsActivity, from which it uses natomicoSeleccionado, utils, iniciarActividad
 * and the back and next handlers, and overrides selectElement so that every selection change also
 * refreshes the property views declared in this layout.
 */
public class ElementDetailsPropertiesActivity extends ElementDetailsActivity {

	/**
	 * Index of the tab that onCreate selects, counted in the order tabs are added: 0 for
	 * tab_general, 1 for tab_fisica, 2 for tab_estructura, 3 for tab_historia and 4 for tab_otros.
	 * As an instance field it starts at 0 in every new activity instance, so a freshly created
	 * screen opens on the first tab.
	 */
	public int currentTab = 0;

	/**
	 * Sets up the whole screen once per instance; the order matters because every view lookup
	 * depends on the layout set first, and the final selectElement call depends on the tabs
	 * already existing.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setContentView must come before any findViewById; without it every lookup returns null
		// and the first setTypeface call throws a NullPointerException.
		setContentView(R.layout.act_element_details_properties);
		// Records COD_ACT_DETALLE in QuimovilUtils as the active activity before the inherited
		// setup runs.
		QuimovilUtils.setActualActivity(QuimovilUtils.COD_ACT_DETALLE);
		// iniciarActividad is called only after setContentView, so it runs with this layout
		// already inflated.
		super.iniciarActividad();

		// Both typefaces are loaded once from the app assets and shared by all the views below;
		// createFromAsset throws a RuntimeException if the named font cannot be loaded, which
		// would abort onCreate.
		Typeface tf = Typeface.createFromAsset(getAssets(), QuimovilUtils.FONT_1);
		Typeface tfb = Typeface.createFromAsset(getAssets(), QuimovilUtils.FONT_1_BOLD);
		
		// One variable is reused for each lookup. Ids starting with l are labels and mostly get
		// the bold face, ids starting with v hold values and get the regular face; each id must
		// exist in act_element_details_properties, or the lookup yields null and setTypeface
		// fails.
		TextView txtview = null;
		
		txtview = (TextView) findViewById(R.id.vdesc);
		txtview.setTypeface(tf);
		
		txtview = (TextView) findViewById(R.id.lperiodo);
		txtview.setTypeface(tfb);

		txtview = (TextView) findViewById(R.id.vperiodo);
		txtview.setTypeface(tf);
		
		txtview = (TextView) findViewById(R.id.lgrupo);
		txtview.setTypeface(tfb);
		
		txtview = (TextView) findViewById(R.id.vgrupo);
		txtview.setTypeface(tf);
		
		txtview = (TextView) findViewById(R.id.ltipo);
		txtview.setTypeface(tfb);
		
		txtview = (TextView) findViewById(R.id.vtipo);
		txtview.setTypeface(tf);
		
		txtview = (TextView) findViewById(R.id.lestruc_cris);
		txtview.setTypeface(tfb);
		
		txtview = (TextView) findViewById(R.id.vestruc_cris);
		txtview.setTypeface(tf);
		
		txtview = (TextView) findViewById(R.id.lmasa);
		txtview.setTypeface(tfb);
		
		txtview = (TextView) findViewById(R.id.vmasa);
		txtview.setTypeface(tf);
		
		txtview = (TextView) findViewById(R.id.lorbitales);
		txtview.setTypeface(tfb);
		
		txtview = (TextView) findViewById(R.id.vorbitales);
		txtview.setTypeface(tf);
		
		txtview = (TextView) findViewById(R.id.lvolumen);
		txtview.setTypeface(tfb);
		
		txtview = (TextView) findViewById(R.id.vvolumen);
		txtview.setTypeface(tf);
		
		txtview = (TextView) findViewById(R.id.ldensidad);
		txtview.setTypeface(tfb);
		
		txtview = (TextView) findViewById(R.id.vdensidad);
		txtview.setTypeface(tf);
		
		txtview = (TextView) findViewById(R.id.lelectroneg);
		txtview.setTypeface(tfb);
		
		txtview = (TextView) findViewById(R.id.velectroneg);
		txtview.setTypeface(tf);
		
		txtview = (TextView) findViewById(R.id.lvalencias);
		txtview.setTypeface(tfb);
		
		txtview = (TextView) findViewById(R.id.vvalencias);
		txtview.setTypeface(tf);
		
		txtview = (TextView) findViewById(R.id.lcespecifico);
		txtview.setTypeface(tfb);
		
		txtview = (TextView) findViewById(R.id.vcespecifico);
		txtview.setTypeface(tf);
		
		txtview = (TextView) findViewById(R.id.lptoebullicion);
		txtview.setTypeface(tfb);
		
		txtview = (TextView) findViewById(R.id.vptoebullicion);
		txtview.setTypeface(tf);
		
		txtview = (TextView) findViewById(R.id.lptofusion);
		txtview.setTypeface(tfb);
		
		txtview = (TextView) findViewById(R.id.vptofusion);
		txtview.setTypeface(tf);
		
		txtview = (TextView) findViewById(R.id.lcvaporiza);
		txtview.setTypeface(tfb);
		
		txtview = (TextView) findViewById(R.id.vcvaporiza);
		txtview.setTypeface(tf);
		
		txtview = (TextView) findViewById(R.id.lcfusion);
		txtview.setTypeface(tfb);
		
		txtview = (TextView) findViewById(R.id.vcfusion);
		txtview.setTypeface(tf);
		
		txtview = (TextView) findViewById(R.id.lion1);
		txtview.setTypeface(tfb);
		
		txtview = (TextView) findViewById(R.id.vion1);
		txtview.setTypeface(tf);
		
		txtview = (TextView) findViewById(R.id.lion2);
		txtview.setTypeface(tfb);
		
		txtview = (TextView) findViewById(R.id.vion2);
		txtview.setTypeface(tf);
		
		txtview = (TextView) findViewById(R.id.lion3);
		txtview.setTypeface(tfb);
		
		txtview = (TextView) findViewById(R.id.vion3);
		txtview.setTypeface(tf);
		
		txtview = (TextView) findViewById(R.id.lratomico);
		txtview.setTypeface(tfb);
		
		txtview = (TextView) findViewById(R.id.vratomico);
		txtview.setTypeface(tf);
		
		txtview = (TextView) findViewById(R.id.lrcovalente);
		txtview.setTypeface(tfb);
		
		txtview = (TextView) findViewById(R.id.vrcovalente);
		txtview.setTypeface(tf);
		
		txtview = (TextView) findViewById(R.id.lrionico);
		txtview.setTypeface(tfb);
		
		txtview = (TextView) findViewById(R.id.vrionico);
		txtview.setTypeface(tf);
		
		txtview = (TextView) findViewById(R.id.lcelectrica);
		txtview.setTypeface(tfb);
		
		txtview = (TextView) findViewById(R.id.vcelectrica);
		txtview.setTypeface(tf);
		
		txtview = (TextView) findViewById(R.id.lctermica);
		txtview.setTypeface(tfb);
		
		txtview = (TextView) findViewById(R.id.vctermica);
		txtview.setTypeface(tf);
		
		txtview = (TextView) findViewById(R.id.lcexpansion);
		txtview.setTypeface(tfb);
		
		txtview = (TextView) findViewById(R.id.vcexpansion);
		txtview.setTypeface(tf);
		
		txtview = (TextView) findViewById(R.id.lcmelasticidad);
		txtview.setTypeface(tfb);
		
		txtview = (TextView) findViewById(R.id.vcmelasticidad);
		txtview.setTypeface(tf);
		
		txtview = (TextView) findViewById(R.id.ldrelativa);
		txtview.setTypeface(tfb);
		
		txtview = (TextView) findViewById(R.id.vdrelativa);
		txtview.setTypeface(tf);
		
		// From here on the labels get the regular face too: the electron structure labels, the
		// level table title, and the history and other-information labels all use tf, not tfb.
		txtview = (TextView) findViewById(R.id.lestrelectronica);
		txtview.setTypeface(tf);
		
		txtview = (TextView) findViewById(R.id.lestrelectronicac);
		txtview.setTypeface(tf);
		
		txtview = (TextView) findViewById(R.id.vestrelectronica);
		txtview.setTypeface(tf);
		
		txtview = (TextView) findViewById(R.id.vestrelectronicac);
		txtview.setTypeface(tf);
		
		// The vnXY cells form a table of seven levels by the s, p, d and f subshells, which
		// selectElement fills with electron counts; the per-level vnNtotal cells are not in this
		// list and keep the font set in the layout.
		txtview = (TextView) findViewById(R.id.titniveles);
		txtview.setTypeface(tf);
		
		txtview = (TextView) findViewById(R.id.vn1s);
		txtview.setTypeface(tf);
		
		txtview = (TextView) findViewById(R.id.vn1p);
		txtview.setTypeface(tf);
		
		txtview = (TextView) findViewById(R.id.vn1d);
		txtview.setTypeface(tf);
		
		txtview = (TextView) findViewById(R.id.vn1f);
		txtview.setTypeface(tf);
		
		txtview = (TextView) findViewById(R.id.vn2s);
		txtview.setTypeface(tf);
		
		txtview = (TextView) findViewById(R.id.vn2p);
		txtview.setTypeface(tf);
		
		txtview = (TextView) findViewById(R.id.vn2d);
		txtview.setTypeface(tf);
		
		txtview = (TextView) findViewById(R.id.vn2f);
		txtview.setTypeface(tf);
		
		txtview = (TextView) findViewById(R.id.vn3s);
		txtview.setTypeface(tf);
		
		txtview = (TextView) findViewById(R.id.vn3p);
		txtview.setTypeface(tf);
		
		txtview = (TextView) findViewById(R.id.vn3d);
		txtview.setTypeface(tf);
		
		txtview = (TextView) findViewById(R.id.vn3f);
		txtview.setTypeface(tf);
		
		txtview = (TextView) findViewById(R.id.vn4s);
		txtview.setTypeface(tf);
		
		txtview = (TextView) findViewById(R.id.vn4p);
		txtview.setTypeface(tf);
		
		txtview = (TextView) findViewById(R.id.vn4d);
		txtview.setTypeface(tf);
		
		txtview = (TextView) findViewById(R.id.vn4f);
		txtview.setTypeface(tf);
		
		txtview = (TextView) findViewById(R.id.vn5s);
		txtview.setTypeface(tf);
		
		txtview = (TextView) findViewById(R.id.vn5p);
		txtview.setTypeface(tf);
		
		txtview = (TextView) findViewById(R.id.vn5d);
		txtview.setTypeface(tf);
		
		txtview = (TextView) findViewById(R.id.vn5f);
		txtview.setTypeface(tf);
		
		txtview = (TextView) findViewById(R.id.vn6s);
		txtview.setTypeface(tf);
		
		txtview = (TextView) findViewById(R.id.vn6p);
		txtview.setTypeface(tf);
		
		txtview = (TextView) findViewById(R.id.vn6d);
		txtview.setTypeface(tf);
		
		txtview = (TextView) findViewById(R.id.vn6f);
		txtview.setTypeface(tf);
		
		txtview = (TextView) findViewById(R.id.vn7s);
		txtview.setTypeface(tf);
		
		txtview = (TextView) findViewById(R.id.vn7p);
		txtview.setTypeface(tf);
		
		txtview = (TextView) findViewById(R.id.vn7d);
		txtview.setTypeface(tf);
		
		txtview = (TextView) findViewById(R.id.vn7f);
		txtview.setTypeface(tf);
		
		// selectElement writes the label text into vpersonaje, vagno, vorigen and vlugar itself,
		// so the whole line shown in each of them uses this regular face.
		txtview = (TextView) findViewById(R.id.vpersonaje);
		txtview.setTypeface(tf);
		
		txtview = (TextView) findViewById(R.id.vlugar);
		txtview.setTypeface(tf);
		
		txtview = (TextView) findViewById(R.id.ldesc);
		txtview.setTypeface(tf);
		
		txtview = (TextView) findViewById(R.id.vorigen);
		txtview.setTypeface(tf);
		
		txtview = (TextView) findViewById(R.id.vagno);
		txtview.setTypeface(tf);
		
		txtview = (TextView) findViewById(R.id.lotroshis);
		txtview.setTypeface(tf);
		
		txtview = (TextView) findViewById(R.id.votroshis);
		txtview.setTypeface(tf);
		
		txtview = (TextView) findViewById(R.id.laplicaciones);
		txtview.setTypeface(tf);
		
		txtview = (TextView) findViewById(R.id.vaplicaciones);
		txtview.setTypeface(tf);
		
		txtview = (TextView) findViewById(R.id.lobtencion);
		txtview.setTypeface(tf);
		
		txtview = (TextView) findViewById(R.id.vobtencion);
		txtview.setTypeface(tf);
		
		
		//tabs
		TabHost tabs = (TabHost) findViewById(android.R.id.tabhost);

		// setup must run before any addTab when the TabHost is obtained with findViewById rather
		// than through a TabActivity.
		tabs.setup();

		// Each tab uses its localized title both as its tag and as the text of a custom indicator
		// built by createTabView, and shows the container with the given id from this layout. Tabs
		// get indices in the order they are added, which is the numbering currentTab relies on.
		TabHost.TabSpec spec = tabs.newTabSpec(getBaseContext().getString(R.string.tab_general));
		spec.setContent(R.id.tabGeneral);
		View tabview = createTabView(tabs.getContext(), getBaseContext().getString(R.string.tab_general));
		spec.setIndicator(tabview);
		tabs.addTab(spec);

		spec = tabs.newTabSpec(getBaseContext().getString(R.string.tab_fisica));
		spec.setContent(R.id.tabFisica);
		tabview = createTabView(tabs.getContext(), getBaseContext().getString(R.string.tab_fisica));
		spec.setIndicator(tabview);
		tabs.addTab(spec);

		// Index 2 holds the electron structure texts and the level table that are filled at the
		// end of selectElement.
		spec = tabs.newTabSpec(getBaseContext().getString(R.string.tab_estructura));
		spec.setContent(R.id.tabEstructuraElectronica);
		tabview = createTabView(tabs.getContext(), getBaseContext().getString(R.string.tab_estructura));
		spec.setIndicator(tabview);
		tabs.addTab(spec);

		// Index 3 holds the discovery fields, whose text selectElement builds as a label followed
		// by the value.
		spec = tabs.newTabSpec(getBaseContext().getString(R.string.tab_historia));
		spec.setContent(R.id.tabHistoria);
		tabview = createTabView(tabs.getContext(), getBaseContext().getString(R.string.tab_historia));
		spec.setIndicator(tabview);
		tabs.addTab(spec);

		spec = tabs.newTabSpec(getBaseContext().getString(R.string.tab_otros));
		spec.setContent(R.id.tabOtros);
		tabview = createTabView(tabs.getContext(), getBaseContext().getString(R.string.tab_otros));
		spec.setIndicator(tabview);
		tabs.addTab(spec);

		// Applied only after all five tabs exist. TabHost ignores an index below 0 or not less
		// than the tab count, so a stored value outside 0 to 4 leaves the first tab, selected when
		// it was added, on screen.
		tabs.setCurrentTab(currentTab);

		// seleccionamos el elemento actual
		selectElement(natomicoSeleccionado);
	}

	/**
	 * Refreshes every value view for the element with the given atomic number. The parent's
	 * selectElement runs first, before any view here is written; it is called from onCreate and
	 * after each back or next navigation.
	 */
	@Override
	public void selectElement(int atomicNumber) {
		super.selectElement(atomicNumber);

		// The element is read from the app's assets in the language returned by
		// QuimovilUtils.getLang, so the text shown follows the app's language setting; this single
		// object supplies every field below.
		Elemento e = ElementosDao.getElemento(atomicNumber, getBaseContext().getAssets(), QuimovilUtils.getLang(getBaseContext()));
		
		TextView vdesc = (TextView) findViewById(R.id.vdesc);
		vdesc.setText(e.getDescripcio());
		
		TextView vperiodo = (TextView) findViewById(R.id.vperiodo);
		// The period is stored counting from zero and shown counting from one, so a stored 0
		// displays "1". Appending "" turns the int into a String, so setText receives text and
		// does not treat the number as a resource id.
		vperiodo.setText((e.getPeriodo() + 1) + "");
		
		TextView valueView = (TextView) findViewById(R.id.vgrupo);
		// Groups are also stored from zero: a stored 0 shows "1" and 17 shows "18". Any value of
		// -1 or lower shows the localized na string instead.
		if (e.getGrupo() > -1) {
			valueView.setText((e.getGrupo() + 1) + "");
		} else {
			valueView.setText(getBaseContext().getString(R.string.na));
		}
		
		valueView = (TextView) findViewById(R.id.vtipo);

		// Each type code maps to a localized label. Any other code clears the view.
		switch (e.getTipo()) {
		case Elemento.TIPO_OTHER_NOMETAL:
			valueView.setText(getBaseContext().getString(R.string.ltipo_other_nometal));
			break;
		case Elemento.TIPO_ALKALI_METAL:
			valueView.setText(getBaseContext().getString(R.string.ltipo_alkali_metal));
			break;
		case Elemento.TIPO_ALKALINE_EARTH_METAL:
			valueView.setText(getBaseContext().getString(R.string.ltipo_alkaline_earth_metal));
			break;
		case Elemento.TIPO_NOBLE_GAS:
			valueView.setText(getBaseContext().getString(R.string.ltipo_noble_gas));
			break;
		case Elemento.TIPO_METALLOID:
			valueView.setText(getBaseContext().getString(R.string.ltipo_metalloid));
			break;
		case Elemento.TIPO_HALOGEN:
			valueView.setText(getBaseContext().getString(R.string.ltipo_halogen));
			break;
		case Elemento.TIPO_TRANSITION_METAL:
			valueView.setText(getBaseContext().getString(R.string.ltipo_transition_metal));
			break;
		case Elemento.TIPO_POST_TRANSITION_METAL:
			valueView.setText(getBaseContext().getString(R.string.ltipo_post_transition_metal));
			break;
		case Elemento.TIPO_LANTHANOID:
			valueView.setText(getBaseContext().getString(R.string.ltipo_lanthanoid));
			break;
		case Elemento.TIPO_ACTINOID:
			valueView.setText(getBaseContext().getString(R.string.ltipo_actinoid));
			break;
		default:
			valueView.setText("");
		}

		valueView = (TextView) findViewById(R.id.vestruc_cris);
		// Each crystal code maps to a label. There is no default branch, so any other code leaves
		// the view unchanged.
		switch (e.getCristal()) {
		// For example, moving from an element with CRISTAL_HEXAGONAL to one whose code is not
		// listed leaves the hexagonal label on screen.
		case Elemento.CRISTAL_CUBICA_SIMPLE:
			valueView.setText(getBaseContext().getString(R.string.lcristal_cubica));
			break;

		case Elemento.CRISTAL_CUBICA_CENTRO_CARA:
			valueView.setText(getBaseContext().getString(R.string.lcristal_cubica_cara));
			break;
		case Elemento.CRISTAL_CUBICA_CENTRO_CUERPO:
			valueView.setText(getBaseContext().getString(R.string.lcristal_cubica_cuerpo));
			break;
		case Elemento.CRISTAL_ORTOROMBICA:
			valueView.setText(getBaseContext().getString(R.string.lcristal_ortorrombica));
			break;
		case Elemento.CRISTAL_ROMBOEDRICA:
			valueView.setText(getBaseContext().getString(R.string.lcristal_romboedrica));
			break;
		case Elemento.CRISTAL_MONOCLINICA:
			valueView.setText(getBaseContext().getString(R.string.lcristal_monoclinica));
			break;
		case Elemento.CRISTAL_TETRAGONAL:
			valueView.setText(getBaseContext().getString(R.string.lcristal_tetragonal));
			break;
		case Elemento.CRISTAL_HEXAGONAL:
			valueView.setText(getBaseContext().getString(R.string.lcristal_hexagnal));
			break;
		case Elemento.CRISTAL_DESCONOCIDA:
			valueView.setText(getBaseContext().getString(R.string.lcristal_desconocida));
			break;
		}
		
		// The physical values are written as their getters return them, with no units or
		// formatting added here.
		TextView vmasa = (TextView) findViewById(R.id.vmasa);
		vmasa.setText(e.getMasa());
		
		TextView vorbitales = (TextView) findViewById(R.id.vorbitales);
		vorbitales.setText(e.getShells());
		
		TextView vvolumen = (TextView) findViewById(R.id.vvolumen);
		vvolumen.setText(e.getVolumen());
		
		TextView vdensidad = (TextView) findViewById(R.id.vdensidad);
		vdensidad.setText(e.getDensidad());
		
		TextView velectroneg = (TextView) findViewById(R.id.velectroneg);
		velectroneg.setText(e.getElectroneg());
		
		TextView vvalencias = (TextView) findViewById(R.id.vvalencias);
		vvalencias.setText(e.getValencias());
		
		TextView vcespecifico = (TextView) findViewById(R.id.vcespecifico);
		vcespecifico.setText(e.getCespecific());
		
		TextView vptoebullicion = (TextView) findViewById(R.id.vptoebullicion);
		vptoebullicion.setText(e.getPtoEbull());
		
		TextView vptofusion = (TextView) findViewById(R.id.vptofusion);
		vptofusion.setText(e.getPtoFusion());
		
		TextView vcvaporiza = (TextView) findViewById(R.id.vcvaporiza);
		vcvaporiza.setText(e.getCvaporiza());
		
		TextView vcfusion = (TextView) findViewById(R.id.vcfusion);
		vcfusion.setText(e.getCfusion());
		
		TextView vion1 = (TextView) findViewById(R.id.vion1);
		vion1.setText(e.getEi1());
		
		TextView vion2 = (TextView) findViewById(R.id.vion2);
		vion2.setText(e.getEi2());
		
		TextView vion3 = (TextView) findViewById(R.id.vion3);
		vion3.setText(e.getEi3());
		
		TextView vratomico = (TextView) findViewById(R.id.vratomico);
		vratomico.setText(e.getRadioA());
		
		TextView vrcovalente = (TextView) findViewById(R.id.vrcovalente);
		vrcovalente.setText(e.getRadioC());
		
		TextView vrionico = (TextView) findViewById(R.id.vrionico);
		vrionico.setText(e.getRadioI());
		
		TextView vcelectrica = (TextView) findViewById(R.id.vcelectrica);
		vcelectrica.setText(e.getCelectrica());
		
		TextView vctermica = (TextView) findViewById(R.id.vctermica);
		vctermica.setText(e.getCtermica());
		
		TextView vcexpansion = (TextView) findViewById(R.id.vcexpansion);
		vcexpansion.setText(e.getExpansion());
		
		TextView vcmelasticidad = (TextView) findViewById(R.id.vcmelasticidad);
		vcmelasticidad.setText(e.getElasticidad());
		
		TextView vdrelativa = (TextView) findViewById(R.id.vdrelativa);
		vdrelativa.setText(e.getGravedad());
		
		// Both the short and the full electron structure are shown, but only the full one is
		// parsed below.
		TextView vestrelectronica = (TextView) findViewById(R.id.vestrelectronica);
		vestrelectronica.setText(e.getEstrElect());
		
		// The full configuration is read once and used both for display and as the input of every
		// obtenerNumeroElectrones call that follows.
		String estructuraCompleta = e.getEstrElectCompleta();
		
		TextView vestrelectronicac = (TextView) findViewById(R.id.vestrelectronicac);
		vestrelectronicac.setText(estructuraCompleta);
		
		//niveles electrónicas
		
		int total = 0;
		
		//nivel1
		TextView vn1s = (TextView) findViewById(R.id.vn1s);
		// utils.obtenerNumeroElectrones returns the count for one level and subshell as text,
		// which Integer.parseInt converts. Text that is not a plain integer throws a
		// NumberFormatException that is not caught here; it stops the rest of selectElement and
		// leaves the later views with the previous element's values.
		int electrones = Integer.parseInt(utils.obtenerNumeroElectrones('1', 's', estructuraCompleta));
		vn1s.setText(electrones + "");
		// total adds the four subshell counts of the current level; for example, counts 2, 6, 0
		// and 0 for level 2 give vn2total the text 8.
		total += electrones;
		
		TextView vn1p = (TextView) findViewById(R.id.vn1p);
		electrones = Integer.parseInt(utils.obtenerNumeroElectrones('1', 'p', estructuraCompleta));
		vn1p.setText(electrones + "");
		total += electrones;
		
		TextView vn1d = (TextView) findViewById(R.id.vn1d);
		electrones = Integer.parseInt(utils.obtenerNumeroElectrones('1', 'd', estructuraCompleta));
		vn1d.setText(electrones + "");
		total += electrones;
		
		TextView vn1f = (TextView) findViewById(R.id.vn1f);
		electrones = Integer.parseInt(utils.obtenerNumeroElectrones('1', 'f', estructuraCompleta));
		vn1f.setText(electrones + "");
		total += electrones;
		
		TextView vn1total = (TextView) findViewById(R.id.vn1total);
		vn1total.setText(total + "");
		
		// total must be reset before each new level; otherwise vn2total would show the sum of
		// levels 1 and 2.
		total = 0;
		
		//nivel2
		TextView vn2s = (TextView) findViewById(R.id.vn2s);
		electrones = Integer.parseInt(utils.obtenerNumeroElectrones('2', 's', estructuraCompleta));
		vn2s.setText(electrones + "");
		total += electrones;
		
		TextView vn2p = (TextView) findViewById(R.id.vn2p);
		electrones = Integer.parseInt(utils.obtenerNumeroElectrones('2', 'p', estructuraCompleta));
		vn2p.setText(electrones + "");
		total += electrones;
		
		TextView vn2d = (TextView) findViewById(R.id.vn2d);
		electrones = Integer.parseInt(utils.obtenerNumeroElectrones('2', 'd', estructuraCompleta));
		vn2d.setText(electrones + "");
		total += electrones;
		
		TextView vn2f = (TextView) findViewById(R.id.vn2f);
		electrones = Integer.parseInt(utils.obtenerNumeroElectrones('2', 'f', estructuraCompleta));
		vn2f.setText(electrones + "");
		total += electrones;
		
		TextView vn2total = (TextView) findViewById(R.id.vn2total);
		vn2total.setText(total + "");
		
		// The same s, p, d and f pattern repeats for levels 3 to 7, each cell asking for its own
		// level digit and subshell letter and adding to that level's total.
		total = 0;
		
		//nivel3
		
		TextView vn3s = (TextView) findViewById(R.id.vn3s);
		electrones = Integer.parseInt(utils.obtenerNumeroElectrones('3', 's', estructuraCompleta));
		vn3s.setText(electrones + "");
		total += electrones;
		
		TextView vn3p = (TextView) findViewById(R.id.vn3p);
		electrones = Integer.parseInt(utils.obtenerNumeroElectrones('3', 'p', estructuraCompleta));
		vn3p.setText(electrones + "");
		total += electrones;
		
		TextView vn3d = (TextView) findViewById(R.id.vn3d);
		electrones = Integer.parseInt(utils.obtenerNumeroElectrones('3', 'd', estructuraCompleta));
		vn3d.setText(electrones + "");
		total += electrones;
		
		TextView vn3f = (TextView) findViewById(R.id.vn3f);
		electrones = Integer.parseInt(utils.obtenerNumeroElectrones('3', 'f', estructuraCompleta));
		vn3f.setText(electrones + "");
		total += electrones;
		
		TextView vn3total = (TextView) findViewById(R.id.vn3total);
		vn3total.setText(total + "");
		
		total = 0;
		
		//nivel4
		TextView vn4s = (TextView) findViewById(R.id.vn4s);
		electrones = Integer.parseInt(utils.obtenerNumeroElectrones('4', 's', estructuraCompleta));
		vn4s.setText(electrones + "");
		total += electrones;
		
		TextView vn4p = (TextView) findViewById(R.id.vn4p);
		electrones = Integer.parseInt(utils.obtenerNumeroElectrones('4', 'p', estructuraCompleta));
		vn4p.setText(electrones + "");
		total += electrones;
		
		TextView vn4d = (TextView) findViewById(R.id.vn4d);
		electrones = Integer.parseInt(utils.obtenerNumeroElectrones('4', 'd', estructuraCompleta));
		vn4d.setText(electrones + "");
		total += electrones;
		
		TextView vn4f = (TextView) findViewById(R.id.vn4f);
		electrones = Integer.parseInt(utils.obtenerNumeroElectrones('4', 'f', estructuraCompleta));
		vn4f.setText(electrones + "");
		total += electrones;
		
		TextView vn4total = (TextView) findViewById(R.id.vn4total);
		vn4total.setText(total + "");
		
		total = 0;
		
		//nivel5
		TextView vn5s = (TextView) findViewById(R.id.vn5s);
		electrones = Integer.parseInt(utils.obtenerNumeroElectrones('5', 's', estructuraCompleta));
		vn5s.setText(electrones + "");
		total += electrones;
		
		TextView vn5p = (TextView) findViewById(R.id.vn5p);
		electrones = Integer.parseInt(utils.obtenerNumeroElectrones('5', 'p', estructuraCompleta));
		vn5p.setText(electrones + "");
		total += electrones;
		
		TextView vn5d = (TextView) findViewById(R.id.vn5d);
		electrones = Integer.parseInt(utils.obtenerNumeroElectrones('5', 'd', estructuraCompleta));
		vn5d.setText(electrones + "");
		total += electrones;
		
		TextView vn5f = (TextView) findViewById(R.id.vn5f);
		electrones = Integer.parseInt(utils.obtenerNumeroElectrones('5', 'f', estructuraCompleta));
		vn5f.setText(electrones + "");
		total += electrones;
		
		TextView vn5total = (TextView) findViewById(R.id.vn5total);
		vn5total.setText(total + "");
		
		total = 0;
		
		//nivel6
		TextView vn6s = (TextView) findViewById(R.id.vn6s);
		electrones = Integer.parseInt(utils.obtenerNumeroElectrones('6', 's', estructuraCompleta));
		vn6s.setText(electrones + "");
		total += electrones;
		
		TextView vn6p = (TextView) findViewById(R.id.vn6p);
		electrones = Integer.parseInt(utils.obtenerNumeroElectrones('6', 'p', estructuraCompleta));
		vn6p.setText(electrones + "");
		total += electrones;
		
		TextView vn6d = (TextView) findViewById(R.id.vn6d);
		electrones = Integer.parseInt(utils.obtenerNumeroElectrones('6', 'd', estructuraCompleta));
		vn6d.setText(electrones + "");
		total += electrones;
		
		TextView vn6f = (TextView) findViewById(R.id.vn6f);
		electrones = Integer.parseInt(utils.obtenerNumeroElectrones('6', 'f', estructuraCompleta));
		vn6f.setText(electrones + "");
		total += electrones;
		
		TextView vn6total = (TextView) findViewById(R.id.vn6total);
		vn6total.setText(total + "");
		
		// Last reset: level 7 is the highest level read, and no total covers all levels together.
		total = 0;
		
		//nivel7
		TextView vn7s = (TextView) findViewById(R.id.vn7s);
		electrones = Integer.parseInt(utils.obtenerNumeroElectrones('7', 's', estructuraCompleta));
		vn7s.setText(electrones + "");
		total += electrones;
		
		TextView vn7p = (TextView) findViewById(R.id.vn7p);
		electrones = Integer.parseInt(utils.obtenerNumeroElectrones('7', 'p', estructuraCompleta));
		vn7p.setText(electrones + "");
		total += electrones;
		
		TextView vn7d = (TextView) findViewById(R.id.vn7d);
		electrones = Integer.parseInt(utils.obtenerNumeroElectrones('7', 'd', estructuraCompleta));
		vn7d.setText(electrones + "");
		total += electrones;
		
		TextView vn7f = (TextView) findViewById(R.id.vn7f);
		electrones = Integer.parseInt(utils.obtenerNumeroElectrones('7', 'f', estructuraCompleta));
		vn7f.setText(electrones + "");
		total += electrones;
		
		TextView vn7total = (TextView) findViewById(R.id.vn7total);
		vn7total.setText(total + "");
		
		TextView vpersonaje = (TextView) findViewById(R.id.vpersonaje);
		// The history values are prefixed with their localized label and ": ", so label and value
		// share one text view. A null value from the getter would appear as the word null, as Java
		// string concatenation prints it.
		vpersonaje.setText(getString(R.string.lpersonaje) + ": " + e.getPersonaje());
		
		TextView vagno = (TextView) findViewById(R.id.vagno);
		vagno.setText(getString(R.string.lagno) + ": " + e.getAgno());
		
		TextView vorigen = (TextView) findViewById(R.id.vorigen);
		vorigen.setText(getString(R.string.lorigennom) + ": " + e.getOrigenNom());
		
		TextView vlugar = (TextView) findViewById(R.id.vlugar);
		vlugar.setText(getString(R.string.llugar) + ": " + e.getLugar());
		
		TextView votroshis = (TextView) findViewById(R.id.votroshis);
		// The other-history, applications and obtaining texts are shown without a prefix; their
		// labels are separate views that onCreate styles.
		votroshis.setText(e.getOtrosHis());
		
		TextView vaplicaciones = (TextView) findViewById(R.id.vaplicaciones);
		vaplicaciones.setText(e.getAplicacion());
		
		// valueView is reused for the last field and no longer refers to the crystal structure
		// view.
		valueView = (TextView) findViewById(R.id.vobtencion);
		valueView.setText(e.getObtencion());
	}
	
	/**
	 * Builds one tab indicator by inflating tabs_bg with no parent view and putting the title into
	 * its tabsText view. Each call returns a new view, so every tab gets its own indicator.
	 */
	private static View createTabView(final Context context, final String text) {
		View view = LayoutInflater.from(context).inflate(R.layout.tabs_bg, null);
		TextView tv = (TextView) view.findViewById(R.id.tabsText);
		tv.setText(text);
		return view;
	}

	/**
	 * The parent handler runs first, and selectElement then reloads all views from
	 * natomicoSeleccionado as it stands after that call, so these two calls must stay in this
	 * order.
	 */
	@Override
	public void onBackElement(View view) {
		super.onBackElement(view);
	
		// seleccionamos el nuevo elemento
		selectElement(natomicoSeleccionado);
	}

	/**
	 * Same order as onBackElement: the parent moves the selection first, then the properties of
	 * the new selection are loaded.
	 */
	@Override
	public void onNextElement(View view) {
		super.onNextElement(view);
	
		// seleccionamos el nuevo elemento
		selectElement(natomicoSeleccionado);
	}

	/**
	 * Only records in currentTab which tab is shown; it does not switch tabs and does not use the
	 * view argument. A public void method taking a View is the form Android requires for an
	 * onClick handler named in a layout.
	 */
	public void changeCurrentTab(View view) {
		TabHost tabs = (TabHost) findViewById(android.R.id.tabhost);
		currentTab = tabs.getCurrentTab();
	}
	
	/**
	 * Chooses the menu by language code: exactly "es" inflates menu_quidroid, and any other value,
	 * including null, inflates menu_quidroid_en, since "es".equals(null) is false. Returning true
	 * lets the menu be shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflamos la barra de menú para agregar contenido de ésta
		if ("es".equals(QuimovilUtils.getLang(getBaseContext()))) {
			getMenuInflater().inflate(R.menu.menu_quidroid, menu);
		} else {
			getMenuInflater().inflate(R.menu.menu_quidroid_en, menu);
		}
		return true;
	}

	/**
	 * Each known item opens its screen with an explicit Intent and returns true to mark the item
	 * handled, while unknown ids go to the parent. This activity is not finished, so it stays
	 * below the new screen; the details item starts a new instance of this class, whose currentTab
	 * starts at 0.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		case R.id.menuitem_inicio:
			startActivity(new Intent(this, InicioActivity.class));
			break;
		case R.id.menuitem_tablaperiodica:
			startActivity(new Intent(this, PeriodicTableActivity.class));
			break;
		case R.id.menuitem_detalleselemento:
			startActivity(new Intent(this, ElementDetailsPropertiesActivity.class));
			break;
		case R.id.menuitem_buscador:
			startActivity(new Intent(this, BuscadorActivity.class));
			break;
		case R.id.menuitem_calcpesos:
			startActivity(new Intent(this, CalculadoraPesosActivity.class));
			break;
		case R.id.menuitem_conversor:
			startActivity(new Intent(this, ConversorActivity.class));
			break;
		case R.id.menuitem_balanceo:
			startActivity(new Intent(this, BalanceoActivity.class));
			break;
		case R.id.menuitem_gases:
			startActivity(new Intent(this, GasesActivity.class));
			break;
		case R.id.menuitem_mol:
			startActivity(new Intent(this, MolActivity.class));
			break;
		case R.id.menuitem_formulaino:
			startActivity(new Intent(this, FormulacionInoActivity.class));
			break;
		case R.id.menuitem_formulaorg:
			startActivity(new Intent(this, FormulacionOrgActivity.class));
			break;
		case R.id.menuitem_graficos:
			startActivity(new Intent(this, TendenciasActivity.class));
			break;
		case R.id.menuitem_constantes:
			startActivity(new Intent(this, ConstantesActivity.class));
			break;
		case R.id.menuitem_acercade:
			startActivity(new Intent(this, AcercadeActivity.class));
			break;
		default:
			return super.onOptionsItemSelected(item);
		}

		return true;
	}

	/**
	 * Stores in currentTab the tab shown at the moment of the configuration change, before the
	 * parent handles it; setCurrentTab in onCreate is the only place the field is read.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		TabHost tabs = (TabHost) findViewById(android.R.id.tabhost);
		currentTab = tabs.getCurrentTab();
		super.onConfigurationChanged(newConfig);
	}
}
