/* Stand-in for iText 5's Image (not served): hands on to OpenPDF's com.lowagie.text.Image. */
package com.itextpdf.text;

import java.io.IOException;

public class Image {

    final com.lowagie.text.Image image;

    private Image(com.lowagie.text.Image image) {
        this.image = image;
    }

    public static Image getInstance(String filename) throws DocumentException, IOException {
        try {
            return new Image(com.lowagie.text.Image.getInstance(filename));
        } catch (com.lowagie.text.DocumentException e) {
            throw new DocumentException(e);
        }
    }

    public void scaleToFit(float fitWidth, float fitHeight) {
        image.scaleToFit(fitWidth, fitHeight);
    }

    public float getScaledWidth() {
        return image.getScaledWidth();
    }

    public float getScaledHeight() {
        return image.getScaledHeight();
    }

    public void setAbsolutePosition(float absoluteX, float absoluteY) {
        image.setAbsolutePosition(absoluteX, absoluteY);
    }
}
