package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Applies to Activities only. <br/>
 * Constraints can be used to specify limits.
 */
public enum ConstraintType {
	// ==================================================================
	// Constant Members
	// ==================================================================
	/** Constraint for specific start date. */
	START_ON(0),
	/**
	 * Activity's Early and Late start dates cannot be later than the Constraint
	 * Data.
	 */
	START_ON_OR_BEFORE(1),
	/**
	 * Activity's Early and Late start dates cannot be earlier than the
	 * Constraint Data.
	 */
	START_ON_OR_AFTER(2),
	/** Constraint for specific finish date. */
	FINISH_ON(3),
	/**
	 * Activity's Early and Late finish dates cannot be later than the
	 * Constraint Data.
	 */
	FINISH_ON_OR_BEFORE(4),
	/**
	 * Activity's Early and Late finish dates cannot be earlier than the
	 * Constraint Data.
	 */
	FINISH_ON_OR_AFTER(5),
	/** As Late As Possible (ALAP) constraint. */
	AS_LATE_AS_POSSIBLE(6),
	/** Early and Late Start date equal Early Start date. */
	MANDATORY_START(7),
	/** Early and Late Finish dates equal Early Finish date. */
	MANDATORY_FINISH(8),
	/** Undefined constraint type. */
	NULL(-1);

	/**
	 * Accepts only 0..8. NULL keeps -1, and toString() then returns null.
	 */
	private ConstraintType( int type ) {
		if (type >= 0 && type <= 8)
			this.constraintIndex = type;
	}

	/**
	 * Returns the short key, for example "CS_MSOB" for START_ON_OR_BEFORE, not the constant name.
	 */
	public String toString() {
		if (this.constraintIndex >= 0)
			return ConstraintType.constraintKeys[this.constraintIndex];
		return null;
	}

	public String getDescription(StringLocalizer sl) {
		if (this.constraintIndex >= 0)
			return sl.getLocalString("enm.ConstraintType."
			      + ConstraintType.constraintKeys[this.constraintIndex]);
		return "";
	}

	/**
	 * Accepts only the short keys in any case, such as "cs_meoa". Constant names like "FINISH_ON"
	 * fall through to NULL, as does null input.
	 */
	public static ConstraintType getConstraintType(
	      String constraintTypeEnumeration) {
		ConstraintType type = null;
		if (constraintTypeEnumeration != null) {
			// Spaces become underscores before the case-insensitive key lookup.
			constraintTypeEnumeration = constraintTypeEnumeration.replace(' ',
			      '_');
			type = ConstraintType.constraintLookup.get(constraintTypeEnumeration.toLowerCase(Locale.ENGLISH));
		}
		if (type == null)
			type = ConstraintType.NULL;
		return type;
	}

	public int rawValue() {
		return this.constraintIndex;
	}

	/**
	 * Nine keys in index order, without NULL. The array is copied, so the table cannot be changed
	 * through the result.
	 */
	static public String[] getEnumValues() {
		String[] fields = new String[ConstraintType.constraintKeys.length];
		System.arraycopy(constraintKeys, 0, fields, 0, constraintKeys.length);
		return fields;
	}

	static public String[] getEnumDescriptions(StringLocalizer sl) {
		String[] fields = new String[ConstraintType.constraintKeys.length];
		for (int i = 0; i < ConstraintType.constraintKeys.length; i++)
			fields[i] = sl.getLocalString("enm.ConstraintType."
			      + ConstraintType.constraintKeys[i]);
		return fields;
	}

	/**
	 * Parses constant names, not the "CS_" keys, so "CS_MSO" becomes NULL. Parts are not trimmed,
	 * and a null string throws.
	 */
	public static ConstraintType[] csvToConstraintTypeArray(String s) {
		String[] ss = s.split(",");
		ConstraintType[] types = new ConstraintType[ss.length];
		for (int i = 0; i < ss.length; i++)
			try {
				types[i] = Enum.valueOf(ConstraintType.class, ss[i]);
			} catch (IllegalArgumentException e) {
				types[i] = ConstraintType.NULL;
			}
		return types;
	}

	/**
	 * Writes name() values, for example "START_ON,FINISH_ON".
	 */
	public static String constraintTypeArrayToCsv(ConstraintType[] enms) {
		StringBuilder csv = new StringBuilder(enms.length * 10);
		String comma = "";
		for (ConstraintType constraintType : enms) {
			csv.append(comma);
			csv.append(constraintType.name());
			comma = ",";
		}
		return csv.toString();
	}

	private int constraintIndex = -1;
	/**
	 * Position is the constraint index, and it must match both the constructor arguments and the
	 * lookup map below.
	 */
	private static final String[] constraintKeys = { "CS_MSO", "CS_MSOB", "CS_MSOA",
			"CS_MEO", "CS_MEOB", "CS_MEOA", "CS_ALAP", "CS_MANDSTART",
			"CS_MANDFIN"
	};
	private static Map<String, ConstraintType> constraintLookup = new HashMap<String, ConstraintType>();
	static {
		constraintLookup.put("cs_mso", START_ON);
		constraintLookup.put("cs_msob", START_ON_OR_BEFORE);
		constraintLookup.put("cs_msoa", START_ON_OR_AFTER);
		constraintLookup.put("cs_meo", FINISH_ON);
		constraintLookup.put("cs_meob", FINISH_ON_OR_BEFORE);
		constraintLookup.put("cs_meoa", FINISH_ON_OR_AFTER);
		constraintLookup.put("cs_alap", AS_LATE_AS_POSSIBLE);
		constraintLookup.put("cs_mandstart", MANDATORY_START);
		constraintLookup.put("cs_mandfin", MANDATORY_FINISH);
	}
}
