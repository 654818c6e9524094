package com.pelsavia.database.tools.dbmti;

/**
 * The kinds of schema workflow actions; each reads its scripts from a resource folder of the
 * schema jar (upgrades from upgrade/, the others from install/).
 */
public enum ActionType
{
    /**
     * Several types share "install", so the resource path alone does not identify a type.
     */
    INSTALL("install"),
    DBCREATE("install"),
    DBUSERS("install"),
    UPGRADE("upgrade"),
    PRE_MIGRATE("install"),
    POST_MIGRATE("install");

    private final String m_resourcePath;

    private ActionType(String resourcePath)
    {
        m_resourcePath = resourcePath;
    }

    public String getResourcePath()
    {
        return m_resourcePath;
    }
}
