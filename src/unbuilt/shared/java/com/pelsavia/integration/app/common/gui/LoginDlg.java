/*
 * Shows a modal Swing login dialog with login name, password and database fields, and logs in with
 * the chosen database. Each constructor loads the database list before building the layout, and
 * the combo box is filled in array order. So the selected index addresses the same entry in
 * instances that login later uses. The OK action runs login, which connects, passes on the
 * selected database name and disposes the owner frame and dialog on success, or shows a message
 * for each failure kind. Cancel and window closing end the process, and autoLogin logs in without
 * user action from a system property.
 */
package com.pelsavia.integration.app.common.gui;

import com.pelsavia.LicenseException;
import com.pelsavia.common.exceptions.InvalidAuthenticationModeException;
import com.pelsavia.common.exceptions.InvalidCredentialsException;
import com.pelsavia.integration.app.common.c;
import com.pelsavia.integration.common.DatabaseInstance;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;

public class LoginDlg extends JDialog
{
  private static final int FLAG_VALUE = 0x1;


  /**
   * Frame disposed along with this dialog on successful login, cancel or close; it is set only
   * through setOwner and may stay null.
   */
  private Frame owner;

  private Container contentPane;
  private JTextField loginField;
  private JPasswordField passwordField;
  private JComboBox databaseBox;

  private JPanel mainPanel;
  private JLabel databaseLabel;

  /**
   * Null if loading failed; otherwise entry i matches combo item i.
   */
  private DatabaseInstance[] instances;


  public LoginDlg()
    throws HeadlessException
  {
    super(c.a().i());
    // Must run before initialize, whose populateDatabases reads instances.
    loadDatabaseInstances();
    this.initialize();
  }


  public LoginDlg (String loginName, String password)
    throws HeadlessException
  {
    super(c.a().i());
    loadDatabaseInstances();
    this.initialize();

    // The fields exist only after initialize has built the form, so they are filled last.
    loginField.setText(loginName);
    passwordField.setText(password);
  }

  private void initialize()
  {
    // Size is set before setLocationRelativeTo(null) so the dialog is centred on screen at its
    // final size.
    this.setSize(360,210);
    this.setResizable(false);
    this.setLocationRelativeTo(null);
    this.setModal(true);
    this.setTitle(c.a().char_()
                            .getLocalString("title.login", "Login to Primavera"));
    this.buildLayout();
    populateDatabases();
  }


  private void loadDatabaseInstances()
  {
    try
    {
      instances = c.a().e();
    }
    catch (Exception e)
    {
      ErrorDialog.a(e);
    }
  }

  private void buildLayout()
  {
    // buildMainPanel comes first because buildButtons adds to contentPane and buildForm adds to
    // mainPanel, and both would hit null fields otherwise.
    this.buildMainPanel();
    this.addWindowListener(new LoginDlg.MainWindowListener());
    this.buildButtons();
    this.buildForm();
  }


  private void buildMainPanel()
  {
    contentPane = getContentPane();
    contentPane.setBackground(new Color(169,168,161));

    mainPanel = new JPanel();
    mainPanel.setLayout(new BorderLayout());
    mainPanel.setBackground(new Color(169,168,161));
    mainPanel.setBorder(new EmptyBorder(5,5,5,5));
    contentPane.add(mainPanel, BorderLayout.CENTER);
  }
  
  
  private void buildButtons()
  {
    // The three arrays are parallel: entry i of names, icons and actions together make one button,
    // so they must keep the same length and order.
    String[] buttonNames = 
    {
      c.a().char_()
                .getLocalString("button.ok", "OK"),
      c.a().char_()
                .getLocalString("button.cancel", "Cancel"),
      c.a().char_()
                .getLocalString("button.help", "Help"),
    };
    String[] iconLoc = 
    {
      c.a().b()
                + "/ok.gif",
      c.a().b()
                + "/cancel.gif",
      c.a().b()
                + "/help.gif",
    };
    
    AbstractAction[] funcs =
      {
        new LoginDlg.okButtonAction(),
        new LoginDlg.cancelButtonAction(),
        new helpButtonAction(),
      };
    
    List buttonList = new ArrayList();
    for(int i = 0; i < buttonNames.length; i++)
      buttonList.add(d.a(buttonNames[i],iconLoc[i], 105, 28, funcs[i]));
    
    d buttonPanel = (d) d.a(buttonList, 125,
        getHeight(), new Color(169,168,161), true);
    
    e okButton = buttonPanel.a(
        c.a().char_().getLocalString(
            "login.button.ok", "OK"));
    
    // The root pane's default button answers the Enter key, so pressing Enter in a field triggers
    // the OK action.
    this.getRootPane().setDefaultButton(okButton);
    // "East" is the BorderLayout.EAST constraint, placing the buttons right of mainPanel.
    contentPane.add(buttonPanel, "East");
  }


  private void buildSideButtons()
  {
    JPanel panel = new JPanel();
    panel.setBackground(new Color(169,168,161));
    panel.setBorder(new EmptyBorder(0,5,5,0));
    // Five equal rows with 5-pixel gaps; the three buttons take the top three and the remaining
    // two stay empty.
    panel.setLayout(new GridLayout(5,1,5,5));

    b okBtn;

    okBtn = new b(c.a().char_()
                .getLocalString("login.button.ok", "OK"),
                new ImageIcon(c.a().b()
                + "/ok.gif"));
    okBtn.setHorizontalAlignment(SwingConstants.LEFT);
    okBtn.setIconTextGap(5);

    panel.add(okBtn);
    b cancelBtn = new b(c.a().char_()
                .getLocalString("login.button.cancel", "Cancel"), 
                new ImageIcon(c.a().b()
                + "/cancel.gif"));
    cancelBtn.setHorizontalAlignment(SwingConstants.LEFT);
    cancelBtn.setIconTextGap(5);
    panel.add(cancelBtn);
    
    b helpBtn = new b(c.a().char_()
                            .getLocalString("login.button.help", "Help"),
                  new ImageIcon(c.a().b()
                                               + "/help.gif"));
    helpBtn.setHorizontalAlignment(SwingConstants.LEFT);
    helpBtn.setIconTextGap(5);
    panel.add(helpBtn);
    
    mainPanel.add(panel, BorderLayout.EAST);

    okBtn.addActionListener(new LoginDlg.okButtonAction());
    cancelBtn.addActionListener(new LoginDlg.cancelButtonAction());
    
    this.getRootPane().setDefaultButton(okBtn);
  }


  private void buildForm()
  {
    Box mainBox;

    JLabel label;

    // Each field group is a two-row grid with the label above its input, stacked vertically inside
    // a lowered bevel border.
    mainBox = new Box(BoxLayout.Y_AXIS);
    mainBox.setBorder(new BevelBorder(BevelBorder.LOWERED));
    mainPanel.add(mainBox, BorderLayout.CENTER);
   
    JPanel loginPanel = new JPanel();
    loginPanel.setBorder(new EmptyBorder(6,6,6,6));
    loginPanel.setLayout(new GridLayout(2,1));
    label = new JLabel(c.a().char_()
                .getLocalString("txt.loginname", "Login Name"));
    loginPanel.add(label);

    loginField = new JTextField();
    loginPanel.add(loginField);

    mainBox.add(loginPanel);
    
    JPanel passPanel = new JPanel();
    passPanel.setBorder(new EmptyBorder(6,6,6,6));
    passPanel.setLayout(new GridLayout(2,1));
    label = new JLabel(c.a().char_()
                .getLocalString("txt.password", "Password"));
    passPanel.add(label);

    passwordField = new JPasswordField();
    passPanel.add(passwordField);

    mainBox.add(passPanel);
    JPanel dbPanel = new JPanel();
    dbPanel.setBorder(new EmptyBorder(6,6,6,6));
    dbPanel.setLayout(new GridLayout(2,1));
    databaseLabel = new JLabel(c.a().char_()
                    .getLocalString("txt.database", "Database"));
    databaseLabel.setAlignmentX(0);
    dbPanel.add(databaseLabel);

    databaseBox = new JComboBox();
    dbPanel.add(databaseBox);

    mainBox.add(dbPanel);
  }


  private void populateDatabases()
  {
    int i;

    // instances stays null when loading the database list failed
    if (instances != null)
      for (i = 0; i < instances.length; i++)
        databaseBox.addItem(instances[i].getDatabaseName());
    // If instances is null or empty, the box stays empty, getSelectedIndex returns -1, and login's
    // array access throws into its generic catch.
    databaseBox.setEditable(false);
  }


  public void setOwner(Frame f)
  {
    owner = f;
  }


  /**
   * Returns true after a successful login and also after the invalid-credential and
   * version-mismatch messages, and false after the license message or any other error.
   */
  private boolean login()
  {
    String loginName;
    String password;
    int selectedIndex = 0;

    loginName = loginField.getText();
    try
    {
      // getPassword yields a char array; any failure reading it falls back to an empty password.
      password = new String(passwordField.getPassword());
    }
    catch (Exception e)
    {
      password = "";
    }

    if (databaseBox != null)
      selectedIndex = databaseBox.getSelectedIndex();

    try
    {
      // Wait cursor and connecting title are shown during the call; the finally block restores
      // cursor and title on every path.
      this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
      this.setTitle(c.a().char_()
                            .getLocalString("login.txt.connectingtodatabase",
                             "Connecting to database..."));

      c.a().a(loginName,
          password, 
          instances[selectedIndex].getDatabaseId());

      // Only reached when the call above did not throw, so the database name is passed on for a
      // completed connection only.
      c.a().for__2(
                databaseBox.getSelectedItem().toString());

      // Owner is disposed before the dialog; the process keeps running here, unlike on cancel.
      if (owner != null)
        owner.dispose();
      this.dispose();

      return true;
    }
    catch (InvalidCredentialsException e)
    {
      JOptionPane.showMessageDialog(this, 
          c.a().char_()
                    .getLocalString("login.txt.invalidusernamepass", 
                    "Login failed due to invalid user name or password."),
                    c.a().char_()
                    .getLocalString("login.title.loginfailed", 
                    "Primavera"), 
                      JOptionPane.ERROR_MESSAGE);
      return true;
    }
    catch (LicenseException e)
    {
      JOptionPane.showMessageDialog(this, 
          c.a().char_()
                    .getLocalString("login.txt.nolicense", 
                    "You are not authorized to run the application.\nPlease contact your administrator"), 
                    c.a().char_()
                    .getLocalString("login.title.loginfailed", 
                    "Primavera"), 
                      JOptionPane.ERROR_MESSAGE);
      return false;
    }
    catch (InvalidAuthenticationModeException e)
    {
      JOptionPane.showMessageDialog(this, 
          c.a().char_()
                    .getLocalString("login.txt.authenticationmismatch", 
                    "The application and database versions do not match."), 
                    c.a().char_()
                    .getLocalString("login.title.loginfailed", 
                    "Primavera"), 
                      JOptionPane.ERROR_MESSAGE);
      return true;
    }
    catch (Exception e)
    {
      ErrorDialog.a(e);
      return false;
    }
    finally
    {
      this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      this.setTitle(c.a().char_()
                            .getLocalString("login.title", "Login to Primavera"));
    }
  }


  /**
   * Logs in with the current field contents and a database named by the login.dbName system
   * property, without showing the dialog. An empty property returns false at once. The name is
   * matched ignoring case; with no match, a sole database is used anyway. For example, dbName prod
   * with PROD and TEST picks PROD, with only MAIN picks MAIN, and with MAIN and TEST returns
   * false. Exceptions from loading the list are not caught here; exceptions from the login call
   * are passed to c.a().a and give false.
   */
  public boolean autoLogin()
  {
    // Stays -1 only when nothing is selected, and then it is never used.
    String defaultDatabaseId = "-1";
    boolean selected = false;
    String dbName = System.getProperty("login.dbName", "");

    if (!dbName.equals(""))
    {
      DatabaseInstance[] allDBs = c.a().e();
      if (allDBs != null)
      {
        for (int ii = 0; ii < allDBs.length; ii++)
        {
          String currentDBName = allDBs[ii].getDatabaseName();
          if (dbName.equalsIgnoreCase(currentDBName))
          {
            defaultDatabaseId = allDBs[ii].getDatabaseId();
            // The chosen name is handed to c.a().for__2 before login is attempted, so that call
            // happens even if the login then fails.
            c.a().for__2(currentDBName);
            selected = true;
            break;
          }
        }
        if (!selected && allDBs.length==1)
        {
          defaultDatabaseId = allDBs[0].getDatabaseId();
          c.a().for__2(allDBs[0].getDatabaseName());
          selected = true;
        }
      }
    }

    if (selected)
      try
      {
        c.a().a(
            loginField.getText(),
            new String(passwordField.getPassword()), 
            defaultDatabaseId);
        return true;
      }
      catch (Exception ex)
      {
        c.a().a(ex);
        return false;
      }
    else
      return false;
  }

  //****************************************************************************
  // LISTENERS

  class MainWindowListener extends WindowAdapter
  {
    /**
     * Closing the window disposes the owner and dialog, then exits the JVM with status 0, so
     * dismissing the login ends the application.
     */
    public void windowClosing (WindowEvent event)
    {
      if (owner != null)
        owner.dispose();
      dispose();
      System.exit(0);
    }
  }

  class okButtonAction extends AbstractAction
  {
    public void actionPerformed (ActionEvent event)
    {
      login();
    }
  }

  class cancelButtonAction extends AbstractAction
  {
    public void actionPerformed (ActionEvent event)
    {
      if (owner != null)
        owner.dispose();
      dispose();
      System.exit(0);
    }
  }

  class helpButtonAction extends AbstractAction
  {
      public void actionPerformed(ActionEvent event) {
          com.pelsavia.integration.app.common.util.a.a( FLAG_VALUE );

      }
  }
}
