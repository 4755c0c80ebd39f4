/*
 * Forwards mouse clicks to Frame_QInv, which calls CBData.QInv.on_ins_row(). Activating the button
 * from the keyboard does not reach it.
 */
package fme;

import java.awt.event.MouseEvent;

class Frame_QInv_jButton_QInvIns_mouseAdapter extends java.awt.event.MouseAdapter {
	Frame_QInv adaptee;

	Frame_QInv_jButton_QInvIns_mouseAdapter(Frame_QInv adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_QInvIns_mouseClicked(e);
	}
}
