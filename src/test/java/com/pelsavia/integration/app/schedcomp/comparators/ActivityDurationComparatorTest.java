/*
 * Runs schedule comparators on hand-built business objects and checks their results. Each
 * comparator gets left and right lists; compare fills a report builder, and a CSV writer turns it
 * into lines that are checked. The tests cover planned durations changed only for activities on
 * both sides, a lag change where one successor has two predecessors, and project data dates twelve
 * hours apart. A context proxy supplies a string localizer, and in the first two tests any log
 * call fails the test.
 */
package com.pelsavia.integration.app.schedcomp.comparators;

import static org.junit.Assert.*;

import com.pelsavia.common.value.Duration;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.app.common.AppContextHolder;
import com.pelsavia.integration.app.common.ApplicationContext;
import com.pelsavia.integration.app.common.util.StringLocalizer;
import com.pelsavia.integration.app.schedcomp.diff.report.CsvDiffWriter;
import com.pelsavia.integration.app.schedcomp.diff.report.ReportSettings;
import com.pelsavia.integration.app.schedcomp.hierarchy.BusinessObjectReader;
import com.pelsavia.integration.app.schedcomp.hierarchy.PropertyKey;
import com.pelsavia.integration.client.bo.enm.RelationshipType;
import com.pelsavia.integration.client.bo.object.Activity;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.Relationship;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class ActivityDurationComparatorTest {
    /**
     * Builds one side's map from an Id key to an activity for each id; every activity has the same
     * name and durations, except for the planned duration passed in.
     */
    static Map side(double planned, String... ids) throws Exception {
        Map m = new HashMap();
        for (String id : ids) {
            PropertyKey k = new PropertyKey();
            k.setValue("Id", id);
            Activity a = new Activity(null) {
                // Every field length limit is fixed at 20, which is enough for the short ids and
                // names used here.
                protected int getLengthLimit(String limit) { return 20; }
            };
            a.setId(id);
            a.setName("Dig");
            // Actual, remaining and at-completion durations match on both sides, so only planned
            // duration can differ.
            a.setActualDuration(new Duration(2));
            a.setRemainingDuration(new Duration(6));
            a.setAtCompletionDuration(new Duration(8));
            a.setPlannedDuration(new Duration(planned));
            m.put(k, a);
        }
        return m;
    }

    @Test
    public void onlyChangedDurationsOfActivitiesOnBothSidesAreReported() throws Exception {
        AppContextHolder.setInstance((ApplicationContext) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class[] {ApplicationContext.class}, new InvocationHandler() {
                public Object invoke(Object p, Method m, Object[] a) throws Throwable {
                    // A comparator that logs a problem fails the test here instead of passing
                    // silently.
                    if (m.getName().equals("log")) throw new AssertionError(a[0]);
                    return m.getName().equals("getLocalizer") ? new StringLocalizer() : null;
                }
            }));
        ActivityDurationComparator c = new ActivityDurationComparator();
        // The activity map sits at index 1 of each list, with index 0 left null.
        c.setLeftObjects(new ArrayList(Arrays.asList(null, side(8, "A1", "A2"))));
        // Right planned 10 against left 8: A1 is on both sides and changed, A2 is only left, A3 is
        // only right.
        c.setRightObjects(new ArrayList(Arrays.asList(null, side(10, "A1", "A3"))));
        c.compare();
        File f = File.createTempFile("cmp", ".csv");
        f.deleteOnExit();
        // The project name contains a comma, so the CSV writer has to quote it, as the third
        // output line shows.
        ReportSettings.setFirstProject("P1, current");
        CsvDiffWriter w = new CsvDiffWriter();
        w.open(f.getPath());
        w.writeAll(c.getReportBuilder());
        w.close();
        List<String> lines = Files.readAllLines(f.toPath());
        assertEquals("Project,\"P1, current\"", lines.get(2));
        // Only A1 is listed, since A2 and A3 have no counterpart; the left value comes under New
        // and the right under Old, giving 8.0 then 10.0.
        assertEquals(Arrays.asList("", "ActivityDurationDifference", "", "Activity.PlannedDuration",
            "Activity.Id,Activity.Name,New Activity.PlannedDuration,Old Activity.PlannedDuration",
            "A1,Dig,8.0,10.0"), lines.subList(4, lines.size()));
    }

    /**
     * Builds two finish-to-start relationships, from A1 and from A2, sharing successor A3, with
     * only A1's lag taken from firstLag. Keys use the comparison's own relationship fields, so
     * left and right entries pair up.
     */
    static Map relationships(RelationshipGeneralComparison c, final double firstLag) throws Exception {
        Map m = new HashMap();
        for (final String pred : new String[] {"A1", "A2"}) {
            Relationship r = new Relationship(null) {{
                // Ids come from the predecessor id's hash code, so the two relationships differ
                // and each matches its counterpart on the other side.
                setObjectId(new ObjectId(new int[] {pred.hashCode()}));
                setType(RelationshipType.FINISH_TO_START);
                setLag(new Duration(pred.equals("A1") ? firstLag : 0));
                setStringField(16, "Pour");
                setStringField(17, "Dig " + pred);
                setStringField(18, "A3");
                setStringField(19, pred);
            }};
            m.put(BusinessObjectReader.readKey(r, c.getFieldsFor("Relationship"), "Relationship"), r);
        }
        return m;
    }

    @Test
    public void lagChangeIsReportedWhenOneSuccessorHasTwoPredecessors() throws Exception {
        AppContextHolder.setInstance((ApplicationContext) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class[] {ApplicationContext.class}, new InvocationHandler() {
                public Object invoke(Object p, Method m, Object[] a) throws Throwable {
                    if (m.getName().equals("log")) throw new AssertionError(a[0]);
                    return m.getName().equals("getLocalizer") ? new StringLocalizer() : null;
                }
            }));
        RelationshipGeneralComparison c = new RelationshipGeneralComparison();
        c.setLeftObjects(new ArrayList(Arrays.asList(null, relationships(c, 0))));
        // Only A1's lag differs, 0 against 5, while A2's is 0 on both sides.
        c.setRightObjects(new ArrayList(Arrays.asList(null, relationships(c, 5))));
        c.compare();
        // The test expects the comparison's group to be active once the lag change on one of the
        // two predecessors is found.
        assertTrue(c.isGroupActive());
    }

    static Project project(int hour) throws Exception {
        Project p = new Project(null) {
            protected int getLengthLimit(String limit) { return 20; }
        };
        p.setId("P1");
        p.setName("Plant");
        // Calendar months count from 0, so month 2 is March; only the hour differs between the two
        // sides.
        p.setDataDate(new GregorianCalendar(2026, 2, 2, hour, 0).getTime());
        return p;
    }

    @Test
    public void projectDataDatesTwelveHoursApartAreReportedWithBothValues() throws Exception {
        AppContextHolder.setInstance((ApplicationContext) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class[] {ApplicationContext.class}, new InvocationHandler() {
                public Object invoke(Object p, Method m, Object[] a) throws Throwable {
                    return m.getName().equals("getLocalizer") ? new StringLocalizer() : null;
                }
            }));
        // For projects the object sits at index 0 of each list.
        ProjectComparison c = new ProjectComparison();
        c.setLeftObjects(new ArrayList(Arrays.asList(project(9))));
        c.setRightObjects(new ArrayList(Arrays.asList(project(21))));
        c.compare();
        File f = File.createTempFile("cmp", ".csv");
        f.deleteOnExit();
        CsvDiffWriter w = new CsvDiffWriter();
        w.open(f.getPath());
        w.writeAll(c.getReportBuilder());
        w.close();
        List<String> lines = Files.readAllLines(f.toPath());
        // The values use a 24-hour clock, so 09:00 and 21:00 print differently and both appear
        // after the field name.
        assertEquals("Project.DataDate,2026/03/02 09:00,2026/03/02 21:00", lines.get(lines.size() - 1));
    }
}
