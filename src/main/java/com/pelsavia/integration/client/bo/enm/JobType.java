/*
 * Enumerates the kinds of job that can be run as eight shared constants plus a NULL fallback, with
 * each constant's index selecting a short code from valueNames and a readable label from
 * descriptionTexts. Because the codes are abbreviated, the alias map gives each constant both its
 * lower-cased code and its lower-cased label, so string lookup accepts either in any case. Integer
 * lookup switches on the same positions, and both lookups return NULL rather than Java null on
 * unknown input.
 */
package com.pelsavia.integration.client.bo.enm;

import java.util.HashMap;
import java.util.Map;

public class JobType extends EnumType
{
	/**
	 * Constructor arguments 0 to 7 index into this array and into descriptionTexts, so the two
	 * arrays must keep the same length and order.
	 */
	private static final String[] valueNames =
	{
		"JT_Sched",
		"JT_Sum",
		"JT_ApplyActuals",
		"JT_Batch",
		"JT_WebSched",
		"JT_StorePerPerf",
		"JT_SyncActThisPer",
		"JT_ProjectArchitect"
	};

	private static final String[] descriptionTexts =
	{
		"Schedule",
		"Summarize",
		"Apply Actuals",
		"Batch Report",
		"Java Schedule",
		"Store Period Performance",
		"Sync Actual This Period",
		"Run Project Architect"
	};

	public static final JobType NULL = new JobType(-1);
	public static final JobType SCHEDULE = new JobType(0);
	public static final JobType SUMMARIZE = new JobType(1);
	public static final JobType APPLY_ACTUALS = new JobType(2);
	public static final JobType BATCH_REPORT = new JobType(3);
	public static final JobType JAVASCHEDULE = new JobType(4);
	public static final JobType STORE_PERIOD_PERFORMANCE = new JobType(5);
	public static final JobType SYNC_ACTUAL_THIS_PERIOD = new JobType(6);
	public static final JobType RUN_PROJECT_ARCHITECT = new JobType(7);

	private static Map<String, JobType> typesByAlias = new HashMap<String, JobType>();
	static
	{
		// Only the code and the label are keys, so "JT_WebSched" and "Java Schedule" find
		// JAVASCHEDULE, while the field name "javaschedule" gives NULL.
		typesByAlias.put("jt_sched", SCHEDULE);
		typesByAlias.put("schedule", SCHEDULE);

		typesByAlias.put("jt_sum", SUMMARIZE);
		typesByAlias.put("summarize", SUMMARIZE);

		typesByAlias.put("jt_applyactuals", APPLY_ACTUALS);
		typesByAlias.put("apply actuals", APPLY_ACTUALS);

		typesByAlias.put("jt_batch", BATCH_REPORT);
		typesByAlias.put("batch report", BATCH_REPORT);

		typesByAlias.put("jt_websched", JAVASCHEDULE);
		typesByAlias.put("java schedule", JAVASCHEDULE);

		typesByAlias.put("jt_storeperperf", STORE_PERIOD_PERFORMANCE);
		typesByAlias.put("store period performance", STORE_PERIOD_PERFORMANCE);

		typesByAlias.put("jt_syncactthisper", SYNC_ACTUAL_THIS_PERIOD);
		typesByAlias.put("sync actual this period", SYNC_ACTUAL_THIS_PERIOD);
		
		typesByAlias.put("jt_projectarchitect", RUN_PROJECT_ARCHITECT);
		typesByAlias.put("run project architect", RUN_PROJECT_ARCHITECT);
	}

	private JobType(int type)
	{
		if (type >= 0 && type < valueNames.length)
			index = type;
	}

	public String toString()
	{
		return getDescription();
	}

	public String getValue()
	{
		if (index >= 0)
			return valueNames[index];

		return null;
	}

	public String getDescription()
	{
		if (index >= 0)
			return descriptionTexts[index];

		return "";
	}

	/**
	 * For example, "Apply Actuals" lowercases to "apply actuals" and returns APPLY_ACTUALS.
	 */
	public static JobType getJobType(String sJobType)
	{
		JobType type = null;
		
		if (sJobType != null)
			type = typesByAlias.get(sJobType.toLowerCase());

		if (type == null)
			type = NULL;

		return type;
	}

	public static JobType getJobType(int iJobType)
	{
		JobType type = null;
		
		// Accepts 0 to 7, matching the constructor arguments; 8 or any negative value falls
		// through to NULL.
		switch (iJobType)
		{
			case 0: type = SCHEDULE; break;
			case 1: type = SUMMARIZE; break;
			case 2: type = APPLY_ACTUALS; break;
			case 3: type = BATCH_REPORT; break;
			case 4: type = JAVASCHEDULE; break;
			case 5: type = STORE_PERIOD_PERFORMANCE; break;
			case 6: type = SYNC_ACTUAL_THIS_PERIOD; break;
			case 7: type = RUN_PROJECT_ARCHITECT; break;
		}

		if (type == null)
			type = NULL;
		
		return type;
	}

	/**
	 * Returns a copy of the enum values.
	 */
	public static String[] getEnumValues()
	{
		String[] fields = new String[valueNames.length];
		System.arraycopy(valueNames, 0, fields, 0, valueNames.length);

		return fields;
	}

	/**
	 * Returns a copy of the enum descriptions.
	 */
	public static String[] getEnumDescriptions()
	{
		// A copy is returned so changes by a caller cannot alter the labels seen through toString.
		String[] fields = new String[descriptionTexts.length];
		System.arraycopy(descriptionTexts, 0, fields, 0, descriptionTexts.length);

		return fields;
	}
}
