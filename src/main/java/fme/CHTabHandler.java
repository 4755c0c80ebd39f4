package fme;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

// Column widths, alignments and editors of a table's JTable; col counts all cols, hidden ones too.
class CHTabHandler
{
  CBTabela t;
  JTable j;
  /**
   * Set before set_col_text; with 0, every column gets zero width.
   */
  int width;

  CHTabHandler(CBTabela _t, JTable _j)
  {
    t = _t;
    j = _j;
  }

  TableColumn column(int col)
  {
    int c = 0;
    while (t.vis[c] != col) c++;
    return j.getColumnModel().getColumn(c);
  }

  // align "C", "R" or null (left); the width is frac x width.
  void set_col_text(int col, double frac, String align)
  {
    DefaultTableCellRenderer r = new DefaultTableCellRenderer();
    r.setHorizontalAlignment("C".equals(align) ? SwingConstants.CENTER : "R".equals(align) ? SwingConstants.RIGHT : SwingConstants.LEFT);
    column(col).setCellRenderer(r);
    // For example, 0.65 of a width of 598 gives 388.
    column(col).setPreferredWidth((int)(frac*width));
  }

  // Filled once from column tabCol of the lookup table, blank item first.
  SteppedComboBox set_col_comboS(int col, double frac, String align, CTabela table, int tabCol, int popupWidth)
  {
    return set_col_combo(col, frac, align, table, tabCol, popupWidth, 'S');
  }

  // Refilled from the lookup table each time editing starts.
  SteppedComboBox set_col_comboD(int col, double frac, String align, CTabela table, int tabCol, int popupWidth)
  {
    return set_col_combo(col, frac, align, table, tabCol, popupWidth, 'D');
  }

  // Filled for the row at each edit start by the table (the rubrics of the row's entity).
  SteppedComboBox set_col_comboF(int col, double frac, String align, CTabela table, int tabCol, int popupWidth)
  {
    return set_col_combo(col, frac, align, table, tabCol, popupWidth, 'F');
  }

  SteppedComboBox set_col_combo(int col, double frac, String align, final CTabela table, final int tabCol, int popupWidth, final char tipo)
  {
    set_col_text(col, frac, align);
    final SteppedComboBox cbo = new SteppedComboBox();
    cbo.setPopupWidth(popupWidth);
    cbo.setFont(j.getFont());
    // A 'S' combo is filled only here, once.
    if (tipo == 'S') table.populate(cbo, tabCol);
    column(col).setCellEditor(new DefaultCellEditor(cbo) {
      private static final long serialVersionUID = 1L;
      public Component getTableCellEditorComponent(JTable jt, Object v, boolean sel, int row, int c)
      {
        // A 'D' combo is refilled at each edit start, so list changes made meanwhile show up.
        if (tipo == 'D') table.populate(cbo, tabCol);
        // 'F' needs t to be a CBTabela_QInv; otherwise the cast throws.
        if (tipo == 'F') ((CBTabela_QInv)t)._filter_populate_rubricas(cbo, row);
        return super.getTableCellEditorComponent(jt, v, sel, row, c);
      }
    });
    return cbo;
  }

  // Ends an edit in progress, keeping its value.
  void stop_editing()
  {
    if (j.isEditing()) j.getCellEditor().stopCellEditing();
  }
}
