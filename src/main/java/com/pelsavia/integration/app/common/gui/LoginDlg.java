/*
 * Modal login dialog. It loads database instances from the application context and shows login and
 * password fields, a database combo filled in array order, and a column of OK, Cancel and Help
 * buttons. OK runs attemptLogin, which logs in through the context with the selected database's
 * id. On success it disposes this dialog and the optional owner frame; on the handled failures it
 * shows a message and leaves the dialog open. Cancel and closing the window both exit the JVM.
 * autoLogin logs in without the OK button, using a system property to choose the database.
 */
package com.pelsavia.integration.app.common.gui;

import com.pelsavia.LicenseException;
import com.pelsavia.common.exceptions.InvalidAuthenticationModeException;
import com.pelsavia.common.exceptions.InvalidCredentialsException;
import com.pelsavia.integration.app.common.AppContextHolder;
import com.pelsavia.integration.app.common.util.HelpLauncher;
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

/**
 * LoginDlg is the dialog in which the user logs in. The dialog also requires
 * that the user select a database.
 */
public class LoginDlg extends JDialog {

    /**
     * Passed to HelpLauncher.showHelp by the Help action.
     */
    private static final int FLAG_DEFAULT = 1;

    /**
     * Optional frame disposed together with this dialog on login, cancel or close; when null, only
     * the dialog is disposed.
     */
    private Frame ownerFrame = null;

    private Container contentPane;
    private JTextField loginField;
    private JPasswordField passwordField;
    private JComboBox databaseCombo;
    private JPanel mainPanel;
    private JLabel databaseLabel;

    /**
     * Combo item i is the name of databases[i], because populateDatabases adds the names in order;
     * attemptLogin relies on this to turn the selected index into a database id.
     */
    private DatabaseInstance[] databases;

    /**
     * Constructs a new LoginDlg.
     */
    public LoginDlg() throws HeadlessException {
        super(AppContextHolder.getInstance().getApplicationFrame());

        // Databases are loaded before configure() because populateDatabases() reads the array. If
        // loading fails, the error is shown and the array is left empty, so the combo has no
        // items.
        loadDatabases();

        configure();
    }

    /**
     * Constructs a new LoginDlg with the login name and password filled in.
     */
    public LoginDlg(String login, String password) throws HeadlessException {
        // The fields are filled after configure because buildLoginFields creates them there.
        super(AppContextHolder.getInstance().getApplicationFrame());

        loadDatabases();

        configure();

        loginField.setText(login);
        passwordField.setText(password);
    }

    /**
     * Order matters. setSize comes first so that centring (null means the screen) and
     * buildButtons, which sizes its panel from getHeight(), both see 360x210. buildUi creates the
     * combo before populateDatabases fills it.
     */
    private void configure() {
        setSize(360, 210);
        setResizable(false);
        setLocationRelativeTo(null);
        setModal(true);
        setTitle(AppContextHolder.getInstance().getLocalizer().getLocalString("title.login", //$NON-NLS-1$
                "Login to Acmeplan")); //$NON-NLS-1$
        buildUi();
        populateDatabases();
    }

    /**
     * Any failure from the context is shown to the user and replaced by an empty array, so the
     * rest of the dialog can still be built.
     */
    private void loadDatabases() {
        try {
            databases = AppContextHolder.getInstance().getDatabaseInstances();
        } catch (Exception e) {
            ErrorDialog.showErrorDialog(e);
            databases = new DatabaseInstance[0];
        }
    }

    private void buildUi() {
        // Must run first, because buildButtons adds to contentPane and buildLoginFields adds to
        // mainPanel, and both are created there.
        buildContentPane();
        addWindowListener(new MainWindowListener());
        buildButtons();
        buildLoginFields();
    }

    private void buildContentPane() {
        contentPane = getContentPane();
        contentPane.setBackground(new Color(169, 168, 161));

        mainPanel = new JPanel();
        mainPanel.setLayout(new BorderLayout());
        mainPanel.setBackground(new Color(169, 168, 161));
        mainPanel.setBorder(new EmptyBorder(5, 5, 5, 5));

        contentPane.add(mainPanel, BorderLayout.CENTER);
    }

    /**
     * Builds three parallel arrays that are indexed together, so they must keep the same length
     * and order. Each entry becomes a 105x28 styled button in a 125-pixel-wide panel as tall as
     * the dialog. The OK button is then looked up by label and made the root pane's default
     * button, so Enter triggers it.
     */
    private void buildButtons() {
        String[] labels = new String[]{
                AppContextHolder.getInstance().getLocalizer().getLocalString("button.ok", //$NON-NLS-1$
                        "OK"), //$NON-NLS-1$
                AppContextHolder.getInstance().getLocalizer()
                        .getLocalString("button.cancel", "Cancel"), //$NON-NLS-1$ //$NON-NLS-2$
                AppContextHolder.getInstance().getLocalizer()
                        .getLocalString("button.help", "Help")}; //$NON-NLS-1$ //$NON-NLS-2$

        String[] icons = new String[]{
                AppContextHolder.getInstance().getImagesLocation() + "/ok.gif", //$NON-NLS-1$
                AppContextHolder.getInstance().getImagesLocation() + "/cancel.gif", //$NON-NLS-1$
                AppContextHolder.getInstance().getImagesLocation() + "/help.gif"}; //$NON-NLS-1$

        // The actions serve as the buttons' listeners, since AbstractAction implements
        // ActionListener.
        AbstractAction[] actions = new AbstractAction[]{new okButtonAction(), new cancelButtonAction(),
                new helpButtonAction()};

        List list = new ArrayList();

        for (int i = 0; i < labels.length; i++) {
            list.add(ButtonPanel.createSpec(labels[i], icons[i], 105, 28, actions[i]));
        }

        // The cast holds because createPanel always builds a ButtonPanel.
        ButtonPanel buttonPanel = (ButtonPanel) ButtonPanel.createPanel(list, 125, getHeight(), new Color(169, 168,
                161), true);
        BevelButton okButton = buttonPanel.getButton(AppContextHolder.getInstance().getLocalizer().getLocalString(
                "login.button.ok", "OK")); //$NON-NLS-1$ //$NON-NLS-2$
        getRootPane().setDefaultButton(okButton);
        contentPane.add(buttonPanel, BorderLayout.EAST);
    }

    /**
     * Puts a column of three styled buttons in the east of mainPanel. The GridLayout has five rows
     * with 5-pixel gaps, so each button takes a fifth of the height. OK becomes the default
     * button.
     */
    private void buildVerticalButtons() {
        JPanel panel = new JPanel();
        panel.setBackground(new Color(169, 168, 161));
        panel.setBorder(new EmptyBorder(0, 5, 5, 0));
        panel.setLayout(new GridLayout(5, 1, 5, 5));

        StyledButton okButton = new StyledButton(AppContextHolder.getInstance().getLocalizer().getLocalString(
                "login.button.ok", "OK"), new ImageIcon(AppContextHolder.getInstance().getImagesLocation() //$NON-NLS-1$ //$NON-NLS-2$
                + "/ok.gif")); //$NON-NLS-1$
        okButton.setHorizontalAlignment(SwingConstants.LEFT);
        okButton.setIconTextGap(5);
        panel.add(okButton);

        StyledButton cancelButton = new StyledButton(AppContextHolder.getInstance().getLocalizer().getLocalString(
                "login.button.cancel", "Cancel"), //$NON-NLS-1$ //$NON-NLS-2$
                new ImageIcon(AppContextHolder.getInstance().getImagesLocation() + "/cancel.gif")); //$NON-NLS-1$
        cancelButton.setHorizontalAlignment(SwingConstants.LEFT);
        cancelButton.setIconTextGap(5);
        panel.add(cancelButton);

        StyledButton helpButton = new StyledButton(AppContextHolder.getInstance().getLocalizer().getLocalString(
                "login.button.help", "Help"), new ImageIcon(AppContextHolder.getInstance().getImagesLocation() //$NON-NLS-1$ //$NON-NLS-2$
                + "/help.gif")); //$NON-NLS-1$
        helpButton.setHorizontalAlignment(SwingConstants.LEFT);
        helpButton.setIconTextGap(5);
        panel.add(helpButton);

        mainPanel.add(panel, BorderLayout.EAST);

        okButton.addActionListener(new okButtonAction());
        cancelButton.addActionListener(new cancelButtonAction());

        getRootPane().setDefaultButton(okButton);
    }

    /**
     * Stacks three label-above-field panels (login, password, database) in a lowered bevel box
     * placed in the centre of mainPanel.
     */
    private void buildLoginFields() {
        Box box = new Box(BoxLayout.Y_AXIS);
        box.setBorder(new BevelBorder(BevelBorder.LOWERED));

        mainPanel.add(box, BorderLayout.CENTER);

        JPanel panel = new JPanel();
        panel.setBorder(new EmptyBorder(6, 6, 6, 6));
        panel.setLayout(new GridLayout(2, 1));
        panel.add(new JLabel(AppContextHolder.getInstance().getLocalizer().getLocalString("txt.loginname", //$NON-NLS-1$
                "Login Name"))); //$NON-NLS-1$
        loginField = new JTextField();
        panel.add(loginField);

        box.add(panel);

        JPanel panel1 = new JPanel();
        panel1.setBorder(new EmptyBorder(6, 6, 6, 6));
        panel1.setLayout(new GridLayout(2, 1));
        panel1.add(new JLabel(AppContextHolder.getInstance().getLocalizer().getLocalString("txt.password", //$NON-NLS-1$
                "Password"))); //$NON-NLS-1$
        passwordField = new JPasswordField();
        panel1.add(passwordField);

        box.add(panel1);

        JPanel panel2 = new JPanel();
        panel2.setBorder(new EmptyBorder(6, 6, 6, 6));
        panel2.setLayout(new GridLayout(2, 1));
        databaseLabel = new JLabel(AppContextHolder.getInstance().getLocalizer().getLocalString("txt.database", //$NON-NLS-1$
                "Database"));
        databaseLabel.setAlignmentX(JLabel.LEFT_ALIGNMENT);
        panel2.add(databaseLabel);
        // Starts empty; populateDatabases adds the items after the whole UI is built.
        databaseCombo = new JComboBox();
        panel2.add(databaseCombo);

        box.add(panel2);
    }

    /**
     * Making the combo non-editable keeps the selection to one of the listed names, so the
     * selected index always matches an entry in databases.
     */
    private void populateDatabases() {
        for (int i = 0; i < databases.length; i++) {
            databaseCombo.addItem(databases[i].getDatabaseName());
        }

        databaseCombo.setEditable(false);
    }

    public void setOwnerFrame(Frame ownerFrame) {
        this.ownerFrame = ownerFrame;
    }

    /**
     * Reads the fields, maps the selected combo index to a database id and calls the context's
     * login. On success the dialogs are disposed; each handled exception is shown to the user and
     * the dialog stays up.
     */
    private boolean attemptLogin() {
        String login = loginField.getText();

        String password;
        try {
            // Any failure while reading the password falls back to an empty password, so login
            // still runs.
            password = new String(passwordField.getPassword());
        } catch (Exception e) {
            password = ""; //$NON-NLS-1$
        }

        // When the list is empty, the index is -1 or 0 with no element behind it, so the array
        // access below throws, and the final catch reports it through ErrorDialog.
        int selectedIndex = 0;
        if (databaseCombo != null) {
            selectedIndex = databaseCombo.getSelectedIndex();
        }

        try {
            // Shows a wait cursor and a connecting title while login blocks. The finally block
            // restores both on every path, including after dispose.
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            setTitle(AppContextHolder.getInstance().getLocalizer().getLocalString(
                    "login.txt.connectingtodatabase", //$NON-NLS-1$
                    "Connecting to database...")); //$NON-NLS-1$

            // Login runs before the database name is recorded, so the name is stored only when
            // login does not throw.
            AppContextHolder.getInstance()
                    .login(login, password, databases[selectedIndex].getDatabaseId());
            AppContextHolder.getInstance()
                    .setSelectedDataBaseName(databaseCombo.getSelectedItem().toString());

            // A modal dialog's setVisible(true) returns once the dialog is disposed, so the code
            // that showed it continues after a successful login.
            if (ownerFrame != null) {
                ownerFrame.dispose();
            }

            dispose();
        } catch (InvalidCredentialsException e) {
            JOptionPane.showMessageDialog(this, AppContextHolder.getInstance().getLocalizer().getLocalString(
                    "login.txt.invalidusernamepass", //$NON-NLS-1$
                    "Login failed due to invalid user name or password."), //$NON-NLS-1$
                    AppContextHolder.getInstance().getLocalizer().getLocalString(
                            "login.title.loginfailed", "Acmeplan"), //$NON-NLS-1$ //$NON-NLS-2$
                    JOptionPane.ERROR_MESSAGE);
            return true;
        } catch (LicenseException e) {
            JOptionPane.showMessageDialog(this, AppContextHolder.getInstance().getLocalizer().getLocalString(
                    "login.txt.nolicense", //$NON-NLS-1$
                    "You are not authorized to run the application.\nPlease contact your administrator"), //$NON-NLS-1$
                    AppContextHolder.getInstance().getLocalizer().getLocalString(
                            "login.title.loginfailed", "Acmeplan"), //$NON-NLS-1$ //$NON-NLS-2$
                    JOptionPane.ERROR_MESSAGE);
            return false;
        } catch (InvalidAuthenticationModeException e) {
            JOptionPane.showMessageDialog(this, AppContextHolder.getInstance().getLocalizer().getLocalString(
                    "login.txt.authenticationmismatch", //$NON-NLS-1$
                    "The application and database versions do not match."), //$NON-NLS-1$
                    AppContextHolder.getInstance().getLocalizer().getLocalString(
                            "login.title.loginfailed", "Acmeplan"), //$NON-NLS-1$ //$NON-NLS-2$
                    JOptionPane.ERROR_MESSAGE);
            return true;
        } catch (Exception e) {
            ErrorDialog.showErrorDialog(e);
            return false;
        } finally {
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            setTitle(AppContextHolder.getInstance().getLocalizer().getLocalString(
                    "login.title", "Login to Acmeplan")); //$NON-NLS-1$ //$NON-NLS-2$
        }

        return true;
    }

    /**
     * Logs in without user input when the login.dbName system property is set and either
     * names a known database or only one database exists.
     * 
     * @return true if the login succeeded
     */
    public boolean autoLogin() {
        // The "-1" placeholder is never passed to login, because login runs only when connected is
        // true, which requires a real id to be assigned first.
        String databaseId = "-1";
        boolean connected = false;
        // An absent property yields the empty default, which skips the lookup and returns false.
        String database = System.getProperty("login.dbName", "");
        if (!database.equals("")) {
            // Fetches the database list again instead of using the field; this local hides the
            // field for the rest of the method.
            DatabaseInstance[] databases = AppContextHolder.getInstance().getDatabaseInstances();
            if (databases != null) {
                for (int i = 0; i < databases.length; i++) {
                    String sid = databases[i].getDatabaseName();
                    // Case-insensitive name match; the first match wins and records the name as
                    // selected.
                    if (database.equalsIgnoreCase(sid)) {
                        databaseId = databases[i].getDatabaseId();
                        AppContextHolder.getInstance().setSelectedDataBaseName(sid);
                        connected = true;
                        break;
                    }
                }
                // If no name matches but exactly one database exists, that one is used even though
                // the property names something else.
                if (!connected && databases.length == 1) {
                    databaseId = databases[0].getDatabaseId();
                    AppContextHolder.getInstance().setSelectedDataBaseName(databases[0].getDatabaseName());
                    connected = true;
                }
            }
        }

        if (connected) {
            try {
                // Uses whatever the fields hold at this moment, which is empty unless the
                // two-argument constructor filled them. Any failure is logged rather than shown,
                // and the method reports false.
                AppContextHolder.getInstance().login(
                        loginField.getText(), new String(passwordField.getPassword()), databaseId);
            } catch (Exception e) {
                AppContextHolder.getInstance().log(e);
                return false;
            }
        } else {
            return false;
        }

        return true;
    }

    /**
     * Handles the OK button.
     */
    class okButtonAction extends AbstractAction {
        public void actionPerformed(ActionEvent e) {
            attemptLogin();
        }
    }

    class helpButtonAction extends AbstractAction {
        public void actionPerformed(ActionEvent e) {
            HelpLauncher.showHelp(FLAG_DEFAULT);
        }
    }

    /**
     * Cancel disposes the owner frame and this dialog, then ends the whole process with status 0.
     */
    class cancelButtonAction extends AbstractAction {
        public void actionPerformed(ActionEvent e) {
            if (ownerFrame != null) {
                ownerFrame.dispose();
            }

            dispose();

            System.exit(0);
        }
    }

    /* Window Event Listener Classes *******************************************/

    class MainWindowListener extends WindowAdapter {

        /**
         * Closing the window behaves exactly like Cancel, so it also terminates the application.
         */
        @Override
        public void windowClosing(WindowEvent e) {
            if (ownerFrame != null) {
                ownerFrame.dispose();
            }

            dispose();

            System.exit(0);
        }
    }

}
