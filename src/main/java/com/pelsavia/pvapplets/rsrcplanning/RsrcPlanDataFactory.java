/*
 * Builds a fixed sample grid hierarchy. One portfolio gets five projects, each project five WBS
 * rows, and each WBS row five resource rows, which makes 125 resource rows. Every level gets 55
 * cells of random usage. Dates always come from the START and END constants, so the date arguments
 * passed along the chain are not used to set row dates.
 */
package com.pelsavia.pvapplets.rsrcplanning;

import com.pelsavia.to.treetable.data.RPGridCell;
import com.pelsavia.to.treetable.data.RPGridModel;
import com.pelsavia.to.treetable.data.RPGridPortfolio;
import com.pelsavia.to.treetable.data.RPGridProject;
import com.pelsavia.to.treetable.data.RPGridRsrcRow;
import com.pelsavia.to.treetable.data.RPGridWbsRow;
import com.pelsavia.to.treetable.data.TimescaleType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Random;

public class RsrcPlanDataFactory
{
    /**
     * Shared mutable calendars; this class only reads them through getTime, so they are never
     * changed here.
     */
    private static final Calendar START = new GregorianCalendar(2005,Calendar.JANUARY,1);
    private static final Calendar END = new GregorianCalendar(2005,Calendar.MARCH,31);
   
    public static RPGridPortfolio populatePortfolio(RPGridPortfolio portfolio, Calendar startDate, Calendar endDate, TimescaleType timescale){
       int NUM_PROJECTS = 5;
       
       portfolio.setId("1");
       portfolio.setParentWbsId("1");
       portfolio.setName("PF1");
       portfolio.setStartDate(START.getTime());
       portfolio.setEndDate(END.getTime());
       portfolio.setTimescaleType(timescale);
       // The portfolio's own dates are passed down, but createProjects sets START and END on each
       // project regardless.
       portfolio.setRows(createProjects(portfolio.getStartCalendar(), portfolio.getEndCalendar(), portfolio.getTimescaleType(), NUM_PROJECTS));
       portfolio.setCells(createCells(START, portfolio.getTimescaleType()));
       
       return portfolio;
    }

    public static List<RPGridModel> createProjects(Calendar startDate, Calendar endDate, TimescaleType timescale, int numProjects){
        List<RPGridModel> ret = new ArrayList<RPGridModel>();
        for (int i = 0; i < numProjects; i++) {
            RPGridProject project = new RPGridProject();
            int projectId = i + 1;

            // Every project points to parent portfolio "1", matching the id set in
            // populatePortfolio.
            project.setParentPortfolioId("1");
            project.setId(String.valueOf(projectId));
            project.setWbsId(String.valueOf(projectId));
            project.setName("P" + projectId);
            project.setStartDate(START.getTime());
            project.setEndDate(END.getTime());
            // The project's timescale is read here without being set in this method, so the
            // timescale argument is not applied to projects.
            project.setRows(createWbsList(project.getStartCalendar(), project.getEndCalendar(), project.getTimescaleType(), 5));
            project.setCells(createCells(START, project.getTimescaleType()));

            ret.add(project);
        }
        return ret;
    }
    
    public static List<RPGridModel> createWbsList(Calendar startDate, Calendar endDate, TimescaleType timescale, int numWbs){
        List<RPGridModel> ret = new ArrayList<RPGridModel>();
        for (int i = 0; i < numWbs; i++) {

            int wbsId = i + 1;
            RPGridWbsRow wbs = new RPGridWbsRow();
            wbs.setId(String.valueOf(wbsId));
            // Ids restart at 1 in every list, so the same ids repeat across projects and WBS rows.
            // Each row's parentWbsId equals its own id.
            wbs.setParentWbsId(String.valueOf(wbsId));
            wbs.setName("W" + wbsId);
            wbs.setProjectId(String.valueOf(wbsId));
            wbs.setStartDate(START.getTime());
            wbs.setEndDate(END.getTime());
            wbs.setCells(createCells(START, timescale));
            wbs.setRows(createResources(START, END, timescale, 5));
            ret.add(wbs);
        }
        return ret;
    }

    public static List<RPGridModel> createResources(Calendar startDate, Calendar endDate, TimescaleType timescale, int numResources){
        List<RPGridModel> ret = new ArrayList<RPGridModel>();
        for (int i = 0; i < numResources; i++) {
            int id = i + 1;
            RPGridRsrcRow resource = new RPGridRsrcRow();
            resource.setId(String.valueOf(id));
            resource.setParentWbsId(String.valueOf(id));
            resource.setProjectId(String.valueOf(id));
            resource.setResourceId(String.valueOf(id));
            resource.setName("R" + id);
            resource.setStartDate(START.getTime());
            resource.setEndDate(END.getTime());
            resource.setTimescaleType(timescale);
            resource.setCells(createCells(START,timescale));
            
            ret.add(resource);
        }
        return ret;
    }
    
    public static List<RPGridCell> createCells(Calendar startDate, TimescaleType timescale){
        List<RPGridCell> ret = new ArrayList<RPGridCell>();
        // Every row at every level gets exactly 55 buckets, whatever its start and end dates.
        final int NUM_BUCKETS = 55;
        Calendar cal = Calendar.getInstance();
        // The time is copied into a new Calendar, so the startDate passed in is not moved by the
        // rolling below.
        cal.setTime(startDate.getTime());
        Random random = new Random();
        
        for (int i = 0; i < NUM_BUCKETS; i++) {
            RPGridCell cell = new RPGridCell();
           
           // The date is rolled before the first cell, so cell 1 starts at the period after
           // startDate, not at startDate itself.
           cal = timescale.rollToBeginningOfNextPeriod(cal);
           cell.setWeekStartDate(cal.getTime());
           cell.setMonthStartDate(cal.getTime());
           // nextInt(40) yields 0 to 39, and the available value makes the pair sum to 40. For
           // example, data 12 gives available 28.
           cell.setDataValueDouble(random.nextInt(40));
           cell.setAvailableValueDouble(40 - cell.getDataValueDouble());
           ret.add(cell);
        }
        return ret;
    }   
}
