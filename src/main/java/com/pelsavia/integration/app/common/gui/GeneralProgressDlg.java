/*
 * Shows a fixed-size dialog with a text line above a progress bar, so a caller can report the
 * progress of its work. The caller creates it, feeds it through setDescription, updateProgress,
 * setValue or increment, and must dispose it itself. Dispose also restores the default cursor,
 * which is set to wait on creation. The description, updateProgress and increment methods paint at
 * once rather than queuing a repaint, so changes show while the caller is still busy. An internal
 * counter starting at 0 drives the counter-based updateProgress calls.
 */
package com.pelsavia.integration.app.common.gui;

import com.pelsavia.integration.app.common.ApplicationContextFactory;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.GridLayout;
import java.awt.HeadlessException;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.border.EmptyBorder;

public class GeneralProgressDlg
    extends JDialog
{
    private Container mainContainer;
    private JProgressBar progressBar;
    private JLabel descLabel;
    private JPanel centerPanel;
    private int maximum;
    private int current;

    /**
     * Owned by the application frame but positioned relative to the application dialog; the wait
     * cursor set here stays until dispose.
     */
    public GeneralProgressDlg()
        throws HeadlessException

    {
        super(ApplicationContextFactory.getApplicationContext().
              getApplicationFrame());

        initialize(ApplicationContextFactory.getApplicationContext().
                   getApplicationDialog());

        setCursor(new Cursor(Cursor.WAIT_CURSOR));

    }// ctor

    public void dispose()
    {
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        super.dispose();
    }// dispose()

    private void initialize(Component parent)
    {
        setTitle(ApplicationContextFactory.getApplicationContext().
                 getApplicationName());
        setResizable(false);
        setSize(425, 85);
        setLocationRelativeTo(parent);

        // The close button is ignored, so the user cannot dismiss the window mid-task and the
        // caller has to dispose it.
        setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);

        initComponents();

        current = 0;

    }// initialize()

    private void initComponents()
    {
        mainContainer = getContentPane();
        mainContainer.setLayout(new BorderLayout());
        centerPanel = new JPanel();
        // Two equal rows, with the description label on top and the bar below; the bar starts with
        // a range of 0 to 100.
        centerPanel.setLayout(new GridLayout(2, 1, 0, 0));
        centerPanel.setBorder(new EmptyBorder(10, 5, 5, 10));
        descLabel = new JLabel(ApplicationContextFactory.getApplicationContext().
                               getLocalizer().getLocalString(
            "progressdlg.txt.loadingeps", "Loading ..."));
        progressBar = new JProgressBar(0, 100);
        progressBar.setIndeterminate(false);
        progressBar.setStringPainted(true);
        centerPanel.add(descLabel);
        centerPanel.add(progressBar);
        mainContainer.add(centerPanel, "Center");

    }

    public void setShowProgressBar(boolean showProgressBar)
    {
        progressBar.setVisible(showProgressBar);
        refresh();

    }// setShowProgressBar

    public void refresh()
    {
        centerPanel.paintImmediately(centerPanel.getVisibleRect());
    }

    public void setValue(int value)
    {
        progressBar.setValue(value);
    }

    public void setDescription(String desc)
    {
        descLabel.setText(desc);
        descLabel.paintImmediately(descLabel.getVisibleRect());
    }

    public String getDescription()
    {
        return descLabel.getText();
    }

    public void updateProgress(String desc)
    {

        setDescription(desc);
        // Post-increment: the bar gets the counter's value before it rises, so the first call
        // after creation shows 0 and leaves the counter at 1.
        setValue(current++);
        progressBar.paintImmediately(progressBar.getVisibleRect());
    }

    public void updateProgress()
    {

        // Pre-increment, unlike the description overload: from a counter of 0 this shows 1, and a
        // following updateProgress(desc) shows 1 again while moving the counter to 2.
        setValue(++current);
        progressBar.paintImmediately(progressBar.getVisibleRect());
    }

    public void updateProgress(int value, String desc)
    {

        setDescription(desc);
        setValue(value);
        progressBar.paintImmediately(progressBar.getVisibleRect());
    }

    public void setMinimum(int min)
    {
        progressBar.setIndeterminate(false);
        progressBar.setMinimum(min);
    }// setMinimum()

    public void setMaximum(int max)
    {
        // The bar's limit and this copy must move together, since increment compares the bar's
        // value against the copy to detect completion.
        this.maximum = max;
        progressBar.setMaximum(max);
    }// setMaximum()

    public int getMaximum()
    {
        return progressBar.getMaximum();
    }// getMaximum()

    public void increment(int incr)
    {
        // JProgressBar clamps the value to its range, so overshooting still lands on the maximum:
        // with a maximum of 10 and a value of 8, increment(5) gives 10 and triggers the pause and
        // reset below.
        progressBar.setValue(progressBar.getValue() + incr);
        progressBar.paintImmediately(progressBar.getVisibleRect());
        //if we are done then show user that we are done
        if (progressBar.getValue() == maximum)
        {
            try
            {
                // Blocks the calling thread for two seconds while the full bar shows; the finally
                // clause resets the bar to 0 even if the sleep is interrupted.
                Thread.sleep(2000);
            }
            catch (InterruptedException ex)
            {}
            finally
            {
                progressBar.setValue(0);
            }
        }
    }// increment()

} // end GeneralProgressDlg
