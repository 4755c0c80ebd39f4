package fme;

// Financing table: rows with codes, a value per year and the total.
class CBTabela_Finan extends CBTabela
{
  private static final long serialVersionUID = 1L;

  CBTabela_Finan(String _tag)
  {
    super(_tag, new String[] {"cod", "designacao", "val_p0", "val_p1", "val_p2", "val_p3", "val_p4", "total"});
  }

  static final String[][] LINHAS = {{"20", "Investimento"}, {"21", "Despesas elegíveis"}};

  // Clear gives back the coded rows.
  void init_dados(int n)
  {
    // n is ignored: the table always resets to the LINHAS rows, code 20 and then code 21.
    super.init_dados(LINHAS.length);
    for (int i = 0; i < LINHAS.length; i++)
    {
      setColValue("cod", i, LINHAS[i][0]);
      setColValue("designacao", i, LINHAS[i][1]);
    }
  }

  // row of code, -1 absent
  int getRowIndex(int code)
  {
    for (int i = 0; i < dados.size(); i++)
      if (getColValue("cod", i).equals(Integer.toString(code))) return i;
    return -1;
  }

  void on_update(String colname, int row, String v)
  {
    // With row -1 (a delete or Clear) there is nothing to recompute.
    if (row < 0) return;
    double t = 0;
    for (int i = 0; i <= 4; i++)
      t += _lib.to_double(getColValue("val_p"+i, row));
    // total is always rebuilt from the five years, so a total read from the file is replaced.
    setColValue("total", row, _lib.to_string(_lib.round(t)));
  }
}
