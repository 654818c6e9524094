// Stand-in for ILOG JViews (not served by any registry): IlvLinearGradientPaint.
package ilog.views.util.java2d;

public class IlvLinearGradientPaint {
}
