package com.pelsavia.infr.admin;

/**
 * Administration Manager Interface, used to register listeners
 * for setting changes and to refresh the configuration.
 *
 * 
 */
public interface AdminMgr {
    /**
     * @return the initialized admin manager of this process, or null before its init().
     */
    public static AdminMgr getAdminMgr() {
        return AdminMgrImpl.instance;
    }

    // ////////////////////////////////////////////////////////////////////
    // Public Methods
    // ////////////////////////////////////////////////////////////////////
    /**
     * Add listener for a single valued setting.
     *
     * @param settingName String
     * @param pl SettingsListener
     */
    public void addSettingListener(String settingName,
                                   SettingsListener pl);
    /**
     * Remove listener for a single valued setting.
     *
     * @param settingName String
     * @param pl SettingsListener
     */
    public void removeSettingListener(String settingName,
                                      SettingsListener pl);

    /**
     * Add listener for a duplicated setting.
     *
     * @param settingName String
     * @param pl SettingsListener
     */
    public void addDuplicatedSettingListener(String settingName,
                                             SettingsListener pl);
    /**
     * Remove listener for a duplicated setting.
     *
     * @param settingName String
     * @param pl SettingsListener
     */
    public void removeDuplicatedSettingListener(String settingName,
                                                SettingsListener pl);
    /**
     * Refresh the configuration and notify the listeners of
     * changed settings.
     */
    public void refreshConfiguration();
}
