/*
 * Command-line wrapper around DatabaseToXML: takes a connect string and an output file path, loads
 * the JDBC driver that matches the parsed server type, and opens a connection with the parsed
 * credentials and URL. It runs the generator with console output on, so the XML goes to standard
 * output as well as to the file. Any exception from connecting or generating is printed, not
 * rethrown.
 */
package com.pelsavia.database.tools.DatabaseToXML;

import com.pelsavia.database.common.ServerType;
import com.pelsavia.database.common.connection.ConnectStringParse;

import java.sql.Connection;
import java.sql.DriverManager;

public class RunDatabaseToXML
{
   
    private static Connection m_connection;
    private static ConnectStringParse m_parsedConnectionString;

    public static void main(String[] args)
    {
        // Exit status -1 when fewer than two arguments are given; extra arguments are ignored.
        if (args == null || args.length < 2)
        {
            System.out.println("Usage: java -classpath {jar file} "+ RunDatabaseToXML.class.getName() + " {connection string} {output xml file}");
            System.exit(-1);
        }

        DatabaseToXML generator = new DatabaseToXML();
        generator.setOutputToConsole(true); //optional
        // The full connect string and the password are masked because the parsed string carries
        // the password.
        System.out.println("Connection String: ********");
        m_parsedConnectionString = new ConnectStringParse(args[0]);
        System.out.println("Username: " + m_parsedConnectionString.getUsername());
        System.out.println("Password: ********");
        System.out.println("Server: " + m_parsedConnectionString.getServer());
        System.out.println("Database: " + m_parsedConnectionString.getDatabase());

        try
        {
            Connect(args[0]);
            generator.setConnection(m_connection);
            generator.setOutputFile(args[1]);

            generator.generate();
            m_connection.close();
            System.out.append("Complete.");
        }
        catch (Exception e)
        {        
            System.out.println(e.getMessage());
            e.printStackTrace();
        }
    }

    private static void Connect(String connectstring) throws Exception
    {
        // The same argument is parsed again here, overwriting the field set in main.
        m_parsedConnectionString = new ConnectStringParse(connectstring);
        String username = m_parsedConnectionString.getUsername();
        String password = m_parsedConnectionString.getPassword();
        String server = m_parsedConnectionString.getServer();
        String database = m_parsedConnectionString.getDatabase();
        ServerType dbtype = m_parsedConnectionString.getDbtype();

        System.out.println("Username: " + username);
        System.out.println("Password: ********");
        System.out.println("Server: " + server);
        System.out.println("Database: " + database);

        String url = m_parsedConnectionString.getDatabaseUrl();
        System.out.println("Url: " + url);
        //connect to database now that we have all connection information

        if (dbtype == ServerType.ORACLE)
        {
            Class.forName("oracle.jdbc.driver.OracleDriver");
        }
        else if (dbtype == ServerType.SQLSERVER)
        {
            Class.forName("com.microsoft.sqlserver.jdbc.SQLServerDriver");
        }
        else throw new Exception("Database type " + dbtype + " not supported");

        // Username and password are passed separately from the URL that ConnectStringParse builds.
        m_connection =
            DriverManager.getConnection(url, username, password);
        System.out.println("Connect to " + url);
    }
}
