package com.pelsavia.pvapplets.common.util;

/**
 * Converts the description of a series of integers from a property to an integer array and back.
 * The description will be comma-separated.
 */
public final class IntPropertyDescConverter
{
    private IntPropertyDescConverter()
    {
        // Private constructor.
    }

    /**
     * Converts the description of an array of integers to an integer array.
     * @param descList The description.
     * @return An integer array.
     */
    public static int[] descListToInts(String descList)
    {
        String[] descs = descList.split(",");
        int[] values = new int[descs.length];
        for (int i = 0; i < descs.length; i++)
        {
            try
            {
                values[i] = Integer.parseInt(descs[i]);
            }
            catch (NumberFormatException nfe)
            {
                // Any entry that cannot be parsed becomes 10, and an empty string gives the array
                // {10}.
                values[i] = 10;
            }
        }
        return values;
    }

    /**
     * Converts an integer array to a comma-separate description list.
     * @param ints The array of integers to describe.
     * @return A description list.
     */
    public static String intsToDescList(int[] ints)
    {
        // Five characters per value is only a sizing guess; the builder grows as needed.
        StringBuilder sb = new StringBuilder(ints.length * 5);
        String comma = "";
        for (int i : ints)
        {
            sb.append(comma);
            sb.append(i);
            comma = ",";
        }
        return sb.toString();
    }
}
