/*
 * Maps each deployment target to one origin and, as the enum loads, derives three prefixes from
 * it: the API base, the media base and a share page prefix that ends waiting for a share id.
 */
package com.velbevex.pandaria.common.api;

public enum ApiServerType {

    PROD("http://api.appserver.example"),
    CANARY("http://canary.appserver.example"),
    DEV("http://192.168.1.147:8080"),
    /** A server on this machine; pandaria.origin overrides the address. */
    LOCAL(System.getProperty("pandaria.origin", "http://127.0.0.1:8080"))
    ;

    public final String apiUrl;
    public final String mediaUrl;
    public final String shareUrl;

    private ApiServerType(String origin) {
        this.apiUrl = origin + "/api/";
        this.mediaUrl = origin + "/media/";
        this.shareUrl = origin + "/share/html/?shareId=";
    }
}
