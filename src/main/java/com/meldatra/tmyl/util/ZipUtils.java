/*
 * Recursively writes a file or directory into an open ZipOutputStream. The disk path is
 * folderString followed directly by fileString, so folderString must end with a separator. Each
 * entry is named by fileString alone. Directories recurse into each child with the directory path
 * as the new folderString. The caller owns the stream and must finish and close it.
 */
package com.meldatra.tmyl.util;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class ZipUtils {

    /**
     * @param folderString 要压缩的文件夹或者文件路径
     * @param fileString   压缩后的文件名
     * @param zipOutputSteam 压缩包输出流
     * @throws Exception
     */
    public static void addToZip(String folderString, String fileString, ZipOutputStream zipOutputSteam) throws Exception {
        Log.d("ZIP", "folderString:"+folderString+"\nfileString:"+fileString+"\n==========================");
        // With no stream, nothing is written.
        if(zipOutputSteam == null)
            return;
        File file = new File(folderString+fileString);
        if (file.isFile()) {
            ZipEntry zipEntry =  new ZipEntry(fileString);
            FileInputStream inputStream = new FileInputStream(file);
            try {
                zipOutputSteam.putNextEntry(zipEntry);
                int len;
                // Copies in 4 KB chunks until read returns -1.
                byte[] buffer = new byte[4096];
                while((len=inputStream.read(buffer)) != -1)
                {
                    zipOutputSteam.write(buffer, 0, len);
                }
                zipOutputSteam.closeEntry();
            } finally {
                // The input file is closed even if writing fails; the zip stream is left open.
                inputStream.close();
            }
        }
        else {
            String fileList[] = file.list();
            //如果没有子文件, 则添加进去即可
            if (fileList.length <= 0) {
                ZipEntry zipEntry =  new ZipEntry(fileString+File.separator);
                zipOutputSteam.putNextEntry(zipEntry);
                zipOutputSteam.closeEntry();
            }
            //如果有子文件, 遍历子文件
            for (int i = 0; i < fileList.length; i++) {
                addToZip(folderString+fileString+"/", fileList[i], zipOutputSteam);
            }
        }
    }
}
