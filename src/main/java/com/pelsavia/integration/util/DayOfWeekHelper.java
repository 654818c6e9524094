package com.pelsavia.integration.util;

import com.pelsavia.integration.client.bo.InvalidValueException;

/**
 * A simple utility class used to translate between string and integer values
 * for days of the week.
 * <p>
 * Here's a short list of correspondences between integer and string values
 * for the days of the week:
 * <ul>
 * 	<li>Sunday    = 1</li>
 * 	<li>Monday    = 2</li>
 * 	<li>Tuesday   = 3</li>
 * 	<li>Wednesday = 4</li>
 * 	<li>Thursday  = 5</li>
 * 	<li>Friday    = 6</li>
 * 	<li>Saturday  = 7</li>
 * </ul>
 *
 */
public final class DayOfWeekHelper
{        
    /**
     * Convert from a string representation of a day to its corresponding
     * number.
     *
     *@throws InvalidValueException if the day was unknown/invalid
     *
     *@return the number corresponding to the day (1 = Sunday, etc...).
     */    
    public static int toInt(String dayOfWeek) throws InvalidValueException
    {
        // Matching ignores case; a null argument matches nothing and so throws.
        for (int i=0; i < 7; i++)
            if (dayNames[i].equalsIgnoreCase(dayOfWeek))
                return i+1;
        
        throw new InvalidValueException(dayOfWeek + " is not a valid DayOfWeek string value.");
    }
    
    /**
     * Convert from an integer representation of a day to its corresponding
     * string.
     *
     *@param dayOfWeek the numeric day (1=Sunday...)
     *
     *@throws InvalidValueException if the number was outside of the 1...7 range
     *@return a string representation corresponding to the number provided.
     */    
    public static String toString(int dayOfWeek) throws InvalidValueException
    {
        // Only 1 through 7 are valid, with 1 meaning Sunday.
        if ( (dayOfWeek < 1) || (dayOfWeek > 7) )
            throw new InvalidValueException(dayOfWeek + " is out of valid DayOfWeek range.");
        
        // If we are here, then the request was okay.
        return dayNames[dayOfWeek - 1];
    }
 
    /*
     * The class simply keeps an internal store of string names of the numbers.
     */
    private static String[] dayNames =
    {
        "Sunday",
        "Monday",
        "Tuesday",
        "Wednesday",
        "Thursday",
        "Friday",
        "Saturday"
    };
    
}
