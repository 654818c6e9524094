/*
 * Boots the timesheet client and coordinates it, both as a browser applet and inside the
 * standalone frame passed to the owner constructor; `Messages.standalone` picks the branch
 * everywhere. `init` sets the look and feel, then copies launch parameters (applet parameters or
 * frame fields) into static state on `Messages`, then loads the resource bundle and registers
 * images. `start` checks permissions, shows the splash, and either opens the login dialog or logs
 * on directly for SSO. Later, the `fire*` methods broadcast timesheet, activity, layout, logout,
 * filter and selection events to registered listeners, and `viewChanged` rebuilds the menus and
 * toolbar. `shutDown` saves preferences, logs off and clears the shared service.
 */
package com.pelsavia.jpeg2k;

import com.pelsavia.jpeg2k.constants.AppSettings;
import com.pelsavia.jpeg2k.constants.ProductEdition;
import com.pelsavia.jpeg2k.controls.ChildPanel;
import com.pelsavia.jpeg2k.controls.ChildPanelManager;
import com.pelsavia.jpeg2k.controls.table.ServiceLocator;
import com.pelsavia.jpeg2k.gui.ActivityViewPanel;
import com.pelsavia.jpeg2k.gui.LoginPanel;
import com.pelsavia.jpeg2k.gui.MainPanel;
import com.pelsavia.jpeg2k.gui.OpenTimesheetPanel;
import com.pelsavia.jpeg2k.gui.SplashWin;
import com.pelsavia.jpeg2k.gui.actions.ActionManager;
import com.pelsavia.jpeg2k.gui.actions.ActionRegistry;
import com.pelsavia.jpeg2k.gui.TimesheetViewListener;
import com.pelsavia.jpeg2k.listeners.ActivityListListener;
import com.pelsavia.jpeg2k.listeners.LayoutListener;
import com.pelsavia.jpeg2k.listeners.LogoutListener;
import com.pelsavia.jpeg2k.listeners.SelectionListener;
import com.pelsavia.jpeg2k.listeners.TimesheetListener;
import com.pelsavia.jpeg2k.support.MessageFormatter;
import com.pelsavia.jpeg2k.support.ImageLoader;
import com.pelsavia.jpeg2k.support.PMDialogPanel;
import com.pelsavia.jpeg2k.support.Messages;
import com.pelsavia.jpeg2k.support.ConfigStore;
import com.pelsavia.jpeg2k.support.ShutdownTask;
import com.pelsavia.jpeg2k.support.NetscapeCheckTask;
import com.pelsavia.jpeg2k.support.HelpLinks;
import com.pelsavia.pr.common.DataSourceException;
import com.pelsavia.pr.common.LoginException;
import com.pelsavia.pr.common.dataif.IDrAppPrefer;
import com.pelsavia.pr.common.dataif.IDrGreeting;
import com.pelsavia.pr.common.dataif.IDrRsrcDetail;
import com.pelsavia.pr.common.dataif.IDrTaskSummary;
import com.pelsavia.pr.common.dataif.IDrTimesheetDetail;
import com.pelsavia.pr.common.dataif.IDrTimesheetPeriod;
import com.pelsavia.pr.common.datarec.DrAppPrefer;
import com.pelsavia.pr.common.datarec.DrRsrcDetail;
import com.pelsavia.pr.common.datarec.DrUserHourConversion;
import com.pelsavia.pr.common.to.InitParameters;
import com.pelsavia.pr.common.utils.Closer;

import java.awt.AWTPermission;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.AccessControlException;
import java.security.AccessController;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.TimeZone;

import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JApplet;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.WindowConstants;

/**
 * Main applet of the timesheet client.
 */
public class JPegMain
extends JApplet
implements LayoutListener, ApplicationEventListener, TimesheetViewListener
{
  private static final long                 serialVersionUID        = 4504673546856387090L;
  /**
   * The five key strings are used both as `InputMap` values and as `ActionMap` keys in
   * `initMainPanel`, so a keystroke finds its action only while both uses share the same string.
   */
  private static final String               jumpToHeaderKey         = "jump.to.header";
  private static final String               jumpToTopPanelKey       = "jump.to.top.panel";
  private static final String               jumpToBottomPanelKey    = "jump.to.bottom.panel";
  private static final String               nextTaskKey             = "next.task";
  private static final String               prevTaskKey             = "prev.task";

  /**
   * Owner for dialogs such as `OpenTimesheetPanel`. The owner constructor sets it to the
   * standalone frame, and `initFrameAndImages` replaces it with the applet's own frame in applet
   * mode.
   */
  public static Component                   parent                  = null;

  /**
   * Restored as the status text by `getInitParameters` once the init data has been loaded.
   */
  public static String                      s_defaultStatusText     = "";
  public static String                      s_transactStatusText    = "Processing data ... ";

  // pointer to the frame when running as an application
  public static JPegMainApp                 s_frame                 = null;

  /**
   * Copied from `Messages.standalone` once, when the class initialises; `getHelpBase`,
   * `patchTimesheetHelpURLLanguage` and `loadAppletParameters` test this copy, while most other
   * methods read `Messages.standalone` directly.
   */
  private static boolean                    standalone              = Messages.standalone;

  /**
   * `s_OPEN_AUTO` is both the default for the OPENMETH parameter and the value `getOpenMethod`
   * substitutes when no open method is set.
   */
  public static final String                s_OPEN_AUTO             = "AUTO";
  public static final String                s_OPEN_EMPTY            = "EMPTY";
  public static final String                s_OPEN_COPY             = "COPY";
  public static final String                s_OPEN_METHOD_NAME      = "OPENMETHOD";
  public static final String                s_OPEN_AUTO_INC         = "OPENAUTOINC";
  public static final String                s_OPEN_COPY_ADD         = "OPENCOPYADD";
  public static final String                s_OPEN_COPY_INC         = "OPENCOPYINC";
  // open timesheet defaults
  public static boolean                     s_optionsLoaded         = false;
  /**
   * In applet mode these four are filled from the OPENMETH, AUTOINC, COPYADD and COPYINC
   * parameters; the boolean ones are true only for a case-insensitive "true", so any other text,
   * including a missing parameter, gives false.
   */
  public static String                      s_openMethod;
  public static boolean                     s_autoIncComp;
  public static boolean                     s_copyAddCurr;
  public static boolean                     s_copyIncComp;

  /**
   * `addTimesheetListener` puts each timesheet listener in both this list and `activityListeners`,
   * so timesheet listeners also receive every activity event.
   */
  private final List                        timesheetListeners      = new ArrayList();
  private final List                        activityListeners       = new ArrayList();
  private final List                        layoutListeners         = new ArrayList();
  /**
   * Only the layout, logout and activity-filter lists are guarded by `synchronized` blocks; the
   * timesheet, activity and selection lists are added to, removed from and iterated without
   * locking.
   */
  private final List                        logoutListeners         = new ArrayList();
  private final List                        activityFilterListeners = new ArrayList();
  private final List                        selectionListeners      = new ArrayList();

  // the document status codes this user can see
  public List                               CDocumentStatusCodes    = null;

  /**
   * Set from the init parameters; when the preference says to use calendar hours, its day, week,
   * month and year hour counts are overwritten with the server's conversion values.
   */
  private com.pelsavia.pr.common.datarec.DrAppPrefer                appPrefer               = null;
  private com.pelsavia.pr.common.datarec.DrRsrcDetail               currentRsrcDetail       = null;
  /**
   * Paired with `currentTimesheetPeriod` by `setCurrentTimesheet`; `setCCurrentTsPeriod` changes
   * only the period, leaving this detail as it was.
   */
  private com.pelsavia.pr.common.dataif.IDrTimesheetDetail          currentTimesheetDetail  = null;
  private com.pelsavia.pr.common.dataif.IDrTimesheetPeriod          currentTimesheetPeriod  = null;

  /**
   * Assigned only when `getUseCalendarHoursPerTimePeriod` is `Boolean.TRUE`, so it remains null
   * for null or false.
   */
  public com.pelsavia.pr.common.datarec.DrUserHourConversion        CUserHourConversion     = null;

  /**
   * Created only in applet mode; in standalone mode it stays null and `getApplicationFrame`,
   * `setTitle` and `setJPegMainVisible` use `s_frame` instead.
   */
  public  JFrame                        m_appletJFrame = null;
  private MainPanel                     mainPanel;
  public SplashWin                   m_splash;
  /**
   * Holds the text "true" or "false"; `loadAppletParameters` turns it into
   * `Messages.includeCompletedAssignments` by a case-insensitive comparison.
   */
  public String m_InclCmplAssign = "";
  public String m_UserRsrcName = null;
  public String m_UserRsrcShortName = null;

  /**
   * In standalone mode this first holds the frame's encoded password, which `start` decrypts and
   * replaces with plain text; `setUserAndPass` stores the plain password directly.
   */
  private String strPassword;
  private String strUserName;
  /**
   * A non-blank value switches the client to SSO login in `loadAppletParameters` and is passed to
   * `loginPanel.logon` on the bypass path.
   */
  private String uid;
  public String m_browserType;
  public String m_cacheTime;
  public String m_highBandwidth;
  public String m_lastUID;
  private String effectiveUserId;
  /**
   * When true, `start` logs on without showing the dialog, `contactServer` skips the connection
   * timer, and `setUserAndPass` saves nothing in applet mode.
   */
  public boolean m_bBypassLoginDlg = false;
  private JToolBar toolBar;
  private JMenu fileMenu = new JMenu();
  private JMenu editMenu = new JMenu();
  private JMenu viewMenu = new JMenu();
  private JMenu helpMenu = new JMenu();
  private JMenu toolsMenu;
  private JMenuBar menuBar = new JMenuBar();
  private JLabel loadingLabel = new JLabel();
  /**
   * Exists only while `contactServer` waits for the server after a shown login dialog; it is set
   * back to null once `initialize` returns.
   */
  Timer connectionTimer = null;
  /**
   * Locale parts for the resource bundle. Blank Language or Country parameters are replaced by en
   * and US in applet mode; `variant` is set in `loadResourceBundle` from the edition code.
   */
  private String country = "US";
  private String language = "en";
  private String variant = "";

  // transient stuff for filtering
  private int filterIndex = 0;
  /**
   * Flipped by the `loggedIn` and `loggedOut` callbacks that `fireLoggedIn` and `fireLoggedOut`
   * invoke on this object; `logoff` calls the service's `logout` only while it is true.
   */
  private boolean loggedIn = false;

  /* static variables */
  private static String                     encryptionKey;

  static {
    // Runs once per class load, before any instance is built, so the open options are retrieved
    // before `loadAppletParameters` can overwrite them from applet parameters.
    OpenTimesheetPanel.retrieveOpenOptions();
    // Key shared by `primavisionEncrypt` and `primavisionDecrypt`; both index it modulo its
    // length, so a password encoded with one key decodes correctly only with the same key.
    encryptionKey = "ENCRYPTION_KEY_PLACEHOLDER";
  }

  /**
   * Reflects the last `loggedIn` or `loggedOut` notification; it is false before the first login.
   */
  public boolean isLoggedIn() {
    return loggedIn;
  }

  public JPegMain() {
  }

  public JPegMain(JPegMainApp owner) {
    // Standalone entry point: `s_frame` must be set before `init`, because `loadAppletParameters`
    // reads the user, password, cache and locale fields from it in standalone mode.
    this();
    parent = owner;
    s_frame = owner;
    // static
    PMDialogPanel.setRootParent(owner);
  }

  public DrAppPrefer getAppPrefer() {
    return appPrefer;
  }

  public void setAppPrefer(DrAppPrefer prefer) {
    this.appPrefer = prefer;
  }

  public final String getStrUserName() {
    return strUserName;
  }

  public final void setStrUserName(String user) {
    this.strUserName = user;
  }

  /**
   * Set up the defaults for the look and feel. Anything which needs to change
   * gets changed here.
   */
  public static void setLookAndFeel() {
    // The menu font size is read from the system look and feel before any override;
    // `createDefaults` then scales the application's fonts from that size.
    try {
      String laf = UIManager.getSystemLookAndFeelClassName();
      UIManager.setLookAndFeel(laf);
      // get the system font size, then we'll scale all other fonts accordingly.
      Font menuFont = UIManager.getFont("Menu.font");
      int sysFontSize = menuFont.getSize();
      // For the Windows look and feel, `useSystemFontSettings` is switched off and the look and
      // feel is loaded again, so the desktop font settings stop overriding the defaults put in
      // next.
      if (laf.indexOf("WindowsLookAndFeel") >= 0) {
        UIManager.put("Application.useSystemFontSettings", Boolean.FALSE);
        UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
      }
      Map laffonts = AppSettings.getFontSettings().createDefaults(sysFontSize);
      UIManager.getDefaults().putAll(laffonts);
    } catch (Exception ex) {
      // Any failure, such as a missing Menu.font, is only printed and logged; the application
      // continues with whatever look and feel was already installed.
      ex.printStackTrace();
      Messages.log("Error Loading L&F class defaults");
    }
  }

  private JMenuBar getMenuBar() {
    return menuBar;
  }

  private JToolBar getToolBar() {
    return toolBar;
  }

  private JMenu getFileMenu() {
    return fileMenu;
  }

  //init the toolbars
  public void initToolbar() {
    // Repeated calls return at once, so only one toolbar is ever added to the content pane.
    if (toolBar != null) {
      return;
    }
    // init the toolbar
    toolBar = new JToolBar(SwingConstants.HORIZONTAL);
    toolBar.setFocusable(false);
    getContentPane().add(toolBar, BorderLayout.NORTH);
  }

  /*
   * open timesheet
   */
  public void openTimesheet() {
    // The dialog's owner is the static `parent`, so this must run after the owner constructor or
    // `initFrameAndImages` has set it.
    OpenTimesheetPanel dlg = new OpenTimesheetPanel(
        parent,
        Messages.getString("LBL_OPENTS_TITLE"),
        true);
    dlg.centerDialog();
    dlg.showDialog();
  }

  @Override
  public void init() {
    Messages.log("Init was called");
    // In applet mode a named background thread runs the browser check. `Messages.setBrowserStatus`
    // then reads the static `ConfigStore.status` right after the thread starts; nothing here waits
    // for the task.
    if (!Messages.standalone) {
      ConfigStore cConfigStore = new ConfigStore();
      Runnable netscapeCheckTask =
          new NetscapeCheckTask(cConfigStore, this);
      Thread t = new Thread(netscapeCheckTask);
      t.setName("isNetscapeRun. ");
      t.start();
      Messages.setBrowserStatus(ConfigStore.status);
    }
    // The order matters. The look and feel comes first so components built later use it.
    // Parameters are loaded before images, because image paths and the icon key depend on
    // `Messages.standalone` and `Messages.edition`.
    setLookAndFeel();
    loadAppletParameters();
    initFrameAndImages();
    JMenuBar ourMB = menuBar;
    getRootPane().putClientProperty("defeatSystemEventQueueCheck",
                                    Boolean.TRUE);
    setJMenuBar(ourMB);
    getContentPane().setLayout(new BorderLayout(0, 0));
    // Goes through the overridden `setSize`, which also validates the layout.
    setSize(371, 114);
    // The menu bar stays disabled until `enableScreenNavigation` turns it on after login.
    ourMB.setEnabled(false);
    loadingLabel.setHorizontalTextPosition(SwingConstants.CENTER);
    loadingLabel.setHorizontalAlignment(SwingConstants.CENTER);
    loadingLabel.setText("Loading Project Data ...");
    this.getContentPane().add("Center", loadingLabel);
    // The label is added hidden; `setJPegMainVisible` shows it while the main window is hidden and
    // hides it once the window is shown.
    loadingLabel.setVisible(false);
  }

  private void loadAppletParameters() {
    // `Messages.main` points to this instance before anything else, so code reached during init
    // that calls `Messages.main` finds it.
    Messages.main = this;
    Messages.initComplete = false;
    String DebugLevel = "";
    if (!standalone) {
      // The two-argument `getParameter` returns the default only when a parameter is absent; a
      // parameter given as an empty string comes back empty, which is why Language and Country are
      // rechecked below.
      s_openMethod = getParameter("OPENMETH",
                                  s_OPEN_AUTO);
      s_autoIncComp = "true".equalsIgnoreCase(getParameter("AUTOINC",
              "false"));
      s_copyAddCurr = "true".equalsIgnoreCase(getParameter("COPYADD",
              "false"));
      s_copyIncComp = "true".equalsIgnoreCase(getParameter("COPYINC",
              "false"));
      DebugLevel = getParameter("DEBUGLEVEL", "0");
      m_browserType = getParameter("BROWSERTYPE", "");
      m_cacheTime = getParameter("CACHETIME", "10");
      m_highBandwidth = getParameter("HIGHBANDWIDTH", "true");
      Messages.authMode = getParameter("AuthMode",
                                       "native");
      Messages.serverUrl = getParameter("URL", "");
      m_InclCmplAssign = getParameter("INCLCOMPLETEDASSIGN", "true");
      setLanguage(getParameter("Language", ""));
      setCountry(getParameter("Country", ""));
      setUid(getParameter("Uid", ""));
      setStrUserName(getParameter("User", ""));
      if (language.length() == 0) {
        setLanguage("en");
      }
      if (country.length() == 0) {
        setCountry("US");
      }
      // resources loaded in loadResourceBundle()
      helpBaseUrl = getParameter("HelpBaseURL");
      // The help URL is patched after the language and country fallbacks, so the final locale is
      // the one that appears in the path; a missing HelpBaseURL leaves `helpBaseUrl` null and the
      // patch returns early.
      patchTimesheetHelpURLLanguage(language, country);
    }
    else {
      // Standalone values come from the owning frame, so `s_frame` must be non-null here. The
      // password copied is the frame's encoded form, which `start` decrypts later.
      m_lastUID = this.s_frame.m_User;
      DebugLevel = String.valueOf(this.s_frame.m_DebugLevel);
      m_cacheTime = this.s_frame.m_CacheTime;
      m_highBandwidth = this.s_frame.m_HighBandwidth;
      setStrPassword(this.s_frame.m_epassword);
      setStrUserName(this.s_frame.m_User);
      setUid(this.s_frame.m_uid);
      m_InclCmplAssign = this.s_frame.m_InclCmplAssign;
      language = this.s_frame.m_language;
      country = this.s_frame.m_country;
      // resources loaded in loadResourceBundle()
      loadHelpBase();
    }
    // SSO applies when AuthMode contains "SSO" (case-sensitive) or the uid is non-blank after
    // trimming. For example, a uid of "  " does not count, while an AuthMode of "NTLM_SSO" does.
    if ( (Messages.authMode != null &&
          Messages.authMode.contains("SSO")) ||
        (uid != null &&
         uid.trim().length() > 0)) {
      Messages.ssoLogin = true;
      Messages.bypassLogin = true;
      m_bBypassLoginDlg = true;
    }
    // `Integer.parseInt` throws `NumberFormatException` for a non-numeric DEBUGLEVEL; nothing in
    // this method catches it, so `init` stops there.
    int debugLvl = Integer.parseInt(DebugLevel);
    Messages.debugLevel = debugLvl;

    // Levels 1 and 3 enable debug logging. The three-argument `setStatus` shows text only above
    // level 2, so level 3 gets both and level 2 gets neither.
    if (Messages.debugLevel == 1 ||
        Messages.debugLevel == 3) {
      Messages.debug = true;
    }
    // The browser type is compared case-insensitively against two known names; any other value,
    // including empty, sets the type to "Unknown" and leaves `Messages.netscape` unchanged.
    if (m_browserType != null &&
        m_browserType.equalsIgnoreCase("netscape")) {
      Messages.netscape = true;
      Messages.browserType = m_browserType;
      Messages.log("Browser is Netscape");
    }
    else if (m_browserType != null &&
             m_browserType.equalsIgnoreCase("iexplorer")) {
      Messages.netscape = false;
      Messages.browserType = m_browserType;
      Messages.log("Browser is Internet Explorer");
    }
    else {
      Messages.log("Browser is unknown.");
      Messages.browserType = "Unknown";
    }

    // `Integer.decode` also accepts hex and octal forms: "0x10" gives 16 and "010" gives 8. A
    // non-numeric CACHETIME throws `NumberFormatException`.
    int cacheTimeInt = (Integer.decode(m_cacheTime)).intValue();
    Messages.highBandwidth = m_highBandwidth.equalsIgnoreCase("true");
    Messages.includeCompletedAssignments = m_InclCmplAssign.equalsIgnoreCase("true");
    // Because the edition code is fixed here, the "atP3e" branches are the ones taken by the P3E
    // resource variant and the P3APPICO icon key.
    Messages.edition = new ProductEdition("atP3e");
    String os = System.getProperty("os.name");
    // Any OS name containing neither Windows nor Mac sets `otherOs`; that flag later lengthens the
    // splash pause in `start` and makes `destroy` release resources.
    if (os.indexOf("Windows") == -1 && os.indexOf("Mac") == -1) {
      Messages.otherOs = true;
      Messages.log("OS is not Win32 and not Mac.");
    }
    Messages.javaVersion = System.getProperty("java.version");
    Messages.lineSeparator = System.getProperty("line.separator");
    Messages.log("Java.version = " + Messages.javaVersion);
    // The resource bundle is loaded last because its locale needs the final language, country and
    // edition chosen above.
    loadResourceBundle();
  }
  private void initFrameAndImages() {
    JFrame ourFrame = null;
    String images;
    try {
      if (!Messages.standalone) {
        // In applet mode the applet is placed inside its own frame, kept hidden until
        // `setJPegMainVisible(true)`; `AppWindowListener` receives that frame's window events.
        m_appletJFrame = new JPegMain$SmartFrame();
        AppWindowListener wl = new AppWindowListener(this);
        m_appletJFrame.addWindowListener(wl);
        m_appletJFrame.setVisible(false);
        m_appletJFrame.getContentPane().add(this, BorderLayout.CENTER);
        // intercept the close button instead of closing the window.
        m_appletJFrame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        ourFrame = m_appletJFrame;
        // static
        parent = ourFrame;
        PMDialogPanel.setRootParent(ourFrame);
      }

      try {
        if (!Messages.standalone) {
          // In applet mode images are fetched relative to the code base. In standalone mode they
          // are read from the working directory, with the package path inserted when that
          // directory ends in jpeg2k, case-insensitively. For example, /opt/App/JPEG2K becomes
          // /opt/App/JPEG2K/com/pelsavia/jpeg2k/images/.
          String url = (getCodeBase()).toString();
          images = url + "images/";
        }
        else {
          String user_dir = System.getProperty("user.dir");
          String shortdirname = user_dir.toLowerCase();
          if (shortdirname.endsWith("jpeg2k")) {
            user_dir += "/com/pelsavia/jpeg2k";
          }
          images = user_dir + "/images/";
        }
        // Each `add` maps a key to a file name under the base path. Other code fetches them by key
        // with `getImage`, such as CHECK, CHECKD and the app icon in `applyMenuIcons`, so renaming
        // a key here means renaming it at every lookup.
        Messages.images = new ImageLoader(this, images);
        Messages.images.add("ACT_NS", "act_ns.gif");
        Messages.images.add("ACT_NSP", "act_nsp.gif");
        Messages.images.add("ACT_IP", "act_ip.gif");
        Messages.images.add("ACT_IPP", "act_ipp.gif");
        Messages.images.add("ACT_CM", "act_cm.gif");
        Messages.images.add("ACT_CMP", "act_cmp.gif");
        Messages.images.add("ACT_RJ", "act_rj.gif");
        Messages.images.add("ACT_RJP", "act_rjp.gif");
        Messages.images.add("ACT_INACT_NS", "act_inact_ns.gif");
        Messages.images.add("ACT_INACT_NSP", "act_inact_nsp.gif");
        Messages.images.add("ACT_INACT_IP", "act_inact_ip.gif");
        Messages.images.add("ACs_appImagesT_INACT_IPP", "act_inact_ipp.gif");
        Messages.images.add("ACT_INACT_CM", "act_inact_cm.gif");
        Messages.images.add("ACT_INACT_CMP", "act_inact_cmp.gif");
        Messages.images.add("ACT_INACT_RJ", "act_inact_rj.gif");
        Messages.images.add("ACT_INACT_RJP", "act_inact_rjp.gif");
        Messages.images.add("ACT_INACT_MS_NS", "act_inact_ms_ns.gif");
        Messages.images.add("ACT_INACT_MS_CM", "act_inact_ms_cm.gif");
        Messages.images.add("ACT_NW", "act_nw.gif");
        Messages.images.add("MILE_NS", "mile_ns.gif");
        Messages.images.add("MILE_CM", "mile_cm.gif");
        Messages.images.add("BG", "bgt1.gif");
        Messages.images.add("BGS", "bgt1s.gif");
        Messages.images.add("MBG", "bgt2.gif");
        Messages.images.add("MBGS", "bgt2s.gif");
        Messages.images.add("PBG", "bgt2.gif");
        Messages.images.add("PBGS", "bgt2s.gif");
        Messages.images.add("PTBARA", "tbar_a.gif");
        Messages.images.add("PTBART", "tbar_t.gif");
        Messages.images.add("COPTAR", "optarw.gif");
        Messages.images.add("CTBARH", "tbar_h.gif");
        Messages.images.add("CHELP", "help.gif");
        Messages.images.add("COKDONE", "okdone.gif");
        Messages.images.add("CCANCEL", "cancel.gif");
        Messages.images.add("CPREVW", "prevw.gif");
        Messages.images.add("CPRINT", "print.gif");
        Messages.images.add("CUP", "up.gif");
        Messages.images.add("CDOWN", "down.gif");
        Messages.images.add("CLAPP", "app.gif");
        Messages.images.add("CLAPPTS", "appts.gif");
        Messages.images.add("CADD", "add.gif");
        Messages.images.add("CADDALL", "addall.gif");
        Messages.images.add("CDEL", "del.gif");
        Messages.images.add("CDELALL", "delall.gif");
        Messages.images.add("CASSIGN", "assign.gif");
        Messages.images.add("CSEARCH", "search.gif");
        Messages.images.add("CSUBMIT", "tsub.gif");
        Messages.images.add("CCLOSE", "close.gif");
        Messages.images.add("CCLOSESM", "close_sm.gif");
        Messages.images.add("CDEFAULT", "default.gif");
        Messages.images.add("CDEFAULTSM", "default_sm.gif");
        Messages.images.add("CAPPLY", "apply.gif");
        Messages.images.add("AASSIGN", "assignToAct.gif");
        Messages.images.add("AASSIGNNOADD", "assignDontAdd.gif");
        Messages.images.add("AASSIGNADD", "assignAndAdd.gif");
        Messages.images.add("RSRCM", "rsrc_mat.gif");
        Messages.images.add("RSRCE", "rsrc_equip.gif");
        Messages.images.add("RSRC", "rsrc.gif");
        Messages.images.add("RSRCP", "rsrcp.gif");
        Messages.images.add("I_PROC", "proc.gif");
        Messages.images.add("I_PROCD", "prcd.gif");
        Messages.images.add("I_MEMO", "memo.gif");
        Messages.images.add("SPEC", "spec.gif");
        Messages.images.add("PDOC", "doc.gif");
        Messages.images.add("PSTD", "std.gif");
        Messages.images.add("PRED", "pred.gif");
        Messages.images.add("SUCC", "succ.gif");
        Messages.images.add("PRED_INACT", "pred_inact.gif");
        Messages.images.add("SUCC_INACT", "succ_inact.gif");
        Messages.images.add("CLOSEX", "x.gif");
        Messages.images.add("CHECK", "check.gif");
        Messages.images.add("CHECKD", "checkd.gif");
        Messages.images.add("MEMO", "mem.gif");
        Messages.images.add("MEMOD", "memd.gif");
        Messages.images.add("PROJ", "proj.gif");
        Messages.images.add("OPENTS", "open_ts.gif");
        Messages.images.add("COPY", "copy.gif");
        Messages.images.add("SELCOLS", "columns.gif");
        Messages.images.add("ADDACT", "addact.gif");
        Messages.images.add("ADDNW", "addnw.gif");
        Messages.images.add("DELACT", "delete.gif");
        Messages.images.add("ACTDET", "actdetails.gif");
        // The icon key depends on the edition code; `applyMenuIcons` makes the same test, so the
        // two branches must stay in step.
        if (Messages.edition.code.equals("atP3e")) {
          Messages.images.add("P3APPICO", "tpAppIcon.gif");
        }
        else {
          Messages.images.add("TPAPPICO", "tpAppIcon.gif");
        }
        Messages.images.add("SPLASH", "splash.jpg");
      }
      catch (Exception ex10) {
        // An image failure is reported, but startup continues to `applyMenuIcons`, which shows its
        // own error if the images it needs are missing.
        Messages.showError(ex10, "IMAGE ERROR");
      }
      applyMenuIcons();
      // Hides the main window at startup. In applet mode this also removes the menu bar until the
      // window is shown.
      setJPegMainVisible(false);
      // Records the File menu as the last focused component so that focus starts on the first
      // menu.
      JPegMainApp.setLastFocusedComponent(fileMenu); // initial focus goes to
      // first menu
      fileMenu.requestFocus();
    }
    catch (Exception ex20) {
      Messages.showError(ex20);
    }
  }

  public void addTimesheetListener(
      TimesheetListener ts) {
    // The duplicate check covers only the timesheet list. A listener already registered as an
    // activity listener is therefore added to `activityListeners` a second time and notified twice
    // per activity event.
    if (!timesheetListeners.contains(ts)) {
      timesheetListeners.add(ts);
      activityListeners.add(ts);
    }
  }

  public void removeTimesheetListener(
      TimesheetListener ts) {
    // `List.remove` drops one occurrence from each list, so a listener added twice to the activity
    // list stays registered once.
    timesheetListeners.remove(ts);
    activityListeners.remove(ts);
  }

  public void addActivityListChangeListener(
      ActivityListListener list) {
    if (!activityListeners.contains(list)) {
      activityListeners.add(list);
    }
  }

  public void removeActivityListChangeListener(
      ActivityListListener list) {
    activityListeners.remove(list);
  }

  public void addLayoutListener(LayoutListener list) {
    // Locks the same list that `fireViewChanged`, `fireActivityDisplayToggled`, `fireLoggedIn` and
    // `fireLoggedOut` hold while notifying, so adding or removing waits for a running broadcast to
    // finish.
    synchronized (layoutListeners) {
      if (!layoutListeners.contains(list)) {
        layoutListeners.add(list);
      }
    }
  }

  public void removeLayoutListener(
      LayoutListener list) {
    synchronized (layoutListeners) {
      layoutListeners.remove(list);
    }
  }

  public void addLogoutListener(LogoutListener list) {
    synchronized (logoutListeners) {
      if (!logoutListeners.contains(list)) {
        logoutListeners.add(list);
      }
    }
  }

  public void removeLogoutListener(
      LogoutListener list) {
    synchronized (logoutListeners) {
      logoutListeners.remove(list);
    }
  }

  public void addActivityFilterListener(
      com.pelsavia.jpeg2k.gui.ActivityViewPanel l) {
    // Filter listeners are typed as `ActivityViewPanel` directly, and `fireActivityFilterChanged`
    // casts each entry back to that type.
    synchronized (activityFilterListeners) {
      if (!activityFilterListeners.contains(l)) {
        activityFilterListeners.add(l);
      }
    }
  }

  public void removeActivityFilterListener(com.pelsavia.jpeg2k.gui.ActivityViewPanel l) {
    synchronized (activityFilterListeners) {
      activityFilterListeners.remove(l);
    }
  }

  //Start the applet (here we actually display the applet)
  @Override
  public void start() {
    Messages.log("start was called");
    AWTPermission AP = null;
    // `AccessController.checkPermission` throws when clipboard access is not granted; only the
    // applet records that as `noClipboardAccess`.
    try {
      AP = new AWTPermission("accessClipboard");
      AccessController.checkPermission(AP);
    }
    catch (AccessControlException ace) {
      Messages.log("No Clipboard Security");
      if (!Messages.standalone) {
        Messages.noClipboardAccess = true;
      }
    }
    // Without permission to show windows without the warning banner, `warningBanner` is set, and
    // the applet explains the yellow banner in a message before the splash appears.
    try {
      AP = new AWTPermission("showWindowWithoutWarningBanner");
      AccessController.checkPermission(AP);
    }
    catch (AccessControlException ace) {
      Messages.warningBanner = true;
    }
    // `stopped` is reset to false, undoing an earlier `stop()`, so `exitApplication` works again
    // after a restart.
    boolean started = false;
    Messages.stopped = started;
    String message = "";
    if (!Messages.standalone) {
      if (Messages.warningBanner) {
        Object[] mfargs = new Object[1];
        mfargs[0] = "Timesheet Desk";
        message = Messages.getString("MSG_NO_SECURITY",
            mfargs) +
            Messages.getString("MSG_YELLOW_BANNER");
        Messages.showMessage(message);
      }
      // The splash is created once and reused on later `start` calls; it is centred by halving the
      // difference between screen and splash sizes.
      if (m_splash == null) {
        m_splash = new SplashWin(getApplicationFrame());
      }
      Dimension screenSize = MessageFormatter.getScreenSize();
      m_splash.setLocation( (screenSize.width - m_splash.getSize().width) / 2,
                           (screenSize.height - m_splash.getSize().height) /
                           2);
      m_splash.setVisible(true);
      m_splash.toFront();
    }
    Messages.endWait();
    try {
      // Pauses for 500 ms, or 1000 ms on other operating systems. Only on those systems is the
      // splash disposed here; elsewhere `setJPegMainVisible(true)` disposes it.
      int sleepTime = 500;
      if (Messages.otherOs) {
        sleepTime = 1000;
      }
      Thread.sleep(sleepTime);
    }
    catch (Exception t) {
      t.printStackTrace();
    }
    if (Messages.otherOs) {
      m_splash.dispose();
    }
    JFrame f = getApplicationFrame();
    if (f == null) {
      Messages.log("Applet or browserFrame is null");
    }
    // The owner frame may be null, which is only logged; the login panel is still built and used.
    LoginPanel loginPanel = new LoginPanel(f,
        Messages.getString("LBL_LOGIN_TITLE",
                   new Object[] {"Timesheet Desk"}),
        false);
    loginPanel.setResizable(false);
    // The dialog is first centred by `setLocationRelativeTo(null)`; in applet mode its position is
    // then set explicitly from the screen size, and that position is logged.
    loginPanel.getAppDialog().setLocationRelativeTo(null);
    if (!Messages.standalone) {
      Dimension screenSize = MessageFormatter.getScreenSize();
      loginPanel.setLocation( (screenSize.width - loginPanel.getSize().width) / 2,
                             (screenSize.height - loginPanel.getSize().height) /
                             2);
      Messages.log("loginPanel.setLocation: " + loginPanel.getLocation().x + " " +
                 loginPanel.getLocation().y);
    }
    // Without bypass, the dialog collects credentials. With bypass, `logon` is called directly
    // with the stored user, the decoded password and the uid.
    if (!m_bBypassLoginDlg) {
      loginPanel.showDialog();
    }
    else {
      String strPassword = null;
      // A null password means SSO and becomes empty. Otherwise the stored value is decrypted,
      // giving one char per byte, and those bytes are then decoded as UTF-8 into the real
      // characters.
      if (getStrPassword() == null) { // SSO
        strPassword = "";
      }
      else {
        strPassword = primavisionDecrypt(getStrPassword());
        strPassword = decodeUtf8(strPassword);
      }

      // A mask of ten asterisks is treated as no password and replaced by an empty string.
      if (strPassword.equals("**********")) {
        strPassword = "";
      }
      // The decoded plain-text password replaces the encoded one, so later calls to
      // `getStrPassword` return plain text.
      setStrPassword(strPassword);
      loginPanel.logon(getStrUserName(),
                       strPassword,
                       uid);
    }
  }

  // Need to use another method besides getParameter, so that this can also be
  // run as a standalone app.
  public String getParameter(String paramName, String defaultVal) {
    // The one-argument `JApplet.getParameter` is called twice; a non-null result, even an empty
    // string, wins over the default.
    if (getParameter(paramName) != null) {
      return getParameter(paramName);
    }
    else {
      return defaultVal;
    }
  }

  private void loadResourceBundle() {
    try {
      // The P3E variant is added to the locale only for the "atP3e" edition. `ResourceBundle`
      // falls back from language_country_variant to less specific TPStrings bundles when a more
      // specific one is missing.
      if (Messages.edition.code.equals("atP3e")) {
        variant = "P3E";
      }
      else {
        variant = "";
      }
      ResourceBundle ourRes = ResourceBundle.getBundle("TPStrings",
              new Locale(language,
                         country,
                         variant));
      // `getBundle` signals a missing bundle by throwing `MissingResourceException`, which is
      // handled in the catch below rather than by this check.
      if (ourRes == null) {
        System.out.println("Error: RESOURCE FILE IS NULL");
      }
      Messages.setResourceBundle(ourRes);
    }
    catch (Exception ex) {
      // In standalone mode a missing dictionary is fatal: a dialog is shown and the JVM exits with
      // status 0. In applet mode the error is only printed, and not even that when the message
      // mentions custom.dict.
      if (Messages.standalone) {
        ex.printStackTrace();
        JOptionPane.showMessageDialog(null,
                                      "Unable to load dictionary file. " +
                                      "Unable to continue",
                                      "CRITICAL ERROR",
                                      JOptionPane.OK_OPTION);
        System.exit(0);
      }
      else {
        String msg = ex.getMessage();
        // when we can't find the custom.dict file, we don't care
        if (msg.indexOf("custom.dict") < 0) {
          ex.printStackTrace();
        }
      }
    } // end exception handler
  }

  private String decodeUtf8(String s) {
    // Each char is truncated to its low 8 bits, so the input must hold one byte per char, as
    // `primavisionDecrypt` produces; a char above 0xFF loses its high bits.
    byte[] tempByteArray = new byte[s.length()];
    for (int i = 0; i < s.length(); i++) {
      tempByteArray[i] = (byte) s.charAt(i);
    }

    int current = 0;
    // Save a little memory by allocating only enough to hold
    // the original string.
    StringBuilder retValue = new StringBuilder(s.length());
    while (current < tempByteArray.length) {
      // Example of a two-byte sequence: chars 0xC3 0xA9 give ((0xC3 & 0x1F) << 6) | (0xA9 & 0x3F),
      // that is 0xC0 | 0x29 = 0xE9, which is é. A plain ASCII byte, whose top bit is clear, is
      // copied unchanged.
      byte bite = tempByteArray[current];
      // check whether this is a 1, 2 or 3 byte UTF-8 code
      if ( (bite >>> 7) == 0) {
        retValue.append( (char) bite);
        current++;
      }
      else if ( (bite & 0xF0) == 0xE0 && current + 2 < tempByteArray.length) {
        // Example of a three-byte sequence: 0xE2 0x82 0xAC gives 0x2000 | 0x80 | 0x2C = 0x20AC,
        // the euro sign. The length test above ensures both continuation bytes exist before they
        // are read.
        retValue.append( (char) (
            ((tempByteArray[current] & 0x0F) << 12) |
            ((tempByteArray[current + 1] & 0x3F) << 6) |
            (tempByteArray[current + 2] & 0x3F)));
        current += 3;
      }
      else if ( (bite & 0xE0) == 0xC0 && current + 1 < tempByteArray.length) {
        // The continuation byte is not checked for the 10xxxxxx pattern; only its low six bits are
        // used.
        retValue.append( (char) (
            ((tempByteArray[current] & 0x1F) << 6) |
            (tempByteArray[current + 1] & 0x3F)));
        current += 2;
      }
      else {
        // skip a byte that starts no complete sequence
        current++;
      }
    }
    return retValue.toString();
  }

  private static byte[] toBytes(String s) {
    // Uses the same one-byte-per-char truncation as `decodeUtf8`: each char keeps only its low 8
    // bits.
    byte[] bytes = new byte[s.length()];
    for (int i = 0; i < s.length(); i++) {
      bytes[i] = (byte) s.charAt(i);
    }
    return bytes;
  }

  public void disableScreenNavigation() {
    // Disables the menu bar and the four standard menus, then forwards event code 2 to the current
    // child panel and disables navigation in the main panel when it exists.
    menuBar.setEnabled(false);
    fileMenu.setEnabled(false);
    editMenu.setEnabled(false);
    helpMenu.setEnabled(false);
    viewMenu.setEnabled(false);
    ChildPanel panel = getCurrentChildPanel();
    if (panel != null) {
      panel.panelEvent(2, null);
    }
    if (mainPanel != null) {
      mainPanel.disableScreenNavigation();
    }
  }

  public void enableScreenNavigation() {
    // Enables and also re-shows the menus. The current panel then gets event code 3, and the main
    // panel enables its own navigation.
    menuBar.setEnabled(true);
    fileMenu.setEnabled(true);
    editMenu.setEnabled(true);
    helpMenu.setEnabled(true);
    viewMenu.setEnabled(true);
    // make sure the menu bar is visible
    menuBar.setVisible(true);
    fileMenu.setVisible(true);
    editMenu.setVisible(true);
    helpMenu.setVisible(true);
    viewMenu.setVisible(true);
    ChildPanel panel = getCurrentChildPanel();
    if (panel != null) {
      panel.panelEvent(3, null);
    }
    if (mainPanel != null) {
      mainPanel.enableScreenNavigation();
    }
  }

  private void applyMenuIcons() {
    try {
      // apply menu and toolbar icons
      ImageIcon icon = new ImageIcon(Messages.images.getImage("CHECK"));
      ImageIcon iconD = new ImageIcon(Messages.images.getImage("CHECKD"));
      // Sets the check icons on the items of each menu currently on the bar; `JMenu.getItem`
      // returns null for separators and other components that are not `JMenuItem`s, hence the null
      // check.
      for (int i = 0; i < menuBar.getMenuCount(); i++) {
        JMenu menu = menuBar.getMenu(i);
        for (int j = 0; j < menu.getItemCount(); j++) {
          JMenuItem item = menu.getItem(j);
          if (item != null) {
            item.setSelectedIcon(icon);
            item.setRolloverSelectedIcon(iconD);
          }
        }
      }
      // set the application frame icon image
      if (!Messages.standalone) {
        // The frame icon is set only in applet mode, on `m_appletJFrame`, and uses the same
        // edition test as the image registration.
        Image icoImg = null;
        if (Messages.edition.code.equals("atP3e")) {
          icoImg = Messages.images.getImage("P3APPICO");
        }
        else {
          icoImg = Messages.images.getImage("TPAPPICO");
        }
        try {
          m_appletJFrame.setIconImage(icoImg);
        }
        catch (Exception appin) {
          Messages.log("unable to load parent icon" + appin.getMessage());
        }
      }
    }
    catch (Exception ex) {
      Messages.showError(ex,
                        "IMAGE ERROR",
                        "Unable to set component images.");
    }
  }

  private void loadImages() {
    // Builds a fresh `ImageLoader`, replacing `Messages.images`, with the same base path rule and
    // the same key-to-file entries as `initFrameAndImages`.
    String images;
    try {
      if (!Messages.standalone) {
        String url = (getCodeBase()).toString();
        images = url + "images/";
      }
      else {
        String user_dir = System.getProperty("user.dir");
        String shortdirname = user_dir.toLowerCase();
        if (shortdirname.endsWith("jpeg2k")) {
          user_dir += "/com/pelsavia/jpeg2k";
        }
        images = user_dir + "/images/";
      }
      Messages.images = new ImageLoader(this, images);
      Messages.images.add("ACT_NS", "act_ns.gif");
      Messages.images.add("ACT_NSP", "act_nsp.gif");
      Messages.images.add("ACT_IP", "act_ip.gif");
      Messages.images.add("ACT_IPP", "act_ipp.gif");
      Messages.images.add("ACT_CM", "act_cm.gif");
      Messages.images.add("ACT_CMP", "act_cmp.gif");
      Messages.images.add("ACT_RJ", "act_rj.gif");
      Messages.images.add("ACT_RJP", "act_rjp.gif");
      Messages.images.add("ACT_INACT_NS", "act_inact_ns.gif");
      Messages.images.add("ACT_INACT_NSP", "act_inact_nsp.gif");
      Messages.images.add("ACT_INACT_IP", "act_inact_ip.gif");
      Messages.images.add("ACs_appImagesT_INACT_IPP", "act_inact_ipp.gif");
      Messages.images.add("ACT_INACT_CM", "act_inact_cm.gif");
      Messages.images.add("ACT_INACT_CMP", "act_inact_cmp.gif");
      Messages.images.add("ACT_INACT_RJ", "act_inact_rj.gif");
      Messages.images.add("ACT_INACT_RJP", "act_inact_rjp.gif");
      Messages.images.add("ACT_INACT_MS_NS", "act_inact_ms_ns.gif");
      Messages.images.add("ACT_INACT_MS_CM", "act_inact_ms_cm.gif");
      Messages.images.add("ACT_NW", "act_nw.gif");
      Messages.images.add("MILE_NS", "mile_ns.gif");
      Messages.images.add("MILE_CM", "mile_cm.gif");
      Messages.images.add("BG", "bgt1.gif");
      Messages.images.add("BGS", "bgt1s.gif");
      Messages.images.add("MBG", "bgt2.gif");
      Messages.images.add("MBGS", "bgt2s.gif");
      Messages.images.add("PBG", "bgt2.gif");
      Messages.images.add("PBGS", "bgt2s.gif");
      Messages.images.add("PTBARA", "tbar_a.gif");
      Messages.images.add("PTBART", "tbar_t.gif");
      Messages.images.add("COPTAR", "optarw.gif");
      Messages.images.add("CTBARH", "tbar_h.gif");
      Messages.images.add("CHELP", "help.gif");
      Messages.images.add("COKDONE", "okdone.gif");
      Messages.images.add("CCANCEL", "cancel.gif");
      Messages.images.add("CPREVW", "prevw.gif");
      Messages.images.add("CPRINT", "print.gif");
      Messages.images.add("CUP", "up.gif");
      Messages.images.add("CDOWN", "down.gif");
      Messages.images.add("CLAPP", "app.gif");
      Messages.images.add("CLAPPTS", "appts.gif");
      Messages.images.add("CADD", "add.gif");
      Messages.images.add("CADDALL", "addall.gif");
      Messages.images.add("CDEL", "del.gif");
      Messages.images.add("CDELALL", "delall.gif");
      Messages.images.add("CASSIGN", "assign.gif");
      Messages.images.add("CSEARCH", "search.gif");
      Messages.images.add("CSUBMIT", "tsub.gif");
      Messages.images.add("CCLOSE", "close.gif");
      Messages.images.add("CCLOSESM", "close_sm.gif");
      Messages.images.add("CDEFAULT", "default.gif");
      Messages.images.add("CDEFAULTSM", "default_sm.gif");
      Messages.images.add("CAPPLY", "apply.gif");
      Messages.images.add("AASSIGN", "assignToAct.gif");
      Messages.images.add("AASSIGNNOADD", "assignDontAdd.gif");
      Messages.images.add("AASSIGNADD", "assignAndAdd.gif");
      Messages.images.add("RSRCM", "rsrc_mat.gif");
      Messages.images.add("RSRCE", "rsrc_equip.gif");
      Messages.images.add("RSRC", "rsrc.gif");
      Messages.images.add("RSRCP", "rsrcp.gif");
      Messages.images.add("I_PROC", "proc.gif");
      Messages.images.add("I_PROCD", "prcd.gif");
      Messages.images.add("I_MEMO", "memo.gif");
      Messages.images.add("SPEC", "spec.gif");
      Messages.images.add("PDOC", "doc.gif");
      Messages.images.add("PSTD", "std.gif");
      Messages.images.add("PRED", "pred.gif");
      Messages.images.add("SUCC", "succ.gif");
      Messages.images.add("PRED_INACT", "pred_inact.gif");
      Messages.images.add("SUCC_INACT", "succ_inact.gif");
      Messages.images.add("CLOSEX", "x.gif");
      Messages.images.add("CHECK", "check.gif");
      Messages.images.add("CHECKD", "checkd.gif");
      Messages.images.add("MEMO", "mem.gif");
      Messages.images.add("MEMOD", "memd.gif");
      Messages.images.add("PROJ", "proj.gif");
      Messages.images.add("OPENTS", "open_ts.gif");
      Messages.images.add("COPY", "copy.gif");
      Messages.images.add("SELCOLS", "columns.gif");
      Messages.images.add("ADDACT", "addact.gif");
      Messages.images.add("ADDNW", "addnw.gif");
      Messages.images.add("DELACT", "delete.gif");
      Messages.images.add("ACTDET", "actdetails.gif");
      if (Messages.edition.code.equals("atP3e")) {
        Messages.images.add("P3APPICO", "tpAppIcon.gif");
      }
      else {
        Messages.images.add("TPAPPICO", "tpAppIcon.gif");
      }
      Messages.images.add("SPLASH", "splash.jpg");
    }
    catch (Exception ex10) {
      Messages.showError(ex10, "IMAGE ERROR");
    }
  }

  public boolean connectToServer() {
    // Returns true whenever a greeting arrives, even when the server is not ready or its version
    // differs; those cases only produce messages. It returns false only when `contactServer` gets
    // a `DataSourceException`.
    IDrGreeting greeting = contactServer();
    if (greeting != null) {
      Messages.allowEditDocumentPath = greeting.
                     getAllowEditDocumentPath();
      Messages.allowEditSubordinateTimesheets = greeting.
                     getAllowEditSubordinateTimeSheets();
      Messages.enableEditStepUdfs = greeting.getEnableEditStepUDFs();

      // keep the client time zone in sync with the server
      TimeZone serverTz = greeting.getServerTimeZone();
      // `TimeZone.setDefault` changes the default for the whole JVM, so all later date handling
      // that uses the default time zone follows the server's zone.
      TimeZone.setDefault(serverTz);

      int major = greeting.getMajorVersion();
      int minor = greeting.getMinorVersion();

      // Both version parts must match exactly. For example, a server reporting 70.1 produces the
      // not-connected message with the arguments "70", "0", "70", "1", yet the method still
      // returns true.
      if (major != 70 ||
          minor != 0) {

        Object[] args = {
            String.valueOf(70),
            String.valueOf(0),
            Integer.toString(major),
            Integer.toString(minor)};

        String msg = Messages.getString("MSG_NOT_CONNECTED",
                                          args);
        setStatus(msg, "JPegMain", "connectToServer");
        Messages.showMessage(msg);
      }
      return true;
    }
    return false;
  }

  private IDrGreeting contactServer() {
    IDrGreeting greeting = null;
    setStatus("Contacting Server ...",
        "JPegMain",
        "initServerConnection");
    // 120 * 1000 ms is two minutes; the timer runs only when the login dialog was shown, and fires
    // `RefreshTimerAction` if `initialize` has not returned by then.
    int delay = 120 * 1000;
    if (!m_bBypassLoginDlg) {
      connectionTimer = new Timer(delay,
                                  new RefreshTimerAction(this));
      connectionTimer.start();
    }
    try {
      greeting = ServiceLocator.getService().initialize();
      if (!m_bBypassLoginDlg) {
        connectionTimer.stop();
        connectionTimer = null;
      }
      // A greeting that is not ready still counts as connected: a warning is shown, and the
      // greeting is returned to `connectToServer` like a ready one.
      if (greeting.getReady()) {
        setStatus(Messages.getString("MSG_CONNECTED") +
                            greeting.getGreeting(),
            "JPegMain",
            "initServerConnection");
      }
      else {
        setStatus(Messages.getString("MSG_WARNING") +
                            greeting.getGreeting(),
            "JPegMain",
            "initServerConnection");
        Messages.showMessage(Messages.getString("MSG_WARNING") +
                          greeting.getGreeting());
      }
      return greeting;
    }
    catch (DataSourceException cExcpt) {
      setStatus(cExcpt.getMessage(),
          "JPegMain",
          "initServerConnection:catch");
      Messages.showError(cExcpt,
                        "SERVER CONNECTION ERROR");
      return null;
    }
  }

  public String getJIFUrl() {
    return Messages.serverUrl;
  }

  public void setHeader(String text) {
    // Requires `initMainPanel` to have run, since `mainPanel` is null before that.
    mainPanel.setHeaderLabel(text);
  }

  private void showLoginDialog() {
    // Repeats the login part of `start` (placement, dialog or direct logon with the decoded
    // password) without the permission checks, splash or pause.
    JFrame f = getApplicationFrame();
    if (f == null) {
      Messages.log("Applet or browserFrame is null");
    }
    LoginPanel loginPanel = new LoginPanel(f,
        Messages.getString("LBL_LOGIN_TITLE",
                   new Object[] {"Timesheet Desk"}),
        false);
    loginPanel.setResizable(false);
    loginPanel.getAppDialog().setLocationRelativeTo(null);
    if (!Messages.standalone) {
      Dimension screenSize = MessageFormatter.getScreenSize();
      loginPanel.setLocation( (screenSize.width - loginPanel.getSize().width) / 2,
                             (screenSize.height - loginPanel.getSize().height) /
                             2);
      Messages.log("loginPanel.setLocation: " + loginPanel.getLocation().x + " " +
                 loginPanel.getLocation().y);
    }
    if (!m_bBypassLoginDlg) {
      loginPanel.showDialog();
    }
    else {
      String strPassword = null;
      if (getStrPassword() == null) { // SSO
        strPassword = "";
      }
      else {
        strPassword = primavisionDecrypt(getStrPassword());
        strPassword = decodeUtf8(strPassword);
      }
      if (strPassword.equals("**********")) {
        strPassword = "";
      }
      setStrPassword(strPassword);

      loginPanel.logon(getStrUserName(),
                                   strPassword,
                                   uid);
    }
  }

  public void setStatus(boolean stripCharsFlag, String strStatusText) {
    // Before `initMainPanel` creates the main panel, status text goes only to the log.
    if (mainPanel != null) {
      mainPanel.setStatus(stripCharsFlag, strStatusText);
    }
    else {
      Messages.log(" setStatus: " + strStatusText);
    }
  }

  public void setStatus(String strStatusText) {
    if (mainPanel != null) {
      mainPanel.setStatus(strStatusText);
    }
    else {
      Messages.log(" setStatus: " + strStatusText);
    }
  }

  public void setStatus(String strStatusText, String strClassName, String strMethodName) {
    // Diagnostic form: silent unless `debugLevel` is above 2. At level 3, `setStatus("x",
    // "JPegMain", "logoff")` shows " class: JPegMain: method: logoff: x".
    if (Messages.debugLevel > 2) {
      setStatus(" class: " + strClassName + ": method: " + strMethodName +
                ": " + strStatusText);
    }
  }

  public void logoff() {
    // Uses `Messages.main`, which `loadAppletParameters` set to this instance; the service logout
    // is skipped when no login was recorded, and a `LoginException` is only printed.
    if (m_splash != null) {
      m_splash.dispose();
    }
    setStatus(Messages.getString("MSG_LOGGING_OFF"),
                      "JPegMain",
                      "logoff");
    // ensure menubar, viewpanel stay disabled.
    Messages.main.disableScreenNavigation();

    try {
      if (Messages.main.isLoggedIn()) {
        ServiceLocator.getService().logout();
      }
      // Reached whether or not the service logout ran, so the logged-off status is reported in
      // both cases.
      setStatus(Messages.getString("MSG_LOGGED_OFF"), "JpegMain", "logoff");
    }
    catch (LoginException ex) {
      ex.printStackTrace();
    }
  }

  public void setUserAndPass(String strUserName,
                             String p_effectiveUserId,
                             String notEncodedPass,
                             String highbandwidth) {
    // The plain password and the effective user id are kept in fields for later use; only the user
    // name and bandwidth choice are persisted.
    this.strUserName = strUserName;
    m_lastUID = this.getStrUserName();
    m_highBandwidth = highbandwidth;
    strPassword = notEncodedPass;
    setEffectiveUserId(p_effectiveUserId);
    // In applet mode the values go to `ConfigStore` unless the login was bypassed; the file-based
    // save below runs only in standalone mode.
    if (!Messages.standalone) {
      if (m_bBypassLoginDlg) {
        return; // nothing to save in this scenario
      }
      ConfigStore csSession = new ConfigStore();
      csSession.store("LASTUID", getStrUserName(), Messages.main);
      csSession.store("HIGHBANDWIDTH", highbandwidth, Messages.main);
      return;
    }
    FileInputStream cFileStream = null;
    FileOutputStream oFileStream = null;
    try {
      Properties csSession = new Properties();
      String separator = System.getProperty("file.separator");
      String homeDir = System.getProperty("user.home");
      String strFileNm = homeDir + separator + "client.cfg";
      // load existing values, if any
      if (new File(strFileNm).exists()) {
        // Existing entries are loaded first, so keys other than User, Language and Country survive
        // the rewrite below.
        cFileStream = new FileInputStream(strFileNm);
        csSession.load(cFileStream);
      }
      // ensure that config file is there.
      File oFile = new File(strFileNm);
      if (!oFile.exists()) {
        oFile.createNewFile();
      }
      // `FileOutputStream` truncates the file, and `Properties.store` then writes the merged set.
      // `Properties` rejects null values with `NullPointerException`, which the `IOException`
      // catch does not handle.
      oFileStream = new FileOutputStream(oFile);
      csSession.put("User", strUserName);
      csSession.put("Language", language);
      csSession.put("Country", country);
      csSession.store(oFileStream,
                              "Timesheet Desk Configuration File");
    }
    catch (java.io.IOException ex) {
      Messages.showError(ex);
    }
    finally {
      Closer.close(cFileStream);
      Closer.close(oFileStream);
    }
  }

  public void getInitParameters() {
    setStatus(Messages.getString("MSG_GET_INIT_PARAMS"));
    // One service call returns every init value. `appPrefer` must be taken first because the
    // calendar-hours test below reads it.
    InitParameters pStruct = ServiceLocator.getService().getInitParameters();
    // first collect application preferences
    appPrefer = pStruct.getAppPrefer();

    // also collect current user information
    currentRsrcDetail = pStruct.getCurrentRsrcDetail();

    // if the server is computing hours per day, hours per week, etc, then use the server

    if (Boolean.TRUE.equals(appPrefer.getUseCalendarHoursPerTimePeriod())) {
      // `Boolean.TRUE.equals` treats a null flag as false, so the server's hour conversion
      // replaces the preference's hour counts only when the flag is explicitly true.
      CUserHourConversion = pStruct.getUserHourConversion();
      appPrefer.setDayHrCnt(CUserHourConversion.getHoursPerDay());
      appPrefer.setWeekHrCnt(CUserHourConversion.getHoursPerWeek());
      appPrefer.setMonthHrCnt(CUserHourConversion.getHoursPerMonth());
      appPrefer.setYearHrCnt(CUserHourConversion.getHoursPerYear());
    }

    // get all the permitted document statuses
    setStatus(Messages.getString("MSG_GET_DOCSTAT_CODES") );
    CDocumentStatusCodes = pStruct.getDocumentStatusCodes();
    setStatus(s_defaultStatusText);
  }

  public void setUserRsrcName() {
    // Requires `currentRsrcDetail`, set by `getInitParameters` or `setCurrentRsrcDetail`; before
    // either call this throws `NullPointerException`.
    m_UserRsrcName = currentRsrcDetail.getRsrcName();
    m_UserRsrcShortName = currentRsrcDetail.getRsrcShortName();

  }

  public void gotoInitialView(boolean setDefaultDivider) {
    try {
      // Tab visibility is applied first, which also notifies layout listeners, before the view
      // switch rebuilds menus and toolbar.
      setTabsVisible(AppSettings.tabsVisible);
      if (Boolean.TRUE.equals(currentRsrcDetail.getTimesheetFlag())) {
        // View 0 (timesheet) is chosen only when the resource's timesheet flag is `Boolean.TRUE`
        // and the remembered view is "TIMESHEET"; a null flag, another view name, or none at all
        // gives view 1 (activities).
        if (AppSettings.initialView != null &&
            AppSettings.initialView.equals("TIMESHEET")) {
          // show timesheet view
          fireViewChanged(0);
        }
        else {
          fireViewChanged(1);
        }
      }
      else {
        fireViewChanged(1);
      }
      // True resets the split divider to its default; false restores it to the initial position.
      if (setDefaultDivider) {
        mainPanel.setDividerLocDefault();
      }
      else {
        mainPanel.setDividerLocInit();
      }
    }
    catch (Exception ex) {
      Messages.showError(ex);
    }
  }

  public void subordinateSeletionSetView() {
  }

  public void setTabsVisible(boolean bTabsVisible) {
    if (mainPanel != null) {
      mainPanel.setTabsVisible(bTabsVisible);
    }
    // Layout listeners are told about the toggle even when the main panel does not exist yet.
    fireActivityDisplayToggled();
  }

  public void setChildForm(String strConst) {
    if (mainPanel != null) {
      mainPanel.setChildForm(strConst);
    }
  }

  public void setTsMenuChecked(boolean bChecked) {
  }

  public void shutDown() {
    try {
      setStatus("in shutdown", "JPegMain", "shutdown");
      // Preferences are collected and saved only once the main panel exists and a service is
      // available; otherwise the save is skipped silently.
      if (mainPanel != null && ServiceLocator.getService() != null) {
        AppSettings.collectPreferences();
        AppSettings.getPreferences().save();
        Messages.log(" Saved the prefs ");
      }
      ActionRegistry.instance = null;
      Messages.stopped = true;
    }
    catch ( com.pelsavia.pr.common.DataSourceException cExcp2) {
      System.out.println("SHUTDOWN DataSourceException: " +
                         cExcp2.getMessage());
      cExcp2.printStackTrace();
    }
    catch (Exception e) {
      System.out.println("SHUTDOWN Exception: " + e.getMessage());
      e.printStackTrace();
    }
    finally {
      // The `finally` block always clears the action manager, marks the application stopped and
      // logs off. `logoff` must run before the service is set to null, because it calls
      // `ServiceLocator.getService()`.
      ActionManager.instance = null;
      Messages.stopped = true;
      setStatus("logoff call...", "JPegMain", "shutdown");
      logoff();
      ServiceLocator.setService(null);
    }
    // shutdown without popping a window first.
    try {
      // In applet mode a named thread runs `ShutdownTask` with "closeNow" to close without a
      // prompt; exceptions from that step are printed only when the login was bypassed.
      if (!Messages.standalone) {
        setStatus("seamless shutdown...", "JPegMain", "shutdown");
        ConfigStore csCS = new ConfigStore();
        Runnable runnable = new ShutdownTask(
            csCS, "closeNow", Messages.main, null);
        Thread thread = new Thread(runnable);
        thread.setName("callRun. name: " + "closeNow");
        thread.start();
      }
    }
    catch (Exception ex) {
      if (m_bBypassLoginDlg) {
        System.out.println("shutDown exception closing browser: " +
                           ex.getMessage());
        ex.printStackTrace();
      }
    }
  }

  /**
   * Destroys the application including all of its resources.
   */
  @Override
  public void destroy() {
    // Resources are released only on other operating systems; on Windows and Mac this does
    // nothing.
    if (Messages.otherOs) {
      Messages.releaseResources();
    }
  }

  /**
   * Stops the application. The stop method may be called multiple times,
   * whereas the destroy method will be called only once.
   */
  @Override
  public void stop() {
    // Setting `stopped` makes `exitApplication` do nothing until `start` resets it.
    Messages.stopped = true;
  }

  // initialize all panel containers and panels
  public void initMainPanel() {
    mainPanel = new MainPanel(this);
    getContentPane().add(mainPanel, BorderLayout.CENTER);
    // The bindings sit on the root pane with `WHEN_ANCESTOR_OF_FOCUSED_COMPONENT`, so they fire
    // whenever any component in the window has focus.
    InputMap rootPaneInputMap = getRootPane().getInputMap(JComponent.
        WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
    rootPaneInputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_1, InputEvent.CTRL_MASK),
                         JPegMain.jumpToTopPanelKey);
    rootPaneInputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_2, InputEvent.CTRL_MASK),
                         JPegMain.jumpToBottomPanelKey);
    rootPaneInputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_J, InputEvent.CTRL_MASK),
                         JPegMain.nextTaskKey);
    rootPaneInputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_K, InputEvent.CTRL_MASK),
                         JPegMain.prevTaskKey);
    // `CTRL_MASK` and `SHIFT_MASK` are separate bits, so adding them gives the same mask as OR-ing
    // them: Ctrl+Shift+H.
    rootPaneInputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_H, InputEvent.CTRL_MASK +
        InputEvent.SHIFT_MASK), JPegMain.jumpToHeaderKey);
    getRootPane().getActionMap().put(JPegMain.jumpToHeaderKey,
                                     new JumpToHeaderAction());
    getRootPane().getActionMap().put(JPegMain.jumpToTopPanelKey,
                                     new JumpToTopPanelAction());
    getRootPane().getActionMap().put(JPegMain.jumpToBottomPanelKey,
                                     new JumpToBottomPanelAction());
    // The next and previous task keys share one action class, constructed with 1 and -1.
    getRootPane().getActionMap().put(JPegMain.nextTaskKey,
                                     new NextPrevTaskAction(1));
    getRootPane().getActionMap().put(JPegMain.prevTaskKey,
                                     new NextPrevTaskAction( -1));
  }

  public ChildPanel getCurrentTabChildPanel() {
    // Returns the tab manager's current panel, or null when either the main panel or its tab
    // manager is missing.
    if (mainPanel == null) {
      return null;
    }
    ChildPanelManager pm = null;
    if (mainPanel.m_tabPanelManager != null) {
      pm = mainPanel.m_tabPanelManager;
      return pm.currentPanel;
    }
    return null;
  }

  public int getIsSOXCompliant() {
    // Returns -1 when there is no current child panel; otherwise the panel's own value is passed
    // through.
    ChildPanel pm = getCurrentChildPanel();
    if (pm == null) {
      return -1;
    }
    return pm.isSOXCompliant();
  }

  public ChildPanel getCurrentChildPanel() {
    if (mainPanel == null) {
      return null;
    }
    if (mainPanel.getPanelManager() != null) {
      ChildPanelManager pm = mainPanel.getPanelManager();
      return pm.currentPanel;
    }
    return null;
  }

  @Override
  public void setCurrentTimesheet(
      com.pelsavia.pr.common.dataif.IDrTimesheetPeriod period,
      com.pelsavia.pr.common.dataif.IDrTimesheetDetail detail) {
    currentTimesheetPeriod = period;
    currentTimesheetDetail = detail;
    // -99 marks the absence of an open timesheet in `AppSettings` when the period is null.
    AppSettings.timesheetId = (period == null) ? -99 :
        period.getTsId();
  }

  @Override
  public com.pelsavia.pr.common.dataif.IDrTimesheetPeriod getCurrentTimesheetPeriod() {
    return currentTimesheetPeriod;
  }

  @Override
  public com.pelsavia.pr.common.dataif.IDrTimesheetDetail getCurrentTimesheetDetail() {
    return currentTimesheetDetail;
  }

  /**
   * reload the current panel and data
   */
  public void reloadCurrentChildPanel() {
    ChildPanel pm = getCurrentChildPanel();
    // Does nothing when no child panel is current.
    if (pm != null) {
      pm.reloadData();
    }
  }

  /**
   * reload the current tab panel and data
   */
  public void reloadCurrentTabChildPanel() {
    ChildPanel pm = getCurrentTabChildPanel();
    if (pm != null) {
      pm.reloadData();
    }
  }

  public void showHelp(String strHtmlFile, ActionEvent buttonId) {
    HelpLinks cHelp = new HelpLinks();
    cHelp.showHelp(strHtmlFile, buttonId);
  }

  public void setTitle(String strTS) {
    if (Messages.standalone) {
      // The title is the fixed prefix followed by `strTS`, while the accessible name stays the
      // fixed prefix alone; in applet mode a failure is only logged.
      s_frame.setTitle("Timesheet Desk " + strTS);
      // let assistive technologies know the title too
      s_frame.getAccessibleContext().setAccessibleName(
          "Timesheet Desk");
    }
    else {
      try {
        m_appletJFrame.setTitle("Timesheet Desk " + strTS);
        m_appletJFrame.getAccessibleContext().setAccessibleName(
            "Timesheet Desk");
      }
      catch (Exception ex10) {
        Messages.log("unable to set title bar");
      }
    }
  }

  /**
   * Shows or hides the main window; while it is hidden the loading label is
   * shown and, for the applet, the menu bar is removed.
   * @param value boolean
   */
  public void setJPegMainVisible(boolean value) {
    // The loading text is cleared on every call; the label is visible exactly while the main
    // window is hidden.
    loadingLabel.setText("");
    loadingLabel.setVisible(!value);
    if (Messages.standalone) {
      if (value == true) {
        if (m_splash != null) {
          m_splash.dispose();
        }
        this.setVisible(true);
        s_frame.setVisible(true);
      }
      else {
        s_frame.setVisible(value);
      }
    }
    else { // applet
      // In applet mode, hiding only removes the menu bar, since the frame was already hidden when
      // it was created; showing puts the menu bar back and makes the frame visible.
      if (value == true) {
        if (m_splash != null) {
          m_splash.dispose();
        }
        // restore invisible menubar
        setJMenuBar(menuBar);
        m_appletJFrame.setVisible(true);
      }
      else {
        setJMenuBar(null);
      }
    }
  }

  @Override
  public void setSize(int width, int height) {
    super.setSize(width, height);
    // Validates after every resize so that the layout is recomputed for the new size.
    validate();
  }

  public String getLastUID() {
    return m_lastUID;
  }

  public String getEffectiveUserId() {
    return effectiveUserId;
  }

  public void setEffectiveUserId(String value) {
    effectiveUserId = value;
  }

  public String getHighbandwidth() {
    return m_highBandwidth;
  }

  @Override
  public void setCursor(Cursor cursor) {
    super.setCursor(cursor);
  }

  public JFrame getApplicationFrame() {
    // Returns the standalone frame or the applet's own frame; either may be null if the matching
    // setup has not run.
    if (Messages.standalone) {
      return s_frame;
    }
    return m_appletJFrame;
  }

  /**
   * Updates the loading message shown in the middle of the screen.
   */
  public void setLoadingMessage(String s) {
    loadingLabel.setText(s);
    loadingLabel.repaint();
  }

  /**
   * Shut down application.
   */
  static void exitApplication() {
    // Triggers the registered file.exit action with a null event, unless `stop` or `shutDown` has
    // already marked the application stopped, so repeated calls after shutdown do nothing.
    if (!Messages.stopped) {
      ActionRegistry.getInstance().getAction("file.exit").actionPerformed(null);
    }
  }

  /**
   * Called when window is opened, at startup.
   */
  final void onWindowOpened() {
    // Called when the window first opens: focus goes to the File menu and the main body becomes
    // visible.
    fileMenu.requestFocus();
    Messages.log("windowOpened called");

    // show main application body
    setJPegMainVisible(true);
  }

  public static String primavisionEncrypt(String value) {
    // Each char is XOR-ed with the key char at the same position modulo the key length. The low 8
    // bits of the result are written as two letters from 'a' to 'p', low nibble first. For
    // example, an XOR result of 0x4B yields 'l' then 'e', so the output is twice the input length.
    if (value == null) {
      return null;
    }
    int vLimit = value.length();
    int eLimit = encryptionKey.length();
    StringBuilder jumble = new StringBuilder(64);
    int curr;
    for (int i = 0; i < vLimit; i++) {
      // Bits above the lowest eight of the XOR result are never written, so chars beyond 0xFF
      // cannot be recovered; `start` therefore runs the decrypted text through `decodeUtf8`.
      curr = value.charAt(i) ^ encryptionKey.charAt(i % eLimit);
      jumble.append( (char) ( ('a') + (curr & 0xF)));
      jumble.append( (char) ( ('a') + ( (curr >> 4) & 0xF)));
    }
    return jumble.toString();
  }

  public static String primavisionDecrypt(String strJumble) {
    // Reverses `primavisionEncrypt`: each pair of letters rebuilds one byte, low nibble first, and
    // that byte is XOR-ed with the key char at the pair's index.
    if (strJumble == null) {
      return null;
    }
    int vLimit = strJumble.length();
    int eLimit = encryptionKey.length();
    StringBuilder result = new StringBuilder(64);
    char c1;
    char c2;
    int curr;
    for (int i = 0; i < vLimit; i += 2) {
      c1 = strJumble.charAt(i);
      // When the input has odd length, the last letter is paired with 'a', which supplies a zero
      // high nibble.
      if (i + 1 < vLimit) {
        c2 = strJumble.charAt(i + 1);
      }
      else {
        c2 = 'a';
      }
      // For example, the pair "le" gives (11 + (4 << 4)) = 0x4B before the XOR with the key char,
      // matching the encryption example.
      curr = ( ( (c1 - 'a') + ( (c2 - 'a') << 4)) ^ encryptionKey.charAt( (i / 2) %
          eLimit));
      result.append( (char) curr);
    }
    return result.toString();
  }

  public String whoAmI() {
    // Sends a GET with the query whoAmI=IWonder to the server URL and returns the response lines
    // joined without separators; for example, lines "ab" and "cd" give "abcd". Read errors are
    // printed, and whatever was read before the error is returned.
    String query = "whoAmI=IWonder";
    URL url = null;
    HttpURLConnection urlConnection = null;
    try {
      url = new URL(Messages.serverUrl + "?" + query);
      urlConnection = (HttpURLConnection) url.openConnection();
      urlConnection.setDoInput(true);
      urlConnection.setRequestMethod("GET");
    }
    catch (MalformedURLException e) {
      System.out.println(
          "MalformedURLException Error: whoAmI opening URL connection. " +
          e.getMessage());
    }
    catch (IOException e) {
      System.out.println("IOException Error: whoAmI opening URL connection. " +
                         e.getMessage());
    }

    try {
      urlConnection = (HttpURLConnection) url.openConnection();
      Messages.log("WhoAmI query. urlConnection is: " + urlConnection);
      urlConnection.setDoInput(true);
      urlConnection.setRequestMethod("GET");
    }
    catch (IOException e) {
      System.out.println("Error: whoAmI opening httpURL connection. " +
                         e.getMessage());
    }

    // return what the server gives back
    BufferedReader reader = null;
    String line = null;
    String result = "";
    try {
      reader = new BufferedReader(new InputStreamReader(urlConnection.
          getInputStream()));

      while (null != (line = reader.readLine())) {
        result = result + line;
        Messages.log("WhoAmI query returned: " + line);
      }
    }
    catch (IOException e) {
      System.out.println("Error: whoAmI reading inputStream. " +
                         e.getMessage());
    }
    finally {
      Closer.close(reader);
    }
    return result;
  }

  /**
   * Returns the open method, defaulting to AUTO when none is set.
   * @return String
   */
  public String getOpenMethod() {
    // A null or empty method is replaced by AUTO and written back to the static field, so later
    // reads see AUTO too.
    if (s_openMethod == null || s_openMethod.length() == 0) {
      s_openMethod = s_OPEN_AUTO;
    }
    return s_openMethod;
  }

  public String getAutoIncComp() {
    // These three getters turn the static flags into the strings "true" or "false".
    if (s_autoIncComp) {
      return "true";
    }
    else {
      return "false";
    }
  }

  public String getCopyAddCurr() {
    if (s_copyAddCurr) {
      return "true";
    }
    else {
      return "false";
    }
  }

  public String getCopyIncComp() {
    if (s_copyIncComp) {
      return "true";
    }
    else {
      return "false";
    }
  }

  public String getLanguage() {
    return language;
  }

  public String getCountry() {
    return country;
  }

  public void setCountry(String value) {
    country = value;
  }

  public void setLanguage(String value) {
    language = value;
  }

  private String helpBaseUrl;

  /**
   * Returns the base URL for help pages.
   * @return string
   */
  public String getHelpBase() {
    // In standalone mode the value is re-read from the frame on every call; in applet mode the
    // parameter value, patched for language, is returned.
    if (standalone) {
      loadHelpBase();
    }
    return helpBaseUrl;
  }

  private void loadHelpBase() {
    helpBaseUrl = s_frame.getHelpBase();
  }

  public void patchTimesheetHelpURLLanguage(String language2, String tw) {
    if (helpBaseUrl == null) {
      return;
    }
    // Replaces the last path segment with the language, adding "_tw" for Chinese with Taiwan,
    // case-insensitively. For example, /docs/help/en with de becomes /docs/help/de, and
    // /docs/help/ with zh and TW becomes /docs/help/zh_tw. A URL without a slash is left
    // unchanged.
    int lastSlashIdx = helpBaseUrl.lastIndexOf("/");
    if (lastSlashIdx != -1) {
      StringBuilder modHelpBaseURL =
          new StringBuilder(helpBaseUrl.subSequence(0, lastSlashIdx).
                            toString());
      modHelpBaseURL.append("/");
      modHelpBaseURL.append(language2);
      if ("ZH".equalsIgnoreCase(language2) && "TW".equalsIgnoreCase(tw)) {
        modHelpBaseURL.append("_tw");
      }
      helpBaseUrl = modHelpBaseURL.toString();
      if (standalone) {
        s_frame.m_helpBase = helpBaseUrl;
      }
    }
  }

  public void setLanguageAndCountry(String language, String country) {
    // The bundle is reloaded only when the language differs, ignoring case; a change of country
    // alone updates the fields without loading new strings. The variant set by
    // `loadResourceBundle` is reused.
    if (!getLanguage().equalsIgnoreCase(language)) {
      Messages.setResourceBundle(ResourceBundle.getBundle("TPStrings",
                                                       new Locale(language,
                                                                  country,
                                                                  variant)));
    }
    this.language = language;
    this.country = country;
  }

  /**
   * After notifying listeners, both bars are repainted; `toolBar` must already exist through
   * `initToolbar`.
   */
  @Override
  public void fireTimesheetOpened(IDrTimesheetDetail tsDetail) {
    for (Iterator iter = timesheetListeners.iterator(); iter.hasNext(); ) {
      TimesheetListener l = (TimesheetListener) iter.next();
      l.timesheetOpened(tsDetail);
    }
    menuBar.repaint();
    toolBar.repaint();
  }

  public void fireTimesheetSorted(int column, boolean ascending) {
    for (Iterator iter = timesheetListeners.iterator(); iter.hasNext(); ) {
      TimesheetListener l = (TimesheetListener) iter.next();
      l.timesheetSorted(column, ascending);
    }
  }

  @Override
  public void fireTimesheetClosed() {
    for (Iterator iter = timesheetListeners.iterator(); iter.hasNext(); ) {
      TimesheetListener l = (TimesheetListener) iter.next();
      l.timesheetClosed();
    }

    // restore focus to the header.
    setFocusToHeader();
  }

  @Override
  public void fireDataRefreshed() {
    // `beginWait` and `endWait` are paired by `finally`, so the wait state ends even when a
    // listener throws.
    Messages.beginWait();
    try {
      for (Iterator iter = activityListeners.iterator(); iter.hasNext(); ) {
        ActivityListListener l = (ActivityListListener) iter.next();
        l.dataRefreshed();
      }
    }

    finally {
      Messages.endWait();
    }
  }

  public void fireActivitiesRemoved(List activities) {
    for (Iterator iter = activityListeners.iterator(); iter.hasNext(); ) {
      ActivityListListener l = (ActivityListListener) iter.next();
      l.activitiesRemoved(activities);
    }
  }

  public void fireActivityUpdated(IDrTaskSummary task) {
    for (Iterator iter = activityListeners.iterator(); iter.hasNext(); ) {
      ActivityListListener l = (ActivityListListener) iter.next();
      l.activityUpdated(task);
    }
  }

  @Override
  public void fireActivitiesAdded(List activities) {

    for (Iterator iter = activityListeners.iterator(); iter.hasNext(); ) {
      ActivityListListener l = (ActivityListListener) iter.next();
      l.activitiesAdded(activities);
    }
  }

  @Override
  public void fireTimesheetSubmitted() {
    for (Iterator iter = timesheetListeners.iterator(); iter.hasNext(); ) {
      TimesheetListener l = (TimesheetListener) iter.next();
      l.timesheetSubmitted();
    }
  }

  public void fireViewChanged(int viewIndex) {
    synchronized (layoutListeners) {
      // Listeners are notified first, then this object's own `viewChanged` rebuilds menus and
      // toolbar, all while holding the layout list lock.
      for (Iterator iter = layoutListeners.iterator(); iter.hasNext(); ) {
        LayoutListener l = (LayoutListener) iter.next();
        l.viewChanged(viewIndex);
      }
      // now notify ourself
      viewChanged(viewIndex);
    }

    menuBar.repaint();
  }

  public void fireUserSwitched() {

    synchronized (logoutListeners) {
      for (Iterator iter = logoutListeners.iterator(); iter.hasNext(); ) {
        LogoutListener l = (LogoutListener) iter.next();
        l.userSwitched();
      }
    }
  }

  public void fireActivityDisplayToggled() {
    synchronized (layoutListeners) {
      for (Iterator iter = layoutListeners.iterator(); iter.hasNext(); ) {
        LayoutListener l = (LayoutListener) iter.next();
        l.activityDisplayToggled();
      }
      // now notify ourself
      activityDisplayToggled();
    }
  }

  public int getCurrentFilterIndex() {
    return filterIndex;
  }

  public void fireActivityFilterChanged(int filter, String filterName) {
    // The index is stored before notifying, so filter listeners that call `getCurrentFilterIndex`
    // see the new value.
    this.filterIndex = filter;
    synchronized (activityFilterListeners) {
      for (Iterator iter = activityFilterListeners.iterator(); iter.hasNext(); ) {
        com.pelsavia.jpeg2k.gui.ActivityViewPanel l =
            (com.pelsavia.jpeg2k.gui.ActivityViewPanel) iter.next();
        l.activityFilterChanged();
      }
    }
  }

  public void fireLoggedIn() {
    synchronized (layoutListeners) {
      // This object's own `loggedIn` runs last, so a listener that calls `isLoggedIn` during the
      // notification still sees the old value.
      for (Iterator iter = layoutListeners.iterator(); iter.hasNext(); ) {
        LayoutListener l = (LayoutListener) iter.next();
        l.loggedIn();
      }
      // notify ourself
      loggedIn();
    }
  }

  public void fireLoggedOut() {
    synchronized (layoutListeners) {
      for (Iterator iter = layoutListeners.iterator(); iter.hasNext(); ) {
        LayoutListener l = (LayoutListener) iter.next();
        l.loggedOut();
      }
      // notify ourself
      loggedOut();
    }

    // Layout listeners, including this object, are notified under their lock first; then logout
    // listeners are notified under a separate lock.
    synchronized (logoutListeners) {
      for (Iterator iter = logoutListeners.iterator(); iter.hasNext(); ) {
        LogoutListener l = (LogoutListener) iter.next();
        l.loggedout();
      }
    }
  }

  /**
   * Notifies the selection listeners that an activity is selected.
   */
  public void fireSelectionChanged(com.pelsavia.pr.common.dataif.IDrTaskSummary task) {
    // `addSelectionChangedListener` has no duplicate check, so a listener added twice is notified
    // twice.
    for (Iterator i = this.selectionListeners.iterator(); i.hasNext(); ) {
      SelectionListener selectionListener = (SelectionListener) i.next();
      selectionListener.activitySelected(task);
    }
  }

  public void addSelectionChangedListener(SelectionListener l) {
    selectionListeners.add(l);
  }

  public void removeSelectionChangedListener(SelectionListener l) {
    selectionListeners.remove(l);
  }

  public final void setCCurrentTsPeriod(IDrTimesheetPeriod p) {
    // Changes only the period; the detail and `AppSettings.timesheetId` keep their earlier values.
    currentTimesheetPeriod = p;
  }

  @Override
  public void setTimesheetStatus(String s) {
    // Each timesheet listener gets `timesheetSubmitted`; the status string itself is not passed to
    // the listeners.
    for (Iterator iter = timesheetListeners.iterator(); iter.hasNext(); ) {
      TimesheetListener l = (TimesheetListener) iter.next();
      l.timesheetSubmitted();
    }
  }

  @Override
  public void viewChanged(int viewIndex) {
    // When views are remembered, the view name is taken from `VIEW_NAMES` by index, so an index
    // outside that array throws here.
    if (AppSettings.rememberView) {
      AppSettings.initialView = LayoutListener.VIEW_NAMES[viewIndex];
    }
    AppSettings.resizeColumns = true;
    final JMenuBar m = menuBar;
    final JToolBar t = toolBar;

    // need to update the menu/toolbar options
    ActionManager.getInstance().clear(m);
    // Both bars are cleared first; indexes 0 and 1 then add the timesheet or activities menus and
    // toolbar, while any other index leaves them empty.
    ActionManager.getInstance().clear(t);

    if (viewIndex == 0) {

      // update the menu
      m.add(ActionManager.getInstance().getMenu("menu.timesheet.file"));
      m.add(ActionManager.getInstance().getMenu("menu.timesheet.edit"));
      m.add(ActionManager.getInstance().getMenu("menu.timesheet.view"));
      m.add(ActionManager.getInstance().getMenu("menu.timesheet.help"));

      // update toolbar
      ActionManager.getInstance().fillToolBar(t, "toolbar.timesheet",
                      ActionRegistry.getInstance().getAction("view.timesheet").getValue("Name").toString());
    }
    else if (viewIndex == 1) {

      // update the menu
      m.add(ActionManager.getInstance().getMenu("menu.activities.file"));
      // The toolbar is filled from the matching toolbar definition, with the Name value of the
      // view's action passed as the last argument.
      m.add(ActionManager.getInstance().getMenu("menu.activities.edit"));
      m.add(ActionManager.getInstance().getMenu("menu.activities.view"));
      m.add(ActionManager.getInstance().getMenu("menu.activities.help"));

      // update toolbar
      ActionManager.getInstance().fillToolBar(t, "toolbar.activities",
                      ActionRegistry.getInstance().getAction("view.activities").getValue("Name").toString());
    }
    m.validate();
    // keep the toolbar components from being focus-traversable
    Component comps[] = t.getComponents();
    // Toolbar buttons are made non-focusable so that keyboard traversal skips them; the bar is
    // then revalidated and repainted.
    for (int j = 0, jlen = comps.length; j < jlen; j++) {
      Component comp = comps[j];
      comp.setFocusable(false);
    }
    t.validate();
    t.repaint();

    // restore keyboard focus to the header panel
    setFocusToHeader();
  }

  @Override
  public void loggedIn() {
    loggedIn = true;
  }

  @Override
  public void loggedOut() {
    loggedIn = false;
  }

  @Override
  public void activityDisplayToggled() {
  }

  public final String getVariant() {
    return variant;
  }

  public final com.pelsavia.pr.common.datarec.DrRsrcDetail getCurrentRsrcDetail() {
    return currentRsrcDetail;
  }

  public final void setCurrentRsrcDetail(com.pelsavia.pr.common.dataif.IDrRsrcDetail data) {
    // Stores a new `DrRsrcDetail` built from the given data rather than the passed object itself.
    this.currentRsrcDetail = new com.pelsavia.pr.common.datarec.DrRsrcDetail(data);
  }

  /**
   * Moves the keyboard focus to the header of the current panel and resets the
   * menu bar background.
   */
  public void setFocusToHeader() {
    // Requires `mainPanel` and its panel manager; the panel grabs focus, and focus then moves to
    // the component after it, which is the header.
    ChildPanel p = this.mainPanel.m_panelManager.currentPanel;
    if (p != null) {
      p.grabFocus();
      try {
        KeyboardFocusManager manager = KeyboardFocusManager.
            getCurrentKeyboardFocusManager();
        manager.focusNextComponent(p);
      }
      catch (ClassCastException ex) {
        Messages.log("Got a class cast exception setting focus to header?");
      }
    }
    refreshMenuBarBackground();
  }

  private void refreshMenuBarBackground() {
    JMenuBar m = menuBar;
    // Copies the first menu's background onto the bar; an empty bar keeps its background
    // unchanged.
    if (m != null && m.getComponentCount() > 0) {
      m.setBackground(m.getComponent(0).getBackground());
    }
  }

  public final String getStrPassword() {
    return strPassword;
  }

  public final void setStrPassword(String strPassword) {
    this.strPassword = strPassword;
  }

  public final void setUid(String uid) {
    this.uid = uid;
  }

  public final String getUid() {
    return this.uid;
  }
}
