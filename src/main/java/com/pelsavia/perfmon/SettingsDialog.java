/*
 * Modal dialog that lets the user pick one server, shown by host name, from the list passed in.
 * The constructor stores the frame, bundle and list, then builds and packs the layout; the title,
 * label and button texts come from the resource bundle. OK, or Enter while Cancel lacks focus,
 * copies the combo index into selectedIndex and sets confirmed. Cancel or Escape only disposes.
 * Because the dialog is modal, a caller's setVisible(true) blocks until it closes, after which the
 * caller can read isConfirmed() and selectedIndex.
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

public class SettingsDialog
  extends JDialog 
  implements ActionListener, KeyListener
{
  private static final long serialVersionUID = -1452346419815014407L;

  // *************************************************************************
  // User data
  // *************************************************************************

  PerfFrame frame;
  List<ServerData> servers;
  ResourceBundle bundle;

  // *************************************************************************
  // Components
  // *************************************************************************

  JButton okButton;
  JButton cancelButton;
  JComboBox serverCombo;
  /**
   * Filled in the same order as servers, so a combo index is also an index into the list.
   */
  String[] serverNames;
  /**
   * Stays false unless OK or Enter confirms, so a cancelled dialog reports no choice.
   */
  boolean confirmed;
  /**
   * Defaults to 0 until confirmSelection runs; it is -1 if the combo has no selection, as with an
   * empty server list.
   */
  public int selectedIndex;

  public SettingsDialog(PerfFrame aoFrame, ResourceBundle aoBundle, List<ServerData> servers)
  {
    frame = aoFrame;
    bundle = aoBundle;
    this.servers = servers;

    buildLayout();
  }

  private void buildLayout()
  {
    setModal(true);
    setResizable(false);

    okButton     = new JButton(bundle.getString("BTN_OK"));
    cancelButton = new JButton(bundle.getString("BTN_CANCEL"));

    setTitle(bundle.getString("SETTINGS_SAVING_OPTIONS"));

    JPanel topPanel = new JPanel();
    topPanel.setBorder(new EmptyBorder(new Insets(5, 5, 5, 5)));
    topPanel.setLayout(new BorderLayout(4, 4));
    topPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
    JPanel comboPanel = new JPanel();
    comboPanel.setLayout(new BoxLayout(comboPanel,BoxLayout.X_AXIS));
    comboPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
    serverNames = new String[servers.size()];
    for (int i=0; i<servers.size(); i++)
      serverNames[i] = servers.get(i).getHostName();
    serverCombo = new JComboBox(serverNames);
    comboPanel.add(serverCombo);
    topPanel.add(new JLabel(bundle.getString("LABEL_SAVE_SETTINGS")), 
      BorderLayout.WEST);
    topPanel.add(comboPanel, BorderLayout.SOUTH);
    getContentPane().add(topPanel, BorderLayout.NORTH);

    JPanel buttonPanel = new JPanel();
    buttonPanel.setLayout(new BoxLayout(buttonPanel,BoxLayout.X_AXIS));
    buttonPanel.setBorder(new EmptyBorder(new Insets(10, 5, 5, 5)));
    buttonPanel.add(Box.createHorizontalGlue());
    buttonPanel.add(okButton);
    buttonPanel.add(Box.createHorizontalStrut(5));
    buttonPanel.add(cancelButton);
    getContentPane().add(buttonPanel, BorderLayout.SOUTH);

    okButton.addActionListener(this);
    cancelButton.addActionListener(this);
    addKeyListener(this);
    pack();
  }
  
  public void actionPerformed(ActionEvent e)
  {
    Object source = e.getSource();

    if (source == okButton)
    {
      // This local shadows the field, which confirmSelection sets itself; a false result would
      // return early and keep the dialog open.
      boolean confirmed = confirmSelection();
      if (!confirmed)
        return;
    }
    // Cancel also reaches this point and closes without touching confirmed or selectedIndex.
    dispose();
  }

  public void keyTyped(KeyEvent e)
  {
  }

  public void keyReleased(KeyEvent e)
  {
  }

  public void keyPressed(KeyEvent e)
  {
    // Escape closes with confirmed left as it was; there is no return, but the Enter check below
    // cannot also match.
    if(e.getKeyCode() == KeyEvent.VK_ESCAPE)
      dispose();

    if(e.getKeyCode() == KeyEvent.VK_ENTER)
    {
      // Enter while Cancel holds focus acts as cancel; with focus anywhere else it confirms the
      // current combo choice.
      if (!cancelButton.hasFocus())
      {
        boolean confirmed = confirmSelection();
        if (!confirmed)
          return;
      }
      dispose();
    }
  }
  
  public boolean confirmSelection()
  {
    selectedIndex = serverCombo.getSelectedIndex();
    confirmed = true;
    return true;
  }
  
  public boolean isConfirmed()
  {
    return confirmed;
  }
}
