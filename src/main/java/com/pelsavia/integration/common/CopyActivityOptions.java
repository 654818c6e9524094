/*
 * Serializable set of boolean flags that choose which parts of an activity are copied between
 * projects. Every flag starts true, so a new instance copies everything until a setter turns an
 * item off. Each setter and getter reads or writes exactly one field directly. No setter changes
 * any other flag.
 */
package com.pelsavia.integration.common;

import java.io.Serializable;

/**
 * Class to support flags for copying activities between Projects
 */
public class CopyActivityOptions implements Serializable
{
	/* Provide class serializable for client/server communication */
    static final long serialVersionUID = 6811458886216762928L;

////////////////////////////////////////////////////////////////////////////
// Public API
////////////////////////////////////////////////////////////////////////////

     public void setCopyResourceAndRoleAssignments(boolean bCopy)
     {
        // Each setter only records the choice; the copy itself happens in code that reads the
        // value back through the matching getter.
        m_copyResourceAndRoleAssignments = bCopy;
     }

     public boolean getCopyResourceAndRoleAssignments()
     {
        return(m_copyResourceAndRoleAssignments);
     }

     public void setCopyRelationships(boolean bCopy)
     {
        m_copyRelationships = bCopy;
     }

     public boolean getCopyRelationships()
     {
        return(m_copyRelationships);
     }

     /**
      * This flag is stored separately from the relationships flag, and turning relationships off
      * does not clear it here.
      */
     public void setCopyOnlyBetweenCopiedActivities(boolean bCopy)
     {
        m_copyOnlyBetweenCopiedActivities = bCopy;
     }

     public boolean getCopyOnlyBetweenCopiedActivities()
     {
        return(m_copyOnlyBetweenCopiedActivities);
     }

     public void setCopyExpenses(boolean bCopy)
     {
        m_copyExpenses = bCopy;
     }

     public boolean getCopyExpenses()
     {
        return(m_copyExpenses);
     }

     public void setCopyActivityCodes(boolean bCopy)
     {
        m_copyActivityCodes = bCopy;
     }

     public boolean getCopyActivityCodes()
     {
        return(m_copyActivityCodes);
     }

     public void setCopyWPsAndDocs(boolean bCopy)
     {
        m_copyWPsAndDocs = bCopy;
     }

     public boolean getCopyWPsAndDocs()
     {
        return(m_copyWPsAndDocs);
     }

     public void setCopyNotebook(boolean bCopy)
     {
        m_copyNotebook = bCopy;
     }

     public boolean getCopyNotebook()
     {
        return(m_copyNotebook);
     }

     public void setCopySteps(boolean bCopy)
     {
        m_copySteps = bCopy;
     }

     public boolean getCopySteps()
     {
        return(m_copySteps);
     }

     /**
      * The financial-periods setting lives in m_copyPPA, so this getter/setter pair and its field
      * have different names. Keep them in step when renaming, because default serialization
      * records the field name.
      */
     public void setCopyFinancialPeriods(boolean bCopy)
     {
        m_copyPPA = bCopy;
     }

     public boolean getCopyFinancialPeriods()
     {
        return(m_copyPPA);
     }

////////////////////////////////////////////////////////////////////////////
// Fields
////////////////////////////////////////////////////////////////////////////

    /* Default to copy everything */
    private boolean m_copyResourceAndRoleAssignments = true;
    private boolean m_copyRelationships = true;
    private boolean m_copyOnlyBetweenCopiedActivities = true;
    private boolean m_copyExpenses = true;
    private boolean m_copyActivityCodes = true;
    private boolean m_copyWPsAndDocs = true;
    private boolean m_copyNotebook = true;
    private boolean m_copySteps = true;
    private boolean m_copyPPA = true;

} // end CopyActivityOptions class
