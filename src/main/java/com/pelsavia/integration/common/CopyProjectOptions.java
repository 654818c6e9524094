package com.pelsavia.integration.common;

import java.io.Serializable;

/**
 *  Project-level options for the Copy Project background job.
 */
public class CopyProjectOptions implements Serializable
{

	/**
	 * Default serialization writes these fields by name, so renaming or retyping a field breaks
	 * reading of instances written earlier. Keep this value fixed.
	 */
	static final long serialVersionUID = -2738935963455865034L;

    /**
     * Every flag defaults to true, so a new instance copies everything. JobProperties substitutes
     * such an instance when no project options are passed.
     */
    private boolean m_copyRisks = true;                     // Copy Project Risks
    private boolean m_copyIssuesThresholds = true;          // Copy Project Issues and Thresholds
    private boolean m_copyReports = true;                   // Copy Reports
    private boolean m_copyDocuments = true;                 // Copy Project Documents
    private boolean m_copyFundingSources = true;            // Copy Sponsors, Funding Sources, and Budget Thresholds
    private boolean m_copySummaryData = true;               // Copy summarized data

    /**
     *   Sets whether to copy Risks.
     */
    public void setCopyRisks(boolean bCopy)
    {
        m_copyRisks = bCopy;    
    }

    /**
     *   Returns whether to copy Risks.
     */
    public boolean getCopyRisks()
    {
        return m_copyRisks;    
    }

    /**
     *   Sets whether to copy Issues and Thresholds.
     */
    public void setCopyIssuesThresholds(boolean bCopy)
    {
        m_copyIssuesThresholds = bCopy;    
    }

    /**
     *   Returns whether to copy Issues and Thresholds.
     */
    public boolean getCopyIssuesThresholds()
    {
        return m_copyIssuesThresholds;    
    }

    /**
     *   Sets whether to Copy Reports.
     */
    public void setCopyReports(boolean bCopy)
    {
        m_copyReports = bCopy;    
    }

    /**
     *   Returns whether to copy Reports.
     */
    public boolean getCopyReports()
    {
        return m_copyReports;    
    }

    /**
     *   Sets whether to Copy Documents.
     */
    public void setCopyDocuments(boolean bCopy)
    {
        m_copyDocuments = bCopy;    
    }

    /**
     *   Returns whether to copy Documents.
     */
    public boolean getCopyDocuments()
    {
        return m_copyDocuments;    
    }

    /**
     *   Sets whether to Copy Project Sponsors, Funding Sources, and Budget
     *   Thresholds.
     */
    public void setCopyFundingSources(boolean bCopy)
    {
        m_copyFundingSources = bCopy;    
    }

    /**
     *   Returns whether to copy Sponsors, Funding Sources, and Budget Thresholds.
     */
    public boolean getCopyFundingSources()
    {
        return m_copyFundingSources;    
    }

    /**
     *   Returns whether to copy the project's summarized data.
     */
    public boolean getCopySummaryData()
    {
        return m_copySummaryData;
    }
}
