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

import com.pelsavia.integration.app.common.ApplicationContextHolder;

/**
 * The dialog is owned by the main frame and placed relative to the context's parent component. It
 * shows a wait cursor from construction until dispose.
 */
public class ProgressDlg extends JDialog
{
    public ProgressDlg() throws HeadlessException
    {
        super(ApplicationContextHolder.getContext().getApplicationFrame());
        initWindow(ApplicationContextHolder.getContext().getApplicationDialog());

        // The wait cursor applies to this dialog only; dispose puts the default cursor back.
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
    }


    /**
     * The cursor is reset before super.dispose, so a dialog that is shown again later starts with
     * the default cursor.
     */
    @Override
    public void dispose()
    {
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        super.dispose();
    }

    private void initWindow(Component parent)
    {
        // set the title
        setTitle(ApplicationContextHolder.getContext().getApplicationName());

        // do not allow the user to resize the dialog
        setResizable(false);

        // set the size of the window
        setSize(425, 85);

        // center the dialog's window relative to the parent
        setLocationRelativeTo(parent);

        // do not unload the dialog if the user closes it
        setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);

        // create the content pane of the dialog
        initContent();

        // The counter starts at 0. With the default maximum of 100, each call to increment adds
        // one percent.
        progressCount = 0;
    }

    private void initContent()
    {
        contentPane = getContentPane();
        contentPane.setLayout(new BorderLayout());

        barPanel = new JPanel();
        barPanel.setLayout(new GridLayout(2, 1, 0, 0));
        barPanel.setBorder(new EmptyBorder(10, 5, 5, 10));
        messageLabel = new JLabel(ApplicationContextHolder.getContext().getLocalizer().
                getLocalString("progressdlg.txt.loadingeps", "Loading ..."));
        // The bar starts with a range of 0 to 100; setMaximum changes only the upper bound.
        // Painted text shows the percentage.
        progressBar = new JProgressBar(0, 100);
        progressBar.setIndeterminate(false);
        progressBar.setStringPainted(true);
        barPanel.add(messageLabel);
        barPanel.add(progressBar);
        contentPane.add(barPanel, BorderLayout.CENTER);
    }

    /**
     * Hides the progress bar; the argument is not used.
     */
    public void hideProgressBar(boolean showProgressBar)
    {
        // The label stays visible when the bar is hidden.
        progressBar.setVisible(false);
        repaintNow();
    }


  /**
   * Forces the progress panel to be immediately repainted using the Swing
   * paintImmediately API.
   */

  public void repaintNow() {
  	// paintImmediately paints synchronously, so the update shows even while the caller keeps the
  	// event thread busy.
  	barPanel.paintImmediately(barPanel.getVisibleRect());
  }

  /**
   * Sets the value of this progresss dialog.
   *
   * @param value The Progress value to set.
   */
  public void setProgress(int value) {
  	progressBar.setValue(value);
  }

  /**
   * Sets the message string displayed above the progress bar in the progress
   * dialog.
   *
   * @param desc The String that will become the dialog's displayed message
   */
  public void setMessage(String desc) {
  	messageLabel.setText(desc);
  }

  /**
   * Returns the message currently displayed on the progress dialog.
   * @return The message displayed on the progress dialog.
   */
  public String getMessage() {
  	return messageLabel.getText();
  }

  /**
   * Increments the progress dialog by one.
   */
  public void increment() {
  	// Only increment advances the counter, so calling setProgress directly does not move the point
  	// increment continues from.
  	progressCount++;
  	setProgress(progressCount);
  }

  /**
   * Sets the maximum value of the progress bar
   * @param max the maximum value that the progress bar can have
   */
  public void setMaximum(int max) {
  	// The maximum field keeps a copy, but getMaximum reads the value from the bar itself.
  	maximum = max;
  	progressBar.setMaximum(max);
  }

  /**
   * Gets the maximum value of the progress bar
   * @return the maxiumum that can be displayed on this progress bar
   */
  public int getMaximum() {
  	return progressBar.getMaximum();
  }

    private Container contentPane;
    private JProgressBar progressBar;
    private JLabel messageLabel;
    private JPanel barPanel;
    private int maximum;
    private int progressCount;
}
