/*
 * Tests the XML save and open cycle through the real pages and data model. Values entered in pages
 * and grids are saved, derived codes and descriptions appear in the file, clearing empties the
 * model, and reopening restores everything. Two more tests check what loading does with bad input.
 * An investment row whose establishment is absent from the loaded establishments loses its
 * location columns. A file that is not valid XML for the form is refused without changing the data
 * already loaded.
 */
package fme;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class FileTest
{
  @Test
  public void saveAndOpenRoundTrip() throws Exception
  {
    Fixture.abrir(Fixture.DADOS);
    Frame_Params pp = (Frame_Params)fmeFrame.Paginas.getPage("Params");
    // doClick fires the checkbox's action listeners as a user click would, which setSelected does
    // not.
    pp.getJCheckBox_EnqEstrategias_Sim().doClick();
    // Index 1 is the first real entry after the blank item, "Pólo de Competitividade e
    // Tecnologia", which is checked after reopening.
    pp.getJComboBox_Estrategia().setSelectedIndex(1);
    // The '<', '>' and '&' characters check that XML escaping survives the round trip.
    pp.getJTextArea_Fundam().setText("Fundamentação <com> & acentos");
    CBTabela_QInv q = CBData.QInv;
    Fixture.escrever(q, 0, "design", "Estudo");
    Fixture.escrever(q, 0, "calendario", "2010-05");
    Fixture.escrever(q, 0, "investimento", "1000");
    Fixture.escrever(q, 0, "elegivel", "900");
    Fixture.escrever(q, 0, "entidade", "0 - Assoc A");
    Fixture.escrever(q, 0, "classe_d", "Aquisição de equipamentos");
    Fixture.escrever(q, 0, "snc_d", "Imobilizações corpóreas - equipamento básico");
    Fixture.escrever(q, 0, "estab", "1");
    Fixture.escrever(CBData.IndicPO, 0, "valor", "7");
    Fixture.escrever(CBData.OutrosIndic, 0, "indicador", "Visitas");
    ((Frame_Indic)fmeFrame.Paginas.getPage("Indic")).getJTextArea_Fundam().setText("Obs");

    File f = File.createTempFile("fme", ".xml");
    f.deleteOnExit();
    CBData.save(f);
    String xml = new String(Files.readAllBytes(f.toPath()), "UTF-8");
    // Only the description was written, so the saved code "3" shows the grid derived it from
    // TipoDesp.
    assertTrue(xml.contains("<classe>3</classe><classe_d>Aquisição de equipamentos</classe_d>"));
    // None of these columns was written; they follow from estab "1". NUTS II 101 is the first
    // three characters of Porto's "10104".
    assertTrue(xml.contains("<concelho>1312</concelho><concelho_d>Porto</concelho_d><nuts_ii>101</nuts_ii><nuts_ii_d>Norte</nuts_ii_d>"));
    assertTrue(xml.contains("<freguesia>131201</freguesia><freguesia_d>Cedofeita</freguesia_d>"));
    assertTrue(xml.contains("<inv_geral>1000</inv_geral>"));

    for (int i = 0; i < fmeFrame.Paginas.getCount(); i++)
      ((Pagina_Base)fmeFrame.Paginas.getPage(fmeFrame.Paginas.getTag(i))).clear_page();
    // Clearing every page must empty the grid, so the values checked below can only come from the
    // file.
    assertEquals("", q.getColValue("design", 0));

    CBData.open(f);
    assertEquals("Fundamentação <com> & acentos", pp.getJTextArea_Fundam().getText());
    assertTrue(pp.getJCheckBox_EnqEstrategias_Sim().isSelected());
    assertEquals("Pólo de Competitividade e Tecnologia", pp.getJComboBox_Estrategia().getSelectedItem());
    assertEquals("Estudo", q.getValueAt(0, 1));
    assertEquals("Cedofeita", q.getColValue("freguesia_d", 0));
    // snc was never written; it is the RUBRICAS code of the written snc_d description.
    assertEquals("421", q.getColValue("snc", 0));
    assertEquals("7", CBData.IndicPO.getColValue("valor", 0));
    assertEquals("Visitas", CBData.OutrosIndic.getColValue("indicador", 0));
    assertEquals("Obs", CBData.IndicTxt.getByName("texto").v);
    assertEquals("1000", CBData.DadosProjecto.getByName("investimento").v);
    // The grid's elegivel of 900 appears in column 2 of the Finan row found by getRowIndex(21).
    assertEquals("900", ((String[])CBData.Finan.dados.elementAt(CBData.Finan.getRowIndex(21)))[2]);
    // the file's promoter and members fill the entity combo
    assertEquals(3, q.cboEntidades.getItemCount());
    assertEquals("1 - Coop B", q.cboEntidades.getItemAt(2));
  }

  @Test
  public void locationMissingFromProjLocalIsDropped() throws Exception
  {
    Fixture.abrir(Fixture.DADOS + "<Inv2><Reg><design>X</design><investimento>10</investimento>"
        + "<estab>7</estab><concelho>1312</concelho><freguesia>131201</freguesia></Reg>"
        + "<Reg><design>Y</design><estab>2</estab></Reg></Inv2>");
    CBTabela_QInv q = CBData.QInv;
    assertEquals("X", q.getColValue("design", 0));
    // Establishment 7 is not among the loaded establishments, so it and its location columns are
    // emptied while design stays.
    assertEquals("", q.getColValue("estab", 0));
    assertEquals("", q.getColValue("concelho", 0));
    assertEquals("", q.getColValue("freguesia_d", 0));
    assertEquals("", q.getColValue("nuts_ii", 0));
    // Row Y was given only estab 2, yet it gets NUTS II Lisboa, so its location is filled in from
    // the establishment.
    assertEquals("Lisboa", q.getColValue("nuts_ii_d", 1));
    assertEquals("10", CBData.DadosProjecto.getByName("inv_geral").v);
  }

  @Test
  public void fileThatIsNotXmlIsRefused() throws Exception
  {
    Fixture.abrir(Fixture.DADOS);
    Fixture.escrever(CBData.QInv, 0, "design", "Fica");
    // One input is not XML at all; the other is well-formed XML with the wrong root element.
    String[] maus = {"isto não é XML", "<outra><x>1</x></outra>"};
    for (int i = 0; i < maus.length; i++)
    {
      try
      {
        CBData.open(Fixture.ficheiro(maus[i]));
        // Reached only if open did not throw.
        fail();
      }
      catch (Exception e)
      {
      }
    }
    // After both refusals, the previously loaded grid and promoter are unchanged.
    assertEquals("Fica", CBData.QInv.getColValue("design", 0));
    assertEquals("Assoc A", CBData.Promotor.getByName("nome").v);
  }
}
