/*
 * A request carrying a file as raw bytes, with a separate length and name, all set through
 * setters.
 */
package com.velbevex.pandaria.common.bean.request;

public class MultiPartRequestData extends ApiRequestData {
    private static final long serialVersionUID = 1L;

    private byte[] fileData;
    /**
     * Set independently of fileData; nothing here ties it to the array's actual length.
     */
    private int fileLength;
    private String fileName;

    public byte[] getFileData() {
        return fileData;
    }

    public int getFileLength() {
        return fileLength;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileData(byte[] fileData) {
        this.fileData = fileData;
    }

    public void setFileLength(int fileLength) {
        this.fileLength = fileLength;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
