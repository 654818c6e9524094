/*
 * Imports one business-object type from parsed XML nodes by matching each file node to a database
 * node, choosing create, update, keep or skip from the configured import option, and queueing the
 * result on a persister. processNodeList cuts the node list into batches, runs importNode on every
 * node in a batch, then flushes the persister before moving on. For each created or updated
 * object, createOrUpdateBusinessObject strips restricted fields, repairs enum values and rewrites
 * file object ids to new ids before conversion, then queues UDF and code assignments. The
 * context's object store records the option chosen for each file object id, and later steps read
 * it back to skip references to objects that were excluded.
 */
package com.pelsavia.integration.client.xml.xmlimporter.hierarchy;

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
import com.pelsavia.integration.client.xml.io.resources.BusinessObjectConverter;
import com.pelsavia.integration.client.xml.io.resources.BusinessObjectConverterFactory;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.ObjectLogFormatter;
import com.pelsavia.integration.client.xml.xmlimporter.ObjectTypeAbortException;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.nodes.NodeAccess;
import com.pelsavia.integration.client.xml.xmlimporter.reference.NodeReference;
import com.pelsavia.integration.client.xml.xmlimporter.uniqueness.CheckerFactory;
import com.pelsavia.integration.client.xml.xmlimporter.uniqueness.ImportChecker;
import com.pelsavia.integration.client.xml.xmlimporter.handler.HandlerFactory2;
import com.pelsavia.integration.client.xml.xmlimporter.handlers.ImportPersister;

import java.text.MessageFormat;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

/**
 * <p>Top level imports objects that implement the {@link com.pelsavia.integration.client.bo.BusinessObject BusinessObject} interface</p>
 *
 */
public abstract class BusinessObjectImporter extends ImportHandler {
    /**
     * Number of file nodes handled before each persister flush; it is static and not final, so a
     * change affects every importer instance.
     */
    protected static int BATCH_SIZE = 512;

    /**
     * Checked before every create; a null checker lets every create proceed without a uniqueness
     * test.
     */
    protected ImportChecker uniqueConstraintResolver;

    /**
     * Collects queued creates, updates, code and UDF assignments; importAll writes them once per
     * batch, and deleteUnreferenced runs after the last batch.
     */
    protected ImportPersister persister;

    /**
     * Constructor taking an import context.
     *
     * @param context The ImportContext for this import.
     */
    public BusinessObjectImporter(ImportContext context) throws XMLImporterException {
        // Must run first because the checker below is built from the inherited context and
        // dbNodeStore that the superclass provides.
        super(context);

        this.uniqueConstraintResolver = CheckerFactory.create(context, this, dbNodeStore);
        this.persister = HandlerFactory2.create(context);
    }

    /**
     * Import the data from the given node.
     *
     * @param node  Node to import.
     * @param match the matched node
     * @throws XMLImporterException If errors are encountered.
     */
    protected void importNode(Node node, NodeAccess match)
            throws XMLImporterException, XMLProcessingException {
        // The helper describes the object type being imported, and its class name keys every stat,
        // object-store and lookup entry below.
        InternalBOHelper<? extends BusinessObject> boHelper = context.getBOHelper();

        // Get the configured import option for this object type
        ImportOption initialOption = context.getImportOptions().getImportOption(boHelper.getClassName(), context.isProjectSpecific());

        // check the reference object exists
        ImportOption importOption = validateReferences(initialOption, node);

        // remove reference fields not valid
        removeUnresolvedReferences(importOption, node);

        // lookup the node
        if (match == null) {
            // A caller-supplied match is reused; otherwise the node is matched against the
            // database using the validated option.
            match = matchWithDrivingRefs(importOption, node);
        }

        // get ObjectIds from node and db node
        ObjectId objectId = node.getObjectIdObject(boHelper);
        // Null when there is no match or the match has no database node, and the create branch
        // treats that as a new object.
        ObjectId matchedOid =
                (match != null && match.getDbNode() != null? match.getDbNode().getObjectIdObject(boHelper) : null);

        // Option to add the node because no match or the import option dictates
        importOption = processMatch(match, importOption, node);

        // Creation happens when the object is not excluded and either nothing matched or
        // CREATE_NEW asks for a new copy even though a match exists. This branch always returns,
        // so a CREATE_NEW object that matched is not counted in the match stat at the end.
        if (importOption != ImportOption.DO_NOT_IMPORT &&
                (matchedOid == null || importOption == ImportOption.CREATE_NEW)) {

            // check security privileges on this business object
            if (!context.getBulkOps().canAddObject(boHelper, context.isProjectSpecific(), node, context.getDbLookup())) {
                // Without add privilege the node is counted as skipped and recorded as
                // DO_NOT_IMPORT, so later references to its file id are dropped too.
                String msg = MessageFormat.format("{0} is not created as security privilege is not assigned.",
                        ObjectLogFormatter.describe(node, boHelper));

                logger.log(Level.WARNING, msg);
                // track the skipped/ignored node
                context.getStatTracker().updateSkippedStat(boHelper.getClassName(), 1);
                context.getObjectStore().setOption(boHelper.getClassName(), objectId, ImportOption.DO_NOT_IMPORT);

                // Only WBS objects are also marked as not created in the lookup, in addition to
                // the DO_NOT_IMPORT option.
                if ("WBS".equals(boHelper.getClassName())) {
                    context.getDbLookup().markNotCreated(boHelper.getClassName(), objectId);
                }
                return;
            }

            // A subclass hook can refuse the match; the node is then left with no option, stat or
            // lookup entry recorded.
            if (!isMatchAcceptable(node, match)) {
                return;
            }

            // check unique constraints for this new business object
            NodeReference refNode = new NodeReference(node);
            // The same refNode passed to the checker is the one queued with the new object, so
            // both refer to one node wrapper.
            if (uniqueConstraintResolver == null || uniqueConstraintResolver.check(node, refNode, context.getTransactionId())) {
                // create=true makes the conversion build a new object and attach code and UDF
                // assignments as creates.
                BusinessObject newBo = createOrUpdateBusinessObject(node, match, matchedOid, importOption, true);
                context.getObjectStore().setOption(boHelper.getClassName(), objectId, importOption);
                // The lookup maps the file object id to the created object, so getNewId calls in
                // later nodes can resolve references to it.
                context.getDbLookup().addCreated(boHelper.getClassName(), new NodeReference(node),
                		null, objectId);

                persister.queueCreate(refNode, newBo);
            } else {
                    // When a unique constraint cannot be resolved, the node is skipped and marked
                    // DO_NOT_IMPORT, and subclasses get the node through onUniqueConstraintFailed.
                    context.getStatTracker().updateSkippedStat(boHelper.getClassName(), 1);
                    context.getObjectStore().setOption(boHelper.getClassName(), objectId, ImportOption.DO_NOT_IMPORT);

                    String msg = MessageFormat.format("{0} is not created as unique constraint cannot be resolved.",
                            ObjectLogFormatter.describe(node, boHelper));

                    logger.log(Level.WARNING, msg);

                    onUniqueConstraintFailed(node);
            }
            // Reaching the else-if means the option is not DO_NOT_IMPORT and matchedOid is
            // non-null, so match and its database node are non-null in the update code.
            return;
        } else if (!(importOption == ImportOption.DO_NOT_IMPORT || importOption == ImportOption.KEEP_EXISTING)) {
            // update existing business object
            if (importOption == ImportOption.UPDATE_EXISTING) {
                // check security privileges on this business object
                if (!context.getBulkOps().canUpdateObject(boHelper, context.isProjectSpecific(), node, match.getDbNode(), context.getDbLookup())) {
                    // Without update privilege the object is kept as it is in the database,
                    // recorded as matched, counted as skipped, and stored as KEEP_EXISTING.
                    String msg = MessageFormat.format("{0} {1} is not being updated by {2} from xml as security privilege is not assigned.",
                            boHelper.getClassName(), matchedOid, ObjectLogFormatter.describe(node, boHelper));

                    logger.log(Level.WARNING, msg);

                    // The reference wraps the database node, not the file node, since the existing
                    // object stays unchanged.
                    NodeReference refNode = new NodeReference(match.getDbNode());
                    context.getDbLookup().addMatched(boHelper.getClassName(), refNode,
                    		matchedOid, objectId);

                    context.getStatTracker().updateSkippedStat(boHelper.getClassName(), 1);
                    context.getObjectStore().setOption(boHelper.getClassName(), objectId, ImportOption.KEEP_EXISTING);
                    // Subclasses see the pair as matched even though no update is queued.
                    onMatchedNodes(node, match.getDbNode());
                    return;
                } else {
                    // When no update is required, the existing object is recorded as matched and
                    // KEEP_EXISTING and the method returns before the match stat, so that case
                    // adds to neither the update stat nor the match stat.
                    if (isUpdateRequired(node, match.getDbNode())) {
                        // queue for update
                        NodeReference refNode = new NodeReference(node);
                        // create=false sets the matched database id on the object and treats code
                        // and UDF assignments as updates.
                        BusinessObject newBo = createOrUpdateBusinessObject(node, match, matchedOid, importOption, false);
                        // Records the file id to matched id pair so that later references to this
                        // file object resolve to the existing database object.
                        context.getDbLookup().addUpdated(boHelper.getClassName(), new NodeReference(node),
                        		matchedOid, objectId);
                        context.getObjectStore().setOption(boHelper.getClassName(), objectId, importOption);
                        context.getStatTracker().updateUpdateStat(boHelper.getClassName(), 1);

                        persister.queueUpdate(refNode, newBo);
                    } else {
                        NodeReference refNode = new NodeReference(match.getDbNode());
                        context.getDbLookup().addMatched(boHelper.getClassName(), refNode,
                        		matchedOid, objectId);
                        context.getObjectStore().setOption(boHelper.getClassName(), objectId, ImportOption.KEEP_EXISTING);
                        return;
                    }
                }
            }
        } else {
            // DO_NOT_IMPORT and KEEP_EXISTING end here. With a database match the pair is still
            // recorded, so references from other nodes resolve to the existing object.
            if (match != null && match.getDbNode() != null) {
                NodeReference refNode = new NodeReference(match.getDbNode());
                context.getDbLookup().addMatched(boHelper.getClassName(), refNode, matchedOid, objectId);
            } else if ("WBS".equals(boHelper.getClassName())) {
                // Unmatched WBS objects are marked as not created, as in the privilege-refused
                // create case.
                context.getDbLookup().markNotCreated(boHelper.getClassName(), objectId);
            }
            context.getStatTracker().updateSkippedStat(boHelper.getClassName(), 1);
            // Stores the option itself, so a DO_NOT_IMPORT recorded here makes later code and
            // criterion lookups skip this object.
            context.getObjectStore().setOption(boHelper.getClassName(), objectId, importOption);
        }

        // Only the update path and the keep or skip path reach this, so a match counts once in
        // each case.
        if (matchedOid != null) {
            context.getStatTracker().updateMatchStat(boHelper.getClassName(), 1);
        }
    }

    /**
     * Resolve the embedded references with object ids in the node, these objects must be part of this or a prior import.
     *
     * @param node Node currently being imported.
     * @throws XMLImporterException If errors are encountered.
     * @throws XMLProcessingException If errors are encountered.
     */
    protected void resolveObjectIdFields(Node node)
            throws XMLImporterException, XMLProcessingException {
        // Rewrites each reference field from the file's object id to the id the lookup holds for
        // it, for example a field value "123" whose target object was stored as 4567 becomes
        // "4567".
        InternalBOHelper<? extends BusinessObject> boHelper = context.getBOHelper();
        Iterator<Node.FieldNV> iter = node.getFieldNVIterator();

        while (iter.hasNext()) {
            Node.FieldNV nv = iter.next();
            String sName = nv.getName();

            // The node's own id is never translated, because the importer uses it as the file-side
            // key in the object store and lookup.
            if (sName.equals("ObjectId")) {
                continue;
            }

            String sValue = nv.getValue();

            // Blank or whitespace-only values are left untouched and take no part in the lookup.
            if (sValue != null && !sValue.trim().equals("")) {
            	// Value exists, attempt lookup only when it is a valid field and it is scriptable and writable

                if (boHelper.isScriptableField(sName) && boHelper.isWritableField(sName)) {
                    // A null class name means the field is not an object-id reference, so its
                    // value is kept as it is.
                    String sTargetObjectName = boHelper.getClassNameFromObjectIdFieldName(sName);

                    if (sTargetObjectName != null && sValue != null && !sValue.equals("")) {
                        ObjectId tmpObjId = ObjectId.fromString(sValue);
                        // A null result from the lookup leaves the file's original id in the node.
                        tmpObjId = context.getDbLookup().getNewId(sTargetObjectName, tmpObjId);
                        if (tmpObjId != null) {
                            String sObjId = tmpObjId.toString();
                            if (sObjId == null) {
                                if ("WBSObjectId".equals(sName)) {
                                    // allow null, ie use default
                                    continue;
                                }
                            }
                            // Overwrites the value in place on the node that is later converted
                            // into the business object.
                            node.setValue(sName, sObjId);
                            logger.log(Level.FINE, "\t" + sName + " = " + sObjId);
                        }
                    }
                }
            }
        }

        // any processing after fields resolved
        onFieldsResolved(node);
    }

    /**
     * Do any additional processing to the node after fields are resolved.
     * 
     * @param node
     * @throws XMLImporterException
     * @throws XMLProcessingException
     */
    public void onFieldsResolved(Node node)
        throws XMLImporterException, XMLProcessingException {
    }

    /*
     * Map the criteria with obj id only
     */
    protected void mapResourceRequestCriteria(Node rrNode)
            throws XMLImporterException, XMLProcessingException{
        // Request criteria refer to roles, resources or resource codes by file id; each one is
        // remapped to the new id or removed from the request node.
        Iterator<Node> iterCriterion = rrNode.getChildrenIterator("ResourceRequestCriterion");

        if (iterCriterion != null) {
            while (iterCriterion.hasNext()) {
                Node rrcNode = iterCriterion.next();

                // A criterion without a type is left in the node unchanged.
                String sType = rrcNode.getValue("CriterionType");

                if (sType == null || sType.equals("")) {
                    continue; // ignore
                }

                String sValueObjId = rrcNode.getValue("ValueObjectId");

                try {
                    CriterionType ct;
                    // A string of exactly one digit is parsed as a numeric criterion code; any
                    // other string goes to the name lookup.
                    if (sType.matches("[0-9]")) {
                        ct = CriterionType.getCriterionType(Integer.parseInt(sType));
                    } else {
                        ct = CriterionType.getCriterionType(sType);
                    }

                    // A criterion with a type but no value id is left in the node unchanged.
                    if (sValueObjId == null || sValueObjId.equals("")) {
                        continue;
                    }

                    // The value id must be a plain integer, and a non-numeric value ends up as an
                    // XMLProcessingException through the catch below.
                    ObjectId valueObjId = new ObjectId(Integer.parseInt(sValueObjId));
                    String valueTypeName = null;
                    ObjectId mapValueObjId = null;

                    // Primary role and role criteria both resolve against the Role lookup.
                    if (CriterionType.PRIMARYROLE.equals(ct) || CriterionType.ROLE.equals(ct)) {
                        valueTypeName = "Role";
                    } else if (CriterionType.RESOURCE.equals(ct)){
                        valueTypeName = "Resource";
                    } else if (CriterionType.RESOURCECODE.equals(ct)) {
                        valueTypeName = "ResourceCode";
                    } 

                    if (valueTypeName != null) {
                    	mapValueObjId = this.context.getDbLookup().getNewId(valueTypeName, valueObjId);
                    }

                        if (mapValueObjId != null) {
                            rrcNode.setValue("ValueObjectId", mapValueObjId.toString());
                        } else {
                            // A criterion whose value has no new id is removed through the
                            // iterator, so the criteria loop can go on safely.
                            iterCriterion.remove();
                            ImportOption option = 
                            	this.context.getObjectStore().getOption(valueTypeName, valueObjId);
                            // The log message tells apart a value that was explicitly excluded
                            // from one that is missing from the file, while both count as a
                            // skipped ResourceCriterion.
                            if (ImportOption.DO_NOT_IMPORT == option) {
                                this.context.getStatTracker().updateSkippedStat("ResourceCriterion", 1);
                                logger.log(Level.CONFIG, "ResourceCriterion is not imported, since " + valueTypeName +
                                        " with objectId " + valueObjId + " was not imported.");

                            } else {
                                this.context.getStatTracker().updateSkippedStat("ResourceCriterion", 1);
                                logger.log(Level.CONFIG, "ResourceCriterion is not imported, since " + valueTypeName +
                                " with objectId " + valueObjId + " is referenced in ResourceRequest but not defined in the file.");
                            }

                        }

                } catch (NumberFormatException e) {
                    // Number parse failures from both the type code and the value id are reported
                    // as one parsing error.
                    throw new XMLProcessingException("Parsing error.", e);
                }
            }
        }
    }

    /**
     * Queues code assignments from the node's Code children. Type and value ids are translated
     * through the lookup using keys of the form class name plus "CodeType" or "Code".
     */
    private void importCodeAssignments(Node node, boolean create)
            throws XMLImporterException, XMLProcessingException{
        Iterator<Node> iter = node.getChildrenIterator("Code");

        // With no Code children the privilege check is skipped, so no warning is logged.
        if (iter != null && iter.hasNext()) {
            InternalBOHelper<? extends BusinessObject> boHelper = context.getBOHelper();
            // Without edit rights on the object type, every code assignment for the node is
            // dropped together.
            if (!context.getBulkOps().canEditObjectType(boHelper.getClassName())) {
                logger.log(Level.WARNING,
                        MessageFormat.format("{0} code assignments are not imported as security privilege is not assigned.",
                                boHelper.getClassName()));
                return;
            }

            // Taken from the node's own ObjectId field, which resolveObjectIdFields never
            // rewrites.
            String sOid = node.getObjectId(boHelper);
            ObjectId oid = ObjectId.fromString(sOid);

            while (iter.hasNext()) {
                Node codeNode = iter.next();

                String sCodeTypeOid = codeNode.getValue("TypeObjectId");
                String sCodeOid = codeNode.getValue("ValueObjectId");

                logger.log(Level.CONFIG, "\t\tCodeTypeObjectId = " + sCodeTypeOid + ", CodeValueObjectId = " + sCodeOid);

                // A missing type or value id in any Code child aborts the node with an exception
                // instead of skipping the entry.
                if (sCodeTypeOid == null || sCodeTypeOid.trim().equals("")) {
                    throw new XMLImporterException("Missing TypeObjectId in <Code> section when importing " + 
                                boHelper.getClassName() + " " + sOid + ".");
                }

                if (sCodeOid == null || sCodeOid.trim().equals("")) {
                    throw new XMLImporterException("Missing ValueObjectId in <Code> section when importing " +
                            boHelper.getClassName() + " " + sOid + ".");
                }

                ObjectId typeObjectId = ObjectId.fromString(sCodeTypeOid);
                // A code type explicitly marked DO_NOT_IMPORT makes the assignment be skipped
                // silently, before any lookup or log.
                ImportOption typeOption = context.getObjectStore().getOption(boHelper.getClassName() + "CodeType", typeObjectId);
                if (ImportOption.DO_NOT_IMPORT == typeOption) {
                    continue;
                }

                // lookup will resolve type objid
                ObjectId dbCodeTypeOid =
                        context.getDbLookup().getNewId(boHelper.getClassName() + "CodeType", typeObjectId);

                // An unresolvable code type is logged at CONFIG and skipped, not thrown, unlike
                // the UDF handling.
                if (dbCodeTypeOid == null) {
                    // code type not found, skip this assignment
                    String msg = MessageFormat.format("{0}: invalid code assignment of TypeObjectId ''{1}'' is not being imported.",
                            ObjectLogFormatter.describe(node, boHelper), sCodeTypeOid);
                    logger.log(Level.CONFIG, msg);
                    continue;
                }
                
                ObjectId codeObjectId = ObjectId.fromString(sCodeOid);
                ImportOption codeOption = context.getObjectStore().getOption(boHelper.getClassName() + "Code", codeObjectId);
                // The same silent skip applies when the code value itself was excluded.
                if (ImportOption.DO_NOT_IMPORT == codeOption) {
                    continue;
                }

                // lookup value objid
                ObjectId dbCodeOid =
                        context.getDbLookup().getNewId(boHelper.getClassName() + "Code", codeObjectId);

                if (dbCodeOid == null) {
                    // code not found, skip this assignment
                    String msg = MessageFormat.format("{0}: invalid code assignment of ValueObjectId ''{1}'' is not being imported.",
                            ObjectLogFormatter.describe(node, boHelper), sCodeOid);
                    logger.log(Level.CONFIG, msg);
                    continue;
                }

                // The secure-code check receives the file's type id string, not the resolved
                // database id.
                if (!context.getBulkOps().canAssignSecureCode(boHelper.getClassName() + "CodeType", sCodeTypeOid, context.getDbLookup())) {
                    String msg = MessageFormat.format("{0} is not imported as security privilege is not assigned.",
                            ObjectLogFormatter.describe(node, boHelper));

                    logger.log(Level.WARNING, msg);
                    continue;
                }

                // The create flag tells the persister whether the owning object is being created
                // or updated.
                persister.addCodeAssignment(create, boHelper.getClassName(), oid, dbCodeTypeOid, dbCodeOid);
            }
        }
    }

    /**
     * Queues UDF assignments from the node's UDF children. A child with a CodeObjectId becomes a
     * code UDF, and any other child becomes a typed value.
     */
    private void importUdfAssignments(Node node, boolean create)
            throws XMLImporterException, XMLProcessingException{
        Iterator<Node> iter = node.getChildrenIterator("UDF");

        if (iter != null && iter.hasNext()) {
            InternalBOHelper<? extends BusinessObject> boHelper = context.getBOHelper();

            while (iter.hasNext()) {
                Node codeNode = iter.next();

                // A missing type id throws, while an excluded type is skipped and an unresolvable
                // one throws after the lookup.
                String sUDFTypeOid = codeNode.getValue("TypeObjectId");

                if (sUDFTypeOid == null || sUDFTypeOid.trim().equals("")) {
                    throw new XMLImporterException("Missing TypeObjectId in <UDF> section when importing " +
                                boHelper.getClassName() + " " + node.getObjectId(boHelper) + ".");
                }
                ObjectId udfTypeObjectId = ObjectId.fromString(sUDFTypeOid);
                ImportOption typeOption = context.getObjectStore().getOption("UDFType", udfTypeObjectId);
                if (ImportOption.DO_NOT_IMPORT == typeOption) {
                    continue;
                }
                // lookup will resolve type objid.
                ObjectId dbUDFTypeOid =
                        context.getDbLookup().getNewId("UDFType", udfTypeObjectId);

                if (dbUDFTypeOid == null) {
                    // UDF type not found
                    throw new XMLImporterException("Invalid TypeObjectId in <UDF> section: " + sUDFTypeOid + 
                            " when importing " + boHelper.getClassName() + " " + node.getObjectId(boHelper) + ".");
                }

                // A UDF type that is not permitted for secure assignment is logged and skipped,
                // and other UDFs on the node still go ahead.
                if (!context.getBulkOps().canAssignSecureCode("UDFType", sUDFTypeOid, context.getDbLookup())) {
                    String msg = MessageFormat.format("{0} : UDF assignment for UDFType ({1}) is not imported as the security privilege is not assigned.",
                            ObjectLogFormatter.describe(node, boHelper), sUDFTypeOid);

                    logger.log(Level.WARNING, msg);
                    continue;
                }

                // The owning object's id is read from the node's ObjectId field, as in the code
                // assignments.
                String sForeignOid = node.getValue("ObjectId");
                ObjectId foreignOid = ObjectId.fromString(sForeignOid);

                // UDF Type can be for text, integer, double, date & code.
                String sUDFCodeOid = codeNode.getValue("CodeObjectId");
                // A non-blank CodeObjectId takes precedence, so any data values in the same UDF
                // child are ignored.
                if (sUDFCodeOid != null && !sUDFCodeOid.trim().equals("")) {
                    // code UDF Type
                    ObjectId udfCodeObjectId = ObjectId.fromString(sUDFCodeOid);
                    ImportOption codeOption = context.getObjectStore().getOption("UDFCode", udfCodeObjectId);
                    if (ImportOption.DO_NOT_IMPORT == codeOption) {
                        continue;
                    }
                    // lookup value objid
                    ObjectId dbUDFCodeOid = context.getDbLookup().getNewId("UDFCode", udfCodeObjectId);

                    // A code value that is not excluded but cannot be resolved aborts the node.
                    if (dbUDFCodeOid == null) {
                        // UDF code not found
                        throw new XMLImporterException("Invalid CodeObjectId in <UDF> section: " + sUDFCodeOid + 
                                " when importing " + boHelper.getClassName() + " " + node.getObjectId(boHelper) + ".");
                    }

                    logger.log(Level.CONFIG, "\t\tUDFTypeObjectId = " + sUDFTypeOid + ", UDFCodeObjectId = " + sUDFCodeOid);

                    persister.addUDFCode(create, boHelper.getClassName(), foreignOid, dbUDFTypeOid, dbUDFCodeOid);
                } else {
                    // Must run before DataValue is read, because it copies the typed value into
                    // DataValue.
                    UDFDataType udfDataType = resolveUdfDataType(codeNode);
                    String sValue = codeNode.getValue("DataValue");
                    // A child with no recognised value element gets no type and raises an
                    // exception.
                    if (udfDataType == null || udfDataType == UDFDataType.NULL) {
                        throw new XMLImporterException("Invalid UDF data type  when importing " +
                                boHelper.getClassName() + " " + node.getObjectId(boHelper) + ".");
                    }

                    // Cost values need financial view rights on the object type; without them only
                    // this assignment is skipped, at CONFIG level.
                    if (udfDataType.equals(UDFDataType.COST) && !context.getBulkOps().canViewObjectFinancials(boHelper.getClassName())) {
                        logger.log(Level.CONFIG, "\t\tUDF Assignment (UDFTypeObjectId = " + sUDFTypeOid + 
                                ", DataType = " + udfDataType.getDescription() + ", Value = " + sValue +
                                ") skipped as security privilege is not assigned.");
                    } else {
                        // An empty indicator is replaced by the NONE description and still queued.
                        if (udfDataType.equals(UDFDataType.INDICATOR) && 
                                (sValue == null || "".equals(sValue.trim()))) {
                            // set to default value
                            sValue = UDFIndicator.NONE.getDescription();
                            logger.log(Level.WARNING, "\tIndicatorValue on UDF is null, set to default value " +
                                    UDFIndicator.NONE.getDescription());
                        }

                        logger.log(Level.CONFIG, "\t\tUDFTypeObjectId = " + sUDFTypeOid + ", DataType = " + 
                                udfDataType.getDescription() + ", Value = " + sValue);

                        persister.addUDFValue(create, boHelper.getClassName(), foreignOid, dbUDFTypeOid, udfDataType, sValue);
                    }
                }
            }
        }
    }

    /**
     * Picks the data type from the first typed value element present, checked in a fixed order:
     * start date, finish date, integer, double, text, cost, indicator. An empty string counts as
     * present, so a child holding both an empty StartDateValue and an IntegerValue becomes
     * START_DATE. It also copies the chosen value into DataValue on the node and returns null if
     * none is found.
     */
    private UDFDataType resolveUdfDataType(Node node) {
        UDFDataType dataType = null;
        String dv = "DataValue";
        if (node.getValue("StartDateValue") != null) {
            dataType = UDFDataType.START_DATE;
            node.setValue(dv, node.getValue("StartDateValue"));
        } else if (node.getValue("FinishDateValue") != null) {
            dataType = UDFDataType.FINISH_DATE;
            node.setValue(dv, node.getValue("FinishDateValue"));
        } else if (node.getValue("IntegerValue") != null) {
            dataType = UDFDataType.INTEGER;
            node.setValue(dv, node.getValue("IntegerValue"));
        } else if (node.getValue("DoubleValue") != null) {
            dataType = UDFDataType.DOUBLE;
            node.setValue(dv, node.getValue("DoubleValue"));
        } else if (node.getValue("TextValue") != null) {
            dataType = UDFDataType.TEXT;
            node.setValue(dv, node.getValue("TextValue"));
        } else if (node.getValue("CostValue") != null) {
            dataType = UDFDataType.COST;
            node.setValue(dv, node.getValue("CostValue"));
        } else if (node.getValue("IndicatorValue") != null) {
            dataType = UDFDataType.INDICATOR;
            node.setValue(dv, node.getValue("IndicatorValue"));
        }
        return dataType;
    }

    /**
     * Replaces invalid enum values with the field's default description, so conversion does not
     * fail on them.
     */
    protected void validateEnumFields(Node node) throws XMLImporterException {
        InternalBOHelper<? extends BusinessObject> boHelper = this.context.getBOHelper();
        Iterator<Node.FieldNV> iter = node.getFieldNVIterator();

        while (iter.hasNext()) {
            Node.FieldNV nv = iter.next();
            String fieldName = nv.getName();
            String fieldValue = nv.getValue();

            try {
                // Non-field entries on the node are not checked.
                if (boHelper.isField(fieldName)) {
                    int fieldType = boHelper.getFieldType(fieldName);
                    // Field type codes at or above the enum start index identify enum fields.
                    if (fieldType >= FieldTypes.ENUM_START_INDEX) {
                        // it's an enum field, check it's valid
                        EnumType enumObj = boHelper.getEnumObject(fieldName, fieldValue);
                        // An enum is invalid when no enum object is returned for the value or its
                        // int value is -1.
                        if (enumObj == null || enumObj.intValue() == -1) {
                            // invalid set it to default
                            String defaultValue = boHelper.getEnumDefaultValue(fieldName);
                            // is default defined for enum field?
                            if (defaultValue != null) {
                                // The default is stored again as its description, the same form
                                // the file uses for enum values.
                                EnumType defaultEnumObj = boHelper.getEnumObject(fieldName, defaultValue);
                                defaultValue = defaultEnumObj.getDescription();

                                String msg = MessageFormat.format("{0} : value {1} of enum field {2} is invalid, changed to default {3}.",
                                        ObjectLogFormatter.describe(node, boHelper), fieldValue, fieldName, defaultValue);

                                logger.log(Level.WARNING, msg);

                                // When no default is defined, the invalid value stays in the node
                                // as it is.
                                node.setValue(fieldName, defaultValue);
                            }
                        }
                    }
                }
            } catch (BusinessObjectException e) {
                // Helper failures are rethrown as importer exceptions that keep the original
                // message.
                throw new XMLImporterException(e.getMessage(), e);
            }
        }
    }

    /**
     * Create business object with values set from the Node.
     *
     * @param node        the source node data
     * @param matchedOid  matched object id
     * @param create      create or update
     * @param importOption the import option
     * @return created business object
     */
    protected BusinessObject createOrUpdateBusinessObject(Node node, NodeAccess match,
                                     ObjectId matchedOid, ImportOption importOption, boolean create)
            throws XMLImporterException, XMLProcessingException {
        // converter for this object type
        BusinessObjectConverter converter =
                BusinessObjectConverterFactory.createMapper(context.getBOHelper().getClassName(), logger);

        // The order matters: restricted fields go first, so they are neither enum-checked nor
        // resolved, and ids are rewritten before conversion reads them.
        try {
            // apply field level security to the node
            context.getBulkOps().removeRestrictedFields(context.getBOHelper().getClassName(), node);

            // hook for any plugged in processing
            removeIgnoredFields(match, importOption, node, create);

            // process the enum fields, checking for valid enum value
            validateEnumFields(node);
    
            // resolve all object id fields (references to foreign keys)
            resolveObjectIdFields(node);

            // create the business object from the node
            BusinessObject newBo =
                converter.toBusinessObject(context.getSession(), node, create, false);
    
            // the update case
            if (matchedOid != null && !create) {
                // On update the object takes the matched database id in place of the file's id.
                newBo.setObjectId(matchedOid);
            }

            // notify
            if (create) {
                afterCreate(node, newBo);
            } else {
                // Only the update path passes create=false, and it has already ensured match holds
                // a database node.
                afterMatchedCreate(node, match.getDbNode(), newBo);
            }

            // set the UDF values
            if (context.getBOHelper().getBODef().getCanHaveUDF()) {
                // UDF assignments are only processed when the type's definition allows UDFs.
                importUdfAssignments(node, create);
            }

            // set code assignments
            switch (context.getObjectType()) {
                // Code assignments are only processed for activity, project and resource types.
                case ACTIVITY:
                case PROJECT:
                case RESOURCE:
                    importCodeAssignments(node, create);
                    break;
            }

            return newBo;
        } catch (BusinessObjectException e1) {
            // Conversion and hook errors are rethrown as importer exceptions that keep the
            // original message.
            throw new XMLImporterException(e1.getMessage(), e1);
        }
    }
    
    /**
     * Returns the slice for a zero-based batch number, or null once the batch starts past the end.
     * With 1000 nodes, batch 0 is 0 to 512, batch 1 is 512 to 1000 (1024 clamped), and batch 2
     * starts at 1024 and returns null.
     */
    private List<Node> getBatch(int batch, List<Node> nodeList) {
        int startIndex = batch  * BATCH_SIZE;
        int endIndex = (batch + 1)  * BATCH_SIZE;

        if (startIndex >= nodeList.size()) {
            return null;
        }

        endIndex = (endIndex > nodeList.size()? nodeList.size() : endIndex);

        // subList is a view over the caller's list, not a copy.
        return nodeList.subList(startIndex, endIndex);
    }

    /**
     * Read and process a collection of PMXML nodes.
     * 
     * @param nodeList
     * @throws XMLImporterException
     * @throws XMLProcessingException
     */
    @Override
	public void processNodeList(List<Node> nodeList)
		throws XMLImporterException, XMLProcessingException {
		// The database nodes are loaded before any batch runs, because the unmatched map read at
		// the end comes from this store.
		try {
			// delete unreferenced instances?
			if (this.context.getImportOptions().isDeleteUnreferenced(this.context.getBOHelper().getClassName())) {
				// get db nodes
				this.dbNodeStore.load(buildProjectClause());
			}

			// process a batch
			int batch = 0;
			// Each loop pass imports one batch and then flushes the persister, so creates from
			// earlier batches are written before later nodes are handled.
			while (true) {
			    List<Node> subList = getBatch(batch, nodeList);
			    if (subList == null || subList.size() == 0) {
			        break;
			    }

			    // process each node
				for (Node node : subList) {
					// Passing null makes importNode find its own match for every node.
					importNode(node, null);
				}
			
				// persist the modified or added nodes.
				persister.importAll(this.context.getTransactionId());

				// next batch
				batch++;
			}

		    // delete any remaining unreferenced instances in this project?
			if (this.context.getImportOptions().isDeleteUnreferenced(this.context.getBOHelper().getClassName())) {
				// Runs once after all batches, deleting the database objects left unmatched in the
				// store.
				persister.deleteUnreferenced(this.context.getTransactionId(), getUnreferencedObjectIds());
			}

		} catch (ObjectTypeAbortException e) {
		    // ignored
		}
	}

	/*
	 * Get the unreferenced node objectIds to delete
	 */
	protected Set<ObjectId> getUnreferencedObjectIds() throws XMLProcessingException,
			XMLImporterException {
		// Collects the database ids of every unmatched node across all lists of the map, and the
		// set merges duplicate ids.
		Set<ObjectId> deleteUnreferencedSet = new HashSet<ObjectId>();
		Map<String, List<Node>> unmatchedBOs = this.dbNodeStore.getUnmatchedMap();
		for (List<Node> nodeList : unmatchedBOs.values()) {
			for (Node node : nodeList) {
				// These ids come from database nodes, so they are existing object ids rather than
				// file ids.
				deleteUnreferencedSet.add(node.getObjectIdObject(context.getBOHelper()));
			}
		}
		return deleteUnreferencedSet;
	}
}
