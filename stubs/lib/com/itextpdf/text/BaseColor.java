/* Stand-in for iText 5's BaseColor (not served): the java.awt.Color OpenPDF draws with. */
package com.itextpdf.text;

public class BaseColor extends java.awt.Color {

    public static final BaseColor WHITE = new BaseColor(255, 255, 255);

    public BaseColor(int red, int green, int blue) {
        super(red, green, blue);
    }
}
