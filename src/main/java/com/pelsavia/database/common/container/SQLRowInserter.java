/*
 * Builds and runs a parameterized INSERT for rows held in RowContainers. setConnection comes
 * first, since it records the server type. initializeMetaData then looks up each element's native
 * column type, maps element types onto it, and prepares an INSERT listing only the columns with a
 * reported type. insert binds one container's values, walking its elements in order, and executes.
 * On Oracle, LOB values go through temporary BLOB and CLOB objects that are collected and freed
 * after each execute; containers passed to insert need elements in the same order and names as the
 * one used for initializeMetaData, since parameters are counted by walking elements.
 */
package com.pelsavia.database.common.container;

import com.pelsavia.database.common.DatabaseHelper;
import com.pelsavia.database.common.GenericDataTypes;
import com.pelsavia.database.common.ServerType;

import java.io.IOException;
import java.io.Writer;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import oracle.sql.BLOB;
import oracle.sql.CLOB;

public class SQLRowInserter {
    Connection                 connection  = null;
    ServerType                 st          = null;
    private String             sql         = null;
    private String             table_name  = null;
    private PreparedStatement  stmt        = null;
    /**
     * Names of BLOB and CLOB elements found by initializeMetaData; the list is rebuilt on every
     * call.
     */
    List<String>               blob_fields;
    /**
     * Keyed by upper-cased element name, the same way bind looks columns up.
     */
    HashMap<String, ColumnDetails> databaseColumns;

    // Oracle only
    BLOB blobdata;
    /**
     * Every temporary BLOB created, including the one from initializeMetaData, is kept here so
     * freeTempLobs can release it.
     */
    private List<BLOB> tempBlobs = new ArrayList<BLOB>();
    private List<CLOB> tempClobs = new ArrayList<CLOB>();

    public Connection getConnection() {
        return connection;
    }

    public void setConnection(Connection connection) {
        this.connection = connection;
        // The server type recorded here decides the Oracle-specific SQL in initializeMetaData and
        // the LOB handling in bind.
        st = DatabaseHelper.getServerType(connection);
    }

    public void initializeMetaData(String table, RowContainer rc) throws SQLException {
        blob_fields = new ArrayList<String>();
        databaseColumns = new HashMap<String, ColumnDetails>();

        // The column list and the value list grow together, so the n-th name and the n-th
        // placeholder always match.
        String insert_sql = "insert into " + table + "(";
        String value_sql = " values (";
        String bind_val = "?";

        table_name = table;
        // cnt counts only included columns, so the first emitted column gets no leading comma.
        int cnt = 1;

        if (st == ServerType.ORACLE) {
            if (blobdata != null) {
                if (blobdata.isOpen()) {
                    blobdata.close();
                }
            }
            // A temporary BLOB is created here as well and queued for freeing; bind creates its
            // own BLOB for each value.
            blobdata = BLOB.createTemporary(connection, false, BLOB.DURATION_SESSION);
            tempBlobs.add(blobdata);
        }

        // go through all metadata and set up bindings and prepared call
        Iterator i = rc.iterator();
        while (i.hasNext()) {
            RowElement re = (RowElement) i.next();
            // Table and column names are upper-cased for the lookup; an empty result is treated as
            // a missing column, which is then left out of the SQL and skipped in bind.
            String datatype = DatabaseHelper.getColumnDataType(connection, table_name.toUpperCase(),
                    re.getName().toUpperCase());
            GenericDataTypes convertedType = re.getType();

            // map the element's type onto the target column's native type
            if (convertedType == GenericDataTypes.CLOB && datatype.compareTo("BLOB") == 0) {
                convertedType = GenericDataTypes.BLOB;
            } else if (convertedType == GenericDataTypes.BLOB && datatype.equalsIgnoreCase("text")) {
                convertedType = GenericDataTypes.CLOB;
            } else if (convertedType == GenericDataTypes.MEMO && datatype.equalsIgnoreCase("clob")) {
                convertedType = GenericDataTypes.CLOB;
            } else if (convertedType == GenericDataTypes.CLOB && datatype.equalsIgnoreCase("XMLTYPE")) {
                convertedType = GenericDataTypes.XMLTYPE;
            }

            // Stored even for a missing column, with columnExists false, so bind can skip it.
            databaseColumns.put(re.getName().toUpperCase(), new ColumnDetails(datatype.length() > 0,
                    datatype, convertedType));

            if (datatype.length() > 0) {

                // The placeholder is chosen from the element's own type, not the converted one: on
                // Oracle, DATE goes through to_date with the pattern RowElement stores and XMLTYPE
                // through xmltype(?), while on other servers bind_val is only ever "?".
                if (re.getType() == GenericDataTypes.BLOB) {
                    blob_fields.add(re.getName());
                    bind_val = "?";
                } else if (re.getType() == GenericDataTypes.CLOB) {
                    blob_fields.add(re.getName());
                    bind_val = "?";
                } else if (re.getType() == GenericDataTypes.DATE) {
                    if (st == ServerType.ORACLE) {
                        bind_val = "to_date(?,'YYYY-MM-DD HH24:MI:SS')";
                    }
                } else if (re.getType() == GenericDataTypes.XMLTYPE) {
                    if (st == ServerType.ORACLE) {
                        bind_val = "xmltype(?)";
                    }
                } else {
                    bind_val = "?";
                }

                if (cnt == 1) {
                    insert_sql = insert_sql + re.getName();
                    value_sql = value_sql + bind_val;
                } else {
                    insert_sql = insert_sql + "," + re.getName();
                    value_sql = value_sql + "," + bind_val;
                }

                cnt++;
            }
        }

        // Example: elements A (STRING) and B (DATE) on Oracle give "insert into T(A,B) values
        // (?,to_date(?,'YYYY-MM-DD HH24:MI:SS'))".
        sql = insert_sql + ")" + value_sql + ")";

        // Closing the previous statement lets initializeMetaData be called again, for example for
        // another table, on the same inserter.
        if (stmt != null) {
            stmt.close();
        }
        stmt = connection.prepareCall(sql);
    }

    private String scrubString(boolean treatEmptyStringAsNull, ServerType serverType, String value) {
        // Oracle stores '' as NULL, so when empty strings must stay non-null an empty value is
        // sent as one space: "" with treatEmptyStringAsNull false on Oracle binds " ".
        if (!treatEmptyStringAsNull && serverType == ServerType.ORACLE) {
            if (value != null && value.isEmpty()) {
                return " ";
            }
        }
        return value;
    }

    boolean treatEmptyStringsAsNull(RowContainer rc, RowElement re) {
        // Without a scrubber, empty values are treated as null.
        if (rc.getScrubber() == null) {
            return true;
        }
        return rc.getScrubber().treatEmptyStringsAsNull(rc.getName(), re.getName());
    }

    private void bind(RowContainer rc) throws SQLException {

        // col advances only for existing columns, matching the placeholder count built by
        // initializeMetaData.
        Iterator i = rc.iterator();
        int col = 1;
        while (i.hasNext()) {
            RowElement re = (RowElement) i.next();

            ColumnDetails cd = databaseColumns.get(re.getName().toUpperCase());
            boolean treatEmptyStringAsNull = treatEmptyStringsAsNull(rc, re);

            if (cd != null && cd.columnExists) {
                if (re.isNull(treatEmptyStringAsNull)) {
                    // The null's SQL type comes from the converted generic type, not the element's
                    // own type.
                    stmt.setNull(col, DatabaseHelper.javaFromGenericType(cd.genericType));
                } else {
                    // The switch uses the converted type; for example, a BLOB element for a "text"
                    // column arrives here as CLOB and is bound as a string.
                    switch (cd.genericType) {
                    case CHARACTER:
                    case OCHARACTER:
                    case STRING:
                        stmt.setString(col, scrubString(treatEmptyStringAsNull, st, re.getValue()));
                        break;
                    case SMALLINT:
                    case TINYINT:
                    case INTEGER:
                        // getInt parses the stored text, so a numeric-looking value such as "1.0"
                        // throws NumberFormatException here.
                        stmt.setInt(col, re.getInt());
                        break;
                    case NUMBER:
                    case DOUBLE:
                        stmt.setDouble(col, re.getDouble());
                        break;
                    case IMAGE:
                    case MEMO:
                    case BLOB:

                        // Oracle gets a temporary BLOB; elsewhere a native "text" column is bound as a string,
                        // anything else as raw bytes.

                        if (st == ServerType.ORACLE) {
                            if (blobdata != null) {
                                if (blobdata.isOpen()) {
                                    blobdata.close();
                                }
                            }
                            // Each LOB value gets a new temporary BLOB on Oracle, and the previous
                            // one is closed first; all are freed after the row is executed.
                            blobdata = BLOB.createTemporary(connection, false, BLOB.DURATION_SESSION);
                            tempBlobs.add(blobdata);
                            // normalize carriage returns to line feeds
                            String data = re.getValue().replace('\r', '\n');
                            // The BLOB is filled from the value's text form (getValue), encoded
                            // with the platform default charset, rather than from getBytes.
                            blobdata.setBytes(1, data.getBytes());                            
                            stmt.setBlob(col, blobdata);
                        } else {
                            if ( cd.nativeDataType.equalsIgnoreCase("text")) {
                                stmt.setString(col, re.getValue());
                            } else {
                                stmt.setBytes(col, re.getBytes());
                            }
                        }
                        break;
                    case CLOB:
                        if (st != ServerType.ORACLE) {
                            String value = re.getValue();
                            // normalize carriage returns to line feeds
                            value = value.replace('\r', '\n');
                            stmt.setString(col, value);
                        } else {
                            stmt.setString(col, re.getValue());
                        }
                        break;
                    case XMLTYPE:
                        if (st != ServerType.ORACLE) {
                            String value = re.getValue();
                            // normalize carriage returns to line feeds
                            value = value.replace('\r', '\n');
                            stmt.setString(col, value);                            
                        } else {
                            // getSize here is the value's length as set by setValue; values longer
                            // than 4000 go through a temporary CLOB, shorter ones as a plain
                            // string.
                            if (re.getSize() > 4000) {
                                try {
                                    CLOB clob = getCLOB(re.getValue());
                                    tempClobs.add(clob);
                                    stmt.setObject(col, clob);
                                } catch (Exception e) {
                                    // When the CLOB fails, the exception is passed on to the
                                    // caller instead of leaving this column unbound.
                                    throw new SQLException(e);
                                }
                            } else {
                                stmt.setString(col, re.getValue());
                            }

                        }
                        break;
                    case BINARY:
                        byte[] bytes = re.getBytes();
                        // setValue filled these bytes from the UTF-8 encoding of the text.
                        stmt.setBytes(col, bytes);
                        break;
                    default:
                        // DATE falls here and is bound as its stored "yyyy-MM-dd HH:mm:ss" text,
                        // which the Oracle to_date placeholder parses.
                        stmt.setString(col, scrubString(treatEmptyStringAsNull, st, re.getValue()));
                        break;
                    }
                }
                col++;
            }
        }
    }

    public void insert(RowContainer rc) throws SQLException {

        // A missing connection and a closed one raise the same "Connection is not open" error.
        if (connection != null) {
            if (connection.isClosed() == false) {
                bind(rc);
                try {
                    stmt.execute();
                } catch (SQLException e) {
                    throw (e);
                } finally {
                    // Temporary LOBs are freed whether execute succeeds or fails, so each row
                    // starts with empty lists.
                    freeTempLobs();
                }
            } else {
                throw (new SQLException("Connection is not open"));
            }
        } else {
            throw (new SQLException("Connection is not open"));
        }
    }

    public String getSql() {
        return sql;
    }

    private void freeTempLobs() throws SQLException {
        for (BLOB b : tempBlobs) {
            b.freeTemporary();
        }
        tempBlobs.clear();
        // Reset so the next bind does not try to close a BLOB that was already freed.
        blobdata = null;
        for (CLOB c : tempClobs) {
            c.freeTemporary();
        }
        tempClobs.clear();
    }
    
    private CLOB getCLOB(String xmlData) throws SQLException, IOException {

        CLOB tempClob = null;

        try {
            // The CLOB is opened for writing, filled through its character stream and closed
            // before it is bound; only freeing is left to freeTempLobs.
            tempClob = CLOB.createTemporary(connection, true, CLOB.DURATION_SESSION);
            // Open the temporary CLOB in readwrite mode to enable writing
            tempClob.open(CLOB.MODE_READWRITE);
            // Get the output stream to write
            Writer tempClobWriter = tempClob.getCharacterOutputStream();
            // Write the data into the temporary CLOB
            tempClobWriter.write(xmlData);
            // Flush and close the stream
            tempClobWriter.flush();
            tempClobWriter.close();
            // Close the temporary CLOB
            tempClob.close();
        }

        catch (SQLException sqlexp) {
            // Free temporary CLOB memory.
            tempClob.freeTemporary();
            // On SQLException the temporary CLOB is freed and the error is only printed; the
            // method still returns that CLOB.
            sqlexp.printStackTrace();
        }
        return tempClob;
    }
}
