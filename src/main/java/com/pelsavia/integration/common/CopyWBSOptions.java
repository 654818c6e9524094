/*
 * Serializable set of five boolean switches that choose which parts of a WBS element are copied.
 * Every switch defaults to true, so an untouched instance asks for a full copy. Setters and
 * getters read and write the fields directly, with no validation and no checks between switches.
 */
package com.pelsavia.integration.common;

import java.io.Serializable;

/**
 * Class to support flags for copying WBS elements
 */
public class CopyWBSOptions implements Serializable
{
	/* Provide class serializable for client/server communication */
    static final long serialVersionUID = 6144043520748798697L;

////////////////////////////////////////////////////////////////////////////
// Public API
////////////////////////////////////////////////////////////////////////////

     public void setCopyNotebook(boolean bCopy)
     {
        m_copyNotebook = bCopy;
     }

     public boolean getCopyNotebook()
     {
        return(m_copyNotebook);
     }

     public void setCopyWBSMilestones(boolean bCopy)
     {
        m_copyWBSMilestones = bCopy;
     }

     public boolean getCopyWBSMilestones()
     {
        return(m_copyWBSMilestones);
     }

     public void setCopyWPsAndDocs(boolean bCopy)
     {
        m_copyWPsAndDocs = bCopy;
     }

     public boolean getCopyWPsAndDocs()
     {
        return(m_copyWPsAndDocs);
     }

     /**
      * Turning activities off changes only this flag and leaves the notebook, milestone and
      * document flags as they are.
      */
     public void setCopyActivities(boolean bCopy)
     {
        m_copyActivities = bCopy;
     }

     public boolean getCopyActivities()
     {
        return(m_copyActivities);
     }

     /**
      * This long method name maps to the shorter m_copyHLResourcePlanning field. Keep both names
      * in step when renaming either one, because serialized instances carry the field name.
      */
     public void setCopyHighLevelResourcePlanningAssignments(boolean bCopy)
     {
        m_copyHLResourcePlanning = bCopy;
     }

     public boolean getCopyHighLevelResourcePlanningAssignments()
     {
        return(m_copyHLResourcePlanning);
     }

////////////////////////////////////////////////////////////////////////////
// Fields
////////////////////////////////////////////////////////////////////////////

    /* Default to copy everything */
    private boolean m_copyNotebook = true;
    private boolean m_copyWBSMilestones = true;
    private boolean m_copyWPsAndDocs = true;
    private boolean m_copyActivities = true;
    private boolean m_copyHLResourcePlanning = true;

} // end CopyWBSOptions class
