/*
 * A modal dialog that lets the user pick one server, by host name, whose settings are to be saved.
 * OK, or Enter while Cancel lacks focus, records the combo box index in selectedIndex and sets the
 * confirmed flag before closing. Cancel and Escape just close. A caller can read isConfirmed and
 * selectedIndex once the modal dialog returns.
 */
package com.pelsavia.perfmon;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class SaveSettingsDialog extends JDialog implements ActionListener,
		KeyListener {

	PerfFrame frame;
	List<ServerData> servers;
	ResourceBundle bundle;
	JButton okButton;
	JButton cancelButton;
	JComboBox serverCombo;
	String[] serverNames;
	boolean confirmed;
	/**
	 * An index into the server list given to the constructor, since the combo entries follow that
	 * list's order. getSelectedIndex gives -1 when nothing is selected, for example with no
	 * servers.
	 */
	public int selectedIndex;

	public SaveSettingsDialog(PerfFrame pf, ResourceBundle bundle,
			List<ServerData> ServerArray) {
		this.frame = pf;
		this.bundle = bundle;
		this.servers = ServerArray;
		buildLayout();
	}

	private void buildLayout() {
		this.setModal(true);
		this.setResizable(false);
		this.okButton = new JButton(this.bundle.getString("BTN_OK"));
		this.cancelButton = new JButton(this.bundle.getString("BTN_CANCEL"));
		setTitle(bundle.getString("SETTINGS_SAVING_OPTIONS"));
		JPanel jPanelUpper = new JPanel();
		jPanelUpper.setBorder(new EmptyBorder(new Insets(5, 5, 5, 5)));
		jPanelUpper.setLayout(new BorderLayout(4, 4));
		jPanelUpper.setAlignmentX(Component.LEFT_ALIGNMENT);
		JPanel jPanelCycles = new JPanel();
		jPanelCycles.setLayout(new BoxLayout(jPanelCycles, BoxLayout.X_AXIS));
		jPanelCycles.setAlignmentX(Component.LEFT_ALIGNMENT);
		// Names are copied once here, so servers added later do not appear in a dialog that is
		// already built.
		serverNames = new String[servers.size()];
		for(int i=0; i<servers.size(); i++) {
			serverNames[i] = servers.get(i).getHostName();
		}
		serverCombo = new JComboBox(serverNames);
		jPanelCycles.add(serverCombo);
		jPanelUpper.add(new JLabel(bundle.getString("LABEL_SAVE_SETTINGS")),
				BorderLayout.WEST);
		jPanelUpper.add(jPanelCycles, BorderLayout.SOUTH);
		getContentPane().add(jPanelUpper, BorderLayout.NORTH);
		JPanel jPanelButtons = new JPanel();
		jPanelButtons
				.setLayout(new BoxLayout(jPanelButtons, BoxLayout.X_AXIS));
		jPanelButtons.setBorder(new EmptyBorder(new Insets(10, 5, 5, 5)));
		jPanelButtons.add(Box.createHorizontalGlue());
		jPanelButtons.add(okButton);
		jPanelButtons.add(Box.createHorizontalStrut(5));
		jPanelButtons.add(cancelButton);
		getContentPane().add(jPanelButtons, BorderLayout.SOUTH);
		this.okButton.addActionListener(this);
		this.cancelButton.addActionListener(this);
		this.addKeyListener(this);
		this.pack();
	}

	@Override
	public void actionPerformed(ActionEvent ae) {
		if (ae.getSource() == this.okButton) {
			if(!this.commitSelection()) {
				return;
			}
		}
		// Cancel reaches this line directly and leaves confirmed false.
		this.dispose();
	}

	@Override
	public void keyTyped(KeyEvent ke) {
	}

	@Override
	public void keyReleased(KeyEvent ke) {
	}

	@Override
	public void keyPressed(KeyEvent ke) {
		if (ke.getKeyCode() == KeyEvent.VK_ESCAPE) {
			this.dispose(); 
		}
		if (ke.getKeyCode() == KeyEvent.VK_ENTER) {
			// Enter while Cancel has focus closes without confirming, the same as a Cancel click.
			if(!this.cancelButton.hasFocus()) {
				if(!this.commitSelection()) {
					return;
				}
			}
			this.dispose();
		}
	}
	
	/**
	 * Stores the choice and marks the dialog confirmed. It returns true, which lets the caller go
	 * on to dispose.
	 */
	public boolean commitSelection() {
		this.selectedIndex = serverCombo.getSelectedIndex();
		this.confirmed = true;
		return(true);
	}	
	
	public boolean isConfirmed() {
		return this.confirmed;
	}
}
