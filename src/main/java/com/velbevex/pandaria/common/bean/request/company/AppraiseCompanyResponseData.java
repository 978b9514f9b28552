/*
 * An empty response that acknowledges an appraisal and carries no data.
 */
package com.velbevex.pandaria.common.bean.request.company;

import com.velbevex.pandaria.common.bean.request.ApiResponseData;

public class AppraiseCompanyResponseData implements ApiResponseData {
    private static final long serialVersionUID = 1L;
}
