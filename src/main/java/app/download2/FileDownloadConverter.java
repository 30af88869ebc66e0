/*
 * Streams an HTTP response body into a local file and returns that file. It first settles the
 * directory and the file name, trying explicit values, then Content-Disposition, then the URL,
 * then a timestamp. It then checks that the name stays inside the directory, replaces any existing
 * target and copies the body in 8 KB chunks. The resolved directory and name are written back into
 * the fields, so later calls on the same instance reuse them.
 */
package app.download2;

import android.os.Environment;
import android.text.TextUtils;

import app.util.IoUtils;

import callback.ProgressCallback;

import http.model.Response;
import http.ResponseBody;
import http.model.Progress;

import log.LogUtils;

import net.garrobex.HttpClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/***
 * File download converter
 */
public final class FileDownloadConverter implements ResponseConverter<File> {

    /** 保存到目录 **/
    public String directory;

    /** 可显式设置下载的文件名，有些文件可能无法从 headers or url中解析获取文件名. */
    public String fileName;

    public static final String DOWNLOAD_DIR = File.separator + "download" + File.separator;

    /**
     * Optional; when null, the copy loop skips all progress bookkeeping.
     */
    public ProgressCallback<File> progressListener;

    public FileDownloadConverter(String directory, String fileName) {
        this.directory = directory;
        this.fileName = fileName;
    }

    @Override
    public File convertResponse(Response response) throws Throwable {

        String url = response.request.url.urlString;

        if (TextUtils.isEmpty(directory)){
            //文件存储目录
            directory = Environment.getExternalStorageDirectory() + DOWNLOAD_DIR;
        }

        if (TextUtils.isEmpty(fileName)){
            //文件命名
            String contentDisposition = response.header("Content-Disposition", null);
            if (contentDisposition != null) {
                contentDisposition = contentDisposition.replaceAll("\"", "");
                int startIndex = contentDisposition.indexOf("filename=");
                if (startIndex != -1) {
                    // After quotes are stripped, attachment; filename="a.pdf" becomes attachment;
                    // filename=a.pdf, and the text after the 9-character "filename=" gives a.pdf;
                    // anything following the name is kept too.
                    fileName = contentDisposition.substring(startIndex + 9, contentDisposition.length());
                } else {
                    // Tried only when no plain filename= is present: filename*=UTF-8''a%20b.txt
                    // gives a%20b.txt once the 7-character UTF-8'' prefix is dropped, and the
                    // decode below makes it a b.txt.
                    startIndex = contentDisposition.indexOf("filename*=");
                    if (startIndex != -1) {
                        fileName = contentDisposition.substring(startIndex + 10, contentDisposition.length());
                        if (fileName.startsWith("UTF-8''")) {
                            fileName = fileName.substring(7, fileName.length());
                        }
                    }
                }
            }

            if (TextUtils.isEmpty(fileName)) {
                String[] split = url.split("/");
                boolean found = false;
                for (String s : split) {
                    if (s.contains("?")) {
                        int i = s.indexOf("?");
                        if (i != -1) {
                            fileName = s.substring(0, i);
                            found = true;
                            break;
                        }
                    }
                }
                if (!found && split.length > 0) {
                    fileName = split[split.length - 1];
                }
            }
            if (TextUtils.isEmpty(fileName)) {
                fileName = "unknownfile_" + System.currentTimeMillis();
            }
            try {
                // Only names resolved here are decoded; an explicitly set fileName is used as is.
                // URLDecoder also turns '+' into a space.
                fileName = URLDecoder.decode(fileName, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                LogUtils.logException(e);
            }
        }
        File dir = new File(directory);
        // A plain file sitting on the directory path is deleted so mkdirs can create the
        // directory.
        if (dir.exists()){
            if (!dir.isDirectory()) {
                dir.delete();
                dir.mkdirs();
            }
        } else {
            dir.mkdirs();
        }

        File file = new File(dir, fileName);
        // A name such as ../x, whose canonical path leaves the directory, fails the conversion
        // with an IOException.
        if (!isInsideDirectory(dir, file)) {
            throw new IOException("Invalid file name: " + fileName);
        }
        // This runs before the body check below, so a response without a body still removes an
        // existing target and yields null.
        IoUtils.deleteRecursively(file);

        InputStream is = null;
        FileOutputStream fos = null;
        byte[] buffer = new byte[8192];
        int len;
        ResponseBody body = response.body;
        if (body == null) {
            return null;
        }

        try {
            is = body.source().inputStream();
            Progress progress = new Progress();

            progress.totalSize = body.contentLength();
            progress.fileName = this.fileName;
            progress.filePath = file.getAbsolutePath();
            progress.status = 2;
            progress.url = url;
            progress.tag = url;
            //noinspection IOStreamConstructor
            fos = new FileOutputStream(file);

            while ((len = is.read(buffer)) != -1){
                fos.write(buffer, 0, len);
                if (progressListener == null) {
                    continue;
                }
                //投递进度回调
                Progress.updateProgress(progress,len, new Progress.ProgressListener() {
                    @Override
                    public void onProgress(Progress progress) {
                        HttpClient.Holder.instance.handler.post(new DownloadProgressTask(FileDownloadConverter.this, progress));
                    }
                });
            }
            fos.flush();
            return file;
        } finally {
            IoUtils.closeQuietly(is);
            IoUtils.closeQuietly(fos);
        }
    }

    /**
     * The trailing separator stops /data/dl2/x from passing for directory /data/dl as a plain
     * string prefix.
     */
    private static boolean isInsideDirectory(File dir, File file) throws IOException {
        String dirPath = dir.getCanonicalPath();
        if (!dirPath.endsWith(File.separator)) {
            dirPath = dirPath + File.separator;
        }
        return file.getCanonicalPath().startsWith(dirPath);
    }
}
