package fme;

/**
 * Tabela de indicadores com linhas fixas: igual a JTable_Tip.
 */
public class JTable_Tip3 extends JTable_Tip {

	private static final long serialVersionUID = 1L;

	/**
	 * Adds no behaviour; h is passed on unchanged as the header height.
	 */
	public JTable_Tip3(int h) {
		super(h);
	}
}
