package com.pelsavia.bo.base;

import java.io.Serializable;

/**
 * JoinedObjectDef holds the data from the join definition.
 * This specifies what source and target BOs should be joined, the
 * fields to join on, any join clause "extensions", and other related
 * data.
 *
 * This class is immutable, except for setValueJoinValue().
 *
 */

public class JoinedObjectDef implements Serializable
{
    /**
     * Fixed serial version; changing it breaks deserialization of instances serialized before the
     * change.
     */
    static final long serialVersionUID = 5294898316087650945L;

    private String  m_joinName = null;
    private String  m_JoinClause = null;
    private String  m_sourceBOName = null;
    private String  m_targetBOName = null;
    /**
     * Arrays are stored and returned as given, so a caller changing them changes this definition
     * too.
     */
    private int[]   m_sourceJoinFieldIds = null;
    private int[]   m_targetJoinFieldIds = null;
    private String  m_DeleteMethod = null;
    private String  m_Mergeable = null;
    /**
     * The only field with a setter; it is not set by the constructor and stays null until
     * setValueJoinValue() is called.
     */
    private String  m_ValueJoinValue = null;


    public JoinedObjectDef(
         String joinName,
         String joinClause,
         String sourceBOName,
         int[] sourceJoinFieldIds,
         String targetBOName,
         int[] targetJoinFieldIds,
         String DeleteMethod,
         String Mergeable )
    {
        m_joinName = joinName;
        m_JoinClause = joinClause;
        m_sourceBOName = sourceBOName;
        m_sourceJoinFieldIds = sourceJoinFieldIds;
        m_targetBOName = targetBOName;
        m_targetJoinFieldIds = targetJoinFieldIds;
        m_DeleteMethod = DeleteMethod;
        m_Mergeable = Mergeable;
    }

    // Join name followed by the join clause in brackets
    @Override
    public String toString()
    {
        // A null join name gives just "[clause]", and a null clause prints as "[null]".
        StringBuilder sb = new StringBuilder(64);
        if( m_joinName != null )
            sb.append( m_joinName );
        sb.append("[");
        sb.append( m_JoinClause );
        sb.append("]");
        return sb.toString();
    }

    public String getJoinClause()
    {
        return m_JoinClause;
    }

    public void setValueJoinValue(String newValue)
    {
        m_ValueJoinValue = newValue;
    }

    public String getValueJoinValue()
    {
        return m_ValueJoinValue;
    }


    /*
     * JoinName is either explicitly set or else is just the target bo name.
     */
    public String getJoinName()
    {
        // Falls back to the target BO name, so two joins to the same target without explicit names
        // report the same name.
        if( m_joinName != null )
            return m_joinName;

        return m_targetBOName;
    }

    public String getSourceBOName()
    {
        return m_sourceBOName;
    }

    public String getSourceTableName()
    {
        // Looks up the BO definition on every call instead of caching the table name.
        BusinessObjectDef bodef =
            BODefFactory.getBODef( m_sourceBOName );

        return bodef.getTableName();
    }

    public int[] getSourceJoinFieldIds()
    {
        return m_sourceJoinFieldIds;
    }

    public String getTargetBOName()
    {
        return m_targetBOName;
    }

    public String getTargetTableName()
    {
        // Looks up the BO definition on every call, like getSourceTableName().
        BusinessObjectDef bodef =
            BODefFactory.getBODef( m_targetBOName );

        return bodef.getTableName();
    }

    public int[] getTargetJoinFieldIds()
    {
        return m_targetJoinFieldIds;
    }

    public String getDeleteMethod()
    {
        return m_DeleteMethod;
    }

    public String getMergeable()
    {
        return m_Mergeable;
    }

}
