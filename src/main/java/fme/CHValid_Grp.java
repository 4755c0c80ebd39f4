/*
 * Collects validation messages and nested groups under a title, optionally tied to the table that
 * was checked. Error and warning counts and the text are computed over the whole tree of groups.
 */
package fme;

import java.util.Vector;

class CHValid_Grp
{
  String titulo;
  CBTabela tabela;
  Vector msgs = new Vector();
  Vector grps = new Vector();

  CHValid_Grp(String _titulo)
  {
    titulo = _titulo;
  }

  CHValid_Grp(CBTabela _tabela, String _titulo)
  {
    this(_titulo);
    tabela = _tabela;
  }

  void add_msg(CHValid_Msg msg)
  {
    msgs.add(msg);
  }

  void add_grp(CHValid_Grp grp)
  {
    grps.add(grp);
  }

  int n_erros()
  {
    return count(false);
  }

  int n_avisos()
  {
    return count(true);
  }

  int count(boolean avisos)
  {
    int n = 0;
    for (int i = 0; i < msgs.size(); i++)
      if ((((CHValid_Msg)msgs.elementAt(i)).tipo == 'W') == avisos) n++;
    for (int i = 0; i < grps.size(); i++)
      n += ((CHValid_Grp)grps.elementAt(i)).count(avisos);
    return n;
  }

  // The title, a line per message and the nested groups indented; "" when nothing is held.
  String to_text()
  {
    // A group with no messages anywhere beneath it prints nothing, so empty subgroups drop out of
    // the text.
    if (n_erros()+n_avisos() == 0) return "";
    String s = titulo+"\n";
    for (int i = 0; i < msgs.size(); i++)
    {
      CHValid_Msg m = (CHValid_Msg)msgs.elementAt(i);
      s += "   "+(m.tipo == 'W' ? "Aviso: " : "Erro: ")+m.texto+"\n";
    }
    for (int i = 0; i < grps.size(); i++)
      s += ((CHValid_Grp)grps.elementAt(i)).to_text().replaceAll("(?m)^", "   ");
    return s;
  }
}
