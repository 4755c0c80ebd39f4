package fme;

import java.io.File;
import java.nio.file.Files;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

// The data of the form, and the application file (XML) that saves and opens it.
class CBData
{
  static CBRegisto_Params Params;
  static CBRegisto_Promotor Promotor;
  static CBRegisto DadosProjecto;
  static CBTabela_ListaCoop ListaCoop;
  static CBTabela_ProjLocal ProjLocal;
  static CBTabela Tipologia;
  static CBTabela Tecnicos2;
  static CBTabela CustosInd;
  static CBTabela_Finan Finan;
  static CBTabela_QInv QInv;
  static CBTabela QInv_CP;
  static CBTabela_Indic IndicPO, IndicTipA, IndicTipB, IndicTipC, IndicTipD, IndicTipE, IndicTipF;
  static CBTabela_Indic OutrosIndic;
  static CBRegisto_IndicTxt IndicTxt;

  /**
   * True only while open is feeding elements to read_xml; the finally block lowers it even when
   * reading throws.
   */
  static boolean reading_xml = false;

  static String investimento = "";
  static String elegivel = "";
  static String perc_internac = "";
  static String nuts_ii_101 = "", nuts_ii_102 = "", nuts_ii_103 = "", nuts_ii_104 = "", nuts_ii_105 = "";

  // Each table binds to its page's JTable: the pages come first.
  static void create()
  {
    Params = new CBRegisto_Params();
    Params.init();
    Promotor = new CBRegisto_Promotor("Promotor");
    DadosProjecto = new CBRegisto("DadosProjecto", new String[] {"dt_inicio", "dt_fim", "inv_geral", "inv_custos", "inv_pessoal", "investimento"});
    ListaCoop = new CBTabela_ListaCoop();
    ProjLocal = new CBTabela_ProjLocal();
    Tipologia = new CBTabela("Tipologia", new String[] {"tipologia"});
    Tecnicos2 = new CBTabela("Tecnicos2", new String[] {"entidade", "custo_0", "custo_1", "custo_2", "custo_3", "custo_total"});
    CustosInd = new CBTabela("CustosInd", new String[] {"entidade", "val_0", "val_1", "val_2", "val_3", "val_4", "total"});
    Finan = new CBTabela_Finan("Finan");
    QInv_CP = new CBTabela();

    // Needs the Indic page already registered in fmeFrame.Paginas; otherwise P is null and the
    // calls below throw.
    Frame_Indic P = (Frame_Indic)fmeFrame.Paginas.getPage("Indic");
    IndicPO = new CBTabela_Indic("IndicPO", "Indicadores Gerais", ' ', CTabelas.IndicPO, P.getJTable_IndicGerais());
    IndicTipA = new CBTabela_Indic("IndicTipA", "Indicadores da tipologia A", 'a', CTabelas.IndicTipA, P.getJTable_IndicTipA());
    IndicTipB = new CBTabela_Indic("IndicTipB", "Indicadores da tipologia B", 'b', CTabelas.IndicTipB, P.getJTable_IndicTipB());
    IndicTipC = new CBTabela_Indic("IndicTipC", "Indicadores da tipologia C", 'c', CTabelas.IndicTipC, P.getJTable_IndicTipC());
    IndicTipD = new CBTabela_Indic("IndicTipD", "Indicadores da tipologia D", 'd', CTabelas.IndicTipD, P.getJTable_IndicTipD());
    IndicTipE = new CBTabela_Indic("IndicTipE", "Indicadores da tipologia E", 'e', CTabelas.IndicTipE, P.getJTable_IndicTipE());
    IndicTipF = new CBTabela_Indic("IndicTipF", "Indicadores da tipologia F", 'f', CTabelas.IndicTipF, P.getJTable_IndicTipF());
    // With no list this table has free rows, and its indicator and unit columns are editable.
    OutrosIndic = new CBTabela_Indic("OutrosIndic", "Indicadores relevantes na perspectiva do beneficiário/projecto", ' ', null, P.getJTable_OutrosIndic());
    IndicTxt = new CBRegisto_IndicTxt(P.getJTextArea_Fundam());

    // QInv is constructed only after the company and establishment lists are built from the tables
    // above.
    CTabelas.build_empresas();
    CTabelas.build_estabs();
    QInv = new CBTabela_QInv();
  }

  // Records and tables in file order: the locations before the investment rows.
  static Object[] todos()
  {
    // save writes elements in this order, but open matches by tag, so the order of elements in the
    // file, not this list, decides the order of reading.
    return new Object[] {Params, Promotor, DadosProjecto, ListaCoop, ProjLocal, Tipologia, Tecnicos2, CustosInd,
        Finan, QInv, IndicPO, IndicTipA, IndicTipB, IndicTipC, IndicTipD, IndicTipE, IndicTipF, OutrosIndic, IndicTxt};
  }

  static void save(File f) throws Exception
  {
    // Each object returns its own fragment, ending in a newline; the root is closed after the
    // loop.
    String s = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<candidatura>\n";
    Object[] t = todos();
    for (int i = 0; i < t.length; i++)
      s += t[i] instanceof CBRegisto ? ((CBRegisto)t[i]).xml() : ((CBTabela)t[i]).xml();
    // Encoded as UTF-8 to match the declaration in the header; an existing file is overwritten.
    Files.write(f.toPath(), (s+"</candidatura>\n").getBytes("UTF-8"));
  }

  // A file that is not an application file throws before anything is cleared.
  static void open(File f) throws Exception
  {
    // The file is parsed before anything is cleared, so a file that fails to parse also leaves the
    // current data in place.
    Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(f).getDocumentElement();
    if (!root.getNodeName().equals("candidatura")) throw new Exception("não é um ficheiro de candidatura");
    Object[] t = todos();
    for (int i = 0; i < t.length; i++)
    {
      if (t[i] instanceof CBRegisto) ((CBRegisto)t[i]).Clear();
      else ((CBTabela)t[i]).Clear();
    }
    // Clear has emptied ano_cand and reg_especial; init restores their config values, which the
    // file's own Params element may then overwrite.
    Params.init();

    reading_xml = true;
    try
    {
      // Non-element children such as whitespace text are skipped by the inner loop's condition.
      for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling())
      {
        for (int i = 0; n instanceof Element && i < t.length; i++)
        {
          // There is no break after a match, so every object whose tag equals the element name
          // reads it.
          if (t[i] instanceof CBRegisto && ((CBRegisto)t[i]).tag.equals(n.getNodeName()))
            ((CBRegisto)t[i]).read_xml((Element)n);
          if (t[i] instanceof CBTabela && ((CBTabela)t[i]).tag.equals(n.getNodeName()))
          {
            // The establishments list is rebuilt just before QInv reads, so it reflects whatever
            // the file supplied before the QInv element.
            if (t[i] == QInv) CTabelas.build_estabs();
            ((CBTabela)t[i]).read_xml((Element)n);
          }
        }
      }
    }
    finally
    {
      reading_xml = false;
    }

    // With everything read, both lists are rebuilt, QInv's entity and establishment combo boxes
    // are refilled from them, and calc_dados_projecto recomputes from the loaded rows.
    CTabelas.build_empresas();
    CTabelas.build_estabs();
    CTabelas.Empresas.populate(QInv.cboEntidades, 1);
    CTabelas.Estabs.populate(QInv.cboEstabs, 0);
    QInv.calc_dados_projecto();
  }
}
