package com.pelsavia.integration.client.xml.sync.handler;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.FieldTypes;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.enm.EnumType;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.io.NodeImpl;
import com.pelsavia.integration.client.xml.io.resources.BusinessObjectConverterFactory;
import com.pelsavia.integration.client.xml.io.resources.BusinessObjectConverter;
import com.pelsavia.integration.client.xml.sync.SyncRuntimeException;
import com.pelsavia.integration.client.xml.sync.def.ActionCode;
import com.pelsavia.integration.client.xml.sync.def.ControlObject;
import com.pelsavia.integration.client.xml.sync.def.ObjectType;
import com.pelsavia.integration.client.xml.sync.def.ResultCode;
import com.pelsavia.integration.client.xml.sync.def.SyncContext;
import com.pelsavia.integration.client.xml.sync.handler.bo.ProjectBudgetChangeLogHandler;
import com.pelsavia.integration.client.xml.sync.handler.bo.UDFValueHandler;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * The default synchronization handler.
 */
public abstract class DefaultHandler
    extends MatchMaker
{
    /**
     * Create a DefaultHandler instance.
     *
     * @param syncContext the synchronization context
     */
    public DefaultHandler(final SyncContext syncContext)
    {
        super(syncContext);
    }

    ////////////////////////
    // Handler interface

    /** {@inheritDoc} */
    @Override
    public void syncObjects(final List<ControlObject> cobjList)
    {
        // The three lists only route objects by their resolved action; every object still stays in
        // cobjList for the UDF pass.
        List<ControlObject> createList = new ArrayList<ControlObject>();
        List<ControlObject> updateList = new ArrayList<ControlObject>();
        List<ControlObject> deleteList = new ArrayList<ControlObject>();

        // Pre-match phase.
        // These must be performed before the node is classified.
        //
        this.preMatchResolve(cobjList);

        // Classify into create/update/delete
        //
        this.classifyByAction(cobjList, createList, updateList, deleteList);

        // Create, update, and delete objects.
        //
        this.convertAndAdd(createList, ActionCode.CREATE);
        // Creates are queued before updates and updates before deletes, and nothing reaches the
        // database until the single persist below.
        this.convertAndAdd(updateList, ActionCode.UPDATE);
        this.convertAndAdd(deleteList, ActionCode.DELETE);

        // Persist objects to database.
        //
        syncContext.getPersistenceProvider().persist();

        // Sync UDF values
        //
        this.syncUdfValues(cobjList);
    }

    ////////////////////////
    // Dependent object sync

    /**
     * Sync UDF values.
     */
    private void syncUdfValues(final List<ControlObject> cobjList)
    {
        // Skip if UDFs not supported
        //
        if (syncContext.getBOHelper().getBODef().getCanHaveUDF() == false)
            return;

        // Extract all UDF values from the nodes
        //
        InternalBOHelper<? extends BusinessObject> boHelper =
            (InternalBOHelper<? extends BusinessObject>)
                BOHelperMap.getBOHelper("UDFValue");
        List<ControlObject> udfList = new ArrayList<ControlObject>();

        // Runs after persist, so objects created in this batch already carry their database
        // ObjectId on the node or dbNode.
        for (ControlObject cobj : cobjList)
        {
            // Skip objects that errored
            //
            if (cobj.getResultCode() == ResultCode.ERROR)
                continue;

            // Get all UDF children
            //
            Iterator<Node> it = cobj.getNode().getChildrenIterator("UDF");
            if (it == null)
                continue;

            // Get ObjectId of parent.
            // Use the actual database Node if available.
            //
            String foreignObjectId;
            // For a created object dbNode is the converted node, and for an update it is the
            // matched row, so the parent id reflects any remapping.
            if (cobj.getDbNode() != null)
            {
                foreignObjectId = cobj.getDbNode().getValue("ObjectId");
            }
            else
            {
                foreignObjectId = cobj.getNode().getValue("ObjectId");
            }

            // Set ForeignObjectId and add to list
            //
            while (it.hasNext())
            {
                Node udfNode = it.next();
                // Every UDF child is forced to create, whatever action the input gave it.
                udfNode.setAttribute("action",
                                     ActionCode.CREATE.toString().toLowerCase());
                udfNode.setValue("ForeignObjectId",
                                 foreignObjectId);
                ControlObject udfObj = new ControlObject(udfNode, boHelper);
                cobj.addChild(udfObj);
                udfList.add(udfObj);
            }
        }

        // Exit if nothing to do
        //
        if (udfList.isEmpty())
            return;

        // Create and call handler
        //
        ObjectType subjectObjectType = syncContext.getObjectType();
        // The context object type stays "UDFValue" after this call; HierarchyHandler restores it
        // between rounds.
        syncContext.setObjectType("UDFValue");
        // The handler is built once and reused, keeping the subject type from its first call.
        if (udfValueHandler == null)
        {
            udfValueHandler =
                new UDFValueHandler(syncContext, subjectObjectType);
        }
        udfValueHandler.syncObjects(udfList);
    }

    ////////////////////////
    // MatchMaker implementation

    /**
     * Classify a node as either a "create" node or an "update" node
     * by searching the database for a matching node.
     * If a match is found, cobj.dbNode is set and the object goes
     * to updateList; otherwise it goes to createList.
     */
    private void sortIntoCreateOrUpdate(final ControlObject cobj,
                                        final List<ControlObject> createList,
                                        final List<ControlObject> updateList)
    {
        // Search in the database for an equal node.
        //
        Node dbNode = findMatch(cobj.getNode());

        // If there is a corresponding object in the db, update.
        // Otherwise, create.
        //
        if (dbNode != null)
        {
            // dbNode marks a match; convertToBusinessObject later takes the update ObjectId from
            // it.
            cobj.setDbNode(dbNode);
            updateList.add(cobj);
        }
        else
        {
            createList.add(cobj);
        }

        return;
    }

    /**
     * classify objects by requested action code.
     * placed the objects into list according to their action codes,
     * the original actionCode is not manipulated.
     */
    private void classifyByAction(
        final List<ControlObject> cobjList,
        final List<ControlObject> createList,
        final List<ControlObject> updateList,
        final List<ControlObject> deleteList)
    {
        try
        {
            // A CREATE request can still become an update when findMatch finds an equal row, and
            // an UPDATE can still become a create.
            for (ControlObject cobj : cobjList)
            {
                ActionCode reqActionCode = cobj.getRequestedActionCode();
                // Action codes other than CREATE, UPDATE and DELETE place the object in no list,
                // so it is silently not synced.
                switch (reqActionCode)
                {
                    case CREATE:
                        //
                        // Add create node to createList or updateList.
                        // We may end up with different result
                        // based on the result of findMatch(cobj).
                        //
                        this.sortIntoCreateOrUpdate(cobj, createList, updateList);
                        break;

                    case UPDATE:

                        String objId =
                            cobj.getNode().getObjectId(syncContext.getBOHelper());
                        if (objId != null)
                        {
                            // Look up the database node by ObjectId.
                            // A successful match is a true update operation.
                            //
                            Node dbNode = findMatchByObjectId(cobj.getNode());
                            if (dbNode != null)
                            {
                                cobj.setDbNode(dbNode);

                                // Record the match against the original ObjectId.
                                //
                                ObjectId origObjectId =
                                    cobj.getNode().getObjectIdObject(syncContext.getBOHelper());
                                // The input ObjectId is recorded against the matched row so that
                                // later references to it can be remapped by resolveReferences.
                                syncContext.getReferenceContainer().
                                    addNodeMatched(
                                        syncContext.getBOHelper().getClassName(),
                                        dbNode,
                                        origObjectId);

                                // Change the new node to point to the
                                // matched database object id
                                //
                                cobj.getNode().
                                    setValue("ObjectId",
                                             dbNode.getValue("ObjectId"));
                                updateList.add(cobj);
                            }
                            else
                            {
                                // ObjectId is specified but cannot be found:
                                // fall back to matching as for create.
                                //
                                sortIntoCreateOrUpdate(cobj, createList, updateList);
                            }
                        }
                        else
                        // If ObjectID is not in input, the match is not definitive.
                        {
                            // Without an ObjectId the object is matched on its other fields,
                            // exactly as a create.
                            sortIntoCreateOrUpdate(cobj, createList, updateList);
                        }
                        break;

                    case DELETE:
                        // Deletes are not matched; conversion uses the node's own ObjectId.
                        deleteList.add(cobj);
                        break;
                }
            }
        }
        catch (XMLProcessingException e)
        {
            throw new SyncRuntimeException(e.getMessage(), e);
        }

        return;
    }

    /**
     * Converts a list of ControlObject of same action code
     * to BusinessObject and add to persistence provider.
     */
    protected void convertAndAdd(List<ControlObject> cobjList,
                                 ActionCode actionCode)
    {
        for (ControlObject cobj : cobjList)
        {
            // Skip objects that have already failed.
            //
            if (cobj.getResultCode() != ResultCode.ERROR)
                convertToBusinessObject(cobj, actionCode);

            if (cobj.getResultCode() != ResultCode.ERROR)
                syncContext.getPersistenceProvider().add(cobj);
        }
        return;
    }

    /**
     * Verify enum fields.
     * Checks whether enum value is valid.
     */
    protected void validateEnumFields(ControlObject cobj, Node node)
    {
        InternalBOHelper<? extends BusinessObject> boHelper =
            syncContext.getBOHelper();

        Iterator<Node.FieldNV> iter = node.getFieldNVIterator();

        while (iter.hasNext())
        {
            Node.FieldNV nv = iter.next();

            String fieldName = nv.getName();
            String fieldValue = nv.getValue();
            try
            {
                if (boHelper.isField(fieldName))
                {
                    // Check if enum.
                    //
                    int fieldType = boHelper.getFieldType(fieldName);
                    // Enum field types are treated as enums; smaller values are plain
                    // fields.
                    if (fieldType >= FieldTypes.ENUM_START_INDEX)
                    {
                        EnumType enumObj =
                            boHelper.getEnumObject(fieldName, fieldValue);
                        // A value counts as invalid when no enum is found or the enum reports -1.
                        if (enumObj == null || enumObj.intValue() == -1)
                        {
                            // If enum value is invalid, use default value.
                            //
                            String defaultValue =
                                boHelper.getEnumDefaultValue(fieldName);
                            // With no default the invalid value stays on the node unchanged.
                            if (defaultValue != null)
                            {
                                EnumType defaultEnumObj =
                                    boHelper.getEnumObject(fieldName, defaultValue);
                                defaultValue = defaultEnumObj.getDescription();

                                String msg =
                                    MessageFormat.format("Value {0} of enum field {1} "
                                                             + "is invalid, changed to default {2}.",
                                                         fieldValue,
                                                         fieldName,
                                                         defaultValue);
                                cobj.logMessage(msg);
                                // The default is written as its description, the same form the
                                // input uses.
                                node.setValue(fieldName, defaultValue);
                            }
                        }
                    }
                }
            }
            catch (BusinessObjectException e)
            {
                throw new SyncRuntimeException(e.getMessage(), e);
            }
        }
    }

    /**
     * Resolve references.
     */
    protected void resolveReferences(ControlObject cobj, Node node)
    {
        // Go through all fields of the node.
        // Attempt to resolve any references to other objects.
        //
        InternalBOHelper<? extends BusinessObject> boHelper =
            syncContext.getBOHelper();

        Iterator<Node.FieldNV> iter = node.getFieldNVIterator();

        while (iter.hasNext())
        {
            ObjectId tmpObjId;

            Node.FieldNV nv = iter.next();

            // Do not handle ObjectID fields.
            //
            String sName = nv.getName();
            // The node's own ObjectId is skipped here; only references to other objects are
            // remapped.
            if (sName.equals("ObjectId"))
                continue;

            String sValue = nv.getValue();

            // If the field contains a non-empty string, check to see if it is a valid
            // field in boHelper.
            //
            if (sValue != null && !sValue.trim().equals(""))
            {
                if (boHelper.isScriptableField(sName)
                    && boHelper.isWritableField(sName))
                {
                    String sTargetObjectName =
                        boHelper.getClassNameFromObjectIdFieldName(sName);
                    // A null class name means the field is not an ObjectId reference and keeps its
                    // value.
                    if (sTargetObjectName != null && sValue != null
                        && !sValue.equals(""))
                    {
                        // Parse the referenced ObjectId.
                        //
                        tmpObjId = ObjectId.fromString(sValue);

                        // Attempt to map the ObjectID using the mapping table.
                        //
                        tmpObjId =
                            syncContext.getReferenceContainer().
                                getObjectId(sTargetObjectName, tmpObjId);
                        // A null from the mapping leaves the original reference value in place.
                        if (tmpObjId != null)
                        {
                            String sObjId = tmpObjId.toString();

                            // Leave WBSObjectId unchanged when it maps to no value.
                            //
                            if (sObjId == null
                                && "WBSObjectId".equals(sName))
                            {
                                //skip
                            }
                            else
                            {
                                node.setValue(sName, sObjId);
                            }
                        }
                    }
                }
            }
        }

        // Call hook for BO-specific object id mapping.
        //
        mapObjectId(node);
    }

    ////////////////////////
    // Empty method for overriding

    /**
     * Map ObjectId attributes to other ObjectId values.
     *
     * Override this method to adjust ObjectId values
     * in the node before it is converted.
     *
     * The default implementation does nothing.
     */
    public void mapObjectId(final Node node)
    {
        // empty
    }

    /**
     * Do post matching refinement.
     *
     * This method is called after a match is made,
     * before the node is converted.
     * The default implementation does nothing.
     */
    @Override
    public void postMatchRefineNode(final ControlObject cobj,
                                    final ActionCode actionCode,
                                    final Node node)
    {
        // Additional BO-specific handler to be implemented in sub-class.
    }

    /**
     * Convert node to BusinessObject.
     */
    @Override
    public void convertToBusinessObject(ControlObject cobj,
                                        ActionCode actionCodeParam)
    {
        InternalBOHelper<? extends BusinessObject> boHelper =
            syncContext.getBOHelper();

        try
        {
            // If delete, we don't need to convert because we can
            // use the ObjectID.
            //
            if (actionCodeParam == ActionCode.DELETE)
            {
                // Delete needs only the ObjectId, so no field conversion, enum check or reference
                // mapping is done.
                cobj.delete(
                    boHelper.newBusinessObject(syncContext.getSession(),
                                               cobj.getNode().getObjectIdObject(boHelper)));
            }
            else
            {
                // Construct converter to convert node
                //
                BusinessObjectConverter converter =
                    BusinessObjectConverterFactory.
                        createMapper(boHelper.getClassName(), logger);

                // Refinement works on a copy, so the input node in the control object keeps the
                // caller's values.
                Node node = new NodeImpl(cobj.getNode());

                // Let subclasses refine the copied node after matching.
                //
                postMatchRefineNode(cobj, actionCodeParam, node);

                // verify enum fields and resolve references
                //
                validateEnumFields(cobj, node);
                resolveReferences(cobj, node);

                //
                // Convert to BusinessObject
                //
                BusinessObject newBo =
                    converter.toBusinessObject(syncContext.getSession(),
                                               node,
                                               actionCodeParam == ActionCode.CREATE,
                                               false);

                // If we have something to update,
                // get the ObjectId from the matched database node.
                //
                if (actionCodeParam == ActionCode.UPDATE)
                {
                    ObjectId matchedOid;
                    // A matched row supplies the ObjectId; without one the node's own id is used.
                    if (cobj.getDbNode() != null)
                    {
                        matchedOid =
                            cobj.getDbNode().getObjectIdObject(boHelper);
                    }
                    else
                    {
                        matchedOid =
                            cobj.getNode().getObjectIdObject(boHelper);
                    }
                    newBo.setObjectId(matchedOid);
                }

                // Put BusinessObject into control object.
                //    UPDATE: update control node
                //    CREATE: created control node.
                //
                if (actionCodeParam == ActionCode.UPDATE)
                {
                    cobj.update(newBo);
                }
                else if (actionCodeParam == ActionCode.CREATE)
                {
                    // For a create the converted copy becomes dbNode, which the UDF pass reads for
                    // the parent ObjectId.
                    cobj.setDbNode(node);
                    cobj.create(newBo);
                }
            }
        }
        catch (BusinessObjectException e)
        {
            // A business object error fails only this object; XML errors abort the whole sync.
            cobj.setException(e);
            cobj.setResultCode(ResultCode.ERROR);
        }
        catch (XMLProcessingException e)
        {
            throw new SyncRuntimeException(e.getMessage(), e);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void preMatchResolve(final List<ControlObject> cobjList)
    {
        // Default is to do nothing.
        // Additional BO-specific handler
        // to be implemented in sub-class.
    }

    ////////////////////////
    // Budget change log functionality

    /**
     * Generates a ProjectBudgetChangeLog object
     * ready to be synced.
     */
    protected void addBudgetChangeLogForCurrentBudget(Node node)
    {
        if (budgetChangeLogHandler == null)
        {
            ObjectType objectType = syncContext.getObjectType();
            try
            {
                syncContext.setObjectType("ProjectBudgetChangeLog");
                budgetChangeLogHandler =
                    new ProjectBudgetChangeLogHandler(syncContext);
            }
            finally
            {
                // The previous object type is restored even if the handler constructor throws.
                syncContext.setObjectType(objectType.toString());
            }
        }
        budgetChangeLogHandler.addBudgetChangeLogForCurrentBudget(node);
    }

    /**
     * Syncs all current budget objects.
     */
    protected void syncCurrentBudgetObjects()
    {
        if (budgetChangeLogHandler != null)
            budgetChangeLogHandler.syncCurrentBudgetObjects();
    }

    /**
     * Check for budget change by the existence of
     * the OriginalBudget field.
     */
    protected void checkBudgetChange(ControlObject cobj,
                                     ActionCode actionCodeParam,
                                     Node node)
    {
        // If we are updating, check the cobj's dbNode for OriginalBudget.
        // If the OriginalBudget exists and is not zero,
        // then remove OriginalBudget from the node we are about
        // to serialize.
        //
        if (actionCodeParam == ActionCode.UPDATE
            && node.containsField("OriginalBudget")
            && cobj.getDbNode() != null
            && cobj.getDbNode().containsField("OriginalBudget"))
        {
            // An existing non-zero OriginalBudget is kept by dropping the incoming value from the
            // update.
            if (!isZeroField(cobj.getDbNode(), "OriginalBudget"))
            {
                node.removeField("OriginalBudget");
            }
        }

        // Compare current budget
        //
        if (actionCodeParam == ActionCode.UPDATE
            && node.containsField("CurrentBudget")
            && cobj.getDbNode() != null)
        {
            // Read after the removal above, so an OriginalBudget kept in the database contributes
            // 0 here.
            double originalBudget =
                (node.containsField("OriginalBudget"))
                    ? getDoubleField(node, "OriginalBudget")
                    : 0.0;
            double oldCurrentBudget =
                getDoubleField(cobj.getDbNode(), "CurrentBudget");
            double newCurrentBudget =
                getDoubleField(node, "CurrentBudget");

            // Check for any change taking original budget into account
            //
            double amount = newCurrentBudget - oldCurrentBudget - originalBudget;
            // Differences up to 0.0001 are treated as rounding and produce no log entry.
            if (Math.abs(amount) > 0.0001)
            {
                // Construct budget change log node
                //
                Node bclNode =
                    new NodeImpl("ProjectBudgetChangeLog");

                if ("Project".equals(node.getName()))
                {
                    bclNode.setValue("WBSObjectId",
                                     cobj.getDbNode().getValue("WBSObjectId"));
                    bclNode.setValue("ProjectObjectId",
                                     cobj.getDbNode().getValue("ObjectId"));
                }
                else if ("WBS".equals(node.getName()))
                {
                    bclNode.setValue("WBSObjectId",
                                     cobj.getDbNode().getValue("ObjectId"));
                    bclNode.setValue("ProjectObjectId",
                                     cobj.getDbNode().getValue("ProjectObjectId"));
                }
                else
                {
                    throw new SyncRuntimeException(
                        node.getName() + " does not support CurrentBudget logic.");
                }
                bclNode.setValue("Amount", Double
                    .toString(amount));
                // A fixed placeholder id is given to every generated log node.
                bclNode.setValue("ObjectId", "1");
                addBudgetChangeLogForCurrentBudget (bclNode);
            }
        }
    }

    /**
     * Delete objects in the database which are not referenced.
     */
    protected void deleteUnmatched()
    {
        // If we aren't to delete, don't do it
        //
        if (!syncContext.getRequestSettings().isDeleteUnreferenced(syncContext.getObjectType().toString()))
            return;

        // Get unmatched records
        //
        List<Node> unmatched = getUnmatchedBOList();
        // Null and empty lists both mean nothing to delete.
        if (unmatched == null || unmatched.isEmpty())
            return;

        // Delete all; create control nodes
        //
        try
        {
            BusinessObject bo;
            List<ControlObject> cobjList = new ArrayList<ControlObject>();
            for (Node node : unmatched)
            {
                // Mark the node for deletion
                //
                node.setAttribute("action", "delete");

                // Add to delete list
                //
                ControlObject cobj = new ControlObject(node);
                ObjectId objectId = node.getObjectIdObject(syncContext.getBOHelper());
                bo = syncContext.getBOHelper().newBusinessObject(syncContext.getSession(),
                                                                 objectId);
                cobj.delete(bo);
                cobjList.add(cobj);
                syncContext.getPersistenceProvider().add(cobj);
            }

            // Deletions are persisted in one batch, then reported together.
            syncContext.getPersistenceProvider().persist();
            syncContext.getReporter().reportDeleteUnreferenced(cobjList);
        }
        catch (XMLProcessingException e)
        {
            throw new SyncRuntimeException(e.getMessage(), e);
        }
        catch (BusinessObjectException e)
        {
            throw new SyncRuntimeException(e.getMessage(), e);
        }
    }

    ////////////////////////
    // DATA MEMBERS

    /** UDF Value Handler */
    protected UDFValueHandler udfValueHandler = null;

    /** Budget change log handler */
    private ProjectBudgetChangeLogHandler budgetChangeLogHandler = null;

    /** Logger initialization */
    private static Logger logger = Logger.getLogger(DefaultHandler.class.getName());
}
