/*
 * Builds once, when the class loads, the decimal pattern used for bucket profile numbers from the
 * BucketProfileDecimalDigits system property, and hands it out unchanged through the getter.
 */
package com.pelsavia.bo.rules;

/**
 * Class to fetch number format string from property setting
 */
public class BucketProfileFormatStringHelper {
                
    private static String formatString = "#0.###";

    static {
        String sNumDigits = System.getProperty("BucketProfileDecimalDigits");
        if (sNumDigits != null) {
            int numDigits = 3;
            try {
                numDigits = Integer.parseInt(sNumDigits);
                // Digit counts are clamped to 3..10: "12" yields "#0.##########", and "1" yields
                // "#0.###".
                if (numDigits > 10) {
                    numDigits = 10;
                } else if (numDigits < 3) {
                    numDigits = 3;
                }
            } catch (Throwable th) {
                // Text that cannot be parsed also falls back to 3 digits, which gives the same
                // pattern as the default.
                numDigits = 3;
            }
            StringBuilder sbFormatString = new StringBuilder("#0.");
            for (int i = 0; i < numDigits; i++) {
                sbFormatString.append('#');
            }
            formatString = sbFormatString.toString();
        }
    }

    public static String getBucketProfileFormatString() {
        return formatString;
    }

}
