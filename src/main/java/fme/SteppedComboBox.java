package fme;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * JComboBox cuja lista aberta tem pelo menos popupWidth de largura, mesmo quando a caixa e mais
 * estreita.
 */
public class SteppedComboBox extends javax.swing.JComboBox {

	private static final long serialVersionUID = 1L;

	int popupWidth = 0;

	public SteppedComboBox() {
		super();
		addPopupMenuListener(new PopupMenuListener() {
			public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
				// o popup acerta o seu tamanho depois deste aviso: alarga-se a seguir
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						alargar_popup();
					}
				});
			}
			public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {}
			public void popupMenuCanceled(PopupMenuEvent e) {}
		});
	}

	public void setPopupWidth(int w) {
		popupWidth = w;
	}

	void alargar_popup() {
		// In the basic combo UIs the first accessible child is the popup. The checks that follow
		// return quietly for any other structure.
		Object child = getAccessibleContext().getAccessibleChild(0);
		if (!(child instanceof JPopupMenu)) return;
		JPopupMenu popup = (JPopupMenu)child;
		if (!popup.isVisible() || popup.getComponentCount() == 0) return;
		Component c = popup.getComponent(0);
		if (!(c instanceof JScrollPane)) return;
		Dimension d = c.getPreferredSize();
		// Never narrows: a list that is already wider keeps its width, and a popupWidth of 0
		// changes nothing.
		if (d.width >= popupWidth) return;
		d.width = popupWidth;
		// Preferred, minimum and maximum are set to the same size, so pack() below keeps the new
		// width.
		c.setPreferredSize(d);
		c.setMinimumSize(d);
		c.setMaximumSize(d);
		c.invalidate();
		popup.pack();
	}
}
