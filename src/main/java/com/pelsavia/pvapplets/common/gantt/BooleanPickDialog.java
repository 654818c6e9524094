package com.pelsavia.pvapplets.common.gantt;

import com.pelsavia.common.value.YesNo;
import com.pelsavia.pvapplets.common.picklist.MutableItemGroup;

import java.awt.Dialog;
import java.awt.Frame;

/**
 * A dialog class for selecting a yes or no value from a drop-down editor.
 */
public class BooleanPickDialog extends EnumPickDialog
{

    private static final long serialVersionUID = -3715248619165139457L;

    /**
     * Constructs a new BooleanPickDialog.
     * 
     * @param parentComponent The parent <code>Dialog</code> for this dialog.
     */
    public BooleanPickDialog(Dialog parentComponent)
    {
        super(parentComponent);
        setLocationRelativeTo(parentComponent);
    }

    /**
     * Constructs a new BooleanPickDialog.
     * 
     * @param parentComponent The parent <code>Frame</code> for this dialog.
     */
    public BooleanPickDialog(Frame parentComponent)
    {
        super(parentComponent);
        setLocationRelativeTo(parentComponent);
    }

    /**
     * Initialize item groups.
     */
    @Override
    public void initGroupings()
    {
        // NO is added before YES, so No appears first in the list.
        String no  = m_localizer.getLocalString("project.tab.activity.customFilter.lbl.No");
        String yes = m_localizer.getLocalString("project.tab.activity.customFilter.lbl.Yes");

        // Keys are the YesNo value strings and labels are localized, so the stored value does not
        // depend on locale.
        MutableItemGroup itemGroup = new MutableItemGroup(YesNo.NO.toString(), no);
        m_groups.add(itemGroup);
            
        itemGroup = new MutableItemGroup(YesNo.YES.toString(), yes);
        m_groups.add(itemGroup);
    }
}
