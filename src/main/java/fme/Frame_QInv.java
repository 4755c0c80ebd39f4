package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;

public class Frame_QInv extends JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;

	CHPrint print_handler;
	private JPanel jContentPane = null;
	private JLabel jLabel_P12 = null;
	private JLabel jLabel_QREN = null;
	private JPanel jPanel_QInv = null;
	private JLabel jLabel_QInv = null;
	private JButton jButton_QInvAdd = null;
	private JButton jButton_QInvIns = null;
	private JButton jButton_QInvDel = null;
	private JScrollPane jScrollPane_QInv = null;
	private JTable_Tip jTable_QInv = null;

	/**
	 * Stays "" until set_params runs; captions for printing and validation are looked up by it.
	 */
	String tag="";

	public Frame_QInv() {
		super();
		initialize();
	}

	/**
	 * Height reported by getSize(): the bottom of jPanel_QInv (50 + 389 = 439) plus a 10-pixel
	 * margin.
	 */
	@Override
	public Dimension getSize() {
		return new Dimension(660,449);
	}

	/**
	 * Stores the page tag used to look up the caption for printing and validation. The params
	 * map is not used by this page.
	 */
	public void set_params(String _tag, HashMap params) {
		tag=_tag;
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		// show_page sizes the scroll view by getSize(), so the 449 above decides the scroll
		// height, not this 500.
		this.setSize(660, 500);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		// Absolute layout: every child is placed by its setBounds below.
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new Dimension(2147483647, 2147483647));
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		// Built once; later calls return the same panel and its children.
		if (jContentPane == null) {
			jLabel_QREN = new JLabel();
			jLabel_QREN.setIcon(fmeFrame.logoPagina);
			jLabel_QREN.setBounds(new Rectangle(578, 5, 76, 35));
			jLabel_P12 = new JLabel();
			jLabel_P12.setBounds(new Rectangle(15, 10, 555, 30));
			jLabel_P12.setText("   QUADRO DE INVESTIMENTOS");
			jLabel_P12.setFont(fmeFrame.letra_titulo);
			jLabel_P12.setBorder(BorderFactory.createEtchedBorder());
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.add(jLabel_P12, null);
			jContentPane.add(jLabel_QREN, null);
			jContentPane.add(getJPanel_QInv(), null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jPanel_QInv	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_QInv() {
		if (jPanel_QInv == null) {
			// The three buttons are 30 wide and 40 apart, leaving 10-pixel gaps. The last one ends
			// at 627, inside the 640-wide panel.
			jButton_QInvAdd = new JButton(fmeFrame.novaLinha);
			jButton_QInvAdd.setBounds(new Rectangle(517, 10, 30, 22));
			jButton_QInvAdd.setBorder(BorderFactory.createEtchedBorder());
			jButton_QInvAdd.setToolTipText("Nova Linha");
			jButton_QInvAdd.addMouseListener(new Frame_QInv_jButton_QInvAdd_mouseAdapter(this));

			jButton_QInvIns = new JButton(fmeFrame.inserirLinha);
			jButton_QInvIns.setBounds(new Rectangle(557, 10, 30, 22));
			jButton_QInvIns.setBorder(BorderFactory.createEtchedBorder());
			jButton_QInvIns.setToolTipText("Inserir Linha");
			jButton_QInvIns.addMouseListener(new Frame_QInv_jButton_QInvIns_mouseAdapter(this));

			jButton_QInvDel = new JButton(fmeFrame.apagarLinha);
			jButton_QInvDel.setBounds(new Rectangle(597, 10, 30, 22));
			jButton_QInvDel.setBorder(BorderFactory.createEtchedBorder());
			jButton_QInvDel.setToolTipText("Apagar Linha");
			jButton_QInvDel.addMouseListener(new Frame_QInv_jButton_QInvDel_mouseAdapter(this));

			jLabel_QInv = new JLabel();
			jLabel_QInv.setFont(fmeFrame.letra_bold);
			jLabel_QInv.setText("Quadro de Investimentos");
			jLabel_QInv.setBounds(new Rectangle(12, 10, 402, 18));
			jPanel_QInv = new JPanel();
			jPanel_QInv.setLayout(null);
			// The scroll pane ends at 34 + 345 = 379; 10 more pixels give the panel's 389.
			jPanel_QInv.setBounds(new Rectangle(15, 50, 640, 389));
			jPanel_QInv.setBorder(BorderFactory.createEtchedBorder());
			jPanel_QInv.add(jLabel_QInv, null);
			jPanel_QInv.add(jButton_QInvAdd, null);
			jPanel_QInv.add(jButton_QInvDel, null);
			jPanel_QInv.add(jButton_QInvIns, null);
			jPanel_QInv.add(getJScrollPane_QInv(), null);
		}
		return jPanel_QInv;
	}

	/**
	 * This method initializes jScrollPane_QInv. Its bounds are set here because CBTabela_QInv
	 * reads its width for the column widths, which add up to about three times that width.
	 * The height fits the 70-pixel header, the 14 initial rows of 18 pixels, the horizontal
	 * scroll bar and the border.
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	public JScrollPane getJScrollPane_QInv() {
		if (jScrollPane_QInv == null) {
			jScrollPane_QInv = new JScrollPane();
			jScrollPane_QInv.setBounds(new Rectangle(10, 34, 619, 345));
			jScrollPane_QInv.setViewportView(getJTable_QInv());
			jScrollPane_QInv.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_QInv.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_QInv.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_QInv;
	}

	/**
	 * This method initializes jTable_QInv. The header is 70 pixels high for the captions of up
	 * to 4 lines.
	 * 	
	 * @return javax.swing.JTable	
	 */
	public JTable getJTable_QInv() {
		if (jTable_QInv == null) {
			// 70 is the fixed header height given to JTable_Tip, whatever the caption.
			jTable_QInv = new JTable_Tip(70);
			jTable_QInv.setRowHeight(18);
			jTable_QInv.setFont(fmeFrame.letra);
			// Columns keep their own widths instead of being squeezed into the viewport, so the
			// horizontal scroll bar shows the rest.
			jTable_QInv.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			// Only one row can be selected at a time.
			jTable_QInv.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
		return jTable_QInv;
	}

	/**
	 * The three row buttons act on the data model CBData.QInv, not directly on jTable_QInv.
	 */
	void jButton_QInvAdd_mouseClicked(MouseEvent e) {
		CBData.QInv.on_add_row();
	}

	void jButton_QInvIns_mouseClicked(MouseEvent e) {
		CBData.QInv.on_ins_row();
	}

	void jButton_QInvDel_mouseClicked(MouseEvent e) {
		CBData.QInv.on_del_row();
	}

	/**
	 * Creates a new print handler on every call, and print() delegates to it. print() therefore
	 * needs print_page() to have run first, or print_handler is still null.
	 */
	public void print_page()  {
		String caption=fmeFrame.Paginas.getCaption(tag);

		print_handler =new CHPrint(this) ;
		print_handler.start();
		// Scales to 1.15 times the 640-pixel panel width, which gives 736.
		print_handler.scaleToWidth((int)(1.15*jPanel_QInv.getWidth()));

		// Fields are set after start() and scaleToWidth() and before print_page() on the handler.
		print_handler.margem_y = 30;
		print_handler.header=_lib.get_titulo(caption);
		print_handler.footer_medida=fmeFrame.title;
		print_handler.footer_pag=_lib.get_pagina(caption);
		// The promoter name is read at print time, so the footer follows the name currently
		// entered.
		print_handler.footer_promotor=CBData.Promotor.getByName("nome").v;

		print_handler.print_page();
	}
	public int print(Graphics g, PageFormat pf, int pageIndex) {
		return print_handler.print(g, pf, pageIndex);
	}

	@Override
	public void clear_page() {
		// Clears the data model only. The table shows whatever the model then holds.
		CBData.QInv.Clear();
	}
	@Override
	public CHValid_Grp validar_pg() {
		// The group is titled with this page's caption from the page list.
		CHValid_Grp grp=new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		grp.add_grp(CBData.QInv.validar(null));
		return grp;
	}
}
