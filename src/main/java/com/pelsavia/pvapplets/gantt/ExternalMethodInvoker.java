/*
 * Declares the calls the gantt code makes through one object for work done outside it: Excel
 * exports, breadcrumb and title updates, scheduling and schedule options, log display, help,
 * reading and adding cookies, and opening documents.
 */
package com.pelsavia.pvapplets.gantt;

public interface ExternalMethodInvoker
{
    public void exportToExcel();

    public void updateBreadCrumb(String caption,
            String breadCrumbs);

    public void schedule(String levelType);

    public void showLog(String logType);

    public void changeScheduleOptions(String projectCommand,
            String optionArgs);

    public void resetTitle(Object[] parameters);

    public void exportToImportExcel();

    public void invokeHelp();

    public String getCookie(String builtViewStartCookieKey);

    public void addCookie(String builtViewEndCookieKey,
            String string);

    public void viewDocument(String keyValue,
            String docType,
            boolean isProjectManager,
            String paramStr,
            String docTitle);

}
