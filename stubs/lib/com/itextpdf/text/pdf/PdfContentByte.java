/* Stand-in for iText 5's PdfContentByte (not served): hands on to OpenPDF's content layer. */
package com.itextpdf.text.pdf;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Rectangle;

public class PdfContentByte {

    private final com.lowagie.text.pdf.PdfContentByte content;

    PdfContentByte(com.lowagie.text.pdf.PdfContentByte content) {
        this.content = content;
    }

    public void setColorFill(BaseColor color) {
        content.setColorFill(color);
    }

    public void rectangle(float x, float y, float w, float h) {
        content.rectangle(x, y, w, h);
    }

    public void rectangle(Rectangle rectangle) {
        content.rectangle(rectangle);
    }

    public void fill() {
        content.fill();
    }
}
