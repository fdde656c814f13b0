/*
 * Converts text one char at a time with pinyin4j under a shared format of lowercase spellings
 * without tone marks, keeping any char that has no spelling as it is.
 */
package cc.talletro.smarthomev5.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Spells Chinese characters in pinyin, through pinyin4j.
 */
public final class PinyinUtil {
    /**
     * Shared by all calls and set up once in the static block below.
     */
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        // Plain letters with no tone digit or mark.
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    private PinyinUtil() {
    }

    /** The text with each Chinese character spelled in pinyin and the rest kept; "" for null. */
    public static String getPinyin(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            String[] spellings;
            try {
                // pinyin4j returns null for a char that is not a Chinese character, such as a
                // letter or digit.
                spellings = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // The format is fixed above, so this is turned into an unchecked exception rather
                // than declared.
                throw new IllegalStateException(e);
            }
            // A character with several readings gets only its first one; others are copied
            // unchanged.
            sb.append(spellings == null || spellings.length == 0 ? String.valueOf(c) : spellings[0]);
        }
        return sb.toString();
    }
}
