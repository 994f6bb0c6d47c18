// Part of the iText 5 replacement: the app's PDF calls under iText's names, handed on to OpenPDF (com.lowagie.text),
// since iText itself is AGPL. Only the members the app calls.
package com.itextpdf.text;

public class Chunk extends com.lowagie.text.Chunk {
    public Chunk(com.lowagie.text.Chunk chunk) {
        super(chunk);
    }

    public Chunk(String content, Font font) {
        super(content, font);
    }

    public Chunk(Image image, float offsetX, float offsetY) {
        super(image.image, offsetX, offsetY);
    }
}
