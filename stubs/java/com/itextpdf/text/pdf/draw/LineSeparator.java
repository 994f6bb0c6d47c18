// Part of the iText 5 replacement: the app's PDF calls under iText's names, handed on to OpenPDF (com.lowagie.text),
// since iText itself is AGPL. Only the members the app calls.
package com.itextpdf.text.pdf.draw;

import com.itextpdf.text.BaseColor;

public class LineSeparator extends com.lowagie.text.pdf.draw.LineSeparator {
    public LineSeparator(float lineWidth, float percentage, BaseColor lineColor, int align, float offset) {
        super(lineWidth, percentage, lineColor, align, offset);
    }
}
