package com.pelsavia.database.tools.Dataloader;

/**
 * Listener for Dataloader
 */
public interface DataloaderListener
{
    /**
     * Sent for progress within the current table, with its row count so far.
     */
    public void tableProgress(DataloaderEvent e);

    // counts
    public void dataLoadBegin(DataloaderEvent e);
    public void dataLoadComplete(DataloaderEvent e);

    public void tableLoadBegin(DataloaderEvent e);
    public void tableLoadComplete(DataloaderEvent e);

    /**
     * rowComplete events carry the row count after increment; rowBegin events carry it before.
     */
    public void rowBegin(DataloaderEvent e);
    public void rowComplete(DataloaderEvent e);

    // rollback or log problems here
    // errors as exceptions or strings
    public void dataLoadError(DataloaderEvent e);
}
