/*
 * Holds JVM descriptor strings for platform and library types, plus helpers to build and take
 * apart method descriptors. parameterTypes and returnType both match the whole descriptor against
 * one regular expression, which accepts a parenthesized run of type descriptors followed by a
 * single return type, and throw SignatureParseException on any mismatch. buildMethodSignature goes
 * the other way, joining parameter descriptors and a return descriptor. The class is a static
 * holder and cannot be instantiated.
 */
package dex.model;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Signatures {
    public static final String BUNDLE_DESC = "Landroid/os/Bundle;";
    public static final String CANCELLATION_SIGNAL_DESC = "Landroid/os/CancellationSignal;";
    public static final String IINTERFACE_DESC = "Landroid/os/IInterface;";
    public static final String PARCEL_DESC = "Landroid/os/Parcel;";
    public static final String PARCEL_FILE_DESCRIPTOR_DESC = "Landroid/os/ParcelFileDescriptor;";
    public static final String CONTEXT_MENU_DESC = "Landroid/view/ContextMenu;";
    public static final String CONTEXT_MENU_INFO_DESC = "Landroid/view/ContextMenu$ContextMenuInfo;";
    public static final String LAYOUT_INFLATER_DESC = "Landroid/view/LayoutInflater;";
    public static final String MENU_DESC = "Landroid/view/Menu;";
    public static final String MENU_INFLATER_DESC = "Landroid/view/MenuInflater;";
    public static final String VIEW_DESC = "Landroid/view/View;";
    public static final String VIEW_GROUP_DESC = "Landroid/view/ViewGroup;";
    public static final String ASSIST_CONTENT_DESC = "Landroid/app/assist/AssistContent;";
    public static final String SEARCH_EVENT_DESC = "Landroid/view/SearchEvent;";
    public static final String EDITOR_INFO_DESC = "Landroid/view/inputmethod/EditorInfo;";
    public static final String ACTION_MODE_CALLBACK_DESC = "Landroid/view/ActionMode$Callback;";
    public static final String BACKUP_DATA_INPUT_HELPER_DESC = "Lcom/microsoft/intune/mam/client/app/backup/MAMBackupDataInputHelper;";
    public static final String ARRAY_PREFIX = "[";
    private static final String PRIMITIVE_REGEX = "(?:[VZBSCIJFD])";
    private static final String OBJECT_REGEX = "(?:L[^;]+;)";
    private static final String TYPE_REGEX = "(?:\\[?(?:(?:[VZBSCIJFD])|(?:L[^;]+;)))";

    public static final String VOID_DESC = "V";
    public static final String BOOLEAN_DESC = "Z";
    public static final String BYTE_DESC = "B";
    public static final String SHORT_DESC = "S";
    public static final String CHAR_DESC = "C";
    public static final String INT_DESC = "I";
    public static final String LONG_DESC = "J";
    public static final String FLOAT_DESC = "F";
    public static final String DOUBLE_DESC = "D";
    public static final String FILE_DESC = "Ljava/io/File;";
    public static final String STRING_DESC = "Ljava/lang/String;";
    public static final String ARRAY_LIST_DESC = "Ljava/util/ArrayList;";
    public static final String CLASS_DESC = "Ljava/lang/Class;";

    public static final String ACTIVITY_DESC = "Landroid/app/Activity;";
    public static final String BACKUP_DATA_INPUT_DESC = "Landroid/app/backup/BackupDataInput;";
    public static final String BACKUP_DATA_OUTPUT_DESC = "Landroid/app/backup/BackupDataOutput;";
    public static final String FULL_BACKUP_DATA_OUTPUT_DESC = "Landroid/app/backup/FullBackupDataOutput;";
    public static final String BACKUP_HELPER_DESC = "Landroid/app/backup/BackupHelper;";
    public static final String CONTENT_PROVIDER_RESULT_DESC = "Landroid/content/ContentProviderResult;";
    public static final String CONTENT_VALUES_DESC = "Landroid/content/ContentValues;";
    public static final String CONTEXT_DESC = "Landroid/content/Context;";
    public static final String INTENT_DESC = "Landroid/content/Intent;";
    public static final String PROVIDER_INFO_DESC = "Landroid/content/pm/ProviderInfo;";
    public static final String POINT_DESC = "Landroid/graphics/Point;";
    public static final String URI_DESC = "Landroid/net/Uri;";
    public static final String BINDER_DESC = "Landroid/os/Binder;";

    /**
     * One type descriptor: at most one leading bracket, then either a primitive letter or L, a
     * name containing no semicolon, and a closing semicolon.
     */
    private static final Pattern TYPE_PATTERN = Pattern.compile("(?:\\[?(?:(?:[VZBSCIJFD])|(?:L[^;]+;)))");
    /**
     * Group 1 captures everything between the parentheses and group 2 the single return type; the
     * callers use matches(), so the whole string must fit and trailing text fails.
     */
    private static final Pattern METHOD_SIGNATURE_PATTERN = Pattern.compile("\\(((?:\\[?(?:(?:[VZBSCIJFD])|(?:L[^;]+;)))*)\\)((?:\\[?(?:(?:[VZBSCIJFD])|(?:L[^;]+;))))");

    private Signatures() {

    }

    // Common manipulations of types

    public static String arrayOf(String type) {
        // Adds one array dimension, e.g. Ljava/lang/String; becomes [Ljava/lang/String;.
        return "[" + type;
    }

    // Parsing of types and method signatures

    public static List<String> parameterTypes(String methodDescriptor) throws SignatureParseException {
        Matcher m = METHOD_SIGNATURE_PATTERN.matcher(methodDescriptor);
        if (!m.matches()) {
            throw new SignatureParseException("Cannot parse method signature " + methodDescriptor);
        }

        String params = m.group(1);

        Matcher typeMatcher = TYPE_PATTERN.matcher(params);
        // An empty parameter section such as ()V yields an empty list rather than an error.
        List<String>parameterTypes = new ArrayList<>();
        while (typeMatcher.find()) {
            parameterTypes.add(typeMatcher.group());
        }

        return parameterTypes;
    }

    public static String returnType(String methodDescriptor) throws SignatureParseException {
        Matcher m = METHOD_SIGNATURE_PATTERN.matcher(methodDescriptor);
        if (!m.matches()) {
            throw new SignatureParseException("Cannot parse method signature " + methodDescriptor);
        }

        // For (IZ)Ljava/lang/String; this returns Ljava/lang/String;.
        return m.group(2);
    }

    public static String buildMethodSignature(String returnType, List<String> parameterTypes) {
        // No validation happens here; for return V and parameters [I, Z] the result is (IZ)V, and
        // an empty list gives ()V.
        return "(" + String.join("", parameterTypes) + ")" + returnType;
    }

}
