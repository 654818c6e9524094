/*
 * Builds the shared application context from JVM system properties, opens an undecorated main
 * dialog that owns the error dialogs, and keeps one client session. The constructor first reads
 * region, language, brand, database name, product code and folders. It then calls the abstract
 * configure, asks getLocalizer for the title, and last calls the abstract initialize, so
 * subclasses are set up in that order. login stores the Session that getSession and logout use,
 * and the folder getters build paths from homeDir. ensureConfig writes a default local
 * configuration through CfgAccessMgr when none exists yet.
 */
package com.pelsavia.integration.app.common;

import com.pelsavia.PhoenixException;
import com.pelsavia.ServerException;
import com.pelsavia.bo.common.LoginException;
import com.pelsavia.infr.admin.CfgAccessMgr;
import com.pelsavia.infr.admin.DefaultCfg;
import com.pelsavia.infr.admin.MetaCfg;
import com.pelsavia.integration.app.common.gui.ErrorDialog;
import com.pelsavia.integration.app.common.util.StringLocalizer;
import com.pelsavia.integration.client.ClientException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.common.DatabaseInstance;
import com.pelsavia.integration.network.NetworkException;

import java.awt.Toolkit;
import java.io.File;
import java.io.IOException;
import java.sql.SQLException;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public abstract class BaseApplicationContext implements ApplicationContext
{
	/**
	 * Base for the appdata, icons and logs paths; the constructor sets it from a bootstrap-home
	 * system property, defaulting to userDir.
	 */
	protected String homeDir;
	/**
	 * Owner passed to the JDialog constructors of ErrorDialog and ErrorDetailDialog.
	 */
	protected JDialog mainDialog;
	protected JFrame frame;
	protected JDialog activeDialog;
	protected String userName;
	protected String dbId;
	protected String password;
	protected String reserved;
	protected boolean reservedFlag;
	/**
	 * Set by markFailed; nothing in this class clears it.
	 */
	protected boolean failed;
        protected String brand;
	protected String region;
	protected String language;
	protected boolean delayEps;
	protected String userDir;
	protected String remoteUrl;
	protected String title;
	protected String dbName;
	protected Session session;
	protected String productCode;
	private String callingApp;
	
   /**
    * configure and initialize are called from here, before any subclass field initializers have
    * run, so overrides cannot rely on subclass fields being set yet.
    */
   public BaseApplicationContext()
   {
	    initLookAndFeel();
		userDir = System.getProperty("user.dir", ".");
	    remoteUrl = System.getProperty("api.remoteurl", null);
            brand = System.getProperty("api.schedulecomparison.brand", "ECE");
	    callingApp = System.getProperty("user.callingapp", "Project Manager");
	    region = System.getProperty("user.region", "US");
	    language = System.getProperty("user.language", "en");
	    // Only the text true, in any case, enables it, and an unset property counts as true: TRUE
	    // gives true, while yes or false give false.
	    delayEps = "true".equalsIgnoreCase(System.getProperty("delay.eps", "true"));      
	    dbName =  System.getProperty("login.dbName");
	    productCode = System.getProperty("primavera.product.code", "PM");
	    configure(region, language, brand);

	    // The localizer is first asked for after configure, so it can use the region, language and
	    // brand read above.
	    title = getLocalizer().getLocalString("title.application","Primavera");

	    homeDir = System.getProperty("primavera.bootstrap.home",userDir);
	    
	    	// Exists before initialize runs, so dialogs opened during initialize already have an
	    	// owner.
	    	mainDialog = new JDialog();
	        mainDialog.setTitle(title);
	        frame = new JFrame(title);
	        mainDialog.setUndecorated(true);
	        mainDialog.setBounds(-1,-1,-1,-1);
	        mainDialog.setVisible(true);
	        
        Toolkit.getDefaultToolkit().getImage(this.getIconsDir() + File.separator + "app.gif");
        
	    initialize();
   }

   public void initLookAndFeel()
   {
	   setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
   }
   
   /**
    * Any failure to apply the look and feel, such as an unknown class name, is ignored and the
    * current one stays in place.
    */
   public void setLookAndFeel(String lookandFeelClassName)   
   {
	   try 
	   { 
		   UIManager.setLookAndFeel(lookandFeelClassName);
	   }
	   catch (Exception e) { }
   }
   
   /**
    * Last step of the constructor; every field above is set by then.
    */
   protected abstract void initialize();
   
   @Override
   public String getAppDataDir()
   {
      // The constructor always sets homeDir, so the relative fallback applies only if a subclass
      // later sets it to null.
      if(this.homeDir != null)
         return this.homeDir + File.separator + "appdata";
      else
         return "appdata";
   }

   @Override
   public JDialog getActiveDialog()
   {
	   return activeDialog;
   }
   
   @Override
   public JDialog getMainDialog()
   {
      return mainDialog;
   }

   @Override
   public String getIconsDir()
   {
      if(this.homeDir != null)
         return this.homeDir + File.separator + "icons";
      else
         return "icons";
   }
   
   public abstract void configure(String region, String language, String brand);
   
   @Override
   public abstract StringLocalizer getLocalizer();
   
   @Override
   public Session getSession()
   {
      return session;
   }
   
   @Override
   public String getUserName()
   {
      return userName;
   }

   /**
    * The third argument is the database id and is passed second to Session.login, after remoteUrl.
    * Fields change only once Session.login returns, so a failed login leaves the previous session
    * and user in place.
    */
   @Override
   public Session login(String userName, String password, String dbID)
   throws LoginException, ServerException, NetworkException, ClientException
   {
           session = Session.login(remoteUrl,  dbID, userName, password);
           this.dbId = dbID;
           this.userName = userName;
           this.password = password;
           
           return session;
   }
   
   @Override
   public void logout()
   {
      // Requires an earlier successful login, since session is assigned only there; the field is
      // kept after logout.
      session.logout();
   }
   
   @Override
   public void setActiveDialog(JDialog dlg)
   {
      activeDialog = dlg;
   }
   
   @Override
   public void markFailed(Exception exception)
   {
      this.failed = true;
   }
   
   @Override
   public void showMessage(String message)
   {
   }

   @Override
   public String getLogsDir()
   {
      String logsFolder;
         
      if(this.homeDir != null)
         logsFolder = this.homeDir + File.separator + "logs";   
      else
         logsFolder = File.separator + "logs";
      
      return logsFolder;
   }
   
   @Override
   public String getRegion()
   {
	   return region;
   }
   
   @Override
   public String getLanguage()
   {
	   return language;
   }
 
   @Override
   public DatabaseInstance[] getDatabaseInstances()
   {
      // Any failure is shown in a modal ErrorDialog and turned into a null result, so callers must
      // check for null.
      try
      {
         return Session.getDatabaseInstances(remoteUrl);
      }
      catch (Exception e)
      {            
         ErrorDialog.showError(e);
         return null;
      }
   }

   @Override
   public String getDbName()
   {
      return dbName;
   }

   @Override
   public void setDbName(String databaseName)
   {
      this.dbName = databaseName;
   }

   @Override
   public String getHomeDir()
   {
      return homeDir;
   }

   @Override
   public String getTitle()
   {
      return title;
   }
   
   @Override
   public final String getProductCode()
   {
	   return productCode;
   }

   /**
    * Writes both the factory default and the current local configuration from one DefaultCfg, but
    * only when the local one does not exist yet. SQL and IO failures are rethrown as
    * PhoenixException carrying only the message.
    */
   private void createDefaultConfig() throws PhoenixException{
	   try {
		   MetaCfg metaCfg = new MetaCfg();
		   CfgAccessMgr cam = new CfgAccessMgr(metaCfg);

		   String localConfigName = metaCfg.getCurrentLocalCfgName();

		   if (!cam.doesConfigExist(localConfigName)) {
			   DefaultCfg dc = new DefaultCfg();
			   // initialize default db settings if a db name has been set
			   String dbName = getDbName();
			   // A null or empty database name keeps the plain DefaultCfg; otherwise the meta JDBC
			   // settings are copied in and the name is passed for two of its arguments.
			   if (!(dbName == null || dbName.equals(""))) {
				   dc = new DefaultCfg(metaCfg.getMetaJDBCURL(), metaCfg
						   .getMetaJDBCUser(), metaCfg.getMetaJDBCPasswd(),
						   metaCfg.getMetaJDBCGroupId(), dbName, dbName,
						   dc.getShowFlags());
			   }
			   // The BRE form is the fallback: if toXMLString throws, the context is marked failed
			   // and this string is written instead.
			   String strDefaultConfig = dc.toBREString();
			   try{
			        strDefaultConfig = dc.toXMLString();
		           }catch(Exception ex)
		        {
		             markFailed(ex);
		        }
			   String strVersion = "17.700";
			   cam.writeFactoryDefaultConfig(strDefaultConfig, strVersion);
			   cam.writeConfig(localConfigName, strDefaultConfig, strVersion);
		   }
	   } catch (SQLException ex) {
		   throw new PhoenixException(ex.getMessage());
	   } catch (IOException ex) {
		   throw new PhoenixException(ex.getMessage());
	   }
   }

   /**
    * Calling it again after the local configuration exists writes nothing.
    */
   public void ensureConfig() throws PhoenixException{
       createDefaultConfig();              
   }
   
}
