/*
 * Builds an XML description of a database schema from pdtk_* catalog tables over a JDBC connection
 * the caller supplies. generate reads the table list from pdtk_table and gives each table a TABLE
 * element whose children are its rows from pdtk_field, pdtk_trigger, pdtk_index and
 * pdtk_constraint. All rows of pdtk_view, pdtk_procedure and pdtk_sequence then go directly under
 * the root. Every row becomes one element whose attributes are its column names and string values,
 * and the finished document is written indented to the console, the output file, or both.
 * setConnection and setOutputFile must be called before generate.
 */
package com.pelsavia.database.tools.DatabaseToXML;

import java.io.FileOutputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.apache.xerces.dom.DocumentImpl;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Generate XML from a Primavera Project Management
 * database.
 *
 */
public class DatabaseToXML
{
    /**
     * When true, generate also prints the XML to standard output.
     */
    private boolean outputToConsole = false;

    public boolean isOutputToConsole()
    {
        return outputToConsole;
    }

    public void setOutputToConsole(boolean outputToConsole)
    {
        this.outputToConsole = outputToConsole;
    }
    private Document xmldoc;
    private Element root;
    private Connection connection;
    private String outputFile;

    /**
     * Holds one row of pdtk_table, with values kept as read.
     */
    private static class TableInfo
    {
        String name;
        String tabletype;
        String tablespace;
    }

    public DatabaseToXML()
    {
        xmldoc = new DocumentImpl();
        // The root is attached to xmldoc only at the end of generate, after all children; a second
        // generate on the same instance would append a second document element, which DOM rejects.
        root = xmldoc.createElement("PrimaveraDatabaseSchema");
    }

    private List<TableInfo> getTableList() throws Exception
    {       
        List<TableInfo> tableList = new ArrayList<TableInfo>();
          try
          {
            Statement stmt = connection.createStatement();
            // Ordered by NAME, so TABLE elements appear in NAME order in the output.
            ResultSet rs = stmt.executeQuery("select NAME ,TABLETYPE, TABLESPACE from " +
                                             "pdtk_table order by NAME");

            TableInfo tableinfo;
              while (rs.next())
            {
                tableinfo = new TableInfo();
                    tableinfo.name = rs.getString("NAME");
                    tableinfo.tabletype = rs.getString("TABLETYPE");
                    tableinfo.tablespace = rs.getString("TABLESPACE");
                    tableList.add(tableinfo);
            }
        } 
            catch (SQLException e)
          {
            // Only the message of the SQLException is carried over into the new exception.
            throw new Exception(e.getMessage());
        }

          return tableList;
    }

    private void addChildElements(Element parent, String type, String table_name)
        throws Exception
    {
        // type becomes part of the table name, so callers pass only the fixed literals used in
        // generate; "FIELD" reads pdtk_field.
        String sql = "select * from pdtk_" + type.toLowerCase();
        // An empty or blank table_name means no filter: every row is read and no parameter is
        // bound.
        if (table_name.trim().length() > 0)
        { //If a table name was specified, assume tableName will be used in the WHERE clause.
            // TABLE is quoted because it is a reserved word in SQL.
            sql = sql.concat(" where \"TABLE\" = ?");
        }
        if (type.equalsIgnoreCase("FIELD"))
        {
            // FIELD elements come out in position order; the other types keep whatever order the
            // database returns.
            sql = sql.concat(" order by position");
        }
        
        PreparedStatement stmt = connection.prepareStatement(sql);
        if (table_name.trim().length() > 0)
        {
            stmt.setString(1, table_name);
        }
        ResultSet rs = stmt.executeQuery(); 
        
        ResultSetMetaData md = rs.getMetaData();
        Element e;
        while (rs.next())
        {
            e = xmldoc.createElement(type.toUpperCase());
            // JDBC columns are 1-based; a row with NAME=X and POSITION=1 gives an element with
            // attributes NAME="X" and POSITION="1".
            for (int i = 1; i <= md.getColumnCount(); i++)
            {
               e.setAttribute(md.getColumnName(i), rs.getString(i));
            }
            
            parent.appendChild(e);
        }

        // Closing the statement also closes its result set.
        stmt.close();         
    }
      
    public void generate() throws Exception
    {
        // Fails before any query when no open connection has been set.
        if (connection == null || connection.isClosed()) 
            throw new Exception("Connection is closed or null");

        Element e;
        List<TableInfo> tableSet;
        tableSet = getTableList();
        
        for (TableInfo tableInfo : tableSet)
        {
            System.out.println(tableInfo.name);
            e = xmldoc.createElement("TABLE");
            e.setAttribute("NAME", tableInfo.name);
            e.setAttribute("TABLETYPE", tableInfo.tabletype);
            e.setAttribute("TABLESPACE", tableInfo.tablespace);
            // Add FieldInfo elements:
            addChildElements(e, "FIELD", tableInfo.name);            
            // Add TriggerInfo elements:
            addChildElements(e, "TRIGGER", tableInfo.name);
            // Add IndexInfo elements:
            addChildElements(e, "INDEX", tableInfo.name);            
            // Add ConstraintInfo elements:
            addChildElements(e, "CONSTRAINT", tableInfo.name);            
            // Add current table TableInfo element and children to root:            
            root.appendChild(e);
        }
        //Add loose ViewInfo, ProcedureInfo and SequenceInfo elements to root:
        addChildElements(root, "VIEW", "");
        addChildElements(root, "PROCEDURE", "");
        addChildElements(root, "SEQUENCE", "");
        
        xmldoc.appendChild(root);
        
        //Use XML serializer to generate formatted XML in file:
        OutputFormat of = new OutputFormat("XML","ISO-8859-1",true);
        // ISO-8859-1 output, indented one step per nesting level.
        of.setIndent(1);
        of.setIndenting(true);

        XMLSerializer serializer;
        // Console and file output are independent; with console off and an empty outputFile
        // nothing is written.
        if (outputToConsole)
        {
            serializer = new XMLSerializer(System.out,of);
             serializer.asDOMSerializer();
             serializer.serialize( xmldoc.getDocumentElement() );
        }
        
        // outputFile must be non-null here; an empty string skips file output.
        if (outputFile.length() > 0)
        {
            FileOutputStream fos = new FileOutputStream(outputFile);
            serializer= new XMLSerializer(fos, of);
            serializer.asDOMSerializer();
            serializer.serialize( xmldoc.getDocumentElement() );
            fos.close();
        }
        
    }

    public Connection getConnection()
    {
        return connection;
    }

    public void setConnection(Connection connection)
    {
        this.connection = connection;
    }

    public String getOutputFile()
    {
        return outputFile;
    }

    public void setOutputFile(String outputFile)
    {
        this.outputFile = outputFile;
    }

}
