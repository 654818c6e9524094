/*
 * Shows progress of a comparison in a small dialog owned by the application frame. The dialog
 * holds a message label whose icon flips between two images every 250 ms, a progress bar and a
 * Cancel button. The caller drives it through setProgressMaximum, setMessage, and setProgress or
 * advanceProgress, and can batch updates by suppressing repaints and then calling repaintPanel.
 * Cancel, or the window's close button, asks for confirmation. A yes answer sets the cancelled
 * flag, which the caller reads through isCancelled, and disposes the dialog, which in turn stops
 * the icon timer.
 */
package com.pelsavia.integration.app.schedcomp.compare;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.TimerTask;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

import com.pelsavia.integration.app.common.AppContextHolder;

public class ComparisonProgressDialog extends JDialog
{
    /**
     * Both icons are loaded once, when the class is initialised, so the application context must
     * already hold the images location by then; the timer task swaps between them.
     */
    private static ImageIcon refreshIcon = new ImageIcon(AppContextHolder.getInstance().getImagesLocation() + "/Refresh.gif");
    private static ImageIcon refreshIcon90 = new ImageIcon(AppContextHolder.getInstance().getImagesLocation() + "/Refresh90.gif");

    private Container contentPane;
    private JProgressBar progressBar;
    private JLabel messageLabel;
    private JPanel mainPanel;
    private JPanel buttonPanel;
    /**
     * A copy of the bar's maximum that advanceProgress uses to spot completion; it stays 0 until
     * setProgressMaximum is called.
     */
    private int maximum;
    /**
     * Read only by setMessage and advanceProgress; setProgress and the bounds setters never paint
     * on their own.
     */
    private boolean repaintSuppressed = false;
    private boolean cancelled = false;

    /**
     * Started in windowOpened and cancelled in windowClosed, so each dialog's animation ends when
     * the dialog is disposed.
     */
    private java.util.Timer animationTimer = new java.util.Timer();


  /**
   * Constructor.
   *
   * @exception HeadlessException  Thrown in a headless environment.
   */
  public ComparisonProgressDialog() throws HeadlessException
  {
      super(AppContextHolder.getInstance().getApplicationFrame());

      setTitle(AppContextHolder.getInstance().getLocalizer().getLocalString("title.comparisonprogress", "Comparison Progress"));
      setResizable(false);
      setLocationRelativeTo(AppContextHolder.getInstance().getApplicationFrame());
      setSize(360, 120);
      buildLayout();

      // With closing disabled, the close button reaches windowClosing, which goes through the same
      // confirmation as Cancel, so the dialog only goes away after a yes.
      setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
  }


  /**
   * Lays out the dialog.
   */
  private void buildLayout()
  {
      contentPane = getContentPane();
      contentPane.setLayout(new BorderLayout());

      mainPanel = new JPanel();
      // Three equal rows with 3 px gaps: the message, the bar, then the button panel.
      mainPanel.setLayout(new GridLayout(3, 1, 0, 3));
      mainPanel.setBackground(new Color(169, 168, 161));
      mainPanel.setBorder(new EmptyBorder(5, 5, 5, 5));

        messageLabel = new JLabel(AppContextHolder.getInstance().getLocalizer().getLocalString("txt.comparing", "Comparing ..."));
      messageLabel.setIcon(refreshIcon);
      messageLabel.setIconTextGap(5);

      progressBar = new JProgressBar(0, 100);
      progressBar.setStringPainted(true);

      buttonPanel = new JPanel();
      buttonPanel.setBackground(new Color(169, 168, 161));
      buttonPanel.setBorder(new EmptyBorder(10, 5, 5, 10));
      // There is no layout manager here, so the button appears only because of the explicit bounds
      // set below: 135 px from the left edge, 65 by 25.
      buttonPanel.setLayout(null);

        SansSerifButton cancelButton = new SansSerifButton(AppContextHolder.getInstance().getLocalizer().getLocalString("button.cancel", "Cancel"));
      cancelButton.setHorizontalAlignment(SwingConstants.CENTER);
      cancelButton.setIconTextGap(5);
      cancelButton.setBounds(135, 0, 65, 25);
      buttonPanel.add(cancelButton);

      mainPanel.add(messageLabel);
      mainPanel.add(progressBar);
      mainPanel.add(buttonPanel);

      contentPane.add(mainPanel, BorderLayout.CENTER);

      // Register listeners

      addWindowListener(new WindowHandler());
      cancelButton.addActionListener(new CancelAction());
  }

    public void repaintPanel()
    {
        // paintImmediately draws synchronously instead of queuing a repaint, so the update shows
        // even while the calling thread keeps working.
        mainPanel.paintImmediately(mainPanel.getVisibleRect());
    }

    /**
     * When set to true, progress and message updates will not cause a repaint to occur.
     * The owner of this dialog is then responsible for invoking repaintPanel after all updates
     * are complete.
     *
     * @param suppressed true to suppress, false to enable repaints. Default is false.
     */
    public void setRepaintSuppressed(boolean suppressed)
    {
        this.repaintSuppressed = suppressed;
    }

    public boolean isRepaintSuppressed()
    {
        return repaintSuppressed;
    }

    public void setCancelled(boolean value)
    {
        this.cancelled = value;
    }

    public boolean isCancelled()
    {
        return this.cancelled;
    }


    /**
     * Sets the progress value.
     *
     * @param value The progress value.
     */
    public void setProgress(int value)
    {
        progressBar.setValue(value);
    }


    /**
     * Sets the progress message.
     *
     * @param message The progress message
     */
    public void setMessage(String message)
    {

        messageLabel.setText(message);

      // The text is always set; only the immediate paint is skipped while repaints are suppressed.
      if (!repaintSuppressed)
          messageLabel.paintImmediately(messageLabel.getVisibleRect());
    }


    /**
     * Sets the minimum value for the progress bar
     *
     * @param minValue The minimum value
     */
    public void setProgressMinimum(int minValue)
    {
        progressBar.setMinimum(minValue);
    }


    /**
     * Sets the maximum value for the progress bar
     *
     * @param maxValue The maximum value
     */
    public void setProgressMaximum(int maxValue)
    {
        maximum = maxValue;
        progressBar.setMaximum(maxValue);
    }


    /**
     * Advances the progress bar an increment.
     *
     * @param delta The advancing increment
     */
    public void advanceProgress(int delta)
    {
        // JProgressBar clamps the value to its bounds. For example, with a maximum of 10 and a
        // value of 8, a delta of 5 leaves 10, which then counts as complete.
        progressBar.setValue(progressBar.getValue() + delta);

      if (!repaintSuppressed)
          progressBar.paintImmediately(progressBar.getVisibleRect());

        // On reaching the maximum, the bar holds full for two seconds, blocking the calling
        // thread, then drops to 0. If the sleep is interrupted the method returns early, but the
        // finally block still resets the bar.
        if (progressBar.getValue() == maximum)
        {
            try
            {
                Thread.sleep(2000L);
            }
            catch (InterruptedException ex)
            {
                return;
            }
            finally
            {
                progressBar.setValue(0);
      }
    }
  }


  /**
   * Confirms cancelling the comparison.
   */
  private void confirmCancel()
  {
      // Only a yes answer cancels; answering no or closing the confirmation leaves the comparison
      // running and the dialog open.
      if (JOptionPane.showConfirmDialog(this,
                      AppContextHolder.getInstance().getLocalizer().getLocalString("txt.cancelconfirm", "Are you sure you want to cancel the comparison?"),
                      AppContextHolder.getInstance().getLocalizer().getLocalString("title.cancelconfirm","Primavera Claim Digger"),
                      JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION)
      {

              cancelled = true;

              JOptionPane.showMessageDialog(this,
                      AppContextHolder.getInstance().getLocalizer().getLocalString("txt.waitmulti", "Please wait for current comparison to complete. Partial report will be generated."),
                      AppContextHolder.getInstance().getLocalizer().getLocalString("title.waitmulti","Primavera Claim Digger"),
                      JOptionPane.INFORMATION_MESSAGE);

              // Disposing fires windowClosed, which stops the animation timer; the flag stays true
              // for the caller to find.
              this.dispose();

          }
  }

  /**
   * Shows an empty dialog on its own; this needs an initialised application context for the frame,
   * the strings and the icons.
   */
  public static void main(String []args)
  {
      ComparisonProgressDialog cpd = new ComparisonProgressDialog();

      cpd.setVisible(true);
  }


  class CancelAction extends AbstractAction {

    public void actionPerformed(ActionEvent ev) {
        confirmCancel();
    }
  }


  class WindowHandler extends WindowAdapter
  {
      @Override
      public void windowOpened(WindowEvent ev)
      {

          // The first flip comes after 250 ms and then every 250 ms, with the toggle alternating
          // between refreshIcon90 and refreshIcon.
          animationTimer.schedule(new TimerTask()
          {
              private boolean toggle = true;

              @Override
              public void run()
              {
                  if (toggle)
                  {
                      toggle = false;
                      messageLabel.setIcon(refreshIcon90);
                  }
                  else
                  {
                      toggle = true;
                      messageLabel.setIcon(refreshIcon);
                  }
              }

          }, 250, 250);
      }

      @Override
      public void windowClosing(WindowEvent ev)
      {
          confirmCancel();
      }

      @Override
      public void windowClosed(WindowEvent ev)
      {
          // Stops further icon flips and ends the timer's thread; a cancelled Timer accepts no new
          // tasks.
          animationTimer.cancel();
      }
    }
}
