/*
 * Registers the three form pages under their tags, each with a caption. Insertion order is kept in
 * tags, so callers can walk the pages by index, while getPage and getCaption look them up by tag.
 */
package fme;

import java.util.HashMap;
import java.util.Vector;

/**
 * The pages of the form, created once in this order; the window lists them by tag.
 */
public class CPaginas {

	Vector tags = new Vector();
	HashMap paginas = new HashMap();
	HashMap captions = new HashMap();

	public CPaginas() {
		add("Params", new Frame_Params(), "1 - Enquadramento no Aviso de Abertura");
		add("QInv", new Frame_QInv(), "2 - Quadro de Investimentos");
		add("Indic", new Frame_Indic(), "3 - Indicadores");
	}

	private void add(String tag, Pagina_Base pg, String caption) {
		tags.addElement(tag);
		paginas.put(tag, pg);
		captions.put(tag, caption);
		// Each page is given its tag and a new, empty parameter map.
		pg.set_params(tag, new HashMap());
	}

	public Object getPage(String tag) {
		// Returns null for an unknown tag; callers cast the result to the page class.
		return paginas.get(tag);
	}

	public String getCaption(String tag) {
		return (String)captions.get(tag);
	}

	public int getCount() {
		return tags.size();
	}

	public String getTag(int i) {
		return (String)tags.elementAt(i);
	}
}
