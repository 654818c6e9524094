/*
 * Edits spread cells with the number editor's behaviour unchanged, using the given localizer and
 * number format.
 */
package com.pelsavia.pvapplets.rsrcplanning.guisupport.editors;

import com.pelsavia.common.i18n.StringLocalizer;

import java.text.NumberFormat;

public class SpreadCellEditor extends MultiSpanNumberEditor
{
	private static final long serialVersionUID = -4836876029484672096L;
	

	public SpreadCellEditor(StringLocalizer localizer, NumberFormat numberFormat)
    {
        super(localizer, numberFormat);
    }

}
