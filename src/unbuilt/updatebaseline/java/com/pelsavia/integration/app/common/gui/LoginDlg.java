package com.pelsavia.integration.app.common.gui;

import com.pelsavia.LicenseException;
import com.pelsavia.common.exceptions.InvalidAuthenticationModeException;
import com.pelsavia.common.exceptions.InvalidCredentialsException;
import com.pelsavia.integration.app.common.ApplicationContextHolder;
import com.pelsavia.integration.app.common.util.HelpViewer;
import com.pelsavia.integration.common.DatabaseInstance;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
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
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;

/**
 * The LoginDlg class is the dialog that appears when a user is logging
 * into the database. This dialog contains user name, password, and database
 * fields, as well as OK, Cancel, and Help buttons. The OK button logs the user
 * into the currently selected database. The Cancel button exits the application.
 * The Help button opens the help.
 */
public class LoginDlg extends JDialog
{
	/**
	 * Constructor.
	 */
	public LoginDlg() throws HeadlessException
	{
		// The main frame from the shared application context becomes this dialog's owner, so that
		// context must be set up before the dialog is built.
		super(ApplicationContextHolder.getContext().getMainFrame());

		// load the databases
		loadDatabases();

		// initialize the login dialog
		initWindow();
	}

	/**
	 * Constructor.
	 * 
	 * @param   userName   String   The default user name
	 * @param   password   String   The default password
	 */
	public LoginDlg(String userName, String password) throws HeadlessException
	{
		super(ApplicationContextHolder.getContext().getMainFrame());

		// load the databases
		loadDatabases();

		// initialize the login dialog
		initWindow();

		// set the default user name
		userNameField.setText(userName);
		// set the default password
		passwordField.setText(password);
	}

	/**
	 * Initialize the dialog GUI.
	 */
	private void initWindow()
    {
		// set the size
		setSize(360,210);
		// disable user resizing
		setResizable(false);

		// center the dialog on the screen
		setLocationRelativeTo(null);

		// make the dialog modal
		setModal(true);

		// set the title
		setTitle( ApplicationContextHolder.getContext().getResources().getLocalString("title.login",
				"Login to Primavera"));

		// create the dialogs layout
		initLayout();

		// populate the databases combo
		populateDatabases();
	}

	/**
	 * Load the available databases.
	 */
	private void loadDatabases()
    {
		// A failure is reported to the user and leaves databases empty, and the constructor
		// still goes on to build the window.
		try
		{
			// load the available databases
			databases = ApplicationContextHolder.getContext().getDatabases();
		}
		catch (Exception e)
		{
			databases = new DatabaseInstance[0];
			ErrorDialog.showError(e);
		}
	}

	/**
	 * Order matters here: initContentPane sets contentPane and mainPanel, and both initButtons and
	 * initDetailPanel add to them.
	 */
	private void initLayout()
	{
		// create the content pane
		initContentPane();

		// handle dialog window events
		addWindowListener(new MainWindowListener());

		// create the buttons panel
		initButtons();

		// create the details panel
		initDetailPanel();
	}

	/**
	 * Create the dialogs content pane.
	 */
	private void initContentPane()
	{
		contentPane = getContentPane();
		contentPane.setBackground(new Color(169, 168, 161));

		mainPanel = new JPanel();
		mainPanel.setLayout(new BorderLayout());
		mainPanel.setBackground(new Color(169, 168, 161));
		mainPanel.setBorder(new EmptyBorder(5, 5, 5, 5));

		// add the panel to the content pane
		contentPane.add(mainPanel, BorderLayout.CENTER);
	}

	/**
	 * Create the dialogs buttons.
	 */
	private void initButtons()
	{
		// configure the buttons
		String buttons[] = {
			ApplicationContextHolder.getContext().getResources().getLocalString("button.ok", "OK"),
			ApplicationContextHolder.getContext().getResources().getLocalString("button.cancel", "Cancel"),
			ApplicationContextHolder.getContext().getResources().getLocalString("button.help", "Help")
		};
		// The buttons, images and abstractAction arrays are matched by index, so they must keep
		// the same length and order. Each image path is the context image path, then "/", then the
		// file name.
		String images[] = {
			ApplicationContextHolder.getContext().getImagePath() + "/" + "ok.gif",
			ApplicationContextHolder.getContext().getImagePath() + "/" + "cancel.gif",
			ApplicationContextHolder.getContext().getImagePath() + "/" + "help.gif"
		};
		AbstractAction[] abstractAction = {
			new okButtonAction(), // OK
			new cancelButtonAction(), // Cancel
			new helpButtonAction() // Help
		};

		// create the buttons panel
		List list = new ArrayList();
		// Every button is 105 by 28 pixels and is wired to the action at the same index.
		for (int i = 0; i < buttons.length; i++)
		{
			ButtonSpec bi =
				ButtonPanel.createButtonSpec(buttons[i], images[i], 105, 28, abstractAction[i]);
			list.add(bi);
		}
		// The panel is 125 pixels wide and as tall as the dialog currently is, which is 210 after
		// setSize in initWindow.
		ButtonPanel buttonsPanel = (ButtonPanel) ButtonPanel.createButtonPanel(list, 125, getHeight(),
                new Color(169, 168, 161), true);

		// make the OK button the default
		BevelButton okButton =
			buttonsPanel.getButton(ApplicationContextHolder.getContext().getResources().
					getLocalString("login.button.ok", "OK"));
		// The default button lets Enter trigger OK. ButtonPanel looks buttons up by their text, so
		// this key must resolve to the same text as the OK label above.
		getRootPane().setDefaultButton(okButton);
		
		contentPane.add(buttonsPanel, BorderLayout.EAST);
	}

	/**
	 * Create the dialogs detail panel.
	 */
	private void initDetailPanel()
	{
		// create the detail panel
        Box detailPanel = new Box(BoxLayout.Y_AXIS);
		// The lowered bevel frames the login name, password and database rows, which are stacked
		// top to bottom.
		detailPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        mainPanel.add(detailPanel, BorderLayout.CENTER);

        // create the login name panel
		JPanel loginNamePanel = new JPanel();
		loginNamePanel.setBorder(new EmptyBorder(6, 6, 6, 6));
		// A 2 by 1 grid stacks the label above its field in two rows of equal height.
		loginNamePanel.setLayout(new GridLayout(2, 1));
		JLabel loginName = new JLabel(
                ApplicationContextHolder.getContext().getResources().getLocalString("txt.loginname",
				"Login Name"));
        loginNamePanel.add(loginName);
		userNameField = new JTextField();
		loginNamePanel.add(userNameField);

		detailPanel.add(loginNamePanel);

        // create the password panel
		JPanel passwordPanel = new JPanel();
		passwordPanel.setBorder(new EmptyBorder(6, 6, 6, 6));
		passwordPanel.setLayout(new GridLayout(2, 1));
        JLabel password = new JLabel(
                ApplicationContextHolder.getContext().getResources().getLocalString("txt.password",
				"Password"));
		passwordPanel.add(password);
		passwordField = new JPasswordField();
		passwordPanel.add(passwordField);
        detailPanel.add(passwordPanel);

		JPanel databasePanel = new JPanel();
		databasePanel.setBorder(new EmptyBorder(6, 6, 6, 6));
		databasePanel.setLayout(new GridLayout(2, 1));
		databaseLabel = new JLabel(
                ApplicationContextHolder.getContext().getResources().getLocalString("txt.database",
				"Database"));
		databaseLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
		databasePanel.add(databaseLabel);
		// populateDatabases fills this combo in the same order as databases, so a combo index is
		// also an index into that array.
		databaseCombo = new JComboBox();
		databasePanel.add(databaseCombo);
        detailPanel.add(databasePanel);
	}

	/**
	 * Populate the database combo with all of the available databases.
	 */
	private void populateDatabases()
	{
		//Get the databases
		for (int i=0; i < databases.length; i++)
            databaseCombo.addItem(databases[i].getDatabaseName());

		// The combo is not editable, so the user can only pick a listed entry. With no entries,
		// getSelectedIndex returns -1.
		databaseCombo.setEditable(false);
	}

	/**
	 * Login to the selected database.
	 */
	private boolean login()
	{
        // get the user name
		String userName = userNameField.getText();
		// get the password
		String password;
		try
		{
			// getPassword returns a char array, which is turned into a String here. Any exception
			// falls back to an empty password.
			password = new String(passwordField.getPassword());
		}
		catch (Exception e)
		{
			password = "";
		}
		// get the selected database
        int selection = 0;
        // The selection defaults to the first database when the combo does not exist.
        if (databaseCombo != null)
            selection = databaseCombo.getSelectedIndex();
        
		try
		{
			// set the cursor to its busy cursor
			setCursor(new Cursor(Cursor.WAIT_CURSOR));

			// attempt to login now
			setTitle(ApplicationContextHolder.getContext().getResources().
                    getLocalString("login.txt.connectingtodatabase","Connecting to database..."));
			// The combo index selects the database id, which relies on the combo and databases
			// having the same order.
			ApplicationContextHolder.getContext().login(userName, password,
                    databases[selection].getDatabaseId());

            // The display name comes from the combo's selected item, not from databases.
            ApplicationContextHolder.getContext().setDatabaseName(databaseCombo.
                    getSelectedItem().toString());

			// The dialog is disposed only after login returns normally; any exception skips
			// straight to the handlers below.
			if(owner != null)
				owner.dispose();
			dispose();
		}
		catch (InvalidCredentialsException ice)
		{
			JOptionPane.showMessageDialog(this,
                    ApplicationContextHolder.getContext().getResources().
                    getLocalString("login.txt.invalidusernamepass",
                    "Login failed due to invalid user name or password."),
                    ApplicationContextHolder.getContext().getResources().
                    getLocalString("login.title.loginfailed","Primavera"),
                    JOptionPane.ERROR_MESSAGE);
			// Bad credentials and a version mismatch return true, while licence and other errors
			// return false. okButtonAction ignores this value.
			return true;
		}
		catch (LicenseException le)
		{
			JOptionPane.showMessageDialog(this,
                    ApplicationContextHolder.getContext().getResources().
                    getLocalString("login.txt.nolicense",
                    "You are not authorized to run the application.\nPlease contact your administrator"),
                    ApplicationContextHolder.getContext().getResources().
                    getLocalString("login.title.loginfailed","Primavera"),
                    JOptionPane.ERROR_MESSAGE);
			return false;
		}
        catch (InvalidAuthenticationModeException iame)
        {
            // LoginDlg.this is the same dialog as this; the message is parented to it.
            JOptionPane.showMessageDialog(LoginDlg.this,
                    ApplicationContextHolder.getContext().getResources().
                    getLocalString("login.txt.authenticationmismatch", "The application and database versions do not match."),
                    ApplicationContextHolder.getContext().getResources().
                    getLocalString("login.title.loginfailed", "Primavera"),
                    JOptionPane.ERROR_MESSAGE);
            return true;
        }
        catch (Exception e)
		{
			// Errors that are not recognised go to the shared error dialog.
			ErrorDialog.showError(e);
			return false;
		}
		finally
		{
			// reset the cursor
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			// The finally block restores the cursor and title on every path, including after a
			// successful dispose.
			setTitle(ApplicationContextHolder.getContext().getResources().getLocalString("login.title",
					"Login to Primavera"));
		}

		return true;
	}

  /**
   * Closing the login window ends the whole JVM with status 0, not just this dialog.
   */
  class MainWindowListener extends WindowAdapter {
    @Override
    public void windowClosing(WindowEvent e) {
      if(owner != null)
        owner.dispose();
      dispose();
      System.exit(0);
    }

  }

  class okButtonAction extends AbstractAction {
    @Override
    public void actionPerformed(ActionEvent e) {
		login();
    }
  }

  /**
   * Cancel behaves like closing the window: it disposes the dialog and exits the JVM with status
   * 0.
   */
  class cancelButtonAction extends AbstractAction {
	@Override
	public void actionPerformed(ActionEvent e) {
		if (owner != null)
			owner.dispose();
		dispose();
		System.exit(0);
    }
  }

  class helpButtonAction extends AbstractAction {
    @Override
    public void actionPerformed(ActionEvent e) {
		// This opens help topic 1.
		HelpViewer.showHelp(1);
    }
  }

	/** The main window owning the dialog */
	private Frame owner;

	/** The dialogs content pane */
	private Container contentPane;

	/** The text field for the user name */
	private JTextField userNameField;
	/** The text field for the password */
	private JPasswordField passwordField;
	/** The combo for the databases */
	private JComboBox databaseCombo;

	/** The panel containing all dialog detail items */
	private JPanel mainPanel;
	/** The label on the database combo */
	private JLabel databaseLabel;

	/** The list of available databases */
	private DatabaseInstance[] databases;
    
}
