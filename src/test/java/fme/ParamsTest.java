/*
 * Checks the Params page in both directions: answers given in its controls land in the
 * CBData.Params record, and values set on the record show in the controls. validar_1's messages
 * depend on enq_estrategias, ano_cand and the ef_colectiva config value. The @Before reruns setup,
 * so each test starts from an empty record.
 */
package fme;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

public class ParamsTest
{
  Frame_Params p;

  @Before
  public void setup()
  {
    fmeFrame.setup();
    p = (Frame_Params)fmeFrame.Paginas.getPage("Params");
  }

  @Test
  public void answerValidateAndClear()
  {
    p.getJCheckBox_EnqEstrategias_Sim().doClick();
    p.getJComboBox_Estrategia().setSelectedIndex(2);
    p.getJTextArea_Fundam().setText("Enquadra-se no aviso.");
    assertEquals("", p.validar_pg().to_text());
    assertEquals("S", CBData.Params.getByName("enq_estrategias").v);
    assertEquals("Outro Cluster", CBData.Params.getByName("estrategia").v);

    // Switching to Não with the justification emptied leaves exactly one error, the missing
    // Fundamentação.
    p.getJCheckBox_EnqEstrategias_Nao().doClick();
    p.getJTextArea_Fundam().setText("");
    CHValid_Grp g = p.validar_pg();
    assertEquals(1, g.n_erros());
    assertTrue(g.to_text().contains("Fundamentação do enquadramento: preenchimento obrigatório"));

    // clear_page empties the answers, yet the reference year shows 2010 again, as it does right
    // after setup.
    p.clear_page();
    assertFalse(p.getJCheckBox_EnqEstrategias_Nao().isSelected());
    assertEquals("", CBData.Params.getByName("enq_estrategias").v);
    assertEquals("", p.getJComboBox_Estrategia().getSelectedItem());
    assertEquals("2010", p.getJTextField_AnoCand().getText());
  }

  @Test
  public void validar1Branches()
  {
    CBRegisto_Params r = CBData.Params;
    assertTrue(r.validar_1(null).to_text().contains("indique Sim ou Não"));
    r.getByName("enq_estrategias").setStringValue("S");
    assertTrue(r.validar_1(null).to_text().contains("indique qual a estratégia"));
    r.getByName("ano_cand").setStringValue("");
    assertTrue(r.validar_1(null).to_text().contains("Ano de Referência: preenchimento obrigatório"));

    // With ef_colectiva at 0, an empty answer is no longer an error. hconfig is static, so the
    // finally puts 1 back for the other tests.
    CParseConfig.hconfig.put("ef_colectiva", "0");
    try
    {
      r.getByName("ano_cand").setStringValue("2010");
      r.getByName("enq_estrategias").setStringValue("");
      assertEquals(0, r.validar_1(null).n_erros());
    }
    finally
    {
      CParseConfig.hconfig.put("ef_colectiva", "1");
    }
  }

  @Test
  public void recordDrivesTheControls()
  {
    CBRegisto_Params r = CBData.Params;
    r.getByName("reg_especial").setStringValue("S");
    assertTrue(p.getJCheckBox_RegEspecial_Sim().isSelected());
    r.getByName("reg_especial").setStringValue("");
    assertFalse(p.getJCheckBox_RegEspecial_Sim().isSelected());
    // Emptying reg_especial moves the selection to the Clear box rather than leaving Sim checked.
    assertTrue(p.jCheckBox_RegEspecial_Clear.isSelected());
    r.getByName("enq_estrategias").setStringValue("N");
    assertTrue(p.getJCheckBox_EnqEstrategias_Nao().isSelected());
    r.getByName("estrategia").setStringValue("Regeneração Urbana");
    assertEquals("Regeneração Urbana", p.getJComboBox_Estrategia().getSelectedItem());
    r.getByName("fundamentacao").setStringValue("texto");
    assertEquals("texto", p.getJTextArea_Fundam().getText());
  }
}
