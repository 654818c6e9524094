/*
 * Static administration helpers covering configuration listing, update and deletion, database and
 * credential queries, connection tests, and generation of an autoconfig properties file. Each
 * configuration operation opens its own CfgAccessMgr and releases it afterwards. The methods that
 * read meta-database settings build a fresh MetaCfg on each call. Encrypted passwords arriving in
 * maps are decrypted with CryptoUtil before use.
 */
package com.pelsavia.bo.remotable;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.CryptoUtil;
import com.pelsavia.common.strcon.StringCodes;
import com.pelsavia.common.strcon.StringConstantsFactory;
import com.pelsavia.common.util.IOCloserUtils;
import com.pelsavia.infr.SysServicesFactory;
import com.pelsavia.infr.admin.CfgAccessMgr;
import com.pelsavia.infr.admin.ConfigManipulator;
import com.pelsavia.infr.admin.MetaCfg;
import com.pelsavia.infr.admin.form.DatabaseNameParser;
import com.pelsavia.infr.admin.form.FormModel;
import com.pelsavia.infr.db.PrivUserResolver;
import com.pelsavia.infr.srvcs.RegistryService;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class ConfigAdminUtil
  implements StringCodes
{
  public static String[] getConfigurationNames()
    throws SQLException, PhoenixException
  {
    // Starts as null so the finally block skips release when the CfgAccessMgr constructor itself
    // throws.
    CfgAccessMgr cam = null;
    try
    {
      cam = new CfgAccessMgr();
      // Only the keys of the available local configs are returned, as a String array.
      return cam.getAvailableLocalConfigs().keySet().toArray(new String[0]);
    }
    finally
    {
      if (cam != null) {
        cam.release();
      }
    }
  }

  public static FormModel getConfigurations()
    throws SQLException, IOException, PhoenixException
  {
    CfgAccessMgr cam = null;
    try
    {
      cam = new CfgAccessMgr();
      return cam.getConfigurations();
    }
    finally
    {
      if (cam != null) {
        cam.release();
      }
    }
  }

  public static Collection getDatabases()
  {
    RegistryService regSvc = SysServicesFactory.getSysServices().getRegSvc();
    // With no registry service an empty list is returned instead of null.
    if (regSvc != null) {
      return regSvc.getDBList();
    }
    return new ArrayList();
  }

  /**
   * Any failure, including a null username or a meta-config lookup error, is swallowed and
   * reported as false.
   */
  public static boolean isPrivilegedCredentials(String username, String password)
  {
    try
    {
      MetaCfg metaCfg = new MetaCfg();
      PrivUserResolver pur = new PrivUserResolver(metaCfg.getMetaJDBCURL(), metaCfg.getMetaJDBCUser(), metaCfg.getMetaJDBCPasswd(), metaCfg.getMetaJDBCGroupId());
      // Both the username and the password must equal the privileged pair resolved from the
      // meta-database settings.
      return (username.equals(pur.getPriviledgedUser())) && (password.equals(pur.getPriviledgedPassword()));
    }
    catch (Exception e) {
    }
    return false;
  }

  public static String getMetaJDBCUser()
  {
    try {
      // On a PhoenixException the trace is printed and an empty string is returned.
      return new MetaCfg().getMetaJDBCUser();
    } catch (PhoenixException e) {
      e.printStackTrace();
    }return "";
  }

  /**
   * Falls back in stages: it formats string constant 81 with the parsed meta database name, and if
   * that name or the formatted result is null, it uses local string 82.
   */
  public static String getMetaJDBCDisplayName()
  {
    String metaDbName = null;
    try {
      metaDbName = DatabaseNameParser.extractDatabaseName(new MetaCfg().getMetaJDBCURL());
    } catch (PhoenixException e) {
      e.printStackTrace();
    }
    String dbDisplayName = null;
    if (metaDbName != null)
    {
      dbDisplayName = StringConstantsFactory.getProcessedStringConstant(81, metaDbName);
    }

    if (dbDisplayName == null)
    {
      dbDisplayName = SysServicesFactory.getSysServices().getLocalString(82);
    }

    return dbDisplayName;
  }

  public static void updateConfiguration(String button, String configName, String property)
    throws SQLException, IOException, PhoenixException
  {
    CfgAccessMgr cam = null;
    try
    {
      cam = new CfgAccessMgr();
      cam.updateConfiguration(button, configName, property);
    }
    finally
    {
      if (cam != null)
        cam.release();
    }
  }

  public static void deleteConfigurations(List<String> configTDNames)
    throws SQLException, PhoenixException
  {
    CfgAccessMgr cam = new CfgAccessMgr();

    // Each deletion is attempted independently. An SQLException is logged and its name recorded,
    // and the loop continues with the remaining names.
    List configNamesFailedRemoval = new ArrayList();
    for (Iterator i = configTDNames.iterator(); i.hasNext(); )
    {
      String configTDName = (String)i.next();
      try
      {
        System.out.println("Deleting \"" + configTDName + "\" configuration");

        cam.deleteLocalConfig(configTDName);
      }
      catch (SQLException e)
      {
        SysServicesFactory.getSysServices().error("Failure deleting administration configuration", e);

        configNamesFailedRemoval.add(configTDName);
      }

    }

    cam.release();
    // After all attempts, any recorded failures become one exception. For example, failures on "a"
    // and "b" give "Unable to delete configurations: a, b".
    if (configNamesFailedRemoval.size() > 0)
    {
      String errMsg = "Unable to delete ";
      if (configNamesFailedRemoval.size() == 1)
      {
        errMsg = errMsg + "configuration: ";
      }
      else
      {
        errMsg = errMsg + "configurations: ";
      }

      for (int a = 0; a < configNamesFailedRemoval.size(); a++)
      {
        String deletedConfigName = (String)configNamesFailedRemoval.get(a);
        if (a > 0)
        {
          errMsg = errMsg + ", ";
        }

        errMsg = errMsg + deletedConfigName;
      }
      throw new PhoenixException(errMsg);
    }
  }

  public static void testConnection(Map dbInfo)
    throws SQLException, PhoenixException
  {
    // The map must hold URL, UserName and an encrypted Password. The password is decrypted before
    // the connection test.
    new ConfigManipulator().testConnection((String)dbInfo.get("URL"), (String)dbInfo.get("UserName"), CryptoUtil.decrypt((String)dbInfo.get("Password")));
  }

  public static void createAutoConfigFile(Map autoConfigInfo)
    throws PhoenixException
  {
    String libraryName = (String)autoConfigInfo.get("LibraryName");
    String cluster = (String)autoConfigInfo.get("ServerName");
    String realmName = "autoconfig_realm";
    String domainName = (String)autoConfigInfo.get("CollaborationDomain");

    String domainAdminUser = (String)autoConfigInfo.get("AdminUserName");
    String domainAdminPassword = CryptoUtil.decrypt((String)autoConfigInfo.get("AdminPassword"));
    String poolUserName = (String)autoConfigInfo.get("PoolUserName");
    String poolUserPassword = CryptoUtil.decrypt((String)autoConfigInfo.get("PoolUserPassword"));

    // The domain is checked first, before the library and server names.
    if ((domainName == null) || (domainName.length() == 0)) {
      throw new PhoenixException("Collaboration domain name was missing or invalid");
    }

    // The facility name is the domain up to its last dot. "corp.example" gives "corp_facility",
    // "a.b.c" gives "a.b_facility", and "hub" with no dot gives "hub_facility".
    int splitPoint = domainName.lastIndexOf('.');
    if (splitPoint == -1) {
      splitPoint = domainName.length();
    }
    String facilityName = domainName.substring(0, splitPoint) + "_facility";

    if ((libraryName == null) || (libraryName.length() == 0)) {
      throw new PhoenixException("Collaboration server LibraryName was missing or invalid");
    }

    if ((cluster == null) || (cluster.length() == 0)) {
      throw new PhoenixException("Collaboration server name was missing or invalid");
    }

    String newRealmName = realmName;

    // Properties.setProperty rejects null values with a NullPointerException, so absent admin or
    // pool entries fail here rather than with a PhoenixException.
    Properties autoconfig = new Properties();
    autoconfig.setProperty("libraryName", libraryName);
    autoconfig.setProperty("cluster", cluster);
    autoconfig.setProperty("facilityName", facilityName);
    autoconfig.setProperty("setWorkspaceHome", "true");
    autoconfig.setProperty("newRealmName", newRealmName);
    autoconfig.setProperty("isMasterRealm", "true");
    autoconfig.setProperty("domainName", domainName);
    autoconfig.setProperty("adminUserName", domainAdminUser);
    autoconfig.setProperty("adminUserPassword", domainAdminPassword);
    autoconfig.setProperty("proxyUser", poolUserName);
    autoconfig.setProperty("proxyUserPasword", poolUserPassword);

    autoconfig.setProperty("trusteeName", "DomainAdmin");
    autoconfig.setProperty("trusteePassword", "");

    BufferedOutputStream bos = null;
    try
    {
      // The path is relative to the process working directory, and any existing file there is
      // overwritten.
      bos = new BufferedOutputStream(new FileOutputStream("config/autoconfig.properties"));

      autoconfig.store(bos, "input file generated from BREAdmin");
    }
    catch (IOException e) {
      throw new PhoenixException("Problem creating temporary autoconfig.properties file", e);
    }
    finally
    {
      IOCloserUtils.close(bos);
    }
  }
}
