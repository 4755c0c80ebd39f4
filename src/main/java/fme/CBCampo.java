/*
 * Holds one named string value of a record and, once bound, keeps it in step with a Swing text
 * component, a combo box or a Sim/Não/Clear group of buttons. Writes from code go through
 * setStringValue, which pushes the value into every bound component, while edits made in the UI
 * flow back into v through the listeners that bind adds.
 */
package fme;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

// A field of a record; when bound to a Swing component, v and the component are kept in step.
class CBCampo
{
  String name;
  /**
   * Starts empty, so an unbound field reads as "" rather than null.
   */
  String v = "";
  JTextComponent text;
  JComboBox cbo;
  AbstractButton sim, nao, clear;

  CBCampo(String _name)
  {
    name = _name;
  }

  String getStringValue()
  {
    return v;
  }

  void setStringValue(String s)
  {
    v = s;
    // The equality check skips setText when the component already shows s, so the document
    // listener does not fire again for nothing.
    if (text != null && !text.getText().equals(s)) text.setText(s);
    if (cbo != null) cbo.setSelectedItem(s);
    // Any value other than "S" or "N", "" included, selects the Clear button; only sim is tested
    // for null, since the three-button bind sets nao and clear together with it.
    if (sim != null) (s.equals("S") ? sim : s.equals("N") ? nao : clear).setSelected(true);
  }

  void bind(JTextComponent c)
  {
    text = c;
    text.getDocument().addDocumentListener(new DocumentListener() {
      public void insertUpdate(DocumentEvent e) { v = text.getText(); }
      public void removeUpdate(DocumentEvent e) { v = text.getText(); }
      public void changedUpdate(DocumentEvent e) { v = text.getText(); }
    });
  }

  void bind(JComboBox c)
  {
    cbo = c;
    cbo.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent e)
      {
        // A null selection is stored as "".
        v = cbo.getSelectedItem() == null ? "" : cbo.getSelectedItem().toString();
      }
    });
  }

  // Sim/Não boxes of a group whose Clear box stands for no answer: "S", "N" or "".
  void bind(AbstractButton _sim, AbstractButton _nao, AbstractButton _clear)
  {
    sim = _sim;
    nao = _nao;
    clear = _clear;
    java.awt.event.ItemListener l = new java.awt.event.ItemListener() {
      public void itemStateChanged(java.awt.event.ItemEvent e)
      {
        // Only sim and nao are listened to; v is derived from their state, so with neither
        // selected it becomes "".
        v = sim.isSelected() ? "S" : nao.isSelected() ? "N" : "";
      }
    };
    sim.addItemListener(l);
    nao.addItemListener(l);
  }
}
