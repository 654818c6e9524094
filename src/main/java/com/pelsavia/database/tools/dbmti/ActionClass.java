/*
 * Immutable pair of action type and server type used as a value key. Two instances are equal when
 * both parts are the same reference, and the hash combines both parts, so it works as a hash map
 * key. toString gives "actionType/serverType".
 */
package com.pelsavia.database.tools.dbmti;

import com.pelsavia.database.common.ServerType;

/**
 * An action type on one kind of server: the key of a schema's workflow steps.
 */
public final class ActionClass
{
    private final ActionType m_actionType;
    private final ServerType m_serverType;

    public ActionClass(ActionType actionType, ServerType serverType)
    {
        m_actionType = actionType;
        m_serverType = serverType;
    }

    public ActionType getActionType()
    {
        return m_actionType;
    }

    public ServerType getServerType()
    {
        return m_serverType;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (!(obj instanceof ActionClass))
            return false;
        ActionClass other = (ActionClass)obj;
        // Compares both parts with ==, so a null part equals only null.
        return m_actionType == other.m_actionType && m_serverType == other.m_serverType;
    }

    @Override
    public int hashCode()
    {
        // A null part adds zero, which stays consistent with equals, where two nulls compare
        // equal.
        return (m_actionType == null ? 0 : m_actionType.hashCode() * 31) + (m_serverType == null ? 0 : m_serverType.hashCode());
    }

    @Override
    public String toString()
    {
        return m_actionType + "/" + m_serverType;
    }
}
