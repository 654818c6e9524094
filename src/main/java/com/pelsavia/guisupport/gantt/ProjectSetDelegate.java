/*
 * Keeps each user's opened items (projects, EPS, portfolios and project codes) as ProjectSetData
 * rows under one ProjectSet, and turns those rows back into transfer objects for display. Every
 * path resolves the set through getProjectSetForUser, which creates the set on first use.
 * openSelectedProjects replaces all rows and then opens the set read-only, and openAdditionalItems
 * merges new ids into the stored ones before calling it. Items passed in and read back share one
 * format: a map from data-type string to comma-separated ids.
 */
package com.pelsavia.guisupport.gantt;

import com.pelsavia.LicenseException;
import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.remotable.qproxy.SpecialQueryHelper;
import com.pelsavia.bo.schema.client.ProjectCode;
import com.pelsavia.bo.schema.client.ProjectPortfolio;
import com.pelsavia.bo.schema.client.ProjectSet;
import com.pelsavia.bo.schema.client.ProjectSetData;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.def.ProjectCodeDef;
import com.pelsavia.bo.schema.def.ProjectPortfolioDef;
import com.pelsavia.bo.schema.def.ProjectSetDataDef;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.common.sql.PrmBindParam;
import com.pelsavia.common.value.MultipartObjectIdException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ProjectSetDataType;
import com.pelsavia.guisupport.util.IconFactory;
import com.pelsavia.to.common.BaseTO;
import com.pelsavia.to.portfolios.PortfolioTO;
import com.pelsavia.to.project.ProjectTO;

import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds only the session given to the constructor, and every instance method loads through it, so
 * one instance works for that session's user.
 */
public class ProjectSetDelegate
{
    /*
     * Maps each project set data type to the business object class
     * of the object ids stored under that type.
     */
    public static final Map<String, Class<? extends BusinessObject>> m_keyClassMap = new HashMap<String, Class<? extends BusinessObject>>();

    static
    {
        // PROJECT and EPS both map to Projwbs because both kinds of id are WbsId values;
        // getOpenedProjects tells them apart by the stored type string and by the flag test it
        // adds to each load.
        m_keyClassMap.put(ProjectSetDataType.EPS.toString(), Projwbs.class);
        m_keyClassMap.put(ProjectSetDataType.PORTFOLIO.toString(), ProjectPortfolio.class);
        m_keyClassMap.put(ProjectSetDataType.PROJECTCODE.toString(), ProjectCode.class);
        m_keyClassMap.put(ProjectSetDataType.PROJECT.toString(), Projwbs.class);
    }

    private PSessionCommands session;

    public ProjectSetDelegate(PSessionCommands session)
    {
        this.session = session;
    }

    /**
     * Replaces the whole content of the user's project set with the given items, then opens the
     * set read-only. A null or empty map returns before anything is loaded or deleted. A map whose
     * values are all null or empty still deletes every stored row and opens an empty set.
     */
    public void openSelectedProjects(Map<String, String> keyValueMap)
            throws PhoenixException
    {
        if (null == keyValueMap || keyValueMap.isEmpty())
            return;

        try
        {
            // Get the project set for the user
            ProjectSet set = getProjectSetForUser();
            // Delete the currently opened data
            List<ObjectId> deleteList = getProjectSetObjectIds(set);
            // All existing rows are deleted before any new row is created, so ids left out of
            // keyValueMap drop out of the set; openAdditionalItems relies on this by passing the
            // stored ids back in.
            ClientDAOFactory.getInstance().getDAO(ProjectSetData.class)
                            .delete(session,
                                    deleteList.toArray(new ObjectId[deleteList.size()]));
            // Set the new data
            Set<Map.Entry<String, String>> nullValues = keyValueMap.entrySet();
            // Shared across all entries of this call, so the duplicate check sees ids recorded for
            // earlier types; put overwrites, so only the latest type per id is kept.
            Map<String, String> incomingItems = new HashMap<String, String>();
            for (Map.Entry<String, String> e : nullValues)
            {
                String type = e.getKey();
                String actualIds = e.getValue();
                if (actualIds == null)
                    continue;

                // Example: "12,15" gives two ids, while an empty string gives [""], which the next
                // check treats as an empty list. Only the first element is tested, so ",15" also
                // skips the whole type.
                String[] ids = actualIds.split(",");

                // skip types whose id list is empty
                if (ids[0].length() == 0)
                    continue;

                // A fresh batch object for each type, so each batchCreate call covers only that
                // type's rows.
                ProjectSetData data = new ProjectSetData(session);
                data.setBatchMode(true);
                // One ProjectSetData in batch mode holds every row for the type; addNew starts the
                // next row only when an earlier row has been filled, so no blank row is created.
                boolean rowFilled = false;
                for (int i = 0; i < ids.length; i++)
                {
                    String id = ids[i];
                    if (id == null)
                        continue;
                    // skip an id already recorded with this type
                    String storedType = incomingItems.get(id);

                    // An id is skipped only when the same id was already recorded under the same
                    // type, so one id may appear under two types. A skipped id starts no row.
                    if (storedType != null && storedType.equals(type))
                        continue;

                    if (rowFilled)
                        data.addNew();
                    data.setProjectSetId(set.getProjectSetId());
                    data.setProjectSetDataKey(id);
                    data.setProjectSetDataType(type);
                    // record the projectsetdata item
                    incomingItems.put(id, type);
                    rowFilled = true;
                }
                // Nothing is sent for a type whose ids were all skipped.
                if (rowFilled)
                    ClientDAOFactory.getInstance().getDAO(ProjectSetData.class)
                                    .batchCreate(data, null);
            }
            // open the project set
            SpecialQueryHelper.openProjectsAsReadOnly(session.getRequest(),
                                                      Integer.parseInt(set.getProjectSetId()),
                                                      getSessionId(session));
        }
        catch (Exception e)
        {
            // Any failure surfaces as a PhoenixException carrying the cause's message, including a
            // non-numeric set id in Integer.parseInt or a missing license in getSessionId.
            throw new PhoenixException(e.getMessage(), e);
        }
    }

    /**
     * Returns the user session ID that is appropriate for the given session,
     * taking into account which license the user holds. The PM, TS, RM and
     * PA licenses are checked in that order.
     *
     * @param psession
     *            a PSessionCommands object.
     *
     * @exception MultipartObjectIdException
     *                if a user session ID can not be formed from its
     *                internal records.
     *
     * @exception PhoenixException
     *                if the user has no applicable license to open projects.
     */
    public static int getSessionId(PSessionCommands psession)
            throws MultipartObjectIdException, PhoenixException
    {
        if (psession.hasPmLicense())
        {
            // Only the first license found decides, so a user holding both PM and TS licenses
            // always gets the PM session id.
            return psession.getUSessionIdForPM().getPrimaryKeyValue();
        }
        else if (psession.hasTSLicense())
        {
            return psession.getUSessionId("TS").getPrimaryKeyValue();
        }
        else if (psession.hasRmLicense())
        {
            return psession.getUSessionIdForRM().getPrimaryKeyValue();
        }
        else if (psession.hasPaLicense())
        {
            return psession.getUSessionIdForPA().getPrimaryKeyValue();
        }
        else
        {
            throw new LicenseException("User does not have an applicable license to open projects");
        }
    }

    /**
     * Rebuilds, from the stored rows, the type-to-comma-list map that openSelectedProjects
     * accepts. Each new id goes in front of those already collected, so rows EPS 4 then EPS 9
     * yield "9,4". On a PhoenixException the trace is printed and the map built so far is
     * returned, which may be empty.
     */
    private Map<String, String> getOpenItems()
    {
        Map<String, String> openItems = new HashMap<String, String>();

        try
        {
            ProjectSet set = getProjectSetForUser();

            ProjectSetData[] rawOpenData = loadProjectSetData(set);

            for (ProjectSetData psd : rawOpenData)
            {

                String type = psd.getRawString(ProjectSetDataDef.FLD_ProjectSetDataType);
                String id = psd.getProjectSetDataKey();

                String currItems = openItems.get(type);
                if (currItems != null)
                    id = id + "," + currItems;

                openItems.put(type, id);
            }
        }
        catch (PhoenixException pe)
        {
            pe.printStackTrace();
        }

        return openItems;
    }

    /**
     * Adds items without dropping those already open: incoming ids come first and stored ids
     * follow. For example, stored PROJECT "1,2" plus incoming PROJECT "3" gives "3,1,2", and
     * openSelectedProjects then skips any id repeated under one type. keyValueMap must not be
     * null, and a PhoenixException is printed rather than rethrown, so callers receive no error.
     */
    public void openAdditionalItems(Map<String, String> keyValueMap)
    {
        try
        {
            Map<String, String> finalItems = getOpenItems();

            for (Map.Entry<String, String> e : keyValueMap.entrySet())
            {
                String currItems = finalItems.get(e.getKey());
                String values = e.getValue();
                if (currItems != null)
                    values = values + "," + currItems;

                finalItems.put(e.getKey(), values);
            }
            
            openSelectedProjects(finalItems);
        }
        catch (PhoenixException pe)
        {
            pe.printStackTrace();
        }
    }

    /**
     * Works in two passes: first one TO per row, kept in one id-keyed map per type, then one load
     * per non-empty map to fill in names and icons. Only ids whose record comes back from its load
     * are returned, grouped as projects, EPS, portfolios, then project codes. Rows of any other
     * type are ignored, and repeated ids of one type collapse into one entry.
     */
    public List<BaseTO> getOpenedProjects() throws PhoenixException
    {
        List<BaseTO> openedItems = new ArrayList<BaseTO>();

        ProjectSet set = getProjectSetForUser();
        ProjectSetData[] rawOpenData = loadProjectSetData(set);

        Map<String, ProjectTO> idToProjectMap = new HashMap<String, ProjectTO>();
        Map<String, ProjectTO> idToEpsMap = new HashMap<String, ProjectTO>();
        Map<String, PortfolioTO> idToPortMap = new HashMap<String, PortfolioTO>();
        Map<String, PortfolioTO> idToProjCodeMap = new HashMap<String, PortfolioTO>();

        for (ProjectSetData psd : rawOpenData)
        {
            String type = psd.getRawString(ProjectSetDataDef.FLD_ProjectSetDataType);
            if (type.equals(ProjectSetDataType.PROJECT.toString())
                    || type.equals(ProjectSetDataType.EPS.toString()))
            {
                ProjectTO projTO = new ProjectTO();
                projTO.setId(psd.getProjectSetDataKey());

                if (type.equals(ProjectSetDataType.PROJECT.toString()))
                {
                    projTO.setType("project");
                    idToProjectMap.put(psd.getProjectSetDataKey(), projTO);
                }
                else
                {
                    // EPS and project-code icons are fixed when the TO is made; project and
                    // portfolio icons come from IconFactory after their load.
                    projTO.setIcon("eps.gif");
                    projTO.setType("EPS");
                    idToEpsMap.put(psd.getProjectSetDataKey(), projTO);
                }
            }
            else if (type.equals(ProjectSetDataType.PORTFOLIO.toString()))
            {
                PortfolioTO portTO = new PortfolioTO();
                portTO.setId(psd.getProjectSetDataKey());
                portTO.setType("portfolio");
                idToPortMap.put(portTO.getId(), portTO);
            }
            else if (type.equals(ProjectSetDataType.PROJECTCODE.toString()))
            {
                PortfolioTO pcTO = new PortfolioTO();
                pcTO.setId(psd.getProjectSetDataKey());
                pcTO.setIcon("project_code.gif");
                pcTO.setType("ProjectCode");
                idToProjCodeMap.put(pcTO.getId(), pcTO);
            }
        }

        StringBuilder projectwbsFilter = new StringBuilder();

        if (idToProjectMap.size() > 0)
        {
            // The OR clause is built from the map's keys, and the ProjectFlag test keeps only
            // records flagged Y, so a stored PROJECT id without that flag yields no TO.
            projectwbsFilter.append(SQLStatementUtil.getKeyORClause("WbsId",
                                                                    idToProjectMap.keySet()));
            projectwbsFilter.append(" and ProjectFlag = 'Y'");

            for (Projwbs project : ClientDAOFactory.getInstance()
                                                     .getDAO(Projwbs.class)
                                                     .load(session,
                                            "Name,HasOBSAccess,ShortName,WbsId,IsInvited,IsProjectOwner,IsProjectMember,ProjectId,ObsName,ProjectPlannedStart,ProjectFlag,ProjectProjectFlag,ProjectOriginalId,StatusCode,ProjectCheckoutFlag",
                                                               projectwbsFilter.toString()))
            {
                // The load is filtered by this map's keys, so each returned WbsId finds its TO.
                ProjectTO to = idToProjectMap.get(project.getWbsId());
                String shortname = project.getRawString(ProjwbsDef.FLD_ShortName);
                String name = project.getRawString(ProjwbsDef.FLD_Name);
                to.setStatus(project.getStatusCode());
                to.setShortName(shortname);
                to.setName(name);
                to.setIcon(IconFactory.getInstance().getProjwbsIcon(project));
                openedItems.add(to);
            }
        }

        if (idToEpsMap.size() > 0)
        {
            // Starts a new builder so the project filter above does not carry over.
            projectwbsFilter = new StringBuilder();
            projectwbsFilter.append(SQLStatementUtil.getKeyORClause("WbsId",
                                                                    idToEpsMap.keySet()));
            // The EPS load uses a test on ProjectProjectFlag and a shorter field list, since only
            // the short name and name are copied.
            projectwbsFilter.append(" and ProjectProjectFlag != 'Y'");

            for (Projwbs eps : ClientDAOFactory.getInstance()
                                                     .getDAO(Projwbs.class)
                                                     .load(session,
                                        "Name,ShortName,WbsId",
                                        projectwbsFilter.toString()))
            {
                ProjectTO to = idToEpsMap.get(eps.getWbsId());
                to.setShortName(eps.getRawString(ProjwbsDef.FLD_ShortName));
                to.setName(eps.getRawString(ProjwbsDef.FLD_Name));
                openedItems.add(to);
            }
        }

        if (idToPortMap.size() > 0)
        {
            StringBuilder pfFilter = new StringBuilder();
            pfFilter.append(SQLStatementUtil.getKeyORClause("PortfolioId",
                                                            idToPortMap.keySet()));

            for (ProjectPortfolio port : ClientDAOFactory.getInstance()
                                                                .getDAO(ProjectPortfolio.class)
                                                                .load(session,
                                                    IconFactory.getInstance().addProjectPortfolioIconFields("PortfolioName,PortfolioId"),
                                                    pfFilter.toString()))
            {
                PortfolioTO to = idToPortMap.get(port.getPortfolioId());
                // Portfolios get an empty short name and show only their name.
                to.setShortName("");
                to.setName(port.getRawString(ProjectPortfolioDef.FLD_PortfolioName));
                to.setIcon(IconFactory.getInstance().getPortfolioIcon(port));
                openedItems.add(to);
            }
        }

        if (idToProjCodeMap.size() > 0)
        {
            StringBuilder pcFilter = new StringBuilder();
            pcFilter.append(SQLStatementUtil.getKeyORClause("ProjectCodeId",
                                                            idToProjCodeMap.keySet()));

            for (ProjectCode pc : ClientDAOFactory.getInstance()
                                                           .getDAO(ProjectCode.class)
                                                           .load(session,
                                             "ProjectCodeName,ShortName,ProjectCodeId",
                                             pcFilter.toString()))
            {
                // Project codes keep the fixed icon set when their TO was made.
                PortfolioTO to = idToProjCodeMap.get(pc.getProjectCodeId());
                to.setShortName(pc.getRawString(ProjectCodeDef.FLD_ShortName));
                to.setName(pc.getRawString(ProjectCodeDef.FLD_ProjectCodeName));
                openedItems.add(to);
            }
        }

        return openedItems;
    }

    /**
     * Returns the unique ProjectSet for the user connected to the API
     * session. The ProjectSet is created as needed.
     *
     * @return the ProjectSet for the given user
     */
    public ProjectSet getProjectSetForUser() throws PhoenixException
    {
        ProjectSet set = null;

        PRequestOptions options = new PRequestOptions();
        // The lookup binds session.getUserId() and loads only ProjectSetId, which is all that
        // callers read from the set.
        PrmBindParam param = new PrmBindParam(Types.INTEGER,
                                              session.getUserId());
        options.addBindParam(new PrmBindParam[] { param });
        ClientDAOFactory factory = ClientDAOFactory.getInstance();
        ProjectSet[] projSets = factory.getDAO(ProjectSet.class)
                                                      .load(session, "ProjectSetId",
                                                "UserId = ?", options);

        if (null != projSets && projSets.length > 0)
        {
            // If several sets match, the first one returned is used, since no order is requested.
            set = projSets[0];

        }
        else
        {

            // Create the set if one doesn't exist for the user
            set = new ProjectSet(session);

            // The new set is returned as created, without a reload.
            set.setUserId(session.getUserObject().getUserId());
            set.setProjectSetName("My Project Set");
            factory.getDAO(ProjectSet.class).create(set);
        }

        return set;
    }

    /**
     * Lists projects opened for this session rather than the stored set: the subquery selects
     * proj_id from projshar for the getSessionId value, the same value openSelectedProjects passes
     * when opening. The ORDER BY sits in the where text, so results come sorted by name. Any
     * failure leaves the empty array, so callers cannot tell an error from no open projects.
     */
    public Projwbs[] getOpenedProjwbs()
    {
        Projwbs[] rval = new Projwbs[0];
        PRequestOptions options = new PRequestOptions();
        String fields = "Name,ShortName,ProjectId,WbsId";
        String whereClause = "ProjectId IN (SELECT proj_id FROM projshar WHERE session_id = ?) AND ProjectProjectFlag = 'Y' AND ProjectFlag = 'Y' ORDER BY Name ASC";
        try
        {
            options.addBindParam(Types.INTEGER, getSessionId(session));

            rval = ClientDAOFactory.getInstance()
                                         .getDAO(Projwbs.class)
                                         .load(session, fields, whereClause,
                                               options);
        }
        catch (MultipartObjectIdException e)
        {
            // do nothing here
        }
        catch (PhoenixException e)
        {
            // do nothing here
        }
        return rval;
    }

    /**
     * Counts through getOpenedProjwbs, so a failure reads as 0.
     */
    public int getNumberOfProjects()
    {
        Projwbs rval[] = getOpenedProjwbs();
        return rval.length;
    }

    /**
     * Loads all rows of one set, using its id parsed from string form; a non-numeric id throws
     * NumberFormatException before any query runs.
     */
    private ProjectSetData[] loadProjectSetData(ProjectSet set)
            throws PhoenixException
    {
        ClientDAOFactory factory = ClientDAOFactory.getInstance();

        PRequestOptions options = new PRequestOptions();
        PrmBindParam param = new PrmBindParam(Types.INTEGER,
                                              Integer.valueOf(set.getProjectSetId()));
        options.addBindParam(new PrmBindParam[] { param });

        ProjectSetData[] psDataList = factory.getDAO(ProjectSetData.class)
                                             .load(session,
                                                   "ProjectSetDataType,ProjectSetDataKey,ProjectSetId",
                                                   "ProjectSetId = ?", options);
        return psDataList;
    }

    /**
     * Loads the rows again only for their object ids; openSelectedProjects deletes by this list,
     * so every stored row of the set is removed.
     */
    private List<ObjectId> getProjectSetObjectIds(ProjectSet set)
            throws PhoenixException
    {
        ProjectSetData[] psData = loadProjectSetData(set);
        List<ObjectId> rval = new ArrayList<ObjectId>();
        for (ProjectSetData pd : psData)
        {
            rval.add(pd.getObjectId());
        }
        return rval;
    }

    /**
     * Public form of loadProjectSetData for the current user's set, which creates the set if
     * needed.
     */
    public ProjectSetData[] getProjectSetData() throws PhoenixException
    {
        return loadProjectSetData(getProjectSetForUser());
    }

    /**
     * Runs the same session-scoped query as getOpenedProjwbs, but failures propagate. Each record
     * becomes a ProjectTO with id set to WbsId and projectId kept separately. Unlike
     * getOpenedProjects, the icon comes from the record itself and no status is copied.
     */
    public List<ProjectTO> getOpenedProjectTOs() throws PhoenixException, MultipartObjectIdException
    {
        List<ProjectTO> openedProjects = new ArrayList<ProjectTO>();

        PRequestOptions options = new PRequestOptions();
        String fields = "Name,ShortName,ProjectId,WbsId, ProjectMSPManagedFlag,StatusCode,ProjectCheckoutFlag,HasOBSAccess,IsInvited,IsProjectOwner,IsProjectMember";
        
        String whereClause = "ProjectId IN (SELECT proj_id FROM projshar WHERE session_id = ?) AND ProjectProjectFlag = 'Y' AND ProjectFlag = 'Y' ORDER BY Name ASC";
        
        options.addBindParam(Types.INTEGER, getSessionId(session));
        
        ClientDAOFactory factory = ClientDAOFactory.getInstance();
        
        for (Projwbs project : factory.getDAO(Projwbs.class).load(session, fields, whereClause, options))
        {
            ProjectTO to = new ProjectTO();
            to.setProjectId(project.getProjectId());
            to.setIcon(project.getIcon());
            to.setId(project.getWbsId());
            to.setName(project.getRawString(ProjwbsDef.FLD_Name));
            to.setShortName(project.getShortName());
            openedProjects.add(to);
        }
        
        return openedProjects;
    }
}
