/*
 * Builds a change-password dialog with three password fields and a guide label in a bordered
 * center panel, and OK, Cancel and Help stacked in a vertical box to the east. The private
 * constructor lays out the components, wires one PasswordActionListener to the buttons and sizes
 * the dialog from font metrics. The public constructor then calls initDialog, locks the size, sets
 * the focus order again and makes OK the default button. changePassword compares the current
 * password with the one held by Messages.main and applies length, confirmation and optional policy
 * rules. It saves through the service from ServiceLocator and only then updates the in-memory
 * password.
 */
package com.pelsavia.jpeg2k.gui;

import com.pelsavia.bo.common.PasswordPolicyChecker;
import com.pelsavia.bo.common.PasswordPolicySettings;
import com.pelsavia.jpeg2k.controls.table.ServiceLocator;
import com.pelsavia.jpeg2k.support.HelpLinks;
import com.pelsavia.jpeg2k.support.Messages;
import com.pelsavia.jpeg2k.support.PMDialogPanel;
import com.pelsavia.pr.common.DataSourceException;
import com.pelsavia.pr.common.ProgressReporterService;
import com.pelsavia.pr.common.dataif.IDrRsrcDetail;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;

public class PasswordPanel
  extends PMDialogPanel
{
  /**
   * Public constant equal to the 8-pixel empty borders used around the center panel and button
   * box, which are written as literals.
   */
  public static final int BORDER_WIDTH = 8;
  private JPanel mainPanel = new JPanel();
  private JPanel centerPanel = new JPanel();
  private Box buttonBox = Box.createVerticalBox();
  private JLabel currentPasswordLabel = new JLabel();
  private JLabel newPasswordLabel = new JLabel();
  private JLabel confirmPasswordLabel = new JLabel();
  private JLabel guideLabel = new JLabel();
  /**
   * These fields and buttons are package-private, unlike the layout fields above, so other code in
   * this package can read them directly.
   */
  JPasswordField currentPasswordField = new JPasswordField();
  JPasswordField newPasswordField = new JPasswordField();
  JPasswordField confirmPasswordField = new JPasswordField();
  JButton helpButton = new JButton();
  JButton cancelButton = new JButton();
  JButton okButton = new JButton();
  
  
  /**
   * Runs the private constructor so the content and size exist before initDialog wraps them in a
   * window for the given parent, icon and modality.
   */
  public PasswordPanel(Component parent, String iconImage, boolean isModal)
  {
    this();
    
    initDialog(parent, iconImage, isModal);
    
    setResizable(false);
    setFocusOrder();
    setDefaultButton(okButton);
  }
  
  
  /**
   * Builds the whole component tree: labels and fields in a single-column grid, the guide text
   * below them, and the button box to the east. It then registers listeners and sets a fixed size.
   */
  private PasswordPanel()
  {
    currentPasswordLabel.setText(Messages.getString("LBL_CURRENT_PASSWORD"));
    newPasswordLabel.setText(Messages.getString(
      "LBL_NEW_PASSWORD"));
    
    confirmPasswordLabel.setText(Messages.getString(
      "LBL_CONFIRM_PASSWORD"));
    
    // The guide text is wrapped in HTML so the JLabel can break it across lines. The policy
    // wording is chosen when the same preference flag that changePassword checks is on.
    StringBuilder htmlText = new StringBuilder().append("<html><body><p>");
    if (Messages.main.getAppPrefer().getEnablePasswordPolicy()) {
      htmlText.append(Messages.getString("LBL_PASSWORD_GUIDE_POLICY_TEXT"));
    } else {
      htmlText.append(Messages.getString("LBL_PASSWORD_GUIDE_TEXT"));
    }
    htmlText.append("</p></body></html>");
    guideLabel.setText(htmlText.toString());
    currentPasswordField.setColumns(15);
    newPasswordField.setColumns(15);
    confirmPasswordField.setColumns(15);
    
    centerPanel.setLayout(new BorderLayout());
    // Outer 8-pixel gap, then a gray line, then an inner 8-pixel gap between the line and the
    // fields.
    centerPanel.setBorder(BorderFactory.createCompoundBorder(
      BorderFactory.createCompoundBorder(
      BorderFactory.createEmptyBorder(8, 8, 8, 8), 
      new LineBorder(Color.gray)), 
      BorderFactory.createEmptyBorder(8, 8, 8, 8)));
    
    // Six rows and one column, so each label sits directly above its field and GridLayout gives
    // every row the same height.
    JPanel labelTextPanel = new JPanel(new GridLayout(6, 1));
    labelTextPanel.add(currentPasswordLabel);
    labelTextPanel.add(currentPasswordField);
    labelTextPanel.add(newPasswordLabel);
    labelTextPanel.add(newPasswordField);
    labelTextPanel.add(confirmPasswordLabel);
    labelTextPanel.add(confirmPasswordField);
    
    centerPanel.add(labelTextPanel, "Center");
    
    centerPanel.add(guideLabel, "South");
    // The labels get empty accessible names and each field takes its label's text as its own name,
    // so the prompt is announced once, on the field.
    currentPasswordLabel.getAccessibleContext().setAccessibleName("");
    newPasswordLabel.getAccessibleContext().setAccessibleName("");
    confirmPasswordLabel.getAccessibleContext().setAccessibleName("");
    centerPanel.getAccessibleContext().setAccessibleName("");
    currentPasswordField.getAccessibleContext().setAccessibleName(Messages
      .getString("LBL_CURRENT_PASSWORD"));
    newPasswordField.getAccessibleContext().setAccessibleName(Messages
      .getString("LBL_NEW_PASSWORD"));
    confirmPasswordField.getAccessibleContext().setAccessibleName(Messages
      .getString("LBL_CONFIRM_PASSWORD"));
    
    configureButtons();
    
    // Leaves a 10-pixel horizontal gap between the bordered center panel and the button column.
    BorderLayout borderLayout = new BorderLayout(10, 0);
    mainPanel.setLayout(borderLayout);
    
    mainPanel.add(centerPanel, "Center");
    mainPanel.add(buttonBox, "East");
    
    setLayout(new BorderLayout());
    add(mainPanel);
    okButton.setDefaultCapable(true);
    
    // The focus policy is set here on the bare panel and again in the public constructor after
    // initDialog.
    setFocusOrder();
    
    addListeners();
    
    // The size is derived from the button font as 34 widths of "W" by 14 line heights. For
    // example, an 11-pixel "W" and 16-pixel lines give 374 by 224 pixels.
    FontMetrics fontMetrics = getFontMetrics(UIManager.getFont(
      "Button.font"));
    int characterWidth = fontMetrics.stringWidth("W");
    
    int numberOfColumns = 34;
    int numberOfRows = 14;
    
    Dimension dialogSize = new Dimension(numberOfColumns * characterWidth, 
      numberOfRows * fontMetrics.getHeight());
    
    setSize(dialogSize);
  }
  
  /**
   * Repeats the constructor's content set-up (texts, grid, guide, borders, buttons and east box)
   * but registers no listeners and sets no focus order or size.
   */
  private void buildLayout()
  {
    currentPasswordLabel.setText(Messages.getString("LBL_CURRENT_PASSWORD"));
    newPasswordLabel.setText(Messages.getString("LBL_NEW_PASSWORD"));
    
    confirmPasswordLabel.setText(Messages.getString("LBL_CONFIRM_PASSWORD"));
    
    StringBuilder htmlText = new StringBuilder().append("<html><body><p>");
    if (Messages.main.getAppPrefer().getEnablePasswordPolicy()) {
      htmlText.append(Messages.getString("LBL_PASSWORD_GUIDE_POLICY_TEXT"));
    } else {
      htmlText.append(Messages.getString("LBL_PASSWORD_GUIDE_TEXT"));
    }
    htmlText.append("</p></body></html>");
    guideLabel.setText(htmlText.toString());
    currentPasswordField.setColumns(15);
    newPasswordField.setColumns(15);
    confirmPasswordField.setColumns(15);
    
    centerPanel.setLayout(new BorderLayout());
    centerPanel.setBorder(BorderFactory.createCompoundBorder(
      BorderFactory.createCompoundBorder(
      BorderFactory.createEmptyBorder(8, 8, 8, 8), 
      new LineBorder(Color.gray)), 
      BorderFactory.createEmptyBorder(8, 8, 8, 8)));
    
    JPanel labelTextPanel = new JPanel(new GridLayout(6, 1));
    labelTextPanel.add(currentPasswordLabel);
    labelTextPanel.add(currentPasswordField);
    labelTextPanel.add(newPasswordLabel);
    labelTextPanel.add(newPasswordField);
    labelTextPanel.add(confirmPasswordLabel);
    labelTextPanel.add(confirmPasswordField);
    
    centerPanel.add(labelTextPanel, "Center");
    
    centerPanel.add(guideLabel, "South");
    currentPasswordLabel.getAccessibleContext().setAccessibleName("");
    newPasswordLabel.getAccessibleContext().setAccessibleName("");
    confirmPasswordLabel.getAccessibleContext().setAccessibleName("");
    centerPanel.getAccessibleContext().setAccessibleName("");
    currentPasswordField.getAccessibleContext().setAccessibleName(Messages
      .getString("LBL_CURRENT_PASSWORD"));
    newPasswordField.getAccessibleContext().setAccessibleName(Messages.getString(
      "LBL_NEW_PASSWORD"));
    confirmPasswordField.getAccessibleContext().setAccessibleName(Messages
      .getString("LBL_CONFIRM_PASSWORD"));
    
    configureButtons();
    
    BorderLayout borderLayout = new BorderLayout(10, 0);
    mainPanel.setLayout(borderLayout);
    
    mainPanel.add(centerPanel, "Center");
    mainPanel.add(buttonBox, "East");
    
    setLayout(new BorderLayout());
    add(mainPanel);
    okButton.setDefaultCapable(true);
  }
  
  /**
   * A single PasswordActionListener instance serves all three buttons. When Messages.useHelpLinks
   * is set, a HelpLinks object also attaches the change-password help page to the help button.
   */
  private void addListeners()
  {
    PasswordActionListener listener = new PasswordActionListener(this);
    
    okButton.addActionListener(listener);
    cancelButton.addActionListener(listener);
    helpButton.addActionListener(listener);
    if (!Messages.useHelpLinks)
    {
      helpButton.addActionListener(listener);
    }
    else
    {
      HelpLinks helpLinks = new HelpLinks();
      
      helpLinks.attach(helpButton, "common/window_change_pass.htm");
    }
  }
  
  /**
   * Takes each button's text, mnemonic and icon from Messages, then stacks the buttons in
   * buttonBox with a 5-pixel strut after each one.
   */
  private void configureButtons()
  {
    okButton.setText(Messages.getString("CMD_OK"));
    okButton.setMnemonic(Messages.getMnemonic("CMD_OK_MNEMONIC"));
    
    cancelButton.setText(Messages.getString("CMD_CANCEL"));
    cancelButton.setMnemonic(Messages.getMnemonic("CMD_CANCEL_MNEMONIC"));
    
    helpButton.setText(Messages.getString("CMD_HELP"));
    helpButton.setMnemonic(Messages.getMnemonic("CMD_HELP_MNEMONIC"));
    
    currentPasswordLabel.setText(Messages.getString("LBL_CURRENT_PASSWORD"));
    
    newPasswordLabel.setText(Messages.getString("LBL_NEW_PASSWORD"));
    confirmPasswordLabel.setText(Messages.getString("LBL_CONFIRM_PASSWORD"));
    
    Image okImage = Messages.images.getImage("COKDONE");
    Image cancelImage = Messages.images.getImage("CCANCEL");
    Image helpImage = Messages.images.getImage("CHELP");
    
    okButton.setIcon(new ImageIcon(okImage));
    cancelButton.setIcon(new ImageIcon(cancelImage));
    helpButton.setIcon(new ImageIcon(helpImage));
    
    this.buttonBox.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
    
    JButton[] buttons = { okButton, cancelButton, helpButton };
    FontMetrics fontMetrics = okButton
      .getFontMetrics(okButton.getFont());
    for (int i = 0; i < buttons.length; i++)
    {
      // The 32767 width cap lets BoxLayout stretch every button to the box width, while height is
      // capped at 1.75 line heights. For example, 16-pixel lines give a 28-pixel maximum height.
      buttons[i].setMaximumSize(new Dimension(32767, 
        (int)(fontMetrics
        .getHeight() * 1.75D)));
      
      this.buttonBox.add(buttons[i]);
      this.buttonBox.add(Box.createVerticalStrut(5));
    }
  }
  
  /**
   * Applies the same label, field, guide, border and accessibility set-up as the constructor,
   * without touching the buttons or the main panel.
   */
  private void configureFields()
  {
    currentPasswordLabel.setText(Messages.getString("LBL_CURRENT_PASSWORD"));
    newPasswordLabel.setText(Messages.getString(
      "LBL_NEW_PASSWORD"));
    
    confirmPasswordLabel.setText(Messages.getString(
      "LBL_CONFIRM_PASSWORD"));
    
    StringBuilder htmlText = new StringBuilder().append("<html><body><p>");
    if (Messages.main.getAppPrefer().getEnablePasswordPolicy()) {
      htmlText.append(Messages.getString("LBL_PASSWORD_GUIDE_POLICY_TEXT"));
    } else {
      htmlText.append(Messages.getString("LBL_PASSWORD_GUIDE_TEXT"));
    }
    htmlText.append("</p></body></html>");
    guideLabel.setText(htmlText.toString());
    currentPasswordField.setColumns(15);
    newPasswordField.setColumns(15);
    confirmPasswordField.setColumns(15);
    
    centerPanel.setLayout(new BorderLayout());
    centerPanel.setBorder(BorderFactory.createCompoundBorder(
      BorderFactory.createCompoundBorder(
      BorderFactory.createEmptyBorder(8, 8, 8, 8), 
      new LineBorder(Color.gray)), 
      BorderFactory.createEmptyBorder(8, 8, 8, 8)));
    
    JPanel labelTextPanel = new JPanel(new GridLayout(6, 1));
    labelTextPanel.add(currentPasswordLabel);
    labelTextPanel.add(currentPasswordField);
    labelTextPanel.add(newPasswordLabel);
    labelTextPanel.add(newPasswordField);
    labelTextPanel.add(confirmPasswordLabel);
    labelTextPanel.add(confirmPasswordField);
    
    centerPanel.add(labelTextPanel, "Center");
    
    centerPanel.add(guideLabel, "South");
    currentPasswordLabel.getAccessibleContext().setAccessibleName("");
    newPasswordLabel.getAccessibleContext().setAccessibleName("");
    confirmPasswordLabel.getAccessibleContext().setAccessibleName("");
    centerPanel.getAccessibleContext().setAccessibleName("");
    currentPasswordField.getAccessibleContext().setAccessibleName(Messages
      .getString("LBL_CURRENT_PASSWORD"));
    newPasswordField.getAccessibleContext().setAccessibleName(Messages
      .getString("LBL_NEW_PASSWORD"));
    confirmPasswordField.getAccessibleContext().setAccessibleName(Messages
      .getString("LBL_CONFIRM_PASSWORD"));
  }
  
  /**
   * Joins the three fields and then the three buttons into one array, in that order, and gives it
   * to a ComponentFocusPolicy installed on the center panel.
   */
  private void setFocusOrder()
  {
    JPasswordField[] passwordFields = { currentPasswordField, newPasswordField, 
      confirmPasswordField };
    
    JButton[] buttons = { okButton, cancelButton, helpButton };
    JComponent[] comps = new JComponent[passwordFields.length + buttons.length];
    System.arraycopy(passwordFields, 0, comps, 0, passwordFields.length);
    System.arraycopy(buttons, 0, comps, passwordFields.length, buttons.length);
    ComponentFocusPolicy fp = new ComponentFocusPolicy(comps);
    
    centerPanel.setFocusTraversalPolicy(fp);
  }
  
  /**
   * Stores the given resource detail on Messages.main; the panel keeps no reference to it.
   */
  public void setCRsrcDetail(IDrRsrcDetail currentSelectedResourceDetail)
  {
    Messages.main.setCurrentRsrcDetail(currentSelectedResourceDetail);
  }
  
  /**
   * The checks run in a fixed order and stop at the first failure, showing one message and leaving
   * the dialog open. The current password must equal the stored one, the new one must be at most
   * 20 characters, the confirmation must match, and the policy checker must accept it when policy
   * is on. An empty new password with an empty confirmation passes the length and match checks.
   */
  final void changePassword()
  {
    // getPassword returns char arrays, which are turned into Strings here so they can be compared
    // with equals.
    String currentPassword = new String(currentPasswordField.getPassword());
    String newPassword = new String(newPasswordField.getPassword());
    String confirmPassword = new String(confirmPasswordField.getPassword());
    
    String storePassword = Messages.main.getStrPassword();
    
    if (!currentPassword.equals(storePassword))
    {
      String errMessage = Messages.getString("MSG_WRONG_PASSWORD");
      Messages.showMessage(errMessage);
      return;
    }
    // For example, a 21-character new password is rejected here even if the confirmation matches,
    // because this check runs first.
    if (newPassword.length() > 20)
    {
      String errMessage = Messages.getString("MSG_PASSWORD_2LONG");
      Messages.showMessage(errMessage);
      return;
    }
    if (!newPassword.equals(confirmPassword))
    {
      String errMessage = Messages.getString("MSG_ENTER_PASSWORD_AGAIN");
      Messages.showMessage(errMessage);
      return;
    }
    // The checker is consulted only when the preference flag is on, and a new
    // PasswordPolicySettings is built for every attempt.
    if ((Messages.main.getAppPrefer().getEnablePasswordPolicy()) && (
      !new PasswordPolicyChecker(new PasswordPolicySettings()).isValid(newPassword)))
    {
      String errMessage = Messages.getString("MSG_FAILED_PASSWORD_POLICY");
      
      Messages.showMessage(errMessage);
      return;
    }
    String password = newPassword;
    ProgressReporterService service = ServiceLocator.getService();
    // The in-memory password is updated only after the save succeeds; on a DataSourceException the
    // error is shown, the dialog closes and the old password stays in effect.
    try
    {
      service.saveNewPassword(password);
    }
    catch (DataSourceException ax)
    {
      ax.printStackTrace();
      Messages.showMessage(ax.toString());
      dispose();
      return;
    }
    Messages.main.setStrPassword(password);
    dispose();
  }
  
  /**
   * Saves without validation or any dialog. On DataSourceException the trace is printed and
   * Messages.main keeps the old password, with no message shown.
   */
  static void savePassword(String password)
  {
    ProgressReporterService service = ServiceLocator.getService();
    try
    {
      service.saveNewPassword(password);
    }
    catch (DataSourceException ax)
    {
      ax.printStackTrace();
      return;
    }
    Messages.main.setStrPassword(password);
  }
  
  /**
   * Closes the dialog without reading the fields, so nothing is saved.
   */
  final void cancel()
  {
    dispose();
  }
  
  /**
   * Opens the same help page that addListeners attaches through HelpLinks, passing the triggering
   * event on to Messages.main.
   */
  static void showHelp(ActionEvent event)
  {
    Messages.main.showHelp("common/window_change_pass.htm", event);
  }
  
  /**
   * Returns the same gray-line border with 8-pixel gaps inside and out that the constructor
   * applies to the center panel.
   */
  private static Border createPanelBorder()
  {
    return BorderFactory.createCompoundBorder(
      BorderFactory.createCompoundBorder(
      BorderFactory.createEmptyBorder(8, 8, 8, 8), 
      new LineBorder(Color.gray)), 
      BorderFactory.createEmptyBorder(8, 8, 8, 8));
  }
  
  /**
   * Uses the same 34-by-14 character-cell sizing as the constructor. For example, a 10-pixel "W"
   * and 15-pixel lines give 340 by 210 pixels.
   */
  private static Dimension computeDialogSize(FontMetrics fontMetrics)
  {
    int characterWidth = fontMetrics.stringWidth("W");
    int numberOfColumns = 34;
    int numberOfRows = 14;
    return new Dimension(numberOfColumns * characterWidth, numberOfRows * 
      fontMetrics.getHeight());
  }
}
