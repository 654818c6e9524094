/*
 * Static helpers that fetch the subsystem facade for the request's database id and delegate to it,
 * either to ask whether AIA is enabled or to sync a set of projects.
 */
package com.pelsavia.bo.remotable;

import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bre.SubSystemFacadeFactory;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.aia.AIAException;

import java.util.Collection;

public class AIAHandler {

   
    public static boolean isAIAEnabled( PRequest req ) {
        return SubSystemFacadeFactory.getSubSystemFacade(req.getDBID()).isAIAEnabled();
    }
    
    /**
     * The three flags and the timesheet period are passed through unchanged, and a failure reaches
     * the caller as AIAException.
     */
    public static void syncProjects(PRequest req, Collection<ObjectId> projectIds, boolean syncProj, boolean syncBudget, boolean syncTimesheet, ObjectId tsPeriodId) throws AIAException {
        SubSystemFacadeFactory.getSubSystemFacade(req.getDBID()).syncProjectsForAIA(projectIds, syncProj, syncBudget, syncTimesheet, tsPeriodId);
    }
    
}
