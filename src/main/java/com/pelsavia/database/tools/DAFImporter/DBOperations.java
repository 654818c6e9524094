package com.pelsavia.database.tools.DAFImporter;

import com.pelsavia.database.common.logging.Log;
import com.pelsavia.database.tools.DatabaseToolException;

import java.sql.SQLException;
import java.util.Properties;

import javax.xml.xpath.XPathExpressionException;

/**
 * Steps of a DAF import for one kind of database server; setUp runs first.
 */
public interface DBOperations
{
    /**
     * Must be called before the other methods; implementations keep these values for the later
     * steps.
     */
    void setUp(String connectString, String connectFileString, String admUsername, String admPassword, String pmVersion);

    /**
     * Builds the script variables that the create, install and aux steps share.
     */
    Properties setUpProperties() throws SQLException;

    /** Creates the database, installs the schema, loads the DAF data and runs the auxiliary scripts. */
    void createLoadDB() throws XPathExpressionException, DatabaseToolException, SQLException;

    /** Empties the existing schema and loads the DAF data again. */
    void truncateLoadDB();

    void createAux();

    void createTables();

    void loadData();

    void setLog(Log log);
}
