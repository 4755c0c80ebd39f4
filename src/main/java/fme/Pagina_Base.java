package fme;

import java.util.HashMap;

/**
 * What every page of the form offers to the window: its tag, printing, clearing and validation.
 */
public interface Pagina_Base extends java.awt.print.Printable {
	/**
	 * A page may ignore params; Frame_QInv keeps only the tag.
	 */
	void set_params(String tag, HashMap params);
	void print_page();
	void clear_page();
	CHValid_Grp validar_pg();
}
