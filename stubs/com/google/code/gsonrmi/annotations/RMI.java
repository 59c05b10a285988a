// Stands in for gson-rmi's com.google.code.gsonrmi.annotations.RMI (gson-rmi is not on Maven Central);
// own code, written from its callers (GSONEntity, ProductBarcodeLogic).
package com.google.code.gsonrmi.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a method that remote callers may invoke. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface RMI {
}
