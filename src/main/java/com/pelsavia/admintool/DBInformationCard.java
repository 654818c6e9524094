/*
 * Provides a wizard card that collects database connection settings: user, password, database
 * name, host, port, an SSL flag and a group id. fillInParams pushes a DbParams into the fields on
 * the event thread. validateSettings checks that the text fields aren't blank, and populateParams
 * copies the field contents back into a DbParams. While isOracle is true, leaving the database
 * name field looks the name up through TNSInfo and fills host and port from the result.
 */
package com.pelsavia.admintool;

import com.pelsavia.common.util.TNSInfo;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

public class DBInformationCard extends JPanel
{
  private final ResourceBundle messages;
  private final String appTitle;
  private final String configurationType;
  /**
   * Starts true, so the name lookup runs until fillInParams passes false; the focus listener reads
   * it on the event thread.
   */
  private boolean isOracle;
  private JTextField userField;
  private JPasswordField passwordField;
  private JTextField dbNameField;
  private JTextField hostField;
  private JTextField portField;
  private JCheckBox sslCheckBox;
  private JTextField groupIdField;

  public DBInformationCard(ResourceBundle messages, String appTitle, String configurationType)
  {
    this.messages = messages;
    this.appTitle = appTitle;
    this.configurationType = configurationType;
    this.isOracle = true;
    buildLayout();
    attachDbNameFocusListener();
  }

  /**
   * Copies the raw field text without trimming, so spaces that validateSettings ignores still
   * reach the DbParams; the SSL flag is copied even when the checkbox isn't shown.
   */
  public void populateParams(DbParams dbParam)
  {
    dbParam.dbName = this.dbNameField.getText();
    dbParam.host = this.hostField.getText();
    dbParam.port = this.portField.getText();
    dbParam.user = this.userField.getText();
    dbParam.passwordChars = this.passwordField.getPassword();
    dbParam.groupId = this.groupIdField.getText();
    dbParam.ssl = this.sslCheckBox.isSelected();
  }

  public void fillInParams(boolean isOracle, final DbParams dbParam)
  {
    // isOracle takes effect at once, while the field updates run later on the event thread; a null
    // password leaves whatever the password field already holds, and focus ends on the password
    // field.
    this.isOracle = isOracle;
    SwingUtilities.invokeLater(new Runnable()
    {
      @Override
      public void run() {
        DBInformationCard.this.userField.setText(dbParam.user);
        DBInformationCard.this.dbNameField.setText(dbParam.dbName);
        DBInformationCard.this.hostField.setText(dbParam.host);
        DBInformationCard.this.portField.setText(dbParam.port);
        DBInformationCard.this.groupIdField.setText(dbParam.groupId);
        DBInformationCard.this.sslCheckBox.setSelected(dbParam.ssl);

        if (dbParam.passwordChars != null) DBInformationCard.this.passwordField.setText(new String(dbParam.passwordChars));

        DBInformationCard.this.passwordField.requestFocus();
      }
    });
  }

  /**
   * Checks user, database name, host, port and group id in that order; the first one blank after
   * trimming gets an error dialog and the focus, and the method returns false without checking the
   * rest. The password may be blank.
   */
  public boolean validateSettings() {
    String user = this.userField.getText().trim();
    if (user.length() == 0) {
      JOptionPane.showMessageDialog(this, this.messages.getString("ERR_BLANK_USER"), this.appTitle, JOptionPane.ERROR_MESSAGE);

      this.userField.requestFocus();
      return false;
    }

    String strSID = this.dbNameField.getText().trim();
    if (strSID.length() == 0) {
      JOptionPane.showMessageDialog(this, this.messages.getString("ERR_BLANK_DB_NAME"), this.appTitle, JOptionPane.ERROR_MESSAGE);

      this.dbNameField.requestFocus();
      return false;
    }

    String strAddress = this.hostField.getText().trim();
    if (strAddress.length() == 0) {
      JOptionPane.showMessageDialog(this, this.messages.getString("ERR_BLANK_DB_HOST"), this.appTitle, JOptionPane.ERROR_MESSAGE);

      this.hostField.requestFocus();
      return false;
    }

    String strPort = this.portField.getText().trim();
    if (strPort.length() == 0) {
      JOptionPane.showMessageDialog(this, this.messages.getString("ERR_BLANK_DB_PORT"), this.appTitle, JOptionPane.ERROR_MESSAGE);

      this.portField.requestFocus();
      return false;
    }

    String groupId = this.groupIdField.getText().trim();
    if (groupId.length() == 0) {
      JOptionPane.showMessageDialog(this, this.messages.getString("ERR_BLANK_GROUP_ID"), this.appTitle, JOptionPane.ERROR_MESSAGE);

      this.groupIdField.requestFocus();
      return false;
    }

    return true;
  }

  /**
   * The focus request is posted with invokeLater, so it runs after events already queued on the
   * event thread rather than during the caller's code.
   */
  public void focusOnName() {
    SwingUtilities.invokeLater(new Runnable()
    {
      @Override
      public void run() {
        DBInformationCard.this.dbNameField.requestFocus();
      }
    });
  }

  public void focusOnUser() {
    SwingUtilities.invokeLater(new Runnable()
    {
      @Override
      public void run() {
        DBInformationCard.this.userField.requestFocus();
      }
    });
  }

  private void buildLayout() {
    setBorder(new EmptyBorder(20, 10, 10, 10));

    setLayout(new BorderLayout());

    JPanel innerDBInfoPanel = new JPanel();

    innerDBInfoPanel.setLayout(new BoxLayout(innerDBInfoPanel, BoxLayout.Y_AXIS));

    innerDBInfoPanel.add(Box.createVerticalStrut(8));

    JLabel infoLabel = new JLabel(this.messages.getString("LBL_DB_INFO"));

    innerDBInfoPanel.add(wrapInPanel(infoLabel));

    innerDBInfoPanel.add(Box.createVerticalStrut(16));

    JLabel userLabel = new JLabel(this.messages.getString("LBL_USERNAME"));

    innerDBInfoPanel.add(wrapInPanel(userLabel));

    // Default user name, replaced whenever fillInParams runs.
    this.userField = new JTextField("pubuser");
    this.userField.setToolTipText(this.messages.getString("TT_PUBUSER"));
    innerDBInfoPanel.add(wrapInPanel(this.userField));

    innerDBInfoPanel.add(Box.createVerticalStrut(12));

    JLabel passwordLabel = new JLabel(this.messages.getString("LBL_PASSWORD"));

    innerDBInfoPanel.add(wrapInPanel(passwordLabel));

    this.passwordField = new JPasswordField();
    this.passwordField.setToolTipText(this.messages.getString("TT_PUBPASS"));
    innerDBInfoPanel.add(wrapInPanel(this.passwordField));

    innerDBInfoPanel.add(Box.createVerticalStrut(12));

    // hostLabel captions the database name field, as the setLabelFor calls at the end of this
    // method show.
    JLabel hostLabel = new JLabel(this.messages.getString("LBL_DB_NAME_ORACLE"));

    innerDBInfoPanel.add(wrapInPanel(hostLabel));

    this.dbNameField = new JTextField();
    this.dbNameField.setToolTipText(this.messages.getString("TT_DBNAME"));

    innerDBInfoPanel.add(wrapInPanel(this.dbNameField));

    innerDBInfoPanel.add(Box.createVerticalStrut(12));

    // hostPanel is the horizontal row; addressPanel is the vertical host column inside it.
    JPanel hostPanel = new JPanel();

    hostPanel.setLayout(new BoxLayout(hostPanel, BoxLayout.X_AXIS));

    JPanel addressPanel = new JPanel();

    addressPanel.setLayout(new BoxLayout(addressPanel, BoxLayout.Y_AXIS));

    JLabel hostAddressLabel = new JLabel(this.messages.getString("LBL_DB_HOST"));

    addressPanel.add(wrapInPanel(hostAddressLabel));

    this.hostField = new JTextField();
    this.hostField.setToolTipText(this.messages.getString("TT_DBHOST"));
    addressPanel.add(wrapInPanel(this.hostField));

    JPanel portPanel = new JPanel();

    portPanel.setLayout(new BoxLayout(portPanel, BoxLayout.Y_AXIS));

    JLabel hostPortLabel = new JLabel(this.messages.getString("LBL_DB_PORT"));

    portPanel.add(wrapInPanel(hostPortLabel));

    // Port defaults to "1521" and is backed by MaxLengthDocument(5, true); leaving the database
    // name field may replace it through the TNS lookup.
    this.portField = new JTextField(new MaxLengthDocument(5, true), "1521", 0);

    this.portField.setToolTipText(this.messages.getString("TT_DBPORT"));
    portPanel.add(wrapInPanel(this.portField));

    // Capping the row's maximum height at the host column's preferred height stops the outer
    // vertical BoxLayout from stretching the row taller; its width stays as the column allows.
    Dimension dPref = addressPanel.getPreferredSize();
    Dimension dMax = addressPanel.getMaximumSize();
    dMax.height = dPref.height;
    hostPanel.setMaximumSize(dMax);

    hostPanel.add(addressPanel);
    hostPanel.add(Box.createHorizontalStrut(12));
    hostPanel.add(portPanel);

    innerDBInfoPanel.add(hostPanel);

    innerDBInfoPanel.add(Box.createVerticalStrut(12));

    this.sslCheckBox = new JCheckBox(this.messages.getString("LBL_URLCONF_SSL"));
    this.sslCheckBox.setToolTipText(this.messages.getString("TT_SSL"));

    // valueOf throws IllegalArgumentException when configurationType isn't the name of a
    // ConfigurationType constant, so construction fails on an unknown type.
    AdminMain.ConfigurationType type = AdminMain.ConfigurationType.valueOf(this.configurationType);

    if (type != AdminMain.ConfigurationType.COMPSVR) {
      innerDBInfoPanel.add(wrapInPanel(this.sslCheckBox));
      innerDBInfoPanel.add(Box.createVerticalStrut(12));
    }

    JLabel groupLabel = new JLabel(this.messages.getString("LBL_PUBLIC_GROUP_ID"));

    innerDBInfoPanel.add(wrapInPanel(groupLabel));

    // Group id defaults to "1" and is backed by MaxLengthDocument(10, true).
    this.groupIdField = new JTextField(new MaxLengthDocument(10, true), "1", 0);
    this.groupIdField.setToolTipText(this.messages.getString("TT_GROUP"));

    innerDBInfoPanel.add(wrapInPanel(this.groupIdField));

    innerDBInfoPanel.add(Box.createVerticalGlue());

    add(innerDBInfoPanel, "Center");

    userLabel.setLabelFor(this.userField);
    hostLabel.setLabelFor(this.dbNameField);
    hostPortLabel.setLabelFor(this.portField);
    hostAddressLabel.setLabelFor(this.hostField);
  }

  /**
   * Clamps c's maximum height to its preferred height so the outer vertical BoxLayout doesn't
   * stretch it, puts horizontal glue after it to hold it at the left, and gives the row c's
   * preferred size.
   */
  private JPanel wrapInPanel(JComponent c)
  {
    JPanel panel = new JPanel();
    panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
    panel.add(c);
    Dimension dPref = c.getPreferredSize();
    Dimension dMax = c.getMaximumSize();
    dMax.height = dPref.height;
    c.setMaximumSize(dMax);
    panel.add(Box.createHorizontalGlue());
    panel.setPreferredSize(c.getPreferredSize());
    return panel;
  }

  private void attachDbNameFocusListener() {
    this.dbNameField.addFocusListener(new FocusAdapter()
    {
      @Override
      public void focusLost(FocusEvent fe) {
        // Boolean.getBoolean is true only when this system property is set to "true", ignoring
        // case, and then no lookup is done.
        if (Boolean.getBoolean("myprimavera.notns")) {
          return;
        }

        if (!DBInformationCard.this.isOracle) {
          return;
        }
        // fills host and port from the entered database name when they can be resolved
        TNSInfo info = new TNSInfo(DBInformationCard.this.dbNameField.getText());

        // Host and port are each overwritten only when the lookup returns non-null, so a name it
        // can't resolve leaves what the user typed.
        String host = info.getTNSHost();

        if (host != null) {
          DBInformationCard.this.hostField.setText(host);
        }

        String port = info.getTNSPort();

        if (port != null)
          DBInformationCard.this.portField.setText(port);
      }
    });
  }
}
