/*
 * Names four ways a criterion can be identified (primary role, role, resource, resource code),
 * with NULL for anything unrecognized. Each constant's index selects a criterionKeys entry that
 * toString returns and getDescription localizes under "enm.CriterionType."; getCriterionType
 * resolves such keys back through criterionLookup, while the CSV methods work on constant names.
 */
package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Criteria Type
 *
 */
public enum CriterionType {
	// ==================================================================
	// Constant Members
	// ==================================================================
	/** Criterion identified by a Primary Role */
	PRIMARYROLE(0),
	/** Criterion identified by a Role */
	ROLE(1),
	/** Criterion identified by a Resource */
	RESOURCE(2),
	/** Criterion identified by a Resource Code */
	RESOURCECODE(3),
	/** Undefined Criterion Type. */
	NULL(-1);

	/**
	 * NULL's -1 fails the check, so criterionIndex stays at -1.
	 */
	private CriterionType( int type ) {
		if (type >= 0 && type <= 3)
			this.criterionIndex = type;
	}

	public String toString() {
		if (this.criterionIndex >= 0)
			return CriterionType.criterionKeys[this.criterionIndex];
		return null;
	}

	public String getDescription(StringLocalizer sl) {
		if (this.criterionIndex >= 0)
			return sl.getLocalString("enm.CriterionType."
			      + CriterionType.criterionKeys[this.criterionIndex]);
		return "";
	}

	/**
	 * "CT_RsrcCode" lowercases to "ct_rsrccode" and yields RESOURCECODE; "RESOURCECODE", null or
	 * unknown text yield NULL, so callers never receive null.
	 */
	public static CriterionType getCriterionType(String criterionTypeEnumeration) {
		CriterionType type = null;
		if (criterionTypeEnumeration != null) {
			// Spaces become underscores before the case-insensitive key lookup.
			criterionTypeEnumeration = criterionTypeEnumeration.replace(' ',
			      '_');
			type = CriterionType.criterionLookup.get(criterionTypeEnumeration.toLowerCase(Locale.ENGLISH));
		}
		if (type == null)
			type = CriterionType.NULL;
		return type;
	}

	public int rawValue() {
		return this.criterionIndex;
	}

	static public String[] getEnumValues() {
		String[] fields = new String[CriterionType.criterionKeys.length];
		System.arraycopy(criterionKeys, 0, fields, 0, criterionKeys.length);
		return fields;
	}

	/**
	 * Entry i is the localized text for the constant whose rawValue is i; NULL is not included.
	 */
	static public String[] getEnumDescriptions(StringLocalizer sl) {
		String[] fields = new String[CriterionType.criterionKeys.length];
		for (int i = 0; i < CriterionType.criterionKeys.length; i++)
			fields[i] = sl.getLocalString("enm.CriterionType."
			      + CriterionType.criterionKeys[i]);
		return fields;
	}

	/**
	 * Unknown or differently cased names become NULL instead of failing the whole parse, so the
	 * result always has one element per split piece.
	 */
	public static CriterionType[] csvToCriterionTypeArray(String s) {
		String[] ss = s.split(",");
		CriterionType[] types = new CriterionType[ss.length];
		for (int i = 0; i < ss.length; i++)
			try {
				types[i] = Enum.valueOf(CriterionType.class, ss[i]);
			} catch (IllegalArgumentException e) {
				types[i] = CriterionType.NULL;
			}
		return types;
	}

	public static String criterionTypeArrayToCsv(CriterionType[] enms) {
		StringBuilder csv = new StringBuilder(enms.length * 10);
		String comma = "";
		for (CriterionType criterionType : enms) {
			csv.append(comma);
			csv.append(criterionType.name());
			comma = ",";
		}
		return csv.toString();
	}

	private int criterionIndex = -1;
	/**
	 * Order must match the constructor indices; criterionLookup holds the same keys in lowercase.
	 */
	private static final String[] criterionKeys = { "CT_PRole", "CT_Role",
			"CT_Rsrc", "CT_RsrcCode"
	};
	private static Map<String, CriterionType> criterionLookup = new HashMap<String, CriterionType>();
	static {
		criterionLookup.put("ct_prole", PRIMARYROLE);
		criterionLookup.put("ct_role", ROLE);
		criterionLookup.put("ct_rsrc", RESOURCE);
		criterionLookup.put("ct_rsrccode", RESOURCECODE);
	}
}
