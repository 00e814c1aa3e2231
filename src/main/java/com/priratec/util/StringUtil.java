/*
 * Static helpers for Android display text: they format number strings (thousands grouping, fixed
 * decimals, the 万 unit), validate input with regular expressions, swap blank values for
 * placeholders, indent JSON, and apply spans such as colour, size and links to a TextView. Most
 * helpers share one blank test, isEmpty, which treats null, "", the literal "null" and strings of
 * only space, tab, CR or LF as empty. The class holds no mutable state. The JSON indenter relies
 * on two private helpers, getEmpty and isDoubleSerialBackslash. The span setters style only the
 * first occurrence of the target text.
 */
package com.priratec.util;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.blankj.utilcode.util.CollectionUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class StringUtil {

    /**
     * One indentation unit for format: getEmpty repeats it once per nesting level, so level 2 gets
     * four spaces.
     */
    private static final String EMPTY = "  ";

    /**
     * 三位一逗号，添加逗号分隔
     */
    public static String addComma(String str) {
        // Blank input, including the literal "null", yields "" before any parsing is tried.
        if (StringUtil.isEmpty(str)) {
            return "";
        }
        DecimalFormat df = null;
        // The number of digits after the dot picks the pattern: "1234." keeps its trailing
        // separator, "1234.5" becomes "1,234.5", and anything longer is rounded to two places
        // ("1234.567" gives "1,234.57"). A leading dot (index 0) falls through to the whole-number
        // pattern.
        if (str.indexOf(".") > 0) {
            if (str.length() - str.indexOf(".") - 1 == 0) {
                df = new DecimalFormat("###,##0.");
            } else if (str.length() - str.indexOf(".") - 1 == 1) {
                df = new DecimalFormat("###,##0.0");
            } else {
                df = new DecimalFormat("###,##0.00");
            }
        } else {
            df = new DecimalFormat("###,##0");
        }
        double number = 0.0;
        try {
            // Unparsable text such as "abc" is formatted as 0, giving "0" or "0.00" depending on
            // the pattern already chosen.
            number = Double.parseDouble(str);
        } catch (Exception e) {
            number = 0.0;
        }
        return df.format(number);
    }

    /**
     * 三位一逗号，添加逗号分隔
     */
    public static String addComma2(String str) {
        // Same as addComma, but blank input returns "0" and inputs with two or more decimals take
        // a different formatter.
        if (StringUtil.isEmpty(str)) {
            return "0";
        }
        DecimalFormat df = null;
        if (str.indexOf(".") > 0) {
            if (str.length() - str.indexOf(".") - 1 == 0) {
                df = new DecimalFormat("###,##0.");
            } else if (str.length() - str.indexOf(".") - 1 == 1) {
                df = new DecimalFormat("###,##0.0");
            } else {
                // With more than one decimal, the default pattern is used with at most two
                // fraction digits and FLOOR rounding, and the grouping size is set to 0.
                // "1234.567" is cut to 1234.56, and trailing zeros are dropped, so "1.50" gives
                // "1.5".
                df = new DecimalFormat();
                df.setMaximumFractionDigits(2);
                df.setGroupingSize(0);
                df.setRoundingMode(RoundingMode.FLOOR);
            }
        } else {
            df = new DecimalFormat("###,##0");
        }
        double number = 0.0;
        try {
            number = Double.parseDouble(str);
        } catch (Exception e) {
            number = 0.0;
        }
        return df.format(number);
    }

    public static SpannableString changTVsize(String string) {
        if (isEmpty(string)){
            string = "";
        }
        SpannableString spannableString = new SpannableString(string);
        // The span runs from the first dot to the end, so "12.50" draws ".50" at 60% of the normal
        // size. Text with no dot is returned unstyled.
        if (string.contains(".")){
            spannableString.setSpan(new RelativeSizeSpan(0.6f),string.indexOf("."),string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * 大于一万转化为万为单位
     *  @param str
     * @param hasUnit
     */
    public static String changeToWan(String str, boolean hasUnit) {
        if (isEmpty(str)) {
            return "";
        }
        String amount = "";
        // Double.valueOf throws NumberFormatException for non-numeric text; this method does not
        // catch it. The test is strictly greater, so "10000" stays "10,000".
        if (Double.valueOf(str) > 10000) {
            double m = Double.valueOf(str) / 10000;
            if (hasUnit) {
                // "25000" becomes 2.5, which addComma2 renders as "2.5" with the 万 suffix.
                amount = StringUtil.addComma2(String.valueOf(m)) + "万";
            }
        } else {
            amount = StringUtil.addComma2(str);
        }
        return amount;
    }


    public static String clearAllBlank(String str) {
        if (isEmpty(str)) {
            return null;
        }
        // \s* removes every whitespace run, interior ones included, so "1 2\t3" becomes "123".
        // Blank input returns null rather than "".
        return str.replaceAll("\\s*", "");
    }

    public static String doubleToStringMoney(Double number) {
        if (number == null) {
            return "";
        }
        // new BigDecimal(double) takes the exact binary value of the double. DecimalFormat then
        // rounds it with its default HALF_EVEN mode to two places, so 1234.5 gives "1,234.50".
        BigDecimal b = new BigDecimal(number);
        DecimalFormat df = new DecimalFormat("###,##0.00");
        return df.format(b);
    }

    public static String filterCharacter(Context context, String str) throws PatternSyntaxException {
        // Every character in this class, ASCII or full-width punctuation, is deleted. The result
        // is then trimmed. The same class is used by isUnlegalCharacter.
        String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\]<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        String result = m.replaceAll("").trim();

        return result;

    }

    public static String floor(String inPutString) {
        if (isEmpty(inPutString)) {
            return "";
        }
        try {
            // Cuts at the first dot without rounding: "-3.7" gives "-3" and ".5" gives "".
            if (inPutString.contains(".")) {
                return inPutString.substring(0, inPutString.indexOf("."));
            } else {
                return inPutString;
            }
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /**
     * 格式化JSON字符串，按层级换行缩进
     */
    public static String format(String json) {
        try {
            // Single pass over the characters, where len is the current nesting depth. A quoted
            // string is copied whole so that commas and brackets inside it are not treated as
            // structure.
            char[] chars = json.toCharArray();
            StringBuilder sb = new StringBuilder();
            int len = 0;
            for (int i = 0; i < chars.length; i++) {
                if (chars[i] == '"') {
                    sb.append(chars[i]);
                    // Copies until a quote that is preceded by an even number of backslashes. In
                    // "a\"b" the inner quote has one backslash before it, so it is copied and the
                    // scan continues.
                    while ((++i) < chars.length) {
                        if (chars[i] == '"') {
                            if (isDoubleSerialBackslash(chars, (i - 1))) {
                                sb.append(chars[i]);
                                break;
                            }
                        }
                        sb.append(chars[i]);
                    }
                } else if (',' == chars[i]) {
                    sb.append(',');
                    sb.append('\n');
                    sb.append(getEmpty(len));
                } else if ('{' == chars[i] || '[' == chars[i]) {
                    len++;
                    sb.append(chars[i]);
                    sb.append('\n');
                    sb.append(getEmpty(len));
                } else if ('}' == chars[i] || ']' == chars[i]) {
                    len--;
                    sb.append('\n');
                    sb.append(getEmpty(len));
                    sb.append(chars[i]);
                } else {
                    // Any other character, including whitespace outside strings, is copied
                    // unchanged.
                    sb.append(chars[i]);
                }
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return json;
        }
    }

    /**
     * 格式化字符串，stringFormat.format(), 注意设置setRoundingMode
     */
    public static String format2(String number) {
        if (isEmpty(number)) {
            return "0.00";
        }
        double num = 0.0;
        try {
            num = Double.parseDouble(number);
        } catch (Exception e) {
            return "0.00";
        }
        DecimalFormat stringFormat = new DecimalFormat("0.00");
        // HALF_UP rounding: "3.14159" gives "3.14", and "2.5" is padded to "2.50". Unparsable
        // input returns "0.00".
        stringFormat.setRoundingMode(RoundingMode.HALF_UP);
        return stringFormat.format(num);
    }

    public static String formatJson(Object object) {
        if (object == null) {
            return "";
        }
        GsonBuilder builder = new GsonBuilder().setPrettyPrinting();
        Gson gson = builder.create();
        // Pretty printing is followed by removing every newline and whitespace run, so the result
        // is compact JSON. Whitespace inside string values is removed as well.
        return gson.toJson(object).replace("\n", "").replaceAll("\\s*", "");
    }

    public static String getCustomType(String type) {
        // Maps pick-list, image and file types to TextArea and Switch to Checkbox. Any other type
        // is returned as given.
        switch (type) {
            case "Pick-List (Select)":
            case "Pick-List (Multi-Select)":
            case "Pick-List (Radio)":
            case "Image":
            case "File":
                type = "TextArea";
                break;
            case "Switch":
                type = "Checkbox";
                break;
        }
        return type;
    }

    private static String getEmpty(int len) {
        // Builds the indentation for the given depth; zero or a negative depth yields "".
        StringBuilder ss = new StringBuilder();
        for (int i = 0; i < len; i++) {
            ss.append(EMPTY);
        }
        return ss.toString();
    }

    public static String getLastTwoStr(String str) {
        try {
            if (!TextUtils.isEmpty(str)) {
                int length = str.length();
                String substring = "";
                // Keeps only the last two characters: "12345" gives "45". Strings of length 2 or
                // less come back whole.
                if (length > 2) {
                    substring = str.substring(length - 2, length);
                    return substring;
                } else {
                    return str;
                }
            } else {
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return str;
        }
    }

    public static String getNoOrYesByBoolean(Object bool) {
        // Only a Boolean whose value is true yields "YES". Null, false, or the String "true" all
        // give "NO".
        if (bool instanceof Boolean) {
            boolean b = (boolean) bool;
            if (b) {
                return "YES";
            }
        }
        return "NO";
    }

    public static String getPhotos(List<String> photoUrls) {
        String photoString = "";
        // The list's toString form "[a, b]" loses its brackets and all spaces, giving "a,b".
        // Spaces inside the URLs are removed too.
        photoString = photoUrls.toString().replace("[", "");
        photoString = photoString.replace("]", "");
        photoString = photoString.replace(" ", "");
        return photoString;
    }

    public static String getPriceFormat(String numStr) {
        if(isEmpty(numStr)){
            return "";
        }
        // new BigDecimal throws NumberFormatException for non-numeric text. It is parsed only to
        // test the sign; the original text is what gets returned.
        BigDecimal decimal = new BigDecimal(numStr);
        if (decimal.compareTo(BigDecimal.ZERO) < 0) {
            // Every minus sign is removed and the sign is moved in front of the currency mark:
            // "-12.5" gives "-¥12.5".
            return "-¥" + numStr.replace("-", "");
        } else return "¥" + numStr;
    }

    public static String getSectionPrice(String min, String max) {
        // A range is shown only when both ends are present and differ: ("5","9") gives "5-9",
        // ("5","5") gives "5", and a single present end is returned alone.
        if (isEmpty(min) && isEmpty(max)) {
            return "无";
        }
        if (isEmpty(min)) {
            return max;
        }
        if (isEmpty(max)) {
            return min;
        }
        if (min.equals(max)) {
            return min;
        }
        return min + "-" + max;
    }

    public static String getSelectUnit(String displayUnit) {
        if (isEmpty(displayUnit)) return "";
        // Maps currency codes to the display names that getShowUnit maps back. The two switches
        // must stay in step, or a round trip returns "".
        switch (displayUnit) {
            case "CAD":
                return "Canadian Dollar";
            case "USD":
                return "U.S. Dollar";
            case "GBP":
                return "British Pound";
            case "JPY":
                return "Japanese Yen";
            case "RUB":
                return "Russian Rouble";
            case "AUD":
                return "Australian Dollar";
            case "EUR":
                return "Euro";
            case "SGD":
                return "Singapore Dollar";
            case "QAR":
                return "Qatar Rail";
            case "CNY":
                return "Chinese Yuan";
            case "HKD":
                return "Hong Kong Dollar";
            case "AED":
                return "UAE Dirham";
            case "THB":
                return "Thai Baht";
            case "IDR":
                return "Indonesian Rupiah";
            case "ARS":
                return "Argentine Peso";
            default:
                return "";
        }
    }
    public static String getShowUnit(String displayUnit) {
        if (isEmpty(displayUnit)) return "";
        // Inverse of getSelectUnit. An unknown name yields "".
        switch (displayUnit) {
            case "Canadian Dollar":
                return "CAD";
            case "U.S. Dollar":
                return "USD";
            case "British Pound":
                return "GBP";
            case "Japanese Yen":
                return "JPY";
            case "Russian Rouble":
                return "RUB";
            case "Australian Dollar":
                return "AUD";
            case "Euro":
                return "EUR";
            case "Singapore Dollar":
                return "SGD";
            case "Qatar Rail":
                return "QAR";
            case "Chinese Yuan":
                return "CNY";
            case "Hong Kong Dollar":
                return "HKD";
            case "UAE Dirham":
                return "AED";
            case "Thai Baht":
                return "THB";
            case "Indonesian Rupiah":
                return "IDR";
            case "Argentine Peso":
                return "ARS";
            default:
                return "";
        }
    }

    /** The app's string resource resId. */
    public static String getString(int resId) {
        // Resolves the string through the application context that the utilcode library holds, so
        // no Context has to be passed in.
        return com.blankj.utilcode.util.Utils.getApp().getString(resId);
    }

    public static String getString(String... cs) {
        StringBuilder builder = new StringBuilder();
        // Joins the parts in order; each blank or "null" part contributes "", so ("a", null, "b")
        // gives "ab".
        for (String obj : cs) {
            builder.append(StringUtil.isEmptyValue(obj));
        }
        return builder.toString();
    }

    /**
     * 保留小数点后2位，向上舍入
     */
    public static String getTwoDecimal(String decimalStr) {
        if (isEmpty(decimalStr)) {
            return "0.0";
        }
        double ret = 0;
        try {
            DecimalFormat tempFormat = null;
            double decimal = Double.parseDouble(decimalStr);
            // Rounds away from zero to two places ("1.231" gives "1.24"). The result is then
            // parsed back to double, so padding zeros are lost: "1.5" gives "1.5", and "0.5",
            // formatted as ".50", gives "0.5".
            tempFormat = new DecimalFormat("#.00");
            tempFormat.setRoundingMode(RoundingMode.UP);
            ret = Double.valueOf(tempFormat.format(decimal));
        } catch (Exception e) {
            // Unparsable input gives "0.0", the same as blank input.
            return "0.0";
        }
        return String.valueOf(ret);
    }

    public static String getTypeForNewDevelopment(String formType) {
        // Capitalises the lower-case form types; file and image are shown as TextArea and switch
        // as Checkbox. An unknown value is returned unchanged.
        switch (formType) {
            case "text":
                formType = "Text";
                break;
            case "file":
                formType = "TextArea";
                break;
            case "textarea":
                formType = "TextArea";
                break;
            case "number":
                formType = "Number";
                break;
            case "image":
                formType = "TextArea";
                break;
            case "date":
                formType = "Date";
                break;
            case "switch":
                formType = "Checkbox";
                break;
            case "datetime":
                formType = "DateTime";
                break;
        }
        return formType;
    }

    /**
     * 是否纯数字
     */
    public static boolean isDigit(String str) {
        // True only for one or more ASCII digits; "" and "-1" are false.
        return str.matches("^[0-9]+$");
    }

    /**
     * 从to位置往前数连续的反斜杠，个数为偶数时返回true（引号未被转义）
     */
    private static boolean isDoubleSerialBackslash(char[] arr, int to) {
        boolean flag = false;
        int count = 0;
        // Walks left from to while characters are backslashes. An even count, zero included, means
        // the quote after them is not escaped. A negative to skips the loop and also yields true.
        for (int i = to; i > -1; i--) {
            if (arr[i] != '\\') break;
            count++;
        }
        if (count % 2 == 0) flag = true;
        return flag;
    }

    public static boolean isEmpty(String str) {
        // The literal text "null" counts as empty, so values that were stringified from null
        // render as blank across the helpers.
        if (str == null || "".equals(str) || "null".equals(str)) {
            return true;
        }
        // Only space, tab, CR and LF are skipped; any other character, other Unicode whitespace
        // included, makes the string non-empty.
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            switch (c) {
                case ' ':
                case '\t':
                case '\r':
                case '\n':
                    continue;
                default:
                    return false;
            }
        }
        return true;
    }

    public static String isEmptyBigDecimalValue(BigDecimal str) {
        if (str == null || isEmpty(str.toString())) {
            return "";
        } else {
            // "#.##" keeps at most two decimals with DecimalFormat's default HALF_EVEN rounding
            // and drops trailing zeros: 3.456 gives "3.46" and 2.00 gives "2".
            DecimalFormat formatter = new DecimalFormat("#.##");
            String format = formatter.format(str);
            return format;
        }
    }

    public static String isEmptyValue(String str) {
        if (isEmpty(str)) {
            return "";
        }
        return str;
    }

    public static String isEmptyValues(String str) {
        if (isEmpty(str)) {
            // Blank values display as "-" instead of "".
            return "-";
        } else {
            return str;
        }
    }

    public static boolean isLetterDigit(String str) {
        // ASCII letters and digits only, at least one character.
        String regex = "^[a-z0-9A-Z]+$";
        return str.matches(regex);
    }

    public static boolean isLetterDigit8_16(String str) {

        boolean isDigit = false;
        boolean isLetter = false;
        // Requires at least one Unicode digit and one Unicode letter before the regex is
        // consulted.
        for (int i = 0; i < str.length(); i++) {
            if (Character.isDigit(str.charAt(i))) {
                isDigit = true;
            }
            if (Character.isLetter(str.charAt(i))) {
                isLetter = true;
            }
        }
        String regex = "(?!^[0-9]+$)(?!^[A-z]+$)(?!^[^A-z0-9]+$)^[^\\s\\u4e00-\\u9fa5]{8,16}$";
        return isDigit && isLetter && str.matches(regex);
    }

    /**
     * 正则表达式：验证手机号
     */
    public static boolean isMobileNO(String mobiles) {
        // String.matches needs the whole string, so this means exactly eleven digits starting with
        // 1.
        String telRegex = "^1[0-9]{10}";
        return mobiles.matches(telRegex);
    }

    /**
     * 验证手机号
     */
    public static boolean isMobileNum(String number) {
        if (TextUtils.isEmpty(number)) {
            return false;
        } else {
            // Eleven digits in all: the first three must fall in the listed 13x, 14x, 15x, 17x or
            // 18x groups, followed by eight free digits.
            String num = "^((13[0-9])|(14[579])|(15[0-35-9])|(18[0-9])|(17[0135678]))\\d{8}$";//"[1]"代表第1位为数字1，
            return number.matches(num);
        }
    }

    public static boolean isMoreThanTwoNumber(String inPutString) {
        if (isEmpty(inPutString)) return false;

        //控制价格位数
        boolean isTwoNum = inPutString.contains(".") && inPutString.indexOf(".") + 3 < inPutString.length();
        // True when more than two characters follow the first dot. For "1.234", the dot at 1 plus
        // 3 is 4, which is less than the length 5, so true; for "1.23", 4 is not less than 4, so
        // false.
        return isTwoNum;
    }

    public static String isNothingValue(String str) {
        if (isEmpty(str)) {
            // Blank values display as "无".
            return "无";
        } else {
            return str;
        }
    }

    /**
     * 是否是数字
     */
    public static boolean isNumber(String str) {
        // Optional sign, digits, and an optional fraction that needs digits on both sides; "1."
        // and ".5" fail.
        String reg = "^(\\-|\\+)?\\d+(\\.\\d+)?$";
        return str.matches(reg);
    }

    /**
     * 判断含有特殊字符
     *
     * @return true为包含，false为不包含
     */
    public static boolean isUnlegalCharacter(Context context, String inPutString) {
        // Same character class as filterCharacter. find() reports true if any single character in
        // the input matches.
        String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\]<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";

        Pattern pat = Pattern.compile(regEx);
        Matcher mat = pat.matcher(inPutString);

        if (mat.find()) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * 判断是否为最多6位整数、最多1位小数
     */
    public static boolean isValidOrderMount(String orderMount) {

        boolean isValid = false;
        // Because of the anchors, find() must match the whole input: up to six integer digits and
        // an optional dot with at most one digit. "123456.7" and "12." are valid; "1234567" and
        // "1.25" are not.
        String regEx = "^[0-9]{1,6}([.][0-9]{0,1})?$";

        Pattern pat = Pattern.compile(regEx);
        Matcher mat = pat.matcher(orderMount);

        if (mat.find()) {
            isValid = true;
        } else {
            isValid = false;
        }

        return isValid;
    }

    /**
     * list转换成string字符串（逗号分割）
     */
    public static String listToString(List<String> list) {
        StringBuilder sb = new StringBuilder();
        // A null or empty list yields "". Otherwise the elements are joined with commas and no
        // trailing comma.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (i < list.size() - 1) {
                    sb.append(list.get(i));
                    sb.append(",");
                } else {
                    sb.append(list.get(i));
                }
            }
        }
        return sb.toString();
    }

    public static String listToStringWithSymbol(Collection<?> collection, String separator) {
        // An empty collection returns null, not "". Elements are appended through their String
        // form and separated by separator only between items.
        if (CollectionUtils.isEmpty(collection)) {
            return null;
        } else {
            StringBuilder builder = new StringBuilder();
            Iterator iterator = collection.iterator();

            while (iterator.hasNext()) {
                builder.append("");
                Object object = iterator.next();
                builder.append(object);
                builder.append("");
                if (iterator.hasNext()) {
                    builder.append(separator);
                }
            }

            return builder.toString();
        }
    }

    public static String removeLastStr(String inPutString) {
        // Drops the final character; "" stays "". A null argument is not handled.
        if (inPutString.length() > 0) {
            return inPutString.substring(0, inPutString.length() - 1);
        } else {
            return "";
        }
    }

    public static String removeTrim(String text) {
        if (!isEmpty(text)) {
            // Removes every ASCII space, interior ones included. trim also strips leading and
            // trailing control characters, but tabs in the middle remain.
            return text.trim().replaceAll(" ", "");
        }
        return "";
    }

    public static String repalce(String inputStr, String regEx) {

        String result = "";
        // A null input returns ""; otherwise every match of regEx is deleted and the rest trimmed.
        if (inputStr != null) {
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(inputStr);
            result = m.replaceAll("").trim();
        }
        return result;
    }

    public static String repalceNulltoZero(String str) {
        // Null becomes "0", but every "null" substring inside a string is deleted, so "null"
        // itself becomes "".
        if (str == null)
            return "0";
        else
            return str.replace("null", "");
    }

    public static String replaceDot(String string) {
        if (string == null) return string;
        // Only strings with a dot after position 0 are touched, so "100" keeps its zeros.
        if (string.indexOf(".") > 0) {
            // Removes the run of trailing zeros, then a dangling dot: "12.500" gives "12.5" and
            // "12.000" gives "12".
            string = string.replaceAll("0+?$", "");//去掉多余的0
            string = string.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return string;

    }

    /**
     * 改变Textview中某一段文字的背景颜色
     *
     * @param allStr    所有的字符
     * @param changeStr 要改变背景颜色的文字
     */
    public static void setCommentTextBackgroundColor(Context context, TextView textView, String allStr, String changeStr, int res) {

        // indexOf finds the first occurrence only. If changeStr is absent, start is -1 and setSpan
        // rejects the range with an exception.
        int start = allStr.indexOf(changeStr);
        int end = start + changeStr.length();

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(allStr);
        // res is a colour resource id, resolved through ContextCompat for the given context.
        BackgroundColorSpan span = new BackgroundColorSpan(ContextCompat.getColor(context, res));
        spannableStringBuilder.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableStringBuilder);

    }

    /**
     * 改变Textview中某一段文字的颜色
     *
     * @param allStr   所有的字符
     * @param ss       要改变颜色的文字
     */
    public static void setCommentTextColor(Context context, TextView textView, String allStr, String ss, int res) {

        // Only the first occurrence of ss is coloured. A missing ss gives start -1, which setSpan
        // rejects.
        int start = allStr.indexOf(ss);
        int end = start + ss.length();

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(allStr);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, res)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableStringBuilder);

    }

    /**
     * 改变Textview中某一段文字的大小比例
     *
     * @param allStr       所有的字符
     * @param proportion   大小的比例
     */
    public static void setRelativeSizeSpan(Context context, TextView textView, String allStr, String str, float proportion) {

        // Scales the first occurrence of str by proportion: 0.5 draws it at half size.
        int start = allStr.indexOf(str);
        int end = start + str.length();

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(allStr);
        spannableStringBuilder.setSpan(new RelativeSizeSpan(proportion), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableStringBuilder);

    }
    /**
     * 改变Textview末尾一段文字的大小比例
     *
     * @param allStr       所有的字符
     * @param proportion   大小的比例
     */
    public static void setRelativeSizeSpan(Context context, TextView textView, String allStr, String str, float proportion,boolean end) {

        // The span covers the last str.length() characters whatever they contain; a str longer
        // than allStr gives a negative start.
        int start = allStr.length()-str.length();
        int endIndex = allStr.length();


        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(allStr);
        spannableStringBuilder.setSpan(new RelativeSizeSpan(proportion), start, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableStringBuilder);

    }

    /**
     * 保留两位小数（四舍五入），为空时返回"0.00"
     */
    public static String setScale(String string) {
        if (isEmpty(string)) {
            string = "0.00";
        } else {
            // HALF_UP to exactly two places: "2.345" gives "2.35" and "2" gives "2.00". new
            // BigDecimal throws NumberFormatException for non-numeric text.
            BigDecimal bigDecimal = new BigDecimal(string);
            string = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        }
        return string;
    }



    /**
     * 改变Textview中某一段文字的点击
     *
     * @param allStr        所有的字符
     * @param str           要设置点击的文字
     */
    public static void setTextClickableSpan(Context context, TextView textView, String allStr, String str, ClickableSpan clickableSpan) {

        int start = allStr.indexOf(str);
        int end = start + str.length();

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(allStr);
        // The caller's ClickableSpan is attached to the first occurrence of str.
        spannableStringBuilder.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableStringBuilder);

    }

    /**
     * 改变textview 的字体  添加删除线
     *
     * @param allStr   所有的字符
     * @param str      要添加删除线的文字
     */
    public static void setTextStrikethroughSpan(Context context, TextView textView, String allStr, String str) {

        int start = allStr.indexOf(str);
        int end = start + str.length();

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(allStr);
        // Strikes through the first occurrence of str.
        spannableStringBuilder.setSpan(new StrikethroughSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableStringBuilder);

    }

    /**
     * 将Textview中某一段文字设为下标
     *
     * @param allStr       所有的字符
     * @param str          要设为下标的字符串
     * @param proportion   大小的比例，大于0时生效
     */
    public static void setTextSubscriptSpan(Context context, TextView textView, String allStr, String str, float proportion) {

        int start = allStr.indexOf(str);
        int end = start + str.length();

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(allStr);
        spannableStringBuilder.setSpan(new SubscriptSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The subscript alone keeps the text size; a positive proportion also scales the same
        // range.
        if (proportion > 0) {
            spannableStringBuilder.setSpan(new RelativeSizeSpan(proportion), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannableStringBuilder);

    }

    /**
     * 将Textview中某一段文字设为上标
     *
     * @param allStr       所有的字符
     * @param str          要设为上标的字符串
     * @param proportion   大小的比例，大于0时生效
     */
    public static void setTextSuperscriptSpan(Context context, TextView textView, String allStr, String str, float proportion) {

        int start = allStr.indexOf(str);
        int end = start + str.length();

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(allStr);
        spannableStringBuilder.setSpan(new SuperscriptSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // As with the subscript, size scaling is added only for a positive proportion.
        if (proportion > 0) {
            spannableStringBuilder.setSpan(new RelativeSizeSpan(proportion), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannableStringBuilder);

    }

    /**
     * 给Textview中某一段文字设置超链接
     *
     * @param allStr   所有的字符
     * @param ss       要改变超链接的文字
     * @param url      跳转的url地址
     */
    public static void setTextURLSpan(Context context, TextView textView, String allStr, String ss, String url) {

        int start = allStr.indexOf(ss);
        int end = start + ss.length();

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(allStr);
        // The URLSpan is attached to the first occurrence of ss.
        spannableStringBuilder.setSpan(new URLSpan(url), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableStringBuilder);

    }

    /**
     * 显示下划线
     *
     * @param allStr   所有的字符
     * @param ss       要添加下划线的文字
     */
    public static void setTextUnderlineSpan(Context context, TextView textView, String allStr, String ss) {

        int start = allStr.indexOf(ss);
        int end = start + ss.length();

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(allStr);
        // Underlines the first occurrence of ss.
        spannableStringBuilder.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableStringBuilder);

    }

    /**
     * 如果TextView的String不为空的话，修改TextView内容
     */
    public static void setTextViewContentTextIfNoEmpty(TextView textView, String cs) {
        // Blank or "null" text leaves the TextView's current content in place.
        if (!isEmpty(cs)) {
            textView.setText(cs);
        }
    }

    public static SpannableStringBuilder setTextWithColor(String allStr, String ss) {
        SpannableStringBuilder builder = new SpannableStringBuilder(allStr);
        // No span is added when ss is blank or not present, so the plain text is returned.
        // Otherwise the first occurrence is drawn in a fixed colour.
        if (!isEmpty(ss)) {
            if (allStr.contains(ss)) {
                int start = allStr.indexOf(ss);
                int end = start + ss.length();
                ForegroundColorSpan greenSpan = new ForegroundColorSpan(Color.parseColor("#77A3FF"));
                builder.setSpan(greenSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    public static void setTextWithnull(TextView tvCaseName, String caseName) {
        // Shows "" in place of blank or "null" text, clearing any previous content.
        if (StringUtil.isEmpty(caseName)) {
            tvCaseName.setText("");
        } else {
            tvCaseName.setText(caseName);
        }
    }

    /**
     * 限制字符的数量
     */
    public static String specifiedCharacterCount(Context context, String string, int i) {
        // Longer input is cut to its first i UTF-16 chars, and a short toast reports the limit;
        // shorter input comes back unchanged.
        if (string.length() > i) {
            ToastUtils.make();
            ToastUtils.showShort("字数不能超过" + i);
            string = string.substring(0, i);
        }
        return string;
    }

    public static ArrayList<String> stringToList(String imageList) {
        // Blank input and the marker value "Irrelevant" both yield an empty list.
        if (!isEmpty(imageList) && !imageList.equals("Irrelevant")) {
            // split drops trailing empty pieces, so "a;b;" gives [a, b]. Copying into an ArrayList
            // makes the result growable, unlike the fixed-size Arrays.asList view.
            List<String> temp = Arrays.asList(imageList.split(";"));
            return new ArrayList<String>(temp);
        } else {
            return new ArrayList<String>();
        }
    }

    public static Double toDouble(String inPutString) {
        // Delegates with a default of 0.
        return toDouble(inPutString, 0);
    }

    /**
     * 转换String转换成Int
     */
    public static int toInt(String inPutString) {
        // Delegates with a default of 0.
        return toInt(inPutString, 0);
    }

    public static String valueEmpty(String... keys) {
        if (keys.length == 1) {
            String key = keys[0];
            // A single value that is blank or begins with "-1" shows as "无".
            if (isEmpty(key) || "-1".equals(key) || key.startsWith("-1")) {
                return "无";
            }
            return key;
        } else if (keys.length == 2) {

            String key = keys[0],
                    key2 = keys[1];

            // Two values print as "a - b" unless both are blank; ("5", "") gives "5 - 无". Calls
            // with zero or three or more values give "无".
            if (isEmpty(key) && isEmpty(key2)) {
                return "无";
            }
            return String.format("%s - %s", valueEmpty(key), valueEmpty(key2));
        }

        return "无";
    }

    public static String valueNull(String... keys) {
        if (keys.length == 1) {
            String key = keys[0];
            // Same rules as valueEmpty, except that a single missing value and both-blank pairs
            // give "".
            if (isEmpty(key) || "-1".equals(key) || key.startsWith("-1")) {
                return "";
            }
            return key;
        } else if (keys.length == 2) {

            String key = keys[0],
                    key2 = keys[1];

            if (isEmpty(key) && isEmpty(key2)) {
                return "";
            }
            return String.format("%s - %s", valueEmpty(key), valueEmpty(key2));
        }

        return "";
    }

    public static Double toDouble(String inPutString, double defaultDouble) {
        Double returnFloat;
        try {
            // Any failure, whether null input or text like "abc", returns the default.
            returnFloat = Double.parseDouble(inPutString);
        } catch (Exception e) {
            returnFloat = defaultDouble;
        }
        return returnFloat;
    }

    public static int toInt(String number, int defaultInt) {
        int numInt;
        double numInteger;
        try {
            // Decimal text is rounded half up with Math.round before parsing: "3.6" gives 4, "2.5"
            // gives 3, "-2.5" gives -2.
            if (number.contains(".")) {
                //  先转double，
                numInteger = toDouble(number);
                //  四舍五入后转成整数字符串
                number = Math.round(numInteger) + "";
            }
            numInt = Integer.parseInt(number);

        } catch (Exception e) {
            // Null, non-numeric text, or values outside the int range after rounding return
            // defaultInt.
            return defaultInt;
        }
        return numInt;
    }

    public static String setScale(String string, int i) {
        if (isEmpty(string)) {
            string = "";
        } else {
            BigDecimal bigDecimal = new BigDecimal(string);
            // Rounds HALF_UP to i places; blank input returns "" instead of a padded zero.
            string = bigDecimal.setScale(i, BigDecimal.ROUND_HALF_UP).toString();
        }
        return string;
    }

    public static BigDecimal isEmptyBigDecimalValue(String str) {
        // Returns null for blank input. Non-numeric text makes new BigDecimal throw
        // NumberFormatException.
        if (str == null || isEmpty(str.toString())) {
            return null;
        } else return new BigDecimal(str);
    }

    /**
     * 保留两位小数（四舍五入），为空时返回默认值
     *
     * @param defaultStr 为空时的默认值
     */
    public static String setScale(String string, String defaultStr) {
        if (isEmpty(string)) {
            string = defaultStr;
        } else {
            BigDecimal bigDecimal = new BigDecimal(string);
            // Same rounding as setScale(String); blank input yields the caller's default.
            string = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        }
        return string;
    }

    /**
     * 改变Textview中两段文字的颜色
     *
     * @param allStr   所有的字符
     * @param ss       要改变颜色的文字
     * @param sss      要改变颜色的第二段文字
     */
    public static void setCommentTextColor(Context context, TextView textView, String allStr, String ss, String sss, int res) {

        // Nothing is set if either phrase is blank, so the TextView keeps its old text.
        if (isEmpty(ss) || isEmpty(sss)) return;

        int start = allStr.indexOf(ss);
        int end = start + ss.length();
        int starts = allStr.indexOf(sss);
        // When both phrases are equal, the second span is the next occurrence, searched from the
        // end of the first.
        if (ss.equals(sss))
            starts = allStr.indexOf(sss, end);
        int ends = starts + sss.length();

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(allStr);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, res)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, res)), starts, ends, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableStringBuilder);

    }
    public static SpannableStringBuilder setTextWithColor(String allStr, String ss, String ssColor) {
        SpannableStringBuilder builder = new SpannableStringBuilder(allStr);
        if (!isEmpty(ss)) {
            if (allStr.contains(ss)) {
                int start = allStr.indexOf(ss);
                int end = start + ss.length();
                // ssColor goes to Color.parseColor, which throws IllegalArgumentException for a
                // string it cannot parse.
                ForegroundColorSpan greenSpan = new ForegroundColorSpan(Color.parseColor(ssColor));
                builder.setSpan(greenSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }
    public static String setScale(String string, int i, String defaultStr) {
        if (isEmpty(string)) {
            string = defaultStr;
        } else {
            BigDecimal bigDecimal = new BigDecimal(string);
            // HALF_UP to i places; blank input yields the caller's default.
            string = bigDecimal.setScale(i, BigDecimal.ROUND_HALF_UP).toString();
        }
        return string;
    }

    public static String listToString(Set<String> linkedHashSet) {
        // The list follows the set's iteration order, which is insertion order for a
        // LinkedHashSet. A null set cannot be copied and throws.
        List<String> list =new ArrayList<>(linkedHashSet);
        StringBuilder sb = new StringBuilder();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                String value = list.get(i);
                // Empty values are skipped. A separator is added only before a value that follows
                // another, so the output is "a,b" for {a, b}.
                if (!TextUtils.isEmpty(value)) {
                    if (sb.length() > 0) {
                        sb.append(",");
                    }
                    sb.append(value);
                }

            }
        }
        return sb.toString();
    }
}
