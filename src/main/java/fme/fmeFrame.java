/*
 * Builds the main window: a list of page captions on the left and, on the right, a scroll pane
 * showing the selected page, with menus to open, save, validate, print and clear. setup() must run
 * first, because the constructor reads the page list from the static Paginas. show_page moves the
 * chosen page into the single panel jPanel_Pagina and records its tag in tag_actual, which the
 * Página menu uses through pagina_actual(). Every menu action first ends any cell edit in the
 * shown page, so the typed value is included.
 */
package fme;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.plaf.basic.BasicInternalFrameUI;

public class fmeFrame extends JFrame {

	private static final long serialVersionUID = 1L;

	public static Font letra = new Font("Dialog", Font.PLAIN, 10);
	public static Font letra_bold = new Font("Dialog", Font.BOLD, 10);
	public static Font letra_titulo = new Font("Dialog", Font.BOLD, 14);
	public static Font letra_titulo1 = new Font("Dialog", Font.BOLD, 16);
	public static Font letra_titulo2 = new Font("Dialog", Font.BOLD, 13);
	public static Font letra_titulo3 = new Font("Dialog", Font.BOLD, 12);
	public static Color color_2 = new Color(128, 128, 128);
	public static String title = "Formulário de Candidatura";

	public static ImageIcon logoAcerca = icon("logoAcerca");
	public static ImageIcon logoUE = icon("logoUE");
	public static ImageIcon logoPagina = icon("logoPagina");
	public static ImageIcon novaLinha = icon("novaLinha");
	public static ImageIcon inserirLinha = icon("inserirLinha");
	public static ImageIcon apagarLinha = icon("apagarLinha");

	public static CPaginas Paginas;

	private JList jList_Paginas = null;
	private JScrollPane jScrollPane_Pagina = null;
	private JPanel jPanel_Pagina = null;
	private String tag_actual = null;

	/**
	 * The icons load during class initialisation. If an image resource is missing, getResource
	 * returns null and the ImageIcon(URL) constructor throws.
	 */
	static ImageIcon icon(String name) {
		return new ImageIcon(fmeFrame.class.getResource("/fme/" + name + ".png"));
	}

	/**
	 * Everything but the window: configuration, pages (before the data, which binds to their
	 * tables), data, and the indicator sections of this call.
	 */
	static void setup() {
		CParseConfig.read();
		Paginas = new CPaginas();
		CBData.create();
		((Frame_Indic)Paginas.getPage("Indic")).show_indic();
	}

	public static void main(String[] args) {
		// setup() runs on the main thread; only building and showing the frame is moved to the
		// event dispatch thread.
		setup();
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				new fmeFrame().setVisible(true);
			}
		});
	}

	public fmeFrame() {
		super(title);
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setJMenuBar(getJMenuBar_Main());

		// Captions are read in page order, so list index i maps back to Paginas.getTag(i).
		String [] captions = new String[Paginas.getCount()];
		for (int i = 0; i < captions.length; i++)
			captions[i] = Paginas.getCaption(Paginas.getTag(i));
		jList_Paginas = new JList(captions);
		jList_Paginas.setFont(letra_bold);
		jList_Paginas.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		jList_Paginas.addListSelectionListener(e -> {
			// Ignores the intermediate events of a selection still adjusting, and the -1 index of
			// a cleared selection, so each settled choice shows its page once.
			if (!e.getValueIsAdjusting() && jList_Paginas.getSelectedIndex() >= 0)
				show_page(Paginas.getTag(jList_Paginas.getSelectedIndex()));
		});
		JScrollPane jScrollPane_Lista = new JScrollPane(jList_Paginas);
		// The list's preferred width gets 24 more pixels of room for a vertical scroll bar. The
		// height of 100 does not matter, because BorderLayout.WEST stretches the list to the
		// frame's height.
		jScrollPane_Lista.setPreferredSize(new Dimension(jList_Paginas.getPreferredSize().width + 24, 100));

		jPanel_Pagina = new JPanel();
		// With a null layout, show_page places the page at (0,0), and the preferred size it sets
		// is what drives the scroll bars.
		jPanel_Pagina.setLayout(null);
		jScrollPane_Pagina = new JScrollPane(jPanel_Pagina);
		// Scrolls 18 pixels per step, the row height of page tables such as the QInv grid.
		jScrollPane_Pagina.getVerticalScrollBar().setUnitIncrement(18);
		jScrollPane_Pagina.getHorizontalScrollBar().setUnitIncrement(18);
		jScrollPane_Pagina.setBorder(BorderFactory.createEtchedBorder());

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(jScrollPane_Lista, BorderLayout.WEST);
		getContentPane().add(jScrollPane_Pagina, BorderLayout.CENTER);
		setSize(990, 750);
		setLocationRelativeTo(null);
		// Selecting index 0 fires the listener. That shows the first page and sets tag_actual
		// before any Página menu item can use it.
		jList_Paginas.setSelectedIndex(0);
	}

	private JMenuBar getJMenuBar_Main() {
		JMenuBar bar = new JMenuBar();
		JMenu ficheiro = new JMenu("Ficheiro");
		ficheiro.add(item("Abrir...", () -> abrir()));
		ficheiro.add(item("Gravar...", () -> gravar()));
		ficheiro.addSeparator();
		ficheiro.add(item("Sair", () -> System.exit(0)));
		JMenu pagina = new JMenu("Página");
		pagina.add(item("Validar", () -> validar()));
		pagina.add(item("Imprimir", () -> pagina_actual().print_page()));
		pagina.add(item("Limpar", () -> pagina_actual().clear_page()));
		bar.add(ficheiro);
		bar.add(pagina);
		return bar;
	}

	private JMenuItem item(String text, Runnable r) {
		JMenuItem m = new JMenuItem(text);
		// Commits an open cell edit anywhere in the shown page before running the action.
		m.addActionListener(e -> { stop_editing(jPanel_Pagina); r.run(); });
		return m;
	}

	/** Shows the page as the view of the scroll pane, sized by its getSize(). */
	void show_page(String tag) {
		JInternalFrame page = (JInternalFrame)Paginas.getPage(tag);
		// sem barra de titulo: a pagina ocupa o painel
		if (page.getUI() instanceof BasicInternalFrameUI)
			((BasicInternalFrameUI)page.getUI()).setNorthPane(null);
		tag_actual = tag;
		// Only one page is in the panel at a time; the previous page is removed from it, not
		// disposed.
		jPanel_Pagina.removeAll();
		page.setLocation(0, 0);
		page.setVisible(true);
		jPanel_Pagina.add(page);
		// The preferred size comes from the page's getSize(), which pages may override. Frame_QInv
		// reports 660x449 although its frame is 660x500, so the scroll area fits the content.
		jPanel_Pagina.setPreferredSize(page.getSize());
		jPanel_Pagina.revalidate();
		jPanel_Pagina.repaint();
		// Deferred until after the revalidation lays out the new view, so the reset to the
		// top-left is not undone. Without it the scroll position left by the previous page could
		// remain.
		SwingUtilities.invokeLater(() -> jScrollPane_Pagina.getViewport().setViewPosition(new java.awt.Point(0, 0)));
	}

	Pagina_Base pagina_actual() {
		return (Pagina_Base)Paginas.getPage(tag_actual);
	}

	/** Ends a cell edit in progress, so its value counts for saving, validating and printing. */
	static void stop_editing(Container c) {
		// Walks the component tree recursively, because page tables sit inside panels and scroll
		// panes.
		for (Component k : c.getComponents()) {
			if (k instanceof JTable && ((JTable)k).isEditing())
				((JTable)k).getCellEditor().stopCellEditing();
			if (k instanceof Container) stop_editing((Container)k);
		}
	}

	private JFileChooser chooser() {
		JFileChooser fc = new JFileChooser();
		fc.setFileFilter(new FileNameExtensionFilter("Ficheiros de candidatura (*.xml)", "xml"));
		return fc;
	}

	private void erro(String msg, Exception e) {
		// Falls back to e.toString() when the exception has no message, as a NullPointerException
		// often does.
		JOptionPane.showMessageDialog(this, msg + (e.getMessage() != null ? e.getMessage() : e.toString()),
				title, JOptionPane.ERROR_MESSAGE);
	}

	void abrir() {
		JFileChooser fc = chooser();
		if (fc.showOpenDialog(this) != JFileChooser.APPROVE_OPTION) return;
		try {
			CBData.open(fc.getSelectedFile());
		} catch (Exception e) {
			erro("Erro ao abrir o ficheiro: ", e);
		}
		// Runs even when opening failed, so the current page is shown again with whatever the data
		// model now holds.
		show_page(tag_actual);
	}

	void gravar() {
		JFileChooser fc = chooser();
		if (fc.showSaveDialog(this) != JFileChooser.APPROVE_OPTION) return;
		File f = fc.getSelectedFile();
		// Adds ".xml" only when the name has no dot at all: "cand" becomes "cand.xml", while
		// "cand.v2" is kept as it is.
		if (f.getName().indexOf('.') < 0) f = new File(f.getPath() + ".xml");
		try {
			CBData.save(f);
		} catch (Exception e) {
			erro("Erro ao gravar o ficheiro: ", e);
		}
	}

	void validar() {
		StringBuilder txt = new StringBuilder();
		int n_erros = 0, n_avisos = 0;
		for (int i = 0; i < Paginas.getCount(); i++) {
			// Validates every page, not just the one shown, and sums errors and warnings across
			// all of them.
			CHValid_Grp grp = ((Pagina_Base)Paginas.getPage(Paginas.getTag(i))).validar_pg();
			n_erros += grp.n_erros();
			n_avisos += grp.n_avisos();
			String t = grp.to_text();
			// Pages with nothing to report add no text. Each report is followed by exactly one
			// blank line, whether or not it already ends with a newline.
			if (t.length() > 0) txt.append(t).append(t.endsWith("\n") ? "\n" : "\n\n");
		}
		String cab = (n_erros + n_avisos == 0) ? "Não foram detectados erros."
				: "Foram detectados " + n_erros + " erro(s) e " + n_avisos + " aviso(s).";
		// trim() drops the blank line left after the last report.
		JTextArea area = new JTextArea(cab + "\n\n" + txt.toString().trim());
		area.setEditable(false);
		area.setFont(letra);
		// The caret is set to 0 so the dialog opens scrolled to the summary line.
		area.setCaretPosition(0);
		JScrollPane sp = new JScrollPane(area);
		sp.setPreferredSize(new Dimension(600, 400));
		// The warning icon appears only when there are errors; warnings alone still give the
		// information icon.
		JOptionPane.showMessageDialog(this, sp, "Validação", n_erros > 0 ? JOptionPane.WARNING_MESSAGE
				: JOptionPane.INFORMATION_MESSAGE);
	}

}
