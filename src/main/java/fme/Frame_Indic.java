/*
 * Builds an absolute-positioned Swing page of indicator inputs: a general table, six typology
 * tables A to F, an editable table with add, insert and delete buttons, and a free-text area. Each
 * component is built lazily by its getter on first call, and the tree is assembled once from
 * initialize through getJContentPane. show_indic reads column 4 of CTabelas.TipoProj to find which
 * typology letters occur, hides the sections that do not, and moves everything below them upward.
 * It also shrinks the typology panel, the frame bounds and the height h reported by getSize.
 * Clearing and validation pass straight to the matching CBData objects, while printing goes
 * through a CHPrint built in print_page.
 */
package fme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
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
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;

public class Frame_Indic extends JInternalFrame implements Pagina_Base {
	
	private static final long serialVersionUID = 1L;

	/**
	 * Created anew by each print_page call; print forwards to it, so it stays null until
	 * print_page has run at least once.
	 */
	CHPrint print_handler;
	private JPanel jContentPane = null;
	private JLabel jLabel_P09 = null;
	private JLabel jLabel_QREN = null;
	private JPanel jPanel_IndicTip = null;
	private JLabel jLabel_IndicTip = null;
	private JLabel jLabel_IndicTipA = null;
	private JScrollPane jScrollPane_IndicTipA = null;
	private JTable_Tip3 jTable_IndicTipA = null;
	private JLabel jLabel_IndicTipB = null;
	private JScrollPane jScrollPane_IndicTipB = null;
	private JTable_Tip3 jTable_IndicTipB = null;
	private JLabel jLabel_IndicTipC = null;
	private JScrollPane jScrollPane_IndicTipC = null;
	private JTable_Tip3 jTable_IndicTipC = null;
	private JLabel jLabel_IndicTipD = null;
	private JScrollPane jScrollPane_IndicTipD = null;
	private JTable_Tip3 jTable_IndicTipD = null;
	private JLabel jLabel_IndicTipE = null;
	private JScrollPane jScrollPane_IndicTipE = null;
	private JTable_Tip3 jTable_IndicTipE = null;
	private JLabel jLabel_IndicTipF = null;
	private JScrollPane jScrollPane_IndicTipF = null;
	private JTable_Tip3 jTable_IndicTipF = null;
	private JPanel jPanel_IndicGerais = null;
	private JLabel jLabel_IndicGerais = null;
	private JScrollPane jScrollPane_IndicGerais = null;
	private JTable_Tip3 jTable_IndicGerais = null;
	private JPanel jPanel_OutrosIndic = null;
	private JLabel jLabel_OutrosIndic = null;
	private JButton jButton_OutrosIndicAdd = null;
	private JButton jButton_OutrosIndicIns = null;
	private JButton jButton_OutrosIndicDel = null;
	private JScrollPane jScrollPane_OutrosIndic = null;
	private JTable_Tip jTable_OutrosIndic = null;
	private JPanel jPanel_Fundam = null;
	private JLabel jLabel_Fundam = null;
	private JScrollPane jScrollPane_Fundam = null;
	private JTextArea jTextArea_Fundam = null;

	/**
	 * Page key passed to fmeFrame.Paginas.getCaption by print_page and validar_pg; it holds ""
	 * until set_params supplies a value.
	 */
	String tag="";
	HashMap hs;
	public Frame_Indic() {
		super();
		initialize();
	}

	/**
	 * Height reported by getSize. 1310 sits 10 pixels below the bottom of the Fundam panel (1110 +
	 * 190), and show_indic subtracts the height of every hidden typology section.
	 */
	int h=1310;
	@Override
	public Dimension getSize() {
		return new Dimension(660,h);
	}

	/**
	 * Moves c up by v pixels and keeps its size. getBounds returns a Rectangle that is written
	 * back with setBounds, so changing r alone would not move the component.
	 */
	void up_component(Component c, int v) {
		Rectangle r= c.getBounds();
		r.y-=v;
		c.setBounds(r);
	}
	
   public void set_params(String _tag, HashMap params) {
      tag=_tag;
      hs=params;
   }

	/**
	 * Collapses the typology sections that no project type uses. Moves are relative to current
	 * positions, so the offsets worked out below assume the positions set when the components were
	 * built.
	 */
	void show_indic() {
		//Indicadores de realizacao/resultado
		   String indicadores="";
		   // Column 4 of each TipoProj row holds the typology letter that is matched against "a"
		   // to "f".
		   int col=4;
		   for (int i=0; i<CTabelas.TipoProj.data_table.size(); i++) {
		      String [] item=(String [])CTabelas.TipoProj.data_table.elementAt(i);
		      // The indexOf guard adds each letter only once, so rows with "c", "a", "c" give
		      // "c;a;". The ";" ending keeps each token separate for the later indexOf tests.
		      if (item[col].equals("a") && indicadores.indexOf("a;")==-1) indicadores+="a;";
		      if (item[col].equals("b") && indicadores.indexOf("b;")==-1) indicadores+="b;";
		      if (item[col].equals("c") && indicadores.indexOf("c;")==-1) indicadores+="c;";
		      if (item[col].equals("d") && indicadores.indexOf("d;")==-1) indicadores+="d;";
		      if (item[col].equals("e") && indicadores.indexOf("e;")==-1) indicadores+="e;";
		      if (item[col].equals("f") && indicadores.indexOf("f;")==-1) indicadores+="f;";
		   }
		   
		   // Hide the unused sections and move the ones below up
		   int h_tt=0;
		   // Step 120 is the distance from label A (y 35) to label B (y 155). The blocks run from
		   // A to F and each shift adds up, so with A and B both absent, label C moves from 275 to
		   // 35.
		   if(indicadores.indexOf("a;")==-1) {
		      jLabel_IndicTipA.setVisible(false);
		      jScrollPane_IndicTipA.setVisible(false);
		      int h=120;
		      h_tt+=h;
		      up_component(jLabel_IndicTipB,h);
		      up_component(jScrollPane_IndicTipB,h);
		      up_component(jLabel_IndicTipC,h);
		      up_component(jScrollPane_IndicTipC,h);
		      up_component(jLabel_IndicTipD,h);
		      up_component(jScrollPane_IndicTipD,h);
		      up_component(jLabel_IndicTipE,h);
		      up_component(jScrollPane_IndicTipE,h);
		      up_component(jLabel_IndicTipF,h);
		      up_component(jScrollPane_IndicTipF,h);
		      // These two panels sit in the content pane, not inside the typology panel. They
		      // still move by the same step because that panel later shrinks by the total h_tt.
		      up_component(jPanel_OutrosIndic,h);
		      up_component(jPanel_Fundam,h);
		   } 
		   if(indicadores.indexOf("b;")==-1) {
		      jLabel_IndicTipB.setVisible(false);
		      jScrollPane_IndicTipB.setVisible(false);
		      int h=120;
		      h_tt+=h;
		      up_component(jLabel_IndicTipC,h);
		      up_component(jScrollPane_IndicTipC,h);
		      up_component(jLabel_IndicTipD,h);
		      up_component(jScrollPane_IndicTipD,h);
		      up_component(jLabel_IndicTipE,h);
		      up_component(jScrollPane_IndicTipE,h);
		      up_component(jLabel_IndicTipF,h);
		      up_component(jScrollPane_IndicTipF,h);
		      up_component(jPanel_OutrosIndic,h);
		      up_component(jPanel_Fundam,h);
		   } 
		   if(indicadores.indexOf("c;")==-1) {
		      jLabel_IndicTipC.setVisible(false);
		      jScrollPane_IndicTipC.setVisible(false);
		      // Section C uses a step of 138, from label C at 275 to label D at 413, because its
		      // table pane is 100 tall instead of 82.
		      int h=138;
		      h_tt+=h;
		      up_component(jLabel_IndicTipD,h);
		      up_component(jScrollPane_IndicTipD,h);
		      up_component(jLabel_IndicTipE,h);
		      up_component(jScrollPane_IndicTipE,h);
		      up_component(jLabel_IndicTipF,h);
		      up_component(jScrollPane_IndicTipF,h);
		      up_component(jPanel_OutrosIndic,h);
		      up_component(jPanel_Fundam,h);
		   } 

		   if(indicadores.indexOf("d;")==-1) {
		      jLabel_IndicTipD.setVisible(false);
		      jScrollPane_IndicTipD.setVisible(false);
		      int h=120;
		      h_tt+=h;
		      up_component(jLabel_IndicTipE,h);
		      up_component(jScrollPane_IndicTipE,h);
		      up_component(jLabel_IndicTipF,h);
		      up_component(jScrollPane_IndicTipF,h);
		      up_component(jPanel_OutrosIndic,h);
		      up_component(jPanel_Fundam,h);
		   } 
		   if(indicadores.indexOf("e;")==-1) {
		      jLabel_IndicTipE.setVisible(false);
		      jScrollPane_IndicTipE.setVisible(false);
		      int h=120;
		      h_tt+=h;
		      up_component(jLabel_IndicTipF,h);
		      up_component(jScrollPane_IndicTipF,h);
		      up_component(jPanel_OutrosIndic,h);
		      up_component(jPanel_Fundam,h);
		   } 

		   if(indicadores.indexOf("f;")==-1) {
		      jLabel_IndicTipF.setVisible(false);
		      jScrollPane_IndicTipF.setVisible(false);
		      // F is the last section and its pane is 64 tall, 18 less than the usual 82, so its
		      // step is 120 - 18 = 102. Only the two panels below need to move.
		      int h=102;
		      h_tt+=h;
		      up_component(jPanel_OutrosIndic,h);
		      up_component(jPanel_Fundam,h);
		   } 

		   // The typology panel loses every hidden step. If all six letters are absent, h_tt =
		   // 4*120 + 138 + 102 = 720, and the 750-tall panel drops to 30, which leaves only its
		   // title label.
		   Rectangle r=jPanel_IndicTip.getBounds();
		   r.height-=h_tt;
		   jPanel_IndicTip.setBounds(r);
		   
		   // The per-block h variables are locals, so this line updates the field, and getSize
		   // then reports the shorter page (1310 - 720 = 590 in the all-hidden case). The frame's
		   // own bounds shrink by the same amount.
		   h-=h_tt;
		   r=getBounds();
		   r.height-=h_tt;
		   setBounds(r);

	}
	
	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
        // Starts taller than the 1310 that getSize reports. The real bounds are cut later only by
        // show_indic.
        this.setSize(660, 1400);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		// With a null layout, the pixel bounds given in each getter decide placement directly.
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		// Sets no upper bound on the frame's size.
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		// Built only on the first call. Later calls return the same panel, so the child getters
		// are not run again.
		if (jContentPane == null) {
			jLabel_QREN = new JLabel();
			jLabel_QREN.setIcon(fmeFrame.logoPagina);
			// The logo sits at the right end of the title strip, just past the title label's
			// 555-pixel width.
			jLabel_QREN.setBounds(new Rectangle(578, 5, 76, 35));
			jLabel_P09 = new JLabel();
			jLabel_P09.setBounds(new Rectangle(15, 10, 555, 30));
			jLabel_P09.setText("   INDICADORES");
			jLabel_P09.setFont(fmeFrame.letra_titulo);
			jLabel_P09.setBorder(BorderFactory.createEtchedBorder());
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.add(jLabel_P09, null);
			jContentPane.add(jLabel_QREN, null);
			// The four panels stack vertically with 10-pixel gaps: general 50 to 180, typology 190
			// to 940, editable 950 to 1100, notes 1110 to 1300.
			jContentPane.add(getJPanel_IndicGerais(), null);
			jContentPane.add(getJPanel_IndicTip(), null);
			jContentPane.add(getJPanel_OutrosIndic(), null);
			jContentPane.add(getJPanel_Fundam(), null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jPanel_IndicGerais	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_IndicGerais() {
		if (jPanel_IndicGerais == null) {
			jLabel_IndicGerais = new JLabel();
			jLabel_IndicGerais.setBounds(new Rectangle(12, 10, 287, 18));
			jLabel_IndicGerais.setText("Indicadores Gerais");
			jLabel_IndicGerais.setFont(fmeFrame.letra_bold);
			jPanel_IndicGerais = new JPanel();
			jPanel_IndicGerais.setLayout(null);
			jPanel_IndicGerais.setBounds(new Rectangle(15, 50, 640, 130));
			jPanel_IndicGerais.setBorder(BorderFactory.createEtchedBorder());
			jPanel_IndicGerais.add(jLabel_IndicGerais, null);
			jPanel_IndicGerais.add(getJScrollPane_IndicGerais(), null);
		}
		return jPanel_IndicGerais;
	}

	/**
	 * This method initializes jScrollPane_IndicGerais	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	public JScrollPane getJScrollPane_IndicGerais() {
		if (jScrollPane_IndicGerais == null) {
			jScrollPane_IndicGerais = new JScrollPane();
			// Both scroll bars are disabled, so only the rows that fit in the 82-pixel view are
			// visible.
			jScrollPane_IndicGerais.setBounds(new Rectangle(10, 34, 619, 82));
			jScrollPane_IndicGerais.setViewportView(getJTable_IndicGerais());
			jScrollPane_IndicGerais.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_IndicGerais.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
			jScrollPane_IndicGerais.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_IndicGerais;
	}

	/**
	 * This method initializes jTable_IndicGerais	
	 * 	
	 * @return javax.swing.JTable	
	 */
	public JTable getJTable_IndicGerais() {
		if (jTable_IndicGerais == null) {
			jTable_IndicGerais = new JTable_Tip3(25);
			jTable_IndicGerais.setRowHeight(18);
			jTable_IndicGerais.setName("IndicPO_Tabela");
			jTable_IndicGerais.setFont(fmeFrame.letra);
			// With auto-resize off, column widths are not stretched to fill the 619-pixel pane.
			jTable_IndicGerais.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		}
		return jTable_IndicGerais;
	}

	/**
	 * This method initializes jPanel_IndicTip	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_IndicTip() {
		if (jPanel_IndicTip == null) {
			jLabel_IndicTip = new JLabel();
			jLabel_IndicTip.setBounds(new Rectangle(12, 10, 287, 18));
			jLabel_IndicTip.setText("Indicadores por tipologia de projecto");
			jLabel_IndicTip.setFont(fmeFrame.letra_bold);

			jLabel_IndicTipA = new JLabel();
			// Each typology label has its table pane 22 pixels below it inside the typology panel,
			// and the next label follows 120 pixels lower (138 after C).
			jLabel_IndicTipA.setBounds(new Rectangle(12, 35, 480, 18));
			jLabel_IndicTipA.setText("A. Actividades de promoção, divulgação e imagem internacionais");
			jLabel_IndicTipA.setFont(fmeFrame.letra);

			jLabel_IndicTipB = new JLabel();
			jLabel_IndicTipB.setBounds(new Rectangle(12, 155, 480, 18));
			jLabel_IndicTipB.setText("B. Informação, observação e vigilância prospectiva e estratégica");
			jLabel_IndicTipB.setFont(fmeFrame.letra);

			jLabel_IndicTipC = new JLabel();
			jLabel_IndicTipC.setBounds(new Rectangle(12, 275, 480, 18));
			jLabel_IndicTipC.setText("C. Criação e dinamização de redes de suporte às empresas empreendedoras");
			jLabel_IndicTipC.setFont(fmeFrame.letra);

			jLabel_IndicTipD = new JLabel();
			jLabel_IndicTipD.setBounds(new Rectangle(12, 413, 480, 18));
			jLabel_IndicTipD.setText("D. Sensibilização para factores críticos da competitividade e para o espírito empresarial");
			jLabel_IndicTipD.setFont(fmeFrame.letra);

			jLabel_IndicTipE = new JLabel();
			jLabel_IndicTipE.setBounds(new Rectangle(12, 533, 480, 18));
			jLabel_IndicTipE.setText("E. Estudos de novos mercados, tecnologias e oportunidades de inovação");
			jLabel_IndicTipE.setFont(fmeFrame.letra);

			jLabel_IndicTipF = new JLabel();
			jLabel_IndicTipF.setBounds(new Rectangle(12, 653, 480, 18));
			jLabel_IndicTipF.setText("F. Actividades de animação, coordenação e gestão da parceria no âmbito de EEC");
			jLabel_IndicTipF.setFont(fmeFrame.letra);
			
			jPanel_IndicTip = new JPanel();
			jPanel_IndicTip.setLayout(null);
			// The 750 height holds all six sections at their built positions, and show_indic
			// reduces it for the hidden ones.
			jPanel_IndicTip.setBounds(new Rectangle(15, 190, 640, 750));
			jPanel_IndicTip.setBorder(BorderFactory.createEtchedBorder());
			jPanel_IndicTip.add(jLabel_IndicTip, null);

			jPanel_IndicTip.add(jLabel_IndicTipA, null);
			jPanel_IndicTip.add(getJScrollPane_IndicTipA(), null);
			jPanel_IndicTip.add(jLabel_IndicTipB, null);
			jPanel_IndicTip.add(getJScrollPane_IndicTipB(), null);
			jPanel_IndicTip.add(jLabel_IndicTipC, null);
			jPanel_IndicTip.add(getJScrollPane_IndicTipC(), null);
			jPanel_IndicTip.add(jLabel_IndicTipD, null);
			jPanel_IndicTip.add(getJScrollPane_IndicTipD(), null);
			jPanel_IndicTip.add(jLabel_IndicTipE, null);
			jPanel_IndicTip.add(getJScrollPane_IndicTipE(), null);
			jPanel_IndicTip.add(jLabel_IndicTipF, null);
			jPanel_IndicTip.add(getJScrollPane_IndicTipF(), null);
		}
		return jPanel_IndicTip;
	}

	/**
	 * This method initializes jScrollPane_IndicTipA	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	public JScrollPane getJScrollPane_IndicTipA() {
		if (jScrollPane_IndicTipA == null) {
			jScrollPane_IndicTipA = new JScrollPane();
			// Sits at label A's y plus 22. show_indic hides it along with label A when no project
			// type uses typology A.
			jScrollPane_IndicTipA.setBounds(new Rectangle(10, 57, 619, 82));
			jScrollPane_IndicTipA.setViewportView(getJTable_IndicTipA());
			jScrollPane_IndicTipA.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_IndicTipA.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
			jScrollPane_IndicTipA.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_IndicTipA;
	}

	/**
	 * This method initializes jTable_IndicTipA	
	 * 	
	 * @return javax.swing.JTable	
	 */
	public JTable getJTable_IndicTipA() {
		if (jTable_IndicTipA == null) {
			jTable_IndicTipA = new JTable_Tip3(25);
			jTable_IndicTipA.setRowHeight(18);
			jTable_IndicTipA.setName("IndicTipA_Tabela");
			jTable_IndicTipA.setFont(fmeFrame.letra);
			jTable_IndicTipA.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		}
		return jTable_IndicTipA;
	}

	/**
	 * This method initializes jScrollPane_IndicTipB	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	public JScrollPane getJScrollPane_IndicTipB() {
		if (jScrollPane_IndicTipB == null) {
			jScrollPane_IndicTipB = new JScrollPane();
			jScrollPane_IndicTipB.setBounds(new Rectangle(10, 177, 619, 82));
			jScrollPane_IndicTipB.setViewportView(getJTable_IndicTipB());
			jScrollPane_IndicTipB.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_IndicTipB.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
			jScrollPane_IndicTipB.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_IndicTipB;
	}

	/**
	 * This method initializes jTable_IndicTipB	
	 * 	
	 * @return javax.swing.JTable	
	 */
	public JTable getJTable_IndicTipB() {
		if (jTable_IndicTipB == null) {
			jTable_IndicTipB = new JTable_Tip3(25);
			jTable_IndicTipB.setRowHeight(18);
			jTable_IndicTipB.setName("IndicTipB_Tabela");
			jTable_IndicTipB.setFont(fmeFrame.letra);
			jTable_IndicTipB.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		}
		return jTable_IndicTipB;
	}

	/**
	 * This method initializes jScrollPane_IndicTipC	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	public JScrollPane getJScrollPane_IndicTipC() {
		if (jScrollPane_IndicTipC == null) {
			jScrollPane_IndicTipC = new JScrollPane();
			// This pane is 100 tall, 18 more than the other typology panes, which is why
			// show_indic uses 138 for section C.
			jScrollPane_IndicTipC.setBounds(new Rectangle(10, 297, 619, 100));
			jScrollPane_IndicTipC.setViewportView(getJTable_IndicTipC());
			jScrollPane_IndicTipC.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_IndicTipC.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
			jScrollPane_IndicTipC.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_IndicTipC;
	}

	/**
	 * This method initializes jTable_IndicTipC	
	 * 	
	 * @return javax.swing.JTable	
	 */
	public JTable getJTable_IndicTipC() {
		if (jTable_IndicTipC == null) {
			jTable_IndicTipC = new JTable_Tip3(25);
			jTable_IndicTipC.setRowHeight(18);
			jTable_IndicTipC.setName("IndicTipC_Tabela");
			jTable_IndicTipC.setFont(fmeFrame.letra);
			jTable_IndicTipC.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		}
		return jTable_IndicTipC;
	}

	/**
	 * This method initializes jScrollPane_IndicTipD	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	public JScrollPane getJScrollPane_IndicTipD() {
		if (jScrollPane_IndicTipD == null) {
			jScrollPane_IndicTipD = new JScrollPane();
			jScrollPane_IndicTipD.setBounds(new Rectangle(10, 435, 619, 82));
			jScrollPane_IndicTipD.setViewportView(getJTable_IndicTipD());
			jScrollPane_IndicTipD.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_IndicTipD.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
			jScrollPane_IndicTipD.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_IndicTipD;
	}

	/**
	 * This method initializes jTable_IndicTipD	
	 * 	
	 * @return javax.swing.JTable	
	 */
	public JTable getJTable_IndicTipD() {
		if (jTable_IndicTipD == null) {
			jTable_IndicTipD = new JTable_Tip3(25);
			jTable_IndicTipD.setRowHeight(18);
			jTable_IndicTipD.setName("IndicTipD_Tabela");
			jTable_IndicTipD.setFont(fmeFrame.letra);
			jTable_IndicTipD.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		}
		return jTable_IndicTipD;
	}

	/**
	 * This method initializes jScrollPane_IndicTipE	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	public JScrollPane getJScrollPane_IndicTipE() {
		if (jScrollPane_IndicTipE == null) {
			jScrollPane_IndicTipE = new JScrollPane();
			jScrollPane_IndicTipE.setBounds(new Rectangle(10, 555, 619, 82));
			jScrollPane_IndicTipE.setViewportView(getJTable_IndicTipE());
			jScrollPane_IndicTipE.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_IndicTipE.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
			jScrollPane_IndicTipE.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_IndicTipE;
	}

	/**
	 * This method initializes jTable_IndicTipE	
	 * 	
	 * @return javax.swing.JTable	
	 */
	public JTable getJTable_IndicTipE() {
		if (jTable_IndicTipE == null) {
			jTable_IndicTipE = new JTable_Tip3(25);
			jTable_IndicTipE.setRowHeight(18);
			jTable_IndicTipE.setName("IndicTipE_Tabela");
			jTable_IndicTipE.setFont(fmeFrame.letra);
			jTable_IndicTipE.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		}
		return jTable_IndicTipE;
	}

	/**
	 * This method initializes jScrollPane_IndicTipF	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	public JScrollPane getJScrollPane_IndicTipF() {
		if (jScrollPane_IndicTipF == null) {
			jScrollPane_IndicTipF = new JScrollPane();
			// This pane is only 64 tall, which is why show_indic uses the smaller step of 102 for
			// F.
			jScrollPane_IndicTipF.setBounds(new Rectangle(10, 675, 619, 64));
			jScrollPane_IndicTipF.setViewportView(getJTable_IndicTipF());
			jScrollPane_IndicTipF.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_IndicTipF.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
			jScrollPane_IndicTipF.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_IndicTipF;
	}

	/**
	 * This method initializes jTable_IndicTipF	
	 * 	
	 * @return javax.swing.JTable	
	 */
	public JTable getJTable_IndicTipF() {
		if (jTable_IndicTipF == null) {
			jTable_IndicTipF = new JTable_Tip3(25);
			jTable_IndicTipF.setRowHeight(18);
			jTable_IndicTipF.setName("IndicTipF_Tabela");
			jTable_IndicTipF.setFont(fmeFrame.letra);
			jTable_IndicTipF.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		}
		return jTable_IndicTipF;
	}

	/**
	 * This method initializes jPanel_OutrosIndic	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_OutrosIndic() {
		if (jPanel_OutrosIndic == null) {
			// The three row buttons sit at the panel's top right, 40 pixels apart. Each listener
			// is given this frame, and the row work itself is done by CBData.OutrosIndic in the
			// mouseClicked methods.
			jButton_OutrosIndicAdd = new JButton(fmeFrame.novaLinha);
			jButton_OutrosIndicAdd.setBounds(new Rectangle(517, 10, 30, 22));
			jButton_OutrosIndicAdd.setBorder(BorderFactory.createEtchedBorder());
			jButton_OutrosIndicAdd.setToolTipText("Nova Linha");
			jButton_OutrosIndicAdd.addMouseListener(new Frame_Indic_jButton_OutrosIndicAdd_mouseAdapter(this));
			
			jButton_OutrosIndicIns = new JButton(fmeFrame.inserirLinha);
			jButton_OutrosIndicIns.setBounds(new Rectangle(557, 10, 30, 22));
			jButton_OutrosIndicIns.setBorder(BorderFactory.createEtchedBorder());
			jButton_OutrosIndicIns.setToolTipText("Inserir Linha");
			jButton_OutrosIndicIns.addMouseListener(new Frame_Indic_jButton_OutrosIndicIns_mouseAdapter(this));

			jButton_OutrosIndicDel = new JButton(fmeFrame.apagarLinha);
			jButton_OutrosIndicDel.setBounds(new Rectangle(597, 10, 30, 22));
			jButton_OutrosIndicDel.setBorder(BorderFactory.createEtchedBorder());
			jButton_OutrosIndicDel.setToolTipText("Apagar Linha");
			jButton_OutrosIndicDel.addMouseListener(new Frame_Indic_jButton_OutrosIndicDel_mouseAdapter(this));
			
			jLabel_OutrosIndic = new JLabel();
			jLabel_OutrosIndic.setFont(fmeFrame.letra_bold);
			jLabel_OutrosIndic.setText("Indicadores relevantes na perspectiva do beneficiário/projecto");
			jLabel_OutrosIndic.setBounds(new Rectangle(12, 10, 402, 18));
			jPanel_OutrosIndic = new JPanel();
			jPanel_OutrosIndic.setLayout(null);
			// Starts at y 950, and show_indic may move it up by the total height of the hidden
			// typology sections.
			jPanel_OutrosIndic.setBounds(new Rectangle(15, 950, 640, 150));
			jPanel_OutrosIndic.setBorder(BorderFactory.createEtchedBorder());
			jPanel_OutrosIndic.add(jLabel_OutrosIndic, null);
			jPanel_OutrosIndic.add(jButton_OutrosIndicAdd, null);
			jPanel_OutrosIndic.add(jButton_OutrosIndicDel, null);
			jPanel_OutrosIndic.add(jButton_OutrosIndicIns, null);
			jPanel_OutrosIndic.add(getJScrollPane_OutrosIndic(), null);
		}
		return jPanel_OutrosIndic;
	}

	/**
	 * This method initializes jScrollPane_OutrosIndic	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	public JScrollPane getJScrollPane_OutrosIndic() {
		if (jScrollPane_OutrosIndic == null) {
			jScrollPane_OutrosIndic = new JScrollPane();
			jScrollPane_OutrosIndic.setBounds(new Rectangle(10, 34, 619, 106));
			jScrollPane_OutrosIndic.setViewportView(getJTable_OutrosIndic());
			jScrollPane_OutrosIndic.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
			// Unlike the fixed typology tables, this pane always shows a vertical scroll bar, so
			// rows added past its 106-pixel view stay reachable.
			jScrollPane_OutrosIndic.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_OutrosIndic.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_OutrosIndic;
	}

	/**
	 * This method initializes jTable_OutrosIndic	
	 * 	
	 * @return javax.swing.JTable	
	 */
	public JTable getJTable_OutrosIndic() {
		if (jTable_OutrosIndic == null) {
			// Uses JTable_Tip rather than JTable_Tip3 like the other tables, and it is given no
			// component name.
			jTable_OutrosIndic = new JTable_Tip(30);
			jTable_OutrosIndic.setRowHeight(18);
			jTable_OutrosIndic.setFont(fmeFrame.letra);
			jTable_OutrosIndic.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		}
		return jTable_OutrosIndic;
	}

	/**
	 * This method initializes jPanel_Fundam	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_Fundam() {
		if (jPanel_Fundam == null) {
			jLabel_Fundam = new JLabel();
			jLabel_Fundam.setBounds(new Rectangle(12, 10, 446, 18));
			jLabel_Fundam.setText("Observações - Pressupostos, Fontes de informação e bases de cálculo");
			jLabel_Fundam.setFont(fmeFrame.letra_bold);
			jPanel_Fundam = new JPanel();
			jPanel_Fundam.setLayout(null);
			// This is the lowest panel, and its bottom edge at 1300 sets the starting value of h.
			jPanel_Fundam.setBounds(new Rectangle(15, 1110, 640, 190));
			jPanel_Fundam.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Fundam.setName("cond_eleg_texto");
			jPanel_Fundam.add(jLabel_Fundam, null);
			jPanel_Fundam.add(getJScrollPane_Fundam(), null);
		}
		return jPanel_Fundam;
	}

	/**
	 * This method initializes jScrollPane_Fundam	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	public JScrollPane getJScrollPane_Fundam() {
		if (jScrollPane_Fundam == null) {
			jScrollPane_Fundam = new JScrollPane();
			jScrollPane_Fundam.setBounds(new Rectangle(15, 36, 606, 140));
			// The parent panel uses a null layout, so this preferred size does not affect
			// placement; the bounds set above decide the real size.
			jScrollPane_Fundam.setPreferredSize(new Dimension(250, 250));
			jScrollPane_Fundam.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_Fundam.setBorder(BorderFactory.createLineBorder(Color.black));
			jScrollPane_Fundam.setViewportView(getJTextArea_Fundam());
		}
		return jScrollPane_Fundam;
	}

	/**
	 * This method initializes jTextArea_Fundam	
	 * 	
	 * @return javax.swing.JTextArea	
	 */
	public JTextArea getJTextArea_Fundam() {
		if (jTextArea_Fundam == null) {
			jTextArea_Fundam = new JTextArea();
			jTextArea_Fundam.setFont(fmeFrame.letra);
			jTextArea_Fundam.setLineWrap(true);
			// Word wrapping keeps long text inside the 606-pixel width, so only vertical scrolling
			// is ever needed.
			jTextArea_Fundam.setWrapStyleWord(true);
			jTextArea_Fundam.setMargin(new Insets(5, 5, 5, 5));
		}
		return jTextArea_Fundam;
	}

	void jButton_OutrosIndicAdd_mouseClicked(MouseEvent e) {
	   // CBData.OutrosIndic decides where rows go; the mouse event itself is not used.
	   CBData.OutrosIndic.on_add_row();
	}

	void jButton_OutrosIndicDel_mouseClicked(MouseEvent e) {
	   // Deletion is also left to CBData.OutrosIndic, including which row is removed.
	   CBData.OutrosIndic.on_del_row();
	}

	void jButton_OutrosIndicIns_mouseClicked(MouseEvent e) {
	   CBData.OutrosIndic.on_ins_row();
	}
	
	/**
	 * Builds a fresh handler each time and calls start before any other settings. It then sets
	 * scale, margin, header and footers before print_page, so the handler has its full setup when
	 * it prints.
	 */
	public void print_page()  {
	   String caption=fmeFrame.Paginas.getCaption(tag);
	   
	   print_handler =new CHPrint(this) ;
	   print_handler.start();
	   // Scales the page to 1.15 times the general panel's width, which is 1.15 * 640 = 736 at the
	   // built size.
	   print_handler.scaleToWidth((int)(1.15*jPanel_IndicGerais.getWidth()));
	   
	   print_handler.margem_y = 30;
	   // The same caption looked up from tag supplies both the header title and the page footer
	   // through _lib.
	   print_handler.header=_lib.get_titulo(caption);
	   print_handler.footer_medida=fmeFrame.title;
	   print_handler.footer_pag=_lib.get_pagina(caption);
	   // Puts the value of the "nome" field of CBData.Promotor in the footer.
	   print_handler.footer_promotor=CBData.Promotor.getByName("nome").v;
	   
	   print_handler.print_page();
	}
	/**
	 * Printing callback that hands every page request to the handler made by the last print_page
	 * call.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex) {
	   return print_handler.print(g, pf, pageIndex);
	}
	
	@Override
	public void clear_page() {
	   // Clears all nine data sets, including the typology tables that show_indic may have hidden.
	   CBData.IndicPO.Clear();
	   CBData.IndicTipA.Clear();
	   CBData.IndicTipB.Clear();
	   CBData.IndicTipC.Clear();
	   CBData.IndicTipD.Clear();
	   CBData.IndicTipE.Clear();
	   CBData.IndicTipF.Clear();
	   
	   CBData.OutrosIndic.Clear();
	   CBData.IndicTxt.Clear();
	}
	@Override
	public CHValid_Grp validar_pg() {
	   // Collects results under the page caption. Every typology table is validated whether or not
	   // its section is visible, in the same order used by clear_page.
	   CHValid_Grp grp=new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
	   grp.add_grp(CBData.IndicPO.validar(null));
	   grp.add_grp(CBData.IndicTipA.validar(null));
	   grp.add_grp(CBData.IndicTipB.validar(null));
	   grp.add_grp(CBData.IndicTipC.validar(null));
	   grp.add_grp(CBData.IndicTipD.validar(null));
	   grp.add_grp(CBData.IndicTipE.validar(null));
	   grp.add_grp(CBData.IndicTipF.validar(null));
	   
	   grp.add_grp(CBData.OutrosIndic.validar(null));
	   grp.add_grp(CBData.IndicTxt.validar(null));
	   
	   return grp;
	}
}
