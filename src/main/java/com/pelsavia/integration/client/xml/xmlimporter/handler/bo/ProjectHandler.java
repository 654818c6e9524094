package com.pelsavia.integration.client.xml.xmlimporter.handler.bo;

import com.pelsavia.ServerException;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.common.StrUtil;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.LogHelper;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.reference.NodeReference;
import com.pelsavia.integration.client.xml.xmlimporter.handler.DefaultProcessor;
import com.pelsavia.integration.client.xml.xmlimporter.match.Match;
import com.pelsavia.integration.client.xml.xmlimporter.match.SingleMatch;
import com.pelsavia.integration.network.NetworkException;

import java.text.MessageFormat;
import java.util.logging.Level;

/**
 * ProjectHandler is responsible for importing the Project elements found in xml.
 */
public class ProjectHandler extends DefaultProcessor
{
    /**
     * parentEPSObjectId to use as check before creating the project.
     */
    private ObjectId parentEPSObjectId = null;

    /**
     * Constructor.
     * @param context ImportContext
     * @throws XMLImporterException
     */
    public ProjectHandler(ImportContext context)
        throws XMLImporterException
    {
        super(context);

        // Projects match on Id alone.
        String xml = "<MatchRule><Field>Id</Field></MatchRule>";

        createMatcher(xml);
    }

    /**
     * Overridden to get filter to use when querying data in DB.
     * @param fileNode Node - Project node
     * @return String filter
     * @throws XMLImporterException
     */
    public String getFilterKey(Node fileNode)
        throws XMLImporterException
    {
        String id = fileNode.getValue("Id");

        // The Id is escaped and quoted because it is joined into query text; a null Id becomes ''.
        String filter = "Id = " + quoteSqlString(id);

        return filter;
    }

    /**
     * Overridden to check for EPS conflict with Project
     * @param fileNode - Project Node
     * @return SingleMatch a single match or null if no match.
     * @throws XMLImporterException
     */
    public SingleMatch findSingleMatch(Node fileNode)
        throws XMLImporterException
    {
        // The EPS check runs before matching so a clashing Id stops the import before any database
        // match is used.
        verifyEPSConflict(fileNode);

        return super.findSingleMatch(fileNode);
    }

    /**
     * Verify if this project id conflicts with an existing eps node from DB.
     * @param fileNode
     */
    private void verifyEPSConflict(Node fileNode)
        throws XMLImporterException
    {
        String id = fileNode.getValue("Id");
        // An empty Id is rejected here too, since it can neither be matched nor checked against
        // EPS ids.
        if ((id == null) || (id.length() == 0))
        {
            throw new XMLImporterException("Project.Id must be provided and not empty.");
        }
        else
        {
            //load the eps with this id.
            try
            {
                InternalBOHelper<? extends BusinessObject> epsHelper = (InternalBOHelper)BOHelperMap.getBOHelper("EPS");
                PRequestOptions opts = new PRequestOptions(PRequestOptionItem.IMPORTER_MATCH_MAKING, Boolean.TRUE);
                BOIterator<? extends BusinessObject> boiEPS = epsHelper.load(
                    m_context.getSession(),
                    null,
                    new String[] { "ObjectId", "Id" },
                    "LOWER(Id) = " + quoteSqlString(id.toLowerCase()),
                    null,
                    opts,
                    m_context.getTransactionId());

                // Any EPS row at all is a conflict; the row content is not read.
                if (boiEPS.hasNext())
                {
                    String message =  "Unable to import Project with Id of " + id + ".  " +
                        "The Id is not allowed to match an EPS Id in the database.";
                    throw new XMLImporterException(message);
                }
            }
            catch (BusinessObjectException ex)
            {
                // Each lower-level failure is rethrown as an importer exception with the same
                // message and cause.
                throw new XMLImporterException(ex.getMessage(), ex);
            }
            catch (ServerException ex)
            {
                throw new XMLImporterException(ex.getMessage(), ex);
            }
            catch (NetworkException ex)
            {
                throw new XMLImporterException(ex.getMessage(), ex);
            }
        }
    }

    /**
     * Quotes provided string for SQL query.
     * String will be escaped as needed and surrounded with quotes.
     * @param str String to quote.
     * @return String quoted.
     */
    private String quoteSqlString(String str)
    {
        if (str == null)
        {
            return "''";
        }
        else
        {
            return "'" + StrUtil.escapeSqlString(str) + "'";
        }
    }

    /**
     * Overridden to handle the setting of missing fields into project node.
     * @param importOption ImportOption
     * @param fileNode Node - Project node.
     * @throws XMLImporterException
     * @throws XMLProcessingException
     */
    public void preMatchRefineNode(ImportOption importOption,
                                   Node fileNode)
        throws XMLImporterException,
               XMLProcessingException
    {
        super.preMatchRefineNode(importOption, fileNode);

        // OBS and parent EPS from the file are dropped; the parent comes from the reference
        // container instead.
        fileNode.removeField("OBSObjectId");

        //remove the parent eps information.
        fileNode.removeField("ParentEPSObjectId");
        // Stored for processObject, which refuses to create a project when this is null.
        this.parentEPSObjectId = m_context.getDbLookup().getEpsId();

        String sCalOid = fileNode.getValue("ActivityDefaultCalendarObjectId");
        // Only a non-empty calendar reference is remapped.
        if ((sCalOid != null) && (!sCalOid.equals("")))
        {
            ObjectId calOid = ObjectId.fromString(sCalOid);

            ObjectId mappedCalOid =
                m_context.getDbLookup().getNewId("Calendar", calOid);

            // When the calendar is not yet mapped, assignment is deferred to the calendar listener
            // and the field is removed so the unmapped id is not written.
            if (mappedCalOid == null)
            {
                ObjectId projOid = ObjectId.fromString(fileNode.getObjectId(m_context.getBOHelper()));
                if (projOid != null)
                {
                    //exact calendar not found so check if available at calendar level.
                    m_context.getCoreListener().registerProjectCalendar(projOid, calOid);
                    fileNode.removeField("ActivityDefaultCalendarObjectId");
                }
            }
        }
    }

    /**
     * Overridden to refine the project node after matching.
     * @param match Match - may be null.
     * @param importOption ImportOption
     * @param fileNode Node - Project node.
     * @param fileNodeIsNew boolean - determine if it will be created.
     * @throws XMLImporterException
     * @throws XMLProcessingException
     */
    public void postMatchRefineNode(Match match,
                                 ImportOption importOption,
                                 Node fileNode,
                                 boolean fileNodeIsNew)
        throws XMLImporterException,
               XMLProcessingException
    {
        super.postMatchRefineNode(match, importOption, fileNode, fileNodeIsNew);

        // On update Id and Name are kept from the database.
        if (fileNodeIsNew == false)
        {
            fileNode.removeField("Id");
            fileNode.removeField("Name");
        }

        fileNode.removeField("CheckOutStatus");

        InternalBOHelper<? extends BusinessObject> boHelper = m_context.getBOHelper();

        String att = fileNode.getValue("PlannedStartDate");
        // An empty PlannedStartDate falls back to DataDate; if that is empty too, the field is
        // dropped instead of sent blank.
        if ((att != null) && att.equals(""))
        {
            String sDataDate = fileNode.getValue("DataDate");
            if ((sDataDate == null) || (sDataDate.equals("")))
            {
                fileNode.removeField("PlannedStartDate");
            }
            else
            {
                fileNode.setValue("PlannedStartDate", sDataDate);
            }
        }

        String sLA = fileNode.getValue("LinkActualToActualThisPeriod");
        // These link flags may be set to "1" only on create; on update the field is dropped with a
        // log line instead of failing.
        if ( (sLA != null) &&
             (sLA.trim().equals("1")) &&
             (fileNodeIsNew == false) )
        {
            fileNode.removeField("LinkActualToActualThisPeriod");
            m_logger.log(Level.FINE,
                         LogHelper.getDescriptor(fileNode, boHelper)
                         + ": LinkActualToActualThisPeriod field removed since you are not allowed to set it to true when updating Project.");
        }

        String linkPlannedAndAtCompletionFlag =
            fileNode.getValue("LinkPlannedAndAtCompletionFlag");

        if ( (linkPlannedAndAtCompletionFlag != null) &&
             (linkPlannedAndAtCompletionFlag.trim().equals("1")) &&
             (fileNodeIsNew == false) )
        {
            fileNode.removeField("LinkPlannedAndAtCompletionFlag");
            m_logger.log(Level.FINE,
                         LogHelper.getDescriptor(fileNode, boHelper)
                         + ": LinkPlannedAndAtCompletionFlag field removed since you are not allowed to set it to true when updating Project.");
        }


        String linkPercentCompleteWithActual =
            fileNode.getValue("LinkPercentCompleteWithActual");

        if ( (linkPercentCompleteWithActual != null) &&
             (linkPercentCompleteWithActual.trim().equals("1")) &&
             (fileNodeIsNew == false) )
        {
            fileNode.removeField("LinkPercentCompleteWithActual");
            m_logger.log(Level.FINE,
                         LogHelper.getDescriptor(fileNode, boHelper)
                         + ": LinkPercentCompleteWithActual field removed since you are not allowed to set it to true when updating Project.");
        }
    }

    /**
     * Processes a project node and persists the pending changes right away.
     *
     * @param projectNode Node
     * @param match Match
     * @throws XMLImporterException
     */
    public void handleProject(Node projectNode,Match match)
        throws XMLImporterException,
               XMLProcessingException
    {
        processObject(projectNode, match);

        // Unlike the inherited flow, pending changes are persisted at once so later elements can
        // refer to this project.
        m_persistenceProvider.persist(m_context.getTransactionId());
    }

    /**
     * Overridden to take some of the LocalDirectFields from the dbNode
     * and apply them to the fileNode.
     *
     * @param fileNode Node
     * @param dbNode Node
     * @param updatedBO BusinessObject
     * @throws XMLImporterException
     */
    public void postConvertForUpdate(Node fileNode,
                                     Node dbNode,
                                     BusinessObject updatedBO)
        throws XMLImporterException,
               XMLProcessingException
    {
        super.postConvertForUpdate(fileNode, dbNode, updatedBO);

        // The price per unit and status always keep their database values on update.
        mergeFieldToNode("ActivityDefaultPricePerUnit", dbNode, fileNode);

        mergeFieldToNode("Status", dbNode, fileNode);
    }

    /**
     * Overridden to take the EPSObjectId from the Reference Container to be saved to Project.ParentEPSObjectId.
     * @param fileNode Node
     * @param newBO BusinessObject
     * @throws XMLImporterException
     * @throws XMLProcessingException
     */
    public void postConvertForCreate(Node fileNode, BusinessObject newBO)
        throws XMLImporterException,
               XMLProcessingException
    {
        super.postConvertForCreate(fileNode, newBO);

        //
        //ensure that the ParentEPSObjectId is set before persisting.
        //use the value from referenceContainer if not provided in the file node.
        //
        String sParentOid = fileNode.getValue("ParentEPSObjectId");
        // The parent is set only when the node lacks ParentEPSObjectId; preMatchRefineNode
        // normally removes it, so the container value is used.
        if (sParentOid == null)
        {
            try
            {
                Project newProject = (Project) newBO;
                newProject.setParentEPSObjectId(m_context.getDbLookup().getEpsId());
            }
            catch (BusinessObjectException ex)
            {
                throw new XMLImporterException(ex.getMessage(), ex);
            }
        }
    }

    /**
     * Overridden to customize importing of Project element with security in mind.
     * @param fileNode Node
     * @param match Match
     * @throws XMLImporterException
     * @throws XMLProcessingException
     */
    protected void processObject(Node fileNode, Match match)
        throws XMLImporterException,
               XMLProcessingException
    {
        InternalBOHelper<? extends BusinessObject> boHelper = m_context.getBOHelper();

        //get import option
        ImportOption initialOpt =
            m_context.getImportOptions().getImportOption(boHelper.getClassName(),
                                                        m_context.isProjectSpecific());

        //refine file option
        ImportOption actualOpt = preMatchRefineImportOption(initialOpt, fileNode);

        //if not do not import then refine the file node
        if (actualOpt != ImportOption.DO_NOT_IMPORT)
        {
            preMatchRefineNode(actualOpt, fileNode);
        }

        if (match == null)
        {
            match = invokeFindSingleMatch(actualOpt, fileNode);
        }

        ObjectId fOid = fileNode.getObjectIdObject(boHelper);
        ObjectId dOid = null;
        if (match != null)
        {
            dOid = match.getDBNode().getObjectIdObject(boHelper);
        }

        //refine option based on match.
        actualOpt = postMatchRefineImportOption(match, actualOpt, fileNode);

        // Create happens with no database match, or whenever CREATE_NEW is chosen even if one
        // exists.
        if ( (actualOpt != ImportOption.DO_NOT_IMPORT) &&
             ((dOid == null) ||
              (actualOpt == ImportOption.CREATE_NEW)) )
        {
            //No match for update so create is to be done.
            //or specify create new which is always a create.
            NodeReference refNode = new NodeReference(fileNode);

            // An unresolved unique constraint aborts the whole project instead of creating a
            // duplicate.
            if (m_ucChecker != null)
            {
                boolean resolved = m_ucChecker.resolve(fileNode, refNode, m_context.getTransactionId());
                if (resolved == false)
                {
                    String msg = MessageFormat.format("{0} is not created as unique constraint cannot be resolved.",
                                                      LogHelper.getDescriptor(fileNode, boHelper));
                    throw new XMLImporterException(msg);
                }
            }

            // Create rights are checked against the parent EPS profile, which must load before
            // canCreate.
            if (parentEPSObjectId != null)
            {
                //check create permission with parent EPS
                m_context.getBulkOps().loadEpsPrivileges(parentEPSObjectId);

                if (!m_context.getBulkOps().canAddObject(boHelper, m_context.isProjectSpecific(), fileNode, m_context.getDbLookup()))
                {
                    throw new XMLImporterException("You do not have the privilege to create the project.");
                }

                if (!preConvertForCreate(fileNode, match))
                {
                    //action to be handled by pre-convert
                    return;
                }
                BusinessObject newBO = convertToBusinessObject(fileNode, match, dOid, actualOpt, true);
                // The option and created node are registered before the object is queued so later
                // children can resolve this project.
                m_context.getObjectStore().setOption(boHelper.getClassName(), fOid, actualOpt);
                m_context.getDbLookup().addCreated(boHelper.getClassName(),
                                                                 new NodeReference(fileNode),
                                                                 null,
                                                                 fOid);
                m_persistenceProvider.addToCreate(refNode, newBO);
                return;
            }
            else
            {
                throw new XMLImporterException("Not able load project security context as ParentEPSObjectId is not found.");
            }
        }
        else if ((actualOpt == ImportOption.DO_NOT_IMPORT) ||
                 (actualOpt == ImportOption.KEEP_EXISTING))
        {
            //do not import the node
            if (match != null)
            {
                NodeReference refNode = new NodeReference(match.getDBNode());
                m_context.getDbLookup().addMatched(boHelper.getClassName(), refNode, dOid, fOid);
            }

            m_context.getStatTracker().updateSkippedStat(boHelper.getClassName(), 1);
            m_context.getObjectStore().setOption(boHelper.getClassName(), fOid, actualOpt);
        }
        else if (actualOpt == ImportOption.UPDATE_EXISTING)
        {
            //load the project security profile by project for evaluating update security privilege
            m_context.getBulkOps().loadProjectPrivileges(dOid);

            //checks if a update operation can be done
            if (!m_context.getBulkOps().canUpdateObject(boHelper, m_context.isProjectSpecific(), fileNode, match.getDBNode(), m_context.getDbLookup()))
            {
                //update not allowed as security checks out as false
                String msg = MessageFormat.format("{0} {1} is not being updated by {2} from xml as security privilege is not assigned.",
                                                  boHelper.getClassName(),
                                                  dOid,
                                                  LogHelper.getDescriptor(fileNode, boHelper));

                m_logger.log(Level.WARNING, msg);

                NodeReference refNode = new NodeReference(match.getDBNode());
                m_context.getDbLookup().addMatched(boHelper.getClassName(), refNode, dOid, fOid);
                m_context.getStatTracker().updateSkippedStat(boHelper.getClassName(), 1);
                // A denied update is recorded as KEEP_EXISTING so later handlers treat it as kept.
                m_context.getObjectStore().setOption(boHelper.getClassName(), fOid, ImportOption.KEEP_EXISTING);
                return; //not allow to update
            }

            if (!preConvertForUpdate(fileNode, match.getDBNode()))
            {
                //action to be handled by pre-convert
                return;
            }

            NodeReference refNode = new NodeReference(fileNode);
            BusinessObject updatedBO = convertToBusinessObject(fileNode, match, dOid, actualOpt, false);
            // The reference copy carries the database ObjectId so references resolve to the
            // existing project.
            NodeReference dbRefNode = new NodeReference(fileNode);
            dbRefNode.setValue("ObjectId", dOid.toString());
            m_context.getDbLookup().addUpdated(boHelper.getClassName(), dbRefNode, dOid, fOid);
            m_context.getObjectStore().setOption(boHelper.getClassName(), fOid, actualOpt);
            m_context.getStatTracker().updateUpdateStat(boHelper.getClassName(), 1);

            m_persistenceProvider.addToUpdate(refNode, updatedBO);
        }

        // The match count covers every outcome with a database match, including skips.
        if (dOid != null)
        {
            m_context.getStatTracker().updateMatchStat(boHelper.getClassName(), 1);
        }
    }
}
