package com.pelsavia.infr.tracer;

import com.pelsavia.infr.admin.AdminMgr;
import com.pelsavia.infr.admin.SettingsListener;
import com.pelsavia.infr.admin.SettingsManager;
import com.pelsavia.infr.log.LogMgrRegistry;

import java.text.DecimalFormat;
import java.util.Collection;

/**
 * A trace message is sent from within the system to a plugged-in trace receiver.  The
 * trace receiver ordinarily a running instance of the Tracer GUI that will
 * receive the messages and display them.
 * <p>
 * Tracing is typically a performance-intensive operation and negatively
 * affects the performance and throughput of the system. 
 * It is suggested that tracing be used sparingly and go through prm.getTracer().isEnabled()
 * to determine if proceed with the trace operation. For more information,
 * refer to {@link com.pelsavia.infr.tracer.Tracer#isEnabled() }.
 * 
 * @see com.pelsavia.infr.tracer.Tracer
 */
public class TracerService implements SettingsListener, Tracer
{   
    /**
     * The start time and the last stamp are static, so every TracerService instance shares the
     * same elapsed-time baseline and delta.
     */
    private static Long     startTime   = System.currentTimeMillis();
    private static Long     lastStamp   = 0L;
    private static DecimalFormat timeFormat  = new DecimalFormat("########");
    
    // The tracer 'sender' for formatting and sending a trace message
    private TraceSender  sender;
    private boolean             enabled        = true;     // Tracer on/off setting
    private boolean             showTimeStamp  = false;    // Tracer time stamp on/off setting
    private AdminMgr            adminManager;
    private SettingsManager     settingsManager;
    
    public void setAdminManager(AdminMgr adminManager) {
        this.adminManager = adminManager;
    }
    
    public void setSettingsManager(SettingsManager settingsManager) {
        this.settingsManager = settingsManager;    
    }
    
    /**
     * Initialize the tracer service, its settings, and send instance.
     */
    public void init() {
        
        this.adminManager.addSettingListener("Tracer.Enabled", this);
        this.adminManager.addSettingListener("Tracer.ServerName", this);
        this.adminManager.addSettingListener("Tracer.SocketPort", this);
        this.adminManager.addSettingListener("Tracer.UseBackGrndSendThread", this);
        
        this.enabled = this.settingsManager.getBooleanSetting("Tracer.Enabled");
        
        this.createSender();
        
        LogMgrRegistry.getLogger(com.pelsavia.infr.tracer.TracerService.class).info("Tracer initialized successfully.");
    }    
    
    /**
     * Creates the sender from the current settings, without registering the setting listeners
     * again.
     */
    private void createSender() {
        String traceSvr = settingsManager.getStringSetting("Tracer.ServerName");
        
        if ((traceSvr == null) || (traceSvr.length() == 0)) {
            traceSvr = "localhost";
        }
        
        int traceSvrPort = this.settingsManager.getIntSetting("Tracer.SocketPort");
        
        // A port setting of 0 means unset, so the default port is used instead.
        if (traceSvrPort == 0) {
            traceSvrPort = Integer.parseInt("9210");
        }
        
        boolean useBackGrndSendThread = this.settingsManager.getBooleanSetting("Tracer.UseBackGrndSendThread");
        showTimeStamp = settingsManager.getBooleanSetting("Tracer.ShowTimeStamp", false);
        // A new sender, and with it a new socket and possibly a new send thread, is created on
        // every call. This includes each restart triggered by a changed setting.
        this.sender = new TraceSenderImpl(traceSvr, traceSvrPort, useBackGrndSendThread);
    }
    
    /**
     * Stop tracing service and destroy any resource use by the service..
     */
    public void destroy() {
        LogMgrRegistry.getLogger(com.pelsavia.infr.tracer.TracerService.class).info("Tracer destroyed successfully.");
    }
    
    public void updated(String settingName, int updateType, int id, Collection<String> changedItem) {
        
    }
    
    /**
     * This method is called when a tracer setting has changed. Stops the trace
     * service, or restarts it with the new settings.
     * @param pref The name of the changed setting
     * @param update Type of update
     */
    public void updated(String pref, int update) {
        
        // Setting names are compared ignoring case. Re-enabling tracing re-creates the sender
        // if it was cleared.
        if (pref.compareToIgnoreCase("Tracer.Enabled") == 0) {
            this.enabled = this.settingsManager.getBooleanSetting("Tracer.Enabled");
            
            if (this.enabled == false) {
                this.stop();
            }
            else if (this.sender == null) {
                this.createSender();
            }
        }
        else if (pref.compareToIgnoreCase("Tracer.ServerName") == 0) {
            // First close connection then re-open.
            synchronized(this) {
                this.stop();
                
                if (this.enabled == true) {
                    this.init();
                }
            }
        }
        else if (pref.compareToIgnoreCase("Tracer.SocketPort") == 0) {
            
            // First close connection then re-open.
            synchronized(this) {
                this.stop();
                
                if (this.enabled == true) {
                    this.init();
                }
            }
        }
        else if (pref.compareToIgnoreCase("Tracer.UseBackGrndSendThread") == 0) {
            
            // First close connection then re-open.
            synchronized(this) {
                this.stop();
                
                if (this.enabled == true) {
                    this.init();
                }
            }
        }
    }  
    
    /**
     * From the Tracer interface. Called once tracing is enabled and the client
     * has determined the trace operation is 
     * expected to occur.
     * The format of the text sent should generally be of the form
     * <PRE>
     * "ClassName:method:message."
     * </PRE>
     */
    public synchronized void traceMsg(String msg, int channel) {
        
        try {
            if(this.isEnabled()) {
                if(this.showTimeStamp) {
                    // Example: started 1500 ms ago and last stamped at 1200 gives the prefix "1500
                    // (300) - ".
                    Long currentTimeStamp = System.currentTimeMillis() - startTime;
                    msg = timeFormat.format(currentTimeStamp)+ " (" +
                            timeFormat.format(currentTimeStamp - lastStamp) + ") - " + msg;
                    lastStamp = currentTimeStamp;
                }
                synchronized(this.sender) {
                    // Long messages are sent in pieces of 4096 characters. For example, 9000
                    // characters go out as 4096 + 4096 + 808.
                    while (msg.length() > 4096) {
                        String piece = msg.substring(0, Math.min(4096, msg.length()));
                        msg = msg.substring(piece.length());
                        this.sender.traceMsg(piece, channel);
                    }
                    
                    // An empty message is never sent.
                    if(msg.length() > 0) {
                        this.sender.traceMsg(msg, channel);
                    }
                }               
            }
        } 
        catch (Exception e) 
        {
            // Any failure while tracing, including a null sender after stop(), is printed and
            // never reaches the caller.
            System.out.println(e.getMessage());
        }
    }

    public boolean isEnabled() {
        return this.enabled;
    }
    
    /**
     * Internal method. Not to be used by clients.
     */
    public void stop() {
        synchronized (this) {
            // Clearing the sender makes traceMsg() fail into its catch until init() runs again.
            this.sender = null;
        }
    }
}
