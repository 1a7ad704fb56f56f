/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package com.quaviren.dldp.entity.society;

public class SocietyLikeBean {
}
