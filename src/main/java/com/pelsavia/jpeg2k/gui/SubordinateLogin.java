/*
 * Builds a dialog panel where a delegate user picks a subordinate from a sortable single-selection
 * table and logs in as that subordinate. The constructor lays out the message area, table and
 * buttons, then applies localized text, icons and sizes, and finally wires listeners. An OK press
 * goes through SubordinateLoginListener to loginAsSubordinate. That method closes the current
 * session and timesheet, clears service caches, logs on with the subordinate's credentials, and
 * rebuilds user data, window title and view. A failed logon or any exception shows or reports an
 * error and leaves the dialog open.
 */
package com.pelsavia.jpeg2k.gui;

import com.pelsavia.jpeg2k.JPegMain;
import com.pelsavia.jpeg2k.constants.AppSettings;
import com.pelsavia.jpeg2k.constants.TabId;
import com.pelsavia.jpeg2k.controls.ChildPanel;
import com.pelsavia.jpeg2k.controls.SortableTable;
import com.pelsavia.jpeg2k.controls.table.ServiceLocator;
import com.pelsavia.jpeg2k.controls.table.TableFactory;
import com.pelsavia.jpeg2k.gui.actions.ActionException;
import com.pelsavia.jpeg2k.gui.actions.ActionRegistry;
import com.pelsavia.jpeg2k.support.HelpLinks;
import com.pelsavia.jpeg2k.support.Messages;
import com.pelsavia.jpeg2k.support.PMDialogPanel;
import com.pelsavia.pr.common.dataif.IDrStatus;
import com.pelsavia.pr.common.dataif.IDrSubRsrc;
import com.pelsavia.pr.common.datarec.DrRtcLogon;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Image;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

/**
* implements the login into subordinate user by a delegate user.
*/
public class SubordinateLogin extends PMDialogPanel
{
  private static final long serialVersionUID = 1L;
  private JTextArea        messageArea     = new JTextArea(3,20);
  private JLabel           selectLabel     = new JLabel();
  private JScrollPane      tableScroll     = new JScrollPane();
  SubordinateTableModel    subordinateModel     = new SubordinateTableModel();
  /**
   * The same model object is passed as both of the first two arguments; the tab id identifies this
   * table to the factory.
   */
  SortableTable            table           = TableFactory.createTable(
                                                subordinateModel,
                                                subordinateModel,
                                                TabId.TABID_SUB_LOGIN);
  JButton                  okButton       = new JButton();
  JButton                  cancelButton   = new JButton();
  private JButton helpButton = new JButton();

  /**
  * constructs a dialog panel for subordinate login
  */
  public SubordinateLogin()
  {
    // Order matters: components must be in place before applyLabels sizes them and selects a row,
    // and setSize runs last so the preferred size includes everything.
    setLayout(new BorderLayout(10,5));
    setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    layoutMessageAndTable();
    layoutButtons();
    applyLabels();
    addListeners();
    setSize(getPreferredSize());
  }

  
  /**
   * constructor
   * @param parent parent window
   * @param strTitle dialog title
   * @param bModal modality
   */
  public SubordinateLogin(Component parent, String strTitle, boolean bModal)
  {
    // Delegating to this() builds the whole panel before initDialog wraps it in a window, so the
    // OK button already exists when it becomes the default button.
    this();
    initDialog(parent, strTitle, bModal);
    setDefaultButton(okButton);
    setResizable(true);
  }

 
  /*
   * Lay out the message area and the subordinate table
   */
  private void layoutMessageAndTable()
  {


    table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    tableScroll.setViewportView(table);

    JPanel selectPanel = new JPanel(new BorderLayout(5,5));
    selectPanel.add(selectLabel, BorderLayout.NORTH);
    selectPanel.add(tableScroll, BorderLayout.CENTER);

    JPanel centerPanel = new JPanel(new BorderLayout(5,5));
    centerPanel.setBorder(BorderFactory.createCompoundBorder(
                            BorderFactory.createEtchedBorder(),
                            BorderFactory.createEmptyBorder(5, 5, 5, 5)));
    centerPanel.add(messageArea, BorderLayout.NORTH);
    centerPanel.add(selectPanel, BorderLayout.CENTER);
    this.add(centerPanel, BorderLayout.CENTER);
    
  }

  
  /*
   * layout the buttons
   */
  private void layoutButtons()
  {
    Box buttonPanel = new Box(BoxLayout.PAGE_AXIS);
    
    // One line of the button font's height is used as the gap above Help, which sets it apart from
    // the OK/Cancel pair; those two are only 3 pixels apart.
    int offset = okButton.getFontMetrics(okButton.getFont()).getHeight();
    
      buttonPanel.add(okButton);
      buttonPanel.add(Box.createVerticalStrut(3));
      buttonPanel.add(cancelButton);
      buttonPanel.add(Box.createVerticalStrut(offset));
      buttonPanel.add(helpButton);
      
      // Trailing glue takes up spare height so the buttons stay packed at the top of the east
      // column.
      buttonPanel.add(Box.createVerticalGlue());
      this.add(buttonPanel, BorderLayout.EAST); 
  }
  
  private void addListeners()
  {
    SubordinateLoginListener listener = new SubordinateLoginListener(this);
    okButton.addActionListener(listener);
    cancelButton.addActionListener(listener);
    
    new HelpLinks();
    // The Help button opens the help page for this window.
    HelpLinks.attach(helpButton, "common/window_edit_sub.htm");
    
    FieldFocusListener f1 = new FieldFocusListener();
    // Both focus targets share one listener instance.
    messageArea.addFocusListener(f1);
    tableScroll.addFocusListener(f1);
  }

  
  /*
   * Apply localized labels
   */
  private void applyLabels()
  {
    // Without loaded images the whole method is skipped, including texts, sizes, wrapping and the
    // initial row selection, not just the icons.
    if (Messages.images == null)
      return;
    
    Image acceptIcon = Messages.images.loadImage("COKDONE");
    Image closeIcon = Messages.images.loadImage("CCANCEL");
    Image helpIcon = Messages.images.loadImage("CHELP");
    
    messageArea.setBackground(UIManager.getColor("Panel.background"));
    okButton.setText(Messages.getString("CMD_OK"));
    okButton.setMnemonic(Messages.getMnemonic("CMD_OK_MNEMONIC"));
    cancelButton.setText(Messages.getString("CMD_CANCEL"));
    cancelButton.setMnemonic(Messages.getMnemonic("CMD_CANCEL_MNEMONIC"));
    helpButton.setText(Messages.getString("CMD_HELP"));
    helpButton.setMnemonic(Messages.getMnemonic("CMD_HELP_MNEMONIC"));
    
    String statusMessage = Messages.getString("LBL_SUBORDINATE_LOGIN_TEXT");
    messageArea.setText(statusMessage);
    getAccessibleContext().setAccessibleDescription(statusMessage);
    selectLabel.setText(Messages.getString("LBL_SUBORDINATE_SELECT"));
    // The accessible name of the scroll pane is the no-subordinates text, which matters when the
    // scroll pane rather than the table holds focus on an empty list.
    tableScroll.getAccessibleContext().setAccessibleName(Messages.getString("AD_SL_NO_SUBORDINATES"));
    
    okButton.setIcon(new ImageIcon(acceptIcon));
    cancelButton.setIcon(new ImageIcon(closeIcon));
    helpButton.setIcon(new ImageIcon(helpIcon));

    /*
     * Set Table size
     */
    table.setShowGrid(false);
    selectLabel.setLabelFor(table);
    FontMetrics fm = table.getFontMetrics(table.getFont());
    int w = fm.charWidth('W');
    // The viewport asks for 30 'W' widths by 12 text lines; with a 10-pixel 'W' and a 16-pixel
    // line height that is 300 by 192 pixels.
    tableScroll.setPreferredSize(new Dimension(w * 30, fm.getHeight() * 12));
    
    /*
     * Make the text area a wrapped, read-only message
     */
    messageArea.setLineWrap(true);
    messageArea.setEditable(false);
    // Because the message area cannot take focus, keyboard focus moves between the table and the
    // buttons.
    messageArea.setFocusable(false);
    messageArea.setWrapStyleWord(true);

    /*
     * Limit the size of the buttons; the height follows the table font
     */
    w = okButton.getFontMetrics(okButton.getFont()).charWidth('W');
    // Buttons are capped at 15 'W' widths of the button font and twice the table font's line
    // height (the shift by one doubles it), so a 16-pixel line gives a 32-pixel maximum height.
    Dimension d = new Dimension(w * 15, fm.getHeight() << 1);
    okButton.setMaximumSize(d);
    cancelButton.setMaximumSize(d);
    helpButton.setMaximumSize(d);
    
    okButton.setHorizontalAlignment(SwingConstants.LEFT);
    okButton.setAlignmentX(Component.LEFT_ALIGNMENT);
    cancelButton.setAlignmentX(Component.LEFT_ALIGNMENT);
    cancelButton.setHorizontalAlignment(SwingConstants.LEFT);
    helpButton.setAlignmentX(Component.LEFT_ALIGNMENT);
    helpButton.setHorizontalAlignment(SwingConstants.LEFT);
    
    updateRowSelection();
  }

  /*
   * update the selected row
   */
  private void updateRowSelection()
  {
    int rowCount = table.getRowCount();
    // Exactly one of the two can take focus: the scroll pane when the table has no rows, otherwise
    // the table itself.
    tableScroll.setFocusable(rowCount <= 0);
    table.setFocusable(rowCount > 0);
    if (rowCount != 0)
    {
      // The model remembers a selected subordinate by model index; with none, the first model row
      // is used.
      int selectedModelRow = subordinateModel.getSelectedIndex();
      if (selectedModelRow == -1)
      {
        // Default to the first model row
        selectedModelRow = 0;
      }
      // The model index is converted to a view row because sorting can reorder rows; the row is
      // then selected and scrolled into view.
      int row = table.getViewRow(selectedModelRow);
      table.setRowSelectionInterval(row, row);
      Rectangle cellRect = table.getCellRect(row, 0, true);
      tableScroll.getViewport().scrollRectToVisible(cellRect);
    }
  }

  @Override
  public void showDialog()
  {
    // Adds nothing to the superclass behaviour.
    super.showDialog();
  }
  
  /*
   * Log in as the subordinate selected in the table
   */
  void loginAsSubordinate() 
  {
    // A model index, so the lookup below is unaffected by the table's sort order.
    int selectedModelRow = table.getSelectedModelRow();
    if (selectedModelRow == -1)
    {// nothing selected in the list
      return;
    }
    IDrSubRsrc subord = subordinateModel.getSubordinate(selectedModelRow);
    DrRtcLogon logon = new DrRtcLogon();
    logon.setUsername(subord.getUserName());
    logon.setPassword(subord.getPasswd());
    logon.setIsSubordinateLogin(true);
    // Selecting the user that is already logged in just closes the dialog
    if (subord.getUserName().equals(Messages.currentUserName)
        || (Messages.currentUserName.length() == 0
            && subord.getUserName().equals(
                Messages.main.getStrUserName()))) {
      setVisible(false);
      return;
    }
    IDrStatus status = null;
    String msg = null;
    try 
    {
      // The wait cursor is reset explicitly on the failure and exception paths below.
      setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
      // Clear workspace/session variables
      AppSettings.prepareSession();
      AppSettings.getSession().close();
      Messages.main.fireTimesheetClosed();
      Messages.getTimesheetManager().setCurrentTimesheet(null, null);
      ServiceLocator.getService().clearCaches();
      // Login as the subordinate resource
      status = ServiceLocator.getService().logon(logon);
      // A null status and an unsuccessful status both count as failure; only a non-null status can
      // give a specific message.
      if ((null == status) || (!status.getSuccess())) 
      {
        msg = (null != status)? errorMessageFor(status) 
          :  Messages.getString("ERR_SUBORD_DBA_LOGIN_FAILED");
        JOptionPane.showMessageDialog(
          JPegMain.parent,
          msg,
          "Timesheet Client",
          JOptionPane.ERROR_MESSAGE);
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        return;
      } 
      // The current user name is updated before the title is built, so the resource name is
      // appended only when the subordinate differs from the main window's user.
      Messages.currentUserName = subord.getUserName();
      setVisible(false);
      // After the logon, a fresh session is activated and parameters, user data, projects and
      // calendars are reloaded, in that order.
      AppSettings.prepareSession().activate();
      Messages.main.getInitParameters();
      Messages.loadUserData();
      Messages.loadProjects();
      Messages.loadCalendars();
      String title = "[" + Messages.main.getStrUserName() + "]";
      if (!(Messages.currentUserName.equals(Messages.main
          .getStrUserName()))) 
      {
        title += " - " + subord.getRsrcName();
      }
      Messages.main.setTitle(title);
      // choose workspace state for subordinate login
      Messages.main.subordinateSeletionSetView();
      Messages.main.enableScreenNavigation();
      // A failure to move focus is only logged and does not undo the completed login.
      try { Messages.main.setFocusToHeader(); }catch(Exception e3) {
        Messages.logError("loginAsSubordinate ex: " + e3.getMessage());
      }
    } catch (Exception e1) {
      // Any exception during teardown, logon or reload is logged and reported, and the return
      // skips the panel refresh and session reset below.
      Messages.logError("Subordinate:login -> Exception Occurred: " 
          + e1.getMessage());
      Messages.reportException(e1);
      setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
      return;
    }
    // The panel that was showing is captured before listeners are told of the switch, so a
    // timesheet view can be reopened afterwards.
    ChildPanel cp = Messages.main.getCurrentChildPanel();
    ServiceLocator.getService().clearCaches();
    
    // Notify listeners of the user switch
    Messages.main.fireUserSwitched();
    if (cp instanceof TimesheetPanel) 
    {
      try 
      {
        // The open action runs with a null event; an ActionException only prints its stack trace.
        ActionRegistry.getInstance().getAction("file.open").actionPerformed(null);
      } 
      catch (ActionException e1) 
      {
        e1.printStackTrace();
      }
    }
    // Runs on every successful path, including when no timesheet panel was showing.
    Messages.resetSession();
  }
  
  
  /*
   * Map the logon status code to a localized error message
   */
  private final static  String errorMessageFor(IDrStatus status)
  {
      // Each listed status code has its own message key; any other code gets the same generic
      // failure text used when no status is returned.
      final int code = status.getStatusCode();
      switch(code)
      {
          case 3 : 
          {
              return Messages.getString("ERR_SUBORD_DBA_NO_PERMISSION");
          }
          case 5 : 
          {
              return Messages.getString("ERR_DBA_SERVER_DOWN_FOR_ADMIN");
          }
          case 6 : 
          {
              return Messages.getString("ERR_DBA_TOO_MANY_USERS");
          }
          case 7 : 
          {
              return Messages.getString("ERR_DBA_LIC_EXPIRED");
          }
          case 10 : 
          {
              return Messages.getString("ERR_SUBORD_DBA_NOT_NAMED_USER");
          }
          case 18 : 
          {
              return Messages.getString("ERR_DBA_REG_KEY_INVALID");
          }
          default : 
          {
              return Messages.getString("ERR_SUBORD_DBA_LOGIN_FAILED");
          }
      }
  }
}
