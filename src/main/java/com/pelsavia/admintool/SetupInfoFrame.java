/*
 * Runs a wizard-style setup window whose card panel steps from database type, through connection
 * details and configuration choice, to a progress card, then stores the chosen configuration in
 * the database. A card index shared by the back and next listeners picks the card to show. Next
 * validates the connection, lists existing configurations through a CfgAccessMgr and starts a
 * ProgressTask thread. Connection details for the two database kinds live in two DbParams objects,
 * read from and written to a per-user settings file by Java serialization. The constructor must
 * run before display, which builds the cards that setOracle, saveSettings and the listeners use;
 * runFromSystemProperties writes a configuration file from system properties without any window.
 */
package com.pelsavia.admintool;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.PasswordCipher;
import com.pelsavia.common.db.DatabaseURLBuilder;
import com.pelsavia.common.util.IOCloserUtils;
import com.pelsavia.common.util.XslTransformer;
import com.pelsavia.infr.admin.CfgAccessMgr;
import com.pelsavia.infr.admin.DefaultCfg;
import com.pelsavia.infr.admin.MetaCfg;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StringWriter;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.xml.transform.stream.StreamResult;

/**
 * The SetupInfoFrame is the main outer window for the 
 * setup/auto-configuration process.  It contains the card layout
 * for each of the individual screens and controls switching to and
 * from the various cards by way of the common next/back/cancel
 * buttons.
 * 
 */

public class SetupInfoFrame extends JFrame implements KeyListener {
  /**
   * Selects which DbParams set and which URL form are used; forced true when the admin type is
   * COMPSVR.
   */
  boolean oracleMode;
  /**
   * Neither parameter set is null after loadSettings, because unreadable settings fall back to
   * fresh DbParams objects.
   */
  private DbParams oracleParams;
  private DbParams sqlServerParams;
  private DbTypeCard dbTypeCard;
  private DBInformationCard dbInfoCard;
  private DBConfigurationCard dbConfigCard;
  private AdvancedCard advancedCard;
  
  /**
   * loadSettings sets this to a file under the user's home directory, and saveSettings does
   * nothing while it is null.
   */
  private File settingsFile = null;  // file location for settings

  private final JButton backButton;
  private final JButton cancelButton;
  private final JButton nextButton;
  private JPanel cardPanel = new JPanel();
  /**
   * Card names in display order; cardIndex indexes this list, and each name must match the
   * constraint used when the card is added in buildLayout.
   */
  private final List<String> cardNames = new ArrayList<>();

  /**
   * Configurations found on leaving the DB Info card; stays null if that lookup throws
   * SQLException, and is then handed to processSettings as is.
   */
  private Map<String, String> configsByName;
  private final ResourceBundle bundle;
  /**
   * Read from the admin.type system property; the constructor replaces null with BRE.
   */
  private String          adminType = System.getProperty("admin.type");
  private final String            appTitle;
  private final String            compileCommand;
  private String logDir;
    
  private final String            workingDir;

  private boolean         verbose;
  private boolean         precompile;
  private int             firstCard;               // skips the DB Type card for COMPSVR
  /**
   * Index into cardNames of the shown card; only the back and next listeners move it.
   */
  private int             cardIndex;
  /**
   * Bit set passed to DefaultCfg: SHOW_MULTIBOX, SHOW_COALESCE and SHOW_INTGSRVR.
   */
  private int             flags;

  /**
   * Name written by finishSetup and passed to the bootstrap stylesheet; taken from the config
   * card, or from the DEFAULT_CFG resource text when populateConfigs returns false.
   */
  private String configName;

  /**
   * Fixes the admin type and starting card, creates the buttons with localized labels and loads
   * saved parameters; the cards are built only later by display.
   */
  SetupInfoFrame(ResourceBundle _bundle, String strAppTitle, String strWorkingDir, String strCompileCommand) {
    super(strAppTitle);
    
    if(adminType == null) {
      adminType = "BRE";
    }
    // COMPSVR always uses Oracle and starts at card 1, so its database type card is never shown.
    if("COMPSVR".equals(adminType)) {
      oracleMode = true;
      firstCard = 1;
    }
    else {
      firstCard = 0;
    }
    bundle         = _bundle;
    appTitle       = strAppTitle;
    workingDir     = strWorkingDir;
    compileCommand = strCompileCommand;
    backButton = new JButton(bundle.getString("BTN_BACK"));
    nextButton = new JButton(bundle.getString("BTN_NEXT"));
    cancelButton = new JButton(bundle.getString("BTN_CANCEL"));
    cardNames.add("DB Typed");
    cardNames.add("DB Info");
    cardNames.add("Config");
    cardNames.add("Advanced");
    cardIndex = firstCard;
    loadSettings();
  }
   
  private DbParams getDbParams(boolean bIsOracle) {
    return bIsOracle ? oracleParams : sqlServerParams;
  }

  // save the user's settings so we can show them next time we run
  private void saveSettings(boolean bIsSave) {
    if(settingsFile == null) {
      return;
    }

    DbParams dbParam = getDbParams(oracleMode);
    // Copies the DB Info fields into the current parameter set even when not writing, so edits
    // survive going back to that card.
    dbInfoCard.populateParams(dbParam);
    if(!bIsSave) {
      return;
    }

    ObjectOutputStream output = null;
    try {
      // Creates the folder on first save; the two objects are written Oracle first, then SQL
      // Server, the order loadSettings reads them back in.
      File parent = settingsFile.getParentFile();
      if(!parent.exists()) {
        parent.mkdirs();
      }
      output = new ObjectOutputStream(new FileOutputStream(settingsFile));
      output.writeObject(oracleParams);
      output.writeObject(sqlServerParams);
    }
    catch(Exception ex) { // we don't care if we are unable to save settings...
    }
    finally {
      try {
        if(output != null) {
          output.close();
        }
      }
      catch(Exception ex) {
      }
    }
  }

  private void loadSettings() {
    ObjectInputStream input = null;
    try {
      if(settingsFile == null) {
        settingsFile = new File(System.getProperty("user.home"), ".primavera/dbcfg");
      }
      // Any failure, such as a missing file on first run, is ignored and leaves one or both
      // parameter sets null.
      input = new ObjectInputStream(new FileInputStream(settingsFile));
      oracleParams = (DbParams)input.readObject();
      sqlServerParams = (DbParams)input.readObject();
    }
    catch(Exception ex) {
    }
    finally {
      // Defaults whichever set could not be read; if only the first object was read, Oracle keeps
      // its stored values and SQL Server gets a fresh set.
      if(sqlServerParams == null) {
        sqlServerParams = new DbParams(false);
      }

      if(oracleParams == null) {
        oracleParams = new DbParams(true);
      }
      try {
        if(input != null) {
          input.close();
        }
      }
      catch(Exception ex) {
      }
    }
  }
    
  // Build the layout of this frame and show it.
  void display(boolean bHideMessageMode, boolean bShowMultiBoxSettings,
          boolean bShowCoalesceSettings, boolean bUseODBC,
          boolean bShowPrecompile, boolean bShowIntegrationServer,
          String strLogDir) {
    // Messages and stack traces are printed only when not in hide-message mode.
    verbose = !bHideMessageMode;
    precompile = bShowPrecompile;
    logDir = strLogDir;

    // Each option adds its own DefaultCfg bit; bits are only ever added, so a second display call
    // keeps those set by the first.
    if(bShowMultiBoxSettings) {
      flags |= DefaultCfg.SHOW_MULTIBOX;
    }
    if(bShowCoalesceSettings) {
      flags |= DefaultCfg.SHOW_COALESCE;
    }
    if(bShowIntegrationServer) {
      flags |= DefaultCfg.SHOW_INTGSRVR;
    }

    buildLayout();
    setVisible(true);

    // With the type card skipped, the Oracle parameters are filled into the DB Info card here,
    // after buildLayout has created it.
    if("COMPSVR".equals(adminType)) {
      setOracle(true);
    }
  }
  
  private void buildLayout() {
    Container cp = getContentPane();
    cp.setLayout(new BorderLayout());
    // Replaces the panel made by the field initializer; the listeners read cardPanel when events
    // fire, so they use this one.
    cardPanel = new JPanel();
    cardPanel.setLayout(new CardLayout());
    cardPanel.setPreferredSize(new Dimension(540, 335));
    cardPanel.setMinimumSize(new Dimension(540, 335));
    
    dbTypeCard = new DbTypeCard(bundle, precompile);
    cardPanel.add(dbTypeCard, "DB Typed");

    dbInfoCard = new DBInformationCard(bundle, appTitle, adminType);
    cardPanel.add(dbInfoCard, "DB Info");
    
    dbConfigCard = new DBConfigurationCard(bundle, this, appTitle, verbose);
    cardPanel.add(dbConfigCard, "Config");

    advancedCard = new AdvancedCard(bundle);
    cardPanel.add(advancedCard, "Advanced");
    
    cp.add(cardPanel, BorderLayout.CENTER);
    final JPanel controlsPanel = new JPanel();
    controlsPanel.setBorder(new EmptyBorder(0, 5, 5, 5));
    ((FlowLayout)controlsPanel.getLayout()).setAlignment(FlowLayout.RIGHT);
    backButton.addActionListener(new BackActionListener());
    // Back starts disabled and is enabled by the common advance in the next listener or after a
    // failed store in finishSetup.
    backButton.setEnabled(false);
    controlsPanel.add(backButton);

    nextButton.addActionListener(new NextActionListener());
    controlsPanel.add(nextButton);
    // Pressing Enter in the frame triggers Next.
    getRootPane().setDefaultButton(nextButton);

    cancelButton.addActionListener(new CancelActionListener());
    controlsPanel.add(cancelButton);
    
    cp.add(controlsPanel, BorderLayout.SOUTH);
    
    addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent we) {
        // Closing the window ends the JVM with status -1, the same as a confirmed cancel.
        SetupInfoFrame.this.exit(-1);
      }
    });
    
    addKeyListener(this);
    
    final CardLayout cl = (CardLayout)cardPanel.getLayout();
    // Shows the starting card: DB Info for COMPSVR, otherwise the type card.
    cl.show(cardPanel, cardNames.get(cardIndex));
    pack();
    
    final Dimension d = getSize();
    // Adds 40 pixels to the packed height before centring.
    d.height += 40;
    setSize(d);
    
    centerWindow(this);
  }
  
  void exit(int iValue) {
    dispose();
    // Ends the whole JVM, so nothing after a call to exit runs.
    System.exit(iValue);
  }  
  
  private void centerWindow(Container win) {
    GraphicsDevice gd = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice();
    Rectangle bounds = gd.getDefaultConfiguration().getBounds();
    Dimension winDim = win.getSize();
    // Centres on the default screen's bounds: a 1920x1080 screen and a 560x420 window give (680,
    // 330); a window larger than the screen gets negative coordinates.
    Point loc = new Point((bounds.width - winDim.width) / 2, (bounds.height - winDim.height) / 2);
    win.setLocation(loc);
  }
  
  /**
   * Switches database kind and refills the DB Info card from the matching parameter set;
   * buildLayout must already have run.
   */
  public void setOracle(boolean oracle) {
    oracleMode = oracle;

    DbParams dbParam = getDbParams(oracleMode);
    dbInfoCard.fillInParams(oracleMode, dbParam);          
  }
  
  class BackActionListener implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent ae) {
      // Reaching firstCard disables Back, and arriving on card 1 copies the DB Info fields; the
      // checks are exclusive, so with firstCard 1 no copy is made.
      --cardIndex;
      if (cardIndex == firstCard) {
        backButton.setEnabled(false);
      }
      else if(cardIndex == 1) { // switching back to DbInformation card
        saveSettings(false);
      }

      final CardLayout cl = (CardLayout)cardPanel.getLayout();
      cl.show(cardPanel, cardNames.get(cardIndex));
    }
  }
  
  class NextActionListener implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent ae) {
      // On the type card only the database kind is recorded before the common advance at the end.
      if (cardIndex == 0) { // DB Type
        setOracle(dbTypeCard.isOracleSelected());
      }
      else if (cardIndex == 2) { // Db Config
        // A rejected choice leaves the config card shown; on success the view moves to the
        // progress card and setup work runs on a new thread, without the common advance.
        if (! dbConfigCard.processSettings(configsByName)) {
          return;
        }

        configName = dbConfigCard.getConfigurationName();
        ++cardIndex;
        final CardLayout cl = (CardLayout)cardPanel.getLayout();
        cl.show(cardPanel, cardNames.get(cardIndex));
        Thread t = new Thread(new ProgressTask(SetupInfoFrame.this,
                                               bundle, 
                                               verbose));
        t.start();
        return;
      }
      else { // DbInfo
        // Otherwise this is the DB Info card: fields are copied and written to the settings file
        // before validation, so even invalid input is remembered for the next run.
        saveSettings(true);
        if(!dbInfoCard.validateSettings()) {
          return;
        }
        CfgAccessMgr cam = null;
        try {
          DbParams dbParam = getDbParams(oracleMode);
          dbInfoCard.populateParams(dbParam);
          // Connects with the entered details only to list existing configurations; connection
          // errors land in the catch below.
          final String url = buildUrl(dbParam);
          final MetaCfg mcfg = new MetaCfg(url, dbParam.user, new String(dbParam.passwordChars), dbParam.groupId,
                  dbConfigCard.getConfigurationName(), logDir);
          cam = new CfgAccessMgr(mcfg);
          try {
            configsByName = cam.getAvailableLocalConfigs();
          }
          catch (SQLException sqle) {
            // ignored; no configurations are listed then
          }

          // When populateConfigs returns false the config card is passed over: cardIndex goes from
          // 1 to 2 here, the progress task starts, and the common advance below moves it to 3, the
          // Advanced card.
          if (!dbConfigCard.populateConfigs(configsByName)) {
            configName = bundle.getString("DEFAULT_CFG");
            ++cardIndex;
            final CardLayout cl = (CardLayout)cardPanel.getLayout();
            cl.show(cardPanel, cardNames.get(cardIndex));
            Thread t = new Thread(new ProgressTask(SetupInfoFrame.this,
                                                   bundle, 
                                                   verbose));
            t.start();
          }
          else {
            configName = dbConfigCard.getConfigurationName();
          }
        }
        catch (Exception e) {
          // A null message becomes the exception class name and is not wrapped; a message
          // containing ERR=12505 or ORA-01017 is replaced by localized text and focus moves to the
          // name or user field.
          String strMsg = e.getMessage();
          if (strMsg == null) {
            if (verbose) {
              e.printStackTrace();
            }
            strMsg = e.getClass().getName();
          }
          else {
            if (strMsg.indexOf("ERR=12505") != -1) {
              strMsg = bundle.getString("ERR_BAD_DB_NAME");
              dbInfoCard.focusOnName();
            }
            else if (strMsg.indexOf("ORA-01017") != -1) {
              strMsg = bundle.getString("ERR_BAD_USERNAME_PASSWORD");
              dbInfoCard.focusOnUser();
            }

            if (verbose) {
              System.out.println(strMsg);
            }

            strMsg = wrapMessage(strMsg);
          }

          JOptionPane.showMessageDialog(
              SetupInfoFrame.this,
              bundle.getString("ERR_ERROR") + strMsg + 
              bundle.getString("ERR_VERIFY_INFO"),
              appTitle, JOptionPane.ERROR_MESSAGE);
          // Returning before the common advance keeps the DB Info card shown.
          return;
        }
        finally {
          if (cam != null) {
            cam.release();
          }
        }        
      }
   
      // Common advance for the type and DB Info cards; Back becomes usable once past the first
      // step.
      ++cardIndex;
      backButton.setEnabled(true);
      final CardLayout cl = (CardLayout)cardPanel.getLayout();
      cl.show(cardPanel, cardNames.get(cardIndex));
    }
  }

  /**
   * COMPSVR Oracle uses the OCI URL form, other Oracle the thin form, anything else SQL Server,
   * each with the stored host, port, name and SSL setting.
   */
  private String buildUrl(DbParams dbParam) {
    if (oracleMode) {
      if("COMPSVR".equals(adminType)) {
        return DatabaseURLBuilder.getOracleOciURL(dbParam.host, dbParam.port, dbParam.dbName, dbParam.ssl);
      }
      else {
        return DatabaseURLBuilder.getOracleThinURL(dbParam.host, dbParam.port, dbParam.dbName, dbParam.ssl);
      }
    }
    else {
      return DatabaseURLBuilder.getSqlServerURL(dbParam.host, dbParam.port, dbParam.dbName, dbParam.ssl);
    }
  }

  class CancelActionListener implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent ae) {
      confirmAbort();
    }
  }

  /**
   * Text over 80 characters is split at the first space at or after index 75 of each remaining
   * piece, dropping that space for a newline; a piece with no such space is appended whole. A
   * 100-character message with one space at index 78 becomes 78 characters, a newline, then 21.
   */
  private String wrapMessage(String strMsg) {
    if (strMsg.length() <= 80) {
      return strMsg;
    }

    final StringBuilder sb = new StringBuilder(strMsg.length());
    while (true) {
      int iSp = strMsg.indexOf(' ', 75);
      if (iSp == -1) {
        sb.append(strMsg);
        break;
      }
      else {
        sb.append(strMsg.substring(0, iSp));
        strMsg = strMsg.substring(iSp + 1);
        if (strMsg.length() > 0) {
          sb.append("\n");
        }

        if (strMsg.length() > 80) {
          continue;
        }

        sb.append(strMsg);
        break;
      }
    }
    
    return sb.toString();
  }

  /**
   * Runs the bundled bootstrap.xsl with the current connection, encrypted password, version,
   * configName and log directory as parameters, the log directory falling back to the user's home
   * directory; any failure becomes a PhoenixException.
   */
  String buildBootstrapFile(String strExtra) throws PhoenixException {
    String strLogDir = logDir;
    if(strLogDir == null) {
        strLogDir = System.getProperty("user.home");
    }
    try {
      final DbParams dbParam = getDbParams(oracleMode);
      final XslTransformer d = XslTransformer.create(getClass().getResource("/com/pelsavia/admintool/blob/bootstrap.xsl"));

      d.setParameter("url", buildUrl(dbParam));
      d.setParameter("username", dbParam.user);
      // Only the encrypted form of the password goes into the output.
      d.setParameter("password", PasswordCipher.encryptWrapped(new String(dbParam.passwordChars)));
      d.setParameter("groupid", dbParam.groupId);
      d.setParameter("version", DefaultCfg.getVersion());
      d.setParameter("name", configName);
      d.setParameter("logdir", strLogDir);

      final StringWriter sw = new StringWriter();
      d.transform(new StreamResult(sw));
      return sw.toString();
    }
    catch (Exception e) {
      throw new PhoenixException("Unable to generate bootstrap file", e);
    }   
  }

  /**
   * Passes a progress value to the Advanced card.
   */
  void applyAdvancedOption(int iValue) {
    advancedCard.setProgress(iValue);
  }
  
  /**
   * A failure shows an error and exits. Otherwise it builds default configuration XML from the
   * current parameters and flags; a new configName gets the factory default and the named config
   * written, while an existing one has the factory default rewritten only when the stored factory
   * version is not the string 7.0.
   */
  void finishSetup(boolean bSuccess) {
    if(!bSuccess) {
      JOptionPane.showMessageDialog(this, bundle.getString("ERR_ERROR"),
          appTitle, JOptionPane.ERROR_MESSAGE);
      exit(-1);
    }

    DbParams dbParam = getDbParams(oracleMode);
    // Refreshes the parameter set from the DB Info card before it is used.
    dbInfoCard.populateParams(dbParam);
    final String name = dbParam.dbName;
    final String strDBDesc = name + " " + bundle.getString("DB_DESC");

    final DefaultCfg dc = new DefaultCfg(buildUrl(dbParam), dbParam.user,
            new String(dbParam.passwordChars), dbParam.groupId, name, strDBDesc, flags);
    String strDefaultConfig = "";
    try {
      strDefaultConfig = dc.toXMLString();
    }
    catch(Exception ex) {
      JOptionPane.showMessageDialog(this,
              bundle.getString("ERR_FILE_NOT_FOUND2") + " " + ex.getMessage(),
          appTitle, JOptionPane.ERROR_MESSAGE);
      exit(-1);
    }

    final String strVersion = DefaultCfg.getVersion();

    CfgAccessMgr access = null;
    try {
      final String url = buildUrl(dbParam);
      final MetaCfg mcfg = new MetaCfg(url, dbParam.user, new String(dbParam.passwordChars),
              dbParam.groupId, configName, logDir);
      access = new CfgAccessMgr(mcfg);
      if(!access.doesConfigExist(configName)) {
        access.writeFactoryDefaultConfig(strDefaultConfig, strVersion);
        access.writeConfig(configName, strDefaultConfig, strVersion);
      }
      else {
        if(!"7.0".equals(access.getFactoryConfigVersion())) {
          access.writeFactoryDefaultConfig(strDefaultConfig, strVersion);
        }
      }
    }
    catch (Exception e) {
      if (verbose) {
        e.printStackTrace();
      }
      // A store error leaves the window open with its buttons enabled, so the user can go back or
      // retry.
      JOptionPane.showMessageDialog(this, bundle.getString("ERR_ERROR") + e.getMessage(),
          appTitle, JOptionPane.ERROR_MESSAGE);        
      // Reenable buttons
      backButton.setEnabled(true);
      nextButton.setEnabled(true);
      cancelButton.setEnabled(true);
      return;
    }
    finally {
      if (access != null) {
        access.release();
      }
    }

    JOptionPane.showMessageDialog(this, bundle.getString("MSG_SUCCESS"), appTitle,
      JOptionPane.INFORMATION_MESSAGE);
    exit(0);
  }
  
  private void confirmAbort() {
    // Only a Yes answer exits with status -1; No or closing the dialog returns to the wizard.
    if (JOptionPane.showConfirmDialog(this, bundle.getString("MSG_CONFIRM_ABORT"),
        appTitle, JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE) == JOptionPane.YES_OPTION) {
      exit(-1);
    }    
  }
  
  /**
   * Implementation of KeyListener
   */
  @Override
  public void keyPressed(KeyEvent ke) {
    // Escape asks the same question as Cancel; a KeyListener on the frame receives keys only while
    // the frame holds focus.
    if (ke.getKeyCode() == KeyEvent.VK_ESCAPE) {
      confirmAbort();
    }
  }

  @Override
  public void keyReleased(KeyEvent ke) {
    // we're only interested in the pressing of keys, not releasing
    // or typing of them.
  }

  @Override
  public void keyTyped(KeyEvent ke) {
    // we're only interested in the pressing of keys, not releasing
    // or typing of them.
  }

  // writes a configuration file built from system properties
  public static void runFromSystemProperties() throws Exception {
    // Needs no window: reads the db.* properties, applies defaults and writes
    // DefaultCfg.toBREString output to the configuration file.
    String sDriver = System.getProperty("db.type");
    String sHost = System.getProperty("db.host");
    String sDBPort = System.getProperty("db.port");
    String sDBName = System.getProperty("db.name");
    String sUserName = System.getProperty("db.user.name");
    String sPassword = System.getProperty("db.user.password");
    String sGroupId = System.getProperty("db.groupid");
    String sCfgFile = System.getProperty("db.config.file");

    // db.type, db.config.file and db.name are required; user falls back to pubuser, password to an
    // empty string and group id to 1.
    if (sDriver == null) {
        throw new Exception("Please specify the database type in System property 'db.type'.");
    }

    if (sCfgFile == null) {
        throw new Exception("Please specify the configuration file in System property 'db.config.file'.");
    }    

    if (sDBName == null) {
        throw new Exception("Please specify the database instance name in System property 'db.name'.");
    }
    
    if (sUserName == null) {
        sUserName = "pubuser";
    }
   

    if (sPassword == null) {
        sPassword = "";
    }
            
    if (sGroupId == null) {
      sGroupId = "1";
    }
    
    // Integer.getInteger yields null when cfg.flag is absent or cannot be decoded, which selects
    // the default below.
    Integer cfgFlag = Integer.getInteger("cfg.flag");
    
    String sDBUrl = null;
    // Any db.type other than Oracle, ignoring case, is treated as SQL Server; both require
    // db.host, turn a blank port into 1521 or 1433, and build the URL with SSL off.
    if ("Oracle".equalsIgnoreCase(sDriver)) //$NON-NLS-1$
    {
        if (sHost == null) {
            throw new Exception("Please specify the database host name or IP address in System property 'db.host'.");
        }
        
        sDriver = "oracle.jdbc.driver.OracleDriver"; //$NON-NLS-1$

        if (sDBPort == null || sDBPort.trim().length() <= 0) {
            sDBPort = "1521";
        }
        sDBUrl = DatabaseURLBuilder.getOracleThinURL(sHost, sDBPort, sDBName, false);
    }
    else // either "Microsoft SQL Server" or default            
    {
        if (sHost == null) {
            throw new Exception("Please specify the database host name or IP address in System property 'db.host'.");
        }
        
        sDriver = "com.microsoft.sqlserver.jdbc.SQLServerDriver"; //$NON-NLS-1$

        if (sDBPort == null || sDBPort.trim().length() <= 0) {
            sDBPort = "1433";
        }
        sDBUrl = DatabaseURLBuilder.getSqlServerURL(sHost, sDBPort, sDBName, false);
    }
    
    // Without cfg.flag the default is the integration server bit alone.
    int iCfgFlag = 0;
    if (cfgFlag == null) {
        iCfgFlag = DefaultCfg.SHOW_INTGSRVR; // default
    }
    else {
        iCfgFlag = cfgFlag.intValue();
    }
    
    File cfgFile = new File(sCfgFile);

    File parentFile = cfgFile.getParentFile();
    
    // Parent folders are created only for a new file; a bare file name has no parent and resolves
    // against the working directory.
    if (!cfgFile.exists()) {
        if( parentFile != null && !parentFile.exists()) {
            parentFile.mkdirs();
        }
    }
    
    FileWriter fw = null;
    try {
        // Overwrites any existing file; IOCloserUtils closes the writer on every path, and write
        // errors propagate to the caller.
        fw = new FileWriter(cfgFile);
        final DefaultCfg dc = new DefaultCfg(sDBUrl, sUserName, sPassword, 
                sGroupId, sDBName, sDBName + " Database", iCfgFlag);

        fw.write(dc.toBREString());
    }
    finally {
      IOCloserUtils.close(fw);
    }
  }
}
