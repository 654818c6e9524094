/*
 * Serializes business objects into indented XML text on a PrintStream, while subclasses supply
 * each record's tag name, its supported fields and its body. Every record goes through
 * writeObject, which writes the open tag, then writeBody, writeDetails and writeExtraDetails one
 * indent level deeper, then the close tag, and can then pass the same object to an ObjectWriter.
 * Every leaf element is built by writeElementRaw from a padding string, a tag and escaped text.
 * Padding, separator and encoding come from the XMLFormatter given to the constructor. While UDF
 * values and resource request criteria are written, the ids they reference are collected into sets
 * and maps kept on the instance. getUdfTypeObjectIds, getUdfCodeObjectIds and trackObjects report
 * those ids afterwards, so they see only ids from records already written or collected.
 */
package com.pelsavia.integration.client.xml.xmlexporter;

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
* The abstract class which should be extended by all exporter subclasses.
* <br>
* This class implements core export functionality that should be shared by all 
* business object XML exports. It will take a session, xml spacing style
* information and export record(s) to an XML format.
*/
public abstract class BusinessObjectXmlExporter
{
    // =========================  INSTANCE VARIABLES  ===============================                                                
    protected String lineSeparator = "\n";
    // The same separator, under the name the per-field writers of several exporters pass on.
    protected String newline = "\n";

    // The passed in session used for database access
    protected Session session;


    /**
     * Single-level spacing copied from the formatter at construction; getPadding asks the
     * formatter for each multiple instead of repeating this string.
     */
    protected String paddingString = "";

    /**
     * Supplies the indent for each nesting level, the line separator and the encoding written into
     * the XML header; the constructor reads it at once, so it must not be null.
     */
    protected XMLFormatter spacingCache;
    // The same formatter, under the name the per-field writers pass to writeValue and writeNull.
    protected XMLFormatter formatter;

    /**
     * Created on the first UDF value that is written or collected, and holds each distinct UDF
     * type id seen across every object this exporter has handled; while it is still null,
     * getUdfTypeObjectIds reports an empty array.
     */
    protected Set<ObjectId> udfTypeObjectIds;
    /**
     * Holds each distinct code id of code-typed UDF values, created lazily the same way as
     * udfTypeObjectIds and reported by getUdfCodeObjectIds.
     */
    protected Set<ObjectId> udfCodeObjectIds;


    // Keyed by object type name, value is a hashset of generic value object
    // ids, which may be Resource, Role or Resource Code object ids
    protected Map<String, Set<ObjectId>> codeValuesByType = new HashMap<String, Set<ObjectId>>();
    /**
     * UDF values keyed by the owning object's id, set through setUdfValues; while it is null,
     * writeUdfValues and collectUdfIds return without doing anything.
     */
    protected Map<ObjectId, List<UDFValue>> udfValuesByObject = null;
    
    protected Map<Integer, String> tagNamesByIndex = new HashMap<Integer, String>();


    /**
     * The separator and single-level spacing are copied into fields here, so a later change to the
     * formatter is not seen by lineSeparator or newline, while getPadding still asks the formatter
     * on every call.
     */
    protected BusinessObjectXmlExporter(Session session, XMLFormatter spacingCache)
    {
        this.session = session;
        this.spacingCache = spacingCache;
        this.formatter = spacingCache;
        this.paddingString = this.spacingCache.getSpacing();
        this.lineSeparator = this.spacingCache.getSeparator();
        this.newline = this.lineSeparator;        
    }

    /**
    * Gets a String of spaces that is equal to the iSpacingMultiple times the 
    * number of spaces per the spacing style specified in the constructor.
    */
    protected String getPadding(int iSpacingMultiple)
    {
        // Nested children are written with iSpacingMultiple + 1, so each level of elements sits
        // one formatter indent deeper than its parent tag.
        return this.spacingCache.getIndent(iSpacingMultiple);
    }

    protected void writeObjects(PrintStream stream, Iterator<? extends BusinessObject> objects,
            int iSpacingMultiple, Set<String> hsFields) throws ServerException, NetworkException, BusinessObjectException
    {
        // Passing no ObjectWriter means only this exporter's own elements are written for each
        // object.
        this.writeObjects(stream, objects, iSpacingMultiple, hsFields, null);
    }

    public void writeObjects(PrintStream stream, Iterator<? extends BusinessObject> objects,
            int iSpacingMultiple, Set<String> hsFields, ObjectWriter objectWriter) 
        throws ServerException, NetworkException, BusinessObjectException
    {
        // A null or already exhausted iterator writes nothing at all, not even an empty wrapper
        // element.
        if (objects == null || !objects.hasNext())
            return;

        // Objects are written in iteration order, each with its closing tag, because this goes
        // through the overload that defaults bWriteClosingTag to true.
        while (objects.hasNext())
            this.writeObject(stream, iSpacingMultiple, objects.next(), hsFields, objectWriter);
    }

    protected void writeObjects(PrintStream stream, BusinessObject[] objects,
            int iSpacingMultiple, Set<String> hsFields) throws ServerException, NetworkException, BusinessObjectException
    {
        // Delegates with no ObjectWriter, exactly like the iterator form.
        this.writeObjects(stream, objects, iSpacingMultiple, hsFields, null);
    }

    protected void writeObjects(PrintStream stream, BusinessObject[] objects,
            int iSpacingMultiple, Set<String> hsFields, ObjectWriter objectWriter) 
            throws ServerException, NetworkException, BusinessObjectException
    {
        // A null or zero-length array writes nothing.
        if (objects == null || objects.length == 0)
            return;

        for (BusinessObject bo : objects) {
            // A null entry in the array still produces an open and a close tag with no children,
            // because writeObject skips only the body for null.
            this.writeObject(stream, iSpacingMultiple, bo, hsFields, objectWriter);
        }
    }

    protected void writeObject(PrintStream stream, int iSpacingMultiple, BusinessObject object,
            Set<String> hsFields, ObjectWriter objectWriter) throws ServerException, NetworkException, BusinessObjectException
    {
        // Closing tag on by default, so callers of this overload always get a complete element.
        writeObject(stream, iSpacingMultiple, object, hsFields, objectWriter, true);
    }

    protected void writeObject(PrintStream stream, int iSpacingMultiple, BusinessObject object,
            Set<String> hsFields, ObjectWriter objectWriter, boolean bWriteClosingTag) 
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The tag name comes from the subclass, so every object this exporter writes uses the same
        // element name.
        writeOpenTag(stream, iSpacingMultiple, getTagName());

        // A null object gives an empty element pair on two lines with no fields; the body, details
        // and extra details run only for a real object.
        if (object != null) {
            // writeBody takes a ready padding string one level deeper, while writeDetails and
            // writeExtraDetails take the level number and compute their own padding from it.
            writeBody(stream, object, hsFields, getPadding(iSpacingMultiple + 1));
            writeDetails(stream, object, hsFields, iSpacingMultiple + 1);
            writeExtraDetails(stream, object, hsFields, iSpacingMultiple + 1);
        }

        // When bWriteClosingTag is false the element is left open so that more children can be
        // appended, and the caller must then write the matching close tag itself.
        if (bWriteClosingTag)
            writeCloseTag(stream, iSpacingMultiple, getTagName());
        
        // The ObjectWriter runs after this exporter's output and may receive null. When the tag
        // was left open it writes one level deeper, so its output nests inside the open element
        // instead of becoming a sibling.
        if (objectWriter != null)
            objectWriter.writeObject(stream, object, bWriteClosingTag ? iSpacingMultiple : iSpacingMultiple + 1);
    }

    protected void writeSpreads(PrintStream stream, BaseSpread[] spreads,
            int iSpacingMultiple)
    {
        // A null array writes nothing; null entries inside it are skipped by writeSpread.
        if (spreads == null) {
            return;
        }

        for (BaseSpread spread : spreads) {
            this.writeSpread(stream, spread, iSpacingMultiple);
        }
    }

    protected void writeSpread(PrintStream stream, BaseSpread spread,
            int iSpacingMultiple)
    {
        // A null spread produces no element at all.
        if (spread == null) {
            return;
        }

        // Tag used for spreads that are neither project resource nor project role spreads; the
        // branches below replace it, and the same name closes the element at the end.
        String spreadName = "Spread";

        Date startDate = spread.getSpreadStart();
        Date endDate = spread.getSpreadEnd();

        // The integer bucket type is mapped to a SpreadPeriodType, and only its description is
        // written, once, in PeriodType.
        int iBucketSize = spread.getSpreadBucketType();
        String sPeriodType = SpreadPeriodType.getSpreadPeriodType(iBucketSize).getDescription();

        // Padding for the spread's own child elements; period contents use one more level
        // (strPeriodPadding).
        String strPadding = getPadding(iSpacingMultiple + 1);

        // If the spread is a project resource spread or a project role spread,
        // then include additional information in the spread xml output
        if (spread instanceof ProjectResourceSpread) {
            // Project resource spreads write their project and resource ids right after the open
            // tag, ahead of the dates; a null id becomes an empty element, not a missing one.
            spreadName = "ProjectResourceSpread";
            writeOpenTag(stream, iSpacingMultiple, spreadName);
            writeObjectIdElement(stream, strPadding, "ProjectObjectId",
                    ((ProjectResourceSpread) spread).getProjectObjectId(),
                    lineSeparator);
            writeObjectIdElement(stream, strPadding, "ResourceObjectId",
                    ((ProjectResourceSpread) spread).getResourceObjectId(),
                    lineSeparator);
        }
        else if (spread instanceof ProjectRoleSpread) {
            // Project role spreads write project and role ids in the same position.
            spreadName = "ProjectRoleSpread";
            writeOpenTag(stream, iSpacingMultiple, spreadName);
            writeObjectIdElement(stream, strPadding, "ProjectObjectId",
                    ((ProjectRoleSpread) spread).getProjectObjectId(),
                    lineSeparator);
            writeObjectIdElement(stream, strPadding, "RoleObjectId",
                    ((ProjectRoleSpread) spread).getRoleObjectId(), lineSeparator);
        }
        else {
            writeOpenTag(stream, iSpacingMultiple, spreadName);
        }

        // Overall start and end of the spread; formatDate turns a null date into an empty string,
        // which is written as a self-closing element.
        writeStringElement(stream, strPadding, "StartDate",
                formatDate(startDate), lineSeparator);

        writeStringElement(stream, strPadding, "EndDate", formatDate(endDate),
                lineSeparator);

        writeStringElement(stream, strPadding, "PeriodType", sPeriodType,
                lineSeparator);

        // Field names are copied into TreeSets so every period lists its fields in sorted order,
        // and a name repeated in the array is written once; for example unit fields {"B","A","B"}
        // are written as A then B.
        String[] unitFields = spread.getUnitFields();
        Set<String> tsUnitFields = new TreeSet<String>();

        for (String unitField : unitFields) {
            tsUnitFields.add(unitField);
        }

        String[] costFields = spread.getCostFields();
        Set<String> tsCostFields = new TreeSet<String>();

        for (String costField : costFields) {
            tsCostFields.add(costField);
        }

        Unit spreadUnits;
        Cost spreadCost;

        // Values inside a Period sit two levels below the spread tag.
        String strPeriodPadding = getPadding(iSpacingMultiple + 2);

        // Each SpreadPeriod becomes one Period element holding its own start and end and one
        // element per unit and cost field.
        Iterator<SpreadPeriod> it = spread.getSpreadIterator(false);

        SpreadPeriod sp;

        while (it.hasNext()) {
            writeOpenTag(stream, iSpacingMultiple + 1, "Period");
            sp = it.next();
            startDate = sp.getSpreadPeriodStart();
            endDate = sp.getSpreadPeriodEnd();

            writeStringElement(stream, strPeriodPadding, "StartDate", formatDate(startDate), this.lineSeparator);
            writeStringElement(stream, strPeriodPadding, "EndDate", formatDate(endDate), this.lineSeparator);

            String strUnit;
            Iterator itUnits;

            // A SpreadFieldNotFoundException from any unit field leaves the unit loop for this
            // period, so the unit fields after it are not written for that period, but the cost
            // fields and the Period close tag still follow.
            try {
                itUnits = tsUnitFields.iterator();
                while (itUnits.hasNext()) {
                    strUnit = (String) itUnits.next();
                    spreadUnits = sp.getUnits(strUnit);

                    // Null or NaN units are written as xsi:nil so the field still shows up;
                    // writeUnitElement on its own would leave the element out.
                    if (spreadUnits == null || Double.isNaN(spreadUnits.doubleValue())) {
                        writeNilElement(stream, strPeriodPadding, strUnit, this.lineSeparator);
                    }
                    else {
                        writeUnitElement(stream, strPeriodPadding, strUnit, spreadUnits, this.lineSeparator);
                    }

                    // For a field X the cumulative value is written as a sibling element named
                    // CumulativeX right after X. If cumulative data turns out not to be loaded,
                    // the exception is swallowed and only that cumulative element is left out.
                    try {
                        if (spread.hasCumulativeData()) {
                            spreadUnits = sp.getCumulativeUnits(strUnit);
                            if (spreadUnits == null || Double.isNaN(spreadUnits.doubleValue())) {
                                writeNilElement(stream, strPeriodPadding, "Cumulative" + strUnit, this.lineSeparator);
                            }
                            else {
                                writeUnitElement(stream, strPeriodPadding, "Cumulative" + strUnit, spreadUnits, this.lineSeparator);
                            }
                        }
                    }
                    catch (SpreadCumulativeDataNotLoadedException e) {
                    }
                }
            }
            catch (SpreadFieldNotFoundException e) {
                // ignore
            }

            String strCost;
            Iterator itCosts;

            // Cost fields follow all unit fields and use the same rules: nil for null or NaN, an
            // optional Cumulative sibling, and a SpreadFieldNotFoundException ends the cost loop
            // for this period.
            try {
                itCosts = tsCostFields.iterator();
                while (itCosts.hasNext()) {
                    strCost = (String) itCosts.next();
                    spreadCost = sp.getCost(strCost);

                    if (spreadCost == null || Double.isNaN(spreadCost.doubleValue())) {
                        writeNilElement(stream, strPeriodPadding, strCost, this.lineSeparator);
                    }
                    else {
                        writeCostElement(stream, strPeriodPadding, strCost, spreadCost, this.lineSeparator);
                    }

                    try {
                        if (spread.hasCumulativeData()) {
                            spreadCost = sp.getCumulativeCost(strCost);
                            if (spreadCost == null || Double.isNaN(spreadCost.doubleValue())) {
                                writeNilElement(stream, strPeriodPadding, "Cumulative" + strCost, this.lineSeparator);
                            }
                            else {
                                writeCostElement(stream, strPeriodPadding, "Cumulative" + strCost, spreadCost, this.lineSeparator);
                            }
                        }
                    }
                    catch (SpreadCumulativeDataNotLoadedException e) {
                    }
                }
            }
            catch (SpreadFieldNotFoundException e) {
                // ignore
            }

            // Each period's close tag is written even when field lookups failed, which keeps the
            // output well formed.
            writeCloseTag(stream, iSpacingMultiple + 1, "Period");
        }

        // Closed with the name chosen above, so the close tag matches whichever open tag was
        // written.
        writeCloseTag(stream, iSpacingMultiple, spreadName);
    }

    public void writeObject(PrintWriter writer, BusinessObject object, Set<String> hsFields)
            throws ServerException, NetworkException, BusinessObjectException
    {
        // A null field set becomes an empty one, so writeBody and writeDetails receive a set
        // rather than null.
        if (hsFields == null) {
            hsFields = new HashSet<String>();
        }

        // Output is collected in memory first, so the writer receives the document in one print
        // after it is complete; an exception part way leaves the writer untouched.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream stream = new PrintStream(new BufferedOutputStream(baos));

        // Writes a full standalone document: the declaration and root element, this object at
        // level 1 with its body and details at level 2, then the root close tag. Unlike the stream
        // form, writeExtraDetails is not called here.
        writeXmlHeader(stream);
        
        writeOpenTag(stream, 1, getTagName());
 
        if (object != null) {
            writeBody(stream, object, hsFields, getPadding(2));
            writeDetails(stream, object, hsFields, 2);
        }

        writeCloseTag(stream, 1, getTagName());

        writeXmlFooter(stream);
        // Flushing pushes the BufferedOutputStream's pending bytes into baos; without it
        // baos.toString could miss the tail of the document.
        stream.flush();

        writer.print(baos.toString());
        writer.flush();
    }

    //Returns a String where all xml sensitive characters have been escaped.
    protected static String escapeXml(String str)
    {
        if (str == null)
            return "";

        // Each character is copied, and only the five XML special characters are replaced by
        // entities; null gives an empty string. For example a<b & "c" becomes a&lt;b &amp;
        // &quot;c&quot;, and other characters, including control characters, pass through
        // unchanged.
        int iLength = str.length();
        StringBuilder sb = new StringBuilder(iLength);

        char c;

        for (int i = 0; i < iLength; i++) {
            c = str.charAt(i);
            if (c == '<') {
                sb.append("&lt;");
            }
            else if (c == '>') {
                sb.append("&gt;");
            }
            else if (c == '&') {
                sb.append("&amp;");
            }
            else if (c == '"') {
                sb.append("&quot;");
            }
            else if (c == '\'') {
                sb.append("&apos;");
            }
            else {
                sb.append(c);
            }
        }

        return sb.toString();
    }

    /**
     * Formats a date in the local time zone as yyyy-MM-ddTHH:mm:00.
     */
    protected static String formatDate(Date date)
    {
        // Null gives an empty string, which the element writers then turn into a self-closing
        // empty element.
        if (date == null)
            return "";

        // A fresh GregorianCalendar uses the default time zone, so the same Date can give
        // different text on machines set to different zones.
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);

        StringBuilder sb = new StringBuilder();

        // The year is appended as a plain number without padding, so years below 1000 come out
        // with fewer than four digits.
        sb.append(calendar.get(Calendar.YEAR));
        sb.append('-');

        // Calendar months start at zero, so one is added; month index 2 gives 3, which the padding
        // rule writes as 03. Day, hour and minute below 10 get the same leading zero.
        int part = calendar.get(Calendar.MONTH) + 1;
        if (part < 10)
            sb.append('0');
        sb.append(part);
        sb.append('-');

        part = calendar.get(Calendar.DAY_OF_MONTH);
        if (part < 10)
            sb.append('0');
        sb.append(part);
        sb.append('T');

        part = calendar.get(Calendar.HOUR_OF_DAY);
        if (part < 10)
            sb.append('0');
        sb.append(part);
        sb.append(':');

        part = calendar.get(Calendar.MINUTE);
        if (part < 10)
            sb.append('0');
        sb.append(part);
        // Seconds are always written as 00, so any seconds and milliseconds in the Date are
        // dropped; hour 9 and minute 7 end the text with T09:07:00.
        sb.append(":00");
        
        return sb.toString();
    }

    //Writes an empty element string to the stream for a null String
    protected static void writeEmptyElement(PrintStream stream, String strPadding, String strTag,
            String strLineSeparator)
    {
        // Null data makes writeElementRaw produce a self-closing tag without attributes, such as
        // <Tag />.
        writeElementRaw(stream, strPadding, strTag, null, strLineSeparator, null);
    }

    //Writes an empty element marked xsi:nil to the stream
    protected static void writeNilElement(PrintStream stream, String strPadding, String strTag,
            String strLineSeparator)
    {
        // Gives <Tag xsi:nil="true" />. The attribute string carries its own leading space because
        // writeElementRaw appends it directly after the tag name, and the xsi prefix relies on the
        // namespace declared on the root by writeXmlHeader.
        writeElementRaw(stream, strPadding, strTag, null, strLineSeparator,
                " xsi:nil=\"true\"");
    }

    // Writes out the element in a null aware format.
    protected void writeOptionalElement(PrintStream stream, String strPadding, String strTag,
            String sData, String strLineSeparator)
    {
        // Null or empty data is left out unless the helper registered under this exporter's tag
        // name marks the field nullable, in which case an empty self-closing element is written;
        // non-empty data is always written.
        if ((sData == null || sData.length() <= 0) && !isNullableField(strTag)) {
            return;
        }

        writeElementRaw(stream, strPadding, strTag, sData, strLineSeparator, null);
    }

  //Writes the raw string value of a Boolean element to the stream
    protected static void writeBooleanElement(PrintStream stream, String strPadding, String strTag,
            boolean bData, String strLineSeparator)
    {
        // True is written as 1 and false as 0.
        writeElementRaw(stream, strPadding, strTag, bData ? "1" : "0", strLineSeparator, null);
    }

    //Writes the raw string value of a double element to the stream
    protected static void writeDoubleElement(PrintStream stream, String strPadding, String strTag,
            double dData, String strLineSeparator)
    {
        // NaN gives no element at all rather than an empty one.
        if (Double.isNaN(dData))
            return;

        // A trailing .0 is trimmed so whole numbers look like integers: 5.0 becomes 5 and 5.25
        // stays as it is. Values that Double.toString renders with an exponent, such as 1.0E7,
        // keep that form because they do not end in .0.
        String strData = Double.toString(dData);

        if (strData.endsWith(".0"))
            strData = strData.substring(0, strData.length() - 2);

        writeElementRaw(stream, strPadding, strTag, strData, strLineSeparator, null);
    }

    //Writes the string value of an integer element to the stream
    protected static void writeIntElement(PrintStream stream, String strPadding, String strTag,
            int iData, String strLineSeparator)
    {
        writeElementRaw(stream, strPadding, strTag, Integer.toString(iData),
                strLineSeparator, null);
    }

    //Writes the string value of a Cost element to the stream
    protected static void writeCostElement(PrintStream stream, String strPadding, String strTag,
            Cost data, String strLineSeparator)
    {
        // A null or NaN cost gives no element at all, unlike ObjectId and String values, which
        // become empty elements.
        if (data == null || Double.isNaN(data.doubleValue()))
            return;

        // The .0 trim is applied to Cost.toString the same way as for doubles.
        String strData = data.toString();

        if (strData.endsWith(".0"))
            strData = strData.substring(0, strData.length() - 2);

        writeElementRaw(stream, strPadding, strTag, strData, strLineSeparator, null);
    }

    //Writes the string value of a Duration element to the stream
    protected static void writeDurationElement(PrintStream stream, String strPadding, String strTag,
            Duration data, String strLineSeparator)
    {
        // Same rules as the cost writer: skipped when null or NaN, and a trailing .0 trimmed from
        // toString.
        if (data == null || Double.isNaN(data.doubleValue()))
            return;

        String strData = data.toString();

        if (strData.endsWith(".0"))
            strData = strData.substring(0, strData.length() - 2);

        writeElementRaw(stream, strPadding, strTag, strData, strLineSeparator, null);
    }

    //Writes the string value of a ObjectId element to the stream
    protected static void writeObjectIdElement(PrintStream stream, String strPadding, String strTag,
            ObjectId data, String strLineSeparator)
    {
        // A null id still produces an element, as a self-closing empty one, so the field stays
        // present in the output.
        if (data == null) {
            writeEmptyElement(stream, strPadding, strTag, strLineSeparator);
            return;
        }

        String strData = data.toString();

        writeElementRaw(stream, strPadding, strTag, strData, strLineSeparator, null);
    }

    //Writes the string value of a Percent element to the stream
    protected static void writePercentElement(PrintStream stream, String strPadding, String strTag,
            Percent data, String strLineSeparator)
    {
        // Skipped when null or NaN, with the trailing .0 trimmed like the other numeric writers.
        if (data == null || Double.isNaN(data.doubleValue()))
            return;

        String strData = data.toString();

        if (strData.endsWith(".0"))
            strData = strData.substring(0, strData.length() - 2);

        writeElementRaw(stream, strPadding, strTag, strData, strLineSeparator, null);
    }

    //Writes the string value of a Unit element to the stream
    protected static void writeUnitElement(PrintStream stream, String strPadding, String strTag,
            Unit data, String strLineSeparator)
    {
        // Skipped when null or NaN, with the trailing .0 trimmed; writeSpread writes nil itself
        // beforehand for the null and NaN cases it must keep.
        if (data == null || Double.isNaN(data.doubleValue()))
            return;

        String strData = data.toString();

        if (strData.endsWith(".0"))
            strData = strData.substring(0, strData.length() - 2);

        writeElementRaw(stream, strPadding, strTag, strData, strLineSeparator, null);
    }

    //Writes the string value of a UnitsPerTime element to the stream
    protected static void writeUnitsPerTimeElement(PrintStream stream, String strPadding, String strTag,
            UnitsPerTime data, String strLineSeparator)
    {
        // Skipped when null or NaN, but unlike the other numeric writers no .0 trimming is done,
        // so the toString text is written as it is.
        if (data == null || Double.isNaN(data.doubleValue()))
            return;

        String strData = data.toString();

        writeElementRaw(stream, strPadding, strTag, strData, strLineSeparator, null);
    }

    //Writes the string value of a String element to the stream
    protected static void writeStringElement(PrintStream stream, String strPadding, String strTag,
            String data, String strLineSeparator)
    {
        // Null gives an empty self-closing element; an empty string gives the same result through
        // writeElementRaw.
        if (data == null) {
            writeEmptyElement(stream, strPadding, strTag, strLineSeparator);
            return;
        }

        writeElementRaw(stream, strPadding, strTag, data, strLineSeparator, null);
    }

    // Per-field writers taking the formatter: each writes through the typed element writer above
    // with the formatter's line separator.
    protected static void writeValue(PrintStream s, String p, String t, String v, XMLFormatter f)
    { writeStringElement(s, p, t, v, f.getSeparator()); }
    /**
     * Each overload picks the typed writer for its value type, so null and NaN handling follows
     * that writer, for example an omitted element for a null Cost but an empty element for a null
     * ObjectId.
     */
    protected static void writeValue(PrintStream s, String p, String t, ObjectId v, XMLFormatter f)
    { writeObjectIdElement(s, p, t, v, f.getSeparator()); }
    protected static void writeValue(PrintStream s, String p, String t, Cost v, XMLFormatter f)
    { writeCostElement(s, p, t, v, f.getSeparator()); }
    protected static void writeValue(PrintStream s, String p, String t, Duration v, XMLFormatter f)
    { writeDurationElement(s, p, t, v, f.getSeparator()); }
    protected static void writeValue(PrintStream s, String p, String t, Percent v, XMLFormatter f)
    { writePercentElement(s, p, t, v, f.getSeparator()); }
    protected static void writeValue(PrintStream s, String p, String t, Unit v, XMLFormatter f)
    { writeUnitElement(s, p, t, v, f.getSeparator()); }
    protected static void writeValue(PrintStream s, String p, String t, boolean v, XMLFormatter f)
    { writeBooleanElement(s, p, t, v, f.getSeparator()); }
    protected static void writeValue(PrintStream s, String p, String t, double v, XMLFormatter f)
    { writeDoubleElement(s, p, t, v, f.getSeparator()); }
    protected static void writeValue(PrintStream s, String p, String t, int v, XMLFormatter f)
    { writeIntElement(s, p, t, v, f.getSeparator()); }
    /**
     * writeText and writeString behave exactly like the String overload of writeValue.
     */
    protected static void writeText(PrintStream s, String p, String t, String v, XMLFormatter f)
    { writeStringElement(s, p, t, v, f.getSeparator()); }
    protected static void writeString(PrintStream s, String p, String t, String v, XMLFormatter f)
    { writeStringElement(s, p, t, v, f.getSeparator()); }
    // A null value is written as a nil element, any other as a string element.
    protected static void writeElementOrNil(PrintStream s, String p, String t, String v, String sep)
    {
        if (v == null)
            writeNilElement(s, p, t, sep);
        else
            writeStringElement(s, p, t, v, sep);
    }
    /**
     * Always writes a nil element, whatever the field's nullability.
     */
    protected static void writeNull(PrintStream s, String p, String t, XMLFormatter f)
    { writeNilElement(s, p, t, f.getSeparator()); }

    private static void writeElementRaw(PrintStream stream, String strPadding, String strTag,
            String strData, String strLineSeparator, String strAttributes)
    {
        // The whole line is built in a StringBuilder and printed in one call. Only the data is
        // escaped; the tag and attribute text are written as given, so they must already be valid
        // XML.
        StringBuilder sb = new StringBuilder();

        sb.append(strPadding);

        // Null or empty data gives a self-closing tag, so an empty string can never produce an
        // open and close pair. Padding "  ", tag Name and data A&B give "  <Name>A&amp;B</Name>"
        // followed by the separator.
        if (strData == null || strData.length() == 0) {
            sb.append('<');
            sb.append(strTag);

            if (strAttributes != null)
                sb.append(strAttributes);

            sb.append(" />");
            sb.append(strLineSeparator);
        }
        else {
            sb.append('<');
            sb.append(strTag);

            if (strAttributes != null)
                sb.append(strAttributes);

            sb.append('>');
            sb.append(escapeXml(strData));
            sb.append("</");
            sb.append(strTag);
            sb.append('>');
            sb.append(strLineSeparator);
        }

        stream.print(sb.toString());
    }
        
    protected final boolean isNullableField(String fieldName)
    {
        InternalBOHelper<? extends BusinessObject> boHelper;
        // The helper is looked up by this exporter's tag name on every call, and the cast requires
        // the registered helper to be an InternalBOHelper.
        boHelper = (InternalBOHelper<? extends BusinessObject>) BOHelperMap.getBOHelper(getTagName());
        return boHelper.isNullableField(fieldName);
    }

    protected void writeXmlHeader(PrintStream stream)
    {
        // Writes the XML declaration with the formatter's encoding and opens the root element with
        // its default namespace, the xsi namespace and a schema location. The continuation lines
        // are indented by fixed spaces, not by the formatter's indent, and the root stays open
        // until writeXmlFooter closes it.
        StringBuilder sb = new StringBuilder();
        sb.append("<?xml version=\"1.0\" encoding=\"");
        sb.append(this.spacingCache.getEncoding());
        sb.append("\" ?>");
        sb.append(lineSeparator);
        sb.append('<');
        sb.append("APIBusinessObjects");
        sb.append(' ');
        sb.append("xmlns=\"http://xmlns.oracle.com/Primavera/P6/V7/API/BusinessObjects\"");
        sb.append(' ');
        sb.append(lineSeparator);
        sb.append("                 ");
        sb.append("xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"");
        sb.append(' ');
        sb.append(lineSeparator);
        sb.append("                 ");
        sb.append("xsi:schemaLocation=\"http://xmlns.oracle.com/Primavera/P6/V7/API/BusinessObjects");
        sb.append(' ');
        sb.append(lineSeparator);
        sb.append("                 ");
        sb.append("                     http://xmlns.oracle.com/Primavera/P6/V7/API/p6apibo.xsd\"");        
        sb.append('>');
        sb.append(lineSeparator);

        stream.print(sb.toString()); // Do not flush!
    }

    protected void writeXmlFooter(PrintStream stream)
    {
        // Closes the root at level zero, and must pair with an earlier writeXmlHeader on the same
        // stream.
        writeCloseTag(stream, 0, "APIBusinessObjects");
    }

    protected void writeOpenTag(PrintStream stream, int iSpacingMultiple, 
        String sTagName, String attributes)
    {
        // The attribute text is placed after the tag name and a single space, unescaped, so it
        // must already be well-formed markup.
        writeTag(true, stream, iSpacingMultiple, sTagName, attributes);
    }

    protected void writeOpenTag(PrintStream stream, int iSpacingMultiple, 
        String sTagName)
    {
        writeTag(true, stream, iSpacingMultiple, sTagName, null);
    }

    protected void writeCloseTag(PrintStream stream, int iSpacingMultiple, 
        String sTagName)
    {
        writeTag(false, stream, iSpacingMultiple, sTagName, null);
    }

    //Writes an opening or closing tag on its own padded line.
    private void writeTag(boolean bOpenTag, PrintStream stream, 
            int iSpacingMultiple, String sTagName, String attributes)
    {
        StringBuilder sb = new StringBuilder();

        // Level 2 with tag Period and bOpenTag false gives two formatter indents, then </Period>,
        // then the separator, all printed in one call.
        sb.append(getPadding(iSpacingMultiple));
        sb.append('<');

        if (!bOpenTag)
            sb.append('/');

        sb.append(sTagName);

        // Attributes are added to close tags too if a caller passes them, although the public
        // close method always passes null.
        if (attributes != null) {
            sb.append(' ');
            sb.append(attributes);
        }

        sb.append('>');
        sb.append(lineSeparator);
        stream.print(sb.toString());
    }

    /**
    * Cross-checks named fields in a set with expected supported fields.  A 
    * set of all of the supported fields is returned, which may include default 
    * fields and the minimum export fields of the business object.
    * <br>
    * The attribute and code fields of type CodeId$<CodeTypeName> or
    * CodeValue$<CodeTypeName> will be accepted as valid
    */
    protected Set<String> resolveFields(String[] specifiedFields,
            Set<String> supportedFields, String[] defaultFields, boolean bAllowCodeFields,
            boolean bAllowUDFFields)
            throws InvalidFieldException
    {
        // With no fields requested, only the defaults are returned, without the minimum export
        // fields and without any validation.
        if (specifiedFields == null || specifiedFields.length == 0) {
            Set<String> hs = new HashSet<String>();

            for (String defaultField : defaultFields) {
                hs.add(defaultField);
            }

            return hs;
        }

        Set<String> mainSet = new HashSet<String>();

        // What are the minimum required fields for exporting this BO?
        InternalBOHelper<? extends BusinessObject> boHelper;
        // Once specific fields are named, the helper's minimum export fields are always included,
        // even when the caller did not list them.
        boHelper = (InternalBOHelper<? extends BusinessObject>) BOHelperMap.getBOHelper(getTagName());
        String[] minFields = boHelper.getMinimumXMLExportFields();
        if (minFields != null) {
            for (String minField : minFields) {
                mainSet.add(minField);
            }
        }

        // Are the BO specific ignored fields specified
        String[] ignoredFields = getIgnoredFields();
        
        // Check the field list against the supported fields
        for (String s : specifiedFields) {
            // Null names in the request are skipped silently.
            if (s != null) {
                // Checks run in order: supported fields, then code fields, then UDF fields, then
                // the ignored list. The first test that matches adds the name.
                if (supportedFields.contains(s)) {
                    mainSet.add(s);
                }
                else if (bAllowCodeFields 
                    && (s.startsWith("CodeId$") || s.startsWith("CodeValue$"))) { 
                    mainSet.add(s);
                }
                else if (bAllowUDFFields && s.startsWith("UDF") && s.indexOf('$') != -1) {
                    mainSet.add(s);
                }
                else {
                    // Is this field being ignored on a per BO basis?
                    boolean bFound = false;
                    // getIgnoredFields must not return null. Its entries are accepted here even
                    // though they are neither supported nor code or UDF fields.
                    if (ignoredFields.length > 0) {
                        for (String ignoredField : ignoredFields) {
                            if (ignoredField.equals(s)) {
                                bFound = true;
                                break;
                            }
                        }
                    }
                    if (bFound)
                        mainSet.add(s);
                    else
                        throw new InvalidFieldException("Field " + s
                            + " is not a supported field for exporting this type of business object.");
                }
            }
        }

        // The result is a HashSet, so callers cannot rely on any field order from it.
        return mainSet;
    }

    protected void addCode(Map<ObjectId, Set<ObjectId>> codes, ObjectId codeTypeObjectId, ObjectId codeValueObjectId)
    {
        // Groups code value ids under their code type id, creating the set on first use; adding
        // the same value twice keeps one copy. Maps built this way suit trackCodes.
        Set<ObjectId> values = codes.get(codeTypeObjectId);
        if (values == null) {
            values = new HashSet<ObjectId>();
            codes.put(codeTypeObjectId, values);
        }
        
        values.add(codeValueObjectId);
    }
    
    // =========================  ABSTRACT METHODS ===============================
                                                   
    // Returns the tag name of the business object type currently supported by
    // the class extending this class.
    protected abstract String getTagName();

    // Gets the set of all fields supported for the current business object 
    // supported by the class extending this class.
    protected abstract Set<String> getSupportedFields() throws BusinessObjectException;

    // Writes the most commonly exported fields to the stream specified.
    protected abstract void writeBody(PrintStream stream, BusinessObject object, 
            Set<String> hsFields, String strPadding) throws ServerException, NetworkException, BusinessObjectException;

    /**
     * Names that resolveFields accepts even when they are not supported fields; implementations
     * must return a non-null array, which may be empty.
     */
    protected abstract String[] getIgnoredFields();

    // =========================  CONCRETE METHODS ===============================

    /**
     * Default implementation to make non-applicable to most objects. If a specific class
     * supports a different behavior, override.
     */
    protected void setFullImportMode(boolean bFullImportMode)
    {
    }

    /**
    * Default implementation writes nothing (i.e. no extra details).  If a 
    * specific exporter supports this functionality, it should override this.
    */
    protected void writeDetails(PrintStream stream, BusinessObject object,
            Set<String> hsFields, int iSpacingMultiple) throws ServerException, 
            NetworkException, BusinessObjectException
    {

    }

    /**
    * Default implementation writes nothing (i.e. no extra details).  If a 
    * specific exporter supports this functionality, it should override this.
    */
    protected void writeExtraDetails(PrintStream stream, BusinessObject object,
        Set<String> hsFields, int iSpacingMultiple) throws ServerException,
        NetworkException, BusinessObjectException
    {

    }

    /*
    * Default implementation throws (i.e. no export)
    */
    public void export(PrintStream out, String[] fields, String whereClause, String orderBy) 
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Subclasses that support exporting by where clause override this; in the base class the
        // call always fails.
        throw new BusinessObjectException("Exporting by where clause is not supported for this business object.");
    }

    /*
    * Default implementation throws (i.e. no export)
    */
    public void exportWithSpread(PrintStream out, BusinessObject parent, String[] fields, String whereClause, String orderBy,
            String[] spreadFields, SpreadPeriodType spreadPeriodType, Date spreadStartDate, Date spreadEndDate, boolean includeCumulativeData)
                throws ServerException, NetworkException, BusinessObjectException
    {
        throw new BusinessObjectException("Exporting by where clause with spreads is not supported for this business object.");
    }
    
    protected void setUdfValues(Map<ObjectId, List<UDFValue>> hmUDFValue)
    {
        // Stores the map reference as given; writeUdfValues and collectUdfIds read it on each
        // later call.
        this.udfValuesByObject = hmUDFValue;
    }

    protected ObjectId[] getUdfTypeObjectIds()
    {
        // Returns a new array in the set's iteration order, empty until some UDF type id has been
        // recorded.
        if (udfTypeObjectIds == null)
            return new ObjectId[0];
        return udfTypeObjectIds.toArray(new ObjectId[udfTypeObjectIds.size()]);
    }

    protected ObjectId[] getUdfCodeObjectIds()
    {
        // Empty until a code-typed UDF value has been written or collected.
        if (udfCodeObjectIds == null)
            return new ObjectId[0];
        return udfCodeObjectIds.toArray(new ObjectId[udfCodeObjectIds.size()]);
    }

    protected void writeUdfValues(PrintStream stream, BusinessObject object, int iSpacingMultiple)
        throws BusinessObjectException
    {
        // Without a UDF map nothing is written, and the id sets are left unchanged.
        if (udfValuesByObject == null)
            return;

        // The object must be non-null because its id is read here to find its values.
        ObjectId oid = object.getObjectId();

        List<UDFValue> listValue = udfValuesByObject.get(oid);
        if (listValue == null)
            return;

        // Children of each UDF element are one level deeper than the UDF tag itself.
        String strPadding = getPadding(iSpacingMultiple + 1);

        for (UDFValue uv : listValue) {
            ObjectId codeObjectId = null;
            String value = null;
            String sType = null;

            UDFDataType type = uv.getUDFTypeDataType();
            // Code-typed values write only the code id and no typed value element.
            if (type.equals(UDFDataType.CODE))
                codeObjectId = uv.getUDFCodeObjectId();
            else if (type.equals(UDFDataType.TEXT)) {
                value = uv.getText();
                if (value != null)
                    sType = "Text";
            }
            else if (type.equals(UDFDataType.START_DATE)) {
                BeginDate bd = uv.getStartDate();
                if (bd != null) {
                    // Dates use the XSD text form from XSDHelper, not formatDate.
                    value = XSDHelper.getStringFromDate(bd);
                    sType = "StartDate"; // Used to pick XML tag
                }
            }
            else if (type.equals(UDFDataType.FINISH_DATE)) {
                EndDate ed = uv.getFinishDate();
                if (ed != null) {
                    value = XSDHelper.getStringFromDate(ed);
                    sType = "FinishDate"; // Used to pick XML tag
                }
            }
            else if (type.equals(UDFDataType.COST)) {
                Cost cost = uv.getCost();
                if (cost != null) {
                    // Cost and double values get the same .0 trim as the element writers, so 12.0
                    // is written as 12.
                    value = cost.toString();
                    if (value.endsWith(".0"))
                        value = value.substring(0, value.length() - 2);
                    sType = "Cost"; // Used to pick XML tag
                }
            }
            else if (type.equals(UDFDataType.DOUBLE)) {
                Double dbl = uv.getDouble();
                if (dbl != null) {
                    value = dbl.toString();
                    if (value.endsWith(".0"))
                        value = value.substring(0, value.length() - 2);
                    sType = "Double"; // Used to pick XML tag
                }
            }
            else if (type.equals(UDFDataType.INTEGER)) {
                Integer intg = uv.getInteger();
                if (intg != null) {
                    value = intg.toString();
                    sType = "Integer"; // Used to pick XML tag
                }
            }
            else if (type.equals(UDFDataType.INDICATOR)) {
                UDFIndicator ind = uv.getIndicator();
                if (ind != null) {
                    // The NULL indicator is written with NONE's description, so the element still
                    // carries a value.
                    if (ind == UDFIndicator.NULL)
                        value = UDFIndicator.NONE.getDescription();
                    else
                        value = ind.getDescription();
                    sType = "Indicator"; // Used to pick XML tag
                }
            }

            // Shouldn't happen, but maybe garbage data, code for xml validity
            if (value == null && codeObjectId == null)
                continue;

            // At this point either a code id or a value exists; values of a data type matching
            // none of the branches above leave both null and were skipped. The type id is recorded
            // only for values that produce output.
            ObjectId udfTypeObjId = uv.getUDFTypeObjectId();
            if (udfTypeObjectIds == null)
                udfTypeObjectIds = new HashSet<ObjectId>();
            udfTypeObjectIds.add(udfTypeObjId);

            writeOpenTag(stream, iSpacingMultiple, "UDF");
            writeObjectIdElement(stream, strPadding, "TypeObjectId", udfTypeObjId, lineSeparator);

            // A code id is also added to udfCodeObjectIds; otherwise the element name is sType
            // plus Value, so Text gives TextValue and Cost gives CostValue.
            if (codeObjectId != null) {
                writeObjectIdElement(stream, strPadding, "CodeObjectId", codeObjectId, lineSeparator);
                if (udfCodeObjectIds == null)
                    udfCodeObjectIds = new HashSet<ObjectId>();
                udfCodeObjectIds.add(codeObjectId);
            }
            else
                writeStringElement(stream, strPadding, sType + "Value", value, lineSeparator);

            writeCloseTag(stream, iSpacingMultiple, "UDF");
        }// per udf value
    }

    public void collectUdfIds(BusinessObject[] objects)
            throws BusinessObjectException
    {

        for (BusinessObject object : objects) {
            // The array and its elements must be non-null; each object goes through the
            // single-object form in order.
            collectUdfIds(object);
        }

    }

    public void collectUdfIds(BusinessObject object)
            throws BusinessObjectException
    {

        // Gathers the same UDF type and code ids as writeUdfValues without writing anything, so
        // the ids can be known before any output is produced.
        if (udfValuesByObject == null)
            return;

        ObjectId oid = object.getObjectId();

        List<UDFValue> listValue = udfValuesByObject.get(oid);
        if (listValue == null)
            return;

        // The value strings built here are never written; they only decide whether an entry
        // counts, using the same skip rule as writeUdfValues.
        for (UDFValue uv : listValue) {
            ObjectId codeObjectId = null;
            String value = null;
            String sType = null;

            UDFDataType type = uv.getUDFTypeDataType();
            if (type.equals(UDFDataType.CODE))
                codeObjectId = uv.getUDFCodeObjectId();
            else if (type.equals(UDFDataType.TEXT)) {
                value = uv.getText();
                if (value != null)
                    sType = "Text";
            }
            else if (type.equals(UDFDataType.START_DATE)) {
                BeginDate bd = uv.getStartDate();
                if (bd != null) {
                    value = XSDHelper.getStringFromDate(bd);
                    sType = "StartDate";
                }
            }
            else if (type.equals(UDFDataType.FINISH_DATE)) {
                EndDate ed = uv.getFinishDate();
                if (ed != null) {
                    value = XSDHelper.getStringFromDate(ed);
                    sType = "FinishDate";
                }
            }
            else if (type.equals(UDFDataType.COST)) {
                Cost cost = uv.getCost();
                if (cost != null) {
                    value = cost.toString();
                    if (value.endsWith(".0"))
                        value = value.substring(0, value.length() - 2);
                    sType = "Cost";
                }
            }
            else if (type.equals(UDFDataType.DOUBLE)) {
                Double dbl = uv.getDouble();
                if (dbl != null) {
                    value = dbl.toString();
                    if (value.endsWith(".0"))
                        value = value.substring(0, value.length() - 2);
                    sType = "Double";
                }
            }
            else if (type.equals(UDFDataType.INTEGER)) {
                Integer intg = uv.getInteger();
                if (intg != null) {
                    value = intg.toString();
                    sType = "Integer";
                }
            }
            else if (type.equals(UDFDataType.INDICATOR)) {
                UDFIndicator ind = uv.getIndicator();
                if (ind != null) {
                    value = Integer.toString(ind.intValue());
                    sType = "Indicator";
                }
            }

            // Shouldn't happen, but maybe garbage data
            if (value == null && codeObjectId == null)
                continue;

            // Ids are added to the same sets that writeUdfValues fills, so calling both for one
            // object adds no duplicates.
            ObjectId udfTypeObjId = uv.getUDFTypeObjectId();
            if (udfTypeObjectIds == null)
                udfTypeObjectIds = new HashSet<ObjectId>();
            udfTypeObjectIds.add(udfTypeObjId);

            if (codeObjectId != null) {
                if (udfCodeObjectIds == null)
                    udfCodeObjectIds = new HashSet<ObjectId>();
                udfCodeObjectIds.add(codeObjectId);
            }
        }// per udf value
    }

    protected void writeResourceRequest(PrintStream stream, ResourceRequest request,
                                      int iSpacingMultiple)
            throws ServerException, NetworkException, BusinessObjectException
    {

        writeOpenTag(stream, iSpacingMultiple, "ResourceRequest");
        String strPadding = getPadding(iSpacingMultiple + 1);

        // Null dates are written as nil; other dates are wrapped in java.sql.Date and rendered in
        // XSD form.
        Date finishDate = request.getFinishDate();
        if (finishDate == null) {
            writeNilElement(stream, strPadding, "FinishDate", lineSeparator);
        } else {
            writeStringElement(stream, strPadding, "FinishDate", XSDHelper
                    .getStringFromDate(new java.sql.Date(finishDate.getTime())), lineSeparator);
        }

        // MatchAllCriteria and UseActivityDates are written as true or false text, whereas the
        // Show and Sort flags go through writeBooleanElement and become 1 or 0.
        writeStringElement(stream, strPadding, "MatchAllCriteria", Boolean
                .toString(request.isMatchAllCriteria()), lineSeparator);

        String name = request.getName();
        if (name == null) {
            writeNilElement(stream, strPadding, "Name", lineSeparator);
        } else {
            writeStringElement(stream, strPadding, "Name", name, lineSeparator);
        }

        // RequestedUnits is left out entirely when null or NaN.
        writeUnitElement(stream, strPadding, "RequestedUnits", request.getRequestedUnits(),
                lineSeparator);

        // SequenceNumber is written as a plain decimal integer string.
        writeStringElement(stream, strPadding, "SequenceNumber", Integer.toString(request
                .getSequenceNumber()), lineSeparator);

        writeBooleanElement(stream, strPadding, "ShowOnlyLaborResources", request
                .isShowOnlyLaborResources(), lineSeparator);

        writeBooleanElement(stream, strPadding, "ShowOverallocatedResources", request
                .isShowOverallocatedResources(), lineSeparator);

        writeBooleanElement(stream, strPadding, "SortResultsByAvailability", request
                .isSortResultsByAvailability(), lineSeparator);
        
        Date startDate = request.getStartDate();
        if (startDate == null) {
            writeNilElement(stream, strPadding, "StartDate", lineSeparator);
        } else {
            writeStringElement(stream, strPadding, "StartDate", XSDHelper
                    .getStringFromDate(new java.sql.Date(startDate.getTime())), lineSeparator);
        }

        writeStringElement(stream, strPadding, "UseActivityDates", Boolean
                .toString(request.isUseActivityDates()), lineSeparator);


        Iterator criteria = request.getCriteria();
        // Criterion fields sit two levels below the ResourceRequest tag.
        String criterionPadding = getPadding(iSpacingMultiple + 2);
        while (criteria.hasNext()) {
            ResourceRequestCriterion criterion = (ResourceRequestCriterion) criteria
                    .next();

            writeOpenTag(stream, iSpacingMultiple + 1, "ResourceRequestCriterion");

            CriterionType criterionType = criterion.getCriterionType();
            if (criterionType == null) {
                // A missing criterion type is passed as an empty string, so CriterionType appears
                // only if the helper for this exporter's tag name marks it nullable.
                writeOptionalElement(stream, criterionPadding, "CriterionType", "",
                        lineSeparator);
            }
            else {
                writeOptionalElement(stream, criterionPadding, "CriterionType",
                    criterionType.getDescription(), lineSeparator);
            }
            
            Proficiency proficiency = criterion.getProficiency();

            // Proficiency is left out when it is null or its integer value is negative.
            if (proficiency != null && proficiency.intValue() >= 0) {
              writeOptionalElement(stream, criterionPadding, "Proficiency", proficiency.getDescription(),
                lineSeparator);
            }

            ObjectId valueObjectId = criterion.getValueObjectId();
            if (valueObjectId == null) {
                writeNilElement(stream, criterionPadding, "ValueObjectId", lineSeparator);
            } else {
                writeStringElement(stream, criterionPadding, "ValueObjectId",
                        valueObjectId.toString(), lineSeparator);

                // Track each unique ValueObjectId
                if (CriterionType.PRIMARYROLE.equals(criterionType)
                        || CriterionType.ROLE.equals(criterionType)) {
                    trackObjectId("Role", valueObjectId);
                } 
                else if (CriterionType.RESOURCE.equals(criterionType)) {
                    trackObjectId("Resource", valueObjectId);
                } 
                else if (CriterionType.RESOURCECODE.equals(criterionType)) {
                    trackObjectId("ResourceCode", valueObjectId);
                }
            }

            writeCloseTag(stream, iSpacingMultiple + 1, "ResourceRequestCriterion");
        }

        writeCloseTag(stream, iSpacingMultiple, "ResourceRequest");
    }
        
    // Track each unique object id from a type
    protected void trackObjectId(String sClassName, ObjectId objId)
    {
        // Null ids are ignored, and each type name gets its own set, created on first use.
        if (objId == null) {
            return;
        }

        Set<ObjectId> hs = codeValuesByType.get(sClassName);

        if (hs == null) {
            hs = new HashSet<ObjectId>();
            codeValuesByType.put(sClassName, hs);
        }

        hs.add(objId);
    }

    /**
    * Internal use only!
    *
    */
    public void trackObjects(ObjectTracker objectTracker)
            throws BusinessObjectException, NetworkException, ServerException
    {
        for (Map.Entry<String, Set<ObjectId>> entry : codeValuesByType.entrySet()) {
            // ResourceCode ids are loaded from the session with only CodeTypeObjectId, so each
            // code can be reported under its code type. Every other bucket goes to the tracker as
            // a plain set.
            if ("ResourceCode".equals(entry.getKey())) {
                String[] codeTypeFields = new String[] { "CodeTypeObjectId" };

                Set<ObjectId> objectIds = entry.getValue();

                // A load call is made against the session for the ResourceCode bucket alone, and
                // it can raise server or network exceptions part way through tracking.
                BOIterator<ResourceCode> iterator = 
                    ResourceCode.load( this.session, codeTypeFields, 
                        objectIds.toArray( new ObjectId[objectIds.size()]) );

                // Track each resource code under its code type
                while( iterator.hasNext() ) {
                    ResourceCode code = iterator.next();

                    objectTracker.addCategorized( entry.getKey(), code.getCodeTypeObjectId(), code.getObjectId() );
                }
            }
            else {
                objectTracker.addAll(entry.getKey(), entry.getValue());
            }
        }
    }

    static void trackCodes(ObjectTracker objectTracker, 
            Map<ObjectId, Set<ObjectId>> codes, String sValueBusinessObjectName)
    {
        Iterator<Map.Entry<ObjectId, Set<ObjectId>>> itCodes = 
            codes.entrySet().iterator();

        // Each code type's value ids are reported under sValueBusinessObjectName, categorized by
        // the type id that is the map key.
        while (itCodes.hasNext()) {
            Map.Entry<ObjectId, Set<ObjectId>> entry = itCodes.next();
            objectTracker.addCategorizedAll(sValueBusinessObjectName, entry.getKey(), entry.getValue() );
        } 
    }
    
    public String[] mergeFields(String[] fields1, String[] fields2)
    {
        // Returns the union of both arrays without duplicates and in no set order; neither
        // argument may be null. {A,B} and {B,C} give A, B and C.
        Set<String> set = new HashSet<String>();
        for (String element : fields1)
            set.add(element);

        for (String element : fields2)
            set.add(element);

        String[] combinedFields = set.toArray(new String[0]);

        return combinedFields;
    }
 
    public void writeObjectWithTag(PrintStream stream, BusinessObject object, 
            Set<String> hsFields, int iSpacing)
            throws ServerException, NetworkException, BusinessObjectException
    {

        // Writes the object as one complete element at level iSpacing with body, details and extra
        // details. Unlike writeObject, writeBody is called without a null check, and no
        // ObjectWriter is involved.
        writeOpenTag(stream, iSpacing, getTagName());
        writeBody(stream, object, hsFields, getPadding(iSpacing + 1));
        writeDetails(stream, object, hsFields, iSpacing + 1);
        writeExtraDetails(stream, object, hsFields, iSpacing + 1);
        writeCloseTag(stream, iSpacing, getTagName());
    }
}
