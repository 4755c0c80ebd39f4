/*
 * Record of the first page's parameters, which binds each field to a component of the Params page
 * while it is being constructed, so that page must already exist. init loads the reference year
 * and the special regime from the config. validar_1 and validar_2 each add errors to the given
 * group or to a new one.
 */
package fme;

class CBRegisto_Params extends CBRegisto
{
  // set when the reference year gets the focus (ver mensagem de ajuda)
  static int mostra = 0;

  CBRegisto_Params()
  {
    super("Params", new String[] {"ano_cand", "reg_especial", "enq_estrategias", "estrategia", "fundamentacao"});
    Frame_Params P = (Frame_Params)fmeFrame.Paginas.getPage("Params");
    // The strategy combo is filled before it is bound.
    CTabelas.Estrategias._populateComboBox(P.getJComboBox_Estrategia());
    getByName("ano_cand").bind(P.getJTextField_AnoCand());
    getByName("reg_especial").bind(P.getJCheckBox_RegEspecial_Sim(), P.getJCheckBox_RegEspecial_Nao(), P.jCheckBox_RegEspecial_Clear);
    getByName("enq_estrategias").bind(P.getJCheckBox_EnqEstrategias_Sim(), P.getJCheckBox_EnqEstrategias_Nao(), P.jCheckBox_EnqEstrategias_Clear);
    getByName("estrategia").bind(P.getJComboBox_Estrategia());
    getByName("fundamentacao").bind(P.getJTextArea_Fundam());
  }

  // The values that come from the config.
  void init()
  {
    getByName("ano_cand").setStringValue((String)CParseConfig.hconfig.get("ano_cand"));
    // A config value of "1" becomes "S"; any other value clears the Sim/Não group. equals is
    // called on the config value, so reg_especial must be present in hconfig.
    getByName("reg_especial").setStringValue(CParseConfig.hconfig.get("reg_especial").equals("1") ? "S" : "");
  }

  CHValid_Grp validar_1(CHValid_Grp grp)
  {
    if (grp == null) grp = new CHValid_Grp("Parâmetros");
    if (getByName("ano_cand").v.length() == 0)
      grp.add_msg(new CHValid_Msg("ano_cand", "Ano de Referência: preenchimento obrigatório"));
    // The strategy questions are checked only when the config's ef_colectiva is not "0"; the key
    // must be present.
    if (!CParseConfig.hconfig.get("ef_colectiva").equals("0"))
    {
      String enq = getByName("enq_estrategias").v;
      if (enq.length() == 0)
        grp.add_msg(new CHValid_Msg("enq_estrategias", "Enquadramento em Estratégias de Eficiência Colectiva: indique Sim ou Não"));
      // A strategy is required only when the answer is Sim.
      if (enq.equals("S") && getByName("estrategia").v.length() == 0)
        grp.add_msg(new CHValid_Msg("estrategia", "Enquadramento em Estratégias de Eficiência Colectiva: indique qual a estratégia"));
    }
    return grp;
  }

  CHValid_Grp validar_2(CHValid_Grp grp)
  {
    if (grp == null) grp = new CHValid_Grp("Fundamentação");
    if (getByName("fundamentacao").v.trim().length() == 0)
      grp.add_msg(new CHValid_Msg("fundamentacao", "Fundamentação do enquadramento: preenchimento obrigatório"));
    return grp;
  }
}
