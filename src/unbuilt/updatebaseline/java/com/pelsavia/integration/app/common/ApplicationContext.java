/*
 * Declares what the GUI and login code need from one shared context: a client session with login
 * and logout, a string localizer, folders for icons, app data and logs, and the main and active
 * dialogs. It also covers region, language, database name, title and product code. The error
 * dialogs reach it through ApplicationContextHolder.
 */
package com.pelsavia.integration.app.common;

import com.pelsavia.ServerException;
import com.pelsavia.bo.common.LoginException;
import com.pelsavia.integration.app.common.util.StringLocalizer;
import com.pelsavia.integration.client.ClientException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.common.DatabaseInstance;
import com.pelsavia.integration.network.NetworkException;

import javax.swing.JDialog;

public interface ApplicationContext 
{
   public Session getSession();
   
   public StringLocalizer getLocalizer();
   
   public String getIconsDir();
   
   public String getAppDataDir();
   
   public JDialog getMainDialog();
   
   public void setActiveDialog(JDialog dlg);
   
   public JDialog getActiveDialog();
   
   public String getUserName();
   
   public void showMessage(String message);
   
   public void markFailed(Exception exception);

   /**
    * BaseApplicationContext treats the third argument as a database id, not a server address.
    */
   public Session login(String username, String password, String server)
   throws LoginException, ServerException, NetworkException, ClientException;

   public void logout();
   
   public String getLogsDir();
   
   public DatabaseInstance[] getDatabaseInstances();
   
   public String getRegion();
    public String getLanguage();
    public String getDbName();
    public void setDbName(String dbName);
    
    public String getHomeDir();
    public String getTitle();
    public String getProductCode();
   
}
