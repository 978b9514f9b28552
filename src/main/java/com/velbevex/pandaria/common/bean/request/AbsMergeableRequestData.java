/*
 * Lets one request of the exact same class be folded into another, with the subclass's doMerge
 * doing the merge.
 */
package com.velbevex.pandaria.common.bean.request;

public abstract class AbsMergeableRequestData<T extends ApiRequestData>
                                                            extends ApiRequestData
                                                            implements Mergeable {
    private static final long serialVersionUID = 1L;

    protected abstract void doMerge(T other);

    @SuppressWarnings("unchecked")
    @Override
    public void merge(ApiRequestData other) {
        // A null argument or any other class, subclasses included, is ignored, so the unchecked
        // cast below cannot fail.
        if (other == null || other.getClass() != getClass()) {
            return;
        }
        doMerge((T) other);
    }
}
