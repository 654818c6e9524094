/*
 * Wraps a JDBC ResultSet as a RowContainer whose elements mirror the result columns. Construction
 * reads the metadata and adds one element per column in column order, so the 1-based element index
 * equals the JDBC column index. Next advances the cursor and refills the elements from the current
 * row. It skips rows that the scrubber's keepRow rejects when the container's name needs
 * scrubbing, and then lets the scrubber clean elements. The same elements are reused and
 * overwritten on each call.
 */
package com.pelsavia.database.common.container;

import com.pelsavia.database.common.DatabaseHelper;
import com.pelsavia.database.common.GenericDataTypes;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Result set to container class. Assumes that all fields exist in the result set. Will no work if
 * columns are missing. Scrubbing and cleaning of data can be handled using the RowScrubber
 * interface. It is left up to the caller to create and manage those objects.
 * 
 */
public class SQLRowContainer extends RowContainer {

    private ResultSet         m_rs;
    private ResultSetMetaData m_meta;

    public SQLRowContainer(ResultSet rs, String tablename, RowScrubber scrubber)
            throws SQLException {
        super();
        m_rs = rs;
        // The name is upper-cased before the scrubber is set, so every scrubber lookup by
        // container name sees it in upper case.
        setName(tablename.toUpperCase());
        setScrubber(scrubber);
        initializeContainer();
    }

    public SQLRowContainer(ResultSet rs) throws SQLException {
        super();
        m_rs = rs;
        initializeContainer();
    }

    /**
     * Each candidate row is cleared and reloaded before keepRow sees it, so keepRow reads this
     * container's current values.
     */
    private boolean doNext() throws SQLException {
        boolean keep = false;
        while (m_rs.next()) {
            clearValues();
            updateContainer();
            if (needsScrub(getName())) {
                keep = getScrubber().keepRow(this);
            } else {
                keep = true;
            }
            if (keep) {
                return true;
            }
        }
        return false;
    }

    public boolean Next() throws SQLException {
        clearValues();
        boolean hasRow = doNext();
        // scrub runs even when no row was found; it returns at once when there is no scrubber.
        scrub();
        return hasRow;
    }

    private void updateContainer() throws SQLException {
        for (int i = 1; i <= m_meta.getColumnCount(); i++) {
            try {
                // The byte path is chosen by either the JDBC column type or the element's type,
                // which also covers columns forced to BLOB by forceBase64; an SQL NULL leaves the
                // element empty, as clearValues left it.
                if (m_meta.getColumnType(i) == Types.BLOB
                        || get(i).getType() == GenericDataTypes.BLOB
                        || get(i).getType() == GenericDataTypes.BINARY) {
                    if (m_rs.getBytes(i) != null) {
                        get(i).setBytes(m_rs.getBytes(i));
                    }
                } else {
                    if (m_rs.getString(i) != null) {
                        get(i).setValue(m_rs.getString(i));
                    }
                }
            } catch (Exception ex) {
                // A setValue failure, such as non-numeric text for a numeric column, surfaces as
                // an SQLException carrying only the message.
                throw new SQLException(ex.getMessage());
            }
        }
    }

    private void initializeContainer() throws SQLException {
        m_meta = m_rs.getMetaData();
        for (int i = 1; i <= m_meta.getColumnCount(); i++) {
            RowElement re = new RowElement();
            re.setName(m_meta.getColumnName(i));
            // forceBase64 is asked with the container name and scrubber, so both must already be
            // set, as the three-argument constructor does before calling this.
            if (forceBase64(getName(), re.getName())) {
                re.setType(GenericDataTypes.BLOB);
            } else {
                re.setType(DatabaseHelper.genericFromJavaType(m_meta.getColumnType(i)));
            }
            // The display size becomes the declared size until setValue or setBytes replaces it
            // with a value's length.
            re.setSize(m_meta.getColumnDisplaySize(i));
            addElement(re);
        }
    }
}
