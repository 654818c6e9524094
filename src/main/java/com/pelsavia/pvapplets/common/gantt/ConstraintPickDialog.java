/*
 * Offers a picker limited to the start and finish constraint types of the on-or-before and
 * on-or-after kinds. initGroupings walks the constraint type descriptions, keeps each one whose
 * text contains one of the four phrases and pairs it with the value at the same index.
 */
package com.pelsavia.pvapplets.common.gantt;

import com.pelsavia.bo.common.EnumInfo;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.guisupport.common.ItemGroup;
import com.pelsavia.pvapplets.common.picklist.MutableItemGroup;

import java.awt.Dialog;
import java.awt.Frame;

public class ConstraintPickDialog extends EnumPickDialog
{

    private static final long serialVersionUID = -7861043087716974087L;
    
    /**
     * Constraint type descriptions offered by the picker.
     */
    private static final String FINISH_ON_OR_BEFORE = "Finish On or Before";
    private static final String FINISH_ON_OR_AFTER  = "Finish On or After";
    private static final String START_ON_OR_AFTER   = "Start On or After";
    private static final String START_ON_OR_BEFORE  = "Start On or Before";
    
    /**
     * Constructs a new ConstraintPickDialog.
     * 
     * @param parentComponent The parent <code>Dialog</code> for this dialog.
     */
    public ConstraintPickDialog(Dialog parentComponent)
    {
        super(parentComponent);
        setLocationRelativeTo(parentComponent);
    }

    /**
     * Constructs a new ConstraintPickDialog.
     * 
     * @param parentComponent The parent <code>Frame</code> for this dialog.
     */
    public ConstraintPickDialog(Frame parentComponent)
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
        String [] enumType =
            EnumInfo.getEnumDescriptions(
                    ActivityDef.FLD_ConstraintType, m_localizer);

        String [] enumTypeKey =
            EnumInfo.getEnumValues(ActivityDef.FLD_ConstraintType);

        for (int i = 0; i < enumType.length; i++) {
            // Matching is a case-sensitive substring test on the localized text, so a description
            // containing "Start On or After" is kept, while descriptions containing none of the
            // English phrases add no group; the description and value arrays must share the same
            // order.
            if (enumType[i].indexOf(START_ON_OR_BEFORE) != -1 ||
                enumType[i].indexOf(START_ON_OR_AFTER)  != -1 ||
                enumType[i].indexOf(FINISH_ON_OR_AFTER) != -1 ||
                enumType[i].indexOf(FINISH_ON_OR_BEFORE) != -1) {
                ItemGroup item =
                    new MutableItemGroup(enumTypeKey[i], enumType[i]);
                m_groups.add(item);
            }
        }
    }
}
