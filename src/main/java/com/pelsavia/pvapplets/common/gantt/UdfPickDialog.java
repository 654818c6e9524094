/*
 * Builds the choice list for editing RAG-type UDF values. initGroupings turns each RAG enum entry
 * after the first into a group that carries the entry's key, its localized description and an icon
 * loaded from the /icons/ classpath folder. Each group is added to the inherited m_groups list.
 */
package com.pelsavia.pvapplets.common.gantt;

import com.pelsavia.common.util.RAGHelper;
import com.pelsavia.enm.UDF_RAGType;
import com.pelsavia.pvapplets.common.picklist.MutableItemGroup;

import java.awt.Dialog;
import java.awt.Frame;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * this component is used to edit assigned UDF values, specifically RAG
 * 
 * 
 */
public class UdfPickDialog extends EnumPickDialog
{
    private static final long serialVersionUID = 774393725118177724L;

    /**
     * 
     * @param parentComponent the parent component
     */
    public UdfPickDialog(Frame parentComponent)
    {
        super(parentComponent);
        setLocationRelativeTo(parentComponent);
    }

    /**
     * 
     * @param parentComponent the parent component
     */
    public UdfPickDialog(Dialog parentComponent)
    {
        super(parentComponent);
        setLocationRelativeTo(parentComponent);
    }

    @Override
	public void initGroupings() {
		String[] ragName = UDF_RAGType.getEnumDescriptions(m_localizer);
		String[] ragKey = UDF_RAGType.getEnumValues();
		if (ragName.length > 0) {
			// The loop starts at index 1, so the first enum entry gets no group; with four
			// descriptions, entries 1 to 3 become groups. ragKey is read at the same index, so
			// both arrays must line up entry for entry.
			for (int i = 1; i < ragName.length; i++) {
				String imageName = RAGHelper.getRagIconName(ragKey[i]);
				Icon ic = new ImageIcon(getClass().getResource(
						"/icons/" + imageName));
				MutableItemGroup itemGroup = new MutableItemGroup(ragKey[i],
						ragName[i]);
				itemGroup.setIcon(ic);
				m_groups.add(itemGroup);
			}
		}

	}
}
