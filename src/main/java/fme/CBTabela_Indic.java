package fme;

import javax.swing.JTable;

// Indicators [indicador, unidade, valor]: the fixed rows of a list, or free rows when there is none.
class CBTabela_Indic extends CBTabela
{
  private static final long serialVersionUID = 1L;

  CTabela lista;
  // letra of the typology section, ' ' for the general indicators
  char letra;

  CBTabela_Indic(String _tag, String _titulo, char _letra, CTabela _lista, JTable j)
  {
    tag = _tag;
    titulo = _titulo;
    letra = _letra;
    lista = _lista;
    cols = new CHTabColModel[3];
    // With a list, the indicator and unit names come from it and cannot be edited; without one
    // they are free text.
    cols[0] = new CHTabColModel("indicador", "Indicador", true, lista == null, true, null);
    cols[1] = new CHTabColModel("unidade", "Unidade", true, lista == null, true, null);
    cols[2] = new CHTabColModel("valor", "Valor", true, true, true, CFLib.VLD_VALOR_0);
    // With a list there is one row per entry; otherwise there are four blank rows.
    init_dados(lista == null ? 4 : lista.data_table.size());
    init_handler(j);
    // Set before set_col_text, which takes its widths as fractions of this value.
    handler.width = lista == null ? 598 : 615;
    handler.set_col_text(0, 0.65, null);
    handler.set_col_text(1, 0.15, "C");
    handler.set_col_text(2, 0.18, "R");
    started = true;
  }

  // Clear gives back the indicator names.
  void init_dados(int n)
  {
    super.init_dados(n);
    // With a list, n must not exceed the list size.
    for (int i = 0; lista != null && i < n; i++)
    {
      String[] r = (String[])lista.data_table.elementAt(i);
      setColValue("indicador", i, r[0]);
      setColValue("unidade", i, r[1]);
    }
  }

  // A typology section is required only when a Tipologia row maps to its letter.
  CHValid_Grp validar(CHValid_Grp grp)
  {
    if (lista == null) return super.validar(grp);
    // The general section (' ') is always checked; a letter section only when chosen. Without a
    // list, every column is required.
    boolean escolhida = letra == ' ';
    for (int i = 0; i < CBData.Tipologia.dados.size(); i++)
      if (CTabelas.TipoProj.lookup(0, CBData.Tipologia.getColValue("tipologia", i), 4).equals(""+letra)) escolhida = true;
    // A section that was not chosen gives an empty group, never null.
    if (!escolhida) return grp == null ? new CHValid_Grp(this, titulo) : grp;
    // Only the value is required, because the names come from the list.
    return validar_linhas(grp, "--R");
  }
}
