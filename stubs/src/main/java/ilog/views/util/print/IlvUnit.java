// Stand-in for ILOG JViews (not served by any registry): IlvUnit.
package ilog.views.util.print;

public class IlvUnit {
}
