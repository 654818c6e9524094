/*
 * Shows a short modal notice for a caught exception, with a localized message, an event code
 * derived from the exception, and OK, Exit and More buttons. showError builds the dialog, passes
 * the exception to setException to compute the code, and shows it, blocking until it closes. More
 * replaces this dialog with an ErrorDetailDialog for the same throwable, OK just closes it, and
 * Exit ends the JVM.
 */
package com.pelsavia.integration.app.common.gui;

import com.pelsavia.integration.app.common.ApplicationContextHolder;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;

public class ErrorDialog extends JDialog
{
	/**
	 * Built once at class load from two localized fragments, so a context must be in
	 * ApplicationContextHolder before the class is first used.
	 */
	private static final String messageHtml =
		"<html><P>" + ApplicationContextHolder.getContext().getLocalizer().getLocalString("txt.interceptedapplicationevent","An application event has been intercepted. Please") + "<BR>" +
		ApplicationContextHolder.getContext().getLocalizer().getLocalString("txt.interceptedapplicationevent1","note the event code for reference") + "</P></html>";
	
	Throwable exception;
	Container contentPane;
	JLabel eventCodeLabel;
	
	public ErrorDialog() throws HeadlessException
	{
		super(ApplicationContextHolder.getContext().getMainDialog());

		setTitle(ApplicationContextHolder.getContext().getLocalizer().getLocalString("title.event","Event"));
		setModal(true);
		setResizable(false);
		setLocationRelativeTo(null);	
		buildLayout();
	}

	/**
	 * setException must come before setVisible: the dialog is modal, so setVisible returns only
	 * after the user closes it.
	 */
	public static void showError(Exception e)
	{
		ErrorDialog errorDlg = new ErrorDialog();
		errorDlg.setException(e);
		errorDlg.setVisible(true);
	}

	/**
	 * One gbc is reused for every component, so later ones inherit earlier settings: the buttons
	 * keep the NORTHWEST anchor and the horizontal fill set for the labels above them.
	 */
	private void buildLayout()
	{
		GridBagConstraints gbc = new GridBagConstraints();
		GridBagLayout gbl = new GridBagLayout();

		contentPane = getContentPane();
		contentPane.setLayout(gbl);
		this.setSize(290, 140);
		
		JLabel msg = new JLabel(messageHtml);
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.gridwidth = 3;
		gbc.gridheight = 2;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbl.setConstraints(msg, gbc);
		contentPane.add(msg);
		
		eventCodeLabel = new JLabel(ApplicationContextHolder.getContext().getLocalizer().getLocalString("txt.eventcodenotspecified","Event Code    Not Specified"));
		// Because of the 10 by 10 preferred size, the length of the label's text does not widen
		// the layout; horizontal fill stretches the label across its three columns.
		eventCodeLabel.setPreferredSize(new Dimension(10, 10));
		gbc.insets = new Insets(10,0,10,0);
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.gridx = 0;
		gbc.gridy = 2;
		gbc.gridwidth = 3;
		gbc.gridheight = 1;
		gbl.setConstraints(eventCodeLabel, gbc);
		contentPane.add(eventCodeLabel);
		
		JButton ok = new JButton(ApplicationContextHolder.getContext().getLocalizer().getLocalString("button.ok","OK"));
		ok.setPreferredSize(new Dimension(70, 25));
		gbc.insets = new Insets(5,5,5,5);
		gbc.gridx = 0;
		gbc.gridy = 3;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbl.setConstraints(ok, gbc);
		contentPane.add(ok); 
		
		JButton exit = new JButton(ApplicationContextHolder.getContext().getLocalizer().getLocalString("button.exit","Exit"));
		exit.setPreferredSize(new Dimension(70, 25));
		gbc.gridx = 1;
		gbc.gridy = 3;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbl.setConstraints(exit, gbc);
		contentPane.add(exit); 

		JButton more = new JButton(ApplicationContextHolder.getContext().getLocalizer().getLocalString("button.more","More"));
		more.setPreferredSize(new Dimension(70, 25));
		gbc.gridx = 2;
		gbc.gridy = 3;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbl.setConstraints(more, gbc);
		contentPane.add(more); 
		
		ok.addActionListener(new okButtonActionListener());
		exit.addActionListener(new exitButtonActionListener());
		more.addActionListener(new moreButtonActionListener());
	}
	
	/**
	 * Uses the same event-code rule as ErrorDetailDialog.showException, so both dialogs show the
	 * same code for one throwable.
	 */
	public void setException(Throwable excp)
	{
		exception = excp;
		if(! (exception instanceof NullPointerException))
			eventCodeLabel.setText(ApplicationContextHolder.getContext().getLocalizer().getLocalString("txt.eventcode","Event Code") +
					"    " + Integer.toHexString(String.valueOf(exception.getLocalizedMessage()).hashCode()).toUpperCase());
		else
			eventCodeLabel.setText(ApplicationContextHolder.getContext().getLocalizer().getLocalString("txt.eventcode","Event Code") +
					"    " + Integer.toHexString("java.lang.NullPointerException".hashCode()));
	}
	
	/**
	 * Closes the dialog, so the setVisible call in showError returns.
	 */
	class okButtonActionListener extends AbstractAction
	{
		@Override
		public void actionPerformed(ActionEvent e)
		{
			dispose();
		}
	}
	
	/**
	 * Ends the JVM with exit status 0.
	 */
	static class exitButtonActionListener extends AbstractAction
	{
		@Override
		public void actionPerformed(ActionEvent e)
		{
			System.exit(0);
		}
	}
	
	/**
	 * Disposes this dialog first, then opens a modal ErrorDetailDialog for the same throwable; the
	 * handler returns only when that dialog closes.
	 */
	class moreButtonActionListener extends AbstractAction
	{
		@Override
		public void actionPerformed(ActionEvent e)
		{
			dispose();
			ErrorDetailDialog edd = new ErrorDetailDialog();
			edd.showException(exception);
			edd.setLocationRelativeTo(null);
			edd.setVisible(true);
			
		}
	}

}
