/*
 * Request styles an ApiServiceMeta constant can declare; its short constructor picks POST.
 */
package com.velbevex.pandaria.common.api;

public enum HttpMethod {
    POST, POST_MULTI_FORM, GET, PUT
}
