/*
 * Writes business objects as indented XML for an export, with each concrete subclass supplying the
 * element name, the field list and how each field is written. Every entry point (iterator, array,
 * hierarchy or single object) reaches the same sequence: open the element, call the abstract
 * exportFields, run the exportSpecialFields and exportSpecialChildObjects hooks, close the
 * element, then let an optional BOChildExporter write what follows. Values go through the static
 * writeElement overloads into exportElement, which applies the padding, XML escaping and
 * self-closing form. While exporting, the instance collects referenced UDF type, UDF code and
 * other object ids in its fields, which callers read afterwards or merge into an ObjectTracker.
 * The static field helpers turn requested field names such as CodeId$n or UDFText$n into id sets
 * before an export starts.
 */
package com.pelsavia.integration.client.xml.xmlexporter;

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
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.InvalidFieldException;
import com.pelsavia.integration.client.bo.enm.CriterionType;
import com.pelsavia.integration.client.bo.enm.Proficiency;
import com.pelsavia.integration.client.bo.enm.SpreadPeriodType;
import com.pelsavia.integration.client.bo.enm.UDFDataType;
import com.pelsavia.integration.client.bo.enm.UDFIndicator;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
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

public abstract class BusinessObjectExporter
{
    /**
     * Message texts shared with subclasses for rejecting empty or null arguments; this class
     * itself never throws with them.
     */
    protected static final String EMPTY_OBJECTID_ARRAY =
        "At least one ObjectId must be specified.";
    protected static final String EMPTY_SPREAD_FIELD_ARRAY =
        "At least one spread field must be specified.";
    protected static final String NULL_PRINTSTREAM = 
        "PrintStream may not be null.";
    protected static final String NULL_SESSION = 
        "Session may not be null.";

    /**
     * Text written for booleans by the boolean writeElement overload, so true appears as 1 and
     * false as 0 in the XML.
     */
    private static final String BOOLEAN_TRUE = "1";
    private static final String BOOLEAN_FALSE = "0";
    /**
     * The encoding name from the spacing cache is placed between these two pieces by writeHeader
     * to form the XML declaration.
     */
    private static final String XML_HEADER1 =
        "<?xml version=\"1.0\" encoding=\"";
    private static final String XML_HEADER2 =
        "\" ?>";
    /**
     * Spaces that indent the namespace and schema-location attribute lines under the root
     * element's opening tag, so they line up after the root tag name.
     */
    private static final String XML_HEADING_PADDING =
        "                 ";
    private static final String XMLNS_XSI =
        "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"";
    private static final String XMLNS =
        "xmlns=\"http://xmlns.oracle.com/Primavera/P6/V7/API/BusinessObjects\"";
    private static final String XSI_SCHEMALOCATION1 =
        "xsi:schemaLocation=\"http://xmlns.oracle.com/Primavera/P6/V7/API/BusinessObjects";
    private static final String XSI_SCHEMALOCATION2 =
        "                     http://xmlns.oracle.com/Primavera/P6/V7/API/p6apibo.xsd\"";
    private static final String BUSINESS_OBJECTS = "APIBusinessObjects";

    /**
     * Used only by mergeTrackedReferencedObjectIds, which loads resource codes from the server
     * through it; every other method writes without it.
     */
    protected Session m_session;
    /**
     * Both the separator and the spacing string are replaced from the SpacingCache in the
     * constructor, so these initial values only apply before construction finishes.
     */
    protected String m_sLineSeparator = "\n";
    protected String m_sSpacing = "";
    /**
     * Source of the indentation for every tag: each nesting level is a spacing multiple passed to
     * getSpacing, and the cache turns it into the padding string.
     */
    protected SpacingCache m_spacingCache;

    /**
     * Filled lazily by exportUDFFields and trackUDFTypeObjectIds; null means no UDF value has been
     * recorded yet, and the getters then return an empty array.
     */
    protected Set<ObjectId> m_hsUDFTypeObjectIds;
    /**
     * UDF code object ids seen for CODE-type UDF values, created on first use just like the type
     * id set above.
     */
    protected Set<ObjectId> m_hsUDFCodeObjectIds;
    /**
     * Map from a class name such as Role or Resource to the ids of objects of that class
     * referenced by exported data; filled by trackReferencedObjectId and read by
     * mergeTrackedReferencedObjectIds.
     */
    protected Map<String, Set<ObjectId>> m_hmReferencedClassMap =
        new HashMap<String, Set<ObjectId>>();
    /**
     * Map from a business object's ObjectId to its UDF values, supplied through setUDFValueMap;
     * while it is null, UDF export and UDF tracking both do nothing.
     */
    protected Map<ObjectId, List<UDFValue>> m_hmUDFValue = null;

    protected Map<Integer, String> m_spacingMap = 
        new HashMap<Integer, String>();

    /**
     * The spacing cache must not be null, because its spacing and line separator are read right
     * here; later padding is always fetched from it by multiple.
     */
    protected BusinessObjectExporter(
        Session session,
        SpacingCache spacingCache)
    {
        m_session = session;
        m_spacingCache = spacingCache;
        m_sSpacing = spacingCache.getSpacing();
        m_sLineSeparator = spacingCache.getLineSeparator();
    }

    /**
     * Returns the indentation for a nesting level; callers pass their own level plus one for the
     * elements inside a tag, plus two for elements inside a nested tag.
     */
    protected String getSpacing(int iSpacingMultiple)
    {
        return m_spacingCache.getSpacing(iSpacingMultiple);
    }

    /**
     * Convenience form without a child exporter, so each object is written with only its own
     * fields and special parts.
     */
    protected void exportBusinessObjectCollection(
        PrintStream ps,
        Iterator<? extends BusinessObject> boi,
        int iSpacingMultiple,
        Set<String> hsFields)
        throws ServerException, NetworkException, BusinessObjectException
    {
        exportBusinessObjectCollection(ps, boi, iSpacingMultiple, 
            hsFields, null);
    }

    /**
     * Writes each object from the iterator as a sibling element at the given level, consuming the
     * iterator; a null or exhausted iterator writes nothing. Objects are written in iterator
     * order, and each one's child exporter output follows its closing tag.
     */
    public void exportBusinessObjectCollection(
            PrintStream ps,
            Iterator<? extends BusinessObject> boi,
            int iSpacingMultiple,
            Set<String> hsFields,
            BOChildExporter boExporter)
        throws ServerException, NetworkException, BusinessObjectException
    {
        if (boi == null || !boi.hasNext())
        {
            return;
        }
        while (boi.hasNext())
        {
            exportBusinessObject(ps, iSpacingMultiple, 
                boi.next(), hsFields, boExporter);
        }
    }


    /**
     * Array variant without a child exporter; a null or empty array writes nothing.
     */
    protected void exportBusinessObjectCollection(
            PrintStream ps,
            BusinessObject[] bos,
            int iSpacingMultiple,
            Set<String> hsFields)
        throws ServerException, NetworkException, BusinessObjectException
    {
        exportBusinessObjectCollection(ps, bos, iSpacingMultiple, 
            hsFields, null);
    }

    /**
     * Writes each array element in array order through exportBusinessObject, so a null element
     * still produces an opening and closing tag with no fields.
     */
    protected void exportBusinessObjectCollection(
            PrintStream ps,
            BusinessObject[] bos,
            int iSpacingMultiple,
            Set<String> hsFields,
            BOChildExporter boExporter)
        throws ServerException, NetworkException, BusinessObjectException
    {
        if (bos == null || bos.length == 0)
        {
            return;
        }
        for (BusinessObject bo: bos)
        {
            exportBusinessObject(
                ps, iSpacingMultiple, bo, hsFields, boExporter);
        }
    }

    /**
     * Array entry point for parent-child data: each object is keyed by its id and its parent id,
     * so a subclass calling this must override getObjectId and getParentObjectId, which otherwise
     * throw BusinessObjectException.
     */
    protected void exportBusinessObjectHierarchy(
            PrintStream ps,
            BusinessObject[] bos,
            int iSpacingMultiple,
            Set<String> hsFields,
            BOChildExporter boExporter)
        throws ServerException, NetworkException, BusinessObjectException
    {
        if (bos == null || bos.length == 0)
        {
            return;
        }
        // The hierarchy map is built per call and named after this exporter's element name.
        BOHierarchyMap boMap = new BOHierarchyMap(getBOName());

        for (BusinessObject bo: bos)
        {
            // Registers the object under its own id with its parent id as the link; the object is
            // kept as the value so it can be written later by id.
            boMap.addKey(getObjectId(bo), 
                getParentObjectId(bo), bo);
        }
        // Subclass hook runs after every object has been added and before any output, so it sees
        // the complete hierarchy.
        cleanUpHierarchy(boMap);

        // Output order from here is decided by the map's root and child keys, not by the order of
        // the input array.
        exportBusinessObjectHierarchy(
            ps, boMap, iSpacingMultiple, hsFields, boExporter);
    }

    // hook for subclasses to adjust the hierarchy before it is exported
    protected void cleanUpHierarchy(
            BOHierarchyMap boMap)
    {
    }

    /**
     * Writes the hierarchy starting from its root keys; a null map writes nothing.
     */
    protected void exportBusinessObjectHierarchy(
            PrintStream ps,
            BOHierarchyMap boMap,
            int iSpacingMultiple,
            Set<String> hsFields,
            BOChildExporter boExporter)
        throws ServerException, NetworkException, BusinessObjectException
    {
        if (boMap == null)
        {
            return;
        }
        ObjectId[] rootIds;
        // Called before the root keys are read, so the root list used below reflects whatever this
        // rearrangement does to the map.
        boMap.moveOrphansToRoot();
        // With an empty root list nothing is written at all, not even an empty element.
        rootIds = boMap.getRootKeys();

        // if there aren't any top level ids, it is an empty hierarchy so
        // don't write the child tags
        if (rootIds.length > 0)
        {
            exportChildCollection(ps, boMap, rootIds, iSpacingMultiple, 
                hsFields, boExporter);
        }
    }

    /**
     * Writes each id in order through exportChild, which recurses into children, so a deep
     * hierarchy makes a deep call chain.
     */
    private void exportChildCollection(
            PrintStream ps,
            BOHierarchyMap boMap,
            ObjectId[] objIds,
            int iSpacingMultiple,
            Set<String> hsFields,
            BOChildExporter boExporter)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // A missing key anywhere in the recursion ends the whole export with one
        // BusinessObjectException, possibly after part of the output has already been written.
        try
        {
            for (ObjectId objId: objIds)
            {
                exportChild(ps, boMap, objId,
                    iSpacingMultiple, hsFields, boExporter);
            }
        }
        catch (KeyNotFoundException e)
        {
            throw new BusinessObjectException(
                "Unable to export objects.  Hierarchy data was corrupt.");
        }
    }

    /**
     * Writes one node, then its children. The closing tag comes before the children, so
     * descendants are written as siblings at the same indentation in depth-first order, not nested
     * inside the parent element; e.g. parent A with child B and grandchild C gives the element for
     * A, then B, then C, all at one level.
     */
    private void exportChild(
            PrintStream ps,
            BOHierarchyMap boMap,
            ObjectId origId,
            int iSpacingMultiple,
            Set<String> hsFields,
            BOChildExporter boExporter)
        throws ServerException, NetworkException, BusinessObjectException,
               KeyNotFoundException
    {
        // The stored value may be null; the element is still written, just with no fields.
        BusinessObject bo = (BusinessObject)boMap.getValue(origId);
        // The opening tag is written at the caller's level and fields go one level deeper.
        writeOpeningTag(ps, iSpacingMultiple, getBOName());
        if (bo != null)
        {
            exportFields(ps, bo, hsFields,
                getSpacing(iSpacingMultiple + 1));
            exportSpecialFields(ps, bo, hsFields, iSpacingMultiple + 1);
            exportSpecialChildObjects(ps, bo, hsFields, iSpacingMultiple + 1);
        }

        // Children are looked up before the closing tag is written; a key missing here raises
        // KeyNotFoundException, which exportChildCollection turns into a BusinessObjectException.
        ObjectId[] children = boMap.getKeyChildren(origId);

        writeClosingTag(ps, iSpacingMultiple, getBOName());

        // The child exporter runs after the node's own element is closed and before its hierarchy
        // children, and it also receives a null object when the map held none.
        if (boExporter != null)
        {
            boExporter.exportChildObjects(ps, bo, iSpacingMultiple);
        }
        // Recursion into children uses the same level as this node, which keeps the output flat.
        if (children.length > 0)
        {
            exportChildCollection(ps, boMap, children, iSpacingMultiple, 
                hsFields, boExporter);
        }
    }

    /**
     * Standard single-object export that always writes the closing tag.
     */
    protected void exportBusinessObject(
        PrintStream ps,
        int iSpacingMultiple,
        BusinessObject bo,
        Set<String> hsFields,
        BOChildExporter boExporter)
        throws ServerException, NetworkException, BusinessObjectException
    {
        exportBusinessObject(ps, iSpacingMultiple, bo, hsFields, boExporter, true);
    }

    /**
     * Writes one object element. When bWriteClosingTag is false the element is left open and the
     * child exporter writes one level deeper, inside it; the caller must then write the closing
     * tag itself.
     */
    protected void exportBusinessObject(
        PrintStream ps,
        int iSpacingMultiple,
        BusinessObject bo,
        Set<String> hsFields,
        BOChildExporter boExporter,
        boolean bWriteClosingTag)
        throws ServerException, NetworkException, BusinessObjectException
    {

        // The tag is written even for a null object, producing an element with nothing inside.
        writeOpeningTag(ps, iSpacingMultiple, getBOName());
        if (bo != null)
        {
            exportFields(ps, bo, hsFields,
                getSpacing(iSpacingMultiple + 1));
            exportSpecialFields(ps, bo, hsFields, iSpacingMultiple + 1);
            exportSpecialChildObjects(ps, bo, hsFields, iSpacingMultiple + 1);
        }
        // Closing here before the child exporter runs makes child output a sibling of this element
        // rather than its content.
        if (bWriteClosingTag)
        {
            writeClosingTag(ps, iSpacingMultiple, getBOName());
        }

        // The level passed depends on whether this element is still open, so the child output is
        // indented correctly in both cases.
        if (boExporter != null)
        {
            boExporter.exportChildObjects(ps, bo, 
                bWriteClosingTag ? iSpacingMultiple : iSpacingMultiple + 1);
        }
    }

    /**
     * Writes each spread in array order; a null array writes nothing, and null entries are skipped
     * inside exportSpread.
     */
    protected void exportSpreads(PrintStream ps, BaseSpread[] spread,
            int iSpacingMultiple)
    {
        if (spread == null)
        {
            return;
        }

        for (BaseSpread baseSpread : spread)
        {
            exportSpread(ps, baseSpread, iSpacingMultiple);
        }
    }

    /**
     * Writes one spread: a header with dates and period type, then one Period element per spread
     * period holding the unit fields followed by the cost fields, each optionally followed by its
     * cumulative value. The element name and identifying id fields depend on the concrete spread
     * class.
     */
    protected void exportSpread(PrintStream ps, BaseSpread spread,
            int iSpacingMultiple)
    {
        if (spread == null)
        {
            return;
        }
        // Plain Spread is the element name for any spread that is neither a project resource nor a
        // project role spread; the closing tag below reuses this variable, so it must stay in step
        // with the opening tag.
        String spreadName = "Spread";
        Date startDate = spread.getSpreadStart();
        Date endDate = spread.getSpreadEnd();
        // The bucket type number is turned into the PeriodType text through SpreadPeriodType's
        // description.
        int iBucketSize = spread.getSpreadBucketType();
        String sPeriodType = SpreadPeriodType.getSpreadPeriodType(
            iBucketSize).getDescription();

        String strPadding = getSpacing(iSpacingMultiple + 1);
        // The project resource case adds ProjectObjectId and ResourceObjectId right after the
        // opening tag, before the dates.
        if ((Object) spread instanceof ProjectResourceSpread)
        {
            spreadName = "ProjectResourceSpread";
            writeOpeningTag(ps, iSpacingMultiple, spreadName);
            writeElement(ps, strPadding, "ProjectObjectId",
                ((ProjectResourceSpread) (Object) spread).getProjectObjectId(),
                m_sLineSeparator);
            writeElement(ps, strPadding, "ResourceObjectId",
                ((ProjectResourceSpread) (Object) spread).getResourceObjectId(),
                m_sLineSeparator);
        }
        else
        {
            if ((Object) spread instanceof ProjectRoleSpread)
            {
                spreadName = "ProjectRoleSpread";
                writeOpeningTag(ps, iSpacingMultiple, spreadName);
                writeElement(ps, strPadding, "ProjectObjectId",
                    ((ProjectRoleSpread) (Object) spread).getProjectObjectId(),
                    m_sLineSeparator);
                writeElement(ps, strPadding, "RoleObjectId",
                    ((ProjectRoleSpread) (Object) spread).getRoleObjectId(),
                    m_sLineSeparator);
            }
            else
            {
                writeOpeningTag(ps, iSpacingMultiple, spreadName);
            }
        }
        // Header dates are the whole spread's start and end; a null date gives an empty element
        // because processXMLDate returns empty text.
        writeElement(ps, strPadding, "StartDate",
            processXMLDate(startDate), m_sLineSeparator);
        writeElement(ps, strPadding, "EndDate",
            processXMLDate(endDate), m_sLineSeparator);
        writeElement(ps, strPadding, "PeriodType",
            sPeriodType, m_sLineSeparator);

        // Field names are copied into sorted sets, so inside every period the unit elements appear
        // in alphabetical order regardless of the order getUnitFields returns; e.g. fields Planned
        // and Actual are written as Actual, CumulativeActual, Planned, CumulativePlanned.
        String[] unitFields = spread.getUnitFields();
        Set<String> tsUnitFields = new TreeSet<String>();
        for (String unitField : unitFields)
        {
            tsUnitFields.add(unitField);
        }

        String[] costFields = spread.getCostFields();
        Set<String> tsCostFields = new TreeSet<String>();
        for (String costField : costFields)
        {
            tsCostFields.add(costField);
        }

        // Period contents sit two levels below the spread tag: Period is one level in and its
        // values one further.
        String strPeriodPadding = getSpacing(iSpacingMultiple + 2);
        // startDate and endDate are reused below for each period's own dates; the header dates
        // have already been written by then.
        Iterator<SpreadPeriod> it = spread.getSpreadIterator(false);
        while (it.hasNext())
        {
            writeOpeningTag(ps, iSpacingMultiple + 1, "Period");
            SpreadPeriod sp = it.next();
            startDate = sp.getSpreadPeriodStart();
            endDate = sp.getSpreadPeriodEnd();
            writeElement(ps, strPeriodPadding,
                "StartDate", processXMLDate(startDate), m_sLineSeparator);
            writeElement(ps, strPeriodPadding,
                "EndDate", processXMLDate(endDate), m_sLineSeparator);
            // This catch sits outside the loop, so a SpreadFieldNotFoundException stops the
            // remaining unit fields of this period, and the cost fields are still written.
            try
            {
                Iterator<String> itUnits = tsUnitFields.iterator();
                while (itUnits.hasNext())
                {
                    String strUnit = itUnits.next();
                    Unit spreadUnits = sp.getUnits(strUnit);
                    if (spreadUnits == null
                            || Double.isNaN(spreadUnits.doubleValue()))
                    {
                        writeNilElement(ps, strPeriodPadding, strUnit,
                            m_sLineSeparator);
                    }
                    else
                    {
                        writeElement(ps, strPeriodPadding, strUnit,
                            spreadUnits, m_sLineSeparator);
                    }
                    // Only a missing cumulative load is caught here, so the per-period value
                    // already written stays and just its Cumulative companion is left out.
                    try
                    {
                        if (spread.hasCumulativeData())
                        {
                            spreadUnits = sp.getCumulativeUnits(strUnit);
                            if (spreadUnits == null
                                    || Double.isNaN(spreadUnits
                                            .doubleValue()))
                            {
                                writeNilElement(ps, strPeriodPadding,
                                    "Cumulative" + strUnit,
                                    m_sLineSeparator);
                            }
                            else
                            {
                                writeElement(ps, strPeriodPadding,
                                    "Cumulative" + strUnit,
                                    spreadUnits, m_sLineSeparator);
                            }
                        }
                    }
                    catch (SpreadCumulativeDataNotLoadedException e2)
                    {
                    }
                }
            }
            catch (SpreadFieldNotFoundException e)
            {
            }

            // Cost fields follow the same rules as units: null or NaN gives an xsi:nil element,
            // and a field lookup failure skips the rest of the costs for this period only.
            try
            {
                Iterator<String> itCosts = tsCostFields.iterator();
                while (itCosts.hasNext())
                {
                    String strCost = itCosts.next();
                    Cost spreadCost = sp.getCost(strCost);
                    if (spreadCost == null
                            || Double.isNaN(spreadCost.doubleValue()))
                    {
                        writeNilElement(ps, strPeriodPadding, strCost,
                            m_sLineSeparator);
                    }
                    else
                    {
                        writeElement(ps, strPeriodPadding, strCost,
                            spreadCost, m_sLineSeparator);
                    }
                    try
                    {
                        if (spread.hasCumulativeData())
                        {
                            spreadCost = sp.getCumulativeCost(strCost);
                            if (spreadCost == null
                                    || Double.isNaN(spreadCost
                                            .doubleValue()))
                            {
                                writeNilElement(ps, strPeriodPadding,
                                    "Cumulative" + strCost,
                                    m_sLineSeparator);
                            }
                            else
                            {
                                writeElement(ps, strPeriodPadding,
                                    "Cumulative" + strCost,
                                    spreadCost, m_sLineSeparator);
                            }
                        }
                    }
                    catch (SpreadCumulativeDataNotLoadedException e2)
                    {
                    }
                }
            }
            catch (SpreadFieldNotFoundException e)
            {
            }

            // Each Period is closed after its costs; the spread's own closing tag follows once the
            // iterator is exhausted.
            writeClosingTag(ps, iSpacingMultiple + 1, "Period");
        }

        writeClosingTag(ps, iSpacingMultiple, spreadName);
    }

    // Writes a single instance of a BO out as an XML document. Only fields
    // and special fields are written, not child objects like spreads or
    // ActivityCodeAssignment.
    public void writeToStringOutput(
        PrintWriter pw,
        BusinessObject bo,
        Set<String> hsFields)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // A null field set is replaced by an empty one, so exportFields and exportSpecialFields
        // never receive null from this path.
        if (hsFields == null)
        {
            hsFields = new HashSet<String>();
        }

        // Output is built in memory first and copied to the writer at the end; the object sits at
        // level 1 inside the root element and its fields at level 2.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(new BufferedOutputStream(baos));
        writeHeader(ps);
        writeOpeningTag(ps, 1, getBOName());
        if (bo != null)
        {
            exportFields(ps, bo, hsFields,
                getSpacing(2));
            exportSpecialFields(ps, bo, hsFields, 2);
        }
        writeClosingTag(ps, 1, getBOName());
        writeRootClosingTag(ps);
        // The flush is required because the buffered stream holds bytes that the byte array would
        // otherwise not yet contain when toString is called.
        ps.flush();
        pw.print(baos.toString());
        pw.flush();
    }

    /**
     * Escapes the five XML special characters in text content. Example: a<b & "c" becomes a&lt;b
     * &amp; &quot;c&quot;. Null gives "", which exportElement then writes as an empty tag. Other
     * characters, control characters included, are copied unchanged.
     */
    protected static String processXMLString(String str)
    {
        char c;
        if (str == null)
        {
            return "";
        }
        int iLength = str.length();
        // Capacity starts at the input length; each escaped character adds between three and five
        // extra characters, and the builder grows as needed.
        StringBuilder sb = new StringBuilder(iLength);

        for (int i = 0; i < iLength; i++)
        {
            c = str.charAt(i);
            if (c == '<')
            {
                sb.append("&lt;");
            }
            else
            {
                if (c == '>')
                {
                    sb.append("&gt;");
                }
                else
                {
                    if (c == '&')
                    {
                        sb.append("&amp;");
                    }
                    else
                    {
                        if (c == '"')
                        {
                            sb.append("&quot;");
                        }
                        else
                        {
                            if (c == '\'')
                            {
                                sb.append("&apos;");
                            }
                            else
                            {
                                sb.append(c);
                            }
                        }
                    }
                }
            }
        }

        return sb.toString();
    }

    /**
     * Formats a date as year-month-dayThour:minute:00 in the default time zone. Month, day, hour
     * and minute are zero-padded to two digits, the year is not padded, and seconds are always
     * written as 00, so a time of 9:07:45 on the 5th of March comes out as the year followed by
     * -03-05T09:07:00. Null gives empty text.
     */
    protected static String processXMLDate(Date date)
    {
        if (date == null)
        {
            return "";
        }

        // A new calendar is made per call, so the result depends on the JVM's default time zone at
        // that moment.
        Calendar calendar = new GregorianCalendar();

        calendar.setTime(date);

        StringBuilder sb = new StringBuilder();

        sb.append(calendar.get(Calendar.YEAR));
        sb.append('-');

        // Calendar months count from zero, hence the plus one; January becomes 01.
        int i = calendar.get(Calendar.MONTH) + 1;
        if (i < 10)
        {
            sb.append('0');
        }
        sb.append(i);

        sb.append('-');

        i = calendar.get(Calendar.DAY_OF_MONTH);
        if (i < 10)
        {
            sb.append('0');
        }
        sb.append(i);

        sb.append('T');

        i = calendar.get(Calendar.HOUR_OF_DAY);
        if (i < 10)
        {
            sb.append('0');
        }
        sb.append(i);

        sb.append(':');

        i = calendar.get(Calendar.MINUTE);
        if (i < 10)
        {
            sb.append('0');
        }
        sb.append(i);

        // Seconds and milliseconds of the date are dropped, so two dates within the same minute
        // format identically.
        sb.append(":00");

        return sb.toString();
    }

    /**
     * Writes a self-closing element with no attributes, which is how a null ObjectId or String
     * ends up in the output.
     */
    protected static void writeNullElement(
        PrintStream ps,
        String strPadding,
        String strTag,
        String strLineSeparator)
    {
        exportElement(ps, strPadding, strTag, null,
            strLineSeparator, null);
    }

    /**
     * Writes a self-closing element with xsi:nil set to true. The attribute text starts with its
     * own space because exportElement appends it directly after the tag name.
     */
    protected static void writeNilElement(
        PrintStream ps,
        String strPadding,
        String strTag,
        String strLineSeparator)
    {
        exportElement(ps, strPadding, strTag, null,
            strLineSeparator, " xsi:nil=\"true\"");
    }

    // negative values are only written for nullable fields
    protected void writeEnumElement(
        PrintStream ps,
        String strPadding,
        String strTag,
        int iData,
        String strLineSeparator)
    {
        // An int enum value is written when it is zero or more; a negative value is written only
        // if the business object helper marks the field nullable, and otherwise nothing at all is
        // written.
        if (iData >= 0 || isNullableField(strTag))
        {
            exportElement(ps, strPadding, strTag, Integer.toString(iData),
                strLineSeparator, null);
        }
    }

    /**
     * Text enum variant: null or empty text is written only for nullable fields, and then as a
     * self-closing element because exportElement treats empty data that way.
     */
    protected void writeEnumElement(
        PrintStream ps,
        String strPadding,
        String strTag,
        String sData,
        String strLineSeparator)
    {
        if ((sData != null && sData.length() > 0)
            || isNullableField(strTag))
        {
            exportElement(ps, strPadding, strTag, sData,
                strLineSeparator, null);
        }
    }

    /**
     * Booleans become 1 or 0 via the constants above, never true or false text.
     */
    protected static void writeElement(
        PrintStream ps,
        String strPadding,
        String strTag,
        boolean bData,
        String strLineSeparator)
    {
        exportElement(ps, strPadding, strTag,
            (bData ? BOOLEAN_TRUE : BOOLEAN_FALSE), strLineSeparator, null);
    }

    /**
     * A NaN value writes nothing at all, not even an empty element.
     */
    protected static void writeElement(
        PrintStream ps,
        String strPadding,
        String strTag,
        double dData,
        String strLineSeparator)
    {
        if (Double.isNaN(dData))
        {
            return;
        }

        // Double.toString is used, so 3.0 becomes 3.0 and is trimmed to 3 below, while 2.5 stays
        // 2.5 and 1.0E10 stays as is because it does not end with .0.
        String strData = Double.toString(dData);

        // remove trailing ".0" if it exists
        if (strData.endsWith(".0"))
        {
            // Drops the last two characters, the dot and the zero.
            strData = strData.substring(0, strData.length() - 2);
        }
        exportElement(ps, strPadding, strTag, strData,
            strLineSeparator, null);
    }

    protected static void writeElement(
        PrintStream ps,
        String strPadding,
        String strTag,
        int iData,
        String strLineSeparator)
    {
        exportElement(ps, strPadding, strTag, Integer.toString(iData),
            strLineSeparator, null);
    }

    /**
     * Cost, Duration, FormattedDouble, Percent and Unit values all follow this pattern: null or
     * NaN writes nothing, and text from toString ending in .0 loses that suffix.
     */
    protected static void writeElement(
        PrintStream ps,
        String strPadding,
        String strTag,
        Cost data,
        String strLineSeparator)
    {
        if (data == null || Double.isNaN(data.doubleValue()))
        {
            return;
        }
        String strData = data.toString();

        // remove trailing ".0" if it exists
        if (strData.endsWith(".0"))
        {
            strData = strData.substring(0, strData.length() - 2);
        }
        exportElement(ps, strPadding, strTag, strData,
            strLineSeparator, null);
    }

    protected static void writeElement(
        PrintStream ps,
        String strPadding,
        String strTag,
        Duration data,
        String strLineSeparator)
    {
        if (data == null || Double.isNaN(data.doubleValue()))
        {
            return;
        }
        String strData = data.toString();

        // remove trailing ".0" if it exists
        if (strData.endsWith(".0"))
        {
            strData = strData.substring(0, strData.length() - 2);
        }
        exportElement(ps, strPadding, strTag, strData,
            strLineSeparator, null);
    }

    protected static void writeElement(
        PrintStream ps,
        String strPadding,
        String strTag,
        FormattedDouble data,
        String strLineSeparator)
    {
        if (data == null || Double.isNaN(data.doubleValue()))
        {
            return;
        }
        String strData = data.toString();

        // remove trailing ".0" if it exists
        if (strData.endsWith(".0"))
        {
            strData = strData.substring(0, strData.length() - 2);
        }
        exportElement(ps, strPadding, strTag, strData,
            strLineSeparator, null);
    }

    /**
     * A null id still writes an element, self-closing and without xsi:nil, unlike the numeric
     * overloads, which write nothing for a missing value.
     */
    protected static void writeElement(
        PrintStream ps,
        String strPadding,
        String strTag,
        ObjectId data,
        String strLineSeparator)
    {
        if (data == null)
        {
            writeNullElement(ps, strPadding, strTag, strLineSeparator);
            return;
        }

        String strData = data.toString();
        exportElement(ps, strPadding, strTag, strData,
            strLineSeparator, null);
    }

    protected static void writeElement(
        PrintStream ps,
        String strPadding,
        String strTag,
        Percent data,
        String strLineSeparator)
    {
        if (data == null || Double.isNaN(data.doubleValue()))
        {
            return;
        }
        String strData = data.toString();

        // remove trailing ".0" if it exists
        if (strData.endsWith(".0"))
        {
            strData = strData.substring(0, strData.length() - 2);
        }
        exportElement(ps, strPadding, strTag, strData,
            strLineSeparator, null);
    }

    protected static void writeElement(
        PrintStream ps,
        String strPadding,
        String strTag,
        Unit data,
        String strLineSeparator)
    {
        if (data == null || Double.isNaN(data.doubleValue()))
        {
            return;
        }
        String strData = data.toString();

        // remove trailing ".0" if it exists
        if (strData.endsWith(".0"))
        {
            strData = strData.substring(0, strData.length() - 2);
        }
        exportElement(ps, strPadding, strTag, strData,
            strLineSeparator, null);
    }

    /**
     * Unlike the other numeric wrappers, the text of a UnitsPerTime value is written without
     * trimming a trailing .0.
     */
    protected static void writeElement(
        PrintStream ps,
        String strPadding,
        String strTag,
        UnitsPerTime data,
        String strLineSeparator)
    {
        if (data == null || Double.isNaN(data.doubleValue()))
        {
            return;
        }
        String strData = data.toString();
        exportElement(ps, strPadding, strTag, strData,
            strLineSeparator, null);
    }

    /**
     * Null text gives a self-closing element; empty text also ends up self-closing, through
     * exportElement's empty check.
     */
    protected static void writeElement(
        PrintStream ps,
        String strPadding,
        String strTag,
        String data,
        String strLineSeparator)
    {
        if (data == null)
        {
            writeNullElement(ps, strPadding, strTag, strLineSeparator);
            return;
        }

        exportElement(ps, strPadding, strTag, data,
            strLineSeparator, null);
    }

    /**
     * The single place where element lines are assembled: padding, the tag, an optional raw
     * attribute string, then either a self-closing form or escaped content and a closing tag,
     * ending with the line separator. The whole line is printed in one call.
     */
    private static void exportElement(
        PrintStream ps,
        String strPadding,
        String strTag,
        String strData,
        String strLineSeparator,
        String strAttributes)
    {
        StringBuilder sb = new StringBuilder();

        sb.append(strPadding);
        // Null and empty data are treated the same, so no element with empty content between
        // separate tags is ever produced here.
        if (strData == null || strData.length() == 0)
        {
            sb.append('<');
            sb.append(strTag);
            if (strAttributes != null)
            {
                sb.append(strAttributes);
            }
            sb.append(" />");
            sb.append(strLineSeparator);
        }
        else
        {
            sb.append('<');
            sb.append(strTag);
            if (strAttributes != null)
            {
                sb.append(strAttributes);
            }
            sb.append('>');
            sb.append(processXMLString(strData));
            sb.append("</");
            sb.append(strTag);
            sb.append('>');
            sb.append(strLineSeparator);
        }
        ps.print(sb.toString());
    }

    /**
     * Nullability is looked up from the helper registered under this exporter's element name, so
     * it answers for this exporter's business object even when the tag belongs to a nested element
     * such as a resource request criterion.
     */
    protected final boolean isNullableField(String fieldName) {

        InternalBOHelper<? extends BusinessObject> boHelper =
                (InternalBOHelper) BOHelperMap.getBOHelper(getBOName());

        return boHelper.isNullableField(fieldName);
    }

    /**
     * Writes the XML declaration with the cache's encoding, then the open root element with its
     * default namespace, the xsi namespace and the schema location, each attribute on its own
     * padded line. writeRootClosingTag must be called later to close the root.
     */
    protected void writeHeader(PrintStream ps)
    {
        StringBuilder sb = new StringBuilder();
        sb.append(XML_HEADER1);
        sb.append(m_spacingCache.getEncoding());
        sb.append(XML_HEADER2);
        sb.append(m_sLineSeparator);
        sb.append('<');
        sb.append(BUSINESS_OBJECTS);
        sb.append(' ');
        sb.append(XMLNS);
        sb.append(' ');
        sb.append(m_sLineSeparator);
        sb.append(XML_HEADING_PADDING);
        sb.append(XMLNS_XSI);
        sb.append(' ');
        sb.append(m_sLineSeparator);
        sb.append(XML_HEADING_PADDING);
        sb.append(XSI_SCHEMALOCATION1);
        sb.append(' ');
        sb.append(m_sLineSeparator);
        sb.append(XML_HEADING_PADDING);
        sb.append(XSI_SCHEMALOCATION2);
        sb.append('>');
        sb.append(m_sLineSeparator);

        ps.print(sb.toString());
    }

    /**
     * Closes the root element at level 0, matching the unindented opening written by writeHeader.
     */
    protected void writeRootClosingTag(PrintStream ps)
    {
        writeClosingTag(ps, 0, BUSINESS_OBJECTS);
    }

    /**
     * Attributes are added with a leading space by writeTag, so the attribute text passed in
     * should not start with one.
     */
    protected void writeOpeningTag(PrintStream ps, int iSpacingMultiple,
            String sTagName, String attributes)
    {
        writeTag(true, ps, iSpacingMultiple, sTagName, attributes);
    }

    protected void writeOpeningTag(PrintStream ps, int iSpacingMultiple,
            String sTagName)
    {
        writeTag(true, ps, iSpacingMultiple, sTagName, null);
    }

    protected void writeClosingTag(PrintStream ps, int iSpacingMultiple,
            String sTagName)
    {
        writeTag(false, ps, iSpacingMultiple, sTagName, null);
    }

    /**
     * Builds one tag line: padding for the level, then either an opening or a closing tag with
     * optional attributes, then the line separator. Closing tags are never given attributes by the
     * callers in this class.
     */
    private void writeTag(boolean bOpenTag, PrintStream ps,
            int iSpacingMultiple, String sTagName, String attributes)
    {
        StringBuilder sb = new StringBuilder();

        sb.append(getSpacing(iSpacingMultiple));
        sb.append('<');

        if (!bOpenTag)
        {
            sb.append('/');
        }

        sb.append(sTagName);

        // Any non-null attribute text, even empty, adds a space after the tag name.
        if (attributes != null)
        {
            sb.append(' ');
            sb.append(attributes);
        }

        sb.append('>');
        sb.append(m_sLineSeparator);

        ps.print(sb.toString());
    }

    /**
     * Element name for this exporter's business object; it also selects the BO helper used for
     * nullability and minimum fields.
     */
    protected abstract String getBOName();

    protected abstract Set<String> getFieldsSet()
        throws BusinessObjectException;

    protected abstract String[] getFields()
        throws BusinessObjectException;

    /**
     * Writes the object's plain fields one level inside its element, using the padding passed in;
     * every single-object path calls it first, before the special field hooks.
     */
    protected abstract void exportFields(
            PrintStream ps,
            BusinessObject bo,
            Set<String> hsFields,
            String strPadding)
        throws ServerException, NetworkException, BusinessObjectException;

    // internal method to allow BO's to override those fields it doesn't
    // support, but can be tolerated without getting a InvalidFieldException
    protected abstract String[] getIgnoredFields();

    /**
     * Hook with no default behaviour; subclasses may use the flag to change what they export.
     */
    protected void setFullImportMode(boolean bFullImportMode)
    {
    }

    /**
     * Builds the field set to export. With no fields specified it returns just the defaults;
     * otherwise it starts from the helper's minimum export fields and adds each specified field
     * that is supported, a code field (when allowed), a UDF field containing a dollar sign (when
     * allowed) or an ignored field. Anything else throws InvalidFieldException, so one bad name
     * rejects the whole request.
     */
    protected Set<String> validateFields(
            String[] specifiedFields,
            Set<String> supportedFields,
            String[] defaultFields,
            boolean bAllowCodeFields,
            boolean bAllowUDFFields)
        throws
            InvalidFieldException
    {
        // Defaults are returned on their own here, without the minimum fields added in the other
        // branch.
        if (specifiedFields == null ||
            specifiedFields.length == 0)
        {
            Set<String> hs = new HashSet<String>();
            for (String defaultField: defaultFields)
            {
                hs.add(defaultField);
           }
           return hs;
        }

        Set<String> mainSet = new HashSet<String>();
        InternalBOHelper<? extends BusinessObject> boHelper =
                (InternalBOHelper) BOHelperMap.getBOHelper(getBOName());

        // Minimum fields are added before the caller's fields, so they are exported even when not
        // asked for.
        String[] minFields = boHelper.getMinimumXMLExportFields();

        if (minFields != null)
        {
            for (String minField: minFields)
            {
                mainSet.add(minField);
            }
        }

        // getIgnoredFields must return an array, possibly empty, because its length is read below
        // for every unsupported field.
        String[] ignoredFields = getIgnoredFields();

        for (String s: specifiedFields)
        {
            if (s == null)
            {
                continue;
            }
            if (supportedFields.contains(s))
            {
                mainSet.add(s);
            }
            else
            {
                // Only the prefix is checked here; the numeric part of a code field is checked
                // later by getCodeFields. For UDF fields any name starting with UDF and containing
                // a dollar sign passes, e.g. UDFText$7.
                if (bAllowCodeFields &&
                    (s.startsWith("CodeId$") ||
                     s.startsWith("CodeValue$")))
                {
                    mainSet.add(s);
                }
                else if (bAllowUDFFields &&
                    s.startsWith("UDF") && s.indexOf('$') != -1)
                {
                    mainSet.add(s);
                }
                else
                {
                    // An ignored field is accepted and kept in the set rather than dropped, so
                    // exportFields still sees it.
                    boolean bFound = false;
                    if (ignoredFields.length > 0)
                    {
                        for (String ignoredField: ignoredFields)
                        {
                            if (ignoredField.equals(s))
                            {
                                bFound = true;
                                break;
                            }
                        }
                    }
                    if(!bFound)
                    {
                        throw (new InvalidFieldException("Field " + s +
                            " is not a supported field for exporting this type" +
                            " of business object."));
                    }
                    else
                    {
                        mainSet.add(s);
                    }
                }
            }
        }
        return mainSet;
    }

    // this static method creates the different sets of ObjectId's of codes
    // that have been referenced by the specified field array.  It also
    // throws an exception if parsing any of the code field values causes
    // an error.
    protected static void getCodeFields(Set<Integer> codeIdFields,
            Set<Integer> codeValueFields,
            String[] specifiedFields)
        throws InvalidFieldException
    {
        if (codeIdFields == null || codeValueFields == null ||
            specifiedFields == null || specifiedFields.length == 0)
        {
            return;
        }

        for (String s:specifiedFields)
        {
            if (s == null)
            {
                continue;
            }
            // Names are trimmed before matching, so a name with surrounding spaces still counts;
            // blank entries are skipped.
            s = s.trim();
            if (s.length() == 0)
            {
                continue;
            }
            Integer id;
            Set<Integer> hs = null;
            String sID = null;
            // The length checks skip a bare prefix without an error; e.g. CodeId$ is ignored,
            // CodeId$12 adds 12 to the code id set and CodeValue$12 adds 12 to the value set.
            if (s.startsWith("CodeId$") && s.length() > 7)
            {
                hs = codeIdFields;
                sID = s.substring(7);
            }
            else if (s.startsWith("CodeValue$") && s.length() > 10)
            {
                hs = codeValueFields;
                sID = s.substring(10);
            }
            else
            {
                continue;
            }

            // A non-numeric suffix such as CodeId$abc throws InvalidFieldException with the
            // trimmed name.
            try
            {
                id = Integer.valueOf(sID);
                hs.add(id);
            }
            catch (NumberFormatException e)
            {
                throw new InvalidFieldException(
                    "Invalid value in field array: " + s);
            }
        }
    }

    // this static method creates a Map of different sets of ids of the
    // UDFs that have been specified, one set for each of the major UDF
    // types.  The ids are the parsed value that occurs after the $ sign,
    // e.g. UDFText$XXX.  As the individual ids are parsed, they are added
    // to the specified combined Set as well.  Returns null if no UDF fields
    // were specified.
    protected static Map<String, Set<Integer>> getUDFFields(
                            Set<Integer> tsCombinedIdSet,
                            String[] specifiedFields)
        throws
            InvalidFieldException
    {
        if (specifiedFields == null || specifiedFields.length == 0)
        {
            return null;
        }

        // A fresh map with all eight type sets is created for each call, so every key used below
        // is always present.
        Map<String, Set<Integer>> hmUDFSetMap = createUDFSetMap();

        for (String s:specifiedFields)
        {
            if (s == null)
            {
                continue;
            }
            s = s.trim();
            if (s.length() == 0)
            {
                continue;
            }

            if (!s.startsWith("UDF"))
            {
                continue;
            }

            // Each prefix selects its set and the parsed id is also added to the combined set;
            // note that UDFNumber$ fills the Double set and UDFEndDate$ fills the FinishDate set.
            // A name starting with UDF but with no listed prefix is skipped silently.
            if (s.startsWith("UDFCost$"))
            {
                Set<Integer> hs = hmUDFSetMap.get("Cost");
                Integer suffix = getUDFObjectIdSuffix(s, "UDFCost$");
                hs.add(suffix);
                tsCombinedIdSet.add(suffix);
            }
            else if (s.startsWith("UDFInteger$"))
            {
                Set<Integer> hs = hmUDFSetMap.get("Integer");
                Integer suffix = getUDFObjectIdSuffix(s, "UDFInteger$");
                hs.add(suffix);
                tsCombinedIdSet.add(suffix);
            }
            else if (s.startsWith("UDFIndicator$"))
            {
                Set<Integer> hs = hmUDFSetMap.get("Indicator");
                Integer suffix = getUDFObjectIdSuffix(s, "UDFIndicator$");
                hs.add(suffix);
                tsCombinedIdSet.add(suffix);
            }
            else if (s.startsWith("UDFNumber$"))
            {
                Set<Integer> hs = hmUDFSetMap.get("Double");
                Integer suffix = getUDFObjectIdSuffix(s, "UDFNumber$");
                hs.add(suffix);
                tsCombinedIdSet.add(suffix);
            }
            else if (s.startsWith("UDFText$"))
            {
                Set<Integer> hs = hmUDFSetMap.get("Text");
                Integer suffix = getUDFObjectIdSuffix(s, "UDFText$");
                hs.add(suffix);
                tsCombinedIdSet.add(suffix);
            }
            else if (s.startsWith("UDFStartDate$"))
            {
                Set<Integer> hs = hmUDFSetMap.get("StartDate");
                Integer suffix = getUDFObjectIdSuffix(s, "UDFStartDate$");
                hs.add(suffix);
                tsCombinedIdSet.add(suffix);
            }
            else if (s.startsWith("UDFEndDate$"))
            {
                Set<Integer> hs = hmUDFSetMap.get("FinishDate");
                Integer suffix = getUDFObjectIdSuffix(s, "UDFEndDate$");
                hs.add(suffix);
                tsCombinedIdSet.add(suffix);
            }
            else if (s.startsWith("UDFCode$"))
            {
                Set<Integer> hs = hmUDFSetMap.get("Code");
                Integer suffix = getUDFObjectIdSuffix(s, "UDFCode$");
                hs.add(suffix);
                tsCombinedIdSet.add(suffix);
            }
            else
            {
                continue;
            }
        }
        // The check is on the caller's combined set, so ids already present in it before this call
        // also count; with an empty set the method returns null even though the map was built.
        if (tsCombinedIdSet.size() == 0)
        {
            return null;
        }

        return hmUDFSetMap;
    }

    // this returns a map to hold the different sets of UDF ids that have
    // been referenced.
    private static Map<String, Set<Integer>> createUDFSetMap()
    {
        // Keys are the set names used by getUDFFields; callers read the sets back by these same
        // strings.
        Map<String, Set<Integer>> hm = new HashMap<String, Set<Integer>>();

        hm.put("Cost", new HashSet<Integer>());
        hm.put("Integer", new HashSet<Integer>());
        hm.put("Indicator", new HashSet<Integer>());
        hm.put("Double", new HashSet<Integer>());
        hm.put("Text", new HashSet<Integer>());
        hm.put("StartDate", new HashSet<Integer>());
        hm.put("FinishDate", new HashSet<Integer>());
        hm.put("Code", new HashSet<Integer>());

        return hm;
    }

    /**
     * Parses the number after the prefix; e.g. UDFCost$42 gives 42. A bare prefix or a non-numeric
     * suffix throws InvalidFieldException, unlike code fields, where a bare prefix is skipped.
     */
    private static Integer getUDFObjectIdSuffix(String s, String sPrefix)
        throws
            InvalidFieldException
    {
        if (s.length() <= sPrefix.length())
        {
            throw (new InvalidFieldException(
                "Invalid UDF field name: " + s));
        }

        String sID = s.substring(sPrefix.length());
        try
        {
            Integer id = Integer.valueOf(sID);
            return id;
        }
        catch (NumberFormatException e)
        {
            throw (new InvalidFieldException(
                "Invalid UDF field name: " + s));
        }
    }

    // tracks the code value ids referenced for each code type id
    protected void trackCode(
                    Map<ObjectId, Set<ObjectId>> codes,
                    ObjectId codeTypeObjectId,
                    ObjectId codeValueObjectId)
    {
        // The value set for a code type is created on first use, so repeated values of the same
        // type collapse into one entry.
        Set<ObjectId> values = codes.get(codeTypeObjectId);
        if (values == null) {
            values = new HashSet<ObjectId>();
            codes.put(codeTypeObjectId, values);
        }
        values.add(codeValueObjectId);
    }

    // might be overridden in a subclass
    protected void exportSpecialFields(
            PrintStream ps,
            BusinessObject bo,
            Set<String> fields,
            int iSpacingMultiple)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // nothing to export by default
    }


    // might be overridden in a subclass
    protected void exportSpecialChildObjects(
            PrintStream ps,
            BusinessObject bo,
            Set<String> fields,
            int iSpacingMultiple)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // nothing to export by default
    }

    /**
     * Default rejects this export mode; only subclasses that override it support where-clause
     * exports.
     */
    protected void exportByWhereClause(
            PrintStream ps,
            String[] fields,
            String sWhereClause,
            String sOrderBy)
        throws
            ServerException, NetworkException, BusinessObjectException
    {
        throw new BusinessObjectException("Exporting by where clause is not " +
            "supported for this business object.");
    }

    /**
     * Same default for the spread variant, thrown before any output is written.
     */
    protected void exportByWhereClauseWithSpread(
            PrintStream ps,
            BusinessObject parent,
            String[] fields,
            String sWhereClause,
            String sOrderBy,
            String[] spreadFields,
            SpreadPeriodType periodType,
            Date startDate,
            Date endDate,
            boolean bIncludeCumulative)
        throws ServerException, NetworkException, BusinessObjectException
    {
        throw new BusinessObjectException("Exporting by where clause with " +
                        "spreads is not supported for this business object.");
    }

    /**
     * Default throws, so the hierarchy export works only for subclasses that override both this
     * and getParentObjectId.
     */
    protected ObjectId getObjectId(BusinessObject bo)
        throws
            BusinessObjectException
    {
        throw new BusinessObjectException("getObjectId is not supported for " +
            "this business object.");
    }

    /**
     * Parent id counterpart used when building the hierarchy map.
     */
    protected ObjectId getParentObjectId(BusinessObject bo)
        throws
            BusinessObjectException
    {
        throw new BusinessObjectException("getParentObjectId is not " +
            "supported for this business object.");
    }

    /**
     * Must be called before exporting if UDF elements are wanted, since exportUDFFields and
     * trackUDFTypeObjectIds return early while the map is null.
     */
    protected void setUDFValueMap(Map<ObjectId, List<UDFValue>> hmUDFValue)
    {
        m_hmUDFValue = hmUDFValue;
    }

    /**
     * Returns a new array of the type ids recorded so far, in set iteration order, or an empty
     * array if none were recorded.
     */
    protected ObjectId[] getReferencedUDFTypeObjectIds()
    {
        if (m_hsUDFTypeObjectIds == null) {
            return new ObjectId[0];
        }

        return m_hsUDFTypeObjectIds.toArray(
            new ObjectId[m_hsUDFTypeObjectIds.size()]);
    }

    protected ObjectId[] getReferencedUDFCodeObjectIds()
    {
        if (m_hsUDFCodeObjectIds == null) {
            return new ObjectId[0];
        }

        return m_hsUDFCodeObjectIds.toArray(
            new ObjectId[m_hsUDFCodeObjectIds.size()]);
    }

    /**
     * Writes one UDF element per UDF value that has data, taking the value from the getter that
     * matches the value's data type. Code UDFs write CodeObjectId; the others write an element
     * named after the type, e.g. TextValue or CostValue. Each written value also records its type
     * id, and for codes its code id, in the sets read by the getters above.
     */
    protected void exportUDFFields(PrintStream ps, BusinessObject bo,
            int iSpacingMultiple)
        throws
            BusinessObjectException
    {
        if (m_hmUDFValue == null)
        {
            return;  // no UDFs were requested so just return
        }

        ObjectId oid = bo.getObjectId();

        List<UDFValue> listValue = m_hmUDFValue.get(oid);

        if (listValue == null)
        {
            return;  // no UDFValue's
        }

        String strPadding = getSpacing(iSpacingMultiple + 1);

        for (UDFValue uv: listValue)
        {
            ObjectId codeObjectId = null;
            String value = null;
            String sType = null;
            // Exactly one branch runs per data type; a type with no branch leaves both value and
            // code id null, so the value is skipped below.
            UDFDataType type = uv.getUDFTypeDataType();
            if (type.equals(UDFDataType.CODE))
            {
                codeObjectId = uv.getUDFCodeObjectId();
            }
            else if (type.equals(UDFDataType.TEXT))
            {
                value = uv.getText();
                if (value != null)
                {
                    sType = "Text";
                }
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
                    if (value.endsWith(".0"))
                    {
                        value = value.substring(0, value.length() - 2);
                    }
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
                    {
                        value = value.substring(0, value.length() - 2);
                    }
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
                    // The NULL indicator is written with the NONE indicator's description, so both
                    // export as the same text.
                    if (ind == UDFIndicator.NULL)
                    {
                        value = UDFIndicator.NONE.getDescription();
                    }
                    else
                    {
                        value = ind.getDescription();
                    }
                    sType = "Indicator";
                }
            }

            // skip if no value
            if (value == null && codeObjectId == null)
            {
                continue;
            }
            // The type id is recorded only for values actually written, since empty values were
            // skipped just above.
            ObjectId udfTypeObjId = uv.getUDFTypeObjectId();
            if (m_hsUDFTypeObjectIds == null)
            {
                m_hsUDFTypeObjectIds = new HashSet<ObjectId>();
            }
            m_hsUDFTypeObjectIds.add(udfTypeObjId);
            // The UDF tag is written at the given level and its contents one level deeper.
            writeOpeningTag(ps, iSpacingMultiple, "UDF");
            writeElement(ps, strPadding,
                    "TypeObjectId", udfTypeObjId, m_sLineSeparator);
            if (codeObjectId != null)
            {
                writeElement(ps, strPadding,
                    "CodeObjectId", codeObjectId, m_sLineSeparator);
                if (m_hsUDFCodeObjectIds == null)
                {
                    m_hsUDFCodeObjectIds = new HashSet<ObjectId>();
                }
                m_hsUDFCodeObjectIds.add(codeObjectId);
            }
            else
            {
                // The element name is the type word plus Value, e.g. a Cost UDF of 12.0 is written
                // as CostValue with text 12.
                writeElement(ps, strPadding,
                    sType + "Value", value, m_sLineSeparator);
            }
            writeClosingTag(ps, iSpacingMultiple, "UDF");
        }

    }

    /**
     * Records UDF ids for each object in array order without writing anything; the array must not
     * be null.
     */
    public void trackUDFTypeObjectIds(BusinessObject[] bos)
        throws
            BusinessObjectException
    {
        for (BusinessObject bo: bos)
        {
            trackUDFTypeObjectIds(bo);
        }
    }

    /**
     * Applies the same selection as exportUDFFields but only records UDF type and code ids, so
     * references are collected even when the UDF elements themselves are not written. Values that
     * exportUDFFields would skip are skipped here too.
     */
    public void trackUDFTypeObjectIds(BusinessObject bo)
        throws
            BusinessObjectException
    {
        if (m_hmUDFValue == null)
        {
            return;  // no UDFs were requested so just return
        }

        ObjectId oid = bo.getObjectId();

        List<UDFValue> listValue = m_hmUDFValue.get(oid);

        if (listValue == null)
        {
            return;  // no UDFValue's
        }

        for (UDFValue uv: listValue)
        {
            ObjectId codeObjectId = null;
            String value = null;
            String sType = null;
            UDFDataType type = uv.getUDFTypeDataType();
            if (type.equals(UDFDataType.CODE))
            {
                codeObjectId = uv.getUDFCodeObjectId();
            }
            else if (type.equals(UDFDataType.TEXT))
            {
                value = uv.getText();
                if (value != null)
                {
                    sType = "Text";
                }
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
                    if (value.endsWith(".0"))
                    {
                        value = value.substring(0, value.length() - 2);
                    }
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
                    {
                        value = value.substring(0, value.length() - 2);
                    }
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
                    // Whatever indicator text is built here, only the null or non-null state of
                    // value decides whether the type id is recorded.
                    value = Integer.toString(ind.intValue());
                    sType = "Indicator";
                }
            }

            // skip if no value
            if (value == null && codeObjectId == null)
            {
                continue;
            }
            ObjectId udfTypeObjId = uv.getUDFTypeObjectId();
            if (m_hsUDFTypeObjectIds == null)
            {
                m_hsUDFTypeObjectIds = new HashSet<ObjectId>();
            }
            m_hsUDFTypeObjectIds.add(udfTypeObjId);

            // Code ids are collected only for CODE-type values, the only case in which
            // codeObjectId is set.
            if (codeObjectId != null)
            {
                if (m_hsUDFCodeObjectIds == null)
                {
                    m_hsUDFCodeObjectIds = new HashSet<ObjectId>();
                }
                m_hsUDFCodeObjectIds.add(codeObjectId);
            }
        }

    }

    // Export out the ResourceRequest business object as one of the fields
    protected void exportResourceRequestField(
        PrintStream ps, ResourceRequest rr,
        int iSpacingMultiple)
        throws ServerException, NetworkException, BusinessObjectException
    {

        // Writes the request as an element named after the ResourceRequest class, with its fields
        // one level in and each criterion as a nested element one level further in.
        writeOpeningTag(ps, iSpacingMultiple,
            ResourceRequest.class.getSimpleName());
        String sPadding = getSpacing(iSpacingMultiple + 1);

        // Print out the fields
        Date date = rr.getFinishDate();
        // A missing date gets xsi:nil; a present one is converted to a java.sql.Date and formatted
        // through XSDHelper rather than processXMLDate.
        if (date == null)
        {
            writeNilElement(ps, sPadding, "FinishDate", m_sLineSeparator);
        }
        else
        {
            writeElement(ps, sPadding,
                "FinishDate", XSDHelper.getStringFromDate(new java.sql.Date(
                    date.getTime())), m_sLineSeparator);
        }

        // This flag and UseActivityDates are written as true or false text through
        // Boolean.toString, while the three flags below use the boolean overload, which writes 1
        // or 0.
        writeElement(ps, sPadding, "MatchAllCriteria",
                Boolean.toString(rr.isMatchAllCriteria()), m_sLineSeparator);

        String name = rr.getName();
        if (name == null)
        {
            writeNilElement(ps, sPadding, "Name", m_sLineSeparator);
        }
        else
        {
            writeElement(ps, sPadding, "Name", name, m_sLineSeparator);
        }

        // The overload used depends on the type getRequestedUnits returns, which decides how an
        // empty or NaN value is handled.
        writeElement(ps, sPadding, "RequestedUnits", rr.getRequestedUnits(),
            m_sLineSeparator);

        int sequenceNumer = rr.getSequenceNumber();
        writeElement(ps, sPadding,
            "SequenceNumber", Integer.toString(sequenceNumer),
                m_sLineSeparator);

        boolean flag = rr.isShowOnlyLaborResources();
        writeElement(ps, sPadding,
            "ShowOnlyLaborResources", flag, m_sLineSeparator);

        flag = rr.isShowOverallocatedResources();
        writeElement(ps, sPadding,
            "ShowOverallocatedResources", flag, m_sLineSeparator);

        flag = rr.isSortResultsByAvailability();
        writeElement(ps, sPadding,
            "SortResultsByAvailability", flag, m_sLineSeparator);

        date = rr.getStartDate();
        if (date == null)
        {
            writeNilElement(ps, sPadding, "StartDate", m_sLineSeparator);
        }
        else
        {
            writeElement(ps, sPadding,
                "StartDate",
                    XSDHelper.getStringFromDate(new java.sql.Date(
                        date.getTime())), m_sLineSeparator);
        }

        flag = rr.isUseActivityDates();
        writeElement(ps, sPadding,
            "UseActivityDates",
                Boolean.toString(flag), m_sLineSeparator);

        //Write out the ResourceRequestCriterion
        Iterator<ResourceRequestCriterion> iterRRC = rr.getCriteria();
        // Criterion fields sit two levels below the request tag, inside the criterion element
        // opened one level below it.
        sPadding = getSpacing(iSpacingMultiple + 2);
        while (iterRRC.hasNext())
        {
            ResourceRequestCriterion rrc = iterRRC.next();
            writeOpeningTag(ps, iSpacingMultiple + 1,
                ResourceRequestCriterion.class.getSimpleName());

            CriterionType criterionType = rrc.getCriterionType();
            if (criterionType == null)
            {
                // With no criterion type, empty text is passed, so the element is written only if
                // this exporter's business object marks CriterionType as nullable.
                writeEnumElement(ps, sPadding, "CriterionType", "",
                        m_sLineSeparator);
            }
            else
            {
                writeEnumElement(ps, sPadding, "CriterionType",
                    criterionType.getDescription(), m_sLineSeparator);
            }

            Proficiency proficiency = rrc.getProficiency();
            // Proficiency is left out entirely when missing or when its number is negative.
            if ((proficiency != null) && (proficiency.intValue() >= 0))
            {
                writeEnumElement(ps, sPadding,
                    "Proficiency", proficiency.getDescription(),
                        m_sLineSeparator);
            }

            // A null value id gets xsi:nil; a present id is written as text and, for role,
            // resource or resource code criteria, recorded as a reference under the matching class
            // name. Other criterion types are written but not recorded.
            ObjectId valueObjectId = rrc.getValueObjectId();
            if (valueObjectId == null)
            {
                writeNilElement(ps, sPadding,
                    "ValueObjectId", m_sLineSeparator);
            }
            else
            {
                writeElement(ps, sPadding,
                    "ValueObjectId", valueObjectId.toString(),
                        m_sLineSeparator);

                // Track in the reference map
                if (CriterionType.PRIMARYROLE.equals(criterionType) ||
                    CriterionType.ROLE.equals(criterionType))
                {
                    trackReferencedObjectId("Role",
                        valueObjectId);
                }
                else if (CriterionType.RESOURCE.equals(criterionType))
                {
                    trackReferencedObjectId("Resource",
                        valueObjectId);
                }
                else if (CriterionType.RESOURCECODE.equals(criterionType))
                {
                    trackReferencedObjectId(ResourceCode.class.getSimpleName(),
                        valueObjectId);
                }
            }

            writeClosingTag(ps, iSpacingMultiple + 1,
                ResourceRequestCriterion.class.getSimpleName());
        }

        writeClosingTag(ps, iSpacingMultiple,
            ResourceRequest.class.getSimpleName());

    }

    /**
     * Records an id under a class name, creating the set on first use; null ids are ignored and
     * duplicates collapse.
     */
    protected void trackReferencedObjectId(String sClassName, ObjectId objId)
    {
        if (objId == null)
        {
            return;
        }
        Set<ObjectId> hs = m_hmReferencedClassMap.get(sClassName);
        if (hs == null)
        {
            hs = new HashSet<ObjectId>();
            m_hmReferencedClassMap.put(sClassName, hs);
        }
        hs.add(objId);
    }

    /**
     * Returns the live map held by this exporter, so changes made by the caller affect later
     * merges.
     */
    public Map<String, Set<ObjectId>> getReferencedObjectIdClassMap()
    {
        return m_hmReferencedClassMap;
    }

    /**
     * Copies every recorded reference into the tracker. Resource code ids are first loaded through
     * the session to find each code's type and are then added categorized by that type; all other
     * classes are added as flat sets. The load makes a server call, so this can fail with network
     * or server exceptions.
     */
    public void mergeTrackedReferencedObjectIds(ObjectTracker objectTracker)
        throws
            BusinessObjectException, NetworkException, ServerException
    {
        Iterator<Map.Entry<String, Set<ObjectId>>> itMapEntry =
            m_hmReferencedClassMap.entrySet().iterator();
        while (itMapEntry.hasNext())
        {
            Map.Entry<String, Set<ObjectId>> entry = itMapEntry.next();
            // Resource codes need their code type as category, which only the server-side object
            // holds, hence the load below instead of a direct addAll.
            if (ResourceCode.class.getSimpleName().equals(entry.getKey()))
            {
                // ResourceCode values are tracked by their code type
                String[] resourceCodeFields = { "CodeTypeObjectId" };
                Set<ObjectId> setRsrcCodeOid = entry.getValue();
                // Only CodeTypeObjectId is requested; the loaded codes come back through the
                // iterator and are each added once.
                BOIterator<ResourceCode> boiResourceCodes = ResourceCode.load(
                    m_session,
                    resourceCodeFields,
                    setRsrcCodeOid.toArray(
                        new ObjectId[setRsrcCodeOid.size()]));
                while (boiResourceCodes.hasNext())
                {
                    ResourceCode resourcecode = boiResourceCodes.next();
                    objectTracker.addCategorized(
                        entry.getKey(),
                            resourcecode.getCodeTypeObjectId(),
                                resourcecode.getObjectId());
                }
            }
            else
            {
                // All other classes go in unchanged under their class name.
                objectTracker.addAll(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Adds each code type's set of value ids to the tracker under the given business object name,
     * categorized by the code type id; the codes map is typically filled through trackCode.
     */
    static void trackReferencedCodes(
            ObjectTracker objectTracker,
            Map<ObjectId, Set<ObjectId>> codes,
            String sValueBusinessObjectName)
    {
        Iterator<Map.Entry<ObjectId, Set<ObjectId>>> itCodes =
                codes.entrySet().iterator();
        while (itCodes.hasNext()) {
            Map.Entry<ObjectId, Set<ObjectId>> entry = itCodes.next();
            objectTracker.addCategorizedAll(sValueBusinessObjectName,
                entry.getKey(), entry.getValue());
        }
    }

    /**
     * Union of both arrays with duplicates removed; neither array may be null. The result comes
     * from a HashSet, so its order is unrelated to the input order.
     */
    public String[] combineFields(String[] fields1, String[] fields2)
    {
        Set<String> set = new HashSet<String>();
        for (String element : fields1)
        {
            set.add(element);
        }
        for (String element : fields2)
        {
            set.add(element);
        }
        // Sizing the array from zero lets toArray allocate one of the right length.
        String[] combinedFields = set.toArray(new String[0]);
        return combinedFields;
    }

    // writes the business object with its fields, special fields and
    // special child objects
    public void exportBOInProject(
        PrintStream ps,
        BusinessObject bo,
        Set<String> hsFields,
        int iSpacing)
        throws
            ServerException,
            NetworkException,
            BusinessObjectException
    {
        // Same steps as exportBusinessObject with the closing tag and no child exporter, but the
        // object goes straight to exportFields without a null check, so a null object is handled
        // only as far as the subclass allows.
        writeOpeningTag(ps, iSpacing, getBOName());
        // Fields are written one level deeper than the element tag, followed by the special fields
        // and special child objects at that same level.
        exportFields(ps, bo, hsFields, getSpacing(iSpacing + 1));
        exportSpecialFields(ps, bo, hsFields, iSpacing + 1);
        exportSpecialChildObjects(ps, bo, hsFields, iSpacing + 1);
        writeClosingTag(ps, iSpacing, getBOName());
    }


}
