/*
 * Builds the page that shows how an application fits the call for applications: a header with
 * logos and call identification, a panel of fixed answers and choices, and a free-text
 * justification area. Every widget is created lazily by its getter the first time the content pane
 * is built, and most texts, enabled states and colours come from the shared CParseConfig.hconfig
 * map. The page itself keeps little state: clearing and validation go through CBData.Params, and
 * printing goes through a CHPrint handler that print_page creates and print then reuses.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

/**
 * Internal frame laid out entirely with null layouts and absolute bounds; as a Pagina_Base it
 * supplies print, clear and validate actions for the page identified by tag.
 */
public class Frame_Params extends javax.swing.JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	/**
	 * Null until print_page runs; print relies on the handler built there, so print_page must be
	 * called first.
	 */
	CHPrint print_handler;
	
	private javax.swing.JPanel jContentPane = null;
	
	private javax.swing.JLabel jLabel_Params = null;
	
	// painel com inicio
	private javax.swing.JPanel jPanel_Inicio = null;  
	private javax.swing.JLabel jLabel_QREN = null;
	private javax.swing.JLabel jLabel_UE = null;
	private javax.swing.JLabel jLabel_Fase = null;
	private javax.swing.JLabel jLabel_Aviso = null;
	private javax.swing.JLabel jLabel_Sistema = null;
	private javax.swing.JLabel jLabel_Modalidade = null;
	
	// painel com parametros
	private javax.swing.JPanel jPanel_Params = null;
	/**
	 * Only built by getJTable_Financ; no panel of this frame adds it.
	 */
	private JTable_Tip jTable_Financ = null;
	
	// painel fundamentacao
	private javax.swing.JPanel jPanel_Fundam = null;
	private javax.swing.JLabel jLabel_Fundam = null;
	private javax.swing.JScrollPane jScrollPane_Fundam = null;
	private javax.swing.JTextArea jTextArea_Fundam = null;
	
	private javax.swing.JComboBox jComboBox_Sistema = null;
	private javax.swing.JLabel jLabel_RegEspecial = null;
	private javax.swing.JCheckBox jCheckBox_RegEspecial_Sim = null;
	private javax.swing.JCheckBox jCheckBox_RegEspecial_Nao = null;
	/**
	 * Never placed on a panel; it exists only as a third member of the button group, so selecting
	 * it deselects both Sim and Nao, since a ButtonGroup allows no more than one selected button.
	 */
	public javax.swing.JCheckBox jCheckBox_RegEspecial_Clear = new javax.swing.JCheckBox();
	private javax.swing.ButtonGroup jButtonGroup_RegEspecial = null;
	
	private javax.swing.JLabel jLabel_EnqEstrategias = null;
	private javax.swing.JCheckBox jCheckBox_EnqEstrategias_Sim = null;
	private javax.swing.JCheckBox jCheckBox_EnqEstrategias_Nao = null;
	/**
	 * Same role as jCheckBox_RegEspecial_Clear, for the collective-efficiency group: selecting it
	 * clears both visible answers.
	 */
	public javax.swing.JCheckBox jCheckBox_EnqEstrategias_Clear = new javax.swing.JCheckBox();
	private javax.swing.ButtonGroup jButtonGroup_EnqEstrategias = null;
	
	private javax.swing.JLabel jLabel_Qual = null;
	private SteppedComboBox jComboBox_Estrategia = null;
	
	private javax.swing.JTextField jTextField_AnoCand = null;
	private javax.swing.JLabel jLabel_AnoCand = null;
	
	/**
	 * Stays empty until set_params runs; print_page and validar_pg pass it to
	 * fmeFrame.Paginas.getCaption to find the page caption.
	 */
	String tag = "";
	
	public Frame_Params() {
		super();
		initialize();		
	}
	
	/**
	 * Always reports a fixed 630x710, whatever bounds the frame really has, so any caller that
	 * asks for the size gets this constant rather than the 670x1000 set in initialize.
	 */
	public Dimension getSize() {
		return new Dimension(630, 710);
	}
	/**
	 * Only the tag is kept; the params map is not read.
	 */
	public void set_params(String _tag, HashMap params) {
		tag = _tag;
	}
	
	/**
	 * Setting the content pane here triggers the whole lazy build of panels and widgets, so every
	 * configuration key they read must already be in CParseConfig.hconfig.
	 */
	private void initialize() {
        this.setSize(670, 1000);
        this.setContentPane(getJContentPane());
        this.setResizable(false);
        this.setBorder(null);
        this.getContentPane().setLayout(null);
        this.setDebugGraphicsOptions(0);
        this.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE,Integer.MAX_VALUE));
	}
	
	/**
	 * Builds the content pane once; later calls return the same panel.
	 */
	private javax.swing.JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_Params = new javax.swing.JLabel();
			jLabel_Params.setBounds(new java.awt.Rectangle(15,10,640,31));
			jLabel_Params.setText("   ENQUADRAMENTO NO AVISO DE ABERTURA");
			jLabel_Params.setFont(fmeFrame.letra_titulo);
			jLabel_Params.setBorder(BorderFactory.createEtchedBorder());
			
			jContentPane = new javax.swing.JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));			
			
			// The three panels stack vertically: header at y 10 (height 245), answers at y 265
			// (height 115), justification at y 390 (height 310), ending at y 700, inside the 710
			// height that getSize reports.
			this.jContentPane.add(getJPanel_Inicio(), null);
			this.jContentPane.add(getJPanel_Params(), null);
			this.jContentPane.add(getJPanel_Fundam(), null);
			
		}
		return jContentPane;
	}
	
	/**
	 * painel inicial com os logotipos e a identificacao do aviso, sistema e modalidade
	 */
	private javax.swing.JPanel getJPanel_Inicio() {
		// The value stored under "aviso" must be a string of at least five characters, because
		// every branch below cuts it with substring before any length check.
		if (jPanel_Inicio == null) {
			jLabel_QREN = new javax.swing.JLabel();
			jLabel_QREN.setIcon(fmeFrame.logoAcerca);
			jLabel_QREN.setBounds(new java.awt.Rectangle(211,6,127,57));
			
			jLabel_UE = new javax.swing.JLabel();
			jLabel_UE.setIcon(fmeFrame.logoUE);
			jLabel_UE.setBounds(new java.awt.Rectangle(14,6,195,53));
			
			jLabel_Fase = new javax.swing.JLabel();
			jLabel_Fase.setBounds(new java.awt.Rectangle(15,78,610,39));
			jLabel_Fase.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
			// A "c" at index 4 marks an invitation. For example "2009c_2" gives substring(6,7) =
			// "2" and substring(0,4) = "2009", shown as "= Convite 02/SIAC/2009 =". A value with
			// neither "c" nor "_" there leaves the label without text.
			if (((String)CParseConfig.hconfig.get("aviso")).substring(4,5).equals("c"))
				jLabel_Fase.setText("= Convite 0"+((String)CParseConfig.hconfig.get("aviso")).substring(6,7)+"/SIAC/"+
						((String)CParseConfig.hconfig.get("aviso")).substring(0,4)+" =");
			else if (((String)CParseConfig.hconfig.get("aviso")).substring(4,5).equals("_")) {
				// Splitting "2009_a3" on "_" gives ["2009", "a3"]; the second character of the
				// second part, "3", yields "= Aviso 03/SIAC/2009 =".
				String [] aviso = ((String)CParseConfig.hconfig.get("aviso")).split("_");
				jLabel_Fase.setText("= Aviso 0"+aviso[1].substring(1,2)+"/SIAC/"+aviso[0]+" =");
			}
			jLabel_Fase.setFont(fmeFrame.letra_bold);
			
			jLabel_Aviso = new javax.swing.JLabel();
			jLabel_Aviso.setBounds(new java.awt.Rectangle(15,154,610,39));
			jLabel_Aviso.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
			// The description is wrapped in HTML so the JLabel can wrap it over several lines and
			// centre each line within its 610-pixel width.
			jLabel_Aviso.setText("<html><div style='text-align:center'>"+CParseConfig.hconfig.get("aviso_d")+"</div></html>");
			jLabel_Aviso.setFont(fmeFrame.letra_titulo3);

			jLabel_Sistema = new javax.swing.JLabel();
			jLabel_Sistema.setBounds(new java.awt.Rectangle(15,116,610,39));
			jLabel_Sistema.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
			jLabel_Sistema.setText((String)CParseConfig.hconfig.get("sistema"));
			jLabel_Sistema.setFont(fmeFrame.letra_titulo1);
			
			jLabel_Modalidade = new javax.swing.JLabel();
			jLabel_Modalidade.setBounds(new java.awt.Rectangle(15,192,610,39));
			jLabel_Modalidade.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
			jLabel_Modalidade.setText((String)CParseConfig.hconfig.get("modalidade"));
			jLabel_Modalidade.setFont(fmeFrame.letra_titulo2);

			jPanel_Inicio = new javax.swing.JPanel();
			jPanel_Inicio.setBounds(new java.awt.Rectangle(15,10,640,245));
			jPanel_Inicio.setLayout(null);
			jPanel_Inicio.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Inicio.add(jLabel_QREN, null);
			jPanel_Inicio.add(jLabel_UE, null);
			jPanel_Inicio.add(jLabel_Fase, null);
			jPanel_Inicio.add(jLabel_Aviso, null);
			jPanel_Inicio.add(jLabel_Sistema, null);
			jPanel_Inicio.add(jLabel_Modalidade, null);

		}		
		return jPanel_Inicio;
	}
	
	/**
	 * Shows the reference year, the special-regime answer, and the collective-efficiency answer
	 * with its strategy choice. Labels are greyed with fmeFrame.color_2 when the configuration
	 * turns the matching question off.
	 */
	private javax.swing.JPanel getJPanel_Params() {
		if (jPanel_Params == null) {
			jLabel_AnoCand = new javax.swing.JLabel();
			jLabel_AnoCand.setBounds(new java.awt.Rectangle(20,20,105,18));
			jLabel_AnoCand.setText("Ano de Referência");
			jLabel_AnoCand.setFont(fmeFrame.letra);
			
			jLabel_EnqEstrategias = new javax.swing.JLabel();
			jLabel_EnqEstrategias.setBounds(new java.awt.Rectangle(20,80,269,18));
			jLabel_EnqEstrategias.setText("Enquadramento em Estratégias de Eficiência Colectiva");
			jLabel_EnqEstrategias.setFont(fmeFrame.letra);
			// Collective efficiency is off only for the exact value "0"; labels, both check boxes
			// and the strategy combo all test this same key.
			if (((String)CParseConfig.hconfig.get("ef_colectiva")).equals("0"))
				jLabel_EnqEstrategias.setForeground(fmeFrame.color_2);
			
			jLabel_Qual = new javax.swing.JLabel();
			jLabel_Qual.setBounds(new java.awt.Rectangle(402,80,34,18));
			jLabel_Qual.setText("Qual?");
			jLabel_Qual.setFont(fmeFrame.letra);
			jLabel_Qual.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
			if (((String)CParseConfig.hconfig.get("ef_colectiva")).equals("0"))
				jLabel_Qual.setForeground(fmeFrame.color_2);
			
			jLabel_RegEspecial = new javax.swing.JLabel();
			jLabel_RegEspecial.setBounds(new java.awt.Rectangle(20,50,143,18));
			jLabel_RegEspecial.setText("Projecto de Regime Especial");
			jLabel_RegEspecial.setFont(fmeFrame.letra);
			// The special-regime label is greyed for every value other than "1", the reverse test
			// from ef_colectiva.
			if (!((String)CParseConfig.hconfig.get("reg_especial")).equals("1"))
				jLabel_RegEspecial.setForeground(fmeFrame.color_2);
			
			jPanel_Params = new javax.swing.JPanel();
			jPanel_Params.setLayout(null);
			jPanel_Params.setBounds(new java.awt.Rectangle(15,265,640,115));	
			jPanel_Params.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Params.add(jLabel_RegEspecial);
			jPanel_Params.add(getJCheckBox_RegEspecial_Sim(), null);
			jPanel_Params.add(getJCheckBox_RegEspecial_Nao(), null);
			// The group getter must run after both check boxes exist: ButtonGroup.add ignores a
			// null button, and because the group is built only once, a box created later would
			// never join it.
			getJButtonGroup_RegEspecial();
			jPanel_Params.add(jLabel_EnqEstrategias);
			jPanel_Params.add(getJCheckBox_EnqEstrategias_Sim(), null);
			jPanel_Params.add(getJCheckBox_EnqEstrategias_Nao(), null);
			getJButtonGroup_EnqEstrategias();
			
			jPanel_Params.add(jLabel_Qual);
			jPanel_Params.add(getJComboBox_Estrategia(), null);
			jPanel_Params.add(getJTextField_AnoCand(), null);
			jPanel_Params.add(jLabel_AnoCand, null);
		}
		return jPanel_Params;
	}
	
    /**
     * Always disabled, so the user can't change it; it comes up selected only when reg_especial is
     * "1". Being selected before it joins the button group makes the group take it as the current
     * selection.
     */
    public javax.swing.JCheckBox getJCheckBox_RegEspecial_Sim() {
		if (jCheckBox_RegEspecial_Sim == null) {
			jCheckBox_RegEspecial_Sim = new javax.swing.JCheckBox();
			jCheckBox_RegEspecial_Sim.setBounds(new java.awt.Rectangle(170,50,48,19));
			jCheckBox_RegEspecial_Sim.setText("Sim");
			jCheckBox_RegEspecial_Sim.setFont(fmeFrame.letra);
			jCheckBox_RegEspecial_Sim.setEnabled(false);
			if (((String)CParseConfig.hconfig.get("reg_especial")).equals("1")) {
				jCheckBox_RegEspecial_Sim.setSelected(true);
			}
		}
		return jCheckBox_RegEspecial_Sim;
	}
	/**
	 * Also always disabled and never preselected here, so with reg_especial other than "1" neither
	 * visible answer is shown as chosen.
	 */
	public javax.swing.JCheckBox getJCheckBox_RegEspecial_Nao() {
		if (jCheckBox_RegEspecial_Nao == null) {
			jCheckBox_RegEspecial_Nao = new javax.swing.JCheckBox();
			jCheckBox_RegEspecial_Nao.setBounds(new java.awt.Rectangle(219,50,48,19));
			jCheckBox_RegEspecial_Nao.setText("Não");
			jCheckBox_RegEspecial_Nao.setFont(fmeFrame.letra);
			jCheckBox_RegEspecial_Nao.setEnabled(false);
		}
		return jCheckBox_RegEspecial_Nao;
	}					
	private javax.swing.ButtonGroup getJButtonGroup_RegEspecial() {
		if (jButtonGroup_RegEspecial == null) {
			jButtonGroup_RegEspecial = new javax.swing.ButtonGroup();
			jButtonGroup_RegEspecial.add(jCheckBox_RegEspecial_Sim);
			jButtonGroup_RegEspecial.add(jCheckBox_RegEspecial_Nao);
			// Adding the hidden Clear box gives code a way to show the question as unanswered,
			// which two check boxes alone in a group can't do once one of them is selected.
			jButtonGroup_RegEspecial.add(jCheckBox_RegEspecial_Clear);
		}
		return jButtonGroup_RegEspecial;
	}
	
    /**
     * Unlike the special-regime pair, these answers stay editable unless ef_colectiva is "0".
     */
    public javax.swing.JCheckBox getJCheckBox_EnqEstrategias_Sim() {
		if (jCheckBox_EnqEstrategias_Sim == null) {
			jCheckBox_EnqEstrategias_Sim = new javax.swing.JCheckBox();
			jCheckBox_EnqEstrategias_Sim.setBounds(new java.awt.Rectangle(297,80,46,19));
			jCheckBox_EnqEstrategias_Sim.setText("Sim");
			jCheckBox_EnqEstrategias_Sim.setFont(fmeFrame.letra);
			if (((String)CParseConfig.hconfig.get("ef_colectiva")).equals("0"))
				jCheckBox_EnqEstrategias_Sim.setEnabled(false);
		}
		return jCheckBox_EnqEstrategias_Sim;
	}
	public javax.swing.JCheckBox getJCheckBox_EnqEstrategias_Nao() {
		if (jCheckBox_EnqEstrategias_Nao == null) {
			jCheckBox_EnqEstrategias_Nao = new javax.swing.JCheckBox();
			jCheckBox_EnqEstrategias_Nao.setBounds(new java.awt.Rectangle(347,80,46,19));
			jCheckBox_EnqEstrategias_Nao.setText("Não");
			jCheckBox_EnqEstrategias_Nao.setFont(fmeFrame.letra);
			if (((String)CParseConfig.hconfig.get("ef_colectiva")).equals("0"))
				jCheckBox_EnqEstrategias_Nao.setEnabled(false);
		}
		return jCheckBox_EnqEstrategias_Nao;
	}	
	private javax.swing.ButtonGroup getJButtonGroup_EnqEstrategias() {
		if (jButtonGroup_EnqEstrategias == null) {
			jButtonGroup_EnqEstrategias = new javax.swing.ButtonGroup();
			jButtonGroup_EnqEstrategias.add(jCheckBox_EnqEstrategias_Sim);
			jButtonGroup_EnqEstrategias.add(jCheckBox_EnqEstrategias_Nao);
			jButtonGroup_EnqEstrategias.add(jCheckBox_EnqEstrategias_Clear);
		}
		return jButtonGroup_EnqEstrategias;
	}

	/**
	 * Strategy choice next to the "Qual?" label, disabled together with the collective-efficiency
	 * answers when ef_colectiva is "0". No items are added here.
	 */
	public SteppedComboBox getJComboBox_Estrategia() {
		if (jComboBox_Estrategia == null) {
			jComboBox_Estrategia=new SteppedComboBox();
			// Asks for a 350-pixel popup, twice the 175-pixel width of the box, so long entries
			// can be read when the list is open.
			jComboBox_Estrategia.setPopupWidth(350);
			jComboBox_Estrategia.setBounds(new java.awt.Rectangle(445,80,175,18));
			jComboBox_Estrategia.setBorder(javax.swing.BorderFactory.createLineBorder(Color.black));
			jComboBox_Estrategia.setBackground(Color.WHITE);
			jComboBox_Estrategia.setFont(fmeFrame.letra);
			if (((String)CParseConfig.hconfig.get("ef_colectiva")).equals("0"))
				jComboBox_Estrategia.setEnabled(false);
		}
		return jComboBox_Estrategia;
	}
	
	/**
	 * Returned as a plain JTable. Auto-resize is off so the column widths stay as set rather than
	 * being stretched to the viewport, and single selection allows at most one selected row.
	 */
	public JTable getJTable_Financ() {
		if (jTable_Financ == null) {
			jTable_Financ = new JTable_Tip(30) ;
			jTable_Financ.setRowHeight(18);
			jTable_Financ.setFont(fmeFrame.letra);
			jTable_Financ.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			jTable_Financ.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
		return jTable_Financ;
	}

	private javax.swing.JPanel getJPanel_Fundam() {
		if (jPanel_Fundam == null) {
			jLabel_Fundam = new javax.swing.JLabel();
			jLabel_Fundam.setBounds(new java.awt.Rectangle(14,8,609,27));
			jLabel_Fundam.setText("<html>Fundamentação do enquadramento no Aviso de Abertura/Convite e, quando aplicável, na Estratégia de Eficiência Colectiva Seleccionada</html>");
			jLabel_Fundam.setFont(fmeFrame.letra_bold);

			jPanel_Fundam=new javax.swing.JPanel();
			jPanel_Fundam.setLayout(null);
			jPanel_Fundam.setBounds(new java.awt.Rectangle(15,390,640,310));
			jPanel_Fundam.setBorder(BorderFactory.createEtchedBorder());
			// The panel carries the name "cond_eleg_texto", which code outside this class can use
			// to find it by name.
			jPanel_Fundam.setName("cond_eleg_texto");
			
			jPanel_Fundam.add(jLabel_Fundam,null);
			jPanel_Fundam.add(getJScrollPane_Fundam(),null);
		}
		return jPanel_Fundam;
	}
	
    /**
     * The text area scrolls vertically only when its content exceeds the 255-pixel viewport; with
     * line wrapping on, horizontal overflow does not arise.
     */
    public javax.swing.JScrollPane getJScrollPane_Fundam() {
		if (jScrollPane_Fundam == null) {
			jScrollPane_Fundam = new javax.swing.JScrollPane();
			jScrollPane_Fundam.setBounds(new java.awt.Rectangle(15,36,606,255));
			jScrollPane_Fundam.setPreferredSize(new java.awt.Dimension(250, 250));
			jScrollPane_Fundam.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_Fundam.setBorder(javax.swing.BorderFactory.createLineBorder(Color.black));
			jScrollPane_Fundam.setViewportView(getJTextArea_Fundam());
		}
		return jScrollPane_Fundam;
	}
	/**
	 * Word wrapping keeps whole words together when a line breaks; the 5-pixel margin keeps text
	 * off the black border of the scroll pane.
	 */
	public javax.swing.JTextArea getJTextArea_Fundam() {
		if (jTextArea_Fundam == null) {
			jTextArea_Fundam = new javax.swing.JTextArea();
			jTextArea_Fundam.setFont(fmeFrame.letra);
			jTextArea_Fundam.setLineWrap(true);
			jTextArea_Fundam.setWrapStyleWord(true);
			jTextArea_Fundam.setMargin(new Insets(5,5,5,5));
		}
		return jTextArea_Fundam;
	}

	/**
	 * Reference year shown centred in a 42-pixel box.
	 */
	public javax.swing.JTextField getJTextField_AnoCand() {
		if (jTextField_AnoCand == null) {
			jTextField_AnoCand = new javax.swing.JTextField();
			jTextField_AnoCand.setBounds(new java.awt.Rectangle(174,20,42,18));
			// Not editable, but it can still take focus, so the listener below keeps firing when
			// the user clicks or tabs into it.
			jTextField_AnoCand.setEditable(false);
			jTextField_AnoCand.setHorizontalAlignment(javax.swing.JTextField.CENTER);
			jTextField_AnoCand.setBorder(javax.swing.BorderFactory.createLineBorder(Color.black));
			jTextField_AnoCand.setFont(fmeFrame.letra);
			jTextField_AnoCand.addFocusListener(new java.awt.event.FocusAdapter() {
				public void focusGained(java.awt.event.FocusEvent e) {
					// ver mensagem de ajuda
					CBRegisto_Params.mostra = 1;
				}
			});						
		}
		return jTextField_AnoCand;
	}

	/**
	 * Builds a new CHPrint each time, replacing any earlier handler, and fills in header and
	 * footer from the page caption, the frame title and the promoter's "nome" field before
	 * printing.
	 */
	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption(tag);
		
		print_handler = new CHPrint(this);
		print_handler.start();
		// Scales to 5% wider than the header panel: 1.05 * 640 = 672 pixels.
		print_handler.scaleToWidth((int)(1.05*jPanel_Inicio.getWidth()));
		print_handler.margem_y = 50;
		
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);		
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		
		print_handler.print_page();
	}
	/**
	 * Hands the printing callback to the handler made in print_page, so it must not run before
	 * that method.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex) {
		return print_handler.print(g, pf, pageIndex);
	}
	
    public void clear_page() {
		// Clear then init resets the data; the bound controls follow it.
		CBData.Params.Clear();
		CBData.Params.init();
	}
	/**
	 * Collects both checks of CBData.Params under one group captioned with this page's caption,
	 * validar_1 first and then validar_2.
	 */
	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		grp.add_grp(CBData.Params.validar_1(null));
		grp.add_grp(CBData.Params.validar_2(null));
		return grp;
	}

}
