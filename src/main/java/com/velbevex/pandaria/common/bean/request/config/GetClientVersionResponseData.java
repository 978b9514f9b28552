/*
 * The server's answer about the client version: a display version string, an integer version code
 * and a download URL. All three are set once in the constructor and then only read.
 */
package com.velbevex.pandaria.common.bean.request.config;

import com.velbevex.pandaria.common.bean.request.ApiResponseData;

public class GetClientVersionResponseData implements ApiResponseData {
    private static final long serialVersionUID = 1L;

    private String clientVersion;
    /**
     * An int, so two versions can be ordered by a plain numeric comparison, unlike the
     * clientVersion string.
     */
    private int clientVersionCode;
    private String downloadUrl;

    public GetClientVersionResponseData(String clientVersion, int clientVersionCode, String downloadUrl) {
        this.clientVersion = clientVersion;
        this.clientVersionCode = clientVersionCode;
        this.downloadUrl = downloadUrl;
    }

    public String getClientVersion() {
        return clientVersion;
    }

    public int getClientVersionCode() {
        return clientVersionCode;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
