/*
 * Loads the projects visible to the current user together with any timesheet delegate set for
 * each, for a PM delegate table. load first queries project WBS rows filtered by status, by an
 * optional name prefix and, for non-superusers, by the user's OBS projects. It then keeps only the
 * rows that pass a privilege check. Next it loads the user's delegates for the kept projects and
 * turns each project into a PmDelegateNode, listing projects with a delegate before those without.
 * The node list is returned as the store property "pmDelegateNodes", and getDBType supplies the
 * database type for LIKE escaping.
 */
package com.pelsavia.pvapplets.timesheetapproval.delegate;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.PrivilegeHdlr;
import com.pelsavia.bo.PrivilegeHdlrFactory;
import com.pelsavia.bo.ReqMgrFactory;
import com.pelsavia.bo.base.BlindPagingParam;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.client.TimesheetDelegate;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.bo.schema.def.TimesheetDelegateDef;
import com.pelsavia.enm.StatusCode;
import com.pelsavia.guisupport.remoting.AbstractRemoteDataLoader;
import com.pelsavia.pvapplets.timesheetapproval.TimesheetApprovalPropertyKeys;

import java.io.Serializable;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class PmDelegateDataLoader extends AbstractRemoteDataLoader
{
    private static final long serialVersionUID = -7477735803062438917L;
    
    /**
     * Holds the session settings and the optional search string stored under
     * PM_DELEGATE_SEARCH_STRING.
     */
    private final Properties m_properties;
    
    /**
     * Constructor
     * 
     * @param properties
     *            The properties used to create the session and to read the
     *            search string
     */
    public PmDelegateDataLoader(final Properties properties)
    {
        // Keep the properties; the session is created from them in 'load()'.
        //
        m_properties = properties;
    }
    
    /**
     * PmDelegateDataLoader.load method will read the user's projects with
     * their timesheet delegates and return them as PM delegate nodes wrapped
     * in a RemoteDataStore
     */
    
    @Override
    public RemoteDataStore load() throws RemoteDataException
    {
        // Session creation sits outside the try, so its failures are not wrapped by the catch
        // below.
        PSessionCommands session = createSession(m_properties);
        DefaultRemoteDataStore dataStore =
            new DefaultRemoteDataStore(session);
        try
        {
            String pmDelegateSearchString =
                (String)m_properties.get(TimesheetApprovalPropertyKeys.PM_DELEGATE_SEARCH_STRING);
            User user = loadUser(session);
            
            // Paging caps the WBS result at the user's max-rows-in-trees setting, which must parse
            // as an int.
            PRequestOptions requestOptions = new PRequestOptions(
                PRequestOptionItem.PAGING_PARAM, new BlindPagingParam(null,
                    Integer.parseInt(user.getMaxRowsInTrees()), true));
            
            // Bind parameters are positional: these six match, in order, the two flag placeholders
            // and the four excluded status codes in the filter built next.
            requestOptions.addBindParam(Types.CHAR, 'Y');
            requestOptions.addBindParam(Types.CHAR, 'Y');
            requestOptions.addBindParam(Types.VARCHAR,
                StatusCode.WHAT_IF.toString());
            requestOptions.addBindParam(Types.VARCHAR,
                StatusCode.REQUESTED.toString());
            requestOptions.addBindParam(Types.VARCHAR,
                StatusCode.INACTIVE.toString());
            requestOptions.addBindParam(Types.VARCHAR,
                StatusCode.PLANNED.toString());
            StringBuilder sbFilter = new StringBuilder();
            sbFilter.append("ProjectFlag = ? ");
            sbFilter.append("AND ProjectProjectFlag = ? ");
            sbFilter.append("AND StatusCode <> ? ");
            sbFilter.append("AND StatusCode <> ? ");
            sbFilter.append("AND StatusCode <> ? ");
            sbFilter.append("AND StatusCode <> ?");
            
            // A non-blank search string adds a prefix match on UpperName against the upper-cased
            // input. Its LIKE wildcards are escaped for the session's database and '%' is
            // appended, so "ab" matches names starting with AB. This bind follows the six above,
            // matching its placeholder position.
            if (pmDelegateSearchString != null
                && pmDelegateSearchString.trim().length() > 0)
            {
                sbFilter.append(" AND UpperName like upper(?) ")
                    .append(" {escape '\\'} ");
                requestOptions.addBindParam(
                    Types.VARCHAR,
                    SQLStatementUtil.escapeStringForLike(
                        pmDelegateSearchString,
                        getDBType(session)) + '%');
            }
            
            // Users who are not admin superusers see only projects linked to their OBS entries;
            // the user id is written into the subquery rather than bound.
            if (!Boolean.parseBoolean(user.getIsAdminSuperUser()))
            {
                sbFilter.append(" AND ProjectId in ");
                sbFilter.append("(select proj_id from userobs, obsproj ");
                sbFilter.append("where userobs.OBS_ID = obsproj.OBS_ID ");
                sbFilter.append("and userobs.user_id = ")
                    .append(session.getUserId()).append(")");
            }
            
            // The order clause is appended last so it follows every added condition.
            sbFilter.append(" order by UpperName");
            
            Projwbs[] pWbsArray = ClientDAOFactory.getInstance()
                .getDAO(Projwbs.class).load(session,
                    "ProjectId, WbsId, ShortName, Name", sbFilter.toString(),
                    requestOptions);
            
            // The hash sets drop duplicates, and node order later follows their iteration rather
            // than the UpperName sort.
            Set projectIds = new HashSet();
            Set projwbses = new HashSet();
            
            PrivilegeHdlr ph = PrivilegeHdlrFactory.getPrivilegeHdlr();
            
            // Each row is kept only when the privilege handler approves privilege code "16" for
            // its WBS id in this request.
            for (int i = 0; i < pWbsArray.length; ++i)
            {
                if (ph.userHasPrivOnProject(session.getRequest(),
                    pWbsArray[i].getWbsId(), "16"))
                {
                    projectIds.add(pWbsArray[i].getProjectId());
                    projwbses.add(pWbsArray[i]);
                }
            }
            
            Map timesheetMap = new HashMap();
            
            // Delegates are queried only when some project passed the check; otherwise the map
            // stays empty and every node gets empty delegate fields.
            if (projectIds.size() > 0)
            {
                StringBuilder projectId = new StringBuilder();
                // Only delegates whose approver is the session user are read, with the user id
                // bound as the single INTEGER parameter; the project ids go into the OR clause.
                projectId.append("ApproverUserId=? AND ");
                projectId.append(SQLStatementUtil.getKeyORClause(
                    "ProjectId", projectIds));
                projectId.append(" Order by ProjectId");
                
                PRequestOptions requestOptionForSpreads = new PRequestOptions();
                requestOptionForSpreads.addBindParam(Types.INTEGER,
                    session.getUserId());
                
                TimesheetDelegate[] timesheetDelegates = 
                    ClientDAOFactory.getInstance()
                        .getDAO(TimesheetDelegate.class)
                        .load(
                            session,
                            "TimesheetDelegateId, DelegateUserId, ProjectId, DelegateUserName, DelegateUserEmail, ActiveFlag",
                            projectId.toString(), requestOptionForSpreads);
                
                // The map keeps one delegate per project id; if several rows share a project, the
                // last one read wins.
                for (int i = 0; i < timesheetDelegates.length; ++i)
                {
                    timesheetMap.put(timesheetDelegates[i].getProjectId(),
                        timesheetDelegates[i]);
                }
            }
            
            Projwbs projwbs;
            
            List nodesWithoutDelegate = new ArrayList();
            List nodesWithDelegate = new ArrayList();
            
            for (Iterator it = projwbses.iterator(); it.hasNext();)
            {
                projwbs = (Projwbs)it.next();
                
                String projId = projwbs.getProjectId();
                TimesheetDelegate timesheetDelegate = (TimesheetDelegate)timesheetMap.get(projId);
                
                // Projects without a delegate keep these defaults: inactive, with empty strings
                // for id, user id, name and email.
                Boolean activeFlag = Boolean.FALSE;
                String id = "";
                String delegateUserId = "";
                String delegateName = "";
                String emailAddress = "";
                
                if (timesheetDelegate != null)
                {
                    activeFlag = Boolean.valueOf(timesheetDelegate.getActiveFlag());
                    id = timesheetDelegate.getTimesheetDelegateId();
                    delegateUserId = timesheetDelegate.getDelegateUserId();
                    delegateName = timesheetDelegate.getRawString(TimesheetDelegateDef.FLD_DelegateUserName);
                    emailAddress = timesheetDelegate.getDelegateUserEmail();
                }
                
                PmDelegateNode pmDelegateNode = new PmDelegateNode();
                pmDelegateNode.setActive(activeFlag);
                pmDelegateNode.setDelegateId(id);
                pmDelegateNode.setDelegateUserId(delegateUserId);
                pmDelegateNode.setDelegateName(delegateName);
                pmDelegateNode.setEmailAddress(emailAddress);
                pmDelegateNode.setProjectId(projId);
                pmDelegateNode.setProjectShortName(
                    projwbs.getRawString(ProjwbsDef.FLD_ShortName));
                pmDelegateNode.setProjectName(
                    projwbs.getRawString(ProjwbsDef.FLD_Name));
                
                // Projects are split by whether a delegate record exists, not by whether that
                // delegate is active.
                if (timesheetDelegate != null)
                {
                    nodesWithDelegate.add(pmDelegateNode);
                }
                else
                {
                    nodesWithoutDelegate.add(pmDelegateNode);
                }
            }
            
            // Projects with a delegate come first, followed by those without; for example,
            // projects A and C with delegates and B without give A and C first, then B.
            nodesWithDelegate.addAll(nodesWithoutDelegate);
            
            // The ArrayList is cast to Serializable so it can be stored as a data store property.
            dataStore.setProperty("pmDelegateNodes",
                (Serializable)nodesWithDelegate);
            // Return the loaded data stored in a RemoteDataStore object.
            //
            return dataStore;
        }
        catch (PhoenixException e)
        {
            // Only PhoenixException is wrapped here; runtime exceptions such as a failed parseInt
            // pass through unchanged.
            throw new RemoteDataException("Error loading user data", e);
        }
    }
    
    /**
     * Get database Type
     * 
     * @param session
     * @return Database Type
     * @throws PhoenixException
     */
    private int getDBType(final PSessionCommands session)
        throws PhoenixException
    {
        // Asks the request manager for the database type of the session's request, so that load
        // escapes the LIKE pattern for that database.
        return ReqMgrFactory.getReqMgr().getDBType(
            session.getRequest());
    }
}
