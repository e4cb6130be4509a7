// Stand-in for com.leo618:zip (ZipManager), which no registry serves. Written from the app's callers.
// It unpacks plain zip archives with java.util.zip; encrypted entries are not supported (the
// password is then of no use and the job ends with onFinish(false)).
package com.leo618.zip;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

public final class ZipManager {

    private ZipManager() {
    }

    /** Unpacks the archive at targetZipFilePath into destFolderPath, on the calling thread. */
    public static void unzip(String targetZipFilePath, String destFolderPath, String password, IZipCallback callback) {
        // The password argument is never read, even for plain archives. The library passes it to
        // zip4j, which uses it to open encrypted archives.
        if (callback != null) callback.onStart();
        boolean success = false;
        try {
            File zip = new File(targetZipFilePath);
            File dest = new File(destFolderPath);
            if (!dest.isDirectory() && !dest.mkdirs()) throw new IOException("cannot create " + dest);
            String destPath = dest.getCanonicalPath() + File.separator;
            long total = 0;
            try (ZipFile zipFile = new ZipFile(zip)) {
                java.util.Enumeration<? extends ZipEntry> entries = zipFile.entries();
                while (entries.hasMoreElements()) {
                    long size = entries.nextElement().getSize();
                    if (size > 0) total += size;
                }
            }
            long written = 0;
            int lastPercent = -1;
            byte[] buffer = new byte[8192];
            try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
                ZipEntry entry;
                while ((entry = in.getNextEntry()) != null) {
                    File out = new File(dest, entry.getName());
                    // Entries that would land outside the target folder are refused.
                    if (!out.getCanonicalPath().startsWith(destPath)) {
                        throw new IOException("entry outside target: " + entry.getName());
                    }
                    if (entry.isDirectory()) {
                        out.mkdirs();
                        continue;
                    }
                    File parent = out.getParentFile();
                    if (parent != null && !parent.isDirectory()) parent.mkdirs();
                    try (OutputStream os = new BufferedOutputStream(new FileOutputStream(out))) {
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            os.write(buffer, 0, read);
                            written += read;
                            int percent = total > 0 ? (int) Math.min(100, written * 100 / total) : 0;
                            if (percent != lastPercent && callback != null) {
                                lastPercent = percent;
                                callback.onProgress(percent);
                            }
                        }
                    }
                }
            }
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (callback != null) callback.onFinish(success);
    }
}
