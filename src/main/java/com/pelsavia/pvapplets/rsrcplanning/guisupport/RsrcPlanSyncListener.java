package com.pelsavia.pvapplets.rsrcplanning.guisupport;

/**
 * This interface allows the convey of the information indicated by functionality to support a synch operation option dialog.
 */
public interface RsrcPlanSyncListener
{
    /**
     * Operation cancelled flag
     */
    public static final String OPERATION_CANCELLED = "OPERATION_CANCELLED";

    /**
     * Operation life of project flag
     */
    public static final String LIFE_OF_PROJECT = "LOP";

    /**
     * Operation forecast dates flag
     */
    public static final String FORECAST_DATES = "Forecast";
    
    /**
     * Resync selection.
     * @param option the element selected
     */
    public void selectionMade(String option);
}
