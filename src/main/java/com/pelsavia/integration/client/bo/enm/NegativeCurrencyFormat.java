/*
 * Resolves negative currency display patterns among pattern strings, zero-based indexes, and
 * singleton constants, returning a shared NULL for anything unknown. Codes and labels hold the
 * same sixteen patterns, so an instance's value and description are the same text. The string
 * factory looks up an exact-pattern map, and the int factory switches on the index. Copies of both
 * arrays, in index order, come from getEnumValues and getEnumDescriptions.
 */
package com.pelsavia.integration.client.bo.enm;

import java.util.HashMap;
import java.util.Map;

public class NegativeCurrencyFormat 
    extends EnumType
{		
	////////////////////////////////////////////////////////////////////////////
	// Constants

    private static final String[] codes =
    {
        "(#1.1)", "-#1.1", "#-1.1", "#1.1-",
        "(1.1#)", "-1.1#", "1.1-#", "1.1#-",
        "-1.1 #", "-# 1.1", "1.1 #-", "# 1.1-", 
        "# -1.1", "1.1- #", "(# 1.1)", "(1.1 #)"
    };
    
    /**
     * Identical to codes entry for entry, so for any valid index getValue and getDescription
     * return the same string. Both arrays must precede the constants, because static
     * initialisation runs in textual order and the constructor reads codes.length.
     */
    private static final String[] labels =
    {
        "(#1.1)", "-#1.1", "#-1.1", "#1.1-",
        "(1.1#)", "-1.1#", "1.1-#", "1.1#-",
        "-1.1 #", "-# 1.1", "1.1 #-", "# 1.1-", 
        "# -1.1", "1.1- #", "(# 1.1)", "(1.1 #)"
    };

	////////////////////////////////////////////////////////////////////////////
	// Statics
	
	public static final NegativeCurrencyFormat NULL = new NegativeCurrencyFormat(
		-1);
		
	/**
	 * Constant names spell the token order of their pattern. For example, index 0 is "(#1.1)":
	 * parenthesis, then symbol, then number.
	 */
	public static final NegativeCurrencyFormat PARENTHESIS_SYMBOL_NUMBER = 
	    new NegativeCurrencyFormat(0);	

	public static final NegativeCurrencyFormat SIGN_SYMBOL_NUMBER = 
	    new NegativeCurrencyFormat(1);	

	public static final NegativeCurrencyFormat SYMBOL_SIGN_NUMBER = 
	    new NegativeCurrencyFormat(2);	

	public static final NegativeCurrencyFormat SYMBOL_NUMBER_SIGN = 
	    new NegativeCurrencyFormat(3);	

	public static final NegativeCurrencyFormat PARENTHESIS_NUMBER_SYMBOL = 
	    new NegativeCurrencyFormat(4);	

	public static final NegativeCurrencyFormat SIGN_NUMBER_SYMBOL = 
	    new NegativeCurrencyFormat(5);	

	public static final NegativeCurrencyFormat NUMBER_SIGN_SYMBOL = 
	    new NegativeCurrencyFormat(6);	

	public static final NegativeCurrencyFormat NUMBER_SYMBOL_SIGN = 
	    new NegativeCurrencyFormat(7);	

	/**
	 * From index 8 on, the patterns contain a space. For example, index 9 is "-# 1.1" and so is
	 * SIGN_SYMBOL_SPACE_NUMBER.
	 */
	public static final NegativeCurrencyFormat SIGN_NUMBER_SPACE_SYMBOL = 
	    new NegativeCurrencyFormat(8);	

	public static final NegativeCurrencyFormat SIGN_SYMBOL_SPACE_NUMBER = 
	    new NegativeCurrencyFormat(9);	

	public static final NegativeCurrencyFormat NUMBER_SPACE_SYMBOL_SIGN = 
	    new NegativeCurrencyFormat(10);	

	public static final NegativeCurrencyFormat SYMBOL_SPACE_NUMBER_SIGN = 
	    new NegativeCurrencyFormat(11);	

	public static final NegativeCurrencyFormat SYMBOL_SPACE_SIGN_NUMBER = 
	    new NegativeCurrencyFormat(12);	

	public static final NegativeCurrencyFormat NUMBER_SIGN_SPACE_SYMBOL = 
	    new NegativeCurrencyFormat(13);	

	public static final NegativeCurrencyFormat PARENTHESIS_SYMBOL_SPACE_NUMBER = 
	    new NegativeCurrencyFormat(14);	

	public static final NegativeCurrencyFormat PARENTHESIS_NUMBER_SPACE_SYMBOL = 
	    new NegativeCurrencyFormat(15);	


    /**
     * Keyed by the pattern text itself, one key per constant, for 16 entries.
     */
    private static Map<String, NegativeCurrencyFormat> lookupByKey = 
        new HashMap<>();

    static {
        // Each key is put twice with the same value. The second put replaces the first with an
        // identical mapping, so the map still holds exactly one entry for this pattern.
        lookupByKey.put("(#1.1)", PARENTHESIS_SYMBOL_NUMBER);
        lookupByKey.put("(#1.1)", PARENTHESIS_SYMBOL_NUMBER);
        
        lookupByKey.put("-#1.1", SIGN_SYMBOL_NUMBER);
        lookupByKey.put("-#1.1", SIGN_SYMBOL_NUMBER);

        lookupByKey.put("#-1.1", SYMBOL_SIGN_NUMBER);
        lookupByKey.put("#-1.1", SYMBOL_SIGN_NUMBER);
        
        lookupByKey.put("#1.1-", SYMBOL_NUMBER_SIGN);
        lookupByKey.put("#1.1-", SYMBOL_NUMBER_SIGN);
        
        lookupByKey.put("(1.1#)", PARENTHESIS_NUMBER_SYMBOL);
        lookupByKey.put("(1.1#)", PARENTHESIS_NUMBER_SYMBOL);
        
        lookupByKey.put("-1.1#", SIGN_NUMBER_SYMBOL);
        lookupByKey.put("-1.1#", SIGN_NUMBER_SYMBOL);
        
        lookupByKey.put("1.1-#", NUMBER_SIGN_SYMBOL);
        lookupByKey.put("1.1-#", NUMBER_SIGN_SYMBOL);

        lookupByKey.put("1.1#-", NUMBER_SYMBOL_SIGN);
        lookupByKey.put("1.1#-", NUMBER_SYMBOL_SIGN);

        // Keys with a space are distinct from their unspaced forms. "-1.1 #" finds
        // SIGN_NUMBER_SPACE_SYMBOL, while "-1.1#" finds SIGN_NUMBER_SYMBOL.
        lookupByKey.put("-1.1 #", SIGN_NUMBER_SPACE_SYMBOL);
        lookupByKey.put("-1.1 #", SIGN_NUMBER_SPACE_SYMBOL);
        
        lookupByKey.put("-# 1.1", SIGN_SYMBOL_SPACE_NUMBER);
        lookupByKey.put("-# 1.1", SIGN_SYMBOL_SPACE_NUMBER);
        
        lookupByKey.put("1.1 #-", NUMBER_SPACE_SYMBOL_SIGN);
        lookupByKey.put("1.1 #-", NUMBER_SPACE_SYMBOL_SIGN);
        
        lookupByKey.put("# 1.1-", SYMBOL_SPACE_NUMBER_SIGN);
        lookupByKey.put("# 1.1-", SYMBOL_SPACE_NUMBER_SIGN);
        
        lookupByKey.put("# -1.1", SYMBOL_SPACE_SIGN_NUMBER);
        lookupByKey.put("# -1.1", SYMBOL_SPACE_SIGN_NUMBER);
        
        lookupByKey.put("1.1- #", NUMBER_SIGN_SPACE_SYMBOL);
        lookupByKey.put("1.1- #", NUMBER_SIGN_SPACE_SYMBOL);
        
        lookupByKey.put("(# 1.1)", PARENTHESIS_SYMBOL_SPACE_NUMBER);
        lookupByKey.put("(# 1.1)", PARENTHESIS_SYMBOL_SPACE_NUMBER);
        
        lookupByKey.put("(1.1 #)", PARENTHESIS_NUMBER_SPACE_SYMBOL);
        lookupByKey.put("(1.1 #)", PARENTHESIS_NUMBER_SPACE_SYMBOL);
    }

	////////////////////////////////////////////////////////////////////////////
	// Constructors

    private NegativeCurrencyFormat(
        int type) 
    {    
        // Only indexes 0 to 15 are stored. NULL, built with -1, keeps the inherited index.
        if (type >= 0 && type < codes.length) 
            this.index = type;
    }	

	////////////////////////////////////////////////////////////////////////////
	// Object implementation

    /**
     * Returns the label of the enumerated type.
     */
    @Override
    public String toString() 
    {
        return getDescription();
    }	

    @Override
    public String getValue()
    {
        if (this.index >= 0) {
            // Within range because the constructor stores only indexes from 0 to codes.length - 1.
            return codes[this.index];
        }
        else {
            return null;
        }
    }

    @Override
    public String getDescription()
    {
        if (this.index >= 0) {
            return labels[this.index];
        }
        else {
            return "";
        }
    }

	////////////////////////////////////////////////////////////////////////////
	// Factory methods

    public static NegativeCurrencyFormat getNegativeCurrencyFormat(
        String sNegativeCurrencyFormat)
    {
        NegativeCurrencyFormat type = null;

        if (sNegativeCurrencyFormat != null) {
            // The patterns contain no letters, so lowercasing leaves them unchanged and matching
            // is exact down to spaces and parentheses. For example, "(# 1.1)" gives
            // PARENTHESIS_SYMBOL_SPACE_NUMBER, but "(#  1.1)" with two spaces gives NULL.
            type = lookupByKey.get(
                sNegativeCurrencyFormat.toLowerCase());
        }

        // Null input or an unmatched pattern ends here, so the method never returns null.
        if (type == null) {
            type = NULL;
        }

        return type;
    }
	
    public static NegativeCurrencyFormat getNegativeCurrencyFormat(
        int iNegativeCurrencyFormat)
    {

        NegativeCurrencyFormat type = null;

        // Each case number equals the constant's constructor argument and its position in codes.
        // Values outside 0 to 15 match no case.
        switch (iNegativeCurrencyFormat) {
            case 0 :
                type = PARENTHESIS_SYMBOL_NUMBER;
                break;
            case 1:
                type = SIGN_SYMBOL_NUMBER;
                break;
            case 2:
                type = SYMBOL_SIGN_NUMBER;
                break;
            case 3:
                type = SYMBOL_NUMBER_SIGN;
                break;
            case 4:
                type = PARENTHESIS_NUMBER_SYMBOL;
                break;
            case 5:
                type = SIGN_NUMBER_SYMBOL;
                break;
            case 6:
                type = NUMBER_SIGN_SYMBOL;
                break;
            case 7:
                type = NUMBER_SYMBOL_SIGN;
                break;
            case 8:
                type = SIGN_NUMBER_SPACE_SYMBOL;
                break;
            case 9:
                type = SIGN_SYMBOL_SPACE_NUMBER;
                break;
            case 10:
                type = NUMBER_SPACE_SYMBOL_SIGN;
                break;
            case 11:
                type = SYMBOL_SPACE_NUMBER_SIGN;
                break;
            case 12:
                type = SYMBOL_SPACE_SIGN_NUMBER;
                break;
            case 13:
                type = NUMBER_SIGN_SPACE_SYMBOL;
                break;
            case 14:
                type = PARENTHESIS_SYMBOL_SPACE_NUMBER;
                break;    
            case 15:
                type = PARENTHESIS_NUMBER_SPACE_SYMBOL;
                break;                                    
        }

        // This covers any index without a case, including negatives and 16 or more.
        if (type == null) {
            type = NULL;
        }

        return type;
    }

    /**
     * Returns the codes.
     */
    public static String[] getEnumValues() 
    {
        String fields[] =
            new String[codes.length];
        // A fresh copy is returned so callers cannot reorder or overwrite the shared patterns.
        System.arraycopy(codes, 0, fields, 0, codes.length);
        return fields;
    }

    /**
     * Returns the labels.
     */
    public static String[] getEnumDescriptions() 
    {
        String fields[] =
            new String[labels.length];
        // As with getEnumValues, the caller gets an independent copy of labels.
        System.arraycopy(labels, 0, fields, 0, labels.length);
        return fields;
    }	
}
