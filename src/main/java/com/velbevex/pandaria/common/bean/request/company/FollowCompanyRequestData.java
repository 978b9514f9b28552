/*
 * A request to follow or unfollow a company: the id picks the company and isFollow picks the
 * action.
 */
package com.velbevex.pandaria.common.bean.request.company;

import com.google.common.base.Preconditions;
import com.velbevex.pandaria.common.bean.domain.company.CompanyId;
import com.velbevex.pandaria.common.bean.request.ApiRequestData;
import com.velbevex.pandaria.common.util.RequestValidator;

public class FollowCompanyRequestData extends ApiRequestData {
    private static final long serialVersionUID = 1L;

    private CompanyId id;
    /**
     * A primitive, so it defaults to false and needs no null check in validate.
     */
    private boolean isFollow;

    public FollowCompanyRequestData(CompanyId id, boolean isFollow) {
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

    /**
     * Checks only the id, since isFollow can never be null.
     */
    public void validate() {
        RequestValidator.requireNotNull("id", id);
    }
}
