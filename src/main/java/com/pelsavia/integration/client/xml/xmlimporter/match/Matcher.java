/*
 * Decides whether a file node and a database node stand for the same object by walking a match
 * rule tree of And, Or, Field and UDF elements. prepareMatchRule must run first: it checks field
 * names, adds them to the load fields, sorts them into reference fields ending in ObjectId and
 * plain fields, and resolves the single UDF type so UDF elements carry their type id and data
 * type. isMatched then evaluates the tree recursively. Reference fields are compared through the
 * import context's id mappings, numeric fields with a small tolerance, and other fields as text
 * ignoring case.
 */
package com.pelsavia.integration.client.xml.xmlimporter.match;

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
import com.pelsavia.integration.client.xml.xmlimporter.LogHelper;
import com.pelsavia.integration.client.xml.xmlimporter.ObjectType;
import com.pelsavia.integration.client.xml.xmlimporter.reference.ReferenceContainer2;
import com.pelsavia.integration.client.xml.xmlimporter.handler.LoadFields;
import com.pelsavia.integration.client.xml.xmlimporter.matchrule.AndElement;
import com.pelsavia.integration.client.xml.xmlimporter.matchrule.CompoundElement;
import com.pelsavia.integration.client.xml.xmlimporter.matchrule.MatchElement;
import com.pelsavia.integration.client.xml.xmlimporter.matchrule.ElementType2;
import com.pelsavia.integration.client.xml.xmlimporter.matchrule.FieldElement;
import com.pelsavia.integration.client.xml.xmlimporter.matchrule.MatchRule;
import com.pelsavia.integration.client.xml.xmlimporter.matchrule.MatchRuleException2;
import com.pelsavia.integration.client.xml.xmlimporter.matchrule.OrElement;
import com.pelsavia.integration.client.xml.xmlimporter.matchrule.UdfElement;
import com.pelsavia.integration.client.xml.xmlimporter.store.Store;
import com.pelsavia.integration.network.NetworkException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Matcher
{
    public Matcher(ImportContext context, MatchRule matchRule)
    {
        m_context = context;
        m_matchRule = matchRule;
    }
    
    /**
     * Prepares the member context.
     * <p>
     * @param loadFields load fields
     * @param parentFields parent fields
     * @param matchFields match fields
     * @throws MatchException
     */
    public void prepareMatchRule(LoadFields loadFields, List<String> parentFields, List<String> matchFields) throws MatchException
    {
       // Recursion starts at the rule's root and fills the three collections supplied by the
       // caller.
       this.prepareMatchElement(m_matchRule.getRootElement(), loadFields, parentFields, matchFields);
    }

    private void prepareMatchElement(MatchElement element, LoadFields loadFields, List<String> parentFields, List<String> matchFields) throws MatchException
    {
        ElementType2 elementType = element.getElementType();
        switch (elementType)
        {
            // And and Or only group other elements, so each child is prepared in turn and any
            // MatchRuleException2 from reading the children is rethrown as a MatchException.
            case And:
            case Or:
                try
                {
                    List<MatchElement> elementList = ((CompoundElement) element).getChildren();
                    for (MatchElement childElement : elementList) prepareMatchElement(childElement, loadFields, parentFields, matchFields);
                    break;
                }
                catch (MatchRuleException2 e)
                {
                    throw new MatchException(e.getMessage(), e);
                }
            case Field:
                // Every field element must name a field of the object type being imported; an
                // unknown name stops preparation with an error that includes the class name.
                if (!m_context.getBOHelper().isField(element.getName()))
   	                        throw new MatchException(m_context.getBOHelper().getClassName()+
                                                                                             ": invalid matching field: " + element.getName() + "!");
                loadFields.addField(element.getName());
                // Every field is loaded. For example, ParentObjectId goes to parentFields and Code
                // goes to matchFields, which is the same ObjectId suffix test that
                // isMatchedFieldElement uses later.
                if (element.getName().endsWith("ObjectId")) parentFields.add(element.getName());
                else matchFields.add(element.getName());
                break;
            case UDF:
                prepareUDfElement((UdfElement) element, loadFields);
                break;
            default:
                throw new MatchException(m_context.getBOHelper().getClassName()+
                                                                            ": invalid match rule element type " + elementType.toString() + ".");
        }
    }
    
    private UDFSubjectArea getUDFSubjectArea(ObjectType objectType) throws MatchException
    {
        // Only these object types can have a UDF in their match rule; any other type raises a
        // MatchException.
        switch (objectType)
        {
            case ACTIVITY:
                return UDFSubjectArea.ACTIVITY;
            case ACTIVITYEXPENSE:
                return UDFSubjectArea.ACTIVITY_EXPENSE;
            case ACTIVITYSTEP:
                return UDFSubjectArea.ACTIVITY_STEP;
            case PROJECT:
                return UDFSubjectArea.PROJECT;
            case PROJECTISSUE:
                return UDFSubjectArea.PROJECT_ISSUE;
            case PROJECTRISK:
                return UDFSubjectArea.PROJECT_RISK;           
            case RESOURCE:
                return UDFSubjectArea.RESOURCE;
            case RESOURCEASSIGNMENT:
                return UDFSubjectArea.RESOURCE_ASSIGNMENT;
            case WBS:
                return UDFSubjectArea.WBS;
            default:
                throw new MatchException(m_context.getBOHelper().getClassName()+
                                                                            ": UDF assignment not supported with object type " + m_context.getBOHelper().getClassName()+".");
        }
    }

    private void prepareUDfElement(UdfElement udfElement, LoadFields loadFields) throws MatchException
    {
        try
        {
            // loadFields keeps only one UDF type, so a second UDF element finds it already set and
            // fails.
            if (loadFields.getUDFTypeObjectId() != null) throw new MatchException(m_context.getBOHelper().getClassName()+
                                                                                                                                                            ": only one UDF field allowed in a matching rule.");
            UDFTypeHelper udfTypeHelper = (UDFTypeHelper) BOHelperMap.getBOHelper("UDFType");
            // Quote characters in the title are doubled before it is placed in the where clause.
            String whereClause = "SubjectArea = '" + getUDFSubjectArea(m_context.getObjectType()).getValue() +
                                                 "' and Title = '" + quoteLiteral(udfElement.getTitle()) + "'";
            // The type is looked up by subject area and title, and only the first result returned
            // is used.
            BOIterator<UDFType> boIter = udfTypeHelper.load(m_context.getSession(), new String[]{"DataType","SubjectArea", "Title"}, whereClause, null, null, null);
            if ((boIter == null) || !boIter.hasNext()) throw new MatchException(m_context.getBOHelper().getClassName()+
                                                                                                ": UDFType "+udfElement.getTitle()+ " not found in the system for subject object type "+
                                                                                                m_context.getBOHelper().getClassName()+".");
            UDFType udfType = boIter.next();
            // The type id and data type are stored on the element because getFileUDFNode,
            // getDBUDFNode and isMatchedUDFElement read them during matching.
            udfElement.setTypeInfo(udfType.getObjectId(),udfType.getDataType());
            loadFields.setUDFType(udfType.getObjectId(),udfType.getDataType());
        }
        catch (BusinessObjectException e)
        {
            throw new MatchException(e.getMessage(), e);
        }
        catch (ServerException e)
        {
            throw new MatchException(e.getMessage(), e);
        }
        catch (NetworkException e)
        {
            throw new MatchException(e.getMessage(), e);
        }
        catch (MatchRuleException2 e)
        {
            throw new MatchException(e.getMessage(), e);
        }
    }
    
    private static String quoteLiteral(String value)
    {
        // For example, O'Brien becomes O''Brien, and a null title stays null.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Groups the arguments of one isMatched call so the recursive helpers pass a single object.
     */
    private static class MatchContext
    {
        Node fileNode;
        Node dbNode;
        Store store;
        
        MatchContext(Node fileNode, Node dbNode, Store store)
        {
            this.fileNode = fileNode;
            this.dbNode = dbNode;
            this.store = store;
        }
    }
    
    /**
     * Returns true if the source node matches the destination
     * node. The match rule is specified in the match rule member
     * variable.
     * @throws MatchException 
     * */
    public boolean isMatched(Node fileNode, Node dbNode, Store store) throws MatchException
    {
        MatchContext mc = new MatchContext(fileNode, dbNode, store);
        MatchElement rootElement = m_matchRule.getRootElement();
            // The result is the value of the root element; an exception from any element stops the
            // whole evaluation.
            return isMatchedElement(rootElement,mc);

            
    }
    private boolean isMatchedElement(MatchElement element, MatchContext mc) throws MatchException
    {
        ElementType2 elementType = element.getElementType();
        switch (elementType)
        {
            case And:
                return isMatchedAndElement((AndElement) element, mc);
            case Or:
                return isMatchedOrElement((OrElement) element, mc);
            case Field:
                return isMatchedFieldElement((FieldElement) element, mc);
            case UDF:
                return isMatchedUDFElement((UdfElement) element, mc);
            default:
                throw new MatchException(m_context.getBOHelper().getClassName()+
                                                                            ": invalid match rule element type: " + elementType.toString() + "!");
        }
    }
    
    private boolean isMatchedFieldElement(FieldElement fieldElement, MatchContext mc) throws MatchException
    {
        // Reference fields are recognised only by the ObjectId suffix, the same test that
        // prepareMatchElement uses to put them in parentFields.
        if (fieldElement.getName().endsWith("ObjectId"))
        {
            return compareParent(fieldElement.getName(),mc);
        }
        else
        {
            return compareFlat(mc.fileNode,mc.dbNode,fieldElement.getName(), m_context);
        }
    }
    
    public static boolean compareFlat(Node fileNode,Node dbNode,String fieldName, ImportContext context) throws MatchException
    {
        String sSrcValue = null;
        String sDstValue = null;
        try
        {
            // Cost, double and duration fields go to compareDouble. All other field types fall
            // through to a text comparison, and an unknown field name is rethrown as a
            // MatchException.
            int fieldType = context.getBOHelper().getFieldType(fieldName);
            switch (fieldType)
            {
            // numeric field types are compared as doubles
            case FieldTypes.TYPE_COST:
            case FieldTypes.TYPE_DOUBLE:
            case FieldTypes.TYPE_DURATION:
                return compareDouble(fileNode,dbNode,fieldName, context);
            }
        }
        catch (InvalidFieldException e)
        {
            throw new MatchException(e.getMessage(), e);
        }

        sSrcValue = fileNode.getValue(fieldName);
        // The file value must be present and non-empty, or a MatchException is thrown. The
        // database value may be null, and then equalsIgnoreCase returns false, so the nodes do not
        // match.
        checkForValidValue(fieldName,sSrcValue, context);
        sDstValue = dbNode.getValue(fieldName);
        // The text comparison ignores case, so "Design" and "DESIGN" match.
        return sSrcValue.equalsIgnoreCase(sDstValue);
    }
    public static boolean compareDouble(Node fileNode,Node dbNode,String fieldName, ImportContext context) throws MatchException              
    {
        String sSrcValue = fileNode.getValue(fieldName);
        String sDstValue = dbNode.getValue(fieldName);

        // A value that is null or only whitespace counts as empty.
        boolean srcEmpty = sSrcValue == null || sSrcValue.trim().length() == 0;
        boolean dstEmpty = sDstValue == null || sDstValue.trim().length() == 0;
        if (srcEmpty && dstEmpty)
        {
            // Two empty values match. If only one side is empty the method returns false.
            return true;
        }
        else
        {
            if ((!srcEmpty) && (!dstEmpty))
            {
                try
                {
                    double dSrcValue, dDstValue;

                    dSrcValue = Double.parseDouble(sSrcValue);
                    dDstValue = Double.parseDouble(sDstValue);

                    // Example: 2.000001 and 2.000009 differ by 8e-6, which is below 1e-5, so they
                    // match; 2.0 and 2.0001 do not.
                    return Math.abs(dSrcValue - dDstValue) < .00001d;
                }
                catch (NumberFormatException e)
                {
                    // A parse failure on either side is reported with the field name and the file
                    // value.
                    throw new MatchException(LogHelper.getDescriptor(fileNode, context.getBOHelper()) +  
                                                                                ": invalid field value for field " + fieldName + " (" + sSrcValue + ").");
                }
            }
            else return false;
        }
    }
    private static void checkNotNull(String fieldName,String sValue, ImportContext context) throws MatchException
    {
        // This check throws when a required match value is missing from the file node.
        if (sValue == null) throw new MatchException(fieldName+" must be specified to import "+context.getBOHelper().getClassName()+" objects.");
    }

    private static void checkForValidValue(String fieldName,String sValue, ImportContext context) throws MatchException
    {
        checkNotNull(fieldName,sValue, context);
        // Only a zero-length value fails here; a string of blanks passes and is compared as it is.
        if (sValue.length() == 0)
            throw new MatchException("Field "+fieldName+" on " +context.getBOHelper().getClassName()+ " may not be zero length.");
    }
    private boolean isMatchedUDFElement(UdfElement udfElement, MatchContext mc) throws MatchException
    {
        // If either node lacks a UDF of the rule's type the result is false rather than an error.
        Node dbNode = getDBUDFNode(udfElement, mc);
        Node fileNode = getFileUDFNode(udfElement, mc);
        if ((dbNode == null) || (fileNode == null)) return false;
        UDFDataType dataType = udfElement.getDataType();
        // The data type chosen during preparation picks the value field to compare. Any data type
        // not listed here raises a MatchException.
        if (dataType == UDFDataType.TEXT) return compareFlat(fileNode, dbNode, "TextValue", m_context);
        if (dataType == UDFDataType.START_DATE) return compareFlat(fileNode, dbNode, "StartDateValue", m_context);
        if (dataType == UDFDataType.FINISH_DATE) return compareFlat(fileNode, dbNode, "FinishDateValue", m_context);
        if (dataType == UDFDataType.INTEGER) return compareFlat(fileNode, dbNode, "IntegerValue", m_context);
        //To Do: Add support for additional UDF types as the need arises.
        throw new MatchException("UDF type " + dataType.getDescription() + " not supported in matching rule.");
    }
    
    private Node getFileUDFNode(UdfElement udfElement, MatchContext mc)
    {
        ReferenceContainer2 container = this.m_context.getDbLookup();
        // File UDF children carry file-side type ids. Each one is mapped to a database id through
        // the lookup container and compared with the element's type id, and the first child that
        // is equal is returned.
        Iterator<Node> iter = mc.fileNode.getChildrenIterator("UDF");
        while (iter.hasNext())
        {
            Node child = iter.next();
            ObjectId fileTypeObjectId = ObjectId.fromString(child.getValue("TypeObjectId"));
            ObjectId dbTypeObjectId = container.getNewId("UDFType", fileTypeObjectId);
            if (udfElement.getTypeObjectId().equals(dbTypeObjectId)) return child;
        }
        return null;
    }
    
    private Node getDBUDFNode(UdfElement udfElement, MatchContext mc)
    {
        String udfTypeObjectId = udfElement.getTypeObjectId().toString();
        // Database UDF children already carry database type ids, so they are compared as strings
        // with the element's type id without any mapping.
        Iterator<Node> iter = mc.dbNode.getChildrenIterator("UDF");
        while (iter.hasNext())
        {
            Node child = iter.next();
            if (udfTypeObjectId.equals(child.getValue("TypeObjectId"))) return child;
        }
        return null;
    }
    /**
     * Splits a camelcase string into its constituent substrings.
     * 
     * @param str A camelcase string.
     * @return List<String>
     */

    private static List<String> splitCamelCaseString(String str)
    {
        // Starts a new piece wherever a lowercase character is followed by a character that is not
        // lowercase. For example, "ResourceAssignment" gives [Resource, Assignment], a run of
        // capitals such as "WBSCode" stays one piece, and an empty string gives an empty list.
        List<String> result = new ArrayList<String>();
        StringBuilder sb = new StringBuilder();
        
        int length = str.length();
        boolean bPreviousLowerCase = false;
        
        for (int i = 0; i < length; i++)
        {
            char ch = str.charAt(i);
            boolean bLowerCase = Character.isLowerCase(ch);

            if (bPreviousLowerCase && !bLowerCase)
            {
                result.add(sb.toString());
                sb.setLength(0);
            }
                    
            bPreviousLowerCase = bLowerCase;
            sb.append(ch);
            }
        
        // The text after the last split point is added here; without this step the final piece
        // would be lost.
        if (sb.length() > 0)
        {
            result.add(sb.toString());
            }

        return result;
    }
    
    /**
     * Gets the name of the parent object of a given field.
     * <p>
     * This method tries to infer the name of the parent object by matching
     * the field name with a known business object name.
     * 
     * @param parentFieldName name of the field
     * @param boHelper a {@link InternalBOHelper} object
     * 
     * @return The name of the parent object or <code>null</code> if unable to infer an object name
     * from the given field name.
    */

    public static String getParentObjectName(String parentFieldName, InternalBOHelper<? extends BusinessObject> boHelper)
    {
        // The BO helper's own reference mapping is used when it has one. Otherwise "ObjectId" (8
        // characters) is removed and camel-case pieces are joined from the right until BOHelperMap
        // knows the name. For example, "ProjectIssueObjectId" tries "Issue" and then
        // "ProjectIssue".
        String parentObjectName = boHelper.getReferencedObject(parentFieldName);
        if (parentObjectName != null) return parentObjectName;
        
        if (parentFieldName.equals("ParentObjectId"))
        {
            // Self reference.
            return boHelper.getClassName();
        }
        else if (parentFieldName.endsWith("ObjectId"))
        {
            // A field named exactly "ObjectId" leaves an empty string, so the method falls through
            // to return null.
            String fieldName = parentFieldName.substring(0, parentFieldName.length()  - 8);
            if (fieldName != null && fieldName.length() > 0)
            {
                List<String> camelList = splitCamelCaseString(fieldName);
                parentObjectName = "";
                while (!camelList.isEmpty()) 
                {
                    parentObjectName = camelList.remove(camelList.size() - 1) + parentObjectName;

                    BOHelper<? extends BusinessObject> helper = BOHelperMap.getBOHelper(parentObjectName);
                    if (helper != null) return parentObjectName;
                }
            }
        }

        return null;
    }

    private String getParentObjectName(String parentFieldName) throws MatchException
    {
        // This instance version turns the static method's null result into a MatchException, so
        // compareParent always gets a name to look up.
        String parentObjectName = getParentObjectName(parentFieldName, this.m_context.getBOHelper());
        
        if (parentObjectName == null)
        {
            throw new MatchException("Unable to figure out parent name for "+m_context.getBOHelper().getClassName()+"."+parentFieldName+".");
        }
        
        return parentObjectName;
    }

    protected boolean compareParent(String parentFieldName,MatchContext mc) throws MatchException
    {
        // The parent name tells the lookup container which kind of id mapping to search.
        String parentObjectName = getParentObjectName(parentFieldName);
        ReferenceContainer2 container = m_context.getDbLookup();
        String sParentObjId = mc.fileNode.getValue(parentFieldName);
        ObjectId parentObjId = ObjectId.fromString(sParentObjId);
        if (parentObjId == null)
        {
            // Match if the reference field is null for both nodes

            // Top level objects have no WBS parent in the file; in the database
            // their parent may be the project WBS, which also counts as a match.
            if ("WBSObjectId".equals(parentFieldName) || 
                (ObjectType.WBS == m_context.getObjectType() && "ParentObjectId".equals(parentFieldName)))
            {
                // Example: a file WBS with no ParentObjectId matches a database WBS whose parent
                // is null or equals the context's WBS database id.
                ObjectId dbParentObjectId = ObjectId.fromString(mc.dbNode.getValue(parentFieldName));
                return ((dbParentObjectId == null) || 
                        dbParentObjectId.equals(m_context.getWbsDbId()));
            }
            
            // For any other reference field, a missing file value matches only when the database
            // value is also missing.
            return ObjectId.fromString(mc.dbNode.getValue(parentFieldName)) == null;
        }
        else 
        {
            // See if the parent was just created.
            ObjectId objId = container.getCreatedId(parentObjectName, parentObjId);
            // A parent created during this import gives no match unless
            // setIgoreParentCreated(true) was called. If it was, the created id is compared with
            // the database node's reference.
            if(objId != null && !igoreParentCreated)
            {
            	return false;
            }
            if (objId == null)
            {
                // Didn't just create parent.  Check for parent matched or updated.
                objId = container.getMatchedOrUpdatedId(parentObjectName, parentObjId);
            }
            
            // A file parent with no created, matched or updated mapping cannot match any database
            // node.
            if (objId == null) return false;
            // Ok to compare dst parent id to map.
            return objId.equals(ObjectId.fromString(mc.dbNode.getValue(parentFieldName)));
        }
    }
    /**
     * Stops at the first child that does not match, so later children are not evaluated. An And
     * element with no children matches.
     */
    private boolean isMatchedAndElement(AndElement andElement, MatchContext mc) throws MatchException
    {
        try
        {
            List<MatchElement> elementList = andElement.getChildren();
            for (MatchElement element : elementList)
            {
                if (!isMatchedElement(element, mc)) return false;
            }
            return true;
        }
        catch (MatchRuleException2 e)
        {
            throw new MatchException(e.getMessage(), e);
        }
    }
    
    /**
     * Stops at the first child that matches. An Or element with no children never matches.
     */
    private boolean isMatchedOrElement(OrElement orElement, MatchContext mc) throws MatchException
    {
        try
        {
            List<MatchElement> elementList = orElement.getChildren();
            for (MatchElement element : elementList)
            {
                if (isMatchedElement(element, mc)) return true;
            }
            return false;
        }
        catch (MatchRuleException2 e)
        {
            throw new MatchException(e.getMessage(), e);
        }
    }
    /**
     * Changes how compareParent treats parents created during this import; it takes effect on
     * later isMatched calls.
     */
    public void setIgoreParentCreated(boolean igoreParentCreated)
    {
		this.igoreParentCreated = igoreParentCreated;
	}


	/**
	 * Supplies the BO helper, session, object type, lookup container and project and WBS ids used
	 * during preparation and matching.
	 */
	private ImportContext m_context;
    /**
     * The rule tree. Its UDF elements only get type information from prepareMatchRule.
     */
    private MatchRule m_matchRule;
    /**
     * False by default, so a parent created during this import gives no match.
     */
    private boolean igoreParentCreated = false;
}
