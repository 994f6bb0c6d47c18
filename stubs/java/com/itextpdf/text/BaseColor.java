// Part of the iText 5 replacement: the app's PDF calls under iText's names, handed on to OpenPDF (com.lowagie.text),
// since iText itself is AGPL. Only the members the app calls.
package com.itextpdf.text;

public class BaseColor extends java.awt.Color {
    public static final BaseColor BLACK = new BaseColor(0, 0, 0);
    public static final BaseColor GRAY = new BaseColor(128, 128, 128);

    public BaseColor(int red, int green, int blue) {
        super(red, green, blue);
    }
}
