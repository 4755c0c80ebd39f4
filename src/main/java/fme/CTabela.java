package fme;

import java.util.Vector;

import javax.swing.JComboBox;

// A lookup table: rows of String[] with the code in column 0.
class CTabela
{
  Vector data_table = new Vector();
  int filter_col = -1;
  String filter_v = "";

  CTabela(String[][] rows)
  {
    for (int i = 0; i < rows.length; i++)
      data_table.add(rows[i]);
  }

  /**
   * Returns the first matching row's column, or "" when no row has key in colKey.
   */
  String lookup(int colKey, String key, int colResult)
  {
    for (int i = 0; i < data_table.size(); i++)
    {
      String[] r = (String[])data_table.elementAt(i);
      if (r[colKey].equals(key)) return r[colResult];
    }
    return "";
  }

  // Later fills keep only the rows whose column col is v.
  void set_filter(int col, String v)
  {
    filter_col = col;
    filter_v = v;
  }

  // Blank item, then column col of the rows passing the filter.
  void populate(JComboBox cbo, int col)
  {
    cbo.removeAllItems();
    cbo.addItem("");
    for (int i = 0; i < data_table.size(); i++)
    {
      String[] r = (String[])data_table.elementAt(i);
      if (filter_col < 0 || r[filter_col].equals(filter_v)) cbo.addItem(r[col]);
    }
  }

  void _populateComboBox(JComboBox cbo)
  {
    populate(cbo, 1);
  }

  /**
   * Returns the position in data_table, or -1. The matching combo item is one higher because of
   * the blank first item.
   */
  int getIndexFromCode(String code)
  {
    for (int i = 0; i < data_table.size(); i++)
      if (((String[])data_table.elementAt(i))[0].equals(code)) return i;
    return -1;
  }

  // idx counts the combo's blank first item: the row is idx-1.
  String getColFromIndex(int idx, int col)
  {
    if (idx < 1 || idx > data_table.size()) return "";
    return ((String[])data_table.elementAt(idx-1))[col];
  }
}
