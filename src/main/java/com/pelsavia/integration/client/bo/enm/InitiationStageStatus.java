/*
 * Models the status of an initiation stage as four shared constants plus a NULL placeholder, each
 * indexing parallel arrays of stored codes and display labels. Instances come only from the public
 * constants and the two static lookups. One lookup takes a case-insensitive code or label and the
 * other takes an integer position. Both return NULL instead of Java null when nothing matches, and
 * toString shows the label.
 */
package com.pelsavia.integration.client.bo.enm;

import java.util.HashMap;
import java.util.Map;

public class InitiationStageStatus extends EnumType
{
	private static final String[] valueNames =
	{
		"ISS_Pending",
		"ISS_InProcess",
		"ISS_Completed",
		"ISS_Rejected"
	};

	private static final String[] descriptionTexts =
	{
		"Pending",
		"In-Process",
		"Completed",
		"Rejected"
	};

	/**
	 * Built with -1 so the constructor skips the index assignment; getValue and getDescription
	 * then depend on the index EnumType gives it, returning null and "" when that index is
	 * negative.
	 */
	public static final InitiationStageStatus NULL = new InitiationStageStatus(-1);
	public static final InitiationStageStatus PENDING = new InitiationStageStatus(0);
	public static final InitiationStageStatus INPROCESS = new InitiationStageStatus(1);
	public static final InitiationStageStatus COMPLETED = new InitiationStageStatus(2);
	public static final InitiationStageStatus REJECTED = new InitiationStageStatus(3);

	/**
	 * Each constant gets two lower-case keys, its code and its label, so "ISS_InProcess" and
	 * "In-Process" resolve alike once lowercased; the hyphen in the label key must be kept for the
	 * label to match.
	 */
	private static Map<String, InitiationStageStatus> typesByAlias = new HashMap<String, InitiationStageStatus>();
	static
	{
		typesByAlias.put("iss_pending", PENDING);
		typesByAlias.put("pending", PENDING);

		typesByAlias.put("iss_inprocess", INPROCESS);
		typesByAlias.put("in-process", INPROCESS);

		typesByAlias.put("iss_completed", COMPLETED);
		typesByAlias.put("completed", COMPLETED);

		typesByAlias.put("iss_rejected", REJECTED);
		typesByAlias.put("rejected", REJECTED);
	}

	private InitiationStageStatus(int type)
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

	public static InitiationStageStatus getInitiationStageStatus(String sInitiationStageStatus)
	{
		InitiationStageStatus type = null;
		
		if (sInitiationStageStatus != null)
			type = typesByAlias.get(sInitiationStageStatus.toLowerCase());

		if (type == null)
			type = NULL;

		return type;
	}

	/**
	 * The case numbers mirror the constructor arguments above; 3 gives REJECTED, while 4 or -1
	 * gives NULL.
	 */
	public static InitiationStageStatus getInitiationStageStatus(int iInitiationStageStatus)
	{
		InitiationStageStatus type = null;
		
		switch (iInitiationStageStatus)
		{
			case 0: type = PENDING; break;
			case 1: type = INPROCESS; break;
			case 2: type = COMPLETED; break;
			case 3: type = REJECTED; break;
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
		String[] fields = new String[descriptionTexts.length];
		System.arraycopy(descriptionTexts, 0, fields, 0, descriptionTexts.length);

		return fields;
	}
}
