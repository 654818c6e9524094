package com.pelsavia.integration.client.bo.enm;

import java.util.HashMap;
import java.util.Map;

/**
 * Enumerated ReviewStatus values used in business objects.
 *
 */
public class ReviewStatus
	extends EnumType
{
	/*
	 * Value strings and descriptions of each ReviewStatus.
	 * These should be in the same order that they appear in the enumeration.
	 */

	private final static String[] values =
	{
		"RV_OK",
		"RV_Review",
		"RV_Reject"
	};
	/**
	 * Kept in the same order as values, since one index reads both.
	 */
	private final static String[] descriptions =
	{
		"OK",
		"For Review",
		"Rejected"
	};

	/*
	 * Public enumerated values.
	 */

	public final static ReviewStatus NULL = new ReviewStatus(-1);
	public final static ReviewStatus OK = new ReviewStatus(0);
	public final static ReviewStatus REVIEW = new ReviewStatus(1);
	public final static ReviewStatus REJECT = new ReviewStatus(2);

	/*
	 * Lookup table from value or description (all in lower case)
	 * to enumerated type.
	 */

	private static Map<String, ReviewStatus> lookup = new HashMap<String, ReviewStatus>();

	static
	{
		// Lower-case keys only; lookup lower-cases input. "rejected" here is separate from the
		// same text in other enum classes, as each class has its own table.
		lookup.put("rv_ok",      OK);
		lookup.put("ok",         OK);
		lookup.put("rv_review",  REVIEW);
		lookup.put("for review", REVIEW);
		lookup.put("rv_reject",  REJECT);
		lookup.put("rejected",   REJECT);
	}

	/*
	 * Constructor.
	 */

	private ReviewStatus(int type)
	{
		// Out-of-range numbers leave index unset, which is how NULL is represented.
		if ((type >= 0) && (type < values.length))
			index = type;
	}

	/*
	 * Methods to implement EnumType.
	 */

	@Override
	public String toString()
	{
		return getDescription();
	}

	@Override
	public String getValue()
	{
		// NULL returns a null value string but an empty description.
		String story = null;
		if (index >= 0)
			story = values[index];
		return story;
	}

	@Override
	public String getDescription()
	{
		String story = "";
		if (index >= 0)
			story = descriptions[index];
		return story;
	}

	/**
	 * Case-insensitive match on value or description; null or unknown input returns NULL.
	 */
	public static ReviewStatus getReviewStatus(String sReviewStatus)
	{
		ReviewStatus type = null;
		if (sReviewStatus != null)
			type = lookup.get(sReviewStatus.toLowerCase());
		if (type == null)
			type = NULL;
		return type;
	}

	/**
	 * Numbers other than 0 to 2 return NULL.
	 */
	public static ReviewStatus getReviewStatus(int iReviewStatus)
	{
		ReviewStatus type = null;
		switch (iReviewStatus)
		{
			case 0: type = OK; break;
			case 1: type = REVIEW; break;
			case 2: type = REJECT; break;
		}
		if (type == null)
			type = NULL;
		return type;
	}

	public static String[] getEnumValues()
	{
		// Callers get a copy, not the private array.
		String[] fields = new String[values.length];
		System.arraycopy(values, 0, fields, 0, values.length);
		return fields;
	}
	
	public static String[] getEnumDescriptions()
	{
		String[] fields = new String[descriptions.length];
		System.arraycopy(descriptions, 0, fields, 0, descriptions.length);
		return fields;
	}
}
