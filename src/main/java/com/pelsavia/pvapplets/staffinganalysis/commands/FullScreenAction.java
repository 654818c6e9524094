/*
 * Toggles the app's main component between the applet and a separate maximized frame. Entering
 * full screen moves the component into the frame and puts a white placeholder panel with a restore
 * button in its place in the applet. Leaving, either through this action or by closing the frame,
 * moves the component back. The toolbar button's icon and tooltip follow the mode, so setButton
 * must be called before the first toggle.
 */
package com.pelsavia.pvapplets.staffinganalysis.commands;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.util.ImageIconFactory;
import com.pelsavia.pvapplets.staffinganalysis.PortfolioStaffingAnalysisApplet;
import com.pelsavia.pvapplets.staffinganalysis.StaffingAnalysisApp;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class FullScreenAction extends BaseStaffingAnalysisAppAction
{
  private PortfolioStaffingAnalysisApplet m_applet;
  private JComponent m_mainComponent;
  /**
   * True while the main component is in the frame; flipped on every action call and reset when the
   * frame is closed.
   */
  private boolean m_fullScreen;
  /**
   * Placeholder shown in the applet during full screen; built once in the constructor.
   */
  private JPanel m_labelPanel;
  /**
   * Created lazily on the first toggle, then reused for later toggles.
   */
  private JFrame m_frame;
  private AbstractButton m_button;

  public FullScreenAction(StaffingAnalysisApp app, StringLocalizer localizer)
  {
    super(app, localizer);

    m_mainComponent = app.getMainComponent();
    m_applet = app.getApplet();
    m_fullScreen = false;

    initLabelPanel();
  }

  private void initLabelPanel()
  {
    JButton restoreButton = new JButton(
      ImageIconFactory.getInstance().getImageIcon(
        "full_screen_restore_big.gif"));
    restoreButton.setToolTipText(m_localizer
      .getLocalString("global.normalModeTooltip"));
    restoreButton.setFocusable(false);
    // The restore button fires this same action, so clicking it toggles back to normal mode.
    restoreButton.addActionListener(this);

    // Sized at two rows by 35 columns, read-only, and one point larger than its default font.
    JTextArea messageLabel = new JTextArea(2, 35);
    messageLabel.setText(m_localizer
      .getLocalString("global.fullScreenRestoreMessage"));
    messageLabel.setEditable(false);
    Font font = messageLabel.getFont();
    messageLabel.setFont(font.deriveFont(font.getSize() + 1.0f));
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

  @Override
  public void actionPerformed(ActionEvent e)
  {
    // Flips the flag first, so the branch below reads the new mode.
    m_fullScreen = !m_fullScreen;
    if (m_frame == null)
    {
      m_frame = new JFrame(m_localizer.getLocalString("navigationview.tab.PortfolioStaffingAnalysis"));
      m_frame.setSize(800, 600);
      // The 800x600 size becomes the frame's normal bounds once it is restored from the maximized
      // state.
      m_frame.setExtendedState(Frame.MAXIMIZED_BOTH);
      m_frame.setIconImage(ImageIconFactory.getInstance().getImage("oracle-logo-16.png"));
      // Closing the frame with its window control undoes full screen in the same way as the else
      // branch below, except that JFrame's default close behaviour hides the frame instead of
      // setVisible(false).
      m_frame.addWindowListener(new WindowAdapter()
        {
          @Override
          public void windowClosing(final WindowEvent evt)
          {
            m_fullScreen = false;
            m_button.setIcon(ImageIconFactory.getInstance().getImageIcon("full_screen.gif"));
            m_button.setToolTipText(m_localizer.getLocalString("global.fullScreenModeTooltip"));
            m_frame.getContentPane().remove(m_mainComponent);
            m_applet.getContentPane().remove(m_labelPanel);
            m_applet.getContentPane().add(m_mainComponent, BorderLayout.CENTER);
            m_applet.invalidate();
            m_applet.validate();
            m_applet.repaint();
            m_applet.refreshGantt();
          }
        });
    }


    if (m_fullScreen)
    {
      m_button.setIcon(ImageIconFactory.getInstance().getImageIcon("full_screen_restore.gif"));
      m_button.setToolTipText(m_localizer.getLocalString("global.normalModeTooltip"));
      // Takes the component out of the applet and puts the placeholder in its slot before the
      // component is added to the frame.
      m_applet.getContentPane().remove(m_mainComponent);
      m_applet.getContentPane().add(m_labelPanel, BorderLayout.CENTER);
      m_applet.getContentPane().repaint();
      m_applet.invalidate();
      m_applet.validate();
      m_applet.repaint();
      m_frame.getContentPane().add(m_mainComponent, BorderLayout.CENTER);
      // Passing null centres the frame on the screen before it is shown.
      m_frame.setLocationRelativeTo(null);
      m_frame.setVisible(true);
      // Each mode change ends with refreshGantt on the applet, and the close handler does the
      // same.
      m_applet.refreshGantt();
    }
    else
    {
      m_button.setIcon(ImageIconFactory.getInstance().getImageIcon("full_screen.gif"));
      m_button.setToolTipText(m_localizer.getLocalString("global.fullScreenModeTooltip"));
      // Removes the component from the frame and hides the frame before restoring the applet
      // layout.
      m_frame.getContentPane().remove(m_mainComponent);
      m_frame.setVisible(false);
      m_applet.getContentPane().remove(m_labelPanel);
      m_applet.getContentPane().add(m_mainComponent, BorderLayout.CENTER);
      m_applet.invalidate();
      m_applet.validate();
      m_applet.repaint();
      m_applet.refreshGantt();
    }
  }

  @Override
  public String getTooltipI18NKey()
  {
    return "global.fullScreenModeTooltip";
  }

  /**
   * Must be set before the first actionPerformed, because every toggle updates this button's icon
   * and tooltip.
   */
  public void setButton(AbstractButton button)
  {
    m_button = button;
  }
}
