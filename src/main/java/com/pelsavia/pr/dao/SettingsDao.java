package com.pelsavia.pr.dao;

import com.pelsavia.pr.model.SettingId;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * DAO for settings, each identified by a namespace plus a name, as in the SettingId constants
 * below.
 */
public interface SettingsDao extends GenericDao {

	public static final SettingId LOG_HOURS_ON_COMPLETED_ACTIVITIES = new SettingId("timesheets.client.Global",
		"LogHoursCompletedAsgn");

	public static final SettingId TIMESHEET_AUDIT_FLAG = new SettingId( "Administrator_Settings",
		"EnableTSAudit" );
	
	/**
	 * This flag decides whether MAX_HOURS_PER_DAY is enforced.
	 */
	public static final SettingId LIMIT_HOURS_PER_DAY_FLAG = new SettingId( "Administrator_Settings",
		"MaxTimesheetResourceHourFlag" );

	public static final SettingId MAX_HOURS_PER_DAY = new SettingId( "Administrator_Settings",
		"MaxTimesheetResourceHours" );

	public static final SettingId ENFORCE_PASSWORD_POLICY = new SettingId("Administrator_Settings", "EnablePasswordPolicy");

	/**
	 * Loads the settings used by timesheets as a map.
	 */
	public Map loadTimesheetsSettings();

	/**
	 * Get all Settings for the given namespaces.
	 *
	 * @param namespaces Collection of String values
	 */
	public List loadSettingsForNamespaces(Collection namespaces);


	/**
	 * Get all Settings for the given namespace.
	 *
	 * @param namespace
	 */
	public List loadSettingsForNamespace(String namespace);

	/**
	 * Delete all Settings for a given namespace.
	 *
	 * @param namespace
	 */
	public void deleteSettingsForNamespace(String namespace);



	/**
	 * Loads the given settings in the context of a user name and domain before login.
	 */
	public List loadSettingsForAuthentication (String userName, String domain, Collection<String> settingIds);
}
