/*
 * Holds the form's static lookup tables as CTabela instances whose rows are String[] with the code
 * in column 0. Most tables are fixed when the class loads. Empresas and Estabs start empty and are
 * refilled from the current data by build_empresas and build_estabs. Those two must therefore be
 * called again whenever the promoter, the consortium list or ProjLocal change.
 */
package fme;

// The lookup tables: a handful of sample rows each.
class CTabelas
{
  static CTabela TipoDesp = new CTabela(new String[][] {
    {"1", "Estudos, diagnósticos e auditorias"},
    {"2", "Assistência técnica e consultoria"},
    {"3", "Aquisição de equipamentos"},
    {"4", "Acções de promoção e divulgação"},
    {"999", "Despesas não elegíveis"}});

  // [id, desc, -, -, letra da secção de indicadores]
  static CTabela TipoProj = new CTabela(new String[][] {
    {"1", "Promoção, divulgação e imagem internacionais", "", "", "a"},
    {"2", "Informação, observação e vigilância prospectiva", "", "", "b"},
    {"3", "Redes de suporte às empresas empreendedoras", "", "", "c"},
    {"5", "Estudos de novos mercados, tecnologias e inovação", "", "", "e"}});

  static CTabela Actividades = new CTabela(new String[][] {
    {"70220", "Outras actividades de consultoria para os negócios e a gestão"},
    {"73110", "Agências de publicidade"},
    {"82300", "Organização de feiras, congressos e outros eventos similares"},
    {"94110", "Actividades de organizações económicas e patronais"}});

  static CTabela Pais = new CTabela(new String[][] {
    {"PT", "Portugal"},
    {"ES", "Espanha"},
    {"FR", "França"},
    {"AO", "Angola"},
    {"BR", "Brasil"}});

  // [code, desc, "1" para a natureza jurídica 201 | "2" para as outras]
  static String[][] RUBRICAS = {
    {"421", "Imobilizações corpóreas - equipamento básico", "1"},
    {"622", "Fornecimentos e serviços - trabalhos especializados", "1"},
    {"433", "Activos fixos tangíveis - equipamento básico", "2"},
    {"626", "Fornecimentos e serviços externos - serviços especializados", "2"}};
  /**
   * Rubricas and RubricasF1 each get their own row vector over the same String[] rows of RUBRICAS.
   * A filter set on one table leaves the other alone, but changing an element of a row array would
   * show in both.
   */
  static CTabela Rubricas = new CTabela(RUBRICAS);
  static CTabela RubricasF1 = new CTabela(RUBRICAS);

  // [code, name, concelho]
  static CTabela Freguesias = new CTabela(new String[][] {
    {"131201", "Cedofeita", "1312"},
    {"060301", "Sé Nova", "0603"},
    {"110601", "Santa Maria Maior", "1106"},
    {"070501", "Sé e São Pedro", "0705"},
    {"080501", "Sé", "0805"},
    {"999901", "Estrangeiro", "9999"}});

  // [code, name, NUTS II in the first 3 characters, "999.." none]
  static CTabela Concelhos = new CTabela(new String[][] {
    {"1312", "Porto", "10104"},
    {"0603", "Coimbra", "10206"},
    {"1106", "Lisboa", "10301"},
    {"0705", "Évora", "10405"},
    {"0805", "Faro", "10501"},
    {"9999", "Estrangeiro", "99999"}});

  /**
   * These codes are the first three characters of Concelhos' third column, so Porto's "10104" maps
   * to "101", which is Norte.
   */
  static CTabela NUTS_II = new CTabela(new String[][] {
    {"101", "Norte"},
    {"102", "Centro"},
    {"103", "Lisboa"},
    {"104", "Alentejo"},
    {"105", "Algarve"}});

  static CTabela Estrategias = new CTabela(new String[][] {
    {"1", "Pólo de Competitividade e Tecnologia"},
    {"2", "Outro Cluster"},
    {"3", "Valorização Económica de Recursos Endógenos"},
    {"4", "Regeneração Urbana"}});

  // Indicator lists [indicador, unidade] of the Indic tables
  static CTabela IndicPO = new CTabela(new String[][] {
    {"Empresas abrangidas pelo projecto", "N.º"},
    {"Postos de trabalho criados", "N.º"},
    {"Volume de negócios das empresas abrangidas", "Euros"}});
  static CTabela IndicTipA = new CTabela(new String[][] {
    {"Acções de promoção internacional", "N.º"},
    {"Feiras e certames internacionais", "N.º"},
    {"Empresas participantes", "N.º"}});
  static CTabela IndicTipB = new CTabela(new String[][] {
    {"Estudos de vigilância publicados", "N.º"},
    {"Relatórios de observação", "N.º"},
    {"Empresas utilizadoras da informação", "N.º"}});
  static CTabela IndicTipC = new CTabela(new String[][] {
    {"Redes criadas", "N.º"},
    {"Entidades aderentes às redes", "N.º"},
    {"Empresas apoiadas pelas redes", "N.º"},
    {"Eventos de dinamização", "N.º"}});
  static CTabela IndicTipD = new CTabela(new String[][] {
    {"Acções de sensibilização", "N.º"},
    {"Participantes nas acções", "N.º"},
    {"Materiais de divulgação produzidos", "N.º"}});
  static CTabela IndicTipE = new CTabela(new String[][] {
    {"Estudos realizados", "N.º"},
    {"Mercados analisados", "N.º"},
    {"Empresas destinatárias", "N.º"}});
  static CTabela IndicTipF = new CTabela(new String[][] {
    {"Acções de animação da parceria", "N.º"},
    {"Entidades da parceria envolvidas", "N.º"}});

  // Built from data: [n, "n - nome"], 0 the Promotor, i+1 the consortium member i
  static CTabela Empresas = new CTabela(new String[0][]);
  // [estab, desc, freguesia] from ProjLocal
  static CTabela Estabs = new CTabela(new String[0][]);

  /**
   * Rebuilds Empresas from scratch. Row 0 is the Promotor, and consortium member i becomes row i+1
   * with code i+1 and the label "i+1 - nome". For example, the first member gives ["1", "1 - Coop
   * B"].
   */
  static void build_empresas()
  {
    // Clearing first keeps repeated calls from piling up duplicate rows.
    Empresas.data_table.clear();
    // Row 0 is added even when the consortium list is empty, so the table always has at least the
    // promoter.
    Empresas.data_table.add(new String[] {"0", "0 - "+CBData.Promotor.getByName("nome").v});
    for (int i = 0; i < CBData.ListaCoop.Lista_Promotor.size(); i++)
    {
      CBRegisto_Promotor p = (CBRegisto_Promotor)CBData.ListaCoop.Lista_Promotor.elementAt(i);
      Empresas.data_table.add(new String[] {""+(i+1), (i+1)+" - "+p.getByName("nome").v});
    }
  }

  /**
   * Copies the first three columns of each ProjLocal row that has a non-empty establishment code.
   * Each such row must therefore have at least three columns.
   */
  static void build_estabs()
  {
    Estabs.data_table.clear();
    for (int i = 0; i < CBData.ProjLocal.dados.size(); i++)
    {
      String[] r = (String[])CBData.ProjLocal.dados.elementAt(i);
      // Rows with an empty code, such as blank grid lines, are skipped. Each kept row is copied
      // into a new array, so replacing a cell of the ProjLocal row later does not change Estabs.
      if (r[0].length() > 0) Estabs.data_table.add(new String[] {r[0], r[1], r[2]});
    }
  }
}
