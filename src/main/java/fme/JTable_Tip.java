/*
 * A JTable whose header is always header_h pixels high, whose header captions are centred, and
 * whose tooltip shows the full text of the cell under the mouse. The header renderer wraps the
 * look-and-feel's default renderer instead of replacing it. For "<html>" captions it inserts a
 * centring div right after the tag.
 */
package fme;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;

/**
 * JTable com cabecalho de altura fixa (titulos em varias linhas, centrados) e com o texto
 * completo de cada celula como tooltip.
 */
public class JTable_Tip extends javax.swing.JTable {

	private static final long serialVersionUID = 1L;

	int header_h;

	public JTable_Tip(int h) {
		super();
		header_h = h;
		// The default renderer is captured before it is replaced, so the wrapper delegates to it.
		// Calling getDefaultRenderer inside the wrapper would return the wrapper itself and
		// recurse.
		final TableCellRenderer renderer = getTableHeader().getDefaultRenderer();
		getTableHeader().setDefaultRenderer(new TableCellRenderer() {
			public Component getTableCellRendererComponent(JTable table, Object value,
					boolean isSelected, boolean hasFocus, int row, int column) {
				// os titulos chegam como "<html>...<br>...</html>": cada linha centrada
				if (value instanceof String && ((String)value).startsWith("<html>"))
					value = "<html><div style='text-align:center'>"+((String)value).substring(6);
				Component c = renderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
				if (c instanceof JLabel)
					((JLabel)c).setHorizontalAlignment(SwingConstants.CENTER);
				return c;
			}
		});
	}

	protected JTableHeader createDefaultTableHeader() {
		return new JTableHeader(columnModel) {
			private static final long serialVersionUID = 1L;
			public Dimension getPreferredSize() {
				Dimension d = super.getPreferredSize();
				// Only the height is fixed; the width still follows the column model.
				d.height = header_h;
				return d;
			}
		};
	}

	// o cabecalho usa a letra da tabela
	public void setFont(java.awt.Font f) {
		super.setFont(f);
		if (getTableHeader() != null) getTableHeader().setFont(f);
	}

	public String getToolTipText(MouseEvent e) {
		int row = rowAtPoint(e.getPoint());
		int col = columnAtPoint(e.getPoint());
		// rowAtPoint and columnAtPoint return -1 outside any cell, and then no tooltip is shown.
		if (row < 0 || col < 0) return null;
		Object v = getValueAt(row, col);
		// A null or blank cell returns null, which shows no tooltip at all rather than an empty
		// box.
		if (v == null || v.toString().trim().length() == 0) return null;
		return v.toString();
	}
}
