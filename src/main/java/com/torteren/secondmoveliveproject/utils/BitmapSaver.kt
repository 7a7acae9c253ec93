/*
 * Puts a bitmap in the shared pictures in two separate ways. One writes the file itself and then
 * broadcasts it to the media scanner. The other lets MediaStore create the entry and streams the
 * image into it. Both name the picture from the current time in milliseconds, and both report
 * failure with null instead of throwing.
 */
package com.torteren.secondmoveliveproject.utils

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream

/**
 * 保存图片到相册：API 29 以下写入公共图片目录并通知媒体库；API 29 起经 MediaStore 写入。
 */
object BitmapSaver {

    /** Writes a JPEG under Pictures/ and asks the media scanner to index it. */
    @JvmStatic
    fun saveJpegToStorage(context: Context, bitmap: Bitmap): File? {
        return try {
            val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            // The result of mkdirs is not checked; if the folder still cannot be written, opening
            // the stream throws and the method returns null.
            dir.mkdirs()
            val file = File(dir, "IMG_${System.currentTimeMillis()}.jpg")
            // Quality 100 is the top JPEG quality; use closes the stream even when compress
            // throws.
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)))
            file
        } catch (e: Exception) {
            null
        }
    }

    /** Inserts a PNG into the gallery through MediaStore. */
    @JvmStatic
    fun savePngToGallery(context: Context, bitmap: Bitmap): Uri? {
        val values = ContentValues()
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_${System.currentTimeMillis()}.png")
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        // RELATIVE_PATH exists only from API 29, so this method is for those versions.
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        val resolver = context.contentResolver
        // A null insert ends the call before any stream is opened, so there is nothing to clean
        // up.
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
        return try {
            resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            uri
        } catch (e: Exception) {
            // The entry already created is deleted, so the gallery keeps no empty picture.
            resolver.delete(uri, null, null)
            null
        }
    }
}
