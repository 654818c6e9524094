package com.pelsavia.infr.admin;

/**
 * Class for controlling the functionality of the
 * configuration UI.
 * 
 * 
 */
public class AdminSwitches {

    private String adminMode = "edit";
    /**
     * The field defaults below apply only to instances built with new. getFromProperties()
     * overwrites them all, and an unset property becomes null.
     */
    private String workingDirectory = System.getProperty("user.dir");
    private String compileCommand = "";
    private String logFileDirectory = System.getProperty("user.dir");

    private boolean showConsole = false;
    private boolean showMultiBox = false;
    private boolean showCoalescing = false;
    private boolean showXML = false;
    private boolean useODBCDriver = false;
    private boolean showPrecompile = true;
    private boolean showJavaScheduler = true;
    private boolean showIntegrationServer = true;
    private boolean showIManageRecycler = false;
    private boolean showEncoding = false;
    private boolean showCBODebugging = false;
    private boolean showHidden = false;
    
    /**
     * An unset boolean property reads as false, so showPrecompile and showIntegrationServer lose
     * their true defaults unless the property is set. showJavaScheduler and showCBODebugging are
     * not read from properties and keep their defaults.
     */
    public static final AdminSwitches getFromProperties() {
        AdminSwitches as = new AdminSwitches();
        // If admin.mode is unset, this stores null instead of the "edit" default.
        as.setAdminMode(System.getProperty("admin.mode"));
        as.setWorkingDirectory(System.getProperty("admin.workingDir"));
        as.setCompileCommand(System.getProperty("admin.compileCommand"));
        as.setLogFileDirectory(System.getProperty("admin.logDir"));
        as.setShowConsole(getBooleanProperty("admin.console"));
        as.setShowEncoding(getBooleanProperty("admin.showEncoding"));
        as.setShowMultiBox(getBooleanProperty("admin.showmulti"));
        as.setShowCoalescing(getBooleanProperty("admin.showcoal"));
        as.setShowXML(getBooleanProperty("admin.showxml"));
        as.setShowHidden(getBooleanProperty("admin.showhidden"));
        as.setUseODBCDriver(getBooleanProperty("admin.useodbc"));
        as.setShowPrecompile(getBooleanProperty("admin.precompile"));
        as.setShowIntegrationServer(getBooleanProperty("admin.showIntegration"));
        as.setShowIManageRecycler(getBooleanProperty("admin.showRecycler"));
        return as;
    }
    
    private static final boolean getBooleanProperty(String property) {
        String value = System.getProperty(property);
        if (value == null) {
            return false;
        }

        // Matching ignores case and accepts "true", "yes" or "y". Any other value, including "1"
        // or surrounding spaces, gives false.
        value = value.toUpperCase();
        return "TRUE".equals(value) || "YES".equals(value) || "Y".equals(value);
    }
    /**
     * @return Returns the adminMode.
     */
    public String getAdminMode() {
        return adminMode;
    }
    /**
     * @param adminMode The adminMode to set.
     */
    public void setAdminMode(String adminMode) {
        this.adminMode = adminMode;
    }
    /**
     * @return Returns the compileCommand.
     */
    public String getCompileCommand() {
        return compileCommand;
    }
    /**
     * @param compileCommand The compileCommand to set.
     */
    public void setCompileCommand(String compileCommand) {
        this.compileCommand = compileCommand;
    }
    /**
     * @return Returns the logFileDirectory.
     */
    public String getLogFileDirectory() {
        return logFileDirectory;
    }
    /**
     * @param logFileDirectory The logFileDirectory to set.
     */
    public void setLogFileDirectory(String logFileDirectory) {
        this.logFileDirectory = logFileDirectory;
    }
    /**
     * @return Returns the showCBODebugging.
     */
    public boolean isShowCBODebugging() {
        return showCBODebugging;
    }
    /**
     * @param showCBODebugging The showCBODebugging to set.
     */
    public void setShowCBODebugging(boolean showCBODebugging) {
        this.showCBODebugging = showCBODebugging;
    }
    /**
     * @return Returns the showCoalescing.
     */
    public boolean isShowCoalescing() {
        return showCoalescing;
    }
    /**
     * @param showCoalescing The showCoalescing to set.
     */
    public void setShowCoalescing(boolean showCoalescing) {
        this.showCoalescing = showCoalescing;
    }
    /**
     * @return Returns the showConsole.
     */
    public boolean isShowConsole() {
        return showConsole;
    }
    /**
     * @param showConsole The showConsole to set.
     */
    public void setShowConsole(boolean showConsole) {
        this.showConsole = showConsole;
    }
    /**
     * @return Returns the showEncoding.
     */
    public boolean isShowEncoding() {
        return showEncoding;
    }
    
    /**
     * @param showEncoding The showEncoding to set.
     */
    public void setShowEncoding(boolean showEncoding) {
        this.showEncoding = showEncoding;
    }

    public boolean isShowHidden() {
        return showHidden;
    }
    
    public void setShowHidden(boolean showHidden) {
        this.showHidden = showHidden;
    }
    
    /**
     * @return Returns the showIManageRecycler.
     */
    public boolean isShowIManageRecycler() {
        return showIManageRecycler;
    }
    /**
     * @param showIManageRecycler The showIManageRecycler to set.
     */
    public void setShowIManageRecycler(boolean showIManageRecycler) {
        this.showIManageRecycler = showIManageRecycler;
    }
    /**
     * @return Returns the showIntegrationServer.
     */
    public boolean isShowIntegrationServer() {
        return showIntegrationServer;
    }
    /**
     * @param showIntegrationServer The showIntegrationServer to set.
     */
    public void setShowIntegrationServer(boolean showIntegrationServer) {
        this.showIntegrationServer = showIntegrationServer;
    }
    /**
     * @return Returns the showJavaScheduler.
     */
    public boolean isShowJavaScheduler() {
        return showJavaScheduler;
    }
    /**
     * @param showJavaScheduler The showJavaScheduler to set.
     */
    public void setShowJavaScheduler(boolean showJavaScheduler) {
        this.showJavaScheduler = showJavaScheduler;
    }
    /**
     * @return Returns the showMultiBox.
     */
    public boolean isShowMultiBox() {
        return showMultiBox;
    }
    /**
     * @param showMultiBox The showMultiBox to set.
     */
    public void setShowMultiBox(boolean showMultiBox) {
        this.showMultiBox = showMultiBox;
    }
    /**
     * @return Returns the showPrecompile.
     */
    public boolean isShowPrecompile() {
        return showPrecompile;
    }
    /**
     * @param showPrecompile The showPrecompile to set.
     */
    public void setShowPrecompile(boolean showPrecompile) {
        this.showPrecompile = showPrecompile;
    }
    /**
     * @return Returns the showXML.
     */
    public boolean isShowXML() {
        return showXML;
    }
    /**
     * @param showXML The showXML to set.
     */
    public void setShowXML(boolean showXML) {
        this.showXML = showXML;
    }
    /**
     * @return Returns the useODBCDriver.
     */
    public boolean isUseODBCDriver() {
        return useODBCDriver;
    }
    /**
     * @param useODBCDriver The useODBCDriver to set.
     */
    public void setUseODBCDriver(boolean useODBCDriver) {
        this.useODBCDriver = useODBCDriver;
    }
    /**
     * @return Returns the workingDirectory.
     */
    public String getWorkingDirectory() {
        return workingDirectory;
    }
    /**
     * @param workingDirectory The workingDirectory to set.
     */
    public void setWorkingDirectory(String workingDirectory) {
        this.workingDirectory = workingDirectory;
    }  
}
