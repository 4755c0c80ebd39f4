/*
 * A single-field record whose texto is bound to the given text area; validar adds a required-field
 * error to the group passed in, or to a new group titled Observações when none is passed.
 */
package fme;

import javax.swing.JTextArea;

class CBRegisto_IndicTxt extends CBRegisto
{
  CBRegisto_IndicTxt(JTextArea t)
  {
    super("IndicTxt", new String[] {"texto"});
    getByName("texto").bind(t);
  }

  CHValid_Grp validar(CHValid_Grp grp)
  {
    if (grp == null) grp = new CHValid_Grp("Observações");
    // trim makes text of only spaces count as empty.
    if (getByName("texto").v.trim().length() == 0)
      grp.add_msg(new CHValid_Msg("texto", "Observações - Pressupostos, Fontes de informação e bases de cálculo: preenchimento obrigatório"));
    return grp;
  }
}
