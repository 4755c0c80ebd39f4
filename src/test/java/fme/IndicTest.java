/*
 * Checks the Indicadores page built by fmeFrame.setup(). One test rebuilds the page from a
 * TipoProj table with only rows C and E and checks which sections show and where they sit. The
 * other drives the other-indicators buttons, the page validation and clear_page. Each test calls
 * setup itself, so it starts from fresh pages and records.
 */
package fme;

import static org.junit.Assert.*;

import java.util.Vector;

import javax.swing.JTable;

import org.junit.Test;

public class IndicTest
{
  Frame_Indic p()
  {
    return (Frame_Indic)fmeFrame.Paginas.getPage("Indic");
  }

  @Test
  public void showIndicClosesUpTheSectionsOfMissingLetters()
  {
    // The replacement only has to be in place while setup lays out the page. The finally puts the
    // shared static table back even if setup throws, so later tests see the normal rows.
    Vector orig = CTabelas.TipoProj.data_table;
    CTabelas.TipoProj.data_table = new Vector();
    CTabelas.TipoProj.data_table.add(new String[] {"9", "C", "", "", "c"});
    CTabelas.TipoProj.data_table.add(new String[] {"8", "E", "", "", "e"});
    try
    {
      fmeFrame.setup();
    }
    finally
    {
      CTabelas.TipoProj.data_table = orig;
    }
    Frame_Indic p = p();
    assertFalse(p.getJScrollPane_IndicTipA().isVisible());
    assertFalse(p.getJScrollPane_IndicTipD().isVisible());
    assertTrue(p.getJScrollPane_IndicTipC().isVisible());
    // C takes A's place, E follows C as D's place is closed up
    assertEquals(57, p.getJScrollPane_IndicTipC().getY());
    assertEquals(57+138, p.getJScrollPane_IndicTipE().getY());
    // Sections A, B and D are 120 high and F is 102, 462 in all. The page drops from 1310 to 848
    // and the panel holding Fundam moves up from 1110 to 648.
    int fechado = 120+120+120+102;
    assertEquals(1310-fechado, p.getSize().height);
    assertEquals(1110-fechado, p.getJScrollPane_Fundam().getParent().getY());
  }

  @Test
  public void buttonsValuesValidationAndClear()
  {
    fmeFrame.setup();
    Frame_Indic p = p();
    JTable j = p.getJTable_OutrosIndic();
    Fixture.escrever(CBData.OutrosIndic, 0, "indicador", "Visitas");
    // The table starts with 4 rows and Add appends a fifth. Ins puts a blank row at the selected
    // row 0 and pushes Visitas to row 1. Del removes that blank again, leaving 5.
    p.jButton_OutrosIndicAdd_mouseClicked(null);
    assertEquals(5, j.getRowCount());
    j.setRowSelectionInterval(0, 0);
    p.jButton_OutrosIndicIns_mouseClicked(null);
    assertEquals("Visitas", j.getValueAt(1, 0));
    j.setRowSelectionInterval(0, 0);
    p.jButton_OutrosIndicDel_mouseClicked(null);
    assertEquals("Visitas", j.getValueAt(0, 0));
    assertEquals(5, j.getRowCount());

    String t = p.validar_pg().to_text();
    assertTrue(t.contains("Indicadores Gerais"));
    assertTrue(t.contains("Linha 1 incompleta: Valor - preenchimento obrigatório"));
    assertTrue(t.contains("Linha 1 incompleta: Unidade - preenchimento obrigatório"));
    assertTrue(t.contains("Observações - Pressupostos"));
    // no Tipologia chosen: the typology tables are not required
    assertFalse(t.contains("tipologia A"));

    CBData.Tipologia.dados.add(new String[] {"1"});
    assertTrue(p.validar_pg().to_text().contains("Indicadores da tipologia A"));

    for (int i = 0; i < 3; i++)
      Fixture.escrever(CBData.IndicPO, i, "valor", "12.5");
    // The -1 is refused, so row 1 keeps the 12.5 written just before.
    Fixture.escrever(CBData.IndicPO, 1, "valor", "-1");
    assertEquals("12.5", p.getJTable_IndicGerais().getValueAt(1, 2));
    p.getJTextArea_Fundam().setText("Fontes");
    assertEquals("Fontes", CBData.IndicTxt.getByName("texto").v);

    // Values are emptied, but the fixed indicator names stay and the other-indicators table goes
    // back to 4 rows.
    p.clear_page();
    assertEquals("", p.getJTable_IndicGerais().getValueAt(1, 2));
    assertEquals("Postos de trabalho criados", p.getJTable_IndicGerais().getValueAt(1, 0));
    assertEquals(4, j.getRowCount());
    assertEquals("", p.getJTextArea_Fundam().getText());
  }
}
