/*
 * Turns a TaskWrapper into an HTTP request and runs it through HttpExecutor in three forms: a
 * general call whose method comes from task.method, a GET whose response is written to a file, and
 * a POST whose body reports upload progress. All three share addHeaders and turn an IOException
 * into a RequestException.
 */
package net.zallario;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import error.RequestException;
import file.ResponseFileWriter;
import http.HttpExecutor;
import http.model.HttpHeaders;
import http.HttpRequest;
import http.HttpResponse;
import http.UploadRequestBody;
import task.TaskProgressListener;
import task.TaskWrapper;

public final class RequestFactory {

    public static HttpResponse execute(TaskWrapper task) throws RequestException {
        try {
            HttpRequest.Builder builder = new HttpRequest.Builder();
            builder.url(task.getUrl());
            addHeaders(builder, task);
            // Codes 0 to 5 map to GET, POST, PUT, DELETE, HEAD and PATCH, and GET and HEAD get no
            // body. Any other code skips the method call, so the builder keeps whatever method it
            // already had.
            switch (task.method) {
                case 0:
                    builder.method("GET", null);
                    break;
                case 1:
                    builder.method("POST", task.getRequestBody());
                    break;
                case 2:
                    builder.method("PUT", task.getRequestBody());
                    break;
                case 3:
                    builder.method("DELETE", task.getRequestBody());
                    break;
                case 4:
                    builder.method("HEAD", null);
                    break;
                case 5:
                    builder.method("PATCH", task.getRequestBody());
                    break;
            }

            HttpRequest request = builder.build();

            return new HttpExecutor().execute(request);
        } catch (IOException e) {
            throw new RequestException(e);
        }
    }

    /**
     * 文件下载。
     */
    public static HttpResponse download(TaskWrapper task) throws RequestException {
        HttpRequest request = null;
        try {
            HttpRequest.Builder builder = new HttpRequest.Builder();
            builder.url(task.getUrl());
            addHeaders(builder, task);
            builder.method("GET", null);
            request = builder.build();

            HttpResponse response = new HttpExecutor().execute(request);
            //下载
            ResponseFileWriter.write(response, task.dirPath, task.fileName);
            return response;
        } catch (IOException e) {
            //删除文件
            try {
                // If executing or writing fails, the file at dirPath/fileName is deleted. An error
                // while deleting is only printed, and the original IOException is still rethrown.
                File file = new File(task.dirPath + File.separator + task.fileName);
                if (file.exists()) {
                    file.delete();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            throw new RequestException(e);
        }
    }

    /**
     * 文件上传专用
     */
    public static HttpResponse upload(TaskWrapper task) throws RequestException {
        try {
            HttpRequest.Builder builder = new HttpRequest.Builder();
            builder.url(task.getUrl());
            addHeaders(builder, task);

            UploadRequestBody body = task.getUploadBody();
            // Each chunk the body writes is counted and reported to a TaskProgressListener built
            // for this task.
            builder.method("POST", new ProgressRequestBody(body, new TaskProgressListener(task)));

            HttpRequest request = builder.build();
            return new HttpExecutor().execute(request);
        } catch (IOException e) {
            throw new RequestException(e);
        }
    }

    //添加Header到请求
    public static void addHeaders(HttpRequest.Builder builder, TaskWrapper task) {

        String ua = task.userAgent;
        if (ua != null) {
            builder.headers.add("User-Agent", ua);
        }

        HttpHeaders.Builder headerBuilder = new HttpHeaders.Builder();
        try {
            // Any exception while reading task.headers, such as a null map, is printed, and the
            // headers copied before it are kept.
            Set<Map.Entry<String, String>> set = task.headers.entrySet();
            Iterator<Map.Entry<String, String>> it = set.iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> me = it.next(); // 返回与此项对应的条目
                String key = me.getKey();
                String value = me.getValue();

                headerBuilder.add(key, value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Names and values alternate in namesAndValues, with names at even indexes, which is why
        // the loop below steps by two. With 3 headers the array has 6 entries, and indexes 0, 2
        // and 4 are the names.
        int index = headerBuilder.namesAndValues.size();
        String[] rawHeaders = (String[]) headerBuilder.namesAndValues.toArray(new String[index]);
        HttpHeaders.Builder headersBuilder = new HttpHeaders.Builder();
        // The copy goes into a fresh builder, which then replaces builder.headers entirely.
        Collections.addAll(headersBuilder.namesAndValues, rawHeaders);
        builder.headers = headersBuilder;
        // task.userAgent is added only if task.headers had no User-Agent in any letter case. For
        // example, a header "user-agent: x" keeps x, and the task's value is not added.
        if (task.userAgent != null) {
            TreeSet<String> names = new TreeSet(String.CASE_INSENSITIVE_ORDER);
            int length = (rawHeaders.length) / 2;
            for (int i = 0; i < length; ++i) {
                names.add(rawHeaders[i * 2]);
            }
            if (!Collections.unmodifiableSet(names).contains("User-Agent")) {
                builder.headers.add("User-Agent", task.userAgent);
            }
        }
    }

}
