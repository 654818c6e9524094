// Stands in for the KavaChart charting library (not served by any registry).
package com.ve.kavachart.applet;

public class spinningPie extends java.applet.Applet {
}
