/*
 * Turns a string into a QR code bitmap: ZXing's QRCodeWriter encodes it into a BitMatrix, each
 * cell becomes one black or white ARGB pixel, and one setPixels call copies them into a new
 * Bitmap. createQrCode delegates to encode.
 */
package com.valnotix.pet.device.qrcode;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * Draws text as a square black-on-white QR code bitmap.
 */
public class QrCodeEncoder {

    /**
     * Private, so the class is used only through its static methods.
     */
    private QrCodeEncoder() {
    }

    /**
     * A size x size pixel QR code of content (UTF-8, error correction level M, one module of quiet
     * zone); null when the content cannot be encoded.
     */
    public static Bitmap encode(String content, int size) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            // Width and height are read from the matrix rather than taken from size, because the
            // writer never returns a matrix smaller than the code plus its margin.
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Row-major indexing: in a matrix 200 wide, cell (3, 2) lands at 2 * 200 + 3 =
                    // 403.
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            // Empty content makes QRCodeWriter throw IllegalArgumentException, so that case also
            // ends here with null.
            return null;
        }
    }

    public static Bitmap createQrCode(String content, int size) {
        return encode(content, size);
    }
}
