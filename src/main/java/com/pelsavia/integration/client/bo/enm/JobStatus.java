/*
 * Names the states of a job, from Pending through Running to Complete, Failed or Cancelled, as
 * shared constants plus a NULL fallback. Each constant keeps one index used to read its code and
 * label from parallel arrays. Two static lookups, one by case-insensitive text and one by integer
 * position, turn external input into a constant. Both return NULL when nothing matches.
 */
package com.pelsavia.integration.client.bo.enm;

import java.util.HashMap;
import java.util.Map;

public class JobStatus extends EnumType
{
	private static final String[] valueNames =
	{
		"JS_Pending",
		"JS_Running",
		"JS_Complete",
		"JS_Failed",
		"JS_Cancelled"
	};

	private static final String[] descriptionTexts =
	{
		"Pending",
		"Running",
		"Complete",
		"Failed",
		"Cancelled"
	};

	/**
	 * These constants are constructed before typesByAlias is filled, so the map block below stores
	 * them rather than nulls.
	 */
	public static final JobStatus NULL = new JobStatus(-1);
	public static final JobStatus PENDING = new JobStatus(0);
	public static final JobStatus RUNNING = new JobStatus(1);
	public static final JobStatus COMPLETE = new JobStatus(2);
	public static final JobStatus FAILED = new JobStatus(3);
	public static final JobStatus CANCELLED = new JobStatus(4);

	/**
	 * Keys are the code and the label in lower case, so "JS_Cancelled" and "CANCELLED" both reach
	 * CANCELLED, but the spelling "canceled" gives NULL.
	 */
	private static Map<String, JobStatus> typesByAlias = new HashMap<String, JobStatus>();
	static
	{
		typesByAlias.put("js_pending", PENDING);
		typesByAlias.put("pending", PENDING);

		typesByAlias.put("js_running", RUNNING);
		typesByAlias.put("running", RUNNING);

		typesByAlias.put("js_complete", COMPLETE);
		typesByAlias.put("complete", COMPLETE);

		typesByAlias.put("js_failed", FAILED);
		typesByAlias.put("failed", FAILED);

		typesByAlias.put("js_cancelled", CANCELLED);
		typesByAlias.put("cancelled", CANCELLED);
	}

	private JobStatus(int type)
	{
		if (type >= 0 && type < valueNames.length)
			index = type;
	}

	public String toString()
	{
		return getDescription();
	}

	/**
	 * Unlike getDescription, this method gives null rather than an empty string for a negative
	 * index.
	 */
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

	public static JobStatus getJobStatus(String sJobStatus)
	{
		JobStatus type = null;
		
		if (sJobStatus != null)
			type = typesByAlias.get(sJobStatus.toLowerCase());

		if (type == null)
			type = NULL;

		return type;
	}

	public static JobStatus getJobStatus(int iJobStatus)
	{
		JobStatus type = null;
		
		switch (iJobStatus)
		{
			case 0: type = PENDING; break;
			case 1: type = RUNNING; break;
			case 2: type = COMPLETE; break;
			case 3: type = FAILED; break;
			case 4: type = CANCELLED; break;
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
		// The copy keeps declaration order, so each position equals the integer that
		// getJobStatus(int) accepts for that code.
		String[] fields = new String[valueNames.length];
		System.arraycopy(valueNames, 0, fields, 0, valueNames.length);

		return fields;
	}

	/**
	 * Returns a copy of the enum descriptions.
	 */
	public static String[] getEnumDescriptions()
	{
		String[] fields = new String[descriptionTexts.length];
		System.arraycopy(descriptionTexts, 0, fields, 0, descriptionTexts.length);

		return fields;
	}
}
