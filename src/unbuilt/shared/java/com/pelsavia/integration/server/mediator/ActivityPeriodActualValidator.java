/*
 * Checks create and update requests for activity period actuals before they are written. Three
 * checks each find the rows whose request carries fields from one group and look up related data
 * for those activities. Labor fields are rejected on activities that have labor resource
 * assignments, and non-labor fields on activities that have non-labor assignments, since those
 * values belong on the assignment's period actual. Milestone fields are rejected on activities of
 * either milestone type. All errors from the three checks go into one BOFieldException, which is
 * thrown before the parent mediator writes anything. The checks are skipped when the import option
 * is CREATE_NEW or UPDATE_EXISTING.
 */
package com.pelsavia.integration.server.mediator;

import com.pelsavia.PhoenixException;
import com.pelsavia.ServerException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.common.PrmRowSet;
import com.pelsavia.bo.common.PrmRowSetException;
import com.pelsavia.bo.schema.def.ActivityPeriodActualDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ActivityType;
import com.pelsavia.enm.ResourceType;
import com.pelsavia.integration.server.ServerSession;

import java.util.ArrayList;
import java.util.List;

/**
 * Server-side code for validating field requests related
 * to the activityperiodactual object.
 */
public class ActivityPeriodActualValidator extends ObjectRequestMediator
{
    /**
     * Validation comes first, so a rejected row set creates nothing.
     */
    @Override
    public ObjectId[] createObjects2(ServerSession sess, String boType,
                                     PrmRowSet rs, PRequestOptions options,
                                     RemoteTXId txnId)
        throws ServerException
    {   
        checkPeriodActualFields(sess, rs, options, txnId);
        return super.createObjects2(sess, boType, rs, options, txnId);
    }

    /**
     * Validation comes first, so a rejected row set updates nothing.
     */
    @Override
    public void updateObjects2(ServerSession sess, String boType,
                               PrmRowSet rs, PRequestOptions options,
                               RemoteTXId txnId)
        throws ServerException
    {
        checkPeriodActualFields(sess, rs, options, txnId);
        super.updateObjects2(sess, boType, rs, options, txnId);
    }
  
    /**
     * Throws a BOFieldException listing every disallowed field found across the three checks, or
     * returns normally when there is none.
     */
    private void checkPeriodActualFields(ServerSession sess,  
                                         PrmRowSet rs,  
                                         PRequestOptions options, 
                                         RemoteTXId txnId)
        throws PhoenixException
    {
        String importOption = null;
        // With null options there is no import option, so all checks run.
        if (options != null) 
            importOption = 
                (String) (options.getOption(PRequestOptionItem.IMPORT_OPTION));
        /*If user asked for create or update the fields validation is not required*/
        if ("CREATE_NEW".equals(importOption) || 
            "UPDATE_EXISTING".equals(importOption))
            return;

        // Starts null and is passed through each check, so errors from every group end up in one
        // exception.
        BOFieldException ex = null;
  
        // check labor fields, these are only updateable on labor assignments
        List ids = findChangedActivityIds(rs, laborFields);
        if (ids != null && ids.size() > 0) {
            // Returns only those activities among ids that have assignments whose ResourceType is
            // labor.
            PrmRowSet laborRS = 
                loadAssignments(sess, ids, ResourceType.LABOR, txnId);
            ex = addFieldErrors(ex, laborRS, rs, laborFields, 
                                " may only be set on the associated labor "+
                                "resource assignment's period actual "+
                                                   "business object.");
        }
  
        // check non-labor fields, these are only updateable on non-labor assignments
        ids = findChangedActivityIds(rs, nonLaborFields);
        if (ids != null && ids.size() > 0) {
            PrmRowSet nonLaborRS = 
                loadAssignments(sess, ids, ResourceType.NONLABOR, txnId);
            ex = addFieldErrors(ex, nonLaborRS, rs, nonLaborFields, 
                                " may only be set on the associated "+
                                "non-labor resource assignment's period"+
                                                   " actual business object.");
        }
  
        // check milestone fields, these are not updateable on milestone activities
        ids = findChangedActivityIds(rs, milestoneFields);
        if (ids != null && ids.size() > 0) {
            // Returns only those activities among ids whose type is milestone or finish milestone.
            PrmRowSet actRS = loadMilestones(sess, ids, txnId);
            ex = addFieldErrors(ex, actRS, rs, milestoneFields, 
                                " is not applicable to activities of " +
                "type 'MileStone'");
        }
  
        if (ex != null) 
            throw ex;
    }
  
    /**
     * For each row of rs, finds the request row with the same ActivityId and adds an error for
     * each field of the group present in the request. It returns the same exception with more
     * errors, or a new one if parentEx was null. For fields [A, B] with only B present, it adds
     * "B" followed by errorMsg.
     */
    private BOFieldException addFieldErrors(BOFieldException parentEx,
                                            PrmRowSet rs,
                                            PrmRowSet changedRS,
                                            String[] fields, 
                                            String errorMsg)
        throws PhoenixException
    {
        BOFieldException ex = parentEx;
    
        try {
            rs.beforeFirst();
            // Sets ActivityId as the key column of the request row set and moves its cursor. This
            // does not disturb the other checks, because findChangedActivityIds rewinds first.
            changedRS.setKeyColumn("ActivityId");
            while (rs.next()) {
                int keyRow = changedRS.findRowByKey(rs.getInt("ActivityId"));
                // findRowByKey returns 0 when no request row has this ActivityId, and such rows
                // are skipped.
                if (keyRow != 0) {
                    changedRS.absolute(keyRow);
                    int index = indexOfChangedField(changedRS, fields, 0);
                    while (index != -1) {
                        // milestoneFields includes the labor and non-labor fields, so one field
                        // can collect a message from more than one check.
                        ex = BOFieldException.addFieldError(ex, fields[index], 
                                                            fields[index] + errorMsg);
                        index = indexOfChangedField(changedRS, fields, index + 1);
                    }
                }
            }
        }
        catch (PrmRowSetException pre) {
            throw new PhoenixException(pre.getMessage(), pre);
        }
    
        return ex;
    }
  
    /**
     * Builds an ActivityId OR clause from ids and adds a ResourceType match. For ids [12, 15] and
     * LABOR this is the key clause, then " and ResourceType = '", then the LABOR value, then "'".
     */
    private PrmRowSet loadAssignments(ServerSession sess,
                                 List ids, 
                                 ResourceType resourceType,
                                 RemoteTXId txnId)
        throws PhoenixException
    {
        try {
            StringBuffer sqlClause = new StringBuffer(SQLStatementUtil.getKeyORClause("ActivityId", ids));
            sqlClause.append(" and ResourceType = '");
            sqlClause.append(resourceType);
            sqlClause.append("'");
            return queryObjects(sess, "Assignment",
                                new String[] {"ActivityObjectId", "ResourceAssignmentObjectId"}, 
                                sqlClause.toString(), null, null, txnId);
        }
        catch (ServerException cse) {
            throw new PhoenixException(cse.getMessage(), cse); 
        }
    }
    
    /**
     * Collects the value of definition field 1 from each row that carries any field of the group.
     * It returns an empty list, not null, when no row qualifies.
     */
    private List findChangedActivityIds(PrmRowSet rs, String[] fields)
        throws PhoenixException
    {
        List ids = new ArrayList();
        try {
            rs.beforeFirst();
            while (rs.next()) {
                // The test gets only the row set, the fields and a start index, so whether a row
                // counts depends on what hasColumn reports for rs.
                if (indexOfChangedField(rs, fields, 0) != -1) 
                    ids.add(rs.getObject(ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_DEF.getFieldName(1)));
            }
        }
        catch (PrmRowSetException pre) {
            throw new PhoenixException(pre.getMessage(), pre);
        }
        
        return ids;
    }   
    
    private PrmRowSet loadMilestones(ServerSession sess,
                                     List ids, 
                                     RemoteTXId txnId)
        throws PhoenixException
    {
        try {
            // The milestone clause is wrapped in parentheses so that the or binds inside it and
            // not against the ActivityId clause.
            StringBuffer sqlClause = new StringBuffer(SQLStatementUtil.getKeyORClause("ActivityId", ids));
            sqlClause.append(" and (ActivityType = '");
            sqlClause.append(ActivityType.MILESTONE);
            sqlClause.append("' or ActivityType = '");
            sqlClause.append(ActivityType.FINISH_MILESTONE);
            sqlClause.append("')");
            return queryObjects(sess, "Activity",
                                new String[] {"ActivityId"}, 
                                sqlClause.toString(), null, null, txnId);
        }
        catch (ServerException cse) {
            throw new PhoenixException(cse.getMessage()); 
        }
    }

    /**
     * Returns the first index at or after start whose field hasColumn finds in rs, or -1. A start
     * at or past fields.length returns -1 at once.
     */
    private int indexOfChangedField(PrmRowSet rs, String[] fields, int start) 
        throws PrmRowSetException
    {
        for (int i = start; i < fields.length; i++) {
            if (hasColumn(rs, fields[i])) 
                return i;
        }
    
        return -1;
    }
  
    /**
     * Gives the condition that joins taskfin rows to etl_projectchanges on the project id.
     */
    @Override
    String getEtlFilterPrefix() {
        return joinCondition;
    }

    private static final String[] laborFields = 
    {
        ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_DEF.getFieldName(4), 
        ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_DEF.getFieldName(5)
    };

    private static final String[] nonLaborFields = 
    {
        ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_DEF.getFieldName(6),
        ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_DEF.getFieldName(7)
    };
  
    /**
     * Contains the labor fields 4 and 5, the non-labor fields 6 and 7, and fields 8, 11 and 13 of
     * the definition.
     */
    private static final String[] milestoneFields = 
    {
        ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_DEF.getFieldName(4),
        ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_DEF.getFieldName(5),
        ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_DEF.getFieldName(6),
        ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_DEF.getFieldName(7),
        ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_DEF.getFieldName(8),
        ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_DEF.getFieldName(11),
        ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_DEF.getFieldName(13)
    };
    
    
    private static final String joinCondition = 
        "taskfin.proj_id=etl_projectchanges.projectid";
}
