/*
 * Paints each PDF page white and frames it, acting as an iText page event whose onEndPage runs as
 * each page finishes. A filled white rectangle the size of the page goes into the under-content
 * layer, so the page content stays visible above it. A 15-unit white box border then goes into the
 * direct content, over the content along the page edges.
 */
package com.ralveza.handwriting.utils;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;

public class Background extends PdfPageEventHelper {


    @Override
    public void onEndPage(PdfWriter writer, Document document) {
        PdfContentByte cb = writer.getDirectContentUnder();
        Rectangle rect = document.getPageSize();
        cb.setColorFill(BaseColor.WHITE);
        cb.rectangle(rect.getLeft(), rect.getBottom(), rect.getWidth(),
                rect.getHeight());
        cb.fill();
        PdfContentByte overContent = writer.getDirectContent();
        Rectangle frame = document.getPageSize();
        frame.setBorder(Rectangle.BOX);
        frame.setBorderWidth(15);
        frame.setBorderColor(BaseColor.WHITE);
        frame.setUseVariableBorders(true);
        overContent.rectangle(frame);
    }
}
