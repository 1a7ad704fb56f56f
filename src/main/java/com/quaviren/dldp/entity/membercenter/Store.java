/*
 * Declares an empty class with no fields, methods or explicit constructor.
 */
package com.quaviren.dldp.entity.membercenter;

public class Store {
}
