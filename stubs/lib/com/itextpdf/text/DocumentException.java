/* Stand-in for iText 5's checked DocumentException (not served): wraps OpenPDF's failure. */
package com.itextpdf.text;

public class DocumentException extends Exception {

    public DocumentException(Exception e) {
        super(e);
    }
}
