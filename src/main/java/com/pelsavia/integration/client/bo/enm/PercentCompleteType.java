/*
 * Resolves percent-complete types among codes such as "CP_Drtn", labels such as "Duration", and
 * zero-based indexes, returning a shared NULL for unrecognised input. The three constants are
 * singletons indexing the parallel codes and labels arrays. The factories return them by
 * lowercased string or by index, and the static accessors return copies of the arrays in index
 * order.
 */
package com.pelsavia.integration.client.bo.enm;

import java.util.HashMap;
import java.util.Map;

public class PercentCompleteType 
    extends EnumType
{		
	////////////////////////////////////////////////////////////////////////////
	// Constants

    private static final String[] codes =
    {
        "CP_Phys",
        "CP_Drtn",
        "CP_Units"
    };
    
    /**
     * Must stay aligned with codes. Both arrays precede the constants, because static fields
     * initialise in textual order and the constructor reads codes.length.
     */
    private static final String[] labels =
    {
        "Physical",
        "Duration",
        "Units"
    };

	////////////////////////////////////////////////////////////////////////////
	// Statics

	public static final PercentCompleteType NULL = new PercentCompleteType(
		-1);

	/**
	 * The argument is the index into codes and labels, so PHYSICAL reports "CP_Phys" as its value
	 * and "Physical" as its description.
	 */
	public static final PercentCompleteType PHYSICAL = new PercentCompleteType(
		0);

	public static final PercentCompleteType DURATION = new PercentCompleteType(
		1);

	public static final PercentCompleteType UNITS = new PercentCompleteType(
		2);

    /**
     * Holds the lowercased code and the lowercased label of each constant, six keys in all, filled
     * by the static block once the constants exist.
     */
    private static Map<String, PercentCompleteType> lookupByKey =
        new HashMap<>();

    static {
        lookupByKey.put("cp_phys", PHYSICAL);
        lookupByKey.put("physical", PHYSICAL);
        lookupByKey.put("cp_drtn", DURATION);
        lookupByKey.put("duration", DURATION);
        lookupByKey.put("cp_units", UNITS);
        lookupByKey.put("units", UNITS);
    }

	////////////////////////////////////////////////////////////////////////////
	// Constructors

    private PercentCompleteType(int type) {
        // Only indexes 0 to 2 are stored. NULL's -1 is skipped and the inherited index stays.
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

    public static PercentCompleteType getPercentCompleteType(
        String sPercentCompleteType)
    {
        PercentCompleteType type = null;
        // The input is lowercased first, so "UNITS" and "cp_units" both give UNITS. Null or
        // unmatched text returns NULL rather than null.
        if (sPercentCompleteType != null)
            type = lookupByKey.get(
                sPercentCompleteType.toLowerCase());
        if (type == null)
            type = NULL;
        return type;
    }
	
    public static PercentCompleteType getPercentCompleteType(
        int iPercentCompleteType)
    {
        PercentCompleteType type = null;

        // Values 0 to 2 match the constructor arguments. Any other number yields NULL.
        switch (iPercentCompleteType) {
            case 0 : { type = PHYSICAL; break; }
            case 1 : { type = DURATION; break; }
            case 2 : { type = UNITS; break; }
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
        // Returning a copy keeps the shared codes array unchanged by callers.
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
