package com.pelsavia.pvapplets.common.widgets;

import com.pelsavia.pvapplets.widgets.GlassPanePanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.Timer;

/**
 * Basic class for containers that can have glass panes and progress bar
 */
public abstract class AbstractContainer
    extends JPanel
    implements GlassPanePanel
{
	private static final long serialVersionUID = 3263306152799602674L;

    /**
     * Constructs a new AbstractContainer.
     */
    public AbstractContainer()
    {
        super();
    }

    /**
     * Constructs a new AbstractContainer.
     * 
     * @param isDoubleBuffered
     */
    public AbstractContainer(boolean isDoubleBuffered)
    {
        super(isDoubleBuffered);
    }

    /**
     * Constructs a new AbstractContainer with the specified layout manager
     * and double buffer setting.
     * 
     * @param layout the LayoutManager to use
     * @param isDoubleBuffered  a boolean, true for double-buffering
     */
    public AbstractContainer(LayoutManager layout, boolean isDoubleBuffered)
    {
        super(layout, isDoubleBuffered);
    }
    
    /**
     * Constructs a new AbstractContainer with the specified layout manager.
     * 
     * @param layout the LayoutManager to use
     */
    public AbstractContainer(LayoutManager layout)
    {
        super(layout);
    }

    /**
     * Installs a glass pane to block user actions.
     * 
     * @param color the glass pane color
     */
    public void installGlassPane(Color color)
    {
        if (m_glassPaneTimer != null)
            m_glassPaneTimer.stop();

        // The pane is created and attached to the root pane only once; later calls reuse it, so
        // the color passed on a repeat call is ignored. If there is no root pane yet, the pane is
        // made visible without being attached.
        if (m_glassPane == null)
        {
            m_glassPane = new BlockingGlassPane();
            
            m_glassPane.setBackground(color);
            
            if (getRootPane() != null)
                getRootPane().setGlassPane(m_glassPane);
        }

        m_glassPane.setVisible(true);
        
        if (m_progressPanel != null)
        {
            // Position 0 is always accepted by setPos, so this resets a bar left at a higher value
            // by an earlier run.
            m_progressPanel.setPos(0);
            m_progressPanel.setVisible(true);
        }

        // Focus moves to the glass pane so key input does not reach the components it covers.
        m_glassPane.requestFocusInWindow();

        // keep the glass pane at the container's current bounds
        m_glassPane.setBounds(getBounds());
    }

    /**
     * Removes the glass pane.
     */
    public void removeGlassPane()
    {
        if (m_progressPanel != null)
            m_progressPanel.setVisible(false);

        ActionListener taskPerformer =
            new ActionListener()
            {
                public void actionPerformed(ActionEvent evt)
                {
                    // hide the glass pane after a short delay
                    if (m_glassPane != null)
                        m_glassPane.setVisible(false);

                    // Clearing the field makes the next installGlassPane build and attach a fresh
                    // pane.
                    m_glassPane = null;
                }
            };

        // The pane is hidden on the Swing event thread 200 ms later, not at once. A new Timer is
        // made on every call, and installing again within that window stops the pending timer and
        // reuses the pane.
        m_glassPaneTimer = new Timer(200, taskPerformer);
        
        m_glassPaneTimer.setRepeats(false);
        m_glassPaneTimer.start();
    }
    
    /**
     * Sets the progress bar to the specified value with an optional message.
     * 
     * @param percentage the progress percentage, from 0-100
     * @param message optional message text, may be null
     */
    protected void updateProgressBar(int percentage, String message)
    {
        // The message argument is not used here; only the percentage reaches the bar.
        if (m_progressPanel != null)
            m_progressPanel.setPos(percentage);
    }
    
    /**
     * Helper panel that contains a progress bar.
     */
    protected static class ProgressBarPanel
        extends JPanel
    {
        /**
         * Constructs a new ProgressBarPanel.
         *
         * <p>This panel is a basic wrapper around a JProgressBar
         *  instance. Clients can easily alter the JProgressBar
         *  using the setPos() method.</p>
         */
        public ProgressBarPanel()
        {
            super();
            
            setLayout(new BorderLayout());
            add(m_progressBar, BorderLayout.CENTER);

            m_progressBar.setStringPainted(false);
            m_progressBar.setIndeterminate(false);
        }


        /**
         * Sets the current progress bar value, a number in the interval
         *  [0, 100].
         *
         * @param pos the new value to set
         */
        public void setPos(int pos)
        {
            // Progress only moves forward: a lower value is ignored unless it is 0, which resets.
            // For example, with the bar at 40, setPos(30) does nothing and setPos(0) resets it.
            if (pos == 0 || m_progressBar.getValue() < pos)
            {
                m_progressBar.setValue(pos);
                // Painting at once shows progress even while the event thread is busy with the
                // running work.
                m_progressBar.paint(m_progressBar.getGraphics());
            }
        }


        protected JProgressBar m_progressBar = new JProgressBar(0, 100);
    }

    protected BlockingGlassPane m_glassPane = null;
    protected ProgressBarPanel m_progressPanel = null;
    protected Timer m_glassPaneTimer = null;
}
