package fme;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

// The Delete key clears the selected editable cell through the table model, so on_update runs.
class TableKeyListener extends KeyAdapter
{
  CBTabela t;

  TableKeyListener(CBTabela _t)
  {
    t = _t;
  }

  public void keyPressed(KeyEvent e)
  {
    int r = t.handler.j.getSelectedRow();
    // The selected view column is converted to a model column, so the check and the write hit the
    // right column after columns are moved.
    int c = t.handler.j.convertColumnIndexToModel(t.handler.j.getSelectedColumn());
    // Skipped while a cell is being edited, so Delete then acts on the editor's text.
    if (e.getKeyCode() == KeyEvent.VK_DELETE && !t.handler.j.isEditing() && r >= 0 && c >= 0 && t.isCellEditable(r, c))
      t.setValueAt("", r, c);
  }
}
