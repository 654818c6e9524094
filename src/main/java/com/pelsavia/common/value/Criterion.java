/*
 * Holds one search criterion as a serializable value with public fields, getters and setters.
 * Equality and hashing use only the column name, value and proficiency, so two criteria that
 * differ only in their labels count as the same, for example in a set.
 */
package com.pelsavia.common.value;

import java.io.Serializable;

/**
 * One criterion of a SearchTemplate: a column, the value searched for (with labels for display)
 * and a proficiency (0 for none).
 */
public class Criterion implements Serializable
{
    private static final long serialVersionUID = -5210447350291736622L;

    public String m_columnName;
    public String m_columnLabel;
    public String m_value;
    public String m_valueLabel;
    public int m_proficiency;

    public Criterion()
    {
    }

    /**
     * Stores the arguments as given. None is checked, so null strings are allowed everywhere.
     */
    public Criterion(String colName, String colLabel, String value, String valueLabel, int proficiency)
    {
        m_columnName = colName;
        m_columnLabel = colLabel;
        m_value = value;
        m_valueLabel = valueLabel;
        m_proficiency = proficiency;
    }

    public String getColumnName() { return m_columnName; }

    public String getValue() { return m_value; }

    public String getValueLabel() { return m_valueLabel; }

    public int getProficiency() { return m_proficiency; }

    public void setColumnName(String columnName) { m_columnName = columnName; }

    public void setValue(String value) { m_value = value; }

    public void setProficiency(int proficiency) { m_proficiency = proficiency; }

    /** Equal when column, value and proficiency are; the labels only display them. */
    @Override
    public boolean equals(Object obj)
    {
        // Also rejects null, because instanceof is false for it; an instance of a subclass can
        // still be equal.
        if (!(obj instanceof Criterion))
            return false;
        Criterion c = (Criterion) obj;
        return m_proficiency == c.m_proficiency && eq(m_columnName, c.m_columnName) && eq(m_value, c.m_value);
    }

    private static boolean eq(Object a, Object b)
    {
        // Null-tolerant comparison: two nulls are equal, and a null is never equal to a non-null.
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public int hashCode()
    {
        // Combines the same three fields that equals compares, with a null string hashing to 0, so
        // equal criteria always get equal hashes.
        return (m_columnName == null ? 0 : m_columnName.hashCode()) ^ (m_value == null ? 0 : m_value.hashCode()) ^ m_proficiency;
    }
}
