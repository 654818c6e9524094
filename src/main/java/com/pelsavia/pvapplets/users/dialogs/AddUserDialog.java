package com.pelsavia.pvapplets.users.dialogs;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.UIConstants;
import com.pelsavia.pvapplets.common.widgets.ButtonFactory;
import com.pelsavia.pvapplets.common.widgets.JComponentFactory;
import com.pelsavia.pvapplets.users.UsersContext;
import com.pelsavia.pvapplets.users.helper.AddUserHelper;
import com.pelsavia.pvapplets.users.validation.ValidatorForUsers;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JSeparator;
import javax.swing.JTextField;

/**
 *
 * AddUserDialog collects the data for a new user.
 *
 */
public class AddUserDialog extends JDialog
{
  private static final long serialVersionUID = 1L;

  private static final int FIELD_WIDTH = 20;
  private static final int VERTICAL_GAP = 15;
  
  private StringLocalizer m_localizer = 
    UsersContext.getInstance().getLocalizer();

  protected JButton m_btnAdd;
  protected JButton m_btnCancel;
  
  protected JTextField m_loginNameField, m_personalNameField;
  protected JPasswordField m_passwordField, m_confirmPwdField;
  /**
   * AddUserDialog Constructor 
   * initializes the components and registers the listeners
   */
  public AddUserDialog()
  {
    // Components must exist before initListeners runs, since it registers listeners on m_btnAdd
    // and m_btnCancel created here.
    initComponents();
    initListeners();
    setTitle(m_localizer.getLocalString("title.adduser"));
  }
  /**
   * Initialize the AddUserDialog components
   * 
   */
  private void initComponents()
  {
    // main pane creation
    Container mainPane = getContentPane();
    mainPane.setLayout(new BorderLayout());
    
    // label panel creation
    JPanel labelPanel = new JPanel();
    labelPanel.setLayout(new BorderLayout());
    labelPanel.setBorder(BorderFactory.createEmptyBorder(2, 20, 2, 10));
    JLabel headerLabel = 
      new JLabel(m_localizer.getLocalString("lbl.adduser.header"));
    headerLabel.setFont(headerLabel.getFont().deriveFont(Font.BOLD));

    labelPanel.setBackground(UIConstants.PANEL_BACKGROUND_COLOR);
    labelPanel.add(headerLabel, BorderLayout.NORTH);
    
    // add parent panel creation
    GridLayout layout = new GridLayout(4, 2);
    JPanel inputPanel = new JPanel();
    inputPanel.setLayout(layout);
    inputPanel.setBorder(BorderFactory.createEmptyBorder(20, 20, 0, 30));

    // login name label added to inputPanel
    JLabel loginNameLabel =
      new JLabel(m_localizer.getLocalString("lbl.adduser.loginname"));
    loginNameLabel.setFont(loginNameLabel.getFont().deriveFont(Font.BOLD));
    inputPanel.add(loginNameLabel);

    // login name text box added to inputPanel
    m_loginNameField = new JTextField(FIELD_WIDTH);
    m_loginNameField.setFont(m_loginNameField.getFont().deriveFont(Font.PLAIN));
    inputPanel.add(m_loginNameField);

    // personal name label added to inputPanel
    JLabel personalNameLabel =
      new JLabel(m_localizer.getLocalString("lbl.adduser.personalname"));
    personalNameLabel.setFont(personalNameLabel.getFont().deriveFont(Font.BOLD));
    inputPanel.add(personalNameLabel);
    // persona name text box added to inputPanel
    m_personalNameField = new JTextField(FIELD_WIDTH);
    m_personalNameField.setFont(m_personalNameField.getFont().deriveFont(Font.PLAIN));
    inputPanel.add(m_personalNameField);

    
    // password label added to inputPanel
    JLabel passwordLabel =
      new JLabel(m_localizer.getLocalString("lbl.adduser.password"));
    passwordLabel.setFont(passwordLabel.getFont().deriveFont(Font.BOLD));
    inputPanel.add(passwordLabel);

    // password text box added to inputPanel
    m_passwordField = new JPasswordField(FIELD_WIDTH);
    m_passwordField.setFont(m_passwordField.getFont().deriveFont(Font.PLAIN));
    inputPanel.add(m_passwordField);
    
    // confirm password label added to inputPanel
    JLabel confirmPwdLabel =
      new JLabel(m_localizer.getLocalString("lbl.adduser.confirmpassword"));
    confirmPwdLabel.setFont(confirmPwdLabel.getFont().deriveFont(Font.BOLD));
    inputPanel.add(confirmPwdLabel);

    //confirm password text box added to inputPanel
    m_confirmPwdField = new JPasswordField(FIELD_WIDTH);
    m_confirmPwdField.setFont(m_confirmPwdField.getFont().deriveFont(Font.PLAIN));
    inputPanel.add(m_confirmPwdField);

   // finally setting the vertical gap between the rows
    layout.setVgap(VERTICAL_GAP);
    inputPanel.setBackground(UIConstants.PANEL_BACKGROUND_COLOR);

    // creating another parent panel having linebreak and buttons space 
    JPanel bottomPanel = new JPanel();
    bottomPanel.setLayout(new BorderLayout());
    
    // line break panel
    JPanel seperatorPanel = new JPanel();
    seperatorPanel.setBorder(BorderFactory.createEmptyBorder(30,0,0,0));
    seperatorPanel.setLayout(new GridLayout(1, 1));
    JSeparator separator = JComponentFactory.getSeparator();
    seperatorPanel.add(separator);
    seperatorPanel.setBackground(UIConstants.PANEL_BACKGROUND_COLOR);
    
    // buttons panel
    JPanel buttonPanel = new JPanel();
    buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
    buttonPanel.setBorder(BorderFactory.createEmptyBorder(0, 4, 10, 4));
    
    // The cast assumes the factory returns a JButton; the Add button is placed before Cancel, so
    // it appears leftmost in the right-aligned row.
    m_btnCancel = (JButton)ButtonFactory.getPrimaveraButton(
              m_localizer.getLocalString("lbl.adduser.cancel"));
    m_btnAdd = (JButton)ButtonFactory.getPrimaveraButton(
            m_localizer.getLocalString("lbl.adduser.add"));
    buttonPanel.add(m_btnAdd);
    buttonPanel.add(m_btnCancel);
    
    //adding line break and button panel to bottomPanel
    bottomPanel.add(seperatorPanel, BorderLayout.NORTH);
    bottomPanel.add(buttonPanel, BorderLayout.CENTER);
    
    // adding label, input, bottom panels to main pane
    mainPane.add(labelPanel, BorderLayout.NORTH);
    mainPane.add(inputPanel, BorderLayout.CENTER);
    mainPane.add(bottomPanel, BorderLayout.SOUTH);

    // pack() sizes the dialog to the preferred sizes of the panels, so it must come after every
    // component is added.
    pack();
  }
  /**
   * 
   * Registers the AddUserDialog window, add button and cancel buttons
   * with appropriate listeners respectively.
   * 
   */
  private void initListeners()
  {
    // Closing the window disposes the dialog without validating or storing any input.
    addWindowListener(new WindowAdapter(){
      /**
       * Disposes the <code>window</code> when it is being closed.
       * @param evt <code>WindowEvent</code>.
       */
      public void windowClosing(WindowEvent evt)
      {
        dispose();
      }
    });

    m_btnAdd.addActionListener(new ActionListener(){

      /**
       * Disposes the <code>Add user Dialog</code>, after creates a data
       * object in which login name, personal name, password
       * and adds in the model row
       * @param evt <code>ActionEvent</code>.
       */
      public void actionPerformed(ActionEvent evt)
      {
        // Nothing is stored and the dialog stays open while any field is invalid; validInputFields
        // has already shown the message and moved focus.
        if(validInputFields())
          {
            try
            {
              // create data object in which all user input are read
            UserDialogData userDialogData = new UserDialogData();
            // Names are trimmed, so surrounding spaces never reach the data object; the password
            // is taken as typed.
            userDialogData.setLoginName(m_loginNameField.getText().trim());
            userDialogData.setPersonalName(m_personalNameField.getText().trim());
            char[] password = m_passwordField.getPassword();
            // The data object must be placed on the shared context before the helper call, which
            // is expected to read it from there.
            userDialogData.setPassword(new String(password));
            
            // in UserContext object setting the data object so that
            // the data can be got to model
            UsersContext.getInstance().setUserDialogData(userDialogData);
            // adding the data to the model row
            AddUserHelper.addUserGridToTableModel();
            }
            catch (PhoenixException x)
            {
              x.printStackTrace();
              JOptionPane.showMessageDialog(new JFrame(), 
                x.getMessage(),
                m_localizer.getLocalString("title.user.errormessage"), 
                JOptionPane.INFORMATION_MESSAGE);
              return;
            }
          // Reached only when the row was added, so the dialog stays open after a PhoenixException.
          dispose();
        }

      }
    });
    /**
     * Disposes the <code>Modal Dialog</code>, when cancel button is pressed
     * @param evt <code>ActionEvent</code>.
     */
    m_btnCancel.addActionListener(new ActionListener(){

      public void actionPerformed(ActionEvent evt)
      {
        dispose();
      }
    });
    
  }
  /**
   * Validating the input fields, if the fields have some invalid contents
   * error messages are displayed accordingly.
   * @return true, if all the fields are valid, otherwise false is returned.
   * 
   */
  public boolean validInputFields()
  {
  	// create local refe to a validator object
    ValidatorForUsers validator = new ValidatorForUsers();
    // Trimmed here exactly as in the Add handler, so validation sees the same strings that are
    // later stored.
    String loginNameString = m_loginNameField.getText().trim();
    String personalNameString = m_personalNameField.getText().trim();
    char[] password = m_passwordField.getPassword();
    char[] confirmPwd = m_confirmPwdField.getPassword();
    // Validating the login name
    if (!validator.isValidLoginName(loginNameString))
    {
      // Each failure shows the validator's own error text, so getErrorMessage must reflect the
      // check that just failed.
      JOptionPane.showMessageDialog(new JFrame(), 
        validator.getErrorMessage(),
        m_localizer.getLocalString("title.user.errormessage"), 
        JOptionPane.INFORMATION_MESSAGE);
      m_loginNameField.grabFocus();
      return false;

    }
    // Validating the personal name
    else if (!validator.isValidPersonalName(personalNameString))
    {
      JOptionPane.showMessageDialog(new JFrame(), 
        validator.getErrorMessage(),
        m_localizer.getLocalString("title.user.errormessage"), 
        JOptionPane.INFORMATION_MESSAGE);
      m_personalNameField.grabFocus();
      return false;
      
    }
    // Validating the password
    else if(!validator.isValidPassword(new String(password)))
    {
      JOptionPane.showMessageDialog(new JFrame(), 
        validator.getErrorMessage(),
        m_localizer.getLocalString("title.user.errormessage"), 
        JOptionPane.INFORMATION_MESSAGE);
      // Both password fields are cleared on either password failure, so the user always re-enters
      // the pair together.
      m_passwordField.setText("");
      m_confirmPwdField.setText("");
      m_passwordField.grabFocus();
      return false;
    }

    // the user entered password in the first field is
    // compared with confirm password field 
    else if(!validator.
            isStringEquals(new String(password), 
               new String(confirmPwd)))
    {
      JOptionPane.showMessageDialog(new JFrame(), 
        validator.getErrorMessage(),
        m_localizer.getLocalString("title.user.errormessage"), 
        JOptionPane.INFORMATION_MESSAGE);
      m_passwordField.setText("");
      m_confirmPwdField.setText("");
      m_passwordField.grabFocus();
      return false;
    }
    
    return true;
  }
  
  /**
   * Gets the login name field token
   * 
   * @return  login name.
   */
  public String getLoginName()
  {
    // Trimmed the same way as the text used for validation.
    return m_loginNameField.getText().trim();
  }
  /**
   * Gets the personal name field token
   * 
   * @return  personal name.
   */
  public String getPersonalName()
  {
    return m_personalNameField.getText().trim();
  }
  /**
   * Gets the password field token
   * 
   * @return  password.
   */
  public String getpassword()
  {
    char[] password = m_passwordField.getPassword();
    return  new String(password);
  }

}
