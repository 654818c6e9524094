package com.pelsavia.infr.q;

import java.io.Serializable;

public class QProxyTarget implements QProxyTargetable, Serializable {
    static final long serialVersionUID = -8942553717959175312L;
    
    private String targetServerID;
    
    public QProxyTarget() {
        
    }
    /**
     * Instantiates a new QProxyTarget with the specified target <code>QServer</code>
     * id.
     * 
     * @param strServerID
     *            the target <code>QServer</code> id
     */
    public QProxyTarget(String strServerID) {
        // The id may be null; it is stored as given.
        this.targetServerID = strServerID;
    }

    @Override
    public String getTargetServerID() {
        return this.targetServerID;
    }

    public void setTargetServerID(String strServerID) {
        this.targetServerID = strServerID;
    }
}
