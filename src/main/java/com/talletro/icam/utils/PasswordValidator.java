/*
 * Checks a password against three rules in turn: length 6 to 18, not one repeated character, and
 * not an evenly stepped run. It reports the first failure as a localized message.
 */
package com.talletro.icam.utils;

import android.content.Context;

import com.talletro.icam.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PasswordValidator {

  public static ValidationResult validate(String password, Context ctx) {
    boolean valid = true;
    String errorMsg = null;

    // Length is checked first, so the later checks always see at least six characters.
    if (!matchesPattern("^.{6,18}$", password)) {
      valid = false;
      errorMsg = ctx.getString(R.string.regex_pwd_range);
    } else if (isAllSameChar(password)) {
      valid = false;
      errorMsg = ctx.getString(R.string.regex_pwd_all_equal);
    } else if (isSequential(password)) {
      valid = false;
      errorMsg = ctx.getString(R.string.regex_pwd_conti);
    }

    return new ValidationResult(valid, errorMsg);
  }

  private static boolean isAllSameChar(String password) {
    // Matches one word character repeated to the end, e.g. aaaaaa, but not ****** since * is not a
    // word character.
    String regex = "^(\\w)(\\1)+$";
    return matchesPattern(regex, password);
  }

  private static boolean matchesPattern(String regex, String password) {
    Pattern pattern = Pattern.compile(regex);
    Matcher matcher = pattern.matcher(password);
    return matcher.find();
  }

  private static boolean isSequential(String password) {
    boolean sequential = true;
    // find() needs only one letter or digit anywhere for the step check to run.
    String regex = "[a-zA-Z0-9]+";
    if (matchesPattern(regex, password)) {
      int len = password.length();
      int[] dif = new int[len - 1];
      char ch1 = password.charAt(0);

      for (int i = 1; i < len; i++) {
        char ch2 = password.charAt(i);
        dif[i - 1] = ch2 - ch1;
        ch1 = ch2;
      }

      // Every step must equal the first: 123456 and fedcba step by 1 and -1 and fail, while 135792
      // breaks at its last step.
      int base = dif[0];
      for (int i = 1; i < dif.length; i++) {
        if (base != dif[i]) {
          sequential = false;
          break;
        }
      }
    } else {
      sequential = false;
    }
    return sequential;
  }
}
