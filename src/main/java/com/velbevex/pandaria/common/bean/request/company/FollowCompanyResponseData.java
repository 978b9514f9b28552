/*
 * A response echoing the company id and the resulting follow state; the id must not be null.
 */
package com.velbevex.pandaria.common.bean.request.company;

import com.google.common.base.Preconditions;
import com.velbevex.pandaria.common.bean.domain.company.CompanyId;
import com.velbevex.pandaria.common.bean.request.ApiResponseData;

public class FollowCompanyResponseData implements ApiResponseData {
    private static final long serialVersionUID = 1L;

    private CompanyId id;
    private boolean isFollow;

    public FollowCompanyResponseData(CompanyId id, boolean isFollow) {
        // Rejects a null id with NullPointerException; there is no validate here because this is
        // not an ApiRequestData.
        Preconditions.checkNotNull(id);

        this.id = id;
        this.isFollow = isFollow;
    }

    public CompanyId getCompanyId() {
        return id;
    }

    public boolean isFollow() {
        return isFollow;
    }
}
