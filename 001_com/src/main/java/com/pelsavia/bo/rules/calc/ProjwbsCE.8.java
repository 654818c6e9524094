package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.FinancialSpreadCalcEngine;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.datacaches.ServerUserPrivsCache;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.bo.schema.server.ProjectProjectCode;
import com.pelsavia.bo.schema.server.Projwbs;
import com.pelsavia.enm.ProjwbsType;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.db.PrmRowSetKeyColumn;
import com.pelsavia.infr.log.LogMgrRegistry;

import java.io.IOException;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Calculated fields for projwbs rows (EPS, project and WBS nodes); each calc_ method walks the
 * whole row set and writes one derived column in place.
 */
public class ProjwbsCE extends FinancialSpreadCalcEngine
{
    static final int[] DEFAULT_TYPE_IDS = {4002, 4002, 4002};

    public void calc_TotalCostLowPercent(PrmRowSet prs,
            Map<String, Integer> colMap)
            throws SQLException, 
            PrmRowSetException
    {
        int totalCostLowPercentCol=getColumnIndex(ProjwbsDef.FLD_TotalCostLowPercent,colMap);
        int baselineCostCol=getColumnIndex(ProjwbsDef.FLD_BaselineCost,colMap);
        int totalCostLowCol=getColumnIndex(ProjwbsDef.FLD_TotalCostLow,colMap);

        prs.beforeFirst();
        while (prs.next())
        {
            Number baselineCost=(Number)prs.getObject(baselineCostCol);
            Number totalCostLow=(Number)prs.getObject(totalCostLowCol);
            // Percent over baseline as a fraction: (low - baseline) / baseline; example low 110,
            // baseline 100 gives 0.1. safeDivide decides the null and zero cases.
            Double totalCostLowPercent=safeDivide(subtract(totalCostLow,
                                                           baselineCost),
                                                  baselineCost);

            prs.updateObject(totalCostLowPercentCol,totalCostLowPercent);
        }
    }

    public void calc_TotalLaborUnitsHighPercent(PrmRowSet prs,
            Map<String, Integer> colMap)
            throws SQLException, 
            PrmRowSetException
    {
        // The cost-named variables here hold labor units, with BLLaborUnits as the baseline.
        int totalCostHighPercentCol=getColumnIndex(ProjwbsDef.FLD_TotalLaborUnitsHighPercent,
                                      colMap);
        int baselineCostCol=getColumnIndex(ProjwbsDef.FLD_BLLaborUnits,colMap);
        int totalCostHighCol=getColumnIndex(ProjwbsDef.FLD_TotalLaborUnitsHigh,colMap);

        prs.beforeFirst();
        while (prs.next())
        {
            Number baselineCost=(Number)prs.getObject(baselineCostCol);
            Number totalCostHigh=(Number)prs.getObject(totalCostHighCol);
            Double totalCostHighPercent=safeDivide(subtract(totalCostHigh,
                                                            baselineCost),
                                                   baselineCost);

            prs.updateObject(totalCostHighPercentCol,totalCostHighPercent);
        }
    }

    public void calc_TotalLaborUnitsLowPercent(PrmRowSet prs,
            Map<String, Integer> colMap)
                throws SQLException, 
                PrmRowSetException
    {
        // The cost-named variables here hold labor units.
        int totalCostLowPercentCol=getColumnIndex(ProjwbsDef.FLD_TotalLaborUnitsLowPercent,
                                     colMap);
        int baselineCostCol=getColumnIndex(ProjwbsDef.FLD_BLLaborUnits,colMap);
        int totalCostLowCol=getColumnIndex(ProjwbsDef.FLD_TotalLaborUnitsLow,colMap);

        prs.beforeFirst();
        while (prs.next())
        {
            Number baselineCost=(Number)prs.getObject(baselineCostCol);
            Number totalCostLow=(Number)prs.getObject(totalCostLowCol);
            Double totalCostLowPercent=safeDivide(subtract(totalCostLow,
                                                           baselineCost),
                                                  baselineCost);

            prs.updateObject(totalCostLowPercentCol,totalCostLowPercent);
        }
    }

    // Rows without a baseline project get the "current project" label.
    // Otherwise the baseline project's name is used; if it is not found,
    // a project that is its own original gets "-- -- --", others the label.
    public void calc_SummaryBaselineProjectName(PrmRowSet prs,
                                                Map<String, Integer> colMap)
        throws SQLException,
               IOException,
               PrmRowSetException,
               PhoenixException
    {
        int col_bl_proj_id=getColumnIndex(ProjwbsDef.FLD_SummaryBaselineProjectId,colMap);
        int col_bl_proj_name=getColumnIndex(ProjwbsDef.FLD_SummaryBaselineProjectName,colMap);

        String currentProject=dbAccessor.getPTransaction().getStringLocalizer().
            getLocalString("lbl.CurrentProject");

        // Ids are stored as strings and the set removes duplicates, so rows sharing one baseline
        // add it to the IN/OR clause only once.
        Set set_bl_proj_ids = new HashSet();
        // get non-null proj_ids
        prs.beforeFirst();
        while (prs.next())
        {
            int bl_proj_id=prs.getInt(col_bl_proj_id);
            // A null or negative baseline id means the row is its own baseline; it is labelled on
            // this first pass and skipped on the second.
            if (prs.wasNull() || bl_proj_id < 0)
            {
                prs.updateObject(col_bl_proj_name, currentProject);
            }
            else
            {
                set_bl_proj_ids.add(String.valueOf(bl_proj_id));
            }
        }

        // Without this return an empty set would build an OR clause with no keys and an invalid
        // select.
        if(set_bl_proj_ids.isEmpty())
        {
            return;
        }

        String proj_key_or_clause=SQLStatementUtil.getKeyORClause(
            "projwbs.proj_id",
            set_bl_proj_ids);

        // Only project nodes (proj_node_flag = 'Y') are read, so each proj_id yields at most one
        // row and the key column lookup stays unique.
        String proj_query="select "+"projwbs.proj_id"+" ProjectId, "+
                          "projwbs.wbs_name"+
                           " Name from projwbs where "+
                           proj_key_or_clause+" and "+
                           "projwbs.proj_node_flag = ? order by projwbs.proj_id";
        // Map of all project_id values to row numbers
        PrmRowSet summary_info_prs=dbAccessor.executeSelect(
            proj_query,
            1,
            Character.valueOf('Y'));
        PrmRowSetKeyColumn key_column=
            new PrmRowSetKeyColumn(summary_info_prs);
        // Column 1 is ProjectId; column 2 read below is the project's wbs_name.
        key_column.setKeyColumn(1);

        prs.beforeFirst();
        while (prs.next())
        {
            int bl_proj_id=prs.getInt(col_bl_proj_id);
            if (prs.wasNull() || bl_proj_id < 0)
            {
                continue;
            }

            // findRowByKey returns a positive row number only on a hit, so any value of 0 or less
            // means the baseline project was not returned by the query.
            int row_num=key_column.findRowByKey(bl_proj_id);
            if (row_num > 0)
            {
                summary_info_prs.absolute(row_num);
                prs.updateObject(col_bl_proj_name,summary_info_prs.getString(2));
            }
            else
            {
                // Both column indexes are looked up only on a miss, so colMap must hold the
                // original-id and project-id fields whenever a baseline project can be missing.
                int col_bl_temp_proj_id=getColumnIndex(ProjwbsDef.FLD_ProjectOriginalId,
                                          colMap);
                int col_bl_temp_project_id=getColumnIndex(ProjwbsDef.FLD_ProjectProjectId,
                                             colMap);

                // prs.getString on the project-id column is called without a null check, so a null
                // project id on a miss throws NullPointerException.
                if(prs.getString(col_bl_temp_project_id).equals(
                    prs.getString(col_bl_temp_proj_id)))
                {
                    prs.updateObject(col_bl_proj_name, "-- -- --");
                }
                else
                {
                    prs.updateObject(col_bl_proj_name, currentProject);
                }
            }
        }
    }

    public void calc_SummaryBaselineDataDate(PrmRowSet prs,
                                             Map<String, Integer> colMap)
        throws SQLException,
               IOException,
               PrmRowSetException,
               PhoenixException
    {
        int col_bl_proj_id=getColumnIndex(ProjwbsDef.FLD_SummaryBaselineProjectId,colMap);
        int col_bl_proj_datadate=getColumnIndex(ProjwbsDef.FLD_SummaryBaselineDataDate,colMap);

        int col_proj_datadate=getColumnIndex(ProjwbsDef.FLD_ProjectDataDate,colMap);

        prs.beforeFirst();
        Map proj_ids = new HashMap();
        while (prs.next())
        {
            int bl_proj_id=prs.getInt(col_bl_proj_id);
            if (prs.wasNull() || bl_proj_id < 0)
            {
                prs.updateObject(col_bl_proj_datadate,
                                 prs.getObject(col_proj_datadate));
            }
            else
            {
                // Keyed by baseline id, the row's own data date is kept so it can be used when the
                // baseline project row is not found; rows sharing a baseline keep the last value
                // seen.
                proj_ids.put(bl_proj_id,prs.getObject(col_proj_datadate));
            }
        }

        if(proj_ids.isEmpty())
        {
            return;
        }

        String select_query="select pw"+"."+"proj_id"+" ProjectId, "+
                 "p"+"."+"plan_start_date"+" PlannedStart"+", "+
                 "p"+"."+"last_recalc_date"+" RecalcDate"+
                 " from projwbs pw, project p where"+
                 " (p"+"."+"proj_id"+" = pw"+"."+"proj_id"+")"+
                 " and "+
                 SQLStatementUtil.getKeyORClause("pw"+"."+"proj_id",
                                    proj_ids.keySet())+" and "+
                 "pw"+"."+"proj_node_flag"+" = ?"+
                 " order by "+"pw"+"."+"proj_id";

        // Map of all project_id values to row numbers
        PrmRowSet summary_info_prs=dbAccessor.executeSelect(
            select_query,
            1,
            Character.valueOf('Y'));

        PrmRowSetKeyColumn key_col=new PrmRowSetKeyColumn(summary_info_prs);
        key_col.setKeyColumn(1);

        prs.beforeFirst();
        while (prs.next())
        {
            int bl_proj_id=prs.getInt(col_bl_proj_id);
            if (prs.wasNull() || bl_proj_id < 0)
            {
                continue;
            }

            int row_num=key_col.findRowByKey(bl_proj_id);
            if (row_num > 0)
            {
                summary_info_prs.absolute(row_num);
                // The baseline data date is the later of planned start and last recalc date.
                Timestamp value=maxTimestamp(summary_info_prs.getTimestamp(2),
                                             summary_info_prs.getTimestamp(3));

                prs.updateObject(col_bl_proj_datadate, value);
            }
            else
            {
                // No matching baseline project row, so the row's own project data date is used.
                prs.updateObject(col_bl_proj_datadate,proj_ids.get(bl_proj_id));
            }
        }
    }

    /** 
        Project rows get a score computed from their assigned project codes,
        EPS rows the score rolled up from their children, WBS rows none.
        */ 
    public void calcSimpleProjectScore(PrmRowSet prs, 
        Map<String, Integer> colMap, boolean hasGlobalPriv) 
        throws 
            SQLException,
            PrmRowSetException,
            PhoenixException 
    { 
        int col_proj_node_flag=getColumnIndex(ProjwbsDef.FLD_ProjwbsType, colMap); 
        int col_proj_id=getColumnIndex(ProjwbsDef.FLD_ProjectId,colMap);  
        int col_proj_score=getColumnIndex(ProjwbsDef.FLD_ProjectScore,colMap);  
        int col_wbs_id=getColumnIndex(ProjwbsDef.FLD_WbsId,colMap);  
        int col_sel_codes=getColumnIndex(ProjwbsDef.FLD_SelectedCodesAssigned,colMap);

        // Keys are project ids of PROJECT rows; values stay null until codes are found, and
        // calcCodeScorePercent receives that null for projects with no codes.
        Map projToCode = new HashMap();
        prs.beforeFirst();
        while (prs.next())
        {
            ProjwbsType prowbstype=
                ProjwbsType.getProjwbsType(prs.getString(col_proj_node_flag));

            if (prowbstype == ProjwbsType.PROJECT)
            {
                // Put in place holder
                projToCode.put(Integer.valueOf(prs.getInt(col_proj_id)),null);
            }
        }

        if (projToCode.size() > 0)
        {
            // get a user's filter
            final String filter = getUserFilter(); 

            LogMgrRegistry.getLogger2(ProjwbsCE.class).debug(
                "calcSimpleProjectScore: user's filter was:" + filter);

            ProjectProjectCode[] codes = (ProjectProjectCode[]) 
                ServerDAOFactory.getInstance().getDAO(ProjectProjectCode.class).load(
                    dbAccessor.getPTransaction(),
                    "ProjectId, ProjectCodeTypeId, MaxCodeWeight, CodeTypeWeight, CodeValueWeight",
                    SQLStatementUtil.getKeyORClause("ProjectId",projToCode.keySet())+
                    (hasGlobalPriv ? "":" AND SecureCodeFlag <> 'Y'")+
                    "ORDER BY ProjectId");
            if (codes != null)
            {
                // populate the projToCode map with an array of assigned codes
                int start = 0;
                // pid starts at 0, so the first code opens a run with x == start and nothing is
                // stored; a real project id of 0 would join that run.
                int pid = 0;
                for (int x = 0; x < codes.length; x++) 
                {
                    int curpid = ((Integer)codes[x].getProjectId()
                        .getPrimaryKeyObjects().get(0)).intValue();
                    if (curpid != pid)
                    {
                        // Example: ids [5,5,7] store codes[0..1] for 5 at x=2; the tail block
                        // below stores codes[2] for 7.
                        if (x > start)
                        {
                            ProjectProjectCode[] ppc = new ProjectProjectCode[x-start];
                            System.arraycopy(codes,start,ppc,0,x-start); 
                            projToCode.put(Integer.valueOf(pid),ppc);
                        }
                        start = x;
                    }
                    pid = curpid;
                } 
                // The loop stores a run only when the id changes, so the last run is stored here.
                if (start < codes.length)
                {
                    ProjectProjectCode[] ppc = new ProjectProjectCode[codes.length-start];
                    System.arraycopy(codes,start,ppc,0,codes.length-start);
                    projToCode.put(Integer.valueOf(pid),ppc);
                }
            }
        }

        // project_score is declared outside the loop, but every row that reads it sets it first.
        int project_score=0;
        prs.beforeFirst();
        while (prs.next())
        {
            boolean selected = true;
            ProjwbsType prowbstype=
                ProjwbsType.getProjwbsType(prs.getString(col_proj_node_flag));

            if (prowbstype == ProjwbsType.WBS)
            {
                // WBS score is NULL;
                prs.updateNull(col_proj_score);
            }
            else if(prowbstype == ProjwbsType.EPS)
            {
                // EPS score is rolled up from child nodes whose ParentWbsId is this row's wbs id,
                // excluding baseline copies (ProjectOriginalId not null).
                Projwbs rollupWbs=(Projwbs) ServerDAOFactory.getInstance().
                                  getDAO(Projwbs.class).loadRollup(dbAccessor.getPTransaction(), 
                                                    "ProjectScore, SelectedCodesAssigned", "WbsId", 
                                                    prs.getString(col_wbs_id),
                                                    "ParentWbsId="+
                                                    prs.getString(col_wbs_id)+
                                                    " AND ProjectOriginalId is NULL", 
                                                    true);
                // SelectedCodesAssigned defaults to true when the rollup has no value.
                if (rollupWbs.getObject("SelectedCodesAssigned") != null) 
                    selected = rollupWbs.getSelectedCodesAssigned();
                project_score=rollupWbs.getProjectScore();
                prs.updateInt(col_proj_score,project_score);
                prs.updateObject(col_sel_codes, Boolean.valueOf(selected));
            }
            else if (prowbstype == ProjwbsType.PROJECT)
            {
                // A project missing from the map, or mapped to null, passes null to
                // calcCodeScorePercent.
                ProjectProjectCode[] code=
                    (ProjectProjectCode[])projToCode.get(
                        Integer.valueOf(prs.getInt(col_proj_id)));
                project_score=calcCodeScorePercent(code);
                prs.updateInt(col_proj_score,project_score);
                prs.updateObject(col_sel_codes, Boolean.valueOf(selected));
            }
        }
    }

    public void calc_ProjectScore(PrmRowSet prs, 
                                  Map<String, Integer> colMap)
            throws SQLException, 
                   PrmRowSetException,
                   PhoenixException
    {
        
        // Stays null unless the request asks to score by selected codes; null chooses the simple
        // score.
        String selected_csv = null; 
        int project_score=0;
        // pick up the code list from user
        PRequestOptions options=dbAccessor.getPTransaction().getRequest().
                                getRequestOptions();
        if (options != null)
        {
            Boolean bUseSel =
                (Boolean) options.getOption(PRequestOptionItem.SCORE_USESELECTED);

            if (bUseSel!=null && bUseSel.booleanValue())
            {
                selected_csv = (String)
                    options.getOption(PRequestOptionItem.SCORE_CODELIST);
            }
        }
        boolean hasGlobalPriv = ServerUserPrivsCache.
            getServerUserPrivsCache(dbAccessor.getPTransaction().getDBID()).
            userHasGlobalPriv(dbAccessor.getPTransaction().getRequest(), 
                              dbAccessor.getPTransaction().getUserId().toString(),
                              "106");


        // if there are no selected codes,
        // calculate the simple game score
        if (null == selected_csv) {
            calcSimpleProjectScore(prs, colMap, hasGlobalPriv);
            return;
        }
        else {
            int col_proj_node_flag=getColumnIndex(ProjwbsDef.FLD_ProjwbsType, colMap); 
            int col_proj_id=getColumnIndex(ProjwbsDef.FLD_ProjectId,colMap);  
            int col_proj_score=getColumnIndex(ProjwbsDef.FLD_ProjectScore,colMap);  
            int col_wbs_id=getColumnIndex(ProjwbsDef.FLD_WbsId,colMap);
            int col_sel_codes=getColumnIndex(ProjwbsDef.FLD_SelectedCodesAssigned,colMap);

            prs.beforeFirst();
            while (prs.next())
            {
                boolean selected = true;
                ProjwbsType prowbstype=
                    ProjwbsType.getProjwbsType(prs.getString(col_proj_node_flag));
                if (prowbstype == ProjwbsType.WBS)
                {
                    // WBS score is NULL;
                    prs.updateNull(col_proj_score);
                    // continue skips the shared update below, leaving the selected-codes field of
                    // WBS rows unchanged.
                    continue;
                }
                else if(prowbstype == ProjwbsType.PROJECT)
                {
                    // With an empty code list, project rows keep the project_score of the previous
                    // row written and are marked selected.
                    if (selected_csv.length() > 0)
                    {
                        Integer projid = Integer.valueOf(prs.getInt(col_proj_id));
                        // The list may be ';' separated; it is turned into commas before each
                        // query, and the replacement changes nothing after the first project row.
                        selected_csv = selected_csv.replace(';', ',');

                        // A project counts as selected only when it has codes and
                        // selectProjectCodes returns none for it.
                        selected = false;
                        List coll = loadProjectCodes(selected_csv, projid.intValue(), hasGlobalPriv);

                        if (coll.size() > 0)
                        {
                            List coll2 = selectProjectCodes(selected_csv,projid.intValue(),hasGlobalPriv);

                            if (coll2.size() > 0)
                            {
                                coll.addAll(coll2);
                            }
                            else
                            {
                                selected = true;
                            } 
                        }

                        ProjectProjectCode[] code = (ProjectProjectCode[])coll.toArray(new ProjectProjectCode[coll.size()]);
                        project_score=calcCodeScorePercent(code);
                    }
                }
                else if (prowbstype == ProjwbsType.EPS)
                {
                    // Unlike the simple score, this rollup does not exclude baseline copies.
                    Projwbs rollupWbs=(Projwbs) ServerDAOFactory.getInstance().
                                      getDAO(Projwbs.class).loadRollup(dbAccessor.getPTransaction(), 
                                                        "ProjectScore, SelectedCodesAssigned", "WbsId", 
                                                        prs.getString(col_wbs_id),
                                                        "ParentWbsId="+
                                                        prs.getString(col_wbs_id), 
                                                        true);

                    // rollup selectedCodes for EPS
                    if (rollupWbs.getObject("SelectedCodesAssigned") != null)
                        selected = rollupWbs.getSelectedCodesAssigned(); 
                    project_score=rollupWbs.getProjectScore();
                }
                // EPS and PROJECT rows share this write; a row whose type matches none of the
                // three also gets the last project_score and true.
                prs.updateInt(col_proj_score,project_score);
                prs.updateObject(col_sel_codes,Boolean.valueOf(selected));
            }
        }
    }

    public void calc_CostVarianceIndexByLaborUnits(PrmRowSet prs,
            Map<String, Integer> colMap)
                throws SQLException, 
                PrmRowSetException
    {
        int CVIColumn = getColumnIndex(ProjwbsDef.FLD_CostVarianceIndexByLaborUnits,
                          colMap);
        int ACColumn = getColumnIndex(ProjwbsDef.FLD_ActualLaborUnits,
                          colMap);
        int EVColumn = getColumnIndex(ProjwbsDef.FLD_EarnedValueLaborUnits,
                          colMap);

        prs.beforeFirst();
        while (prs.next())
        {
            // CVI = 1 - (AC/EV)
            Number AC = (Number)prs.getObject(ACColumn);
            Number EV = (Number)prs.getObject(EVColumn);

            // Null inputs or zero earned value leave the index null instead of dividing by zero.
            if( (AC == null) || (EV == null) || (EV.doubleValue() == 0))
                prs.updateObject(CVIColumn,null);
            else
            {
                // Example: AC 120, EV 100 gives 1 - 1.2 = -0.2, so overrunning labor makes the
                // index negative.
                double CVI = 1 - (AC.doubleValue() / EV.doubleValue());
                prs.updateObject(CVIColumn,Double.valueOf(CVI));
            }
        }
    }

    //  Schedule Variance Index (by Labor Units)
    //  Measures the variance of work accomplished compared to work expected,
    //  as expressed in labor units.
    //  SVIByLaborUnits = (EV/PV) - 1
    public void calc_SVIByLaborUnits(PrmRowSet prs,
           Map<String, Integer> colMap)
               throws SQLException, 
               PrmRowSetException
    {
        int SVIColumn = getColumnIndex(ProjwbsDef.FLD_SVIByLaborUnits,
                          colMap);
        int EVColumn = getColumnIndex(ProjwbsDef.FLD_EarnedValueLaborUnits,
                          colMap);
        int PVColumn = getColumnIndex(ProjwbsDef.FLD_PlannedValueLaborUnits,
                          colMap);

        prs.beforeFirst();
        while (prs.next())
        {
            // SVI = (EV/PV) - 1
            Number EV = (Number)prs.getObject(EVColumn);
            Number PV = (Number)prs.getObject(PVColumn);

            // Null inputs or zero planned value leave the index null.
            if((EV == null) || (PV == null) || (PV.doubleValue() == 0))
                prs.updateObject(SVIColumn,null);
            else
            {
                // Example: EV 80, PV 100 gives -0.2, behind schedule; the variable holds SVI
                // despite its name.
                double CVI = (EV.doubleValue() / PV.doubleValue()) - 1;
                prs.updateObject(SVIColumn,Double.valueOf(CVI));
            }
        }
    }

    public void calc_EACLowPercentByLaborUnits(PrmRowSet prs,
            Map<String, Integer> colMap)
                throws SQLException, 
                PrmRowSetException
    {
        int EACLPColumn = getColumnIndex(ProjwbsDef.FLD_EACLowPercentByLaborUnits,
                            colMap);
        int ACColumn = getColumnIndex(ProjwbsDef.FLD_ActualLaborUnits, colMap);
        int EVColumn = getColumnIndex(ProjwbsDef.FLD_EarnedValueLaborUnits, colMap);

        prs.beforeFirst();
        while (prs.next())
        {
            Number AC = (Number)prs.getObject(ACColumn);
            Number EV = (Number)prs.getObject(EVColumn);
            // Ratio of actual to earned labor units; computeRatio decides the null and zero cases.
            Double EACLP = computeRatio(AC, EV);
            prs.updateObject(EACLPColumn, EACLP);
        }
    }

    public void calc_EACHighPercentByLaborUnits(PrmRowSet prs,
            Map<String, Integer> colMap)
                throws SQLException, 
                PrmRowSetException
    {
        int EACHPColumn = getColumnIndex(ProjwbsDef.FLD_EACHighPercentByLaborUnits,
                            colMap);
        int ACColumn = getColumnIndex(ProjwbsDef.FLD_ActualLaborUnits, colMap);
        int PVColumn = getColumnIndex(ProjwbsDef.FLD_PlannedValueLaborUnits, colMap);
        int EVColumn = getColumnIndex(ProjwbsDef.FLD_EarnedValueLaborUnits, colMap);

        prs.beforeFirst();
        while (prs.next())
        {
            Number AC = (Number)prs.getObject(ACColumn);
            Number PV = (Number)prs.getObject(PVColumn);
            Number EV = (Number)prs.getObject(EVColumn);
            // High estimate is AC*PV/EV^2; example AC 120, PV 100, EV 100 gives 1.2.
            Double AC_PV = multiply(AC, PV);
            Double EV2 = multiply(EV, EV); 
            Double EACHP = computeRatio(AC_PV, EV2);
            prs.updateObject(EACHPColumn, EACHP);
        }
    }

    public void calc_PPCByLaborUnits(PrmRowSet prs, 
                                     Map<String, Integer> colMap)
            throws SQLException, 
                   PrmRowSetException 
    {
        int PPCColumn=getColumnIndex(ProjwbsDef.FLD_PPCByLaborUnits,colMap);
        int EVColumn=getColumnIndex(ProjwbsDef.FLD_EarnedValueLaborUnits,colMap);
        int BLLaborUnitsColumn=getColumnIndex(ProjwbsDef.FLD_BLLaborUnits,colMap);

        prs.beforeFirst();
        while (prs.next())
        {
            // PPC = EV / BaselineTotalLaborUnits
            Number EV=(Number)prs.getObject(EVColumn);
            Number BaselineTotalLaborUnits=
                (Number)prs.getObject(BLLaborUnitsColumn);
            Double PPC=computeRatio(EV, BaselineTotalLaborUnits);
            prs.updateObject(PPCColumn, PPC); 
        }    
    }

    public void calc_SPCByLaborUnits(PrmRowSet prs, 
                                     Map<String, Integer> colMap)
        throws SQLException, 
               PrmRowSetException 
    {
        int SPCColumn=getColumnIndex(ProjwbsDef.FLD_SPCByLaborUnits,colMap);
        int PVColumn=getColumnIndex(ProjwbsDef.FLD_PlannedValueLaborUnits,colMap);
        int BLLaborUnitsColumn=getColumnIndex(ProjwbsDef.FLD_BLLaborUnits,colMap);

        prs.beforeFirst();
        while (prs.next())
        { 
            // SPC = PV / BaselineTotalLaborUnits
            Number PV=(Number)prs.getObject(PVColumn);
            Number BaselineTotalLaborUnits=
                (Number)prs.getObject(BLLaborUnitsColumn);
            Double SPC=computeRatio(PV, BaselineTotalLaborUnits);
            prs.updateObject(SPCColumn, SPC); 
        }
    }

    public void calc_ProjectCodeTypesAssigned(PrmRowSet prs,
            Map<String, Integer> colMap)
                throws SQLException,
                IOException,
                PrmRowSetException,
                PhoenixException
    {
        setAssignedCodeTypes(prs, colMap, 341);
    }

    // Fills the given field with a comma separated list of the code type ids
    // assigned to each row's project (341: project codes, 342: activity codes).
    private void setAssignedCodeTypes(PrmRowSet prs,
            Map<String, Integer> colMap, int fieldTypeId)
                throws SQLException, PhoenixException, IOException
    {
        // Field id 4 is the project id column used to key every row.
        int proj_id_column=getColumnIndex(4, colMap);
        int col_code_types = getColumnIndex(fieldTypeId, colMap);
        String colName = null;
        String tableName = null;
        // Any field id other than 341 or 342 leaves the table and column null and builds an
        // invalid query.
        if(fieldTypeId == 342)
        {
            tableName="taskactv";
            colName="actv_code_type_id";
        }
        else if(fieldTypeId == 341)
        {
            tableName="projpcat";
            colName="proj_catg_type_id";
        }
        List l = new ArrayList();
        prs.beforeFirst();
        while (prs.next())
        {
            String proj_id = prs.getString(proj_id_column);
            // Rows without a project id get no key in the query; the second pass still writes null
            // to them.
            if(prs.wasNull() || proj_id == null || proj_id.length() <= 0)
            {
                continue;
            }
            l.add(proj_id);
        }

        // If every row lacked a project id the key list is empty and so is the WHERE clause.
        String query = SQLStatementUtil.getKeyORClause("proj_id",l);

        String sql="SELECT distinct proj_id, "+colName+" FROM "+tableName+
                    " WHERE "+query;

        PrmRowSet rs2 = null;

        rs2 = dbAccessor.executeSelect(sql);

        // Returning here leaves the code-type column untouched rather than cleared.
        if (rs2 == null || rs2.size() == 0)
        {
            return;
        }
        Map ht = new HashMap();
        // populate into hash table 
        rs2.beforeFirst();
        // Type ids are joined per project in query order; with no ORDER BY that order is
        // unspecified, e.g. "3,7" or "7,3".
        while (rs2.next())
        {
           String proj_id = rs2.getString(1);
           String type_id = rs2.getString(2);
           String t = (String) ht.get(proj_id);
           if(t == null){
               ht.put(proj_id, type_id);
           }else{
               ht.put(proj_id, t + "," + type_id);
           }
        }
        prs.beforeFirst();
        String proj_id;
        String t;
        while(prs.next()) {
            proj_id = prs.getString(proj_id_column);
            t = (String)ht.get(proj_id);
            // Projects without any assigned code get null.
            prs.updateString(col_code_types, t);
        }
    }

    public void calc_ActivityCodeTypesAssigned(PrmRowSet prs,
            Map<String, Integer> colMap)
                throws SQLException,
                IOException,
                PrmRowSetException,
                PhoenixException
    {
        setAssignedCodeTypes(prs, colMap, 342);
    }

}
