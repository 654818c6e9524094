/*
 * Composite hash key made of an ordered list of values, used to index row set rows by several
 * columns. Values are appended or replaced by position and can be normalized by field type. equals
 * and hashCode compare the lists, so keys built from the same values find the same map entry.
 */
package com.pelsavia.bo.common;

import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

/**
 * Used in as a member in the hash key column.
 * 
 */
public class PrmRowSetKey {
    private List<Object> m_keys = new ArrayList<Object>(3);
    /**
     * Selects value normalization; the no-argument constructor uses -1, which turns normalization
     * off.
     */
    private int m_dbType;

    public PrmRowSetKey() {
        this(-1);
    }

    public PrmRowSetKey(int dbType) {
        m_dbType = dbType;
    }

    public void addKeyValue(int fieldType, Object value) {
        m_keys.add(getDBSpecificExtendedValue(fieldType, value));
    }

    public void addKeyValue(Object value) {
        m_keys.add(value);
    }

    /**
     * A value is rewritten only when m_dbType is 0, the field type is Types.INTEGER and the value
     * is not already a Long. It becomes a Long parsed from its text, so Integer 5 becomes Long 5.
     * This matters because Integer.equals(Long) is false, and such keys would otherwise never
     * match.
     */
    private Object getDBSpecificExtendedValue(int fieldType, Object value) {
        if (value != null) {
            switch (fieldType) {
            case Types.INTEGER:
                if (0 == m_dbType) {
                    if (!(value instanceof Long)) {
                        return Long.valueOf(value.toString());
                    }
                }
                break;
            }
        }
        return value;
    }

    public void replaceKeyValue(int index, int fieldType, Object value) {
        // index must already exist; otherwise List.set throws IndexOutOfBoundsException.
        m_keys.set(index, getDBSpecificExtendedValue(fieldType, value));
    }

    public void replaceKeyValue(int index, Object value) {
        m_keys.set(index, value);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        } else if (this.getClass().isAssignableFrom(obj.getClass())) {
            PrmRowSetKey other = (PrmRowSetKey) obj;

            if (m_keys == null || other.m_keys == null) {
                if (m_keys == null && other.m_keys == null) {
                    return true;
                } else {
                    return false;
                }
            } else {
                int keySize = m_keys.size();

                if (keySize == other.m_keys.size()) {
                    for (int i = 0; i < keySize; i++) {
                        Object key = m_keys.get(i);
                        Object otherKey = other.m_keys.get(i);

                        // A null position matches only a null in the same position.
                        if (key == null || otherKey == null) {
                            if (key == null && otherKey != null) {
                                return false;
                            } else if (key != null && otherKey == null) {
                                return false;
                            }
                        } else if (!key.equals(otherKey)) {
                            return false;
                        }
                    }
                } else {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hashCode = 0;
        // Sums the element hashes and skips nulls, so equal keys hash alike. The sum ignores
        // order, so [1, 2] and [2, 1] share hash 3 but are not equal.
        for (Object o : m_keys) {
            if (o != null) {
                hashCode += o.hashCode();
            }
        }
        return hashCode;
    }

    public String toString() {
        return m_keys.toString();
    }
}
