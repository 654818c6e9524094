/*
 * Resolves out-of-sequence scheduling options among the codes "1" to "3", readable labels, and
 * zero-based indexes, returning a shared NULL for unknown input. The three constants are
 * singletons whose index selects entries in the parallel codes and labels arrays. The string
 * factory uses a lowercase lookup map, and the int factory uses a switch. Note that the two
 * factories use different numbering.
 */
package com.pelsavia.integration.client.bo.enm;

import java.util.HashMap;
import java.util.Map;

public class OutOfSequenceScheduleType 
    extends EnumType
{		
	////////////////////////////////////////////////////////////////////////////
	// Constants

    private static final String[] codes =
    {
        "1",
        "2",
        "3"
    };
    
    /**
     * Position i labels codes[i]. Both arrays must be declared above the constants, because the
     * constructor reads codes.length during static initialisation.
     */
    private static final String[] labels =
    {
        "Retained Logic",
        "Progress Override",
        "Actual Dates"
    };

	////////////////////////////////////////////////////////////////////////////
	// Statics

	public static final OutOfSequenceScheduleType NULL = new OutOfSequenceScheduleType(
		-1);

	/**
	 * The constructor argument is a zero-based index, one less than the code it selects:
	 * RETAINED_LOGIC has index 0 but getValue "1".
	 */
	public static final OutOfSequenceScheduleType RETAINED_LOGIC = new OutOfSequenceScheduleType(
		0);

	public static final OutOfSequenceScheduleType PROGRESS_OVERRIDE = new OutOfSequenceScheduleType(
		1);

	public static final OutOfSequenceScheduleType ACTUAL_DATES = new OutOfSequenceScheduleType(
		2);

    private static Map<String, OutOfSequenceScheduleType> lookupByKey =
        new HashMap<>();

    static {
        // String keys are the one-based codes and the lowercased labels. "1" therefore means
        // RETAINED_LOGIC here, not the constant at index 1.
        lookupByKey.put("1", RETAINED_LOGIC);
        lookupByKey.put("retained logic", RETAINED_LOGIC);
        lookupByKey.put("2", PROGRESS_OVERRIDE);
        lookupByKey.put("progress override", PROGRESS_OVERRIDE);
        lookupByKey.put("3", ACTUAL_DATES);
        lookupByKey.put("actual dates", ACTUAL_DATES);
    }

	////////////////////////////////////////////////////////////////////////////
	// Constructors

    private OutOfSequenceScheduleType(int type) {
        // Indexes outside 0 to 2 are not stored, which leaves NULL's inherited index as is.
        if (type >= 0 && type < codes.length)
            this.index = type;
    }

	////////////////////////////////////////////////////////////////////////////
	// Object implementation

    /**
     * Returns the label of the enumerated type.
     */
    @Override
    public String toString() {
        return getDescription();
    }

    @Override
    public String getValue() {
        if (this.index >= 0)
            return codes[this.index];
        return null;
    }

    @Override
    public String getDescription() {
        if (this.index >= 0)
            return labels[this.index];
        return "";
    }

	////////////////////////////////////////////////////////////////////////////
	// Factory methods

    public static OutOfSequenceScheduleType getOutOfSequenceScheduleType(
        String sOutOfSequenceScheduleType)
    {
        OutOfSequenceScheduleType type = null;
        // The input is lowercased, so "Actual Dates" and "3" both give ACTUAL_DATES. Null, "0" or
        // unknown text gives NULL.
        if (sOutOfSequenceScheduleType != null)
            type = lookupByKey.get(
                sOutOfSequenceScheduleType.toLowerCase());
        if (type == null)
            type = NULL;
        return type;
    }

    public static OutOfSequenceScheduleType getOutOfSequenceScheduleType(
        int iOutOfSequenceScheduleType)
    {
        OutOfSequenceScheduleType type = null;

        // This factory is zero-based, unlike the string factory: getOutOfSequenceScheduleType(1)
        // returns PROGRESS_OVERRIDE, whose value is "2", while getOutOfSequenceScheduleType("1")
        // returns RETAINED_LOGIC. An input of 3 yields NULL.
        switch (iOutOfSequenceScheduleType) {
            case 0 : { type = RETAINED_LOGIC; break; }
            case 1 : { type = PROGRESS_OVERRIDE; break; }
            case 2 : { type = ACTUAL_DATES; break; }
        }

        if (type == null)
            type = NULL;
        return type;
    }

    /**
     * Returns the codes.
     */
    public static String[] getEnumValues() {
        String fields[] =
            new String[codes.length];
        // The result is a copy, so callers cannot alter the shared codes.
        System.arraycopy(codes, 0, fields, 0, codes.length);
        return fields;
    }

    /**
     * Returns the labels.
     */
    public static String[] getEnumDescriptions() {
        String fields[] =
            new String[labels.length];
        System.arraycopy(labels, 0, fields, 0, labels.length);
        return fields;
    }
}
