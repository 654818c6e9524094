// Stand-in for ILOG JViews (not served by any registry): the kind of a constraint (which end of one activity ties to which end of the other).
package ilog.views.gantt;

public final class IlvConstraintType {
    public static final IlvConstraintType START_START = new IlvConstraintType("Start-Start"), START_END = new IlvConstraintType("Start-End"),
        END_START = new IlvConstraintType("End-Start"), END_END = new IlvConstraintType("End-End");
    private final String name;
    private IlvConstraintType(String name) { this.name = name; }
    public String getName() { return name; }
    @Override public String toString() { return name; }
}
