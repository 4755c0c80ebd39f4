package fme;

import java.io.File;
import java.nio.file.Files;

// The program's setup, then an application file opened as a user opens it.
class Fixture
{
  static final String DADOS = "<Promotor><nome>Assoc A</nome><carac_jur>201</carac_jur></Promotor>"
      + "<DadosProjecto><dt_inicio>2010-03-01</dt_inicio><dt_fim>2011-06-30</dt_fim></DadosProjecto>"
      + "<ListaCoop><Reg><nome>Coop B</nome><carac_jur>101</carac_jur></Reg></ListaCoop>"
      + "<ProjLocal><Reg><estab>1</estab><designacao>Sede</designacao><freguesia>131201</freguesia></Reg>"
      + "<Reg><estab>2</estab><designacao>Lx</designacao><freguesia>110601</freguesia></Reg></ProjLocal>"
      + "<Tipologia><Reg><tipologia>1</tipologia></Reg></Tipologia>";

  /**
   * Each test reaches the data the way a user does, through setup and then CBData.open on a file.
   */
  static void abrir(String xml) throws Exception
  {
    fmeFrame.setup();
    // The fragments are wrapped in one candidatura root element so the file is a single XML
    // document.
    CBData.open(ficheiro("<candidatura>"+xml+"</candidatura>"));
  }

  static File ficheiro(String texto) throws Exception
  {
    File f = File.createTempFile("fme", ".xml");
    f.deleteOnExit();
    // The charset is given so the bytes do not depend on the platform default.
    Files.write(f.toPath(), texto.getBytes("UTF-8"));
    return f;
  }

  // Typed into the cell of the named column, as the JTable hands it to the model.
  static void escrever(CBTabela t, int row, String col, String v)
  {
    // vis maps a view column to a model column. If no view column maps to the named one, nothing
    // is written.
    for (int c = 0; c < t.getColumnCount(); c++)
      if (t.vis[c] == t.getColIndex(col)) t.setValueAt(v, row, c);
  }
}
