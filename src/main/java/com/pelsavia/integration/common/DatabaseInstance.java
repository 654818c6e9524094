package com.pelsavia.integration.common;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Represents a Primavera database instance.
 * <p>
 * Besides the identification, name and url, the instance also holds the type of database (see
 * {@link DatabaseInstance#DBTYPE_ORACLE} and {@link DatabaseInstance#DBTYPE_SQL_SERVER}) and the database encoding.
 *
 */
public class DatabaseInstance implements Serializable
{
    /**
     * Changing this value makes streams written with the old value fail to deserialize, because
     * writeObject/readObject define the stream layout.
     */
    static final long serialVersionUID = 8623350766568382809L;

    private static final String JSQLCONNECT_DRIVER = "JSQLConnect";
    private static final String MSSQL_DRIVER = "sqlserver";
    private static final String ORACLE_DRIVER = "oracle";
    private static final String ORACLE_SID = "SID";
    private static final String SQLSERVER_DATABASE = "database";
    private static final String EQUAL_SIGN = "=";
    private static final String COLEN = ":";
    private static final char SEMI_COLEN = ';';
    private static final char CLOSE_PAREN = ')';

    private String m_sDbId;
    private String m_sDbName;
    private String m_sDbUrl;
    private String m_dbEncoding;
    private int m_dbType;

    public static final int DBTYPE_ORACLE = 0;
    public static final int DBTYPE_SQL_SERVER = 1;

    /**
     * Constructor
     *
     * <p>
     *
     * See the constructor of <a href="#_top_">DatabaseInstance</a> for more details.
     *
     * @param sDbId
     *            Database ID
     * @param sDbName
     *            Database instance name.
     * @param sDbUrl
     *            Database instance URL.
     * @param dbType
     *            DB type (i.e Oracle or SQL Server) (See {@link DatabaseInstance#DBTYPE_ORACLE} or
     *            {@link DatabaseInstance#DBTYPE_SQL_SERVER})
     * @param dbEncoding
     *            Database encoding
     */
    public DatabaseInstance(String sDbId, String sDbName, String sDbUrl, int dbType, String dbEncoding)
    {
        // The three-argument constructor sets id, name and url first. Type and encoding are then
        // overwritten here.
        this(sDbId, sDbName, sDbUrl);
        this.m_dbType = dbType;
        this.m_dbEncoding = dbEncoding;
    }

    /**
     * Constructor
     *
     * <p>
     *
     *
     *
     * Create a DatabaseInstance object with the given identification and name and url information. No validation is
     * performed on the parameters. For example, the parameters are not checked whether they are null.
     *
     * @param sDbId
     *            Database ID
     * @param sDbName
     *            Database instance name.
     * @param sDbUrl
     *            Database instance URL.
     */
    public DatabaseInstance(String sDbId, String sDbName, String sDbUrl)
    {
        // This constructor sets no type or encoding, so m_dbType stays 0, which equals
        // DBTYPE_ORACLE, and m_dbEncoding stays null.
        m_sDbId = sDbId;
        m_sDbName = sDbName;
        m_sDbUrl = sDbUrl;
    }

    /**
     * Constructor
     *
     * <p>
     *
     * Create a DatabaseInstance object with the given identification and name information. No validation is performed
     * on the parameters. For example, the parameters are not checked whether they are null.
     *
     * @param sDbId
     *            Database ID
     * @param sDbName
     *            Database instance name.
     * @deprecated Use {@link DatabaseInstance#DatabaseInstance(String, String, String)}.
     */
    @Deprecated
    public DatabaseInstance(String sDbId, String sDbName)
    {
        // The url is left null here, and getActualDatabaseName dereferences m_sDbUrl without a
        // null check, so it throws on instances built this way.
        this(sDbId, sDbName, null);
    }

    /**
     * Gets the database ID.
     * <p>
     *
     * @return database ID
     */
    public String getDatabaseId()
    {
        return m_sDbId;
    }

    /**
     * Gets the database name.
     * <p>
     * <p>
     * <b>NOTE:</b> the name here is not necessarily the real database name. This string represents the alias that can
     * be used to connect to the database.
     *
     * @return database name
     */
    public String getDatabaseName()
    {
        return m_sDbName;
    }

    /**
     * Gets the database url specific to the underlying driver.
     *
     * @return database url
     */
    public String getDatabaseUrl()
    {
        return m_sDbUrl;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString()
    {
        return m_sDbName;
    }

    /**
     * Gets the actual database name from the instance.
     * <p>
     *
     * @return the actual database name or empty string if unknown.
     */
    public String getActualDatabaseName()
    {
        // Stays empty when the url matches none of the patterns below, so callers get "" rather
        // than null for an unknown form.
        String dbName = "";

        if (((m_sDbUrl.indexOf(JSQLCONNECT_DRIVER) >= 0) || (m_sDbUrl.indexOf(MSSQL_DRIVER) >= 0))
                && (m_sDbUrl.indexOf(SQLSERVER_DATABASE) >= 0))

        {
            int pos = m_sDbUrl.lastIndexOf(EQUAL_SIGN);
            dbName = m_sDbUrl.substring(pos + 1);
            dbName = dbName.replace(SEMI_COLEN, ' ');
        }
        else if (m_sDbUrl.indexOf(ORACLE_DRIVER) >= 0)
        {
            int pos;

            // Oracle descriptor form: the name is taken only if the last '=' lies after "SID". For
            // example, "(CONNECT_DATA=(SID=orcl))" gives "orcl))", then "orcl  " after the
            // replace, then "orcl".
            if ((pos = m_sDbUrl.indexOf(ORACLE_SID)) >= 0)
            {
                int equalSignPos = m_sDbUrl.lastIndexOf(EQUAL_SIGN);
                if (equalSignPos > pos)
                {
                    dbName = m_sDbUrl.substring(equalSignPos + 1);
                    dbName = dbName.replace(CLOSE_PAREN, ' ');
                }
            }
            else if ((pos = m_sDbUrl.lastIndexOf(COLEN)) >= 0)
            {
                dbName = m_sDbUrl.substring(pos + 1);
            }
        }

        // Removes the spaces left by the ';' and ')' replacements above.
        dbName = dbName.trim();
        return dbName;
    }

    /**
     * writeObject serialization
     *
     * @param out
     *            object output stream
     * @throws IOException
     *             an IO exception.
     */
    private void writeObject(ObjectOutputStream out) throws IOException
    {
        // The field order here must match readObject exactly. m_dbType is written boxed as an
        // Integer object, not with writeInt.
        out.writeObject(m_sDbId);
        out.writeObject(m_sDbName);
        out.writeObject(m_sDbUrl);
        out.writeObject(m_dbType);
        out.writeObject(m_dbEncoding);
    }

    /**
     * readObject deserialization
     *
     * @param in
     *            object input stream
     * @throws IOException
     *             an IOException
     * @throws ClassNotFoundException
     *             -
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        this.m_sDbId = (String) in.readObject();
        this.m_sDbName = (String) in.readObject();
        this.m_sDbUrl = (String) in.readObject();
        // Unboxes the Integer written by writeObject. A stream holding null in this slot would
        // throw here.
        this.m_dbType = (Integer) in.readObject();
        this.m_dbEncoding = (String) in.readObject();
    }

    /**
     * Gets the database encoding.
     *
     * @return the database encoding string.
     */
    public String getDBEncoding()
    {
        return m_dbEncoding;
    }

    /**
     * Gets the type of database.
     *
     * @return database type (See {@link DatabaseInstance#DBTYPE_ORACLE} or {@link DatabaseInstance#DBTYPE_SQL_SERVER})
     */
    public int getDBType()
    {
        return m_dbType;
    }

}
