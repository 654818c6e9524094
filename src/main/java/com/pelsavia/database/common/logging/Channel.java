/*
 * Defines the channel names DEV and USER as shared interned string constants.
 */
package com.pelsavia.database.common.logging;

public class Channel
{
    public static final String DEV = "DEV".intern();
    public static final String USER = "USER".intern();
}
