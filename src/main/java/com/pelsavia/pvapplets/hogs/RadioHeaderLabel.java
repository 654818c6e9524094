/*
 * Header label for radio cells, styled by a HeaderCellDef built from data.
 */
package com.pelsavia.pvapplets.hogs;

class RadioHeaderLabel extends SpreadLabel
{
    public RadioHeaderLabel(int row, SpreadData data, String id)
    {
        super();
        cellDef = new HeaderCellDef(data);
        this.id = id;
        this.row = row;
    }
}
