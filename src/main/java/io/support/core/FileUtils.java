/*
 * Helpers for text files that never throw. writeFile creates the file and its parent directories,
 * then appends when z is true and overwrites otherwise. readFile returns the content with line
 * breaks removed. I/O errors are swallowed, so a failed read returns whatever was read so far,
 * possibly an empty string.
 */
package io.support.core;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public final class FileUtils {
    public static void writeFile(File file, String str, boolean z) {
        // Because the file is created first, a write that later fails still leaves an empty file
        // behind.
        ensureFile(file);
        FileWriter fileWriter = null;
        BufferedWriter bufferedWriter = null;

        try {
            fileWriter = new FileWriter(file, z);
            bufferedWriter = new BufferedWriter(fileWriter);
            bufferedWriter.write(str);
            bufferedWriter.flush();
        } catch (IOException ignored) {
        } finally{
            try {
                if (bufferedWriter != null) {
                    bufferedWriter.close();
                }
                if (fileWriter != null) {
                    fileWriter.close();
                }
            } catch (IOException ignored2) {
            }
        }
    }

    public static String readFile(File file) {
        StringBuilder sb = new StringBuilder();
        FileReader fileReader = null;
        BufferedReader bufferedReader = null;
        try {
            fileReader = new FileReader(file);
            bufferedReader = new BufferedReader(fileReader);
            while (true) {
                try {
                    String readLine = bufferedReader.readLine();

                    if (readLine == null) {
                        break;
                    }

                    // readLine drops line terminators, so lines are joined with nothing between
                    // them. This does not affect the ';'-terminated records EventStore keeps.
                    sb.append(readLine);
                } catch (IOException e) {
                    break;
                }
            }
        } catch (IOException e) {
        }
        finally {
            try {
                if (fileReader != null) {
                    fileReader.close();
                }
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (IOException ignored) {
            }
        }
        return sb.toString();
    }

    /**
     * Failures here are ignored; they show up only as a swallowed IOException in writeFile.
     */
    private static void ensureFile(File file) {
        try {
            File parentDir = file.getParentFile();
            if (parentDir != null && !parentDir.exists()) {
                parentDir.mkdirs();
            }
            file.createNewFile();
        } catch (Exception e) {
        }
    }
}
