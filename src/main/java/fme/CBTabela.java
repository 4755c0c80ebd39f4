/*
 * Table model whose rows are String arrays with one cell for each column in cols. The JTable sees
 * only the visible columns, mapped through vis, which init_handler fills. Edits pass through
 * setValueAt, which validates the value and then calls the on_update hook that subclasses override
 * to keep totals and linked data in step. on_xml lets subclasses append extra XML per cell. Rows
 * are written as Reg elements and read back by position, with on_update replayed for each column.
 */
package fme;

import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

class CBTabela extends AbstractTableModel
{
  private static final long serialVersionUID = 1L;

  String tag = "";
  String titulo = "";
  boolean started = false;
  CHTabColModel[] cols;
  Vector dados = new Vector();
  CHTabHandler handler;
  /**
   * Row count that Clear restores; plain tables start and clear to zero rows.
   */
  int n_linhas;
  // view column -> index in cols
  int[] vis;

  /**
   * Leaves cols and vis null; a subclass using it must set cols before calling init_dados or
   * init_handler.
   */
  CBTabela()
  {
  }

  // A plain table: every column written to the file, editable and visible, free text.
  CBTabela(String _tag, String[] names)
  {
    tag = _tag;
    cols = new CHTabColModel[names.length];
    for (int i = 0; i < names.length; i++)
      cols[i] = new CHTabColModel(names[i], names[i], true, true, true, null);
    init_dados(0);
    started = true;
  }

  String[] linha()
  {
    String[] r = new String[cols.length];
    // Blank cells are "" rather than null, which linha_vazia and the xml writer rely on.
    java.util.Arrays.fill(r, "");
    return r;
  }

  void init_dados(int n)
  {
    n_linhas = n;
    dados.clear();
    for (int i = 0; i < n; i++)
      dados.add(linha());
  }

  void init_handler(JTable j)
  {
    int n = 0;
    vis = new int[cols.length];
    // Example: visible flags true, false, true give vis {0, 2}, so view column 1 is cols[2].
    for (int i = 0; i < cols.length; i++)
      if (cols[i].visible) vis[n++] = i;
    vis = java.util.Arrays.copyOf(vis, n);
    // The model is set before the handler is created, because the handler's column lookups go
    // through vis and the JTable's column model.
    j.setModel(this);
    handler = new CHTabHandler(this, j);
  }

  // ---- table model, over the visible columns ----
  public int getRowCount()
  {
    return dados.size();
  }

  public int getColumnCount()
  {
    // Reports 0 columns until init_handler has run.
    return vis == null ? 0 : vis.length;
  }

  public String getColumnName(int c)
  {
    return "<html>"+cols[vis[c]].caption+"</html>";
  }

  public Object getValueAt(int r, int c)
  {
    return ((String[])dados.elementAt(r))[vis[c]];
  }

  public boolean isCellEditable(int r, int c)
  {
    return cols[vis[c]].editable;
  }

  // A value that fails the column's validator is refused and the cell keeps its value.
  public void setValueAt(Object o, int r, int c)
  {
    // Trimmed first, so " 12 " is stored as "12"; an empty value always passes, and that is how a
    // cell is cleared.
    String v = o == null ? "" : o.toString().trim();
    CHTabColModel col = cols[vis[c]];
    // Example with VLD_VALOR_0: "12.5" is stored, while "12.555" fails the pattern, so the cell is
    // left unchanged and on_update is not called.
    if (v.length() > 0 && col.vld != null && !col.vld.valida(v)) return;
    ((String[])dados.elementAt(r))[vis[c]] = v;
    // on_update runs before the event, so the repaint of row r shows anything it derived in that
    // row.
    on_update(col.name, r, v);
    fireTableRowsUpdated(r, r);
  }

  // ---- by column name ----
  int getColIndex(String name)
  {
    for (int i = 0; i < cols.length; i++)
      if (cols[i].name.equals(name)) return i;
    // Returns -1 for an unknown name, and getColValue and setColValue then throw
    // ArrayIndexOutOfBoundsException.
    return -1;
  }

  String getColValue(String name, int row)
  {
    return ((String[])dados.elementAt(row))[getColIndex(name)];
  }

  void setColValue(String name, int row, String v)
  {
    ((String[])dados.elementAt(row))[getColIndex(name)] = v;
  }

  double getSum(String name)
  {
    double v = 0;
    for (int i = 0; i < dados.size(); i++)
      v += _lib.to_double(getColValue(name, i));
    return v;
  }

  // Rows whose entidade "N - nome" has number ent.
  double getSumEntidade(String name, String ent)
  {
    double v = 0;
    for (int i = 0; i < dados.size(); i++)
      if (getColValue("entidade", i).startsWith(ent+" - "))
        v += _lib.to_double(getColValue(name, i));
    return v;
  }

  boolean linha_vazia(int row)
  {
    // A row is blank only when every cell is ""; a row holding spaces is not blank.
    return String.join("", (String[])dados.elementAt(row)).length() == 0;
  }

  boolean isEmpty()
  {
    for (int i = 0; i < dados.size(); i++)
      if (!linha_vazia(i)) return false;
    return true;
  }

  // A TabError for each column marked 'R' in mask left empty; null for a blank or complete row.
  TabError[] isIncompletAll(int row, String mask)
  {
    // mask has one char per column in cols order, hidden columns included; columns past its end
    // are not checked.
    if (linha_vazia(row)) return null;
    Vector e = new Vector();
    String[] r = (String[])dados.elementAt(row);
    for (int i = 0; i < cols.length && i < mask.length(); i++)
      if (mask.charAt(i) == 'R' && r[i].length() == 0)
        e.add(new TabError(row, cols[i].caption, "preenchimento obrigatório"));
    return e.size() == 0 ? null : (TabError[])e.toArray(new TabError[0]);
  }

  // ---- rows ----
  void on_add_row()
  {
    // Any open edit is committed before the row list changes.
    handler.stop_editing();
    dados.add(linha());
    fireTableRowsInserted(dados.size()-1, dados.size()-1);
  }

  void on_ins_row()
  {
    handler.stop_editing();
    int r = handler.j.getSelectedRow();
    // Nothing is inserted without a selection; the new row goes above the selected one.
    if (r < 0) return;
    dados.insertElementAt(linha(), r);
    fireTableRowsInserted(r, r);
  }

  // The totals that rest on the rows are recomputed through on_update with no column.
  void on_del_row()
  {
    handler.stop_editing();
    int r = handler.j.getSelectedRow();
    if (r < 0) return;
    dados.removeElementAt(r);
    fireTableRowsDeleted(r, r);
    // Row -1 with no column tells subclasses the change is not to a single cell.
    on_update("", -1, "");
  }

  void Clear()
  {
    if (handler != null) handler.stop_editing();
    // Goes back to n_linhas rows through init_dados, which subclasses override to refill their
    // fixed cells.
    init_dados(n_linhas);
    fireTableDataChanged();
    on_update("", -1, "");
  }

  // ---- hooks ----
  void on_update(String colname, int nRow, String v)
  {
  }

  String on_xml(String tag, int row, String v)
  {
    return "";
  }

  CHValid_Grp validar(CHValid_Grp grp)
  {
    // Every column is required.
    return validar_linhas(grp, "R".repeat(cols.length));
  }

  CHValid_Grp validar_linhas(CHValid_Grp grp, String mask)
  {
    // A pending edit is committed so the check sees its value.
    if (handler != null) handler.stop_editing();
    // A new group is made only when none is passed; otherwise the messages join the caller's
    // group.
    if (grp == null) grp = new CHValid_Grp(this, titulo);
    for (int i = 0; i < dados.size(); i++)
    {
      TabError[] e = isIncompletAll(i, mask);
      for (int ii = 0; e != null && ii < e.length; ii++)
        grp.add_msg(new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o")));
    }
    return grp;
  }

  // ---- application file: the non-blank rows under the tag, a <Reg> each ----
  String xml()
  {
    String s = "<"+tag+">\n";
    for (int i = 0; i < dados.size(); i++)
    {
      // Blank rows are dropped, so a table read back holds only its non-blank rows, in order.
      if (linha_vazia(i)) continue;
      s += "<Reg>";
      for (int c = 0; c < cols.length; c++)
      {
        // Columns with xml false are neither written nor read.
        if (!cols[c].xml) continue;
        String v = ((String[])dados.elementAt(i))[c];
        // on_xml's output follows the cell's own element inside the same Reg.
        s += _lib.xml_encode(cols[c].name, v)+on_xml(cols[c].name, i, v);
      }
      s += "</Reg>\n";
    }
    return s+"</"+tag+">\n";
  }

  // Values through setColValue, then on_update of each column in column order with the value it
  // holds by then.
  void read_xml(Element e)
  {
    int row = 0;
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
    {
      // Each element child is one row, whatever its name.
      if (!(n instanceof Element)) continue;
      // Rows already present, fixed ones included, are overwritten in place, and rows beyond them
      // are appended.
      if (row >= dados.size()) dados.add(linha());
      for (Node f = n.getFirstChild(); f != null; f = f.getNextSibling())
      {
        int c = getColIndex(f.getNodeName());
        // setColValue skips both validation and on_update, so file values are stored exactly as
        // read.
        if (c >= 0 && cols[c].xml) setColValue(cols[c].name, row, f.getTextContent());
      }
      // on_update runs only after the whole row is set, so a hook sees the row's other values; it
      // runs for every xml column, even one the file lacked.
      for (int c = 0; c < cols.length; c++)
        if (cols[c].xml) on_update(cols[c].name, row, ((String[])dados.elementAt(row))[c]);
      row++;
    }
    fireTableDataChanged();
  }
}
