/*
 * Fills derived fields of WP document rows. dispatch routes each field to WPDocumentFieldCalc with
 * this engine. calc_AuthorUserName looks up each row's author in the users table and writes the
 * actual name. calc_UDFTypesAssigned delegates to the inherited applyUdfValuesByKey, keyed by
 * document id.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.fieldcalc.WPDocumentFieldCalc;
import com.pelsavia.bo.schema.def.WPDocumentDef;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;

import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;

public class WPDocumentCE extends CalculateEngineImpl
{
    static
    {
        initFieldDefs(WPDocumentDef.WPDOCUMENT_DEF);
    }

    /**
     * Constructs a new <code>WPDocumentCE</code> object.
     */
    public WPDocumentCE( LDBEngine a_ldbEngine )
    {
        super(a_ldbEngine, WPDocumentDef.WPDOCUMENT_DEF);
    }

    @Override
    public void dispatch(String field, PrmRowSet toBeCalced, Map<String, Integer> fieldColIdxMap)
        throws IOException, PhoenixException, SQLException
    {
        WPDocumentFieldCalc.calculateField(this, field, toBeCalced, fieldColIdxMap );
    }

    public void calc_AuthorUserName(PrmRowSet toBeCalced, Map<String, Integer> fieldColIdxMap)
            throws SQLException, PrmRowSetException, PhoenixException
    {

         final int userNameCol     = findColumnIdByFieldId(WPDocumentDef.ID_AuthorUserName,fieldColIdxMap);
         final int userIdCol = findColumnIdByFieldId(WPDocumentDef.ID_Author,fieldColIdxMap);
         // distinct does not limit the result to one row when a user_name has several actual
         // names; the loop below reads only the first.
         final String sQuery = "select distinct users.actual_name from users where users.user_name = ? ";

         // Prepared once and rebound for every row; the finally block closes it even if a row
         // fails.
         PreparedStatement stmt = ldbEngine.prepareStatement(sQuery);
         try
         {
             String userName = "";
             String strUserId = "";
             ResultSet rs = null;
             toBeCalced.beforeFirst();
             while(toBeCalced.next())
             {
                 strUserId = toBeCalced.getString(userIdCol);
                 // The row's Author value is matched against users.user_name.
                 stmt.setString(1, strUserId);
                 rs = ldbEngine.executeQuery(stmt);

                 // Reset per row, so a row with no matching user, or with a null actual_name, gets
                 // an empty string rather than the previous row's name.
                 userName = "";
                 // Only the first result row is used.
                 if ( rs.next() ) {
                     userName = rs.getString(1);
                     if (userName == null) {
                         userName = "";
                     }
                 }
                 // Closed before the next execution of the same statement.
                 rs.close();
                 toBeCalced.updateString(userNameCol, userName );
             }
         }
         finally
         {
             if ( stmt != null )
             {
                 stmt.close();
             }
         }
    }
    public void calc_UDFTypesAssigned(PrmRowSet toBeCalced, Map<String, Integer> fieldColIdxMap)
            throws SQLException, IOException, PrmRowSetException, PhoenixException
    {
        // The numeric arguments are passed to the shared helper as they are; their meaning is set
        // by applyUdfValuesByKey.
        applyUdfValuesByKey(toBeCalced, WPDocumentDef.ID_DocumentId, WPDocumentDef.ID_UDFTypesAssigned,
                WPDocumentDef.ID_ProjectId, fieldColIdxMap, WPDocumentDef.WPDOCUMENT_BO_NAME);
    }
}
