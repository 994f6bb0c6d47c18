/*
 * Builds an A4 PDF agreement for a video form with iText. createPdfFile asks StorageHelper for a
 * target file keyed by the form id, opens an iText Document bound to a PdfWriter, adds metadata,
 * lays out the content with writeContent and closes the document. On any exception it closes the
 * stream, deletes the file and returns null. writeContent stacks the title, the agreement text,
 * name lines and signature blocks for the contact and an optional second person, then the
 * appraiser and the print date, using the shared fonts, createSignatureBlock and formatDate.
 */
package app.estate.video;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;

import com.itextpdf.text.BadElementException;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.draw.LineSeparator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.model2.ContactInfo;
import app.model2.VideoForm;
import app.preferences.StorageHelper;
import res.ResourceIds;

/**
 * Helper class to create PDF agreement
 */

public class PdfReportCreator {
    /**
     * Point sizes: 12 for body and gray hint text, 16 for the title.
     */
    public final static int FONT_SIZE_SMALL = 12;
    public final static int FONT_SIZE_LARGE = 16;

    /**
     * Width and height in points to which each signature image is scaled, whatever its pixel size.
     */
    public static final int SIGNATURE_SIZE = 40;
    //body font
    public static final Font BODY_FONT = new Font(Font.FontFamily.TIMES_ROMAN, FONT_SIZE_SMALL,
                                                   Font.NORMAL,
                                                   BaseColor.BLACK
    );
    //to generate in gray color
    public static final Font GRAY_FONT = new Font(Font.FontFamily.TIMES_ROMAN, FONT_SIZE_SMALL,
                                                   Font.NORMAL,
                                                   BaseColor.GRAY
    );
    //title font
    public static final Font TITLE_FONT = new Font(Font.FontFamily.TIMES_ROMAN, FONT_SIZE_LARGE,
                                                    Font.NORMAL,
                                                    BaseColor.BLACK
    );

    public Context context;

    public VideoForm form;


    public PdfReportCreator(Context context, VideoForm form) {
        super();
        this.context = context;
        this.form = form;
    }

    /**
     * Write content
     *
     * @param document Document
     * @throws DocumentException Exception
     */
    public final void writeContent(Document document, PdfWriter writer) throws DocumentException {
        // A null form adds nothing to the document.
        if (form == null) {
            return;
        }

        final Resources resources = context.getResources();
        // Null when the form has no contact; every later use then falls back to an empty name, an
        // empty signature path or an empty appraiser name.
        final ContactInfo firstDriver = form != null && form.getContactInfo() != null
                ? form.getContactInfo() : null;

        // title
        Paragraph title = new Paragraph(form.getTitle(context), TITLE_FONT);
        title.setAlignment(Paragraph.ALIGN_CENTER);
        document.add(title);

        document.add(new Chunk(Chunk.NEWLINE));

        // agreement text
        document.add(new Paragraph(form.getAgreementText(context), BODY_FONT));

        document.add(new Chunk(Chunk.NEWLINE));

        // first driver full name
        final String firstDriverFullName = firstDriver != null ? firstDriver.getFullName() : "";
        Paragraph fullNameP = new Paragraph(firstDriverFullName, BODY_FONT);
        // An underline 0.8 points thick spanning 50 percent of the width, left aligned and drawn 6
        // units below the baseline, so the name sits on a line.
        LineSeparator linesPart = new LineSeparator(0.8f, 50, BaseColor.BLACK, Element.ALIGN_LEFT, -6);
        fullNameP.add(linesPart);
        document.add(fullNameP);
        document.add(new Paragraph(
                resources.getString(ResourceIds.StringResources.firstDriverNameHint), GRAY_FONT));

        document.add(new Chunk(Chunk.NEWLINE));

        // first driver signature
        String signaturePath = "";
        Paragraph driverSignaturePartP = new Paragraph();

        if (firstDriver != null) {
            signaturePath = firstDriver.getSignaturePath();

        }
        driverSignaturePartP.add(new Chunk(resources.getString(ResourceIds.StringResources.signatureLabel),
                BODY_FONT));
        // An empty signature path gives a block with only the underline.
        driverSignaturePartP.add(createSignatureBlock(signaturePath));
        document.add(driverSignaturePartP);

        document.add(new Chunk(Chunk.NEWLINE));

        // second driver full name
        if (firstDriver != null && !TextUtils.isEmpty(firstDriver.getSecondFullName())) {
            // This section appears only when the contact has a non-empty second name, and it
            // reuses the same underline and signature layout with the second signature path.
            String secondDriverFullName = firstDriver.getSecondFullName();
            Paragraph secondDriverFullNameP = new Paragraph(secondDriverFullName, BODY_FONT);
            secondDriverFullNameP.add(linesPart);
            document.add(secondDriverFullNameP);
            document.add(new Paragraph(
                    resources.getString(ResourceIds.StringResources.secondDriverNameHint), GRAY_FONT));

            document.add(new Chunk(Chunk.NEWLINE));

            // second driver signature
            Paragraph secondDriverSignaturePartP = new Paragraph();
            String signaturePath2 = firstDriver.getSecondSignaturePath();

            secondDriverSignaturePartP.add(
                    new Chunk(resources.getString(ResourceIds.StringResources.signatureLabel), BODY_FONT));
            secondDriverSignaturePartP.add(createSignatureBlock(signaturePath2));
            document.add(secondDriverSignaturePartP);
            document.add(new Chunk(Chunk.NEWLINE));
        }

        // With no contact the label is followed only by a space.
        final String appraiserName = firstDriver != null ? firstDriver.getAppraiserName() : "";
        // appraiser name
        document.add(new Paragraph(
                resources.getString(ResourceIds.StringResources.appraiserLabel) + " " + appraiserName,
                BODY_FONT));

        // printed on date
        final Date todaysDate = new Date();
        // Stamps the time the content is written, which is never 0, so formatDate always returns a
        // date here.
        document.add(new Paragraph(
                resources.getString(ResourceIds.StringResources.printedOnLabel)
                        + " " + formatDate(todaysDate.getTime()),
                BODY_FONT));
    }

    /**
     * Set metadata for future file
     *
     * @param document Document
     */
    public final void setMetadata(Document document) {
        document.addAuthor("Demo Android App");
        document.addCreator("Demo Android App");
    }

    /**
     * Returns the written file, or null when any step fails.
     */
    public File createPdfFile() {
        File result = null;
        StorageHelper storageHelper = StorageHelper.getInstance(context);

        // Reads the form id before the try block, so this method needs a non-null form, unlike
        // writeContent.
        final File pdfAgreement = storageHelper.createAgreementFile(form.getFormId());

        Document document;
        PdfWriter writer;
        FileOutputStream out = null;
        try {
            document = new Document(PageSize.A4);
            out = new FileOutputStream(pdfAgreement);
            // The writer is bound to the document and stream before open so that what is added
            // afterwards is written to the file.
            writer = PdfWriter.getInstance(document, out);
            document.open();
            setMetadata(document);
            writeContent(document, writer);
            // The result is set only after close returns, so a failure while finishing the PDF
            // also leads to deletion.
            document.close();

            result = pdfAgreement;

        } catch (Exception e) {
            // Any exception, including DocumentException from writeContent, lands here; the stream
            // is closed before the delete, and close errors are ignored.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
            pdfAgreement.delete();
            result = null;
        }

        return result;
    }

    /**
     * Builds an indented block holding an underline and, when the path loads, a small signature
     * image placed over it.
     */
    public final Paragraph createSignatureBlock(final String signatureString) {
        Paragraph signaturePartP = new Paragraph();
        //underline
        LineSeparator lineSeparator = new LineSeparator(0.8f, 25, BaseColor.BLACK,
                Element.ALIGN_LEFT, 0
        );
        // A 0.8 point line over 25 percent of the width at offset 0 marks where the signature
        // goes.
        signaturePartP.add(lineSeparator);

        //IF signature exist = add it

        if (!TextUtils.isEmpty(signatureString)) {
            try {
                // Image.getInstance loads the image from the given path or URL; an unreadable path
                // raises IOException and a bad image raises BadElementException, and both are
                // logged, leaving only the underline.
                Image signatureImg = Image.getInstance(signatureString);
                signatureImg.scaleAbsolute(SIGNATURE_SIZE, SIGNATURE_SIZE);
                // Offsets the image 25 units to the right with no vertical shift.
                Chunk chunkSignature = new Chunk(signatureImg, 25, 0);
                signaturePartP.add(chunkSignature);
            } catch (IOException e) {
                ErrorLogger.log(Log.ERROR, "CreatePdfHelper",
                                "add signature image IOException: " + e.getLocalizedMessage()
                );
            } catch (BadElementException e) {
                ErrorLogger.log(Log.ERROR, "CreatePdfHelper",
                                "add signature image BadElementException: "
                                        + e.getLocalizedMessage()
                );
            }
        }

        //set indents
        float indent = 50;
        // Indents the whole block 50 points from the left margin.
        signaturePartP.setIndentationLeft(indent);

        return signaturePartP;
    }


    public final String formatDate(final long time) {
        // A time of 0 is treated as no time and gives an empty string.
        if (time == 0) {
            return "";
        }

        Date date = new Date(time);

        // Two-digit month, day and year joined by slashes, in the default locale.
        SimpleDateFormat dataFormat = new SimpleDateFormat("MM/dd/yy", Locale.getDefault());
        // Uses the device's current zone, so the printed day depends on where the PDF is made.
        dataFormat.setTimeZone(Calendar.getInstance().getTimeZone());

        return dataFormat.format(date);
    }
}
