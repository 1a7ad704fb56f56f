/*
 * Declares an empty Serializable class with no fields or methods.
 */
package com.quaviren.dldp.entity.base;

import java.io.Serializable;

public class BABaseVo implements Serializable {
}
