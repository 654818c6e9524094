package com.pelsavia.integration.common;

import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

/**
 * Class for holding information needed by batch reports. This is needed to handle text vs html logic.
 */
public class BatchReportOptions implements Serializable
{
    private ObjectId m_batchId;
    private String m_sReportOutputType;
    private String m_sReportHTMLFile;
    private String m_sReportTextFile;
    private String m_sReportFieldDelimiter;
    private String m_sReportTextQualifier;
    private String m_sUserNotes;

    /**
     * Constructor.
     * 
     * @param batchId The primary key of the batch report
     * @param sUserNotes User notes to add in the report.
     * @param sReportOutputType type of report to run (txt or html)
     */
    public BatchReportOptions(ObjectId batchId, String sUserNotes, String sReportOutputType)
    {
        // This constructor leaves both file names, the delimiter and the qualifier null.
        m_batchId = batchId;
        m_sUserNotes = sUserNotes;
        m_sReportOutputType = sReportOutputType;
    }

    /**
     * Constructor.
     * 
     * @param batchId The primary key of the batch report
     * @param sUserNotes User notes to add in the report.
     * @param sReportOutputType type of report to run (txt or html)
     * @param sReportHTMLFile filename to be used for saving result of HTML report run.
     */
    public BatchReportOptions(ObjectId batchId, String sUserNotes, String sReportOutputType, String sReportHTMLFile)
    {
        m_batchId = batchId;
        m_sUserNotes = sUserNotes;
        m_sReportOutputType = sReportOutputType;
        m_sReportHTMLFile = sReportHTMLFile;
    }

    /**
     * Constructor.
     * 
     * @param batchId The primary key of the batch report
     * @param sUserNotes User notes to add in the report.
     * @param sReportOutputType type of report to run (txt or html)
     * @param sReportTextFile filename to be used for saving result of the report run.
     * @param sReportFieldDelimiter the Field Delimiter to use if Text report type is selcted.
     * @param sReportTextQualifier the Text Qualifier to use if Text report type is selcted (optional).
     */
    public BatchReportOptions(
        ObjectId batchId,
        String sUserNotes,
        String sReportOutputType,
        String sReportTextFile,
        String sReportFieldDelimiter,
        String sReportTextQualifier)
    {
        m_batchId = batchId;
        m_sUserNotes = sUserNotes;
        m_sReportOutputType = sReportOutputType;

        // Only the exact lower-case "html" takes the HTML path; "HTML" or null is treated as text.
        if("html".equals(sReportOutputType))
        {
            // The single file argument fills whichever file field matches the output type, and the
            // other stays null.
            m_sReportHTMLFile = sReportTextFile;
        }
        else
        {
            m_sReportTextFile = sReportTextFile;
        }

        // The delimiter and qualifier are kept even for HTML output, where the text-only notes
        // above suggest they are not needed.
        m_sReportFieldDelimiter = sReportFieldDelimiter;
        m_sReportTextQualifier = sReportTextQualifier;
    }

    /**
     * Sets the primary key of the batch report.
     * 
     * @param batchId the primary key to set
     */
    public void setBatchId(ObjectId batchId)
    {
        m_batchId = batchId;
    }

    /**
     * Gets the primary key of the batch report.
     * 
     * @return primary key of the batch report.
     */
    public ObjectId getBatchId()
    {
        return (m_batchId);
    }

    /**
     * Sets the user notes as the user specified.
     * 
     *@param sCopy the user notes to set
     */
    public void setReportUserNotes(String sCopy)
    {
        m_sUserNotes = sCopy;
    }

    /**
     * Gets the user notes with which the report was run.
     * 
     * @return user notes used with this report.
     */
    public String getReportUserNotes()
    {
        return (m_sUserNotes);
    }

    /**
     * Sets the report output type as the user specified.
     * 
     * @param sCopy the output type to set
     */
    public void setReportOutputType(String sCopy)
    {
        m_sReportOutputType = sCopy;
    }

    /**
     * Gets the report output type to use while running this report.
     * 
     * @return report output type given for this report.
     */
    public String getReportOutputType()
    {
        return (m_sReportOutputType);
    }

    /**
     * Sets the report output HTML files name given by the user.
     * 
     * @param sCopy the filename to use if this report is being run as HTML.
     */
    public void setReportHTMLFile(String sCopy)
    {
        m_sReportHTMLFile = sCopy;
    }

    /**
     * Gets the report output HTML files name given by the user.
     * 
     * @return the HTML report files name.
     */
    public String getReportHTMLFile()
    {
        return (m_sReportHTMLFile);
    }

    /**
     * Sets the report output Text files name given by the user.
     * 
     * @param sCopy the filename to use if this report is being run as Text.
     */
    public void setReportTextFile(String sCopy)
    {
        m_sReportTextFile = sCopy;
    }

    /**
     * Gets the report output Text files name given by the user.
     * 
     * @return the Text report files name.
     */
    public String getReportTextFile()
    {
        return (m_sReportTextFile);
    }

    /**
     * Sets the report output Field Delimiter given by the user.
     * 
     * @param sCopy the Field Delimiter to use if this report is being run as Text.
     */
    public void setReportFieldDelimiter(String sCopy)
    {
        m_sReportFieldDelimiter = sCopy;
    }

    /**
     * Gets the report output Field Delimiter given by the user.
     * 
     * @return the Text Field Delimiter for the report.
     */
    public String getReportFieldDelimiter()
    {
        return (m_sReportFieldDelimiter);
    }

    /**
     * Sets the report output Text Qualifier given by the user.
     * 
     * @param sCopy the Text Qualifier to use if this report is being run as Text.
     */
    public void setReportTextQualifier(String sCopy)
    {
        m_sReportTextQualifier = sCopy;
    }

    /**
    * Gets the report output Text Qualifier given by the user.
    * 
    * @return the Text Qualifier for the report.
    */
    public String getReportTextQualifier()
    {
        return (m_sReportTextQualifier);
    }

}
