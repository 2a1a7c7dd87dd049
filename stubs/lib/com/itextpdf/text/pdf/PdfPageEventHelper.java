/* Stand-in for iText 5's PdfPageEventHelper (not served): PdfWriter calls onEndPage as OpenPDF ends each page. */
package com.itextpdf.text.pdf;

import com.itextpdf.text.Document;

public class PdfPageEventHelper {

    public void onEndPage(PdfWriter writer, Document document) {
    }
}
