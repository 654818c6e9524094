/*
 * Narrows the notebook topic pick dialog to topics flagged as available for WBS. It passes a field
 * list and a condition to the base constructor and supplies a filter that also sorts by sequence
 * number.
 */
package com.pelsavia.pvapplets.common.gantt;

import com.pelsavia.bo.schema.def.NotebookTopicDef;

import java.awt.Dialog;
import java.awt.Frame;

public class WbsNotebookTopicPickDialog extends NotebookTopicPickDialog
{
    private static final long serialVersionUID = -8960363769762899646L;
    
    /**
     * This array is static and shared by every instance, as is condition below.
     */
    private static String[] fields = {NotebookTopicDef.FLD_AvailableForWbs, NotebookTopicDef.FLD_NotebookTopic, NotebookTopicDef.FLD_TopicId};

    private static String condition = "(AvailableForWbs = 'Y')";

    public WbsNotebookTopicPickDialog(Dialog parent)
    {
        super(parent, fields, condition);
        setLocationRelativeTo(parent);
    }

    public WbsNotebookTopicPickDialog(Frame parent)
    {
        super(parent, fields, condition);
        setLocationRelativeTo(parent);
    }

    @Override
    protected String getNotebookFilter()
    {
        return "AvailableForWbs = 'Y' ORDER BY SequenceNum";
    }

}
