package com.pelsavia.integration.client.xml.exporter;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.Duration;
import com.pelsavia.common.value.EndDate;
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

import java.io.PrintStream;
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
 * This is the base class for the XML Business Object Exporter classes.
 * This class provides methods that handle exporting information from
 * an <code>Iterator</code> or array of Business Objects.
 */
public abstract class AbstractXMLExporter
{
    /**
     * Constructor.
     * 
     * @param session       Session used to get information
     * @param spacingCache  The cache of indent spaces for the export
     */
    protected AbstractXMLExporter(Session session, SpacingCache spacingCache)
    {
        // Indent and separator are read from the cache once here, so changing the cache afterwards
        // does not change lineSeparator or baseIndent.
        this.session = session;
        this.spacingCache = spacingCache;
        this.baseIndent = spacingCache.getSpacing();
        this.lineSeparator = spacingCache.getSeparator();
    }
 
    
    /**
     * Returns the name of the XML element used for each exported business
     * object.
     * 
     * @return  the element name
     */
    protected abstract String getElementName();
        

    /**
     * Returns the supported fields for the exported business object.
     * 
     * @return  set of supported fields
     */
    protected abstract Set<String> getSupportedFields()
        throws BusinessObjectException;
    

    /**
     * Flag the request as a full import/export operation.
     * 
     * @param bFullImportMode
     */
    protected void setFullImportMode(boolean bFullImportMode)
    {
        // default - do nothing.
    }
    
    
    /**
     * Writes the contents of the specified business object to the output 
     * stream.
     * 
     * @param ps         output stream to write to
     * @param bo         business object to be written
     * @param fields     the list of fields that should be exported
     * @param strIndent  the indent for the data
     * 
     * @throws NetworkException, ServerException, BusinessObjectException
     */
    protected abstract void writeBusinessObject(
            PrintStream ps,
            BusinessObject bo,
            Set<String> fields,
            String strIndent) 
              throws ServerException, NetworkException,
                     BusinessObjectException;
    
    
    /**
     * @return the set of fields that will be ignored.  These fields will not
     *         throw InvalidFieldException when specified by the user.
     */
    protected abstract String[] getIgnoredFields();
    
    
    /**
     * This method can be used to prepare the hierarchy map for use when
     * exporting a hierarchy.  It allows an exporter to do object queries, etc.
     * 
     * @param boMap  the hierarchy map
     */
    protected void prepareHierarchy(BOHierarchyMap boMap)
    {
        // do nothing by default
    }     
    
    
    /**
     * Writes fields where their data is in the child element, rather than the
     * attribute.  (e.g. &lt;TextValue&gt;....&lt;/TextValue&gt;, rather than 
     * TextValue="....")
     * 
     * @param ps         output stream to write to
     * @param bo         business object to be written
     * @param fields     the list of fields that should be exported
     * @param iSpacingMultiple the indent for the data
     * 
     * @throws NetworkException, ServerException, BusinessObjectException
     */
    protected void writeChildFields(
            PrintStream ps,
            BusinessObject bo,
            Set<String> fields,
            int iSpacingMultiple) 
               throws ServerException, NetworkException,
                      BusinessObjectException
    {
        // do nothing by default
    }    
    
    
    /**
     * Writes any extra fields for the object that are in xml tags.
     * (e.g. Calendars)
     * 
     * @param ps                the <code>PrintStream</code> to write to
     * @param bo                the <code>BusinessObject</code> being exported
     * @param fields            the list of fields being exported
     * @param iSpacingMultiple  the amount of indent to use
     */
    protected void writeExtraFields(
                      PrintStream ps,
                      BusinessObject bo,
                      Set<String> fields,
                      int iSpacingMultiple) 
                        throws ServerException, NetworkException,
                               BusinessObjectException
    {
        // by default, do nothing
    }
    

    /**
     * Exports any objects found with the specified where clause and optional
     * order by.
     * <p>
     * This should only be implemented by classes that want this capability.
     * 
     * @param ps                the <code>PrintStream</code> to write to
     * @param parent            the parent <code>BusinessObject</code> to use
     * @param fields            the list of fields to get
     * @param sWhereClause      the where clause to use
     * @param sOrderBy          the optional order by to use
     * 
     * @throws BusinessObjectException
     * @throws NetworkException
     * @throws ServerException
     */
    protected void exportByWhereClause(
                     PrintStream ps,
                     BusinessObject parent,
                     String[] fields,
                     String sWhereClause,
                     String sOrderBy)
                       throws ServerException, NetworkException,
                              BusinessObjectException
    {
        // The export-by-where-clause and export-by-id methods in this class only throw. Callers
        // must check which exporter supports which kind of query.
        throw new BusinessObjectException("Exporting by where clause is not " +
                                          "supported for this business object."); 
    }
    

    /**
     * Exports any objects found with the specified where clause and optional
     * order by, including any optional spread data.
     * <p>
     * This should only be implemented by classes that want this capability.
     * 
     * @param ps                  the <code>PrintStream</code> to write to
     * @param parent              the parent <code>BusinessObject</code> to use
     * @param fields              the list of fields to get
     * @param sWhereClause        the where clause to use
     * @param sOrderBy            the optional order by to use
     * @param spreadFields        the list of fields to get spread data for
     * @param periodType          the period type to use
     * @param startDate           the start date of the spread
     * @param endDate             the end date of the spread
     * @param bIncludeCumulative  includes the cumulative data
     * 
     * @throws BusinessObjectException
     * @throws NetworkException
     * @throws ServerException
     */
    protected void exportByWhereClauseWithSpreads(
                     PrintStream ps,
                     BusinessObject parent,
                     String[] fields,
                     String sWhereClause,
                     String sOrderBy,
                     String[] spreadFields,
                     SpreadPeriodType periodType,
                     Date startDate, Date endDate,
                     boolean bIncludeCumulative) 
                        throws ServerException, NetworkException,
                                BusinessObjectException
    {
        throw new BusinessObjectException("Exporting by where clause with " +
                                          "spreads is not supported for this " +
                                          "business object."); 
    }
    

    /**
     * Exports any objects found with specified object ids
     * <p>
     * This should only be implemented by classes that want this capability.
     * 
     * @param ps            the <code>PrintStream</code> to write to
     * @param fields        the list of fields to get
     * @param objIds        the array of object ids
     * 
     * @throws BusinessObjectException
     * @throws NetworkException
     * @throws ServerException
     */
    protected void exportByObjectIds(
                      PrintStream ps,
                      String[] fields,
                      ObjectId[] objIds)
                               throws ServerException, NetworkException,
                                      BusinessObjectException
    {
        throw new BusinessObjectException("Exporting by object id is not " +
                                          "supported for this business object."); 
    }    
    
    
    /**
     * Exports any objects found with specified object ids, including any
     * optional spread data.
     * <p>
     * This should only be implemented by classes that want this capability.
     * 
     * @param ps                  the <code>PrintStream</code> to write to
     * @param fields              the list of fields to get
     * @param objIds              the array of object ids
     * @param spreadFields        the list of fields to get spread data for
     * @param periodType          the period type to use
     * @param startDate           the start date of the spread
     * @param endDate             the end date of the spread
     * @param bIncludeCumulative  includes the cumulative data
     * 
     * @throws BusinessObjectException
     * @throws NetworkException
     * @throws ServerException
     */
    protected void exportByObjectIdsWithSpreads(
                     PrintStream ps,
                     String[] fields,
                     ObjectId[] objIds,
                     String[] spreadFields,
                     SpreadPeriodType periodType,
                     Date startDate, Date endDate,
                     boolean bIncludeCumulative) 
                        throws ServerException, NetworkException,
                                BusinessObjectException
    {
        throw new BusinessObjectException("Exporting by object id is not " +
                                          "supported for this business object."); 
    }    
    

    /**
     * Returns the ObjectId of the specified <code>BusinessObject</code>.  
     * When this method is used, the XML exporter only has the list of 
     * <code>BusinessObject</code>s and is trying to build a hierarchy.
     * 
     * @param bo                the <code>BusinessObject</code> being exported
     * 
     * @return the <code>ObjectId</code> of this object
     */
    protected ObjectId getObjectId(BusinessObject bo)
                         throws BusinessObjectException  
    {
        throw new BusinessObjectException("getObjectId is not supported " +
                                          "for this business object.");
    }
    

    /**
     * Returns the parent ObjectId of the specified <code>BusinessObject</code>.  
     * When this method is used, the XML exporter only has the list of 
     * <code>BusinessObject</code>s and is trying to build a hierarchy.
     * 
     * @param bo  the <code>BusinessObject</code> being exported
     * 
     * @return the <code>ObjectId</code> of its parent
     */
    protected ObjectId getParentObjectId(BusinessObject bo)
                         throws BusinessObjectException 
    {
        throw new BusinessObjectException("getParentObjectId is not supported " +
                                          "for this business object.");
    }
    

    /**
     * Sets the map of UDF values in the XML exporter.
     * 
     * @param hmUDFValue  the map of UDF values.
     */
    protected void setUdfValues(Map<ObjectId, List<UDFValue>> hmUDFValue)
    {
        udfValues = hmUDFValue;
    }
    
    
    /**
     * Returns an array of all the UDF type object ids that were present on
     * exported <code>BusinessObject</code>s.
     * 
     * @return array of <code>ObjectId</code>s
     */
    protected ObjectId[] getUdfTypeObjectIds()
    {
        // Returns an empty array rather than null when no UDF has been written yet.
        if (udfTypeObjectIds == null)
            return new ObjectId[0];
        return udfTypeObjectIds.toArray(new ObjectId[udfTypeObjectIds.size()]);
    }
    
    
    /**
     * Returns an array of all the code object ids that were present as UDF
     * values on exported <code>BusinessObject</code>s.
     * 
     * @return array of <code>ObjectId</code>s
     */
    protected ObjectId[] getCodeObjectIds()
    {
        // Returns an empty array rather than null when no code UDF has been written yet.
        if (codeObjectIds == null)
            return new ObjectId[0];
        return codeObjectIds.toArray(new ObjectId[codeObjectIds.size()]);
    }
    
    
    /**
     * Writes the UDF values for the BusinessObject specified to the
     * output stream.
     * 
     * @param ps                the <code>PrintStream</code> used for writing
     * @param bo                the <code>BusinessObject</code> to have the
     *                          UDF values determined.
     * @param iSpacingMultiple  the indenting to use
     * 
     * @throws BusinessObjectException
     */
    protected void writeUdfValues(PrintStream ps, 
                                  BusinessObject bo,
                                  int iSpacingMultiple)
                  throws BusinessObjectException
    {
        // Nothing is written unless setUdfValues was called with a map first.
        if (udfValues == null)
            return;
        
        // UDF values are matched to the object by its ObjectId. An object with no entry in the map
        // produces no UDF elements.
        ObjectId oid = bo.getObjectId();
        List<UDFValue> listValue = udfValues.get(oid);
        if (listValue == null)
            return;
     
        String strPadding = padding(iSpacingMultiple + 1);
        
        Iterator<UDFValue> iter = listValue.iterator();
        while (iter.hasNext())
        {
            UDFValue uv = iter.next();
            ObjectId codeObjectId = null;
            String value = null;
            String sType = null;
            
            UDFDataType type = uv.getUDFTypeDataType();
            // Code UDFs are written as a reference to the code value, not as a text value. Their
            // ids are collected so the code values themselves can be exported later.
            if (type.equals(UDFDataType.CODE))
            {
                codeObjectId = uv.getUDFCodeObjectId();
            }
            else if (type.equals(UDFDataType.TEXT))
            {
                value = uv.getText();
                if (value != null)
                    sType = "Text";
            }
            else if (type.equals(UDFDataType.START_DATE))
            {
                BeginDate bd = uv.getStartDate();
                if (bd != null)
                {
                    value = XSDHelper.getStringFromDate(bd);
                    sType = "StartDate";
                }
            }
            else if (type.equals(UDFDataType.FINISH_DATE))
            {
                EndDate ed = uv.getFinishDate();
                if (ed != null)
                {
                    value = XSDHelper.getStringFromDate(ed);
                    sType = "FinishDate";
                }
            }
            else if (type.equals(UDFDataType.COST))
            {
                Cost cost = uv.getCost();
                if (cost != null)
                {
                    value = cost.toString();
                    // Same ".0" trim as writeCostElement; for example a cost of 100.0 is written
                    // as 100.
                    if (value.endsWith(".0"))
                        value = value.substring(0, value.length() - 2);
                    sType = "Cost";
                }
            }
            else if (type.equals(UDFDataType.DOUBLE))
            {
                Double dbl = uv.getDouble();
                if (dbl != null)
                {
                    value = dbl.toString();
                    if (value.endsWith(".0"))
                        value = value.substring(0, value.length() - 2);
                    sType = "Double";
                }
            }
            else if (type.equals(UDFDataType.INTEGER))
            {
                Integer intg = uv.getInteger();
                if (intg != null)
                {
                    value = intg.toString();
                    sType = "Integer";
                }
            }
            else if (type.equals(UDFDataType.INDICATOR))
            {
                UDFIndicator ind = uv.getIndicator();
                if (ind != null)
                {
                    // Negative indicator values are written as 0. Non-negative values are written
                    // as their integer value.
                    if (ind.intValue() < 0)
                        value = Integer.toString(0);
                    else
                        value = Integer.toString(ind.intValue());
                    sType = "Indicator";
                }
            }
            
            // values without data are not written
            if (value == null && codeObjectId == null)
                continue;
        
            // The type id is recorded only for values that are actually written, so
            // getUdfTypeObjectIds lists only types that appear in the output.
            ObjectId udfTypeObjId = uv.getUDFTypeObjectId();
            
            if (udfTypeObjectIds == null)
                udfTypeObjectIds = new HashSet<ObjectId>();
            udfTypeObjectIds.add(udfTypeObjId);
            
            
            writeOpenTag(ps, iSpacingMultiple, "UDF");
            
            writeObjectIdElement(ps, strPadding, "TypeObjectId",
                                 udfTypeObjId, lineSeparator);
            
            
            if (codeObjectId != null)
            {
                writeObjectIdElement(ps, strPadding, "CodeObjectId",
                        codeObjectId, lineSeparator);
                
                if (codeObjectIds == null)
                    codeObjectIds = new HashSet<ObjectId>();
                codeObjectIds.add(codeObjectId);
            }
            else
            {
                // The element name is built from the type, for example "Text" gives TextValue and
                // "StartDate" gives StartDateValue. sType is always set whenever value is
                // non-null, because each branch sets them together.
                writeStringElement(ps, strPadding, sType + "Value",
                                   value, lineSeparator);
            }
                      
            writeCloseTag(ps, iSpacingMultiple, "UDF");
        }
    }
    
    
    /**
     * Writes the ResourceRequest to the output stream.
     * 
     * @param stream            the <code>PrintStream</code> used for writing
     * @param request           the <code>ResourceRequest</code> to be written
     * @param iSpacingMultiple  the indent amount
     * 
     * @exception NetworkException
     * @exception ServerException
     * @exception BusinessObjectException
     */
    protected void writeResourceRequest(
            PrintStream stream,
            ResourceRequest request,
            int iSpacingMultiple)
               throws ServerException, NetworkException,
                      BusinessObjectException
    {
        writeOpenTag(stream, iSpacingMultiple, "ResourceRequest");
            
        String strPadding = padding(iSpacingMultiple + 1);
        
        Date finishDate = request.getFinishDate();
        // A missing date is written as xsi:nil, not as an empty element, so an importer can tell
        // "no date" apart from an empty string.
        if (finishDate == null)
            writeNilElement(stream, strPadding, "FinishDate", lineSeparator);
        else
            writeStringElement(stream, strPadding, "FinishDate",
                    XSDHelper.getStringFromDate(new java.sql.Date(
                            finishDate.getTime())), lineSeparator);
        
        writeStringElement(stream, strPadding, "MatchAllCriteria",
                Boolean.toString(request.isMatchAllCriteria()), lineSeparator);
        
        String name = request.getName();
        if (name == null)
            writeNilElement(stream, strPadding, "Name", lineSeparator);
        else
            writeStringElement(stream, strPadding, "Name",
                    name, lineSeparator);
        
        writeUnitElement(stream, strPadding, "RequestedUnits",
                request.getRequestedUnits(), lineSeparator);
        
        writeStringElement(stream, strPadding, "SequenceNumber",
                Integer.toString(request.getSequenceNumber()), lineSeparator);
        
        writeBooleanElement(stream, strPadding, "ShowOnlyLaborResources",
                request.isShowOnlyLaborResources(), lineSeparator);
        
        writeBooleanElement(stream, strPadding, "ShowOverallocatedResources",
                request.isShowOverallocatedResources(), lineSeparator);
        
        writeBooleanElement(stream, strPadding, "SortResultsByAvailability",
                request.isSortResultsByAvailability(), lineSeparator);
        
        Date startDate = request.getStartDate();
        if (startDate == null)
            writeNilElement(stream, strPadding, "StartDate", lineSeparator);
        else
            writeStringElement(stream, strPadding, "StartDate",
                    XSDHelper.getStringFromDate(new java.sql.Date(
                            startDate.getTime())), lineSeparator);
        
        writeStringElement(stream, strPadding, "UseActivityDates",
                Boolean.toString(request.isUseActivityDates()), lineSeparator);
            
        // A raw Iterator is used here, so each element is cast to ResourceRequestCriterion; any
        // other element type would throw ClassCastException.
        Iterator criteria = request.getCriteria();
        
        // Criterion fields sit two levels below the request element, one level below each
        // criterion tag.
        String criterionPadding = padding(iSpacingMultiple + 2);
        
        while (criteria.hasNext())
        {
            ResourceRequestCriterion criterion =
                (ResourceRequestCriterion) criteria.next();
            
            writeOpenTag(stream, iSpacingMultiple + 1,
                    "ResourceRequestCriterion");
            
            CriterionType criterionType = criterion.getCriterionType();
            if (criterionType == null)
                writeNilElement(stream, criterionPadding, "CriterionType",
                        lineSeparator);
            else
                writeIntElement(stream, criterionPadding, "CriterionType",
                        criterionType.intValue(), lineSeparator);
            
            Proficiency proficiency = criterion.getProficiency();
            if (proficiency == null)
                writeNilElement(stream, criterionPadding, "Proficiency",
                        lineSeparator);
            else
                writeIntElement(stream, criterionPadding, "Proficiency",
                        proficiency.intValue(), lineSeparator);
            
            ObjectId valueObjectId = criterion.getValueObjectId();
            if (valueObjectId == null)
                writeNilElement(stream, criterionPadding, "ValueObjectId",
                        lineSeparator);
            else
            {    
                // Only non-null values are tracked, so a criterion without a value adds no
                // reference for the tracker.
                writeStringElement(stream, criterionPadding, "ValueObjectId",
                        valueObjectId.toString(), lineSeparator);
            
                // add the object ids
                if (CriterionType.PRIMARYROLE.equals(criterionType) ||
                    CriterionType.ROLE.equals(criterionType))
                    addObjectId("Role", valueObjectId);
                else if (CriterionType.RESOURCE.equals(criterionType))
                    addObjectId("Resource", valueObjectId);
                else if (CriterionType.RESOURCECODE.equals(criterionType))
                    addObjectId("ResourceCode", valueObjectId);
            }
            
            writeCloseTag(stream, iSpacingMultiple + 1,
                    "ResourceRequestCriterion");
        }
        
        writeCloseTag(stream, iSpacingMultiple, "ResourceRequest");
    }    
    
    
    /**
     * Exports all business objects returned by the iterator.
     * 
     * @param ps                  the <code>PrintStream</code> to write to
     * @param boi                 the business objects to be written
     * @param iSpacingMultiple    the indent level
     * @param fields              the list of fields to export
     * @param boExporter          the exporter to export additional data when 
     *                            encountering a foreign BusinessObject 
     */
    public void exportAll(
             PrintStream ps,
             Iterator<? extends BusinessObject> boi, 
             int iSpacingMultiple,
             Set<String> fields,
             BaseExporter boExporter) 
                       throws ServerException, NetworkException,
                              BusinessObjectException
    {
        // The early return only skips the loop; the loop on its own would do nothing for an empty
        // iterator either. No wrapper element is written in either case.
        if (boi == null || boi.hasNext() == false)
        {
            // nothing to do
            return;
        }
        
        while (boi.hasNext())
        {
            BusinessObject bo = boi.next();
            // Each object gets its own full element, including its closing tag, in iterator order.
            exportObject(ps, iSpacingMultiple, bo, fields, boExporter);
        }
    }


    /**
     * Exports a list of business objects. 
     * 
     * @param ps                  the <code>PrintStream</code> to write to
     * @param bos                 the array of <code>BusinessObject</code>
     *                            instances to be written to the output
     * @param iSpacingMultiple    the indent level
     * @param fields              the list of fields to export
     * @param boExporter          the exporter to export additionl data when 
     *                            encountering a foreign BusinessObject 
     * 
     * @exception NetworkException
     * @exception ServerException
     * @exception BusinessObjectException
     */
    protected void exportArray(
                 PrintStream ps,
                 BusinessObject[] bos,
                 int iSpacingMultiple,
                 Set<String> fields,
                 BaseExporter boExporter)
                   throws ServerException, NetworkException,
                          BusinessObjectException
    {
        if (bos == null || bos.length == 0)
        {
            // nothing to do
            return;
        }
        
        // Null entries inside the array are still passed on; exportObjectTag writes an empty
        // element for them.
        for (BusinessObject bo : bos)
            exportObject(ps, iSpacingMultiple, bo, fields, boExporter);
    }


    /**
     * Exports a list of business objects in a hierarchical manner.  The
     * parent-child relationships will be based on the output of
     * getParentObjectId() and getObjectId(). 
     * 
     * @param ps                 the <code>PrintStream</code> to write to
     * @param boi                Iterator that returns all <code>BusinessObject</code>
     *                           instances processed by this XML Exporter
     * @param iSpacingMultiple   the spacing multiple used by XML Exporter
     * @param fields             the list of fields to get
     * @param boExporter         the exporter being used
     * 
     * @exception NetworkException
     * @exception ServerException
     * @exception BusinessObjectException
     */
    protected void exportHierarchy(
                 PrintStream ps, 
                 Iterator<? extends BusinessObject> boi,
                 int iSpacingMultiple,
                 Set<String> fields,
                 BaseExporter boExporter)
                   throws ServerException, NetworkException,
                          BusinessObjectException
    {
        if (boi == null || boi.hasNext() == false)
            return;
        
        // construct a map of nodes for the hierarchy
        BOHierarchyMap boMap = new BOHierarchyMap(getElementName());
        while (boi.hasNext())
        {
            final BusinessObject bo = boi.next();
            // getObjectId and getParentObjectId throw in this base class, so only subclasses that
            // override both can export a hierarchy.
            boMap.addKey(getObjectId(bo), getParentObjectId(bo), bo);
        }
        // Objects whose parent was not in the input become roots here, so they are still exported
        // instead of being lost.
        boMap.moveOrphansToRoot();
     
        // Unlike exportHierarchyArray, this path does not call prepareHierarchy.
        ObjectId[] rootIds = boMap.getRootKeys();
        if (rootIds.length > 0)
            exportRoots(ps, boMap, rootIds, iSpacingMultiple, fields, boExporter);
    }
    

    /**
     * Exports a list of business objects in a hierarchical manner.  The
     * parent-child relationships will be based on the output of
     * getParentObjectId() and getObjectId(). 
     * 
     * @param ps                  the <code>PrintStream</code> to write to
     * @param bos                 the array of <code>BusinessObject</code>
     *                            instances to be written to the output
     * @param iSpacingMultiple    the indent level
     * @param fields              the list of fields to export
     * @param boExporter          the exporter to export additionl data when 
     *                            encountering a foreign BusinessObject
     * 
     * @exception NetworkException
     * @exception ServerException
     * @exception BusinessObjectException
     */
    protected void exportHierarchyArray(
                     PrintStream ps,
                     BusinessObject[] bos,
                     int iSpacingMultiple,
                     Set<String> fields,
                     BaseExporter boExporter)
                       throws ServerException, NetworkException,
                              BusinessObjectException
    {
        if (bos == null || bos.length == 0)
            return;
        
        // construct a map of nodes for the hierarchy
        BOHierarchyMap boMap = new BOHierarchyMap(getElementName());
        for (BusinessObject bo : bos)
            boMap.addKey(getObjectId(bo), getParentObjectId(bo), bo);
     
        // Subclasses get a chance to query or change the map before writing. exportMap then moves
        // orphans to the root a second time, which leaves the map unchanged if it was already
        // done.
        prepareHierarchy(boMap);
        
        exportMap(ps, boMap, iSpacingMultiple, fields, boExporter);
    }    
    
    
    /**
     * Exports business objects specified as a BOHierarchyMap as a hierarchy.
     * 
     * @param ps                 the <code>PrintStream</code> to write to
     * @param boHierarchyMap     the map of business objects
     * @param iSpacingMultiple   the spacing multiple used by XML Exporter
     * @param fields             the list of fields to get
     * @param boExporter         the exporter being used
     * 
     * @exception NetworkException
     * @exception ServerException
     * @exception BusinessObjectException
     */
    protected void exportMap(PrintStream ps,
                             BOHierarchyMap boHierarchyMap,
                             int iSpacingMultiple,
                             Set<String> fields,
                             BaseExporter boExporter)
                       throws ServerException, NetworkException,
                              BusinessObjectException
    {
     
        if (boHierarchyMap == null)
            return;
        
        // Must run before getRootKeys, otherwise nodes whose parent is missing would not appear
        // among the roots and would never be written.
        boHierarchyMap.moveOrphansToRoot();
        ObjectId[] rootIds = boHierarchyMap.getRootKeys();
        if (rootIds.length > 0)
            exportRoots(ps, boHierarchyMap, rootIds, iSpacingMultiple, fields, boExporter);        
        

    }
    
    
    private void exportRoots(PrintStream ps,
                             BOHierarchyMap boMap,
                             ObjectId[] objIds,
                             int iSpacingMultiple,
                             Set<String> fields, 
                             BaseExporter boExporter) 
                                throws ServerException, NetworkException,
                                       BusinessObjectException
    {
        try
        {
            // include all elements of the hierarchy
            for (ObjectId objId : objIds)
                exportNode(ps, boMap, objId, iSpacingMultiple, fields, boExporter);
        }
        catch (KeyNotFoundException e)
        {
            // something major went wrong with the keys creation
            throw new BusinessObjectException(
                    "Unable to export objects.  Hierarchy data " +
                    "was corrupt.");
        }
    }
    
    private void exportNode(
                     PrintStream ps,
                     BOHierarchyMap boMap,
                     ObjectId origId,
                     int iSpacingMultiple,
                     Set<String> fields, 
                     BaseExporter boExporter) 
                        throws ServerException, NetworkException,
                               BusinessObjectException, KeyNotFoundException
    {
        // A node can exist without an object, for example as a placeholder parent. It is still
        // written as an element so that its children keep their nesting.
        BusinessObject bo = (BusinessObject) boMap.getValue(origId);
        writeOpenTag(ps, iSpacingMultiple, getElementName());
        if (bo != null)
        {
            writeBusinessObject(ps, bo, fields, padding(iSpacingMultiple + 1));
            writeChildFields(ps, bo, fields, iSpacingMultiple + 1);
            writeExtraFields(ps, bo, fields, iSpacingMultiple + 1);
            // Unlike exportObjectTag, related-object export here is skipped when the node has no
            // object.
            if (boExporter != null)
                boExporter.exportObject(ps, bo, iSpacingMultiple + 1);
        }
        
        ObjectId[] children = boMap.getKeyChildren(origId);
        // Recursion depth equals the depth of the hierarchy. Children are nested one level deeper
        // and written before this node's closing tag.
        if (children.length > 0)
            exportRoots(ps, boMap, children, iSpacingMultiple + 1, fields, boExporter);
        
        writeCloseTag(ps, iSpacingMultiple, getElementName());
    }


    /**
     * Exports a single business object and writes this to the output stream. 
     * 
     * @param ps                the <code>PrintStream</code> to write to
     * @param iSpacingMultiple  the indent level
     * @param bo                  the <code>BusinessObject</code> to be written
     * @param fields            the array of fields to be exported
     * @param boExporter          the exporter to export additional data when 
     *                            encountering a foreign BusinessObject
     * 
     * @exception NetworkException
     * @exception ServerException
     * @exception BusinessObjectException
     */
    protected void exportObject(
            PrintStream ps, 
            int iSpacingMultiple,
            BusinessObject bo,
            Set<String> fields, 
            BaseExporter boExporter)
               throws ServerException, NetworkException,
                      BusinessObjectException
    {
        // Always closes the element. Subclasses that need to append more content call
        // exportObjectTag with false and close the tag themselves.
        exportObjectTag(ps, iSpacingMultiple, bo, fields, boExporter, true);
    }


    /**
     * Exports the opening BusinessObject tag and the object's fields.
     * This will export related objects, as well.
     * 
     * By having the bWriteClosingTag parameter, this allows different exports
     * to append additional data to the element.
     * 
     * @param ps                the <code>PrintStream</code> to write to
     * @param iSpacingMultiple  the indent level
     * @param bo                the <code>BusinessObject</code> to be written
     * @param fields            the array of fields to be exported
     * @param boExporter        the exporter to export additional data when 
     *                          encountering a foreign BusinessObject
     * @param bWriteClosingTag  true to write the closing tag, false, if
     *                          tag is still needing appended data
     * 
     * @exception NetworkException
     * @exception ServerException
     * @exception BusinessObjectException
     */    
    protected void exportObjectTag(
            PrintStream ps, 
            int iSpacingMultiple,
            BusinessObject bo,
            Set<String> fields, 
            BaseExporter boExporter,
            boolean bWriteClosingTag)
               throws ServerException, NetworkException,
                      BusinessObjectException
    {
        writeOpenTag(ps, iSpacingMultiple, getElementName());
        // A null object still produces an open and close tag pair with nothing in between.
        if (bo != null)
        {
            writeBusinessObject(ps, bo, fields, padding(iSpacingMultiple + 1));
            writeChildFields(ps, bo, fields, iSpacingMultiple + 1);
            writeExtraFields(ps, bo, fields, iSpacingMultiple + 1);
        }
        
        // handle related objects
        if (boExporter != null)
            boExporter.exportObject(ps, bo, iSpacingMultiple + 1);

        // When this is false the caller owns the closing tag and must write it at the same indent
        // level with getElementName.
        if (bWriteClosingTag)
            writeCloseTag(ps, iSpacingMultiple, getElementName());
    }
    
    
    /**
     * Writes the opening tag and all of the spread data for the spread
     * specified.
     * <p>
     * 
     * @param ps                the <code>PrintStream</code> to write to
     * @param spread            the spread to be written
     * @param iSpacingMultiple  the number of multiples of the base indenting
     *                          amount
     */
    protected void writeSpreads(
                      PrintStream ps,
                      BaseSpread[] spread,
                      int iSpacingMultiple)
    {
        // Null entries inside the array are skipped by exportSpread.
        if (spread == null)
            return; // nothing to do
        
        for(BaseSpread baseSpread : spread)
        {
            exportSpread(ps, baseSpread, iSpacingMultiple);
        }
    }
    
    
    /**
     * Exports the spread for the specified element.
     * 
     * @param ps                the <code>PrintStream</code> to write to
     * @param spread            the spread to be processed
     * @param iSpacingMultiple  the number of multiples of the base indenting
     *                          amount
     */
    protected void exportSpread(
            PrintStream ps,
            BaseSpread spread,
            int iSpacingMultiple)
    {
        if (spread == null)
            return;
        
        String spreadName = "Spread";
        
        Date startDate = spread.getSpreadStart();
        Date endDate = spread.getSpreadEnd();
        int iBucketSize = spread.getSpreadBucketType();
        
        String strPadding = padding(iSpacingMultiple + 1);
        
        // Resource and role spreads use their own element names and start with their owning ids.
        // Any other spread uses the generic Spread element.
        if (spread instanceof ProjectResourceSpread)
        {
            spreadName = "ProjectResourceSpread";
            writeOpenTag(ps, iSpacingMultiple, spreadName);
            writeObjectIdElement(ps, strPadding, "ProjectObjectId",
                                 ((ProjectResourceSpread)spread).getProjectObjectId(),
                                 lineSeparator);
            writeObjectIdElement(ps, strPadding, "ResourceObjectId",
                                 ((ProjectResourceSpread)spread).getResourceObjectId(),
                                 lineSeparator);
         }
        else if (spread instanceof ProjectRoleSpread)
        {
            spreadName = "ProjectRoleSpread";
            writeOpenTag(ps, iSpacingMultiple, spreadName);
            writeObjectIdElement(ps, strPadding, "ProjectObjectId",
                                 ((ProjectRoleSpread)spread).getProjectObjectId(),
                                 lineSeparator);
            writeObjectIdElement(ps, strPadding, "RoleObjectId",
                                 ((ProjectRoleSpread)spread).getRoleObjectId(),
                                 lineSeparator);
        }         
        else
        {
            writeOpenTag(ps, iSpacingMultiple, spreadName);
        }
        
        writeStringElement(ps, strPadding, "StartDate",
                           formatDateTime(startDate), lineSeparator);
        
        writeStringElement(ps, strPadding,  "EndDate",
                           formatDateTime(endDate), lineSeparator);
        
        // Written as the raw bucket type number from the spread.
        writeIntElement2(ps, strPadding, "PeriodType", iBucketSize,
                           lineSeparator);
        
        // spread fields are written in sorted order
        String[] unitFields = spread.getUnitFields();
        // A TreeSet sorts the field names and removes duplicates, so every period lists its fields
        // in the same order whatever order the spread reports them in.
        Set<String> tsUnitFields = new TreeSet<String> ();
        for (String unitField : unitFields)
            tsUnitFields.add(unitField);
        
        String[] costFields = spread.getCostFields();
        Set<String> tsCostFields = new TreeSet<String> ();
        for (String costField : costFields)
            tsCostFields.add(costField);
        
        String strPeriodPadding = padding(iSpacingMultiple + 2);
        
        // process the spread
        Iterator<SpreadPeriod> it = spread.getSpreadIterator(false);
        while (it.hasNext())
        {
            writeOpenTag(ps, iSpacingMultiple + 1, "Period");
            
            SpreadPeriod sp = it.next();
            startDate = sp.getSpreadPeriodStart();
            endDate = sp.getSpreadPeriodEnd();
        
            writeStringElement(ps, strPeriodPadding, "StartDate",
                               formatDateTime(startDate),
                               lineSeparator);
            
            writeStringElement(ps, strPeriodPadding,  "EndDate",
                               formatDateTime(endDate),
                               lineSeparator);
        
            try
            {              
                Iterator<String> itUnits = tsUnitFields.iterator();
                
                while (itUnits.hasNext())
                {
                    final String strUnit = itUnits.next();
                
                    // Null or NaN values are written as xsi:nil, so every field appears in every
                    // period and the columns stay aligned.
                    Unit spreadUnits = sp.getUnits(strUnit);
                
                    if (spreadUnits != null &&
                        !Double.isNaN(spreadUnits.doubleValue()))
                    {
                        writeUnitElement(ps, strPeriodPadding, strUnit,
                                         spreadUnits, lineSeparator);
                    }
                    else
                    {
                        writeNilElement(ps, strPeriodPadding, strUnit, 
                                lineSeparator);
                    }
                
                    try
                    {
                        // Each cumulative value is written right after the matching period value,
                        // with "Cumulative" in front of the field name.
                        if (spread.hasCumulativeData())
                        {
                            spreadUnits = sp.getCumulativeUnits(strUnit);                
                            if (spreadUnits != null &&
                                !Double.isNaN(spreadUnits.doubleValue()))
                            {
                                writeUnitElement(ps, strPeriodPadding,
                                                 "Cumulative" + strUnit,
                                                 spreadUnits, lineSeparator);
                            }
                            else
                            {
                                writeNilElement(ps, strPeriodPadding,
                                                "Cumulative" + strUnit,
                                                lineSeparator);
                            }
                        }            
                    }
                    catch (SpreadCumulativeDataNotLoadedException ex)
                    {
                        // ignore this
                    }
                }
            }
            catch (SpreadFieldNotFoundException ex)
            {
              // ignore this
            }
            
            try    
            {   
                Iterator<String> itCosts = tsCostFields.iterator();
                
                while (itCosts.hasNext())
                {
                    final String strCost = itCosts.next();
                    Cost spreadCost = sp.getCost(strCost);
                    if (spreadCost != null &&
                        !Double.isNaN(spreadCost.doubleValue()))
                    {
                        writeCostElement(ps, strPeriodPadding, strCost,
                                         spreadCost, lineSeparator);
                    }
                    else
                    {
                        writeNilElement(ps, strPeriodPadding, strCost, 
                                lineSeparator);
                    }
                
                    // any cumulative spread fields are written after the normal
                    // spread field for that period.
                    try
                    {
                        if (spread.hasCumulativeData())
                        {
                            spreadCost = sp.getCumulativeCost(strCost);
                            if (spreadCost != null &&
                                !Double.isNaN(spreadCost.doubleValue()))
                            {
                                writeCostElement(ps, strPeriodPadding,
                                                 "Cumulative" + strCost,
                                                 spreadCost, lineSeparator);
                            }
                            else
                            {
                                writeNilElement(ps, strPeriodPadding,
                                                "Cumulative" + strCost,
                                                lineSeparator);
                            }
                        }            
                    }
                    catch (SpreadCumulativeDataNotLoadedException ex)
                    {
                        // ignore this
                    }
                }
            }
            catch (SpreadFieldNotFoundException ex)
            {
              // ignore this
            }
            // The Period close tag is written no matter which fields were skipped, so the output
            // stays well-formed.
            writeCloseTag(ps, iSpacingMultiple + 1, "Period"); 
        }
        
        // spreadName is the same variable used for the open tag, so the open and close tags always
        // match.
        writeCloseTag(ps, iSpacingMultiple, spreadName);
    }
    
    
    /**
     * Escapes the string so it can be used in an XML tag or attribute.
     * 
     * @param str  the String to be escaped
     * 
     * @return the escaped string, or an empty string, if passed a null string
     */
    protected static String escapeXml(String str)
    {
        // Null returns an empty string instead of throwing, so writeElementRaw never needs a
        // separate null check before escaping.
        if (str == null)
            return "";
        
        int iLength = str.length();
        
        // The builder starts at the input length because escaping can only make the string longer.
        StringBuilder sb = new StringBuilder(iLength);

        for (int i = 0; i < iLength; i++)
        {
             char c = str.charAt(i);
             // Quotes and apostrophes are escaped as well as markup characters, so the result can
             // be used inside element text or inside an attribute value with either kind of quote.
             if (c=='<')
                 sb.append("&lt;");
             else if (c=='>')
                 sb.append("&gt;");
             else if (c=='&')
                 sb.append("&amp;");
             else if (c=='"')
                 sb.append("&quot;");
             else if (c=='\'')
                 sb.append("&apos;");
             else
                 sb.append(c);
         }

        return sb.toString();
    }
    
    
    /**
     * Formats a date in the form used by the input and export XML files.
     * 
     * @param date  the date value to be formatted
     * 
     * @return a date string in the form of yyyy-mm-ddTHH:MM:00
     */
    protected static String formatDateTime(Date date)
    {
        // A null date gives "", and writeElementRaw turns that into a self-closing element.
        if (date == null)
            return "";
        // Uses the JVM default time zone, so the same Date can give a different string on a host
        // with a different zone setting.
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        
        StringBuilder sb = new StringBuilder();
        // The year is not padded, so a year below 1000 would produce fewer than four digits.
        sb.append(calendar.get(GregorianCalendar.YEAR));
        sb.append('-');
        // january is zero
        int i = calendar.get(GregorianCalendar.MONTH) + 1;
        if (i < 10)
            sb.append('0');
        sb.append(i);
        sb.append('-');
        i = calendar.get(GregorianCalendar.DAY_OF_MONTH);
        if (i < 10)
            sb.append('0');
        sb.append(i);
        sb.append('T');
        // Uses the 24-hour field, so 3 PM is written as 15.
        i = calendar.get(GregorianCalendar.HOUR_OF_DAY);;
        if (i < 10)
            sb.append('0');
        sb.append(i);
        sb.append(':');
        i = calendar.get(GregorianCalendar.MINUTE);
        if (i < 10)
            sb.append('0');
        sb.append(i);
        // adding seconds to date
        sb.append(":00");
        
        return sb.toString();
    }
 
    
    /**
     * Writes an empty element, with no data to the output stream.
     *    
     * @param ps             the <code>PrintStream</code> to write to
     * @param strPadding     the spacing characters for this element
     * @param strTag         the element tag to write
     * @param strLineSeparator the line separator to use
     */
    protected static void writeEmptyElement(PrintStream ps,
                                            String strPadding,
                                            String strTag,
                                            String strLineSeparator) 
    {
        // An empty element carries no xsi:nil attribute, so writeEmptyElement and writeNilElement
        // produce different markup for a missing value, and callers choose between them.
        writeElementRaw(ps, strPadding, strTag, null, strLineSeparator, null); 
    }


    /**
     * Writes an element, with a null value, to the output stream.
     * The data will be written in the form of:
     * 
     * {padding}&lt;xxx xsi:nil="true" /&gt;strLineSeparator
     *    
     * @param ps                  the <code>PrintStream</code> to write to
     * @param strPadding          the spacing characters for this element
     * @param strTag              the element tag to write
     * @param strLineSeparator    the line separator to use
     */
    protected static void writeNilElement(PrintStream ps,
                                          String strPadding,
                                          String strTag,
                                          String strLineSeparator) 
    {
        // The nil form depends on the xsi prefix, which is declared on the root element by
        // writeXmlHeader; a fragment written without that header would use an undeclared prefix.
        writeElementRaw(ps, strPadding, strTag, null,
                        strLineSeparator, " xsi:nil=\"true\"");
    }
      
    
    /**
     * Writes an Integer element to the output stream.
     * 
     * @param ps              the <code>PrintStream</code> to write to
     * @param strPadding      the spacing characters for this element
     * @param strTag          the element tag to write
     * @param iData           the data to be added between the opening and
     *                        closing tags
     * @param strLineSeparator the line separator to use
     */
    protected static void writeIntElement(PrintStream ps,
                                          String strPadding,
                                          String strTag,
                                          int iData,
                                          String strLineSeparator) 
    {
        writeElementRaw(ps, strPadding, strTag, Integer.toString(iData),
                        strLineSeparator, null); 
    }
   
    
    /**
     * Writes a Boolean element to the output stream.
     * 
     * @param ps              the <code>PrintStream</code> to write to
     * @param strPadding      the spacing characters for this element
     * @param strTag          the element tag to write
     * @param bData           the data to be added between the opening and
     *                        closing tags
     * @param strLineSeparator the line separator to use
     */
    protected static void writeBooleanElement(PrintStream ps,
                                              String strPadding,
                                              String strTag,
                                              boolean bData,
                                              String strLineSeparator)
    {
        // Booleans are written as 1 or 0, while writeResourceRequest writes some flags through
        // Boolean.toString as true or false; both forms are valid xs:boolean, so the choice per
        // field must stay the same as before.
        writeElementRaw(ps, strPadding, strTag, bData ? "1" : "0",
                strLineSeparator, null); 
    }

    
    /**
     * Writes an Double element to the output stream.
     * 
     * @param ps              the <code>PrintStream</code> to write to
     * @param strPadding      the spacing characters for this element
     * @param strTag          the element tag to write
     * @param dData           the data to be added between the opening and
     *                        closing tags
     * @param strLineSeparator the line separator to use
     */ 
    protected static void writeDoubleElement(PrintStream ps,
                                             String strPadding,
                                             String strTag,
                                             double dData,
                                             String strLineSeparator) 
    {
        // NaN has no lexical form in this output, so it is written as an empty element rather than
        // the text NaN.
        if (Double.isNaN(dData))
        {
            writeEmptyElement(ps, strPadding, strTag, strLineSeparator);
            return;
        }
        String strData = Double.toString(dData);
        // Removes a trailing ".0" so whole numbers are written without a fraction, for example
        // 12.0 becomes 12 while 12.5 stays 12.5. Values that Double.toString writes in exponent
        // form, such as 1.0E7, do not end in ".0" and are left as they are.
        if (strData.endsWith(".0"))
            //strip off trailing .0
            strData = strData.substring(0, strData.length() - 2);
        
        writeElementRaw(ps, strPadding, strTag, strData,
                strLineSeparator, null);
    }
    
    
    /**
     * Writes an Integer element to the output stream.
     * 
     * @param ps              the <code>PrintStream</code> to write to
     * @param strPadding      the spacing characters for this element
     * @param strTag          the element tag to write
     * @param iData           the data to be added between the opening and
     *                        closing tags
     * @param strLineSeparator the line separator to use
     */ 
    protected static void writeIntElement2(PrintStream ps,
                                           String strPadding,
                                           String strTag,
                                           int iData,
                                           String strLineSeparator) 
    {
        // Gives the same output as writeIntElement; the spread PeriodType is written through this
        // method.
        writeElementRaw(ps, strPadding, strTag, Integer.toString(iData),
                        strLineSeparator, null);  
    }

  
    /**
     * Writes an Cost element to the output stream.
     * 
     * @param ps              the <code>PrintStream</code> to write to
     * @param strPadding      the spacing characters for this element
     * @param strTag          the element tag to write
     * @param data            the data to be added between the opening and
     *                        closing tags
     * @param strLineSeparator the line separator to use
     */ 
    protected static void writeCostElement(PrintStream ps,
                                           String strPadding,
                                           String strTag,
                                           Cost data,
                                           String strLineSeparator) 
    {
        if (data == null || Double.isNaN(data.doubleValue()))
        {
            writeEmptyElement(ps, strPadding, strTag, strLineSeparator);
            return;
        }
        String strData = data.toString();
        // The ".0" trim assumes Cost.toString follows Double.toString formatting; for example
        // 250.0 becomes 250.
        if (strData.endsWith(".0"))
            //strip off trailing .0
            strData = strData.substring(0, strData.length() - 2);
        
        writeElementRaw(ps, strPadding, strTag, strData,
                        strLineSeparator, null);
    }
    

    /**
     * Writes an Duration element to the output stream.
     * 
     * @param ps              the <code>PrintStream</code> to write to
     * @param strPadding      the spacing characters for this element
     * @param strTag          the element tag to write
     * @param data            the data to be added between the opening and
     *                        closing tags
     * @param strLineSeparator the line separator to use
     */
    protected static void writeDurationElement(PrintStream ps,
                                               String strPadding,
                                               String strTag,
                                               Duration data,
                                               String strLineSeparator) 
    {
        if (data == null || Double.isNaN(data.doubleValue()))
        {
            writeEmptyElement(ps, strPadding, strTag, strLineSeparator);
            return;
        }
        String strData = data.toString();
        if (strData.endsWith(".0"))
            //strip off trailing .0
            strData = strData.substring(0, strData.length() - 2);
        
        writeElementRaw(ps, strPadding, strTag, strData,
                       strLineSeparator, null);  
    }
 
    
    /**
     * Writes an ObjectId element to the output stream.
     * 
     * @param ps              the <code>PrintStream</code> to write to
     * @param strPadding      the spacing characters for this element
     * @param strTag          the element tag to write
     * @param data            the data to be added between the opening and
     *                        closing tags
     * @param strLineSeparator the line separator to use
     */
    protected static void writeObjectIdElement(PrintStream ps,
                                               String strPadding,
                                               String strTag,
                                               ObjectId data,
                                               String strLineSeparator) 
    {
        if (data == null)
        {
            writeEmptyElement(ps, strPadding, strTag, strLineSeparator);
            return;
        }
        
        // The id is written through its toString form; exportSpread and writeUdfValues depend on
        // this for their ObjectId elements.
        String strData = data.toString();
        writeElementRaw(ps, strPadding, strTag, strData,
                        strLineSeparator, null);
    }  
   
    
    /**
     * Writes an Percent element to the output stream.
     * 
     * @param ps              the <code>PrintStream</code> to write to
     * @param strPadding      the spacing characters for this element
     * @param strTag          the element tag to write
     * @param data            the data to be added between the opening and
     *                        closing tags
     * @param strLineSeparator the line separator to use
     */
    protected static void writePercentElement(PrintStream ps,
                                              String strPadding,
                                              String strTag,
                                              Percent data,
                                              String strLineSeparator) 
    {
        if (data == null || Double.isNaN(data.doubleValue()))
        {
            writeEmptyElement(ps, strPadding, strTag, strLineSeparator);
            return;
        }
        
        String strData = data.toString();
        if (strData.endsWith(".0"))
            //strip off trailing .0
            strData = strData.substring(0, strData.length() - 2);
        
        
        writeElementRaw(ps, strPadding, strTag, strData,
                        strLineSeparator, null);
    }


    /**
     * Writes an Unit element to the output stream.
     * 
     * @param ps               the <code>PrintStream</code> to write to
     * @param strPadding       the spacing characters for this element
     * @param strTag           the element tag to write
     * @param data             the data to be added between the opening and
     *                         closing tags
     * @param strLineSeparator the line separator to use
     */
    protected static void writeUnitElement(PrintStream ps,
                                           String strPadding,
                                           String strTag,
                                           Unit data,
                                           String strLineSeparator) 
    {
        if (data == null || Double.isNaN(data.doubleValue()))
        {
            writeEmptyElement(ps, strPadding, strTag, strLineSeparator);
            return;
        }
        String strData = data.toString();
        if (strData.endsWith(".0"))
            //strip off trailing .0
            strData = strData.substring(0, strData.length() - 2);
        
        writeElementRaw(ps, strPadding, strTag, strData,
                        strLineSeparator, null);
    }


    /**
     * Writes an UnitsPerTime element to the output stream.
     * 
     * @param ps               the <code>PrintStream</code> to write to
     * @param strPadding       the spacing characters for this element
     * @param strTag           the element tag to write
     * @param data             the data to be added between the opening and
     *                         closing tags
     * @param strLineSeparator the line separator to use
     */
    protected static void writeUnitsPerTimeElement(PrintStream ps,
                                                   String strPadding,
                                                   String strTag,
                                                   UnitsPerTime data,
                                                   String strLineSeparator) 
    {
        if (data == null || Double.isNaN(data.doubleValue()))
        {
            writeEmptyElement(ps, strPadding, strTag, strLineSeparator);
            return;
        }
        // Unlike the other numeric writers, this one keeps any trailing ".0" from toString.
        String strData = data.toString();
        writeElementRaw(ps, strPadding, strTag, strData,
                        strLineSeparator, null);
    }    

    
    /**
     * Writes an String element to the output stream.
     * 
     * @param ps               the <code>PrintStream</code> to write to
     * @param strPadding       the spacing characters for this element
     * @param strTag           the element tag to write
     * @param data             the data to be added between the opening and
     *                         closing tags
     * @param strLineSeparator the line separator to use
     */
    protected static void writeStringElement(PrintStream ps,
                                             String strPadding,
                                             String strTag,
                                             String data,
                                             String strLineSeparator)
    {  
        // A null string gives an empty self-closing element, not a nil one; callers that need
        // xsi:nil check for null themselves, as writeResourceRequest does.
        if (data == null)
        {
            writeEmptyElement(ps, strPadding, strTag, strLineSeparator);
            return;
        }
        
        writeElementRaw(ps, strPadding, strTag, data,
                        strLineSeparator, null);
    }  
    
    
    /**
     * Writes an element to the output stream.  The element will look like
     * either...
     * <p> 
     * {padding}&lt;tag{attributes} /&gt;strLineSeparator
     * <p>
     * or...
     * <p>
     * {padding}&lt;tag{attributes}&gt;strData&lt;/tag&gt;strLineSeparator
     * 
     *    
     * @param ps               the <code>PrintStream</code> to write to
     * @param strPadding       the spacing characters for this element
     * @param strTag           the base element tag
     * @param strData          the data to be added between the opening and
     *                         closing tags, or null for an empty element
     * @param strLineSeparator the line separator to use
     * @param strAttributes    attributes for the tag
     */
    private static void writeElementRaw(PrintStream ps,
            String strPadding,
            String strTag,
            String strData,
            String strLineSeparator,
            String strAttributes)
    {
        // Builds the whole line in memory and prints it with one call, so a failure partway
        // through formatting never leaves half an element in the stream.
        StringBuilder sb = new StringBuilder();
        sb.append(strPadding);
        // An empty string is treated the same as null and gives a self-closing element, so a value
        // of "" can never be told apart from a missing value in the output.
        if (strData == null || strData.length() == 0)
        {
            sb.append('<');
            sb.append(strTag);
            // Attributes are appended directly after the tag name, so the caller must include the
            // leading space, as writeNilElement does with " xsi:nil=\"true\"".
            if (strAttributes != null)
                sb.append(strAttributes);
            sb.append(" />");
            sb.append(strLineSeparator);
        }
        else
        {            
            sb.append('<');
            sb.append(strTag);
            if (strAttributes != null)
                sb.append(strAttributes);
            sb.append('>');
            // Only the element text is escaped; the tag name, padding and attribute string are
            // written exactly as given, so callers must pass tag names and attributes that are
            // already valid XML.
            sb.append(escapeXml(strData));
            sb.append("</");
            sb.append(strTag);
            sb.append('>');
            sb.append(strLineSeparator);
        }
        ps.print(sb.toString());
    }
    
    
    /**
     * Writes the XML declaration and the opening &lt;BusinessObjects&gt;
     * root element.
     * 
     * @param ps  the PrintStream to write to
     */
    protected void writeXmlHeader(PrintStream ps)
    {
        StringBuilder sb = new StringBuilder();
        
        sb.append("<?xml version=\"1.0\" encoding=\"");
        sb.append(XMLExporter.getEncoding());
        sb.append("\" ?>");
        sb.append(lineSeparator);

        sb.append('<');
        sb.append("BusinessObjects");
        sb.append(' ');
        // The namespace, schema instance prefix and schema location must stay in step with the
        // xsi:nil attributes written elsewhere in this file.
        sb.append("xmlns=\"http://xmlns.oracle.com/Primavera/P6/V7/API/PrmBO\"");
        sb.append(' ');
        sb.append(lineSeparator);
        // The continuation padding lines up the attributes on the following lines under the first
        // attribute, for readability only.
        sb.append("                 ");
        sb.append("xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"");
        sb.append(' ');
        sb.append(lineSeparator);
        sb.append("                 ");
        sb.append("xsi:schemaLocation=\"http://xmlns.oracle.com/Primavera/P6/V7/API/PrmBO");
        sb.append(' ');
        sb.append(lineSeparator);
        sb.append("                 ");
        sb.append("                   http://xmlns.oracle.com/Primavera/P6/V7/API/prmbo.xsd\"");
        sb.append('>');
        sb.append(lineSeparator);
        
        ps.print(sb.toString());
    }
    
    
    /**
     * Writes the trailing &lt;/BusinessObjects&gt; section.
     * 
     * @param ps  the PrintStream being written to
     * 
     * @see #writeCloseTag
     */
    protected void writeRootClose(PrintStream ps)
    {
        // Written at indent level 0 to match the opening BusinessObjects element from
        // writeXmlHeader; callers must emit the header first and this close last.
        writeCloseTag(ps, 0, "BusinessObjects");
    }
    
    
    /**
     * Writes an open tag, with attributes, to the output stream - i.e. a line that begins
     * with <stuff attribute1="stuff" attribute2="more stuf" > 
     *    
     * @param ps               the <code>PrintStream</code> to write to
     * @param iSpacingMultiple    the number of multiples of the base indenting
     *                            amount
     * @param sTagName            name of the tag itself
     * @param attributes          attributes for the tag
     * 
     */
    protected void writeOpenTagWithAttributes(
            PrintStream ps,
            int iSpacingMultiple,
            String sTagName,
            String attributes)
    {
      writeTag(true, ps, iSpacingMultiple, sTagName, attributes);
    }
    
    
    /**
     * Writes an open tag, with no attributes, to the output stream - 
     * i.e. a line that begins with &lt;stuff&gt; 
     *    
     * @param ps               the <code>PrintStream</code> to write to
     * @param iSpacingMultiple    the number of multiples of the base indenting
     *                            amount
     * @param sTagName            name of the tag itself
     */
    protected void writeOpenTag(
            PrintStream ps,
            int iSpacingMultiple,
            String sTagName)
    {
      writeTag(true, ps, iSpacingMultiple, sTagName, null);
    }


    /**
     * Writes a close tag to the output stream - i.e. a line that begins with 
     * &lt;/stuff&gt; 
     * 
     * @param ps               the <code>PrintStream</code> to write to
     * @param iSpacingMultiple    the number of multiples of the base indenting
     *                            amount
     * @param sTagName            name of the tag itself
     * 
     */
    protected void writeCloseTag(
            PrintStream ps,
            int iSpacingMultiple,
            String sTagName)
    {
        writeTag(false, ps, iSpacingMultiple, sTagName, null);
    }
    
    
    /**
     * Writes an open or close tag to the output stream.
     * 
     * @param bOpenTag         <code>true</code> if it's an open tag,
     *                         otherwise assumes it's a close tag.
     * @param ps               the <code>PrintStream</code> to write to
     * @param iSpacingMultiple    the number of multiples of the base indenting
     *                            amount
     * @param sTagName            name of the tag itself
     * @param attributes          attributes for the tag, or null
     * 
     */
    private void writeTag(boolean bOpenTag, PrintStream ps, int iSpacingMultiple,
            String sTagName, String attributes)
    {
        StringBuilder sb = new StringBuilder();
        // The indent comes from the spacing cache and the line separator from the constructor, so
        // every tag written through this method matches the layout chosen by the spacing cache.
        sb.append(padding(iSpacingMultiple));
        sb.append('<');
        // Close tags never receive attributes; writeCloseTag always passes null.
        if (bOpenTag == false)
            sb.append('/');
        sb.append(sTagName);
        if (attributes != null)
        {
            // Here the separating space is added before the attribute text, unlike
            // writeElementRaw, where the caller supplies it.
            sb.append(' ');
            sb.append(attributes);
        }
        sb.append('>');
        sb.append(lineSeparator);
        ps.print(sb.toString());
    }    
 
    
    /**
     * Returns the padding string to be used for indenting, as provided
     * by the spacing cache.
     * 
     * @param iSpacingMultiple  the number of indents
     *  
     * @return a string of spaces, for the indent
     */
    protected String padding(int iSpacingMultiple)
    {
        // All indentation goes through the spacing cache. The paddingByLevel map declared below is
        // never read in this class.
        return spacingCache.repeatSpacing(iSpacingMultiple);
    }
    
    
    /**
     * This returns the fields to be exported for this class of object.  If
     * the specified field list is empty, then the default fields are
     * returned. 
     * <p>
     * If a specified field is not supported for this class of object,
     * and is not an ignored field, an InvalidFieldException will be thrown.
     *    
     * @param specifiedFields   the fields specified by the user (may be empty)
     * @param supportedFields   the fields supported for this object
     * @param defaultFields     the default set of fields for this object
     * @param bAllowCodeFields  allow code fields to be specified
     * @param bAllowUDFFields   allow UDF fields to be specified
     * 
     * @return     list of fields for this class of object.  Any fields found
     *             from 'supportedFields' that match the fields part of the 
     *             user specified fields will be returned.
     * 
     * @exception InvalidFieldException
     *        thrown when an entry in 'specifiedFields' is not in the
     *        'supportedFields' set.
     */
    protected Set<String> selectFields(String[] specifiedFields,
                                       Set<String> supportedFields,
                                       String[] defaultFields,
                                       boolean bAllowCodeFields,
                                       boolean bAllowUDFFields)
                    throws InvalidFieldException
    {
        // if empty, then return group of all default fields
        if (specifiedFields == null || specifiedFields.length == 0)
        {
            // The default set is copied into a new HashSet, so callers may change the result
            // without touching defaultFields. Duplicate names collapse to one entry.
            Set<String> hs = new HashSet<String>();
            for (String defaultField : defaultFields)
                hs.add(defaultField);
            return hs;
        }
        else
        {            
            // select and add only the intersect of fields
            Set<String> mainSet = new HashSet<String>();
            
            // Loaded once before the loop. It is only consulted for names that are not supported
            // and not allowed as code or UDF fields.
            String[] ignoredFields = getIgnoredFields();
            
            for (String specifiedField : specifiedFields)
            {
                // Null entries are skipped without an error. If every entry is null, the result is
                // empty, not the default set.
                if (specifiedField == null)
                {
                    // skip any null fields for now.
                }
                else if (supportedFields.contains(specifiedField))
                {
                    mainSet.add(specifiedField);
                }
                else if (bAllowCodeFields == true &&
                        (specifiedField.startsWith("CodeId$") ||
                         specifiedField.startsWith("CodeValue$")) )
                {
                    // allow for CodeId$<coding type name> and
                    // CodeValue$<coding type name> fields
                    mainSet.add(specifiedField);
                }
                else if (bAllowUDFFields == true &&
                         specifiedField.startsWith("UDF") &&
                         specifiedField.indexOf('$') != -1)
                {
                    mainSet.add(specifiedField);
                }
                else
                {
                    boolean bFound = false;
                    // The length guard only saves building a loop; an empty array behaves the same
                    // way without it.
                    if (ignoredFields.length > 0)
                    {
                        for (String ignoredField : ignoredFields)
                        {
                            if (ignoredField.equals(specifiedField))
                            {
                                bFound = true;
                                break;
                            }
                        }
                    }
                    
                    // Unknown names are rejected unless they are in the ignored list. The first
                    // bad name throws, so no partial set is returned.
                    if (bFound == false)
                    {
                        throw new InvalidFieldException(
                            "Field " + specifiedField +
                            " is not a supported field for exporting this type of business object.");
                    }
                    
                    // Ignored fields are still added to the result, so writeBusinessObject
                    // implementations may receive names that are not in the supported set.
                    mainSet.add(specifiedField);   
                }                 
            }
            
            return mainSet;            
        }
    }
    
    
    /**
     * This adds a ObjectId of the Code Value to the specified Code Type.
     * 
     * @param codes                the map of Code Values to Code Types.  This
     *                             is the one being added to.
     * @param codeTypeObjectId     the Code Type's ObjectId
     * @param codeValueObjectId    the Code Value's ObjectId
     */
    protected void addCodeValue(Map<ObjectId, Set<ObjectId>> codes,
                                ObjectId codeTypeObjectId,
                                ObjectId codeValueObjectId)
    {
        // Creates the inner set the first time a code type is seen. Adding the same code value
        // again has no effect because it is a set.
        Set<ObjectId> values = codes.get(codeTypeObjectId);
        if (values == null)
        {
            values = new HashSet<ObjectId>();
            codes.put(codeTypeObjectId, values);
        }
        values.add(codeValueObjectId);    
    }
    
    
    /**
     * Adds an 'ObjectId' to the set of 'ObjectIds' for the
     * specified class.
     * 
     * @param sClassName  the name of the class that the <code>ObjectId</code>
     *                    belongs to
     * @param objId       the object id to be added
     */
    protected void addObjectId(String sClassName, ObjectId objId)
    {
        // Null ids are dropped so the tracker never receives a null entry.
        if (objId == null)
            return; // nothing to track
        
        Set<ObjectId> hs = objectIdsByClass.get(sClassName);
        if (hs == null)
        {
            hs = new HashSet<ObjectId>();
            objectIdsByClass.put(sClassName, hs);
        }
        hs.add(objId);
    }
    
    
    /**
     * Passes the ObjectIds tracked by this exporter to the ObjectTracker.
     * Resource codes are passed along with their code type object ids.
     * 
     * @param tracker  the <code>ObjectTracker</code> to be used
     * 
     * @exception BusinessObjectException, NetworkException, ServerException
     */
    public void collectReferences(ObjectTracker tracker)
               throws BusinessObjectException, NetworkException,
                      ServerException
    {
        for (Map.Entry<String, Set<ObjectId>> entry : objectIdsByClass.entrySet())
        {
            // Resource codes are the only class loaded from the session here. Their code type ids
            // are needed so the tracker can keep each code grouped under its category.
            if ("ResourceCode".equals(entry.getKey()))
            {
                String[] codeFields = new String[] {"CodeTypeObjectId"};
                // because categories have a relationship to code values,
                // we need to read the code type object id and track the
                // category relationships, as well.
                Set<ObjectId> objectIds = entry.getValue();
                // This makes a server round trip that loads only the CodeTypeObjectId field for
                // every tracked resource code at once. Network or server failures propagate out of
                // this method.
                BOIterator<ResourceCode> iterator = ResourceCode.load(session,
                    codeFields, objectIds.toArray(new ObjectId[objectIds.size()]));
                while (iterator.hasNext())
                {
                    ResourceCode code = iterator.next();
                    tracker.trackCategory(entry.getKey(),
                                          code.getCodeTypeObjectId(),
                                          code.getObjectId());
                }
            }
            else
            {
                // All other classes are handed over as the id sets collected so far. The sets are
                // passed by reference, not copied here.
                tracker.trackAll(entry.getKey(), entry.getValue());
            }
        }
    }    
    
    
    // ------------------------------------------------------------------------
    // member variables
    
    /**
     * The session being used
     */
    protected Session session;
    
    /**
     * Line separator used in building strings.  Defaults to \n and is
     * taken from the spacing cache on construction.
     */
    protected String lineSeparator = "\n";
    
    /**
     * The base indent, as a space string.
     */
    protected String baseIndent = "";
    
    /**
     * A cache of the spacing indents used for each indent level
     */
    protected SpacingCache spacingCache;
    
    /**
     * cache of UDF type object ids found during export
     */
    protected Set<ObjectId> udfTypeObjectIds;
    
    /**
     * cache of code object ids found during export
     */
    protected Set<ObjectId> codeObjectIds;
    
    /**
     * The ObjectIds referenced during export, by class name.  These are
     * passed to the ObjectTracker in collectReferences.
     */
    protected Map<String, Set<ObjectId>> objectIdsByClass
       = new HashMap<String, Set<ObjectId>>();

    /**
     * Map of exported UDF values by ObjectId Object.
     */
    protected Map<ObjectId, List<UDFValue>> udfValues = null;
    
    /**
     * Map of padding for each indent level
     */
    protected Map<Integer, String> paddingByLevel = new HashMap<Integer, String>();
}
