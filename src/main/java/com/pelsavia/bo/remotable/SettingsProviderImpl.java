package com.pelsavia.bo.remotable;

import com.pelsavia.PhoenixException;
import com.pelsavia.bre.SystemFacadeFactory;
import com.pelsavia.infr.client.SettingsProvider;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Simple implementation of com.pelsavia.infr.client.SettingsProvider for 
 * business objects.
*/
public class SettingsProviderImpl implements SettingsProvider, Serializable
{
  /**
   * @param setting - setting
   */
  @Override
  public boolean getBooleanSetting(String setting) {
    // Holds no state; every call reads from the system facade when it is made.
    return SystemFacadeFactory.getSystemFacade().getBooleanSetting(setting);

  }

  /**
   * @param strSetting - setting
   * @param bDefault - default
   */
  @Override
  public boolean getBooleanSetting(String strSetting, boolean bDefault)
  {
    return SystemFacadeFactory.getSystemFacade().getBooleanSetting(strSetting,
      bDefault);
  }

  /*
   * Method to obtain duplicated settings
   *
   * @param strDuplicatable
   * @param strDuplicatableID
   * @param strDuplicatableIdVal
   * @param strSubSetting
   */
  @Override
  public String getDuplicatedSetting(String strDuplicatable,
                                     String strDuplicatableID,
                                     String strDuplicatableIdVal,
                                     String strSubSetting)
  {
    return (SystemFacadeFactory.getSystemFacade().getDuplicatedSetting(
      strDuplicatable, strDuplicatableID, strDuplicatableIdVal, strSubSetting));
  }

  /**
   * @param name - setting
   * @param key - key
   * @param value - value
   * @param subname - sub setting
   * @return Map
   */
  public Map<String,String> getAttributeDuplicatedSettingMapEx(String name,
    String key, String value, String subname)
  {
      return
     SystemFacadeFactory.getSystemFacade().getAttributeDuplicatedSettingMapEx(name, key, value, subname);
  }

  /**
   * @param setting - setting
   */
  @Override
  public int getIntSetting(String setting)
  {
    return SystemFacadeFactory.getSystemFacade().getIntSetting(setting);
  }

  /**
   * @param strSetting - setting
   * @param iDefault - default
   */
  @Override
  public int getIntSetting(String strSetting, int iDefault)
  {
    return SystemFacadeFactory.getSystemFacade().getIntSetting(strSetting,
      iDefault);
  }

  /**
   * @param name - name
   */
  @Override
  public String getStringSetting(String name)
  {
    return SystemFacadeFactory.getSystemFacade().getStringSetting(name);
  }

  /**
   * @param name - name
   * @param strDefault - default
   */
  @Override
  public String getStringSetting(String name, String strDefault)
  {
    return SystemFacadeFactory.getSystemFacade().getStringSetting(name,strDefault);
  }

  /**
   * Retrieves the MethodologyManagement settings for the targeted database.
   *
   * @param setting the setting to be returned
   * @param dbId the targetted database for request
   * @return the string value found for the given setting, empty string if the database is not found
   */
  @Override
  public String getMMStringSetting(String setting, String dbId) throws PhoenixException
  {
    try
    {
      // Scans all Database.Instance entries; the first whose id matches dbId, ignoring case, wins.
      Collection<Map<String, String>> cDBInstances =
         SystemFacadeFactory.getSystemFacade().getDuplicatedSettingMap("Database.Instance");

      Iterator<Map<String, String>> itDBIs = cDBInstances.iterator();

      while(itDBIs.hasNext())
      {
        Map<String, String> hmDBI = itDBIs.next();
        String s = hmDBI.get("id");
        if (s.equalsIgnoreCase(dbId))
        {
          // The MethodologyManagement subsetting is looked up by the instance's Name, not by its
          // id.
          String strDBName = hmDBI.get("Name");
          hmDBI = SystemFacadeFactory.getSystemFacade().getDuplicatedSettingMapEx(
            "Database.Instance",
            "Name",
            strDBName,
            "MethodologyManagement");
          // Gives null, not an empty string, when the matched instance lacks this setting.
          return hmDBI.get(setting);       
        }
      }
    }
    catch(Exception ex)
    {
      // Any failure, including an entry with no "id" value, is rethrown as PhoenixException naming
      // the setting.
      throw new PhoenixException("Error getting MM setting value: " + setting, ex);
    }
    
    // Reached only when no instance matches dbId.
    return "";
  }

  /**
   * @return timestamp service refresh rate
   */
  @Override
  public int getTimeStampServiceRefreshRate()
  {
    // No default is given here, unlike getIntSetting(String, int).
    return SystemFacadeFactory.getSystemFacade().getIntSetting("Services.TimestampService.RefreshRate");
  }
}
