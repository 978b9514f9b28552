/*
 * A mergeable request base that adds no members; each subclass still supplies doMerge for type T.
 */
package com.velbevex.pandaria.common.bean.request;

public abstract class AddMergeRequestData<T extends ApiRequestData>
                                                            extends AbsMergeableRequestData<T> {
    private static final long serialVersionUID = 1L;
}
