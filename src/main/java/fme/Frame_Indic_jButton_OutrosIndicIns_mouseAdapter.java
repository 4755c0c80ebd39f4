/*
 * Forwards every mouse click it receives to the owning Frame_Indic's
 * jButton_OutrosIndicIns_mouseClicked handler, keeping no other state.
 */
package fme;

import java.awt.event.MouseEvent;

class Frame_Indic_jButton_OutrosIndicIns_mouseAdapter extends java.awt.event.MouseAdapter {
	Frame_Indic adaptee;

	Frame_Indic_jButton_OutrosIndicIns_mouseAdapter(Frame_Indic adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_OutrosIndicIns_mouseClicked(e);
	}
}
