/*
 * Decides, per business-object name, whether the Update Baseline application writes a log entry.
 * Under product code PCON the fourteen names added in the static block are suppressed; under any
 * other code every name is logged. The product code is read from the current application context
 * on first use and cached in a static field. That context must therefore be set through
 * ApplicationContextFactory before the first shouldLog call. shouldLog is static and does not use
 * the singleton instance.
 */
package com.pelsavia.integration.app.updatebaseline;

import com.pelsavia.integration.app.common.ApplicationContextFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * This class decides which business objects the Update Baseline
 * application logs, depending on the product code.
 **/
public class UpdateBaselineLogFilter
{
    private static UpdateBaselineLogFilter 
                ourInstance               = new UpdateBaselineLogFilter();
    /**
     * Raw list filled once when the class loads and searched with equals, so matching is exact and
     * case-sensitive.
     */
    private static List
                m_noLogBOs                = new ArrayList();
    private static String
                m_productCode             = null;
            
    public static final String
                BUDGET_CHANGE_LOGS        = "BudgetChangeLogs";
    public static final String
                DOCUMENT_ASSIGNMENTS      = "DocumentAssignments";
    public static final String
                ISSUES                    = "Issues";
    public static final String
                ISSUES_UDF                = "IssuesUDF";
    public static final String
                PROJECT_CODE_ASSISGNMENT  = "ProjectCodeAssisgnment";
    public static final String
                PROJECT_FUNDING_SOURCE    = "ProjectFundingSource";
    public static final String
                PROJECT_NOTES             = "ProjectNotes";
    public static final String
                PROJECT_UDF               = "ProjectUDF";
    public static final String
                RISK                      = "Risk";
    public static final String
                RISK_UDF                  = "RiskUDF";
    public static final String
                SPENDING_PLAN             = "SpendingPlan";
    public static final String
                THRESHOLDS                = "Thresholds";
    public static final String
                WORK_PRODUCT_DOCUMENTS    = "WorkProductDocuments";
    public static final String
                WORK_PRODUCT_DOCUMENT_UDF = "WorkProductDocumentUDF";
    
    static
    {
        // When running under PCON, logging of these business
        // objects is filtered out.
        
        m_noLogBOs.add(BUDGET_CHANGE_LOGS);
        m_noLogBOs.add(DOCUMENT_ASSIGNMENTS);
        m_noLogBOs.add(ISSUES);
        m_noLogBOs.add(ISSUES_UDF);
        m_noLogBOs.add(PROJECT_CODE_ASSISGNMENT);
        m_noLogBOs.add(PROJECT_FUNDING_SOURCE);
        m_noLogBOs.add(PROJECT_NOTES);
        m_noLogBOs.add(PROJECT_UDF);
        m_noLogBOs.add(RISK);
        m_noLogBOs.add(RISK_UDF);
        m_noLogBOs.add(SPENDING_PLAN);
        m_noLogBOs.add(THRESHOLDS);
        m_noLogBOs.add(WORK_PRODUCT_DOCUMENTS);
        m_noLogBOs.add(WORK_PRODUCT_DOCUMENT_UDF);
    }
    
    public static UpdateBaselineLogFilter getInstance()
    {
        return ourInstance;
    }
    
    private UpdateBaselineLogFilter()
    {
    }
    
    private static String getProductCode()
    {
        // The first non-null code is cached for the life of the class, so a later context with a
        // different code is not seen. A null code is fetched again on every call.
        if (m_productCode == null)
        {
            m_productCode = ApplicationContextFactory.getApplicationContext()
                                         .getProductCode();
        }
        return m_productCode;
    }
    
    public static boolean shouldLog(String boName)
    {
        boolean retval  = true;
        // Putting the constant first means a null product code simply fails the test instead of
        // throwing.
        if ("PCON".equals(getProductCode()))
        {
            // Only when running under PCON are the listed
            // business objects not logged.
            if (m_noLogBOs.contains(boName))
            {
                retval  = false;
            }
        }
        
        // Returns false only for a listed name under PCON. Names that are unlisted or null return
        // true. For example, Risk under PCON gives false, and Risk under any other code gives
        // true.
        return retval;
    }
}
