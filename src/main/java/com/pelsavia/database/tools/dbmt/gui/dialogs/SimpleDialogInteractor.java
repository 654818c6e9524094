/*
 * Base class for dialogs with an OK and a Close button. The subclass fills the panel returned by
 * getRootPane, which sits in the centre of the dialog's content pane above a right-aligned button
 * row. OK records acceptance and Close records rejection through setAccept, and both then dispose
 * the dialog, so the caller reads the choice once the dialog has closed.
 */
package com.pelsavia.database.tools.dbmt.gui.dialogs;

import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JPanel;

public abstract class SimpleDialogInteractor<T> extends DialogInteractor<T> {

	private AbstractAction m_okAction = new AbstractAction("OK"){
		private static final long serialVersionUID = 2017872719764653168L;

		public void actionPerformed(ActionEvent e) {
			DBMTLogger.info(Channel.DEV, "OK Called");
			SimpleDialogInteractor.this.setAccept(true);
			SimpleDialogInteractor.this.getDialog().dispose();		
		}
		
	};
	
	private AbstractAction m_closeAction = new AbstractAction("Close") {
		
		private static final long serialVersionUID = 7340950845616189376L;

		public void actionPerformed(ActionEvent e) {
			DBMTLogger.info(Channel.DEV, "Close Called");
			SimpleDialogInteractor.this.setAccept(false);
			SimpleDialogInteractor.this.getDialog().dispose();		
		}
	};
	
	/**
	 * The buttons take their labels and click handling from the actions. Field initializers run
	 * before the constructor body, so both buttons exist by the time they are laid out.
	 */
	private JButton m_okButton = new JButton(m_okAction);
	private JButton m_closeButton = new JButton(m_closeAction);
	private JPanel m_rootPane = new JPanel();
	
	public SimpleDialogInteractor() {
		super();
		// Content goes into the dialog's content pane with a border layout: buttons in the south, the
		// subclass panel in the centre.
		getDialog().getRootPane().getContentPane().setLayout(new BorderLayout());
		
		JPanel buttonPane = new JPanel();
		buttonPane.setLayout(new FlowLayout(FlowLayout.RIGHT));
		// Close is added before OK, so with right alignment OK ends up rightmost.
		buttonPane.add(m_closeButton);
		buttonPane.add(m_okButton);
		
		getDialog().getRootPane().getContentPane().add(buttonPane, BorderLayout.SOUTH);
		getDialog().getRootPane().getContentPane().add(m_rootPane, BorderLayout.CENTER);
	}
	
	/**
	 * Returns the centre content panel that subclasses fill, not a Swing JRootPane.
	 */
	public JPanel getRootPane() {
		return m_rootPane;
	}
	
	protected final JButton getCloseButton() {
		return m_closeButton;
	}
	
	protected final JButton getOkButton() {
		return m_okButton;
	}
	
}
