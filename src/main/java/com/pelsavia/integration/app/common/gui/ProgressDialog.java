/*
 * Dialog showing a message label above a progress bar that runs 0 to 100 and paints its
 * percentage, with the close box disabled. Callers can set the value directly, advance the
 * internal counter current with stepWithMessage or increment, or add amounts with addProgress,
 * which clears the bar after it reaches the stored maximum. Most of the updaters call
 * paintImmediately, so each change is drawn at once instead of waiting for a queued repaint. A
 * wait cursor is set at construction and cleared in dispose.
 */
package com.pelsavia.integration.app.common.gui;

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

import com.pelsavia.integration.app.common.AppContextHolder;

/**
 * Dialog that shows a message and a progress bar.
 */
public class ProgressDialog extends JDialog {

    private Container contentPane;
    private JProgressBar progressBar;
    private JLabel messageLabel;
    private JPanel panel;

    /**
     * Kept apart from the bar's own maximum and starts at 0. setMaximumValue sets both, and only
     * addProgress compares against this field.
     */
    private int maximum;

    /**
     * Counter used only by stepWithMessage and increment; setProgress and addProgress do not
     * update it.
     */
    private int current;

    /**
     * Constructs a new ProgressDialog.
     */
    public ProgressDialog() throws HeadlessException {
        super(AppContextHolder.getInstance().getApplicationFrame());

        // The dialog is owned by the application frame but centred over the application dialog
        // component.
        configure(AppContextHolder.getInstance().getApplicationDialog());

        setCursor(new Cursor(Cursor.WAIT_CURSOR));
    }

    /**
     * Restores the cursor changed in the constructor before releasing the window.
     */
    @Override
    public void dispose() {
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        super.dispose();
    }

    /**
     * Configures this dialog. Sets the visual properties.
     * 
     * @param parent Component
     */
    private void configure(Component parent) {
        setTitle(AppContextHolder.getInstance().getApplicationName());
        setResizable(false);
        setSize(425, 85);
        setLocationRelativeTo(parent);

        // The user cannot close the dialog; only a dispose call from code removes it.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

        buildUi();

        current = 0;
    }

    private void buildUi() {
        contentPane = getContentPane();
        contentPane.setLayout(new BorderLayout());

        panel = new JPanel();
        panel.setLayout(new GridLayout(2, 1, 0, 0));
        panel.setBorder(new EmptyBorder(10, 5, 5, 10));

        messageLabel = new JLabel(AppContextHolder.getInstance().getLocalizer().getLocalString(
                "progressdlg.txt.loadingeps", "Loading ..."));

        // The range is 0 to 100 until setMinimumValue or setMaximumValue changes it.
        progressBar = new JProgressBar(0, 100);
        progressBar.setIndeterminate(false);
        progressBar.setStringPainted(true);

        panel.add(messageLabel);
        panel.add(progressBar);

        contentPane.add(panel, BorderLayout.CENTER);
    }

    /**
     * Hides the bar whatever the argument is, leaving only the message, and repaints at once.
     */
    public void finish(boolean failed) {
        progressBar.setVisible(false);

        repaintPanel();
    }

    public void repaintPanel() {
        panel.paintImmediately(panel.getVisibleRect());
    }

    public void setProgress(int value) {
        progressBar.setValue(value);
    }

    public void setMessage(String message) {
        messageLabel.setText(message);
        messageLabel.paintImmediately(messageLabel.getVisibleRect());
    }

    public String getMessage() {
        return messageLabel.getText();
    }

    /**
     * Post-increment: the bar shows the counter before it advances. Starting from 0, one
     * stepWithMessage shows 0, and a following increment shows 2.
     */
    public void stepWithMessage(String message) {
        setMessage(message);
        setProgress(current++);
        progressBar.paintImmediately(progressBar.getVisibleRect());
    }

    public void increment() {
        current++;
        setProgress(current);
        progressBar.paintImmediately(progressBar.getVisibleRect());
    }

    public void setProgressAndMessage(int value, String message) {
        setMessage(message);
        setProgress(value);
        progressBar.paintImmediately(progressBar.getVisibleRect());
    }

    /**
     * Also switches off indeterminate mode.
     */
    public void setMinimumValue(int value) {
        progressBar.setIndeterminate(false);
        progressBar.setMinimum(value);
    }

    public void setMaximumValue(int value) {
        maximum = value;
        progressBar.setMaximum(value);
    }

    public int getMaximumValue() {
        return progressBar.getMaximum();
    }

    /**
     * The bar clamps values to its range, so overshooting still lands on the maximum. For example,
     * with maximum 10 and value 8, adding 5 shows 10; the calling thread then sleeps 2 seconds and
     * the bar resets to 0. The reset sits in finally, so it also happens when the sleep is
     * interrupted.
     */
    public void addProgress(int value) {
        progressBar.setValue(progressBar.getValue() + value);
        progressBar.paintImmediately(progressBar.getVisibleRect());

        if (progressBar.getValue() == maximum) {
            try {
                // Wait 2 seconds then clear monitor
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                return;
            } finally {
                progressBar.setValue(0);
            }
        }
    }
}
