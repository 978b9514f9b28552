package com.velbevex.pandaria.common.bean.request;

/**
 * 客户端上发请求的数据
 */
public abstract class ApiRequestData implements ApiData {
    /**
     * Declares no fields. Subclasses carry all request content and their own UIDs.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Checks the content on the server side; throws ApiException when it is invalid. Does
     * nothing unless a subclass overrides it.
     */
    public void validate() {
    }
}
