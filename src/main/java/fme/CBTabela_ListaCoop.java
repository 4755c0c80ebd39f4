/*
 * Table of consortium members. Its on_update grows two parallel lists, one promoter record and one
 * financing table per row, and copies an edited cell into that row's promoter record by column
 * name.
 */
package fme;

import java.util.Vector;

// Consortium members: a row each, kept in step with a CBRegisto_Promotor and a CBTabela_Finan each.
class CBTabela_ListaCoop extends CBTabela
{
  private static final long serialVersionUID = 1L;

  Vector Lista_Promotor = new Vector();
  Vector Lista_Financiamento = new Vector();

  CBTabela_ListaCoop()
  {
    super("ListaCoop", new String[] {"nome", "carac_jur"});
  }

  void on_update(String colname, int row, String v)
  {
    while (Lista_Promotor.size() < dados.size())
    {
      Lista_Promotor.add(new CBRegisto_Promotor("Promotor"));
      Lista_Financiamento.add(new CBTabela_Finan("Finan"));
    }
    // colname must be a promoter field name, nome or carac_jur; on_del_row and Clear pass row -1
    // and so skip the copy.
    if (row >= 0) ((CBRegisto_Promotor)Lista_Promotor.elementAt(row)).getByName(colname).setStringValue(v);
  }

  void Clear()
  {
    // The lists are emptied before super.Clear, whose on_update call then recreates entries only
    // for rows that remain.
    Lista_Promotor.clear();
    Lista_Financiamento.clear();
    super.Clear();
  }
}
