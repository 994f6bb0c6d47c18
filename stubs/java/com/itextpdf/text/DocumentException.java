// Part of the iText 5 replacement: the app's PDF calls under iText's names, handed on to OpenPDF (com.lowagie.text),
// since iText itself is AGPL. Only the members the app calls.
package com.itextpdf.text;

public class DocumentException extends Exception {
    public DocumentException(Exception cause) {
        super(cause);
    }
}
