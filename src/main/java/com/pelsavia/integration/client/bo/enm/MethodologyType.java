/*
 * Resolves methodology types among codes such as "TP_Plugin", labels such as "Plug-In", and
 * zero-based indexes, returning a shared NULL for unrecognised input. The three constants are
 * singletons whose index selects entries in the parallel codes and labels arrays. The factories
 * look them up by lowercased string or by index, and the static accessors return copies of both
 * arrays in index order.
 */
package com.pelsavia.integration.client.bo.enm;

import java.util.HashMap;
import java.util.Map;

public class MethodologyType 
    extends EnumType
{		
	////////////////////////////////////////////////////////////////////////////
	// Constants

    private static final String[] codes =
    {
        "TP_Base",
        "TP_Plugin",
        "TP_Pool"
    };
    
    /**
     * Must match codes in order and length. Both arrays precede the constants because static
     * fields initialise top to bottom and the constructor reads codes.length.
     */
    private static final String[] labels =
    {
        "Base",
        "Plug-In",
        "Activity Library"
    };
    
	////////////////////////////////////////////////////////////////////////////
	// Statics

	public static final MethodologyType NULL = new MethodologyType(
		-1);

	public static final MethodologyType BASE = new MethodologyType(
		0);

	public static final MethodologyType PLUG_IN = new MethodologyType(
		1);

	public static final MethodologyType ACTIVITY_LIBRARY = new MethodologyType(
		2);

    private static Map<String, MethodologyType> lookupByKey = 
        new HashMap<>();

    static {
        // Keys are lowercase and match whole strings only. "Plug-In" resolves through "plug-in"
        // and "TP_Plugin" through "tp_plugin", but "Plugin" matches neither key and yields NULL.
        lookupByKey.put("tp_base", BASE);
        lookupByKey.put("base", BASE);
        lookupByKey.put("tp_plugin", PLUG_IN);
        lookupByKey.put("plug-in", PLUG_IN);
        lookupByKey.put("tp_pool", ACTIVITY_LIBRARY);
        lookupByKey.put("activity library", ACTIVITY_LIBRARY);
    }

	////////////////////////////////////////////////////////////////////////////
	// Constructors

    private MethodologyType(int type) {
        // Only indexes 0 to 2 are stored. NULL's -1 leaves the inherited index untouched.
        if (type >= 0 && type < codes.length) 
            this.index = type;
    }

	////////////////////////////////////////////////////////////////////////////
	// Object implementation

    /**
     * Returns the description of the enumerated type.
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

    public static MethodologyType getMethodologyType(
        String sMethodologyType)
    {
        // The input is lowercased before lookup, so "ACTIVITY LIBRARY" and "tp_pool" both give
        // ACTIVITY_LIBRARY. Null or unknown text gives NULL.
        MethodologyType type = null;
        if (sMethodologyType != null)
            type = lookupByKey.get(
                sMethodologyType.toLowerCase());
        if (type == null)
            type = NULL;
        return type;
    }
	
    public static MethodologyType getMethodologyType(
        int iMethodologyType)
    {
        MethodologyType type = null;

        // Values 0, 1 and 2 match the constants' constructor arguments. Anything else becomes
        // NULL.
        switch (iMethodologyType) {
            case 0 : { type = BASE; break; }
            case 1 : { type = PLUG_IN; break; }
            case 2 : { type = ACTIVITY_LIBRARY; break; }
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
        // Callers receive a copy, so editing it leaves the shared codes unchanged.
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
