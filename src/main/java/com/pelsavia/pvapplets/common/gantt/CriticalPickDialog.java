package com.pelsavia.pvapplets.common.gantt;

import com.pelsavia.pvapplets.common.picklist.MutableItemGroup;

import java.awt.Dialog;
import java.awt.Frame;

/**
 * Picker dialog displaying a Yes / No choice for whether
 * an activity is critical or not.
 */
public class CriticalPickDialog extends EnumPickDialog
{

    private static final long serialVersionUID = -1066410616240323606L;
    
    /**
     * Item group keys.
     */
    private static final String FALSE = "f";
    /**
     * Keys are the fixed strings "f" and "t" rather than YesNo values, so No maps to "f" and Yes
     * to "t".
     */
    private static final String TRUE  = "t";

    /**
     * Constructs a new CriticalPickDialog.
     * 
     * @param parentComponent The parent <code>Dialog</code> for this dialog.
     */
    public CriticalPickDialog(Dialog parentComponent)
    {
        super(parentComponent);
        setLocationRelativeTo(parentComponent);
    }

    /**
     * Constructs a new CriticalPickDialog.
     * 
     * @param parentComponent The parent <code>Frame</code> for this dialog.
     */
    public CriticalPickDialog(Frame parentComponent)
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
        String no  = m_localizer.getLocalString("project.tab.activity.customFilter.lbl.No");
        String yes = m_localizer.getLocalString("project.tab.activity.customFilter.lbl.Yes");

        // No is added before Yes, so No appears first in the list.
        MutableItemGroup itemGroup = new MutableItemGroup(FALSE, no);
        m_groups.add(itemGroup);
            
        itemGroup = new MutableItemGroup(TRUE, yes);
        m_groups.add(itemGroup);
    }
}
