/*
 * Pairs a pass flag with an error message; the one-argument constructor leaves the message null.
 */
package com.talletro.icam.utils;

public class ValidationResult {
  boolean valid;
  String message;

  public ValidationResult(boolean valid) {
    this.valid = valid;
  }

  public ValidationResult(boolean valid, String message) {
    this.valid = valid;
    this.message = message;
  }

  public boolean isValid() {
    return valid;
  }

  public String getMessage() {
    return message;
  }
}
