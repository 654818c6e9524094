package com.pelsavia.infr.client;

import com.pelsavia.PhoenixException;

/**
 * Provides access to settings values.
 */
public interface SettingsProvider {
    
    /**
     * Get String setting from session settings
     * 
     * @param sSettingName Name of the setting
     * @return the string value of the requested setting
     */
	public String getStringSetting(String sSettingName);

    /**
     * Get String setting from session settings
     * 
     * @param sSettingName Name of the setting
     * @param sDefaultValue the parameter to return as default
     * @return the string value of the requested setting
     */
	public String getStringSetting(String sSettingName, String sDefaultValue);

    /**
     * Get integer setting from session settings
     * 
     * @param sSettingName Name of the setting
     * @return Integer value of the requested setting
     */
	public int getIntSetting(String sSettingName);

    /**
     * Get integer setting from session settings
     * 
     * @param sSettingName Name of the setting
     * @param iDefaultValue the parameter to return as default
     * @return Integer value of the requested setting
     */
	public int getIntSetting(String sSettingName, int iDefaultValue);
    
    /**
     * Get boolean setting from session settings
     * 
     * @param sSettingName Name of the setting
     * @return Boolean value of the requested setting
     */
	public boolean getBooleanSetting(String sSettingName);

    /**
     * Get boolean setting from session settings
     * 
     * @param sSettingName Name of the setting
     * @param bDefaultValue the parameter to return as default
     * @return Boolean value of the requested setting
     */
	public boolean getBooleanSetting(String sSettingName, boolean bDefaultValue);
    
    /**
     * Get a String setting that may exist either in the session settings or as a global duplicated setting.
     * 
     * @param sSessionSettingName Name of the setting that may exist in session settings
     * @param sDuplicatedSettingName Name of the setting that may exist in a global duplicated setting
     * @param sDuplicatedSettingScope Scope of the global duplicated setting
     * @param defaultValue the parameter to return as default
     * @return the string value of the requested setting
     */
	public String getDuplicatedSetting(String sSessionSettingName, String sDuplicatedSettingName, String sDuplicatedSettingScope, String defaultValue);
	
	/**
     * Get String setting
     * 
     * @param sSettingName Name of the setting
     * @param sDefaultValue the parameter to return as default
     * @return the string value of the requested setting
	 * @throws PhoenixException 
     */
	public String getMMStringSetting(String sSettingName, 
			String sDefaultValue) throws PhoenixException;
	
	
    /**
     * Gets and returns the time stamp service refresh rate from the 
     * settings.
     * 
     * @return time stamp service refresh rate
     */
    public int getTimeStampServiceRefreshRate();
}
