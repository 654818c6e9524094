/*
 * Fills computed columns on a row set of portfolios, where each row is keyed by its PortfolioId
 * column. Two loaders query a join table for up to ten portfolio ids at a time and write each
 * portfolio's related values into a target column. One writes them as a comma-separated string and
 * the other as a String array. A third method rebuilds a Filter object from an XML property blob
 * for portfolios whose type is not MANUAL, and a fourth sets a flag column to No on every row.
 * Each method rewinds the row set with beforeFirst before walking it, and the loaders walk it
 * twice: once to bind ids and once to write results.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.base.util.Base64URLEncoder;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.common.value.Filter;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.enm.PortfolioType;
import com.pelsavia.infr.blobutils.BlobPropertyList;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;

import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Declares no fields of its own: every helper takes the row set and a field-to-column map from the
 * caller, and the database access goes through the inherited ldbEngine.
 */
public class PortfolioCE extends CalculateEngineImpl 
{
  protected PortfolioCE(LDBEngine ldbEngine, BusinessObjectDef def)
  {
    super(ldbEngine, def);
  }


  /**
   * Sets targetFieldname on each row to a comma-separated list of targetFieldObjectIdName values
   * from joinTableName whose targetFieldIdName equals that row's PortfolioId; whereSQL, when
   * given, is placed as raw SQL before the IN test.
   */
  protected void loadCommaListFields(PrmRowSet rs,
                                     Map<String, Integer> fieldmap,
                                     String joinTableName,
                                     String targetFieldname,
                                     String targetFieldIdName,
                                     String targetFieldObjectIdName,
                                     String whereSQL) throws SQLException, PrmRowSetException, PhoenixException
  {
      PreparedStatement ps = null;
      // The same PortfolioId column index serves both for binding ids to the query and for
      // matching results back to rows in the second pass.
      int colportf = findColumnId("PortfolioId", fieldmap);//$NON-NLS-N$

      // A non-null condition gets a trailing AND so it can precede the IN clause; null becomes
      // empty, so the WHERE holds only the IN test.
      if (whereSQL != null)
         whereSQL = whereSQL+" AND ";
      else
         whereSQL = "";

      try {
         // Exactly ten placeholders, and the statement is reused for every batch; ORDER BY on the
         // id column makes all rows for one portfolio arrive together within a batch, which the
         // grouping loop relies on.
         ps = ldbEngine.prepareStatement("SELECT "+targetFieldIdName+", "+targetFieldObjectIdName +//$NON-NLS-N$
                               " FROM "+joinTableName +                                       //$NON-NLS-N$
                               " WHERE "+whereSQL+targetFieldIdName+" IN "+                   //$NON-NLS-N$//$NON-NLS-S$
                               "(?,?,?,?,?,?,?,?,?,?)" +                                      //$NON-NLS-1$//$NON-NLS-S$
                               " ORDER BY "+targetFieldIdName);                               //$NON-NLS-N$
         Map<Integer, String> hash = new HashMap();
         StringBuilder ids = new StringBuilder(20);

         // Rewinds so the first next() in the batch loop lands on the first row.
         rs.beforeFirst();
         int qty = rs.size();
         int batchCount = 10-1;
         // Ceiling division by ten: 23 rows give (23 + 9) / 10 = 3 batches, 20 give 2, and an
         // empty row set gives 0, so no query runs and nothing is written.
         batchCount = (qty + batchCount) / 10;
         // current is the portfolio id whose list is being built, with -1 meaning none yet; it
         // carries across batches, so a group is stored only when a different id appears or after
         // the loop.
         int current = -1;

         // query the portfolio ids in batches of ten, padding unused parameters with 0
         for (int i=0; i < batchCount; i++)
         {
            int j=0;
            // Binds up to ten ids; j ends one past the last bound slot, for example 11 for a full
            // batch or 4 when only three rows remain.
            for (j = 1; j <= 10 && rs.next(); j++)
            {
               int idx = rs.getInt(colportf);
               ps.setInt(j, idx);
            }

            // JDBC needs every placeholder bound before execution, so leftover slots get 0; with
            // three rows left, slots 4 to 10 are set to 0.
            for (; j <= 10; j++)
               ps.setInt(j, 0);

            ResultSet rs1 = ldbEngine.executeQuery(ps);
            String comma = ""; //$NON-NLS-S$

            while (rs1.next())
            {
               int id = rs1.getInt(1);

               // On an id change the finished list for the previous id is stored and the builder
               // restarts: rows (5,a),(5,b),(7,c) store 5 -> "a,b" when 7 arrives, and 7 -> "c" is
               // stored later.
               if (current != id)
               {
                  if (current != -1)
                     hash.put(current, ids.toString());

                  comma = ""; //$NON-NLS-S$
                  ids.setLength(0);
                  current = id;
               }

               // comma is empty for the first value of each group and "," after, so no list starts
               // with a separator.
               ids.append(comma);
               ids.append(rs1.getString(2));
               comma = ",";//$NON-NLS-N$
            }

            rs1.close();
         }

         // Stores the last group, which no later id change would have stored.
         if (current != -1)
            hash.put(current, ids.toString());

         // The batch loop left the cursor at the end; this rewinds for the write pass.
         rs.beforeFirst();

         while (rs.next())
         {
            int idx = rs.getInt(colportf);
            String idList = hash.get(idx);
            // A portfolio with no join rows misses in the map and gets null.
            rs.updateObject(targetFieldname, idList);
         }

      }
      finally {
         if (ps!=null)
            ps.close();
      }
  }


  /**
   * Runs the same batched query and grouping as loadCommaListFields, but keeps each portfolio's
   * values in a List and writes them as a String array.
   */
  protected void loadStringArrayFields(PrmRowSet rs,
                                       Map<String, Integer> fieldmap,
                                       String joinTableName,
                                       String targetFieldname,
                                       String targetFieldIdName,
                                       String targetFieldObjectIdName,
                                       String whereSQL) throws SQLException, PrmRowSetException, PhoenixException
  {
       PreparedStatement ps = null;
       int colportf = findColumnId("PortfolioId", fieldmap);//$NON-NLS-N$

       if (whereSQL != null)
         whereSQL = whereSQL+" AND ";
       else
         whereSQL = "";

       try {
          ps = ldbEngine.prepareStatement("SELECT "+targetFieldIdName+", "+targetFieldObjectIdName +//$NON-NLS-N$
                                " FROM "+joinTableName +                                       //$NON-NLS-N$
                                " WHERE "+whereSQL+targetFieldIdName+" IN "+                   //$NON-NLS-N$//$NON-NLS-S$
                                "(?,?,?,?,?,?,?,?,?,?)" +                                      //$NON-NLS-1$//$NON-NLS-S$
                                " ORDER BY "+targetFieldIdName);                               //$NON-NLS-N$
          Map<Integer, List<String>> hash = new HashMap();
          List<String> ids = new ArrayList();

          rs.beforeFirst();
          int qty = rs.size();
          int batchCount = 10-1;
          batchCount = (qty + batchCount) / 10;
          int current = -1;

          // query the portfolio ids in batches of ten, padding unused parameters with 0
          for (int i=0; i < batchCount; i++)
          {
             int j=0;
             for (j = 1; j <= 10 && rs.next(); j++)
             {
                int idx = rs.getInt(colportf);
                ps.setInt(j, idx);
             }

             for (; j <= 10; j++)
                ps.setInt(j, 0);

             ResultSet rs1 = ldbEngine.executeQuery(ps);

             while (rs1.next())
             {
                int id = rs1.getInt(1);
                if (current != id)
                {
                   if (current != -1)
                      hash.put(current, ids);

                   // A new list is allocated rather than cleared, because the previous list object
                   // is already held in the map.
                   ids = new ArrayList();
                   current = id;
                }

                ids.add(rs1.getString(2));

             }

             rs1.close();
          }

          if (current != -1)
             hash.put(current, ids);

          rs.beforeFirst();

          while (rs.next())
          {
             int idx = rs.getInt(colportf);
             ids = hash.get(idx);
             // No matches gives an empty array instead of null, so readers of this column always
             // get an array.
             rs.updateObject(targetFieldname, ids == null ? new String[0]:  ids.toArray(new String[ids.size()]));
          }

       }
       finally {
          if (ps!=null)
             ps.close();
       }
  }


  /**
   * Handles each row whose type does not parse to MANUAL and whose blob is non-null by rebuilding
   * a Filter from the blob's property list; rows that are skipped, or whose filter fails to
   * generate, keep their prior value.
   */
  protected void applyFilterFields(PrmRowSet rs,
                                   Map<String, Integer> fieldmap,
                                   String targetFieldname,
                                   String portfolioTypeFieldname,
                                   String blobFieldname) throws SQLException, IOException, PrmRowSetException
  {
         int coltype = findColumnId(portfolioTypeFieldname, fieldmap);
         int colblob = findColumnId(blobFieldname, fieldmap);
         rs.beforeFirst();

         while (rs.next())
         {
            PortfolioType type = PortfolioType.getPortfolioType(rs.getString(coltype));

            if (type != PortfolioType.MANUAL)
            {
               String filterxml = rs.getString(colblob);

               if (filterxml != null)
               {
                  try {
                     // A PhoenixException while parsing or reading properties abandons only this
                     // row; the loop moves on to the next one.
                     BlobPropertyList blobPropertyList = new BlobPropertyList(filterxml);
                     String filterObjectName = "//Filter";
                     // The count of child nodes under //Filter sets how many numbered items are
                     // read.
                     String[] propNodes = blobPropertyList.getChildNames(filterObjectName);
                     Filter filter = new Filter("");
                     int i = 0;
                     for (; i < propNodes.length; i++)
                        try {
                           // Items are 1-based in the blob, so loop index 0 reads //Filter/Item1/
                           // and index 1 reads //Filter/Item2/.
                           String attName = "//Filter/Item"+String.valueOf(i+1)+"/";

                           // source_field is mapped from a physical name to a logical field of the
                           // project WBS definition, and both arguments are Base64 URL decoded; an
                           // item that throws PhoenixException is skipped while later items are
                           // still added.
                           filter.addCondition(
                              ldbEngine.clientServerPhysicalToLogical(ProjwbsDef.PROJWBS_DEF, blobPropertyList.getProperty(attName+"source_field"), "PROJECT"),
                              blobPropertyList.getProperty(attName+"op"),
                              Base64URLEncoder.decode(blobPropertyList.getProperty(attName+"arg1")),
                              Base64URLEncoder.decode(blobPropertyList.getProperty(attName+"arg2")));
                        }
                        catch (PhoenixException pe) {
                           //ignore error
                        }

                     // Only the exact value bool_and selects AND; any other value selects OR.
                     String conjunction = blobPropertyList.getProperty("//Filter/source_field").equals("bool_and") ? "AND" : "OR";
                     boolean generated = filter.generateSQL(conjunction);

                     // The Filter object itself, not SQL text, is stored in the target column.
                     if (generated)
                       rs.updateObject(targetFieldname, filter);
                  }
                  catch (PhoenixException pe) {
                     //ignore error
                  }
               }
            }
         }
  }


  /**
   * Sets fieldname to the YesNo value for false on every row, whatever the row's portfolio type.
   */
  protected void clearReapplyFilter(PrmRowSet rs,
                                    Map<String, Integer> fieldmap,
                                    String fieldname,
                                    String portfolioTypeFieldname,
                                    String blobFieldname) throws SQLException, PrmRowSetException
  {
      rs.beforeFirst();

      while (rs.next())
      {
         rs.updateObject(fieldname, YesNo.getYesNo(false));
      }
  }

}
