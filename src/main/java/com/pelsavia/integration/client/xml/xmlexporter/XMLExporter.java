package com.pelsavia.integration.client.xml.xmlexporter;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.enm.SpreadPeriodType;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.Resource;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ProjectPortfolioExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ActivityCodeExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ActivityStepTemplateExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ResourceCurveExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ShiftExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ResourceAssignmentWriter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ProjectExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ResourceRoleWriter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.EpsExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.TimesheetAuditWriter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ProjectCodeAssignmentWriter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.RoleTeamWriter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ProjectIssueExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.BatchReportExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ObjectXmlExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.EPSNoteExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.RelationshipExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.UdfCodeExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ProjectBudgetChangeLogExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ProjectRiskExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.EPSSpendingPlanExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.WBSCategoryExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.DocumentExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.MethodologyExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.UserObsExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.DocumentStatusCodeExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.UserLicenseExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ResourceCodeAssignmentExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.DocumentCategoryExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.RoleRateExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.UDFValueExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ResourceRateExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.BaselineProjectWriter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.EPSFundingExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ProjectDocumentExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ResourceCodeExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ExpenseCategoryExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.GlobalProfileExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ProjectProfileExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ResourceExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.EPSBudgetChangeLogExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.IssueHistoryExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ProjectSpendingPlanExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.CurrencyExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ThresholdParameterExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.NotebookTopicExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.TimesheetExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ProjectFundingExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ProjectCodeExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.RiskTypeExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ResourceTeamExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ResourceAssignmentPeriodActualExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.TimesheetDelegateExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ProjectCodeUserExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.GlobalPreferencesFieldExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ActivityExpenseExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ProjectNoteExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ProjectResourceCategoryExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.UserExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ResourceCodeTypeExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.RoleLimitXmlExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ActivityOwnerExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.CalendarExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.UnitOfMeasureExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.FundingSourceExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.UserInterfaceViewExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ActivityCodeAssignmentExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.OverheadCodeExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ActivityStepExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.WbsExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ActivityCodeTypeExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.InitiationExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ActivityNoteExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ProjectResourceExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ActivityStepTemplateItemExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ObsExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ActivityPeriodActualExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.WbsMilestoneExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ProjectEstimateExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.UdfTypeExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.TimesheetPeriodExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ResourceAccessExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ProjectCodeTypeExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.UserFieldTitleExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ProjectThresholdExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ActivityExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.BaselineTypeExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.CostAccountExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.FinancialPeriodExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.RoleExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ScheduleOptionsExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The XMLExporter class is responsible for exporting business objects
 * in XML format.
 */
public class XMLExporter
{
    /**
     * Constructs an instance which will export BusinessObjects as XML using
     * the specified Session.
     *
     * @param    session    The Session to be used.
     */
    public XMLExporter(Session session)
    {
        _session = session;

        // Field initializers run before this body, so this sees the result of System.getProperty,
        // which is null when line.separator is unset; "\n" then replaces it.
        // setLineSeparator(null) yields "" instead, so the two null paths give different output.
        if (_sLineSeparator == null)
            _sLineSeparator = "\n";
    }

    /**
     * This will return string used for spacing.
     *
     * @return the spacing string
     */
    public String getSpacing()
    {
        // Never null: the field starts as a tab and the setter turns null into "".
        return _sSpacing;
    }

    /**
     * This will set the text string used for spacing.
     *
     * @param    sSpacing    The spacing string to be used.  If a value of null is
     *                       used an empty string will be substituted.
     */
    public void setSpacing(String sSpacing)
    {
        // A null argument turns indentation off; it does not restore the tab default. The new
        // value applies to exports started afterwards.
        if(sSpacing == null)
            _sSpacing = "";
        else
            _sSpacing = sSpacing;
    }

    /**
     * This will get the text string used for encoding for the export file.
     *
     * @return the encoding string
     */
    public String getEncoding()
    {
        // Never null or empty: the field starts as UTF-8 and the setter substitutes UTF-8 for null
        // or empty input.
        return _sEncoding;
    }

    /**
     * This will set the text string used for encoding for the export file.
     *
     * @param    sEncoding    The encoding string to be used.  If this string is
     *                        not supported by the virtual machine, then an UnsupportedEncodingException
     *                        will be thrown.  If a value of null or an empty string is used,
     *                        then the encoding string will be set to "UTF-8".
     * @throws    UnsupportedEncodingException
     */
    public void setEncoding(String sEncoding)
        throws UnsupportedEncodingException
    {
        // A null or empty name resets the encoding to UTF-8, which every Java platform is required
        // to support, so this branch cannot throw.
        if((sEncoding == null) || (sEncoding.length() == 0))
            _sEncoding = "UTF-8";
        else
        {
            // Check if the encoding is supported.
            PrintStream pstream = new PrintStream(
                                      new ByteArrayOutputStream(), false, sEncoding);

            // This assignment is reached only when the PrintStream above accepted the name. If the
            // constructor throws UnsupportedEncodingException, the previous encoding stays in
            // place, so a rejected name never reaches wrapOutput or the formatters.
            _sEncoding = sEncoding;
        }
    }

    /**
     * This will return the text string that is used for ending each line. The default
     * value is the system line separator.
     *
     * @return the line separator string
     */
    public String getLineSeparator()
    {
        // Never null once the constructor has run, but it can be "" after setLineSeparator(null).
        return _sLineSeparator;
    }

    // For the child exporters of this package.
    Session getSession() { return _session; }

    /**
     * This will set the text string that is used for ending each line.
     *
     * @param    sSeparator    The line separator string to be used.  If a value
     *                         of null is used, an empty string will be used.
     */
    public void setLineSeparator(String sSeparator)
    {
        // A null argument makes lines run together with no separator, unlike the constructor,
        // which falls back to "\n". The new value applies to exports started afterwards.
        if(sSeparator == null)
            _sLineSeparator = "";
        else
            _sLineSeparator = sSeparator;
    }

    /**
     * This will export a complete project to the specified stream.
     *
     * @param    os            Result output stream
     * @param    projectId     ID of the project to be exported
     * @param    projectFields The fields to be exported for this project
     * @param    listener      A listener for monitoring the export progress.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     * @throws    XMLExporterException
     */
    public void exportFullProject(OutputStream os,
        ObjectId projectId,
        String[] projectFields,
        XMLExporterListener listener)
        throws ServerException, NetworkException,
               BusinessObjectException, XMLExporterException
    {
        // Passes a null period type, which the five-argument method lets through because it
        // refuses only the NULL and HOUR constants.
        exportFullProject(os, projectId, projectFields, listener, null);
    }

    /**
     * This will export a complete project to the specified stream.
     *
     * @param    os            Result output stream
     * @param    projectId     ID of the project to be exported
     * @param    projectFields The fields to be exported for this project
     * @param    listener      A listener for monitoring the export progress.
     * @param    spreadPeriodType    The period type; NULL and HOUR are not supported
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     * @throws    XMLExporterException
     */
    public void exportFullProject(OutputStream os,
        ObjectId projectId,
        String[] projectFields,
        XMLExporterListener listener, SpreadPeriodType spreadPeriodType)
        throws ServerException, NetworkException,
               BusinessObjectException, XMLExporterException
    {
        // Only the NULL and HOUR constants are refused here. A Java null passes, because equals
        // with a null argument returns false, and the four-argument overload relies on that by
        // passing null. When the check does match, spreadPeriodType is non-null, so the
        // getDescription call in the message cannot fail.
        if(SpreadPeriodType.NULL.equals(spreadPeriodType) || SpreadPeriodType.HOUR.equals(spreadPeriodType))
        {
            throw new IllegalArgumentException("The SpreadPeriodType" + spreadPeriodType.getDescription() + " is not supported!");
        }
        // A new list is built on every call. A null listener leaves it empty rather than adding a
        // null entry.
        List<XMLExporterListener> listeners = new ArrayList<XMLExporterListener>();

        if(listener != null)
            listeners.add(listener);

        // Unlike the other export methods, no XMLFormatter and no wrapOutput stream is built here.
        // The exporter gets this instance, the session and the listener list, and os is passed on
        // as given, so a null os is not rejected by this class.
        ProjectXmlExporter fpe = new ProjectXmlExporter(_session, this,
                                                listeners);

        fpe.exportProject(os, projectId, projectFields, spreadPeriodType);
    }

    /** Marks the export as UN/CEFACT; stored for the caller, no exporter here reads it. */
    public void setUncefactExport(boolean bUncefactExport)
    {
        _bUncefactExport = bUncefactExport;
    }

    /**
     * Exports several complete projects into one document. Each project is exported as by
     * exportFullProject; the top-level elements of the later documents are added to the first,
     * leaving out those (same name and ObjectId) it already holds.
     */
    public void exportFullProjects(OutputStream os, List<ObjectId> projectIds, String[] projectFields,
        XMLExporterListener listener, SpreadPeriodType spreadPeriodType)
        throws ServerException, NetworkException, BusinessObjectException, XMLExporterException
    {
        if (projectIds.size() == 1)
        {
            exportFullProject(os, projectIds.get(0), projectFields, listener, spreadPeriodType);
            return;
        }
        Document doc = null;
        Set<String> written = new HashSet<String>();
        for (ObjectId projectId : projectIds)
        {
            Document d = exportToDocument(projectId, projectFields, listener, spreadPeriodType);
            if (doc == null)
                doc = d;
            Element root = doc.getDocumentElement();
            for (Node n = d.getDocumentElement().getFirstChild(); n != null; n = n.getNextSibling())
            {
                if (n.getNodeType() != Node.ELEMENT_NODE)
                    continue;
                String id = childText((Element) n, "ObjectId");
                String key = n.getNodeName() + ":" + (id != null ? id : n.getTextContent());
                if (written.add(key) && d != doc)
                {
                    root.appendChild(doc.importNode(n, true));
                    root.appendChild(doc.createTextNode(_sLineSeparator));
                }
            }
        }
        transform(null, new DOMSource(doc), os, null);
    }

    /**
     * Exports a complete project in MS Project XML: the project's XML is given task UIDs and
     * turned into MS Project XML by the stylesheet /com/pelsavia/xslt/P6ToMSP.xsl, with params as
     * its parameters. An activity keeps the UID held in its mspUDFTypeId UDF; the others get the
     * next free numbers. The UIDs are written into that UDF of the source and kept for getTaskUIDMap.
     */
    public void exportFullProjectToMSPXml(OutputStream os, ObjectId projectId, String[] projectFields,
        XMLExporterListener listener, SpreadPeriodType spreadPeriodType, ObjectId mspUDFTypeId,
        Map<Object, Object> params, Logger logger)
        throws ServerException, NetworkException, BusinessObjectException, XMLExporterException
    {
        Document doc = exportToDocument(projectId, projectFields, listener, spreadPeriodType);
        String typeId = String.valueOf(mspUDFTypeId);
        _taskUIDMap = new LinkedHashMap<ObjectId, Integer>();
        Map<Element, Element> newUIDs = new LinkedHashMap<Element, Element>();
        int maxUID = 0;
        NodeList acts = doc.getElementsByTagName("Activity");
        for (int i = 0; i < acts.getLength(); i++)
        {
            Element act = (Element) acts.item(i);
            Element uid = null;
            for (Node n = act.getFirstChild(); n != null; n = n.getNextSibling())
                if ("UDF".equals(n.getNodeName()) && typeId.equals(childText((Element) n, "TypeObjectId")))
                    uid = (Element) n;
            String v = childText(uid, "TextValue");
            if (v != null && v.trim().matches("\\d{1,9}"))
            {
                _taskUIDMap.put(ObjectId.fromString(childText(act, "ObjectId")), Integer.valueOf(v.trim()));
                maxUID = Math.max(maxUID, Integer.parseInt(v.trim()));
            }
            else
                newUIDs.put(act, uid);
        }
        for (Map.Entry<Element, Element> e : newUIDs.entrySet())
        {
            Element act = e.getKey();
            if (e.getValue() != null)
                act.removeChild(e.getValue());
            String ns = act.getNamespaceURI();
            Element udf = (Element) act.appendChild(doc.createElementNS(ns, "UDF"));
            udf.appendChild(doc.createElementNS(ns, "TypeObjectId")).setTextContent(typeId);
            udf.appendChild(doc.createElementNS(ns, "TextValue")).setTextContent(String.valueOf(++maxUID));
            _taskUIDMap.put(ObjectId.fromString(childText(act, "ObjectId")), maxUID);
        }
        if (logger != null)
            logger.log(Level.INFO, "Exported " + _taskUIDMap.size() + " activities, " + newUIDs.size() + " with new task UIDs");
        if (params != null)
            params.put("mspUDFTypeId", typeId);
        transform("/com/pelsavia/xslt/P6ToMSP.xsl", new DOMSource(doc), os, params);
    }

    /** The activity ObjectId to MS Project task UID map of the last exportFullProjectToMSPXml. */
    public Map<ObjectId, Integer> getTaskUIDMap()
    {
        return _taskUIDMap;
    }

    private Document exportToDocument(ObjectId projectId, String[] projectFields,
        XMLExporterListener listener, SpreadPeriodType spreadPeriodType)
        throws ServerException, NetworkException, BusinessObjectException, XMLExporterException
    {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        exportFullProject(bos, projectId, projectFields, listener, spreadPeriodType);
        try
        {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            return f.newDocumentBuilder().parse(new java.io.ByteArrayInputStream(bos.toByteArray()));
        }
        catch (Exception e)
        {
            throw new XMLExporterException("Unable to read the export of project " + projectId, e);
        }
    }

    /** Writes source to os through the stylesheet at the resource path xsl, or as it is when xsl is null. */
    private void transform(String xsl, DOMSource source, OutputStream os, Map<Object, Object> params)
        throws XMLExporterException
    {
        try
        {
            TransformerFactory tf = TransformerFactory.newInstance();
            Transformer t;
            if (xsl == null)
                t = tf.newTransformer();
            else
            {
                java.net.URL url = XMLExporter.class.getResource(xsl);
                if (url == null)
                    throw new XMLExporterException("Stylesheet not found: " + xsl);
                t = tf.newTransformer(new StreamSource(url.toExternalForm()));
            }
            if (params != null)
                for (Map.Entry<Object, Object> e : params.entrySet())
                    if (e.getKey() != null && e.getValue() != null)
                        t.setParameter(e.getKey().toString(), e.getValue());
            t.setOutputProperty(OutputKeys.ENCODING, _sEncoding);
            t.transform(source, new StreamResult(os));
        }
        catch (XMLExporterException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new XMLExporterException("Unable to write the export", e);
        }
    }

    private static String childText(Element parent, String name)
    {
        for (Node n = parent == null ? null : parent.getFirstChild(); n != null; n = n.getNextSibling())
            if (name.equals(n.getNodeName()))
                return n.getTextContent();
        return null;
    }

    /**
     * This will export a list of activities to the specified stream.
     *
     * @param  outputStream  Result output stream
     * @param  actFields     Array of Activity fields to be retrieved.
     * @param  whereClause   Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     */
    public void exportActivities(OutputStream outputStream,
                                 String[] actFields,
                                 String whereClause,
                                 String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        // Every export method builds a new exporter and a new XMLFormatter per call from the
        // current spacing, line separator and encoding. A setter call affects only exports started
        // after it, and nothing is kept between calls.
        ActivityExporter ae =
            new ActivityExporter(_session,
                                 new XMLFormatter(this.getSpacing(),
                                                  this.getLineSeparator(),
                                                  this.getEncoding()));

        // The where and order-by clauses are passed through untouched; how null or empty clauses
        // are treated is up to the exporter.
        ae.export(this.wrapOutput(outputStream),
                                  actFields,
                                  whereClause,
                                  orderByClause);
    }

    /**
     * This will export a list of activities together with their live spread
     * data.
     *
     * @param  outputStream The output stream where the xml persisted
     * @param  parent The parent project of the activities
     * @param  fields The fields to be exported for activities.
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @param  spreadFields Fields to be exported for the live spread data.
     * @param  periodType   Exported periods granularity for the spread data.
     * @param  startDate    Starting date for the exported live spread data.
     * @param  endDate      Ending date for the exported live spread data.
     * @param  includeCumulative Specifies if the cumulative spread data should
     *    also be exported.
     * @throws  ServerException
     * @throws  NetworkException
     * @throws  BusinessObjectException
     */
    public void exportActivitiesWithLiveSpread(OutputStream outputStream,
                                               Project parent,
                                               String [] fields,
                                               String whereClause,
                                               String orderByClause,
                                               String [] spreadFields,
                                               SpreadPeriodType periodType,
                                               Date startDate,
                                               Date endDate,
                                               boolean includeCumulative)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        // This uses the same ActivityExporter class as exportActivities; only the method called
        // differs.
        ActivityExporter  ae =
            new ActivityExporter(_session,
                                 new XMLFormatter(this.getSpacing(),
                                                  this.getLineSeparator(),
                                                  this.getEncoding()));

        // Unlike exportFullProject, the period type is not checked here; parent, period type and
        // dates go to the exporter unchanged.
        ae.exportWithSpread(this.wrapOutput(outputStream),
                                  parent, fields, whereClause, orderByClause,
                                  spreadFields, periodType, startDate, endDate,
                                  includeCumulative);
    }

    /**
     * This will export a list of activity code assignments to the specified stream.
     *
     * @param outputStream The output stream where the xml persisted
     * @param fields The fields to be exported
     * @param whereClause Where clause used to filter the result set.
     * @param orderByClause The order by clause used to sort the result set.
     * @throws    NetworkException
     * @throws    BusinessObjectException
     * @throws    ServerException
     */
    public void exportActivityCodeAssignments(OutputStream outputStream,
                                              String [] fields,
                                              String whereClause,
                                              String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        ActivityCodeAssignmentExporter acae =
            new ActivityCodeAssignmentExporter(_session,
                                               new XMLFormatter(this.getSpacing(),
                                                                this.getLineSeparator(),
                                                                this.getEncoding()));

        acae.export(this.wrapOutput(outputStream),
                                       fields,
                                       whereClause,
                                       orderByClause);
    }

    /**
     * This will export a list of activity codes onto the specified stream.
     *
     * @param  outputStream The output stream where the xml persisted
     * @param  fields The fields to be exported for activity code
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportActivityCodes(OutputStream outputStream,
                                    String [] fields,
                                    String whereClause,
                                    String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        ActivityCodeExporter ace =
            new ActivityCodeExporter(_session,
                                     new XMLFormatter(this.getSpacing(),
                                                      this.getLineSeparator(),
                                                      this.getEncoding()));

        ace.export(this.wrapOutput(outputStream),
                                      fields, whereClause, orderByClause);
    }

    /**
     * This will export a list of activity code types onto the specified stream.
     *
     * @param  outputStream The output stream where the xml persisted
     * @param  fields The fields to be exported for activity code type
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportActivityCodeTypes(OutputStream outputStream,
                                        String [] fields,
                                        String whereClause,
                                        String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        ActivityCodeTypeExporter actte =
            new ActivityCodeTypeExporter(_session,
                                         new XMLFormatter(this.getSpacing(),
                                                          this.getLineSeparator(),
                                                          this.getEncoding()));

        actte.export(this.wrapOutput(outputStream), fields,
                whereClause, orderByClause);
    }

    /**
     * This will export a list of activity expenses onto the specified stream.
     *
     * @param  outputStream The output stream where the xml persisted
     * @param  fields The fields to be exported for activity expense
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportActivityExpenses(OutputStream outputStream,
                                       String [] fields,
                                       String whereClause,
                                       String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        ActivityExpenseExporter activityExpenseExporter =
            new ActivityExpenseExporter(_session,
                           new XMLFormatter(this.getSpacing(),
                                            this.getLineSeparator(),
                                            this.getEncoding()));

        activityExpenseExporter.export(this.wrapOutput(outputStream), fields,
                whereClause, orderByClause);
    }

    /**
     * This will export a list of activity notes onto the specified stream.
     *
     * @param  outputStream The output stream where the xml persisted
     * @param  fields The fields to be exported for activity note
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportActivityNotes(OutputStream outputStream,
                                    String [] fields,
                                    String whereClause,
                                    String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        ActivityNoteExporter ae =
            new ActivityNoteExporter(_session,
                           new XMLFormatter(this.getSpacing(),
                                            this.getLineSeparator(),
                                            this.getEncoding()));

        ae.export(this.wrapOutput(outputStream), fields,
                whereClause, orderByClause);
    }

    /**
     * Exports the activity owners to the specified output stream.
     *
     * @param  outputStream The output stream
     * @param  fields Array specifying list of fields to export
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public void exportActivityOwners(OutputStream outputStream,
                                     String[] fields,
                                     String whereClause,
                                     String orderByClause)
        throws ServerException, NetworkException,
               BusinessObjectException
    {
        ActivityOwnerExporter aoe =
            new ActivityOwnerExporter(_session,
                                      new XMLFormatter(this.getSpacing(),
                                                       this.getLineSeparator(),
                                                       this.getEncoding()));

        aoe.export(this.wrapOutput(outputStream),
                                       fields, whereClause, orderByClause);
    }

    /**
     * This will export a list of activity period actuals onto the specified stream.
     *
     * @param  outputStream The output stream where the xml persisted
     * @param  fields The fields to be exported for activity period actual
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws    NetworkException
     * @throws    BusinessObjectException
     * @throws    ServerException
     */
    public void exportActivityPeriodActuals(OutputStream outputStream,
                                            String [] fields,
                                            String whereClause,
                                            String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        ActivityPeriodActualExporter apae =
            new ActivityPeriodActualExporter(_session,
                               new XMLFormatter(this.getSpacing(),
                                                this.getLineSeparator(),
                                                this.getEncoding()));

        apae.export(this.wrapOutput(outputStream),
                                       fields,
                                       whereClause,
                                       orderByClause);
    }

    /**
     * Exports the activity steps to the specified output stream.
     *
     * @param  outputStream
     * @param  fields
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public void exportActivitySteps(OutputStream outputStream,
                                    String[] fields,
                                    String whereClause,
                                    String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        ActivityStepExporter ase =
            new ActivityStepExporter(_session,
                                     new XMLFormatter(this.getSpacing(),
                                                      this.getLineSeparator(),
                                                      this.getEncoding()));

        ase.export(this.wrapOutput(outputStream),
                                      fields,
                                      whereClause,
                                      orderByClause);
    }

    /**
     * Exports the activity step templates to the specified output stream.
     *
     * @param  outputStream
     * @param  fields
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public void exportActivityStepTemplates(OutputStream outputStream,
                                    String[] fields,
                                    String whereClause,
                                    String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        ActivityStepTemplateExporter astee =
            new ActivityStepTemplateExporter(_session,
                                             new XMLFormatter(this.getSpacing(),
                                                              this.getLineSeparator(),
                                                              this.getEncoding()));

        astee.export(this.wrapOutput(outputStream),
                                           fields,
                                           whereClause,
                                           orderByClause);
    }

    /**
     * Exports the activity step template items to the specified output stream.
     *
     * @param  outputStream
     * @param  fields
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public void exportActivityStepTemplateItems(OutputStream outputStream,
                                    String[] fields,
                                    String whereClause,
                                    String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        ActivityStepTemplateItemExporter astie =
            new ActivityStepTemplateItemExporter(_session,
                                                 new XMLFormatter(this.getSpacing(),
                                                                  this.getLineSeparator(),
                                                                  this.getEncoding()));
        astie.export(this.wrapOutput(outputStream),
                                               fields,
                                               whereClause,
                                               orderByClause);
    }

    /**
     * This will export a list of baseline projects onto the specified stream.
     *
     * @param  outputStream The output stream where the xml persisted
     * @param  fields The fields to be exported
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws    NetworkException
     * @throws    BusinessObjectException
     * @throws    ServerException
     */
    public void exportBaselineProjects(OutputStream outputStream,
                                       String [] fields,
                                       String whereClause,
                                       String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        BaselineProjectWriter bpw =
            new BaselineProjectWriter(_session,
                                      new XMLFormatter(this.getSpacing(),
                                                       this.getLineSeparator(),
                                                       this.getEncoding()));

        bpw.export(this.wrapOutput(outputStream),
                                       fields, whereClause, orderByClause);
    }

    /**
     * This will export a list of baseline types onto the specified stream.
     *
     * @param  outputStream The output stream where the xml persisted
     * @param  fields The fields to be exported for baseline type
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportBaselineTypes(OutputStream outputStream,
                                    String [] fields,
                                    String whereClause,
                                    String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        BaselineTypeExporter btae =
            new BaselineTypeExporter(_session,
                                     new XMLFormatter(this.getSpacing(),
                                                      this.getLineSeparator(),
                                                      this.getEncoding()));

        btae.export(this.wrapOutput(outputStream),
                                      fields, whereClause, orderByClause);
    }

    /**
     * Exports the batch reports to the specified output stream.
     *
     * @param  outputStream
     * @param  fields
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportBatchReports(OutputStream outputStream,
                                   String [] fields,
                                   String whereClause,
                                   String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        BatchReportExporter bre = new BatchReportExporter(_session,
                                            new XMLFormatter(this.getSpacing(),
                                                             this.getLineSeparator(),
                                                             this.getEncoding()));

        bre.export(this.wrapOutput(outputStream), fields,
                whereClause, orderByClause);
    }

    /**
     * This will export a list of project budget change logs onto the specified stream.
     *
     * @param  outputStream The output stream where the xml persisted
     * @param  fields The fields to be exported
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportProjectBudgetChangeLogs(OutputStream outputStream,
                                              String [] fields,
                                              String whereClause,
                                              String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        ProjectBudgetChangeLogExporter pbcle =
            new ProjectBudgetChangeLogExporter(_session,
                                               new XMLFormatter(this.getSpacing(),
                                                                this.getLineSeparator(),
                                                                this.getEncoding()));

        pbcle.export(this.wrapOutput(outputStream),
                                               fields, whereClause, orderByClause);
    }

    /**
     * This will export a list of calendars onto the specified stream.
     *
     * @param  outputStream    The output stream where the xml persisted.
     * @param  fields          Fields to be exported.
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportCalendars(OutputStream outputStream,
                                String [] fields,
                                String whereClause,
                                String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        CalendarExporter ce =
            new CalendarExporter(_session,
                                 new XMLFormatter(this.getSpacing(),
                                                  this.getLineSeparator(),
                                                  this.getEncoding()));

        ce.export(this.wrapOutput(outputStream),
                                  fields, whereClause, orderByClause);
    }

    /**
     * This will export a list of cost accounts onto the specified stream.
     *
     * @param  outputStream The output stream where the xml persisted
     * @param  fields The fields to be exported
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportCostAccounts(OutputStream outputStream,
                                   String [] fields,
                                   String whereClause,
                                   String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {

        CostAccountExporter cae = new CostAccountExporter(_session,
                                                new XMLFormatter(this.getSpacing(),
                                                                 this.getLineSeparator(),
                                                                 this.getEncoding()));

        cae.export(this.wrapOutput(outputStream),
                                       fields,
                                       whereClause,
                                       orderByClause);
    }

    /**
     * This will export a list of currencies onto the specified stream.
     *
     * @param  outputStream The output stream where the xml persisted
     * @param  fields The fields to be exported
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportCurrencies(OutputStream outputStream,
                                 String [] fields,
                                 String whereClause,
                                 String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        CurrencyExporter ce =
            new CurrencyExporter(_session,
                                 new XMLFormatter(this.getSpacing(),
                                                  this.getLineSeparator(),
                                                  this.getEncoding()));

        ce.export(this.wrapOutput(outputStream),
                                  fields,
                                  whereClause,
                                  orderByClause);
    }

    /**
     * This will export a list of documents onto the specified stream.
     *
     * @param  outputStream The output stream where the xml persisted
     * @param  fields The fields to be exported
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportDocuments(OutputStream outputStream,
                                String [] fields,
                                String whereClause,
                                String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        DocumentExporter de = new DocumentExporter(_session,
                                               new XMLFormatter(this.getSpacing(),
                                                                this.getLineSeparator(),
                                                                this.getEncoding()));

        de.export(this.wrapOutput(outputStream), fields,
                whereClause, orderByClause);
    }

    /**
     * This will export a list of document status codes onto the specified
     * stream.
     *
     * @param  outputStream The output stream where the xml persisted
     * @param  fields The fields to be exported
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportDocumentStatusCodes(OutputStream outputStream,
                                          String [] fields,
                                          String whereClause,
                                          String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        DocumentStatusCodeExporter dsce =
            new DocumentStatusCodeExporter(_session,
                                           new XMLFormatter(this.getSpacing(),
                                                            this.getLineSeparator(),
                                                            this.getEncoding()));

        dsce.export(this.wrapOutput(outputStream),
                                           fields,
                                           whereClause,
                                           orderByClause);
    }

    /**
     * This will export a list of Document Category onto the specified stream.
     *
     * @param  outputStream The output stream where the xml persisted
     * @param  fields The fields to be exported for document category
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportDocumentCategories(OutputStream outputStream,
                                         String[] fields,
                                         String whereClause,
                                         String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        DocumentCategoryExporter dce =
            new DocumentCategoryExporter(_session,
                                         new XMLFormatter(this.getSpacing(),
                                                          this.getLineSeparator(),
                                                          this.getEncoding()));

        dce.export(this.wrapOutput(outputStream), fields,
                whereClause, orderByClause);
    }

    /**
     * This will export a list of EPS onto the specified stream.
     *
     * @param  outputStream The output stream where the xml persisted
     * @param  fields The fields to be exported
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportEPS(OutputStream outputStream,
                          String [] fields,
                          String whereClause,
                          String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        EpsExporter ee = new EpsExporter(_session,
                                         new XMLFormatter(this.getSpacing(),
                                                          this.getLineSeparator(),
                                                          this.getEncoding()));

        ee.export(this.wrapOutput(outputStream), fields,
                whereClause, orderByClause);
    }

    /**
     * This will export the EPS with the summarized spread.
     *
     * @param  outputStream The output stream where the xml persisted
     * @param  fields The fields to be exported for EPS
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @param spreadFields Fields to be exported for the spread data.
     * @param  periodType   Exported periods granularity for the spread data.
     * @param  startDate    Starting date for the exported spread data.
     * @param  endDate      Ending date for the exported spread data.
     * @param  includeCumulative_ Specifies if the cumulative spread data should
     *    also be exported.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportEPSWithSummarizedSpread(OutputStream outputStream,
                                              String [] fields,
                                              String whereClause,
                                              String orderByClause,
                                              String [] spreadFields,
                                              SpreadPeriodType periodType,
                                              Date startDate,
                                              Date endDate,
                                              boolean includeCumulative_)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        // This uses the same EpsExporter class as exportEPS, with the spread variant of its export
        // call.
        EpsExporter ee =
            new EpsExporter(_session,
                            new XMLFormatter(this.getSpacing(),
                                             this.getLineSeparator(),
                                             this.getEncoding()));

        // The parent argument is null, so this EPS spread export is not scoped to a parent object;
        // only the clauses select the EPS nodes.
        ee.exportWithSpread(this.wrapOutput(outputStream),
                                  null, fields, whereClause, orderByClause,
                                  spreadFields, periodType,
                                  startDate, endDate, includeCumulative_);
    }

    /**
     * Exports epsBudgetChangeLogs to the specified output stream.
     *
     * @param  outputStream
     * @param  fields
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportEPSBudgetChangeLogs(OutputStream outputStream,
                                          String [] fields,
                                          String whereClause,
                                          String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        EPSBudgetChangeLogExporter epsbcle =
            new EPSBudgetChangeLogExporter(_session,
                           new XMLFormatter(this.getSpacing(),
                                            this.getLineSeparator(),
                                            this.getEncoding()));

        epsbcle.export(this.wrapOutput(outputStream),
                                           fields, whereClause, orderByClause);
    }

    /**
     * Exports epsFundings to the specified output stream.
     *
     * @param  outputStream
     * @param  fields
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportEPSFundings(OutputStream outputStream,
                                  String [] fields,
                                  String whereClause,
                                  String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        EPSFundingExporter epsfe =
            new EPSFundingExporter(_session,
                       new XMLFormatter(this.getSpacing(),
                                        this.getLineSeparator(),
                                        this.getEncoding()));

        epsfe.export(this.wrapOutput(outputStream),
                                           fields, whereClause, orderByClause);
    }

    /**
     * This will export the EPS notes to the specified stream.
     *
     * @param  outputStream The output stream where the xml persisted
     * @param  fields The fields to export for EPS notes
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportEPSNotes(OutputStream outputStream,
                               String [] fields,
                               String whereClause,
                               String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        EPSNoteExporter ee =
            new EPSNoteExporter(_session,
                                new XMLFormatter(this.getSpacing(),
                                                 this.getLineSeparator(),
                                                 this.getEncoding()));

        ee.export(this.wrapOutput(outputStream), fields,
                whereClause, orderByClause);
    }

    /**
     * Exports epsSpendingPlans to the specified output stream.
     *
     * @param  outputStream
     * @param  fields
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportEPSSpendingPlans(OutputStream outputStream,
                                       String [] fields,
                                       String whereClause,
                                       String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        EPSSpendingPlanExporter epsspe =
            new EPSSpendingPlanExporter(_session,
                            new XMLFormatter(this.getSpacing(),
                                             this.getLineSeparator(),
                                             this.getEncoding()));

        epsspe.export(this.wrapOutput(outputStream),
                                          fields, whereClause, orderByClause);
    }

    /**
     * This will export a list of expense categories onto the specified stream.
     *
     * @param  outputStream The output stream where the xml persisted
     * @param  fields The fields to be exported for expense category
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportExpenseCategories(OutputStream outputStream,
                                        String [] fields,
                                        String whereClause,
                                        String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        ExpenseCategoryExporter ece =
            new ExpenseCategoryExporter(_session,
                                        new XMLFormatter(this.getSpacing(),
                                                         this.getLineSeparator(),
                                                         this.getEncoding()));

        ece.export(this.wrapOutput(outputStream),
                                       fields, whereClause, orderByClause);
    }

    /**
     * This will export a list of financial periods onto the specified stream.
     *
     * @param  outputStream The output stream where the xml persisted
     * @param  fields The fields to be exported for financial period
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportFinancialPeriods(OutputStream outputStream,
                                       String [] fields,
                                       String whereClause,
                                       String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        FinancialPeriodExporter fpe =
            new FinancialPeriodExporter(_session,
                            new XMLFormatter(this.getSpacing(),
                                             this.getLineSeparator(),
                                             this.getEncoding()));

        fpe.export(this.wrapOutput(outputStream),
                                          fields, whereClause, orderByClause);
    }

    /**
     * This will export a list of Funding Sources onto the specified stream.
     *
     * @param  outputStream The output stream where the xml persisted
     * @param  fields The fields to be exported for funding source
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportFundingSources(OutputStream outputStream,
                                     String[] fields,
                                     String whereClause,
                                     String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        FundingSourceExporter fse =
            new FundingSourceExporter(_session,
                                      new XMLFormatter(this.getSpacing(),
                                                       this.getLineSeparator(),
                                                       this.getEncoding()));

        fse.export(this.wrapOutput(outputStream), fields, whereClause,
                orderByClause);
    }

    /**
     * This will export a list of global preferences onto the specified
     * stream.
     *
     * @param  outputStream The output stream where the xml persisted
     * @param  fields The fields to be exported for global preference
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportGlobalPreferences(OutputStream outputStream,
                                        String [] fields)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        GlobalPreferencesFieldExporter gpe =
            new GlobalPreferencesFieldExporter(_session,
                                         new XMLFormatter(this.getSpacing(),
                                                          this.getLineSeparator(),
                                                          this.getEncoding()));

        // Both the where and the order-by clause are passed as null, so this method offers no
        // filtering or sorting of global preferences.
        gpe.export(this.wrapOutput(outputStream), fields, null, null);
    }


    /**
     * This will export a list of global profiles onto the specified stream.
     *
     * @param  outputStream The output stream where the xml persisted
     * @param  fields The fields to be exported for global profile
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportGlobalProfiles(OutputStream outputStream,
                                     String [] fields,
                                     String whereClause,
                                     String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        GlobalProfileExporter gpe =
            new GlobalProfileExporter(_session,
                                      new XMLFormatter(this.getSpacing(),
                                                       this.getLineSeparator(),
                                                       this.getEncoding()));

        gpe.export(this.wrapOutput(outputStream), fields, whereClause,
                orderByClause);
    }

    /**
     * This will export a list of initiations onto the specified stream.
     *
     * @param  outputStream The output stream where the xml persisted
     * @param  fields The fields to be exported for initiation
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportInitiations(OutputStream outputStream,
                                  String [] fields,
                                  String whereClause,
                                  String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        InitiationExporter ie =
            new InitiationExporter(_session,
                                   new XMLFormatter(this.getSpacing(),
                                                    this.getLineSeparator(),
                                                    this.getEncoding()));

        ie.export(this.wrapOutput(outputStream), fields, whereClause,
                orderByClause);
    }

    /**
     * This will export a list of issue histories onto the specified stream.
     *
     * @param  outputStream The output stream where the xml persisted
     * @param  fields The fields to be exported for issue history
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportIssueHistories(OutputStream outputStream,
                                     String [] fields,
                                     String whereClause,
                                     String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        IssueHistoryExporter ihe =
            new IssueHistoryExporter(_session,
                                     new XMLFormatter(this.getSpacing(),
                                                      this.getLineSeparator(),
                                                      this.getEncoding()));

        ihe.export(this.wrapOutput(outputStream), fields, whereClause,
                orderByClause);
    }

    /**
     * This will export a list of Methodology onto the specified stream.
     *
     * @param  outputStream The output stream where the xml persisted
     * @param  fields The fields to be exported for methodology
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportMethodologies(OutputStream outputStream,
                                    String[] fields,
                                    String whereClause,
                                    String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        MethodologyExporter me =
            new MethodologyExporter(_session,
                                    new XMLFormatter(this.getSpacing(),
                                                     this.getLineSeparator(),
                                                     this.getEncoding()));

        me.export(this.wrapOutput(outputStream), fields, whereClause,
                orderByClause);
    }

    /**
     * This will export a list of notebook topics onto the specified stream.
     *
     * @param  outputStream The output stream where the xml persisted
     * @param  fields The fields to be exported for notebook topic
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportNotebookTopics(OutputStream outputStream,
                                     String [] fields,
                                     String whereClause,
                                     String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        NotebookTopicExporter nte =
            new NotebookTopicExporter(_session,
                                      new XMLFormatter(this.getSpacing(),
                                                       this.getLineSeparator(),
                                                       this.getEncoding()));

        nte.export(this.wrapOutput(outputStream), fields, whereClause,
                orderByClause);
    }

    /**
     * This will export a list of OBS structure onto the specified stream.
     *
     * @param  outputStream The output stream where the xml persisted
     * @param  fields The fields to be exported for obs
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportOBS(OutputStream outputStream,
                          String [] fields,
                          String whereClause,
                          String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        ObsExporter oe = new ObsExporter(_session,
                                         new XMLFormatter(this.getSpacing(),
                                                          this.getLineSeparator(),
                                                          this.getEncoding()));

        oe.export(this.wrapOutput(outputStream), fields, whereClause,
                orderByClause);
    }

    /**
     * This will export a list of overhead codes onto the specified stream.
     *
     * @param  outputStream The output stream where the xml persisted
     * @param  fields The fields to be exported for overhead code
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportOverheadCodes(OutputStream outputStream,
                                    String [] fields,
                                    String whereClause,
                                    String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        OverheadCodeExporter oce =
            new OverheadCodeExporter(_session,
                                     new XMLFormatter(this.getSpacing(),
                                                      this.getLineSeparator(),
                                                      this.getEncoding()));

        oce.export(this.wrapOutput(outputStream),
                                      fields, whereClause, orderByClause);
    }

    /**
     * This will export a list of projects onto the specified stream.
     *
     * @param  outputStream The output stream where the xml persisted
     * @param  fields The fields to be exported for project
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportProjects(OutputStream outputStream,
                               String [] fields,
                               String whereClause,
                               String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        ProjectExporter pe =
            new ProjectExporter(_session,
                                new XMLFormatter(this.getSpacing(),
                                                 this.getLineSeparator(),
                                                 this.getEncoding()));

        pe.export(this.wrapOutput(outputStream), fields, whereClause,
                orderByClause);
    }

    /**
     * This will export a list of projects with summarized time based spread data.
     *
     * @param outputStream The output stream where the xml persisted
     * @param fields Fields to be exported.
     * @param whereClause Where clause used to filter the result set.
     * @param orderByClause The order by clause used to sort the result set.
     * @param spreadFields The fields to be summarized.
     * @param   periodType The period type of the spread data.
     * @param   startDate The start date of the spread date range.
     * @param   endDate The end date of the spread date range.
     * @param   includeCumulative Specifies if the cumulative spread data should
     * also be exported.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public void exportProjectsWithSummarizedSpread
                                             (OutputStream outputStream,
                                              String [] fields,
                                              String whereClause,
                                              String orderByClause,
                                              String [] spreadFields,
                                              SpreadPeriodType periodType,
                                              Date startDate,
                                              Date endDate,
                                              boolean includeCumulative)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        // This uses the same ProjectExporter class as exportProjects, with the spread variant of
        // its export call.
        ProjectExporter pe =
            new ProjectExporter(_session,
                            new XMLFormatter(this.getSpacing(),
                                             this.getLineSeparator(),
                                             this.getEncoding()));

        // The parent argument is null, so the selection of projects comes from the where clause
        // alone, not from a parent object.
        pe.exportWithSpread(this.wrapOutput(outputStream),
                                   null, fields, whereClause, orderByClause,
                                   spreadFields, periodType,
                                   startDate, endDate, includeCumulative);
    }

    /**
     * This will export a list of project code assignments
     * onto the specified stream.
     *
     * @param  outputStream The output stream where the xml persisted
     * @param  fields Single dimensional array of fields to export
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportProjectCodeAssignments(OutputStream outputStream,
                                             String [] fields,
                                             String whereClause,
                                             String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        ProjectCodeAssignmentWriter pcaw =
            new ProjectCodeAssignmentWriter(_session,
                                            new XMLFormatter(this.getSpacing(),
                                                             this.getLineSeparator(),
                                                             this.getEncoding()));

        pcaw.export(this.wrapOutput(outputStream), fields,
                whereClause, orderByClause);
    }

    /**
     * This will export a list of project codes onto the specified stream.
     *
     * @param  outputStream The output stream where the xml persisted
     * @param  fields The fields to be exported for project code
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportProjectCodes(OutputStream outputStream,
                                   String [] fields,
                                   String whereClause,
                                   String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        ProjectCodeExporter pce =
            new ProjectCodeExporter(_session,
                                    new XMLFormatter(this.getSpacing(),
                                                     this.getLineSeparator(),
                                                     this.getEncoding()));

        pce.export(this.wrapOutput(outputStream), fields, whereClause,
                orderByClause);
    }

    /**
     * This will export a list of project code type onto the specified stream.
     *
     * @param  outputStream The output stream where the xml persisted
     * @param  fields The fields to be exported for project code type
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportProjectCodeTypes(OutputStream outputStream,
                                       String [] fields,
                                       String whereClause,
                                       String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        ProjectCodeTypeExporter pcte =
            new ProjectCodeTypeExporter(_session,
                            new XMLFormatter(this.getSpacing(),
                                             this.getLineSeparator(),
                                             this.getEncoding()));

        pcte.export(this.wrapOutput(outputStream), fields,
                whereClause, orderByClause);
    }

    /**
     * This will export a list of project code users onto the specified stream.
     *
     * @param  outputStream The output stream where the xml persisted
     * @param  fields The fields to be exported for project code user
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportProjectCodeUsers(OutputStream outputStream,
                                       String [] fields,
                                       String whereClause,
                                       String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        ProjectCodeUserExporter pcue =
            new ProjectCodeUserExporter(_session,
                            new XMLFormatter(this.getSpacing(),
                                             this.getLineSeparator(),
                                             this.getEncoding()));

        pcue.export(this.wrapOutput(outputStream), fields,
                whereClause, orderByClause);
    }

    /**
     * This will export a list of project documents onto the specified stream.
     *
     * @param  outputStream The output stream where the xml persisted
     * @param  fields The fields to be exported for project document
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportProjectDocuments(OutputStream outputStream,
                                       String [] fields,
                                       String whereClause,
                                       String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        ProjectDocumentExporter pde =
            new ProjectDocumentExporter(_session,
                            new XMLFormatter(this.getSpacing(),
                                             this.getLineSeparator(),
                                             this.getEncoding()));

        pde.export(this.wrapOutput(outputStream), fields,
                whereClause, orderByClause);
    }

    /**
     * This will export a list of project estimates onto the specified stream.
     *
     * @param  outputStream The output stream where the xml persisted
     * @param  fields The fields to be exported for project estimate
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public void exportProjectEstimates(OutputStream outputStream,
                                       String [] fields,
                                       String whereClause,
                                       String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        ProjectEstimateExporter pee =
            new ProjectEstimateExporter(_session,
                            new XMLFormatter(this.getSpacing(),
                                             this.getLineSeparator(),
                                             this.getEncoding()));

        pee.export(this.wrapOutput(outputStream), fields,
                whereClause, orderByClause);
    }

    /**
     * This will export a list of project fundings onto the specified stream.
     *
     * @param  outputStream The output stream where the xml persisted
     * @param  fields The fields to be exported for project funding
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws ServerException
     * @throws    NetworkException
     * @throws BusinessObjectException
     */
    public void exportProjectFundings(OutputStream outputStream,
                                      String [] fields,
                                      String whereClause,
                                      String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        ProjectFundingExporter pfe =
            new ProjectFundingExporter(_session,
                           new XMLFormatter(this.getSpacing(),
                                            this.getLineSeparator(),
                                            this.getEncoding()));

        pfe.export(this.wrapOutput(outputStream), fields,
                whereClause, orderByClause);
    }

    /**
     * This will export a list of project issues onto the specified stream.
     *
     * @param  outputStream The output stream where the xml persisted
     * @param  fields The fields to be exported for project issue
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportProjectIssues(OutputStream outputStream,
                                    String [] fields,
                                    String whereClause,
                                    String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        ProjectIssueExporter pie =
            new ProjectIssueExporter(_session,
                                     new XMLFormatter(this.getSpacing(),
                                                      this.getLineSeparator(),
                                                      this.getEncoding()));

        pie.export(this.wrapOutput(outputStream), fields, whereClause,
                orderByClause);
    }

    /**
     * This will export a list of project notes onto the specified stream.
     *
     * @param  outputStream The output stream where the xml persisted
     * @param  fields The fields to be exported for project note
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportProjectNotes(OutputStream outputStream,
                                   String [] fields,
                                   String whereClause,
                                   String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        ProjectNoteExporter pne =
            new ProjectNoteExporter(_session,
                                    new XMLFormatter(this.getSpacing(),
                                                     this.getLineSeparator(),
                                                     this.getEncoding()));

        pne.export(this.wrapOutput(outputStream), fields, whereClause,
                orderByClause);
    }

    /**
     * This will export a list of project portfolio onto the specified stream.
     *
     * @param  outputStream The output stream where the xml persisted
     * @param  fields The fields to be exported for project portfolio
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportProjectPortfolios(OutputStream outputStream,
                                        String [] fields,
                                        String whereClause,
                                        String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        ProjectPortfolioExporter ppe =
            new ProjectPortfolioExporter(_session,
                                         new XMLFormatter(this.getSpacing(),
                                                          this.getLineSeparator(),
                                                          this.getEncoding()));

        ppe.export(this.wrapOutput(outputStream), fields, whereClause,
                orderByClause);
    }

    /**
     * This will export a list of project profiles onto the specified stream.
     *
     * @param  outputStream The output stream where the xml persisted
     * @param  fields The fields to be exported for project profile
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportProjectProfiles(OutputStream outputStream,
                                      String [] fields,
                                      String whereClause,
                                      String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        ProjectProfileExporter ppe =
            new ProjectProfileExporter(_session,
                           new XMLFormatter(this.getSpacing(),
                                            this.getLineSeparator(),
                                            this.getEncoding()));

        ppe.export(this.wrapOutput(outputStream), fields,
                whereClause, orderByClause);
    }

    /**
     * This will export a list of project resources onto the specified stream.
     *
     * @param  outputStream The output stream where the xml persisted
     * @param  fields The fields to be exported for project resource
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportProjectResources(OutputStream outputStream,
                                       String [] fields,
                                       String whereClause,
                                       String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        ProjectResourceExporter pre =
            new ProjectResourceExporter(_session,
                            new XMLFormatter(this.getSpacing(),
                                             this.getLineSeparator(),
                                             this.getEncoding()));

        pre.export(this.wrapOutput(outputStream), fields,
                whereClause, orderByClause);
    }

    /**
     * This will export a list of Project Resource Category onto the specified stream.
     *
     * @param  outputStream The output stream where the xml persisted
     * @param  fields The fields to be exported for project resource category
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportProjectResourceCategories(OutputStream outputStream,
                                                String[] fields,
                                                String whereClause,
                                                String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        ProjectResourceCategoryExporter prce =
            new ProjectResourceCategoryExporter(_session,
                                                new XMLFormatter(this.getSpacing(),
                                                                 this.getLineSeparator(),
                                                                 this.getEncoding()));

        prce.export(this.wrapOutput(outputStream),
                                               fields, whereClause, orderByClause);
    }

    /**
     * This will export a list of project resource quantities
     * onto the specified stream.
     *
     * @param  outputStream The output stream where the xml persisted
     * @param  fields Array specifying list of fields to export
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportProjectResourceQuantities(OutputStream outputStream,
                                                String[] fields,
                                                String whereClause,
                                                String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        // The exporter is given only the session and a formatter; the other arguments go to export
        // unchanged.
        ObjectXmlExporter ncae =
            new ObjectXmlExporter(_session,
                           new XMLFormatter(this.getSpacing(),
                                            this.getLineSeparator(),
                                            this.getEncoding()));

        ncae.export(this.wrapOutput(outputStream),
                                          fields, whereClause, orderByClause);
    }

    /**
     * This will export a list of project risks onto the specified stream.
     *
     * @param  outputStream The output stream where the xml persisted
     * @param  fields The fields to be exported for project risk
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportProjectRisks(OutputStream outputStream,
                                   String [] fields,
                                   String whereClause,
                                   String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        ProjectRiskExporter pre =
            new ProjectRiskExporter(_session,
                                    new XMLFormatter(this.getSpacing(),
                                                     this.getLineSeparator(),
                                                     this.getEncoding()));

        pre.export(this.wrapOutput(outputStream), fields,
                whereClause, orderByClause);
    }

    /**
     * This will export a list of project spending plans onto the specified stream.
     *
     * @param  outputStream The output stream where the xml persisted
     * @param  fields The fields to be exported for project spending plan
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportProjectSpendingPlans(OutputStream outputStream,
                                           String [] fields,
                                           String whereClause,
                                           String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        ProjectSpendingPlanExporter pspe =
            new ProjectSpendingPlanExporter(_session,
                            new XMLFormatter(this.getSpacing(),
                                             this.getLineSeparator(),
                                             this.getEncoding()));

        pspe.export(this.wrapOutput(outputStream), fields,
                whereClause, orderByClause);
    }

    /**
     * Exports projectThresholds to the specified output stream.
     *
     * @param  outputStream
     * @param  fields
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportProjectThresholds(OutputStream outputStream,
                                        String [] fields,
                                        String whereClause,
                                        String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        ProjectThresholdExporter pte =
            new ProjectThresholdExporter(_session,
                             new XMLFormatter(this.getSpacing(),
                                              this.getLineSeparator(),
                                              this.getEncoding()));

        pte.export(this.wrapOutput(outputStream),
                                              fields, whereClause, orderByClause);
    }

    /**
     * This will export a list of relationships onto the specified stream.
     *
     * @param  outputStream The output stream where the xml persisted
     * @param  fields The fields to be exported for relationship
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportRelationships(OutputStream outputStream,
                                    String [] fields,
                                    String whereClause,
                                    String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        RelationshipExporter r = new RelationshipExporter(_session,
                                            new XMLFormatter(this.getSpacing(),
                                                             this.getLineSeparator(),
                                                             this.getEncoding()));

        r.export(this.wrapOutput(outputStream), fields,
                whereClause, orderByClause);
    }

    /**
     * This will export a list of Resources onto the specified stream.
     *
     * @param  outputStream The output stream where the xml persisted
     * @param  fields The fields to export for resources
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportResources(OutputStream outputStream,
                                String [] fields,
                                String whereClause,
                                String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        ResourceExporter re = new ResourceExporter(_session,
                                               new XMLFormatter(this.getSpacing(),
                                                                this.getLineSeparator(),
                                                                this.getEncoding()));

        re.export(this.wrapOutput(outputStream), fields,
                whereClause, orderByClause);
    }

    /**
     * This will export a list of resource access entries to the specified stream.
     *
     * @param  outputStream The output stream where the xml persisted
     * @param  fields Single dimensional array of fields to export
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportResourceAccess(OutputStream outputStream,
                                     String [] fields,
                                     String whereClause,
                                     String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        ResourceAccessExporter rae =
            new ResourceAccessExporter(_session,
                                       new XMLFormatter(this.getSpacing(),
                                                        this.getLineSeparator(),
                                                        this.getEncoding()));

        rae.export(this.wrapOutput(outputStream), fields,
                whereClause, orderByClause);
    }

    /**
     * This will export a list of resource assignment period actuals on the
     * specified stream.
     *
     * @param  outputStream The output stream where the xml persisted
     * @param  fields The fields to export for the resource assignment period
     * actuals
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportResourceAssignmentPeriodActuals(OutputStream outputStream,
                                                      String [] fields,
                                                      String whereClause,
                                                      String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        ResourceAssignmentPeriodActualExporter rapae =
            new ResourceAssignmentPeriodActualExporter(_session,
                new XMLFormatter(this.getSpacing(),
                                 this.getLineSeparator(),
                                 this.getEncoding()));

        rapae.export(this.wrapOutput(outputStream),
                                               fields, whereClause, orderByClause);
    }

    /**
     * This will export a list of resource assignments to the specified stream.
     *
     * @param  outputStream The output stream where the xml persisted
     * @param  fields The fields to export for resource assignments
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportResourceAssignments(OutputStream outputStream,
                                          String [] fields,
                                          String whereClause,
                                          String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        ResourceAssignmentWriter rawriter =
            new ResourceAssignmentWriter(_session,
                                         new XMLFormatter(this.getSpacing(),
                                                          this.getLineSeparator(),
                                                          this.getEncoding()));

        rawriter.export(this.wrapOutput(outputStream), fields,
                whereClause, orderByClause);
    }

    /**
     * This will export the resource assignments of a project together with
     * their live spread data.
     *
     * @param  outputStream The output stream where the xml persisted
     * @param  parent The parent project of the resource assignments
     * @param  fields Fields requested to export for project resource assignments
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @param spreadFields Fields to be exported for the live spread data.
     * @param  periodType   Exported periods granularity for the spread data.
     * @param  startDate    Starting date for the exported live spread data.
     * @param  endDate      Ending date for the exported live spread data.
     * @param  includeCumulative Specifies if the cumulative spread data should
     * also be exported.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportResourceAssignmentsWithLiveSpread
                                          (OutputStream outputStream,
                                           Project parent,
                                           String [] fields,
                                           String whereClause,
                                           String orderByClause,
                                           String [] spreadFields,
                                           SpreadPeriodType periodType,
                                           Date startDate,
                                           Date endDate,
                                           boolean includeCumulative)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        // ResourceAssignmentWriter serves the plain export and both spread overloads.
        ResourceAssignmentWriter raw =
            new ResourceAssignmentWriter(_session,
                                         new XMLFormatter(this.getSpacing(),
                                                          this.getLineSeparator(),
                                                          this.getEncoding()));

        // The two overloads of this method differ only in the declared type of parent, Project
        // here and Resource below. The compiler picks the overload from the argument's static
        // type.
        raw.exportWithSpread(this.wrapOutput(outputStream),
                                   parent, fields, whereClause, orderByClause,
                                   spreadFields, periodType, startDate,
                                   endDate, includeCumulative);
    }

    /**
     * This will export the resource assignments of a resource together with
     * their live spread data.
     *
     * @param  outputStream The output stream where the xml persisted
     * @param  parent The parent resource of the resource assignments
     * @param  fields Fields requested to export for resource assignments
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @param spreadFields Fields to be exported for the live spread data.
     * @param  periodType   Exported periods granularity for the spread data.
     * @param  startDate    Starting date for the exported live spread data.
     * @param  endDate      Ending date for the exported live spread data.
     * @param  includeCumulative Specifies if the cumulative spread data should
     * also be exported.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportResourceAssignmentsWithLiveSpread
                                          (OutputStream outputStream,
                                           Resource parent,
                                           String [] fields,
                                           String whereClause,
                                           String orderByClause,
                                           String [] spreadFields,
                                           SpreadPeriodType periodType,
                                           Date startDate,
                                           Date endDate,
                                           boolean includeCumulative)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        ResourceAssignmentWriter raw =
            new ResourceAssignmentWriter(_session,
                                         new XMLFormatter(this.getSpacing(),
                                                          this.getLineSeparator(),
                                                          this.getEncoding()));

        // This is the same writer and call as the Project overload; the Resource parent is what
        // scopes the assignments.
        raw.exportWithSpread(this.wrapOutput(outputStream),
                                   parent, fields, whereClause, orderByClause,
                                   spreadFields, periodType, startDate,
                                   endDate, includeCumulative);
    }

    /**
     * This will export a list of resource code assignments to the specified stream.
     *
     * @param  outputStream The output stream where the xml persisted
     * @param  fields The fields to export for the resource code assignments
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportResourceCodeAssignments(OutputStream outputStream,
                                              String [] fields,
                                              String whereClause,
                                              String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        ResourceCodeAssignmentExporter rcae =
            new ResourceCodeAssignmentExporter(_session,
                           new XMLFormatter(this.getSpacing(),
                                            this.getLineSeparator(),
                                            this.getEncoding()));

        rcae.export(this.wrapOutput(outputStream),
                                          fields, whereClause, orderByClause);
    }

    /**
     * This will export a list of resource code onto the specified stream.
     *
     * @param  outputStream The output stream where the xml persisted
     * @param  fields The fields to be exported for resource code
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportResourceCodes(OutputStream outputStream,
                                    String [] fields,
                                    String whereClause,
                                    String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        ResourceCodeExporter rce =
            new ResourceCodeExporter(_session,
                                     new XMLFormatter(this.getSpacing(),
                                                      this.getLineSeparator(),
                                                      this.getEncoding()));

        rce.export(this.wrapOutput(outputStream),
                                      fields, whereClause, orderByClause);
    }

    /**
     * This will export a list of resource code types onto the specified stream.
     *
     * @param  outputStream The output stream where the xml persisted
     * @param  fields The fields to be exported for resource code type
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportResourceCodeTypes(OutputStream outputStream,
                                        String [] fields,
                                        String whereClause,
                                        String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        ResourceCodeTypeExporter rcte =
            new ResourceCodeTypeExporter(_session,
                             new XMLFormatter(this.getSpacing(),
                                              this.getLineSeparator(),
                                              this.getEncoding()));

        rcte.export(this.wrapOutput(outputStream),
                                          fields, whereClause, orderByClause);
    }

    /**
     * This will export a list of resource curves onto the specified stream.
     *
     * @param  outputStream The output stream where the xml persisted
     * @param  fields The fields to be exported for resource curve
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportResourceCurves(OutputStream outputStream,
                                     String [] fields,
                                     String whereClause,
                                     String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        ResourceCurveExporter rce =
            new ResourceCurveExporter(_session,
                                      new XMLFormatter(this.getSpacing(),
                                                       this.getLineSeparator(),
                                                       this.getEncoding()));

        rce.export(this.wrapOutput(outputStream),
                                       fields, whereClause, orderByClause);
    }

    /**
     * This will export a list of resource rates onto the specified stream.
     *
     * @param  outputStream The output stream where the xml persisted
     * @param  fields The fields to export for resource rates
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportResourceRates(OutputStream outputStream,
                                    String [] fields,
                                    String whereClause,
                                    String orderByClause)
        throws ServerException,
               NetworkException, BusinessObjectException
    {
        ResourceRateExporter rre = new ResourceRateExporter(_session,
                new XMLFormatter(this.getSpacing(),
                                 this.getLineSeparator(),
                                 this.getEncoding()));

        rre.export(this.wrapOutput(outputStream), fields, whereClause,
                orderByClause);
    }

    /**
     * This will export a list of resource roles onto the specified stream.
     *
     * @param  outputStream The output stream where the xml persisted
     * @param  fields The fields to export for the resource roles
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportResourceRoles(OutputStream outputStream,
                                    String [] fields,
                                    String whereClause,
                                    String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        ResourceRoleWriter rrwriter =
            new ResourceRoleWriter(_session,
                                   new XMLFormatter(this.getSpacing(),
                                                    this.getLineSeparator(),
                                                    this.getEncoding()));

        rrwriter.export(this.wrapOutput(outputStream), fields,
                whereClause, orderByClause);
    }

    /**
     * This will export a list of resource teams onto the specified stream.
     *
     * @param  outputStream The output stream where the xml persisted
     * @param  fields The fields to be exported for resource team
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportResourceTeams(OutputStream outputStream,
                                    String [] fields,
                                    String whereClause,
                                    String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        ResourceTeamExporter rte = new ResourceTeamExporter(_session,
                                               new XMLFormatter(this.getSpacing(),
                                                                this.getLineSeparator(),
                                                                this.getEncoding()));

        rte.export(this.wrapOutput(outputStream), fields,
                whereClause, orderByClause);
    }

    /**
     * This will export a list of risk types onto the specified stream.
     *
     * @param  outputStream The output stream where the xml persisted
     * @param  fields The fields to be exported for risk type
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportRiskTypes(OutputStream outputStream,
                                String [] fields,
                                String whereClause,
                                String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        RiskTypeExporter rte = new RiskTypeExporter(_session,
                                                new XMLFormatter(this.getSpacing(),
                                                                 this.getLineSeparator(),
                                                                 this.getEncoding()));

        rte.export(this.wrapOutput(outputStream), fields,
                whereClause, orderByClause);
    }

    /**
     * This will export a list of role limits onto the specified stream.
     *
     * @param  outputStream The output stream where the xml persisted
     * @param  fields The fields to be exported for role limit
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportRoleLimits(OutputStream outputStream,
                                 String [] fields,
                                 String whereClause,
                                 String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        RoleLimitXmlExporter rle =
            new RoleLimitXmlExporter(_session,
                                     new XMLFormatter(this.getSpacing(),
                                                      this.getLineSeparator(),
                                                      this.getEncoding()));

        rle.export(this.wrapOutput(outputStream), fields,
                whereClause, orderByClause);
    }

    /**
     * This will export a list of Role Rate to the specified stream.
     *
     * @param  outputStream The output stream where the xml persisted
     * @param  fields The fields to be exported for role rate
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportRoleRates(OutputStream outputStream,
                                String[] fields,
                                String whereClause,
                                String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        RoleRateExporter rre =
            new RoleRateExporter(_session,
                                 new XMLFormatter(this.getSpacing(),
                                                  this.getLineSeparator(),
                                                  this.getEncoding()));

        rre.export(this.wrapOutput(outputStream), fields,
                whereClause, orderByClause);
    }

    /**
     * This will export a list of Roles to the specified stream.
     *
     * @param  outputStream The output stream where the xml persisted
     * @param  fields The fields to be exported for Role
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportRoles(OutputStream outputStream,
                            String [] fields,
                            String whereClause,
                            String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        RoleExporter re =
            new RoleExporter(_session,
                             new XMLFormatter(this.getSpacing(),
                                              this.getLineSeparator(),
                                              this.getEncoding()));

        re.export(this.wrapOutput(outputStream), fields,
                whereClause, orderByClause);
    }

    /**
     * This will export a list of role teams onto the specified stream.
     *
     * @param  outputStream The output stream where the xml persisted
     * @param  fields The fields to be exported for role team
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportRoleTeams(OutputStream outputStream,
                                String [] fields,
                                String whereClause,
                                String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        RoleTeamWriter rtwriter =
            new RoleTeamWriter(_session,
                               new XMLFormatter(this.getSpacing(),
                                                this.getLineSeparator(),
                                                this.getEncoding()));

        rtwriter.export(this.wrapOutput(outputStream), fields,
                whereClause, orderByClause);
    }

    /**
     * This will export a list of scheduling options onto the specified stream.
     *
     * @param  outputStream The output stream where the xml persisted
     * @param  fields The fields to be exported
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportScheduleOptions(OutputStream outputStream,
                                      String [] fields,
                                      String whereClause,
                                      String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        ScheduleOptionsExporter soe =
            new ScheduleOptionsExporter(_session,
                            new XMLFormatter(this.getSpacing(),
                                             this.getLineSeparator(),
                                             this.getEncoding()));

        soe.export(this.wrapOutput(outputStream),
                                          fields,
                                          whereClause,
                                          orderByClause);
    }

    /**
     * This will export a list of shifts onto the specified stream.
     *
     * @param  outputStream The output stream where the xml persisted
     * @param  fields The fields to be exported for shift
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportShifts(OutputStream outputStream,
                             String [] fields,
                             String whereClause,
                             String orderByClause)
        throws ServerException, NetworkException,
               BusinessObjectException
    {
        ShiftExporter se = new ShiftExporter(_session,
                                             new XMLFormatter(this.getSpacing(),
                                                              this.getLineSeparator(),
                                                              this.getEncoding()));

        se.export(this.wrapOutput(outputStream),
                                      fields, whereClause, orderByClause);
    }

    /**
     * This will export a list of ThresholdParameters objects onto the specified stream.
     *
     * @param  outputStream The output stream where the xml persisted
     * @param  fields The fields to be exported for thresholds
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportThresholdParameters(OutputStream outputStream,
                                          String [] fields,
                                          String whereClause,
                                          String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        ThresholdParameterExporter te =
            new ThresholdParameterExporter(_session,
                           new XMLFormatter(this.getSpacing(),
                                            this.getLineSeparator(),
                                            this.getEncoding()));

        te.export(this.wrapOutput(outputStream),
                                          fields, whereClause, orderByClause);
    }

    /**
     * This will export a list of timesheets onto the specified stream.
     *
     * @param  outputStream The output stream where the xml persisted
     * @param  fields The fields to be exported for timesheet
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportTimesheets(OutputStream outputStream,
                                 String [] fields,
                                 String whereClause,
                                 String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        TimesheetExporter te =
            new TimesheetExporter(_session,
                                  new XMLFormatter(this.getSpacing(),
                                                   this.getLineSeparator(),
                                                   this.getEncoding()));

        te.export(this.wrapOutput(outputStream), fields, whereClause,
                orderByClause);
    }

    /**
     * Exports the timesheet audits to the given output stream.
     *
     * @param  outputStream
     * @param  fields
     * @param  whereClause
     * @param  orderByClause
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public void exportTimesheetAudits(OutputStream outputStream,
                                      String [] fields,
                                      String whereClause,
                                      String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        TimesheetAuditWriter taw =
            new TimesheetAuditWriter(_session,
                                     new XMLFormatter(this.getSpacing(),
                                                      this.getLineSeparator(),
                                                      this.getEncoding()));

        taw.export(this.wrapOutput(outputStream), fields, whereClause,
                orderByClause);
    }

    /**
     * Exports the timesheet delegates to the given output stream.
     *
     * @param  outputStream
     * @param  fields
     * @param  whereClause
     * @param  orderByClause
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    public void exportTimesheetDelegates(OutputStream outputStream,
                                         String [] fields,
                                         String whereClause,
                                         String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        TimesheetDelegateExporter tde =
            new TimesheetDelegateExporter(_session,
                                          new XMLFormatter(this.getSpacing(),
                                                           this.getLineSeparator(),
                                                           this.getEncoding()));

        tde.export(this.wrapOutput(outputStream), fields,
                whereClause, orderByClause);
    }

    /**
     * This will export a list of timesheet periods onto the specified stream.
     *
     * @param  outputStream The output stream where the xml persisted
     * @param  fields The fields to be exported for timesheet period
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportTimesheetPeriods(OutputStream outputStream,
                                       String [] fields,
                                       String whereClause,
                                       String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        TimesheetPeriodExporter te =
            new TimesheetPeriodExporter(_session,
                            new XMLFormatter(this.getSpacing(),
                                             this.getLineSeparator(),
                                             this.getEncoding()));

        te.export(this.wrapOutput(outputStream), fields, whereClause,
                orderByClause);
    }

    /**
     * This will export a list of user defined field codes onto the specified stream.
     *
     * @param  outputStream The output stream where the xml persisted
     * @param  fields The fields to be exported for udfcode
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportUDFCodes(OutputStream outputStream,
                               String [] fields,
                               String whereClause,
                               String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        UdfCodeExporter udfce =
            new UdfCodeExporter(_session,
                                new XMLFormatter(this.getSpacing(),
                                                 this.getLineSeparator(),
                                                 this.getEncoding()));

        udfce.export(this.wrapOutput(outputStream),
                                      fields, whereClause, orderByClause);
    }

    /**
     * This will export a list of user defined field types onto the specified stream.
     *
     * @param  outputStream The output stream where the xml persisted
     * @param  fields The fields to be exported for udftype
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportUDFTypes(OutputStream outputStream,
                               String [] fields,
                               String whereClause,
                               String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        UdfTypeExporter udfte =
            new UdfTypeExporter(_session,
                                new XMLFormatter(this.getSpacing(),
                                                 this.getLineSeparator(),
                                                 this.getEncoding()));

        udfte.export(this.wrapOutput(outputStream),
                                      fields, whereClause, orderByClause);
    }

    /**
     * This will export a list of udf values onto the specified stream.
     *
     * @param  outputStream The output stream where the xml persisted
     * @param  fields The fields to be exported for udfvalue
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportUDFValues(OutputStream outputStream,
                                String [] fields,
                                String whereClause,
                                String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        UDFValueExporter udfve =
            new UDFValueExporter(_session,
                                 new XMLFormatter(this.getSpacing(),
                                                  this.getLineSeparator(),
                                                  this.getEncoding()));

        udfve.export(this.wrapOutput(outputStream),
                                       fields,
                                       whereClause,
                                       orderByClause);
    }

    /**
     * This will export a list of unit of measures onto the specified stream.
     *
     * @param  outputStream The output stream where the xml persisted
     * @param  fields The fields to be exported for unit of measure
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportUnitOfMeasures(OutputStream outputStream,
                                     String [] fields,
                                     String whereClause,
                                     String orderByClause)
        throws ServerException, NetworkException,
               BusinessObjectException
    {
        UnitOfMeasureExporter ume =
            new UnitOfMeasureExporter(_session,
                          new XMLFormatter(this.getSpacing(),
                                           this.getLineSeparator(),
                                           this.getEncoding()));

        ume.export(this.wrapOutput(outputStream),
                                       fields, whereClause, orderByClause);
    }

    /**
     * This will export a list of users onto the specified stream.
     *
     * @param  outputStream The output stream where the xml persisted
     * @param  fields The fields to be exported
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportUsers(OutputStream outputStream,
                            String [] fields,
                            String whereClause,
                            String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        UserExporter ue = new UserExporter(_session,
                                           new XMLFormatter(this.getSpacing(),
                                                            this.getLineSeparator(),
                                                            this.getEncoding()));

        ue.export(this.wrapOutput(outputStream), fields, whereClause,
                orderByClause);
    }

    /**
     * This will export a list of User Field Titles onto the specified stream.
     *
     * @param  outputStream The output stream where the xml persisted
     * @param  fields The fields to export for user field titles
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportUserFieldTitles(OutputStream outputStream,
                                      String[] fields,
                                      String whereClause,
                                      String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        UserFieldTitleExporter ufte =
            new UserFieldTitleExporter(_session,
                                       new XMLFormatter(this.getSpacing(),
                                                        this.getLineSeparator(),
                                                        this.getEncoding()));

        ufte.export(this.wrapOutput(outputStream),
                                        fields,
                                        whereClause,
                                        orderByClause);
    }

    /**
     * Exports the user licenses to the specified output stream.
     *
     * @param  outputStream
     * @param  fields
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportUserLicenses(OutputStream outputStream,
                                   String [] fields,
                                   String whereClause,
                                   String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        UserLicenseExporter ule =
            new UserLicenseExporter(_session,
                                    new XMLFormatter(this.getSpacing(),
                                                     this.getLineSeparator(),
                                                     this.getEncoding()));
        ule.export(this.wrapOutput(outputStream),
                                       fields, whereClause, orderByClause);
    }

    /**
     * This will export a list of user OBS objects onto the specified stream.
     *
     * @param  outputStream The output stream where the xml persisted
     * @param  fields The fields to be exported for UserOBS
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportUserOBS(OutputStream outputStream,
                              String [] fields,
                              String whereClause,
                              String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        UserObsExporter usoe = new UserObsExporter(_session,
                                 new XMLFormatter(this.getSpacing(),
                                                  this.getLineSeparator(),
                                                  this.getEncoding()));

        usoe.export(this.wrapOutput(outputStream), fields, whereClause,
                orderByClause);
    }

    /**
     * This will export a list of WBS structure onto the specified stream.
     *
     * @param  outputStream The output stream where the xml persisted
     * @param  fields The fields to be exported for WBS
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportWBS(OutputStream outputStream,
                          String [] fields,
                          String whereClause,
                          String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        WbsExporter we = new WbsExporter(_session,
                                         new XMLFormatter(this.getSpacing(),
                                                          this.getLineSeparator(),
                                                          this.getEncoding()));

        we.export(this.wrapOutput(outputStream), fields, whereClause,
                orderByClause);
    }

    /**
     * This will export the WBS with the summarized spread.
     *
     * @param  outputStream The output stream where the xml persisted
     * @param  parent       The parent project of the WBS nodes.
     * @param  fields The fields to be exported for WBS
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @param spreadFields Fields to be exported for the spread data.
     * @param  periodType   Exported periods granularity for the spread data.
     * @param  startDate    Starting date for the exported spread data.
     * @param  endDate      Ending date for the exported spread data.
     * @param  includeCumulative Specifies if the cumulative spread data should
     * also be exported.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportWBSWithSummarizedSpread(OutputStream outputStream,
                                              Project parent,
                                              String [] fields,
                                              String whereClause,
                                              String orderByClause,
                                              String [] spreadFields,
                                              SpreadPeriodType periodType,
                                              Date startDate,
                                              Date endDate,
                                              boolean includeCumulative)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        // This uses the same WbsExporter class as exportWBS, with the spread variant of its export
        // call.
        WbsExporter we =
            new WbsExporter(_session,
                            new XMLFormatter(this.getSpacing(),
                                             this.getLineSeparator(),
                                             this.getEncoding()));

        // The parent project is passed on unchecked; the where and order-by clauses apply to the
        // WBS nodes under it.
        we.exportWithSpread(this.wrapOutput(outputStream),
                                  parent, fields, whereClause, orderByClause,
                                  spreadFields, periodType,
                                  startDate, endDate, includeCumulative);
    }

    /**
     * This will export a list of WBS categories onto the specified stream.
     *
     * @param  outputStream The output stream where the xml persisted
     * @param  fields The fields to be exported
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportWBSCategories(OutputStream outputStream,
                                    String [] fields,
                                    String whereClause,
                                    String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        WBSCategoryExporter wce =
            new WBSCategoryExporter(_session,
                            new XMLFormatter(this.getSpacing(),
                                             this.getLineSeparator(),
                                             this.getEncoding()));

        wce.export(this.wrapOutput(outputStream), fields,
                whereClause, orderByClause);
    }

    /**
     * This will export a list of WBS milestones onto the specified stream.
     *
     * @param  outputStream The output stream where the xml persisted
     * @param  fields Fields to be exported for WBS milestones
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportWBSMilestones(OutputStream outputStream,
                                    String[] fields,
                                    String whereClause,
                                    String orderByClause)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        WbsMilestoneExporter wmae =
            new WbsMilestoneExporter(_session,
                                     new XMLFormatter(this.getSpacing(),
                                                      this.getLineSeparator(),
                                                      this.getEncoding()));

        wmae.export(this.wrapOutput(outputStream), fields, whereClause,
                orderByClause);
    }

    /**
     * This will export a list of user interface views onto the specified
     * stream.
     *
     * @param  outputStream The output stream where the xml persisted
     * @param  fields The fields to be exported for user interface views
     * @param  whereClause Where clause used to filter the result set.
     * @param  orderByClause The order by clause used to sort the result set.
     * @throws    ServerException
     * @throws    NetworkException
     * @throws    BusinessObjectException
     */
    public void exportUserInterfaceViews(OutputStream outputStream,
                                         String[] fields,
                                         String whereClause,
                                         String orderByClause)
        throws ServerException, NetworkException,
               BusinessObjectException
    {
        UserInterfaceViewExporter uive =
            new UserInterfaceViewExporter(_session,
                              new XMLFormatter(this.getSpacing(),
                                               this.getLineSeparator(),
                                               this.getEncoding()));

        uive.export(this.wrapOutput(outputStream),
                                          fields, whereClause, orderByClause);
    }

    /**
     * This will wrap the OutputStream into a buffered PrintStream using the
     * current encoding.
     * @param    outputstream    The stream to be wrapped.
     */
    PrintStream wrapOutput(OutputStream outputstream)
    {
        // This stays null only if the PrintStream constructor throws UnsupportedEncodingException.
        PrintStream psOut = null;

        try
        {
            // The IllegalArgumentException thrown here is not the caught type, so it reaches the
            // caller. In the export methods wrapOutput is evaluated as an argument, so a null
            // stream fails after the exporter is built but before its export method runs.
            if (outputstream == null)
                throw new IllegalArgumentException("Output stream parameter may not be null.");

            // Autoflush is false and the stream is buffered, so written bytes reach outputstream
            // only when the returned PrintStream is flushed or closed. The same getEncoding value
            // is handed to the XMLFormatter in each export method, so the formatter and this
            // stream always use the same encoding name.
            psOut = new PrintStream(new BufferedOutputStream(outputstream),
                                    false, getEncoding());
        }
        catch (UnsupportedEncodingException e1)
        {
            // Ignore and return null.
        }

        // Null only when the catch was taken. The encoding name has either passed the same
        // PrintStream constructor in setEncoding or is UTF-8. Each call returns a new PrintStream
        // around a new buffer, and the caller's stream is not closed here.
        return psOut;
    }

    /**
     * Set only in the constructor and never checked for null. Every exporter created by this
     * instance shares this one session.
     */
    private Session     _session;
    /**
     * The property is read once per instance, so later changes to it do not affect an existing
     * exporter. A null result is replaced in the constructor.
     */
    private String      _sLineSeparator = System.getProperty("line.separator");
    /**
     * The default indentation is one tab. setSpacing(null) gives "" rather than restoring this
     * value.
     */
    private String      _sSpacing = "\t";
    /**
     * This value is read at the start of every export through getEncoding. setEncoding keeps it
     * non-empty and accepted by PrintStream.
     */
    private String      _sEncoding = "UTF-8";
    private boolean     _bUncefactExport;
    private Map<ObjectId, Integer> _taskUIDMap;
}
