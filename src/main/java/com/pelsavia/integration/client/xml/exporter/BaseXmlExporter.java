package com.pelsavia.integration.client.xml.exporter;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.Duration;
import com.pelsavia.common.value.EndDate;
import com.pelsavia.common.value.FormattedDouble;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Percent;
import com.pelsavia.common.value.Unit;
import com.pelsavia.common.value.UnitsPerTime;
import com.pelsavia.common.value.spread.BaseSpread;
import com.pelsavia.common.value.spread.ProjectResourceSpread;
import com.pelsavia.common.value.spread.ProjectRoleSpread;
import com.pelsavia.common.value.spread.SpreadCumulativeDataNotLoadedException;
import com.pelsavia.common.value.spread.SpreadFieldNotFoundException;
import com.pelsavia.common.value.spread.SpreadPeriod;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidFieldException;
import com.pelsavia.integration.client.bo.enm.CriterionType;
import com.pelsavia.integration.client.bo.enm.Proficiency;
import com.pelsavia.integration.client.bo.enm.SpreadPeriodType;
import com.pelsavia.integration.client.bo.enm.UDFDataType;
import com.pelsavia.integration.client.bo.enm.UDFIndicator;
import com.pelsavia.integration.client.bo.object.ResourceCode;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.common.value.ResourceRequest;
import com.pelsavia.integration.common.value.ResourceRequestCriterion;
import com.pelsavia.integration.network.NetworkException;
import com.pelsavia.integration.util.BOHierarchyMap;
import com.pelsavia.integration.util.KeyNotFoundException;
import com.pelsavia.integration.util.XSDHelper;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 Abstract base class for XML document Exporters.  This class provides an
 interface for subclasses to fill via a factory method for generating
 <code>BusinessObject</code>-specific instances of a class.
 */
public abstract class BaseXmlExporter
{
    /** Error message used when no ObjectIds are specified. */
    protected static final String objectIdRequiredMessage =
        "At least one ObjectId must be specified.";
    /** Error message used when no spread fields are specified. */
    protected static final String spreadFieldRequiredMessage =
        "At least one spread field must be specified.";
    /** Error message used when a null PrintStream is specified. */
    protected static final String printStreamNullMessage =
        "PrintStream may not be null.";
    /** Error message used when a null Session is specified. */
    protected static final String sessionNullMessage =
        "Session may not be null.";

    /** XML true character used in indicator fields. */
    private static final String trueText = "1";
    /** XML false character used in indicator fields. */
    private static final String falseText = "0";
    /** The segment of the XML declaration that begins the declaration. */
    private static final String xmlDeclarationStart =
        "<?xml version=\"1.0\" encoding=\"";
    /** The segment of the XML declaration that ends the declaration. */
    private static final String xmlDeclarationEnd =
        "\" ?>";
    /** Indent used for the continuation lines of the root element. */
    private static final String continuationIndent = "                 ";
    /** The XSI namespace attribute declaration. */
    private static final String xsiNamespaceAttribute =
        "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"";
    /** The default namespace attribute declaration. */
    private static final String defaultNamespaceAttribute =
        "xmlns=\"http://schemas.pelsavia.com/2008/API/6.2/prmbo\"";
    /** The segment of the XMLSchema declaration that begins the declaration. */
    private static final String schemaLocationStart =
        "xsi:schemaLocation=\"http://schemas.pelsavia.com/2008/API/6.2/prmbo";
    /** The segment of the XMLSchema declaration that ends the declaration. */
    private static final String schemaLocationEnd =
        "                   http://schemas.pelsavia.com/2008/API/6.2/prmbo.xsd\"";
    /** The name of the root element tag in the document. */
    private static final String rootElementName =
        "BusinessObjects";

    /** The Session being used to access data from the server. */
    protected Session session;
    /** Formatting settings (indent and newline) for the exported document. */
    protected ExportContext format;
    /** ObjectIds of the UDF types used by the exported UDF values. */
    protected Set<ObjectId> udfTypeObjectIds;
    /** ObjectIds of the UDF codes used by the exported UDF values. */
    protected Set<ObjectId> udfCodeObjectIds;
    /** Object Ids by object type name, used to generate relations. */
    protected Map<String, Set<ObjectId>> objectIdsByType =
        new HashMap<String, Set<ObjectId>>();

    /**
       Used to store UDF values by the associated object.  May be null when no UDF
       export is being performed.
    */
    protected Map<ObjectId, List<UDFValue>> udfValuesByObject = null;
    /**
       Indent strings by level.
    */
    protected Map<Integer, String> indentsByLevel =
        new HashMap<Integer, String>();

    /**
     The newline string used in the exported XML document.
     */
    protected String newline = "\n";
    /**
     The indent string used in the exported XML document.
     */
    protected String indent = "";

    protected BaseXmlExporter(Session session, ExportContext format)
    {
        this.session = session;
        this.format = format;

        // format must not be null. Indent and newline are copied once at construction, but
        // indent(level) still asks format each time it is called.
        this.indent = format.getSpacing();
        this.newline = format.getSeparator();
    }

    /**
      Returns the line indent used at the specified level.

      @param level Level of indent to manufacture (based on the value of indent).
     */
    protected String indent(int level)
    {
        // Level-based indents come from format, not from the indent field.
        return this.format.repeatSpacing(level);
    }

    /**
        The name of the root element for this object type.
    
        @return The name of the root element for this object type.
    */
    protected abstract String getElementName();

    /**
        Returns the list of "default" fields that will be exported when no fields
        are specified.
    
        @return The list of "default" fields that will be exported when no fields
        are specified.
    
        @exception BusinessObjectException If this exporter does not support
        default fields for this business object type.
     */
    protected abstract String[] getDefaultFieldNames()
    throws BusinessObjectException;

    /**
        Returns the list of valid fields for this business object type.
    
        @return The list of valid fields for this business object type.
    
        @exception BusinessObjectException If this exporter does not support
        default fields for this business object type.
     */
    protected abstract Set<String> getFieldSet()
    throws BusinessObjectException;

    /**
        The method that subclasses implement to exports individual fields to
        the XML document.
    
        @param ps Stream to use for writing the document.
    
        @param bo Object from which the fields will be exported.
    
        @param fields The list of fields that this object should export.
    
        @param indent Indent string to use for XML fields.  This value is
        passed directly in from the framework so subclasses don't have to
        track indent as a member value.
    
        @exception ServerException When a server-side error occurs.
    
        @exception NetworkException When a network-related error occurs.
    
        @exception BusinessObjectException When an unexpected business object
        error occurs.
     */
    protected abstract void exportFields(
        PrintStream ps, BusinessObject bo, Set<String> fields, String indent)
        throws ServerException, NetworkException, BusinessObjectException;

    public void exportAll(PrintStream ps, Iterator bos, int level,
        Set fields, BaseExporter extension)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // A null or empty iterator writes nothing. Every element is cast to BusinessObject.
        if (bos == null || !bos.hasNext())
        {
            return;
        }

        while (bos.hasNext())
        {
            exportObject(ps, level, (BusinessObject) bos.next(), fields,
                extension);
        }
    }

    /**
        Helper method:  Exports all of the elements in an array.

        @param ps Stream to use for writing the document.
        
        @param bos Business object array to export.

        @param level Indentation level to use during the export.

        @param fields The list of fields that this object should export.
        
        @param extension Optional reference back to the controlling
        extension.
     */
    protected void exportArray(PrintStream ps, BusinessObject[] bos,
        int level, Set fields, BaseExporter extension)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // A null entry in the array is still written, as an empty element.
        if (bos == null || bos.length == 0)
        {
            return;
        }

        for (int i = 0; i < bos.length; i++)
        {
            exportObject(ps, level, bos[i], fields, extension);
        }
    }

    /**
        Exports a single business object as a complete element.

        @param ps Stream to use for writing the document.

        @param level Indentation level to use during the export.

        @param bo Business object to export.

        @param fields The list of fields that this object should export.

        @param extension Optional reference back to the controlling
        extension.
     */
    protected void exportObject(PrintStream ps, int level,
        BusinessObject bo, Set fields, BaseExporter extension)
        throws ServerException, NetworkException, BusinessObjectException
    {
        exportObject(ps, level, bo, fields, extension, true);
    }

    /**
        Exports a single business object.

        @param ps Stream to use for writing the document.

        @param level Indentation level to use during the export.

        @param bo Business object to export.

        @param fields The list of fields that this object should export.

        @param extension Optional reference back to the controlling
        extension.

        @param closeElement true to write the closing tag of the element.
     */
    protected void exportObject(PrintStream ps, int level,
        BusinessObject bo, Set fields, BaseExporter extension,
        boolean closeElement)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Output order inside the element is: fields, extra fields, extra elements, then extension
        // content.
        writeOpenTag(ps, level, getElementName());

        // A null bo still produces an open and a close tag, giving an empty element.
        if (bo != null)
        {
            exportFields(ps, bo, fields, indent(level + 1));
            exportExtraFields(ps, bo, fields, level + 1);
            exportExtraElements(ps, bo, fields, level + 1);
        }

        // The extension runs even when bo is null, in which case it receives null, and it runs
        // after the extra elements. exportHierarchyNode calls it only for a non-null object.
        if (extension != null)
        {
            extension.exportObject(ps, bo, level + 1);
        }

        // When closeElement is false, the caller must write the close tag at the same level.
        if (closeElement)
        {
            writeCloseTag(ps, level, getElementName());
        }
    }

    /**
        Exports a set of business objects as a hierarchical tree.

        @param ps Stream to use for writing the document.

        @param bos Iterator of business objects to export.

        @param level Indentation level to use during the export.

        @param fields The list of fields that this object should export.
        
        @param extension Optional reference back to the controlling
        extension.
     */
    protected void exportHierarchy(PrintStream ps, Iterator bos,
        int level, Set fields, BaseExporter extension)
        throws ServerException, NetworkException, BusinessObjectException
    {
        if (bos == null || !bos.hasNext())
        {
            return;
        }

        BOHierarchyMap hierarchyMap = new BOHierarchyMap(getElementName());

        while (bos.hasNext())
        {
            BusinessObject bo = (BusinessObject) bos.next();
            // The base getObjectId46 and getParentObjectId both throw, so a subclass must override
            // both before hierarchy export works.
            hierarchyMap.addKey(getObjectId46(bo), getParentObjectId(bo),
                    bo);
        }

        // Orphans are moved before the root keys are read, so objects whose parent key is not in
        // the map can still be reached from a root.
        hierarchyMap.moveOrphansToRoot();
        ObjectId[] rootKeys = hierarchyMap.getRootKeys();
        if (rootKeys.length > 0)
        {
            exportRootKeys(ps, hierarchyMap, rootKeys, level, fields,
                extension);
        }
    }

    /**
        Exports an array of business objects as a hierarchical tree.

        @param ps Stream to use for writing the document.

        @param bos Array of business objects to export.

        @param level Indentation level to use during the export.

        @param fields The list of fields that this object should export.
        
        @param extension Optional reference back to the controlling
        extension.
     */
    protected void exportHierarchyArray(PrintStream ps,
        BusinessObject[] bos, int level, Set fields,
        BaseExporter extension)
        throws ServerException, NetworkException, BusinessObjectException
    {
        if (bos == null || bos.length == 0)
        {
            return;
        }

        BOHierarchyMap hierarchyMap = new BOHierarchyMap(getElementName());

        for (int i = 0; i < bos.length; i++)
        {
            hierarchyMap.addKey(getObjectId46(bos[i]),
                getParentObjectId(bos[i]), bos[i]);
        }

        // prepareHierarchy runs only on this array path; exportHierarchy does not call it for
        // iterator input.
        prepareHierarchy(hierarchyMap);
        exportHierarchyRoots(ps, hierarchyMap, level, fields, extension);
    }

    /**
        Subclasses should override this method if the hierarchyMap
        data needs to be preprocessed prior to the export.
        
        @param hierarchyMap Hierarchy map containing data to prepare.
     */
    protected void prepareHierarchy(BOHierarchyMap hierarchyMap)
    {
    }

    /**
        Exports the children of the specified hierarchy map.

        @param ps Stream to use for writing the document.

        @param hierarchyMap Hierarchy map to export.

        @param level Indentation level to use during the export.

        @param fields The list of fields that this object should export.
        
        @param extension Optional reference back to the controlling
        extension.
     */
    protected void exportHierarchyRoots(PrintStream ps,
        BOHierarchyMap hierarchyMap, int level, Set fields,
        BaseExporter extension)
        throws ServerException, NetworkException, BusinessObjectException
    {
        if (hierarchyMap == null)
        {
            return;
        }

        hierarchyMap.moveOrphansToRoot();
        
        ObjectId[] rootKeys = hierarchyMap.getRootKeys();
        if (rootKeys.length > 0)
        {
            exportRootKeys(ps, hierarchyMap, rootKeys, level, fields, extension);
        }
    }

    /**
        Helper routine for exporting objects in a hierarchy given a
        set of keys.
        
        @param keys Set of keys to export.
     */
    private void exportRootKeys(PrintStream ps, BOHierarchyMap hierarchyMap,
        ObjectId[] keys, int level, Set fields, BaseExporter extension)
        throws ServerException, NetworkException, BusinessObjectException
    {
        try
        {
            for (int i = 0; i < keys.length; i++)
            {
                exportHierarchyNode(ps, hierarchyMap, keys[i], level, fields,
                    extension);
            }
        }
        catch (KeyNotFoundException knfe)
        {
            // A KeyNotFoundException from any depth ends here. Inner calls convert it to
            // BusinessObjectException, which this catch does not intercept, so the conversion
            // happens once. Elements already written stay in the stream with their open tags.
            throw new BusinessObjectException(
                "Unable to export objects.  Hierarchy data was corrupt.");
        }
    }

    /**
        Exports an individual node.  This method descends the hierarchy
        recursively until the hierarchy is completely exported.
    
        @param ps Stream to use for writing the document.

        @param hierarchyMap Hierarchy map to export.

        @param rootKey Key of current node to export.

        @param level Indentation level to use during the export.

        @param fields The list of fields that this object should export.
        
        @param extension Optional reference back to the controlling
        extension.
     */
    private void exportHierarchyNode(PrintStream ps,
        BOHierarchyMap hierarchyMap, ObjectId rootKey, int level, Set fields,
        BaseExporter extension)
        throws ServerException, NetworkException, BusinessObjectException,
        KeyNotFoundException
    {
        BusinessObject rootBO = (BusinessObject) hierarchyMap.getValue(rootKey);
        String rootName = getElementName();

        writeOpenTag(ps, level, rootName);

        String indent1 = indent(level + 1);
        if (rootBO != null)
        {
            exportFields(ps, rootBO, fields, indent1);
            exportExtraFields(ps, rootBO, fields, level + 1);
            exportExtraElements(ps, rootBO, fields, level + 1);

            // The extension is skipped when the map holds no object for the key, unlike in
            // exportObject.
            if (extension != null)
            {
                extension.exportObject(ps, rootBO, level + 1);
            }
        }

        // NOTE: Load/Export children of this root.
        ObjectId[] children = hierarchyMap.getKeyChildren(rootKey);
        // Children are written inside the parent element, one level deeper. Recursion depth equals
        // the depth of the tree.
        if (children.length > 0)
        {
            exportRootKeys(ps, hierarchyMap, children, level + 1, fields,
                extension);
        }

        writeCloseTag(ps, level, rootName);
    }

    /**
     * Exports objects found with the specified where clause.
     *
     * @param ps Stream to use for writing the document.
     * @param bo Parent business object.
     * @param fields The list of fields that this object should export.
     * @param whereClause Expression used to determine which objects to export.
     * @param orderByClause Expression used to order the exported objects.
     *
     * @exception ServerException      If server-side error occurs.
     * @exception NetworkException     If network-related errors occurs.
     * @exception BusinessObjectException If exporting by where clause is not
     *                                    supported for this business object.
     */
    protected void exportByWhereClause(PrintStream ps, BusinessObject bo,
        String[] fields, String whereClause, String orderByClause)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The base rejects this export; subclasses that support it override the method. The other
        // export variants below follow the same pattern.
        throw new BusinessObjectException(
            "Exporting by where clause is not supported for this " +
            "business object.");
    }

    /**
        Exports objects found with the specified where clause for the specified spread fields.

        @param ps Stream to use for writing the document.
        @param bo Parent business object.
        @param fields The list of fields that this object should export.
        @param whereClause Expression used to determine which objects to export.
        @param orderByClause Expression used to order the exported objects.
        @param spreadFields Array of fields on which the spread has to be exported.
        @param spreadPeriodType Type of period for the spreads.
        @param spreadStartDate Date on which the spread data should start.
        @param spreadEndDate Date on which the spread data should end.
        @param includeCumulativeData true, if cumulative data is also required. false if not.

        @exception ServerException    If server-side error occurs.
        @exception NetworkException   If network-related errors occurs.
        @exception BusinessObjectException If exporting by where clause with
        spreads is not supported for this business object.
    */
    protected void exportByWhereClauseWithSpreads(PrintStream ps,
        BusinessObject bo, String[] fields, String whereClause,
        String orderByClause, String[] spreadFields,
        SpreadPeriodType spreadPeriodType, Date spreadStartDate,
        Date spreadEndDate,
        boolean includeCumulativeData)
        throws com.pelsavia.ServerException, NetworkException,
        BusinessObjectException
    {
        throw new BusinessObjectException(
            "Exporting by where clause with spreads is not supported for " +
            "this business object.");
    }

    /**
     * Exports objects with the specified ObjectIds.
     *
     * @param ps Stream to use for writing the document.
     * @param fields The list of fields that this object should export.
     * @param objectIds Array of ObjectIds of objects to export.
     *
     * @exception ServerException      If server-side error occurs.
     * @exception NetworkException     If network-related errors occurs.
     * @exception BusinessObjectException If exporting by object id is not
     *                                    supported for this business object.
     */
    protected void exportByObjectId(PrintStream ps, String[] fields,
        ObjectId[] objectIds)
        throws ServerException, NetworkException, BusinessObjectException
    {
        throw new BusinessObjectException(
            "Exporting by object id is not supported for this business object.");
    }

    /**
        Exports objects with the specified ObjectIds for the specified
        spread fields.
    
        @param ps Stream to use for writing the document.
        @param fields The list of fields that this object should export.
        @param objectIds Array of ObjectIds of objects to export.
        @param spreadFields Array of fields on which the spread has to be exported.
        @param spreadPeriodType Type of period for the spreads.
        @param spreadStartDate Date on which the spread data should start.
        @param spreadEndDate Date on which the spread data should end.
        @param includeCumulativeData true, if cumulative data is also required. false if not.
    
        @exception ServerException    If server-side error occurs.
        @exception NetworkException   If network-related errors occurs.
        @exception BusinessObjectException If exporting by object id is not
        supported for this business object.
    */
    protected void exportByObjectIdWithSpreads(PrintStream ps,
        String[] fields, ObjectId[] objectIds, String[] spreadFields,
        SpreadPeriodType spreadPeriodType, Date spreadStartDate,
        Date spreadEndDate,
        boolean includeCumulativeData)
        throws com.pelsavia.ServerException, NetworkException,
        BusinessObjectException
    {
        throw new BusinessObjectException(
            "Exporting by object id is not supported for this business object.");
    }

    /**
        Returns a BusinessObject's ObjectId.  Used to generate hierarchical
        tree of objects.

        @param bo BusinessObject to interrogate.
        
        @return BusinessObject's ObjectId.

        @exception BusinessObjectException If this operation is not supported
        for the calling business object.
    */
    protected ObjectId getObjectId46(BusinessObject bo)
        throws BusinessObjectException
    {
        // Hierarchy export calls this for every object, so the base version makes it fail until a
        // subclass overrides it.
        throw new BusinessObjectException(
            "getObjectId is not supported for this business object.");
    }

    /**
        Returns a BusinessObject's parent ObjectId.  Used to generate hierarchical
        tree of objects.

        @param bo BusinessObject to interrogate.

        @return BusinessObject's parent ObjectId.

        @exception BusinessObjectException If this operation is not supported
        for the calling business object.
     */
    protected ObjectId getParentObjectId(BusinessObject bo)
        throws BusinessObjectException
    {
        throw new BusinessObjectException(
            "getParentObjectId is not supported for this business object.");
    }

    /**
        Exports sub-values specific to each exporter that should be exported
        before the fields.

        @param ps Stream to use for writing the document.
    
        @param bo Object from which the fields will be exported.
    
        @param fields The list of fields that this object should export.
    
        @param level The level of the root element in the document.
    
        @exception ServerException When a server-side error occurs.
    
        @exception NetworkException When a network-related error occurs.
    
        @exception BusinessObjectException When an unexpected business object
        error occurs.
    */
    protected void exportExtraFields(PrintStream ps, BusinessObject bo,
        Set<String> fields, int level)
        throws ServerException, NetworkException, BusinessObjectException
    {
    }

    /**
        Exports sub-elements specific to each exporter that should be exported
        after the fields.

        @param ps Stream to use for writing the document.
    
        @param bo Object from which the fields will be exported.
    
        @param fields The list of fields that this object should export.
    
        @param level The level of the root element in the document.
    
        @exception ServerException When a server-side error occurs.
    
        @exception NetworkException When a network-related error occurs.
    
        @exception BusinessObjectException When an unexpected business object
        error occurs.
    */
    protected void exportExtraElements(PrintStream ps, BusinessObject bo,
        Set<String> fields, int level)
        throws ServerException, NetworkException, BusinessObjectException
    {
    }

    /**
     * Sets UDF values for each BusinessObject to which the UDFs pertain.
     * 
     * @param udfValues Map of UDFValues by BusinessObject ObjectId.
     */
    protected void setUdfValues(Map<ObjectId, List<UDFValue>> udfValues)
    {
        // The map itself is stored, so later changes to it are seen by exportUdfValues. Null turns
        // UDF export off.
        this.udfValuesByObject = udfValues;
    }

    /**
     * Returns ObjectIds of UDF types used by the exported business objects.
     * 
     * @return ObjectIds of UDF types used by the exported business objects.
     */
    protected ObjectId[] getUdfTypeObjectIds()
    {
        // The set stays null until the first UDF value is written, so an empty array is returned
        // before that. Each call returns a new array.
        if (udfTypeObjectIds == null)
        {
            return new ObjectId[0];
        }

        return udfTypeObjectIds.toArray(
            new ObjectId[udfTypeObjectIds.size()]);
    }

    /**
     * Returns ObjectIds of UDF codes used by the exported business objects.
     * 
     * @return ObjectIds of UDF codes used by the exported business objects.
     */
    protected ObjectId[] getUdfCodeObjectIds()
    {
        if (udfCodeObjectIds == null)
        {
            return new ObjectId[0];
        }
        
        return udfCodeObjectIds.toArray(
            new ObjectId[udfCodeObjectIds.size()]);
    }


    /**
        Exports UDF values for the business object of the type that can have UDFs.
    
        @param ps Stream to use for writing the document.
    
        @param bo Object from which UDF values will be exported.
    
        @param level Indentation level to use during the export.
    
        @exception BusinessObjectException When an unexpected business object
        error occurs.
     */
    protected void exportUdfValues(PrintStream ps, BusinessObject bo,
        int level)
        throws BusinessObjectException
    {
        if (this.udfValuesByObject == null)
        {
            // NOTE: No UDF values were supplied for export.
            return;
        }

        // bo must not be null. Values are looked up by bo.getObjectId(), so the keys of the map
        // given to setUdfValues must be those same ObjectIds.
        ObjectId boObjectId = bo.getObjectId();
        List udfValues = (List) this.udfValuesByObject.get(boObjectId);
        if (udfValues == null)
        {
            // NOTE: There are no UDF values for this business object.
            return;
        }
        else
        {
            // NOTE: Preprocess UDFs before display.  Convert to string elements.
            String udfIndent1 = indent(level + 1);
            for (Iterator it = udfValues.iterator(); it.hasNext(); )
            {
                UDFValue udfValue = (UDFValue) it.next();
                String udfValueString = null;
                ObjectId udfCodeObjectId = null;
                String udfValueElement = null;
                UDFDataType udt = udfValue.getUDFTypeDataType();

                if (udt.equals(UDFDataType.CODE))
                {
                    udfCodeObjectId = udfValue.getUDFCodeObjectId();
                }
                else if (udt.equals(UDFDataType.TEXT))
                {
                    udfValueString = udfValue.getText();
                    if (udfValueString != null)
                    {
                        udfValueElement = "Text";
                    }
                }
                else if (udt.equals(UDFDataType.START_DATE))
                {
                    BeginDate startDate = udfValue.getStartDate();
                    if (startDate != null)
                    {
                        udfValueString = XSDHelper.getStringFromDate(startDate);
                        udfValueElement = "StartDate";
                    }
                }
                else if (udt.equals(UDFDataType.FINISH_DATE))
                {
                    EndDate finishDate = udfValue.getFinishDate();
                    if (finishDate != null)
                    {
                        udfValueString = XSDHelper.getStringFromDate(finishDate);
                        udfValueElement = "FinishDate";
                    }
                }
                else if (udt.equals(UDFDataType.COST))
                {
                    Cost cost = udfValue.getCost();
                    if (cost != null)
                    {
                        udfValueString = cost.toString();
                        // Whole-number text loses its ".0": "12.0" becomes "12". Text that does
                        // not end in ".0" is written as it is.
                        if (udfValueString.endsWith(".0"))
                        {
                            int twoCharactersFromEnd =
                                udfValueString.length() - 2;
                            udfValueString = udfValueString.substring(0,
                                twoCharactersFromEnd);
                        }
    
                        udfValueElement = "Cost";
                    }
                }
                else if (udt.equals(UDFDataType.DOUBLE))
                {
                    Double d = udfValue.getDouble();
                    if (d != null)
                    {
                        // Double.toString(12.0) is "12.0" and becomes "12". 2.5 stays "2.5", and
                        // 1.0E10 is kept whole because it ends in "E10".
                        udfValueString = d.toString();
                        if (udfValueString.endsWith(".0"))
                        {
                            int twoCharactersFromEnd =
                                udfValueString.length() - 2;
                            udfValueString = udfValueString.substring(0,
                                twoCharactersFromEnd);
                        }
    
                        udfValueElement = "Double";
                    }
                }
                else if (udt.equals(UDFDataType.INTEGER))
                {
                    Integer i = udfValue.getInteger();
                    if (i != null)
                    {
                        udfValueString = i.toString();
                        udfValueElement = "Integer";
                    }
                }
                else if (udt.equals(UDFDataType.INDICATOR))
                {
                    UDFIndicator udfI = udfValue.getIndicator();
                    if (udfI != null)
                    {
                        if (udfI.intValue() < 0)
                        {
                            // NOTE: Negative indicator values are exported as 0.
                            udfValueString =
                                Integer.toString(0);
                        }
                        else
                        {
                            // Zero and positive indicator values are written unchanged.
                            udfValueString =
                                Integer.toString(udfI.intValue());
                        }
    
                        udfValueElement = "Indicator";
                    }
                }

                // An empty Text value is not null, so it is still written, as a self-closing
                // TextValue element. A CODE value with no code ObjectId, and any data type not
                // handled above, leave both variables null and are skipped here.
                if (udfValueString == null && udfCodeObjectId == null)
                {
                    // NOTE: Undefined udf values will not be exported.
                    continue;
                }

                // NOTE: Export UDF values as part of the current object.
                ObjectId udfTypeObjectId = udfValue.getUDFTypeObjectId();
                if (udfTypeObjectIds == null)
                {
                    udfTypeObjectIds = new HashSet<ObjectId>();
                }
                // Type ObjectIds are collected only for values that pass the skip above, so
                // getUdfTypeObjectIds reports only the types actually written.
                udfTypeObjectIds.add(udfTypeObjectId);

                writeOpenTag(ps, level, "UDF");
                writeElement(ps, udfIndent1, "TypeObjectId",
                    udfTypeObjectId, this.newline);

                if (udfCodeObjectId != null)
                {
                    writeElement(ps, udfIndent1, "CodeObjectId",
                        udfCodeObjectId, this.newline);
                    if (udfCodeObjectIds == null)
                    {
                        udfCodeObjectIds = new HashSet<ObjectId>();
                    }
                    udfCodeObjectIds.add(udfCodeObjectId);
                }
                else
                {
                    // NOTE: Non-code values are written as a
                    //       "<Type>Value" element.
                    writeElement(ps, udfIndent1, udfValueElement + "Value",
                        udfValueString, this.newline);
                }

                writeCloseTag(ps, level, "UDF");
            }
        }
    }

    /**
        Exports the specified ResourceRequest and optionally adds any related
        ResourceCode, Role, or Resource ObjectIds for the purpose of creating
        dbxrefs.
    
        @param ps Stream to use for writing the document.
    
        @param rr ResourceRequest to export.
    
        @param level Indentation level to use during the export.
        
        @exception com.pelsavia.ServerException When a server-side error
        occurs.
    
        @exception NetworkException If a network-related error occurs.
    
        @exception BusinessObjectException When an unexpected business object
        error occurs.
    */
    protected void exportResourceRequest(PrintStream ps, ResourceRequest rr,
        int level)
        throws com.pelsavia.ServerException, NetworkException,
        BusinessObjectException
    {
        writeOpenTag(ps, level, "ResourceRequest");
        String indent1 = indent(level + 1);
    
        Date date = rr.getFinishDate();
        if (date == null)
        {
            writeNilElement(ps, indent1, "FinishDate", this.newline);
        }
        else
        {
            // The date is copied into a java.sql.Date with the same millisecond value before it is
            // formatted.
            writeElement(ps, indent1, "FinishDate",
                XSDHelper.getStringFromDate(
                new java.sql.Date(date.getTime())), this.newline);
        }
    
        // MatchAllCriteria and UseActivityDates go through Boolean.toString and come out as "true"
        // or "false". The three Show/Sort flags below use the boolean overload and come out as "1"
        // or "0". Moving a call from one form to the other changes the exported text.
        writeElement(ps, indent1, "MatchAllCriteria",
            Boolean.toString(rr.isMatchAllCriteria()), this.newline);
        String name = rr.getName();
        if (name == null)
        {
            writeNilElement(ps, indent1, "Name", this.newline);
        }
        else
        {
            writeElement(ps, indent1, "Name", name, this.newline);
        }
    
        writeElement(ps, indent1, "RequestedUnits", rr.getRequestedUnits(),
            this.newline);
        writeElement(ps, indent1, "SequenceNumber",
            Integer.toString(rr.getSequenceNumber()), this.newline);
        writeElement(ps, indent1, "ShowOnlyLaborResources",
            rr.isShowOnlyLaborResources(), this.newline);
        writeElement(ps, indent1, "ShowOverallocatedResources",
            rr.isShowOverallocatedResources(), this.newline);
        writeElement(ps, indent1, "SortResultsByAvailability",
            rr.isSortResultsByAvailability(), this.newline);
        date = rr.getStartDate();
        if (date == null)
        {
            writeNilElement(ps, indent1, "StartDate", this.newline);
        }
        else
        {
            writeElement(ps, indent1, "StartDate",
                XSDHelper.getStringFromDate(
                new java.sql.Date(date.getTime())), this.newline);
        }
    
        writeElement(ps, indent1, "UseActivityDates",
            Boolean.toString(rr.isUseActivityDates()), this.newline);
    
        // getCriteria must return an iterator. Each criterion is nested one level below
        // ResourceRequest.
        Iterator i = rr.getCriteria();
        String indent2 = indent(level + 2);
        while (i.hasNext())
        {
            ResourceRequestCriterion rrc = (ResourceRequestCriterion) i.next();
    
            writeOpenTag(ps, level + 1, "ResourceRequestCriterion");
    
            CriterionType ct = rrc.getCriterionType();
            if (ct == null)
            {
                writeNilElement(ps, indent2, "CriterionType", this.newline);
            }
            else
            {
                // Enumerated values are written as their int codes.
                writeElement(ps, indent2, "CriterionType", ct.intValue(),
                    this.newline);
            }
    
            Proficiency proficiency = rrc.getProficiency();
            if (proficiency == null)
            {
                writeNilElement(ps, indent2, "Proficiency", this.newline);
            }
            else
            {
                writeElement(ps, indent2, "Proficiency",
                    proficiency.intValue(), this.newline);
            }
    
            ObjectId occoi = rrc.getValueObjectId();
            if (occoi == null)
            {
                writeNilElement(ps, indent2, "ValueObjectId", this.newline);
            }
            else
            {
                // A relation is recorded only when ValueObjectId is set. PRIMARYROLE and ROLE both
                // map to "Role", RESOURCE maps to "Resource" and RESOURCECODE to "ResourceCode". A
                // null or any other criterion type records nothing, because equals on the
                // constants returns false.
                writeElement(ps, indent2, "ValueObjectId", occoi.toString(),
                    this.newline);
    
                // NOTE: At this point, we will add a potential dbxref for
                //       the ResourceRequest, referring to the Resource, Role,
                //       or ResourceCode referenced by this criterion.
                if (CriterionType.PRIMARYROLE.equals(ct) ||
                    CriterionType.ROLE.equals(ct))
                {
                    addObjectId("Role", occoi);
                }
                else if (CriterionType.RESOURCE.equals(ct))
                {
                    addObjectId("Resource", occoi);
                }
                else if (CriterionType.RESOURCECODE.equals(ct))
                {
                    addObjectId("ResourceCode", occoi);
                }
            }
    
            writeCloseTag(ps, level + 1, "ResourceRequestCriterion");
        }

        writeCloseTag(ps, level, "ResourceRequest");
    }

    /**
       Exports the specified list of spreads.
       
       @param ps Stream to use for writing the spread document.
       
       @param spreads Spreads to write.
       
       @param level Indent level to use during the export.
    */
    protected void exportSpreads(PrintStream ps, BaseSpread[] spreads,
        int level)
    {
        // A null array writes nothing; null entries are skipped by exportSpread.
        if (spreads == null)
        {
            // NOTE: Object has no spread data to export.
            return;
        }

        for (int i = 0; i < spreads.length; i++)
        {
            BaseSpread spread = spreads[i];
            exportSpread(ps, spread, level);
        }
    }

    /**
       Exports the specified spread.
       
       @param ps Stream to use for writing the spread document.
       
       @param spread Spread to write.
       
       @param level Indent level to use during the export.
    */
    protected void exportSpread(PrintStream ps, BaseSpread spread, int level)
    {
        if (spread == null)
        {
            // NOTE: Null spread will be ignored.
            return;
        }

        String spreadElementName = "Spread";
        Date spreadStartDate = spread.getSpreadStart();
        Date spreadEndDate = spread.getSpreadEnd();
        // The period type is written one lower than the spread's bucket type. For example, bucket
        // type 1 is written as PeriodType 0 and bucket type 3 as PeriodType 2.
        int spreadBucketType = spread.getSpreadBucketType() - 1; // NOTE: Enumerated indexing starts at 1.

        String indent1 = indent(level + 1);

        // Resource and role spreads get their own element name, with their id fields placed before
        // the dates. Any other spread is written as "Spread" without ids.
        if (spread instanceof ProjectResourceSpread)
        {
            // NOTE: Must have spread id fields for resource spread.
            spreadElementName = "ProjectResourceSpread";
            writeOpenTag(ps, level, spreadElementName);

            writeElement(ps, indent1, "ProjectObjectId",
                ((ProjectResourceSpread) spread).getProjectObjectId(),
                this.newline);
            writeElement(ps, indent1, "ResourceObjectId",
                ((ProjectResourceSpread) spread).getResourceObjectId(),
                this.newline);
        }
        else if (spread instanceof ProjectRoleSpread)
        {
            // NOTE: Must have spread id fields for role spread.
            spreadElementName = "ProjectRoleSpread";
            writeOpenTag(ps, level, spreadElementName);

            writeElement(ps, indent1, "ProjectObjectId",
                ((ProjectRoleSpread) spread).getProjectObjectId(),
                this.newline);
            writeElement(ps, indent1, "RoleObjectId",
                ((ProjectRoleSpread) spread).getRoleObjectId(),
                this.newline);
        }
        else
        {
            // NOTE: Generic spread without id fields.
            writeOpenTag(ps, level, spreadElementName);
        }

        // A null start or end date formats as "", which produces an empty element rather than a
        // nil one.
        writeElement(ps, indent1, "StartDate",
            formatDateTime(spreadStartDate), this.newline);
        writeElement(ps, indent1, "EndDate",
            formatDateTime(spreadEndDate), this.newline);
        writeIntElement(ps, indent1, "PeriodType",
            spreadBucketType, this.newline);

        // NOTE: Organize fields into a collection for easy lookups.
        String[] unsf = spread.getUnitFields();
        // TreeSet sorts the field names and drops duplicates. Period elements therefore come out
        // in alphabetical order of field name, whatever order the spread returns them in; fields
        // {"B", "A", "A"} are written as A, then B.
        Set unitSpreadFields = new TreeSet<String>();
        for (int j = 0; j < unsf.length; j++)
        {
            unitSpreadFields.add(unsf[j]);
        }

        String[] csf = spread.getCostFields();
        Set costSpreadFields = new TreeSet<String>();
        for (int j = 0; j < csf.length; j++)
        {
            costSpreadFields.add(csf[j]);
        }

        String indent2 = indent(level + 2);
        // Each period gets its own Period element. The outer date variables are reused for the
        // period dates after the spread dates have been written.
        Iterator spi = spread.getSpreadIterator(false);
        while (spi.hasNext())
        {
            writeOpenTag(ps, level + 1, "Period");
            SpreadPeriod sp = (SpreadPeriod) spi.next();
            spreadStartDate = sp.getSpreadPeriodStart();
            spreadEndDate = sp.getSpreadPeriodEnd();

            writeElement(ps, indent2, "StartDate",
                formatDateTime(spreadStartDate), this.newline);
            writeElement(ps, indent2, "EndDate",
                formatDateTime(spreadEndDate), this.newline);

            // A SpreadFieldNotFoundException from any unit field abandons only the unit fields
            // still left for this period. The cost fields and the Period close tag are still
            // written, so the element stays balanced, and the next period starts the unit loop
            // again.
            try
            {
                for (Iterator j = unitSpreadFields.iterator(); j.hasNext(); )
                {
                    // NOTE: Export unit spread data for each unit.
                    String field = (String) j.next();
    
                    Unit u = sp.getUnits(field);
                    // A null or NaN value is written as an xsi:nil element here. The Unit overload
                    // of writeElement would write a plain empty element for the same input, so
                    // this check has to stay ahead of that call.
                    if (u == null || Double.isNaN(u.doubleValue()))
                    {
                        writeNilElement(ps, indent2, field, this.newline);
                    }
                    else
                    {
                        writeElement(ps, indent2, field, u,
                            this.newline);
                    }
    
                    try
                    {
                        // Each field's cumulative value is written directly after its plain value
                        // under the name "Cumulative" plus the field name. For field X the order
                        // is X, then CumulativeX.
                        if (spread.hasCumulativeData())
                        {
                            u = sp.getCumulativeUnits(field);
                            if (u == null || Double.isNaN(u.doubleValue()))
                            {
                                writeNilElement(ps, indent2,
                                    "Cumulative" + field, this.newline);
                            }
                            else
                            {
                                writeElement(ps, indent2,
                                    "Cumulative" + field, u,
                                    this.newline);
                            }
                        }
                    }
                    catch (SpreadCumulativeDataNotLoadedException scdnle)
                    {
                        // NOTE: Cumulative data is checked with
                        //       hasCumulativeData() before it is read;
                        //       the field is skipped if it is not loaded.
                    }
                }
            }
            catch (SpreadFieldNotFoundException sfnfe)
            {
                // NOTE: The fields are taken from the spread itself; if one
                //       is not found, the remaining unit fields are skipped.
            }

            // Cost fields follow all of the unit fields in the same Period, with the same nil,
            // cumulative-pairing and abandon-on-missing-field rules.
            try
            {
                for (Iterator j = costSpreadFields.iterator(); j.hasNext(); )
                {
                    // NOTE: Export cost spread data for each cost.
                    String field = (String) j.next();
                    Cost cost = sp.getCost(field);
                    if (cost == null || Double.isNaN(cost.doubleValue()))
                    {
                        writeNilElement(ps, indent2, field, this.newline);
                    }
                    else
                    {
                        writeElement(ps, indent2, field, cost,
                            this.newline);
                    }
    
                    try
                    {
                        if (spread.hasCumulativeData())
                        {
                            cost = sp.getCumulativeCost(field);
                            if (cost == null || Double.isNaN(cost.doubleValue()))
                            {
                                writeNilElement(ps, indent2,
                                    "Cumulative" + field, this.newline);
                            }
                            else
                            {
                                writeElement(ps, indent2,
                                    "Cumulative" + field, cost,
                                    this.newline);
                            }
                        }
                    }
                    catch (SpreadCumulativeDataNotLoadedException scdnle)
                    {
                        // NOTE: Cumulative data is checked with
                        //       hasCumulativeData() before it is read;
                        //       the field is skipped if it is not loaded.
                    }
                }
            }
            catch (SpreadFieldNotFoundException sfnfe)
            {
                // NOTE: The fields are taken from the spread itself; if one
                //       is not found, the remaining cost fields are skipped.
            }

            writeCloseTag(ps, level + 1, "Period");
        }

        writeCloseTag(ps, level, spreadElementName);
    }

    /**
     * Exports the specified BusinessObject to the specified writer as a
     * complete XML document.
     * 
     * @param writer Writer to use for writing the document.
     * @param bo BusinessObject to export; may be null.
     * @param fields Set of fields to export.
     *
     * @throws BusinessObjectException When an unexpected business object
     *                                 error occurs.
     * @throws ServerException         if server-side error occurs.
     * @throws NetworkException        if network-related errors occurs.
     */    
    public void export(PrintWriter writer, BusinessObject bo,
        Set<String> fields)
        throws com.pelsavia.ServerException, NetworkException,
               BusinessObjectException
    {
        // A null field set becomes an empty set before it is passed to exportFields.
        if (fields == null)
        {
            fields = new HashSet<String>();
        }

        // NOTE: The document is built in memory and then written to the
        //       writer in one piece.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        PrintStream ps = new PrintStream(new BufferedOutputStream(bos));

        writeDocumentHeader(ps);
        // The object element sits at level 1 inside the root. Only fields and extra fields are
        // written here; extra elements and the extension are not called on this path.
        writeOpenTag(ps, 1, getElementName());

        if (bo != null)
        {
            exportFields(ps, bo, fields, indent(2));
            exportExtraFields(ps, bo, fields, 2);
        }

        writeCloseTag(ps, 1, getElementName());
        writeDocumentEnd(ps);
        
        // Flushing here is required. The BufferedOutputStream holds bytes until it is flushed, so
        // calling toString() before this would return a truncated document.
        ps.flush();
        // The PrintStream encodes with the platform default charset and toString() decodes with
        // the same default, so characters that charset can represent come through unchanged. The
        // encoding named in the header comes from XMLExporter.getEncoding() and only labels the
        // text; the writer encodes it again on its own.
        String exportString = bos.toString();

        writer.print(exportString);
        writer.flush();
    }

    /**
        Escapes reserved XML character values to XML entity.
    
        @param s String to XML escape.
    
        @return XML escaped input string.
     */
    protected static String escapeXml(String s)
    {
        // Null becomes an empty string, which writeXmlElement then writes as a self-closing
        // element.
        if (s == null)
        {
            return "";
        }

        int strLen = s.length();
        StringBuilder sb = new StringBuilder(strLen);
        // The five reserved characters are replaced one by one. For example, a<b & 'c' becomes
        // a&lt;b &amp; &apos;c&apos;. All other characters are copied unchanged.
        for (int i = 0; i < strLen; i++)
        {
            char c = s.charAt(i);
            if (c == '<')
            {
                sb.append("&lt;");
            }
            else if (c == '>')
            {
                sb.append("&gt;");
            }
            else if (c == '&')
            {
                sb.append("&amp;");
            }
            else if (c == '"')
            {
                sb.append("&quot;");
            }
            else if (c == '\'')
            {
                sb.append("&apos;");
            }
            else
            {
                sb.append(c);
            }
        }

        return sb.toString();
    }

    /**
        Formats a date in XML format.
       
        @param d Date to format.
    
        @return Formatted date string.
     */
    protected static String formatDateTime(Date d)
    {
        if (d == null)
        {
            return "";
        }

        // GregorianCalendar uses the JVM's default time zone, so the same Date can produce a
        // different string on a machine set to another zone.
        Calendar c = new GregorianCalendar();
        c.setTime(d);

        StringBuilder sb = new StringBuilder();
        // The year is not zero-padded, so a year below 1000 is written with fewer than four
        // digits.
        sb.append(c.get(Calendar.YEAR));
        sb.append('-');
        // Calendar months count from 0, so the first month (0) is written as 01.
        int i = c.get(Calendar.MONTH) + 1;
        if (i < 10)
        {
            sb.append('0');
        }
        sb.append(i);

        sb.append('-');
        i = c.get(Calendar.DAY_OF_MONTH);
        if (i < 10)
        {
            sb.append('0');
        }
        sb.append(i);

        sb.append('T');
        i = c.get(Calendar.HOUR_OF_DAY);
        if (i < 10)
        {
            sb.append('0');
        }
        sb.append(i);

        sb.append(':');
        i = c.get(Calendar.MINUTE);
        if (i < 10)
        {
            sb.append('0');
        }
        sb.append(i);

        // Seconds are always written as 00, and no zone offset is appended. A time of 9:07:45
        // comes out as T09:07:00.
        sb.append(":00");

        return sb.toString();
    }

    /**
        Writes an empty element to the specified output stream.
    
        @param ps Stream to use for writing the spread document.
    
        @param indent Current indent to use for the opening tag.
    
        @param element Element name to write.
    
        @param suffix What to print after the close tag (newline).
     */
    protected static void writeElement(PrintStream ps, String indent,
        String element, String suffix)
    {
        writeXmlElement(ps, indent, element, null, suffix, null);
    }

    /**
        Writes a nil element to the specified output stream.
    
        @param ps Stream to use for writing the spread document.
    
        @param indent Current indent to use for the opening tag.
    
        @param element Element name to write.
    
        @param suffix What to print after the close tag (newline).
     */
    protected static void writeNilElement(PrintStream ps, String indent,
        String element, String suffix)
    {
        // The attribute text starts with its own space because writeXmlElement appends attributes
        // directly after the element name, whereas writeTag inserts the space itself. The xsi
        // prefix is bound only by the root element that writeDocumentHeader writes.
        writeXmlElement(ps, indent, element, null, suffix,
            " xsi:nil=\"true\"");
    }

    /**
        Writes a simple element using an integer value to the specified
        output stream.
    
        @param ps Stream to use for writing the spread document.
    
        @param indent Current indent to use for the opening tag.
    
        @param element Element name to write.
    
        @param value Value of element to write.
    
        @param suffix What to print after the close tag (newline).
     */
    protected static void writeElement(PrintStream ps, String indent,
        String element, int value, String suffix)
    {
        writeXmlElement(ps, indent, element, Integer.toString(value), suffix, null);
    }

    /**
        Writes a simple element using a boolean value to the specified
        output stream.
    
        @param ps Stream to use for writing the spread document.
    
        @param indent Current indent to use for the opening tag.
    
        @param element Element name to write.
    
        @param value Value of element to write.
    
        @param suffix What to print after the close tag (newline).
     */
    protected static void writeElement(PrintStream ps, String indent,
        String element, boolean value, String suffix)
    {
        // Boolean values are written as "1" or "0", not "true" or "false".
        String val = falseText;
        if (value)
        {
            val = trueText;
        }

        writeXmlElement(ps, indent, element, val, suffix, null);
    }

    /**
        Writes a simple element using a double value to the specified
        output stream.
    
        @param ps Stream to use for writing the spread document.
    
        @param indent Current indent to use for the opening tag.
    
        @param element Element name to write.
    
        @param value Value of element to write.
    
        @param suffix What to print after the close tag (newline).
     */
    protected static void writeElement(PrintStream ps, String indent,
        String element, double value, String suffix)
    {
        // NaN produces a plain empty element, not an xsi:nil one.
        if (Double.isNaN(value))
        {
            writeElement(ps, indent, element, suffix);
            return;
        }
        String string = Double.toString(value);
        // Whole numbers lose the ".0": 3.0 is written as 3. Exponent forms such as 1.0E-5 do not
        // end in ".0" and stay as they are.
        if (string.endsWith(".0"))
        {
            // NOTE: Remove trailing decimal from whole numbers.
            int twoCharactersFromEnd = string.length() - 2;
            string = string.substring(0, twoCharactersFromEnd);
        }
        writeXmlElement(ps, indent, element, string, suffix, null);
    }

    /**
        Writes a simple element using an integer value to the specified
        output stream.
    
        @param ps Stream to use for writing the spread document.
    
        @param indent Current indent to use for the opening tag.
    
        @param element Element name to write.
    
        @param value Value of element to write.
    
        @param suffix What to print after the close tag (newline).
     */
    protected static void writeIntElement(PrintStream ps, String indent,
        String element, int value, String suffix)
    {
        writeXmlElement(ps, indent, element, Integer.toString(value), suffix,
            null);
    }

    /**
        Writes a simple element using a Cost value to the specified
        output stream.
    
        @param ps Stream to use for writing the spread document.
    
        @param indent Current indent to use for the opening tag.
    
        @param element Element name to write.
    
        @param c Value of element to write.
    
        @param suffix What to print after the close tag (newline).
     */
    protected static void writeElement(PrintStream ps, String indent,
        String element, Cost c, String suffix)
    {
        if (c == null || Double.isNaN(c.doubleValue()))
        {
            writeElement(ps, indent, element, suffix);
            return;
        }
        String string = c.toString();
        if (string.endsWith(".0"))
        {
            // NOTE: Remove trailing decimal from whole numbers.
            int twoCharactersFromEnd = string.length() - 2;
            string = string.substring(0, twoCharactersFromEnd);
        }
        writeXmlElement(ps, indent, element, string, suffix, null);
    }

    /**
        Writes a simple element using a Duration value to the specified
        output stream.
    
        @param ps Stream to use for writing the spread document.
    
        @param indent Current indent to use for the opening tag.
    
        @param element Element name to write.
    
        @param d Value of element to write.
    
        @param suffix What to print after the close tag (newline).
     */
    protected static void writeElement(PrintStream ps, String indent,
        String element, Duration d, String suffix)
    {
        if (d == null || Double.isNaN(d.doubleValue()))
        {
            writeElement(ps, indent, element, suffix);
            return;
        }
        String string = d.toString();
        if (string.endsWith(".0"))
        {
            // NOTE: Remove trailing decimal from whole numbers.
            int twoCharactersFromEnd = string.length() - 2;
            string = string.substring(0, twoCharactersFromEnd);
        }
        writeXmlElement(ps, indent, element, string, suffix, null);
    }

    /**
        Writes a simple element using a FormattedDouble value to the
        specified output stream.
    
        @param ps Stream to use for writing the spread document.
    
        @param indent Current indent to use for the opening tag.
    
        @param element Element name to write.
    
        @param fd Value of element to write.
    
        @param suffix What to print after the close tag (newline).
     */
    protected static void writeElement(PrintStream ps, String indent,
        String element, FormattedDouble fd, String suffix)
    {
        if (fd == null || Double.isNaN(fd.doubleValue()))
        {
            writeElement(ps, indent, element, suffix);
            return;
        }
        String string = fd.toString();
        if (string.endsWith(".0"))
        {
            // NOTE: Remove trailing decimal from whole numbers.
            int twoCharactersFromEnd = string.length() - 2;
            string = string.substring(0, twoCharactersFromEnd);
        }
        writeXmlElement(ps, indent, element, string, suffix, null);
    }

    /**
        Writes a simple element using a ObjectId value to the specified
        output stream.
    
        @param ps Stream to use for writing the spread document.
    
        @param indent Current indent to use for the opening tag.
    
        @param element Element name to write.
    
        @param occoi Value of element to write.
    
        @param suffix What to print after the close tag (newline).
     */
    protected static void writeElement(PrintStream ps, String indent,
        String element, ObjectId occoi, String suffix)
    {
        // A null ObjectId produces an empty element, not a nil one.
        if (occoi == null)
        {
            writeElement(ps, indent, element, suffix);
            return;
        }
        writeXmlElement(ps, indent, element, occoi.toString(), suffix, null);
    }

    /**
        Writes a simple element using a Percent value to the specified
        output stream.
    
        @param ps Stream to use for writing the spread document.
    
        @param indent Current indent to use for the opening tag.
    
        @param element Element name to write.
    
        @param p Value of element to write.
    
        @param suffix What to print after the close tag (newline).
     */
    protected static void writeElement(PrintStream ps, String indent,
        String element, Percent p, String suffix)
    {
        if (p == null || Double.isNaN(p.doubleValue()))
        {
            writeElement(ps, indent, element, suffix);
            return;
        }
        String string = p.toString();
        if (string.endsWith(".0"))
        {
            // NOTE: Remove trailing decimal from whole numbers.
            int twoCharactersFromEnd = string.length() - 2;
            string = string.substring(0, twoCharactersFromEnd);
        }
        writeXmlElement(ps, indent, element, string, suffix, null);
    }

    /**
        Writes a simple element using a Unit value to the specified
        output stream.
    
        @param ps Stream to use for writing the spread document.
    
        @param indent Current indent to use for the opening tag.
    
        @param element Element name to write.
    
        @param u Value of element to write.
    
        @param suffix What to print after the close tag (newline).
     */
    protected static void writeElement(PrintStream ps, String indent,
        String element, Unit u, String suffix)
    {
        if (u == null || Double.isNaN(u.doubleValue()))
        {
            writeElement(ps, indent, element, suffix);
            return;
        }

        String string = u.toString();
        if (string.endsWith(".0"))
        {
            // NOTE: Remove trailing decimal from whole numbers.
            int twoCharactersFromEnd = string.length() - 2;
            string = string.substring(0, twoCharactersFromEnd);
        }
        writeXmlElement(ps, indent, element, string, suffix, null);
    }

    /**
        Writes a simple element using a UnitsPerTime value to the specified
        output stream.
    
        @param ps Stream to use for writing the spread document.
    
        @param indent Current indent to use for the opening tag.
    
        @param element Element name to write.
    
        @param upt Value of element to write.
    
        @param suffix What to print after the close tag (newline).
     */
    protected static void writeElement(PrintStream ps, String indent,
        String element, UnitsPerTime upt, String suffix)
    {
        if (upt == null || Double.isNaN(upt.doubleValue()))
        {
            writeElement(ps, indent, element, suffix);
            return;
        }
        // UnitsPerTime text is not trimmed, so a value whose text is "8.0" stays "8.0".
        String string = upt.toString();
        writeXmlElement(ps, indent, element, string, suffix, null);
    }

    /**
        Writes a simple element using a String value to the specified
        output stream.
    
        @param ps Stream to use for writing the xml document.
    
        @param indent Current indent to use for the opening tag.
    
        @param element Element name to write.
    
        @param value Value of element to write.
    
        @param suffix What to print after the close tag (newline).
     */
    protected static void writeElement(PrintStream ps, String indent, String element,
        String value, String suffix)
    {
        // A null value produces an empty element; an empty string gets the same result in
        // writeXmlElement.
        if (value == null)
        {
            writeElement(ps, indent, element, suffix);
            return;
        }
        writeXmlElement(ps, indent, element, value, suffix, null);
    }

    /**
        Writes a simple element using the value to the specified
        output stream.
    
        @param ps Stream to use for writing the spread document.
    
        @param indent Current indent to use for the opening tag.
    
        @param element Element name to write.
    
        @param value Value of element to write.
    
        @param suffix What to print after the close tag (newline).

        @param attributes Optional attributes written into the tag.
     */
    private static void writeXmlElement(PrintStream ps, String indent,
        String element, String value, String suffix, String attributes)
    {
        StringBuilder sb = new StringBuilder();
        sb.append(indent);
        // A null or empty value produces a self-closing element, such as <Name />, with any
        // attributes kept.
        if (value == null || value.length() == 0)
        {
            sb.append('<');
            sb.append(element);
            if (attributes != null)
            {
                sb.append(attributes);
            }
            sb.append(" />");
            sb.append(suffix);
        }
        else
        {
            sb.append('<');
            sb.append(element);
            if (attributes != null)
            {
                sb.append(attributes);
            }
            sb.append('>');
            // Only the value is escaped. The element name and the attribute text are written
            // exactly as given.
            sb.append(escapeXml(value));
            sb.append("</");
            sb.append(element);
            sb.append('>');
            sb.append(suffix);
        }
        String temp = sb.toString();

        ps.print(temp);
    }

    /**
        Writes the XML document header information.
       
        @param ps Stream to use for writing the document.
     */
    protected void writeDocumentHeader(PrintStream ps)
    {
        // Write the XML prolog.
        StringBuilder sb = new StringBuilder();
        sb.append(xmlDeclarationStart);
        // The encoding name comes from the static XMLExporter setting, not from this instance's
        // format.
        sb.append(XMLExporter.getEncoding());
        sb.append(xmlDeclarationEnd);
        sb.append(this.newline);
        
        sb.append('<');
        sb.append(rootElementName);
        
        sb.append(' ');
        sb.append(defaultNamespaceAttribute);
        sb.append(' ');
        sb.append(this.newline);
        // The 17-space continuation equals the length of "<BusinessObjects " (16 characters plus a
        // space), so later attributes line up under the first one.
        sb.append(continuationIndent);
        sb.append(xsiNamespaceAttribute);
        sb.append(' ');
        sb.append(this.newline);
        sb.append(continuationIndent);

        // The schemaLocation value spans two lines: namespace first, then the schema file. The
        // newline and indent inside the quotes act as the whitespace that separates the pair.
        sb.append(schemaLocationStart);
        sb.append(' ');
        sb.append(this.newline);
        sb.append(continuationIndent);
        sb.append(schemaLocationEnd);
        
        sb.append('>');
        sb.append(this.newline);
        
        ps.print(sb.toString());
    }

    /**
        Writes the end of the document.
       
        @param ps Stream to use for writing the document.
     */
    protected void writeDocumentEnd(PrintStream ps)
    {
        // The root is closed at level 0 to pair with the root element opened in
        // writeDocumentHeader.
        writeCloseTag(ps, 0, rootElementName);
    }

    /**
        Writes an opening XML start element tag.
    
        @param ps Stream to use for writing the document.
       
        @param level Indent level to use for the tag.
        
        @param tagName Name of the tag to write.
        
        @param attributes Attributes to write into the tag.
     */
    protected void writeStartTag(PrintStream ps, int level, String tagName,
        String attributes)
    {
        writeTag(true, ps, level, tagName, attributes);
    }

    /**
        Writes an opening XML start element tag.
    
        @param ps Stream to use for writing the document.
       
        @param level Indent level to use for the tag.
        
        @param tagName Name of the tag to write.
     */
    protected void writeOpenTag(PrintStream ps, int level, String tagName)
    {
        writeTag(true, ps, level, tagName, null);
    }

    /**
        Writes a closing XML element tag.
    
        @param ps Stream to use for writing the document.
       
        @param level Indent level to use for the tag.
        
        @param tagName Name of the tag to write.
     */
    protected void writeCloseTag(PrintStream ps, int level, String tagName)
    {
        writeTag(false, ps, level, tagName, null);
    }

    private void writeTag(boolean isStartTag, PrintStream ps, int level,
        String tagName, String attributes)
    {
        StringBuilder sb = new StringBuilder();
        sb.append(indent(level));
        sb.append('<');
        if (!isStartTag)
        {
            sb.append('/');
        }
        sb.append(tagName);
        if (attributes != null)
        {
            // A separating space is added before the attributes here, so callers pass attribute
            // text without a leading space.
            sb.append(' ');
            sb.append(attributes);
        }        
        sb.append('>');
        sb.append(this.newline);
        
        ps.print(sb.toString());
    }

    /**
        Scans through the names array and generates the resolved
        field set.  If the array is undefined (or empty), then this
        method will resolve the field set using the defaultNames list.
    
        @param names User-provided field names.

        @param validFieldSet Set of valid field names for this type.
    
        @param defaultNames Default field names for this type.
       
        @param codeStringSupported true if codeId string fields
        are supported for this business object.
       
        @param udfSupported true if UDFs are supported for this
        business object.
       
        @return Resolved set of field names.
    
        @exception InvalidFieldException If an unknown field
        name is detected.
     */
    protected Set<String> resolveFields(String[] names,
        Set<String> validFieldSet, String[] defaultNames,
        boolean codeStringSupported, boolean udfSupported)
        throws InvalidFieldException
    {
        // Defaults are returned without being checked against validFieldSet. defaultNames must not
        // be null on this path.
        if (names == null || names.length == 0)
        {
            // NOTE: Load default values.
            Set<String> fields = new HashSet<String>();
            for (int i = 0; i < defaultNames.length; i++)
            {
                fields.add(defaultNames[i]);
            }
            return fields;
        }

        // NOTE: Must prevent any duplicate adds by using set.
        Set<String> fieldSet = new HashSet<String>();
        // The supported list is fetched once, before the loop, even when every name passes one of
        // the earlier checks.
        String[] supportedFields = getSupportedFields();
        for (int i = 0; i < names.length; i++)
        {
            String name = names[i];
            if (name == null)
            {
                // NOTE: Ignore blank field elements.
                continue;
            }

            // The checks run in this order. Code prefixes are accepted without validating the
            // number after them, which collectCodeIds does later. A UDF name is accepted if it
            // starts with "UDF" and contains a '$' anywhere. Duplicate names collapse in the set.
            if (validFieldSet.contains(name))
            {
                // NOTE: The field is a valid field.
                fieldSet.add(name);
            }
            else if (codeStringSupported &&
                     (name.startsWith("CodeId$") ||
                      name.startsWith("CodeValue$")))
            {
                // NOTE: The field is a codeId or codeValue field.
                fieldSet.add(name);
            }
            else if (udfSupported && 
                     name.startsWith("UDF") && name.indexOf('$') != -1)
            {
                // NOTE: The field is a valid UDF field.
                fieldSet.add(name);
            }
            else
            {
                boolean fieldNameFound = false;
                if (supportedFields.length > 0)
                {
                    // NOTE: Search for the field explicitly.
                    for (int j = 0; j < supportedFields.length; j++)
                    {
                       if (supportedFields[j].equals(name))
                       {
                           // NOTE: Found it.
                           fieldNameFound = true;
                           break;
                       }
                    }
                }
    
                if (!fieldNameFound)
                {
                    // A single unknown name fails the whole call; no partial set is returned.
                    throw new InvalidFieldException(
                        "Field " + name + " is not a supported field " +
                        "for exporting this type of business object.");
                }

                // NOTE: The field is a valid supported field.
                fieldSet.add(name);
            }
        }

        return fieldSet;
    }

    /**
        Called by subclasses to configure a newly created instance of the
        writer.
    
        @param reference true if this writer should write a reference entry
        otherwise, false.
     */
    protected void configure(boolean reference)
    {
    }

    /**
        Overridden by children to return the list of fields that this exporter
        class supports.
    
        @return Set of fields exported by this exporter class.
     */
    protected abstract String[] getSupportedFields();

    /**
     * Breaks out code ID fields into separate Integer collections of CodeIds or
     * CodeValueIds, depending on the value.
     *
     * @param codeIds CodeId codes (CodeId$#).
     * @param codeValueIds CodeValue codes (CodeValue$#).
     * @param fields String array of field names to scan.
     *
     * @exception InvalidFieldException If a code number is not a valid integer.
     */
    protected static void collectCodeIds(Set<Integer> codeIds,
        Set<Integer> codeValueIds, String[] fields)
        throws InvalidFieldException
    {
        // NOTE: Nothing is collected unless all of the inputs are set.
        if (codeIds == null || codeValueIds == null || fields == null ||
            fields.length == 0)
        {
            // If any input is missing, the method returns without collecting anything and without
            // error.
            return;
        }

        for (int i = 0; i < fields.length; i++)
        {
            String field = fields[i];
            if (field == null)
            {
                // NOTE: Ignore undefined field names.
                continue;
            }

            // Trimming applies only to this scan. resolveFields compares names without trimming.
            field = field.trim();
            if (field.length() == 0)
            {
                // NOTE: Ignore undefined field names.
                continue;
            }

            Set<Integer> targetSet = null;
            String codeNumberField = null;
            // 7 is the length of "CodeId$" and 10 the length of "CodeValue$". "CodeId$15" yields
            // 15, while a bare "CodeId$" with nothing after it is skipped silently rather than
            // rejected.
            if (field.startsWith("CodeId$") && field.length() > 7)
            {
                targetSet = codeIds;
                codeNumberField = field.substring(7);
            }
            else if (field.startsWith("CodeValue$") && field.length() > 10)
            {
                targetSet = codeValueIds;
                codeNumberField = field.substring(10);
            }
            else
            {
                continue;
            }

            try
            {
                // Integer.valueOf accepts a sign, so "CodeId$-3" yields -3. Letters, inner spaces,
                // or a number outside the int range raise InvalidFieldException and abandon the
                // rest of the array.
                Integer i1 = Integer.valueOf(codeNumberField);
                targetSet.add(i1);
            }
            catch (NumberFormatException nfe)
            {
                throw new InvalidFieldException(
                    "Invalid value in field array: " + field);
            }
        }
    }

    /**
     * Loops through the field list, looking for UDF fields and sorting their
     * ids by UDF data type.
     *
     * @param udfs Set to which all requested UDF type object ids are added.
     * @param fields Array of fields that were requested by the client for the export.
     * @return Map of udf type object ids by UDF data type, or null if there are none.
     *
     * @exception InvalidFieldException If a UDF field name is malformed.
     */
    protected static Map<String, Set<Integer>> collectUdfIdsByType(
        Set<Integer> udfs, String[] fields)
        throws InvalidFieldException
    {
        if (fields == null || fields.length == 0)
        {
            return null;
        }

        // Every type key is created up front, so the get calls below never return null.
        Map<String, Set<Integer>> udfsByType = newUdfTypeMap();

        Set<Integer> targetSet = null;
        for (int i = 0; i < fields.length; i++)
        {
            String field = fields[i];
            if (field == null)
            {
                // NOTE: Ignore undefined field names.
                continue;
            }

            field = field.trim();

            if (field.length() == 0)
            {
                continue;
            }
            else if (!field.startsWith("UDF"))
            {
                // NOTE: Only UDF field names are of interest here.
                continue;
            }

            // A field that starts with "UDF" but matches none of these prefixes is skipped without
            // error. An id requested under two types is added to udfs once.
            if (field.startsWith("UDFCost$"))
            {
                targetSet = udfsByType.get("Cost");
                Integer i0 = parseUdfId(field, "UDFCost$");
                targetSet.add(i0);
                udfs.add(i0);
            }
            else if (field.startsWith("UDFInteger$"))
            {
                targetSet = udfsByType.get("Integer");
                Integer i0 = parseUdfId(field, "UDFInteger$");
                targetSet.add(i0);
                udfs.add(i0);
            }
            else if (field.startsWith("UDFIndicator$"))
            {
                targetSet = udfsByType.get("Indicator");
                Integer i0 = parseUdfId(field, "UDFIndicator$");
                targetSet.add(i0);
                udfs.add(i0);
            }
            else if (field.startsWith("UDFNumber$"))
            {
                // UDFNumber$ fields are filed under "Double" and UDFEndDate$ fields under
                // "FinishDate", the same names exportUdfValues uses for those data types.
                targetSet = udfsByType.get("Double");
                Integer i0 = parseUdfId(field, "UDFNumber$");
                targetSet.add(i0);
                udfs.add(i0);
            }
            else if (field.startsWith("UDFText$"))
            {
                targetSet = udfsByType.get("Text");
                Integer i0 = parseUdfId(field, "UDFText$");
                targetSet.add(i0);
                udfs.add(i0);
            }
            else if (field.startsWith("UDFStartDate$"))
            {
                targetSet = udfsByType.get("StartDate");
                Integer i0 = parseUdfId(field, "UDFStartDate$");
                targetSet.add(i0);
                udfs.add(i0);
            }
            else if (field.startsWith("UDFEndDate$"))
            {
                targetSet = udfsByType.get("FinishDate");
                Integer i0 = parseUdfId(field, "UDFEndDate$");
                targetSet.add(i0);
                udfs.add(i0);
            }
            else if (field.startsWith("UDFCode$"))
            {
                targetSet = udfsByType.get("Code");
                Integer i0 = parseUdfId(field, "UDFCode$");
                targetSet.add(i0);
                udfs.add(i0);
            }
        }

        // The result depends on the caller's udfs set, not only on this array. If udfs already
        // held ids, the map is returned even when no UDF field appears here. udfs must not be null
        // once any UDF field is present.
        if (udfs.size() == 0)
        {
            // NOTE: No UDF fields were requested.
            return null;
        }

        return udfsByType;
    }

    /**
     * Primes the Map with UDF type keys.
     *
     * @return Map of udf type object ids by intended BusinessObject type.
     */
    private static Map<String, Set<Integer>> newUdfTypeMap()
    {
        // These keys must match the names looked up in collectUdfIdsByType; a missing key would
        // make targetSet null there.
        Map<String, Set<Integer>> udfsByType = new HashMap<String, Set<Integer>>();
        udfsByType.put("Cost", new HashSet<Integer>());
        udfsByType.put("Integer", new HashSet<Integer>());
        udfsByType.put("Indicator", new HashSet<Integer>());
        udfsByType.put("Double", new HashSet<Integer>());
        udfsByType.put("Text", new HashSet<Integer>());
        udfsByType.put("StartDate", new HashSet<Integer>());
        udfsByType.put("FinishDate", new HashSet<Integer>());
        udfsByType.put("Code", new HashSet<Integer>());

        return udfsByType;
    }

    /**
     * Helper method to parse numeric IDs from a UDF field name.
     *
     * @param fieldName String name of the field to scan for the UDF ID.
     * @param udf Prefix of the UDF field name that precedes the id.
     * @return Integer extracted from the field name.
     *
     * @exception InvalidFieldException If the UDF field name is malformed.
     */
    private static Integer parseUdfId(String fieldName, String udf)
        throws InvalidFieldException
    {
        Integer i;

        // A name that is only the prefix, such as "UDFText$", is rejected because there is no id
        // after it. "UDFText$7" yields 7.
        if (fieldName.length() <= udf.length())
        {
            throw new InvalidFieldException("Invalid UDF field name: " + fieldName);
        }

        String temp = fieldName.substring(udf.length());
        try
        {
            i = Integer.valueOf(temp);
        }
        catch (NumberFormatException nfe)
        {
            throw new InvalidFieldException("Invalid UDF field name: " + fieldName);
        }

        return i;
    }

    /**
     * Helper method to simplify the creation of new relations.
     *
     * @param map Map in which to collect new data.
     * @param key ObjectId that represents the owner of the relation.
     * @param oid ObjectId that represents the relation.
     */
    protected void addRelation(Map<ObjectId, Set<ObjectId>> map, ObjectId key,
        ObjectId oid)
    {
        // The set for a key is created on first use, and duplicate ids collapse.
        Set<ObjectId> ids = map.get(key);
        if (ids == null)
        {
            ids = new HashSet<ObjectId>();
            map.put(key, ids);
        }

        ids.add(oid);
    }

    /**
     * Adds an object id to the map of object ids by typename.
     * 
     * @param typename Type name of the object id as stored in the map.
     * @param objectId Object id to be added to the map.
     */
    protected void addObjectId(String typename, ObjectId objectId)
    {
        // A null id is ignored rather than stored.
        if (objectId == null)
        {
            return;
        }

        Set<ObjectId> objectIds =
            this.objectIdsByType.get(typename);
        if (objectIds == null)
        {
            objectIds = new HashSet<ObjectId>();
            this.objectIdsByType.put(typename, objectIds);
        }

        objectIds.add(objectId);
    }

    /**
     * Returns the set of relations generated based on the fields
     * that were exported.
     *
     * @return Map of ObjectIds by the object type.
     */
    public Map<String, Set<ObjectId>> getObjectIdsByType()
    {
        // This returns the live map, not a copy. Changes a caller makes are seen by
        // writeRelations, and later addObjectId calls go into the same map.
        return this.objectIdsByType;
    }

    /**
     * Writes any additional relations for the generated XML based on the set
     * of fields that were exported.
     *
     * @param relationWriter RelationWriter to which to add any required reference relations
     *                       for this exported data.
     * 
     * @exception BusinessObjectException When an unexpected business object
     *                                    error occurs.
     * @exception NetworkException When a network-related error occurs.
     * @exception ServerException When a server-side error occurs.
     */
    public void writeRelations(ObjectTracker relationWriter)
        throws BusinessObjectException, NetworkException, ServerException
    {
        // HashMap iteration order is not defined, so relation types may be written in a different
        // order from run to run.
        for (Iterator<Map.Entry<String, Set<ObjectId>>> i =
                 objectIdsByType.entrySet().iterator(); i.hasNext(); )
        {
            Map.Entry<String, Set<ObjectId>> entry = i.next();
            // ResourceCode relations also need each code's CodeType ObjectId, which is loaded
            // through the session in one call. Requires a non-null session. Ids that the load does
            // not return produce no relation.
            if ("ResourceCode".equals(entry.getKey()))
            {
                // NOTE: In the special case of ResourceCodes, we must load
                //       each ResourceCode's CodeType ObjectId and pass it
                //       together with the resource code ObjectId.
                String[] f = { "CodeTypeObjectId" };

                Set<ObjectId> ros = entry.getValue();
                BOIterator codes = ResourceCode.load(session, f,
                    ros.toArray(new ObjectId[ros.size()]));

                while (codes.hasNext())
                {
                    ResourceCode code = (ResourceCode) codes.next();

                    relationWriter.trackCategory(entry.getKey(),
                        code.getCodeTypeObjectId(), code.getObjectId());
                }
                continue;
            }
        
            // NOTE: In the general case, pass all of the collected ObjectIds
            //       for this type.
            relationWriter.trackAll(entry.getKey(), entry.getValue());
        }
    }
}
