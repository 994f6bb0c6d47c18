// Replacement for iText 5's com.itextpdf.text API, which this project does not take (AGPL): the classes of this
// package hand on to OpenPDF (com.github.librepdf:openpdf, com.lowagie.text), so the PDF written is a real PDF.
// Only the members the app calls.
package com.itextpdf.text;

public class Document extends com.lowagie.text.Document {
    public Document(com.lowagie.text.Rectangle pageSize) {
        super(pageSize);
    }
}
