package com.pelsavia.guisupport.tree;

/**
 * An exception that is represented when a given tree view
 * doesn't have an associated view or configuration information.
 * 
 *
 */
public class ViewConfigNotFoundException extends TreeException
{

    private static final long serialVersionUID = -1235010325872425314L;
    private String viewName;

    /**
     * Create a new exception instance that would represent
     * a specific view name
     * 
     * @param viewName
     */
    public ViewConfigNotFoundException(String viewName)
    {
        // The message is built before the field is set because super must be called first; a null
        // view name prints as "null".
        super(buildMessage(viewName));
        this.viewName = viewName;
    }
    
    private static String buildMessage(String viewName)
    {
        return "The configuration for the view " + viewName + " was not found";
    }
    
    public String getViewConfigName()
    {
        return this.viewName;
    }


}
