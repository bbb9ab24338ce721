/*
 * Handles the QR maker's two buttons, chosen by kind. Kind 0 blanks all five form fields. Any
 * other kind first saves the form through GenerateqrActivity and copies four trimmed fields onto
 * the host. It then joins them with "_id_" separators, passes the joined text with a fixed string
 * through TextDecoder.encode and adds a fixed prefix. Finally it renders a QR bitmap, shows it in
 * the image view and writes it as a PNG into the app's external pictures folder. Encoding and file
 * errors end in a failure toast instead of an exception.
 */
package app.compat;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.dalsavo.smkputrabangsabontang.GenerateqrActivity;
import com.dalsavo.smkputrabangsabontang.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

// The QR maker's buttons: 0 clears the form, 1 saves it and makes, shows and saves the exam's QR code.
public final class FormButtonListener implements View.OnClickListener {
    public final GenerateqrActivity host;
    public final int kind;

    public FormButtonListener(GenerateqrActivity host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            for (EditText field : new EditText[]{host.urlInput, host.testDurationInput, host.userAgentInput, host.messageInput, host.fileNameInput}) {
                field.setText("");
            }
            return;
        }
        GenerateqrActivity.saveFormValues(host);
        host.urlText = text(host.urlInput);
        host.durationText = text(host.testDurationInput);
        host.userAgentText = text(host.userAgentInput);
        host.messageText = text(host.messageInput);
        // Empty fields become "null" through text(), so the payload always has four parts; URL
        // "a", duration "", agent "b" and message "" give a_id_null_id_b_id_null.
        String payload = host.urlText + "_id_" + host.durationText + "_id_" + host.userAgentText + "_id_" + host.messageText;
        try {
            Bitmap qr = draw("sampledev_id_3_id_" + TextDecoder.encode(payload, "sampledev"));
            ((ImageView) host.findViewById(R.id.img_qr)).setImageBitmap(qr);
            String name = host.fileNameInput.getText().toString().trim();
            // A blank file name falls back to qrcode_ujian.png, and FileOutputStream overwrites
            // any existing file of that name.
            File file = new File(host.getExternalFilesDir(Environment.DIRECTORY_PICTURES), (name.isEmpty() ? "qrcode_ujian" : name) + ".png");
            // try-with-resources closes the stream even when compress throws.
            try (FileOutputStream out = new FileOutputStream(file)) {
                qr.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Toast.makeText(host, "QR code disimpan di " + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
        } catch (WriterException | IOException e) {
            Toast.makeText(host, "QR code gagal dibuat: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    // an empty field is written as "null"
    private static String text(EditText field) {
        String text = field.getText().toString().trim();
        return text.isEmpty() ? "null" : text;
    }

    private static Bitmap draw(String text) throws WriterException {
        // The matrix is at least 512 pixels on each side, so the bitmap takes the matrix's own
        // width and height.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 512, 512);
        Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                // Set bits become black and clear bits white, one pixel at a time, which is 262144
                // calls for a 512 square.
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }
}
