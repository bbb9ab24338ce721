/*
 * Robolectric tests for GenerateqrActivity that drive its public input fields, buttons and switch
 * directly. The first test fills the form and generates a code. It then reads the saved PNG back
 * with ZXing and checks both the split text and the TextDecoder payload. The second test checks
 * three things: form values outlive one activity instance while lastConfigSwitch is on, the clear
 * button empties them, and with the switch off the next instance starts empty with the switch
 * still off.
 */
package com.dalsavo.smkputrabangsabontang;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.Environment;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import app.compat.TextDecoder;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GenerateqrActivityTest {

    /**
     * setup() takes the activity through create, start and resume, so each call yields a fresh,
     * visible instance; the second test relies on this to see what a new instance restores.
     */
    static GenerateqrActivity open() {
        return Robolectric.buildActivity(GenerateqrActivity.class).setup().get();
    }

    @Test
    public void makesAQrCodeThatTheScanReadsBack() throws Exception {
        GenerateqrActivity maker = open();
        maker.urlInput.setText("https://cbt.example/ujian");
        maker.testDurationInput.setText("90");
        maker.messageInput.setText("Selamat mengerjakan");
        maker.fileNameInput.setText("pas_ganjil");
        maker.generateButton.performClick();

        // The file is expected under the app's external pictures directory, named from
        // fileNameInput plus ".png", and the toast must quote its absolute path.
        File png = new File(maker.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "pas_ganjil.png");
        assertEquals("QR code disimpan di " + png.getAbsolutePath(), ShadowToast.getTextOfLatestToast());
        BufferedImage image = ImageIO.read(png);
        // Offset 0 and a scan width equal to the image width give one ARGB int per pixel in row
        // order, the layout RGBLuminanceSource takes.
        int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)))).getText();
        // The text is expected to have three parts around "_id_": the prefix that later serves as
        // the decode key, then "3", then the encoded payload.
        String[] parts = text.split("_id_");
        assertEquals("sampledev", parts[0]);
        assertEquals("3", parts[1]);
        // The payload decodes to four "_id_"-separated fields: URL, duration, the literal text
        // "null" (not an empty string), then the message.
        assertArrayEquals(new String[]{"https://cbt.example/ujian", "90", "null", "Selamat mengerjakan"},
                TextDecoder.decode(parts[2], "sampledev").split("_id_"));
    }

    @Test
    public void theFormComesBackOnlyWhileLastConfigIsOn() {
        GenerateqrActivity maker = open();
        maker.urlInput.setText("cbt.example");
        maker.testDurationInput.setText("60");
        // Leaving with data in the form must finish the activity, and the next open() must then
        // show the same URL and duration.
        maker.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(true, maker.isFinishing());

        maker = open();
        assertEquals("cbt.example", maker.urlInput.getText().toString());
        assertEquals("60", maker.testDurationInput.getText().toString());
        maker.clearButton.performClick();
        assertEquals("", maker.urlInput.getText().toString());
        assertEquals("", maker.testDurationInput.getText().toString());

        maker.urlInput.setText("cbt.example");
        // With the switch off, leaving through the toolbar must also finish the activity, and the
        // off state is kept while the typed URL is not.
        maker.lastConfigSwitch.setChecked(false);
        Toolbar toolbar = maker.findViewById(R.id.toolbar);
        // The toolbar's navigation button is one of its ImageButton children, so clicking each of
        // them is how the test taps it.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertEquals(true, maker.isFinishing());
        maker = open();
        assertEquals(false, maker.lastConfigSwitch.isChecked());
        assertEquals("", maker.urlInput.getText().toString());
    }
}
