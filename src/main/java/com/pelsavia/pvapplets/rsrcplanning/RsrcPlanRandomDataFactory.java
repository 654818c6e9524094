/*
 * Builds a grid hierarchy with random content: random ids from 0 to 999, and random start and end
 * dates nested inside the parent's range, down through projects, WBS rows and resource rows. Each
 * populate method builds one object and returns a serialization deep copy of it. The create
 * methods call a populate method in a loop. Cell rows are made the same way as in the fixed sample
 * factory: 55 buckets with usage plus availability equal to 40.
 */
package com.pelsavia.pvapplets.rsrcplanning;

import com.pelsavia.to.treetable.data.RPGridCell;
import com.pelsavia.to.treetable.data.RPGridModel;
import com.pelsavia.to.treetable.data.RPGridPortfolio;
import com.pelsavia.to.treetable.data.RPGridProject;
import com.pelsavia.to.treetable.data.RPGridRsrcRow;
import com.pelsavia.to.treetable.data.RPGridWbsRow;
import com.pelsavia.to.treetable.data.TimescaleType;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

public class RsrcPlanRandomDataFactory
{
   
    public static RPGridPortfolio populatePortfolio(RPGridPortfolio portfolio, Calendar startDate, Calendar endDate, TimescaleType timescale){
       // sd falls at a whole-day offset from startDate of less than the range length, and ed at a
       // day offset from sd up to endDate. That keeps sd no later than ed when endDate is at or
       // after startDate.
       Calendar sd = (Calendar) randomCalendar(startDate,endDate).clone();
       Calendar ed = (Calendar) randomCalendar(sd,endDate).clone();
       int NUM_PROJECTS = 5;
       
       portfolio.setId("1");
       portfolio.setParentWbsId("1");
       portfolio.setName("PF1");
       portfolio.setStartDate(sd.getTime());
       portfolio.setEndDate(ed.getTime());
       portfolio.setTimescaleType(timescale);
       portfolio.setRows(createProjects(portfolio.getStartCalendar(), portfolio.getEndCalendar(), portfolio.getTimescaleType(), NUM_PROJECTS));
       portfolio.setCells(createCells(sd, portfolio.getTimescaleType()));
       
       // The argument itself has been filled in, and a separate deep copy is returned. If copying
       // fails, deepClone returns null and so does this method.
       return  (RPGridPortfolio) deepClone(portfolio);
    }
    
    public static RPGridProject populateProject(RPGridProject project,Calendar startDate, Calendar endDate, TimescaleType timescale){
        Random random = new Random();
        // Ids are drawn independently in 0 to 999, so two siblings can receive the same id.
        int projectId = random.nextInt(1000);
        Calendar sd = (Calendar) randomCalendar(startDate,endDate).clone();
        Calendar ed = (Calendar) randomCalendar(sd,endDate).clone();
        project.setId(String.valueOf(projectId));
        project.setWbsId(String.valueOf(projectId));
        project.setName("P" + projectId);
        project.setStartDate(sd.getTime());
        project.setEndDate(ed.getTime());
        // The project's timescale is never set in this method, so the timescale argument does not
        // reach the project or its WBS list.
        project.setRows(createWbsList(project.getStartCalendar(), project.getEndCalendar(), project.getTimescaleType(), 5));
        project.setCells(createCells(sd, project.getTimescaleType()));
        return (RPGridProject)deepClone(project);
    }
    
    public static List<RPGridModel> createProjects(Calendar startDate, Calendar endDate, TimescaleType timescale, int numProjects){
        List<RPGridModel> ret = new ArrayList<RPGridModel>();
        for (int i = 0; i < numProjects; i++) {
            // Every project's dates are drawn from the same startDate and endDate, not from each
            // other.
            ret.add(populateProject(new RPGridProject(),startDate,endDate,timescale));
        }
        return ret;
    }
    
    public static RPGridWbsRow populateWbsRow(RPGridWbsRow row, Calendar startDate, Calendar endDate, TimescaleType timescale){
        Random random = new Random();
        int wbsId = random.nextInt(1000);
        // The WBS dates nest inside the caller's range, and the resources created below nest
        // inside sd to ed.
        Calendar sd = (Calendar) randomCalendar(startDate,endDate).clone();
        Calendar ed = (Calendar) randomCalendar(sd,endDate).clone();
        
        // A new row is filled and copied; the row argument is not written to.
        RPGridWbsRow wbs = new RPGridWbsRow();
        wbs.setId(String.valueOf(wbsId));
        wbs.setParentWbsId(String.valueOf(wbsId));
        wbs.setName("W" + wbsId);
        wbs.setProjectId(String.valueOf(wbsId));
        wbs.setStartDate(sd.getTime());
        wbs.setEndDate(ed.getTime());
        wbs.setCells(createCells(sd, timescale));
        wbs.setRows(createResources(sd, ed, timescale, 5));
        
        return (RPGridWbsRow)deepClone(wbs);
    }
    
    public static List<RPGridModel> createWbsList(Calendar startDate, Calendar endDate, TimescaleType timescale, int numWbs){
        List<RPGridModel> ret = new ArrayList<RPGridModel>();
        for (int i = 0; i < numWbs; i++) {
            ret.add(populateWbsRow(new RPGridWbsRow(), startDate, endDate, timescale));
        }
        return ret;
    }
    
    public static RPGridRsrcRow populateResource(RPGridRsrcRow row, Calendar startDate, Calendar endDate, TimescaleType timescale){
        Random random = new Random();
        int id = random.nextInt(1000);
        Calendar sd = (Calendar) randomCalendar(startDate,endDate).clone();
        Calendar ed = (Calendar) randomCalendar(sd,endDate).clone();
        // As with WBS rows, a new resource row is built and copied rather than the argument being
        // filled.
        RPGridRsrcRow resource = new RPGridRsrcRow();
        resource.setId(String.valueOf(id));
        resource.setParentWbsId(String.valueOf(id));
        resource.setProjectId(String.valueOf(id));
        resource.setResourceId(String.valueOf(id));
        resource.setName("R" + id);
        resource.setStartDate(sd.getTime());
        resource.setEndDate(ed.getTime());
        resource.setTimescaleType(timescale);
        resource.setCells(createCells(sd,timescale));
        
        return (RPGridRsrcRow)deepClone(resource);
    }
    
    public static List<RPGridModel> createResources(Calendar startDate, Calendar endDate, TimescaleType timescale, int numResources){
        List<RPGridModel> ret = new ArrayList<RPGridModel>();
        for (int i = 0; i < numResources; i++) {
            ret.add(populateResource(new RPGridRsrcRow(),startDate,endDate,timescale));
        }
        return ret;
    }
    
    public static List<RPGridCell> createCells(Calendar startDate, TimescaleType timescale){
        List<RPGridCell> ret = new ArrayList<RPGridCell>();
        final int NUM_BUCKETS = 55;
        Calendar cal = Calendar.getInstance();
        // The time is copied, so startDate itself is not advanced by the loop below.
        cal.setTime(startDate.getTime());
        Random random = new Random();
        
        for (int i = 0; i < NUM_BUCKETS; i++) {
            RPGridCell cell = new RPGridCell();
           
           cal = timescale.rollToBeginningOfNextPeriod(cal);
           cell.setWeekStartDate(cal.getTime());
           cell.setMonthStartDate(cal.getTime());
           cell.setDataValueDouble(random.nextInt(40));
           cell.setAvailableValueDouble(40 - cell.getDataValueDouble());
           ret.add(cell);
        }
        return ret;
    }
    
    protected static  Calendar randomCalendar(Calendar first, Calendar second){
        // Random.nextInt needs a positive bound, so an empty or reversed range is forced to 1,
        // giving an offset of 0. For example, Jan 1 to Jan 11 gives 10 days and an offset from 0
        // to 9.
        int days = daysInRange(first,second);
        if(days <=0){
            days = 1;
        }
        
        Random random  = new Random();
        int numDaysToRoll = (random.nextInt(days));
        Calendar ret = Calendar.getInstance();
        ret.setTime(first.getTime());
        // add carries into the next year, so a range crossing a year end keeps moving forward.
        ret.add(Calendar.DAY_OF_YEAR,numDaysToRoll);
        return ret;
    }
   
    protected static int daysInRange(Calendar first,Calendar second){
        // The millisecond gap is divided by 24, 3600 and 1000 to get fractional days. It is
        // rounded to two decimals and then truncated by the int cast. For example, 9.5 days gives
        // 9, while 9.996 rounds to 10.00 and gives 10. A negative gap of -0.4 days truncates
        // toward zero, to 0.
        double milliElapsed = second.getTime().getTime() - first.getTime().getTime();
        double hours = 24;
        double seconds = 3600;
        double m = 1000;
        double daysElapsed = milliElapsed / hours / seconds / m;
        return (int) ((Math.round(daysElapsed * 100d) / 100f));
    }
    
    /**
     * Copies an object graph by writing it to a byte array with Java serialization and reading it
     * back. Every object reachable from obj must be Serializable. On any exception the message is
     * printed and null is returned, so callers' casts yield null.
     */
    public static Serializable deepClone(Serializable obj) {
    		    try{
    		        // Write the object out to a byte array
    		        ByteArrayOutputStream b = new ByteArrayOutputStream();
    		        ObjectOutputStream out = new ObjectOutputStream(b);
    		        out.writeObject(obj);
    	
    		        // Make an input stream from the byte array and read
    		        //a copy of the object back in.
    		        ByteArrayInputStream bIn = new ByteArrayInputStream(b.toByteArray());
    		        ObjectInputStream oi = new ObjectInputStream(bIn);
    		        // The copy read back shares no objects with the original.
    		        return (Serializable)oi.readObject();
    		        }
    		    catch(Exception e) {
    		        System.out.println("exception when attempting deepClone: " + e.getMessage());
    		        return null;
    		    }
		}
}
