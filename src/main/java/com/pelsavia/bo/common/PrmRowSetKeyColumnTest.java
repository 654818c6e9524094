/*
 * Builds a PrmRowSet with three columns and three rows, then checks that PrmRowSetKeyColumn finds
 * a row by its key value, with the key column chosen by index, by name, or as a pair of indexes or
 * names.
 */
package com.pelsavia.bo.common;

import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetKey;
import com.pelsavia.infr.db.PrmRowSetKeyColumn;

import java.sql.Types;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class PrmRowSetKeyColumnTest {

    /**
     * Rebuilt by setUp before each test, so every test starts from the same three rows.
     */
    private PrmRowSet m_prs; 

    @Before
    public void setUp() throws Exception {
        m_prs = new PrmRowSet();
        m_prs.appendField( "ID1", Types.INTEGER );
        m_prs.appendField( "ID2", Types.INTEGER );
        m_prs.appendField( "NAME", Types.VARCHAR  );

        // Three addNew calls create the rows that the setColumnValue calls below fill; those calls
        // and the expected results number rows from 1 to 3.
        m_prs.addNew();
        m_prs.addNew();
        m_prs.addNew();
        
        m_prs.setColumnValue( "ID1", 1, Integer.valueOf( 1 ) );
        m_prs.setColumnValue( "ID2", 1, Integer.valueOf( 2 ) );
        m_prs.setColumnValue( "NAME", 1, "OneTwo" );

        m_prs.setColumnValue( "ID1", 2, Integer.valueOf( 3 ) );
        m_prs.setColumnValue( "ID2", 2, Integer.valueOf( 4 ) );
        m_prs.setColumnValue( "NAME", 2, "ThreeFour" );
     	
        m_prs.setColumnValue( "ID1", 3, Integer.valueOf( 5 ) );
        m_prs.setColumnValue( "ID2", 3, Integer.valueOf( 6 ) );
        m_prs.setColumnValue( "NAME", 3, "FiveSix" );
    }

    @Test
    public void testSingleIntColumn() throws Exception {
        PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn( m_prs );
        
        // The test expects index 1 to be ID1: value 3 sits in ID1 of row 2, so 2 is expected.
        keyColumn.setKeyColumn( 1 );
        
        Assert.assertEquals( 2L, keyColumn.findRowByKey( 3 ) );
    }

    @Test
    public void testSingleNameColumn() throws Exception {
        PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn( m_prs );
        
        keyColumn.setKeyColumn( "ID2" );
        
        // ID2 holds 2 in row 1 only.
        Assert.assertEquals( 1L, keyColumn.findRowByKey( 2 ) );
    }

    @Test
    public void testMultiIntColumn() throws Exception {
        PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn( m_prs );
        
        keyColumn.setKeyColumn( new int[] { 1, 2 } );
        
        // Values go in key-column order, so 5 is matched against ID1 and 6 against ID2; only row 3
        // has both.
        PrmRowSetKey key = new PrmRowSetKey();
        key.addKeyValue( Integer.valueOf( 5 ) );
        key.addKeyValue( Integer.valueOf( 6 ) );
        
        Assert.assertEquals( 3L, keyColumn.findRowByKey( key ) );
    }

    @Test
    public void testMultiNameColumn() throws Exception {
        PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn( m_prs );
        
        // Names in the same order as the indexes above, so the same key finds row 3 again.
        keyColumn.setKeyColumn( new String[] { "ID1", "ID2" } );
        
        PrmRowSetKey key = new PrmRowSetKey();
        key.addKeyValue( Integer.valueOf( 5 ) );
        key.addKeyValue( Integer.valueOf( 6 ) );
        
        Assert.assertEquals( 3L, keyColumn.findRowByKey( key ) );
    }
}
