/*
 * Calculate engine for cwbs objects that adds hierarchy-aware rollups and a parent-name lookup on
 * top of OriCalculateEngine. Both rollup methods accept only banding by CwbsId. They limit the
 * rollup query to the band's cwbs ids and return a single result rowset. calc_ParentWbsName fills
 * a parent name column in an existing rowset: it fetches all distinct parent ids in one query,
 * then copies each name back by key.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOEngineFactory;
import com.pelsavia.bo.base.CalculateEngine;
import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.base.RollupDetails;
import com.pelsavia.bo.base.RollupEngine;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.schema.def.CwbsDef;
import com.pelsavia.bo.support.FieldRollupType;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.db.PrmRowSetKeyColumn;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

public class CwbsCE extends OriCalculateEngine 
{ 
    static
    {
   	 CalculateEngineImpl.initFieldDefs(CwbsDef.CWBS_DEF); 
    }
    public CwbsCE(LDBEngine ldbEngine)
    {
        super(ldbEngine,
              CwbsDef.CWBS_DEF);
    }

    @Override
    public String getHierarchySQL(String sBandByFieldName) {
        // Only the CwbsId band has a hierarchy here; the query returns the direct children of the
        // bound id, and any other band gets null.
        if(sBandByFieldName.equals("CwbsId")) {

            String sSQL =
                        "select cwbs_id from cwbs where parent_wbs_id = ?";
            return sSQL;
        }
        return null;
    }

    /**
     * Rolls up the cwbs data, filtering the rows with a start with/connect by subquery
     * over the given cwbs ids.
     */
    public ResultSet getDbRollup_oracle(String objName, String sRollupFieldList, String sRollupTypeList, String sBandByFieldName, Object bandByFieldValue,
                                          String sFilter, boolean bRecurveRollup, boolean[] bShowFinantialField) 
    	throws PhoenixException, SQLException {
        //If banding by cwbs, place the filter for fetching data to roll up as "in " 
        String sWbsIdFilter = null;
        if(sBandByFieldName.equals("CwbsId")) {
            // bandByFieldValue is a comma-separated id list; for example "5,7" gives two starting
            // ids, and connect by walks down from each of them.
            sWbsIdFilter = "select cwbs_id from cwbs start with " + SQLStatementUtil.getORClause("cwbs_id", bandByFieldValue.toString().split(","));
            sWbsIdFilter += " connect by prior cwbs_id = parent_cwbs_id";
        } else {
            throw new PhoenixException(
                "CwbsCE.getDbRollup_oracle: rollup cwbs not supported for banding by " + sBandByFieldName);
        }
        RollupDetails rd = parseRollupDetails(sRollupFieldList, sRollupTypeList);
        String sFieldList = rd.getQueryFields();
        String[] maxNullFields = rd.getMaxFieldNames();
        Set<String> fromTableSet = rd.getFromTableSet();
        if(sFilter == null) {
            sFilter = "";
        }
        // Joins the hierarchy condition to a caller filter with and; a null or empty filter leaves
        // only the cwbs id condition.
        if(sFilter.length() > 0) {
            sFilter += " and ";
        }
        sFilter += "cwbs.cwbs_id in (" + sWbsIdFilter + ")";
        String sRollupSql = buildSelectSql(sFieldList, sFilter, fromTableSet);
        PrmRowSet rs = null;
        try {
            // An IOException from the select is rethrown as a PhoenixException that keeps the
            // original as its cause.
            rs = ldbEngine.executeSelect(sRollupSql);
        }
        catch (IOException ex) {
            throw new PhoenixException(ex.toString(), ex);
        }
        // Post-processes the max-type fields named by parseRollupDetails before the rowset is
        // returned.
        clearMaxNullFields(rs,  maxNullFields);
        return rs;
    }

    @Override
    public ResultSet getDbRollup(String objName, String sRollupFieldList,
                                 String sRollupTypeList,
                                 String sBandByFieldName, Object bandByFieldValue,
                                 String sFilter, boolean bRecurveRollup,
                                 boolean[] bShowFinantialField) throws
        PhoenixException, SQLException {
        //If banding by cwbs, place the filter for fetching data to roll up as "cwbs.wbs_id in (?)"
        //bound to the descendant id list
        String sWbsIdList = null;
        if (sBandByFieldName.equals("CwbsId")) {
            // Descendant ids come back as one comma-separated string; if there are none, no rollup
            // runs and null is returned.
            sWbsIdList = this.ldbEngine.getDescendantIds(sBandByFieldName,
                    bandByFieldValue);
            if (sWbsIdList == null || sWbsIdList.length() == 0) {
                return null;
            }
            if (sFilter != null && sFilter.length() != 0) {
                // The single placeholder is bound to the whole id list when executeRollupQuery
                // runs.
                sFilter = sFilter + " and " + "cwbs.wbs_id in (?)";
            }
            else {
                sFilter = "cwbs.wbs_id in (?)";
            }
        }
        else {
            throw new PhoenixException(
                    "CwbsCE.getDbRollup: rollup Cwbs not supported for banding by " +
                    sBandByFieldName );
        }

        PrmRowSet finalRs = null;
        // First of two passes, built with both flags true. Only this pass goes through
        // stripOuterJoinMarkers and gets the row-count cleanup.
        RollupDetails rd = buildRollupDetails(sRollupFieldList, sRollupTypeList, "tasksum", true, true);
        String sFieldList = rd.getQueryFields();
        // A pass whose field list is null or empty is skipped, so either pass may add nothing to
        // the result.
        if(sFieldList!= null && !sFieldList.equals("")){
    	    FieldRollupType[] rollupTypes = rd.getRollupTypes();
            String[] maxNullFields = rd.getMaxFieldNames();
            Set<String> fromTableSet = rd.getFromTableSet();
            String sRollupSql = buildSelectSql(sFieldList,
                                               sFilter,
                                               fromTableSet);
            sRollupSql   = stripOuterJoinMarkers(sRollupSql);
            // Runs on the current transaction's connection and binds sWbsIdList to the in (?)
            // placeholder.
            PrmRowSet rs = RollupEngine.executeRollupQuery(ldbEngine.getPTransaction().getConnection(),
                                                           sRollupSql, rollupTypes, sWbsIdList);
            if (rs != null) {
                //the row count is the number of ids in the descendant id list
                StringTokenizer tknzr = new StringTokenizer(sWbsIdList, ",");
                // Counts the ids in the list to use as the row count; for "3,8,12" this is 3.
                int iRowNum = tknzr.countTokens();
                clearMaxNullFieldsWithCount(rs, maxNullFields, true, iRowNum);

                finalRs = rs;
            }
        }
        // The second pass uses both flags false; its SQL skips stripOuterJoinMarkers and its max
        // fields are cleared without a row count.
        rd = buildRollupDetails(sRollupFieldList, sRollupTypeList, "tasksum", false, false);
        sFieldList = rd.getQueryFields();
        if(sFieldList!= null && !sFieldList.equals("")){
    	    FieldRollupType[] rollupTypes = rd.getRollupTypes();
            String[] maxNullFields = rd.getMaxFieldNames();
            Set<String> fromTableSet = rd.getFromTableSet();
            String sRollupSql = buildSelectSql(sFieldList, sFilter, fromTableSet);
            ldbEngine.TRACEMSG("###nontasksum - sRollupSql = " + sRollupSql);
            PrmRowSet rs = RollupEngine.executeRollupQuery(ldbEngine.getPTransaction().getConnection(),
                                                           sRollupSql, rollupTypes, sWbsIdList);
            if (rs != null) {
                clearMaxNullFields(rs, maxNullFields);
                // When both passes return rows the second is merged into the first; otherwise
                // whichever exists is returned, or null if neither does.
                if(finalRs != null) {
                	finalRs.merge(rs);
                }else{
                	finalRs= rs;
                }

            }
        }
        return finalRs;
    }

   /*
    * get and set the parent wbs name into the row set for cwbs objects
    */

   public void calc_ParentWbsName(PrmRowSet prs, Map<String, Integer> fieldColMap) throws SQLException, PrmRowSetException, PhoenixException{
      int colParentWbsId = findColumnId("ParentCwbsId", fieldColMap);
      int colParentWbsName = findColumnId("ParentCwbsName", fieldColMap);

      // set all rows parent wbs name
      List<String> l = new ArrayList<String> ();  // store parent cwbs id list
      prs.beforeFirst();  // move cursor before the first row
      while (prs.next()){
         String projId = prs.getString(colParentWbsId);
         if (!prs.wasNull()) {
            if ((projId != null) && (projId.length() > 0)) {
               if (!l.contains(projId)) {
                  l.add(projId);
               }
            }
         }
      }
      PrmRowSet prsWbs = null;
      // With no parent ids no query runs and prsWbs stays null, so every row is left unchanged.
      if (l.size() > 0) {
         String wbsIdFilter = SQLStatementUtil.getKeyORClause("CwbsId", l);
         CalculateEngine engine = BOEngineFactory.createCalculateEngine(ldbEngine, "Cwbs");
         try{
            // Fetches id then name, the order that the key column 1 and getString(2) below rely
            // on.
            prsWbs = engine.getObjects("Cwbs", "CwbsId, CwbsName", wbsIdFilter);
         } catch (IOException ex){
            throw new PhoenixException(ex.toString(), ex);
         }
      }
      if ((prsWbs != null) && (prsWbs.size() > 0)){
         // Indexes prsWbs by its first column so each parent id is found without rescanning the
         // result.
         PrmRowSetKeyColumn keyColumn = new PrmRowSetKeyColumn(prsWbs);
         keyColumn.setKeyColumn(1); // CwbsId is the first column
         prs.beforeFirst();  // move cursor before the first row
         while (prs.next()){
            int wbsId = prs.getInt(colParentWbsId);
            // A positive row means the id was found; rows whose parent id is not found keep their
            // current name.
            int row = keyColumn.findRowByKey(wbsId);
            if (row > 0) {
               prsWbs.absolute(row);
               prs.updateString(colParentWbsName, prsWbs.getString(2));
            }
         }
      }

   }

}
