/*
 * Builds a login form with user name and password fields and OK and Cancel buttons, filling in the
 * last used user name when the main application knows one. OK sends the typed credentials to
 * logon, and Cancel runs the registered exit action. A successful logon hides the panel and walks
 * the main application through its setup calls, ending with the main window shown. A failed one
 * reports an error and shows the dialog again if it is hidden.
 */
package com.pelsavia.jpeg2k.gui;

import com.pelsavia.jpeg2k.JPegMain;
import com.pelsavia.jpeg2k.controls.table.ServiceLocator;
import com.pelsavia.jpeg2k.gui.actions.ActionRegistry;
import com.pelsavia.jpeg2k.support.Messages;
import com.pelsavia.jpeg2k.support.PMDialogPanel;
import com.pelsavia.pr.common.dataif.IDrStatus;
import com.pelsavia.pr.common.datarec.DrRtcLogon;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/** Login dialog: the user name and password are checked by the server, then the main window opens. */
public class LoginPanel extends PMDialogPanel implements ActionListener {
  private final JTextField userField = new JTextField(20);
  private final JPasswordField passwordField = new JPasswordField(20);
  private final JButton okButton = new JButton(Messages.getString("CMD_OK"));
  private final JButton cancelButton = new JButton(Messages.getString("CMD_CANCEL"));

  public LoginPanel(Component parent, String title, boolean modal) {
    super.setLayout(new BorderLayout());
    // Two rows of label and field with 4 pixel gaps; setLabelFor ties each label to its field for
    // mnemonics and assistive tools.
    JPanel fields = new JPanel(new GridLayout(2, 2, 4, 4));
    JLabel user = new JLabel(Messages.getString("LBL_USER_NAME")), pass = new JLabel(Messages.getString("LBL_PASSWORD"));
    user.setLabelFor(userField);
    pass.setLabelFor(passwordField);
    fields.add(user);
    fields.add(userField);
    fields.add(pass);
    fields.add(passwordField);
    fields.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
    JPanel buttons = new JPanel();
    buttons.add(okButton);
    buttons.add(cancelButton);
    add(fields, BorderLayout.CENTER);
    add(buttons, BorderLayout.SOUTH);
    okButton.addActionListener(this);
    cancelButton.addActionListener(this);
    // Messages.main can be null before the main application exists, and a null last user leaves
    // the field empty.
    if (Messages.main != null && Messages.main.getLastUID() != null) userField.setText(Messages.main.getLastUID());
    initDialog(parent, title, false);
    setDefaultButton(okButton);
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    // Any source other than OK, in practice Cancel, exits the whole application rather than only
    // closing the dialog; no session id is passed.
    if (e.getSource() == okButton) logon(userField.getText(), new String(passwordField.getPassword()), null);
    else ActionRegistry.getInstance().getAction("file.exit").actionPerformed(null);
  }

  /** Logs on with the server; on success the main window shows the initial view. */
  public void logon(String user, String password, String uid) {
    JPegMain m = Messages.main;
    // Without a server connection no logon is attempted and nothing is reported here.
    if (!m.connectToServer()) return;
    DrRtcLogon l = new DrRtcLogon();
    l.setUsername(user);
    l.setPassword(password);
    l.setUSessionId(uid);
    l.setIsApplication(Messages.standalone);
    IDrStatus st = ServiceLocator.getService().logon(l);
    // A null status counts as a failed logon.
    if (st == null || !st.getSuccess()) {
      Messages.showError(Messages.getString("MSG_LOGIN_FAILED"));
      // The dialog is reopened only when hidden, as when logon is called without the dialog on
      // screen.
      if (!isVisible()) showDialog();
      return;
    }
    setVisible(false);
    // The user name is passed twice, and the current bandwidth setting is handed back unchanged.
    m.setUserAndPass(user, user, password, m.getHighbandwidth());
    m.getInitParameters();
    m.setUserRsrcName();
    m.initToolbar();
    m.initMainPanel();
    m.fireLoggedIn();
    m.gotoInitialView(true);
    m.enableScreenNavigation();
    ActionRegistry.getInstance().updateActions();
    m.setJPegMainVisible(true);
  }
}
