package com.pelsavia.common.util;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

/**
 * This class contains logic for returning information about Red, Amber, Green statuses.
 */
public final class RAGHelper {

	
    private RAGHelper() {
    }
    
    /**
     * Returns the raw RAG values. Includes null - and represents
     * values in "order".
     * @return the raw RAG values. Includes null.
     */
    public static String[] getRawRagValues() {
        // The array is returned directly, so a caller that changes it changes it for every other
        // caller too.
        return rawRagValues;
    }

    /**
     * Returns a name of icon resource for passed RAG value.
     * @param RAGValue RAG value - one of rawRagValues
     * @return a name of icon for passed RAG value.
     */
    public static String getRagIconName(String RAGValue) {
        String image = iconNames.get(RAGValue);
        if (image == null) {
            // Unknown values fall back to the null key's entry; HashMap allows a null key.
            return iconNames.get(defaultKey);
        }
        return image;
    }

    /**
     * Returns a color for passed RAG value.
     * @param RAGValue RAG value - one of rawRagValues
     * @return a color for passed RAG value.
     */
    public static Color getRagColor(String RAGValue) {
        Color color = colors.get(RAGValue);
        if (color == null) {
            return colors.get(defaultKey);
        }
        return color;
    }

    /**
     * The null key stands for "no RAG value", and the static block relies on it being declared
     * before use.
     */
    private static final String defaultKey = null;
    
    /**
     * Order matters: index 0 is the null default, followed by G1 through G4 in rising order, from
     * critical to exceptional.
     */
    private static final String[] rawRagValues = 
    {
        defaultKey,
        "UDF_G1",
        "UDF_G2",
        "UDF_G3",
        "UDF_G4"
    };

    private static final Map<String, String> iconNames = new HashMap<String, String>(5);
    private static final Map<String, Color> colors = new HashMap<String, Color>(5);

    static {
        iconNames.put(defaultKey, "clear.gif");
        iconNames.put("UDF_G1", "icon_critical.gif");
        iconNames.put("UDF_G2", "icon_warning.gif");
        iconNames.put("UDF_G3", "icon_acceptable.gif");
        iconNames.put("UDF_G4", "icon_exceptional.gif");

        colors.put(defaultKey, Color.LIGHT_GRAY);
        colors.put("UDF_G1", Color.RED);
        colors.put("UDF_G2", Color.YELLOW);
        colors.put("UDF_G3", Color.GREEN);
        colors.put("UDF_G4", Color.BLUE);

    }
        
}
