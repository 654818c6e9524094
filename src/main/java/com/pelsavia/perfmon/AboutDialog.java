/*
 * Shows a modal, fixed-size box with an icon, three text lines from the PerfBundle resource bundle
 * and an OK button. The constructor loads the bundle and then builds the layout. The OK button,
 * the Escape and Enter keys and the window close button each end by disposing the dialog. A
 * failure while loading the bundle or building the layout is only printed, so the dialog can still
 * be shown with missing contents.
 */
package com.pelsavia.perfmon;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public final class AboutDialog extends JDialog implements ActionListener, KeyListener {

	ResourceBundle bundle;
	JButton okButton;

	public AboutDialog(Frame parent) {
		super(parent);
		// Window events must be enabled so that processWindowEvent below receives WINDOW_CLOSING
		// for this dialog.
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);
		try {
			bundle = ResourceBundle.getBundle("com.pelsavia.perfmon.PerfBundle");
			buildLayout();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void buildLayout() throws Exception {
		setModal(true);
		setResizable(false);
		setTitle(bundle.getString("ABOUT_CAPTION"));
		okButton = new JButton(bundle.getString("BTN_OK"));

		JPanel panel1 = new JPanel();
		panel1.setLayout(new BorderLayout());
		JPanel insetsPanel2 = new JPanel();
		insetsPanel2.setBorder(new EmptyBorder(10, 10, 10, 10));
		JLabel imageControl = new JLabel();
		imageControl.setBorder(BorderFactory.createEtchedBorder());
		// The icon is looked up relative to this class's package, so the image must sit in an
		// images folder beside the class.
		imageControl.setIcon(new ImageIcon(getClass().getResource("images/prmico.gif")));
		insetsPanel2.add(imageControl);
		JPanel panel2 = new JPanel();
		panel2.setLayout(new BorderLayout());
		panel2.add(insetsPanel2, BorderLayout.WEST);

		JPanel insetsPanel3 = new JPanel();
		// Three rows hold the title, version and company labels in that order.
		insetsPanel3.setLayout(new GridLayout(3, 1));
		insetsPanel3.setBorder(new EmptyBorder(10, 0, 10, 10));
		insetsPanel3.add(new JLabel(bundle.getString("LABEL_ABOUT_APP_TITLE")));
		insetsPanel3.add(new JLabel(bundle.getString("LABEL_ABOUT_APP_VERSION")));
		insetsPanel3.add(new JLabel(bundle.getString("LABEL_ABOUT_COMPANY")));
		panel2.add(insetsPanel3, BorderLayout.CENTER);
		JPanel insetsPanel1 = new JPanel();
		okButton.addActionListener(this);
		insetsPanel1.add(okButton);
		panel1.add(insetsPanel1, BorderLayout.SOUTH);
		panel1.add(panel2, BorderLayout.NORTH);
		getContentPane().add(panel1);
		addKeyListener(this);
		pack();
	}

	@Override
	protected void processWindowEvent(WindowEvent e) {
		// Disposes on close, then still passes the event to the superclass so normal window
		// listeners run.
		if (e.getID() == WindowEvent.WINDOW_CLOSING) {
			dispose();
		}
		super.processWindowEvent(e);
	}

	@Override
	public void keyTyped(KeyEvent ke) {
	}

	@Override
	public void keyReleased(KeyEvent ke) {
	}

	@Override
	public void keyPressed(KeyEvent ke) {
		if ((ke.getKeyCode() == KeyEvent.VK_ESCAPE) || (ke.getKeyCode() == KeyEvent.VK_ENTER)) {
			dispose();
		}
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == okButton) {
			dispose();
		}
	}
}
