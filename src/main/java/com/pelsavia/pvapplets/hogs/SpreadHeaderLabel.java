/*
 * Spread label whose cell definition is a HeaderCellDef built from the given data.
 */
package com.pelsavia.pvapplets.hogs;

class SpreadHeaderLabel extends SpreadLabel
{
	public SpreadHeaderLabel(String text, SpreadData data)
	{
		cellDef = new HeaderCellDef(data);
		this.text = text;
	}
}
