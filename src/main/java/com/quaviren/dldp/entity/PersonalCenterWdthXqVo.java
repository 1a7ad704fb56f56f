/*
 * Holds a return_detail object and two lists, and inherits the members of BABaseVo. Each accessor
 * stores or returns the same reference, so the lists stay null until set and are shared with
 * callers.
 */
package com.quaviren.dldp.entity;

import com.quaviren.dldp.entity.base.BABaseVo;

import java.util.List;

public class PersonalCenterWdthXqVo extends BABaseVo{
    private PersonalCenterWdthXqRDVo return_detail;
    private List<PersonalCenterWdthXqRLVo> return_list;
    private List<ExpressBean> express_lit;

    public PersonalCenterWdthXqRDVo getReturn_detail() {
        return return_detail;
    }

    public void setReturn_detail(PersonalCenterWdthXqRDVo return_detail) {
        this.return_detail = return_detail;
    }

    public List<PersonalCenterWdthXqRLVo> getReturn_list() {
        return return_list;
    }

    public void setReturn_list(List<PersonalCenterWdthXqRLVo> return_list) {
        this.return_list = return_list;
    }

    /**
     * The accessor names carry the field's spelling, express_lit.
     */
    public List<ExpressBean> getExpress_lit() {
        return express_lit;
    }

    public void setExpress_lit(List<ExpressBean> express_lit) {
        this.express_lit = express_lit;
    }

}
