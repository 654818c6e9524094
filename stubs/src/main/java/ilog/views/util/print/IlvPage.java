// Stand-in for ILOG JViews (not served by any registry): one printed page: a list of printable objects.
package ilog.views.util.print;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.util.ArrayList;
import java.util.List;

public class IlvPage implements Printable {
    private final List<IlvPrintableObject> objects = new ArrayList<>();
    public void addPrintableObject(IlvPrintableObject o) { objects.add(o); }
    protected void printObjects(Graphics2D g) { for (IlvPrintableObject o : objects) o.print(g); }
    public int print(Graphics g, PageFormat pf, int index) throws PrinterException { printObjects((Graphics2D) g); return PAGE_EXISTS; }
}
