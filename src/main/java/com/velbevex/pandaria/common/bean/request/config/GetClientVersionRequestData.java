/*
 * Request body for the client version query; all of its behaviour is inherited from
 * ApiRequestData.
 */
package com.velbevex.pandaria.common.bean.request.config;

import com.velbevex.pandaria.common.bean.request.ApiRequestData;

/**
 * Carries no fields; the server answers with its latest client version.
 */
public class GetClientVersionRequestData extends ApiRequestData {
    private static final long serialVersionUID = 1L;
}
