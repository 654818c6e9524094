/*
 * Standalone JNLP launcher for timesheet approval. main builds the frame on the calling thread and
 * then runs authenticate on the event thread. authenticate reads the launch arguments, creates a
 * provisional session and shows a login window. When a successful login disposes that window, its
 * windowClosed handler swaps in the server's session properties, initialises services and calls
 * initUI to build the main frame. The single-instance listener brings the login window or the main
 * frame forward on a second launch; each exit path first removes that listener.
 */
package com.pelsavia.pvapplets.timesheetapproval;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.pvapplets.common.UIConstants;
import com.pelsavia.pvapplets.common.util.ImageIconFactory;
import com.pelsavia.pvapplets.common.widgets.login.LoginEvent;
import com.pelsavia.pvapplets.common.widgets.login.LoginListener;
import com.pelsavia.pvapplets.common.widgets.login.LoginMode;
import com.pelsavia.pvapplets.common.widgets.login.PrmLoginPanel;
import com.pelsavia.pvapplets.common.widgets.login.PrmLoginService;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.ConnectException;
import java.net.URL;
import java.util.Properties;
import java.util.Set;

import javax.jnlp.BasicService;
import javax.jnlp.ServiceManager;
import javax.jnlp.SingleInstanceListener;
import javax.jnlp.SingleInstanceService;
import javax.jnlp.UnavailableServiceException;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * This class contains the app code 
 * 
 */
public class TimesheetApprovalApplication extends JFrame implements LoginListener 
{

    /**
     * Positions in the launch argument array; authenticate reads indices 0, 1, 3 and 4, so args
     * needs at least five entries.
     */
    private static final int LANGUAGE_INDEX = 4;
    private static final int AUTHMODE_INDEX = 3;
    private static final int PASSWORD_INDEX = 1;
    private static final int USERNAME_INDEX = 0;
    /**
     * The lookup fails with UnavailableServiceException outside a JNLP launch, and so does the
     * constructor.
     */
    private final transient SingleInstanceService m_sis;
    private final transient SingleInstanceListener m_sil;

    private JFrame m_loginFrame;
    protected TimesheetApprovalContainer m_container;
    protected transient TimesheetApprovalContext m_context;
    /**
     * Set only by loginSucceeded; both login-window close handlers and SISListener branch on it.
     */
    private boolean m_loggedIn = false;
    
    public TimesheetApprovalApplication() throws UnavailableServiceException
    {
        super("Timesheet Approval");
        m_sis = (SingleInstanceService) ServiceManager.lookup("javax.jnlp.SingleInstanceService");
        m_sil = new SISListener();

        m_sis.addSingleInstanceListener(m_sil);  
        UIConstants.getInstance().initUI();
        
        // If the system look and feel cannot be set, the default one stays in use.
        try
        {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        }
        catch (Exception e)
        {
            // cannot enable platform specific look and feel. There is no alternative other than to allow
            // the default UI (ie metal) on all platforms. 
            // No logger initialized
        }
    }

    /**
     * Initialize the components and display it to the user.
     */
    public void initUI() throws RemoteDataException, PhoenixException
    {

        // m_context must already hold the post-login arguments and session, so this runs only from
        // the login window's windowClosed handler.
        m_container = new TimesheetApprovalContainer(m_context);
        m_context.setAppFrame(this);
        
        // add container to the main app frame
        this.setContentPane(m_container);
        // The content pane is now m_container, so this add places the button row in the
        // container's south region.
        JPanel buttonParentPanel = getButtonPanel();
        add(buttonParentPanel, BorderLayout.SOUTH);

        this.setTitle(m_context.getLocalizer().getLocalString("tsa.title"));
        this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        this.setIconImage(ImageIconFactory.getInstance().getImage("oracle-logo-16.png"));

        this.pack();
        // app made full screen
        this.setExtendedState(this.getExtendedState() | Frame.MAXIMIZED_BOTH);
        // display the frame
        this.setVisible(true);
        // Called after the frame is maximised and shown, so the split pane gets the full-screen
        // size, not the packed size.
        m_container.initSplitPane(getWidth(), getHeight());
        
        // Saves on close; a failed save is only printed, and the window still closes under
        // EXIT_ON_CLOSE.
        addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                try
                {
                    m_container.saveData();
                    m_sis.removeSingleInstanceListener(m_sil);
                }
                catch (RemoteDataException e1)
                {
                    e1.printStackTrace();
                }
            }
        });
    }

    private JPanel getButtonPanel()
    {
        Dimension buttonDim = new Dimension(80, 25);
        JButton helpButton = new JButton(m_context.getLocalizer().getLocalString("button.help"));
        helpButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent event)
            {
                try
                {
                    BasicService bs = (BasicService) ServiceManager.lookup("javax.jnlp.BasicService");

                    // The help URL is server_baseurl followed directly by the helppage argument,
                    // with no separator added.
                    bs.showDocument(new URL(m_context.getArguments().getProperty("server_baseurl")
                        + m_context.getArguments().getProperty("helppage")));
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
        helpButton.setPreferredSize(buttonDim);

        JButton closebutton = new JButton();
        closebutton.setText(m_context.getLocalizer().getLocalString("lbl.close"));
        closebutton.setPreferredSize(buttonDim);

        closebutton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // The window is disposed and the JVM exits only after the save succeeds.
                try
                {
                    m_container.saveData();
                    TimesheetApprovalApplication.this.dispose();
                    System.exit(0);
                }
                catch (RemoteDataException e1)
                {
                    e1.printStackTrace();
                    // On a failed save the error is shown and the frame stays open.
                    JOptionPane.showMessageDialog(TimesheetApprovalApplication.this, e1.toString(),
                        getTitle(), JOptionPane.ERROR_MESSAGE);
                }
            }
        });

        JPanel buttonParentPanel = new JPanel(new BorderLayout());
        JPanel buttonPanel = new JPanel();
        buttonPanel.add(helpButton);
        buttonPanel.add(closebutton);

        buttonParentPanel.add(buttonPanel, BorderLayout.EAST);
        return buttonParentPanel;
    }

    private void authenticate(String[] args)
    {
        
        TimesheetApprovalContext context = new TimesheetApprovalContext();

        // The raw arguments are stored first, because the session below is built from
        // context.getArguments().
        TsaUtils.storeArguments(context, args);

        final String username = TsaUtils.extractValue(args[USERNAME_INDEX]);
        final String password = TsaUtils.extractValue(args[PASSWORD_INDEX]);
        final LoginMode loginMode = getLoginMode(TsaUtils.extractValue(args[AUTHMODE_INDEX]));
        final String cslangcode = TsaUtils.extractValue(args[LANGUAGE_INDEX]);
        String language = TsaUtils.getPVLangCodeFromCSLangCode(cslangcode);
        String country = TsaUtils.getPVCountryCodeFromCSLangCode(cslangcode);
        // Only for country TW does the language gain a suffix: language L becomes L_TW. country
        // must be non-null here.
        if (country.length() > 1 && country.equalsIgnoreCase("TW"))
            language += "_" + country;

        context.getArguments().put("Language", language);
        // A provisional session from the launch arguments; the windowClosed handler replaces it
        // with one built from the server's session properties.
        context.setSession(TsaUtils.createAppletSession(context.getArguments()));
        // Do the rest of our initialization in the callback.
        m_context = context;

        // The login endpoint is server_baseurl plus /action/tsalogin.
        final PrmLoginService loginService = new PrmLoginService(m_context.getArguments()
            .getProperty("server_baseurl") + "/action/tsalogin");

        // Registering this frame means a successful login calls loginSucceeded, which disposes the
        // login window and so fires windowClosed below.
        loginService.addListener(this);
        
        final PrmLoginPanel loginPanel = new PrmLoginPanel();
        m_loginFrame = new JFrame();

        m_loginFrame.setContentPane(loginPanel);
        
        m_loginFrame.pack();
        m_loginFrame.setResizable(false);
        m_loginFrame.setIconImage(ImageIconFactory.getInstance().getImage("oracle-logo-16.png"));
        
        initLoginPanel(loginPanel, loginMode, username, password, loginService, language);

        m_loginFrame.addWindowListener(new WindowAdapter()
        {
            public void windowClosed(WindowEvent e)
            {
                // m_loggedIn tells a dispose after success apart from any other close; without a
                // login the process ends with status 0.
                if (m_loggedIn)
                {
                    try
                    {
                        Properties sessionProperties = loginService.getSessionProperties();
                        m_context.setArguments(sessionProperties);
                        m_context.setSession(TsaUtils.createAppletSession(sessionProperties));
                        TsaUtils.initServices(sessionProperties);
                        // Any failure from the session properties through initUI shows a dialog
                        // and exits with status 1.
                        initUI();
                    }
                    catch (Exception exception)
                    {
                        exception.printStackTrace();
                        JOptionPane.showMessageDialog(null, exception.toString(), getTitle(),
                            JOptionPane.ERROR_MESSAGE);
                        m_sis.removeSingleInstanceListener(m_sil);
                        System.exit(1);
                    }
                }
                else
                {
                    m_sis.removeSingleInstanceListener(m_sil);
                    System.exit(0);
                    
                }
            }
            public void windowClosing(WindowEvent e)
            {
                // Closing the login window before a successful login ends the process at once.
                if (!m_loggedIn)
                {
                    m_sis.removeSingleInstanceListener(m_sil);
                    System.exit(0);
                    
                }
            }
        });
        m_loginFrame.setVisible(true);
    }

    private LoginMode getLoginMode(String loginMode)
    {
        // Any other value, null included, gives regular login.
        if ("sso".equalsIgnoreCase(loginMode))
        {
            return LoginMode.SSO;
        }
        else
        {
            return LoginMode.REGULAR;
        }
        
    }

    private void initLoginPanel(PrmLoginPanel loginPanel, LoginMode loginMode, String username, String password,
        PrmLoginService loginService, String language)
    {
        try
        {
            loginPanel.setContainingFrame(m_loginFrame);
            loginPanel.setLoginService(loginService);
            // The database choices are the keys of the service's database map.
            Set<String> dbs = loginService.getDBMap().keySet();
            loginPanel.setDatabases(dbs.toArray(new String[dbs.size()]));
            loginPanel.setLanguages(loginService.getLanguages());
            loginPanel.setSelectedLanguage(language);
            loginPanel.setLoginMode(loginMode);

            // A non-blank username from the launch switches to seamless launch and pre-fills the
            // credentials.
            if (username != null && username.trim().length() > 0)
            {
                loginService.setSeamlessLaunch(true);
                loginPanel.setUsername(username);
                loginPanel.setPassword(password);
                
                // For example, with databases {A} login starts at once; with {A, B} the user must
                // pick one and press login.
                if (dbs.size() == 1)
                {
                    // only a single db is available. There is no
                    // need to get a database name from the user.
                    // so invoke the login. In multi-db situation,
                    // the db drop down is displayed and the use has to
                    // choose the db and click the login button
                    loginPanel.startLogin();
                }

            }
        }
        catch (Exception e)
        {
            // Any setup error, for example while fetching databases, is reported to the panel as a
            // failed login with a ConnectException.
            loginPanel.loginFailed(new LoginEvent(new ConnectException()));
        }
    }

    /**
     * The core of the application. Authenticate -> Login -> Initialize other services -> initialize UI
     * 
     * @param args
     * @throws Exception
     */
    public static void main(final String args[]) throws Exception
    {
        // The constructor runs here, while authenticate is deferred to the event dispatch thread.
        final TimesheetApprovalApplication app = new TimesheetApprovalApplication();
        
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                app.authenticate(args);
            }
        });
        
    }

    /**
     * A cancel leaves the login window as it is; closing it before login exits through
     * windowClosing.
     */
    public void loginCancelled()
    {
        // nothing to do
    }

    public void loginFailed(LoginEvent source)
    {
        // nothing to do
    }

    public void loginSucceeded()
    {
        // Must be set before dispose, because dispose triggers windowClosed, which reads this
        // flag.
        m_loggedIn = true;
        m_loginFrame.setVisible(false);
        m_loginFrame.dispose();
    }
    
    /**
     * Handles further launches while this instance runs; the new launch's parameters are ignored.
     */
    class SISListener implements SingleInstanceListener
    {
        public void newActivation(String[] params)
        {
            // Before login the login window is restored and shown; otherwise the main frame is.
            if (m_container == null && !m_loggedIn)
            {
                m_loginFrame.setExtendedState(Frame.NORMAL);
                m_loginFrame.setVisible(true);
            }
            else
            {
                setExtendedState(Frame.NORMAL);
                setVisible(true);
            }
        }
    }
}
