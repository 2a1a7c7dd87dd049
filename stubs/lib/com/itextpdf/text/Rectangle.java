/* Stand-in for iText 5's Rectangle (not served): OpenPDF's com.lowagie.text.Rectangle under iText's name. */
package com.itextpdf.text;

public class Rectangle extends com.lowagie.text.Rectangle {

    public Rectangle(com.lowagie.text.Rectangle rect) {
        super(rect);
    }
}
