/*
 * Gives every DataloaderListener callback an empty body, so a listener can extend this class and
 * override only the events it needs.
 */
package com.pelsavia.database.tools.Dataloader;

public class DataLoaderAdapter implements DataloaderListener
{
    public void dataLoadBegin(DataloaderEvent event) {}

    public void dataLoadComplete(DataloaderEvent event) {}

    public void dataLoadError(DataloaderEvent event) {}

    public void rowBegin(DataloaderEvent event) {}

    public void rowComplete(DataloaderEvent event) {}

    public void tableLoadBegin(DataloaderEvent event) {}

    public void tableLoadComplete(DataloaderEvent event) {}

    public void tableProgress(DataloaderEvent event) {}
}
