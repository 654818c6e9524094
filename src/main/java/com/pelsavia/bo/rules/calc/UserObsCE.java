package com.pelsavia.bo.rules.calc;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.schema.fieldcalc.UserObsFieldCalc;
import com.pelsavia.bo.schema.def.UserObsDef;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Calculate engine for UserObs; calc_ObsProjects attaches to each OBS row the arrays of project
 * ids, short names and names for its projects.
 */
public class UserObsCE extends CalculateEngineImpl
{
    static
    {
        initFieldDefs(UserObsDef.USEROBS_DEF);
    }

    /**
     * Constructs a new <code>UserObsCE</code> object.
     */
    public UserObsCE( LDBEngine a_ldbEngine )
    {
        super(a_ldbEngine, UserObsDef.USEROBS_DEF);
    }

    @Override
    public void dispatch(String field, PrmRowSet toBeCalced, Map<String, Integer> fieldColIdxMap)
        throws IOException, PhoenixException, SQLException
    { 
        UserObsFieldCalc.applyCalc(this, field, toBeCalced, fieldColIdxMap );
    }


    public void calc_ObsProjects(PrmRowSet toBeCalced, Map<String, Integer> fieldColIdxMap)
        throws SQLException, PrmRowSetException, PhoenixException, IOException
    { 
        int obsIdIdx        = findColumnIdByFieldId(UserObsDef.ID_ObsId, fieldColIdxMap);
        // These are 1-based positions in the select list below, where position 1 is obs_id; they
        // are not business object field numbers.
        int PROJ_ID_INDEX        = 2;
        int PROJ_SHORTNAME_INDEX = 3;
        int PROJ_NAME_INDEX      = 4;
        int projIdIdx    = findColumnIdByFieldId(UserObsDef.ID_ObsProjectIds, fieldColIdxMap);
        int projShortNameIdx = findColumnIdByFieldId(UserObsDef.ID_ObsProjectShortNames, fieldColIdxMap);
        int projNameIdx      = findColumnIdByFieldId(UserObsDef.ID_ObsProjectNames, fieldColIdxMap);
        // A set removes duplicate OBS ids before they are put into the OR clause.
        Set obsIds = new HashSet();

        // Get critical id's into a set for unique values
        // this allows to do a SORT at db level and
        // matchup with obs_id with corresponding
        // proj_short_name, proj_node_flag 'Y' top flag ascending obs_id order
        // later direct match-up
    
        toBeCalced.beforeFirst();
        while (toBeCalced.next())
        {
            String id = toBeCalced.getString(obsIdIdx);
            obsIds.add(id);
        }

        StringBuilder q = new StringBuilder("select obsproj.obs_id, projwbs.proj_id, projwbs.wbs_short_name, projwbs.wbs_name from obsproj, projwbs, project where ");
        q.append(SQLStatementUtil.getKeyORClause("obsproj.obs_id",
                                                 (String[]) obsIds.toArray(
                                                     new String[obsIds.size()]
                                                 )));
        // The grouping loop below depends on this ORDER BY: all rows for one obs_id must be next
        // to each other. Without it, a returning obs_id would start a new list and overwrite its
        // earlier one.
        q.append(" and projwbs.proj_id = obsproj.proj_id and project.proj_id = projwbs.proj_id and projwbs.proj_node_flag='Y' and project.project_flag = 'Y' order by obs_id");

        // Get the projshort names from database order by obs_id and the the previous conditions

        PrmRowSet res = ldbEngine.executeSelect(q.toString());
        // When nothing matches, all project columns keep their current values.
        if (res == null || res.size() == 0)
        {
            return;
        }

        Map<String,List<String>> projIdsByObs = new HashMap<String,List<String>>();
        Map<String,List<String>> shortNamesByObs = new HashMap<String,List<String>>();
        Map<String,List<String>> namesByObs = new HashMap<String,List<String>>();
        // Starts empty so the first row always opens a new group; this relies on obs_id never
        // being an empty string.
        String prevObsId = "";

        // Match prev obs-id holds add proj-short names prev obs-id holds
        // else create and add new obs-id {prevObsId}
        res.beforeFirst();
        // Example: rows (A,p1),(A,p2),(B,p3) give A->[p1,p2] and B->[p3] in each of the three
        // maps.
        while (res.next()) {
            String obsId = res.getString(1); // obs_id
            if (obsId.equals(prevObsId)) {
                projIdsByObs.get(obsId).add(res.getString(PROJ_ID_INDEX));
                shortNamesByObs.get(obsId).add(res.getString(PROJ_SHORTNAME_INDEX));
                namesByObs.get(obsId).add(res.getString(PROJ_NAME_INDEX));
            } else {
                List<String> projIds = new ArrayList<String>();
                List<String> shortNames = new ArrayList<String>();
                List<String> names = new ArrayList<String>();
                //add first element for simplification
                projIds.add(res.getString(PROJ_ID_INDEX)); // proj_id
                shortNames.add(res.getString(PROJ_SHORTNAME_INDEX)); // wbs_shortname
                names.add(res.getString(PROJ_NAME_INDEX)); // wbs_name
                projIdsByObs.put(obsId, projIds); // keep prev projshortnames
                shortNamesByObs.put(obsId, shortNames); // keep field to add into
                namesByObs.put(obsId, names); // keep field to add into
                prevObsId = obsId; // previos obs_id found
            }   
        }

        // Add new list data to its corresponding obs_id

        toBeCalced.beforeFirst();
        while (toBeCalced.next()) {
            setObsProjectValues(toBeCalced, obsIdIdx, projIdIdx, projIdsByObs);
            setObsProjectValues(toBeCalced, obsIdIdx, projShortNameIdx, shortNamesByObs);
            setObsProjectValues(toBeCalced, obsIdIdx, projNameIdx, namesByObs);
        }
    }

    /**
     * Writes the list for the row's OBS id, read from column obsIdIdx, as a String array into column idx.
     */
    private void setObsProjectValues(PrmRowSet toBeCalced, int obsIdIdx, int idx, Map<String, List<String>> valuesByObs) throws PrmRowSetException {
        List<String> values = valuesByObs.get(toBeCalced.getString(obsIdIdx));
        // an OBS without projects has no entry
        if (values == null) {
            return;
        }
        String[] valueArray = new String[values.size()];
        valueArray = values.toArray(valueArray);
        toBeCalced.updateObject(idx, valueArray);
    }
   
}
