package com.pelsavia.integration.server;

/**
 * This class is used to define the list of preferences  that may be retrieved
 * on a user's behalf.
 */
public class UserPreferences
{
    //
    // members
    //

    public static final UserPreferences RESPECT_ACTIVITY_DURATION_TYPE =
        new UserPreferences("RespectActivityDurationType");
    /**
     * Each constant's name is also a column of the User row. It is loaded and read under exactly
     * this name.
     */
    public static final UserPreferences RATE_SOURCE_PREFERENCE =
        new UserPreferences("RateSourcePreference");
    public static final UserPreferences ASSIGNMENT_STAFFING_PREFERENCE =
        new UserPreferences("AssignmentStaffingPreference");
    public static final UserPreferences USER_NAME =
        new UserPreferences("UserName");


    /**
     * The private constructor limits preferences to the constants declared here.
     */
    private String preferenceName = null;

    //
    // constructors
    //

    /**
     * Constructs a UserPreferences
     * @param sPrefName the name of the preference
     */
    private UserPreferences(String sPrefName)
    {
        preferenceName = sPrefName;
    }

    //
    // Public methods
    //

    public String getPreferenceName()
    {
        return preferenceName;
    }
}
