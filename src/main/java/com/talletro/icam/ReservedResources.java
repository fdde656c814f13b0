/*
 * An empty final class with no fields or methods; only the implicit default constructor exists.
 */
package com.talletro.icam;

public final class ReservedResources {}
