/*
 * Declares access to application settings backed by an XML Document. It offers typed getters by
 * setting name, with overloads that return a supplied default, and lookups of repeated settings
 * addressed by group, sub-setting, id attribute and index, including attribute and nested-tag
 * variants. Map views cover single, duplicated or all settings. It also declares refreshing,
 * clearing one setting, and listing the encrypted key names.
 */
package com.pelsavia.infr.admin;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Document;

public interface SettingsManager
{
	void refreshSettings();
	
	Document getSettingsDoc();

	int getIntSetting(String p_strSetting);
	
	int getIntSetting(String p_strSetting, int p_intDefaultValue);

	boolean getBooleanSetting(String p_strSetting);
	
	boolean getBooleanSetting(String p_strSetting, boolean p_boolDefaultValue);

	String getStringSetting(String p_strSetting);
	
	String getStringSetting(String p_strSetting, String p_strDefaultValue);
	
	/**
	 * Picks one value from a repeated group by matching the sub-setting's id attribute against
	 * p_strSettingId.
	 */
	String getDuplicatedSetting(String p_strGroupSetting, String p_strGroupSubSetting,
		String p_strGroupSubSettingIdAttribute, String p_strSettingId);

	Map<String, String> getSingleSettingMap();
	
	Map<String, String> getDuplicatedSettingMap();

	/**
	 * Unlike the no-argument overload, returns a collection of maps for one named duplicated
	 * setting.
	 */
	Collection<Map<String, String>> getDuplicatedSettingMap(String p_strDuplicatedSetting);
	
	Map<String, String> getDuplicatedSettingMapEx(String p_strGroupSetting, String p_strGroupSubSetting,
		String p_strGroupSubSettingId, String p_strGroupSubSettingIndex);
	
	Map<String, String> getAttributeDuplicatedSettingMapEx(String p_strGroupSetting, String p_strGroupSubSetting,
			String p_strGroupSubSettingId, String p_strGroupSubSSettingIndex);

	Map<String, String> getAttributeNestedDuplicatedSettingMapEx(String p_strGroupSetting, String p_strGroupSubSetting,
			String p_strGroupSubSettingId, String p_strGroupSubSettingIndex, String p_nestedTagName, String p_strNestedAttributeValue);

    String getMMStringSetting(String p_strSetting, String p_strDefaultValue);

    Set<String> getEncryptedKeys();

    void clearSetting(String p_strSetting);

    /**
     * Returns all settings in a Map.
     *
     * @return all settings in a Map.
     */
    Map<String,String> getAllSettingsMap();
}
