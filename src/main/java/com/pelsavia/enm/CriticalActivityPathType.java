/*
 * Names the two ways critical activities can be identified, by total float or by longest path,
 * plus NULL for an undefined option. Each index selects a pathTypeKeys entry used by toString and
 * by getDescription under "enm.CriticalActivityPathType."; getCriticalActivityPathType reverses
 * this through pathTypeLookup, and the CSV pair converts arrays through constant names.
 */
package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Critical activity path type <br/>
 */
public enum CriticalActivityPathType {
	// ==================================================================
	// Constant Members
	// ==================================================================
	/**
	 * Critical activities are identified by their total float: an activity
	 * chain is critical if its total float is less than or equal to the
	 * critical float amount.
	 */
	CRITICAL_FLOAT(0),
	/** Critical activities are identified by the longest path. */
	LONGEST_PATH(1),
	/** Undefined CriticalActivityPath-type option. */
	NULL(-1);

	/**
	 * Only 0 and 1 are stored; NULL keeps pathTypeIndex at -1.
	 */
	private CriticalActivityPathType( int type ) {
		if (type >= 0 && type <= 1)
			this.pathTypeIndex = type;
	}

	/**
	 * LONGEST_PATH gives "CT_DrivPath", not its constant name; NULL gives null.
	 */
	public String toString() {
		if (this.pathTypeIndex >= 0)
			return CriticalActivityPathType.pathTypeKeys[this.pathTypeIndex];
		return null;
	}

	public String getDescription(StringLocalizer sl) {
		if (this.pathTypeIndex >= 0)
			return sl.getLocalString("enm.CriticalActivityPathType."
			      + CriticalActivityPathType.pathTypeKeys[this.pathTypeIndex]);
		return "";
	}

	/**
	 * Never returns null: "ct totfloat" becomes "ct_totfloat" and yields CRITICAL_FLOAT, while
	 * "LONGEST_PATH" lowercases to "longest_path", has no entry and yields NULL.
	 */
	public static CriticalActivityPathType getCriticalActivityPathType(
	      String criticalActivityPathTypeEnumeration) {
		CriticalActivityPathType type = null;
		if (criticalActivityPathTypeEnumeration != null) {
			// Spaces become underscores before the case-insensitive key lookup.
			criticalActivityPathTypeEnumeration = criticalActivityPathTypeEnumeration.replace(
			      ' ', '_');
			type = CriticalActivityPathType.pathTypeLookup.get(criticalActivityPathTypeEnumeration.toLowerCase(Locale.ENGLISH));
		}
		if (type == null)
			type = CriticalActivityPathType.NULL;
		return type;
	}

	public int rawValue() {
		return this.pathTypeIndex;
	}

	static public String[] getEnumValues() {
		String[] fields = new String[CriticalActivityPathType.pathTypeKeys.length];
		System.arraycopy(pathTypeKeys, 0, fields, 0, pathTypeKeys.length);
		return fields;
	}

	static public String[] getEnumDescriptions(StringLocalizer sl) {
		String[] fields = new String[CriticalActivityPathType.pathTypeKeys.length];
		for (int i = 0; i < CriticalActivityPathType.pathTypeKeys.length; i++)
			fields[i] = sl.getLocalString("enm.CriticalActivityPathType."
			      + CriticalActivityPathType.pathTypeKeys[i]);
		return fields;
	}

	/**
	 * Each piece must equal a constant name exactly, so "CRITICAL_FLOAT,longest_path" gives
	 * CRITICAL_FLOAT and then NULL. A null argument throws NullPointerException from split.
	 */
	public static CriticalActivityPathType[] csvToCriticalActivityPathTypeArray(
	      String s) {
		String[] ss = s.split(",");
		CriticalActivityPathType[] types = new CriticalActivityPathType[ss.length];
		for (int i = 0; i < ss.length; i++)
			try {
				types[i] = Enum.valueOf(CriticalActivityPathType.class, ss[i]);
			} catch (IllegalArgumentException e) {
				types[i] = CriticalActivityPathType.NULL;
			}
		return types;
	}

	/**
	 * Output such as "CRITICAL_FLOAT,LONGEST_PATH" parses back to the same array through
	 * csvToCriticalActivityPathTypeArray.
	 */
	public static String criticalActivityPathTypeArrayToCsv(
	      CriticalActivityPathType[] enms) {
		StringBuilder csv = new StringBuilder(enms.length * 10);
		String comma = "";
		for (CriticalActivityPathType criticalActivityPathType : enms) {
			csv.append(comma);
			csv.append(criticalActivityPathType.name());
			comma = ",";
		}
		return csv.toString();
	}

	private int pathTypeIndex = -1;
	/**
	 * These keys share the "CT_" prefix with CriterionType's keys, but the class-specific
	 * "enm.CriticalActivityPathType." prefix keeps the localizer keys distinct.
	 */
	private static final String[] pathTypeKeys = { "CT_TotFloat", "CT_DrivPath"
	};
	private static Map<String, CriticalActivityPathType> pathTypeLookup = new HashMap<String, CriticalActivityPathType>();
	static {
		pathTypeLookup.put("ct_totfloat", CRITICAL_FLOAT);
		pathTypeLookup.put("ct_drivpath", LONGEST_PATH);
	}
}
