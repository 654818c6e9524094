package com.pelsavia.database.tools.Dataloader;

import com.pelsavia.database.common.DataDictionary;
import com.pelsavia.database.common.connection.DatabaseConnection;
import com.pelsavia.database.tools.DatabaseToolException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;


/**
 * DependentOrder -- convert a list of tables in any order to a list in
 *                   order of dependence -- the headers are first and the
 *                   deeper child tables later
 */
class DependentOrder
{
    private Connection m_conn;
    private DatabaseConnection m_dbconn;

    /**
     * Only tables in this list end up in the result; referenced tables outside it are passed
     * through but not added.
     */
    private List <String> m_source_list;

    // second list while building
    List <String> list;

    // tables already entered while building
    private Set <String> m_visited;

    DataDictionary dd;

    // constructor
    public DependentOrder(DatabaseConnection dbconn, List <String> source_list)
    {
        m_conn = dbconn.getConnection();
        m_dbconn = dbconn;

        m_source_list = source_list;
    }

    // the recursive bit
    void processTable(String tablename) throws DatabaseToolException
    {
        // put the reference tables to the referencing into the list first
        ArrayList <String> deptabs;

        m_visited.add(tablename);

        try
        {
            deptabs = dd.getRefTables(m_dbconn, tablename);
        }
        catch(SQLException e)
        {
            throw new DatabaseToolException(e.getMessage());
        }

        // iterate through the list and run it's parents
        for (Iterator <String> i = deptabs.iterator(); i.hasNext();)
        {
            String reftab = i.next();

            // Each table is entered at most once, so cyclic references end; the contains check
            // before adding keeps the result free of duplicates.
            if(!m_visited.contains(reftab))
            {
                processTable(reftab);
            }
        }

        // finally add the tablename to the list
        if(m_source_list.contains(tablename))
        {
            if(!list.contains(tablename))
            {
               list.add(tablename);
            }
        }
    }

    /**
     * Builds a fresh result on every call. Example: if B references A and the input is [B,A], the
     * result is [A,B].
     */
    public List <String> getOrderList() throws DatabaseToolException
    {
        try
        {
            dd = new DataDictionary(m_conn);
        }
        catch(SQLException e)
        {
            throw new DatabaseToolException(e.getMessage());
        }

        list = new ArrayList<>();
        m_visited = new HashSet<>();

        // iterate through the list and do recursive processing
        for (Iterator <String> i = m_source_list.iterator(); i.hasNext();)
        {
            String tablename = i.next();

            if(!list.contains(tablename))
            {
               processTable(tablename);
            }
        }

        // Only a longer result is rejected; a shorter one passes unreported.
        if(list.size() > m_source_list.size())
        {
            throw new DatabaseToolException("Ordered list has different size " +
                                            String.valueOf(list.size()) +
                                            "(" +
                                            String.valueOf(m_source_list.size()) + ")");
        }

        return list;
    }
}
