/*
 * Lets the user crop an image named by a file path in the launching intent and returns the result
 * to the caller. initContent reads the input and output paths from the extras and starts an
 * asynchronous load into a crop view locked to a square. The done button asks that view for an
 * asynchronous crop. The load-failure callback and the crop callback, registered only between
 * onStart and onStop, both end in saveCroppedBitmapAndFinish, which writes a 200 by 200 PNG,
 * deletes the input file and finishes with a result intent holding the output path and an error
 * message. Cancel, or missing extras, finishes with RESULT_CANCELED.
 */
package com.melrerix.videosuite.ui.imageeditor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.BaseBundle;
import android.text.TextUtils;
import android.view.View;

import app.base2.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrerix.videosuite.R;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Crops an image to a square, scales it down and saves it to the requested output path.
 */

public class EditImageActivity extends BaseActivity implements CropImageView.OnSetImageUriCompleteListener, CropImageView.OnCropImageCompleteListener {

    /**
     * Intent extra keys. EXTRA_IMAGE_URL carries the input path in. EXTRA_OUTPUT_IMAGE_URL carries
     * the output path in and the absolute saved path back in the result. EXTRA_ERROR carries the
     * error text back, empty on success.
     */
    public static final String EXTRA_IMAGE_URL = "extra.image.url";
    public static final String EXTRA_OUTPUT_IMAGE_URL = "extra.output.image.url";
    public static final String EXTRA_ERROR = "extra.error";

    @BindView(R.id.image_editor)
    CropImageView mCropImageView;

    /**
     * Filled in initContent from the extras, and empty when a key is absent;
     * saveCroppedBitmapAndFinish later reads them to write the output and delete the input.
     */
    public String inputPath;
    public String outputPath;

    public EditImageActivity() {
        super(0);
    }

    @Override
    public int getLayoutId() {
        return 2131492902;
    }

    @Override
    public int getCreateEnterAnim() {
        return 2130771983;
    }

    @Override
    public int getCreateExitAnim() {
        return android.R.anim.fade_out;
    }

    @Override
    public int getFinishEnterAnim() {
        return android.R.anim.fade_in;
    }

    @Override
    public int getFinishExitAnim() {
        return 2130771982;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }

    @Override
    public boolean shouldApplyDensity() {
        return false;
    }

    @Override
    public void initContent(View rootView) {
        ButterKnife.bind(this);

        mCropImageView.setGuidelines(CropImageView.Guidelines.OFF);
        // Locks the crop frame to a square, so the fixed 200 by 200 scaling in
        // saveCroppedBitmapAndFinish does not stretch the crop.
        mCropImageView.setAspectRatio(1, 1);

        //get photo
        final BaseBundle bundle = getIntent().getExtras();
        // Without extras there are no paths to work with, so the activity cancels; the return
        // keeps the load from starting after finish.
        if (bundle == null) {
            onCancel();
            return;
        }

        inputPath = bundle.getString(EXTRA_IMAGE_URL, "");
        outputPath = bundle.getString(EXTRA_OUTPUT_IMAGE_URL, "");

        // The path is treated as a local file. If loading fails, onSetImageUriComplete finishes
        // with the error.
        final Uri inputUri = Uri.parse("file:" + inputPath);
        mCropImageView.setImageUriAsync(inputUri);

    }

    @OnClick(R.id.image_button_cancel)
    public void onCancel() {
        setResult(RESULT_CANCELED, null);
        finish();
    }

    @OnClick(R.id.image_button_done)
    public void onDone() {
        // Returns at once; the bitmap arrives in onCropImageComplete, and only while the listener
        // set in onStart is attached.
        mCropImageView.getCroppedImageAsync();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }



    /**
     * Saves the cropped image and finishes the activity.
     */
    @Override
    public void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {

        saveCroppedBitmapAndFinish(result.getBitmap(), result.getError());
    }

    /**
     * Finishes the activity with the error if the image could not be loaded.
     */
    @Override
    public void onSetImageUriComplete(CropImageView view, Uri uri, Exception error) {
        // A successful load needs no action here; the user then adjusts the frame and taps done.
        if (error != null) {
            saveCroppedBitmapAndFinish(null, error);
        }
    }



    /**
     * Scales the bitmap to 200x200, writes it as PNG to the output path, deletes the input file
     * and finishes with the result.
     *
     * @param source cropped bitmap, or null on failure
     * @param error  error of the crop or load, or null
     */
    public final void saveCroppedBitmapAndFinish(Bitmap source, Exception error) {


        // Any error, from loading or from cropping, gives result code 204 instead of RESULT_OK,
        // with the exception's localized message as the error text.
        final int resultCode;
        String errorMessage;
        if (error == null) {
            resultCode = RESULT_OK;
            errorMessage = "";
        } else {
            resultCode = 204;
            errorMessage = error.getLocalizedMessage();
        }

        final Intent data = new Intent();


        if (source != null) {

            File outputFile = new File(outputPath);

            // Scales with filtering to a fixed 200 by 200 size; for example, a 600 by 600 crop
            // shrinks to a third per side.
            final Bitmap croppedBitmap = Bitmap.createScaledBitmap (source, 200, 200, true);


            //the scaled bitmap may be the source itself
            if (croppedBitmap != source)
                source.recycle();

            // The PNG is encoded fully in memory and then written in one call; the quality of 100
            // has no effect for PNG, which is lossless.
            final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            croppedBitmap.compress(Bitmap.CompressFormat.PNG, 100, buffer);

            try (FileOutputStream fos = new FileOutputStream(outputFile)) {
                fos.write(buffer.toByteArray());
            } catch (IOException ex) {
                // A write failure only sets the error message; resultCode stays as set above, and
                // the output path is still added below.
                errorMessage = ex.getLocalizedMessage();
            }

            data.putExtra(EXTRA_OUTPUT_IMAGE_URL, outputFile.getAbsolutePath());
            data.putExtra(EXTRA_ERROR, errorMessage);

        } else {
            // With no bitmap, the error text is the exception message, or a fixed message when no
            // exception was given either.
            data.putExtra(EXTRA_ERROR, error != null ? errorMessage : "Bitmap is null");
        }


        // The input file is deleted on success and on failure alike, so the caller cannot expect
        // it to remain afterwards.
        if (!TextUtils.isEmpty(inputPath)) {
            final File inputFile = new File(inputPath);
            if (inputFile.exists())
                inputFile.delete();
        }

        setResult(resultCode, data);
        finish();
    }


    /**
     * Listens for image load and crop results.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Set here and cleared in onStop, so load and crop callbacks reach the activity only while
        // it is started.
        mCropImageView.setOnSetImageUriCompleteListener(this);
        mCropImageView.setOnCropImageCompleteListener(this);
    }

    /**
     * Stops listening for image load and crop results.
     */
    @Override
    public void onStop() {
        super.onStop();
        mCropImageView.setOnSetImageUriCompleteListener(null);
        mCropImageView.setOnCropImageCompleteListener(null);
    }
}
