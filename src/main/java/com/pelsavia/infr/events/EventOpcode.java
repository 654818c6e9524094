package com.pelsavia.infr.events;

/**
 * The operation on a business object that raises an event; the description is appended to the
 * business object name to name the event, for example "ActivityCreated".
 */
public enum EventOpcode
{
    /**
     * Changing a description renames every event of that operation, since it is appended to the
     * business object name.
     */
    CREATED("Created"),
    UPDATED("Updated"),
    DELETED("Deleted");

    private final String description;

    private EventOpcode(String description)
    {
        this.description = description;
    }

    public String getDescription()
    {
        return description;
    }
}
