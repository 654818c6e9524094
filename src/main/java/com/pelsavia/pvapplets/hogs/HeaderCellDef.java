/*
 * Header cell style: black text on the timescale background, no icon, zero indent.
 */
package com.pelsavia.pvapplets.hogs;

import java.awt.Color;

class HeaderCellDef extends DataCellDef {

    public HeaderCellDef(SpreadData data) {
        setFgColor(Color.black);
        setBgColor(data.getTimescaleBackground());
        setNoIcon(true);
        setIndentLevel(0);
    }
}
