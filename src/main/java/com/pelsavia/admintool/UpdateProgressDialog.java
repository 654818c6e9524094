/*
 * Builds a small dialog, titled from the bundle, with a wait message above an indeterminate
 * progress bar. It only lays itself out and leaves showing and closing to the caller.
 */
package com.pelsavia.admintool;

import java.awt.BorderLayout;
import java.awt.Container;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

/**
 * Shows an indeterminate progress dialog while configurations are upgraded.
 */
public class UpdateProgressDialog extends JDialog
{
	public UpdateProgressDialog(ResourceBundle bundle)
	{
		// The window's close button does nothing, so the dialog goes away only when code hides or
		// disposes it.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		setTitle(bundle.getString("MSG_UPGRADINGCONFIG"));
		Container contentPane = getContentPane();
		contentPane.setLayout(new BorderLayout(4, 4));
		
		JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout(4, 4));
		panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		
		JLabel msg = new JLabel(bundle.getString("MSG_UPGRADEPLEASEWAIT"));
		panel.add(msg, BorderLayout.NORTH);
		
		JProgressBar progress = new JProgressBar();
		progress.setIndeterminate(true);
		panel.add(progress, BorderLayout.CENTER);
		
		contentPane.add(panel, BorderLayout.CENTER);
		pack();
	}
}
