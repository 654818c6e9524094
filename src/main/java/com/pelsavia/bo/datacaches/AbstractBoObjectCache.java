package com.pelsavia.bo.datacaches;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * Base for per-database caches that keep each object's fields as a map from column name to value,
 * filled from row sets and read back field by field.
 */
public abstract class AbstractBoObjectCache {

    /**
     * Caches object field values.
     *
     * Maps object IDs to maps of field names to field values.
     */
    protected Hashtable<String, Map<String,Object>> cache = new Hashtable<>();

    /**
     * Keeps track of the type of all the fields we've cached. Needed in
     * case we've partially cached a row (some fields in cache, some not)
     * and need to re-create a row set with fields that come from both the
     * cache and the database.
     */
    protected Hashtable<String, Integer> fieldTypes = new Hashtable<>();

    /**
     * The DBId of the database that this cache represents.
     */
    protected String  dbId;

    /**
     * The object put into the hash used to represent null.
     */
    protected Object nullMarker = new Object();

    /**
     * Constructor.
     *
     * @param   dbId
     *          The DBId of the database represented by this cache.
     */
    public AbstractBoObjectCache(String dbId) {
        this.dbId = dbId;
    }

    /**
     * Gets the type of the specified field.
     *
     * @param   fieldName
     *          Name of field for which to get type.
     */
    protected int getFieldType(String fieldName) {
        // Throws NullPointerException if the field was never cached, so callers must only ask for
        // fields already recorded through loadFields or putFieldType.
        return fieldTypes.get(fieldName).intValue();
    }

    /**
     * Puts the type a cached field.
     *
     * @param   fieldName
     *          The field's name
     *
     * @param   type
     *          The field's Sql type enumeration.
     */
    protected void putFieldType(String fieldName, int type) {
        fieldTypes.put(fieldName, type);
    }

    /**
     * Takes a string list of fields and creates a more consumable Set
     * from it.
     *
     * @param   fieldStr
     *          Comma separated list of fields to parse.
     *
     * @return  Set representing the parsed fields.
     */
    protected Set<String> parseFieldSet(String fieldStr) {
        Set<String> set = new HashSet<>();
        // Empty or whitespace-only entries are dropped and duplicates collapse, so " a,,a " yields
        // the one-element set {a}.
        StringTokenizer st = new StringTokenizer(fieldStr, ",");
        while (st.hasMoreTokens()) {
            String field = st.nextToken().trim();
            if (field.length() > 0) {
                set.add(field);
            }
        }

        return set;
    }

    /**
     * Remove the object from the cache.
     *
     * @param   objId
     *          ID of, internal implementation dependent, object being removed.
     *          For example, a project ID, or wbs ID) depending on the cache.
     */
    protected void removeObject(String objId) {
        cache.remove(objId);
    }

    /**
     * Loads the result set into the fields summary.
     *
     * @param   fieldVals
     *          Map of field/values for object.  Populated by method.
     *
     * @param   rs
     *          Result set to take values from.
     */
    protected void loadFields(Map<String, Object> fieldVals, PrmRowSet rs)
    throws  PrmRowSetException, PhoenixException, SQLException {

        // Only the first row is read; any further rows in the set are ignored.
        rs.first();

        ResultSetMetaData metaData = rs.getMetaData();
        // JDBC columns are 1-based, hence the i+1 in each lookup below.
        for (int i = 0; i < metaData.getColumnCount(); i++) {

            String colName = metaData.getColumnName(i+1);
            Object val = rs.getObject(i+1);

            // null values break down hashing cache semantics so lets put
            // a special marker for null
            if (val == null) {
                // Hashtable rejects null values, and a stored null would also read back the same
                // as a missing field; the marker keeps "cached as null" apart from "not cached".
                val = nullMarker;
            }

            fieldVals.put(colName, val);
            // Recording the type lets a later partial hit rebuild this column from the cache
            // alone.
            putFieldType(colName, metaData.getColumnType(i+1));
        }
    }

    /**
     * Takes a set of fields and joins them into a list.
     *
     * @param   fieldSet
     *          Set of fields to join.
     *
     * @return  Comma separated list of fields.
     */
    protected String joinFields(Set<String> fieldSet) {

        StringBuilder strBuff = new StringBuilder(32);
        Iterator<String> iter = fieldSet.iterator();
        while (iter.hasNext()) {
            // Separators go only between items, so an empty set yields an empty string and {a,b}
            // yields "a,b" in the set's iteration order.
            if (strBuff.length() > 0) {
                strBuff.append(',');
            }
            strBuff.append(iter.next());
        }

        return strBuff.toString();
    }
}
