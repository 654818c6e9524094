/*
 * Maps a generic column type to the type name used for a column on Oracle, SQL Server or the
 * remaining server type. Each server has its own switch, and several generic types collapse onto
 * one physical name. A type with no case, or any other server value, leaves the result null.
 */
package com.pelsavia.database.common;

public final class DatabaseSyntaxHelper
{

    /**
     * Gets the physical datatype for the specified generic datatype on the given server type.
     * 
     * @param GenericDataTypes
     *            gendatatype
     * @param ServerType
     *            servertype -- ORACLE, SYBASE, or SQLSERVER
     * 
     * @return String datatype, or null if there is no mapping.
     * 
     */
    public static String getPhysicalDataType(GenericDataTypes gendatatype,
            ServerType servertype)
    {
        String datatype = null;
        // On Oracle all numeric kinds become number, so integer widths are not kept, and MEMO,
        // CLOB, IMAGE and BLOB all become blob.
        if (servertype == ServerType.ORACLE)
        {
            switch (gendatatype)
            {
            case INTEGER:
            case DOUBLE:
            case TINYINT:
            case SMALLINT:
            case NUMBER:
                datatype = "number";
                break;
            case CHARACTER:
            case OCHARACTER:
            case STRING:
                datatype = "varchar2";
                break;
            case TIMESTAMP:
            case DATE:
                datatype = "date";
                break;
            case MEMO:
            case CLOB:
            case IMAGE:
            case BLOB:
                datatype = "blob";
                break;
            }

        }
        else if (servertype == ServerType.SQLSERVER)
        {
            // SQL Server keeps the integer widths apart and sends DOUBLE and NUMBER to decimal;
            // IMAGE maps to image while the other large types map to text.
            switch (gendatatype)
            {
            case INTEGER:
                datatype = "integer";
                break;
            case DOUBLE:
            case NUMBER:
                datatype = "decimal";
                break;
            case TINYINT:
                datatype = "tinyint";
                break;
            case SMALLINT:
                datatype = "smallint";
                break;

            case CHARACTER:
            case OCHARACTER:
            case STRING:
                datatype = "varchar";
                break;
            case TIMESTAMP:
            case DATE:
                datatype = "datetime";
                break;
            case MEMO:
            case CLOB:
            case BLOB:
                datatype = "text";
                break;
            case IMAGE:
                datatype = "image";
                break;
            }
        }
        else if (servertype == ServerType.SYBASE)
        {
            // Here TIMESTAMP and DATE get different types, unlike the other two servers, and every
            // large type becomes image.
            switch (gendatatype)
            {
            case INTEGER:
                datatype = "integer";
                break;
            case DOUBLE:
            case NUMBER:
                datatype = "numeric";
                break;
            case TINYINT:
                datatype = "tinyint";
                break;
            case SMALLINT:
                datatype = "smallint";
                break;
            case CHARACTER:
            case OCHARACTER:
            case STRING:
                datatype = "varchar";
                break;
            case TIMESTAMP:
                datatype = "timestamp";
                break;
            case DATE:
                datatype = "date";
                break;
            case MEMO:
            case CLOB:
            case IMAGE:
            case BLOB:
                datatype = "image";
                break;
            }
        }

        // BINARY, XMLTYPE and UNKNOWN have no case on any server, so they return null.
        return datatype;
    }
}
