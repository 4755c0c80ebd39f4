/*
 * Checks the investment table CBTabela_QInv of an application opened from Fixture.DADOS. That
 * application has promoter Assoc A (legal nature 201), cooperating Coop B (101), establishments 1
 * and 2, a project from 2010-03-01 to 2011-06-30 and tipologia 1. Writes go through
 * Fixture.escrever, so each value passes the model's checks and cascades as typed input would. The
 * @Before reopens the file, so rows and totals never carry over between tests.
 */
package fme;

import static org.junit.Assert.*;

import java.awt.event.KeyEvent;

import javax.swing.JTable;

import org.junit.Before;
import org.junit.Test;

public class QInvTest
{
  CBTabela_QInv q;

  @Before
  public void abrir() throws Exception
  {
    Fixture.abrir(Fixture.DADOS);
    q = CBData.QInv;
  }

  void linha(int r, String ent, String calend, String inv, String eleg, String estab)
  {
    Fixture.escrever(q, r, "entidade", ent);
    Fixture.escrever(q, r, "calendario", calend);
    Fixture.escrever(q, r, "investimento", inv);
    Fixture.escrever(q, r, "elegivel", eleg);
    Fixture.escrever(q, r, "estab", estab);
  }

  @Test
  public void editsUpdateTotalsAndFinanPerYear()
  {
    linha(0, "0 - Assoc A", "2010-05", "1000", "800", "1");
    linha(1, "0 - Assoc A", "2011-02", "500", "500", "1");
    linha(2, "1 - Coop B", "2010-07", "200", "100", "2");
    Fixture.escrever(q, 3, "classe_d", "Despesas não elegíveis");
    linha(3, "0 - Assoc A", "2010-08", "50", "50", "1");

    // Investment is 1000+500+200+50 = 1750 and eligible is 800+500+100+50 = 1450. Assoc A's
    // investment row 20 holds 2010 = 1000+50 = 1050 and 2011 = 500, 1550 in all, while Coop B's
    // 200 goes to its own Finan. Eligible row 21 for 2010 leaves out row 3, whose class was set
    // before its values, and holds 800.
    assertEquals("1750", CBData.DadosProjecto.getByName("inv_geral").v);
    assertEquals("1750", CBData.DadosProjecto.getByName("investimento").v);
    assertEquals("1450", CBData.elegivel);
    String[] inv = (String[])CBData.Finan.dados.elementAt(CBData.Finan.getRowIndex(20));
    String[] eleg = (String[])CBData.Finan.dados.elementAt(CBData.Finan.getRowIndex(21));
    assertEquals("1050", inv[2]);
    assertEquals("500", inv[3]);
    assertEquals("1550", inv[7]);
    // the non-eligible class counts for investment only
    assertEquals("800", eleg[2]);
    CBTabela_Finan coop = (CBTabela_Finan)CBData.ListaCoop.Lista_Financiamento.elementAt(0);
    // Of the 1750, 200 lies in Lisboa, so nuts_ii_103 is 200/1750 = 11.428..., rounded to 11.43.
    assertEquals("200", ((String[])coop.dados.elementAt(coop.getRowIndex(20)))[2]);
    // NUTS II shares: 1550 in Norte, 200 in Lisboa
    assertEquals("11.43", _lib.to_string(_lib.round(_lib.to_double(CBData.nuts_ii_103))));

    // deleting a row recomputes the totals
    q.handler.j.setRowSelectionInterval(0, 0);
    // Removing the 1000 row leaves 500+200+50 = 750.
    q.on_del_row();
    assertEquals("750", CBData.DadosProjecto.getByName("inv_geral").v);
  }

  @Test
  public void codeAndDescriptionAndLocationCascade()
  {
    // Writing a description sets its code and writing a code sets its description, for class,
    // area, activity and country alike.
    Fixture.escrever(q, 0, "classe_d", "Aquisição de equipamentos");
    assertEquals("3", q.getColValue("classe", 0));
    Fixture.escrever(q, 0, "area_d", CTabelas.TipoProj.lookup(0, "2", 1));
    assertEquals("2", q.getColValue("area", 0));
    Fixture.escrever(q, 0, "actividade", "73110");
    assertEquals("Agências de publicidade", q.getColValue("actividade_d", 0));
    Fixture.escrever(q, 0, "pais_d", "Brasil");
    assertEquals("BR", q.getColValue("pais", 0));

    // Establishment 2 is Lx with parish 110601, and the row takes its parish, municipality and
    // NUTS II 103 from it. Emptying estab empties these columns.
    Fixture.escrever(q, 0, "estab", "2");
    assertEquals("Santa Maria Maior", q.getColValue("freguesia_d", 0));
    assertEquals("Lisboa", q.getColValue("concelho_d", 0));
    assertEquals("103", q.getColValue("nuts_ii", 0));
    assertEquals("Lisboa", q.getColValue("nuts_ii_d", 0));
    Fixture.escrever(q, 0, "estab", "");
    assertEquals("", q.getColValue("concelho_d", 0));
    assertEquals("", q.getColValue("nuts_ii_d", 0));
  }

  @Test
  public void rubricListFollowsTheEntitysLegalNature()
  {
    SteppedComboBox cbo = new SteppedComboBox();
    Fixture.escrever(q, 0, "entidade", "0 - Assoc A");
    // The rubric names follow the legal nature of the row's entity. Assoc A (201) and Coop B (101)
    // get differently named lists, and a row with no entity gets an empty one.
    q._filter_populate_rubricas(cbo, 0);
    assertEquals(3, cbo.getItemCount());
    assertEquals("Imobilizações corpóreas - equipamento básico", cbo.getItemAt(1));

    Fixture.escrever(q, 0, "entidade", "1 - Coop B");
    q._filter_populate_rubricas(cbo, 0);
    assertEquals("Activos fixos tangíveis - equipamento básico", cbo.getItemAt(1));

    Fixture.escrever(q, 0, "entidade", "");
    q._filter_populate_rubricas(cbo, 0);
    assertEquals(0, cbo.getItemCount());

    // the combo's editor fills it for the row at each edit start
    JTable j = q.handler.j;
    Fixture.escrever(q, 0, "entidade", "0 - Assoc A");
    // Model column 12 is converted to its view position. Starting the edit fills cboRubricas for
    // row 0.
    j.editCellAt(0, j.convertColumnIndexToView(12));
    assertEquals(3, q.cboRubricas.getItemCount());
  }

  @Test
  public void validationMessages()
  {
    assertTrue(q.validar(null).to_text().contains("Lista vazia"));

    // Row 1 has eligible over investment, falls after 2011-06-30 and uses area 3. Row 2 has a year
    // after 2013 and no eligible value. A single validation reports all of these and no longer
    // says the list is empty.
    linha(0, "0 - Assoc A", "2011-09", "100", "200", "2");
    Fixture.escrever(q, 0, "classe_d", "Despesas não elegíveis");
    Fixture.escrever(q, 0, "area_d", CTabelas.TipoProj.lookup(0, "3", 1));
    linha(1, "0 - Assoc A", "2014-01", "100", "", "1");
    String t = q.validar(null).to_text();
    assertTrue(t.contains("Erro: Linha 1: o Elegível não pode ser superior ao Investimento"));
    assertTrue(t.contains("Erro: Linha 1: Calendarização Ano-Mês posterior à Data de Fim do Projecto"));
    assertTrue(t.contains("Erro: Linha 2: Calendarização Ano-Mês - ano posterior a 2013"));
    assertTrue(t.contains("Erro: Linha 1: Área de Projecto inválida"));
    assertTrue(t.contains("Aviso: Linha 1: despesa classificada como 'Despesas não elegíveis'"));
    assertTrue(t.contains("Aviso: Nos termos do Aviso de Abertura"));
    assertTrue(t.contains("Erro: Linha 2 incompleta: Elegível a) - preenchimento obrigatório"));
    assertFalse(t.contains("Lista vazia"));
  }

  @Test
  public void invalidValuesAreRefused()
  {
    // A refused value leaves the cell as it was: 2010-13 keeps 2010-05, and the other refused
    // values leave their cells empty. Eligible 0 and imputacao 100 are accepted, unlike investment
    // 0 and imputacao 101.
    Fixture.escrever(q, 0, "calendario", "2010-05");
    Fixture.escrever(q, 0, "calendario", "2010-13");
    Fixture.escrever(q, 0, "investimento", "0");
    Fixture.escrever(q, 0, "elegivel", "1.234");
    Fixture.escrever(q, 0, "imputacao", "101");
    Fixture.escrever(q, 0, "n_ordem", "1a");
    assertEquals("2010-05", q.getColValue("calendario", 0));
    assertEquals("", q.getColValue("investimento", 0));
    assertEquals("", q.getColValue("elegivel", 0));
    assertEquals("", q.getColValue("imputacao", 0));
    assertEquals("", q.getColValue("n_ordem", 0));
    Fixture.escrever(q, 0, "elegivel", "0");
    Fixture.escrever(q, 0, "imputacao", "100");
    assertEquals("0", q.getColValue("elegivel", 0));
    assertEquals("100", q.getColValue("imputacao", 0));
  }

  @Test
  public void rowButtonsAndDeleteKey()
  {
    Frame_QInv p = (Frame_QInv)fmeFrame.Paginas.getPage("QInv");
    JTable j = p.getJTable_QInv();
    // The table opens with 14 rows and Add makes 15. Ins puts a blank at row 1, pushing B to row
    // 2, and Del removes it again.
    Fixture.escrever(q, 1, "design", "B");
    p.jButton_QInvAdd_mouseClicked(null);
    assertEquals(15, q.getRowCount());
    j.setRowSelectionInterval(1, 1);
    p.jButton_QInvIns_mouseClicked(null);
    assertEquals("", q.getColValue("design", 1));
    assertEquals("B", q.getColValue("design", 2));
    j.setRowSelectionInterval(1, 1);
    p.jButton_QInvDel_mouseClicked(null);
    assertEquals("B", q.getColValue("design", 1));
    assertEquals(15, q.getRowCount());

    // The Delete key on a selected cell of model column 1 empties that row's design value.
    j.changeSelection(1, j.convertColumnIndexToView(1), false, false);
    for (java.awt.event.KeyListener l : j.getKeyListeners())
      l.keyPressed(new KeyEvent(j, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_DELETE, KeyEvent.CHAR_UNDEFINED));
    assertEquals("", q.getColValue("design", 1));
  }
}
