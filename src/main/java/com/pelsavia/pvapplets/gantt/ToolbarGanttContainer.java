package com.pelsavia.pvapplets.gantt;

import com.pelsavia.bo.remoting.RemoteDataException;

import java.util.Properties;

/**
 * A Gantt container whose toolbar offers the view actions: save, copy, edit and delete the current view.
 */
public abstract class ToolbarGanttContainer extends GanttContainer
{
    public ToolbarGanttContainer(Properties ganttProps, GanttContext context)
    {
        super(ganttProps, context);
    }

    /** Saves the current view; a failure is shown to the user. */
    public void saveViewAction()
    {
        try
        {
            saveViewOnly();
            // The dirty flag is cleared only after the save returns. If saveViewOnly throws, the
            // view stays marked dirty and the error dialog is shown instead.
            setViewDirty(false);
        }
        catch (RemoteDataException ex)
        {
            displayExceptionDialog(ex);
        }
    }

    /** Saves a copy of the current view. */
    public abstract void copyViewAction();

    /** Deletes the current view. */
    public abstract void deleteViewAction();

    /** Opens the customization of the current view. */
    public abstract void editViewAction();
}
