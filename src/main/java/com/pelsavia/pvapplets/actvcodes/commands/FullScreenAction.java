/*
 * Moves the applet's content into a separate maximized JFrame and back, so the activity codes page
 * can be shown full screen. actionPerformed sets m_fullScreen to the opposite of the applet's
 * current state and defers toggleFullScreenMode to the event thread. That method either builds the
 * frame, moves the applet's content pane into it and leaves m_labelPanel in the applet, or puts
 * the frame's content pane back into the applet and hides the frame. Closing the frame window runs
 * the same restore steps through FullScreenWindowAdapater; both paths end by telling the applet
 * its new state and switch the action's icon and tooltips to match.
 */
package com.pelsavia.pvapplets.actvcodes.commands;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.actvcodes.ActivityCodesContext;
import com.pelsavia.pvapplets.common.pmapp.AppletBase;
import com.pelsavia.pvapplets.common.util.ImageIconFactory;
import com.pelsavia.pvapplets.common.widgets.action.BaseAction;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * Allows you to maximize the applet or to restore normalized size for full screen mode.
 *
 */
public class FullScreenAction extends BaseAction {

	private static final long serialVersionUID = -1354385896557428328L;
	private static final String MAXIMIZE_ICON = "full_screen.gif";
	private static final String RESTORE_ICON = "full_screen_restore.gif";

	private transient StringLocalizer m_localizer;

	/**
	 * Frame that holds the applet's content while full screen; set when full screen is entered
	 * here, or taken from the applet on restore when it is still null.
	 */
	private JFrame m_frame;
	/**
	 * Target state, set before toggleFullScreenMode runs; that method reads it to choose which way
	 * to switch.
	 */
	private boolean m_fullScreen;
	private AppletBase m_applet;
	/**
	 * Placeholder shown inside the applet while its content sits in the frame; its restore button
	 * fires this same action.
	 */
	private JPanel m_labelPanel;

	/*
	 * Applet title string
	 */
	private String m_title;

	/**
	 * Constructor.
	 * 
	 * @param applet
	 *            the applet whose full screen mode is toggled
	 */
	public FullScreenAction(AppletBase applet) {
		super(ActivityCodesContext.getInstance().getLocalizer(),
				"activitycodes.action.fullscreen");
		setIcon(MAXIMIZE_ICON);

		m_applet = applet;
		// With no applet the action starts in normal mode.
		m_fullScreen = (m_applet != null ? m_applet.isFullScreen() : false);
		m_localizer = ActivityCodesContext.getInstance().getLocalizer();

		// When the applet is already full screen, its own frame gets the closing listener and the
		// action starts with the restore icon and tooltips.
		if (m_fullScreen) {
			m_applet.getFrame().addWindowListener(new FullScreenWindowAdapater());
			setIcon(RESTORE_ICON);
			putValue(SHORT_DESCRIPTION, m_localizer.getLocalString(
					"global.normalModeTooltip"));
			putValue(LONG_DESCRIPTION, m_localizer.getLocalString(
					"global.normalModeTooltip"));
		}

		m_title = m_localizer.getLocalString("admin.activitycodes.pagetitle");
		initLabelPanel();
	}

	private void initLabelPanel() {
		JButton restoreButton = new JButton(ImageIconFactory.getInstance()
				.getImageIcon("full_screen_restore_big.gif"));
		restoreButton.setToolTipText(m_localizer.getLocalString(
				"global.normalModeTooltip"));
		restoreButton.setFocusable(false);
		// Clicking the button calls actionPerformed, which switches back to normal mode.
		restoreButton.addActionListener(this);

		// messageLabel tells the user how to restore the normal mode
		JTextArea messageLabel = new JTextArea(2, 35);
		messageLabel.setText(m_localizer.getLocalString(
				"global.fullScreenRestoreMessage"));
		messageLabel.setEditable(false);

		Font font = messageLabel.getFont();
		// Message text is one point larger than the text area's default font.
		messageLabel.setFont(font.deriveFont(font.getSize() + 1f));
		messageLabel.setAlignmentX(Component.LEFT_ALIGNMENT);

		JPanel innerPanel = new JPanel();
		innerPanel.add(restoreButton);
		innerPanel.add(messageLabel);
		innerPanel.setBackground(Color.white);
		innerPanel.setOpaque(true);

		m_labelPanel = new JPanel(new BorderLayout());
		m_labelPanel.add(innerPanel, BorderLayout.CENTER);
		m_labelPanel.setBorder(BorderFactory.createEmptyBorder(40, 10, 10, 10));
		m_labelPanel.setBackground(Color.white);
		m_labelPanel.setOpaque(true);
	}

	/**
	 * Method executed when action is fired.
	 */
	public void actionPerformed(ActionEvent actionEvent) {
		// Read from the applet rather than the field, so the toggle follows the applet's recorded
		// state, which the window listener also updates.
		m_fullScreen = !m_applet.isFullScreen();
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				toggleFullScreenMode();
			}
		});
	}

	@SuppressWarnings("deprecation")
	public boolean isFullScreen() {
		return m_applet.isFullScreen();
	}

	/**
	 * Toggles full screen mode.
	 */
	@SuppressWarnings("deprecation")
	public void toggleFullScreenMode() {
		if (m_fullScreen) {
			m_frame = new JFrame(m_title);

			m_frame.setIconImage(ImageIconFactory.getInstance().getImage(
					"oracle-logo-16.png"));
			// 800 by 600 is the frame's size outside the maximized state; MAXIMIZED_BOTH makes it
			// fill the screen when shown.
			m_frame.setSize(800, 600);
			m_frame.setExtendedState(Frame.MAXIMIZED_BOTH);
			m_frame.addWindowListener(new FullScreenWindowAdapater());

			setIcon(RESTORE_ICON);
			putValue(SHORT_DESCRIPTION, m_localizer.getLocalString(
					"global.normalModeTooltip"));
			putValue(LONG_DESCRIPTION, m_localizer.getLocalString(
					"global.normalModeTooltip"));

			if (m_applet != null) {
				// The applet's content pane moves into the frame and the placeholder takes its
				// place; the applet is revalidated and repainted so the placeholder appears.
				m_frame.getContentPane().add(m_applet.getContentPane(),
						BorderLayout.CENTER);
				m_applet.setFrame(m_frame);
				m_applet.setContentPane(m_labelPanel);

				m_applet.invalidate();
				m_applet.validate();
				m_applet.repaint();

				m_frame.setLocationRelativeTo(null);
				m_frame.setVisible(true);
			}
		} else {
			setIcon(MAXIMIZE_ICON);
			// m_frame is still null when the applet was already full screen at construction, so
			// the applet's own frame is used.
			if (m_frame == null) {
				m_frame = m_applet.getFrame();
			}
			putValue(SHORT_DESCRIPTION, m_localizer.getLocalString(
					"global.fullScreenModeTooltip"));
			putValue(LONG_DESCRIPTION, m_localizer.getLocalString(
					"global.fullScreenModeTooltip"));

			m_frame.setExtendedState(Frame.MAXIMIZED_BOTH);
			// Takes back the content pane that was moved into the frame, then hides the frame.
			m_applet.setContentPane(m_frame.getContentPane());
			m_frame.setVisible(false);

			m_applet.invalidate();
			m_applet.validate();
			m_applet.repaint();
		}

		// Both branches end by storing the new state in the applet, which the next actionPerformed
		// reads.
		m_applet.setFullScreen(m_fullScreen);
	}

	class FullScreenWindowAdapater extends WindowAdapter {
		@Override
		public void windowClosing(WindowEvent e) {
			// Restores normal mode when the full screen frame is closed, using the same steps as
			// the restore branch of toggleFullScreenMode and also clearing m_fullScreen.
			setIcon(MAXIMIZE_ICON);
			m_fullScreen = false;
			putValue(SHORT_DESCRIPTION, m_localizer.getLocalString(
					"global.fullScreenModeTooltip"));
			putValue(LONG_DESCRIPTION, m_localizer.getLocalString(
					"global.fullScreenModeTooltip"));

			if (m_frame == null) {
				m_frame = m_applet.getFrame();
			}
			m_frame.setExtendedState(Frame.MAXIMIZED_BOTH);
			m_applet.setContentPane(m_frame.getContentPane());
			m_frame.setVisible(false);

			m_applet.invalidate();
			m_applet.validate();
			m_applet.repaint();

			m_applet.setFullScreen(m_fullScreen);
		}
	}
}
