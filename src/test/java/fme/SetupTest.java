package fme;

import static org.junit.Assert.*;

import org.junit.Test;

public class SetupTest
{
  // The program's own setup joins config, pages, data and the Indic layout.
  @Test
  public void setupJoinsThePages()
  {
    fmeFrame.setup();
    assertEquals("2010", CParseConfig.hconfig.get("ano_cand"));
    assertTrue(fmeFrame.Paginas.getPage("Params") instanceof Frame_Params);
    assertTrue(fmeFrame.Paginas.getPage("Indic") instanceof Frame_Indic);
    Frame_QInv q = (Frame_QInv)fmeFrame.Paginas.getPage("QInv");
    assertTrue(CBData.QInv.started);
    // The table's model is the CBData.QInv table itself, so edits made in the view reach the data.
    assertSame(CBData.QInv, q.getJTable_QInv().getModel());
    // 19 columns and 14 starting rows.
    assertEquals(19, q.getJTable_QInv().getColumnCount());
    assertEquals(14, q.getJTable_QInv().getRowCount());
    // the shipped TipoProj has no d and f rows: sections D (120) and F (102) are closed up
    assertEquals(1310-120-102, ((Frame_Indic)fmeFrame.Paginas.getPage("Indic")).getSize().height);
    // The Params page shows the configured year right after setup.
    assertEquals("2010", ((Frame_Params)fmeFrame.Paginas.getPage("Params")).getJTextField_AnoCand().getText());
  }
}
