/*
 * Stores and loads administrative settings as flat name/value rows and rebuilds them into a typed
 * settings bean. On save, properties in the "preferences" namespace are copied onto the single
 * Preferences entity through reflective setters, and every other property becomes a Setting row.
 * Indexed properties get names like "name.0" and mapped properties get names like "name.key", and
 * encrypted properties pass through PropertyValueCodec. Loading runs the same path in reverse,
 * starting from an empty bean built from the namespace's SettingTypes constant. The class also
 * checks the privileged administrator login against the configuration and records the result in
 * the session.
 */
package com.pelsavia.pr.services.admin.impl;

import com.pelsavia.pr.common.LoginException;
import com.pelsavia.pr.common.beans.PropertyConversionException;
import com.pelsavia.pr.common.beans.SettingsDynaBean;
import com.pelsavia.pr.common.beans.SettingsDynaProperty;
import com.pelsavia.pr.dao.PreferencesDao;
import com.pelsavia.pr.dao.SettingsDao;
import com.pelsavia.pr.infr.ConfigurationAccessor;
import com.pelsavia.pr.infr.DatabaseURLParser;
import com.pelsavia.pr.model.Preferences;
import com.pelsavia.pr.model.Setting;
import com.pelsavia.pr.model.SettingId;
import com.pelsavia.pr.services.Session;
import com.pelsavia.pr.services.admin.AdminService;
import com.pelsavia.pr.services.admin.settings.SettingTypes;
import com.pelsavia.pr.services.admin.settings.SettingsConfigurationException;
import com.pelsavia.pr.utils.PropertyValueCodec;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.annotation.Resource;
import javax.sql.DataSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.transaction.annotation.Transactional;

public class AdminServiceImpl implements AdminService {

    /**
     * Persists and loads Setting rows, including whole-namespace deletes and the
     * authentication-specific query.
     */
    private SettingsDao settingsDao;
    /**
     * Loads and saves the single Preferences entity that backs every property in the "preferences"
     * namespace.
     */
    private PreferencesDao preferencesDao;
    /**
     * Supplies the administrator credentials, the init flag, and the charset and database product
     * name used for authentication settings.
     */
    private ConfigurationAccessor configurationAccessor;
    /**
     * Holds the administrator flag that login sets or clears.
     */
    private Session session;

    @Resource
    public void setSettingsDao(final SettingsDao settingsDao) {
        this.settingsDao = settingsDao;
    }

    @Resource
    public void setPreferencesDao(final PreferencesDao preferencesDao) {
        this.preferencesDao = preferencesDao;
    }

    @Resource
    public void setConfigurationAccessor(
            ConfigurationAccessor configurationAccessor) {
        this.configurationAccessor = configurationAccessor;
    }

    @Resource
    public void setSession(final Session session) {
        this.session = session;
    }

    /**
     * Preferences are written first, so a reflection failure there throws before any Setting row
     * changes. Because the exception is unchecked, the surrounding transaction rolls back by
     * Spring's default rule.
     */
    @Override
    @Transactional
    public void saveSettings(final SettingsDynaBean settings) {
        if (settings.getNamespaces().contains("preferences")) {
            savePreferences(settings);
        }
        // For indexed or mapped properties, a stale row such as "servers.3" would survive after
        // the list shrank to three entries. Deleting the whole namespace first means only the
        // entries converted below remain. Plain properties alone are saved over their existing
        // rows without a delete.
        if (settings.hasIndexedProperty() || settings.hasMappedProperty()) {
            settingsDao.deleteSettingsForNamespace(settings.getNamespace());
        }
        List<Setting> converted = toSettings(settings);
        // toSettings also yields rows for preference properties, and those are skipped here
        // because savePreferences has already stored them on the Preferences entity.
        for (Setting setting : converted) {
            if (setting.getId().getNamespace().equals("preferences")
                    == false) {
                settingsDao.save(setting);
            }
        }
    }

    /**
     * Turns each dynamic property into one or more Setting rows. Indexed and mapped properties
     * expand to one row per element, and plain properties give exactly one row, kept in the order
     * of getDynaProperties.
     */
    private List<Setting> toSettings(final SettingsDynaBean settings) {
        SettingsDynaProperty[] properties = settings.getDynaProperties();
        List<Setting> toSaved = new ArrayList<Setting>(properties.length);
        for (SettingsDynaProperty property : properties) {
            if (property.isIndexed()) {
                toSaved.addAll(toIndexedSettings(property, settings));
            } else
                if (property.isMapped()) {
                    toSaved.addAll(toMappedSettings(property, settings));
                } else {
                    toSaved.add(toSimpleSetting(property, settings));
                }
        }

        return toSaved;
    }

    /**
     * Produces one row per list element, from index 0 to size-1. A "servers" property with two
     * elements gives rows "servers.0" and "servers.1".
     */
    private List<Setting> toIndexedSettings(
            final SettingsDynaProperty property,
            final SettingsDynaBean settings) {
        List<Setting> toSaved = new ArrayList<>();
        int length = settings.size(property);
        for (int index = 0; index < length; index++) {
            // A property's own namespace takes precedence over the bean's namespace, which lets
            // one bean span several namespaces.
            SettingId settingId =
                    new SettingId(
                            property.getNamespace() != null ? property
                                    .getNamespace() : settings.getNamespace(),
                            new StringBuilder(property.getName()).append('.')
                                    .append(String.valueOf(index)).toString());
            Object value = settings.get(property.getName(), index);
            try {
                // Conversion runs even for a null element, so a converter that rejects null ends
                // up in the fallback branch. Either way a null element is stored as a null value.
                String converted =
                        property.getConverter().convertToString(property, value);
                // Only the converted string is encrypted, so decrypt on load must give back
                // exactly what the converter can parse.
                if (property.isEncrypted() == false) {
                    toSaved.add(new Setting(settingId, value == null ? null
                            : converted));
                } else {
                    toSaved.add(new Setting(settingId, value == null ? null
                            : encrypt(converted)));
                }

            } catch (PropertyConversionException e) {
                // On a conversion failure the element is still saved, using the raw value's
                // toString rather than dropping it.
                Logger log = LoggerFactory.getLogger(AdminService.class);
                log.error("Incorrect property value detected for "
                        + property.getName() + " value was " + value
                        + " defaulting to " + value);
                toSaved.add(new Setting(settingId, value == null ? null : value
                        .toString()));
            }
        }

        return toSaved;
    }

    /**
     * Produces one row per map key, named "property.key". Keys are cast to String, so a non-String
     * key raises ClassCastException.
     */
    private List<Setting> toMappedSettings(
            final SettingsDynaProperty property,
            final SettingsDynaBean settings) {
        List<Setting> toSaved = new ArrayList<>();
        for (Object key : settings.keys(property)) {
            SettingId settingId =
                    new SettingId(
                            property.getNamespace() != null ? property
                                    .getNamespace() : settings.getNamespace(),
                            new StringBuilder(property.getName()).append('.')
                                    .append((String) key).toString());
            // The value is read by the same String key that was used to build the row name, so
            // name and value always come from the same map entry.
            Object value = settings.get(property.getName(), (String) key);
            try {
                String converted =
                        property.getConverter().convertToString(property, value);
                if (property.isEncrypted() == false) {
                    toSaved.add(new Setting(settingId, value == null ? null
                            : converted));
                } else {
                    toSaved.add(new Setting(settingId, value == null ? null
                            : encrypt(converted)));
                }

            } catch (PropertyConversionException e) {
                // As in the indexed case, a failed conversion is logged and the raw toString is
                // stored instead.
                Logger log = LoggerFactory.getLogger(AdminService.class);
                log.error("Incorrect property value detected for "
                        + property.getName() + " value was " + value
                        + " defaulting to " + value);
                toSaved.add(new Setting(settingId, value == null ? null : value
                        .toString()));
            }
        }

        return toSaved;
    }

    /**
     * Builds the single row for a plain property, named after the property with no suffix.
     */
    private Setting toSimpleSetting(final SettingsDynaProperty property,
            final SettingsDynaBean settings) {
        SettingId settingId =
                new SettingId(property.getNamespace() != null ? property
                        .getNamespace() : settings.getNamespace(),
                        property.getName());
        Object value = settings.get(property.getName());
        try {
            // A null value bypasses the converter and the codec entirely and is stored as null.
            if (property.isEncrypted() == false) {
                return new Setting(settingId,
                        value == null ? null
                                : property.getConverter().convertToString(
                                        property, value));
            } else {
                return new Setting(settingId,
                        value == null ? null
                                : encrypt(property.getConverter()
                                        .convertToString(property, value)));
            }
        } catch (PropertyConversionException e) {
            // The fallback stores value.toString(), so the row is kept even when the converter
            // rejects the value.
            Logger log = LoggerFactory.getLogger(AdminService.class);
            log.error("Incorrect property value detected for "
                    + property.getName() + " value was " + value
                    + " defaulting to " + value);
            return new Setting(settingId, value == null ? null : value
                    .toString());
        }
    }

    /**
     * Read-only transaction, since loading only queries rows and the Preferences entity.
     */
    @Override
    @Transactional(readOnly = true)
    public SettingsDynaBean loadSettings(final String namespace) {
        // The namespace must match a SettingTypes constant name exactly. Otherwise Enum.valueOf
        // throws IllegalArgumentException before any query runs.
        SettingTypes type = SettingTypes.valueOf(namespace);
        // This fresh bean supplies both the property definitions to fill and the set of namespaces
        // to query. Properties with no stored row keep whatever value the bean starts with.
        SettingsDynaBean emptySettings = type.getSettings();
        Collection<String> namespaces = emptySettings.getNamespaces();
        // load all settings in the namespaces
        List<Setting> loadedSettings = null;

        // Authentication settings are loaded through a dedicated DAO query that also needs the
        // configured charset encoding and database product name.
        if (SettingTypes.Authentication.toString().equals(namespace)) {
            loadedSettings =
                    settingsDao
                            .loadSettingsForAuthentication(configurationAccessor
                                    .getCharsetEncoding(),
                                    configurationAccessor.getDbProductName(),
                                    namespaces);
        } else {
            loadedSettings = settingsDao.loadSettingsForNamespaces(namespaces);
        }

        // Preference values come from the Preferences entity rather than from Setting rows, and
        // are merged into the same list before indexing.
        if (namespaces.contains("preferences")) {
            loadedSettings.addAll(loadPreferenceSettings(emptySettings));
        }
        // Rows are keyed by setting name only, ignoring namespace, so two namespaces storing the
        // same name collide and the later row in the list wins.
        Map<String, Setting> settings = indexByName(loadedSettings);

        // iterate over properties and assign their values
        for (SettingsDynaProperty property : emptySettings.getDynaProperties()) {
            // this is a collection
            if (property.isIndexed()) {
                // Elements are read from index 0 upward and loading stops at the first missing
                // index. With rows "servers.0", "servers.1" and "servers.3", only two elements are
                // loaded and "servers.3" is ignored.
                int offset = 0;
                while (true) {
                    String key =
                            new StringBuilder(property.getName()).append('.')
                                    .append(offset).toString();
                    if (settings.containsKey(key)) {
                        // set with index
                        if (property.isEncrypted() == false) {
                            emptySettings.set(property.getName(), offset,
                                    toIndexedValue(
                                            settings.get(key).getSettingValue(),
                                            property, offset));
                        } else {
                            emptySettings.set(property.getName(), offset,
                                    toIndexedValue(
                                            decrypt(settings.get(key)
                                                    .getSettingValue()),
                                            property, offset));
                        }
                    } else {
                        // end of list
                        break;
                    }
                    // The offset advances only after a successful set, because the loop exits
                    // through the break above.
                    offset++;
                }
            } else if (property.isMapped()) {
                // Scans every loaded row, because map keys are not known in advance.
                for (Map.Entry<String, Setting> setting : settings.entrySet()) {
                    String mapPrefix = property.getName();
                    // Matching on the name plus a trailing dot keeps a property "host" from
                    // picking up a row such as "hosts.a".
                    if (setting.getKey().startsWith(
                            new StringBuilder(mapPrefix).append('.')
                                    .toString())) {
                        // The map key is whatever follows the last dot. A row "hosts.a.b" under
                        // property "hosts" therefore loads under key "b", not "a.b".
                        String key =
                                setting.getKey()
                                        .substring(
                                                setting.getKey()
                                                        .lastIndexOf('.') + 1);
                        if (property.isEncrypted() == false) {
                            emptySettings
                                    .set(mapPrefix,
                                            key,
                                            toMappedValue(setting.getValue()
                                                    .getSettingValue(),
                                                    property, key));
                        } else {
                            emptySettings
                                    .set(mapPrefix,
                                            key,
                                            toMappedValue(
                                                    decrypt(setting.getValue()
                                                            .getSettingValue()),
                                                    property, key));
                        }
                    }
                }
            } else {
                // Plain properties are set only when a row exists, so the starting value of the
                // empty bean stays for missing rows.
                String propertyName = property.getName();
                if (settings.containsKey(propertyName)) {
                    if (property.isEncrypted() == false) {
                        emptySettings.set(propertyName, toPropertyValue(
                                settings.get(property.getName())
                                        .getSettingValue(), property));
                    } else {
                        emptySettings.set(propertyName, toPropertyValue(
                                decrypt(settings.get(property.getName())
                                        .getSettingValue()), property));
                    }
                }
            }
        }

        return emptySettings;
    }

    /**
     * Any decoding failure returns the stored text unchanged. A value that the codec cannot
     * decode, such as one saved in plain form, is therefore handed to the converter as it is.
     */
    private static String decrypt(final String value) {
        try {
            return new PropertyValueCodec().decode(value);
        } catch (Exception e) {
            return value;
        }
    }

    /**
     * A new codec instance is created on each call; unlike decrypt, any codec exception here
     * propagates to the caller.
     */
    private static String encrypt(final String value) {
        return new PropertyValueCodec().encode(value);
    }

    /**
     * Turns stored text back into the property's type. If parsing fails, the property's default
     * value is used, so one bad row never aborts the whole load.
     */
    private static Object toPropertyValue(final String value,
            final SettingsDynaProperty property) {
        try {
            return property.getConverter().convertToObject(property, value);
        } catch (PropertyConversionException e) {
            Logger log = LoggerFactory.getLogger(AdminService.class);
            log.error("Incorrect property value detected for "
                    + property.getName() + " value was " + value
                    + " defaulting to " + property.getDefaultValue());
            return property.getDefaultValue();
        }
    }

    /**
     * Same as toPropertyValue, but the converter also receives the element index, and the index
     * appears in the error log.
     */
    private static Object toIndexedValue(final String value,
            final SettingsDynaProperty property, final int offset) {
        try {
            return property.getConverter().convertToObject(property, value,
                    offset);
        } catch (PropertyConversionException e) {
            Logger log = LoggerFactory.getLogger(AdminService.class);
            log.error("Incorrect property value detected for "
                    + property.getName() + " on index " + offset + " value was "
                    + value + " defaulting to " + property.getDefaultValue());
            return property.getDefaultValue();
        }
    }

    /**
     * Same as toPropertyValue, but the converter also receives the map key, and the key appears in
     * the error log.
     */
    private static Object toMappedValue(final String value,
            final SettingsDynaProperty property, final String key) {
        try {
            return property.getConverter().convertToObject(property, value,
                    key);
        } catch (PropertyConversionException e) {
            Logger log = LoggerFactory.getLogger(AdminService.class);
            log.error("Incorrect property value detected for "
                    + property.getName() + " using key " + key + " value was "
                    + value + " defaulting to " + property.getDefaultValue());
            return property.getDefaultValue();
        }
    }

    /**
     * A null list gives an empty map, so loadSettings then leaves every property at its starting
     * value. Duplicate names overwrite earlier entries.
     */
    private static Map<String, Setting> indexByName(
            final List<Setting> settings) {
        Map<String, Setting> tmp = new HashMap<>();
        if (settings != null) {
            for (Setting setting : settings) {
                tmp.put(setting.getId().getSettingName(), setting);
            }
        }

        return tmp;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void login(final String username, final String password)
            throws LoginException {
        // All three checks must pass: configuration initialised, and username and password exactly
        // equal (case-sensitive) to the configured privileged pair.
        if (configurationAccessor.isInited()
                && configurationAccessor.getPrivUserName().equals(username)
                && configurationAccessor.getPrivUserPass().equals(password)) {
            // Success marks the current session as administrator and returns without throwing.
            session.setAdministrator(true);
            return;
        }
        // Any failure first clears the administrator flag, so an earlier successful login in the
        // same session is revoked before the exception is thrown.
        session.setAdministrator(false);
        throw new LoginException("Error logging in as administrator");
    }

    /**
     * Builds a non-pooled Spring DriverManagerDataSource for the given credentials. The JDBC
     * driver class is chosen by DatabaseURLParser from the URL, and an empty Properties object is
     * set as the connection properties.
     */
    protected DataSource createDataSource(final String url,
            final String username, final String password) throws IOException {
        DriverManagerDataSource dataSource = new DriverManagerDataSource();
        Properties connectionProperties = new Properties();
        dataSource.setConnectionProperties(connectionProperties);
        dataSource.setDriverClassName(new DatabaseURLParser(url)
                .getDriverName());
        dataSource.setUrl(url);
        dataSource.setUsername(username);
        dataSource.setPassword(password);
        return dataSource;
    }

    /**
     * Reads preference values back as Setting rows by calling a getter on the Preferences entity
     * for each property in the "preferences" namespace. A property "maxRows" is read through
     * getMaxRows(), and the result is stored as its toString, or null.
     */
    private Collection<Setting> loadPreferenceSettings(
            final SettingsDynaBean settings) {
        Preferences preferences = preferencesDao.load();
        SettingsDynaProperty[] properties = settings.getDynaProperties();
        List<Setting> foundSettings = new ArrayList<>();
        Class<? extends Object> clazz = preferences.getClass();
        for (SettingsDynaProperty property : properties) {
            if (property.getNamespace() != null
                    && property.getNamespace().equals("preferences")) {
                try {
                    Method getter =
                            clazz.getMethod(getterName(property.getName()));

                    Object value = getter.invoke(preferences);
                    // Within this branch the property's namespace is always "preferences", so the
                    // bean-namespace fallback is never taken. The row therefore joins the others
                    // under its plain property name.
                    SettingId settingId =
                            new SettingId(
                                    property.getNamespace() != null ? property
                                            .getNamespace() : settings
                                            .getNamespace(), property.getName());
                    foundSettings.add(new Setting(settingId, value == null ? null
                            : value.toString()));
                } catch (NoSuchMethodException e) {
                    Logger logger =
                            LoggerFactory.getLogger(AdminServiceImpl.class);
                    logger.error(
                            "Unable to load the preferences setting : "
                                    + property.getName() + " using method : "
                                    + getterName(property.getName()), e);
                    throw new SettingsConfigurationException(
                            "Unable to load the preferences setting : "
                                    + property.getName() + " using method : "
                                    + getterName(property.getName()), e);
                } catch (InvocationTargetException e) {
                    Logger logger =
                            LoggerFactory.getLogger(AdminServiceImpl.class);
                    logger.error(
                            "Unable to load the preferences setting : "
                                    + property.getName() + " using method : "
                                    + getterName(property.getName()), e);
                    throw new SettingsConfigurationException(
                            "Unable to load the preferences setting : "
                                    + property.getName() + " using method : "
                                    + getterName(property.getName()), e);
                } catch (IllegalArgumentException e) {
                    Logger logger =
                            LoggerFactory.getLogger(AdminServiceImpl.class);
                    logger.error(
                            "Unable to load the preferences setting : "
                                    + property.getName() + " using method : "
                                    + getterName(property.getName()), e);
                    throw new SettingsConfigurationException(
                            "Unable to load the preferences setting : "
                                    + property.getName() + " using method : "
                                    + getterName(property.getName()), e);
                } catch (IllegalAccessException e) {
                    Logger logger =
                            LoggerFactory.getLogger(AdminServiceImpl.class);
                    logger.error(
                            "Unable to load the preferences setting : "
                                    + property.getName() + " using method : "
                                    + getterName(property.getName()), e);
                    throw new SettingsConfigurationException(
                            "Unable to load the preferences setting : "
                                    + property.getName() + " using method : "
                                    + getterName(property.getName()), e);
                }
            }
        }
        return foundSettings;
    }

    /**
     * Copies preference properties from the bean onto the loaded Preferences entity and saves it
     * once at the end. Only Boolean and Integer properties are written, and properties of any
     * other type are silently left as they are.
     */
    private void savePreferences(final SettingsDynaBean settings) {
        Preferences preferences = preferencesDao.load();
        SettingsDynaProperty[] properties = settings.getDynaProperties();
        Class<? extends Object> clazz = preferences.getClass();
        for (SettingsDynaProperty property : properties) {
            if (property.getNamespace() != null
                    && property.getNamespace().equals("preferences")) {
                try {
                    // A Boolean is written through a String setter named "set<Name>Value", for
                    // example setAutoSaveValue("Y"). true is stored as "Y" and false as "N", and
                    // the property value must be a non-null Boolean for the unboxing.
                    if (property.getType() == Boolean.class) {
                        Method setter =
                                clazz.getMethod(
                                        setterName(property.getName()) + "Value",
                                        String.class);
                        setter.invoke(
                                preferences,
                                ((Boolean) settings.get(property.getName()))
                                        .booleanValue() ? "Y" : "N");
                    } else if (property.getType() == Integer.class) {
                        Method setter =
                                clazz.getMethod(
                                        setterName(property.getName()),
                                        Integer.TYPE);
                        setter.invoke(preferences,
                                settings.get(property.getName()));
                    }
                } catch (NoSuchMethodException e) {
                    Logger logger =
                            LoggerFactory.getLogger(AdminServiceImpl.class);
                    logger.error(
                            "Unable to save the preferences setting : "
                                    + property.getName() + " using method : "
                                    + setterName(property.getName()), e);
                    throw new SettingsConfigurationException(
                            "Unable to save the preferences setting : "
                                    + property.getName() + " using method : "
                                    + setterName(property.getName()), e);
                } catch (InvocationTargetException e) {
                    Logger logger =
                            LoggerFactory.getLogger(AdminServiceImpl.class);
                    logger.error(
                            "Unable to save the preferences setting : "
                                    + property.getName() + " using method : "
                                    + setterName(property.getName()), e);
                    throw new SettingsConfigurationException(
                            "Unable to load the preferences setting : "
                                    + property.getName() + " using method : "
                                    + setterName(property.getName()), e);
                } catch (IllegalArgumentException e) {
                    Logger logger =
                            LoggerFactory.getLogger(AdminServiceImpl.class);
                    logger.error(
                            "Unable to save the preferences setting : "
                                    + property.getName() + " using method : "
                                    + setterName(property.getName()), e);
                    throw new SettingsConfigurationException(
                            "Unable to load the preferences setting : "
                                    + property.getName() + " using method : "
                                    + setterName(property.getName()), e);
                } catch (IllegalAccessException e) {
                    Logger logger =
                            LoggerFactory.getLogger(AdminServiceImpl.class);
                    logger.error(
                            "Unable to save the preferences setting : "
                                    + property.getName() + " using method : "
                                    + setterName(property.getName()), e);
                    throw new SettingsConfigurationException(
                            "Unable to load the preferences setting : "
                                    + property.getName() + " using method : "
                                    + setterName(property.getName()), e);
                }
            }
        }
        // Runs only after every preference property has been applied, so the entity is saved once
        // with all changes together.
        preferencesDao.save(preferences);
    }

    /**
     * Builds a JavaBean getter name by upper-casing the first character, so "maxRows" becomes
     * "getMaxRows". An empty name throws StringIndexOutOfBoundsException.
     */
    private static String getterName(final String propertyName) {
        return "get" + propertyName.substring(0, 1).toUpperCase()
                + propertyName.substring(1);
    }

    /**
     * Builds a setter name the same way, so "maxRows" becomes "setMaxRows". savePreferences
     * appends "Value" to this for Boolean properties.
     */
    private static String setterName(final String propertyName) {
        return "set" + propertyName.substring(0, 1).toUpperCase()
                + propertyName.substring(1);
    }
}
