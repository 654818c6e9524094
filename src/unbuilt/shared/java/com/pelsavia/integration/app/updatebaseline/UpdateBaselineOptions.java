package com.pelsavia.integration.app.updatebaseline;

import com.pelsavia.integration.app.common.ApplicationContextFactory;
import com.pelsavia.integration.app.common.gui.ErrorDialog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * This utility class supports the option values for the Update Baseline application. 
 * Option values are stored in the application data folder in a user specific name.
<pre>
----------------------------
How to use this class :
----------------------------
To load option values into a user interface :
---------------------------------------------
1. create an instance of the class using the static method provided as below
UpdateBaselineOptions options = UpdateBaselineOptions.getOptions();
2. pass the option values to the GUI. Use following methods to get individual options
    options.GeneralOptions.getAllActivities()
    options.ActivityOptions.getGeneralActivityInfo()
    options.ProjectOptions.getProjectDetails();
                   .
                   .
                   .
3. Those settings would be picked up if the user has specified them before.otherwise
the default settings would be used.

To save user specified options :
--------------------------------
1. create an instance of the class using the static method provided as below
UpdateBaselineOptions options = UpdateBaselineOptions.getOptions();
2. Save current options into a file
options.saveOptionsFile();
3. At the next user session, the options would be preloaded automatically.

To use the user specified options :
----------------------------------
1. create an instance of the class using the static method provided as below
UpdateBaselineOptions options = UpdateBaselineOptions.getOptions();
2. use the following to get individual options
options.GeneralOptions.ignoreLastUpdateDate();
options.ActivityOptions.getExpenses()
options.ProjectOptions.getProjectDetails()
                 .
                 .
	
</pre>
 */

//This class holds the option values that are provided by the user.
//Four nested classes contain General, Activity, Project and Resource options respectively.
//All option values are read from a file stored in a user specific location.
//Note : for unit testing, a subclass of this class(@see UpdateBaselineOptionsJTestRunner)
//is instantiated instead of this class. so use protected modifiers instead of private
public class UpdateBaselineOptions
{

	// filename for the log files
	private static final String logFileName = "UpdateBaselineLog.xml";
	// single shared instance
	private static UpdateBaselineOptions instance = null;
	private static boolean bRefreshOptions = true;
	private static boolean refreshable = true;
	// constants
	private final String optionsFileName = "UpdateBaseline";
	private final String ALL_ACTIVITIES = "AllActivities";
	public final String ACTIVITIES_FILTER = "ActivitiesFilter";
	private final String ACTIVITIES_FILTER_NAME = "ActivitiesFilterName";
	private final String ACTIVITIES_FILTER_ID = "ActivitiesFilterId";
	private final String ADD_NEW_ACTIVITIES = "AddNewActivities";
	private final String DELETE_ACTIVITIES = "DeleteActivities";
	private final String PROJECT_DETAILS = "ProjectDetails";
	private final String PROJECT_RISKS_ISSUES_AND_THRESHOLDS = "ProjectRisksIssuesAndThresholds";
	private final String WORK_PRODUCTS_AND_DOCUMENTS = "WorkProductsAndDocuments";
	private final String UPDATE_EXISTING_ACTIVITIES = "UpdateExistingActivities";
	private final String GENERAL_ACTIVITY_INFO = "GeneralActivityInfo";
	private final String ACTIVITY_NOTEBOOKS = "ActivityNoteBooks";
	private final String ACTIVITY_CODE_ASSIGNMENTS = "ActivityCodeAssignments";
	private final String CONSTRAINTS = "Constraints";
	private final String RELATIONSHIPS = "Relationships";
	private final String WBS_ASSIGNMENTS = "WBSAssignments";
	private final String DATES_DURATION_AND_DATA_DATE = "DatesDurationAndDataDate";
	private final String STEPS = "Steps";
	private final String ACTIVITY_BUDGET_UNITS_AND_COSTS = "ActivityBUAndCostsWithoutRsrc";
	private final String EXPENSES = "Expenses";
	private final String ACTIVITY_ACTUAL_UNITS_AND_COSTS = "ActivityAUAndCostsWithoutRsrc";
	private final String UPDATE_RSRC_AND_ROLE = "UpdateRsrcAndRoles";
	private final String RSRC_BUDGET_UNITS_AND_COSTS = "RsrcBUAndCosts";
	private final String RSRC_ACTUAL_UNITS_AND_COSTS = "RsrcAUAndCosts";
	private final String ADD_NEW_RSRC = "AddNewRsrc";
	private final String LOG_TO_FILE = "LogToFile";
	private final String LOG_FILE_NAME = "LogFileName";
	private final String BATCH_MODE_ENABLED = "BatchModeEnabled";
	private final String IGNORE_LAST_UPDATE_DATE = "IgnoreLastUpdateDate";
	private final String PROJECT_UDF = "ProjectUDFs";
	private final String WBS_UDF = "WbsUDFs";
	private final String ACTIVITY_UDF = "ActivityUDFs";
	private final String ASSIGNMENT_UDF = "AssignmentUDFs";
	private final String EXPENSE_UDF = "ExpenseUDFs";
	private final String STEP_UDF = "StepUDFs";
	private final String RISK_UDF = "RiskUDFs";
	private final String ISSUE_UDF = "IssueUDFs";
	private final String WPDOCUMENT_UDF = "WPDocumentUDFs";
	private final String UPDATE_BASELINE_OPTION_TRUE = "true";
	private final String UPDATE_BASELINE_OPTION_FALSE = "false";
	private final String DEFAULT_FILTER_STRING = "";

	protected Map options;

	// user specific General options
	public GeneralOptionsClass GeneralOptions;

	// user specific activity options
	public ActivityOptionsClass ActivityOptions;

	// user specific project options
	public ProjectOptionsClass ProjectOptions;

	// user specific resource options
	public ResourceOptionsClass ResourceOptions;

	// define default names of options and purposely not static so as to allow
	// for non-static init
	private String[] defaultPropNames = { ALL_ACTIVITIES, ACTIVITIES_FILTER, ACTIVITIES_FILTER_NAME,
			ACTIVITIES_FILTER_ID, ADD_NEW_ACTIVITIES, DELETE_ACTIVITIES, PROJECT_DETAILS,
			PROJECT_RISKS_ISSUES_AND_THRESHOLDS, WORK_PRODUCTS_AND_DOCUMENTS, UPDATE_EXISTING_ACTIVITIES,
			GENERAL_ACTIVITY_INFO, ACTIVITY_NOTEBOOKS, ACTIVITY_CODE_ASSIGNMENTS, CONSTRAINTS, RELATIONSHIPS,
			WBS_ASSIGNMENTS, DATES_DURATION_AND_DATA_DATE, STEPS, ACTIVITY_BUDGET_UNITS_AND_COSTS, EXPENSES,
			ACTIVITY_ACTUAL_UNITS_AND_COSTS, UPDATE_RSRC_AND_ROLE, RSRC_BUDGET_UNITS_AND_COSTS,
			RSRC_ACTUAL_UNITS_AND_COSTS, ADD_NEW_RSRC, LOG_TO_FILE, LOG_FILE_NAME, BATCH_MODE_ENABLED,
			IGNORE_LAST_UPDATE_DATE, PROJECT_UDF, WBS_UDF, ACTIVITY_UDF, ASSIGNMENT_UDF, EXPENSE_UDF, STEP_UDF,
			RISK_UDF, ISSUE_UDF, WPDOCUMENT_UDF };

	// define default values of options and purposely not static so as to allow
	// for non-static init
	private String[] defaultPropValues = { UPDATE_BASELINE_OPTION_TRUE, DEFAULT_FILTER_STRING, DEFAULT_FILTER_STRING,
			DEFAULT_FILTER_STRING, UPDATE_BASELINE_OPTION_FALSE, UPDATE_BASELINE_OPTION_FALSE,
			UPDATE_BASELINE_OPTION_TRUE, UPDATE_BASELINE_OPTION_FALSE, UPDATE_BASELINE_OPTION_FALSE,
			UPDATE_BASELINE_OPTION_TRUE, UPDATE_BASELINE_OPTION_TRUE, UPDATE_BASELINE_OPTION_TRUE,
			UPDATE_BASELINE_OPTION_TRUE, UPDATE_BASELINE_OPTION_FALSE, UPDATE_BASELINE_OPTION_FALSE,
			UPDATE_BASELINE_OPTION_TRUE, UPDATE_BASELINE_OPTION_FALSE, UPDATE_BASELINE_OPTION_TRUE,
			UPDATE_BASELINE_OPTION_FALSE, UPDATE_BASELINE_OPTION_FALSE, UPDATE_BASELINE_OPTION_FALSE,
			UPDATE_BASELINE_OPTION_FALSE, UPDATE_BASELINE_OPTION_FALSE, UPDATE_BASELINE_OPTION_FALSE,
			UPDATE_BASELINE_OPTION_TRUE, UPDATE_BASELINE_OPTION_TRUE, getLogFilePath(), UPDATE_BASELINE_OPTION_TRUE,
			UPDATE_BASELINE_OPTION_FALSE, UPDATE_BASELINE_OPTION_FALSE, UPDATE_BASELINE_OPTION_FALSE,
			UPDATE_BASELINE_OPTION_FALSE, UPDATE_BASELINE_OPTION_FALSE, UPDATE_BASELINE_OPTION_FALSE,
			UPDATE_BASELINE_OPTION_FALSE, UPDATE_BASELINE_OPTION_FALSE, UPDATE_BASELINE_OPTION_FALSE,
			UPDATE_BASELINE_OPTION_FALSE };

	/**
	 * Default constructor. All default values for the options are setup here.
	 * If there are values stored in the value file, these will be picked from
	 * the respective places.
	 */
	private UpdateBaselineOptions()
	{
		// A TreeMap keeps keys sorted, so saveOptionsFile writes entries in alphabetical key order
		// rather than declaration order.
		options = new TreeMap();
		for (int i = 0; i < this.defaultPropNames.length; i++)
		{
			// Each name is paired with the value at the same index in defaultPropValues, so the
			// two arrays must stay the same length and in the same order. Inserting a key in one
			// array but not the other shifts every later default onto the wrong key.
			options.put(this.defaultPropNames[i], this.defaultPropValues[i]);
		}

		// user specific general options
		GeneralOptions = new GeneralOptionsClass();

		// user specific activity options
		ActivityOptions = new ActivityOptionsClass();

		// user specific project options
		ProjectOptions = new ProjectOptionsClass();

		// user specific resource options
		ResourceOptions = new ResourceOptionsClass();

		// Reading comes after the nested option objects are built, because an ActivitiesFilter
		// entry in the file is routed through GeneralOptions.setActivitiesFilter. Values in the
		// file overwrite the defaults above, and keys that are not in the defaults are also kept.
		readOptionsFile();
	}

	/**
	 * mandatory constructor for unit testing (because cannot access default
	 * (private) constructor for sub class). this is used only for unit testing.
	 * 
	 * @param settings
	 */
	protected UpdateBaselineOptions(Map settings)
	{
		// The caller's map is used directly without the defaults. Any option missing from it makes
		// the matching getter read null, and getBooleanValue turns null into false.
		this.options = settings;

		// user specific general options
		GeneralOptions = new GeneralOptionsClass();

		// user specific activity options
		ActivityOptions = new ActivityOptionsClass();

		// user specific project options
		ProjectOptions = new ProjectOptionsClass();

		// user specific resource options
		ResourceOptions = new ResourceOptionsClass();

		// This dispatches to the subclass override when one exists, so a test runner can avoid
		// touching the file system here.
		readOptionsFile();
	}

	/**
	 * Returns a single instance for the application options. Use this method to
	 * get single instance of the options.
	 * 
	 * @return Instance of the options for the application
	 */
	public static UpdateBaselineOptions getOptions()
	{
		// A new instance, which re-reads the file, is built when none exists yet. It is also built
		// on every call while a refresh is pending and setOptions has not been used.
		// Building an instance clears the pending refresh, so later calls return that same instance.
		if (instance == null || (bRefreshOptions && refreshable))
		{
			instance = new UpdateBaselineOptions();
			bRefreshOptions = false;
		}

		return instance;
	}

	/**
	 * Sets options instance. This method should be used with caution only.
	 * 
	 * @param inst
	 * 
	 */
	public static void setOptions(UpdateBaselineOptions inst)
	{
		// Once an instance has been injected, getOptions never replaces it again, whatever
		// refreshOptions requests. Only a later setOptions call changes the instance.
		refreshable = false;
		instance = inst;
	}

	/**
	 * finalize method will save the options to the options file. This method is
	 * called at the time of garbage collection.
	 */
	@Override
	public void finalize()
	{
		// Saving is tied to garbage collection, so the moment it happens, or whether it happens at
		// all, is not under the caller's control. Call saveOptionsFile explicitly where
		// persistence matters.
		if (this == instance)
			saveOptionsFile();
	}

	/**
	 * Returns path for the user specific option file.
	 * 
	 * @return filepath for the option file
	 */
	private String getOptionsFilePath()
	{

		// an explicitly configured options file overrides the default location
		String optionsFile = System.getProperty("updatebaseline.options.file", "");
		// A non-empty system property replaces the whole computed path, so the per-user and
		// per-database naming below does not apply.
		if (optionsFile != null && optionsFile.length() > 0)
			return optionsFile;

		StringBuffer filePath = new StringBuffer();

		String appDataFolder = ApplicationContextFactory.getApplicationContext().getAppDataLocation();
		try
		{
			File f = new File(appDataFolder);
			if (!f.exists())
			{
				// Only the last directory level is created. If a parent folder is missing, mkdir
				// fails quietly and the file operations that follow raise IOException.
				f.mkdir();
			}
		} catch (SecurityException ex)
		{
			ApplicationContextFactory.getApplicationContext().log(ex);
		}
		filePath.append(appDataFolder);
		filePath.append(System.getProperty("file.separator"));
		filePath.append(optionsFileName);
		filePath.append(".");
		// The file name combines the user and the selected database, so each pair keeps separate
		// settings. For example, user "jsmith" on database "PMDB" gives
		// "UpdateBaseline.jsmith.PMDB" inside the app data folder.
		filePath.append(ApplicationContextFactory.getApplicationContext().getUserName());
		filePath.append(".");
		filePath.append(ApplicationContextFactory.getApplicationContext().getSelectedDataBaseName());

		return filePath.toString();
	}

	private boolean getBooleanValue(String strBool)
	{
		// Only a case-insensitive "true" yields true. Null, empty or any other text yields false.
		return (Boolean.valueOf(strBool)).booleanValue();
	}

	/**
	 * Returns filepath for the logfile.
	 * 
	 * @return logfile path
	 */
	private static String getLogFilePath()
	{
		return (ApplicationContextFactory.getApplicationContext().getLogLocation()
				+ System.getProperty("file.separator") + logFileName);
	}

	/**
	 * Read the user specific option file for persisted values of options
	 * 
	 */
	public void readOptionsFile()
	{
		try
		{
			File f = new File(getOptionsFilePath());
			if (!f.exists())
			{
				// A missing file is created empty and the defaults stay in effect.
				f.createNewFile();
			} else
			{
				FileReader fr = new FileReader(f);
				BufferedReader br = new BufferedReader(fr);

				// distinguish comments, tags, and other entries
				String line = br.readLine();
				while (line != null)
				{
					if (!line.startsWith("#"))
					{
						int ndx = line.indexOf('=');
						// Lines without '=' are skipped. The split happens at the first '=', so a
						// value may itself contain '='.
						if (ndx >= 0)
						{
							String key = line.substring(0, ndx);
							// Every leading and trailing quote is removed, so a value that really
							// starts or ends with '"' cannot round-trip through the file.
							String value = this.trimChar(line.substring((ndx + 1), line.length()), '"');

							// hold onto the activity filter for later
							// validation
							if (key.equals(ACTIVITIES_FILTER))
								GeneralOptions.setActivitiesFilter(value);
							else
								options.put(key, value);
						}
					}
					line = br.readLine();
				}
				// Closing the BufferedReader also closes the FileReader, so the second close has
				// no further effect.
				fr.close();
				br.close();

				// only do this if the file exists
				bRefreshOptions = false;
			}
		} catch (IOException ex)
		{
			// I/O failures are reported to the user and not rethrown. Any values read before the
			// failure stay in effect.
			ErrorDialog.displayException(ex);
		}
	}

	/**
	 * Save current values of the options. This method perists values into a
	 * file for use in a new user session.
	 */
	public void saveOptionsFile()
	{
		try
		{
			File f = new File(getOptionsFilePath());
			// When the file did not exist, it is only created empty, and the current values are
			// written on the next save.
			if (!f.exists())
				f.createNewFile();
			else
			{
				FileOutputStream fos = new FileOutputStream(f);
				PrintWriter pw = new PrintWriter(fos, true);
				Iterator it = options.keySet().iterator();

				while (it.hasNext())
				{
					String key = String.valueOf(it.next());
					String value = (String) options.get(key);
					// An empty value is written without quotes and comes back as empty. Values are
					// cast to String, so a null value raises NullPointerException here, and a
					// value of any other type raises ClassCastException.
					if (value.equals(""))
						pw.println(key + "=");
					else
						pw.println(key + "=" + "\"" + value + "\"");
				}
				fos.close();
				pw.close();
			}
		} catch (IOException ex)
		{
			ErrorDialog.displayException(ex);
		}

	}

	/**
	 * Remove a specified character 'ch' from both ends, primarily used to strip
	 * the double quotes around a value
	 * 
	 * @param input
	 * @param ch
	 * @return string after triming characters
	 */
	private String trimChar(String input, char ch)
	{
		if (input != null)
		{
			// An input made only of ch characters is reduced to the empty string. For example,
			// "\"\"" becomes "".
			while (input.startsWith(String.valueOf(ch)))
			{
				input = input.substring(1, input.length());
			}

			while (input.endsWith(String.valueOf(ch)))
			{
				input = input.substring(0, input.length() - 1);
			}
		}
		return input;
	}

	/**
	 * Tweak the state to force the application to update the options instance.
	 * Otherwise the options instance is treated as a singleton and will not be
	 * updated.
	 */
	public static void refreshOptions()
	{
		// This takes effect on the next getOptions call, unless setOptions has been called, which
		// turns refreshing off.
		bRefreshOptions = true;
	}

	/**
	 * 
	 * This class contains General options for the user
	 */
	public class GeneralOptionsClass
	{
		// cache selected activity IDs, so we can display the selection later
		private Collection filterList;

		/**
		 * Gets value for the option 'AllActivities'
		 * 
		 * @return boolean value for AllActivities
		 */
		public boolean getAllActivities()
		{
			// A key with no stored value reads as false through getBooleanValue. This applies to
			// every boolean getter below.
			return getBooleanValue((String) options.get(ALL_ACTIVITIES));
		}

		/**
		 * Sets value for the option 'AllActivities'
		 * 
		 * @param val
		 *            value to set
		 */
		public void setAllActivities(boolean val)
		{
			options.put(ALL_ACTIVITIES, Boolean.toString(val));
		}

		// activities filter name
		public String getActivitiesFilterName()
		{
			return (String) options.get(ACTIVITIES_FILTER_NAME);
		}

		public void setActivitiesFilterName(final String val)
		{
			options.put(ACTIVITIES_FILTER_NAME, val);
		}

		// activities filter id
		public String getActivitiesFilterId()
		{
			return (String) options.get(ACTIVITIES_FILTER_ID);
		}

		public void setActivitiesFilterId(final String val)
		{
			options.put(ACTIVITIES_FILTER_ID, val);
		}

		/**
		 * Gets the cached list of activity IDs of the activities filter
		 * 
		 * @return list of activities
		 */
		public Collection getActivitiesFilterList()
		{
			// This is null until setActivitiesFilter has found a valid ID or
			// setActivitiesFilterList has been called. It is kept only in memory and is never
			// saved to the file.
			return filterList;
		}

		/**
		 * Sets the cached list of activity IDs of the activities filter
		 * 
		 * @param val
		 *            list of activities
		 */
		public void setActivitiesFilterList(Collection val)
		{
			filterList = val;
		}

		/**
		 * Gets values for the option 'ActivitiesFilter'. This is
		 * a comma separated string of Activity IDs which defines the set of
		 * activities that need to be updated.
		 * 
		 * @return Activity filter string
		 */
		public String getActivitiesFilter()
		{
			return (String) options.get(ACTIVITIES_FILTER);
		}

		/**
		 * Sets the activities filter, keeping the numeric activity IDs in the
		 * filter list
		 * 
		 * @param val
		 *            comma separated string of activity IDs
		 */
		public void setActivitiesFilter(String val)
		{
			// parse activity filter for options and save the selected ids
			// for later validation
			//
			// check each token to see if it's an integral number (throw out
			// any that aren't)

			StringTokenizer tokenizer = new StringTokenizer(val, ",");
			// A TreeSet removes duplicate IDs and sorts them as strings, so "10" comes before "9".
			Set filters = new TreeSet();

			if (tokenizer != null)
			{
				String token;

				while (tokenizer.hasMoreTokens())
				{
					try
					{
						token = tokenizer.nextToken();
						// The parsed value is discarded and the original token text is kept. A
						// token with surrounding spaces, such as " 5", fails to parse and is
						// logged and dropped.
						Integer.parseInt(token);
						filters.add(token);
					} catch (NumberFormatException numEx)
					{
						ApplicationContextFactory.getApplicationContext().log(numEx);
					}
				}

				// add filter list, if provided, for later use
				if (filters.size() > 0)
				{
					// The whole input string, including any rejected tokens, is stored as the
					// filter. If no token is valid, both the cached list and the stored filter
					// stay unchanged.
					setActivitiesFilterList(filters);
					options.put(ACTIVITIES_FILTER, val);
				}
			}
		}

		/**
		 * Gets value for the option 'AddNewActivities'
		 * 
		 * @return value for AddNewActivities
		 */
		public boolean getAddNewActivities()
		{
			return getBooleanValue((String) options.get(ADD_NEW_ACTIVITIES));
		}

		/**
		 * Sets value for the option 'AddNewActivities'
		 * 
		 * @param val
		 *            value to set
		 */
		public void setAddNewActivities(boolean val)
		{
			options.put(ADD_NEW_ACTIVITIES, Boolean.toString(val));
		}

		/**
		 * Gets value for the option 'DeleteActivities'
		 * 
		 * @return value for DeleteActivities
		 */
		public boolean getDeleteActivities()
		{
			return getBooleanValue((String) options.get(DELETE_ACTIVITIES));
		}

		/**
		 * Sets value for the option 'DeleteActivities'
		 * 
		 * @param val
		 *            value to set
		 */
		public void setDeleteActivities(boolean val)
		{
			options.put(DELETE_ACTIVITIES, Boolean.toString(val));
		}

		/**
		 * Gets value for the option 'UpdateExistingActivities'
		 * 
		 * @return value for UpdateExistingActivities
		 */
		public boolean getUpdateExistingActivities()
		{
			return getBooleanValue((String) options.get(UPDATE_EXISTING_ACTIVITIES));
		}

		/**
		 * Sets value for the option 'UpdateExistingActivities'
		 * 
		 * @param val
		 *            value to set
		 */
		public void setUpdateExistingActivities(boolean val)
		{
			options.put(UPDATE_EXISTING_ACTIVITIES, Boolean.toString(val));
		}

		/**
		 * Gets value for the option 'LogToFile'
		 * 
		 * @return value for LogToFile
		 */
		public boolean getLogToFile()
		{
			return getBooleanValue((String) options.get(LOG_TO_FILE));
		}

		/**
		 * Sets value for the option 'LogToFile'
		 * 
		 * @param val
		 *            value to set
		 */
		public void setLogToFile(boolean val)
		{
			options.put(LOG_TO_FILE, Boolean.toString(val));
		}

		/**
		 * Gets filename for the log file
		 * 
		 * @return filename for the log file for the option LogToFile
		 */
		public String getLogFileName()
		{
			return (String) options.get(LOG_FILE_NAME);
		}

		/**
		 * Sets file name for the log file
		 * 
		 * @param val
		 *            value to set
		 */
		public void setLogFileName(String val)
		{
			options.put(LOG_FILE_NAME, val);
		}

		/**
		 * Gets value for the option 'BatchModeEnabled'
		 * 
		 * @return value for the option 'BatchModeEnabled'
		 */
		public boolean isBatchModeEnabled()
		{
			return getBooleanValue((String) options.get(BATCH_MODE_ENABLED));
		}

		/**
		 * Sets value for the option 'BatchModeEnabled'
		 * 
		 * @param val
		 *            value to be set.
		 */
		public void setBatchModeEnabled(boolean val)
		{
			options.put(BATCH_MODE_ENABLED, Boolean.toString(val));
		}

		/**
		 * Gets value for the option 'IgnoreLastUpdateDate'
		 * 
		 * @return value for the option 'IgnoreLastUpdateDate'
		 */
		public boolean ignoreLastUpdateDate()
		{
			return getBooleanValue((String) options.get(IGNORE_LAST_UPDATE_DATE));
		}

		/**
		 * Sets a value for the option 'IgnoreLastUpdateDate'
		 * 
		 * @param val
		 *            value to set
		 */
		public void setIgnoreLastUpdateDate(boolean val)
		{
			options.put(IGNORE_LAST_UPDATE_DATE, Boolean.toString(val));
		}

	}

	/**
	 * Project Options relating to project.
	 */
	public class ProjectOptionsClass
	{
		/**
		 * Gets value for the option 'ProjectDetails'
		 * 
		 * @return value of 'ProjectDetails' option
		 */
		public boolean getProjectDetails()
		{
			return getBooleanValue((String) options.get(PROJECT_DETAILS));
		}

		/**
		 * Sets value for the option 'ProjectDetails'
		 * 
		 * @param val
		 *            option value to set
		 */
		public void setProjectDetails(boolean val)
		{
			options.put(PROJECT_DETAILS, Boolean.toString(val));
		}

		/**
		 * Gets value for the option 'ProjectRisksIssuesAndThresholds'
		 * 
		 * @return value for the option
		 */
		public boolean getProjectRisksIssuesAndThresholds()
		{
			return getBooleanValue((String) options.get(PROJECT_RISKS_ISSUES_AND_THRESHOLDS));
		}

		/**
		 * Sets value for the option 'ProjectRisksIssuesAndThresholds'
		 * 
		 * @param val
		 *            value to set
		 */
		public void setProjectRisksIssuesAndThresholds(boolean val)
		{
			options.put(PROJECT_RISKS_ISSUES_AND_THRESHOLDS, Boolean.toString(val));
		}

		/**
		 * Gets value for the option 'WorkProductsAndDocuments'
		 * 
		 * @return value of the option
		 */
		public boolean getWorkProductsAndDocuments()
		{
			return getBooleanValue((String) options.get(WORK_PRODUCTS_AND_DOCUMENTS));
		}

		/**
		 * Sets value for the option 'WorkProductsAndDocuments'
		 * 
		 * @param val
		 *            Value to set for the option
		 */
		public void setWorkProductsAndDocuments(boolean val)
		{
			options.put(WORK_PRODUCTS_AND_DOCUMENTS, Boolean.toString(val));
		}

		/**
		 * Gets value for the option 'ProjectUDFs'
		 * 
		 * @return value of the option
		 */
		public boolean getProjectUDFs()
		{
			return getBooleanValue((String) options.get(PROJECT_UDF));
		}

		/**
		 * Sets value for the option 'ProjectUDFs'
		 * 
		 * @param val
		 *            indicate whether to update project UDFs or not
		 */
		public void setProjectUDFs(boolean val)
		{
			options.put(PROJECT_UDF, Boolean.toString(val));
		}

		/**
		 * Gets value for the option 'WbsUDFs'
		 * 
		 * @return value of the option
		 */
		public boolean getWbsUDFs()
		{
			return getBooleanValue((String) options.get(WBS_UDF));
		}

		/**
		 * Sets value for the option 'WbsUDFs'
		 * 
		 * @param val
		 *            whether to update wbs UDFs or not
		 */
		public void setWbsUDFs(boolean val)
		{
			options.put(WBS_UDF, Boolean.toString(val));
		}

		/**
		 * Gets value for the option 'RiskUDFs'
		 * 
		 * @return value of the 'RiskUDFs' option
		 */
		public boolean getRiskUDFs()
		{
			return getBooleanValue((String) options.get(RISK_UDF));
		}

		/**
		 * Sets value for the option 'RiskUDFs'
		 * 
		 * @param val
		 *            Indicates whether to update risk UDFs or not
		 */
		public void setRiskUDFs(boolean val)
		{
			options.put(RISK_UDF, Boolean.toString(val));
		}

		/**
		 * Gets value for the option 'IssueUDFs'
		 * 
		 * @return value of the option
		 */
		public boolean getIssueUDFs()
		{
			return getBooleanValue((String) options.get(ISSUE_UDF));
		}

		/**
		 * Sets value for the option 'IssueUDFs'
		 * 
		 * @param val
		 *            indicates whether to update issue UDFs or not
		 */
		public void setIssueUDFs(boolean val)
		{
			options.put(ISSUE_UDF, Boolean.toString(val));
		}

		/**
		 * Gets value for the option 'WPDocumentUDFs'
		 * 
		 * @return value of the option
		 */
		public boolean getWorkProductsAndDocumentUDFs()
		{
			return getBooleanValue((String) options.get(WPDOCUMENT_UDF));
		}

		/**
		 * Sets value for the option 'WPDocumentUDFs'
		 * 
		 * @param val
		 *            indicates whether to update work product or document UDFs
		 *            or not
		 */
		public void setWorkProductsAndDocumentUDFs(boolean val)
		{
			options.put(WPDOCUMENT_UDF, Boolean.toString(val));
		}

	}

	/**
	 * Resource options for the application.
	 */
	public class ResourceOptionsClass
	{
		/**
		 * Gets value for the option 'UpdateRsrcAndRoles'
		 * 
		 * @return value of the option
		 */
		public boolean getUpdateRsrcAndRoles()
		{
			return getBooleanValue((String) options.get(UPDATE_RSRC_AND_ROLE));
		}

		/**
		 * Sets value for the option 'UpdateRsrcAndRoles'
		 * 
		 * @param val
		 *            value to set
		 */
		public void setUpdateRsrcAndRoles(boolean val)
		{
			options.put(UPDATE_RSRC_AND_ROLE, Boolean.toString(val));
		}

		/**
		 * Gets value for the option 'RsrcBUAndCosts'
		 * 
		 * @return value of the option
		 */
		public boolean getRsrcBUAndCosts()
		{
			return getBooleanValue((String) options.get(RSRC_BUDGET_UNITS_AND_COSTS));
		}

		/**
		 * Sets value for the option 'RsrcBUAndCosts'
		 * 
		 * @param val
		 *            option value to set
		 */
		public void setRsrcBUAndCosts(boolean val)
		{
			options.put(RSRC_BUDGET_UNITS_AND_COSTS, Boolean.toString(val));
		}

		/**
		 * Gets value for the option 'RsrcAUAndCosts'
		 * 
		 * @return value of the option
		 */
		public boolean getRsrcAUAndCosts()
		{
			return getBooleanValue((String) options.get(RSRC_ACTUAL_UNITS_AND_COSTS));
		}

		/**
		 * Sets value for the option 'RsrcAUAndCosts'
		 * 
		 * @param val
		 *            value of the option
		 */
		public void setRsrcAUAndCosts(boolean val)
		{
			options.put(RSRC_ACTUAL_UNITS_AND_COSTS, Boolean.toString(val));
		}

		/**
		 * Gets value for the option 'AddNewRsrc'
		 * 
		 * @return value of the option
		 */
		public boolean getAddNewRsrc()
		{
			return getBooleanValue((String) options.get(ADD_NEW_RSRC));
		}

		/**
		 * Sets value for the option 'AddNewRsrc'
		 * 
		 * @param val
		 *            value to set for the option
		 */
		public void setAddNewRsrc(boolean val)
		{
			options.put(ADD_NEW_RSRC, Boolean.toString(val));
		}

		/**
		 * Gets value for the option 'AssignmentUDFs'
		 * 
		 * @return value of the option
		 */
		public boolean getAssignmentUDFs()
		{
			return getBooleanValue((String) options.get(ASSIGNMENT_UDF));
		}

		/**
		 * Sets value for the option 'AssignmentUDFs'
		 * 
		 * @param val
		 *            indicates whether to update assignment UDFs or not
		 */
		public void setAssignmentUDFs(boolean val)
		{
			options.put(ASSIGNMENT_UDF, Boolean.toString(val));
		}

	}

	/**
	 * Activity options for the update baseline application.
	 */
	public class ActivityOptionsClass
	{
		/**
		 * Gets value for the option 'GeneralActivityInfo'
		 * 
		 * @return value of the 'GeneralActivityInfo' option
		 */
		public boolean getGeneralActivityInfo()
		{
			return getBooleanValue((String) options.get(GENERAL_ACTIVITY_INFO));
		}

		/**
		 * Sets value for the option 'GeneralActivityInfo'
		 * 
		 * @param val
		 *            Indicates whether to update general activity information
		 *            or not
		 */
		public void setGeneralActivityInfo(boolean val)
		{
			options.put(GENERAL_ACTIVITY_INFO, Boolean.toString(val));
		}

		/**
		 * Gets value for the option 'ActivityNoteBooks'
		 * 
		 * @return value of the option
		 */
		public boolean getActivityNoteBooks()
		{
			return getBooleanValue((String) options.get(ACTIVITY_NOTEBOOKS));
		}

		/**
		 * Sets value for the option 'ActivityNoteBooks'
		 * 
		 * @param val
		 *            Indicates whether to update activity note books or not
		 */
		public void setActivityNoteBooks(boolean val)
		{
			options.put(ACTIVITY_NOTEBOOKS, Boolean.toString(val));
		}

		/**
		 * Gets value for the option 'ActivityCodeAssignments'
		 * 
		 * @return value of the option
		 */
		public boolean getActivityCodeAssignments()
		{
			return getBooleanValue((String) options.get(ACTIVITY_CODE_ASSIGNMENTS));
		}

		/**
		 * Sets the value for the option 'ActivityCodeAssignments'
		 * 
		 * @param val
		 *            Indicates whether to update activity code assignments or
		 *            not
		 */
		public void setActivityCodeAssignments(boolean val)
		{
			options.put(ACTIVITY_CODE_ASSIGNMENTS, Boolean.toString(val));
		}

		/**
		 * Gets value for the option 'Constraints'
		 * 
		 * @return value of the option
		 */
		public boolean getConstraints()
		{
			return getBooleanValue((String) options.get(CONSTRAINTS));
		}

		/**
		 * Sets value for the option 'Constraints'
		 * 
		 * @param val
		 *            Indicates whether to update constraints or not
		 */
		public void setConstraints(boolean val)
		{
			options.put(CONSTRAINTS, Boolean.toString(val));
		}

		/**
		 * Gets value for the option 'Relationships'
		 * 
		 * @return value of the option
		 */
		public boolean getRelationships()
		{
			return getBooleanValue((String) options.get(RELATIONSHIPS));
		}

		/**
		 * Sets value for the option 'Relationships'
		 * 
		 * @param val
		 *            Value to set for the option
		 */
		public void setRelationships(boolean val)
		{
			options.put(RELATIONSHIPS, Boolean.toString(val));
		}

		/**
		 * Gets value for the option 'WBSAssignments'
		 * 
		 * @return value of the option
		 */
		public boolean getWBSAssignments()
		{
			return getBooleanValue((String) options.get(WBS_ASSIGNMENTS));
		}

		/**
		 * Sets value for the option 'WBSAssignments'
		 * 
		 * @param val
		 *            indicates whether to update WBS assignments or not
		 */
		public void setWBSAssignments(boolean val)
		{
			options.put(WBS_ASSIGNMENTS, Boolean.toString(val));
		}

		/**
		 * Gets value for the option 'DatesDurationAndDataDate'
		 * 
		 * @return value of the option
		 */
		public boolean getDatesDurationAndDataDate()
		{
			return getBooleanValue((String) options.get(DATES_DURATION_AND_DATA_DATE));
		}

		/**
		 * Sets value for the option 'DatesDurationAndDataDate'
		 * 
		 * @param val
		 *            Value to set
		 */
		public void setDatesDurationAndDataDate(boolean val)
		{
			options.put(DATES_DURATION_AND_DATA_DATE, Boolean.toString(val));
		}

		/**
		 * Gets value for the option 'Steps'
		 * 
		 * @return value of the option
		 */
		public boolean getSteps()
		{
			return getBooleanValue((String) options.get(STEPS));
		}

		/**
		 * Sets value for the option 'Steps'
		 * 
		 * @param val
		 *            Value to set
		 */
		public void setSteps(boolean val)
		{
			options.put(STEPS, Boolean.toString(val));
		}

		/**
		 * Gets value for the option 'ActivityBUAndCostsWithoutRsrc'
		 * 
		 * @return value of the option
		 */
		public boolean getActivityBUAndCostsWithoutRsrc()
		{
			return getBooleanValue((String) options.get(ACTIVITY_BUDGET_UNITS_AND_COSTS));
		}

		/**
		 * Sets value for the option 'ActivityBUAndCostsWithoutRsrc'
		 * 
		 * @param val
		 *            indicates whether to update activity budget units and
		 *            costs
		 */
		public void setActivityBUAndCostsWithoutRsrc(boolean val)
		{
			options.put(ACTIVITY_BUDGET_UNITS_AND_COSTS, Boolean.toString(val));
		}

		/**
		 * Gets value for the option 'Expenses'
		 * 
		 * @return value of the option
		 */
		public boolean getExpenses()
		{
			return getBooleanValue((String) options.get(EXPENSES));
		}

		/**
		 * Sets value for the option 'Expenses'
		 * 
		 * @param val
		 *            Value to set for the option
		 */
		public void setExpenses(boolean val)
		{
			options.put(EXPENSES, Boolean.toString(val));
		}

		/**
		 * Gets value for the option 'ActivityAUAndCostsWithoutRsrc'
		 * 
		 * @return value of the option
		 */
		public boolean getActivityAUAndCostsWithoutRsrc()
		{
			return getBooleanValue((String) options.get(ACTIVITY_ACTUAL_UNITS_AND_COSTS));
		}

		/**
		 * Sets value for the option
		 * 
		 * @param val
		 *            Value to set for 'ActivityAUAndCostsWithoutRsrc'
		 */
		public void setActivityAUAndCostsWithoutRsrc(boolean val)
		{
			options.put(ACTIVITY_ACTUAL_UNITS_AND_COSTS, Boolean.toString(val));
		}

		/**
		 * Gets value for the option 'ActivityUDFs'
		 * 
		 * @return value of the option
		 */
		public boolean getActivityUDFs()
		{
			return getBooleanValue((String) options.get(ACTIVITY_UDF));
		}

		/**
		 * Sets value for the option 'ActivityUDFs'
		 * 
		 * @param val
		 *            Value to set for the option
		 */
		public void setActivityUDFs(boolean val)
		{
			options.put(ACTIVITY_UDF, Boolean.toString(val));
		}

		/**
		 * Gets value for the option 'StepUDFs'
		 * 
		 * @return value of the option
		 */
		public boolean getStepUDFs()
		{
			return getBooleanValue((String) options.get(STEP_UDF));
		}

		/**
		 * Sets value for the option 'StepUDFs'
		 * 
		 * @param val
		 *            indicates whether to update step UDFs or not
		 */
		public void setStepUDFs(boolean val)
		{
			options.put(STEP_UDF, Boolean.toString(val));
		}

		/**
		 * Gets value for the option 'ExpenseUDFs'
		 * 
		 * @return value of the option
		 */
		public boolean getExpenseUDFs()
		{
			return getBooleanValue((String) options.get(EXPENSE_UDF));
		}

		/**
		 * Sets value for the option 'ExpenseUDFs'
		 * 
		 * @param val
		 *            indicates whether to update expense UDFs or not
		 */
		public void setExpenseUDFs(boolean val)
		{
			options.put(EXPENSE_UDF, Boolean.toString(val));
		}

	}

}
