/*
 * Declares a set of loaders, each returning a BOIterator over a single business object type, from
 * project calendars and WBS through activities, documents and risks to resource assignments. Every
 * loader takes an array of project object id strings together with a where clause string and an
 * order-by clause string, and each declares ServerException, NetworkException and
 * BusinessObjectException. The interface holds no fields, so it shares no state between calls and
 * imposes no order on them; callers choose whichever loaders they need. Only the last loader takes
 * arguments beyond the common three.
 */
package com.pelsavia.integration.client.xml.xmlexporter;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.enm.SpreadPeriodType;
import com.pelsavia.integration.client.bo.object.Activity;
import com.pelsavia.integration.client.bo.object.ActivityCodeType;
import com.pelsavia.integration.client.bo.object.ActivityExpense;
import com.pelsavia.integration.client.bo.object.ActivityNote;
import com.pelsavia.integration.client.bo.object.ActivityPeriodActual;
import com.pelsavia.integration.client.bo.object.ActivityRisk;
import com.pelsavia.integration.client.bo.object.ActivityStep;
import com.pelsavia.integration.client.bo.object.Calendar;
import com.pelsavia.integration.client.bo.object.Document;
import com.pelsavia.integration.client.bo.object.ProjectBudgetChangeLog;
import com.pelsavia.integration.client.bo.object.ProjectDocument;
import com.pelsavia.integration.client.bo.object.ProjectFunding;
import com.pelsavia.integration.client.bo.object.ProjectIssue;
import com.pelsavia.integration.client.bo.object.ProjectNote;
import com.pelsavia.integration.client.bo.object.ProjectResource;
import com.pelsavia.integration.client.bo.object.ProjectResourceQuantity;
import com.pelsavia.integration.client.bo.object.ProjectSpendingPlan;
import com.pelsavia.integration.client.bo.object.ProjectThreshold;
import com.pelsavia.integration.client.bo.object.Relationship;
import com.pelsavia.integration.client.bo.object.ResourceAssignment;
import com.pelsavia.integration.client.bo.object.ResourceAssignmentPeriodActual;
import com.pelsavia.integration.client.bo.object.Risk;
import com.pelsavia.integration.client.bo.object.RiskImpact;
import com.pelsavia.integration.client.bo.object.RiskResponseAction;
import com.pelsavia.integration.client.bo.object.RiskResponseActionImpact;
import com.pelsavia.integration.client.bo.object.RiskResponsePlan;
import com.pelsavia.integration.client.bo.object.WBS;
import com.pelsavia.integration.client.bo.object.WBSMilestone;
import com.pelsavia.integration.network.NetworkException;

import java.util.Date;

/**
 * Any class implementing this interface must provide every loader or be declared abstract, so
 * adding a child object type means adding a method here and in each implementing class.
 */
public interface ChildAccessor
{
    /**
     * The three parameters repeat in this shape on every loader below. The id array lets one call
     * span several projects, while the two clauses arrive as plain strings that the signature
     * neither parses nor checks. Nothing here sets a rule for a null or empty array or clause, so
     * a caller should not assume one.
     */
    BOIterator<Calendar> 
        loadProjectCalendars(String[] projectObjectIds,
                             String whereClause, String orderByClause)
        throws ServerException, NetworkException, BusinessObjectException;
        
    /**
     * Each loader declares the same three checked exceptions, so a caller that runs several
     * loaders in sequence can catch them once around the whole sequence instead of around each
     * call.
     */
    BOIterator<WBS> 
        loadAllWBS(String[] projectObjectIds,
                   String whereClause, String orderByClause)
        throws ServerException, NetworkException, BusinessObjectException;
    
    BOIterator<ProjectResource> 
        loadAllProjectResources(String[] projectObjectIds,
                                String whereClause, String orderByClause)
        throws ServerException, NetworkException, BusinessObjectException;
    
    BOIterator<ProjectResourceQuantity> 
        loadAllProjectResourceQuantities(String[] projectObjectIds,
                                         String whereClause, String orderByClause)
        throws ServerException, NetworkException, BusinessObjectException;
    
    BOIterator<ProjectBudgetChangeLog> 
        loadAllProjectBudgetChangeLogs(String[] projectObjectIds,
                                       String whereClause, String orderByClause)
        throws ServerException, NetworkException, BusinessObjectException;
    
    BOIterator<WBSMilestone> 
        loadAllWBSMilestones(String[] projectObjectIds,
                             String whereClause, String orderByClause)
        throws ServerException, NetworkException, BusinessObjectException;

    BOIterator<ProjectNote> 
        loadAllProjectNotes(String[] projectObjectIds,
                            String whereClause, String orderByClause)
        throws ServerException, NetworkException, BusinessObjectException;
    
    
    BOIterator<ProjectThreshold> 
        loadAllProjectThresholds(String[] projectObjectIds,
                                 String whereClause, String orderByClause)
        throws ServerException, NetworkException, BusinessObjectException;
    
    BOIterator<ProjectSpendingPlan> 
        loadAllProjectSpendingPlans(String[] projectObjectIds,
                                    String whereClause, String orderByClause)
        throws ServerException, NetworkException, BusinessObjectException;
    
    /**
     * Apart from the method name, the generic argument of the returned BOIterator is the only
     * thing that separates this signature from its neighbours. That lets the compiler, not a
     * runtime check, keep a caller from treating ProjectFunding results as spending plans or
     * thresholds.
     */
    BOIterator<ProjectFunding> 
        loadProjectFundings(String[] projectObjectIds, String whereClause,
                            String orderByClause)
        throws ServerException, NetworkException, BusinessObjectException;

    BOIterator<ActivityCodeType>
        loadActivityCodeTypes(String[] projectObjectIds, String whereClause,
                              String orderByClause)
        throws ServerException, NetworkException, BusinessObjectException;
    
    /**
     * No parameter here or in the activity-level loaders that follow takes activity ids. Any
     * narrowing below project level can therefore be expressed only through the where clause
     * string.
     */
    BOIterator<Activity> 
        loadAllActivities(String[] projectObjectIds, String whereClause,
                          String orderByClause)
        throws ServerException, NetworkException, BusinessObjectException;
    
    BOIterator<ActivityExpense> 
        loadAllActivityExpenses(String[] projectObjectIds, String whereClause,
                                String orderByClause)
        throws ServerException, NetworkException, BusinessObjectException;
    
    BOIterator<ActivityNote> 
        loadAllActivityNotes(String[] projectObjectIds, String whereClause,
                             String orderByClause)
        throws ServerException, NetworkException, BusinessObjectException;
    
    BOIterator<ActivityStep> 
        loadAllActivitySteps(String[] projectObjectIds, String whereClause,
                             String orderByClause)
        throws ServerException, NetworkException, BusinessObjectException;
    
    BOIterator<Relationship> 
        loadRelationships(String[] projectObjectIds, String whereClause,
                          String orderByClause)
        throws ServerException, NetworkException, BusinessObjectException;
    
    BOIterator<ActivityPeriodActual> 
        loadAllActivityPeriodActuals(String[] projectObjectIds, String whereClause,
                                     String orderByClause)
        throws ServerException, NetworkException, BusinessObjectException;
    
    BOIterator<ProjectIssue> 
        loadAllProjectIssues(String[] projectObjectIds, String whereClause,
                             String orderByClause)
        throws ServerException, NetworkException, BusinessObjectException;
    
    BOIterator<ResourceAssignmentPeriodActual> 
        loadAllResourceAssignmentPeriodActuals(String[] projectObjectIds,
                                               String whereClause,
                                               String orderByClause)
        throws ServerException, NetworkException, BusinessObjectException;
    
    /**
     * Document and ProjectDocument are distinct element types with separate loaders. Code that
     * needs both must make two calls and handle two iterators.
     */
    BOIterator<Document> 
        loadDocuments(String[] projectObjectIds, String whereClause,
                      String orderByClause)
        throws ServerException, NetworkException, BusinessObjectException;
    
    BOIterator<ProjectDocument> 
        loadProjectDocuments(String[] projectObjectIds, String whereClause,
                             String orderByClause)
        throws ServerException, NetworkException, BusinessObjectException;
    
    /**
     * From here down to the response action impacts, each risk loader returns its own type. The
     * signatures do not tie a RiskImpact, RiskResponsePlan or RiskResponseAction back to a Risk,
     * so any joining of these results is left to the caller.
     */
    BOIterator<Risk> 
        loadRisks(String[] projectObjectIds, String whereClause,
                  String orderByClause)
        throws ServerException, NetworkException, BusinessObjectException;
    
    BOIterator<ActivityRisk> 
        loadAllActivityRisks(String[] projectObjectIds, String whereClause,
                             String orderByClause)
        throws ServerException, NetworkException, BusinessObjectException;
    
    BOIterator<RiskImpact> 
        loadRiskImpacts(String[] projectObjectIds, String whereClause,
                        String orderByClause)
        throws ServerException, NetworkException, BusinessObjectException;
    
    BOIterator<RiskResponsePlan> 
        loadRiskResponsePlans(String[] projectObjectIds, String whereClause,
                              String orderByClause)
        throws ServerException, NetworkException, BusinessObjectException;
    
    BOIterator<RiskResponseAction> 
        loadRiskResponseActions(String[] projectObjectIds, String whereClause,
                                String orderByClause)
        throws ServerException, NetworkException, BusinessObjectException;
    
    BOIterator<RiskResponseActionImpact> 
        loadRiskResponseActionImpacts(String[] projectObjectIds,
                                      String whereClause, String orderByClause)
        throws ServerException, NetworkException, BusinessObjectException;
    
    /**
     * Shares its element type with the next method, so a caller can switch between the two without
     * changing how it consumes the returned iterator.
     */
    BOIterator<ResourceAssignment> 
        loadAllResourceAssignments(String[] projectObjectIds, String whereClause,
                                   String orderByClause)
        throws ServerException, NetworkException, BusinessObjectException;
    
    /**
     * Takes the common project ids and clauses first, then an array of spread field names, a
     * SpreadPeriodType, a start Date, an end Date and a boolean flag. These are the only uses of
     * SpreadPeriodType and java.util.Date in this interface, so both imports exist for this method
     * alone. The signature sets no ordering rule between the two dates and gives no meaning to
     * nulls, so callers should keep to what the implementation accepts.
     */
    BOIterator<ResourceAssignment> 
        loadAllResourceAssignmentsWithLiveSpread(String[] projectObjectIds,
                                                 String whereClause,
                                                 String orderByClause,
                                                 String[] spreadFieldNames, SpreadPeriodType spreadFieldType,
                                                 Date startDate, Date endDate,
                                                 boolean filterOutLinkedAssignments)
        throws ServerException, NetworkException, BusinessObjectException;
}
