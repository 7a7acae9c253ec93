/*
 * Encodes text into a QR matrix with ZXing, using UTF-8 and zero margin at a requested 200x200. It
 * paints each module with the given foreground or background color into an ARGB_8888 bitmap. It
 * returns null when encoding fails.
 */
package com.torteren.secondmoveliveproject.utils.qrcode;

import android.graphics.Bitmap;

import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Hashtable;

/**
 * 二维码工具类
 */
public final class QrCodeHelper {
    /**
     * 生成一个二维码位图
     */
    public static Bitmap createQrBitmap(String text, int blackColor, int whiteColor) {
        final int IMAGE_WIDTH = 200;
        final int IMAGE_HEIGHT = 200;
        Hashtable<EncodeHintType, Object> hashMap = new Hashtable<>();
        //编码方式
        hashMap.put(EncodeHintType.CHARACTER_SET, "utf-8");
        //二维码边框宽
        hashMap.put(EncodeHintType.MARGIN, 0);

        QRCodeWriter writer = new QRCodeWriter();
        Bitmap bitmap;
        try {
            // ZXing may return a matrix larger than requested when the content needs more modules.
            // The bitmap therefore uses the matrix's own width and height.
            BitMatrix bitMatrix = writer.encode(text, BarcodeFormat.QR_CODE, IMAGE_WIDTH,
                    IMAGE_HEIGHT, hashMap);
            final int BITMAP_WIDTH = bitMatrix.getWidth();
            final int BITMAP_HEIGHT = bitMatrix.getHeight();
            int[] pixels = new int[BITMAP_WIDTH * BITMAP_HEIGHT];
            for (int y = 0; y < BITMAP_HEIGHT; y++) {
                // Pixels are stored row-major. For a width of 200, pixel (x=3, y=2) lands at index
                // 2*200+3=403.
                int offset = y * BITMAP_WIDTH;
                for (int x = 0; x < BITMAP_WIDTH; x++) {
                    pixels[offset + x] =
                            bitMatrix.get(x, y) ? blackColor : whiteColor;
                }
            }
            //建立一个bitmap
            bitmap = Bitmap.createBitmap(BITMAP_WIDTH, BITMAP_HEIGHT,
                    Bitmap.Config.ARGB_8888);
            //应用像素颜色
            bitmap.setPixels(pixels, 0, BITMAP_WIDTH,
                    0, 0,
                    BITMAP_WIDTH, BITMAP_HEIGHT);
            return bitmap;
        } catch (WriterException e) {
            // A WriterException is printed and falls through to the final return null. An
            // IllegalArgumentException, for example from empty text, returns null directly.
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            return null;
        }
        return null;
    }

}
