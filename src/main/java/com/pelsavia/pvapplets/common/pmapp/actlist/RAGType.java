/*
 * Adds no behavior of its own: every call goes to EnumType, so RAG columns get its value filtering
 * and description handling unchanged.
 */
package com.pelsavia.pvapplets.common.pmapp.actlist;

import com.pelsavia.bo.common.EnumInfo;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.pmapp.view.columnTypes.EnumType;

public class RAGType extends EnumType
{
	public RAGType(EnumInfo enumInfo, String currentValue, String currentDisplayValue, 
			StringLocalizer localizer)
	{
		super(enumInfo, currentValue, currentDisplayValue, localizer);
	}
}
