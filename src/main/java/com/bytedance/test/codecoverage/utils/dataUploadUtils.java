/*
 * Sends a coverage file to a fixed HTTP endpoint as a two-part multipart POST, and deletes the
 * local file once the server answers. dataFileUpload and uploadCovFile check that the file exists.
 * uploadCov builds and writes the request and reads the reply, and uploadCovFile turns any failure
 * into false. The endpoint lives in a static field that setApiUrl replaces for all callers.
 */
package com.bytedance.test.codecoverage.utils;

import android.text.TextUtils;

import androidx.annotation.Keep;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

@Keep
public class dataUploadUtils {
    static String url = "https://coverage-upload.example/api/v2/upload";

    // 设置API接口
    public void setApiUrl(String url){
        // Null or empty input leaves the current endpoint in place.
        if (TextUtils.isEmpty(url)){
            return;
        }
        dataUploadUtils.url = url;
    }

    public static boolean dataFileUpload(String FilePath, String bodyMessage) {
        if (FilePath == null)
            return false;

        File coverageFile = new File(FilePath);
        if (!coverageFile.exists()) {
            return false;
        }

        return uploadCovFile(FilePath, bodyMessage);
    }

    private static String uploadCov(String fileName, String bodyMessage) throws IOException {
        String end = "\r\n";
        // Parts are delimited by this string, which is the header's boundary with the two leading
        // dashes that multipart requires; the closing delimiter adds two more dashes.
        String boundary = "------123456789";
        String fileField = "uploadfile";
        File file = new File(fileName);
        String contentDis;
        URL urlSend = new URL(url);
        HttpURLConnection connection = (HttpURLConnection) urlSend.openConnection();
        connection.setConnectTimeout(10000);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "multipart/form-data;" + " boundary=" + "----123456789");
        connection.setRequestProperty("Connection", "close;");
        connection.setDoInput(true);
        connection.setDoOutput(true);
        DataOutputStream os = null;
        // The first part carries bodyMessage as JSON under the field uploadfile. The file follows
        // as a second part with the same field name and its own file name.
        contentDis = boundary + "\r\n"
                + "Content-Disposition: form-data; name=\"" + fileField + "\"; filename=\"" + "componentMessage" + "\"\r\n"
                + "Content-Type: application/json\r\n\r\n" + bodyMessage + end;
        String fileDis = boundary + "\r\n" + "Content-Disposition: form-data; name=\"" + fileField + "\"; filename=\"" + file.getName()+ "\"\r\n"
                + "Content-Type: application/octet-stream\r\n\r\n";
        try {
            os = new DataOutputStream(connection.getOutputStream());
            os.write(contentDis.getBytes());
            os.write(fileDis.getBytes());
            InputStream is = null;
            try {
                is = new FileInputStream(file);
                // The file is streamed in 1024-byte chunks, so its size is not limited by memory.
                byte[] bufferOut = new byte[1024];
                int bytes = 0;
                while ((bytes = is.read(bufferOut)) != -1) {
                    os.write(bufferOut, 0, bytes);
                }
            } catch (IOException e) {
                e.printStackTrace();
                // Rethrown so that uploadCovFile reports failure and keeps the file.
                throw e;
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // The CRLF ends the file's bytes before the closing delimiter.
            os.write(("\r\n" + boundary + "--").getBytes());
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        InputStream responseStream = null;
        byte[] buffer = new byte[1024];
        int len = 0;
        try {
            // Response failures, including error statuses, are passed on to the caller.
            responseStream = connection.getInputStream();
            // Only one read of up to 1024 bytes is done, so longer replies are cut short. The text
            // is returned, but uploadCovFile ignores it.
            len = responseStream.read(buffer);
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
            if (responseStream != null) {
                try {
                    responseStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return new String(buffer, 0, len);
    }

    public static boolean uploadCovFile(String destinationPath, String bodyMessage) {
        File file = new File(destinationPath);
        if (!file.exists()) {
            return false;
        }
        try {
            dataUploadUtils.uploadCov(destinationPath, bodyMessage);
            // uploadCov throws on request and response I/O errors, so the file is deleted only when
            // it returns normally.
            file.delete();
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
