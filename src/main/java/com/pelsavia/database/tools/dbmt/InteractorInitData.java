package com.pelsavia.database.tools.dbmt;

/**
 * Class used to host the data used to initialize the Interactors.
 */
public class InteractorInitData<T>
{
    /**
     * Both fields are final, but nothing here stops the referenced data object from being changed
     * by others.
     */
    private final T m_data;
    private final String m_label;
    
    
    /**
     * Constructor.
     *
     * @param data The data used to initialize the interactor
     * @param label For the name of the data
     */
    public InteractorInitData(T data, String label)
    {
        // Neither argument is checked, so data and label may be null.
        super();
        m_data = data;
        m_label = label;
    }

    /**
     * Returns the data that is used to initialize interactor.
     * 
     * @return the data 
     */
    public final T getData()
    {
        return m_data;
    }

    /**
     * Returns the label.
     * 
     * @return the label 
     */
    public final String getLabel()
    {
        return m_label;
    }
}
