/*
 * Represents the overall status of an initiation as five shared constants and a NULL placeholder.
 * Each constant stores one index that selects both its code from valueNames and its label from
 * descriptionTexts, so the two arrays and the integer switch must keep the same order. Lookup by
 * string lowercases the input and checks an alias map of codes and labels. Lookup by integer uses
 * a switch, and both routes fall back to NULL.
 */
package com.pelsavia.integration.client.bo.enm;

import java.util.HashMap;
import java.util.Map;

public class InitiationStatus extends EnumType
{
	private static final String[] valueNames =
	{
		"IT_Initiated",
		"IT_Submitted",
		"IT_InReview",
		"IT_Approved",
		"IT_Rejected"
	};

	private static final String[] descriptionTexts =
	{
		"Initiated",
		"Submitted",
		"In Review",
		"Approved",
		"Rejected"
	};

	public static final InitiationStatus NULL = new InitiationStatus(-1);
	public static final InitiationStatus INITIATED = new InitiationStatus(0);
	public static final InitiationStatus SUBMITTED = new InitiationStatus(1);
	public static final InitiationStatus IN_REVIEW = new InitiationStatus(2);
	public static final InitiationStatus APPROVED = new InitiationStatus(3);
	public static final InitiationStatus REJECTED = new InitiationStatus(4);

	/**
	 * Adding a status needs an entry in both arrays, a constant, two keys here and a switch case;
	 * without the keys, string lookup returns NULL for it.
	 */
	private static Map<String, InitiationStatus> typesByAlias = new HashMap<String, InitiationStatus>();
	static
	{
		typesByAlias.put("it_initiated", INITIATED);
		typesByAlias.put("initiated", INITIATED);

		typesByAlias.put("it_submitted", SUBMITTED);
		typesByAlias.put("submitted", SUBMITTED);

		typesByAlias.put("it_inreview", IN_REVIEW);
		typesByAlias.put("in review", IN_REVIEW);

		typesByAlias.put("it_approved", APPROVED);
		typesByAlias.put("approved", APPROVED);

		typesByAlias.put("it_rejected", REJECTED);
		typesByAlias.put("rejected", REJECTED);
	}

	private InitiationStatus(int type)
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

	/**
	 * Because toString delegates here, an instance with a negative index prints as an empty string
	 * rather than "null".
	 */
	public String getDescription()
	{
		if (index >= 0)
			return descriptionTexts[index];

		return "";
	}

	public static InitiationStatus getInitiationStatus(String sInitiationStatus)
	{
		InitiationStatus type = null;
		
		if (sInitiationStatus != null)
			type = typesByAlias.get(sInitiationStatus.toLowerCase());

		if (type == null)
			type = NULL;

		return type;
	}

	public static InitiationStatus getInitiationStatus(int iInitiationStatus)
	{
		InitiationStatus type = null;
		
		switch (iInitiationStatus)
		{
			case 0: type = INITIATED; break;
			case 1: type = SUBMITTED; break;
			case 2: type = IN_REVIEW; break;
			case 3: type = APPROVED; break;
			case 4: type = REJECTED; break;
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
		// A fresh array is returned so callers cannot alter the shared valueNames that every
		// constant reads.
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
