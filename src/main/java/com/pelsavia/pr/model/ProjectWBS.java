/*
 * ProjectWBS bean holding nullable Integer ids, a name and a short name, an Obs, a
 * ProjectWBSStatus and a projNodeFlagValue string. It refers to another ProjectWBS as its parent
 * and to its Project, so callers walk upward through getParentWBS. Every field has its own setter,
 * and none of them updates another field.
 */
package com.pelsavia.pr.model;

import com.pelsavia.pr.model.enums.ProjectWBSStatus;

public class ProjectWBS implements java.io.Serializable {
    private Integer wbsId;
    /**
     * projectId and project are set separately, and setProject does not change projectId, so both
     * must be set for them to agree.
     */
    private Integer projectId;
    private String wbsName;
    private String wbsShortName;
    private Obs obs;
    private ProjectWBS parentWBS;
    private Project project;
    private ProjectWBSStatus statusCode;
    private String projNodeFlagValue;
    public Integer getWbsId() { return wbsId; }
    public void setWbsId(Integer v) { wbsId = v; }
    public Integer getProjectId() { return projectId; }
    public void setProjectId(Integer v) { projectId = v; }
    public String getWbsName() { return wbsName; }
    public void setWbsName(String v) { wbsName = v; }
    public String getWbsShortName() { return wbsShortName; }
    public void setWbsShortName(String v) { wbsShortName = v; }
    public Obs getObs() { return obs; }
    public void setObs(Obs v) { obs = v; }
    public ProjectWBS getParentWBS() { return parentWBS; }
    public void setParentWBS(ProjectWBS v) { parentWBS = v; }
    public Project getProject() { return project; }
    public void setProject(Project v) { project = v; }
    public ProjectWBSStatus getStatusCode() { return statusCode; }
    public void setStatusCode(ProjectWBSStatus v) { statusCode = v; }
    public String getProjNodeFlagValue() { return projNodeFlagValue; }
    public void setProjNodeFlagValue(String v) { projNodeFlagValue = v; }
    /**
     * Returns true only when projNodeFlagValue is exactly "Y"; null gives false.
     */
    public Boolean getProjNodeFlag() { return "Y".equals(projNodeFlagValue); }
}
