package com.pelsavia.integration.client.xml.sync.handler.bo;

import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.enm.BudgetChangeStatus;
import com.pelsavia.integration.client.bo.object.ProjectBudgetChangeLog;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.sync.SyncRuntimeException;
import com.pelsavia.integration.client.xml.sync.def.ActionCode;
import com.pelsavia.integration.client.xml.sync.def.ControlObject;
import com.pelsavia.integration.client.xml.sync.def.LoadFieldHelper;
import com.pelsavia.integration.client.xml.sync.def.ResultCode;
import com.pelsavia.integration.client.xml.sync.def.SyncContext;
import com.pelsavia.integration.client.xml.sync.handler.DefaultHandler;
import com.pelsavia.integration.util.XSDHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Collects budget change log nodes for current budgets and creates them as approved
 * project budget change logs, numbered "ERP-nnn" per WBS.
 */
public class ProjectBudgetChangeLogHandler extends DefaultHandler
{
    /**
     * List of budget change log nodes, indexed by WBS object id.
     */
    private Map<String, List<Node>> changeLogsByWbsId = null;
    
    /**
     * Constructor
     * @param syncContext sync context
     */
    public ProjectBudgetChangeLogHandler(SyncContext syncContext)
    {
        super(syncContext);
        
        // Change numbers are set by this handler, so matching on ChangeNumber only finds rows
        // whose numbers were set here.
        configureMatchRule("<MatchRule><And><Field>ProjectObjectId</Field><Field>WBSObjectId</Field><Field>ChangeNumber</Field></And></MatchRule>");
    }

    /**
     * Get filter key.
     * @param node node
     * @return filter key which is limited to the current Project
     */
    @Override
    public String getFilterKey(Node node)
    {
        return "ProjectObjectId = " + syncContext.getCurrDbProjectObjectId();
    }
    
    /**
     * Add a budget change log for a current budget.
     * @param node io XML data representing the budget change log
     */
    @Override
    public void addBudgetChangeLogForCurrentBudget(Node node)
    {
        if (changeLogsByWbsId == null)
        {
            changeLogsByWbsId = new HashMap<>();
        }
        
        String wbsObjectId = node.getValue("WBSObjectId");
        // Nodes are grouped by WBS, so a node without one cannot be numbered and is rejected.
        if (wbsObjectId == null)
        {
            throw new SyncRuntimeException("Missing WBSObjectId for BudgetChangeLog");
        }
        
        List<Node> bclList = changeLogsByWbsId.get(wbsObjectId);
        if (bclList == null)
        {
            bclList = new ArrayList<>();
            changeLogsByWbsId.put(wbsObjectId, bclList);
        }
        
        bclList.add(node);
    }

    /**
     * Sync all the added changes logs.
     */
    @Override
    public void syncCurrentBudgetObjects()
    {
        if (changeLogsByWbsId == null)
        {
            return;
        }

        // Only one type of BO is handled here
        syncContext.setObjectType("ProjectBudgetChangeLog");

        List<ControlObject> bclList = buildControlObjects();
        
        // Every log created in one call gets the same date, the day of the sync.
        String today = XSDHelper.getStringFromDate(new Date());
        
        // Fixed values for the created change logs
        for (ControlObject cobj : bclList)
        {
            Node node = cobj.getNode();
            node.setValue("Reason", "Update from ERP.");
            node.setValue("Date", today);
            node.setValue("Status", BudgetChangeStatus.APPROVED.getValue());
        }
        
        convertAndAdd(bclList, ActionCode.CREATE);
        // Results are only known after persist, so the error check must come after it; the first
        // failed object stops the sync.
        syncContext.getPersistenceProvider().persist();
        
        // Check for errors.
        for (ControlObject cobj : bclList)
        {
            if (cobj.getResultCode() == ResultCode.ERROR)
            {
                Throwable t = cobj.getException();
                
                if (t != null)
                {
                    throw new SyncRuntimeException("Creating ProjectBudgetChangeLog failed with following error: " + t.getMessage(), t);
                }
                else
                {
                    throw new SyncRuntimeException("Creating ProjectBudgetChangeLog failed with following error: " + cobj.getMessages());
                }
            }
        }
    }
    
    /**
     * Build the list of budget-change-log control objects, assigning each a new change number.
     * @return list of budget-change control objects
     */
    private List<ControlObject> buildControlObjects()
    {
        List<ControlObject> bclList = new ArrayList<>();

        try
        {
            Map<String, Integer> changeNumberLimitMap = loadChangeNumberLimits();
            
            for (String wbsObjectId : changeLogsByWbsId.keySet())
            {
                for (Node node : changeLogsByWbsId.get(wbsObjectId))
                {
                    // Numbers continue from the highest existing ERP number for the WBS and
                    // increase within the call, so several logs on one WBS get consecutive
                    // numbers.
                    String changeNumber = nextChangeNumber(changeNumberLimitMap, wbsObjectId);
                    node.setValue("ChangeNumber", changeNumber);
                    
                    ControlObject cobj = new ControlObject(node);
                    bclList.add(cobj);
                }
            }
        }
        catch (BusinessObjectException ex)
        {
            throw new SyncRuntimeException(ex.getMessage(), ex);
        }
        
        return bclList;
    }
    
    /**
     * Calculate next change number.
     * @param changeNumberLimitMap map: object key to change-number
     * @param wbsObjectId WBS Id
     * @return next change number
     */
    private String nextChangeNumber(Map<String, Integer> changeNumberLimitMap, String wbsObjectId)
    {
        Integer iLimit = changeNumberLimitMap.get(wbsObjectId);
        
        if (iLimit == null)
        {
            iLimit = 0;
        }
        
        int changeNumber = iLimit.intValue() + 1;
        changeNumberLimitMap.put(wbsObjectId, changeNumber);
        
        String sChangeNumber = Integer.toString(changeNumber);
        StringBuilder sb = new StringBuilder("ERP-");
        
        // Numbers are padded to at least 3 digits: 7 becomes "ERP-007", while 1234 stays
        // "ERP-1234".
        if (sChangeNumber.length() < 3)
        {
            for (int i=0; i<3-sChangeNumber.length(); i++)
            {
                sb.append('0');
            }
        }
        
        sb.append(sChangeNumber);
        
        return sb.toString();
    }
    
    /**
     * Load current change number limits.
     * @return map of change number limit, indexed by object id
     */
    private Map<String, Integer> loadChangeNumberLimits() throws BusinessObjectException
    {
        Map<String, Integer> changeNumberLimitMap = new HashMap<>();
        
        Set<String> wbsObjectIdSet = changeLogsByWbsId.keySet();
        
        // For many WBS objects, filter by project instead of listing each WBS
        String filter;
        // Past 100 WBS ids, a project-wide filter replaces the long OR list of keys; it can load
        // extra rows, which are harmless.
        if (wbsObjectIdSet.size() > 100)
        {
            filter = "ChangeNumber like 'ERP-%' and ProjectObjectId = " + syncContext.getCurrDbProjectObjectId();
        }
        else
        {
            filter = "ChangeNumber like 'ERP-%' and " + SQLStatementUtil.getKeyORClause("WBSObjectId", wbsObjectIdSet);
        }
        
        String[] fields = LoadFieldHelper.getLoadFields("ProjectBudgetChangeLog").getLoadFields();

        BOIterator<? extends BusinessObject> boIter = syncContext
                .getPersistenceProvider().load(syncContext.getSession(), fields, filter, "WBSObjectId", syncContext.getBOHelper());
        
        if (boIter != null)
        {
            while (boIter.hasNext())
            {
                ProjectBudgetChangeLog bcl = (ProjectBudgetChangeLog)boIter.next();
                
                String changeNumber = bcl.getChangeNumber();
                if (changeNumber != null && changeNumber.startsWith("ERP-"))
                {
                    // The 4 removed characters are the "ERP-" prefix.
                    String sLimit = changeNumber.substring(4);
                    
                    try
                    {
                        int limit = Integer.parseInt(sLimit);

                        String wbsObjectId = bcl.getWBSObjectId().toString();
                        
                        Integer iLimit = changeNumberLimitMap.get(wbsObjectId);
                        if (iLimit == null || limit > iLimit.intValue())
                        {
                            changeNumberLimitMap.put(wbsObjectId, limit);
                        }
                    }
                    catch (NumberFormatException ignore)
                    {
                        // An ERP number with a non-numeric tail is ignored and does not raise the
                        // limit.
                        continue;
                    }
                }
            }
        }
        
        return changeNumberLimitMap;
    }
}
