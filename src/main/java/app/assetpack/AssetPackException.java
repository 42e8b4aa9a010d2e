/*
 * Builds the task exception for an asset pack download error code, whose message carries the code
 * plus, when ErrorCodes knows it, a readable name and reference link.
 */
package app.assetpack;

import model.ErrorCodes;
import tasks.TaskException;

public final class AssetPackException extends TaskException {
    public AssetPackException(int errorCode) {
        super(String.format("Asset Pack Download Error(%d): %s", messageArgs(errorCode)));
        // super must run first, so the message is formatted even for 0 before that code is
        // rejected.
        if (errorCode == 0) {
            throw new IllegalArgumentException("errorCode should not be 0.");
        }
    }

    // Format arguments: the code and, for a known code, its name with a documentation link.
    private static Object[] messageArgs(int errorCode) {
        String constantName;
        String sb;
        if (ErrorCodes.names.containsKey(errorCode)) {
            constantName = (String) ErrorCodes.names.get(errorCode);
            String constantSymbolicName = (String) ErrorCodes.symbolicNames.get(errorCode);
            sb = constantName;
            int nameLength = String.valueOf(sb).length();
            String symbolicName = constantSymbolicName;
            int symbolicLength = String.valueOf(symbolicName).length();
            sb = new StringBuilder(113 + nameLength + symbolicLength).append(constantName).append(" (https://developer.android.com/reference/com/google/android/play/core/assetpacks/model/AssetPackErrorCode.html#").append(constantSymbolicName).append(")").toString();
        } else {
            // An unknown code, e.g. 42 absent from names, gives "Asset Pack Download Error(42): "
            // with nothing after the colon.
            sb = "";
        }

        return new Object[]{errorCode, sb};
    }
}
