package com.pelsavia.infr.admin;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.BootstrapHome;
import com.pelsavia.common.RWLock;
import com.pelsavia.common.PasswordCipher;
import com.pelsavia.common.exceptions.InvalidBootstrapException;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.i18n.StringLocalizerFactory;
import com.pelsavia.common.util.IOCloserUtils;
import com.pelsavia.infr.q.VMIDGenerator;
import com.pelsavia.infr.log.LogMgrRegistry;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Document;

/**
 * Phoenix Settings Manager
 */
public class SettingsManagerImpl implements SettingsManager {

    public static final String CONFIG_FILE_NAME = "phoenixcfg.xml";
    public static final String ROOT_CONFIG_NAME = "PhoenixSettings";

    /**
     * Synchronization object to guard initialization synchronization
     */
    private final Object initLock = new Object();

    /**
     * Read-write lock for settings maps
     */
    private final RWLock rwLock = new RWLock();

    /**
     * True once the bootstrap home has been verified and initialization was triggered on first use
     */
    private boolean bootstrapped = false;

    /**
     * Sets the meta config provider used to read the configuration from the database.
     *
     * @param mcp the meta config provider
     */
    public void setMetaConfigProvider(MetaConfigProvider mcp) {
        this.metaConfigProvider = mcp;
    }

    private MetaConfigProvider metaConfigProvider;
    private XmlSettings settingsHolder = null;

    /**
     * Key:value for settings that do not get duplicated.
     */
    private Map<String, String> singleSettings;

    /**
     * Key:value for settings that were duplcated via a user supplied id.
     */
    private Map<String, String> duplicatedSettings;

    @Override
    public Document getSettingsDoc() {
        if (settingsHolder == null) {
            ensureBootstrapped();
            if (settingsHolder == null) {
                return null;
            }
        }
        return settingsHolder.getDocument();
    }

    private URL getConfigUrl() {
        try {
            String urlInfo = System.getProperty("primavera.config.url");

            // null URL means use another method of initialization...
            if (urlInfo == null) {
                return null;
            }
            return new URL(urlInfo);
        } catch (Exception e) {
            return null;
        }
    }

    private String getConfigFilePath() {
        // An explicitly configured bootstrap config path takes precedence
        String cfgFilePath = System.getProperty("primavera.bootstrap.config");
        if (cfgFilePath != null) {
            return cfgFilePath;
        }

        String os = System.getProperty("os.name");

        String ret = "";

        if (os.toLowerCase().indexOf("windows") != -1) {
            ret = System.getProperty("user.home") + File.separator + "Application Data"
                    + File.separator + "Primavera" + File.separator + "Phoenix" + File.separator
                    + CONFIG_FILE_NAME;
        } else {
            ret = System.getProperty("user.home") + File.separator
                    + ".primavera" + File.separator + CONFIG_FILE_NAME;
        }
        return ret;
    }

    /**
     * Initialize Settings.
     * <p/>
     * The ordering is as follows:<ol>
     * <li>If URL supplied, try it.
     * <li>If file exists, use it.
     * <li>Retrieve settings from database
     * </ol>
     */
    public void init() {
        // Both sources yield a stream that must be closed in the finally block; XmlSettings is
        // built from it before the close happens.
        BufferedInputStream configReader = null;
        try {
            String message = null;

            // Try to get config file from URL first
            URL url = getConfigUrl();

            // A configured URL wins over the local file; a malformed URL is treated as absent by
            // getConfigUrl, so the file path is tried instead.
            if (url != null) {
                configReader = new BufferedInputStream(url.openStream());
                message = url.getPath();
            } else {
                // If no URL, try local file...

                message = getConfigFilePath();

                // A missing file throws FileNotFoundException, which is the normal route to the
                // database configuration rather than an error.
                configReader = new BufferedInputStream(new FileInputStream(message));
            }

            // if URL or local disk file, then we're good.

            settingsHolder = new XmlSettings(configReader);

            // The maps are rebuilt only after settingsHolder is replaced, so getSettings reflects
            // the newly read source.
            loadSettings();
            System.out.println("\nLocal configuration file was found:\n" + message + "\n");

            LogMgrRegistry.getLogger(SettingsManagerImpl.class).info("Settings Manager initialized using url or local config file");

        } catch (FileNotFoundException fnFe) {
            //this is ok.
            loadFromDatabase();
            LogMgrRegistry.getLogger(SettingsManagerImpl.class).info("Settings Manager initialized using database configuration");
        } catch (IOException iE) {
            // Not fatal: fall back to the database configuration
            loadFromDatabase();
            LogMgrRegistry.getLogger(SettingsManagerImpl.class).info("Settings Manager initialized using database configuration");
        } catch (PhoenixException e) {
            // On PhoenixException settingsHolder may already hold the new document while the maps
            // still hold the previous load.
            LogMgrRegistry.getLogger(SettingsManagerImpl.class).error("Failed to initialize settings manager", e);
        } finally {
            IOCloserUtils.close(configReader);
        }

    }

    /**
     * Stop Settings Manager
     */
    public void destroy() {
        LogMgrRegistry.getLogger(SettingsManagerImpl.class).info("Settings manager destroyed");
    }

    /**
     * Loads settings from the database if no xml was found or was invalid.
     */
    private void loadFromDatabase() {
        try {
            // The access manager is released only on success; if readConfig throws, release is
            // skipped and the exception lands in the catch below.
            CfgAccessMgr configAccess = new CfgAccessMgr(metaConfigProvider.getMetaConfig());
            settingsHolder = new XmlSettings(configAccess.readConfig());
            configAccess.release();

            loadSettings();

            logSettings();

        } catch (Exception e) {
            // In install mode a missing database configuration is expected, so nothing is printed
            // and settingsHolder stays as it was.
            if (!"install".equals(System.getProperty("admin.mode"))) {
                // Display a message to the user on the console instead of a stack trace
                if (e.getMessage() != null) {
                    System.out.println(e.getMessage());
                } else {
                    System.out.println("ERROR - Configuration was not found in database.");
                }
            }
        }
    }

    /**
     * Log the phoenix settings
     */
    private void logSettings() {
        // Any failure here is logged and swallowed, so a logging problem never aborts database
        // initialization.
        try {
            if (getBooleanSetting("Log.ConsoleLogger.Enabled")) {
                String property = System.getProperty("line.separator");
                StringLocalizer stringLocalizer = StringLocalizerFactory.getStringLocalizer(Locale.getDefault());
                StringBuilder builder = new StringBuilder(stringLocalizer.getLocalString("services.configuration.title")).
                        append(property);
                builder.append("ID = ").append(VMIDGenerator.getServerID()).append(property);
                builder.append("Configuration = ").
                        append(metaConfigProvider.getMetaConfig().getCurrentLocalCfgName()).
                        append(property);
                // Raw Map because the values are cast to String one by one below.
                Map settings = getSettings();
                List<String> list = new ArrayList<String>(settings.keySet());
                Collections.sort(list);

                for (String s : list) {
                    builder.append("\t");
                    builder.append(s);
                    builder.append(" = ");
                    builder.append((String) settings.get(s));
                    builder.append(property);
                }
                LogMgrRegistry.getLogger(SettingsManagerImpl.class).info(builder.toString());
            }
        } catch (Exception e) {
            StringLocalizer stringLocalizer = StringLocalizerFactory.getStringLocalizer(Locale.getDefault());
            LogMgrRegistry.getLogger(SettingsManagerImpl.class).error(stringLocalizer.getLocalString("services.configlogging.failure"), e);
        }
    }

    /**
     * Get all settings and their values.
     *
     * @return map Map containing settings and their values
     */
    public Map<String, String> getSettings() {
        // Duplicated entries are put last, so a key present in both maps takes the duplicated
        // value.
        Map<String, String> settings = new HashMap<String, String>();

        if (singleSettings != null) {
            settings.putAll(singleSettings);
        }

        if (duplicatedSettings != null) {
            settings.putAll(duplicatedSettings);
        }

        return settings;
    }

    /**
     * This method is called to get all settings and their values.
     *
     * @return map Map containing settings and their values
     */
    @Override
    public Map<String, String> getAllSettingsMap() {

        return getSettings();
    }

    @Override
    public void refreshSettings() {
        // Re-reads from the URL, the file or the database, in the same order as at startup, and
        // rebuilds both maps.
        init();
    }

    /**
     * Load settings from the settings holder into the internal maps
     */
    protected void loadSettings() {

        // Reached before initialization only through ensureBootstrapped; if bootstrap still leaves
        // no holder the maps stay untouched.
        if (settingsHolder == null) {
            ensureBootstrapped();
            if (settingsHolder == null) {
                return;
            }
        }

        try {
            // Both maps are replaced under the write lock so readers never see one new map beside
            // one old map.
            rwLock.acquireWriteLock();
            singleSettings = new HashMap<String, String>(50, 0.75f);
            duplicatedSettings = new HashMap<String, String>(50, 0.75f);
            settingsHolder.saveSettings(singleSettings, duplicatedSettings);
        } catch (InterruptedException ie) {
        } finally {
            rwLock.dropLock();
        }
    }

    @Override
    public Map<String, String> getSingleSettingMap() {
        try {
            rwLock.acquireReadLock();
            // Null means settings were never loaded, distinct from the empty map returned when the
            // wait for the lock is interrupted.
            if (singleSettings == null) {
                return null;
            }
            return new HashMap<String, String>(singleSettings); // copy for safety
        } catch (InterruptedException ie) {
            return new HashMap<String, String>();
        } finally {
            rwLock.dropLock();
        }
    }

    @Override
    public Map<String, String> getDuplicatedSettingMap() {
        try {
            rwLock.acquireReadLock();
            if (duplicatedSettings == null) {
                return null;
            }
            return new HashMap<String, String>(duplicatedSettings); // copy for safety
        } catch (InterruptedException ie) {
            return new HashMap<String, String>();
        } finally {
            rwLock.dropLock();
        }
    }

    /**
     * Attempt to initialize the settings manager on first call, once the bootstrap home is verified.
     */
    private void ensureBootstrapped() {
        // Bootstrap runs at most once; later calls return at once even if init found no
        // configuration, so the getters then keep returning null or defaults.
        synchronized (this.initLock) {
            try {
                if (this.bootstrapped) {
                    return;
                } else {
                    // verify BootstrapHome is defined
                    BootstrapHome.get();
                    // Set before init, because init calls loadSettings, which can call back into
                    // this method; the flag stops that re-entry from running init twice.
                    this.bootstrapped = true;
                    // re-initialize configuration
                    init();
                }
            } catch (InvalidBootstrapException e) {
                LogMgrRegistry.getLogger(SettingsManagerImpl.class).warn(
                        "Sys Services reinitialization failed", e);
            }
        }
    }

    /**
     * Get a single, String-type setting.
     *
     * @param name the name of the setting to look for. Example:
     *             <code>
     *             <pre>Service.Scheduler.Enabled</pre>
     *             </code>
     * @return The value of the setting, or null if the settings are not available.
     */
    @Override
    public String getStringSetting(String name) {
        if (settingsHolder == null) {
            ensureBootstrapped();
            if (settingsHolder == null) {
                return null;
            }
        }
        return settingsHolder.getSetting(name);
    }

    /**
     * Get a single, String-type setting, or supplied default string
     */
    @Override
    public String getStringSetting(String name, String strDefault) {
        if (settingsHolder == null) {
            ensureBootstrapped();
            if (settingsHolder == null) {
                return strDefault;
            }
        }
        return settingsHolder.getSettingOrDefault(name, strDefault);
    }

    /**
     * Get duplicated types of settings.
     *
     * @param name the name of the duplicated setting to look for, e.g. "Database.Instance".
     * @return Collection, each Map is a separate setting, or null if the settings are not available
     */
    @Override
    public Collection<Map<String, String>> getDuplicatedSettingMap(String name) {
        if (settingsHolder == null) {
            ensureBootstrapped();
            if (settingsHolder == null) {
                return null;
            }
        }
        return settingsHolder.getElementList(name);
    }

    /**
     * Get the sub-settings of the duplicated setting whose <code>key</code> setting equals <code>value</code>.
     *
     * @param name    the name of the duplicated setting, e.g. "Database.Instance".
     * @param key     the name of the setting to match.
     * @param value   the value of the matched setting.
     * @param subname the name of the sub-section to return.
     * @return The map with found settings
     */
    @Override
    public Map<String, String> getDuplicatedSettingMapEx(String name, String key, String value, String subname) {
        if (settingsHolder == null) {
            ensureBootstrapped();
            if (settingsHolder == null) {
                return null;
            }
        }
        return settingsHolder.findSubSettings(name, key, value, subname);
    }

    /**
     * Same as <pre>getDuplicatedSettingMapEx</pre>,
     * only instead of key=value comparison given attribute/values are
     * matched against attributes of the node.
     *
     * @param name    the name of the setting to look for.
     * @param key     the name of the attribute to look for.
     * @param value   the value of the attribute to be searched for.
     * @param subname the name of the node(s) to collect.
     * @return The map with found settings
     */
    @Override
    public Map<String, String> getAttributeDuplicatedSettingMapEx(String name, String key, String value, String subname) {
        if (settingsHolder == null) {
            ensureBootstrapped();
            if (settingsHolder == null) {
                return null;
            }
        }
        return settingsHolder.findSubSettingsByAttribute(name, key, value, subname);
    }

    /**
     * Same as <pre>getAttributeDuplicatedSettingMapEx</pre>,
     * only can be used for two nested levels of attribute/value matching.
     *
     * @param name        the name of the setting to look for.
     * @param baseKey     the outer node attribute.
     * @param baseValue   the outer node attribute value.
     * @param nestedName  the name of the nested setting to look for.
     * @param nestedKey   the nested node attribute.
     * @param nestedValue the nested node attribute value.
     * @return The map with found settings
     */
    @Override
    public Map<String, String> getAttributeNestedDuplicatedSettingMapEx(String name, String baseKey, String baseValue,
                                                                        String nestedName, String nestedKey, String nestedValue) {
        if (settingsHolder == null) {
            ensureBootstrapped();
            if (settingsHolder == null) {
                return null;
            }
        }
        return settingsHolder.findNestedSettings(name, baseKey, baseValue, nestedName, nestedKey, nestedValue);
    }

    /**
     * Get the set of keys (settings) whose values are stored encrypted internally.
     *
     * @return the set of keys, an empty set if nobody is there
     */
    @Override
    public Set<String> getEncryptedKeys() {
        // Unlike the other getters this never triggers bootstrap, and returns an empty set before
        // loading.
        if (settingsHolder == null) {
            return new HashSet<String>();
        }

        return new HashSet<String>(settingsHolder.getEncryptedKeys());
    }

    /**
     * Get an individual setting that is duplicable
     *
     * @param strDuplicatable   e.g., Database.Instance
     * @param strDuplicatableID e.g., <Instance id='5'>
     * @param duplicatableIdVal e.g., 5
     * @param strSubSetting     e.g., DatabaseVendor
     * @return The requested setting.
     */
    @Override
    public String getDuplicatedSetting(String strDuplicatable, String strDuplicatableID, String duplicatableIdVal, String strSubSetting) {
        Collection<Map<String, String>> cDuplicatable = getDuplicatedSettingMap(strDuplicatable);
        // Throws NullPointerException when settings are unavailable, since getDuplicatedSettingMap
        // then returns null.
        Iterator<Map<String, String>> itDuplicatable = cDuplicatable.iterator();
        String duplicatableSetting = "";
        // No break: if several entries share the id, the last match wins; with no match the result
        // is the empty string.
        while (itDuplicatable.hasNext()) {
            Map<String, String> hmDuplicatableInstance = itDuplicatable.next();

            String duplicatableID = hmDuplicatableInstance.get(strDuplicatableID);

            // Called on the argument, so a null duplicatableIdVal throws, while a map without the
            // id key simply does not match.
            if (duplicatableIdVal.equalsIgnoreCase(duplicatableID)) {
                duplicatableSetting = hmDuplicatableInstance.get(strSubSetting);
            }
        }
        return duplicatableSetting;
    }

    public String getSettingAttribute(String name, String attrName) {
        if (settingsHolder == null) {
            ensureBootstrapped();
            if (settingsHolder == null) {
                return null;
            }
        }
        return settingsHolder.getSettingByPath(name, attrName);
    }

    /**
     * Get methodology management properties
     *
     * @param strSetting The name of the setting.
     * @param strDBID    The id of the database instance.
     */
    @Override
    public String getMMStringSetting(String strSetting, String strDBID) {
        String strMMSettingValue = "";
        Collection<Map<String, String>> cDBInstances = getDuplicatedSettingMap("Database.Instance");
        Iterator<Map<String, String>> itDBIs = cDBInstances.iterator();
        while (itDBIs.hasNext()) {
            Map<String, String> hmDBI = itDBIs.next();
            String s = hmDBI.get("id");
            // An instance map lacking an "id" entry throws NullPointerException here; with no
            // matching id the result is the empty string.
            if (s.equalsIgnoreCase(strDBID)) {
                String strDBName = hmDBI.get("Name");
                // Looks the instance up again by Name to reach its MethodologyManagement
                // sub-section; a null result makes the next line throw.
                hmDBI = getDuplicatedSettingMapEx("Database.Instance", "Name", strDBName, "MethodologyManagement");
                strMMSettingValue = hmDBI.get(strSetting);
                break;
            }
        }
        return strMMSettingValue;
    }

    /**
     * Get the type of the setting
     *
     * @param settingName the name of the setting
     * @return the "type" attribute of the setting
     */
    public String getType(String settingName) {
        return getSettingAttribute(settingName, "type");
    }

    /**
     * Returns true if the given setting is marked as "hidden" in configuration
     *
     * @param settingName the name of the settings
     * @return true if the named setting ("special") is "hidden"; false otherwise
     */
    public boolean isHidden(String settingName) {
        String strSpecial = getSettingAttribute(settingName, "special");
        return ((strSpecial != null) && strSpecial.equalsIgnoreCase("hidden"));
    }

    /**
     * Get an encrypted String setting.
     *
     * @param name The name of the setting. Example:
     *             <code>Schedule.APRootDir</code>
     * @return The decrypted value of the setting.
     */
    public String getEncryptedStringSetting(String name) {
        try {
            // Get the value
            String rawString = getStringSetting(name);

            // return an empty string if we get any exception.
            return PasswordCipher.decrypt(rawString);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Get a single, Long-typed setting.
     *
     * @param name The name of the setting. Example:
     *             <code>
     *                                <pre>Schedule.CacheCrashRemoved</pre>
     *             </code>
     * @return The Long translation of the setting.
     */
    public long getLongSetting(String name) {
        try {
            String setting = getStringSetting(name);

            // All the properties are stored in String format.
            if (setting == null) {
                return 0;
            } else {
                // Long.decode accepts hex ("0x10" gives 16) and a leading "0" as octal ("010"
                // gives 8).
                return Long.decode(setting).longValue();
            }
        } catch (NumberFormatException e) {
            System.out.println(e.getMessage());
            return 0;
        }
    }

    /**
     * Get a single, Integer-typed setting.
     *
     * @param strSetting The name of the setting. Example:
     *                   <code>NumberPrecision.Days</code>
     * @return The int translation of the setting.
     */
    @Override
    public int getIntSetting(String strSetting) {
        return parseIntSetting(getStringSetting(strSetting));
    }

    /**
     * Get a single, Integer-typed setting or default.
     *
     * @param strSetting The name of the setting. Example:
     *                   <code>NumberPrecision.Days</code>
     * @param iDefault   The default value if the retrieved value is null.
     * @return The int translation of the setting.
     */
    @Override
    public int getIntSetting(String strSetting, int iDefault) {
        // The default goes through the string lookup and is parsed back, so a stored but empty
        // value yields 0, not iDefault.
        return parseIntSetting(getStringSetting(strSetting, Integer.toString(iDefault)));
    }

    /**
     * Parse the integer setting, e.g., "123" --> 123
     */
    private int parseIntSetting(String strValue) {
        int iPrecision = 0;
        if (strValue != null && strValue.length() != 0) {
            try {
                // Integer.decode reads "0x1F" as 31 and "017" as 15; values beyond int range or
                // malformed text fall back to 0.
                iPrecision = Integer.decode(strValue).intValue();
            } catch (NumberFormatException e) {
                System.out.println(e.getMessage());
                iPrecision = 0;
            }
        }
        return iPrecision;
    }

    /**
     * Get a single, boolean-typed setting.
     * In the settings regular values of <i>false</i>, <i>no</i>, <i>off</i>, <i>0</i> are treated as
     * <i>false</i> and all of the other values are treated as <i>true</i>
     *
     * @param strSetting The name of the setting.
     * @return The boolean value of the setting.
     */
    @Override
    public boolean getBooleanSetting(String strSetting) {
        return parseBooleanSetting(getStringSetting(strSetting));
    }

    /**
     * Get a single, boolean-typed setting or default.
     * In the settings regular values of <i>false</i>, <i>no</i>, <i>off</i>, <i>0</i> are treated as
     * <i>false</i> and all of the other values are treated as <i>true</i>
     *
     * @param strSetting The name of the setting.
     * @param bDefault   The default value if the retrieved value is null.
     * @return The boolean value of the setting.
     */
    @Override
    public boolean getBooleanSetting(String strSetting, boolean bDefault) {
        // A stored value such as "yes" or "" is true, since only the listed words, compared
        // without case, mean false.
        return parseBooleanSetting(getStringSetting(strSetting, bDefault ? "true" : "false"));
    }

    /**
     * Treats null, "false", "no", "off" and "0" as false and anything else as true.
     */
    private boolean parseBooleanSetting(String strValue) {
        return (strValue != null && !strValue.equalsIgnoreCase("false")
                && !strValue.equalsIgnoreCase("no")
                && !strValue.equalsIgnoreCase("off")
                && !strValue.equalsIgnoreCase("0"));
    }

    /**
     * Clears given setting from the configuration cache
     *
     * @param name setting name to clear
     */
    @Override
    public void clearSetting(String name) {
        // Throws NullPointerException if called before any configuration has been loaded.
        settingsHolder.removeCached(name);
    }
}
