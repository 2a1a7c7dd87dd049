/* Stand-in for iText 5's Document (not served): hands on to OpenPDF's com.lowagie.text.Document (A4). */
package com.itextpdf.text;

public class Document {

    public final com.lowagie.text.Document document = new com.lowagie.text.Document();

    public void open() {
        document.open();
    }

    public boolean newPage() {
        return document.newPage();
    }

    /**
     * Takes only an Image, unlike iText, whose add takes any Element.
     */
    public boolean add(Image image) throws DocumentException {
        try {
            return document.add(image.image);
        } catch (com.lowagie.text.DocumentException e) {
            throw new DocumentException(e);
        }
    }

    public Rectangle getPageSize() {
        return new Rectangle(document.getPageSize());
    }

    public void close() {
        document.close();
    }
}
