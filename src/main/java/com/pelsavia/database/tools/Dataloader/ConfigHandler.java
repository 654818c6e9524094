/*
 * SAX handler that reads a configuration document and, for each DATA element, connects to the
 * described SQL Server database and writes its sample table data into a zip file. A SETTINGS
 * element puts the URL suffix and two sets of credentials into fields, so it must come before any
 * DATA element that relies on them. Each DATA element then runs startElement, RunSampleDataPump
 * and connect in turn. These calls share the open connection through the conn field and the chosen
 * database type through dbtype.
 */
package com.pelsavia.database.tools.Dataloader;

import com.microsoft.sqlserver.jdbc.SQLServerDriver;
import com.pelsavia.database.tools.Dataloader.output.ZipOutputter;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

class ConfigHandler extends DefaultHandler
{
    private String suffix;
    private String sqlserver_user;
    private String sqlserver_password;
    private String sybase_user;
    private String sybase_password;
    private String zip_path;

    /**
     * Directory given to each FileZipOutputProvider; set it before parsing, because DATA elements
     * use it as soon as they are read.
     */
    public void setPath(String path)
    {
        zip_path = path;
    }

    private Connection conn;
    private String dbtype;

    /**
     * Opens conn and returns true only for a SQL Server type, matched ignoring case. A SYBASE
     * type, any other type, or an SQLException gives false; for an SQLException it first prints
     * the URL and the error.
     */
    private boolean connect(String servertype, String host, String port,
            String dbname, String name)
    {
        String url = "";
        try
        {
            if(servertype.equalsIgnoreCase("SQLSERVER"))
            {
                String username;
                String password;
                // A DBTYPE of EXP connects with the Sybase credentials from SETTINGS; every other
                // value uses the SQL Server ones.
                if(dbtype.equalsIgnoreCase("EXP"))
                {
                    username = sybase_user;
                    password = sybase_password;
                }
                else
                {
                    username = sqlserver_user;
                    password = sqlserver_password;
                }
                
                url = "jdbc:sqlserver://" + host + ":" + port + ";database=" + dbname
                        +  suffix;
                DriverManager.registerDriver(new SQLServerDriver());              
                conn = DriverManager.getConnection(url, username, password);
                return true;
            }
            else if(servertype.equalsIgnoreCase("SYBASE"))
            {
                // Sybase connections are not supported
                return false;
            }
        }
        catch (SQLException ex)
        {
            System.out.println(" Url: " + url);
            System.out.println("ERROR: " + ex.getMessage());
            return false;
        }
        return false;
    }

    private void RunSampleDataPump(String servertype, String host, String port,
            String dbname, String name)
    {
        if(connect(servertype,host,port,dbname,name))
        {

            try
            {

                FileZipOutputProvider outputProvider = new FileZipOutputProvider();

                ZipOutputter zipOutputter = new ZipOutputter(outputProvider);

                TableScrubber scrubber = new SampleDataScrubber();
                zipOutputter.setScrubber(scrubber);

                // '%' is the SQL wildcard that matches any table name.
                zipOutputter.setTablePattern("%");

                // A SAMPLE_NAME of Orders is written as orders.zip.
                String zipname = name + ".zip";
                outputProvider.setZipName(zipname.toLowerCase());
                outputProvider.setZipPath(zip_path);

                zipOutputter.output(conn);
            }
            catch (Exception ex)
            {
               // Failures are printed rather than thrown, so parsing goes on with the next DATA
               // element.
               System.out.println(ex.getMessage());
            }
        }
        
        else
        {
            System.out.println("Fail to connect to " + host + ":" + port + " " + name + suffix);
        }
    }
       
    @Override
    public void startElement(String uri, String localName, String qName,
            Attributes atts) throws SAXException
    {
        if (qName.equalsIgnoreCase("SETTINGS"))
        {
            suffix = atts.getValue("SUFFIX");
            sqlserver_user = atts.getValue("SQLSERVER_USER"); 
            sqlserver_password = atts.getValue("SQLSERVER_PASSWORD"); 
            sybase_user = atts.getValue("SYBASE_USER"); 
            sybase_password = atts.getValue("SYBASE_PASSWORD"); 
            return;
        }
        else if(qName.equalsIgnoreCase("DATA"))
        {
            // dbtype is stored before the pump runs because connect reads it to choose the
            // credentials.
            dbtype = atts.getValue("DBTYPE");
            RunSampleDataPump(atts.getValue("SERVERTYPE"), atts.getValue("HOST"),
                    atts.getValue("PORT"),atts.getValue("DBNAME"), atts.getValue("SAMPLE_NAME"));
        }
    }

}
