package com.pelsavia.pvapplets.common.gantt;

import com.pelsavia.bo.common.EnumInfo;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.guisupport.common.ItemGroup;
import com.pelsavia.pvapplets.common.picklist.MutableItemGroup;

import java.awt.Dialog;
import java.awt.Frame;
import java.io.StringReader;

import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;

/**
 * Duration type pick dialog.
 * 
 */
public class DurationTypePickDialog extends EnumPickDialog
{
    private static final long serialVersionUID = 7636783132866490269L;

    /**
     * Constructs a dialog to assign a duration type.
     * 
     * @param parentComponent
     *            The Frame from which the dialog is displayed.
     */
    public DurationTypePickDialog(Frame parentComponent)
    {
        super(parentComponent);
        setLocationRelativeTo(parentComponent);
    }
    
    /**
     * Constructs a dialog to assign a duration type.
     * 
     * @param parentComponent
     *            The Dialog from which the dialog is displayed.
     */
    public DurationTypePickDialog(Dialog parentComponent)
    {
        super(parentComponent);
        setLocationRelativeTo(parentComponent);
    }
    
    // documented in com.pelsavia.pvapplets.common.gantt.EnumPickDialog.
    public void initGroupings() {
        //Retrieve localized string name and value description for 
        //duration type.
        String[] enumType = EnumInfo.getEnumDescriptions(ActivityDef.FLD_DurationType, m_localizer);
        String[] enumTypeKey = EnumInfo.getEnumValues(ActivityDef.FLD_DurationType);
        String durationTypeString = null; 
        try {
            // Descriptions and values are paired by index, so both arrays must have the same order
            // and length.
            for (int i=0; i < enumType.length; i++) {
                //Extract the text from the HTML to populate the group item text.
                HTMLDocument htmldoc = new HTMLDocument(); 
                HTMLEditorKit htmlKit = new HTMLEditorKit(); 
                // Descriptions may contain HTML markup. Reading them into an HTMLDocument and
                // taking its text leaves only the plain label.
                htmlKit.read(new StringReader(enumType[i]), htmldoc, 0);
                durationTypeString = htmldoc.getText(0, htmldoc.getLength());
                ItemGroup item = new MutableItemGroup(enumTypeKey[i], durationTypeString);
                m_groups.add(item);
            }
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
   }
}
