/*
 * Shows one throwable in detail inside a modal dialog: its class name, a hex event code derived
 * from its message, and its text with stack trace in a read-only area. The constructor builds a
 * tabbed message panel and a button row, and showException then fills the fields. showException
 * has to come before setVisible, because setVisible on a modal dialog blocks until the dialog
 * closes; ErrorDialog's More button keeps that order. Copy puts the description on the system
 * clipboard, Ignore closes the dialog and Abort ends the JVM. All labels come from the localizer
 * of the context in ApplicationContextHolder.
 */
package com.pelsavia.integration.app.common.gui;

import com.pelsavia.integration.app.common.ApplicationContextHolder;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;

public class ErrorDetailDialog extends JDialog
{
	/**
	 * Evaluated when the class is first loaded, so ApplicationContextHolder must already hold a
	 * context with a localizer by then.
	 */
	private static final String applicationExceptionTitle = "<html><b>" +
		  ApplicationContextHolder.getContext().getLocalizer().getLocalString("button.applicationexception","Application Exception") +
		"</b></html>";

	Container contentPane;
	JTabbedPane tabbedPane;
	JTextField typeField;
	JTextField eventCodeField;
	JTextArea descriptionArea;
	
	public ErrorDetailDialog() throws HeadlessException 
	{
		super(ApplicationContextHolder.getContext().getMainDialog());
		this.setSize(450, 335);
		this.setResizable(false);
		this.setModal(true);
		// A null argument centers the dialog on the screen.
		setLocationRelativeTo(null);	
		buildLayout();
	}
	
	/**
	 * The tabbed pane must exist before buildMessagePanel runs, because that method adds its panel
	 * to the pane as a tab.
	 */
	private void buildLayout()
	{
		contentPane = this.getContentPane();
		contentPane.setLayout(new BorderLayout());
		
		tabbedPane = new JTabbedPane();
		
		contentPane.add(tabbedPane, BorderLayout.CENTER);

		buildMessagePanel();
		buildButtonPanel();
	}
	
	/**
	 * Copy sits on the left and buttonInnerPanel on the right of one grid row. GridBagLayout
	 * collapses the empty columns between 0 and 5, and equal weights split the spare width evenly.
	 */
	private void buildButtonPanel()
	{
		JPanel buttonPanel = new JPanel();
		GridBagLayout gbl = new GridBagLayout();
		buttonPanel.setLayout(gbl);
		GridBagConstraints gbc = new GridBagConstraints();
		
		//copy
		JButton copy = new JButton(ApplicationContextHolder.getContext().getLocalizer().getLocalString("button.copy", "Copy" ));
		copy.setPreferredSize(new Dimension(80, 25));
		gbc.anchor = GridBagConstraints.WEST;
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.weightx = 1.0;
		gbl.setConstraints(copy, gbc);
		buttonPanel.add(copy);
		
		//blank
		JPanel buttonInnerPanel = new JPanel();
		gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.EAST;
		gbc.gridx = 5;
		gbc.gridy = 0;
		gbc.weightx = 1.0;
		gbl.setConstraints(buttonInnerPanel, gbc);
		buttonPanel.add(buttonInnerPanel);
		
		//ignore
		JButton ignore = new JButton(ApplicationContextHolder.getContext().getLocalizer().getLocalString("button.ignore","Ignore"));
		copy.setPreferredSize(new Dimension(80, 25));
		gbc.anchor = GridBagConstraints.EAST;
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.weightx = 1.0;
		gbl.setConstraints(ignore, gbc);
		// buttonInnerPanel keeps JPanel's default FlowLayout, so Ignore and then Abort appear left
		// to right in the order they are added.
		buttonInnerPanel.add(ignore);
		
		//abort
		gbc = new GridBagConstraints();
		JButton abort = new JButton(ApplicationContextHolder.getContext().getLocalizer().getLocalString("button.abort","Abort"));
		copy.setPreferredSize(new Dimension(80, 25));
		gbc.anchor = GridBagConstraints.EAST;
		gbc.gridx = 1;
		gbc.gridy = 0;
		gbc.weightx = 1.0;
		gbl.setConstraints(abort, gbc);
		buttonInnerPanel.add(abort);
		
		// Placed south of the BorderLayout, below the tabbed pane in the center.
		contentPane.add(buttonPanel, BorderLayout.SOUTH);
		
		copy.addActionListener(new copyButtonActionListener());
		ignore.addActionListener(new ignoreButtonActionListener());
		abort.addActionListener(new abortButtonActionListener());
	}
	
	/**
	 * Builds a two-column grid: labels in column 0 with weight 1.0, values in column 1 with weight
	 * 1.7. Of 270 spare pixels, labels get 100 and values 170. The title spans both columns in row
	 * 0.
	 */
	private void buildMessagePanel()
	{
		
		GridBagLayout gbl = new GridBagLayout();
		
		JPanel messagePanel = new JPanel();
		messagePanel.setLayout(gbl);
		messagePanel.setBorder(new EtchedBorder(EtchedBorder.RAISED));
		GridBagConstraints gbc = new GridBagConstraints();
		
		BevelButton messageTitle = new BevelButton(applicationExceptionTitle);
		messageTitle.setHorizontalAlignment(SwingConstants.LEFT);
		messageTitle.setFocusable(false);
		
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.gridwidth = 2;
		gbc.weightx = 1.0;
		gbl.setConstraints(messageTitle, gbc);
		messagePanel.add(messageTitle);
		
		gbc = new GridBagConstraints();
		JLabel type = new JLabel(ApplicationContextHolder.getContext().getLocalizer().getLocalString("txt.Type","Type"));
		type.setHorizontalAlignment(SwingConstants.RIGHT);
		gbc.insets = new Insets(3,3,3,3);
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.weightx = 1.0;
		gbl.setConstraints(type, gbc);
		messagePanel.add(type);
		
		gbc = new GridBagConstraints();
		// Shown only until showException replaces it with the throwable's class name.
		typeField = new JTextField(ApplicationContextHolder.getContext().getLocalizer().getLocalString("txt.sechulecomparisonapplicationerror", "Schedule Comparison Application error"));		
		typeField.setEditable(false);
		gbc.insets = new Insets(3,3,3,3);
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.gridx = 1;
		gbc.gridy = 1;
		gbc.weightx = 1.7;
		gbl.setConstraints(typeField, gbc);
		messagePanel.add(typeField);

		gbc = new GridBagConstraints();
		JLabel eventCodeLabel = new JLabel(ApplicationContextHolder.getContext().getLocalizer().getLocalString("txt.eventcode","Event Code"));
		eventCodeLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		gbc.insets = new Insets(3,3,3,3);
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.gridx = 0;
		gbc.gridy = 2;
		gbc.weightx = 1.0;
		gbl.setConstraints(eventCodeLabel, gbc);
		messagePanel.add(eventCodeLabel);
		
		gbc = new GridBagConstraints();		
		// Shown only until showException writes the computed event code.
		eventCodeField = new JTextField(ApplicationContextHolder.getContext().getLocalizer().getLocalString("txt.notspecified", "Not Specified"));
		eventCodeField.setEditable(false);
		gbc.insets = new Insets(3,3,3,3);
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.gridx = 1;
		gbc.gridy = 2;
		gbc.weightx = 1.7;
		gbl.setConstraints(eventCodeField, gbc);
		messagePanel.add(eventCodeField);
		
		gbc = new GridBagConstraints();
		JLabel descriptionLabel = new JLabel(ApplicationContextHolder.getContext().getLocalizer().getLocalString("txt.description","Description"));
		descriptionLabel.setHorizontalAlignment(SwingConstants.RIGHT);		
		gbc.insets = new Insets(3,3,3,3);
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.gridx = 0;
		gbc.gridy = 3;
		gbc.weightx = 1.0;
		gbl.setConstraints(descriptionLabel, gbc);
		messagePanel.add(descriptionLabel);
		
		gbc = new GridBagConstraints();
		descriptionArea = new JTextArea();
		JScrollPane scroll = new JScrollPane(descriptionArea);
		descriptionArea.setEditable(false);
		gbc.insets = new Insets(3,3,3,3);
		// With horizontal fill only, the scroll pane keeps this 150-pixel preferred height, while
		// gridheight 5 and weighty 3.0 give its rows the panel's spare vertical space.
		scroll.setPreferredSize(new Dimension(150, 150));
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.gridx = 1;
		gbc.gridy = 3;
		gbc.weightx = 1.7;
		gbc.weighty = 3.0;
		gbc.gridheight = 5;
		gbl.setConstraints(scroll, gbc);
		messagePanel.add(scroll);
		
		tabbedPane.addTab(ApplicationContextHolder.getContext().getLocalizer().getLocalString("button.message", "Message"), messagePanel);
		
	}
	
	/**
	 * Copies the whole description, stack trace included; the null owner means no notice is given
	 * when the clipboard content is later replaced.
	 */
	class copyButtonActionListener extends AbstractAction
	{
		@Override
		public void actionPerformed(ActionEvent e)
		{
			StringSelection ss = new StringSelection(descriptionArea.getText());
			Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard( );
			clipboard.setContents(ss, null);
		}
	}
	
	/**
	 * Closes only this dialog and lets the application continue.
	 */
	class ignoreButtonActionListener extends AbstractAction
	{
		@Override
		public void actionPerformed(ActionEvent e)
		{
			dispose();
		}
	}
	
	/**
	 * Ends the whole JVM with exit status 0.
	 */
	static class abortButtonActionListener extends AbstractAction
	{
		@Override
		public void actionPerformed(ActionEvent e)
		{
			System.exit(0);
		}
	}

	
	public void showException(Throwable ex)
	{
		String type = ex.getClass().getName();
		typeField.setText(type);

		// Other throwables get the upper-case hex of their localized message's hash, with no
		// padding: hash 255 shows FF and hash -1 shows FFFFFFFF. A null message is hashed as the
		// text null via String.valueOf. A NullPointerException gets the hash of its class name in
		// lower case, whatever its message.
		if(!(ex instanceof NullPointerException))
			eventCodeField.setText( ApplicationContextHolder.getContext().getLocalizer().getLocalString("txt.eventcode","Event Code") + "    " + Integer.toHexString(String.valueOf(ex.getLocalizedMessage()).hashCode()).toUpperCase());
		else
			eventCodeField.setText( ApplicationContextHolder.getContext().getLocalizer().getLocalString("txt.eventcode","Event Code") + "    " + Integer.toHexString("java.lang.NullPointerException".hashCode()));
		
		// Starts with toString, which gives the class name plus message, then adds each of this
		// throwable's own stack frames on a new CRLF-separated line.
		StringBuffer description = new StringBuffer(ex.toString());
		StackTraceElement[] stackTrace = ex.getStackTrace();
		for (int i = 0; i < stackTrace.length; i++)
		{
			StackTraceElement ste = stackTrace[i];
			String temp = ste.toString();
			description.append("\r\n");
			description.append(temp);
		}
		descriptionArea.setText(description.toString());
		
		// With the default texts the title reads, for example, Exception java.io.IOException.
		this.setTitle(ApplicationContextHolder.getContext().getLocalizer().getLocalString("title.exception","Exception") + " " + type);
		return;
	}

}
