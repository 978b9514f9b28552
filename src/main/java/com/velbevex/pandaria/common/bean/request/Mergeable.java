/*
 * A contract for folding another request's data into this one.
 */
package com.velbevex.pandaria.common.bean.request;

public interface Mergeable {
    void merge(ApiRequestData other);
}
