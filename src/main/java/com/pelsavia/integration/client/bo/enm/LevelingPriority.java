/*
 * Resolves leveling priorities among stored codes such as "PT_High", display labels such as
 * "High", and zero-based indexes, returning a shared NULL instance for input it does not
 * recognise. Each constant is a fixed singleton whose index selects one entry in the parallel
 * codes and labels arrays. The string factory searches a lowercase lookup map, and the int factory
 * uses a switch. getEnumValues and getEnumDescriptions hand out copies of those arrays in index
 * order.
 */
package com.pelsavia.integration.client.bo.enm;

import java.util.HashMap;
import java.util.Map;

public class LevelingPriority 
    extends EnumType
{		
	////////////////////////////////////////////////////////////////////////////
	// Constants

    private static final String[] codes =
    {
        "PT_Top",
        "PT_High",
        "PT_Normal",
        "PT_Low",
        "PT_Lowest"
    };
    
    /**
     * Parallel to codes: the label at position i describes the code at position i. Both arrays
     * must stay declared above the instance constants, because static fields initialise in textual
     * order and the constructor reads codes.length.
     */
    private static final String[] labels =
    {
        "Top",
        "High",
        "Normal",
        "Low",
        "Lowest"
    };

	////////////////////////////////////////////////////////////////////////////
	// Statics

	public static final LevelingPriority NULL = new LevelingPriority(
		-1);

	/**
	 * Each argument is the constant's position in codes and labels, so reordering either array
	 * silently changes what every constant returns.
	 */
	public static final LevelingPriority TOP = new LevelingPriority(
		0);

	public static final LevelingPriority HIGH = new LevelingPriority(
		1);

	public static final LevelingPriority NORMAL = new LevelingPriority(
		2);

	public static final LevelingPriority LOW = new LevelingPriority(
		3);

	public static final LevelingPriority LOWEST = new LevelingPriority(
		4);

    /**
     * Keys are the lowercased code and lowercased label of each constant, so the string factory
     * accepts either form in any letter case.
     */
    private static Map<String, LevelingPriority> lookupByKey = 
        new HashMap<>();

    static {
        lookupByKey.put("pt_top", TOP);
        lookupByKey.put("top", TOP);
        lookupByKey.put("pt_high", HIGH);
        lookupByKey.put("high", HIGH);
        lookupByKey.put("pt_normal", NORMAL);
        lookupByKey.put("normal", NORMAL);
        lookupByKey.put("pt_low", LOW);
        lookupByKey.put("low", LOW);
        lookupByKey.put("pt_lowest", LOWEST);
        lookupByKey.put("lowest", LOWEST);
    }

	////////////////////////////////////////////////////////////////////////////
	// Constructors

    private LevelingPriority(int type) {
        // Only indexes 0 to codes.length - 1 are stored. For NULL's -1 the assignment is skipped
        // and the index keeps whatever EnumType gives it.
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

    public static LevelingPriority getLevelingPriority(
        String sLevelingPriority)
    {
        // The input is lowercased before lookup, so "PT_HIGH", "pt_high" and "High" all resolve to
        // HIGH. Null, empty or unknown text falls through to NULL, so callers never receive a null
        // reference.
        LevelingPriority type = null;
        if (sLevelingPriority != null)
            type = lookupByKey.get(
                sLevelingPriority.toLowerCase());
        if (type == null)
            type = NULL;
        return type;
    }
	
    public static LevelingPriority getLevelingPriority(
        int iLevelingPriority)
    {
        LevelingPriority type = null;

        // Case values equal the constructor arguments of the constants. Any other number, negative
        // or above 4, yields NULL.
        switch (iLevelingPriority) {
            case 0 : { type = TOP; break; }
            case 1 : { type = HIGH; break; }
            case 2 : { type = NORMAL; break; }
            case 3 : { type = LOW; break; }
            case 4 : { type = LOWEST; break; }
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
        // The result is a fresh array, so a caller can change it without altering the shared
        // codes.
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
