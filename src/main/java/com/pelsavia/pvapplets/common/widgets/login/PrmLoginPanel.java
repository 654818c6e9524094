package com.pelsavia.pvapplets.common.widgets.login;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.pelsavia.common.PrmSwingUtils;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.i18n.StringLocalizerFactory;
import com.pelsavia.pvapplets.common.InvalidAccessException;
import com.pelsavia.pvapplets.common.InvalidLoginException;
import com.pelsavia.pvapplets.common.UIConstants;
import com.pelsavia.pvapplets.common.util.ImageIconFactory;
import com.pelsavia.pvapplets.common.widgets.ButtonFactory;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.ConnectException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JProgressBar;
import javax.swing.JRootPane;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * This is a swing panel that implements the common login form in micro applications
 * It is capable of handling the background task and also the localization. The panel
 * broadcasts all the events through the <code>LoginListener</code>. The panel has a
 * service <code>PrmLoginService</code> that does all the background work.
 */
public class PrmLoginPanel extends JPanel implements LoginListener, ActionListener {

    private static final long serialVersionUID = -2447096395039723578L;

    /**
     * Constructor
     */
    public PrmLoginPanel() {
        setLayout(new BorderLayout());
        setBackground(UIConstants.BACKGROUND_COLOR);

        // initComponents must run before changeLanguage, because changeLanguage sets the text of
        // the labels and buttons it creates.
        initComponents();
        // the texts in the default language until the server's languages are set
        changeLanguage(m_localizer.getLocale());
    }

    /**
     * Method to initialize all the components
     */
    private void initComponents() {
        //copyright label
        m_copyrightLabel = new JLabel();
        m_copyrightLabel.setHorizontalAlignment(SwingConstants.CENTER);

        //create all the components
        m_username = new JTextField();
        m_username.setColumns(20);
        m_usernameLabel = new JLabel();
        m_password = new JPasswordField();
        m_password.setColumns(20);
        m_passwordLabel = new JLabel();
        m_database = new JComboBox();
        m_databaseLabel = new JLabel();
        m_language = new JComboBox();
        m_language.addActionListener(this);
        m_languageLabel = new JLabel();
        initLabelFont();

        //error message label
        m_errorMessage = new JLabel();
        m_errorMessage.setForeground(Color.RED);
        m_errorMessage.setBackground(getBackground());

        // Labels go in column 2 and fields in column 4. Rows 2, 4, 6 and 8 hold the four fields,
        // row 10 holds the buttons and row 12 holds the error message.
        m_formPanel =
            new JPanel(new FormLayout("10px, 50dlu, 10px, fill:pref:grow, 10px",
                                      "10dlu, pref, 5px, pref, 5px, pref, 5px, pref, 10dlu, pref, 5px, 20dlu"));
        // The panel is not opaque, so the panel's background colour shows through.
        m_formPanel.setOpaque(false);

        //login button
        m_login = ButtonFactory.getPrimaveraButton();
        m_login.addActionListener(this);
        initDefaultButton();
        //close button
        m_close = ButtonFactory.getPrimaveraButton();
        m_close.addActionListener(this);
        //currently both the buttons are of same width
        PrmSwingUtils.sizeUniformly(new JComponent[] { m_login, m_close });
        // The growing first column pushes both buttons to the right edge.
        m_buttonPanel = new JPanel(new FormLayout("fill:pref:grow, pref, 5px, pref", "pref, 10px"));

        // The growing first and last rows centre the label and the bar vertically.
        m_progressPanel =
            new JPanel(new FormLayout("10px, fill:pref:grow, 5px, pref, 5px", "fill:pref:grow, pref, 5px, pref, fill:pref:grow"));

        // One CellConstraints serves every add. Each xy or xyw call resets it, and FormLayout
        // keeps its own copy when a component is added.
        CellConstraints cc = new CellConstraints();

        //label to show progress of the background task
        m_progressLabel = new JLabel();
        m_progressPanel.add(m_progressLabel, cc.xyw(2, 2, 3));

        //progress bar to show the progress of the background task
        JProgressBar progressBar = new JProgressBar();
        progressBar.setIndeterminate(true);
        m_progressPanel.add(progressBar, cc.xy(2, 4, CellConstraints.CENTER, CellConstraints.CENTER));

        m_stopLogin = ButtonFactory.getPrimaveraButton();
        m_stopLogin.addActionListener(this);
        m_progressPanel.add(m_stopLogin, cc.xy(4, 4, CellConstraints.CENTER, CellConstraints.CENTER));

        JPanel bannerPanel = new JPanel(new BorderLayout());
        JLabel bannerImage = new JLabel();
        bannerImage.setIcon(ImageIconFactory.getInstance().getImageIcon("primavera_logo.gif"));
        bannerPanel.add(bannerImage, BorderLayout.WEST);

        JPanel filler = new JPanel();
        filler.setBackground(new Color(0xd2d9e8));
        bannerPanel.add(filler, BorderLayout.CENTER);

        bannerPanel.add(new JSeparator(), BorderLayout.SOUTH);

        //add banner on North of login panel.
        add(bannerPanel, BorderLayout.NORTH);

        addFormComponent(cc, 2, m_username, m_usernameLabel);
        addFormComponent(cc, 4, m_password, m_passwordLabel);
        addFormComponent(cc, 6, m_database, m_databaseLabel);
        addFormComponent(cc, 8, m_language, m_languageLabel);

        //add the form to the main panel
        add(m_formPanel, BorderLayout.CENTER);

        m_buttonPanel.add(m_login, cc.xy(2, 1));
        m_buttonPanel.add(m_close, cc.xy(4, 1));
        m_formPanel.add(m_buttonPanel, cc.xyw(2, 10, 3));

        //add error message label
        m_formPanel.add(m_errorMessage, cc.xyw(2, 12, 3));

        JPanel copyrightPanel = new JPanel(new FormLayout("10px, fill:pref:grow, 10px", "pref, pref, 5px"));
        copyrightPanel.add(new JSeparator(), cc.xyw(1, 1, 3));
        copyrightPanel.add(m_copyrightLabel, cc.xy(2, 2));
        add(copyrightPanel, BorderLayout.SOUTH);

    }

    /**
     * All the labels will be bold in the form
     *
     */
    private void initLabelFont() {
        Font font = m_usernameLabel.getFont().deriveFont(Font.BOLD);
        m_usernameLabel.setFont(font);
        m_passwordLabel.setFont(font);
        m_databaseLabel.setFont(font);
        m_languageLabel.setFont(font);
    }

    /**
     * if this is placed in a frame make the login button default
     */
    private void initDefaultButton() {
        // This is null until the panel sits inside a root pane, so it is called again from
        // setContainingFrame and revertToBaseState.
        JRootPane rootPane = getRootPane();
        if (rootPane != null) {
            // The factory's button must be a JButton for this cast to succeed.
            rootPane.setDefaultButton((JButton) m_login);
        }
    }

    /**
     * USED internally to add form elements
     * @param cc
     * @param row
     * @param comp
     * @param label
     */
    private void addFormComponent(CellConstraints cc, int row, JComponent comp, JLabel label) {
        //add the label to the panel
        m_formPanel.add(label, cc.xy(2, row, CellConstraints.LEFT, CellConstraints.CENTER));
        label.setLabelFor(comp);
        //add a the component to the panel
        m_formPanel.add(comp, cc.xy(4, row));
    }

    /**
     * Start a login process.
     */
    public void startLogin() {
        //reset error message
        m_errorMessage.setText("");
        //reset the panel and start the background
        remove(m_formPanel);
        add(m_progressPanel, BorderLayout.CENTER);

        //set the container to wait cursor
        m_close.setEnabled(false);
        m_login.setEnabled(false);
        // The cursor is saved here so revertToBaseState can restore it.
        oldCursor = getCursor();
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        // Swapping the centre child of the BorderLayout needs a relayout and a repaint to show.
        revalidate();
        repaint();

        //start the background
        try {
            // This listener is removed in revertToBaseState, so each login attempt registers it
            // only once.
            m_loginService.addListener(this);
            // A language and a database must be selected here, because both selected items are
            // dereferenced.
            m_loginService.setSelectedLanguage(((PrmLanguage) m_language.getSelectedItem()).getLanguageId());
            m_loginService.login(m_username.getText(),
                                 m_password.getPassword(),
                                 m_database.getSelectedItem().toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Method to interrupt the login process and reset components in the panel
     */
    private void stopLogin() {
        // The panel returns to the form view and stops listening before the service is told to
        // cancel.
        revertToBaseState();
        m_loginService.cancelLogin();
    }

    /**
     * Reset components to original
     */
    private void revertToBaseState() {
        remove(m_progressPanel);
        add(m_formPanel, BorderLayout.CENTER);
        m_close.setEnabled(true);
        m_login.setEnabled(true);
        initDefaultButton();
        setCursor(oldCursor);
        revalidate();
        repaint();

        m_loginService.removeListener(this);
    }

    public void setPassword(String password) {
        m_password.setText(password);
    }

    public void setUsername(String username) {
        m_username.setText(username);
    }

    /**
     * Replaces the languages offered in the language combo box
     */
    public void setLanguages(PrmLanguage[] languages) {
        // The listener is off while the box is cleared, so emptying it does not run
        // changeLanguage. It is back before the loop, so adding the first item to the empty box
        // selects it and switches the texts to that language.
        m_language.removeActionListener(this);
        m_language.removeAllItems();
        m_language.addActionListener(this);
        for (PrmLanguage language : languages) {
            m_language.addItem(language);
        }
    }

    public void setDatabases(String[] databases) {
        m_database.removeAllItems();
        for (String db : databases) {
            m_database.addItem(db);
        }
    }

    /**
     * Change the language
     * @param locale
     */
    private void changeLanguage(Locale locale) {
        m_localizer = StringLocalizerFactory.getStringLocalizer(locale);
        // The year comes from the current clock on each language change.
        m_copyrightLabel.setText(m_localizer.getLocalString("global.copyright") + " " + '\u00A9' + " Example Corp " + "1999-"
                                 + new GregorianCalendar().get(Calendar.YEAR) + ". "
                                 + m_localizer.getLocalString("global.allrightsreserved"));
        m_usernameLabel.setText(m_localizer.getLocalString("login.username"));
        m_passwordLabel.setText(m_localizer.getLocalString("login.password"));
        m_databaseLabel.setText(m_localizer.getLocalString("login.database"));
        m_languageLabel.setText(m_localizer.getLocalString("login.language"));

        m_login.setText(m_localizer.getLocalString("login.login"));
        m_close.setText(m_localizer.getLocalString("global.cancel"));
        m_stopLogin.setText(m_localizer.getLocalString("global.cancel"));
        // Button widths depend on their text, so they are equalised again after every relabelling.
        PrmSwingUtils.sizeUniformly(new JComponent[] { m_login, m_close });

        m_progressLabel.setText(m_localizer.getLocalString("txt.PleaseWait"));

        if (m_containingFrame != null) {
            m_containingFrame.setTitle(m_localizer.getLocalString("login.login"));
        }
    }

    public void setLoginService(PrmLoginService loginService) {
        m_loginService = loginService;
    }

    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == m_language) {
            // The language id alone becomes the locale. For example, "fr" gives Locale("fr") with
            // no country.
            changeLanguage(new Locale(((PrmLanguage) m_language.getSelectedItem()).getLanguageId()));
        } else if (e.getSource() == m_login) {
            startLogin();
        } else if (e.getSource() == m_stopLogin) {
            stopLogin();
        } else if (e.getSource() == m_close && m_containingFrame != null) {
            m_containingFrame.dispose();
        }
    }

    /**
     * The container frame if needed can be set to be packed when an error
     * occurs
     * @param containingFrame
     */
    public void setContainingFrame(JFrame containingFrame) {
        m_containingFrame = containingFrame;
        initDefaultButton();
    }

    public void setSelectedLanguage(String languageId) {
        for (int i = 0; i < m_language.getItemCount(); i++) {
            PrmLanguage language = (PrmLanguage) m_language.getItemAt(i);
            // The match ignores case and stops at the first hit. If no item matches, the current
            // selection stays. Selecting an item fires the combo's action event, which relocalizes
            // the panel.
            if (language.getLanguageId().equalsIgnoreCase(languageId)) {
                m_language.setSelectedIndex(i);
                break;
            }
        }
    }

    /**
     * Call this method to set the username and password fields based on login mode
     * @param loginMode
     */
    public void setLoginMode(LoginMode loginMode) {
        //enable or disable the username and password depending on the login modes
        boolean enabled = true;
        // Only SSO disables the fields. Any other mode, including null, enables them.
        if (loginMode == LoginMode.SSO) {
            enabled = false;
        }
        m_username.setEnabled(enabled);
        m_password.setEnabled(enabled);
    }

    /**
     * Derived from LoginListener - this method will be called when login fails
     */
    public void loginFailed(LoginEvent evt) {
        revertToBaseState();

        String errorKey = null;
        Throwable cause = evt.getCause();
        // This is the fallback for a null cause or any cause not listed below.
        errorKey = "global.unknownError";
        if (cause instanceof InvalidLoginException) {
            errorKey = "login.txt.invalidusernamepass";
        } else if (cause instanceof ConnectException) {
            errorKey = "login.connectionerror";
        } else if (cause instanceof InvalidAccessException) {
            errorKey = "login.txt.nolicense";
        }

        // The message uses the localizer current at the time of failure. A later language change
        // does not retranslate it.
        m_errorMessage.setText(m_localizer.getLocalString(errorKey));
        if (m_containingFrame != null) {
            // The frame is packed so it grows to fit the error text.
            m_containingFrame.pack();
        }
    }

    /**
     * Derived from LoginListener - this method will be called on successful login
     */
    public void loginSucceeded() {
        // nothing as of now.
    }

    public void loginCancelled() {
        //nothing as of now
    }


    /**
     * The field initializer runs before the constructor body, so the constructor can read the
     * default-locale localizer.
     */
    protected StringLocalizer m_localizer = StringLocalizerFactory.getStringLocalizer(Locale.getDefault());

    protected JTextField m_username;
    protected JLabel m_usernameLabel;

    protected JPasswordField m_password;
    protected JLabel m_passwordLabel;

    protected JComboBox m_database;
    protected JLabel m_databaseLabel;

    protected JComboBox m_language;
    protected JLabel m_languageLabel;

    protected JPanel m_formPanel;

    protected AbstractButton m_login;
    protected AbstractButton m_close;
    protected JPanel m_buttonPanel;

    protected JPanel m_progressPanel;
    protected JLabel m_progressLabel;
    protected AbstractButton m_stopLogin;

    protected JLabel m_errorMessage;

    protected JLabel m_copyrightLabel;

    protected JFrame m_containingFrame;

    private PrmLoginService m_loginService;
    private Cursor oldCursor;

}
