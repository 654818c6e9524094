/*
 * Moves the activities UI between the applet and a separate maximized window. In full-screen mode
 * the toolbar and docking panel move into a lazily created JFrame, the applet shows a placeholder
 * with a restore button, and the context switches to the frame's docking manager. actionPerformed
 * flips m_fullScreen, then schedules toggleFullScreenMode on the event thread, which reads that
 * flag to pick a direction. Closing the frame runs the same restore steps.
 */
package com.pelsavia.pvapplets.activities.gantt.commands;

import com.pelsavia.pvapplets.activities.ActivitiesApplet;
import com.pelsavia.pvapplets.activities.ActivitiesContainer;
import com.pelsavia.pvapplets.activities.PrmDockableHolderPanel;
import com.pelsavia.pvapplets.common.util.ImageIconFactory;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.commands.BaseAction;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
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

public class FullScreenAction extends BaseAction {

	private static final String MAXIMIZE_ICON = "/icons/full_screen.gif";
	private static final String RESTORE_ICON = "/icons/full_screen_restore.gif";

	/**
	 * Created on the first toggle and reused after that; null until then.
	 */
	private JFrame m_frame;
	/**
	 * True while the frame holds the UI; it is flipped before toggleFullScreenMode runs, which
	 * reads it to choose a branch.
	 */
	private boolean m_fullScreen;
	/**
	 * Captured on entering full screen and used by both restore paths, so it is null until full
	 * screen has been entered once.
	 */
	private ActivitiesApplet m_applet;
    /**
     * Placeholder shown in the applet while the UI lives in the frame.
     */
    private JPanel m_labelPanel;
	private final String m_title;
	/**
	 * Docking host inside the frame, created together with it.
	 */
	private PrmDockableHolderPanel m_dockablePanel;

	public FullScreenAction(GanttContext context, String title) {
		super("gantt.action.fullscreen", context);
		setIcon(MAXIMIZE_ICON);
		m_title = title;

        // Built once here so that the same placeholder panel is reused on every toggle.
        initLabelPanel();
	}

    private void initLabelPanel() {

	    JButton restoreButton = new JButton(ImageIconFactory.getInstance().getImageIcon("full_screen_restore_big.gif"));
	    restoreButton.setToolTipText(m_context.getLocalizer().getLocalString("global.normalModeTooltip"));
	    restoreButton.setFocusable(false);

	    // Because this action is its listener, the restore button toggles exactly like the toolbar
	    // button and flips m_fullScreen back to false.
	    restoreButton.addActionListener(this);

	    JTextArea messageLabel = new JTextArea(2, 35);
	    messageLabel.setText(m_context.getLocalizer().getLocalString("global.fullScreenRestoreMessage"));
	    messageLabel.setEditable(false);
	    Font font = messageLabel.getFont();
	    // The message font is one point larger than the default; for example, 12 points becomes
	    // 13.
	    messageLabel.setFont(font.deriveFont(font.getSize() + 1.0f));
	    messageLabel.setAlignmentX(JTextArea.LEFT_ALIGNMENT);

	    JPanel innerPanel = new JPanel();
	    innerPanel.add(restoreButton);
	    innerPanel.add(messageLabel);
	    innerPanel.setBackground(Color.white);
	    innerPanel.setOpaque(true);

	    m_labelPanel = new JPanel(new BorderLayout());
	    m_labelPanel.add(innerPanel, BorderLayout.CENTER);
	    // Leaves 40 pixels of padding above the message and 10 on the other sides.
	    m_labelPanel.setBorder(BorderFactory.createEmptyBorder(40, 10, 10, 10));
	    m_labelPanel.setBackground(Color.white);
	    m_labelPanel.setOpaque(true);
	}

    @Override
	public void actionPerformed(ActionEvent ae) {
		((ActivitiesContainer)m_context.getGanttContainer()).stopAllTablesEditing(false);
		// Flipped at once on the calling thread, so isFullScreen already reports the new state
		// before the deferred layout change runs.
		m_fullScreen = !m_fullScreen;
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				ActivitiesContainer ganttContainer = (ActivitiesContainer) m_context.getGanttContainer();

				// Detail window positions are saved before the toggle removes the docked frames.
				ganttContainer.saveDetailWindowPositions();
				// The dirty flag is read before the toggle and restored only if it was clean, so
				// moving windows alone does not mark the view changed; a dirty view stays dirty.
				boolean isViewDirty = ganttContainer.isViewDirty();
				FullScreenAction.this.toggleFullScreenMode();

				if (!isViewDirty)
					ganttContainer.setViewDirty(isViewDirty);
			}
		});
	}

	public boolean isFullScreen() {
		return m_fullScreen;
	}

	public void toggleFullScreenMode() {
		// The frame, its docking panel and its close listener are built only once.
		if (m_frame == null) {
			m_frame = new JFrame(m_title);
			m_dockablePanel = new PrmDockableHolderPanel(m_frame);
			m_frame.setIconImage(ImageIconFactory.getInstance().getImage("oracle-logo-16.png"));
			// Keeps the frame at least 800 by 600 pixels.
			m_frame.setMinimumSize(new Dimension(800, 600));
			m_frame.addWindowListener(new WindowAdapter() {
				// Closing the window repeats the restore branch without hiding the frame, and
				// resets m_fullScreen so the next run enters full screen again.
				public void windowClosing(WindowEvent e) {
					setIcon(MAXIMIZE_ICON);
		   	        setShortDescription(m_context.getLocalizer().getLocalString("global.fullScreenModeTooltip"));
		   	        m_dockablePanel.getDockingManager().removeAllFrames();
					m_fullScreen = false;
					m_frame.getContentPane().remove(m_dockablePanel);
					m_frame.getContentPane().remove(m_context.getActivitiesToolbar());
					m_applet.getContentPane().remove(m_labelPanel);
					m_applet.getContentPane().add(m_context.getActivitiesToolbar(), BorderLayout.NORTH);
					m_applet.getContentPane().add(m_applet.getDockableHolderPanel(), BorderLayout.CENTER);
					m_context.setDockingManager(m_applet.getDockingManager());
					m_context.getDockingHelper().createDockableWindows();

					m_applet.invalidate();
					m_applet.validate();
					m_applet.repaint();
				}
			});
		}

		// To enter full screen, the toolbar and holder panel move to the frame and the placeholder
		// goes into the applet.
		if (m_fullScreen) {
	        setIcon(RESTORE_ICON);
	        setShortDescription(m_context.getLocalizer().getLocalString("global.normalModeTooltip"));
	        // Docked frames are removed from the old manager before the context switches to the
	        // frame's manager; createDockableWindows then rebuilds them there.
	        m_context.getDockingManager().removeAllFrames();

			m_applet = ((ActivitiesContainer)m_context.getGanttContainer()).getActivitiesApplet();

			m_applet.getContentPane().remove(m_applet.getDockableHolderPanel());
			m_applet.getContentPane().remove(m_context.getActivitiesToolbar());

			m_applet.getContentPane().add(m_labelPanel, BorderLayout.CENTER);
			m_frame.getContentPane().add(m_context.getActivitiesToolbar(), BorderLayout.NORTH);
			m_frame.getContentPane().add(m_dockablePanel, BorderLayout.CENTER);
			m_applet.getContentPane().repaint();

			// Forces the applet to lay out and show the placeholder straight away.
			m_applet.invalidate();
			m_applet.validate();
			m_applet.repaint();

			m_context.setDockingManager(m_dockablePanel.getDockingManager());
			m_context.getDockingHelper().createDockableWindows();

	    	// The frame is shown first and then maximized to fill the screen.
	    	m_frame.setVisible(true);
			m_frame.setExtendedState(Frame.MAXIMIZED_BOTH);
		}
		else {
	        // To leave full screen, this branch mirrors the entry steps; it relies on m_applet
	        // having been set when full screen was entered.
	        setIcon(MAXIMIZE_ICON);
	        setShortDescription(m_context.getLocalizer().getLocalString("global.fullScreenModeTooltip"));
	        m_dockablePanel.getDockingManager().removeAllFrames();
	    	m_frame.setVisible(false);
	    	m_frame.getContentPane().remove(m_dockablePanel);
	    	m_frame.getContentPane().remove(m_context.getActivitiesToolbar());
	    	m_applet.getContentPane().remove(m_labelPanel);
	    	m_applet.getContentPane().add(m_context.getActivitiesToolbar(), BorderLayout.NORTH);
	    	m_applet.getContentPane().add(m_applet.getDockableHolderPanel(), BorderLayout.CENTER);
	    	m_context.setDockingManager(m_applet.getDockingManager());
	    	m_context.getDockingHelper().createDockableWindows();
			m_applet.invalidate();
			m_applet.validate();
			m_applet.repaint();
		}
	}

	/**
	 * Returns null outside full screen, even when the frame exists but is hidden.
	 */
	public Frame getFrame() {
		return m_fullScreen ? m_frame : null;
	}
}
