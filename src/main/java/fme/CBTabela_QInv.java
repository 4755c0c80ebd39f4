/*
 * Backs the investment table page: it defines the 27-column row model and its cell editors, keeps
 * each id column and its description column in step as cells change, and cascades a chosen
 * location through parish, municipality and NUTS II code. After each edit made outside XML
 * loading, calc_dados_projecto totals this table and feeds the project totals, the per-year
 * investment and eligible rows of the financing tables of the promoter and of each consortium
 * entity, and the NUTS II and international percentage shares held in CBData. on_xml writes
 * description columns next to their ids when a row is saved. validar collects errors and warnings
 * per row, and its last check reads the NUTS II shares left by the most recent recalculation.
 */
package fme;

class CBTabela_QInv extends CBTabela
{
  
  public String getPagina() {return "QInv";}
  
  /**
   * Combo editors returned by the handler are kept so other code can repopulate them per row.
   * cboRubricas starts with no table and is filled by _filter_populate_rubricas.
   */
  public SteppedComboBox cboEstabs = null;
  public SteppedComboBox cboEntidades = null;
  public SteppedComboBox cboRubricas = null;
  public SteppedComboBox cboActiv = null;

  /**
   * Page frame looked up by the name "QInv"; it supplies the JTable and scroll pane the handler is
   * bound to.
   */
  Frame_QInv P12;

  // ===================================================================================
  CBTabela_QInv()
  {
    tag = "Inv2";

    // If the page is not registered yet the constructor stops here, so started is not set and no
    // columns, data or handler are created.
    P12 = (Frame_QInv)fmeFrame.Paginas.getPage("QInv");

    if (P12==null)
    {
      return;
    }

    started = true;

    // Column order matters: indexes used by set_col_text/set_col_comboX below and the 27-character
    // mask in validar are positional and must stay aligned with this array.
    cols = new CHTabColModel[27];
    cols[0] = new CHTabColModel("n_ordem", "N.º", true, true, true, CFLib.VLD_INT);
    cols[1] = new CHTabColModel("design", "Designação", true, true, true, null);
    cols[2] = new CHTabColModel("calendario", "Aquisição<br>(aaaa-mm)", true, true, true, CFLib.VLD_ANO_MES);
    cols[3] = new CHTabColModel("quantidade", "Quantidade", true, true, true, CFLib.VLD_VALOR);
    cols[4] = new CHTabColModel("custo_unit", "Custo<br>Unitário", true, true, true, CFLib.VLD_VALOR);
    cols[5] = new CHTabColModel("investimento", "Investimento<br>a)", true, true, true, CFLib.VLD_VALOR);
    cols[6] = new CHTabColModel("elegivel", "Elegível<br>a)", true, true, true, CFLib.VLD_VALOR_0);
    cols[7] = new CHTabColModel("classe", "Classificação das Despesas (id)", true, true, false, null);
    cols[8] = new CHTabColModel("classe_d", "Classificação das Despesas", false, true, true, null);

    cols[9] = new CHTabColModel("area", "Área de Projecto (id)", true, false, false, null);
    cols[10] = new CHTabColModel("area_d", "Área de Projecto", false, true, true, null);

    cols[11] = new CHTabColModel("actividade", "Actividade", true, true, true, null);
    cols[12] = new CHTabColModel("actividade_d", "Actividade", false, true, false, null);

    cols[13] = new CHTabColModel("pais", "Mercado Alvo (id)", true, true, false, null);
    cols[14] = new CHTabColModel("pais_d", "Mercado<br>Alvo", false, true, true, null);

    cols[15] = new CHTabColModel("entidade", "Entidade<br>Beneficiária", true, true, true, null);

    cols[16] = new CHTabColModel("snc", "Rubrica do SNC/POCP (id)", true, true, false, null);
    cols[17] = new CHTabColModel("snc_d", "Rubrica do SNC/POCP", false, true, true, null);

    cols[18] = new CHTabColModel("imputacao", "% imputável<br>às empresas<br>b)", true, true, true, CFLib.VLD_PERC_0);
    cols[19] = new CHTabColModel("imputacao0", "% imputável<br>a pequenas<br>empresas<br>c)", true, true, true, CFLib.VLD_PERC_0);

    cols[20] = new CHTabColModel("estab", "Local.", true, true, true, null);

    cols[21] = new CHTabColModel("concelho", "Concelho (id)", true, true, false, null);

    cols[22] = new CHTabColModel("concelho_d", "Concelho", false, false, true, null);

    cols[23] = new CHTabColModel("freguesia", "Freguesia (id)", true, true, false, null);

    cols[24] = new CHTabColModel("freguesia_d", "Freguesia", false, false, true, null);

    cols[25] = new CHTabColModel("nuts_ii", "NUTS II (id)", false, true, false, null);

    cols[26] = new CHTabColModel("nuts_ii_d", "NUTS II", false, false, true, null);

    // Data must be initialised before init_handler binds the JTable, because the handler and the
    // key listener work on this table's rows.
    init_dados(14);
    init_handler(P12.getJTable_QInv());
        

    P12.getJTable_QInv().addKeyListener(new TableKeyListener(this));

    // Width comes from the scroll pane before any set_col_* call, so the fractional widths that
    // follow are applied against it.
    handler.width = P12.getJScrollPane_QInv().getWidth();

    handler.set_col_text(0, 0.08, "C");
    handler.set_col_text(1, 0.25, null);
    handler.set_col_text(2, 0.10, null);
    handler.set_col_text(3, 0.10, "R");
    handler.set_col_text(4, 0.10, "R");
    handler.set_col_text(5, 0.15, "R");
    handler.set_col_text(6, 0.15, "R");

    handler.set_col_comboS(8, 0.25, null, CTabelas.TipoDesp, 1, 500);
    handler.set_col_comboS(10, 0.25, null, CTabelas.TipoProj, 1, 500);

    // Activity column 11 is edited through a combo on CTabelas.Actividades; on_update keeps
    // actividade_d in sync from the chosen code.
    cboActiv = handler.set_col_comboD(11, 0.10, "C", CTabelas.Actividades,0,280);

    handler.set_col_comboS(14, 0.15, null, CTabelas.Pais,1,200);
    cboEntidades = handler.set_col_comboS(15, 0.15, null, CTabelas.Empresas,1,200);
    // No source table is given here; _filter_populate_rubricas fills this combo per row from
    // CTabelas.RubricasF1 after filtering by the entity's legal nature.
    cboRubricas = handler.set_col_comboF(17, 0.25, null, null,1,300);

    handler.set_col_text(18, 0.12, "C");
    handler.set_col_text(19, 0.12, "C");

    cboEstabs = handler.set_col_comboD(20, 0.075, "C", CTabelas.Estabs, 0, 300);

    handler.set_col_text(22, 0.20, null);

    handler.set_col_text(24, 0.20, null);
    
    handler.set_col_text(26, 0.15, null);

    started = true;
  }


  /**
   * Fills the accounting-item combo for one row according to the row's entity. The entity cell
   * holds a code followed by " - ", e.g. "2 - X": indexOf("-") is 2, so substring(0,1) gives "2".
   * Code "0" reads carac_jur from CBData.Promotor, any other code n reads it from element n-1 of
   * ListaCoop.Lista_Promotor. A carac_jur of "201" sets filter column 2 to "1", any other
   * non-empty value sets it to "2"; an empty entity or empty carac_jur clears the combo instead.
   */
  void _filter_populate_rubricas(SteppedComboBox cboRubricas, int row)
  {
    String entidade = getColValue("entidade", row);
    String rubrica = getColValue("snc", row);
    String carac_jur = "";

    if (entidade.length() > 0)
    {
      // Requires a hyphen after at least one character; without one, indexOf returns -1 and
      // substring(0,-2) throws StringIndexOutOfBoundsException.
      entidade = entidade.substring(0, entidade.indexOf("-")-1);
      if (entidade.equals("0"))
      {
        carac_jur = CBData.Promotor.getByName("carac_jur").v;
      }
      else
      {
        // parseInt throws on a non-numeric code, and a code larger than the promoter list throws
        // ArrayIndexOutOfBoundsException from elementAt.
        CBRegisto_Promotor P  = (CBRegisto_Promotor) CBData.ListaCoop.Lista_Promotor.elementAt(Integer.parseInt(entidade)-1);
        carac_jur = P.getByName("carac_jur").v;
      }

      if (carac_jur.length() > 0)
      {
        if (carac_jur.equals("201"))
        {
          CTabelas.RubricasF1.set_filter(2,"1");
          CTabelas.RubricasF1._populateComboBox(cboRubricas);
        }
        else
        {
          CTabelas.RubricasF1.set_filter(2,"2");
          CTabelas.RubricasF1._populateComboBox(cboRubricas);
        }
      }
      else
        cboRubricas.removeAllItems();
    }
    else
      cboRubricas.removeAllItems();
  }


  // ===================================================================================
  void on_update(String colname, int nRow, String v)
  {
    // Each id/description pair is synced both ways: a description is mapped to its code with
    // lookup(1, v, 0), a code to its description with lookup(0, v, 1). An empty value skips the
    // lookup and clears the partner column.
    if (colname.equals("actividade_d"))
    {
      String actividade = "";
      if (v.length() > 0)
      {
        actividade = CTabelas.Actividades.lookup(1, v, 0);
      }
      setColValue("actividade", nRow, actividade);
    }

    if (colname.equals("actividade"))
    {
      String actividade_d = "";
      if (v.length() > 0)
      {
        actividade_d = CTabelas.Actividades.lookup(0, v, 1);
      }
      setColValue("actividade_d", nRow, actividade_d);
    }

    if (colname.equals("classe_d"))
    {
      String classe = "";
      if (v.length() > 0)
      {
        classe = CTabelas.TipoDesp.lookup(1, v, 0);
      }
      setColValue("classe", nRow, classe);
    }

    if (colname.equals("classe"))
    {
      String classe_d = "";
      if (v.length() > 0)
      {
        classe_d = CTabelas.TipoDesp.lookup(0, v, 1);
      }
      setColValue("classe_d", nRow, classe_d);
    }

    if (colname.equals("area_d"))
    {
      String area = "";
      if (v.length() > 0)
      {
        area = CTabelas.TipoProj.lookup(1, v, 0);
      }
      setColValue("area", nRow, area);
    }

    if (colname.equals("area"))
    {
      String area_d = "";
      if (v.length() > 0)
      {
        area_d = CTabelas.TipoProj.lookup(0, v, 1);
      }
      setColValue("area_d", nRow, area_d);
    }

    if (colname.equals("snc_d"))
    {
      String snc = "";
      if (v.length() > 0)
      {
        snc = CTabelas.Rubricas.lookup(1, v, 0);
      }
      setColValue("snc", nRow, snc);
    }

    if (colname.equals("snc"))
    {
      String snc_d = "";
      if (v.length() > 0)
      {
        snc_d = CTabelas.Rubricas.lookup(0, v, 1);
      }
      setColValue("snc_d", nRow, snc_d);
    }

    if (colname.equals("pais_d"))
    {
      String pais = "";
      if (v.length() > 0)
      {
        pais = CTabelas.Pais.lookup(1, v, 0);
      }
      setColValue("pais", nRow, pais);
    }

    if (colname.equals("pais"))
    {
      String pais_d = "";
      if (v.length() > 0)
      {
        pais_d = CTabelas.Pais.lookup(0, v, 1);
      }
      setColValue("pais_d", nRow, pais_d);
    }

    // Location cascade: estab sets freguesia (column 2 of Estabs), freguesia sets freguesia_d and
    // concelho, concelho sets concelho_d and nuts_ii, nuts_ii sets nuts_ii_d. Each step calls
    // on_update recursively, so one estab change rewrites the whole chain.
    if (colname.equals("estab"))
    {
      boolean existe=false;

      // Only while loading XML, an establishment code that ProjLocal does not know is dropped: the
      // recursive call with "" clears the parish chain, then the cell itself is blanked and the
      // method returns before the recalculation below.
      if (CBData.reading_xml)
      {
        if (v.length() > 0)
        {
          existe = CBData.ProjLocal.existe_estab(v);
          if (!existe)
          {
            on_update("estab",nRow,"");
            setColValue("estab", nRow, "");
            return;
          }
        }
      }

      if (v.length() > 0)
      {
        String freguesia = CTabelas.Estabs.lookup(0, v, 2);
        setColValue("freguesia", nRow, freguesia);
        on_update("freguesia", nRow, freguesia);
      }
      else
      {
        setColValue("freguesia", nRow, "");
        on_update("freguesia", nRow, "");
      }
    }


    if (colname.equals("freguesia"))
    {
      String freguesia_d = "";
      if (v.length() > 0)
      {
        freguesia_d = CTabelas.Freguesias.lookup(0, v, 1);
      }
      setColValue("freguesia_d", nRow, freguesia_d);

      if (v.length() > 0)
      {
        // Column 2 of the parish table gives the municipality code; an unknown parish yields "",
        // which clears municipality and region through the same recursive path.
        String concelho = CTabelas.Freguesias.lookup(0, v, 2);
        if (concelho.length() > 0)
        {
          setColValue("concelho", nRow, concelho);
          on_update("concelho",nRow,concelho);
        }
        else
        {
          setColValue("concelho", nRow, "");
          on_update("concelho",nRow,"");
        }
      }
      else
      {
        setColValue("concelho", nRow, "");
        on_update("concelho",nRow,"");
      }
    }

    if (colname.equals("concelho"))
    {
      String concelho_d = "";
      if (v.length() > 0)
      {
        concelho_d = CTabelas.Concelhos.lookup(0, v, 1);
      }
      setColValue("concelho_d", nRow, concelho_d);

      if (v.length() > 0)
      {
        // The row index is taken as getIndexFromCode plus one before reading column 2, whose first
        // three characters are the NUTS II code; substring(0,3) throws if that cell is shorter
        // than three characters.
        int idx = CTabelas.Concelhos.getIndexFromCode(v)+1;
        String nuts = CTabelas.Concelhos.getColFromIndex(idx,2).substring(0,3);
        // "999" is treated as no region: nuts_ii and nuts_ii_d are blanked directly, without
        // recursing into the nuts_ii branch.
        if (nuts.length() > 0 && !nuts.equals("999"))
        {
          setColValue("nuts_ii", nRow, nuts);
          on_update("nuts_ii",nRow,nuts);
        }
        else
        {
          setColValue("nuts_ii", nRow, "");
          setColValue("nuts_ii_d", nRow, "");
        }
      }
      else
      {
        setColValue("nuts_ii", nRow, "");
        on_update("nuts_ii",nRow,"");
      }
    }

    if (colname.equals("nuts_ii"))
    {
      String nuts_ii_d = "";
      if (v.length() > 0)
      {
        nuts_ii_d  = CTabelas.NUTS_II.lookup(0, v, 1);
      }
      setColValue("nuts_ii_d", nRow, nuts_ii_d);
    }

    // Skipped during XML loading so totals are not rebuilt for every loaded cell. The recursive
    // cascade calls each reach this point too, so one estab edit recalculates several times.
    if (!CBData.reading_xml)
    {
      calc_dados_projecto();
    }

    handler.j.repaint();
  }

  // ===================================================================================
  String on_xml(String tag,int row, String v)
  {
    String s = "";

    if (tag.equals("classe"))
    {
      s = s+_lib.xml_encode("classe_d",getColValue("classe_d",row));
    }

    if (tag.equals("actividade"))
    {
      s = s+_lib.xml_encode("actividade_d",getColValue("actividade_d",row));
    }

    if (tag.equals("snc"))
    {
      s = s+_lib.xml_encode("snc_d",getColValue("snc_d",row));
    }

    if (tag.equals("pais"))
    {
      s = s+_lib.xml_encode("pais_d",getColValue("pais_d",row));
    }

    if (tag.equals("area"))
    {
      s = s+_lib.xml_encode("area_d",getColValue("area_d",row));
    }

    if (tag.equals("concelho"))
    {
      s = s+_lib.xml_encode("concelho_d",getColValue("concelho_d",row));
      s = s+_lib.xml_encode("nuts_ii",getColValue("nuts_ii",row));
      s = s+_lib.xml_encode("nuts_ii_d",getColValue("nuts_ii_d",row));
    }
    if (tag.equals("freguesia"))
    {
      s = s+_lib.xml_encode("freguesia_d",getColValue("freguesia_d",row));
    }

    return s;
  }

  /**
   * Recomputes every value derived from this table. Row indexes 20 and 21 of a financing table are
   * its investment and eligible rows, and columns 2 to 6 of those rows hold the reference year ano
   * through ano+4. Each cell is the entity's sum for that calendar year plus staff costs
   * (custo_0..custo_3, none for year 4) and indirect costs (val_0..val_4).
   */
  void calc_dados_projecto()
  {
    int row_inv = CBData.Finan.getRowIndex(20);
    int row_eleg = CBData.Finan.getRowIndex(21);

    double custos_ind = _lib.round(CBData.CustosInd.getSum("total"));
    double c_pessoal = _lib.round(CBData.Tecnicos2.getSum("custo_total"));

    // Nothing is written until the main financing table is started; the two sums above are
    // computed even when this returns early.
    if (!CBData.Finan.started) return;

    double inv = _lib.round(getSum("investimento"));
    double eleg = _lib.round(getSum("elegivel"));

    CBData.DadosProjecto.getByName("inv_geral").setStringValue(_lib.to_string(inv));
    CBData.DadosProjecto.getByName("inv_custos").setStringValue(_lib.to_string(custos_ind));
    CBData.DadosProjecto.getByName("inv_pessoal").setStringValue(_lib.to_string(c_pessoal));
    // Project total investment is this table's rounded investment sum plus indirect costs plus
    // staff costs, e.g. 1000 + 200 + 300 = 1500. CBData.elegivel applies the same two additions to
    // the eligible sum.
    CBData.DadosProjecto.getByName("investimento").setStringValue(_lib.to_string(inv+custos_ind+c_pessoal));

    CBData.investimento=_lib.to_string(inv+custos_ind+c_pessoal);
    CBData.elegivel=_lib.to_string(eleg+custos_ind+c_pessoal);

    // ---- Obter o ano de candidatura ----

    String ano_cand = CBData.Params.getByName("ano_cand").getStringValue();

    // With no reference year, the financing cells, the percentage shares in CBData and the
    // calendar check below are all left as they were.
    if (ano_cand.length() > 0)
    {
      int ano = Integer.parseInt(ano_cand);

      // ---- Ano 0 --------------------------------------------------------------------------------

      double pessoal0 = _lib.round(CBData.Tecnicos2.getSumEntidade("custo_0","0"));
      double custos0 = _lib.round(CBData.CustosInd.getSumEntidade("val_0","0"));
      // Entity code "0" is the promoter; getSumEntidade keeps rows whose calendario year equals
      // the year passed, so rows from other years do not count here.
      String inv0 = _lib.to_string(_lib.round(getSumEntidade("investimento","0",Integer.toString(ano))+pessoal0+custos0));
      ((String[])CBData.Finan.dados.elementAt(row_inv))[2] = inv0;
      String eleg0 = _lib.to_string(_lib.round(getSumEntidade("elegivel","0",Integer.toString(ano))+pessoal0+custos0));
      ((String[])CBData.Finan.dados.elementAt(row_eleg))[2] = eleg0;

      // ---- Ano 1 ---------------------------------------------------------------------------------

      double pessoal1 = _lib.round(CBData.Tecnicos2.getSumEntidade("custo_1","0"));
      double custos1 = _lib.round(CBData.CustosInd.getSumEntidade("val_1","0"));
      String inv1 = _lib.to_string(_lib.round(getSumEntidade("investimento","0",Integer.toString(ano+1))+pessoal1+custos1));
      ((String[])CBData.Finan.dados.elementAt(row_inv))[3] = inv1;
      String eleg1 = _lib.to_string(_lib.round(getSumEntidade("elegivel","0",Integer.toString(ano+1))+pessoal1+custos1));
      ((String[])CBData.Finan.dados.elementAt(row_eleg))[3] = eleg1;

      // ---- Ano 2 ---------------------------------------------------------------------------------

      double pessoal2 = _lib.round(CBData.Tecnicos2.getSumEntidade("custo_2","0"));
      double custos2 = _lib.round(CBData.CustosInd.getSumEntidade("val_2","0"));
      String inv2 = _lib.to_string(_lib.round(getSumEntidade("investimento","0",Integer.toString(ano+2))+pessoal2+custos2));
      ((String[])CBData.Finan.dados.elementAt(row_inv))[4] = inv2;
      String eleg2 = _lib.to_string(_lib.round(getSumEntidade("elegivel","0",Integer.toString(ano+2))+pessoal2+custos2));
      ((String[])CBData.Finan.dados.elementAt(row_eleg))[4] = eleg2;

      // ---- Ano 3 ---------------------------------------------------------------------------------

      double pessoal3 = _lib.round(CBData.Tecnicos2.getSumEntidade("custo_3","0"));
      double custos3 = _lib.round(CBData.CustosInd.getSumEntidade("val_3","0"));
      String inv3 = _lib.to_string(_lib.round(getSumEntidade("investimento","0",Integer.toString(ano+3))+pessoal3+custos3));
      ((String[])CBData.Finan.dados.elementAt(row_inv))[5] = inv3;
      String eleg3 = _lib.to_string(_lib.round(getSumEntidade("elegivel","0",Integer.toString(ano+3))+pessoal3+custos3));
      ((String[])CBData.Finan.dados.elementAt(row_eleg))[5] = eleg3;

      // ---- Ano 4 ---------------------------------------------------------------------------------

      double custos4 = _lib.round(CBData.CustosInd.getSumEntidade("val_4","0"));
      String inv4 = _lib.to_string(_lib.round(getSumEntidade("investimento","0",Integer.toString(ano+4))+custos4));
      ((String[])CBData.Finan.dados.elementAt(row_inv))[6] = inv4;
      String eleg4 = _lib.to_string(_lib.round(getSumEntidade("elegivel","0",Integer.toString(ano+4))+custos4));
      ((String[])CBData.Finan.dados.elementAt(row_eleg))[6] = eleg4;

      // After the five year columns are overwritten, the financing table's on_update is invoked
      // for each changed row under the column name val_p1 so that table runs its own update
      // handling for the new values.
      CBData.Finan.on_update("val_p1",row_inv,"");
      CBData.Finan.on_update("val_p1",row_eleg,"");


      // ---- Entidades do consórcio ----------------------------------------------------------------

      for (int i = 0;i<CBData.ListaCoop.dados.size();i++)
      {
          CBTabela_Finan fin = (CBTabela_Finan)CBData.ListaCoop.Lista_Financiamento.elementAt(i);
          row_inv = fin.getRowIndex(20);
          row_eleg = fin.getRowIndex(21);

          // ---- Ano 0 --------------------------------------------------------------------------------

          pessoal0 = _lib.round(CBData.Tecnicos2.getSumEntidade("custo_0",Integer.toString(i+1)));
          custos0 = _lib.round(CBData.CustosInd.getSumEntidade("val_0",Integer.toString(i+1)));
          inv0 = _lib.to_string(_lib.round(getSumEntidade("investimento",Integer.toString(i+1),Integer.toString(ano))+pessoal0+custos0));
          ((String[])fin.dados.elementAt(row_inv))[2] = inv0;
          eleg0 = _lib.to_string(_lib.round(getSumEntidade("elegivel",Integer.toString(i+1),Integer.toString(ano))+pessoal0+custos0));
          ((String[])fin.dados.elementAt(row_eleg))[2] = eleg0;

          // ---- Ano 1 ---------------------------------------------------------------------------------

          pessoal1 = _lib.round(CBData.Tecnicos2.getSumEntidade("custo_1",Integer.toString(i+1)));
          custos1 = _lib.round(CBData.CustosInd.getSumEntidade("val_1",Integer.toString(i+1)));
          inv1 = _lib.to_string(_lib.round(getSumEntidade("investimento",Integer.toString(i+1),Integer.toString(ano+1))+pessoal1+custos1));
          ((String[])fin.dados.elementAt(row_inv))[3] = inv1;
          eleg1 = _lib.to_string(_lib.round(getSumEntidade("elegivel",Integer.toString(i+1),Integer.toString(ano+1))+pessoal1+custos1));
          ((String[])fin.dados.elementAt(row_eleg))[3] = eleg1;

          // ---- Ano 2 ---------------------------------------------------------------------------------

          pessoal2 = _lib.round(CBData.Tecnicos2.getSumEntidade("custo_2",Integer.toString(i+1)));
          custos2 = _lib.round(CBData.CustosInd.getSumEntidade("val_2",Integer.toString(i+1)));
          inv2 = _lib.to_string(_lib.round(getSumEntidade("investimento",Integer.toString(i+1),Integer.toString(ano+2))+pessoal2+custos2));
          ((String[])fin.dados.elementAt(row_inv))[4] = inv2;
          eleg2 = _lib.to_string(_lib.round(getSumEntidade("elegivel",Integer.toString(i+1),Integer.toString(ano+2))+pessoal2+custos2));
          ((String[])fin.dados.elementAt(row_eleg))[4] = eleg2;

          // ---- Ano 3 ---------------------------------------------------------------------------------

          pessoal3 = _lib.round(CBData.Tecnicos2.getSumEntidade("custo_3",Integer.toString(i+1)));
          custos3 = _lib.round(CBData.CustosInd.getSumEntidade("val_3",Integer.toString(i+1)));
          inv3 = _lib.to_string(_lib.round(getSumEntidade("investimento",Integer.toString(i+1),Integer.toString(ano+3))+pessoal3+custos3));
          ((String[])fin.dados.elementAt(row_inv))[5] = inv3;
          eleg3 = _lib.to_string(_lib.round(getSumEntidade("elegivel",Integer.toString(i+1),Integer.toString(ano+3))+pessoal3+custos3));
          ((String[])fin.dados.elementAt(row_eleg))[5] = eleg3;

          // ---- Ano 4 ---------------------------------------------------------------------------------

          custos4 = _lib.round(CBData.CustosInd.getSumEntidade("val_4",Integer.toString(i+1)));
          inv4 = _lib.to_string(_lib.round(getSumEntidade("investimento",Integer.toString(i+1),Integer.toString(ano+4))+custos4));
          ((String[])fin.dados.elementAt(row_inv))[6] = inv4;
          eleg4 = _lib.to_string(_lib.round(getSumEntidade("elegivel",Integer.toString(i+1),Integer.toString(ano+4))+custos4));
          ((String[])fin.dados.elementAt(row_eleg))[6] = eleg4;

          fin.on_update("val_p1",row_inv,"");
          fin.on_update("val_p1",row_eleg,"");
      }

      // ---- Distribuição do investimento por NUTS II ---------------------------------------------

      double internac=0;
      double nute_101=0;
      double nute_102=0;
      double nute_103=0;
      double nute_104=0;
      double nute_105=0;
      double inv_0=0;

      // Sums are taken over every row of this table, whatever its entity or year. inv_0 collects
      // all investment, and rows with nuts_ii 101 to 105 add to the matching total.
      for(int i=0; i < dados.size(); i++)
      {
        inv_0+=_lib.to_double(getColValue("investimento",i));

        // A row whose Mercado Alvo is a country other than Portugal counts as international.
        if (!getColValue("pais",i).equals("") && !getColValue("pais",i).equals("PT"))
          internac+= _lib.to_double(getColValue("investimento",i));

        if (getColValue("nuts_ii",i).equals("101"))
          nute_101+= _lib.to_double(getColValue("investimento",i));

        if (getColValue("nuts_ii",i).equals("102"))
          nute_102+= _lib.to_double(getColValue("investimento",i));

        if (getColValue("nuts_ii",i).equals("103"))
          nute_103+= _lib.to_double(getColValue("investimento",i));

        if (getColValue("nuts_ii",i).equals("104"))
          nute_104+= _lib.to_double(getColValue("investimento",i));

        if (getColValue("nuts_ii",i).equals("105"))
          nute_105+= _lib.to_double(getColValue("investimento",i));
      }

      // ---- Quadro de Investimento - Sede ------

      if (CBData.QInv_CP.started)
      {

          for(int i=0; i < CBData.QInv_CP.dados.size(); i++)
          {
            inv_0+=_lib.to_double(CBData.QInv_CP.getColValue("investimento",i));

            if (CBData.QInv_CP.getColValue("nuts_ii",i).equals("101"))
              nute_101+= _lib.to_double(CBData.QInv_CP.getColValue("investimento",i));

            if (CBData.QInv_CP.getColValue("nuts_ii",i).equals("102"))
              nute_102+= _lib.to_double(CBData.QInv_CP.getColValue("investimento",i));

            if (CBData.QInv_CP.getColValue("nuts_ii",i).equals("103"))
              nute_103+= _lib.to_double(CBData.QInv_CP.getColValue("investimento",i));

            if (CBData.QInv_CP.getColValue("nuts_ii",i).equals("104"))
              nute_104+= _lib.to_double(CBData.QInv_CP.getColValue("investimento",i));

            if (CBData.QInv_CP.getColValue("nuts_ii",i).equals("105"))
              nute_105+= _lib.to_double(CBData.QInv_CP.getColValue("investimento",i));
          }

      }

      // The international share divides by inv, this table's own rounded sum, while the NUTS II
      // shares divide by inv_0, which also includes QInv_CP rows. E.g. 300 of 1000 international
      // gives 30. With a zero denominator Java double division yields NaN or Infinity rather than
      // throwing.
      double perc_internac = (internac/inv)*100;

      CBData.perc_internac = _lib.to_string(perc_internac);

      double perc_nute_101 = (nute_101/(inv_0))*100;
      CBData.nuts_ii_101 = _lib.to_string(perc_nute_101);

      double perc_nute_102 = (nute_102/(inv_0))*100;
      CBData.nuts_ii_102 = _lib.to_string(perc_nute_102);

      double perc_nute_103 = (nute_103/(inv_0))*100;
      CBData.nuts_ii_103 = _lib.to_string(perc_nute_103);

      double perc_nute_104 = (nute_104/(inv_0))*100;
      CBData.nuts_ii_104 = _lib.to_string(perc_nute_104);

      double perc_nute_105 = (nute_105/(inv_0))*100;
      CBData.nuts_ii_105 = _lib.to_string(perc_nute_105);



      /* ---- Aviso de anos previstos ----------------------------------------------------------------------- */

      boolean year_out = false;

      // Only cells of exactly 7 characters ("yyyy-mm") are parsed; the loop stops at the first
      // year outside ano-1 to ano+1.
      for (int i = 0; i < dados.size(); i++)
      {
        if (getColValue("calendario",i).length()==7)
        {
          int ano_qi = Integer.parseInt(getColValue("calendario",i).substring(0,4));
          if (ano_qi < ano-1 || ano_qi > ano+1)
          {
            year_out=true;
            break;
          }
        }
      }

    }
  }

  // ===================================================================================
  double getSumEntidade(String colName,String ent,String ano)
  {
    double v = 0;
    int n, classe, calend, ent_col, nRows;

    n      = getColIndex(colName);
    classe = getColIndex("classe");
    calend = getColIndex("calendario");
    ent_col = getColIndex("entidade");
    nRows  = dados.size();

    for (int i=0; i < nRows; i++)
    {
      String s = ((String[])dados.elementAt(i))[n];

      if (s.length() > 0)
      {
        String e = ((String[])dados.elementAt(i))[ent_col];

        // An entity without a hyphen throws here, as in _filter_populate_rubricas.
        if (e.length()==0) continue;

        e=e.substring(0,e.indexOf("-")-1);

        if (e.equals(ent))
        {
          if (colName.equals("elegivel") && ((String[])dados.elementAt(i))[classe].equals("999"))
          {
              continue;
          }
          else
          {
            String s1 = ((String[])dados.elementAt(i))[calend];
            if (s1.length() > 0 && s1.substring(0,4).equals(ano)){
              // parseDouble throws NumberFormatException on a non-numeric cell.
              v = _lib.round(v + Double.parseDouble(s));
            }
          }
        }
      }
    }

    return v;
  }

  // ===================================================================================
  CHValid_Grp validar(CHValid_Grp err_list)
  {
    // Editing is stopped first so a value still being typed is committed to the data before it is
    // checked.
    handler.stop_editing();

    // Callers may pass a shared group to append to; with null a new group titled for this table is
    // created.
    if (err_list == null)
      err_list = new CHValid_Grp(this, "Quadro de Investimentos");

    if (isEmpty())
    {
      err_list.add_msg(new CHValid_Msg("q_invest", "Lista vazia"));
    }

    for(int i = 0; i < dados.size(); i++)
    {
      // One character per column, aligned with the cols array: R marks columns
      // 0,1,2,5,6,8,10,11,15,17,20,22 and 24 (n_ordem, design, calendario, investimento, elegivel,
      // classe_d, area_d, actividade, entidade, snc_d, estab, concelho_d, freguesia_d) for the
      // completeness check.
      String mask = "RRR--RR-R-RR---R-R--R-R-R--";

      TabError[] e = isIncompletAll(i, mask);

      for (int ii=0;e!=null && ii<e.length;ii++)
      {
        err_list.add_msg(new CHValid_Msg("incomplet",e[ii].msg("Linha %L incompleta: %T - %o")));
      }

      // ------------------------- Validar data de Calendárização -------------------

      int col_calend = CBData.QInv.getColIndex("calendario");
      String dt_inicio = CBData.DadosProjecto.getByName("dt_inicio").v;
      String dt_fim = CBData.DadosProjecto.getByName("dt_fim").v;
      String calend = ((String[])dados.elementAt(i))[col_calend];

      // Dates are compared as text: a 10-character dt_inicio such as "2024-03-15" is cut to
      // "2024-03" and compared with the "yyyy-mm" cell, so "2024-02" comes before it and raises a
      // warning ('W'). The end-date check adds its message without the 'W' flag.
      if (dt_inicio.length()==10)
      {
        if (calend.length()==7)
        {
          if (calend.compareTo(dt_inicio.substring(0,7))<0)
          {
            err_list.add_msg(new CHValid_Msg("dt_inicio", 'W',
                    "Linha "+(i+1)+": Calendarização Ano-Mês anterior à Data de Início do Projecto"));
          }
        }
      }

      if (dt_fim.length()==10)
      {
        if (calend.length()==7)
        {
          if (dt_fim.substring(0,7).compareTo(calend)<0)
          {
            err_list.add_msg(new CHValid_Msg("dt_fim",
                    "Linha "+(i+1)+": Calendarização Ano-Mês posterior à Data de Fim do Projecto"));
          }
        }
      }

      // ----------------------------------------------------------------------------------------

      String a = CBData.Params.getByName("ano_cand").v;

      // With a reference year of 2023, calendar years 2023 to 2026 pass; 2027 and 2022 each add a
      // message. An empty calendario is skipped, but a non-empty cell needs four leading digits or
      // substring/parseInt throws.
      if (!a.equals(""))
      {
        int ano_cand = Integer.parseInt(a);

        if (calend.length()>0)
        {
          String ano_calend = calend.substring(0,4);
          if (Integer.parseInt(ano_calend)>ano_cand+3)
          {
            err_list.add_msg(new CHValid_Msg("calendario",
                    "Linha "+(i+1)+": Calendarização Ano-Mês - ano posterior a "+(ano_cand+3)+" (Ano de Referência + 3)"));
          }
          if (Integer.parseInt(ano_calend)<ano_cand)
          {
            err_list.add_msg(new CHValid_Msg("calendario",
                    "Linha "+(i+1)+": Calendarização Ano-Mês - ano anterior a "+ano_cand+" (Ano de Referência)"));
          }
        }
      }

      // ---- Verificar se alguma despesa elegivel nao pode ter valor maior que o seu investimento ----

      double inv = _lib.to_double(((String[])CBData.QInv.dados.elementAt(i))[CBData.QInv.getColIndex("investimento")]);
      double eleg = _lib.to_double(((String[])CBData.QInv.dados.elementAt(i))[CBData.QInv.getColIndex("elegivel")]);

      // Both values are rounded before comparing, so differences below the rounding step do not
      // trigger the error.
      if (_lib.round(eleg)>_lib.round(inv))
        err_list.add_msg(new CHValid_Msg("elegivel",
             "Linha "+(i+1)+": o Elegível não pode ser superior ao Investimento"));

      // ---- Verificar se alguma despesa classificada "nao elegivel" tem valor elegivel ----

      if (eleg>0)
      {
        if (getColValue("classe", i).equals("999"))
        {
          err_list.add_msg(new CHValid_Msg("calendario",'W',
            "Linha "+(i+1)+": despesa classificada como 'Despesas não elegíveis' com valor Elegível > 0"));
        }
      }

      // ------------- Verificar se a Area de Projecto existe na lista definida para a tipologia ---------

      String area = getColValue("area", i);

      boolean area_selected = false;

      // An area must match one of the tipologia values listed in CBData.Tipologia; an empty area
      // passes here and is left to the completeness check.
      if (!area.equals(""))
      {
        for (int ii=0; ii < CBData.Tipologia.dados.size(); ii++)
        {
          if (area.equals(CBData.Tipologia.getColValue("tipologia",ii)))
          {
            area_selected = true;
            break;
          }
        }
      }
      else
        area_selected = true;

      if (!area_selected)
        err_list.add_msg(new CHValid_Msg("area",
          "Linha "+(i+1)+": Área de Projecto inválida (ver página de Dados do Projecto)"));

    }

    // ---- Aviso de investimento localizado nas regiões NUTS II Lisboa e Algarve ---------------------

    String aviso_n_pode_lx_alg = "Nos termos do Aviso de Abertura, o projecto não deverá incluir investimentos (incluindo custos com pessoal e custos indirectos) localizados nas regiões NUTS II Lisboa e Algarve";

    // Reads the shares stored by calc_dados_projecto, so the warning reflects the last
    // recalculation, and is raised when the 103 or 105 share is above zero.
    if (_lib.to_double(CBData.nuts_ii_103)>0 || _lib.to_double(CBData.nuts_ii_105)>0)
      err_list.add_msg(new CHValid_Msg("concelho",'W',aviso_n_pode_lx_alg));

    return err_list;
  }


}
