package com.pelsavia.pvapplets.common.util;

/**
 * Converts the description of a series of floats from a property to a float array and back.
 * The float array will be comma-separated.
 */
public final class FloatPropertyDescConverter
{
    private FloatPropertyDescConverter()
    {
        // Private constructor.
    }

    /**
     * Converts the description of an array of floats to a float array.
     * @param descList The description.
     * @return A float array.
     */
    public static float[] descListToFloats(String descList)
    {
        // A null argument throws a NullPointerException. An empty string gives a single entry,
        // which fails to parse and becomes 10.0.
        String[] descs = descList.split(",");
        float[] values = new float[descs.length];
        for (int i = 0; i < descs.length; i++)
        {
            try
            {
                values[i] = Float.parseFloat(descs[i]);
            }
            catch (NumberFormatException nfe)
            {
                // Any entry that cannot be parsed becomes 10.0, so the array length always equals
                // the number of comma-separated parts.
                values[i] = 10.0F;
            }
        }
        return values;
    }

    /**
     * Converts a float array to a comma-separate description list.
     * @param floats The array of floats to describe.
     * @return A description list.
     */
    public static String floatsToDescList(float[] floats)
    {
        // Five characters per value is only a sizing guess; the builder grows as needed.
        StringBuilder sb = new StringBuilder(floats.length * 5);
        String comma = "";
        for (float f : floats)
        {
            sb.append(comma);
            sb.append(f);
            comma = ",";
        }
        return sb.toString();
    }
}
