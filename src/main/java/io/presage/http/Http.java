/*
 * Declares an empty final class with no fields or methods.
 */
package io.presage.http;

public final class Http {}
