/*
 * Forwards every mouse click it receives to the owning Frame_Indic's
 * jButton_OutrosIndicDel_mouseClicked handler, keeping no other state.
 */
package fme;

import java.awt.event.MouseEvent;

class Frame_Indic_jButton_OutrosIndicDel_mouseAdapter extends java.awt.event.MouseAdapter {
	Frame_Indic adaptee;

	Frame_Indic_jButton_OutrosIndicDel_mouseAdapter(Frame_Indic adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_OutrosIndicDel_mouseClicked(e);
	}
}
