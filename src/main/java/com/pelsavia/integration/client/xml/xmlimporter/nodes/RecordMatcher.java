package com.pelsavia.integration.client.xml.xmlimporter.nodes;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BOHelper;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.FieldTypes;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.InvalidFieldException;
import com.pelsavia.integration.client.bo.enm.UDFDataType;
import com.pelsavia.integration.client.bo.enm.UDFSubjectArea;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.bo.helper.UDFTypeHelper;
import com.pelsavia.integration.client.bo.object.UDFType;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.ObjectLogFormatter;
import com.pelsavia.integration.client.xml.xmlimporter.ObjectType;
import com.pelsavia.integration.client.xml.xmlimporter.nodecache.DbNodeStore;
import com.pelsavia.integration.client.xml.xmlimporter.reference.ReferenceContainer2;
import com.pelsavia.integration.client.xml.xmlimporter.hierarchy.ObjectMetadata;
import com.pelsavia.integration.client.xml.xmlimporter.matchrule.AndElement;
import com.pelsavia.integration.client.xml.xmlimporter.matchrule.CompoundElement;
import com.pelsavia.integration.client.xml.xmlimporter.matchrule.ElementType2;
import com.pelsavia.integration.client.xml.xmlimporter.matchrule.FieldElement;
import com.pelsavia.integration.client.xml.xmlimporter.matchrule.MatchElement;
import com.pelsavia.integration.client.xml.xmlimporter.matchrule.MatchRule;
import com.pelsavia.integration.client.xml.xmlimporter.matchrule.MatchRuleException2;
import com.pelsavia.integration.client.xml.xmlimporter.matchrule.OrElement;
import com.pelsavia.integration.client.xml.xmlimporter.matchrule.UdfElement;
import com.pelsavia.integration.network.NetworkException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This class is used to match a single file source record to a single database
 * record based on the user-specified matching rule. The rule isn't actually
 * specified as is; rather, it is in the form of a matching tree returned by
 * the MatchRule class. The MatchRule tree is walked and each element in the
 * tree is matched against the two records (file record and database record)
 * as per the specification of the element.
 * <br><br>
 * <b>NOTE:</b> if there are any errors during matching, a RecordMatchException
 * will be thrown. This also includes attempting to matching or comparing
 * incompatible data types. Alternatively, <code>false</code> is returned if
 * the records <i>do not match</i>. 
 */
public class RecordMatcher
{
    private ImportContext context;
    private MatchRule   matchRule;
    /**
     * When true, a file parent that was created during this import session may still match a
     * database record by its parent id; when false, such records never match.
     */
    private boolean    ignoreParentCreated = false;

    public RecordMatcher(ImportContext context, MatchRule matchRule)
    {
        this.context   = context;
        this.matchRule = matchRule;
    }

    /**
     * Walks the rule tree and adds all necessary fields to load. This includes
     * the parent object id fields so that any records from the same parent as
     * the source node can also be loaded in order of attempting a match for
     * the specified rule.
     * 
     * @param loadFields the container for all the fields that will be needed to
     * load for the specified rule.
     * @param parentFields the list of all non-UDF parent ID fields that are
     * specified in the rule. This list is returned so it can be used for
     * internal loading purposes.
     * @param matchFields the list of fields to nodes that in the matching rule.
     * This list is returned so it can be used for internal loading purposes.
     * @throws RecordMatchException on any kind of matching or mapping error.
     */
    public void collectFields(
            ObjectMetadata loadFields, 
            List<String> parentFields, 
            List<String> matchFields)
        throws RecordMatchException
    {
        collectElementFields(
                matchRule.getRootElement(), 
                loadFields, 
                parentFields,
                matchFields);
    }

    private void collectElementFields(
            MatchElement element,
            ObjectMetadata loadFields, 
            List<String> parentFields, 
            List<String> matchFields)
        throws RecordMatchException
    {
        // The And and Or branches recurse without checking for cycles, so the rule tree must be
        // acyclic.
        ElementType2 elementType = element.getElementType();       
        
        switch(elementType)
        {
            case And: 
            case Or: 
                try
                {
                    List<MatchElement> elementList = 
                        ((CompoundElement) element).getChildren();
                    for(MatchElement childElement : elementList)
                    {
                        collectElementFields(
                                childElement, loadFields, parentFields, matchFields);
                    }
                }
                catch(MatchRuleException2 e)
                {
                    throw new RecordMatchException(e.getMessage(), e);
                }
                break;
            case Field: // User friendly field path
                if (!context.getBOHelper().isField(element.getName()))
                {
                    throw new RecordMatchException(
                        context.getBOHelper().getClassName() + ": invalid matching field: " +
                        element.getName() + "!");                    
                }
                loadFields.addField(element.getName());
                //
                //  Keep track of parent object Id (<Something>ObjectId)
                //  fields as we need them for loading...
                //
                if (element.getName().endsWith("ObjectId"))
                {
                    parentFields.add(element.getName());
                }
                else
                {
                    matchFields.add(element.getName());
                }
                break;
            case UDF:
                // A UDF element adds no field name; it resolves the UDF type and records it on
                // loadFields instead.
                loadUdfField((UdfElement) element, loadFields);
                break;
            default:
                throw new RecordMatchException(
                    context.getBOHelper().getClassName() + 
                    ": invalid match rule element type " +
                    elementType.toString() + ".");
        }
    }

    /**
     * Only these nine object types carry UDFs usable in a matching rule; any other type fails
     * before the UDF type query is built.
     */
    private UDFSubjectArea toUdfSubjectArea(ObjectType objectType)
        throws RecordMatchException
    {
        switch(objectType)
        {
        case ACTIVITY: return UDFSubjectArea.ACTIVITY;
        case ACTIVITYEXPENSE: return UDFSubjectArea.ACTIVITY_EXPENSE;
        case ACTIVITYSTEP: return UDFSubjectArea.ACTIVITY_STEP;
        case PROJECT: return UDFSubjectArea.PROJECT;
        case PROJECTISSUE: return UDFSubjectArea.PROJECT_ISSUE;
        case PROJECTRISK: return UDFSubjectArea.PROJECT_RISK;
        case RESOURCE: return UDFSubjectArea.RESOURCE;
        case RESOURCEASSIGNMENT: return UDFSubjectArea.RESOURCE_ASSIGNMENT;
        case WBS: return UDFSubjectArea.WBS;
        default:
            throw new RecordMatchException(
               context.getBOHelper().getClassName() + ": UDF assignment not supported with object type " +
                context.getBOHelper().getClassName() + ".");
        }            
    }

    private void loadUdfField(UdfElement udfElement, ObjectMetadata loadFields)
    throws RecordMatchException
    {
        try
        {
            // loadFields holds one UDF type id, so a second UDF element in the same rule is
            // rejected here rather than silently overwriting the first.
            if (loadFields.getUdfTypeObjectId() != null)
            {
                throw new RecordMatchException(
                    context.getBOHelper().getClassName() + ": only one UDF field allowed in a matching rule.");
            }
            UDFTypeHelper udfTypeHelper = (UDFTypeHelper)
                BOHelperMap.getBOHelper("UDFType");
            // Single quotes in the title are doubled so the value stays a literal
            String whereClause = 
                "SubjectArea = '" + toUdfSubjectArea(context.getObjectType()).getValue() + "'" +
                " and Title = '" + String.valueOf(udfElement.getTitle()).replace("'", "''") + "'";
            // Only the first UDFType returned is used; if several types share the title and
            // subject area, the rest are ignored.
            BOIterator<UDFType> boIter = udfTypeHelper.load(
                context.getSession(),
                new String[]
                   {
                    "DataType", "SubjectArea", "Title"
                   },
                 whereClause,
                 null,
                 null,
                 null);
            if (boIter == null || !boIter.hasNext())
            {
                throw new RecordMatchException(
                    context.getBOHelper().getClassName() + ": UDFType " +
                    udfElement.getTitle() + " not found in the system for subject object type " + 
                    context.getBOHelper().getClassName() + ".");                
            }
            UDFType udfType = boIter.next();
            // The type id and data type are stored on the element itself because matchUdf and
            // findFileUdfNode read them later; collectFields must therefore run before matches for
            // rules with a UDF.
            udfElement.setTypeInfo(udfType.getObjectId(), udfType.getDataType());
            loadFields.setUdfType(udfType.getObjectId(), udfType.getDataType());
        }
        catch(BusinessObjectException e)
        {
            throw new RecordMatchException(e.getMessage(), e);
        }
        catch(ServerException e)
        {
            throw new RecordMatchException(e.getMessage(), e);
        }
        catch(NetworkException e)
        {
            throw new RecordMatchException(e.getMessage(), e);
        }
        catch(MatchRuleException2 e)
        {
            throw new RecordMatchException(e.getMessage(), e);
        }
    }

    /**
     * Determine whether the records specified by <code>fileNode</code> and
     * <code>dbNode</code> match based on the specified match rule. 
     * @param fileNode the source file node
     * @param dbNode the node from the database
     * @param store the container from which the fileNode and dbNode originally
     * come from.
     * @return true if the two nodes match based on the specified rule and false
     * otherwise.
     */
    public boolean matches(Node fileNode, Node dbNode, DbNodeStore store)
        throws RecordMatchException
    {
        // The store is carried along with the two nodes but no matching step shown reads it.
        MatchContext mc = new MatchContext(fileNode, dbNode, store);
        MatchElement rootElement = matchRule.getRootElement();
        return matchElement(rootElement, mc);
    }

    private boolean matchElement(MatchElement element, MatchContext mc)
        throws RecordMatchException
    {

        ElementType2 elementType = element.getElementType();
        
        switch(elementType)
        {
            case And: 
                return matchAnd((AndElement) element, mc);
            case Or: 
                return matchOr((OrElement) element, mc);
            case Field: // User friendly field path
                return matchField((FieldElement) element, mc);
            case UDF:
                return matchUdf((UdfElement) element, mc);
            default:
                throw new RecordMatchException(
                        context.getBOHelper().getClassName() + ": invalid match rule element type: " +
                        elementType.toString() + "!");                    
        }
    }

    private boolean matchField(FieldElement fieldElement, MatchContext mc)
        throws RecordMatchException
    {
        // Same suffix rule as collectElementFields: "WBSObjectId" goes through parent mapping, not
        // value comparison.
        if (fieldElement.getName().endsWith("ObjectId"))
        {
            //
            //  This looks like the name of a parent object Id...
            //
            return matchParentObjectId(fieldElement.getName(), mc);
        }
        else
        {
            return matchFieldValue(
                mc.fileNode, mc.dbNode, fieldElement.getName(), context);
        }
    }

    /**
     * All the supplied fileNode and dbNode to match the specified field.
     * @param fileNode the node containing the source file value
     * @param dbNode the node containing the database value
     * @param fieldName the name of the field that needs to match
     * @param context the import context
     * @return true if the values of the field in both fileNode and dbNode
     * match and false otherwise.
     * @throws RecordMatchException
     */
    public static boolean matchFieldValue(
        Node fileNode, 
        Node dbNode, 
        String fieldName, 
        ImportContext context)
        throws RecordMatchException
    {
        try
        {
            int fieldType = context.getBOHelper().getFieldType(fieldName);
            // Cost, double and duration fields are compared as numbers with a tolerance; every other type falls
            // through to a case-insensitive string comparison below.
            switch(fieldType)
            {
                // Field types compared numerically
                case FieldTypes.TYPE_COST:
                case FieldTypes.TYPE_DOUBLE:
                case FieldTypes.TYPE_DURATION:
                    boolean result = compareNumericValues(
                            fileNode, dbNode, fieldName, context);
                    return result;
            }
        }
        catch(InvalidFieldException e)
        {
            throw new RecordMatchException(e.getMessage(), e);
        }
        
        String sSrcValue = fileNode.getValue(fieldName);
        // The file value must be present and non-empty, but a null database value is allowed and
        // simply yields false from equalsIgnoreCase.
        requireNonEmptyValue(fieldName, sSrcValue, context);

        String sDstValue = dbNode.getValue(fieldName);

        return sSrcValue.equalsIgnoreCase(sDstValue);
    }

    /**
     * Compare the values of the specified fields in the two nodes.
     * @param fileNode
     * @param dbNode
     * @param fieldName
     * @param context
     * @return true if the file node and db node have the same value for the 
     * specified fieldName and false otherwise.
     * @throws RecordMatchException
     */
    public static boolean compareNumericValues(
            Node fileNode, 
            Node dbNode,
            String fieldName, 
            ImportContext context)
        throws RecordMatchException
    {
        
        String sSrcValue = fileNode.getValue(fieldName);
        String sDstValue = dbNode.getValue(fieldName);

        // Whitespace-only counts as empty, so two blank values match and one blank against a
        // number does not match, with no parse attempted.
        boolean srcEmpty = sSrcValue == null || sSrcValue.trim().length() == 0;
        boolean dstEmpty = sDstValue == null || sDstValue.trim().length() == 0;
        
        if (srcEmpty && dstEmpty)
        {
            return true;
        }
        if (srcEmpty || dstEmpty)
        {
            return false;
        }
        //
        //  Do numeric value comparison...
        //
        try
        {
            double dSrcValue = Double.parseDouble(sSrcValue);
            double dDstValue = Double.parseDouble(sDstValue);

            // Values within 0.00001 are equal, so 1.000001 matches 1.0 but 1.0001 does not.
            return Math.abs(dSrcValue - dDstValue) < 0.00001;            
        }
        catch(NumberFormatException e)
        {
            // The message always quotes the file value, even when the database value was the one
            // that failed to parse.
            throw new RecordMatchException(
                    ObjectLogFormatter.describe(fileNode, context.getBOHelper()) +
                    ": invalid field value for field " +
                    fieldName + " (" + sSrcValue + ").");
        }
        
    }

    /**
     * Require a value
     * @param fieldName  The name of the field
     * @param sValue the field's value (empty string OK)
     * @throws RecordMatchException if the value is null
     */
    private static void requireValue(String fieldName, String sValue,
            ImportContext context)
        throws RecordMatchException
    {
        if(sValue == null)
        {
            throw new RecordMatchException(
                fieldName + " must be specified to import " + 
                    context.getBOHelper().getClassName() + " objects.");            
        }
    }
    
    /**
     * Requires a non-null and non-zero-length value
     * @param fieldName  The name of the field
     * @param sValue the field's value
     * @throws RecordMatchException if the value is null or a zero-length 
     * string.  
     */
    private static void requireNonEmptyValue(String fieldName, String sValue,
            ImportContext context)
    throws RecordMatchException
    {
        requireValue(fieldName, sValue, context);

        // Only zero length is rejected; a value of spaces passes this check.
        if(sValue.length() == 0)
        {
            throw new RecordMatchException(
                "Field " + fieldName + " on " + 
                    context.getBOHelper().getClassName() + " may not be " +
                            "zero length."); //$NON-NLS-1$
        }
    }


    private boolean matchUdf(UdfElement udfElement, MatchContext mc)
        throws RecordMatchException
    {
        // A record lacking the UDF on either side never matches, even if both lack it.
        Node dbNode   = findDbUdfNode(udfElement, mc);
        Node fileNode = findFileUdfNode(udfElement, mc);
        if (dbNode == null || fileNode == null)
        {
            return false;
        }
        UDFDataType dataType = udfElement.getDataType();
        if (dataType == UDFDataType.TEXT)
        {
            return matchFieldValue(
                fileNode, dbNode, "TextValue", context);
        }
        else
        if (dataType == UDFDataType.START_DATE)
        {
            return matchFieldValue(
                fileNode, dbNode, "StartDateValue", context);
        }
        else
        if (dataType == UDFDataType.FINISH_DATE)
        {
            return matchFieldValue(
                fileNode, dbNode, "FinishDateValue", context);
        }
        else
        if (dataType == UDFDataType.INTEGER)
        {
            return matchFieldValue(
                fileNode, dbNode, "IntegerValue", context);
        }
        else
        {
            // Only text, date and integer UDFs are handled here; any other data type is an error
            // at match time, not at rule collection.
            throw new RecordMatchException(
                "UDF type " + dataType.getDescription() + 
                    " not supported in matching rule.");
        }
    }

    private Node findFileUdfNode(UdfElement udfElement, MatchContext mc)
    {
        ReferenceContainer2 container = context.getDbLookup();
        Iterator<Node> iter = mc.fileNode.getChildrenIterator("UDF");
        while(iter.hasNext())
        {
            Node node = iter.next();
            // File UDF type ids are file-local, so each is mapped to its database id before being
            // compared with the id resolved in loadUdfField.
            ObjectId fileTypeObjectId = ObjectId.fromString(node.getValue("TypeObjectId"));
            ObjectId dbTypeObjectId   = container.getNewId("UDFType", fileTypeObjectId);
            if (udfElement.getTypeObjectId().equals(dbTypeObjectId))
            {
                return node;
            }
        }
        return null;
    }

    private Node findDbUdfNode(UdfElement udfElement, MatchContext mc)
    {
        String udfTypeObjectId = udfElement.getTypeObjectId().toString();
        Iterator<Node> iter = mc.dbNode.getChildrenIterator("UDF");
        while(iter.hasNext())
        {
            Node node = iter.next();
            // Database UDF nodes already carry database type ids, so a plain string comparison is
            // enough here.
            if (udfTypeObjectId.equals(node.getValue("TypeObjectId")))
            {
                return node;
            }
        }
        return null;
    }

    /**
     * Split a string into tokens at each lower-to-upper case boundary.<br>
     * For example, split "ActivityId" into { "Activity", "Id" }<br>
     * and "EstimatedWallPCT" into { "Estimated", "Wall", "PCT" }
     */
    private static List<String> splitCamelCase(String text)
    {
        List<String> result = new ArrayList<String>();
        StringBuilder sb = new StringBuilder();

        int length = text.length();
        boolean bPreviousLowerCase = false;
        for (int i = 0; i < length; ++i)
        {
            char ch = text.charAt(i);
            boolean bLowerCase = Character.isLowerCase(ch);
            // A split happens only on a lower-to-upper change, so a run of capitals such as "PCT"
            // stays a single token.
            if (bPreviousLowerCase && !bLowerCase)
            {
                result.add(sb.toString());
                sb.setLength(0);
            }
            bPreviousLowerCase = bLowerCase;
            sb.append(ch);
        }

        if (sb.length() > 0)
        {
            result.add(sb.toString());
        }
        return result;
    }

    public static String resolveParentObjectName(String parentFieldName, InternalBOHelper<? extends BusinessObject> boHelper)
    {
        // An explicit reference declared by the helper takes precedence over any name-based guess.
        String parentObjectName = boHelper.getReferencedObject(parentFieldName);
        if (parentObjectName != null)
            return parentObjectName;

        if (parentFieldName.equals("ParentObjectId"))
            return boHelper.getClassName();

        if (parentFieldName.endsWith("ObjectId"))
        {
            // Strips the 8-character "ObjectId" suffix, e.g. "ProjectObjectId" becomes "Project".
            String fieldName = parentFieldName.substring(0, parentFieldName.length() - 8);
            if (fieldName != null && fieldName.length() > 0) 
            {
                // check for object map for each token in parent name
                List<String> camelList = splitCamelCase(fieldName);
                parentObjectName = "";
                // Tokens are prepended from the right, so the shortest known suffix wins: for
                // "ParentWBS" it tries "WBS" before "ParentWBS".
                while (!camelList.isEmpty())
                {
                    parentObjectName = camelList.remove(camelList.size() - 1) + parentObjectName;
                    BOHelper<? extends BusinessObject> helper = BOHelperMap.getBOHelper(parentObjectName);
                    if (helper != null)
                    {
                        return parentObjectName;
                    }
                }
            }
        }
        return null;
    }

    private String resolveParentName(String parentFieldName) 
        throws RecordMatchException
    {
        String parentObjectName = resolveParentObjectName(parentFieldName, context.getBOHelper());
        if (parentObjectName == null)
            throw new RecordMatchException("Unable to figure out parent name for " +
                context.getBOHelper().getClassName() + "." +
                parentFieldName + ".");
        return parentObjectName;
    }

    /**
     * Special case of matching for parent foreign key dependencies. 
     * @param parentFieldName the parent object id field
     * @param mc the nodes being matched
     * @return true if the file node's parent maps to the database node's parent
     * @throws RecordMatchException if the parent name cannot be resolved
     */
    protected boolean matchParentObjectId(String parentFieldName, MatchContext mc)
        throws RecordMatchException
    {
        String parentObjectName = resolveParentName(parentFieldName);
        //
        //  Handle special case for WBS Object Id!
        //
        ReferenceContainer2 container = context.getDbLookup();

        String sParentObjId = mc.fileNode.getValue(parentFieldName);
        ObjectId parentObjId = ObjectId.fromString(sParentObjId);
        // A missing parent id in the file matches only a database record that also has no parent;
        // WBS parents additionally accept the import's target WBS id.
        if (parentObjId == null)
        {
            //
            //  Not in the import file...
            //
            if ("WBSObjectId".equals(parentFieldName) || 
                (ObjectType.WBS == context.getObjectType() && 
                    "ParentObjectId".equals(parentFieldName)))
            {
                //
                //  OK to continue, though...
                //
                ObjectId dbParentObjectId = ObjectId.fromString(mc.dbNode.getValue(parentFieldName));
                return (dbParentObjectId == null || 
                        dbParentObjectId.equals(context.getWbsDbId()));
            }
            else
            {
                return (ObjectId.fromString(mc.dbNode.getValue(parentFieldName))== null);
            }
            
        }
        ObjectId objId = container.getCreatedId(parentObjectName,parentObjId);
        // A parent created in this session has no earlier database children, so by default nothing
        // can match it.
        if (objId != null && !ignoreParentCreated)
        {
            return false;   // parent record is created in current import session
        }
        
        if (objId == null)
        {
            // When no created mapping exists, the parent must map to an existing database record
            // or the match fails.
            objId = container.getMatchedOrUpdatedId(parentObjectName, parentObjId);
            if (objId == null)
            {
                return false;
            }
        }

        return objId.equals(ObjectId.fromString(mc.dbNode.getValue(parentFieldName)));
    }
    
    private boolean matchAnd(AndElement andElement, MatchContext mc)
        throws RecordMatchException
    {
        try
        {
            List<MatchElement> elementList = andElement.getChildren();
            for(MatchElement element : elementList)
            {
                // Stops at the first failing child; an empty And matches.
                if (!matchElement(element, mc))
                {
                    return false;
                }
            }
            return true;
        }
        catch(MatchRuleException2 e)
        {
            throw new RecordMatchException(e.getMessage(), e);
        }
    }

    private boolean matchOr(OrElement orElement, MatchContext mc)
        throws RecordMatchException
    {
        try
        {
            List<MatchElement> elementList = orElement.getChildren();
            for(MatchElement element : elementList)
            {
                // Stops at the first matching child; an empty Or never matches.
                if (matchElement(element, mc))
                {
                    return true;
                }
            }
            return false;
        }
        catch(MatchRuleException2 e)
        {
            throw new RecordMatchException(e.getMessage(), e);
        }
    }

    public void setIgnoreParentCreated(boolean igoreParentCreated)
    {
        this.ignoreParentCreated = igoreParentCreated;
    }


    /**
     * This container is used to pass on any needed input variables among 
     * the recursive methods.
     */
    private static class MatchContext
    {
        Node           fileNode;
        Node           dbNode;
        DbNodeStore    store;

        MatchContext(Node fileNode, Node dbNode, DbNodeStore store)
        {
            this.fileNode = fileNode;
            this.dbNode   = dbNode;
            this.store    = store;
        }
    }
}
