/*
 * A request for one company's details by id; EncryptionRequired marks it for AES encryption.
 */
package com.velbevex.pandaria.common.bean.request.company;

import com.google.common.base.Preconditions;
import com.velbevex.pandaria.common.api.EncryptionRequired;
import com.velbevex.pandaria.common.bean.domain.company.CompanyId;
import com.velbevex.pandaria.common.bean.request.ApiRequestData;
import com.velbevex.pandaria.common.util.RequestValidator;

@EncryptionRequired(type = EncryptionRequired.Type.AES)
public class CompanyDetailRequestData extends ApiRequestData {
    private static final long serialVersionUID = 1L;

    private CompanyId id;

    public CompanyDetailRequestData(CompanyId id) {
        // A null id fails here with NullPointerException, before the request is built.
        Preconditions.checkNotNull(id);

        this.id = id;
    }

    public CompanyId getCompanyId() {
        return id;
    }

    /**
     * The server-side counterpart of the constructor check, reporting the field name id.
     */
    public void validate() {
        RequestValidator.requireNotNull("id", id);
    }
}
