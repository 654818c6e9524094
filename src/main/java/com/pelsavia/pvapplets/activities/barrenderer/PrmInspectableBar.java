package com.pelsavia.pvapplets.activities.barrenderer;

import ilog.views.gantt.graphic.IlvActivityGraphic;

/**
 * The interface to get PRM Inspector bar info.
 */
public interface PrmInspectableBar
{
    /**
     * Returns the inspector text for the given activity graphic.
     */
    public String getBarInfo(IlvActivityGraphic parentAG);
}
