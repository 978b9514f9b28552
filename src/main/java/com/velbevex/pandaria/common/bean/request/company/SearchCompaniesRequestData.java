/*
 * A paged company search by a text key, which must not be empty.
 */
package com.velbevex.pandaria.common.bean.request.company;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.velbevex.pandaria.common.bean.domain.message.PageId;
import com.velbevex.pandaria.common.bean.request.BasePageApiResquestData;
import com.velbevex.pandaria.common.util.RequestValidator;

public class SearchCompaniesRequestData extends BasePageApiResquestData {
    private static final long serialVersionUID = 1L;
    private String key;

    public SearchCompaniesRequestData(String key) {
        // Throws IllegalArgumentException for a null or empty key.
        Preconditions.checkArgument(!Strings.isNullOrEmpty(key));
        this.key = key;
    }

    /**
     * This constructor does not check key, so an empty key passed here is caught only by validate.
     */
    public SearchCompaniesRequestData(String key, PageId pageId) {
        super(pageId);
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public void validate() {
        RequestValidator.requireNotEmpty("key", key);
    }
}
