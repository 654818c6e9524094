package com.pelsavia.common.value;

import java.util.HashMap;
import java.util.Map;

/**
 * An enumeration for allocation bucket types.
 * Note: ordinal() should <b>NOT</b> be used directly for storing spread types to the
 * database. The toString() (or fromInt()) or the mode properties of the enum should be used instead.
 */
public enum SpreadBucketType {

	/**
	 * Modes are not unique: SBT_NONE and SBT_HOUR both have mode 0. Lookups therefore go by
	 * ordinal, and reordering constants changes the stored values.
	 */
	SBT_NONE(0), SBT_HOUR(0) /* Legacy Hour is at position 1 */, SBT_DAY(1), SBT_WEEK(2), SBT_MONTH(3), SBT_QUARTER(5), SBT_YEAR(6), SBT_FINANCIAL_PERIOD(7);

	private int m_mode;

	private static Map<Integer, SpreadBucketType> s_allSpreadTypes = new HashMap<Integer, SpreadBucketType>();

	static {
		for (SpreadBucketType t : SpreadBucketType.values()) {
			// Keyed by ordinal, not mode. For example, SBT_DAY is key 2 although its mode is 1.
			s_allSpreadTypes.put(t.ordinal(), t);
		}
	}

	private SpreadBucketType() { }
	private SpreadBucketType(int mode) { m_mode = mode; }

	/**
	 * Returns the mode value given to this bucket type.
	 */
	public int getMode() { return m_mode; }

	/**
	 * Returns a String representing the ordinal.
	 * @see Enum#toString()
	 */
	@Override
	public String toString() { return String.valueOf(this.ordinal()); }

	/**
	 * Returns the bucket type whose ordinal is oldConstantVal.
	 * Will return SpreadBucketType.SBT_NONE if oldConstantVal is not found.
	 * @param oldConstantVal
	 */
	public static SpreadBucketType fromInt(int oldConstantVal) {
		// Unknown values, including negatives, map to SBT_NONE rather than failing.
		SpreadBucketType ret = s_allSpreadTypes.get(oldConstantVal);
		if (ret == null) {
			ret = SBT_NONE;
		}
		return ret;
	}
}
