package cc.talletro.smarthomev5.utils;

import java.util.Locale;

/**
 * The language the app shows its own pages in.
 */
public class LocaleUtils {

	public static boolean isChinese() {
		return Locale.CHINESE.getLanguage().equals(Locale.getDefault().getLanguage());
	}
}
