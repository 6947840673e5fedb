// Stand-in for the language runtime's null checks.
package runtime;

import app.pigeon.PigeonSetup;

import java.util.Arrays;

public final class Intrinsics {
    private Intrinsics() {
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        if (value == null) {
            PigeonSetup.checkParameterNotNull(paramName, 0);
        }
    }

    /**
     * Cuts the stack trace so that it starts just after the last frame of the named class.
     */
    public static void sanitizeStackTrace(Throwable throwable, String className) {
        StackTraceElement[] trace = throwable.getStackTrace();
        int last = -1;
        for (int i = 0; i < trace.length; i++) {
            if (trace[i].getClassName().equals(className)) {
                last = i;
            }
        }
        throwable.setStackTrace(Arrays.copyOfRange(trace, last + 1, trace.length));
    }
}
