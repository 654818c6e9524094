/*
 * Decides whether a record read from an import file matches an existing database record by walking
 * a tree of match rule elements: And, Or, Field and UDF. prepareMatchRule must run before
 * isMatched, because it walks the same tree to list the fields to load and resolves each UDF
 * element's type object id and data type, which matching later reads. Field elements whose names
 * end in "ObjectId" are matched as parent references, translated through the sync context's
 * ReferenceContainer. Other fields go to compareFlat, which compares numbers within a tolerance
 * and everything else as case-insensitive text. UDF elements are matched by finding the UDF child
 * node of the same type on each side and comparing its value field.
 */
package com.pelsavia.integration.client.xml.sync.match;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.FieldTypes;
import com.pelsavia.integration.client.bo.InvalidFieldException;
import com.pelsavia.integration.client.bo.enm.UDFDataType;
import com.pelsavia.integration.client.bo.enm.UDFSubjectArea;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.bo.helper.UDFTypeHelper;
import com.pelsavia.integration.client.bo.object.UDFType;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.sync.containers.ReferenceContainer;
import com.pelsavia.integration.client.xml.sync.def.LoadFields;
import com.pelsavia.integration.client.xml.sync.def.ObjectType;
import com.pelsavia.integration.client.xml.sync.def.SyncContext;
import com.pelsavia.integration.client.xml.sync.handler.Handler;
import com.pelsavia.integration.client.xml.sync.store.Store;
import com.pelsavia.integration.network.NetworkException;

import java.util.Iterator;
import java.util.List;

/**
 * Holds one match rule with the handler that names parent objects, and evaluates that rule for
 * each file and database record pair passed to isMatched.
 */
public class Matcher
{
    private SyncContext syncContext;
    private MatchRule matchRule;
    private Handler handler;
    /**
     * When false, a file parent found among the objects created in this sync makes matchParent
     * return false; it can be changed through setIgoreParentCreated.
     */
    private boolean ignoreParentCreated = false;
    
    public Matcher(SyncContext context, MatchRule matchRule, Handler handler)
    {
        this.syncContext = context;
        this.matchRule = matchRule;
        this.handler = handler;
    }
    
    /**
     * Fills the three lists passed in, and stores the UDF type on the rule's UDF element;
     * isMatched needs that type id and data type.
     */
    public void prepareMatchRule(LoadFields loadFields, List<String> parentFields, List<String> matchFields) throws MatchException
    {
        collectMatchFields(matchRule.getRootElement(), loadFields, parentFields, matchFields);
    }
    
    private void collectMatchFields(Element element, LoadFields loadFields, List<String> parentFields, List<String> matchFields) throws MatchException
    {
        ElementType elementType = element.getElementType();
        switch (elementType)
        {
        // Compound elements add nothing themselves and only recurse into their children; a
        // MatchRuleException from reading the children is rethrown as a MatchException.
        case And:
        case Or:
            try {
                List<Element> elementList = ((CompoundElement)element).getChildElements();
                for (Element childElement : elementList)
                    collectMatchFields(childElement, loadFields, parentFields, matchFields);
            } catch (MatchRuleException e) {
                throw new MatchException(e.getMessage(), e);
            }
            break;
        case Field:
            // Unknown field names are rejected here, before any record is loaded.
            if (!syncContext.getBOHelper().isField(element.getFieldName()))
                throw new MatchException(syncContext.getBOHelper().getClassName() + ": invalid matching field: " + element.getFieldName() + "!");
            loadFields.addField(element.getFieldName());
            // Every field is loaded, but it goes to only one list: "WBSObjectId" goes to
            // parentFields, while a name without the suffix goes to matchFields.
            if (element.getFieldName().endsWith("ObjectId"))
                parentFields.add(element.getFieldName());
            else
                matchFields.add(element.getFieldName());
            break;
        case UDF:
            loadUDFType((UDFElement)element, loadFields);
            break;
        default:
            throw new MatchException(syncContext.getBOHelper().getClassName() + ": invalid match rule element type " + elementType.toString() + ".");
        }
    }
    
    /**
     * Only the nine object types listed here have a UDF subject area; any other sync object type
     * throws, so a rule with a UDF element fails for it.
     */
    private UDFSubjectArea toUDFSubjectArea(ObjectType objectType) throws MatchException
    {
        switch (objectType)
        {
        case Activity:
            return UDFSubjectArea.ACTIVITY;
        case ActivityExpense:
            return UDFSubjectArea.ACTIVITY_EXPENSE;
        case ActivityStep:
            return UDFSubjectArea.ACTIVITY_STEP;
        case Project:
            return UDFSubjectArea.PROJECT;
        case ProjectIssue:
            return UDFSubjectArea.PROJECT_ISSUE;
        case ProjectRisk:
            return UDFSubjectArea.PROJECT_RISK;
        case Resource:
            return UDFSubjectArea.RESOURCE;
        case ResourceAssignment:
            return UDFSubjectArea.RESOURCE_ASSIGNMENT;
        case WBS:
            return UDFSubjectArea.WBS;
        default:
            throw new MatchException(syncContext.getBOHelper().getClassName() + ": UDF assignment not supported with object type " + syncContext.getBOHelper().getClassName() + ".");
        }
    }
    
    /**
     * Find the object id and data type of the UDF type by the supplied title and the
     * object type in the sync context. The object ID found is then put in the UDFElement
     * object as well the LoadFields object for loading the matching UDF values.
     */
    private void loadUDFType(UDFElement udfElement, LoadFields loadFields) throws MatchException
    {
        try {
            
            // LoadFields holds a single UDF type, so a second UDF element anywhere in the rule
            // fails here.
            if (loadFields.getUDFTypeObjectId()!= null)
                throw new MatchException(syncContext.getBOHelper().getClassName() + ": only one UDF field allowed in a matching rule.");
                
            UDFTypeHelper udfTypeHelper = (UDFTypeHelper)BOHelperMap.getBOHelper("UDFType");
            String title = udfElement.getUDFTypeTitle();
            // Quotes in the title are doubled so they stay inside the SQL literal.
            String escapedTitle = title == null ? null : title.replace("'", "''");
            // For the title "Owner's Code" the clause ends with "Title = 'Owner''s Code'", and the
            // subject area comes from the current sync object type.
            String whereClause = "SubjectArea = '" + toUDFSubjectArea(syncContext.getObjectType()).getValue() + "' and Title = '" + escapedTitle + "'";
            BOIterator<UDFType> boIter = udfTypeHelper.load(syncContext.getSession(), 
                new String[]{"DataType", "SubjectArea", "Title"}, whereClause, null, null, null);
                    
            // A null iterator and an empty one are treated alike, as a title not defined for this
            // subject area.
            if (boIter == null || !boIter.hasNext())
            {
                throw new MatchException(syncContext.getBOHelper().getClassName() + ": UDFType " + udfElement.getUDFTypeTitle() + 
                        " not found in the system for subject object type " + syncContext.getBOHelper().getClassName() + ".");
            }
            // Only the first loaded row is used.
            UDFType udfType = boIter.next();
            // The element needs the type id and data type at match time, and LoadFields needs them
            // so the database side loads that UDF's values.
            udfElement.setTypeObject(udfType.getObjectId(), udfType.getDataType());
            loadFields.setUDFType(udfType.getObjectId(), udfType.getDataType());
        } catch (BusinessObjectException e) {
            throw new MatchException(e.getMessage(), e);
        } catch (ServerException e) {
            throw new MatchException(e.getMessage(), e);
        } catch (NetworkException e) {
            throw new MatchException(e.getMessage(), e);
        }catch (MatchRuleException e) {
            throw new MatchException(e.getMessage(), e);
        }
    }

    /**
     * @param fileNode The record data in the file being processed.
     * @param dbNode The current record data in the database
     * @return Result of the match.
     */
    public boolean isMatched(Node fileNode, Node dbNode, Store store) throws MatchException
    {
        MatchContext mc = new MatchContext(fileNode, dbNode, store);
        
        Element rootElement = matchRule.getRootElement();
        // The whole result is the root element's result, which is worked out recursively through
        // matchElement.
        return matchElement(rootElement, mc);
    }
    
    /**
     * Dispatches on element type, and casts to the matching subclass.
     */
    private boolean matchElement(Element element, MatchContext mc) throws MatchException
    {
        ElementType elementType = element.getElementType();
        switch (elementType)
        {
        case And:
            return matchAnd((AndElement)element, mc);
        case Or:
            return matchOr((OrElement)element, mc);
        case Field:
            return matchField((FieldElement)element, mc);
        case UDF:
            return matchUDF((UDFElement)element, mc);
        default:
            throw new MatchException(syncContext.getBOHelper().getClassName() + ": invalid match rule element type: " + elementType.toString() + "!");
        }
    }
    
    private boolean matchField(FieldElement fieldElement, MatchContext mc) throws MatchException
    {
        // Uses the same suffix test as collectMatchFields, so the fields listed as parent fields
        // are the ones compared by reference.
        if (fieldElement.getFieldName().endsWith("ObjectId"))
            return matchParent(fieldElement.getFieldName(), mc); // Compare parent. 
        else
            return compareFlat(mc.fileNode, mc.dbNode, fieldElement.getFieldName(), syncContext); // Compare basic (non-object) fields.
    }
    
    /**
     * It compares two XML node values in the same field node. It is not to be confused
     * with comparing two elements in a list of identical elements.
     * This method decides the comparison result based on the data type of a field.
     */
    public static boolean compareFlat(Node fileNode, Node dbNode, String fieldName, SyncContext context) throws MatchException
    {
        try {
            // Every field type other than cost, double and duration falls through to a case-insensitive string
            // comparison.
            int fieldType = context.getBOHelper().getFieldType(fieldName);
            // The field type comes from the helper of the object being synced, and an unknown
            // field name comes back as an InvalidFieldException.
            switch (fieldType)
            {
            // Field types compared as numbers.
            case FieldTypes.TYPE_COST:
            case FieldTypes.TYPE_DOUBLE:
            case FieldTypes.TYPE_DURATION:
                return compareDouble(fileNode, dbNode, fieldName, context);
            default:
                // Continue on to basic handler.
                break;
            }
        } catch (InvalidFieldException e) {
            throw new MatchException(e.getMessage(), e);
        }
        
        // Basic handler.
        String sSrcValue = fileNode.getValue(fieldName);
        // The file value must be non-null and non-empty; the database value may be null, and then
        // equalsIgnoreCase returns false.
        Matcher.checkNotEmpty(fieldName, sSrcValue, context);
        String sDstValue = dbNode.getValue(fieldName);
        
        // For example "Active" in the file and "ACTIVE" in the database match.
        return sSrcValue.equalsIgnoreCase(sDstValue);
    }
    
    public static boolean compareDouble(Node fileNode, Node dbNode, String fieldName, SyncContext context) throws MatchException
    {
        String sSrcValue = fileNode.getValue(fieldName);
        String sDstValue = dbNode.getValue(fieldName);
        
        // A value counts as blank when it is null or contains only whitespace.
        boolean srcEmpty = (sSrcValue == null || sSrcValue.trim().length() == 0);
        boolean dstEmpty = (sDstValue == null || sDstValue.trim().length() == 0);
        
        // Two blanks match, one blank never matches, and only two non-blank values are parsed.
        if (srcEmpty && dstEmpty)
            return true;
        
        if (srcEmpty || dstEmpty)
            return false;
        
        try {
            double dSrcValue = Double.parseDouble(sSrcValue);
            double dDstValue = Double.parseDouble(sDstValue);
            // Example: 1.000001 and 1.000009 differ by 0.000008, which is under 0.00001, so they
            // match, while 1.0 and 1.0001 differ by 0.0001 and do not.
            return (Math.abs(dSrcValue - dDstValue) < 0.00001d);
        } catch (NumberFormatException e) {
            throw new MatchException("Invalid field value for field " + fieldName + " (" + sSrcValue + ").");
        }
    }
    
    /**
     * The error names the field and the class of the object being imported.
     */
    private static void checkNotNull(String fieldName, String sValue, SyncContext context) throws MatchException
    {
        if (sValue == null)
            throw new MatchException(fieldName + " must be specified to import " + context.getBOHelper().getClassName() + " objects.");
    }

    private static void checkNotEmpty(String fieldName, String sValue, SyncContext context) throws MatchException
    {
        checkNotNull(fieldName, sValue, context);
        // Only zero length is rejected, so a value of spaces passes this check.
        if (sValue.length() == 0)
            throw new MatchException("Field " + fieldName + " on " + context.getBOHelper().getClassName() + " may not be zero length.");
    }
    
    private boolean matchUDF(UDFElement udfElement, MatchContext mc) throws MatchException
    {
        
        // Both sides are searched even when the first search finds nothing.
        Node dbNode = findDbUDFNode(udfElement, mc);
        Node fileNode = findFileUDFNode(udfElement, mc);
        
        // A UDF missing from either record means no match, not an error.
        if (dbNode == null || fileNode == null)
            return false;
        
        // Set by loadUDFType during prepareMatchRule; before that it is null.
        UDFDataType dataType = udfElement.getDataType();
        
        // Each supported UDF data type compares its own value field of the UDF child node through
        // compareFlat, using the field type the object helper reports for that name.
        if (dataType == UDFDataType.TEXT)
            return compareFlat(fileNode, dbNode, "TextValue", syncContext);
        if (dataType == UDFDataType.START_DATE)
            return compareFlat(fileNode, dbNode, "StartDateValue", syncContext);
        if (dataType == UDFDataType.FINISH_DATE)
            return compareFlat(fileNode, dbNode, "FinishDateValue", syncContext);
        if (dataType == UDFDataType.INTEGER)
            return compareFlat(fileNode, dbNode, "IntegerValue", syncContext);
        
        // Any data type not handled above throws.
        throw new MatchException("UDF type " + dataType.getDescription() + " not supported in matching rule.");
    }
    
    /**
     * Use the object reference container because the UDFType is referenced by a foreign
     * ObjectID.
     */
    private Node findFileUDFNode(UDFElement udfElement, MatchContext mc)
    {
        ReferenceContainer container = syncContext.getReferenceContainer();
        Iterator<Node> iter = mc.fileNode.getChildrenIterator("UDF");
        while (iter.hasNext())
        {
            Node child = iter.next();
            ObjectId fileTypeObjectId = ObjectId.fromString(child.getValue("TypeObjectId"));
            ObjectId dbTypeObjectId = container.getObjectId("UDFType",fileTypeObjectId);
            if (udfElement.getTypeObjectId().equals(dbTypeObjectId))
                return child;
        }
        return null;
    }

    /**
     * Database UDF children already hold database type ids, so they are compared as strings with
     * the resolved id, and the first equal one is returned.
     */
    private Node findDbUDFNode(UDFElement udfElement, MatchContext mc)
    {
        String udfTypeObjectId = udfElement.getTypeObjectId().toString();
        Iterator<Node> iter = mc.dbNode.getChildrenIterator("UDF");
        while (iter.hasNext())
        {
            Node child = iter.next();
            if (udfTypeObjectId.equals(child.getValue("TypeObjectId")))
                return child;
        }
        return null;
    }
    
    protected boolean matchParent(String parentFieldName, MatchContext mc) throws MatchException
    {
        // The handler maps the field name to the object name under which the ReferenceContainer
        // keys its file-to-database id pairs.
        String parentObjectName = handler.getParentObjectName(parentFieldName);
        ReferenceContainer container = syncContext.getReferenceContainer();
        String sParentObjId = mc.fileNode.getValue(parentFieldName);
        ObjectId parentObjId = ObjectId.fromString(sParentObjId);

        // With no parent in the file, the database record must have no parent either, except in
        // the WBS cases below.
        if (parentObjId == null)
        {
            // For "WBSObjectId", or "ParentObjectId" on WBS objects, a database parent equal to
            // the current project's WBS object id also counts as a match.
            if (
                    "WBSObjectId".equals(parentFieldName) || 
                    (ObjectType.WBS == syncContext.getObjectType() && "ParentObjectId".equals(parentFieldName))
            )
            {
                // If the parent object ID in the file is null, then anything should match
                // as long as that it is also null for the objects in the database OR if it is under
                // the current project of the file being synced.
                ObjectId dbParentObjectId = ObjectId.fromString(mc.dbNode.getValue(parentFieldName));
                return (dbParentObjectId == null || dbParentObjectId.equals(syncContext.getCurrDbProjectWBSObjectId()));
            }
            else
            {
                return ObjectId.fromString(mc.dbNode.getValue(parentFieldName)) == null;
            }
        }
        
        // Check the records created first.
        ObjectId objId = container.getObjectIdCreated(parentObjectName, parentObjId);
        if (objId != null)
        {
            if (!ignoreParentCreated)
                return false;
        }
        
        if (objId == null)
        {
            // A parent that was not created is looked up among parents already matched or updated.
            objId = container.getObjectIdMatchedOrUpdated(parentObjectName, parentObjId);
        }

        // With no mapping the file id is compared as it stands. Example: if file parent 12 was
        // matched to database parent 45, only a database record whose parent field holds 45
        // matches.
        if (objId == null)
        {
            return parentObjId.equals(ObjectId.fromString(mc.dbNode.getValue(parentFieldName)));
        }
        else
        {
            return objId.equals(ObjectId.fromString(mc.dbNode.getValue(parentFieldName)));
        }
    }

    /**
     * Stops at the first child that fails, and an And with no children returns true.
     */
    private boolean matchAnd(AndElement andElement, MatchContext mc) throws MatchException
    {
        try {
            List<Element> elementList = andElement.getChildElements();
            for (Element element : elementList)
                if (!matchElement(element, mc))
                    return false;
            return true;
        } catch (MatchRuleException e) {
            throw new MatchException(e.getMessage(), e);
        }
    }
    
    /**
     * Stops at the first child that matches, and an Or with no children returns false.
     */
    private boolean matchOr(OrElement orElement, MatchContext mc) throws MatchException
    {
        try {
            List<Element> elementList = orElement.getChildElements();
            for (Element element : elementList)
                if (matchElement(element, mc))
                    return true;
            return false;
        } catch (MatchRuleException e) {
            throw new MatchException(e.getMessage(), e);
        }
    }
    
    public void setIgoreParentCreated(boolean igoreParentCreated)
    {
        this.ignoreParentCreated = igoreParentCreated;
    }
    
    /**
     * Per-call holder for the two records being compared and the store passed to isMatched.
     */
    private static class MatchContext
    {
        Node fileNode, dbNode;
        Store store;
        
        MatchContext(Node fileNode, Node dbNode, Store store) { this.fileNode = fileNode; this.dbNode = dbNode; this.store = store; }
    }
}
