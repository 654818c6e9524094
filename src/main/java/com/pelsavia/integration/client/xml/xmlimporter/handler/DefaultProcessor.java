/*
 * Imports the XML nodes of one object type in batches: importObject slices the node list, sends
 * each node through processObject, then flushes the persistence provider before the next batch.
 * processObject refines the import option before and after matching, then takes a create, skip or
 * update path. Each path checks privileges and records the chosen option in the object store, the
 * source-to-database id mapping in the DB lookup, and counts in the stat tracker. Creates and
 * updates build the object through convertToBusinessObject, which also queues UDF and code
 * assignments from the node's child sections.
 */
package com.pelsavia.integration.client.xml.xmlimporter.handler;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.FieldTypes;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.enm.CriterionType;
import com.pelsavia.integration.client.bo.enm.EnumType;
import com.pelsavia.integration.client.bo.enm.UDFDataType;
import com.pelsavia.integration.client.bo.enm.UDFIndicator;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.io.converter.ConverterFactory;
import com.pelsavia.integration.client.xml.io.converter.Convertible;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.LogHelper;
import com.pelsavia.integration.client.xml.xmlimporter.ObjectTypeAbortException;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.reference.NodeReference;
import com.pelsavia.integration.client.xml.xmlimporter.match.Match;
import com.pelsavia.integration.client.xml.xmlimporter.persistence.PersistenceProvider;
import com.pelsavia.integration.client.xml.xmlimporter.persistence.PersistenceProviderFactory;
import com.pelsavia.integration.client.xml.xmlimporter.uniqueness.UniquenessChecker;
import com.pelsavia.integration.client.xml.xmlimporter.uniqueness.UniquenessCheckerFactory;

import java.text.MessageFormat;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

/**
 * Default processor implementation for processing all common aspects of object importing.
 */
public abstract class DefaultProcessor extends Refiner
{
    /**
     * Max number of objects to process in each batch
     */
    protected static int PROCESS_BATCH_SIZE = 512;

    /**
     * Built by the factory from the context, this processor and the inherited m_store. It may be
     * null, and then processObject queues creates without any uniqueness resolution.
     */
    protected UniquenessChecker m_ucChecker = null;
    /**
     * Collects the creates, updates, code assignments and UDF assignments queued by this class.
     * Nothing reaches the database until importObject calls persist at the end of each batch.
     */
    protected PersistenceProvider m_persistenceProvider = null;


    public DefaultProcessor(ImportContext context) throws XMLImporterException
    {
        super(context);

        // Runs after super(context), so whatever the superclass constructor assigns to m_store is
        // what the checker receives.
        m_ucChecker = UniquenessCheckerFactory.createUniquenessChecker(context, this, m_store);
        m_persistenceProvider = PersistenceProviderFactory.createPersistenceProvider(context);
    }


    /**
     * Process an object to see if it should be created / updated / skipped.
     * 
     * @param node the node of the non-deleted object to process
     * @param match the match of the object to process
     *   
     * @throws XMLImporterException, XMLProcessingException
     */
    @SuppressWarnings("deprecation")
    protected void processObject(Node node, Match match) throws XMLImporterException, XMLProcessingException
    {
        // Every object store, DB lookup and stat tracker call below is keyed by this helper's
        // class name, so one processor call works on one class.
        InternalBOHelper<? extends BusinessObject> boHelper = m_context.getBOHelper();

        // get the import option from parameters
        ImportOption initialOption = m_context.getImportOptions().getImportOption(boHelper.getClassName(), m_context.isProjectSpecific());

        // pre-match refining
        ImportOption importOption = preMatchRefineImportOption(initialOption, node);
        // Runs after the option refinement so the node changes can depend on the refined option.
        // Both run before matching, so a match made here sees the refined node.
        preMatchRefineNode(importOption, node);

        // do match if match is not given
        if (match == null)
            match = invokeFindSingleMatch(importOption, node);


        // The source id keys every option and mapping recorded below, which is how later nodes
        // that reference it get mapped. The create path is taken when the option is not
        // DO_NOT_IMPORT and either nothing matched or CREATE_NEW forces a new object despite a
        // match.
        ObjectId objectId = node.getObjectIdObject(boHelper);     // source node's object id

        // reference node id is node's ObjectId from matched object or otherwise null for creates
        ObjectId matchedOid = (match != null && match.getDBNode() != null) 
                    ? match.getDBNode().getObjectIdObject(boHelper) : null;

        // post-match refining
        importOption = postMatchRefineImportOption(match, importOption, node);

        // determine logic based on import option
        if (importOption != ImportOption.DO_NOT_IMPORT &&
            (matchedOid == null || importOption == ImportOption.CREATE_NEW)) 
        {
            // Needs Create... check for security permissions for create.   
            if (!m_context.getBulkOps().canAddObject(boHelper,
                    m_context.isProjectSpecific(), node, m_context.getDbLookup()))
            {
                // A create refused for missing privilege is counted as skipped and stored as
                // DO_NOT_IMPORT, whatever option was refined.
                String msg = MessageFormat.format("{0} is not created as security privilege is not assigned.",
                        LogHelper.getDescriptor(node, boHelper));
                m_logger.log(Level.WARNING, msg);

                m_context.getStatTracker().updateSkippedStat(boHelper.getClassName(), 1);
                // With DO_NOT_IMPORT stored, option lookups on this id, like those made for code
                // and UDF types in this class, treat the object as deliberately skipped.
                m_context.getObjectStore().setOption(boHelper.getClassName(), objectId, ImportOption.DO_NOT_IMPORT);

                // Only the WBS class is also flagged as not created in the DB lookup. Other
                // classes keep just the stored option.
                if ("WBS".equals(boHelper.getClassName()))      // $NON-NLS-1$
                    m_context.getDbLookup().markNotCreated(boHelper.getClassName(), objectId);

                // Returns before the match count at the end, so a refused create never counts as a
                // match even when one existed.
                return;
            }

            // A subclass hook can veto the create. On false, nothing is recorded for this node in
            // the store, the lookup or the stats.
            if (preConvertForCreate(node, match) == false)
            {
                return;
            }

            // The same reference goes to the uniqueness checker and later to addToCreate, so
            // whatever resolve does to it travels with the queued create.
            NodeReference refNode = new NodeReference(node);
            // A false result from resolve gets the same bookkeeping as a refused create, plus the
            // postCreateUniqueConstraintFailure hook for subclasses.
            if (m_ucChecker != null && m_ucChecker.resolve(node, refNode, m_context.getTransactionId()) == false)
            {
                // skip create since uc resolution failed
                m_context.getStatTracker().updateSkippedStat(boHelper.getClassName(), 1);
                m_context.getObjectStore().setOption(boHelper.getClassName(), objectId, ImportOption.DO_NOT_IMPORT);

                String msg = MessageFormat.format("{0} is not created as unique constraint cannot be resolved.",
                        LogHelper.getDescriptor(node, boHelper));
                m_logger.log(Level.WARNING, msg);

                postCreateUniqueConstraintFailure(node);
                return;
            } 

            // With create set to true, matchedOid is not applied to the new object, so a
            // CREATE_NEW over an existing match still produces a new object.
            BusinessObject newBo = convertToBusinessObject(node, match, matchedOid, importOption, true);

            // The refined option, for example CREATE_NEW, is stored under the source id.
            m_context.getObjectStore().setOption(boHelper.getClassName(), objectId, importOption);
            // Registers the source id as created, passing no database id.
            m_context.getDbLookup().addCreated(boHelper.getClassName(), new NodeReference(node), null, objectId);

            // Only queued here. The actual insert happens when importObject calls persist after
            // the batch.
            m_persistenceProvider.addToCreate(refNode, newBo);
            // Like the other create exits, this returns before the match count.
            return;
        } 
        else if (importOption == ImportOption.DO_NOT_IMPORT ||
                 importOption == ImportOption.KEEP_EXISTING) 
        {
            // On the skip path, a match maps the source id to the existing database id, so other
            // nodes that reference this object resolve to the existing record.
            if (match != null && match.getDBNode() != null) 
            {
                // For do-not-import or keep existing, add to match list for mapping
                NodeReference refNode = new NodeReference(match.getDBNode());
                m_context.getDbLookup().addMatched(boHelper.getClassName(), refNode, matchedOid, objectId);
            }
            else if ("WBS".equals(boHelper.getClassName()))      // $NON-NLS-1$
            {
                // Without a match, only WBS is flagged as not created. Other classes are just
                // recorded and counted as skipped.
                m_context.getDbLookup().markNotCreated(boHelper.getClassName(), objectId);
            }

            // Counted as skipped whether or not a match existed. Any match is still counted at the
            // end.
            m_context.getStatTracker().updateSkippedStat(boHelper.getClassName(), 1);
            m_context.getObjectStore().setOption(boHelper.getClassName(), objectId, importOption);
        } 
        else if (importOption == ImportOption.UPDATE_EXISTING) 
        {
            // The privilege check gets both the incoming node and the matched database node.
            if (!m_context.getBulkOps().canUpdateObject(boHelper,
                    m_context.isProjectSpecific(), node, match.getDBNode(), m_context.getDbLookup()))
            {
                // The message names the class, the matched database id and the source node's
                // descriptor.
                String msg = MessageFormat.format("{0} {1} is not being updated by {2} from xml as security privilege is not assigned.",
                        boHelper.getClassName(), matchedOid, LogHelper.getDescriptor(node, boHelper));
                m_logger.log(Level.WARNING, msg);

                // Even when the update is refused, the source id is mapped to the existing object,
                // so references from other nodes still resolve.
                NodeReference refNode = new NodeReference(match.getDBNode());
                m_context.getDbLookup().addMatched(boHelper.getClassName(), refNode, matchedOid, objectId);
                m_context.getStatTracker().updateSkippedStat(boHelper.getClassName(), 1);
                // Stored as KEEP_EXISTING rather than the refined UPDATE_EXISTING, so the object
                // store shows that the existing object was left as is.
                m_context.getObjectStore().setOption(boHelper.getClassName(), objectId, ImportOption.KEEP_EXISTING);

                // Subclass hook for a refused update. The return that follows skips the match
                // count.
                postUpdateSecurityFailure(node, match.getDBNode());
                return;
            }

            // Subclass veto for the update. On false, nothing is recorded and the match is not
            // counted.
            if (preConvertForUpdate(node, match.getDBNode()) == false)
            {
                return;
            }

            NodeReference refNode = new NodeReference(node);
            // With create set to false, convertToBusinessObject puts matchedOid on the object and
            // calls postConvertForUpdate with the matched database node.
            BusinessObject newBo = convertToBusinessObject(node, match, matchedOid, importOption, false);

            // The mapping and the stored option are recorded before the update is persisted, so
            // later nodes in the same batch can already resolve this id.
            m_context.getDbLookup().addUpdated(boHelper.getClassName(), new NodeReference(node), matchedOid, objectId);
            m_context.getObjectStore().setOption(boHelper.getClassName(), objectId, importOption);
            // The update is counted when it is queued, before persist runs.
            m_context.getStatTracker().updateUpdateStat(boHelper.getClassName(), 1);

            m_persistenceProvider.addToUpdate(refNode, newBo);
        }

        // Reached by the skip branch and by a queued update. Every create exit and each refused or
        // vetoed update returns earlier, so only these paths add to the match count.
        if (matchedOid != null) m_context.getStatTracker().updateMatchStat(boHelper.getClassName(), 1);
    }


    /**
     * Map the ObjectId field to DB object id before convert.
     *
     * @param node the <code>Node</code> that contains the ObjectId fields that need to be replaced.
     * 
     * @throws XMLImporterException, XMLProcessingException
     */
    protected void mapObjectIdBeforeConvert(Node node) 
        throws XMLImporterException, XMLProcessingException
    {
        // The helper decides which fields hold object-id references and which class each one
        // points to.
        InternalBOHelper<? extends BusinessObject> boHelper = m_context.getBOHelper();

        // scan through all the fields, try for objectId's first 
        for(Iterator<Node.FieldNV> iter = node.getFieldNVIterator(); iter.hasNext(); ) 
        {
            Node.FieldNV nv = iter.next();
            String sName = nv.getName();

            // ignore 'ObjectId' field as it is never updatable
            if (sName.equals("ObjectId")) continue;     // $NON-NLS-1$

            // Blank values are left alone, so an empty reference stays empty and is never looked
            // up.
            String sValue = nv.getValue();

            if (sValue == null || sValue.trim().equals("")) continue;           //$NON-NLS-1$

            // Only fields that are both scriptable and writable are rewritten. A field for which
            // getClassNameFromObjectIdFieldName returns null is not treated as a reference and
            // keeps its value.
            if (boHelper.isScriptableField(sName) && boHelper.isWritableField(sName)) 
            {
                String sTargetObjectName = boHelper.getClassNameFromObjectIdFieldName(sName);

                if (sTargetObjectName != null && sValue != null && !sValue.equals("")) //$NON-NLS-1$
                {
                    // The source id is swapped for the database id recorded in the DB lookup for
                    // the target class. For example, "17" becomes "4051" if that mapping was
                    // recorded, and when getNewId returns null the source value stays in the node.
                    ObjectId tmpObjId = ObjectId.fromString(sValue);
                    tmpObjId = m_context.getDbLookup().getNewId(sTargetObjectName, tmpObjId);

                    if (tmpObjId != null) {
                        String sObjId = tmpObjId.toString();

                        if (sObjId == null && "WBSObjectId".equals(sName))       // $NON-NLS-1$
                            continue;

                        node.setValue(sName, sObjId);

                        // Each rewritten field is logged at FINE. After the loop the mapObjectId
                        // hook lets subclasses map fields this generic pass does not handle.
                        m_logger.log(Level.FINE, "\t" + sName + " = " + sObjId);                       //$NON-NLS-1$//$NON-NLS-2$
                    }
                }
            }
        }

        //
        // invoke specific mapObjectId
        //
        mapObjectId(node);
    }


    /**
     * Map the BO specific Object ID fields. 
     * The base class implementation does nothing.
     *
     * @param node the <code>Node</code> that contains the ObjectId fields that need to be replaced.
     * 
     * @throws XMLImporterException, XMLProcessingException
     */
    @Override
    public void mapObjectId(Node node) 
        throws XMLImporterException, XMLProcessingException
    {
        // Nop
    }

    /**
     * Map the Object ID fields on the ResourceRequestCriterion node
     *
     * @param rrNode the <code>Node</code> that contains the ResourceRequestCriterion node that needs to be replaced.
     * 
     * @throws XMLImporterException, XMLProcessingException
     */
    protected void mapObjectIdResourceRequest(Node rrNode) 
        throws XMLImporterException, XMLProcessingException
    {
        // The criteria dropped below are removed through this iterator, so rrNode itself is
        // changed in place.
        Iterator<Node> iterCriterion = rrNode.getChildrenIterator("ResourceRequestCriterion");    // $NON-NLS-1$

        // A null iterator, meaning no criteria, leaves the node unchanged.
        if (iterCriterion != null)
        while (iterCriterion.hasNext()) 
        {
            Node rrcNode = iterCriterion.next();

            String sType = rrcNode.getValue("CriterionType");           // $NON-NLS-1$
            // A criterion without a type is kept as is and its value id is not mapped.
            if (sType == null || sType.equals("")) continue;            // $NON-NLS-1$

            String sValueObjId = rrcNode.getValue("ValueObjectId");     // $NON-NLS-1$
            CriterionType ct;
            try {
                // criterion type may be given as a number or as a name
                if (sType.matches("[0-9]")) {                           // $NON-NLS-1$
                    // The pattern matches exactly one digit, so "3" goes through the numeric
                    // lookup, while any longer string, digits or not, goes through the name
                    // lookup.
                    ct = CriterionType.getCriterionType(Integer.parseInt(sType));
                } else {
                    ct = CriterionType.getCriterionType(sType);
                }
    
                if (sValueObjId != null && !sValueObjId.equals("")) // $NON-NLS-1$
                {
                    // The value id must parse as an int. Anything else throws
                    // NumberFormatException, which is rethrown below as XMLProcessingException.
                    ObjectId valueObjId = new ObjectId(Integer.parseInt(sValueObjId)); // there will be no decimal value.
                    String valueTypeName = null;
                    ObjectId mapValueObjId = null;
                    // Primary role and role criteria both map through Role ids. Resource and
                    // resource code criteria use their own classes.
                    if (CriterionType.PRIMARYROLE.equals(ct) || CriterionType.ROLE.equals(ct)) 
                    {
                        valueTypeName = "Role";    // $NON-NLS-1$
                    } 
                    else if (CriterionType.RESOURCE.equals(ct))
                    {
                        valueTypeName = "Resource";    // $NON-NLS-1$
                    } 
                    else if (CriterionType.RESOURCECODE.equals(ct)) 
                    {
                        valueTypeName = "ResourceCode";    // $NON-NLS-1$
                    }
    
                    if (valueTypeName != null) 
                    {
                        mapValueObjId = m_context.getDbLookup().getNewId(valueTypeName, valueObjId);
                    }

                    // Also reached when the criterion type is none of the three, since no lookup
                    // ran. The criterion is removed and counted as skipped in either case.
                    if (mapValueObjId == null) 
                    {
                        // missing required resource, skip resource request criterion
                        iterCriterion.remove();

                        // The stored option tells apart a referenced object that was deliberately
                        // skipped from one absent from the file. Both add one skipped
                        // ResourceCriterion, and only the log text differs.
                        ImportOption option = m_context.getObjectStore().getOption(valueTypeName, valueObjId);
                        if (ImportOption.DO_NOT_IMPORT == option) 
                        {
                            m_context.getStatTracker().updateSkippedStat("ResourceCriterion", 1);   //$NON-NLS-1$
                            m_logger.log(Level.CONFIG, "ResourceCriterion is not imported, since " + valueTypeName   // $NON-NLS-1$
                                    + " with objectId " + valueObjId + " was not imported.");   // $NON-NLS-1$//$NON-NLS-2$
                        } 
                        else 
                        {
                            m_context.getStatTracker().updateSkippedStat("ResourceCriterion", 1);   //$NON-NLS-1$
                            m_logger.log(Level.CONFIG, "ResourceCriterion is not imported, since " + valueTypeName   // $NON-NLS-1$
                                            + " with objectId " + valueObjId + " is referenced in ResourceRequest"  //$NON-NLS-1$//$NON-NLS-2$
                                            + " but not defined in the file."); // $NON-NLS-1$
                        }
                        continue;
                    }
    
                    // A resolved criterion now carries the database id in place of the source id.
                    rrcNode.setValue("ValueObjectId", mapValueObjId.toString());    // $NON-NLS-1$
    
                }
            } catch (NumberFormatException e) {
                // A failure in either the numeric type parse or the value id parse ends here and
                // aborts the whole call.
                throw new XMLProcessingException("Parsing error.", e);
            }
        }
    }


    /**
     * Queues one code assignment per Code child of the node. The create flag is passed through to
     * the persistence provider unchanged.
     */
    private void convertCodeAssignments(Node node, boolean create) 
        throws XMLImporterException, XMLProcessingException
    {
        Iterator<Node> iter = node.getChildrenIterator("Code");    //$NON-NLS-1$
        // With no Code children, the method returns before any privilege check or logging.
        if (iter != null && iter.hasNext())
        {
            InternalBOHelper<? extends BusinessObject> boHelper = m_context.getBOHelper();

            // Without edit privilege on the object type, every code assignment of this node is
            // dropped, with a single warning.
            if (!m_context.getBulkOps().canEditObjectType(boHelper.getClassName()))
            {
                m_logger.log(Level.WARNING, MessageFormat.format("{0} code assignments are not imported as security privilege is not assigned.",
                                boHelper.getClassName()));
                return;
            }            

            // The owner id comes from the node's own id field, which mapObjectIdBeforeConvert
            // leaves unchanged.
            String sOid = node.getObjectId(boHelper);
            ObjectId oid = ObjectId.fromString(sOid);

            while (iter.hasNext())
            {
                Node codeNode = iter.next();
    
                String sCodeTypeOid = codeNode.getValue("TypeObjectId");    //$NON-NLS-1$
                String sCodeOid = codeNode.getValue("ValueObjectId");       //$NON-NLS-1$

                m_logger.log(Level.CONFIG, "\t\tCodeTypeObjectId = " + sCodeTypeOid + ", CodeValueObjectId = " + sCodeOid); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

                // A missing type or value id throws and stops the conversion of this node. Ids
                // that are present but unresolved are only logged and skipped.
                if (sCodeTypeOid == null || sCodeTypeOid.trim().equals(""))                                                 //$NON-NLS-1$
                    throw new XMLImporterException("Missing TypeObjectId in <Code> section when importing "                //$NON-NLS-1$
                            + boHelper.getClassName() + " " + sOid + "."); // $NON-NLS-1$ //$NON-NLS-2$
                        
                if (sCodeOid == null || sCodeOid.trim().equals(""))                                     //$NON-NLS-1$
                    throw new XMLImporterException("Missing ValueObjectId in <Code> section when importing " //$NON-NLS-1$
                    + boHelper.getClassName() + " " + sOid + "."); // $NON-NLS-1$ //$NON-NLS-2$

                ObjectId typeObjectId = ObjectId.fromString(sCodeTypeOid);
                // Code types and code values are looked up under names built from the class name.
                // For example, class "Project" gives "ProjectCodeType" and "ProjectCode".
                ImportOption typeOption = m_context.getObjectStore().getOption(boHelper.getClassName() + "CodeType", typeObjectId);   // $NON-NLS-1$

                // A code type marked DO_NOT_IMPORT drops the assignment without logging.
                if (ImportOption.DO_NOT_IMPORT == typeOption) continue;

                ObjectId dbCodeTypeOid = m_context.getDbLookup().getNewId(boHelper.getClassName() + "CodeType", typeObjectId); //$NON-NLS-1$

                // A type id the DB lookup cannot map is logged at CONFIG and skipped.
                if (dbCodeTypeOid == null) 
                {
                    String msg = MessageFormat.format("{0}: invalid code assignment of TypeObjectId '{1}' is not being imported.", LogHelper.getDescriptor(node, boHelper), sCodeTypeOid); //$NON-NLS-1$
                    m_logger.log(Level.CONFIG, msg);
                    continue;
                }

                ObjectId codeObjectId = ObjectId.fromString(sCodeOid);
                ImportOption codeOption = m_context.getObjectStore().getOption(boHelper.getClassName() + "Code", codeObjectId); //$NON-NLS-1$

                // A code value marked DO_NOT_IMPORT is likewise dropped without logging.
                if (ImportOption.DO_NOT_IMPORT == codeOption) continue;

                ObjectId dbCodeOid = m_context.getDbLookup().getNewId(boHelper.getClassName() + "Code", codeObjectId); //$NON-NLS-1$

                if (dbCodeOid == null) 
                {
                    String msg = MessageFormat.format("{0}: invalid code assignment of ValueObjectId '{1}' is not being imported.", LogHelper.getDescriptor(node, boHelper), sCodeOid); //$NON-NLS-1$
                    m_logger.log(Level.CONFIG, msg);
                    continue;
                }

                // The secure-code privilege check gets the source type id string along with the DB
                // lookup.
                if (!m_context.getBulkOps().canAssignSecureCode(boHelper.getClassName() + "CodeType", sCodeTypeOid, m_context.getDbLookup()))
                {
                    String msg = MessageFormat.format("{0} is not imported as security privilege is not assigned.", LogHelper.getDescriptor(node, boHelper));
                    m_logger.log(Level.WARNING, msg);
                    continue;
                }            

                // Queued with the database ids for both type and value and with the owner's id.
                m_persistenceProvider.addCodeAssignment(create, boHelper.getClassName(), oid, dbCodeTypeOid, dbCodeOid);
            }
        }
    }


    @SuppressWarnings("deprecation")
    private void convertUDFAssignments(Node node, boolean create) 
        throws XMLImporterException, XMLProcessingException
    {
        // Follows the same steps as code assignments, except that an unresolved UDF type or code
        // id throws instead of being skipped.
        Iterator<Node> iter = node.getChildrenIterator("UDF");    //$NON-NLS-1$
        if (iter != null && iter.hasNext())
        {
            InternalBOHelper<? extends BusinessObject> boHelper = m_context.getBOHelper();
            while (iter.hasNext())
            {
                Node codeNode = iter.next();
    
                String sUDFTypeOid = codeNode.getValue("TypeObjectId");          //$NON-NLS-1$

                if (sUDFTypeOid == null || sUDFTypeOid.trim().equals("")) //$NON-NLS-1$
                    throw new XMLImporterException("Missing TypeObjectId in <UDF> section when importing " //$NON-NLS-1$
                        + boHelper.getClassName() + " " + node.getObjectId(boHelper) + "."); // $NON-NLS-1$ //$NON-NLS-2$

                ObjectId udfTypeObjectId = ObjectId.fromString(sUDFTypeOid);
                ImportOption typeOption = m_context.getObjectStore().getOption("UDFType", udfTypeObjectId); //$NON-NLS-1$

                // A UDF type marked DO_NOT_IMPORT drops the assignment without logging.
                if (ImportOption.DO_NOT_IMPORT == typeOption) continue;

                ObjectId dbUDFTypeOid = m_context.getDbLookup().getNewId("UDFType", udfTypeObjectId); //$NON-NLS-1$

                // A type id missing from the DB lookup is an error here, unlike in
                // convertCodeAssignments.
                if (dbUDFTypeOid == null) 
                    throw new XMLImporterException("Invalid TypeObjectId in <UDF> section: " //$NON-NLS-1$
                        + sUDFTypeOid + " when importing "+ boHelper.getClassName() + " " + node.getObjectId(boHelper) + "."); //$NON-NLS-1$ //$NON-NLS-2$

                // Without privilege on this UDF type, the assignment is logged at WARNING and
                // skipped.
                if (!m_context.getBulkOps().canAssignSecureCode("UDFType", sUDFTypeOid, 
                        m_context.getDbLookup())) 
                {
                    String msg = MessageFormat.format("{0} : UDF assignment for UDFType ({1}) is not imported as the security privilege is not assigned.", 
                            LogHelper.getDescriptor(node, boHelper), sUDFTypeOid);
                    m_logger.log(Level.WARNING, msg);
                    continue;
                }

                // The owner id is read from the node's ObjectId field, which
                // mapObjectIdBeforeConvert never rewrites.
                String sForeignOid = node.getValue("ObjectId");     //$NON-NLS-1$
                ObjectId foreignOid = ObjectId.fromString(sForeignOid);

                String sUDFCodeOid = codeNode.getValue("CodeObjectId");         //$NON-NLS-1$

                // A non-blank CodeObjectId makes this a code-valued UDF. Otherwise the value comes
                // from one of the typed value fields.
                if (sUDFCodeOid != null && !sUDFCodeOid.trim().equals("")) //$NON-NLS-1$
                {
                    ObjectId udfCodeObjectId = ObjectId.fromString(sUDFCodeOid);
                    ImportOption codeOption = m_context.getObjectStore().getOption("UDFCode", udfCodeObjectId); //$NON-NLS-1$

                    if (ImportOption.DO_NOT_IMPORT == codeOption) continue;

                    ObjectId dbUDFCodeOid = m_context.getDbLookup().getNewId("UDFCode", udfCodeObjectId); //$NON-NLS-1$

                    if (dbUDFCodeOid == null) 
                        throw new XMLImporterException("Invalid CodeObjectId in <UDF> section: " //$NON-NLS-1$
                            + sUDFCodeOid + " when importing "+ boHelper.getClassName() + " " //$NON-NLS-1$ //$NON-NLS-2$
                            + node.getObjectId(boHelper) + "."); //$NON-NLS-1$

                    m_logger.log(Level.CONFIG, "\t\tUDFTypeObjectId = " + sUDFTypeOid + //$NON-NLS-1$
                                                ", UDFCodeObjectId = " + sUDFCodeOid); //$NON-NLS-1$
 
                    m_persistenceProvider.addUDFAssignment(create, boHelper.getClassName(), foreignOid, 
                            dbUDFTypeOid, dbUDFCodeOid);
                } 
                else 
                {
                    // processUDFNode copies the first typed value present into DataValue, so
                    // DataValue must be read after this call.
                    UDFDataType udfDataType = processUDFNode(codeNode);
                    String sValue = codeNode.getValue("DataValue");      //$NON-NLS-1$

                    // A node with no typed value field gives a null type and throws.
                    if (udfDataType == null || udfDataType == UDFDataType.NULL) 
                        throw new XMLImporterException("Invalid UDF data type " //$NON-NLS-1$
                                + " when importing "+ boHelper.getClassName() + " " //$NON-NLS-1$ //$NON-NLS-2$
                                + node.getObjectId(boHelper) + "."); //$NON-NLS-1$                    

                    // Cost UDF assignments are not imported without the financial field privilege.
                    if (udfDataType.equals(UDFDataType.COST) &&
                         !m_context.getBulkOps().canViewObjectFinancials(boHelper.getClassName()))
                    {
                         m_logger.log(Level.CONFIG, "\t\tUDF Assignment (UDFTypeObjectId = " + sUDFTypeOid + //$NON-NLS-1$
                                                    ", DataType = " + udfDataType.getDescription() + ", Value = " + sValue + //$NON-NLS-1$ //$NON-NLS-2$
                                                    ") skipped as security privilege is not assigned.");  //$NON-NLS-1$
                        continue;
                    }

                    // An indicator UDF with a blank value gets the NONE indicator's description
                    // instead of being rejected.
                    if ((udfDataType.equals(UDFDataType.INDICATOR)) &&
                        (sValue == null || "".equals(sValue.trim())))
                    {
                        sValue = UDFIndicator.NONE.getDescription();
                        m_logger.log(Level.WARNING, "\tIndicatorValue on UDF is null, set to default value " + UDFIndicator.NONE.getDescription());
                    }

                    m_logger.log(Level.CONFIG, "\t\tUDFTypeObjectId = " + sUDFTypeOid + //$NON-NLS-1$
                                                ", DataType = " + udfDataType.getDescription() + ", Value = " + sValue); //$NON-NLS-1$ //$NON-NLS-2$
                    // A value UDF is queued with its database type id, data type and text value.
                    m_persistenceProvider.addUDFAssignment(create, boHelper.getClassName(), foreignOid, 
                            dbUDFTypeOid, udfDataType, sValue);
                }
            }
        }
    }


    /**
     * Checks the typed value fields in a fixed order: start date, finish date, integer, double,
     * text, cost, indicator. The first non-null one wins, its value is copied into DataValue and
     * its type is returned. With both StartDateValue and TextValue set, the result is START_DATE.
     * Returns null when none is set.
     */
    private UDFDataType processUDFNode(Node node) 
    {
         UDFDataType dataType = null;
         String dv = "DataValue";   //$NON-NLS-1$
         if (node.getValue("StartDateValue") != null) 
         {                                  //$NON-NLS-1$
                 dataType = UDFDataType.START_DATE;
                 node.setValue(dv, node.getValue("StartDateValue"));       //$NON-NLS-1$
         } 
         else if (node.getValue("FinishDateValue") != null) 
         {                   //$NON-NLS-1$
                 dataType = UDFDataType.FINISH_DATE;
                 node.setValue(dv, node.getValue("FinishDateValue"));      //$NON-NLS-1$
         } 
         else if (node.getValue("IntegerValue") != null) 
         {                         //$NON-NLS-1$
                 dataType = UDFDataType.INTEGER;
                 node.setValue(dv, node.getValue("IntegerValue"));         //$NON-NLS-1$
         } 
         else if (node.getValue("DoubleValue") != null) 
         {                          //$NON-NLS-1$
                 dataType = UDFDataType.DOUBLE;
                 node.setValue(dv, node.getValue("DoubleValue"));          //$NON-NLS-1$
         } 
         else if (node.getValue("TextValue") != null) 
         {                            //$NON-NLS-1$
                 dataType = UDFDataType.TEXT;
                 node.setValue(dv, node.getValue("TextValue"));            //$NON-NLS-1$
         } 
         else if (node.getValue("CostValue") != null) 
         {                            //$NON-NLS-1$
                 dataType = UDFDataType.COST;
                 node.setValue(dv, node.getValue("CostValue"));            //$NON-NLS-1$
         }     
         else if (node.getValue("IndicatorValue") != null)
         {                             //$NON-NLS-1$
             dataType = UDFDataType.INDICATOR;
             node.setValue(dv, node.getValue("IndicatorValue"));            //$NON-NLS-1$
          }
         return dataType;
    }


    /**
     * Replaces each invalid enum field value with the description of that field's default, so the
     * converter gets a usable value.
     */
    protected void processEnumBeforeConvert(Node node) 
        throws XMLImporterException
    {
        InternalBOHelper<? extends BusinessObject> boHelper = m_context.getBOHelper();

        for (Iterator<Node.FieldNV> iter = node.getFieldNVIterator(); iter.hasNext(); )
        {
            Node.FieldNV nv = iter.next();
            String fieldName = nv.getName();
            String fieldValue = nv.getValue();

            try {
                if (boHelper.isField(fieldName))
                {
                    int fieldType = boHelper.getFieldType(fieldName);
                    // Field types at or above ENUM_START_INDEX are handled as enums. Other types
                    // are left untouched.
                    if (fieldType >= FieldTypes.ENUM_START_INDEX) 
                    {
                        EnumType enumObj = boHelper.getEnumObject(fieldName, fieldValue);
            
                        // A value is valid when it resolves to an enum object whose int value is
                        // not -1. Such values are kept.
                        if (enumObj != null && enumObj.intValue() != -1)
                            continue;

                        String defaultValue = boHelper.getEnumDefaultValue(fieldName);
                        // Without a default, the invalid value stays in the node for the converter
                        // to handle.
                        if (defaultValue != null) 
                        {
                            // change to its default
                            EnumType defaultEnumObj = boHelper.getEnumObject(fieldName, defaultValue);
                            // The node receives the default's description rather than the raw
                            // default string.
                            defaultValue = defaultEnumObj.getDescription();

                            String msg = MessageFormat.format("{0} : value {1} of enum field {2} is invalid, changed to default {3}.", //$NON-NLS-1$
                                            LogHelper.getDescriptor(node, boHelper), fieldValue, fieldName, defaultValue);
                            m_logger.log(Level.WARNING, msg);

                            node.setValue(fieldName, defaultValue);
                        }
                    }
                }
            } catch (BusinessObjectException e) {
                // Helper failures are rethrown as XMLImporterException with the same message.
                throw new XMLImporterException(e.getMessage(), e);
            }
        }
    }
 

    /**
     * Turns the node into a business object and queues its UDF and code assignments. The create
     * flag decides between new-object and update handling.
     */
    protected BusinessObject convertToBusinessObject(Node node, Match match, ObjectId matchedOid, 
                ImportOption importOption, boolean create) 
        throws XMLImporterException, XMLProcessingException
    {
        // convert Node to BusinessObject
        Convertible converter = ConverterFactory.getConverter(m_context.getBOHelper().getClassName(), m_logger);
        BusinessObject newBo = null;

        try 
        {
            // clear fields before converting
            m_context.getBulkOps().removeRestrictedFields(m_context.getBOHelper().getClassName(), node);
            // Runs after the restricted fields are removed, so the refining and the steps after it
            // never see those fields. Enum values are normalized and reference ids mapped before
            // conversion, so the converter gets valid enums and database ids.
            postMatchRefineNode(match, importOption, node, create);
            processEnumBeforeConvert(node);
            mapObjectIdBeforeConvert(node);

            newBo = converter.toBusinessObject(m_context.getSession(), node, create, false);

            // Only updates get matchedOid, so the converted object targets the existing record.
            if (matchedOid != null && !create) newBo.setObjectId(matchedOid);

            if (create) 
                postConvertForCreate(node, newBo);
            else  
                postConvertForUpdate(node, match.getDBNode(), newBo);

            // Only business object types whose definition allows UDFs get their UDF sections
            // processed.
            if (m_context.getBOHelper().getBODef().getCanHaveUDF())  //Only BOs that can have UDFs will have UDF assignments
                convertUDFAssignments(node, create);

            // Code assignments are processed only for activity, project and resource object types.
            // All others skip them.
            switch (m_context.getObjectType()) 
            {
                case ACTIVITY:
                case PROJECT:
                case RESOURCE:
                    convertCodeAssignments(node, create);
                    break;
                default:
                    break;
            }            
        } 
        catch (BusinessObjectException e) 
        {
            // Business object failures are rethrown as XMLImporterException.
            throw new XMLImporterException(e.getMessage(), e);
        }
        return newBo;
    }


    /**
     * Batch n covers indexes n*512 up to (n+1)*512. With 1100 nodes, batch 2 runs from 1024 to
     * 1536, clamped to 1100. Batch 3 starts at 1536, at or past the size, and returns null.
     */
    private List<Node> getBatch(int batch, List<Node> nodeList) 
    {
        int startIndex = batch * DefaultProcessor.PROCESS_BATCH_SIZE;
        int endIndex = (batch + 1) * DefaultProcessor.PROCESS_BATCH_SIZE;

        if (startIndex >= nodeList.size()) {
            return null;
        }

        endIndex = endIndex > nodeList.size() ? nodeList.size() : endIndex;

        // subList returns a view backed by nodeList, not a copy.
        List<Node> subList = nodeList.subList(startIndex, endIndex);
        return subList;
    }


    /**
     * Imports business objects into P6.
     * 
     * @param nodeList the list of nodes to import
     * 
     * @throws XMLImporterException, XMLProcessingException
     */
    @Override
    public void importObject(List<Node> nodeList) 
        throws XMLImporterException, XMLProcessingException
    {
        try {
            // The loop ends on the first null or empty batch. An empty list breaks at once, and
            // persist is never called.
            for (int batch = 0; ; batch++) {
                List<Node> subList = getBatch(batch, nodeList);

                if (subList == null || subList.size() == 0)
                    break;

                // process each node
                for (Node node : subList) 
                {
                    // Passing a null match makes processObject run its own matching. After all
                    // nodes of the batch are processed, the queued work is persisted with the
                    // transaction id.
                    processObject(node, null);
                }
    
                // persist in batch
                m_persistenceProvider.persist(m_context.getTransactionId());
            }

            // Unmatched objects are queued for deletion only after every batch is persisted, and
            // only when the option is set for this class. An ObjectTypeAbortException ends the
            // batches and skips this step too.
            if (m_context.getImportOptions().isDeleteUnreferenced(m_context.getBOHelper().getClassName())) 
            {
                m_persistenceProvider.persistDeleteUnreferenced(m_context.getTransactionId(), getDeleteUnreferencedSet());
            }
        } 
        catch (ObjectTypeAbortException e) {
            // skip the importing of rest of the objects for this object type.
        }

    }


    /**
     * Collects the ids of every object the store reports as unmatched, to be handed to
     * persistDeleteUnreferenced.
     */
    protected Set<ObjectId> getDeleteUnreferencedSet()
        throws XMLProcessingException, XMLImporterException
    {
        // The store is loaded for this processor's filter key before the unmatched objects are
        // read.
        m_store.load(getFilterKey());

        Set<ObjectId> deleteUnreferencedSet = new HashSet<ObjectId>();

        // Each map entry holds a list of nodes. Their ids are merged into one set, so duplicates
        // collapse.
        Map<String, List<Node>> unmatchedBOs = m_store.getAllUnmatchedBOs();
        for (List<Node> nodeList : unmatchedBOs.values()) 
        {
            for (Node node : nodeList) 
            {
                deleteUnreferencedSet.add(node.getObjectIdObject(m_context.getBOHelper()));
            }
        }
        return deleteUnreferencedSet;
    }

}
