package com.quaviren.dldp.controller;

import com.quaviren.dldp.utils.service.ResultManager;

public class BaseController {

    /**
     * Runtime class name, so subclasses log under their own name.
     */
    protected String TAG = getClass().getName();

    protected ResultManager manager = new ResultManager();

    /**
     * Shared by all requests of one controller; reset on success.
     */
    protected int retryTime = 0;

}
