/*
 * Carries two string values, DIY_FX_NAME and DIY_FX_SELLER_NAME, next to the fields inherited from
 * BABaseVo. The empty constructor sets nothing, so both stay null until their setters are called.
 */
package com.quaviren.dldp.entity.common;

import com.quaviren.dldp.entity.base.BABaseVo;

public class CommonVar extends BABaseVo {
    private String DIY_FX_NAME;
    private String DIY_FX_SELLER_NAME;

    public CommonVar() {
    }
    public String getDIY_FX_NAME() {
        return DIY_FX_NAME;
    }

    public void setDIY_FX_NAME(String dIY_FX_NAME) {
        DIY_FX_NAME = dIY_FX_NAME;
    }

    public String getDIY_FX_SELLER_NAME() {
        return DIY_FX_SELLER_NAME;
    }

    public void setDIY_FX_SELLER_NAME(String dIY_FX_SELLER_NAME) {
        DIY_FX_SELLER_NAME = dIY_FX_SELLER_NAME;
    }
}
