/*
 * Downloads one image URL on a background thread into the external image cache and reports the
 * result through ImageLoader.sendResult. The file is named after the SHA-1 of the URL. Bytes first
 * go to a temporary file with a _dl suffix, which is renamed to the final name only once the copy
 * looks complete, so a reader of the cache path does not see a partial file. URLs that once
 * answered 404 are remembered in a static set for the life of the process and then fail without a
 * network request.
 */
package com.velbevex.framework.view;

import com.velbevex.framework.util.Sha1Util;
import com.velbevex.framework.util.StorageDirs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

final class ImageDownloadTask implements Runnable
{
    // ___________________________________________________________________ //
    
    private static final Set<String> notFoundUrls =
            Collections.synchronizedSet(new HashSet<String>());
    
    private String url;
    
    // ___________________________________________________________________ //
    
    public ImageDownloadTask(String url)
    {
        this.url = url;
    }
    
    // ___________________________________________________________________ //
    
    private static String writeStreamToFile(
            InputStream is, int contentLength, String url)
    {
        // create directory
        String dir = StorageDirs.getExternalDirIfSpace("imageCache/");
        // With no usable external directory there is nowhere to cache, so the download counts as
        // failed.
        if (dir == null)
            return null;
        new File(dir).mkdirs();
        
        // get file path base on sha1 of url
        String path = dir + Sha1Util.sha1(url);
        
        // write content length bytes to image temp file
        File f = new File(path + "_dl");
        OutputStream os = null;
        int totalBytes = 0;
        boolean write = false;
        try {
            // createNewFile returns false when the temporary file already exists; then nothing is
            // written and write stays false.
            if (f.createNewFile()) {
                os = new FileOutputStream(f);
                byte[] buffer = new byte[4096];
                int bytesRead = is.read(buffer);
                while (bytesRead != -1) {
                    os.write(buffer, 0, bytesRead);
                    os.flush();
                    totalBytes += bytesRead;
                    bytesRead = is.read(buffer);
                }
                // A length of zero or less (unknown length) is accepted as is; otherwise at least
                // that many bytes must have arrived, e.g. 10000 read against a length of 12000
                // fails.
                write = contentLength <= 0 || totalBytes >= contentLength;
                // The rename publishes the file under the exact name loadFromDisk looks for; a
                // failed rename counts as failure.
                if (write)
                    write = f.renameTo(new File(path));
            }
        } catch (IOException e) {
        } finally {
            if (os != null)
                try { os.close(); } catch (IOException e) {}
        }
        
        if (write)
            return path;
        
        // On failure the temporary file is removed and null tells run the download failed.
        f.delete();
        return null;
    }
    
    // ___________________________________________________________________ //
    
    @Override
    public final void run()
    {
        InputStream inputStream = null;
        
        String path = null; // failed
        // A URL already recorded as 404 skips the connection and is reported as failed.
        if (!notFoundUrls.contains(url)) {
            try {
                URL remoteUrl = new URL(url);
                HttpURLConnection urlConnection =
                        (HttpURLConnection) remoteUrl.openConnection();
                urlConnection.setConnectTimeout(15000);
                urlConnection.setReadTimeout(15000);
                urlConnection.connect();
                
                // Recording the 404 makes later tasks for this URL fail at once; path stays null,
                // so this one fails too.
                if (urlConnection.getResponseCode() == 404)
                    notFoundUrls.add(url);
                else {
                    // For other error statuses getInputStream throws IOException, which is handled
                    // below as a failure.
                    inputStream = urlConnection.getInputStream();
                    path = writeStreamToFile(
                            inputStream,
                            urlConnection.getContentLength(),
                            url);
                }
            } catch (IOException e) {
                path = null; // io error
            } catch (OutOfMemoryError e) {
                // Running out of memory while downloading is treated as an ordinary failure
                // instead of propagating.
                path = null; // oom
            } finally {
                if (inputStream != null)
                    try { inputStream.close(); } catch (IOException e)
                            { }
            }
        }
        
        // Reached after success, a 404 or a caught error, so CallbackHandler still clears and
        // notifies the pending callbacks for this URL.
        ImageLoader.instance.sendResult(path != null, url);
    }
}
