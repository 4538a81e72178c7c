/*
 * Provides zip helpers for CeresDownload. unzipFile writes every entry that resolves inside
 * targetDir, and unzipPath names the path of the first entry.
 */
package com.dallelix.ceres.download

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.zip.ZipFile

/**
 * Creates missing parent directories first, then an empty file if none exists.
 */
private fun createFile(fileName: String): File {
    return File(fileName).apply {
        if (parentFile?.exists() != true) {
            parentFile?.mkdirs()
        }
        if (!exists()) {
            createNewFile()
        }
    }
}

/**
 * Both paths are canonicalized and compared with a separator-terminated prefix. With targetDir
 * "/d/cache", the entry "../x" resolves to "/d/x" and returns null, and "/d/cache2/x" is rejected
 * as well.
 */
private fun entryFile(targetDir: String, entryName: String): File? {
    val basePath = File("$targetDir${File.separator}").canonicalPath
    val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
    val path = File("$targetDir${File.separator}$entryName").canonicalPath
    return if (path.startsWith(prefix)) File(path) else null
}

/**
 * Returns false when extraction failed; the files already written stay.
 */
fun unzipFile(sourcePath: String, targetDir: String): Boolean {
    val buffer = ByteArray(1024)
    var fileOut: FileOutputStream? = null
    var fileIn: InputStream? = null
    var zipFile: ZipFile? = null
    try {
        zipFile = ZipFile(sourcePath)
        val entries = zipFile.entries()
        while (entries.hasMoreElements()) {
            val zipEnt = entries.nextElement()
            // Entries that escape targetDir are skipped without failing the whole extraction.
            val entryTarget = entryFile(targetDir, zipEnt.name) ?: continue
            fileIn = zipFile.getInputStream(zipEnt)
            val file = createFile(entryTarget.path)
            fileOut = FileOutputStream(file)
            var len = 0
            // read returns -1 at end of stream, and null maps to 0, so the loop copies up to 1024
            // bytes at a time until either happens.
            while (fileIn?.read(buffer).apply { len = this?:0 }?:0 > 0) {
                fileOut.write(buffer, 0, len)
            }
            fileOut.close()
            fileIn?.close()
        }
        return true
    } catch (e: Exception) {
        return false
    } finally {
        fileOut?.close()
        fileIn?.close()
        zipFile?.close()
    }
}

fun unzipPath(sourcePath: String, targetDir: String): String? {
    // Reads only the first entry's name, with no entryFile check, and returns null for an empty
    // archive.
    ZipFile(sourcePath).use { zipFile ->
        val entries = zipFile.entries()
        if(entries.hasMoreElements()){
            return  "$targetDir${File.separator}${entries.nextElement().name}"
        }
    }
    return null
}
