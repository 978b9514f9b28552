/*
 * A mergeable request base that adds no members; all merge behaviour lives in each subclass's
 * doMerge.
 */
package com.velbevex.pandaria.common.bean.request;

public abstract class ReplaceMergeRequestData<T extends ApiRequestData>
                                                        extends AbsMergeableRequestData<T> {
    private static final long serialVersionUID = 1L;
}
