package es.norvera.quimovil.adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Una sección del menú lateral de los tutoriales, con sus entradas.
 */
public class Section {

	private String title;
	private List<SectionItem> sectionItems = new ArrayList<SectionItem>();

	public Section(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public List<SectionItem> getSectionItems() {
		return sectionItems;
	}

	/**
	 * @param id   id de la entrada, el que recibe onChildClick
	 * @param title texto de la entrada
	 * @param icon nombre del drawable que se muestra delante
	 */
	public void addSectionItem(long id, String title, String icon) {
		sectionItems.add(new SectionItem(id, title, icon));
	}

	public static class SectionItem {
		private long id;
		private String title;
		private String icon;

		SectionItem(long id, String title, String icon) {
			this.id = id;
			this.title = title;
			this.icon = icon;
		}

		public long getId() {
			return id;
		}

		public String getTitle() {
			return title;
		}

		public String getIcon() {
			return icon;
		}
	}
}
