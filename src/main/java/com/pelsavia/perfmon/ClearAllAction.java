/*
 * A menu or toolbar action that asks the user to confirm, and only on Yes tells the owning
 * PerfFrame to clear its data.
 */
package com.pelsavia.perfmon;

import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.JOptionPane;

class ClearAllAction extends AbstractAction {

	PerfFrame frame;
	ResourceBundle bundle;

	ClearAllAction(String strMenuText, PerfFrame pf, ResourceBundle b, Icon ic) {
		super(strMenuText, ic);
		bundle = b;
		frame = pf;
	}

	@Override
	public void actionPerformed(ActionEvent ae) {
		// No, or closing the prompt, leaves the data untouched.
		if (JOptionPane.showConfirmDialog(frame, bundle.getString("MSG_CLEAR_ALL"), bundle.getString("CLEAR_CONFIRM_CAPTION"), JOptionPane.YES_NO_OPTION,
				JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION) {
			frame.clearData();
		}
	}
}
