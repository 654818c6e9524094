package com.pelsavia.integration.client.xml.importer;

/**
 * An enumeration that defines the import phases that are ran during an import.
 */
public enum ImportPhase
{
    /**
     * The global data has started being imported.
     */
    GLOBAL_STARTED,
    
    /**
     * The global data has finished being imported.
     */
    GLOBAL_COMPLETED,
    
    /**
     * The data of a project has started being imported.
     */
    PROJECT_STARTED,
    
    /**
     * The data of a project has finished being imported.
     */
    PROJECT_COMPLETED;

    /**
     * Gets the set of enumeration values.
     * @return the enumeration values.
     */
    public static final  ImportPhase[] all()
    {
        // A copy is returned so callers cannot change the shared values array.
        return values().clone();
    }
    
    /**
     * Converts a String to its corresponding enumeration value.
     * @param s a String representation of an enumeration value.
     * @return the enumeration value. 
     * @throws IllegalArgumentException if the String does not 
     *      correspond to an enumeration value name.
     */
    public static ImportPhase byName(String s)
    {
        // The match is exact and case-sensitive. A null name throws NullPointerException.
        return Enum.valueOf(ImportPhase.class, s);
    }
}
