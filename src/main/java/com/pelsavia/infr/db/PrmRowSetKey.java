/*
 * Holds an ordered list of values that identifies one row, so a key can be used as a hash map key.
 * Values added with a field type go through convertValue, which turns INTEGER values into Long
 * only when the key's database type is Oracle. equals and hashCode work on the stored values.
 */
package com.pelsavia.infr.db;

import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

/**
 * A PrmRowSetKey uniquely identifies a row within a row set.
 * It includes the primary key.
 *
 */
public class PrmRowSetKey {
    /**
     * Order matters: equals compares position by position, so both sides must add their values in
     * the same column order.
     */
    private List<Object> keyValues = new ArrayList<>(3);
    private int dbType;

    public PrmRowSetKey() {
        // -1 matches DBTYPE_UNINITIALIZED, so keys built this way never convert INTEGER values to
        // Long.
        this(-1);
    }

    /**
     * Instantiate an object to contain a composite key.
     */
    public PrmRowSetKey(int dbType) {
        this.dbType = dbType;
    }

    public void addKeyValue(int fieldType, Object value) {
        keyValues.add(convertValue(fieldType, value));
    }

    public void addKeyValue(Object value) {
        keyValues.add(value);
        // No fieldType is given here, so the value is stored without conversion.
    }
    
    /**
     * Only a non-null INTEGER value on the Oracle type changes, through its string form: Integer
     * 42 becomes Long 42, which then equals a stored Long 42. Long.valueOf throws
     * NumberFormatException on text that does not parse.
     */
    private Object convertValue(int fieldType, Object value) {
        if (value != null) {
            switch (fieldType) {
            case Types.INTEGER:
                // Oracle integer keys are stored as Long values
                if (SQLConnectionPoolMgr.DBTYPE_ORACLE == dbType && !(value instanceof Long)) {
                    value = Long.valueOf(value.toString());
                }
                break;
            }
        }
        return value;
    }
    
    public void replaceKeyValue(int index, int fieldType, Object value) {
        // As with List.set, an index outside 0..size-1 throws IndexOutOfBoundsException instead of
        // appending.
        keyValues.set(index, convertValue(fieldType, value));
    }
    
    public void replaceKeyValue(int index, Object value) {
        keyValues.set(index, value);
    }
    
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (getClass().isAssignableFrom(obj.getClass())) {
            PrmRowSetKey other = (PrmRowSetKey) obj;
            
            if (keyValues == null || other.keyValues == null) {
                if (keyValues == null && other.keyValues == null) {
                    return true;
                } else {
                    return false;
                }
            }
                
            int keySize = keyValues.size();
            
            // Keys of different lengths are never equal, and nulls at the same position count as a
            // match.
            if (keySize == other.keyValues.size()) {
                for (int i = 0; i < keySize; ++i) {
                    Object key = keyValues.get(i);
                    Object otherKey = other.keyValues.get(i);
                    
                    if (key == null || otherKey == null) {
                        if (key == null && otherKey != null) {
                            return false;
                        } else if (key != null && otherKey == null) {
                            return false;
                        } else {
                            continue;
                        }
                    }
                    
                    if (!key.equals(otherKey)) {
                        return false;
                    }
                }
                
                return true;
            }
        }
        
        return false;
    }

    public int hashCode() {
        int hashCode = 0;
        
        for (final Object o : keyValues) {
            // Summing keeps equal keys on equal hashes, and a null adds 0; [1, 2] and [2, 1] share
            // the hash 3 but are not equal.
            hashCode += o == null ? 0 : o.hashCode();
        }
        
        return hashCode;
    }   

    public String toString() {
        return keyValues.toString();
    }
}
