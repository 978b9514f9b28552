/*
 * Body of a new discussion message. Content is fixed by the constructor, while role, company name
 * and company id are set afterwards through setters. A caller therefore has to call setRole before
 * validate runs, because validate checks role; the two company fields are never checked.
 */
package com.velbevex.pandaria.common.bean.request.message;

import com.velbevex.pandaria.common.bean.domain.company.CompanyId;
import com.velbevex.pandaria.common.bean.domain.user.Role;
import com.velbevex.pandaria.common.bean.request.ApiRequestData;
import com.velbevex.pandaria.common.util.RequestValidator;

/**
 * A new message. companyName and companyId are optional.
 */
public class SendMessageRequestData extends ApiRequestData {
    private static final long serialVersionUID = 1L;

    private String content;
    private String companyName;
    private Role role;
    private CompanyId companyId;

    /**
     * Only content is taken here; role, companyName and companyId stay null until their setters
     * run.
     */
    public SendMessageRequestData(String content) {
        this.content = content;
    }

    public CompanyId getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getContent() {
        return content;
    }

    public Role getRole() {
        return role;
    }

    public void setCompanyId(CompanyId companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setRole(Role role) {
        this.role = role;
    }

    @Override
    public void validate() {
        // Content goes through requireNotEmpty rather than requireNotNull, and role through
        // requireNotNull; no length limit is applied, unlike replies.
        RequestValidator.requireNotEmpty("content", content);
        RequestValidator.requireNotNull("role", role);
    }
}
