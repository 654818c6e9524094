package com.pelsavia.pvapplets.common.ui.tree;

import java.awt.Color;

/**
 * A cell renderer for a banded tree.
 */
public interface BandedTreeCellRenderer
{
    /**
     * These match the colors read from the renderer in AbstractBandedTreeUI.
     */
    Color getBackgroundSelectionColor();
    Color getBackgroundNonSelectionColor();
    int getIconTextGap();
}
