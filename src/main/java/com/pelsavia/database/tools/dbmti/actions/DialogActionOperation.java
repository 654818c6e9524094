/*
 * Base for actions that need a dialog. perform builds fresh InteractorData from the data
 * definition set through setDataDef, lets prepareData fill it, and asks the runner factory for a
 * dialog runner for that data and the action path. Only when the runner reports success does
 * performDialogAction act on the data. Name, description and path keys are plain settable
 * properties.
 */
package com.pelsavia.database.tools.dbmti.actions;

import com.pelsavia.database.tools.dbmti.ActionFailed;
import com.pelsavia.database.tools.dbmti.ActionOperation;
import com.pelsavia.database.tools.dbmti.ContextLogic;
import com.pelsavia.database.tools.dbmti.DataAccessFailureFailed;
import com.pelsavia.database.tools.dbmti.DialogActionLogic;

public abstract class DialogActionOperation<T extends ContextLogic> implements ActionOperation, DialogActionLogic
{
    
    private InteractorDataDef m_dataDef;
    private String m_path;
    private String m_nameKey;
    private String m_descKey;
    private T m_contextLogic;
    
    
    public DialogActionOperation(T contextLogic)
    {
        m_contextLogic=contextLogic;
    }
    

    public T contextLogic()
    {
        return m_contextLogic;
    }
    
    
    /**
     * Each call starts from new data, so values entered in an earlier run are not carried over.
     */
    public final void perform() throws ActionFailed
    {
        InteractorData data = new InteractorData(m_dataDef);
        try
        {
            prepareData(data);
            
            DialogRunner runner = RunnerFactoryManager.inst().getDialogRunnerFactory().createDialogRunner(data, m_path);
            // The dialog runs with this operation as its action; a false result, such as a
            // cancelled dialog, skips performDialogAction.
            if(runner.runDialog(this))
            {
                performDialogAction(data);
            }
        }
        catch(InteractorDataError e)
        {
            // InteractorDataError from prepareData, the runner or performDialogAction is wrapped
            // in DataAccessFailureFailed; ActionFailed from performDialogAction passes through
            // unchanged.
            throw new DataAccessFailureFailed(this, e);
        }
    }
    
    
    public abstract void performDialogAction(InteractorData data) throws ActionFailed, InteractorDataError;
    
    
    @Override
    public String canAccept(InteractorData data) throws InteractorDataError
    {
        return null;
    }
    
    
    /**
     * Override to do any work you need to do to prepare dialog data
     * @param data
     * @throws InteractorDataError
     */
    public void prepareData(InteractorData data) throws InteractorDataError
    {
    }
    
    
    
    public final InteractorDataDef getDataDef()
    {
        return m_dataDef;
    }
    
    
    /**
     * perform reads this on every call to build the data, so it has to be set before perform.
     */
    public final void setDataDef(InteractorDataDef dataDef)
    {
        m_dataDef = dataDef;
    }
    
    
    public final String getActionPath()
    {
        return m_path;
    }
    
    
    public final void setActionPath(String path)
    {
        m_path = path;
    }
    
    
    public final String getDescKey()
    {
        return m_descKey;
    }
    
    public final void setDescKey(String descKey)
    {
        m_descKey = descKey;
    }
    
    
    public final String getNameKey()
    {
        return m_nameKey;
    }
    
    
    public final void setNameKey(String nameKey)
    {
        m_nameKey = nameKey;
    }

}
